/*
 * Holds an ad's image and the url it points to, both read-only strings.
 */
package com.lw.laowuclub.net.entity;

public class DynamicAdEntity {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
