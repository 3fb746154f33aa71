/*
 * A dialog fragment with no fields or setup of its own, and its onDestroyView simply defers to
 * DialogFragment.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public final class PostSelectTypeDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
