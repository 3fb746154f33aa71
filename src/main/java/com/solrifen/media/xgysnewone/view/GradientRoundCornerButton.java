/*
 * Draws a button with centred white text and a gradient background rounded to half its height, so
 * the ends stay semicircular at any size; it drops to half opacity when disabled.
 */
package com.solrifen.media.xgysnewone.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A pill-shaped button with a left-to-right gradient background and white text. */
public class GradientRoundCornerButton extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{Color.rgb(255, 110, 140), Color.rgb(255, 38, 90)});

    public GradientRoundCornerButton(Context context) {
        this(context, null);
    }

    public GradientRoundCornerButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientRoundCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setClickable(true);
        setFocusable(true);
        // The gradient field is already built when this body runs. A background from XML or the
        // style is kept, and the gradient is applied only when none was set.
        if (getBackground() == null) {
            setBackground(background);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is half the new height, so 96 px tall gives 48 px corners, and the ends stay
        // round after every resize.
        background.setCornerRadius(h / 2f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
