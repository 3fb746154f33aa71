/*
 * Holds a user's profile, VIP state, earnings and device details as strings, and derives display
 * text from them. The VIP checks, tip texts and button label all key on is_vip being exactly "y".
 * getPointMaxByType looks up a cap for this user's anchor_type in a list whose entries come from
 * SystemInfoBean.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import java.util.List;

public class UserInfoBean {

    public String id;
    public String is_disabled;
    public String nickname;
    public String username;
    public String point; // 剩余点数
    public String level;
    public String is_vip; // y/n
    public String rights_ico;
    public String vip_tips;
    public String img;
    public String anchor_type;
    public String is_anchor;
    public String channel_name;
    public String fans;
    public String total_revenue; // 投稿总的点收益
    public String income_balance; // 投稿点收益余额
    /**
     * Starts as an empty string rather than null, so showing or concatenating it before it is
     * assigned yields no text instead of "null".
     */
    public String proportion = ""; // 投稿分成比例
    public String cache_num;
    public String play_num;
    public String desc;  //签名
    public String is_password;
    public String is_unlimit;  // y/n
    public String device_type; // 设备类型
    public String device_id; // 设备ID，字符串
    public String not_read;
    public String resource_long_num;
    public String resource_short_num;
    public String share_point;// 邀请获得的激励点数
    public String parent_name;
    public String site_url;
    public String share_num;
    public String group_id;// 会员等级
    public String group_name;
    public String group_rate;
    public String group_start_time;
    public String group_end_time;
    public String collection;
    public String phone;
    public String upload_num;
    public String account_img;
    public String encrypt_str;
    public String parent_id;
    public String service_link;
    public String service_email;
    public String register_at;
    public String register_ip;
    public String province;
    public String city;
    public String county;

    public boolean getIsVipUser() {
        return TextUtils.equals(is_vip, "y");
    }

    public boolean getIsAnchorUser() {
        return TextUtils.equals(is_anchor, "y");
    }

    /**
     * For a VIP, joins group_name, a space and group_end_time before the expiry suffix; if either
     * field is null the text contains "null".
     */
    public String getVipTips() {
        if (getIsVipUser()) {
            return group_name + " " + group_end_time + "到期";
        } else {
            return "您还未开通会员";
        }
    }

    /**
     * Checks is_vip directly, so it always agrees with getIsVipUser.
     */
    public String getButtonTxt() {
        return TextUtils.equals(is_vip, "y") ? "升级权益" : "立即开通";
    }

    public String getVipEndTips() {
        if (getIsVipUser()) {
            return group_end_time + "到期";
        } else {
            return "您还未开通会员";
        }
    }

    public String getImg() {
        if (img != null && img.contains("media_dy")) {
            return img.replace("media_dy://", "");
        }
        return img;
    }

    /**
     * Returns max of the first entry whose key equals anchor_type, or "" when the list is null or
     * nothing matches; with TextUtils.equals a null anchor_type matches only a null key.
     */
    public String getPointMaxByType(List<SystemInfoBean.PointMaxBean> pointMaxBeanList) {
        if (pointMaxBeanList == null) {
            return "";
        }
        for (SystemInfoBean.PointMaxBean pointMaxBean : pointMaxBeanList) {
            if (TextUtils.equals(pointMaxBean.key, anchor_type)) {
                return pointMaxBean.max;
            }
        }
        return "";
    }
}
