/*
 * DialogFragment subclass that overrides dialog creation and view teardown; its teardown only
 * defers to the superclass.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public final class PayRechargeDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
