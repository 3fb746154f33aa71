/*
 * Pagination hook for the message list: on each load-more request it advances the fragment's page
 * counter and then loads that page.
 */
package app.chat;

import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

public final class LoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final MessageDetailFragment owner;

    public LoadMoreListener(MessageDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        MessageDetailFragment fragment = owner;
        fragment.page++;
        fragment.loadMessages(true);
    }
}
