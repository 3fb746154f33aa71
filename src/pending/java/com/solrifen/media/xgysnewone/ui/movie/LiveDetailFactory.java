package com.solrifen.media.xgysnewone.ui.movie;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;

import d0.t.b.a;
import d0.t.c.j;

public final class LiveDetailFactory extends j implements a<MutableLiveData<VideoDetailBean>> {
    public static final LiveDetailFactory INSTANCE = new LiveDetailFactory();

    public LiveDetailFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<VideoDetailBean> invoke() {
        // Starts empty. It stays null until the detail request succeeds.
        return new MutableLiveData<VideoDetailBean>();
    }
}
