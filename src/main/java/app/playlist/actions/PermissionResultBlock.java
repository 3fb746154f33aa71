/*
 * Reacts to the storage-permission answer for saving a feed video. Anything but TRUE ends in a
 * toast. When permission is granted, it reaches the fragment through the request's shower and
 * click listener, then posts video/download with the video id. The local DownloadInfoCallback
 * enqueues the returned info with VideoDownloadController and opens DownloadBottomDialog for its
 * task id. Request errors go to PlayListIgnoreErrorCallback.
 */
package app.playlist.actions;

import com.solrifen.media.xgysnewone.bean.response.DownloadVideoInfo;
import com.solrifen.media.xgysnewone.ui.dialog.DownloadBottomDialog;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListIgnoreErrorCallback;

import app.helper.DialogUtils;
import app.media.transfer.VideoDownloadController;
import app.net.ApiClient;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Storage permission answer of the feed's save button: when granted, asks video/download for the
 * segment list, queues the download and shows its task id; otherwise says the permission is missing.
 */
public final class PermissionResultBlock extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final StoragePermissionRequest request;

    public PermissionResultBlock(StoragePermissionRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // Boolean.TRUE.equals treats a null answer the same as a denial.
        if (!Boolean.TRUE.equals(granted)) {
            AppUtils.showToast("没有文件权限");
            return Unit.INSTANCE;
        }
        final PlayListFragment fragment = request.shower.clickListener.fragment;
        final class DownloadInfoCallback extends Lambda<Unit> implements Function1<DownloadVideoInfo, Unit> {
            DownloadInfoCallback() {
                super(1);
            }

            @Override
            public Unit invoke(DownloadVideoInfo info) {
                // A null info means nothing is queued and no dialog is shown.
                if (info != null) {
                    VideoDownloadController.INSTANCE.enqueue(info);
                    String taskId = info.getTask_id();
                    // The download is queued even when the dialog is skipped. An empty task id
                    // gives the dialog nothing to show, and a fragment that is no longer added has
                    // no usable child fragment manager.
                    if (taskId != null && !taskId.isEmpty() && fragment.isAdded()) {
                        new DownloadBottomDialog(taskId).show(fragment.getChildFragmentManager(), "DownloadBottomDialog");
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "video/download", DownloadVideoInfo.class,
                DialogUtils.mapOf("movie_id", request.video.id), new DownloadInfoCallback(), PlayListIgnoreErrorCallback.INSTANCE,
                false, false, null, false, 480);
        return Unit.INSTANCE;
    }
}
