/*
 * Success callback for the video filter request: it ends the progress indicator, sets the error
 * state to true, and publishes the returned filter info to the view model's filterInfo LiveData.
 */
package app.index.lib.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.VideoFilterInfoBean;
import com.solrifen.media.xgysnewone.ui.index.lib.VideoViewModel;

import app.helper.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

public final class VideoFilterInfoHandler extends Lambda implements Function1 {
    public final VideoViewModel viewModel;

    public VideoFilterInfoHandler(VideoViewModel videoViewModel) {
        super(1);
        this.viewModel = videoViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        VideoFilterInfoBean videoFilterInfoBean = (VideoFilterInfoBean) obj;
        this.viewModel.getProgressState().postValue(new ProgressState(false, null, false, 6));
        DialogUtils.postProgressState(false, null, false, 6, this.viewModel.getProgressState());
        // setValue must run on the main thread, so this handler has to be invoked there.
        this.viewModel.getErrorState().setValue(Boolean.TRUE);
        // A null response leaves the earlier filterInfo value in place rather than clearing it.
        if (videoFilterInfoBean != null) {
            ((MutableLiveData) this.viewModel.filterInfo.getValue()).setValue(videoFilterInfoBean);
        }
        return Unit.INSTANCE;
    }
}
