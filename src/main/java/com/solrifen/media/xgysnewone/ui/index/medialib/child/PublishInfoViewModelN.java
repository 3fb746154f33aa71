/*
 * Same shape as PublishInfoViewModel, but with its own nested factory: a Lazy wraps
 * TagsLiveDataFactory, whose invoke returns a new, empty MutableLiveData for tag lists. It does no
 * work on create, and on destroy it runs the base teardown and then cancelJobs.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.TagSubBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

import java.util.List;

import kotlinx.coroutines.Job;
public final class PublishInfoViewModelN extends BaseViewModel {

    public final Lazy tagsLiveData$delegate = AppUtils.lazy(TagsLiveDataFactory.INSTANCE);

    /**
     * Zero-argument function whose shared INSTANCE is handed to AppUtils.lazy. Each invoke returns
     * a fresh LiveData with no value set, so observers receive nothing until a list is posted.
     */
    public static final class TagsLiveDataFactory extends Lambda<MutableLiveData<List<? extends TagSubBean>>> implements Function0<MutableLiveData<List<? extends TagSubBean>>> {

        public static final TagsLiveDataFactory INSTANCE = new TagsLiveDataFactory();

        public TagsLiveDataFactory() {
            super(0);
        }

        @Override
        public MutableLiveData<List<? extends TagSubBean>> invoke() {
            return new MutableLiveData<>();
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelJobs(new Job[]{null});
    }
}
