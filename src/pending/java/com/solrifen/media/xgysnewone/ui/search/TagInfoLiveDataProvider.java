package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.TagInfoBean;

import d0.t.b.a;
import d0.t.c.j;

/**
 * Lazy factory for an empty TagInfoBean LiveData; each call returns a new instance.
 */
public final class TagInfoLiveDataProvider extends j implements a<MutableLiveData<TagInfoBean>> {
    public static final TagInfoLiveDataProvider INSTANCE = new TagInfoLiveDataProvider();

    public TagInfoLiveDataProvider() {
        super(0);
    }

    @Override
    public final MutableLiveData<TagInfoBean> invoke() {
        return new MutableLiveData<>();
    }
}
