/*
 * Click handler in MessageDetailFragment: it puts the include_empty layout back as the message
 * adapter's empty view, then reloads the messages.
 */
package app.chat;

import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

public final class ResetClickListener implements View.OnClickListener {
    public final MessageDetailFragment fragment;

    public ResetClickListener(MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        MessageDetailFragment target = this.fragment;
        int index = MessageDetailFragment.defaultIndex;
        target.getMessageAdapter().setEmptyView(R.layout.include_empty);
        this.fragment.reloadMessages(true);
    }
}
