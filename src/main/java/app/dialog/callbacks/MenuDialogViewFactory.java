/*
 * Inflates the menu dialog's layout from the dialog's context with no parent, so the root's
 * layout_ attributes are not applied when the view is created.
 */
package app.dialog.callbacks;

import android.view.LayoutInflater;
import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.dialog.MenuDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuDialogViewFactory extends Lambda<View> implements Function0<View> {
    public final MenuDialog dialog;

    public MenuDialogViewFactory(MenuDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final View invoke() {
        return LayoutInflater.from(dialog.getContext()).inflate(R.layout.alert_dialog_menu_layout, null);
    }
}
