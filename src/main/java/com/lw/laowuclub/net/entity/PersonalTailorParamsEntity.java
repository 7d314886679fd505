/*
 * Holds one set of filter values: district, tag, salary_type, xinzi_min, xinzi_max, fanfei_type,
 * lirun_min and lirun_max. Every field has both a getter and a setter, so a caller can fill it
 * field by field before sending or storing it.
 */
package com.lw.laowuclub.net.entity;

public class PersonalTailorParamsEntity {

    private String district;
    private String tag;
    private String salary_type;
    /**
     * The min and max bounds are Strings; nothing here checks that they are numeric or that min is
     * below max, so callers must enforce that.
     */
    private String xinzi_min;
    private String xinzi_max;
    private String fanfei_type;
    private String lirun_min;
    private String lirun_max;

    public String getDistrict() {
        return district;
    }

    public String getTag() {
        return tag;
    }

    public String getSalary_type() {
        return salary_type;
    }

    public String getXinzi_min() {
        return xinzi_min;
    }

    public String getXinzi_max() {
        return xinzi_max;
    }

    public String getFanfei_type() {
        return fanfei_type;
    }

    public String getLirun_min() {
        return lirun_min;
    }

    public String getLirun_max() {
        return lirun_max;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSalary_type(String salary_type) {
        this.salary_type = salary_type;
    }

    public void setXinzi_min(String xinzi_min) {
        this.xinzi_min = xinzi_min;
    }

    public void setXinzi_max(String xinzi_max) {
        this.xinzi_max = xinzi_max;
    }

    public void setFanfei_type(String fanfei_type) {
        this.fanfei_type = fanfei_type;
    }

    public void setLirun_min(String lirun_min) {
        this.lirun_min = lirun_min;
    }

    public void setLirun_max(String lirun_max) {
        this.lirun_max = lirun_max;
    }
}
