/*
 * Describes one listing for a multi-item list. It holds string details, label, pictures and
 * district lists, structured district_data entries, the poster as a Tab1Data.UserData, and long
 * create_time and expire_time values. Everything is read through getters. getItemType is the only
 * method that computes anything: it maps category to a view type for the MultiItemEntity
 * interface.
 */
package com.lw.laowuclub.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lw.laowuclub.data.Tab1Data.UserData;

import java.io.Serializable;
import java.util.ArrayList;

public class Tab1NewData implements MultiItemEntity, Serializable {
    /**
     * district holds plain strings, while district_data holds DistrictData objects with an id and
     * a name; the class does not link the two lists.
     */
    private ArrayList<String> label, pictures,district;
    /**
     * All of these are Strings, including values such as age, xinzi and lirun, so callers parse
     * them before doing arithmetic.
     */
    private String id,title, content, man, woman, dixin, xinzi, salary_type, baodi, fanfeishijian, fanfei_type, fanfeishichang, version, category, nation, age, can_book,tag,tag_id;
    private ArrayList<DistrictData> district_data;
    private String lirun;
    /**
     * Shares the user shape defined in Tab1Data, including rank.
     */
    private UserData user;
    /**
     * Both times are longs that default to 0 when absent.
     */
    private long create_time;
    private long expire_time;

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

    public UserData getUser() {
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

    /**
     * Non-static inner class; it is Serializable, as is its enclosing Tab1NewData, so the two
     * serialize together.
     */
    public class DistrictData implements Serializable {
        private String id, name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public String getTag_id() {
        return tag_id;
    }

    @Override
    public int getItemType() {
        // Returns 1 when category equals exactly "need" and 2 for any other string, so "need"
        // gives 1 and "Need" gives 2. The multi-item adapter uses this number to choose a layout.
        // A null category throws NullPointerException, because equals is called on it.
        return getCategory().equals("need")?1:2;
    }
}
