package com.solrifen.media.xgysnewone.view;

import android.content.Context;
import android.util.AttributeSet;

/** The "change a batch" button of the home blocks: a ProgressButton that spins while loading. */
public class ProgressChangeButton extends ProgressButton {
    /**
     * The constructors only pass through. All spinner and enable handling is ProgressButton's.
     */
    public ProgressChangeButton(Context context) {
        super(context);
    }

    public ProgressChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressChangeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
