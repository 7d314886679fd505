// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.aop.AdviceBinder (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

/**
 * Records which class customises each point; the stand-in chat page asks it for its operations.
 */
public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<>(PointCutEnum.class);

    public static void bindAdvice(PointCutEnum pointcut, Class<?> adviceClass) {
        ADVICES.put(pointcut, adviceClass);
    }

    public static Class<?> getAdvice(PointCutEnum pointcut) {
        return ADVICES.get(pointcut);
    }
}
