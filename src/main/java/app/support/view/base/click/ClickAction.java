package app.support.view.base.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback (view) -> Unit that runs an action which does not need the clicked view.
 */
public final class ClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final Function0<Unit> action;

    public ClickAction(Function0<Unit> action) {
        super(1);
        this.action = action;
    }

    @Override
    public Unit invoke(View view) {
        // The clicked view is dropped. action runs on every invoke, with no throttling of its own.
        action.invoke();
        return Unit.INSTANCE;
    }
}
