/*
 * One gallery picture parsed from JSON as an id plus image and thumb strings. It is Serializable,
 * so a whole list can be passed between screens through an Intent or Bundle.
 */
package com.lw.laowuclub.net.entity;

import java.io.Serializable;

/**
 * describe :企业相册图片
 */
public class CompanyGalleryEntity implements Serializable {

    private String id;
    private String image;
    private String thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
