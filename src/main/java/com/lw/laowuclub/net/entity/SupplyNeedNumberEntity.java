/*
 * Five counts held as strings, not numbers, so a caller must parse each before doing arithmetic
 * and handle null when a count is absent.
 */
package com.lw.laowuclub.net.entity;

public class SupplyNeedNumberEntity {

    private String need;
    private String supply;
    private String expired;
    private String news;
    private String weibo;

    public String getNeed() {
        return need;
    }

    public String getSupply() {
        return supply;
    }

    public String getExpired() {
        return expired;
    }

    public String getNews() {
        return news;
    }

    public String getWeibo() {
        return weibo;
    }
}
