/*
 * Holds one contact row: identity, company and role strings, five sized avatars, flags and a
 * badges list. It implements MultiItemEntity with a fixed item type of 22, so every instance uses
 * the same layout in a multi-type adapter. Setters exist for avatar128, realname, umeng_id and
 * is_following, which lets callers build or update a row locally rather than only from loaded
 * data.
 */
package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class FriendsEntity implements MultiItemEntity {

    private String uid;
    private String avatar128;
    private String avatar32;
    private String avatar64;
    private String avatar256;
    private String avatar512;
    private String realname;
    private String book_name;
    /**
     * is_following is an int while is_proved and is_friend are Strings, so the three flags are
     * checked in different ways.
     */
    private int is_following;
    private String is_proved;
    private String is_friend;
    private String company_name;
    private String dept;
    private String role;
    private String umeng_id;
    private ArrayList<String> badges;


    public void setAvatar128(String avatar128) {
        this.avatar128 = avatar128;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUmeng_id(String umeng_id) {
        this.umeng_id = umeng_id;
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

    public String getUmeng_id() {
        return umeng_id;
    }

    public String getIs_proved() {
        return is_proved;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public String getBook_name() {
        return book_name;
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

    /**
     * Always 22, independent of any field, so every instance maps to one view type.
     */
    @Override
    public int getItemType() {
        return 22;
    }
}
