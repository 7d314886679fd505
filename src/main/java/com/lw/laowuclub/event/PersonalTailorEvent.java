package com.lw.laowuclub.event;

/**
 * 私人订制已保存，订制列表重新加载
 */
public class PersonalTailorEvent {
}
