/*
 * Failure handler for the download request. It posts a non-loading state to the view model's
 * progress LiveData, ending the loading shown before the request, and resets the subtitle value to
 * an empty string.
 */
package app.movie.detail;

import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final MovieDetailsViewModel $this_apply;

    public DownloadErrorCallback(MovieDetailsViewModel movieDetailsViewModel) {
        super(1);
        this.$this_apply = movieDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Exception exc) {
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.$this_apply.getProgressState());
        this.$this_apply.getSubtitle().setValue("");
        return Unit.INSTANCE;
    }
}
