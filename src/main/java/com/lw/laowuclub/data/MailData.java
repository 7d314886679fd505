/*
 * Holds one address-book contact: ids, avatar, nickname, mobile, phoneName, a friend flag and a
 * certificate. Only is_friend and phoneName have setters, so those two can be updated in place and
 * the rest are read-only.
 */
package com.lw.laowuclub.data;

public class MailData {
    private String uid; //联系人的ID
    private String umeng_id;
    private String avatar;
    private String nickname; //联系人的昵称
    private String mobile;
    /**
     * Named in camelCase unlike the other fields, and settable, so it can be filled separately
     * from the rest.
     */
    private String phoneName;
    private int is_friend;
    private CertificateData certificate;

    public String getUid() {
        return uid;
    }

    public String getUmeng_id() {
        return umeng_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public CertificateData getCertificate() {
        return certificate;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_friend() {
        return is_friend;
    }

    /**
     * Lets the friend state change in place, for example from 0 to 1, without rebuilding the
     * contact.
     */
    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }
}
