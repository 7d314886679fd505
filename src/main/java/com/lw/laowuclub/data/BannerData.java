/*
 * Holds one banner entry: an image, a title, and a method with its param. All are Strings and are
 * exposed only through getters.
 */
package com.lw.laowuclub.data;

public class BannerData {
    private String image;
    private String title;
    private String method;
    private String param;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMethod() {
        return method;
    }

    public String getParam() {
        return param;
    }
}
