/*
 * Holds one address-book contact as a name and mobile pair, set once in the constructor and never
 * changed, since there are no setters.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :手机通讯录联系人，整表用 Gson 转成 JSON 上传
 */
public class PhoneEntity {

    private String name;
    private String mobile;

    public PhoneEntity(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
