/*
 * Receives the detail loaded by VideoIdClickListener. On success it stores the detail in the
 * adapter at the clicked position and opens the share sheet with a storage-permission action. A
 * failure or a null detail does nothing.
 */
package app.playlist.actions;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.dialog.ShareBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShareDialogShower extends Lambda<Unit> implements Function2<Boolean, VideoDetailBean, Unit> {
    public final VideoIdClickListener clickListener;

    public ShareDialogShower(VideoIdClickListener clickListener) {
        super(2);
        this.clickListener = clickListener;
    }

    @Override
    public Unit invoke(Boolean success, VideoDetailBean video) {
        if (Boolean.TRUE.equals(success) && video != null) {
            clickListener.fragment.getAdapter().getData().set(clickListener.position, video);
            // Errors from showing the sheet are swallowed, and the adapter entry has already been
            // replaced by then.
            try {
                new ShareBottomDialog(video, new StoragePermissionRequest(this, video))
                        .show(clickListener.fragment.getChildFragmentManager(), "ShortShareBottomDialog");
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
