/*
 * Holds a company's detail record: basic profile strings, a completion_percent, an is_admin flag
 * and three lists of information pairs, gallery entries and members. It and its two nested types
 * implement Serializable, so a whole record can go through Java serialization; that only succeeds
 * if CompanyGalleryEntity elements are serializable too.
 */
package com.lw.laowuclub.net.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyDetailEntity implements Serializable {

    private String id;
    private String name;
    private String logo;
    private String employees;
    private String scope;
    private String intro;
    /**
     * completion_percent is an int, so it reads 0 when never assigned.
     */
    private int completion_percent;
    private String info_link;
    /**
     * is_admin is an int flag that also defaults to 0 when unset.
     */
    private int is_admin;
    /**
     * The three lists stay null if never assigned, so check them before iterating.
     */
    private ArrayList<InformationBean> information;
    private ArrayList<CompanyGalleryEntity> gallery;
    private ArrayList<MembersBean> members;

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

    public String getIntro() {
        return intro;
    }

    public int getCompletion_percent() {
        return completion_percent;
    }

    public String getInfo_link() {
        return info_link;
    }

    public ArrayList<InformationBean> getInformation() {
        return information;
    }

    public ArrayList<CompanyGalleryEntity> getGallery() {
        return gallery;
    }

    public ArrayList<MembersBean> getMembers() {
        return members;
    }

    public int getIs_admin() {
        return is_admin;
    }

    /**
     * Non-static inner class: serializing an InformationBean also writes its enclosing
     * CompanyDetailEntity, since that outer class is Serializable.
     */
    public class InformationBean implements Serializable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each member carries its own badges list of strings, which may be null like the outer lists.
     */
    public class MembersBean implements Serializable {

        private String uid;
        private String realname;
        private String avatar;
        private String role;
        private ArrayList<String> badges;

        public String getUid() {
            return uid;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRole() {
            return role;
        }

        public ArrayList<String> getBadges() {
            return badges;
        }
    }
}
