/*
 * Click action for a ProgressButton in CylaLinActivity: it switches the button into its progress
 * state, then asks the activity to load the user info.
 */
package app.cylalin;

import com.solrifen.media.xgysnewone.ui.cylalin.CylaLinActivity;
import com.solrifen.media.xgysnewone.view.ProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveProgressAction extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
    public final CylaLinActivity owner;

    public SaveProgressAction(CylaLinActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(ProgressButton it) {
        // Set first, so the button already shows progress when loadUserInfo runs.
        it.setProgress(true);
        CylaLinActivity activity = owner;
        int flag = CylaLinActivity.initialFlag;
        activity.loadUserInfo();
        return Unit.INSTANCE;
    }
}
