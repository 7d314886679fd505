/*
 * Holds one user's profile as read-only fields: uid, five avatar sizes, name, sex, hometown, city,
 * company, dept, role, address, mobile, is_proved, signature and a tag list. There is no
 * constructor logic and no setter, so each field stays null until something writes the private
 * fields directly, such as reflection-based parsing or the Java deserialization that Serializable
 * allows.
 */
package com.lw.laowuclub.net.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileEntity implements Serializable{

    private String uid;
    private String avatar32;
    private String avatar64;
    private String avatar128;
    private String avatar256;
    private String avatar512;
    private String realname;
    private String sex;
    private String hometown;
    private String pos_city;
    private String company_name;
    private String dept;
    private String role;
    private String address;
    private String mobile;
    /**
     * is_proved is a string, not a boolean, so callers must compare its text.
     */
    private String is_proved;
    private String signature;
    /**
     * getTags hands back this same list, not a copy, so a caller's changes show up in the entity.
     */
    private ArrayList<String> tags;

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

    public String getSex() {
        return sex;
    }

    public String getHometown() {
        return hometown;
    }

    public String getPos_city() {
        return pos_city;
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

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIs_proved() {
        return is_proved;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getSignature() {
        return signature;
    }
}
