/*
 * Holds a user profile with identity strings, five avatar sizes, counters for fans, following,
 * weibo and collections, a badges list and a profilePercent. It is Serializable and every field is
 * read through a getter only.
 */
package com.lw.laowuclub.net.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyEntity implements Serializable {

    private String uid;
    private String avatar256;
    private String avatar512;
    private String avatar32;
    private String avatar64;
    private String avatar128;
    private String is_proved;
    private String role;
    private String company_name;
    private String dept;

    private String realname;
    private String score2;
    /**
     * receive_msg is a String flag, not a boolean, so callers compare its text.
     */
    private String receive_msg;

    /**
     * profilePercent is the only int and defaults to 0 when unset; its camelCase name differs from
     * the snake_case fields around it, so any name-based mapping must match it exactly.
     */
    private int profilePercent;
    /**
     * These counters are Strings; parse them before any arithmetic, and expect null when a value
     * was never set.
     */
    private String fans;
    private String following;
    private String weibo_count;
    private String collection_count;

    private ArrayList<String> badges;

    public String getAvatar32() {
        return avatar32;
    }

    public String getAvatar64() {
        return avatar64;
    }

    public String getAvatar128() {
        return avatar128;
    }

    public String getAvatar256() {
        return avatar256;
    }

    public String getAvatar512() {
        return avatar512;
    }

    public String getUid() {
        return uid;
    }

    public String getRealname() {
        return realname;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getDept() {
        return dept;
    }

    public String getRole() {
        return role;
    }

    public String getScore2() {
        return score2;
    }

    public String getIs_proved() {
        return is_proved;
    }

    public int getProfilePercent() {
        return profilePercent;
    }

    public String getReceive_msg() {
        return receive_msg;
    }

    public String getFans() {
        return fans;
    }

    public String getFollowing() {
        return following;
    }

    public String getWeibo_count() {
        return weibo_count;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public ArrayList<String> getBadges() {
        return badges;
    }
}
