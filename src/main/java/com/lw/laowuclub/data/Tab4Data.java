/*
 * Four read-only strings, picture, handle_result, status and type, each null until the object is
 * filled from outside the class.
 */
package com.lw.laowuclub.data;

public class Tab4Data {
    private String picture, handle_result, status, type;

    public String getHandle_result() {
        return handle_result;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getPicture() {
        return picture;
    }
}
