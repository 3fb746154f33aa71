package com.qunidayede.supportlibrary.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request options of the support library; Glide's annotation processor adds each as a method of
 * the generated GlideRequest (and GlideOptions). Placeholders are plain colour drawables.
 */
@GlideExtension
public final class AppGlideExtension {
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#FFE0E0E0");
    private static final int AVATAR_COLOR = Color.parseColor("#FFBDBDBD");

    private AppGlideExtension() {
    }

    /** Default look of a picture: grey placeholder and error drawable, cached. */
    @GlideOption
    public static BaseRequestOptions<?> applyDefaultOptions(BaseRequestOptions<?> options) {
        // AUTOMATIC lets Glide choose what to keep on disk by the kind of source.
        return options.placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /** Pictures in lists: centre-cropped, default placeholder (a request option cannot set a transition). */
    @GlideOption
    public static BaseRequestOptions<?> crossFade(BaseRequestOptions<?> options) {
        // Transformations replace each other, so a transform set later in the request replaces
        // centerCrop.
        return applyDefaultOptions(options).centerCrop();
    }

    /** Round avatar with a grey placeholder. */
    @GlideOption
    public static BaseRequestOptions<?> avatarStyle(BaseRequestOptions<?> options) {
        // The circle crop applies to the loaded image only. Glide does not transform the
        // placeholder or error drawables.
        return options.circleCrop()
                .placeholder(new ColorDrawable(AVATAR_COLOR))
                .error(new ColorDrawable(AVATAR_COLOR))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /** Small round avatar in list rows, downsampled to at most 200 px. */
    @GlideOption
    public static BaseRequestOptions<?> listAvatarStyle(BaseRequestOptions<?> options) {
        // Example: a 1000×1000 picture is decoded for a 200×200 target, then cropped to a circle.
        return avatarStyle(options).override(200, 200);
    }

    /** Placeholder and error drawable from one resource. */
    @GlideOption
    public static BaseRequestOptions<?> placeholderAndError(BaseRequestOptions<?> options, @DrawableRes int resId) {
        // A later placeholder or error call in the same request replaces these.
        return options.placeholder(resId).error(resId);
    }
}
