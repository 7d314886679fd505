/*
 * Holds one order entry as read-only fields: price, money, title, man, lirun, tag, serial number
 * and status, the other party as TradeKickerData's inner UserData, and a list of handle strings.
 * Nothing in the class assigns a field, so each getter returns null, or 0 for status, unless the
 * object is filled from outside the class.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.TradeKickerData.UserData;

import java.util.ArrayList;

public class OrderListData {
    private UserData other_user;
    private String price, money, title, man, lirun;
    private ArrayList<String> handles;
    /**
     * create_time is a String here, unlike the long create_time in Tab1Data and Tab1NewData.
     */
    private String id, tag, serial_number, status_text, people_num, create_time;
    /**
     * An int code kept beside the status_text String; the class does not derive one from the
     * other.
     */
    private int status;

    public ArrayList<String> getHandles() {
        return handles;
    }

    public String getId() {
        return id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public UserData getOther_user() {
        return other_user;
    }

    public String getPrice() {
        return price;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public String getPeople_num() {
        return people_num;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getMan() {
        return man;
    }

    public String getLirun() {
        return lirun;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getCreate_time() {
        return create_time;
    }
}
