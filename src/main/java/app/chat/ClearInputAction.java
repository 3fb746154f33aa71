/*
 * Success handler for a message send in MessageDetailFragment: it empties the ed_input text box,
 * closes the loading indicator and reloads the message list, and it does not read the String it
 * receives.
 */
package app.chat;

import androidx.appcompat.widget.AppCompatEditText;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearInputAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final MessageDetailFragment fragment;

    public ClearInputAction(MessageDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String it) {
        ((AppCompatEditText)fragment.findViewCached(R.id.ed_input)).setText((CharSequence)"");
        this.fragment.hideLoading();
        this.fragment.reloadMessages(true);
        return Unit.INSTANCE;
    }
}
