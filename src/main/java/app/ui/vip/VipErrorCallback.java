/*
 * Error handler for VIP requests. After the Kotlin null check on the exception, it hides the
 * VipActivity loading indicator and does nothing else; the exception is not shown.
 */
package app.ui.vip;

import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class VipErrorCallback extends Lambda implements Function1 {
    public final VipActivity activity;

    public VipErrorCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        this.activity.hideLoading();
        return Unit.INSTANCE;
    }
}
