/*
 * Models one comment in a comment list: its text, author, target weibo_id, support state, and an
 * optional parent comment it replies to. The nested ParentBean and UserBeanX carry a reduced view
 * of that parent and its author. Only the two support fields have setters, so they are the parts a
 * caller can change after the object is built.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :评论列表
 */
public class CommentEntity {

    private String id;
    private String content;
    private String weibo_id;
    private String uid;
    private UserEntity user;
    private int support_count;
    /**
     * is_supported is a String while support_count is an int, so toggling support means updating
     * both, each in its own form.
     */
    private String is_supported;
    private String friendly_date;
    private ParentBean parent;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getWeibo_id() {
        return weibo_id;
    }

    public String getContent() {
        return content;
    }

    public UserEntity getUser() {
        return user;
    }

    public int getSupport_count() {
        return support_count;
    }

    public void setSupport_count(int support_count) {
        this.support_count = support_count;
    }

    public void setIs_supported(String is_supported) {
        this.is_supported = is_supported;
    }

    public String getFriendly_date() {
        return friendly_date;
    }

    public String getIs_supported() {
        return is_supported;
    }

    public ParentBean getParent() {
        return parent;
    }

    /**
     * Non-static inner class, so each ParentBean holds a hidden reference to an enclosing
     * CommentEntity.
     */
    public class ParentBean {

        private String id;
        private String content;
        private UserBeanX user;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public UserBeanX getUser() {
            return user;
        }

        public class UserBeanX {

            private String uid;
            private String realname;

            public String getUid() {
                return uid;
            }

            public String getRealname() {
                return realname;
            }
        }
    }
}
