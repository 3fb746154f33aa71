package app.ui.vip;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;
import com.solrifen.media.xgysnewone.view.ProgressButton;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Stops the submit button spinner so the user can try again; the error is not shown.
 */
public final class ExchangeErrorCallback extends j implements l<Exception, n> {
    public final ExchangeActivity activity;

    public ExchangeErrorCallback(ExchangeActivity exchangeActivity) {
        super(1);
        this.activity = exchangeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        i.e((Exception) obj, "it");
        ((ProgressButton) this.activity.findCachedView(R.id.submit)).setProgress(false);
        return n.a;
    }
}
