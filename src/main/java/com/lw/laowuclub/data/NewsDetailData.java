/*
 * Details for one news item: id, title, link, comment count as a String, related items and share
 * data; is_collected is the only field with a setter.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.Tab1Data.ShareData;

import java.util.ArrayList;

public class NewsDetailData {
    private String id;
    private String title;
    private String link;
    private String comments;
    private int is_collected;//是否已收藏
    private ArrayList<InformationData> relative;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getComments() {
        return comments;
    }

    public int getIs_collected() {
        return is_collected;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public ArrayList<InformationData> getRelative() {
        return relative;
    }

    public ShareData getShare() {
        return share;
    }

    private ShareData share;

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }
}
