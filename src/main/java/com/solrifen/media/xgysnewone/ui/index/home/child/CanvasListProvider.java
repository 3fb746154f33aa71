/*
 * Builds a new list of the three canvas filter options each time it is invoked. The canvas values
 * are "", "long" and "short", each with a display name. HomeSubscriptionFragment holds the result
 * lazily as the canvas adapter's data and takes index 0 as the default canvas filter.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class CanvasListProvider extends Lambda<ArrayList<VideoCanvasBean>> implements Function0<ArrayList<VideoCanvasBean>> {
    public static final CanvasListProvider INSTANCE = new CanvasListProvider();

    public CanvasListProvider() {
        super(0);
    }

    @Override
    public ArrayList<VideoCanvasBean> invoke() {
        // The order matters: the subscription observer reads index 0 as the filter to start from.
        ArrayList<VideoCanvasBean> arrayList = new ArrayList<>();
        VideoCanvasBean videoCanvasBean = new VideoCanvasBean();
        videoCanvasBean.canvas = "";
        videoCanvasBean.name = "全部";
        arrayList.add(videoCanvasBean);
        VideoCanvasBean videoCanvasBean2 = new VideoCanvasBean();
        videoCanvasBean2.canvas = "long";
        videoCanvasBean2.name = "长视频";
        arrayList.add(videoCanvasBean2);
        VideoCanvasBean videoCanvasBean3 = new VideoCanvasBean();
        videoCanvasBean3.canvas = "short";
        videoCanvasBean3.name = "短视频";
        arrayList.add(videoCanvasBean3);
        return arrayList;
    }
}
