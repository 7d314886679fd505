/*
 * Immutable bundle of a position (x, y), a float scale and an int padding. The constructor sets
 * all four fields and no setter exists, so a changed value needs a new instance.
 */
package com.lw.laowuclub.data;

public class PublishEvaluatorData {
    private float x, y;
    private float scale;
    private int padding;

    public PublishEvaluatorData(float x, float y, float scale, int padding) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.padding = padding;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public int getPadding() {
        return padding;
    }
}
