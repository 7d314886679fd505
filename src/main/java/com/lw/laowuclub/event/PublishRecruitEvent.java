package com.lw.laowuclub.event;

/**
 * 招人信息有更新，招人列表回到第一页重新加载
 */
public class PublishRecruitEvent {
}
