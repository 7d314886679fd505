package com.lw.laowuclub.net.entity;

public class GroupDetailsEntity {

    private String name;
    private String logo;
    private String bg_img;
    private String intro;
    /**
     * read_count is a String, so parse it before comparing or adding.
     */
    private String read_count;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBg_img() {
        return bg_img;
    }

    public String getIntro() {
        return intro;
    }

    public String getRead_count() {
        return read_count;
    }
}
