/*
 * Describes one listing with read-only fields: title, tag, category, age and head counts,
 * districts, labels, pay and fee fields, text, pictures, poster and two timestamps. It implements
 * Serializable, so an instance can be written out and read back whole; strings and lists are null
 * when absent and the two long timestamps are 0.
 */
package com.lw.laowuclub.net.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RecruitConfessionEntity implements Serializable{

    private String id;
    private String title;
    private String tag_id;
    private String tag;
    private String category;
    private String age;
    private String man;
    private String woman;
    /**
     * Plain names only; district_data holds id/name pairs, and no code here keeps the two lists in
     * step.
     */
    private ArrayList<String> district;
    private ArrayList<String> label;
    private String salary_type;
    private String xinzi;
    private String lirun;
    private String dixin;
    private String baodi;
    private String fanfeishijian;
    private String fanfei_type;
    private String fanfeishichang;
    private String content;
    /**
     * getPictures returns this list itself, so a caller's edits change the entity.
     */
    private ArrayList<String> pictures;
    private String can_book;
    /**
     * Kept as display text beside the numeric create_time; nothing here derives one from the
     * other.
     */
    private String friendly_date;
    private UserEntity user;
    private String man_location;
    private String nation;
    private String version;
    /**
     * Numeric, unlike the string create_time and expire_time of RecruitConfessionHeaderEntity; a
     * missing value reads as 0.
     */
    private long create_time;
    private long expire_time;
    private ArrayList<DistrictData> district_data;

    public String getCan_book() {
        return can_book;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getDistrict() {
        return district;
    }

    public String getTag() {
        return tag;
    }

    public ArrayList<String> getLabel() {
        return label;
    }

    public String getSalary_type() {
        return salary_type;
    }

    public String getContent() {
        return content;
    }

    public String getDixin() {
        return dixin;
    }

    public String getXinzi() {
        return xinzi;
    }

    public String getLirun() {
        return lirun;
    }

    public String getFanfeishichang() {
        return fanfeishichang;
    }

    public String getVersion() {
        return version;
    }

    public String getBaodi() {
        return baodi;
    }

    public String getCategory() {
        return category;
    }

    public String getMan() {
        return man;
    }

    public String getNation() {
        return nation;
    }

    public UserEntity getUser() {
        return user;
    }

    public String getFanfei_type() {
        return fanfei_type;
    }

    public String getFanfeishijian() {
        return fanfeishijian;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getAge() {
        return age;
    }

    public ArrayList<DistrictData> getDistrict_data() {
        return district_data;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public String getWoman() {
        return woman;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getFriendly_date() {
        return friendly_date;
    }

    public String getMan_location() {
        return man_location;
    }

    /**
     * A non-static inner class, so each instance carries a hidden reference to an enclosing
     * RecruitConfessionEntity and cannot be created without one.
     */
    public class DistrictData implements Serializable{

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
