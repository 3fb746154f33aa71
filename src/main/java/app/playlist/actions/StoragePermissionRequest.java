/*
 * Action given to the share sheet that checks that both external storage permissions are held,
 * then hands the outcome to a PermissionResultBlock. If both are already granted, the system
 * prompt is skipped and TRUE is passed at once. Otherwise both are requested and the emitted
 * Boolean reaches the same block through a BooleanConsumer.
 */
package app.playlist.actions;

import com.tbruyelle.rxpermissions3.RxPermissions;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;

import app.download.BooleanConsumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionRequest extends Lambda<Unit> implements Function0<Unit> {
    public final ShareDialogShower shower;
    public final VideoDetailBean video;

    public StoragePermissionRequest(ShareDialogShower shower, VideoDetailBean video) {
        super(0);
        this.shower = shower;
        this.video = video;
    }

    @Override
    public Unit invoke() {
        // The RxPermissions instance is the one held by the fragment's videoHelper$delegate.
        RxPermissions rxPermission = (RxPermissions) shower.clickListener.fragment.videoHelper$delegate.getValue();
        PermissionResultBlock resultBlock = new PermissionResultBlock(this);
        if (rxPermission.isGranted("android.permission.READ_EXTERNAL_STORAGE")
                && rxPermission.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            resultBlock.invoke(Boolean.TRUE);
        } else {
            rxPermission.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new BooleanConsumer<>(resultBlock));
        }
        return Unit.INSTANCE;
    }
}
