/*
 * Holds a share title and content as plain mutable fields, both null until their setters are
 * called.
 */
package com.lw.laowuclub.ui.activity.home.bean;

public class ShareInfo {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
