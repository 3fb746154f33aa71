/*
 * Gives a message view an outline shaped as a rounded rectangle that covers its full bounds. The
 * corner radius is 8 dp, converted to pixels by AppUtils.dpToPx using the adapter's context, which
 * must not be null.
 */
package app.chat;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.solrifen.media.xgysnewone.bean.response.ChatMsgBean;
import com.solrifen.media.xgysnewone.ui.chat.MessageAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class RoundCornerOutline extends ViewOutlineProvider {
    public final MessageAdapter host;

    public RoundCornerOutline(MessageAdapter host, ChatMsgBean bean) {
        this.host = host;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // Width and height are read on each call, so the outline follows the view's current size
        // after layout or a resize.
        int w = view.getWidth();
        int h = view.getHeight();
        Context context = host.getContext();
        Intrinsics.checkNotNull(context);
        outline.setRoundRect(0, 0, w, h, AppUtils.dpToPx(context, 8.0D));
    }
}
