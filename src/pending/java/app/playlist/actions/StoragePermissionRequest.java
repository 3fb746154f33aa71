package app.playlist.actions;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;

import app.download.BooleanConsumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the share dialog asks for storage access. It grants straight through when both read
 * and write storage permissions are already held, otherwise it requests both and forwards the
 * result.
 */
public final class StoragePermissionRequest extends Lambda implements Function0<Unit> {
    public final ShareDialogShower shower;
    public final VideoDetailBean video;

    public StoragePermissionRequest(ShareDialogShower shower, VideoDetailBean video) {
        super(0);
        this.shower = shower;
        this.video = video;
    }

    @Override
    public Unit invoke() {
        e.u.a.e_2 rxPermission = (e.u.a.e_2) shower.clickListener.fragment.videoHelper.getValue();
        PermissionResultBlock resultBlock = new PermissionResultBlock(this);
        // Both permissions must already be held to skip the request. If either one is missing,
        // both are requested together.
        if (rxPermission.a("android.permission.READ_EXTERNAL_STORAGE")
                && rxPermission.a("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Already granted, so the result block runs synchronously with true and no prompt
            // appears.
            resultBlock.invoke(Boolean.TRUE);
        } else {
            rxPermission.b("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .f(new BooleanConsumer<>(resultBlock));
        }
        return Unit.INSTANCE;
    }
}
