package com.lw.laowuclub.event;

/**
 * 供人信息有更新，供人列表回到第一页重新加载
 */
public class PublishConfessionEvent {
}
