/*
 * Creates a new, empty MutableLiveData for TagInfoBean on each invoke; the shared INSTANCE is the
 * initializer for TagInfoModel's lazily created tag-info holder, which exists only once it is
 * first read.
 */
package com.solrifen.media.xgysnewone.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.TagInfoBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class TagInfoLiveDataProvider extends Lambda<MutableLiveData<TagInfoBean>> implements Function0<MutableLiveData<TagInfoBean>> {
    public static final TagInfoLiveDataProvider INSTANCE = new TagInfoLiveDataProvider();

    public TagInfoLiveDataProvider() {
        super(0);
    }

    @Override
    public final MutableLiveData<TagInfoBean> invoke() {
        return new MutableLiveData<>();
    }
}
