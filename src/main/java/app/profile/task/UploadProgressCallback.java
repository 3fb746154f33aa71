/*
 * Progress callback for the avatar upload. Of the percent and the current and total byte counts,
 * only the percent is forwarded, wrapped in an UploadProgressRunnable for the activity.
 */
package app.profile.task;

import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The type Upload progress callback.
 */
public final class UploadProgressCallback extends Lambda<Unit> implements Function3<Integer, Long, Long, Unit> {

    public final UpdateUserActivity activity;

    public UploadProgressCallback(UpdateUserActivity updateUserActivity) {
        super(3);
        this.activity = updateUserActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(Integer progress, Long current, Long total) {
        int percent = progress.intValue();
        current.longValue();
        total.longValue();
        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it there, so the loading text is always set on the UI thread.
        this.activity.runOnUiThread(new UploadProgressRunnable(this, percent));
        return Unit.INSTANCE;
    }
}
