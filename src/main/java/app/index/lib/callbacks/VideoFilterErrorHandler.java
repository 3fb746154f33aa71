/*
 * Error callback for the video filter request: it ends the progress indicator and sets the view
 * model's error state to false, the opposite of VideoFilterInfoHandler, which sets it to true.
 */
package app.index.lib.callbacks;

import com.solrifen.media.xgysnewone.ui.index.lib.VideoViewModel;

import app.helper.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

public final class VideoFilterErrorHandler extends Lambda implements Function1 {
    public final VideoViewModel viewModel;

    public VideoFilterErrorHandler(VideoViewModel videoViewModel) {
        super(1);
        this.viewModel = videoViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        // postValue may be called off the main thread, while setValue on the next line must run on
        // the main thread.
        this.viewModel.getProgressState().postValue(new ProgressState(false, null, false, 6));
        this.viewModel.getErrorState().setValue(Boolean.FALSE);
        DialogUtils.postProgressState(false, null, false, 6, this.viewModel.getProgressState());
        return Unit.INSTANCE;
    }
}
