package com.lw.laowuclub.event;

/**
 * 动态有更新，动态列表回到顶部刷新
 */
public class PublishDynamicEvent {
}
