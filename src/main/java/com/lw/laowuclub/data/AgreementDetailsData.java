/*
 * Holds the details of one agreement between a need side and a supply side. Each side has its own
 * user, money, confirmation flag and time, and payment flag and time, and the agreement also
 * carries shared content, remarks, a status and a creation time. Every field is private and read
 * only through a getter, and there are no setters, so nothing in this class changes a value. The
 * two inner classes hold the nested user and content records.
 */
package com.lw.laowuclub.data;

public class AgreementDetailsData {
    private String id;
    private UserData need_user;
    private UserData supply_user;
    /**
     * Amounts are Strings, so any arithmetic or comparison has to parse them first, and a null or
     * non-numeric value comes back unchanged.
     */
    private String need_money;
    private String  supply_money;
    private AgreementContentData content;
    private String remarks;
    /**
     * Confirmation and payment flags are Strings rather than booleans, so callers compare text,
     * and no accepted values are defined here.
     */
    private String need_is_confirm;
    private String supply_is_confirm;
    /**
     * Times are Strings here, while BillData and MoneyGoData use long for create_time, so the
     * reader has to handle the format.
     */
    private String need_confirm_time;
    private String  supply_confirm_time;
    private String need_is_paid;
    private String supply_is_paid;
    private String need_paid_time;
    private String supply_paid_time;
    private String status;
    private String  create_time;

    public String getId() {
        return id;
    }

    public UserData getNeed_user() {
        return need_user;
    }

    public UserData getSupply_user() {
        return supply_user;
    }

    public String getNeed_money() {
        return need_money;
    }

    public String getSupply_money() {
        return supply_money;
    }

    public AgreementContentData getContent() {
        return content;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getNeed_is_confirm() {
        return need_is_confirm;
    }

    public String getSupply_is_confirm() {
        return supply_is_confirm;
    }

    public String getNeed_confirm_time() {
        return need_confirm_time;
    }

    public String getSupply_confirm_time() {
        return supply_confirm_time;
    }

    public String getNeed_paid_time() {
        return need_paid_time;
    }

    public String getSupply_paid_time() {
        return supply_paid_time;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNeed_is_paid() {
        return need_is_paid;
    }

    public String getSupply_is_paid() {
        return supply_is_paid;
    }

    /**
     * Describes one party, and need_user and supply_user both use this type. It is non-static, so
     * an instance can only be created with an enclosing AgreementDetailsData.
     */
    public class UserData{
        private String uid;
        private String nickname;
        private String avatar;
        private String  mobile;
        private String umeng_id;
        private String rank;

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

        public String getRank() {
            return rank;
        }
    }

    /**
     * Holds the terms of the agreement. Counts, ages and proportions are Strings, so nothing here
     * checks that age_from is not above age_to.
     */
    public class AgreementContentData{
        private String total_days;
        private String total_num;
        private String salary;
        private String salary_unit;

        private String  profit;
        private String profit_unit;
        private String intended_company;
        private String arrive_date;
        private String arrive_place;
        private String age_from;
        private String age_to;
        private String male_proportion;
        private String female_proportion;
        private String  entry_proportion;
        /**
         * The deposit is split per side, matching the need and supply pairs in the outer class.
         */
        private String deposit_need;
        private String deposit_supply;

        public String getArrive_date() {
            return arrive_date;
        }

        public String getEntry_proportion() {
            return entry_proportion;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getArrive_place() {
            return arrive_place;
        }

        public String getMale_proportion() {
            return male_proportion;
        }

        public String getFemale_proportion() {
            return female_proportion;
        }

        public String getDeposit_need() {
            return deposit_need;
        }

        public String getDeposit_supply() {
            return deposit_supply;
        }

        public String getIntended_company() {
            return intended_company;
        }

        public String getTotal_days() {
            return total_days;
        }

        public String getAge_to() {
            return age_to;
        }

        public String getSalary_unit() {
            return salary_unit;
        }

        public String getProfit_unit() {
            return profit_unit;
        }

        public String getSalary() {
            return salary;
        }

        public String getProfit() {
            return profit;
        }

        public String getAge_from() {
            return age_from;
        }
    }
}
