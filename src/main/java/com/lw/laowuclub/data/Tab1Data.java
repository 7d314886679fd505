/*
 * Models one posted item: id, title, content, collected and is_expired flags, a share block,
 * district and from, the poster as an inner UserData, a label list and a long create_time. Most
 * fields are read-only here. collected and itemHeight have setters, so callers can change them
 * after the object is filled. Both inner classes are non-static and Serializable, and the outer
 * class is Serializable too, so they serialize along with their enclosing Tab1Data.
 */
package com.lw.laowuclub.data;

import java.io.Serializable;
import java.util.List;

public class Tab1Data implements Serializable {
    private String id, title, content, collected, is_expired;
    private ShareData share;
    private String district;
    private String from;
    /**
     * Changed only through setItemHeight within this class; it reads 0 until a value is stored.
     */
    private int itemHeight;
    private UserData user;
    private List<String> label;
    private long create_time;

    public String getDistrict() {
        return district;
    }

    public String getFrom() {
        return from;
    }


    public int getItemHeight() {
        return itemHeight;
    }


    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * Returns the same is_expired field as getIs_expired, so both getters always agree.
     */
    public String getExpired() {
        return is_expired;
    }

    public String getId() {
        return id;
    }

    public ShareData getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        // Turns each two-character sequence of a backslash followed by n into a real newline. For
        // example, stored text a\nb becomes a and b on separate lines. content must not be null,
        // since replace is called on it directly.
        return content.replace("\\n", "\n");
    }

    public UserData getUser() {
        return user;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCollected() {
        return collected;
    }


    /**
     * Changes only this object's field.
     */
    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public List<String> getLabel() {
        return label;
    }

    /**
     * Besides uid, nickname and avatar, this user shape carries rank and two umeng fields;
     * Tab1NewData reuses it.
     */
    public class UserData implements Serializable {
        private String uid, nickname, avatar, rank, umeng_id, umeng_pw;

        public String getRank() {
            return rank;
        }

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
    }

    public class ShareData implements Serializable {
        private String title, text, image, url;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
