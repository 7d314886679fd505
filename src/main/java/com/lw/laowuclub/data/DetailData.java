/*
 * Holds one detail record: id, phone, user and share data typed from Tab1Data, a collected flag,
 * url, can_book, category and booking information. Only collected has a setter, so it is the one
 * value that can change after the object is built. The java.io.Serializable import is used by the
 * inner BookData.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.Tab1Data.ShareData;
import com.lw.laowuclub.data.Tab1Data.UserData;

import java.io.Serializable;

public class DetailData {


    /**
     * Placed before the field declarations, but Java field order does not affect what this getter
     * returns.
     */
    public BookData getBook() {
        return book;
    }

    private String id;
    private String phone;
    private UserData user;
    private String collected;
    private String  url;
    private ShareData share;
    /**
     * can_book and collected are Strings, so callers compare text rather than test a boolean.
     */
    private String can_book;
    private String category;
    private BookData book;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public UserData getUser() {
        return user;
    }

    public String getCollected() {
        return collected;
    }

    public String getUrl() {
        return url;
    }

    public ShareData getShare() {
        return share;
    }

    /**
     * This is the only mutator in the class, so the collected state can be updated in place
     * without rebuilding the object.
     */
    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getCan_book() {
        return can_book;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Booking details. man is the only int, while both prices and lirun stay Strings. It is
     * non-static, so it is tied to an enclosing DetailData.
     */
    public class BookData implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getLirun() {
            return lirun;
        }

        public int getMan() {
            return man;
        }

        public String getNeed_price() {
            return need_price;
        }

        public String getSupply_price() {
            return supply_price;
        }

        private String tag;
        private String lirun;
        private int man;
        private String need_price;
        private String supply_price;

    }
}
