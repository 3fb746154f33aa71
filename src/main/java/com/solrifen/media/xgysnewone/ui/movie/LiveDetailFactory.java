/*
 * A zero-argument function that gives a new, empty MutableLiveData<VideoDetailBean>; through a
 * Lazy delegate, the holder for a video's detail is made on first access.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LiveDetailFactory extends Lambda<MutableLiveData<VideoDetailBean>> implements Function0<MutableLiveData<VideoDetailBean>> {
    public static final LiveDetailFactory INSTANCE = new LiveDetailFactory();

    public LiveDetailFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<VideoDetailBean> invoke() {
        // There is no starting value, so observers get nothing until a detail is set.
        return new MutableLiveData<VideoDetailBean>();
    }
}
