/*
 * Holds purchasable products as public string fields plus a list of payment options, and maps
 * promotion_type to a background drawable.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import java.util.List;
import com.solrifen.media.xgysnewone.R;

public class WalletBean {

    public static class ProductsBean {

        public String id;
        public String type;
        public String name;
        public String description;
        public String num;
        public String price;
        public String gift_num;
        public String is_disabled;
        public String promotion_type;
        public String end_time;
        public String promotion_tips;
        public String pay_notice;
        public String pay_tips;
        public String countdown_time;
        public String price_tips;
        public String vip_num;

        /**
         * Begins with the default drawable. Under TextUtils.equals a null promotion_type matches
         * neither literal, so it keeps that default without a null check.
         */
        public int getBgRes() {
            int res = R.drawable.picture_ic_camera;
            if (TextUtils.equals(promotion_type, "new_user")) {
                res = R.drawable.picture_ic_camera;
            } else if (TextUtils.equals(promotion_type, "activity")) {
                // 活动
            }
            return res;
        }

        public List<PaymentsBean> payments;

    }
}
