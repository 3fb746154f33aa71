/*
 * Presents a coin purchase in a dialog built from the dialog_movie_buy layout. The three strings
 * given at construction are shown with fixed labels and the diamond unit. The balance is read from
 * MyApp.getUserInfo once, when the dialog is created, and does not refresh while the dialog stays
 * open. The pay row, recharge link and close icon each hand this dialog to a callback object
 * through AppUtils.throttleClick.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;

import app.dialog.callbacks.MovieBuyDialogDismissAction;
import app.dialog.callbacks.MovieBuyPayAction;
import app.dialog.callbacks.MovieBuyRechargeAction;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Buying a video with coins: the price, the VIP price, the author, the user's balance, a pay row
 * (onPay), a recharge link and a close icon.
 */
public final class MovieBuyDialog extends DialogFragment {
    public final String point;
    public final String ratePoint;
    public final String nickname;
    public final Function0<Unit> onPay;

    public MovieBuyDialog(String point, String ratePoint, String nickname, Function0<Unit> onPay) {
        this.point = point;
        this.ratePoint = ratePoint;
        this.nickname = nickname;
        this.onPay = onPay;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_movie_buy, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog)
                .setView(contentView)
                .create();
        ((TextView) contentView.findViewById(R.id.tv_buyPrice)).setText(point + "钻石");
        ((TextView) contentView.findViewById(R.id.tv_versionPoint)).setText("VIP价 " + ratePoint + "钻石");
        ((TextView) contentView.findViewById(R.id.tv_nickname)).setText("作者：" + nickname);
        UserInfoBean user = MyApp.getUserInfo();
        // With no user or no point value the balance shows as 0; otherwise the stored string is
        // shown as it is, so "120" appears as a balance of 120 diamonds.
        String balance = user == null || user.point == null ? "0" : user.point;
        ((TextView) contentView.findViewById(R.id.tv_payTips)).setText("余额：" + balance + "钻石");
        AppUtils.throttleClick((LinearLayout) contentView.findViewById(R.id.ll_pay), 0L, new MovieBuyPayAction(this), 1);
        AppUtils.throttleClick((TextView) contentView.findViewById(R.id.tv_goRecharge), 0L, new MovieBuyRechargeAction(this), 1);
        AppUtils.throttleClick((ImageView) contentView.findViewById(R.id.iv_cancel), 0L, new MovieBuyDialogDismissAction(this), 1);
        Window window = dialog.getWindow();
        if (window != null) {
            // Dims the background to 60% and applies the dialog animation style; both are skipped
            // when the dialog has no window.
            window.setDimAmount(0.6f);
            window.getAttributes().windowAnimations = R.style.DialogWindowAnimation;
        }
        return dialog;
    }
}
