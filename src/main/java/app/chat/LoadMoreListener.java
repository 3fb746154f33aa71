package app.chat;

import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

public final class LoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final MessageAdapterProvider owner;

    public LoadMoreListener(MessageAdapterProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        MessageDetailFragment fragment = owner.fragment;
        fragment.page++;
        fragment.loadMessages(true);
    }
}
