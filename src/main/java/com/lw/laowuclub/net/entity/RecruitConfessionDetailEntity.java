/*
 * Gathers everything for one detail page: id, category, header, poster and company, notice, share
 * data, the body sections and recommended items. Only is_collected has a setter, so it is the one
 * value that can change in place after loading; every other field is read-only and null when
 * absent.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

public class RecruitConfessionDetailEntity {

    private String id;
    private String category;
    private RecruitConfessionHeaderEntity header;
    private String other_content;
    private UserEntity user;
    private CompanyEntity company;
    private String notice;
    private String is_collected;
    private ShareEntity share;
    /**
     * Each element is an expandable RecruitConfessionBodyEntity, so this list can feed an
     * expandable adapter directly.
     */
    private ArrayList<RecruitConfessionBodyEntity> body;
    /**
     * Recommended items reuse the list-row type RecruitConfessionEntity.
     */
    private ArrayList<RecruitConfessionEntity> recommend_items;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public RecruitConfessionHeaderEntity getHeader() {
        return header;
    }

    public String getOther_content() {
        return other_content;
    }

    public UserEntity getUser() {
        return user;
    }

    public CompanyEntity getCompany() {
        return company;
    }

    public String getNotice() {
        return notice;
    }

    public String getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(String is_collected) {
        this.is_collected = is_collected;
    }

    public ShareEntity getShare() {
        return share;
    }

    public ArrayList<RecruitConfessionBodyEntity> getBody() {
        return body;
    }

    public ArrayList<RecruitConfessionEntity> getRecommend_items() {
        return recommend_items;
    }

}
