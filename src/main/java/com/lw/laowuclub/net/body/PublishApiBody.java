/*
 * Carries one publish form as String fields: a screen fills it through setters, reads most values
 * back through getters, and the whole object is then turned into multipart parts. Amounts and
 * counts are kept as text as well, so nothing here validates or parses them, and any field never
 * set stays null.
 */
package com.lw.laowuclub.net.body;

/**
 * 发布招人/供人的参数，由 FieldMapUtils.toRequestBodyMap 转成 multipart 表单
 */
public class PublishApiBody {

    /**
     * AppConstants.TYPE_NEED (招人) or TYPE_SUPPLY (供人).
     */
    private String category;
    private String title;
    private String tag;
    private String man;
    private String woman;
    private String age;
    private String nation;
    /**
     * man_location keeps its underscore, as salary_type and fanfei_type do, and it has only a
     * setter.
     */
    private String man_location;
    private String district;
    private String duration;
    /**
     * salary_type sits beside xinzi, dixin and baodi; all four are independent Strings, and the
     * class enforces no link between them.
     */
    private String salary_type;
    private String xinzi;
    private String dixin;
    private String baodi;
    /**
     * fanfei_type, lirun, fanfeishichang and fanfeishijian are likewise set and read
     * independently, and no value here depends on another.
     */
    private String fanfei_type;
    private String lirun;
    private String fanfeishichang;
    private String fanfeishijian;
    private String phone;
    /**
     * content, like category and man_location, has a setter but no getter, so it can only be
     * written here.
     */
    private String content;

    /**
     * Expects one of the two AppConstants type strings; any other String is stored unchanged.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getWoman() {
        return woman;
    }

    public void setWoman(String woman) {
        this.woman = woman;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setMan_location(String man_location) {
        this.man_location = man_location;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSalary_type() {
        return salary_type;
    }

    public void setSalary_type(String salary_type) {
        this.salary_type = salary_type;
    }

    public String getXinzi() {
        return xinzi;
    }

    public void setXinzi(String xinzi) {
        this.xinzi = xinzi;
    }

    public String getDixin() {
        return dixin;
    }

    public void setDixin(String dixin) {
        this.dixin = dixin;
    }

    public String getBaodi() {
        return baodi;
    }

    public void setBaodi(String baodi) {
        this.baodi = baodi;
    }

    public String getFanfei_type() {
        return fanfei_type;
    }

    public void setFanfei_type(String fanfei_type) {
        this.fanfei_type = fanfei_type;
    }

    public String getLirun() {
        return lirun;
    }

    public void setLirun(String lirun) {
        this.lirun = lirun;
    }

    public String getFanfeishichang() {
        return fanfeishichang;
    }

    public void setFanfeishichang(String fanfeishichang) {
        this.fanfeishichang = fanfeishichang;
    }

    public String getFanfeishijian() {
        return fanfeishijian;
    }

    public void setFanfeishijian(String fanfeishijian) {
        this.fanfeishijian = fanfeishijian;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
