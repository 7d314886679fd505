/*
 * Title, link and thumbnail of a share target; Serializable so the whole object can travel as one
 * Intent extra, which needs every field to stay Serializable.
 */
package com.lw.laowuclub.net.entity;

import java.io.Serializable;

/**
 * describe :分享链接，作为 Intent extra "share" 传递
 */
public class ShareEntity implements Serializable {

    private String title;
    private String url;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
