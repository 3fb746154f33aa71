/*
 * Merges two separate flags, the caller's disabled state and an in-progress state, into the view's
 * real enabled state. The button is clickable only when neither flag is set, while only the
 * disabled flag dims it. setProgress builds a single spinner on first use, sized from screen
 * density, and swaps it into the start compound drawable.
 */
package com.solrifen.media.xgysnewone.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * A button that can show a spinner while its action runs: setProgress(true) shows the spinner
 * and blocks clicks, setProgress(false) restores it. setEnable dims and blocks it.
 */
public class ProgressButton extends AppCompatTextView {
    private CircularProgressDrawable spinner;
    private boolean inProgress;
    private boolean disabled;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
    }

    public void setProgress(boolean progress) {
        // A repeated call with the same value does nothing, so the spinner is not restarted or
        // added again.
        if (inProgress == progress) {
            return;
        }
        inProgress = progress;
        Drawable[] ds = getCompoundDrawablesRelative();
        if (progress) {
            if (spinner == null) {
                spinner = new CircularProgressDrawable(getContext());
                spinner.setStyle(CircularProgressDrawable.DEFAULT);
                float density = getResources().getDisplayMetrics().density;
                spinner.setStrokeWidth(2 * density);
                spinner.setCenterRadius(7 * density);
                // The spinner takes the text colour current at first creation; later text colour
                // changes do not reach it.
                spinner.setColorSchemeColors(getCurrentTextColor());
                // The spinner is 20 dp square, which is 60 px at density 3.
                int size = (int) (20 * density);
                spinner.setBounds(0, 0, size, size);
            }
            setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density));
            setCompoundDrawablesRelative(spinner, ds[1], ds[2], ds[3]);
            spinner.start();
        } else {
            if (spinner != null) {
                spinner.stop();
            }
            // Only the start slot is cleared; the top, end and bottom drawables are passed back
            // unchanged.
            setCompoundDrawablesRelative(null, ds[1], ds[2], ds[3]);
        }
        updateState();
    }

    public boolean isProgress() {
        return inProgress;
    }

    public void setEnable(boolean enable) {
        this.disabled = !enable;
        updateState();
    }

    private void updateState() {
        // Calls the superclass directly because this class's own setEnabled routes back into
        // setEnable.
        super.setEnabled(!disabled && !inProgress);
        setAlpha(disabled ? 0.5f : 1f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Routing the platform setter here means an outside setEnabled(true) cannot re-enable the
        // button while progress is running.
        setEnable(enabled);
    }
}
