/*
 * Builds a prompt as an AlertDialog around a lazily inflated content view, with a fixed tip text
 * and a submit callback. Three further lazies hold individual child views. Every helper receives
 * this dialog, so it can reach the content view and the fields. onCreateDialog forces the dialog
 * delegate, which is built once per instance.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.dialog.callbacks.ImageViewFinder;
import app.dialog.callbacks.VipDialogViewFactory;
import app.dialog.callbacks.TextViewFinder;
import app.dialog.callbacks.NoOpUnitAction;
import app.dialog.callbacks.BuyVipDialogCreator;
import app.dialog.callbacks.GradientButtonFinder;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MovieBuyVipDialog extends DialogFragment {

    public static final int NONE = 0;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set only in the constructor, and no constructor accepts a different tip.
     */
    public final String tipText;

    public final Function0<Unit> onSubmit;

    public final Lazy contentView$delegate;

    public final Lazy headerView$delegate;

    public final Lazy benefitsView$delegate;

    public final Lazy footerView$delegate;

    public final Lazy alertDialog$delegate;

    public MovieBuyVipDialog() {
        this.tipText = "邀请好友，或充值VIP，观看完整版！";
        // The only constructor installs a no-op action, so submitting from this dialog, whether
        // newly made or recreated by the framework, runs nothing.
        this.onSubmit = NoOpUnitAction.INSTANCE;
        this.contentView$delegate = AppUtils.lazy(new VipDialogViewFactory(this));
        // The three child-view delegates are lazy too, so no lookup happens until something reads
        // them.
        this.headerView$delegate = AppUtils.lazy(new TextViewFinder(this));
        this.benefitsView$delegate = AppUtils.lazy(new GradientButtonFinder(this));
        this.footerView$delegate = AppUtils.lazy(new ImageViewFinder(this));
        this.alertDialog$delegate = AppUtils.lazy(new BuyVipDialogCreator(this));
    }

    /**
     * A static accessor that takes the dialog explicitly, for code that holds only a reference to
     * it. It reads the same delegate as the instance getter, so both return the same view.
     */
    public static final View getContentView(MovieBuyVipDialog dialog) {
        return (View) dialog.contentView$delegate.getValue();
    }

    public final View getContentView() {
        return (View) this.contentView$delegate.getValue();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This casts the cached delegate value, so BuyVipDialogCreator has to yield an
        // AlertDialog.
        return (AlertDialog) this.alertDialog$delegate.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Rejects a null view before delegating to the base class.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
