// Stand-in for the gesture-lock view library of package com.zyyoona72.lock (not served by any
// registry): only the members this app calls. The nested listener interfaces keep the short names
// a and b (and member names a, b, c) that the app's callers implement.
// A square grid of dotCount x dotCount dots (ids 0.. row by row). A touch path connects dots;
// when the finger lifts the path is checked:
// - mode 0 (reset): fewer than minCount dots -> a(count, minCount); the first valid path ->
//   b(path); the second -> c(second equals first, first path).
// - mode 1 (verify): the path's text form (String.valueOf(list), e.g. "[0, 1, 2]") is compared
//   with the answer; a miss costs one try; at no tries left b() is called and input stops.
// The finished path stays drawn until c() (resetGesture) or the next touch.
package com.zyyoona72.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class GestureLockLayout extends RelativeLayout {
    public static final int RESET_MODE = 0;
    public static final int VERIFY_MODE = 1;

    /** OnLockResetListener. */
    public interface a {
        /** onConnectCountUnmatched: the path connects fewer dots than the minimum. */
        void a(int connectCount, int minCount);

        /** onFirstPasswordFinished. */
        void b(List<Integer> answerList);

        /** onSetPasswordFinished: whether the second path matched the first. */
        void c(boolean isMatched, List<Integer> answerList);
    }

    /** OnLockVerifyListener. */
    public interface b {
        /** onGestureSelected: a dot joined the path. */
        void a(int id);

        /** onGestureTryTimesBoundary: no tries are left. */
        void b();

        /** onGestureFinished. */
        void c(boolean isMatched);
    }

    private int mode = RESET_MODE;
    private int dotCount = 3;
    private int minCount = 3;
    private int tryTimes = 5;
    private String answer = "";
    private List<Integer> firstAnswer;
    private boolean touchable = true;
    private int dotColor = Color.parseColor("#CCCCCC");
    private int touchedPathColor = Color.parseColor("#2196F3");
    private int matchedPathColor = Color.parseColor("#2196F3");
    private int unmatchedPathColor = Color.parseColor("#F44336");
    private a resetListener;
    private b verifyListener;

    private final List<Integer> path = new ArrayList<>();
    private float touchX;
    private float touchY;
    private boolean drawing;
    /** null while drawing or idle; after the finger lifts, whether the path matched. */
    private Boolean finishedMatched;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLockLayout(Context context) {
        this(context, null);
    }

    public GestureLockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setMode(int mode) {
        this.mode = mode;
        firstAnswer = null;
        c();
    }

    public int getMode() {
        return mode;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        c();
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setAnswer(String answer) {
        this.answer = answer == null ? "" : answer;
    }

    public void setTryTimes(int tryTimes) {
        this.tryTimes = tryTimes;
    }

    /** Tries left in verify mode. */
    public int getTryTimes() {
        return tryTimes;
    }

    public void setTouchedPathColor(int color) {
        touchedPathColor = color;
        invalidate();
    }

    public void setMatchedPathColor(int color) {
        matchedPathColor = color;
        invalidate();
    }

    public void setUnmatchedPathColor(int color) {
        unmatchedPathColor = color;
        invalidate();
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setOnLockResetListener(a listener) {
        resetListener = listener;
    }

    public void setOnLockVerifyListener(b listener) {
        verifyListener = listener;
    }

    /** resetGesture: clears the drawn path. */
    public void c() {
        path.clear();
        drawing = false;
        finishedMatched = null;
        invalidate();
    }

    private float cell() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float centerX(int id) {
        float side = cell() * dotCount;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
        return left + (id % dotCount + 0.5f) * cell();
    }

    private float centerY(int id) {
        float side = cell() * dotCount;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
        return top + (id / dotCount + 0.5f) * cell();
    }

    private float radius() {
        return cell() / 6f;
    }

    /** The dot under a point (within a third of a cell of its centre), or -1. */
    private int dotAt(float x, float y) {
        float reach = cell() / 3f;
        for (int id = 0; id < dotCount * dotCount; id++) {
            float dx = x - centerX(id);
            float dy = y - centerY(id);
            if (dx * dx + dy * dy <= reach * reach) {
                return id;
            }
        }
        return -1;
    }

    private void select(int id) {
        if (id < 0 || path.contains(id)) {
            return;
        }
        path.add(id);
        if (mode == VERIFY_MODE && verifyListener != null) {
            verifyListener.a(id);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled() || cell() <= 0) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                c();
                drawing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                select(dotAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    select(dotAt(touchX, touchY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    finish();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                c();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void finish() {
        if (path.isEmpty()) {
            return;
        }
        List<Integer> drawn = new ArrayList<>(path);
        if (mode == RESET_MODE) {
            if (drawn.size() < minCount) {
                finishedMatched = false;
                if (resetListener != null) {
                    resetListener.a(drawn.size(), minCount);
                }
            } else if (firstAnswer == null) {
                firstAnswer = drawn;
                finishedMatched = true;
                if (resetListener != null) {
                    resetListener.b(new ArrayList<>(firstAnswer));
                }
            } else {
                boolean matched = firstAnswer.equals(drawn);
                finishedMatched = matched;
                if (resetListener != null) {
                    resetListener.c(matched, new ArrayList<>(firstAnswer));
                }
            }
        } else {
            boolean matched = answer.equals(String.valueOf(drawn));
            finishedMatched = matched;
            if (!matched) {
                tryTimes--;
            }
            if (verifyListener != null) {
                verifyListener.c(matched);
                if (!matched && tryTimes <= 0) {
                    verifyListener.b();
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (cell() <= 0) {
            return;
        }
        int pathColor = finishedMatched == null ? touchedPathColor
                : (finishedMatched ? matchedPathColor : unmatchedPathColor);
        paint.setStyle(Paint.Style.FILL);
        for (int id = 0; id < dotCount * dotCount; id++) {
            paint.setColor(path.contains(id) ? pathColor : dotColor);
            canvas.drawCircle(centerX(id), centerY(id), radius(), paint);
        }
        if (path.isEmpty()) {
            return;
        }
        Path line = new Path();
        line.moveTo(centerX(path.get(0)), centerY(path.get(0)));
        for (int i = 1; i < path.size(); i++) {
            line.lineTo(centerX(path.get(i)), centerY(path.get(i)));
        }
        if (drawing) {
            line.lineTo(touchX, touchY);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius() / 3f);
        paint.setColor(pathColor);
        canvas.drawPath(line, paint);
    }
}
