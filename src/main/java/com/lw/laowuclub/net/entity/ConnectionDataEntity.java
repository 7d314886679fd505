/*
 * Holds a full user profile: identity and company strings, social counters, five avatar fields by
 * size, a nested CompanyEntity, badges and an is_following flag. All counters (views, supports,
 * fans, following, score2) are Strings, so callers must parse them before doing arithmetic.
 * is_following is the only int and the only field with a setter, so the follow state can change in
 * place without reloading the profile.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

public class ConnectionDataEntity {

    private String uid;
    private String realname;
    private String company_name;
    private String dept;
    private String role;
    private String is_proved;
    private String intersection;
    private String signature;
    private String recommend_weibo;
    private String score2;
    private String views;
    private String supports;
    private String fans;
    private String following;
    /**
     * Five avatar fields, suffixed 32 to 512; each getter returns only its own field with no
     * fallback to another size, so an unset one returns null.
     */
    private String avatar32;
    private String avatar64;
    private String avatar128;
    private String avatar256;
    private String avatar512;
    /**
     * company and company_name are stored independently, so either can be set while the other is
     * null.
     */
    private CompanyEntity company;
    private int is_following;
    private ArrayList<String> badges;
    private String umeng_id;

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

    public String getUmeng_id() {
        return umeng_id;
    }

    public String getFans() {
        return fans;
    }

    public String getFollowing() {
        return following;
    }

    public String getIs_proved() {
        return is_proved;
    }

    public int getIs_following() {
        return is_following;
    }

    public void setIs_following(int is_following) {
        this.is_following = is_following;
    }

    public String getViews() {
        return views;
    }

    public String getSupports() {
        return supports;
    }

    public String getRecommend_weibo() {
        return recommend_weibo;
    }

    public String getIntersection() {
        return intersection;
    }

    public String getSignature() {
        return signature;
    }

    public ArrayList<String> getBadges() {
        return badges;
    }

    public CompanyEntity getCompany() {
        return company;
    }

}
