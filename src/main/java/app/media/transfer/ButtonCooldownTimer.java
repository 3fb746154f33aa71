/*
 * Countdown that re-enables its view when time runs out; ticks do nothing, so only the total
 * duration passed in matters.
 */
package app.media.transfer;

import android.os.CountDownTimer;
import android.view.View;

public final class ButtonCooldownTimer extends CountDownTimer {
    
    public final View view;

    public ButtonCooldownTimer(long millisInFuture, long countDownInterval, View view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
    }
}
