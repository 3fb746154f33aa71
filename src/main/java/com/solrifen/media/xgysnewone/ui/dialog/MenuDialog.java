/*
 * Presents a menu in an AlertDialog and passes the chosen entry, as a string, to onSubmit. The
 * content view and the dialog are both lazy. Each is built by a helper that is handed this dialog,
 * so the helper can reach getContentView and onSubmit. onCreateDialog forces the dialog delegate,
 * which is built once per instance.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.dialog.callbacks.NoOpStringCallback;
import app.dialog.callbacks.MenuDialogCreateAction;
import app.dialog.callbacks.MenuDialogViewFactory;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuDialog extends DialogFragment {

    public static final int NONE = 0;

    public final Function1<String, Unit> onSubmit;

    public final Lazy contentView$delegate;

    public final Lazy alertDialog$delegate;

    public MenuDialog() {
        // The fragment framework uses this public no-arg form when it recreates the dialog. It
        // installs a no-op callback, so a restored dialog loses the handler that the caller
        // originally passed.
        this.onSubmit = NoOpStringCallback.INSTANCE;
        this.contentView$delegate = AppUtils.lazy(new MenuDialogViewFactory(this));
        this.alertDialog$delegate = AppUtils.lazy(new MenuDialogCreateAction(this));
    }

    /** With the callback of its choices ("rest", "recharge", "exit"). */
    public MenuDialog(Function1<String, Unit> onSubmit) {
        this.onSubmit = onSubmit;
        this.contentView$delegate = AppUtils.lazy(new MenuDialogViewFactory(this));
        this.alertDialog$delegate = AppUtils.lazy(new MenuDialogCreateAction(this));
    }

    public final View getContentView() {
        return (View) this.contentView$delegate.getValue();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This casts the lazily built value, so MenuDialogCreateAction has to yield an
        // AlertDialog.
        return (AlertDialog) this.alertDialog$delegate.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
