/*
 * Converts sp to pixels with the display's scaled density and rounds to nearest: 14 sp at 3.0
 * gives 42.
 */
package com.lw.laowuclub.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    /**
     * sp 换算成 px（随系统字体缩放）
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
