/*
 * Holds one bill entry for a user: an action, a value, a remark and a create_time, each exposed
 * only through a getter.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :老无用户账单
 */
public class BalanceEntity {

    private String action;
    private String value;
    private String remark;
    private long create_time;

    public String getAction() {
        return action;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }
}
