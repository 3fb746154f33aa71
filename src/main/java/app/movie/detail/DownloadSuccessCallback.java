/*
 * Success handler for the download request. It ends the loading state, stores the returned task id
 * in the view model's subtitle LiveData, and hands the download info to the shared download
 * controller's queue.
 */
package app.movie.detail;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.DownloadVideoInfo;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;

import app.media.transfer.VideoDownloadController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadSuccessCallback extends Lambda<Unit> implements Function1<DownloadVideoInfo, Unit> {
    public final MovieDetailsViewModel $this_apply;

    public DownloadSuccessCallback(MovieDetailsViewModel movieDetailsViewModel) {
        super(1);
        this.$this_apply = movieDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(DownloadVideoInfo downloadVideoInfo) {
        String str;
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.$this_apply.getProgressState());
        MutableLiveData<String> subtitle = this.$this_apply.getSubtitle();
        // A null result or a null task id both leave the subtitle as an empty string, the same
        // value the error path writes.
        if (downloadVideoInfo == null || (str = downloadVideoInfo.getTask_id()) == null) {
            str = "";
        }
        subtitle.setValue(str);
        // Nothing is queued when the server returns no download info.
        if (downloadVideoInfo != null) {
            VideoDownloadController companion = VideoDownloadController.Companion;
            VideoDownloadController.INSTANCE.enqueue(downloadVideoInfo);
        }
        return Unit.INSTANCE;
    }
}
