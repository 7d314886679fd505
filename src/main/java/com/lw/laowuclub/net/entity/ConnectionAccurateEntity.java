/*
 * Holds one user entry with identity strings, a badges list and an is_following int. Only
 * is_following has a setter, so it is the one field a caller can flip after the entry is built,
 * for example after a follow or unfollow.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

public class ConnectionAccurateEntity {

    private String uid;
    private String avatar;
    private String realname;
    private String company_name;
    private String role;
    private String umeng_id;
    private int is_following;
    private ArrayList<String> badges;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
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

    public String getUmeng_id() {
        return umeng_id;
    }

    public int getIs_following() {
        return is_following;
    }

    public void setIs_following(int is_following) {
        this.is_following = is_following;
    }

    public ArrayList<String> getBadges() {
        return badges;
    }
}
