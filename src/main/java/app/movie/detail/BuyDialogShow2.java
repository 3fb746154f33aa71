/*
 * Click action that opens the purchase dialog for the current video on the movie details activity.
 * The dialog receives the video's point and rate_point values and its nickname, plus a
 * BuyDialogRefresh2 callback that triggers the purchase through the view model.
 */
package app.movie.detail;

import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyDialog;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BuyDialogShow2 extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final MovieDetailsActivity $this_apply;
    public final VideoDetailBean $this_run;

    public BuyDialogShow2(MovieDetailsActivity movieDetailsActivity, VideoDetailBean videoDetailBean) {
        super(1);
        this.$this_apply = movieDetailsActivity;
        this.$this_run = videoDetailBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LinearLayout linearLayout) {
        // A null point or rate_point falls back to "0" and a null nickname to an empty string, so
        // the dialog always gets non-null text; "MovieBuyDialog2" tags the shown fragment in the
        // manager.
        new MovieBuyDialog(this.$this_run.point == null ? "0" : this.$this_run.point, this.$this_run.rate_point == null ? "0" : this.$this_run.rate_point, this.$this_run.nickname == null ? "" : this.$this_run.nickname, new BuyDialogRefresh2(this)).show(this.$this_apply.getSupportFragmentManager(), "MovieBuyDialog2");
        return Unit.INSTANCE;
    }
}
