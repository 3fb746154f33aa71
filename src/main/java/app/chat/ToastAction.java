/*
 * Failure-message handler for MessageDetailFragment: it closes the loading indicator and shows the
 * received text as a toast; UploadImageListener uses it as the upload error callback.
 */
package app.chat;

import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final MessageDetailFragment fragment;

    public ToastAction(MessageDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String it) {
        this.fragment.hideLoading();
        AppUtils.showToast(it);
        return Unit.INSTANCE;
    }
}
