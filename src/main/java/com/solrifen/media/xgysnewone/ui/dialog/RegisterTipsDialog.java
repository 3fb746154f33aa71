/*
 * A centred prompt that shows a message built from the phone number and offers two actions:
 * btn_register is wired to RegisterTipsClick action 0 and btn_cancel to action 1, both holding
 * this dialog. The content view and the AlertDialog are Kotlin Lazy values. onCreateDialog forces
 * the dialog, whose builder forces the content view, fills tv_txt and wires the buttons. The phone
 * is fixed at construction, so the text cannot change once the dialog exists. The caller's
 * callback is stored in clickListener and is not invoked in this class.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solrifen.media.xgysnewone.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.helper.DialogUtils;
import app.util.AppUtils;

import unnamed.RegisterTipsClick;

public final class RegisterTipsDialog extends DialogFragment {
    public static final int defaultIndex = 0;
    public final Function1<Boolean, Unit> clickListener;

    public final Lazy contentView;

    public final Lazy dialog;
    /**
     * Read only while DialogProvider builds the message, after construction. Showing a different
     * number needs a new dialog instance.
     */
    public final String phone;

    public final View getContentView() {
        return (View) this.contentView.getValue();
    }

    public RegisterTipsDialog(Function1<? super Boolean, Unit> click, String str) {
        Intrinsics.checkNotNullParameter(click, "click");
        // A null phone throws here, before it could ever be appended to the message.
        Intrinsics.checkNotNullParameter(str, "phone");
        this.clickListener = (Function1<Boolean, Unit>) click;
        this.phone = str;
        final class ContentViewProvider extends Lambda<View> implements Function0<View> {
            ContentViewProvider() {
                super(0);
            }

            @Override
            public View invoke() {
                // Inflated with a null parent. getContext() must be non-null, so the fragment has
                // to be attached before the first access.
                return LayoutInflater.from(RegisterTipsDialog.this.getContext()).inflate(R.layout.dialog_register_tips, null);
            }
        }
        this.contentView = AppUtils.lazy(new ContentViewProvider());
        final class DialogProvider extends Lambda<AlertDialog> implements Function0<AlertDialog> {
            DialogProvider() {
                super(0);
            }

            @Override
            public AlertDialog invoke() {
                // requireContext throws if the fragment is detached. TransparentAlertDialog
                // supplies the window style.
                AlertDialog create = new AlertDialog.Builder(RegisterTipsDialog.this.requireContext(), R.style.TransparentAlertDialog).setView(RegisterTipsDialog.this.getContentView()).create();
                Intrinsics.checkNotNullExpressionValue(create, "AlertDialog.Builder(requ…ew)\n            .create()");
                // tv_txt gets a fixed prefix, then this.phone, then a fixed suffix, joined by
                // DialogUtils.builderOf. For example, phone "12345" is placed between the two
                // fixed parts unchanged.
                View findViewById = RegisterTipsDialog.this.getContentView().findViewById(R.id.tv_txt);
                Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById<TextView>(R.id.tv_txt)");
                ((TextView) findViewById).setText(DialogUtils.builderOf("手机号").append(RegisterTipsDialog.this.phone).append("未注册，\\n是否立即注册").toString());
                // The first RegisterTipsClick argument picks the action: 0 for btn_register and 1
                // for btn_cancel. The 0 and 1 around it are passed through to throttleClick.
                AppUtils.throttleClick(RegisterTipsDialog.this.getContentView().findViewById(R.id.btn_register), 0, new RegisterTipsClick(0, RegisterTipsDialog.this), 1);
                AppUtils.throttleClick(RegisterTipsDialog.this.getContentView().findViewById(R.id.btn_cancel), 0, new RegisterTipsClick(1, RegisterTipsDialog.this), 1);
                Window window = create.getWindow();
                WindowManager.LayoutParams layoutParams = null;
                // getWindow may be null, so dim and animation are set only when a window exists.
                // Without one, the dialog keeps its defaults.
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
        // The first call runs DialogProvider, and later calls get the same AlertDialog from the
        // Lazy.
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
