/*
 * Failure handler for the follow request. It passes the inverse of the follow button's current
 * selected state to the view model, reversing the optimistic change made before the POST.
 */
package app.movie.detail;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final FollowClickAction this$0;

    public FollowErrorCallback(FollowClickAction followClickAction) {
        super(1);
        this.this$0 = followClickAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Exception exc) {
        this.this$0.$viewModel.updateFollow(!((TextView) this.this$0.this$0.getViewById(R.id.tv_doFollow)).isSelected());
        return Unit.INSTANCE;
    }
}
