/*
 * Groups two lists of ImContactsData, friends and blacklist. Neither field is initialized, so each
 * getter returns null until it is assigned.
 */
package com.lw.laowuclub.data;

import java.util.ArrayList;

public class ImListData {
    private ArrayList<ImContactsData> friends;
    private ArrayList<ImContactsData> blacklist;

    public ArrayList<ImContactsData> getFriends() {
        return friends;
    }

    public ArrayList<ImContactsData> getBlacklist() {
        return blacklist;
    }
}
