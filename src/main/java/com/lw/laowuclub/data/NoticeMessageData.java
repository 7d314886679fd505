/*
 * One notification entry with read state, time, title, content, sending user and the method and
 * param strings as supplied. It has no setters, so is_read cannot be changed on an existing
 * object.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.Tab1Data.UserData;

public class NoticeMessageData {
    private String id;
    private int is_read;//是否已读
    private String create_time;
    private String title;
    private String content;
    private UserData from_user;
    private String method;
    private String param;

    public String getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public UserData getFrom_user() {
        return from_user;
    }

    public String getMethod() {
        return method;
    }

    public String getParam() {
        return param;
    }

}
