/*
 * Describes one block of a list as a MultiItemEntity, so a multi-type adapter can ask getItemType
 * which layout to use. The string style field picks that type, more_order maps to a small sort
 * number, and the is* helpers turn "y" flags and style codes into booleans. items starts as an
 * empty list and page starts at 2.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeBlockBean implements MultiItemEntity {

    public String id;
    public String name;
    public String style;
    public String show_name;
    public String show_more;
    public String more_order;
    public AdBean ad;
    public List<AdBean> ads;
    public String order;
    public String filter;
    /**
     * Starts empty rather than null, so reading it before anything is assigned gives size 0.
     */
    public List<VideoItemBean> items = new ArrayList<>();
    /**
     * Starts at 2, not 1; nothing in this class changes it.
     */
    public int page = 2;
    public String tips;
    public String link;

    // 根据 style 返回列表项类型
    @Override
    public int getItemType() {
        // Returns early on null because a switch on a null String throws NullPointerException.
        if (style == null) return HomeBlockBean.type_unknown;
        // Matches exact strings only, so "5" gives type_big_4small_video (5), while " 5" or "05"
        // falls to default and gives -1.
        switch (style) {
            case "1": return HomeBlockBean.type_banner;
            case "2": return HomeBlockBean.type_ADs;
            case "3": return HomeBlockBean.type_AD;
            case "4": return HomeBlockBean.type_pre_video;
            case "5": return HomeBlockBean.type_big_4small_video;
            case "6": return HomeBlockBean.type_2_3_video;
            case "7": return HomeBlockBean.type_3_3_video;
            case "8": return HomeBlockBean.type_hor_long_video;
            case "9": return HomeBlockBean.type_hor_short_video;
            case "10": return HomeBlockBean.type_waterfall_video;
            default: return HomeBlockBean.type_unknown;
        }
    }

    /**
     * Returns 0 for null or any key not listed, so the OrderByBean key "head" also yields 0. The
     * case strings match the other OrderByBean constants.
     */
    public int getOrder() {
        if (more_order == null) return 0;
        switch (more_order) {
            case "new": return 1;
            case "sort": return 2;
            case "play_num": return 3;
            case "favorite": return 4;
            default: return 0;
        }
    }

    /**
     * TextUtils.equals is null-safe, so a null style gives false instead of throwing.
     */
    public boolean isWaterfall() {
        return TextUtils.equals(style, "10");
    }

    public boolean isLongVideoList() {
        return TextUtils.equals(style, "11");
    }

    /**
     * True only when show_name is exactly "y"; null, empty, "Y" or "n" all give false.
     */
    public boolean isShowName() {
        return !TextUtils.isEmpty(show_name) && Intrinsics.areEqual(show_name, "y");
    }

    /**
     * Any non-empty tips counts, even a single space.
     */
    public boolean isShowTips() {
        return !TextUtils.isEmpty(tips);
    }

    public boolean isShowMore() {
        return !TextUtils.isEmpty(show_more) && Intrinsics.areEqual(show_more, "y");
    }

    //视频样式
    public static final int type_unknown = -1;
    /**
     * Each type value equals its style code, so style "7" yields 7, and type_unknown marks
     * anything unmatched with -1.
     */
    public static final int type_banner = 1;
    public static final int type_ADs = 2;
    public static final int type_AD = 3;
    public static final int type_pre_video = 4;
    public static final int type_big_4small_video = 5;
    public static final int type_2_3_video = 6;
    public static final int type_3_3_video = 7;
    public static final int type_hor_long_video = 8;
    public static final int type_hor_short_video = 9;
    public static final int type_waterfall_video = 10;
}
