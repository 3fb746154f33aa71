/*
 * Builds the fixed list of three canvas tabs that CommonVideoFragment shows. Each entry pairs a
 * canvas value, which is sent as the "canvas" query parameter, with a display label. The first
 * entry has an empty canvas value. Because the adapter starts with selectedPosition 0, that empty
 * value is what the first CVFragment receives.
 */
package com.solrifen.media.xgysnewone.ui.search;

import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class CanvasListFactory extends Lambda<ArrayList<VideoCanvasBean>> implements Function0<ArrayList<VideoCanvasBean>> {
    public static final CanvasListFactory INSTANCE = new CanvasListFactory();

    public CanvasListFactory() {
        super(0);
    }

    @Override
    public ArrayList<VideoCanvasBean> invoke() {
        ArrayList<VideoCanvasBean> arrayList = new ArrayList<>();
        VideoCanvasBean videoCanvasBean = new VideoCanvasBean();
        videoCanvasBean.canvas = "";
        videoCanvasBean.name = "全部";
        arrayList.add(videoCanvasBean);
        VideoCanvasBean videoCanvasBean2 = new VideoCanvasBean();
        // Index 1 sends "long" and index 2 sends "short" when their tabs are clicked.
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
