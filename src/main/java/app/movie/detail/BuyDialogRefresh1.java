/*
 * Callback handed to the first purchase dialog. When invoked it reaches back through the
 * BuyDialogShow1 that created it to the activity's view model and asks that view model to buy the
 * video by its id, passing true as the second argument.
 */
package app.movie.detail;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuyDialogRefresh1 extends Lambda<Unit> implements Function0<Unit> {
    public final BuyDialogShow1 this$0;

    public BuyDialogRefresh1(BuyDialogShow1 buyDialogShow1) {
        super(0);
        this.this$0 = buyDialogShow1;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        MovieDetailsViewModel movieViewModel = this.this$0.$this_apply.getMovieViewModel();
        VideoItemBean videoItemBean = this.this$0.$this_run;
        String str = videoItemBean.id;
        movieViewModel.buyVideo(str, true);
        return Unit.INSTANCE;
    }
}
