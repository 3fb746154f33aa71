/*
 * Pairs a status filter value with a display label and builds a fixed list of these filters.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.ArrayList;
import java.util.List;

public class VideoStatusBean {

    public String status;           // 状态 -2：未通过，-1：已下架，0：审核中，1：已发布
    public String statusTxt;

    public VideoStatusBean() {
    }

    public VideoStatusBean(String status, String statusTxt) {
        this.status = status;
        this.statusTxt = statusTxt;
    }

    /**
     * Returns a new four-entry list on each call, in display order. The first entry has an empty
     * status, and the third carries -1 and 1 joined as one comma-separated value.
     */
    public static List<VideoStatusBean> getStatusList() {
        List<VideoStatusBean> data = new ArrayList<>();
        data.add(new VideoStatusBean("", "综合"));
        data.add(new VideoStatusBean("0", "审核中"));
        data.add(new VideoStatusBean("-1,1", "已发布"));
        data.add(new VideoStatusBean("-2", "未通过"));
        return data;
    }

}
