/*
 * Posted to the UI thread by UploadProgressCallback. It refreshes the host activity's loading
 * dialog with a message built from DialogUtils.newBuilder and the upload caption, followed by the
 * percentage. For example, a percent of 42 appends "42%".
 */
package app.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import app.helper.DialogUtils;

import java.util.Objects;

public final class ProgressRunnable implements Runnable {
    public final UploadProgressCallback sender;
    public final int percent;

    public ProgressRunnable(UploadProgressCallback sender, int percent) {
        this.sender = sender;
        this.percent = percent;
    }

    @Override
    public final void run() {
        Fragment fragment = this.sender.fragment;
        StringBuilder builder = DialogUtils.newBuilder("正在上传图片");
        builder.append(this.percent);
        builder.append('%');
        String message = builder.toString();
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(message, "msg");
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has a null activity, and then the update is skipped; otherwise the
        // host activity must be a BaseActivity, or the cast throws.
        if (activity != null) {
            ((BaseActivity) activity).updateLoading(message);
        }
    }
}
