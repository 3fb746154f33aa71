package app.chat;

import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

public final class LoadMoreListener implements e.a.a.a.a.h.g {
    public final MessageAdapterProvider owner;

    public LoadMoreListener(MessageAdapterProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        MessageDetailFragment fragment = owner.fragment;
        fragment.page++;
        fragment.loadMessages(true);
    }
}
