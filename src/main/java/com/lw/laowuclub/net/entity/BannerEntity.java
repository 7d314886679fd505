/*
 * Holds one carousel slide as an image plus a method and param pair, all read-only strings.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :轮播
 */
public class BannerEntity {

    private String image;
    private String method;
    private String param;

    public String getImage() {
        return image;
    }

    public String getMethod() {
        return method;
    }

    public String getParam() {
        return param;
    }
}
