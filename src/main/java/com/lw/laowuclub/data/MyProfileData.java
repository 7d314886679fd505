/*
 * Serializable profile record for one user: identity, follow state, reputation, a list of tag
 * entries, activity counts and certificate data, all read through getters. Only is_follow has a
 * setter, so every other field keeps the value it was filled with.
 */
package com.lw.laowuclub.data;

import java.io.Serializable;
import java.util.List;

public class MyProfileData implements Serializable {
    private String uid;
    private int is_follow;//是否订阅
    private String avatar;//头像
    private String nickname;
    private String stars;//信誉度
    /**
     * getTags() returns this same list object, so changes a caller makes to it are seen by anyone
     * else holding the profile.
     */
    private List<MyProfileTagsData> tags;
    /**
     * Counts are mixed: supply_num, need_num and order_num are ints, while view, fans, following
     * and gongqiu_num are Strings that callers must parse before doing arithmetic.
     */
    private int supply_num;//供应次数
    private int need_num;//需求次数
    private int order_num;//交易次数
    private int order_msg;//通知
    private String view;//浏览量
    private String fans;//被关注
    private String following;//关注

    private CertificateData certificate;
    private String umeng_id;
    private String company;

    private String gongqiu_num;

    private String receive_msg;


    public String getUid() {
        return uid;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStars() {
        return stars;
    }

    public List<MyProfileTagsData> getTags() {
        return tags;
    }

    public int getSupply_num() {
        return supply_num;
    }

    public int getNeed_num() {
        return need_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public int getOrder_msg() {
        return order_msg;
    }

    public String getView() {
        return view;
    }

    public String getFans() {
        return fans;
    }

    public String getFollowing() {
        return following;
    }

    public CertificateData getCertificate() {
        return certificate;
    }

    public String getUmeng_id() {
        return umeng_id;
    }

    public String getCompany() {
        return company;
    }

    public String getGongqiu_num() {
        return gongqiu_num;
    }


    public String getReceive_msg() {
        return receive_msg;
    }

    /**
     * Non-static inner class, so each tag keeps a reference to its enclosing profile, and Java
     * serialization of a tag also writes that profile.
     */
    public class MyProfileTagsData implements Serializable {
        private String content;
        private String num;

        public String getContent() {
            return content;
        }

        public String getNum() {
            return num;
        }
    }
}
