/*
 * Receives the RxPermissions result for the camera request made by ImagePickChoiceHandler. When
 * the permission is granted, the holder's activity starts ScanActivity for a result with request
 * code 10030. Otherwise an error toast is shown and nothing is launched.
 */
package app.profile.task;

import android.content.Intent;

import es.dmoral.toasty.Toasty;
import io.reactivex.rxjava3.functions.Consumer;

import com.solrifen.media.xgysnewone.ui.cylalin.ScanActivity;

/**
 * The type Camera permission callback.
 */
public final class CameraPermissionCallback<T> implements Consumer<Object> {

    public final ImagePickChoiceHandler choiceHandler;

    public CameraPermissionCallback(ImagePickChoiceHandler imagePickChoiceHandler) {
        this.choiceHandler = imagePickChoiceHandler;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // Each emission is the Boolean grant flag for the requested permission; the cast relies on
        // that.
        Boolean granted = (Boolean) obj;
        if (granted.booleanValue()) {
            this.choiceHandler.holder.getActivity().startActivityForResult(new Intent(this.choiceHandler.holder.getActivity(), ScanActivity.class), 10030);
        } else {
            Toasty.error(this.choiceHandler.holder.getActivity(), "没有相机权限").show();
        }
    }
}
