/*
 * Error handler for the exchange screen. After the Kotlin null check on the exception, it calls
 * setProgress(false) on the activity's submit ProgressButton, which it finds through
 * findCachedView.
 */
package app.ui.vip;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;
import com.solrifen.media.xgysnewone.view.ProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ExchangeErrorCallback extends Lambda implements Function1 {
    public final ExchangeActivity activity;

    public ExchangeErrorCallback(ExchangeActivity exchangeActivity) {
        super(1);
        this.activity = exchangeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        ((ProgressButton) this.activity.findCachedView(R.id.submit)).setProgress(false);
        return Unit.INSTANCE;
    }
}
