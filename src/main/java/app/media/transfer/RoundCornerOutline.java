/*
 * Outline provider that clips a view to a rounded rectangle over its whole bounds, its corner
 * radius taken from r through AppUtils.dpToPx on each request.
 */
package app.media.transfer;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.util.AppUtils;

public final class RoundCornerOutline extends ViewOutlineProvider {
    public final double r;

    public RoundCornerOutline(double r) {
        this.r = r;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Context context = view.getContext();
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AppUtils.dpToPx(context, this.r));
    }
}
