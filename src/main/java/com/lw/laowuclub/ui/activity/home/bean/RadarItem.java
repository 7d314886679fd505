/*
 * Mutable holder for one radar cell: a description, a drawable resource id, a colour resource id
 * and the count as a String, all filled through setters before binding.
 */
package com.lw.laowuclub.ui.activity.home.bean;

/**
 * 客户雷达的一格：图标、次数(及其颜色)、说明
 */
public class RadarItem {

    private String des;
    private int drawableRes;
    /**
     * Colour resource for the count; it stays 0 until setColorRes is called.
     */
    private int colorRes;
    private String number;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
