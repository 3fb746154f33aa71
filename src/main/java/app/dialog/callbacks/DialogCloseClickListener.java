/*
 * Closes the given CustomAlertDialog when the view is tapped, using its null-safe dismiss.
 */
package app.dialog.callbacks;

import android.view.View;

public class DialogCloseClickListener implements View.OnClickListener {
    public final CustomAlertDialog builder;

    public DialogCloseClickListener(CustomAlertDialog builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
