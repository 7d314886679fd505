package com.lw.laowuclub.net.entity;

/**
 * Has the same name, logo and intro fields as GroupDetailsEntity, without bg_img or read_count.
 */
public class GroupEntity {

    private String name;
    private String logo;
    private String intro;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntro() {
        return intro;
    }
}
