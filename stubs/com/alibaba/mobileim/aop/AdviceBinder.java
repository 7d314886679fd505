// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.aop.AdviceBinder (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

/**
 * Only records which class customises each point; the stand-in chat page does not call it.
 */
public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<>(PointCutEnum.class);

    public static void bindAdvice(PointCutEnum pointcut, Class<?> adviceClass) {
        ADVICES.put(pointcut, adviceClass);
    }
}
