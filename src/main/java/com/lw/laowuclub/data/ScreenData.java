/*
 * Mutable set of filter and sort choices: two type strings, min/max pairs for xinzi and lirun, and
 * a sort plus a sort_column. Unlike the read-only data classes beside it, every field has a
 * setter, so a caller can fill it step by step and read it back. Any field left unset stays null.
 */
package com.lw.laowuclub.data;

public class ScreenData {
    private String salary_type;
    private String fanfei_type;
    /**
     * Bounds are stored as the strings given; nothing here parses them or compares a min with its
     * max, so a min of "10" with a max of "5" is kept as is.
     */
    private String xinzi_min;
    private String xinzi_max;
    private String lirun_min;
    private String lirun_max;
    /**
     * sort and sort_column are set independently; the class requires neither, nor both together.
     */
    private String sort;
    private String sort_column;

    public String getSalary_type() {
        return salary_type;
    }

    public String getFanfei_type() {
        return fanfei_type;
    }

    public String getXinzi_min() {
        return xinzi_min;
    }

    public String getXinzi_max() {
        return xinzi_max;
    }

    public String getLirun_min() {
        return lirun_min;
    }

    public String getLirun_max() {
        return lirun_max;
    }

    public String getSort() {
        return sort;
    }

    public String getSort_column() {
        return sort_column;
    }

    public void setSalary_type(String salary_type) {
        this.salary_type = salary_type;
    }

    public void setFanfei_type(String fanfei_type) {
        this.fanfei_type = fanfei_type;
    }

    public void setXinzi_min(String xinzi_min) {
        this.xinzi_min = xinzi_min;
    }

    public void setXinzi_max(String xinzi_max) {
        this.xinzi_max = xinzi_max;
    }

    public void setLirun_min(String lirun_min) {
        this.lirun_min = lirun_min;
    }

    public void setLirun_max(String lirun_max) {
        this.lirun_max = lirun_max;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSort_column(String sort_column) {
        this.sort_column = sort_column;
    }
}
