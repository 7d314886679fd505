/*
 * Carries a picture reference, a status and a handling result, all read-only strings that stay
 * null when absent.
 */
package com.lw.laowuclub.net.entity;

public class ProveCompanyStatusEntity {

    private String picture_yingyezhizhao;
    private String status;
    private String handle_result;

    /**
     * The getter name drops the picture_ prefix of the field it reads.
     */
    public String getYingyezhizhao() {
        return picture_yingyezhizhao;
    }

    public String getStatus() {
        return status;
    }

    public String getHandle_result() {
        return handle_result;
    }

}
