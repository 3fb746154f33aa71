/*
 * Pairs a video item list with a banner ad list; neither list is initialized here.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class TimiBean {

    public List<VideoItemBean> items;
    public List<AdBean> banners;
}
