/*
 * Closes a SelectBottomDialog on click: kind 0 calls dismiss, and kind 1 calls
 * dismissAllowingStateLoss, which does not throw if the host's state is already saved. Other kinds
 * throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.solrifen.media.xgysnewone.ui.dialog.SelectBottomDialog;

public final class DialogDismissClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissClick(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SelectBottomDialog) this.target).dismiss();
                return;
            case 1:
                ((SelectBottomDialog) this.target).dismissAllowingStateLoss();
                return;
            default:
                throw null;
        }
    }
}
