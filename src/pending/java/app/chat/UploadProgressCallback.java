package app.chat;

import android.app.Activity;

import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

import d0.t.b.q;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UploadProgressCallback extends Lambda implements q<Integer, Long, Long, Unit> {
    public final MessageDetailFragment fragment;

    public UploadProgressCallback(MessageDetailFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit a(Integer progress, Long current, Long total) {
        int percent = progress.intValue();
        current.longValue();
        total.longValue();
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread((Runnable)(new ProgressRunnable(this, percent)));
        }

        return Unit.INSTANCE;
    }
}
