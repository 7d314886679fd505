/*
 * Holds the payload of a post: sourceId, site_link, title, thumbnail and an image list.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

public class DynamicWeiboEntity {

    private String sourceId;
    private String site_link;
    private String title;
    private String thumbnail;
    /**
     * DynamicEntity.getItemType reads this list's size to choose a layout, so its length affects
     * more than display.
     */
    private ArrayList<DynamicImageEntity> image;

    public String getSourceId() {
        return sourceId;
    }

    public String getSite_link() {
        return site_link;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public ArrayList<DynamicImageEntity> getImage() {
        return image;
    }

}
