/*
 * Pairs one company with its latest_gongqiu entry, whose id and title live in the nested
 * LatestGongqiuBean; both parts are read-only and may be null.
 */
package com.lw.laowuclub.net.entity;

public class CompanyListEntity {

    private CompanyEntity company;
    private LatestGongqiuBean latest_gongqiu;

    public CompanyEntity getCompany() {
        return company;
    }

    public LatestGongqiuBean getLatest_gongqiu() {
        return latest_gongqiu;
    }

    public class LatestGongqiuBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
