/*
 * Message callback for the avatar upload: it hides the activity's loading indicator and then shows
 * the received string as a toast. The string is passed on unchanged, so a null or empty message
 * reaches showToast as is.
 */
package app.profile.task;

import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Upload message handler.
 */
public final class UploadMessageHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final UpdateUserActivity activity;

    public UploadMessageHandler(UpdateUserActivity updateUserActivity) {
        super(1);
        this.activity = updateUserActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        String str2 = str;
        this.activity.hideLoading();
        app.util.AppUtils.showToast(str2);
        return Unit.INSTANCE;
    }
}
