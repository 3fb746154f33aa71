/*
 * View model that holds one Lazy-wrapped MutableLiveData of tag lists from
 * PublishTagsLiveDataFactory. It does nothing on create, and on destroy it runs the base teardown
 * and then cancelJobs.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;
import app.util.AppUtils;

import kotlinx.coroutines.Job;
public final class PublishInfoViewModel extends BaseViewModel {
    public final Lazy tagsLiveData$delegate = AppUtils.lazy(PublishTagsLiveDataFactory.INSTANCE);

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelJobs(new Job[]{null});
    }
}
