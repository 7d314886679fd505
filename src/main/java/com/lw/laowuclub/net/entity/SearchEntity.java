/*
 * Search result with two lists, matching users and matching DynamicEntity posts; either may be
 * null when absent.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

public class SearchEntity {

    private ArrayList<UserEntity> user;
    private ArrayList<DynamicEntity> weibo;

    public ArrayList<UserEntity> getUser() {
        return user;
    }

    public ArrayList<DynamicEntity> getWeibo() {
        return weibo;
    }
}
