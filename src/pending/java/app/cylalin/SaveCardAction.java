package app.cylalin;

import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.cylalin.CylaLinActivity;

import e.i.a.a.p1.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveCardAction extends Lambda implements Function1<Boolean, Unit> {
    public final SavePermissionHandler owner;

    public SaveCardAction(SavePermissionHandler owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Boolean it) {
        if (it) {
            CylaLinActivity activity = owner.activity;
            e_2.n1(activity, e_2.d0((LinearLayout) activity.findCachedView(R.id.ll_card)), "CylaLin_xgysav");
            b0.a.a.a.d(owner.activity, "保存成功").show();
        } else {
            b0.a.a.a.b(owner.activity, "没有权限").show();
        }
        return Unit.INSTANCE;
    }
}
