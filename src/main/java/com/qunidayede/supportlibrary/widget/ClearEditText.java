/*
 * Keeps a clear icon in the end compound-drawable slot, visible only while the field has focus and
 * holds text. A text watcher and the focus callback both refresh the icon. A touch that is
 * released over the icon's horizontal range empties the field.
 */
package com.qunidayede.supportlibrary.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.solrifen.media.xgysnewone.R;

/** EditText with a clear icon at its end, shown while it has focus and text; tapping the icon empties it. */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // An end drawable set in layout XML takes precedence over the library's default icon.
        clearIcon = drawables[2] != null ? drawables[2] : ContextCompat.getDrawable(getContext(), R.drawable.support_ic_clear);
        // setCompoundDrawablesRelative draws a drawable at its own bounds, so bounds are set
        // before use.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // During construction the view has no focus, so the icon starts hidden.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Uses this drawable resource as the clear icon. */
    public void setIconClear(int drawableRes) {
        Drawable icon = ContextCompat.getDrawable(getContext(), drawableRes);
        // A missing resource leaves the current icon in place.
        if (icon == null) {
            return;
        }
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        clearIcon = icon;
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearIcon == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot is empty while the icon is hidden, so touches then get normal editing
        // handling.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // In right-to-left layouts the end is on the left. Example, left-to-right: width 500,
            // right padding 20 and a 40-pixel icon give a hit range of 440 to 480.
            int iconStart = rtl ? getPaddingLeft() : getWidth() - getPaddingRight() - end.getBounds().width();
            int iconEnd = rtl ? getPaddingLeft() + end.getBounds().width() : getWidth() - getPaddingRight();
            if (x >= iconStart && x <= iconEnd) {
                // Emptying the text fires the watcher, which hides the icon.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
