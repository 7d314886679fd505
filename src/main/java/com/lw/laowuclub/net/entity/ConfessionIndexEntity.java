/*
 * Holds a user summary plus two counters, reg_days and today_view_count, with the user's uid,
 * realname, avatar and reg_time in the nested UserBean.
 */
package com.lw.laowuclub.net.entity;

public class ConfessionIndexEntity {

    private UserBean user;
    /**
     * Both counters are ints and read 0 when never assigned.
     */
    private int reg_days;
    private int today_view_count;

    public UserBean getUser() {
        return user;
    }

    public int getReg_days() {
        return reg_days;
    }

    public int getToday_view_count() {
        return today_view_count;
    }

    public class UserBean {

        private String uid;
        private String realname;
        private String avatar;
        private String reg_time;

        public String getUid() {
            return uid;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
