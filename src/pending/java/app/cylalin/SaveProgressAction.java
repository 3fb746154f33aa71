package app.cylalin;

import com.solrifen.media.xgysnewone.ui.cylalin.CylaLinActivity;
import com.solrifen.media.xgysnewone.view.ProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveProgressAction extends Lambda implements Function1<ProgressButton, Unit> {
    public final SaveClickHandler owner;

    public SaveProgressAction(SaveClickHandler owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(ProgressButton it) {
        it.setProgress(true);
        CylaLinActivity activity = owner.activity;
        int flag = CylaLinActivity.initialFlag;
        activity.loadUserInfo();
        return Unit.INSTANCE;
    }
}
