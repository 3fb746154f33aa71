/*
 * Glide request listener that passes a decoded bitmap or a failure on to an optional
 * BitmapLoadCallback, logging failures.
 */
package app.media.transfer;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import app.util.AppUtils;

public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
    public final BitmapLoadCallback listener;

    public ImageLoadListener(BitmapLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        String message = "加载失败";
        AppUtils.log(message);

        if (listener != null) {
            listener.onLoadFailed();
        }
        // Returning false lets Glide continue its usual handling, so the target is still told of
        // the failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        String msg = "加载成功";
        msg.toString();

        if (listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
        // Returning false here too lets Glide hand the bitmap to the target as usual, alongside
        // the callback.
        return false;
    }
}
