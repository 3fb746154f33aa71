/*
 * Click action on the VIP prompt text. It cancels the activity's ad coroutine job when one exists
 * and then opens the VIP screen.
 */
package app.movie.detail;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
public final class VipPromptAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final MovieDetailsActivity this$0;

    public VipPromptAction(MovieDetailsActivity movieDetailsActivity) {
        super(1);
        this.this$0 = movieDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TextView textView) {
        Job adJob = this.this$0.adJob;
        // A null adJob skips cancellation and goes straight to the VIP launch.
        if (adJob != null) {
            app.util.AppUtils.cancel(adJob, null, 1, null);
        }
        VipActivity.launch(this.this$0);
        return Unit.INSTANCE;
    }
}
