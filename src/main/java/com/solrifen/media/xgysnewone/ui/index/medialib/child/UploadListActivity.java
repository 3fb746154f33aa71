/*
 * Hosts the upload list fragment in fl_container and covers the start with a spinner. A lazily
 * built KProgressHUD is shown from getLayoutId, before the layout is attached. initViews also
 * starts the base activity's own loading view, swaps in the fragment, and schedules the HUD to
 * close after 500 ms.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.content.Context;
import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public final class UploadListActivity extends BaseActivity {

    public HashMap _$_findViewCache;

    /**
     * The HUD is built on the first call to getHudDialog, and the holder keeps that instance, so
     * show and dismiss act on the same dialog.
     */
    public final Lazy loadingDialog$delegate = app.util.AppUtils.lazy(new LoadingDialogProvider());
    /**
     * There is one fragment instance per activity, made on first access.
     */
    public final Lazy videosFragment$delegate = app.util.AppUtils.lazy(UploadVideosFragmentFactory.INSTANCE);

    private final class LoadingDialogProvider extends Lambda<KProgressHUD> implements Function0<KProgressHUD> {
        LoadingDialogProvider() {
            super(0);
        }

        @Override
        public KProgressHUD invoke() {
            UploadListActivity activity = UploadListActivity.this;
            KProgressHUD dialog = new KProgressHUD(activity);
            dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            // Cancellable, so the user can close the spinner before the timer does.
            dialog.setCancellable(true);
            return dialog;
        }
    }

    public static final void start(Context context) {
        app.helper.DialogUtils.startActivity(context, "context", context, UploadListActivity.class);
    }

    // not getLoadingDialog(): BaseActivity already has one of that name
    public final KProgressHUD getHudDialog() {
        return (KProgressHUD) this.loadingDialog$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        // The HUD is shown here because getLayoutId runs before initViews; the label is set before
        // show so it appears with the spinner.
        getHudDialog().setLabel("Loading...");
        getHudDialog().show();
        return R.layout.activity_upload_list;
    }

    @Override
    public String getTopBarTitle() {
        return "上传列表";
    }

    @Override
    public void initViews() {
        // showLoading drives the base activity's separate indicator; the timer below closes only
        // the HUD.
        showLoading("Loading...", true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, (UploadVideosFragment) this.videosFragment$delegate.getValue()).commit();
        // close the loading dialog half a second after the list is attached
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The isShowing check skips dismiss when the user has already cancelled the
                // spinner.
                if (UploadListActivity.this.getHudDialog().isShowing()) {
                    UploadListActivity.this.getHudDialog().dismiss();
                }
            }
        }, 500);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
