/*
 * Header block of a detail page: title, price, intro and two times, all strings. Price and times
 * are not parsed here, so callers get raw text or null.
 */
package com.lw.laowuclub.net.entity;

public class RecruitConfessionHeaderEntity {

    private String title;
    private String price;
    private String intro;
    private String create_time;
    private String expire_time;

    public String getIntro() {
        return intro;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
