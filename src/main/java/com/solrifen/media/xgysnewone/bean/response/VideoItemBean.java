/*
 * Models one video as received and as tracked locally, turning string fields into flags, labels
 * and a play URL. Pricing follows one order: a positive numeric point makes the video paid,
 * otherwise is_vip "y" makes it VIP, otherwise it is free, and the type label, pay type and free
 * check all reuse that order. getPlayLink writes playLink and link_name, and doCountdown rewrites
 * countdown, so calling them changes the object's state.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class VideoItemBean implements Serializable {

    /**
     * The four btn_type codes compared below; only "0" lets getCanPlay return true, and "1" to "3"
     * map to isType1 to isType3.
     */
    public static final String hide_buy_btn = "0";
    public static final String show_vip_btn = "1";
    public static final String show_vip_buy_btn = "2";
    public static final String show_buy_btn = "3";

    public String id;
    public String name;
    public String img;
    public String duration;
    public String height;
    public String width;
    public String play_num;
    public String love;
    public String point;
    public String rate_point;
    public String point_end;
    public String is_vip;
    public String desc;
    public String is_follow; // 主播是否已关注 n/y
    public String is_love; // 当前用户是否已点赞 n/y
    public String user_id;
    public String fans;
    public String nickname;
    public String avatar;
    public String link;
    public String btn_type;
    public String published_at;
    public String canvas; // long:长视频 short:短视频
    public String three_days_head;
    public String tips;
    public String task_id;
    public String f_num;
    public String promotion_title;
    public String promotion_link;
    public String link_name = "";
    public List<TagBean> tags;
    public List<LinkBean> links;
    public List<LinkBean> preview_links;
    public String preview_link;
    public String countdown;  // 视频开始播放倒计时时间
    public AdBean ad;
    public String click;

    /*下载*/
    public String movie_id;
    public String downloadStatus = "";
    public String localUrl;
    public String playLink;
    public boolean isSelect = false; // 视频选择
    public int downloadTotal;
    public int downloadSuccessCount;
    public int curPlayDuration = 0; // 记录视频播放到的时间
    /**
     * 热词推荐中的标题
     */
    public List<String> hotKeyWords;

    /**
     * Values of at least 10000 become ten-thousands rounded to two places with a "w" suffix, e.g.
     * "123456" gives 12.35 and then "12.35w", while "20000" gives "2.0w". Smaller or unparsable
     * text, null included, comes back unchanged.
     */
    private String convertNum(String num) {
        try {
            double dnum = Double.parseDouble(num);
            if (dnum >= 10000) {
                double round = Math.round(dnum / 10000d * 100) / 100d;
                return round + "w";
            } else {
                return num;
            }
        } catch (Exception e) {
            return num;
        }
    }

    public String getPlay_num() {
        return convertNum(play_num);
    }

    public String getLove() {
        return convertNum(love);
    }

    /**
     * True only when btn_type is exactly "0"; null or any other code gives false.
     */
    public boolean getCanPlay() {
        return TextUtils.equals(btn_type, hide_buy_btn);
    }

    public boolean getHasFollow() {
        return TextUtils.equals(is_follow, "y");
    }

    public boolean getHasLove() {
        return TextUtils.equals(is_love, "y");
    }

    public boolean isShort() {
        return TextUtils.equals("short", canvas);
    }

    public boolean isLong() {
        return TextUtils.equals("long", canvas);
    }

    public boolean isType1() {
        return TextUtils.equals(btn_type, show_vip_btn);
    }

    public boolean isType2() {
        return TextUtils.equals(btn_type, show_vip_buy_btn);
    }

    public boolean isType3() {
        return TextUtils.equals(btn_type, show_buy_btn);
    }

    public boolean getIsAd() {
        return ad != null;
    }

    /**
     * Paid is tested before VIP, so a video with a positive point and is_vip "y" is labelled paid.
     */
    public String getVideoTypeStr() {
        if (getIsMoneyVideo()) {
            return "付费";
        } else if (getIsVipVideo()) {
            return "VIP";
        } else {
            return "免费";
        }
    }

    /**
     * 获取支付类型
     *
     * @return point:金币支付视频 vip:vip才能看的视频 free:免费
     */
    public String getPayType() {
        if (getIsMoneyVideo()) {
            return "point";
        } else if (getIsVipVideo()) {
            return "vip";
        } else {
            return "free";
        }
    }

    public boolean getIsFreeVideo() {
        return !getIsMoneyVideo() && !getIsVipVideo();
    }

    /**
     * Any positive number counts, e.g. "0.5" is paid while "0", "-1", empty, null or non-numeric
     * text are not; parse errors are swallowed.
     */
    public boolean getIsMoneyVideo() {
        if (!TextUtils.isEmpty(point)) {
            try {
                if (Double.parseDouble(point) > 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Excludes paid videos first, so VIP here means is_vip "y" with no positive point.
     */
    public boolean getIsVipVideo() {
        return !getIsMoneyVideo() && TextUtils.equals(is_vip, "y");
    }

    public String getPoint() {
        return convertNum(point);
    }

    /**
     * Falls back to movie_id when id is null or empty, so either source field yields the id; the
     * result can still be null.
     */
    public String getId() {
        if (id == null || id.isEmpty()) {
            return movie_id;
        }
        return id;
    }

    /**
     * 获取用来播放的连接
     *
     * @return String
     */
    public String getPlayLink() {
        // Uses the first entry of links when its link is non-empty, otherwise the first preview
        // entry, and also records playLink and link_name. When links is non-empty but its first
        // link is empty, previews are not checked and "" is returned. A preview link is returned
        // as is, even if empty or null.
        if (links != null) {
            if (links.size() > 0) {
                if (!TextUtils.isEmpty(links.get(0).getLink())) {
                    playLink = links.get(0).getLink();
                    link_name = links.get(0).getName();
                    return playLink;
                }
            } else if (preview_links != null && preview_links.size() > 0) {
                playLink = preview_links.get(0).getLink();
                link_name = preview_links.get(0).getName();
                return playLink;
            }

        } else if (preview_links != null && preview_links.size() > 0) {
            playLink = preview_links.get(0).getLink();
            link_name = preview_links.get(0).getName();
            return playLink;
        }
        return "";
    }

    public boolean showPromotion() {
        return !TextUtils.isEmpty(promotion_title);
    }

    /**
     * Uses an integer parse, so decimal, non-numeric or null text returns false after printing a
     * stack trace.
     */
    public boolean loveIsNum() {
        try {
            Integer.parseInt(love);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null returns 0 without a stack trace; other unparsable text prints one and also returns 0.
     */
    public int getLoveNum() {
        if (love == null) {
            return 0;
        }
        try {
            return Integer.parseInt(love);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * True only when countdown parses to a number above zero; "0", negatives, empty and
     * non-numeric text all give false.
     */
    public boolean showCountdown() {
        if (!TextUtils.isEmpty(countdown)) {
            try {
                if (Double.parseDouble(countdown) > 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Any non-null hotKeyWords list, even an empty one, marks the item as a hot-word entry.
     */
    public boolean isHotWordsItem() {
        return hotKeyWords != null;
    }

    /**
     * Takes one second off and stores the result back as text, e.g. "5" becomes "4"; once it
     * reaches "0", showCountdown is false and later calls do nothing. A decimal such as "2.5"
     * passes the check but fails the integer parse, so it becomes "-1".
     */
    public void doCountdown() {
        if (showCountdown()) {
            int second = 0;
            try {
                second = Integer.parseInt(countdown);
            } catch (Exception e) {
                e.printStackTrace();
            }
            second--;
            countdown = second + "";
        }
    }
}
