// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.aop.custom.IMChattingPageUI (not served by any registry): the base of a chatting page's UI customisation; the stand-in chat page keeps its default look.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class IMChattingPageUI {
    public IMChattingPageUI(Pointcut pointcut) {
    }
}
