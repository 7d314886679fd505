/*
 * Serializable detail of one order: identifiers, time strings, the other party, a need side and a
 * supply side, status, arrival data and a list of progress steps. Every field is read through a
 * getter and none has a setter. Both nested classes are non-static, so each need, supply or
 * progress entry refers to its enclosing order, and serializing one also writes the order.
 */
package com.lw.laowuclub.data;

import com.lw.laowuclub.data.TradeKickerData.UserData;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailData implements Serializable {
    private String  id;//订单id
    private String  serial_number;
    private String  create_time;
    private String  end_time;
    private String  cancel_time;//可取消时间
    /**
     * UserData here is TradeKickerData.UserData, imported above, not the Tab1Data.UserData used by
     * the comment and notice records, so the two types cannot be swapped.
     */
    private UserData other_user;
    private String  title;
    private String  tag;//类别
    private String  man;


    /**
     * need and supply share the NeedSupplyData type, so the same four fields are read from
     * whichever side a caller picks.
     */
    private NeedSupplyData need;//需求方
    private NeedSupplyData supply;//供应方
    private int status;
    private String  arrive_place;
    private String  arrive_time;
    private String lirun;
    private String role;
    private String people_num;

    /**
     * getProgress_bar() returns this list itself, in the order its steps were filled; a caller
     * that edits it changes this order's data.
     */
    private ArrayList<OrderProgressData> progress_bar;

    private String cancel_reason;//取消说明
    private String service_umeng_id;//服务id
    private String gongqiu_id;

    public String getGongqiu_id() {
        return gongqiu_id;
    }

    public String getService_umeng_id() {
        return service_umeng_id;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public String getId() {
        return id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public UserData getOther_user() {
        return other_user;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getMan() {
        return man;
    }

    public String getLirun() {
        return lirun;
    }

    public String getRole() {
        return role;
    }

    public String getArrive_place() {
        return arrive_place;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public int getStatus() {
        return status;
    }

    public NeedSupplyData getNeed() {
        return need;
    }

    public NeedSupplyData getSupply() {
        return supply;
    }

    public String getPeople_num() {
        return people_num;
    }

    public ArrayList<OrderProgressData> getProgress_bar() {
        return progress_bar;
    }

    /**
     * All four fields are Strings, including is_paid and is_remarked, so callers test them by text
     * comparison rather than as ints like status.
     */
    public class NeedSupplyData implements Serializable{
        private String price;//单价
        private String money;//金额
        private String is_paid;//是否支付
        private String is_remarked;//是否评价

        public String getPrice() {
            return price;
        }

        public String getMoney() {
            return money;
        }

        public String getIs_paid() {
            return is_paid;
        }

        public String getIs_remarked() {
            return is_remarked;
        }
    }

    public class OrderProgressData implements Serializable{
        private String  title;
        private String  tip;
        private String  tip_detail;
        /**
         * An int per step, separate from the order-wide status field.
         */
        private int state;//进度状态

        public String getTitle() {
            return title;
        }

        public String getTip() {
            return tip;
        }

        public String getTip_detail() {
            return tip_detail;
        }

        public int getState() {
            return state;
        }
    }
}
