/*
 * Holds two lazily created LiveData values for the home top area: a HomeTabBean holder with no
 * initial value and a loading flag that starts true. Nothing in this class sets them, and onCreate
 * does nothing.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.HomeTabBean;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
public final class TopViewModel extends BaseViewModel {
    public final Lazy homeTabs$delegate = AppUtils.lazy(TabLiveData.INSTANCE);
    public final Lazy loading$delegate = AppUtils.lazy(LoadingLiveData.INSTANCE);

    public static final class LoadingLiveData extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
        public static final LoadingLiveData INSTANCE = new LoadingLiveData();

        public LoadingLiveData() {
            super(0);
        }

        @Override
        public MutableLiveData<Boolean> invoke() {
            // Starts at true, so an observer sees loading as true before any value is posted.
            return new MutableLiveData<>(Boolean.TRUE);
        }
    }

    public static final class TabLiveData extends Lambda<MutableLiveData<HomeTabBean>> implements Function0<MutableLiveData<HomeTabBean>> {
        public static final TabLiveData INSTANCE = new TabLiveData();

        public TabLiveData() {
            super(0);
        }

        @Override
        public MutableLiveData<HomeTabBean> invoke() {
            // Has no initial value, so observers receive nothing until a bean is set.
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
