/*
 * A centred confirm dialog with two buttons: btn_submit is wired to SaveTipsClick action 0 and
 * btn_cancel to action 1, each holding this dialog. The content view and the AlertDialog are built
 * lazily through AppUtils.lazy. onCreateDialog forces the dialog, and its builder forces the
 * content view, so inflation waits until the fragment is attached. The callback given to the
 * constructor is stored in clickListener, and this class never calls it.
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

import unnamed.SaveTipsClick;
import com.solrifen.media.xgysnewone.R;

public final class SaveTipsDialog extends DialogFragment {
    public static final int defaultIndex = 0;
    public final Function1<Boolean, Unit> clickListener;

    /**
     * Holds the inflated dialog_save_tips view. The dialog and both button lookups share it
     * through getContentView.
     */
    public final Lazy contentView;

    public final Lazy dialog;

    public final View getContentView() {
        return (View) this.contentView.getValue();
    }

    public SaveTipsDialog(Function1<? super Boolean, Unit> click) {
        Intrinsics.checkNotNullParameter(click, "click");
        this.clickListener = (Function1<Boolean, Unit>) click;
        final class ContentViewProvider extends Lambda<View> implements Function0<View> {
            ContentViewProvider() {
                super(0);
            }

            @Override
            public View invoke() {
                // Uses a null parent when inflating. getContext() is null before attach, so the
                // first access must come after the fragment is attached.
                return LayoutInflater.from(SaveTipsDialog.this.getContext()).inflate(R.layout.dialog_save_tips, null);
            }
        }
        this.contentView = AppUtils.lazy(new ContentViewProvider());
        final class DialogProvider extends Lambda<AlertDialog> implements Function0<AlertDialog> {
            DialogProvider() {
                super(0);
            }

            @Override
            public AlertDialog invoke() {
                // Built with TransparentAlertDialog and no gravity, so the window stays centred.
                AlertDialog create = new AlertDialog.Builder(SaveTipsDialog.this.requireContext(), R.style.TransparentAlertDialog).setView(SaveTipsDialog.this.getContentView()).create();
                Intrinsics.checkNotNullExpressionValue(create, "AlertDialog.Builder(requ…ew)\n            .create()");
                // The first SaveTipsClick argument selects the action: 0 for btn_submit and 1 for
                // btn_cancel. The 0 and 1 around it go unchanged to throttleClick.
                AppUtils.throttleClick(SaveTipsDialog.this.getContentView().findViewById(R.id.btn_submit), 0, new SaveTipsClick(0, SaveTipsDialog.this), 1);
                AppUtils.throttleClick(SaveTipsDialog.this.getContentView().findViewById(R.id.btn_cancel), 0, new SaveTipsClick(1, SaveTipsDialog.this), 1);
                Window window = create.getWindow();
                WindowManager.LayoutParams layoutParams = null;
                // Each step on the window is guarded because getWindow can return null, in which
                // case dim and animation stay at their defaults.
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
        // The first call builds and wires the dialog, and the Lazy hands back that same instance
        // afterwards.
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
