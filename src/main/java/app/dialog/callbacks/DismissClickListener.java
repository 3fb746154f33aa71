/*
 * Dismisses the AdDialog it holds whenever the view it is set on is clicked.
 */
package app.dialog.callbacks;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AdDialog dialog;

    public DismissClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
