/*
 * One comment on a news item, with its author, text, time and support state; parent holds another
 * comment of the same type, so a reply links back to the comment it answers.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.Tab1Data.UserData;

public class NewsDetailCommentData {
    private String id;
    private String uid;
    private String content;
    private String create_time;
    private String pid;
    private String support;
    private UserData user;
    /**
     * Parents can nest, so code walking the chain must stop at a null parent.
     */
    private NewsDetailCommentData parent;
    private int is_support;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPid() {
        return pid;
    }

    public UserData getUser() {
        return user;
    }

    public NewsDetailCommentData getParent() {
        return parent;
    }

    public String getSupport() {
        return support;
    }

    public int getIs_support() {
        return is_support;
    }

    /**
     * Only is_support and support have setters; support is a String count, so updating it means
     * parsing and writing back text.
     */
    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public void setSupport(String support) {
        this.support = support;
    }
}
