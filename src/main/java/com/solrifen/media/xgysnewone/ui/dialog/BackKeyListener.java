package com.solrifen.media.xgysnewone.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Stateless key listener; one shared INSTANCE serves every dialog that uses it.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public static final BackKeyListener INSTANCE = new BackKeyListener();

    public BackKeyListener() {
    }

    // Swallows the back key so the dialog cannot be dismissed while uploading.
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; returning true consumes it, while every other key passes
        // through as unhandled.
        return keyCode == 4;
    }
}
