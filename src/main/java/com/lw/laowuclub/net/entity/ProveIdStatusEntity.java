/*
 * Carries one picture reference with its status and handling result; all three are read-only
 * strings, null when never filled.
 */
package com.lw.laowuclub.net.entity;

public class ProveIdStatusEntity {

    private String handle_result;
    private String picture;
    private String status;

    public String getPicture() {
        return picture;
    }

    public String getStatus() {
        return status;
    }

    public String getHandle_result() {
        return handle_result;
    }
}
