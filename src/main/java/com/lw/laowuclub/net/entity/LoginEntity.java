/*
 * Holds the result of a login: user identity, umeng_id and umeng_pw, a token, company and role,
 * and a tags list. It is Serializable so it can be passed whole through Java serialization, and
 * every field is read-only through getters.
 */
package com.lw.laowuclub.net.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginEntity implements Serializable {

    private String uid;
    private String nickname;
    private String avatar;
    private String umeng_id;
    private String umeng_pw;
    private String token;
    private String company_name;
    private String realname;
    private String role;
    /**
     * tags is an ArrayList of String, both Serializable, so no field blocks serialization of the
     * whole object.
     */
    private ArrayList<String> tags;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUmeng_id() {
        return umeng_id;
    }

    public String getUmeng_pw() {
        return umeng_pw;
    }

    public String getToken() {
        return token;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getRealname() {
        return realname;
    }

    public String getRole() {
        return role;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
