package com.lw.laowuclub.net.entity;

/**
 * describe : 动态话题类型
 */
public class DynamicTopicEntity {
}
