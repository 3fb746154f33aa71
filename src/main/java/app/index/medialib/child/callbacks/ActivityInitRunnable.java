/*
 * Fills the edit-picture screen once video frames exist. It shows the first frame in the long or
 * short preview, chosen by the canvas, wires the horizontal thumbnail list to the frame bitmaps,
 * and closes the loading dialog. MediaFrameExtractor builds it and passes it to runOnUiThread,
 * because the view and adapter calls here must happen on the main thread.
 */
package app.index.medialib.child.callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreatCenterEditPicActivity;
import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreatCenterEditPicActivity.ChosePicAdapter;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH;

import common.dialog.LoadingDialog;
import app.util.AppUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import com.qunidayede.supportlibrary.AppContextHolder;
import support.base.BaseApplication;
import com.qunidayede.supportlibrary.image.GlideRequests;

import java.util.ArrayList;

public final class ActivityInitRunnable implements Runnable {
    public final CreatCenterEditPicActivity activity;

    public ActivityInitRunnable(CreatCenterEditPicActivity creatCenterEditPicActivity) {
        this.activity = creatCenterEditPicActivity;
    }

    @Override
    public final void run() {
        CreatCenterEditPicActivity creatCenterEditPicActivity = this.activity;
        int i = CreatCenterEditPicActivity.defaultValue;
        // Any canvas value other than "long", including null, selects the short preview.
        if (Intrinsics.areEqual(creatCenterEditPicActivity.getCanvas(), "long")) {
            BaseApplication context = AppContextHolder.context;
            if (context != null) {
                GlideRequests requestManager = (GlideRequests) Glide.with(context);
                ArrayList<Bitmap> arrayList = this.activity.bitmaps;
                // bitmaps must hold at least one frame, since get(0) on an empty list throws; a
                // null list loads null instead. The frame is center-cropped and given 15 px
                // rounded corners, with the memory cache left in use.
                requestManager.load(arrayList != null ? arrayList.get(0) : null).applyDefaultOptions().transform(new CenterCrop(), new RoundedCorners(15)).skipMemoryCache(false).useAnimationPool(true).into((ImageView) this.activity.findCachedView(R.id.img_show_long));
            } else {
                // Reached only when the application context was never set; the thrown exception
                // stops the rest of the setup.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        } else {
            BaseApplication context2 = AppContextHolder.context;
            if (context2 != null) {
                GlideRequests requestManager2 = (GlideRequests) Glide.with(context2);
                ArrayList<Bitmap> arrayList2 = this.activity.bitmaps;
                requestManager2.load(arrayList2 != null ? arrayList2.get(0) : null).applyDefaultOptions().transform(new CenterCrop(), new RoundedCorners(15)).skipMemoryCache(false).useAnimationPool(true).into((ImageView) this.activity.findCachedView(R.id.img_show_short));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
        ((RecyclerView) this.activity.findCachedView(R.id.recyclerView_img)).setAdapter((ChosePicAdapter) this.activity.imgsAdapter.getValue());
        RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.recyclerView_img);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView_img");
        // Orientation 0 is horizontal and not reversed, so the thumbnails scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        RecyclerView recyclerView2 = (RecyclerView) this.activity.findCachedView(R.id.recyclerView_img);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView_img");
        // A decoration is added only when none exists, so running this setup again does not stack
        // extra spacing; its 5 dp and 10 dp are converted to pixels for this screen.
        if (recyclerView2.getItemDecorationCount() == 0) {
            ((RecyclerView) this.activity.findCachedView(R.id.recyclerView_img)).addItemDecoration(new ItemDecorationH(AppUtils.dp2px(this.activity, 5.0f), AppUtils.dp2px(this.activity, 10.0f)));
        }
        ((ChosePicAdapter) this.activity.imgsAdapter.getValue()).setNewData(TypeIntrinsics.asMutableList(this.activity.bitmaps));
        LoadingDialog dialog = this.activity.getLoadingDialog();
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        // Dismissed only if showing, so a dialog that is already closed is left alone.
        if (dialog.isShowing()) {
            this.activity.getLoadingDialog().dismiss();
        }
    }
}
