// Stand-in for the gesture-lock view library of package com.zyyoona72.lock (not served by any
// registry): only the members this app calls. The nested listener interfaces keep the short names
// a and b (and member names a, b, c) that the app's callers implement.
// A small preview grid that marks the dots of a given answer.
package com.zyyoona72.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GestureLockDisplayView extends View {
    private int dotCount = 3;
    private int dotSelectedColor = Color.parseColor("#2196F3");
    private int dotUnSelectedColor = Color.parseColor("#CCCCCC");
    private final List<Integer> answer = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLockDisplayView(Context context) {
        this(context, null);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        invalidate();
    }

    public void setDotSelectedColor(int color) {
        dotSelectedColor = color;
        invalidate();
    }

    public void setDotUnSelectedColor(int color) {
        dotUnSelectedColor = color;
        invalidate();
    }

    public void setAnswer(List<Integer> answer) {
        this.answer.clear();
        if (answer != null) {
            this.answer.addAll(answer);
        }
        invalidate();
    }

    public List<Integer> getAnswer() {
        return new ArrayList<>(answer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth(), getHeight()) / (float) dotCount;
        if (cell <= 0) {
            return;
        }
        float left = (getWidth() - cell * dotCount) / 2f;
        float top = (getHeight() - cell * dotCount) / 2f;
        for (int id = 0; id < dotCount * dotCount; id++) {
            paint.setColor(answer.contains(id) ? dotSelectedColor : dotUnSelectedColor);
            canvas.drawCircle(left + (id % dotCount + 0.5f) * cell, top + (id / dotCount + 0.5f) * cell, cell / 4f, paint);
        }
    }
}
