/*
 * Runs an optional click listener and then closes the CustomAlertDialog, so a button does its own
 * work before the dialog goes away.
 */
package app.dialog.callbacks;

import android.view.View;

public class DialogDismissingClickListener implements View.OnClickListener {
    public final CustomAlertDialog builder;
    public final View.OnClickListener listener;

    public DialogDismissingClickListener(CustomAlertDialog builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With a null listener, the button only closes the dialog.
        if (listener != null) {
            listener.onClick(v);
        }
        builder.dismiss();
    }
}
