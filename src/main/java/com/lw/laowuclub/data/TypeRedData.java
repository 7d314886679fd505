/*
 * Records one entry of the rows list in RedRecordData. It holds id, money, remarks, status,
 * pay_code and pay_time as strings, three long times (create, paid, confirm), and the sending and
 * receiving users as a small inner UserData. status is the only field with a setter, so a caller
 * can update it in place after the object is filled.
 */
package com.lw.laowuclub.data;

import java.io.Serializable;

public class TypeRedData implements Serializable {
    private String id, money, remarks, status, pay_code, pay_time;
    /**
     * paid_time is a long while pay_time is a String; the two are separate fields, and nothing
     * here keeps them in step.
     */
    private long create_time, paid_time, confirm_time;
    private UserData from_user, to_user;

    public String getPay_code() {
        return pay_code;
    }


    public long getPaid_time() {
        return paid_time;
    }

    public String getId() {
        return id;
    }

    public UserData getFrom_user() {
        return from_user;
    }

    public UserData getTo_user() {
        return to_user;
    }

    public String getMoney() {
        return money;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPay_time() {
        return pay_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getConfirm_time() {
        return confirm_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Its own three-field user shape, separate from the UserData classes in Tab1Data and
     * TradeKickerData.
     */
    public class UserData implements Serializable {
        private String uid, nickname, avatar;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
