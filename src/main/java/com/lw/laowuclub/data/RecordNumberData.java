/*
 * Four values, need, supply, expired and news, all kept as Strings with getters only, so a caller
 * wanting numbers must parse them and handle null.
 */
package com.lw.laowuclub.data;

public class RecordNumberData {
    private String need, supply, expired, news;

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
}
