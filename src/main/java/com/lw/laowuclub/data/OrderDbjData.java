/*
 * Holds an id and two int amounts, need_price and supply_price; as ints they carry no fractional
 * part, and none of the fields has a setter.
 */
package com.lw.laowuclub.data;

public class OrderDbjData {
    private String id;
    private int need_price;//定金
    private int supply_price;//预付款金额

    public String getId() {
        return id;
    }

    public int getNeed_price() {
        return need_price;
    }

    public int getSupply_price() {
        return supply_price;
    }
}
