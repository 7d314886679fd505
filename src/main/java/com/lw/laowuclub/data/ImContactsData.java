/*
 * Holds one contact entry: uid, umeng_id, avatar, nickname and a CertificateData. ImListData keeps
 * lists of these for its friends and its blacklist.
 */
package com.lw.laowuclub.data;

public class ImContactsData {
    private String uid;
    private String umeng_id;
    private String avatar;
    private String nickname;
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
}
