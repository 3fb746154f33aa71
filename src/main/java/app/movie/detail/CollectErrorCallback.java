/*
 * Failure handler for the collect request. It passes the inverse of the collect icon's current
 * selected state to the view model again, which reverses the optimistic toggle once the icon shows
 * it.
 */
package app.movie.detail;

import android.widget.ImageView;

import com.solrifen.media.xgysnewone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final CollectClickAction this$0;

    public CollectErrorCallback(CollectClickAction collectClickAction) {
        super(1);
        this.this$0 = collectClickAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Exception exc) {
        this.this$0.$viewModel.updateLove(!((ImageView) this.this$0.this$0.getViewById(R.id.iv_videoCollect)).isSelected());
        return Unit.INSTANCE;
    }
}
