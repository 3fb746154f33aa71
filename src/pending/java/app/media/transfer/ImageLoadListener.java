package app.media.transfer;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import app.util.AppUtils;

/**
 * Glide request listener that logs failures and passes results to an optional callback.
 */
public final class ImageLoadListener implements e.e.a.q.e_2 {
    public final BitmapLoadCallback listener;

    public ImageLoadListener(BitmapLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean e(@Nullable e.e.a.m.v.r e, Object model, e.e.a.q.i.j target, boolean isFirstResource) {
        String message = "加载失败";
        AppUtils.log(message);

        if (listener != null) {
            listener.onLoadFailed();
        }
        // Returning false in either case lets Glide still apply its own target handling.
        return false;
    }

    @Override
    public boolean h(Object resource, Object model, e.e.a.q.i.j target, e.e.a.m.a dataSource, boolean isFirstResource) {
        // Assumes the request was made for a Bitmap; any other resource type fails this cast.
        Bitmap bitmap = (Bitmap) resource;
        String msg = "加载成功";
        msg.toString();

        if (listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
        return false;
    }
}
