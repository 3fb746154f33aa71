/*
 * Shows the current user's card in a transparent AlertDialog with the nickname, the username, an
 * optional site line and a QR code built from the user's encrypt_str, plus a download button. The
 * content view and the dialog are each held in a Lazy. onCreateDialog forces the dialog, and the
 * dialog's builder first pulls the content view, so both are created once per fragment instance
 * and only after the fragment is attached.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import app.dialog.callbacks.IdcardSaveAction;
import app.dialog.callbacks.QrCodeMissingAction;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IdcardDialog extends DialogFragment {

    public static final int NONE = 0;

    public final Lazy contentView$delegate;

    public final Lazy alertDialog$delegate;

    public IdcardDialog() {
        // The layout is inflated with a null parent, so its root layout params apply only once the
        // AlertDialog hosts it. getContext must be non-null here, so the first read has to follow
        // attachment.
        this.contentView$delegate = AppUtils.lazy(new Function0<View>() {
            @Override // kotlin.jvm.functions.Function0
            public View invoke() {
                return LayoutInflater.from(getContext()).inflate(R.layout.dialog_idcard, null);
            }
        });
        this.alertDialog$delegate = AppUtils.lazy(new Function0<AlertDialog>() {
            @Override // kotlin.jvm.functions.Function0
            public AlertDialog invoke() {
                // requireContext throws if the fragment is not attached. Reaching this delegate
                // through onCreateDialog meets that precondition.
                AlertDialog alertDialog = new AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog)
                        .setView(getContentView())
                        .create();
                TextView nicknameView = (TextView) getContentView().findViewById(R.id.tv_nickname);
                UserInfoBean userInfo = MyApp.getUserInfo();
                String nickname;
                // A missing user and a null nickname both show an empty label rather than the
                // layout's default text.
                if (userInfo == null || (nickname = userInfo.nickname) == null) {
                    nickname = "";
                }
                nicknameView.setText(nickname);
                TextView shareCodeView = (TextView) getContentView().findViewById(R.id.tv_shareCode);
                UserInfoBean userInfo2 = MyApp.getUserInfo();
                String username;
                // Same fallback as the nickname: a missing user or a null username gives an empty
                // label.
                if (userInfo2 == null || (username = userInfo2.username) == null) {
                    username = "";
                }
                shareCodeView.setText(username);
                TextView netView = (TextView) getContentView().findViewById(R.id.tv_net);
                String siteUrl = MyApp.getAppConfig().site_url;
                // A null or whitespace-only site_url, e.g. "  ", clears the text. Otherwise the
                // URL is shown after a fixed label prefix.
                netView.setText(siteUrl == null || StringsKt.isBlank(siteUrl)
                        ? ""
                        : new StringBuilder("官网： ").append(MyApp.getAppConfig().site_url).toString());
                String qrContent = "";
                UserInfoBean userInfo3 = MyApp.getUserInfo();
                // Without user info or encrypt_str, the QR code is requested for empty content.
                if (userInfo3 != null && userInfo3.encrypt_str != null) {
                    qrContent = userInfo3.encrypt_str;
                }
                // Width and height come from identical dpToPx(200) calls, so the requested code is
                // square.
                Bitmap bitmapQrCode = AppUtils.createQrCode(qrContent, AppUtils.dpToPx(getContext(), 200.0f), AppUtils.dpToPx(getContext(), 200.0f));
                GradientRoundCornerButton gradientRoundCornerButton = (GradientRoundCornerButton) getContentView().findViewById(R.id.btn_download);
                // mask 1: the debounce interval falls back to its default
                if (bitmapQrCode != null) {
                    ((ImageView) getContentView().findViewById(R.id.ivQrCode)).setImageBitmap(bitmapQrCode);
                    // Only when createQrCode returned a bitmap is the image set and the button
                    // wired to a save action that holds this dialog.
                    AppUtils.setDebouncedClick$default(gradientRoundCornerButton, 0L, new IdcardSaveAction(IdcardDialog.this), 1);
                } else {
                    // A null bitmap leaves the image view as laid out and wires the button to the
                    // shared QrCodeMissingAction singleton instead.
                    AppUtils.setDebouncedClick$default(gradientRoundCornerButton, 0L, QrCodeMissingAction.INSTANCE, 1);
                }
                // getWindow can return null, so the dim and the animation are each guarded. A dim
                // amount of 0.6 darkens what lies behind the dialog by 60%.
                Window window = alertDialog.getWindow();
                if (window != null) {
                    window.setDimAmount(0.6f);
                }
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                if (attributes != null) {
                    // The animation style is written into the window's current attributes object.
                    attributes.windowAnimations = R.style.DialogWindowAnimation;
                }
                return alertDialog;
            }
        });
    }

    /**
     * Used by both lazy builders: the first call inflates the layout, and later calls return that
     * same view.
     */
    public final View getContentView() {
        return (View) this.contentView$delegate.getValue();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The value is cached, so repeated calls on one fragment return the same AlertDialog
        // instance.
        return (AlertDialog) this.alertDialog$delegate.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Rejects a null view before the base class receives it.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
