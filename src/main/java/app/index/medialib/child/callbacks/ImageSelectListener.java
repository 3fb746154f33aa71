/*
 * Handles a tap on a thumbnail in the edit-picture screen. When a different frame is tapped, it
 * records the new position, loads that bitmap into the long or short preview according to the
 * canvas, fades the preview in over 200 ms, and redraws the thumbnail list to move the highlight.
 * The animator is stored on the activity in imageAnimator, replacing the previous one.
 */
package app.index.medialib.child.callbacks;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreatCenterEditPicActivity;
import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreatCenterEditPicActivity.ChosePicAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

import com.qunidayede.supportlibrary.AppContextHolder;
import support.base.BaseApplication;
import com.qunidayede.supportlibrary.image.GlideRequests;

import java.util.ArrayList;

public final class ImageSelectListener implements OnItemClickListener {
    public final ChosePicAdapter adapter;
    public final CreatCenterEditPicActivity owner;

    public ImageSelectListener(ChosePicAdapter imgsAdapter, CreatCenterEditPicActivity editPicActivityHost) {
        this.adapter = imgsAdapter;
        this.owner = editPicActivityHost;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        ChosePicAdapter imgsAdapter = this.adapter;
        // Tapping the thumbnail that is already selected does nothing: no reload, no fade and no
        // redraw.
        if (i != imgsAdapter.selectedPosition) {
            // Updated first because the bitmap lookups below index bitmaps with selectedPosition;
            // for example, tapping position 3 loads bitmaps.get(3).
            imgsAdapter.selectedPosition = i;
            CreatCenterEditPicActivity creatCenterEditPicActivity = this.owner;
            int i2 = CreatCenterEditPicActivity.defaultValue;
            // Any canvas other than "long", including null, uses the short preview, as in
            // ActivityInitRunnable.
            if (Intrinsics.areEqual(creatCenterEditPicActivity.getCanvas(), "long")) {
                BaseApplication context = AppContextHolder.context;
                if (context != null) {
                    GlideRequests requestManager = (GlideRequests) Glide.with(context);
                    ArrayList<Bitmap> arrayList = this.owner.bitmaps;
                    // A null bitmaps list loads null, and a position outside the list throws
                    // IndexOutOfBoundsException. The image gets the same center crop and 15 px
                    // rounded corners as the first preview.
                    RequestBuilder request = requestManager.load(arrayList != null ? arrayList.get(imgsAdapter.selectedPosition) : null).transform(new CenterCrop(), new RoundedCorners(15)).skipMemoryCache(false).useAnimationPool(true);
                    CreatCenterEditPicActivity creatCenterEditPicActivity2 = this.owner;
                    request.into((ImageView) creatCenterEditPicActivity2.findCachedView(R.id.img_show_long));
                    // Animates alpha from 0, fully transparent, to 1, fully opaque, so the new
                    // image fades in.
                    this.owner.imageAnimator = ObjectAnimator.ofFloat((ImageView) this.owner.findCachedView(R.id.img_show_long), "alpha", 0.0f, 1.0f);
                } else {
                    // Thrown when the application context was never set, after selectedPosition
                    // has already changed and before notifyDataSetChanged runs.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } else {
                BaseApplication context2 = AppContextHolder.context;
                if (context2 != null) {
                    GlideRequests requestManager2 = (GlideRequests) Glide.with(context2);
                    ArrayList<Bitmap> arrayList2 = this.owner.bitmaps;
                    RequestBuilder request2 = requestManager2.load(arrayList2 != null ? arrayList2.get(imgsAdapter.selectedPosition) : null).transform(new CenterCrop(), new RoundedCorners(15)).skipMemoryCache(false).useAnimationPool(true);
                    CreatCenterEditPicActivity creatCenterEditPicActivity3 = this.owner;
                    request2.into((ImageView) creatCenterEditPicActivity3.findCachedView(R.id.img_show_short));
                    this.owner.imageAnimator = ObjectAnimator.ofFloat((ImageView) this.owner.findCachedView(R.id.img_show_short), "alpha", 0.0f, 1.0f);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            // The 200 ms duration is set before start so the fade uses it; both branches above
            // assign imageAnimator just before this point.
            ObjectAnimator objectAnimator2 = this.owner.imageAnimator;
            if (objectAnimator2 != null) {
                objectAnimator2.setDuration(200L);
            }
            ObjectAnimator objectAnimator3 = this.owner.imageAnimator;
            if (objectAnimator3 != null) {
                objectAnimator3.start();
            }
            // Redraws every row so the old thumbnail loses the selection look and the new one
            // gains it.
            this.adapter.notifyDataSetChanged();
        }
    }
}
