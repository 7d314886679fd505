/*
 * Holds one identity verification record for a user: real name, ID card number, front and back
 * card values, a status and a creation time. All values are Strings and are read only through
 * getters.
 */
package com.lw.laowuclub.data;

public class AuthenticationGrData {
    private String id;
    private String uid;
    private String realname;
    private String idcard_num;
    private String idcard_front;
    private String idcard_back;
    private String status;
    private String  create_time;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard_num() {
        return idcard_num;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public String getIdcard_back() {
        return idcard_back;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
