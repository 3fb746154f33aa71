package app.chat;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.solrifen.media.xgysnewone.bean.response.ChatMsgBean;
import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment$messageAdapter$2$1;

import kotlin.jvm.internal.Intrinsics;
import e.i.a.a.p1.e_2;

public final class RoundCornerOutline extends ViewOutlineProvider {
    public final MessageDetailFragment$messageAdapter$2$1 host;

    public RoundCornerOutline(MessageDetailFragment$messageAdapter$2$1 host, ChatMsgBean bean) {
        this.host = host;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        int w = view.getWidth();
        int h = view.getHeight();
        Context context = host.i();
        Intrinsics.checkNotNull(context);
        outline.setRoundRect(0, 0, w, h, e_2.c0(context, 8.0D));
    }
}
