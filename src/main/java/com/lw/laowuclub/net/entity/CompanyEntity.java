package com.lw.laowuclub.net.entity;

/**
 * describe :企业概要
 */
public class CompanyEntity {

    private String id;
    private String name;
    private String logo;
    private String employees;
    private String scope;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getEmployees() {
        return employees;
    }

    public String getScope() {
        return scope;
    }
}
