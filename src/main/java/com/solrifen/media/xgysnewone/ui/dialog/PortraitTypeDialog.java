/*
 * A bottom-anchored choice dialog with three buttons, tv_system, tv_local and text_cancel, each
 * wired to a PortraitTypeClick that carries action 0, 1 or 2 and this dialog. The content view and
 * the AlertDialog are both Kotlin Lazy values built through AppUtils.lazy. onCreateDialog forces
 * the dialog, and the dialog builder in turn forces the content view, so inflation and wiring
 * happen only once the fragment has a context. The caller's callback is stored in clickListener,
 * and nothing in this class calls it itself.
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

import unnamed.PortraitTypeClick;
import com.solrifen.media.xgysnewone.R;

public final class PortraitTypeDialog extends DialogFragment {
    public static final int defaultIndex = 0;
    public final Function1<Boolean, Unit> clickListener;

    /**
     * Holds the inflated dialog_portrait_type view, and getContentView unwraps it. The dialog and
     * all three button lookups go through this one Lazy, so they share a single view tree.
     */
    public final Lazy contentView;

    public final Lazy dialog;

    public final View getContentView() {
        return (View) this.contentView.getValue();
    }

    /**
     * Used by the framework when it recreates the fragment; the recreated dialog's callback does
     * nothing.
     */
    public PortraitTypeDialog() {
        this(unused -> Unit.INSTANCE);
    }

    public PortraitTypeDialog(Function1<? super Boolean, Unit> click) {
        Intrinsics.checkNotNullParameter(click, "click");
        // The cast narrows the wildcard type so the callback can be stored as a plain
        // Function1<Boolean, Unit>.
        this.clickListener = (Function1<Boolean, Unit>) click;
        final class ContentViewProvider extends Lambda<View> implements Function0<View> {
            ContentViewProvider() {
                super(0);
            }

            @Override
            public View invoke() {
                // Inflated with a null parent, so the layout root gets no parent layout params.
                // getContext() is null before attach, so this must first run while the fragment is
                // attached.
                return LayoutInflater.from(PortraitTypeDialog.this.getContext()).inflate(R.layout.dialog_portrait_type, null);
            }
        }
        this.contentView = AppUtils.lazy(new ContentViewProvider());
        final class DialogProvider extends Lambda<AlertDialog> implements Function0<AlertDialog> {
            DialogProvider() {
                super(0);
            }

            @Override
            public AlertDialog invoke() {
                // requireContext throws IllegalStateException if the fragment is not attached.
                // BottomAlertDialogTheme styles the window.
                AlertDialog create = new AlertDialog.Builder(PortraitTypeDialog.this.requireContext(), R.style.BottomAlertDialogTheme).setView(PortraitTypeDialog.this.getContentView()).create();
                Intrinsics.checkNotNullExpressionValue(create, "AlertDialog.Builder(requ…ew)\n            .create()");
                // The first PortraitTypeClick argument selects the action: 0 for tv_system, 1 for
                // tv_local and 2 for text_cancel. The 0 and 1 around it are passed straight
                // through to AppUtils.throttleClick.
                AppUtils.throttleClick(PortraitTypeDialog.this.getContentView().findViewById(R.id.tv_system), 0, new PortraitTypeClick(0, PortraitTypeDialog.this), 1);
                AppUtils.throttleClick(PortraitTypeDialog.this.getContentView().findViewById(R.id.tv_local), 0, new PortraitTypeClick(1, PortraitTypeDialog.this), 1);
                AppUtils.throttleClick(PortraitTypeDialog.this.getContentView().findViewById(R.id.text_cancel), 0, new PortraitTypeClick(2, PortraitTypeDialog.this), 1);
                Window window = create.getWindow();
                // 80 is the value of Gravity.BOTTOM, which pins the dialog window to the bottom
                // edge of the screen.
                window.setGravity(80);
                // Dims the content behind the dialog by 0.6 on the 0 to 1 dim scale.
                window.setDimAmount(0.6f);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The enter and exit animation style is applied only when the window supplies
                // layout attributes.
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogWindowAnimation;
                }
                return create;
            }
        }
        this.dialog = AppUtils.lazy(new DialogProvider());
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // On the first call the DialogProvider runs, inflating, wiring and styling everything.
        // Later calls return the same AlertDialog held by the Lazy.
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
