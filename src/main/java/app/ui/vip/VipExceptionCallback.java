/*
 * Another VIP error handler. A non-null exception only triggers hideLoading on the captured
 * VipActivity; a null argument throws from the parameter check before that.
 */
package app.ui.vip;

import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class VipExceptionCallback extends Lambda implements Function1 {
    public final VipActivity activity;

    public VipExceptionCallback(VipActivity vipActivity) {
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
