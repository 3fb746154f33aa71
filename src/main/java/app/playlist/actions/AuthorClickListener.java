/*
 * Opens the person detail screen for the author of a playlist item when the avatar ImageView is
 * clicked, using the fragment's context and the item's user id and nickname.
 */
package app.playlist.actions;

import android.content.Context;
import android.widget.ImageView;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthorClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final PlayListFragment fragment;
    public final VideoItemBean item;

    public AuthorClickListener(PlayListFragment fragment, VideoItemBean item) {
        super(1);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Unit invoke(ImageView it) {
        PersonDetailActivity.Starter starter = PersonDetailActivity.STARTER;
        Context context = fragment.requireContext();
        String userId = item.user_id;
        // A null user_id is replaced by an empty string before the start call, while nickname is
        // passed unchanged, null included.
        starter.start(
                context,
                userId == null ? "" : userId,
                item.nickname
        );
        return Unit.INSTANCE;
    }
}
