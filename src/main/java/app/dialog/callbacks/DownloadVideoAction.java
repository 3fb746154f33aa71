/*
 * Closes the download bottom dialog, then opens the device's external video collection with a VIEW
 * intent and leaves the choice of app to the system.
 */
package app.dialog.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.RelativeLayout;

import com.solrifen.media.xgysnewone.ui.dialog.DownloadBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadVideoAction extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
    public final DownloadBottomDialog dialog;

    public DownloadVideoAction(DownloadBottomDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(RelativeLayout relativeLayout) {
        dialog.dismissAllowingStateLoss();
        // requireActivity throws IllegalStateException when the dialog has no host activity, so
        // this line depends on the fragment still being attached right after the dismiss call.
        Activity activity = dialog.requireActivity();
        activity.startActivity(new Intent("android.intent.action.VIEW", MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        return Unit.INSTANCE;
    }
}
