/*
 * Runs when the share dialog invokes its callback. It checks storage permissions with the
 * fragment's RxPermissions instance and passes the outcome to PermissionResultCallback, which
 * starts the download only when access is granted.
 */
package app.movie.detail;

import app.download.BooleanConsumer;
import com.tbruyelle.rxpermissions3.RxPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShareClickAction this$0;

    public PermissionRequestAction(ShareClickAction shareClickAction) {
        super(0);
        this.this$0 = shareClickAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        RxPermissions permissionRequest = (RxPermissions) this.this$0.this$0.permissionRequest.getValue();
        PermissionResultCallback permissionResultCallback = new PermissionResultCallback(this);
        // When both read and write storage permissions are already held, the callback runs at once
        // with true; otherwise a request is made and the callback gets the combined result through
        // the subscriber.
        if (permissionRequest.isGranted("android.permission.READ_EXTERNAL_STORAGE") && permissionRequest.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionResultCallback.invoke(Boolean.TRUE);
        } else {
            permissionRequest.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new BooleanConsumer<>(permissionResultCallback));
        }
        return Unit.INSTANCE;
    }
}
