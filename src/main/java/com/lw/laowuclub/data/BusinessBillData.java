/*
 * Holds one business bill entry with an id, content, a creation time and a user. It is
 * Serializable, so serializing it also includes the user reference.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.Tab1Data.UserData;

import java.io.Serializable;

public class BusinessBillData implements Serializable {
    private String id;
    private String content;
    private String create_time;
    /**
     * This field is public, unlike the others, so it can be read or replaced directly as well as
     * through getUser.
     */
    public UserData user;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public UserData getUser() {
        return user;
    }
}
