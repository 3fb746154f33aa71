package app.profile.task;

import android.content.Intent;

import com.solrifen.media.xgysnewone.ui.cylalin.ScanActivity;

/**
 * The type Camera permission callback.
 */
public final class CameraPermissionCallback<T> implements c0.b.a.d.b {

    public final ImagePickChoiceHandler choiceHandler;

    public CameraPermissionCallback(ImagePickChoiceHandler imagePickChoiceHandler) {
        this.choiceHandler = imagePickChoiceHandler;
    }

    @Override // c0.b.a.d.b
    public void accept(Object obj) {
        // The argument is cast straight to Boolean, so a null or non-Boolean value would throw
        // here.
        Boolean granted = (Boolean) obj;
        if (granted.booleanValue()) {
            // Request code 10030 must match the activity's result handling for the scan result.
            this.choiceHandler.holder.getActivity().startActivityForResult(new Intent(this.choiceHandler.holder.getActivity(), ScanActivity.class), 10030);
        } else {
            b0.a.a.a.b(this.choiceHandler.holder.getActivity(), "没有相机权限");
        }
    }
}
