/*
 * Supplies the filter-info LiveData for the video view model's lazy field. The holder starts with
 * no value, so observers are not called until the first result is set.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.VideoFilterInfoBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFilterInfoLiveDataProvider extends Lambda<MutableLiveData<VideoFilterInfoBean>> implements Function0<MutableLiveData<VideoFilterInfoBean>> {
    public static final VideoFilterInfoLiveDataProvider instance = new VideoFilterInfoLiveDataProvider();

    public VideoFilterInfoLiveDataProvider() {
        super(0);
    }

    @Override
    public MutableLiveData<VideoFilterInfoBean> invoke() {
        return new MutableLiveData<>();
    }
}
