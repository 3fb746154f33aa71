/*
 * Handles taps on child views inside the chat message rows of MessageDetailFragment. The tapped
 * row's ChatMsgBean is looked up by its position. An image tap opens a full-screen preview over
 * every image URL the fragment holds. A tap on the bt_tb button opens the message's link through
 * UrlRouter.
 */
package app.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.ChatMsgBean;
import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;
import com.solrifen.media.xgysnewone.ui.chat.MessageAdapter;
import com.solrifen.media.xgysnewone.ui.preview.PreviewImageActivity;

import app.media.transfer.UrlRouter;

import kotlin.jvm.internal.Intrinsics;
public final class MessageItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final MessageAdapter adapter;
    public final MessageDetailFragment owner;

    public MessageItemClickListener(MessageAdapter adapter, MessageDetailFragment owner) {
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Data comes from the adapter passed to the constructor, not from the callback's adapter
        // argument; position must be a valid index, or get throws.
        ChatMsgBean item = this.adapter.getData().get(position);
        switch(view.getId()) {
            case R.id.image_view:
                Context context = owner.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MessageDetailFragment fragment = owner;
                int index = MessageDetailFragment.defaultIndex;
                // The start index is the position of this message's content within getImageUrls();
                // if the content is not in that list, indexOf yields -1.
                PreviewImageActivity.start(context, fragment.getImageUrls().indexOf(item.content), owner.getImageUrls());
                return;
            case R.id.bt_tb:
                // An empty or null link does nothing: control falls out of the switch, as it does
                // for any other view id.
                if (!TextUtils.isEmpty(item.link)) {
                    UrlRouter.Companion router = UrlRouter.instance;
                    context = owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    UrlRouter.Companion.openUrl(router, context, item.link, item.nickname, 0, 8);
                    return;
                }
        }

    }
}
