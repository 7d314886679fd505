/*
 * Holds one follower entry: uid, names, company, role, is_proved, avatar, create_time and badges.
 * All fields are read-only and all but badges are Strings; create_time is kept as text, so sorting
 * or comparing dates needs parsing first.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

public class FansEntity {

    private String uid;
    private String nickname;
    private String realname;
    private String company_name;
    private String role;
    private String is_proved;
    private String avatar;
    private String create_time;
    private ArrayList<String> badges;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getRole() {
        return role;
    }

    public String getIs_proved() {
        return is_proved;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public ArrayList<String> getBadges() {
        return badges;
    }
}
