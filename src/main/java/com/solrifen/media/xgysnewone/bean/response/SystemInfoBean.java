package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import com.solrifen.media.xgysnewone.bean.TokenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-up configuration of the app (versions, tabs, ads, upload and withdraw settings); it may
 * carry a token for this device.
 */
public class SystemInfoBean {
    public String version;
    public String version_description;
    public String min_version;
    public String can_use; // y/n
    public String error_msg;
    public String download_url;
    public String site_url;
    public AdBean ad; // splash ad
    public List<AdBean> home_ads;
    public NoticeBean notice;
    public String total_video;
    public List<MainMenusBean> tabs;
    public String cdn_header;
    public String service_email;
    public String service_link;
    public String account_tips;
    public TokenBean token;
    public String upload_url;
    /**
     * An Integer, so a missing value stays null instead of 0.
     */
    public Integer video_play_ad_time; // seconds
    public AdBean long_video_play_ad;
    public String withdraw_ratio;
    public String withdraw_fee;
    public String withdraw_min;
    public String withdraw_rule;
    public List<PointMaxBean> works_max_point;
    /**
     * This may be null. preTenKeywords and MyApp.randomSixKeywords both check for that.
     */
    public List<String> hot_words;

    /**
     * The creator levels with their highest price, as the settle-in screen lists them.
     */
    public List<SettledLevelBean> getShowMaxPoint() {
        // The result is an empty list, never null, when works_max_point is missing.
        List<SettledLevelBean> list = new ArrayList<>();
        if (works_max_point != null) {
            for (PointMaxBean bean : works_max_point) {
                list.add(new SettledLevelBean(bean.name, bean.desc, bean.max));
            }
        }
        return list;
    }

    /**
     * The first ten hot words.
     */
    public List<String> preTenKeywords() {
        List<String> list = new ArrayList<>();
        if (hot_words != null) {
            // A copy, so changing the result leaves hot_words alone. Fifteen words give ten, and
            // three give three.
            list.addAll(hot_words.subList(0, Math.min(10, hot_words.size())));
        }
        return list;
    }

    public static class NoticeBean {
        public String content;
    }

    /**
     * One tab of the home screen or of the library screen; code tells its kind.
     */
    public static class MainMenusBean {
        public String id;
        public String name;
        public String code;
        public String link;

        public boolean isSubscription() {
            // A null code matches none of these kinds.
            return TextUtils.equals(code, "subscription");
        }

        public boolean isWeb() {
            return TextUtils.equals(code, "web");
        }

        public boolean isLibBlogger() {
            return TextUtils.equals(code, "lib_blogger");
        }

        public boolean isLibAv() {
            return TextUtils.equals(code, "lib_av");
        }
    }

    /**
     * Highest price (max) a creator of anchor type key may set.
     */
    public static class PointMaxBean {
        public String key;
        public String name;
        public String desc;
        public String max;
    }
}
