/*
 * Extends a video list item with detail-only data such as duration, ad and image lists, share
 * links and categories.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class VideoDetailBean extends VideoItemBean {

    public String duration_time;
    public String watch_duration;
    public String resource_num;
    public List<AdBean> ads;
    public List<String> images;
    public List<String> share_links;
    public String share_tips;
    public List<TagBean> categories;
    public String video_detail_link;

    /**
     * Parses duration_time as an integer; null, decimal or non-numeric text prints a stack trace
     * and yields 0.
     */
    public int getDurationTimeInt() {
        try {
            return Integer.parseInt(duration_time);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }
}
