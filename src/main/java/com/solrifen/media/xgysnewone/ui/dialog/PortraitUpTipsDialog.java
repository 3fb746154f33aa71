/*
 * A centred tips dialog with two buttons: btn_openVip is wired to PortraitTipsClick action 0 and
 * btn_cancel to action 1, each holding this dialog. As in the other dialogs here, the content view
 * and the AlertDialog are Kotlin Lazy values. onCreateDialog forces the dialog, and building it
 * forces the content view, so nothing is inflated until the fragment is attached. The callback
 * passed to the constructor is kept in clickListener, and this class never invokes it.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

import unnamed.PortraitTipsClick;
import com.solrifen.media.xgysnewone.R;

public final class PortraitUpTipsDialog extends DialogFragment {
    public static final int defaultIndex = 0;
    public final Function1<Boolean, Unit> clickListener;

    /**
     * Holds the inflated dialog_portrait_up_tips view. The dialog and both button lookups read it
     * through getContentView, so they share one instance.
     */
    public final Lazy contentView;

    public final Lazy dialog;

    public final View getContentView() {
        return (View) this.contentView.getValue();
    }

    /**
     * Used by the framework when it recreates the fragment; the click callback is a no-op.
     */
    public PortraitUpTipsDialog() {
        this(b -> Unit.INSTANCE);
    }

    public PortraitUpTipsDialog(Function1<? super Boolean, Unit> click) {
        Intrinsics.checkNotNullParameter(click, "click");
        this.clickListener = (Function1<Boolean, Unit>) click;
        final class ContentViewProvider extends Lambda<View> implements Function0<View> {
            ContentViewProvider() {
                super(0);
            }

            @Override
            public View invoke() {
                // Inflated with no parent. getContext() is null before attach, so the first access
                // must happen while the fragment is attached.
                return LayoutInflater.from(PortraitUpTipsDialog.this.getContext()).inflate(R.layout.dialog_portrait_up_tips, null);
            }
        }
        this.contentView = AppUtils.lazy(new ContentViewProvider());
        final class DialogProvider extends Lambda<AlertDialog> implements Function0<AlertDialog> {
            DialogProvider() {
                super(0);
            }

            @Override
            public AlertDialog invoke() {
                // TransparentAlertDialog is used instead of a bottom theme, and no gravity is set,
                // so the window keeps its default centred placement.
                AlertDialog create = new AlertDialog.Builder(PortraitUpTipsDialog.this.requireContext(), R.style.TransparentAlertDialog).setView(PortraitUpTipsDialog.this.getContentView()).create();
                Intrinsics.checkNotNullExpressionValue(create, "AlertDialog.Builder(requ…ew)\n            .create()");
                // The first PortraitTipsClick argument picks the action: 0 for btn_openVip and 1
                // for btn_cancel. The 0 and 1 around it go unchanged to throttleClick.
                AppUtils.throttleClick(PortraitUpTipsDialog.this.getContentView().findViewById(R.id.btn_openVip), 0, new PortraitTipsClick(0, PortraitUpTipsDialog.this), 1);
                AppUtils.throttleClick(PortraitUpTipsDialog.this.getContentView().findViewById(R.id.btn_cancel), 0, new PortraitTipsClick(1, PortraitUpTipsDialog.this), 1);
                Window window = create.getWindow();
                WindowManager.LayoutParams layoutParams = null;
                // getWindow can return null, so each window step is guarded. With no window, the
                // dim and the animation are both left at their defaults.
                if (window != null) {
                    window.setDimAmount(0.6f);
                }
                if (window != null) {
                    layoutParams = window.getAttributes();
                }
                if (layoutParams != null) {
                    layoutParams.windowAnimations = R.style.DialogWindowAnimation;
                }
                return create;
            }
        }
        this.dialog = AppUtils.lazy(new DialogProvider());
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The first call builds and wires the dialog through DialogProvider, and the Lazy returns
        // that same instance afterwards.
        Object value = this.dialog.getValue();
        return (AlertDialog) value;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
