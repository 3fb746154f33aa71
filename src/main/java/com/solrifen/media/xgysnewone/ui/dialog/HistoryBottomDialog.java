/*
 * Builds the sheet from whatever layout id it is constructed with, so that layout must hold a
 * tv_clear TextView and a btn_cancel Button for the casts and setText in onViewCreated to succeed.
 * Both click handlers are built with this sheet and pass through AppUtils.throttleClick.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solrifen.media.xgysnewone.R;

import app.dialog.callbacks.HistoryDialogButtonDismissAction;
import app.dialog.callbacks.HistoryDialogClearAction;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bottom sheet with one action and a cancel button, in the layout the caller names: the action
 * (tv_clear, showing text) runs onClear and closes the sheet; cancel (btn_cancel) only closes it.
 */
public final class HistoryBottomDialog extends BottomSheetDialogFragment {
    public final String text;
    public final int layoutId;
    public final Function0<Unit> onClear;

    public HistoryBottomDialog(String text, int layoutId, Function0<Unit> onClear) {
        this.text = text;
        this.layoutId = layoutId;
        this.onClear = onClear;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView clear = view.findViewById(R.id.tv_clear);
        // The caller's text replaces whatever the layout holds for tv_clear.
        clear.setText(text);
        AppUtils.throttleClick(clear, 0L, new HistoryDialogClearAction(this), 1);
        AppUtils.throttleClick((Button) view.findViewById(R.id.btn_cancel), 0L, new HistoryDialogButtonDismissAction(this), 1);
    }
}
