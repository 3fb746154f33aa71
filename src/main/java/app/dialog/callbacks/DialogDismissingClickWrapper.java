/*
 * Wraps a click listener so the CustomAlertDialog is dismissed after the wrapped listener has
 * handled the click.
 */
package app.dialog.callbacks;

import android.view.View;

public class DialogDismissingClickWrapper implements View.OnClickListener {
    public final CustomAlertDialog builder;
    public final View.OnClickListener listener;

    public DialogDismissingClickWrapper(CustomAlertDialog builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // When no listener is wrapped, the click only dismisses the dialog.
        if (listener != null) {
            listener.onClick(v);
        }

        builder.dismiss();
    }
}
