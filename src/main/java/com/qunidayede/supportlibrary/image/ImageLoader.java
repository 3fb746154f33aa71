package com.qunidayede.supportlibrary.image;

import android.content.Context;
import android.widget.ImageView;

/** Image-loader singleton of the support library: loads a URL into a view with the default options. */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public GlideRequests with(Context context) {
        // With an activity context, the request follows that activity's lifecycle.
        return GlideApp.with(context);
    }

    public void load(ImageView view, String url) {
        // Follows the lifecycle of the view's fragment or activity. A null url shows the error
        // drawable.
        GlideApp.with(view).load(url).applyDefaultOptions().into(view);
    }
}
