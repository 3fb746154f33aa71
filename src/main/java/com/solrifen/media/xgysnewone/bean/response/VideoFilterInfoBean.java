/*
 * Groups the filter choices for sort order, payment type, tags and canvas into separate lists.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class VideoFilterInfoBean {

    public List<VideoFilterBean> order_by;
    public List<VideoFilterBean> payment_type;
    public List<TagBean> tags;
    public List<VideoFilterBean> canvas;
}
