/*
 * A plain String holder filled through setters; every field starts null and stays null unless set,
 * and employees is the only one readable back through a getter.
 */
package com.lw.laowuclub.net.body;

/**
 * 企业资料修改参数，由 FieldMapUtils.toRequestBodyMap 转成 multipart 表单
 */
public class CompanyEditBody {

    private String companyid;
    private String name;
    private String scope;
    private String intro;
    private String logo;
    /**
     * Held as a String like every other field, so a number is sent as text.
     */
    private String employees;
    /**
     * Comma-separated ids of the gallery images, in order.
     */
    private String gallery;

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEmployees() {
        return employees;
    }

    public void setEmployees(String employees) {
        this.employees = employees;
    }

    /**
     * Pass the ids already joined, for example "3,7,9" for three images in that order.
     */
    public void setGallery(String gallery) {
        this.gallery = gallery;
    }
}
