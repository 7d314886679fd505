/*
 * Holds today's view counts split into profile, weibo, gongqiu and miniprogram, plus a list of
 * today's viewers, each with a UserEntity and a view_time.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

public class CustomerRadarEntity {

    private TodayCountsBean today_counts;
    private ArrayList<TodayViewersBean> today_viewers;

    public TodayCountsBean getToday_counts() {
        return today_counts;
    }

    public ArrayList<TodayViewersBean> getToday_viewers() {
        return today_viewers;
    }

    public class TodayCountsBean {

        /**
         * Counts are Strings, so numeric use needs parsing, and a missing count stays null rather
         * than zero.
         */
        private String profile;
        private String weibo;
        private String gongqiu;
        private String miniprogram;

        public String getGongqiu() {
            return gongqiu;
        }

        public String getWeibo() {
            return weibo;
        }

        public String getProfile() {
            return profile;
        }

        public String getMiniprogram() {
            return miniprogram;
        }
    }

    /**
     * One entry per viewer; view_time is kept as an unparsed String.
     */
    public class TodayViewersBean {

        private UserEntity user;
        private String view_time;

        public UserEntity getUser() {
            return user;
        }

        public String getView_time() {
            return view_time;
        }
    }
}
