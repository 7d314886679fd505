/*
 * Holds one bill line with an action, a value and a remark. create_time is a long, while the
 * amount stays a String.
 */
package com.lw.laowuclub.data;

public class BillData {
    private String action;
    private long create_time;
    private String  value;
    private String remark;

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
