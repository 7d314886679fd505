/*
 * Holds one notice: the sender as a UserEntity, title and content, a method and param pair,
 * create_time and an is_read flag.
 */
package com.lw.laowuclub.net.entity;

public class NoticeEntity {

    private String id;
    private UserEntity from_user;
    private String title;
    private String content;
    private String method;
    private String param;
    private String create_time;
    /**
     * is_read is a String, so read state is compared as text; with no setter, marking a notice
     * read locally means replacing the object.
     */
    private String is_read;

    public String getId() {
        return id;
    }

    public String getIs_read() {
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

    public String getMethod() {
        return method;
    }

    public String getParam() {
        return param;
    }

    public UserEntity getFrom_user() {
        return from_user;
    }

}
