/*
 * Read-only recruitment topic record holding an id, name, intro, background image, update time and
 * a type flag. It has getters only, so its values must be filled in by deserialisation rather than
 * by setters.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :招聘专题
 */
public class RecruitSpecialEntity {

    private String id;
    private String name;
    private String intro;
    private String bg_img;
    private String update_time;
    /**
     * AppConstants.TYPE_NEED or TYPE_SUPPLY.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getBg_img() {
        return bg_img;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getType() {
        return type;
    }
}
