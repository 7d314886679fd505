/*
 * Two floats fixed at construction with getters only, so each animated point needs a new instance.
 */
package com.lw.laowuclub.data;

/**
 * 属性动画中一个点的坐标（MyEvaluator 的起止值与结果）
 */
public class EvaluatorData {
    private float x, y;

    public EvaluatorData(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
