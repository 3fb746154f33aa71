/*
 * Zero-argument function that returns a new MutableLiveData for tag lists with no value set.
 * PublishInfoViewModel passes its shared INSTANCE to AppUtils.lazy to build tagsLiveData.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.TagSubBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class PublishTagsLiveDataFactory extends Lambda<MutableLiveData<List<? extends TagSubBean>>> implements Function0<MutableLiveData<List<? extends TagSubBean>>> {
    public static final PublishTagsLiveDataFactory INSTANCE = new PublishTagsLiveDataFactory();

    public PublishTagsLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<List<? extends TagSubBean>> invoke() {
        return new MutableLiveData<>();
    }
}
