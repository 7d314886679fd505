/*
 * Holds a business profile. It has identity and text fields, counters kept as Strings, a gallery
 * of image entries, two int flags about the logged-in user, and share data typed from Tab1Data.
 * All fields are read only through getters.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.Tab1Data.ShareData;

import java.util.ArrayList;

public class BusinessData {
    private String id;
    private String name;
    private String logo;
    private String intro;
    private String view;
    private String address;
    private String fadan;
    private String fans;
    private String following;
    /**
     * Null until assigned. Each GalleryData item is a non-static inner instance tied to an
     * enclosing BusinessData.
     */
    private ArrayList<GalleryData> gallery;
    private int is_admin; // 登录用户权限
    /**
     * An int flag like is_admin. This class gives no meaning to its values.
     */
    private int is_follow;
    private ShareData share;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntro() {
        return intro;
    }

    public String getView() {
        return view;
    }

    public String getAddress() {
        return address;
    }

    public String getFadan() {
        return fadan;
    }

    public String getFans() {
        return fans;
    }

    public String getFollowing() {
        return following;
    }

    public ArrayList<GalleryData> getGallery() {
        return gallery;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public ShareData getShare() {
        return share;
    }

    /**
     * One gallery entry with an id, an image and a thumb. It is non-static, so each instance holds
     * a reference to its enclosing BusinessData.
     */
    public class GalleryData{
        private String id;
        private String image;
        private String thumb;

        public String getThumb() {
            return thumb;
        }

        public String getImage() {
            return image;
        }

        public String getId() {
            return id;
        }
    }
}
