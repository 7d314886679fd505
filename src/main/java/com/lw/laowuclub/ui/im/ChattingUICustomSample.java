/*
 * Chatting-page UI class that only forwards its Pointcut to IMChattingPageUI and overrides nothing
 * else.
 */
package com.lw.laowuclub.ui.im;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;

/**
 * 聊天页面的自定义UI：沿用 IM 组件的默认界面
 */
public class ChattingUICustomSample extends IMChattingPageUI {

    public ChattingUICustomSample(Pointcut pointcut) {
        super(pointcut);
    }
}
