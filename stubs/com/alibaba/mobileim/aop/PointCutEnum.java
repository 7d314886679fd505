// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.aop.PointCutEnum (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_UI_POINTCUT, CHATTING_FRAGMENT_OPERATION_POINTCUT
}
