/*
 * Summarises one user for lists: identity, company, role, title, score, badges, avatar URLs in
 * five sizes plus a plain one, and follow state. It implements MultiItemEntity so a multi-type
 * adapter can place it by item type. is_following is the only field with a setter, so a follow
 * change can be shown by updating this object in place.
 */
package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class UserEntity implements MultiItemEntity{

    private String last_active_time;
    private String mobile;
    private String uid;
    /**
     * An int, unlike the string is_proved, and it reads 0 when never set.
     */
    private int is_following;
    private String is_proved;
    private String realname;
    /**
     * getBadges returns this list itself, not a copy.
     */
    private ArrayList<String> badges;
    private String role;
    private String company_name;
    private String title;
    private String score1;
    private String avatar32;
    private String avatar64;
    private String avatar128;
    private String avatar256;
    private String avatar512;
    private String umeng_id;
    /**
     * Separate from the five sized avatar fields; nothing here falls back from one to another, so
     * a caller picks which to use and handles null.
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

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

    public String getCompany_name() {
        return company_name;
    }

    public String getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public String getScore1() {
        return score1;
    }

    public String getRealname() {
        return realname;
    }

    public String getIs_proved() {
        return is_proved;
    }

    public String getUmeng_id() {
        return umeng_id;
    }

    public String getLast_active_time() {
        return last_active_time;
    }

    public String getMobile() {
        return mobile;
    }

    public ArrayList<String> getBadges() {
        return badges;
    }

    public int getIs_following() {
        return is_following;
    }

    public void setIs_following(int is_following) {
        this.is_following = is_following;
    }

    @Override
    public int getItemType() {
        // Fixed item-type key for the multi-type adapter; it must match the type registered for
        // user rows and differs from the 11 of RecruitConfessionBodyEntity.
        return 1349;
    }
}
