/*
 * Handles the save button of the ID card dialog. It first posts a save event with no-op callbacks.
 * It then makes sure read and write storage permissions are held before IdcardSaveResultAction
 * saves the card image.
 */
package app.dialog.callbacks;

import com.solrifen.media.xgysnewone.ui.dialog.IdcardDialog;
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import app.net.ApiClient;
import app.media.transfer.NoOpCallback;
import app.media.transfer.NoOpErrorCallback;

import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdcardSaveAction extends Lambda<Unit> implements Function1<GradientRoundCornerButton, Unit> {
    public final IdcardDialog dialog;

    public IdcardSaveAction(IdcardDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(GradientRoundCornerButton gradientRoundCornerButton) {
        // The request carries two fields, event and event_data. Its result reaches only no-op
        // callbacks, so nothing below depends on it. In the mask, 416 = 256 + 128 + 32, which sets
        // bits 5, 7 and 8.
        HashMap<String, String> params = new HashMap<>();
        params.put("event", "save_account");
        params.put("event_data", "1");
        // mask 416: the unset trailing arguments take their default values
        ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "user/doWhat", Object.class, params, NoOpCallback.INSTANCE, NoOpErrorCallback.INSTANCE, false, false, null, false, 416);
        IdcardSaveResultAction callback = new IdcardSaveResultAction(this);
        RxPermissions permissions = new RxPermissions(this.dialog);
        // If both permissions are already granted, the result action runs at once with true.
        // Otherwise RxPermissions asks the user and emits one Boolean, which is true only if every
        // requested permission was granted, and the adapter passes it on.
        if (permissions.isGranted("android.permission.READ_EXTERNAL_STORAGE") && permissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            callback.invoke(true);
        } else {
            permissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new BooleanConsumerAdapter<>(callback));
        }
        return Unit.INSTANCE;
    }
}
