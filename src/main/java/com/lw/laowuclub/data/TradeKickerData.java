/*
 * Describes one trade between a supply side and a need side. It holds per-side state, money and
 * user, protection values (protect_days, days_remaining, protect_start_time), tips, status, a list
 * of handle strings and an optional dispute block. Every value is read-only here; each getter
 * returns the field as stored, or null or 0 if it was never filled. OrderListData reuses its inner
 * UserData for the other party of an order, so changing that class's fields also changes the user
 * data OrderListData exposes.
 */
package com.lw.laowuclub.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TradeKickerData {
    /**
     * Every field in this list is a String, including money amounts and day counts, so callers
     * parse them before doing arithmetic.
     */
    private String id,
            serial_number,
            title,
            supply_state,
            need_state,
            supply_money,
            need_money,
            protect_days,
            days_remaining,
            tips,
            status;
    /**
     * The only numeric field; as a long it reads 0 when it was never filled.
     */
    private long protect_start_time;
    /**
     * Null when no dispute data was filled, so callers check it before reading title, text or
     * images.
     */
    private DisputeData dispute_info;
    private List<String> handles;
    /**
     * Both sides use the same inner UserData shape, which adds mobile to the uid, nickname and
     * avatar found in other user types.
     */
    private UserData supply_user, need_user;

    public String getId() {
        return id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getTitle() {
        return title;
    }

    public String getSupply_state() {
        return supply_state;
    }

    public String getNeed_state() {
        return need_state;
    }

    public String getSupply_money() {
        return supply_money;
    }

    public String getNeed_money() {
        return need_money;
    }

    public String getProtect_days() {
        return protect_days;
    }

    public long getProtect_start_time() {
        return protect_start_time;
    }

    public String getTips() {
        return tips;
    }

    public DisputeData getDispute_info() {
        return dispute_info;
    }

    public List<String> getHandles() {
        return handles;
    }

    public UserData getNeed_user() {
        return need_user;
    }

    public UserData getSupply_user() {
        return supply_user;
    }

    public String getStatus() {
        return status;
    }

    public String getDays_remaining() {
        return days_remaining;
    }

    public class UserData implements Serializable {
        private String uid, nickname, avatar, mobile, umeng_id;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUmeng_id() {
            return umeng_id;
        }
    }

    /**
     * Holds a dispute's title, its text and an ArrayList of image strings; the list is null when
     * absent.
     */
    public class DisputeData {
        private String title, text;
        private ArrayList<String> images;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public ArrayList<String> getImages() {
            return images;
        }
    }

}
