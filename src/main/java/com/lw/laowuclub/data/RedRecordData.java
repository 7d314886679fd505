/*
 * Pairs summary totals (total_money, receive_count, send_count, all Strings) with a rows list of
 * TypeRedData entries.
 */
package com.lw.laowuclub.data;

import java.util.List;

public class RedRecordData {
    private String total_money,
            receive_count, send_count;
    /**
     * Null, not empty, when nothing fills it, so callers check before iterating.
     */
    private List<TypeRedData> rows;

    public String getTotal_money() {
        return total_money;
    }

    public String getSend_count() {
        return send_count;
    }

    public String getReceive_count() {
        return receive_count;
    }

    public List<TypeRedData> getRows() {
        return rows;
    }
}
