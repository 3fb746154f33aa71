/*
 * Implements ImageEngine with Glide, loading images by URL into views through one shared instance
 * from getInstance. Folder and grid thumbnails are shrunk and center-cropped over a placeholder,
 * and folder ones also get rounded corners. The two long-image loaders decode a full bitmap and
 * show it in exactly one of two views: the SubsamplingScaleImageView when MediaUtils.isLongImg
 * accepts its size, the plain ImageView otherwise. Only the five-argument variant reports loading
 * state to a callback.
 */
package app.media.transfer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageLoader implements ImageEngine {
    public static GlideImageLoader instance;

    /**
     * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
     * locked test stops two threads from both creating one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    // not in the served ImageEngine (pictureselector v2.7.3-rc10)
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide fail, rather than show a still frame, when the data is not a GIF.
        Glide.with(context).asGif().load(url).into(imageView);
    }


    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The 180 by 180 override is scaled by sizeMultiplier 0.5, so Glide decodes for about 90
        // by 90 before the center crop.
        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource( Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Keeps Glide's default decode type and uses a 200 by 200 target, with no multiplier and
        // no rounding.
        Glide.with(context).load(url).override(200, 200).centerCrop().apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder)).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // ImageViewTarget is used raw, so setResource receives an Object; asBitmap makes the later
        // cast to Bitmap hold.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Shows the placeholder and tells the callback to show loading; onLoadFailed and
                // setResource both hide it again.
                super.onLoadStarted(placeholder);
                ((ImageView) view).setImageDrawable(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Shows the error drawable, which may be null, and hides loading; neither view's
                // visibility changes.
                super.onLoadFailed(errorDrawable);
                ((ImageView) view).setImageDrawable(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Object resource) {
                Bitmap bitmap = (Bitmap) resource;
                // Loading is hidden before the null check, so a null bitmap still ends the
                // indicator but leaves both views untouched.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (bitmap != null) {
                    // Both visibilities are set each time, so a normal image arriving after a long
                    // one hides the long view again.
                    boolean eqLongImage = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    if (eqLongImage) {
                        // 加载长图
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        // Center-crop minimum scale stops zooming out past the point where the
                        // image covers the whole view.
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        // The bitmap is handed over together with a fixed starting state, so each
                        // load starts from the same scale and position.
                        longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    // not in the served ImageEngine (pictureselector v2.7.3-rc10)
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Same long-image handling as the callback variant, but without loading hooks: placeholder
        // and failure use ImageViewTarget's defaults, and a null bitmap changes nothing.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget(imageView) {
            @Override
            protected void setResource(@Nullable Object resource) {
                Bitmap bitmap = (Bitmap) resource;
                if (bitmap != null) {
                    boolean eqLongImage = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    if (eqLongImage) {
                        // 加载长图
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }
}
