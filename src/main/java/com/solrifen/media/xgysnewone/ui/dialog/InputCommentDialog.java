/*
 * Subclasses DialogFragment and overrides onCreateDialog and onDestroyView. The teardown override
 * only forwards to the base class and keeps no state of its own.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public final class InputCommentDialog extends DialogFragment {
    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}
