package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import java.util.List;

public class VipInfoBean {

    public static class PrivilegeBean {
        public String id;
        public String name;
        public String description;
        public String icon;
    }

    public static class GroupsBean {

        public String id;
        public String name;
        public String desc;
        public String level;
        public String price;
        public String promotion_tips;
        public String rule_type;
        public String days;
        public String pay_notice;
        public String pay_tips;
        public String countdown_time;
        public String price_tips;

        public List<PaymentsBean> payments;

        public List<PrivilegeBean> rights_arr;

        /**
         * Picks the card background by rule_type; null or any value other than "new" or "vip"
         * falls back to the default resource.
         */
        public int getBgRes() {
            int res = 2131165374;
            if (TextUtils.equals(rule_type, "new")) {
                res = 2131165373;
            } else if (TextUtils.equals(rule_type, "vip")) {
                res = 2131165372;
            }
            return res;
        }
    }

}
