/*
 * Animates a point around a circle of radius 15 centred on the start value, ignoring fraction and
 * endValue.
 */
package com.lw.laowuclub.utils;

import android.animation.TypeEvaluator;

import com.lw.laowuclub.data.EvaluatorData;

public class MyEvaluator implements TypeEvaluator {

    private float angle;

    /**
     * 返回：根据比例，计算出来的结果值；
     * fraction：表示属性动画运行的比例（0~1）;
     * startValue：表示动画的初始点的属性值；
     * endValue：表示动画的结束点的属性值；
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        EvaluatorData startData = (EvaluatorData) startValue;
        // angle is instance state that advances 4 degrees per evaluate call, so a full circle
        // takes 90 frames whatever the animation's duration.
        angle += 4.0f;
        float radius = 15f;
        float x = startData.getX() + radius * Float.parseFloat(Math.cos(angle * Math.PI / 180) + "");
        float y = startData.getY() + radius * Float.parseFloat(Math.sin(angle * Math.PI / 180) + "");
        return new EvaluatorData(x,y);
    }
}
