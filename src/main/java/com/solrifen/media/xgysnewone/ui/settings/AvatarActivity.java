/*
 * Lets the user pick a new avatar from a grid of portraits loaded from the server and submit the
 * choice. onCreate starts the "user/headImages" request on the shared MineViewModel. initViews
 * builds a three-column grid and observes both the loaded list, which replaces the adapter's data,
 * and the update result. Submitting reads the adapter's selectedPosition and sends the chosen
 * image's value as the "img" field; a successful update closes the page, and a failure only shows
 * a toast.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.HeadImageBean;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.qunidayede.supportlibrary.utils.GridItemDecoration;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import app.net.ApiClient;
import app.mine.task.HeadImagesErrorHandler;
import app.mine.task.HeadImagesLoadedHandler;

import app.helper.DialogUtils;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

public final class AvatarActivity extends BaseViewModelActivity {
    /**
     * Maps view ids to views for findViewCached; a null lookup is stored too, but it is looked up
     * again on the next call because get also returns null for it.
     */
    public HashMap viewCache;
    /**
     * Created on first use from PortraitAdapterProvider, which already attaches the item click
     * listener.
     */
    public final Lazy portraitAdapter$delegate = AppUtils.lazy(PortraitAdapterProvider.INSTANCE);
    /**
     * Scoped to this activity's ViewModelStore through the two providers, so the same
     * MineViewModel instance outlives configuration changes of this activity.
     */
    public final Lazy mineViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MineViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));

    /**
     * Static accessor used by the observer callbacks and SubmitAction; it creates the lazy adapter
     * if that has not happened yet.
     */
    public static final PortraitAdapter getPortraitAdapter(AvatarActivity avatarActivity) {
        return (PortraitAdapter) avatarActivity.portraitAdapter$delegate.getValue();
    }

    @Override
    public BaseViewModel getViewModel() {
        return getMineViewModel();
    }

    @Override
    public View findViewCached(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_content);
        PortraitAdapter portraitAdapter = (PortraitAdapter) this.portraitAdapter$delegate.getValue();
        recyclerView.setAdapter(portraitAdapter);
        // Three portraits per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.transparent);
        // Horizontal and vertical gaps are both 13dp.
        builder.horSize = AppUtils.dpToPx(this, 13.0d);
        builder.verSize = AppUtils.dpToPx(this, 13.0d);
        builder.showLastLine = true;
        builder.showHeadLine = true;
        builder.includeEdge = false;
        recyclerView.addItemDecoration(new GridItemDecoration(builder));
        MineViewModel mineViewModel = getMineViewModel();
        ((MutableLiveData) mineViewModel.headImages$delegate.getValue()).observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                AvatarActivity.onHeadImagesLoaded(AvatarActivity.this, (List) obj);
            }
        });
        mineViewModel.getUpdateSuccess().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                AvatarActivity.onUpdateResult(AvatarActivity.this, (Boolean) obj);
            }
        });
        // Submits the selected portrait, or asks the user to pick one first
        final class SubmitAction extends Lambda<Unit> implements Function1<FrameLayout, Unit> {
            SubmitAction() {
                super(1);
            }

            @Override
            public Unit invoke(FrameLayout layout) {
                int position = getPortraitAdapter(AvatarActivity.this).selectedPosition;
                // selectedPosition starts at -1, so a submit before any portrait is chosen only
                // shows the toast.
                if (position < 0) {
                    AppUtils.showToast("请选择头像");
                } else {
                    MineViewModel model = AvatarActivity.this.getMineViewModel();
                    String value = getPortraitAdapter(AvatarActivity.this).getItem(position).getValue();
                    // Sends the image value under the key "img"; the outcome comes back through
                    // getUpdateSuccess and is handled by onUpdateResult.
                    MineViewModel.updateUserInfo$default(model, "img", value, false, 4);
                }
                return Unit.INSTANCE;
            }
        }
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.submit);
        AppUtils.throttleClick(frameLayout, 0L, new SubmitAction(), 1);
    }

    public static final void onHeadImagesLoaded(AvatarActivity avatarActivity, List list) {
        // Replaces the whole grid with the new list; selectedPosition is not reset here.
        getPortraitAdapter(avatarActivity).setNewData(TypeIntrinsics.asMutableList(list));
    }

    public static final void onUpdateResult(AvatarActivity avatarActivity, Boolean bool) {
        // Unboxing expects a non-null value; on true the page closes, and on false it stays open
        // for another try.
        if (bool.booleanValue()) {
            AppUtils.showToast("更新头像成功");
            avatarActivity.finish();
            return;
        }
        AppUtils.showToast("更换失败");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MineViewModel mineViewModel = getMineViewModel();
        // Cancelling any earlier head-image request first leaves only the latest one active.
        mineViewModel.cancelJob(mineViewModel.headImagesJob);
        // Loading is posted before the request starts, so the indicator shows while the list
        // loads.
        DialogUtils.postLoadingState(true, null, false, 6, mineViewModel.getLoadingState());
        mineViewModel.headImagesJob = ApiClient.Companion.request$default(ApiClient.Companion, "user/headImages",
                HeadImageBean.HeadImagesBean.class, null, new HeadImagesLoadedHandler(mineViewModel),
                new HeadImagesErrorHandler(mineViewModel), false, false, null, 228);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_avatar;
    }

    @Override
    public String getPageTitle() {
        return "更换头像";
    }

    public final MineViewModel getMineViewModel() {
        return (MineViewModel) this.mineViewModel$delegate.getValue();
    }
}
