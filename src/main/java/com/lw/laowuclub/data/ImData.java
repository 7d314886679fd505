/*
 * Holds the basic identity of one user: nickname, avatar, umeng_id and uid. It has getters only,
 * and unlike ImContactsData it has no certificate.
 */
package com.lw.laowuclub.data;

public class ImData {
    private String nickname;
    private String avatar;
    private String umeng_id;
    private String uid;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUmeng_id() {
        return umeng_id;
    }

    public String getUid() {
        return uid;
    }
}
