/*
 * Five String fields with getters only, so every value comes from parsing and any field absent
 * from the JSON stays null; bg_thumb keeps its snake-case wire name.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :动态流中的橱窗/话题卡片
 */
public class DynamicShowCaseEntity {

    private String name;
    private String intro;
    private String thumb;
    private String bg_thumb;
    private String url;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb() {
        return thumb;
    }

    public String getBg_thumb() {
        return bg_thumb;
    }

    public String getUrl() {
        return url;
    }
}
