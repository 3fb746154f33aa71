/*
 * Progress callback for the image upload: it takes the percentage and posts a ProgressRunnable to
 * the fragment's activity, so the loading dialog text is updated on the UI thread.
 */
package app.chat;

import android.app.Activity;

import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UploadProgressCallback extends Lambda<Unit> implements Function3<Integer, Long, Long, Unit> {
    public final MessageDetailFragment fragment;

    public UploadProgressCallback(MessageDetailFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer progress, Long current, Long total) {
        int percent = progress.intValue();
        current.longValue();
        total.longValue();
        Activity activity = this.fragment.getActivity();
        // If the fragment is no longer attached, getActivity returns null and this progress update
        // is dropped.
        if (activity != null) {
            activity.runOnUiThread((Runnable)(new ProgressRunnable(this, percent)));
        }

        return Unit.INSTANCE;
    }
}
