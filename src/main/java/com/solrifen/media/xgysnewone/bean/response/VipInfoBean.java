/*
 * Nested data holders for purchasable groups: each GroupsBean keeps its texts and amounts as
 * strings, plus lists of payment options and privileges. Its one method picks a background
 * drawable from rule_type.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import java.util.List;
import com.solrifen.media.xgysnewone.R;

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
         * Starts from the default drawable and replaces it only when rule_type equals "new" or
         * "vip". TextUtils.equals lets a null rule_type fall through to the default without a
         * separate null check.
         */
        public int getBgRes() {
            int res = R.drawable.picture_ic_flash_auto;
            if (TextUtils.equals(rule_type, "new")) {
                res = R.drawable.picture_ic_camera;
            } else if (TextUtils.equals(rule_type, "vip")) {
                res = R.drawable.picture_gif_tag;
            }
            return res;
        }
    }

}
