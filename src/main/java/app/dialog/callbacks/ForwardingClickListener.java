/*
 * Passes a click on to whatever listener the AdDialog holds at that moment. It hands that listener
 * the dialog's content view, not the view that was tapped, and ignores the click when no listener
 * is set.
 */
package app.dialog.callbacks;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    public final AdDialog dialog;

    public ForwardingClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = dialog.clickListener;
        if (listener != null)
            listener.onClick(dialog.contentView);
    }
}
