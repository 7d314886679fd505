/*
 * Gathers a user profile: identity strings, int supply, need and order counts, a weibo list of
 * Tab1Data posts, certificate entries and tags typed from MyProfileData. Every field is read
 * through a getter; rank is also public, so code can read or assign it directly. Lists are null
 * rather than empty when nothing fills them, and the int counts read as 0.
 */
package com.lw.laowuclub.data;

import java.util.List;

public class UserInfoData {
    /**
     * weibocount and stars are Strings, while the three counts on the line below are ints.
     */
    private String uid, avatar, nickname, weibocount, stars;
    public String rank;
    private int  supply_num, need_num,order_num;
    private List<Tab1Data> weibo;
    private List<CertificateData> certificate;
    private List<MyProfileData.MyProfileTagsData> tags;
    private String umeng_id ,from;

    public String getUmeng_id() {
        return umeng_id;
    }

    public String getFrom() {
        return from;
    }

    public String getRank() {
        return rank;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWeibocount() {
        return weibocount;
    }

    public List<Tab1Data> getWeibo() {
        return weibo;
    }

    public List<CertificateData> getCertificate() {
        return certificate;
    }

    public String getStars() {
        return stars;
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

    public List<MyProfileData.MyProfileTagsData> getTags() {
        return tags;
    }

    /**
     * Each certificate pairs a type with a status string. It is a non-static inner class and is
     * not Serializable.
     */
    public class CertificateData {
        private String type, status;

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
