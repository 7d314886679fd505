/*
 * Returns the id and share details of a published item; the class is Serializable.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.Tab1Data.ShareData;

import java.io.Serializable;

public class PublishSuccessData implements Serializable {
    private String id;
    /**
     * Typed as Tab1Data's non-static inner ShareData, so serializing it also writes its enclosing
     * Tab1Data.
     */
    private ShareData share;

    public String getId() {
        return id;
    }

    public ShareData getShare() {
        return share;
    }
}
