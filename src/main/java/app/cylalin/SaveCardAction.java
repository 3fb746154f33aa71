/*
 * Result handler for a Boolean grant check in CylaLinActivity. On true it renders the ll_card
 * layout into a bitmap, saves it to the gallery and shows a success toast. On false it shows a
 * no-permission error toast.
 */
package app.cylalin;

import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.cylalin.CylaLinActivity;

import app.util.AppUtils;

import es.dmoral.toasty.Toasty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveCardAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CylaLinActivity owner;

    public SaveCardAction(CylaLinActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Boolean it) {
        // it is unboxed here, so a null value throws a NullPointerException.
        if (it) {
            CylaLinActivity activity = owner;
            AppUtils.saveImageToGallery(activity, AppUtils.viewToBitmap((LinearLayout) activity.findCachedView(R.id.ll_card)), "CylaLin_xgysav");
            Toasty.success(owner, "保存成功").show();
        } else {
            Toasty.error(owner, "没有权限").show();
        }
        return Unit.INSTANCE;
    }
}
