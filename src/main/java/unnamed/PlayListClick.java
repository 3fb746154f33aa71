/*
 * Handles taps on text in a PlayListFragment, chosen by kind. Kind 0 opens the person detail
 * screen for the video item's user. Kind 1 opens the VIP screen from the fragment's activity. The
 * fragment field must hold a PlayListFragment, and for kind 0 the bean field must hold a
 * VideoItemBean. Other kinds throw a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class PlayListClick extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final int kind;
    public final Object fragment;
    public final Object bean;

    @Override // d0.t.b.l
    public final Unit invoke(TextView textView) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textView, "it");
                PersonDetailActivity.Starter starter = PersonDetailActivity.STARTER;
                PlayListFragment playListFragment = (PlayListFragment) this.fragment;
                // requireContext throws IllegalStateException once the fragment is detached.
                Context requireContext = playListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                VideoItemBean videoItemBean = (VideoItemBean) this.bean;
                String userId = videoItemBean.user_id;
                // A null user id becomes an empty string, so start never gets null for it; the
                // nickname is passed unchanged.
                if (userId == null) {
                    userId = "";
                }
                starter.start(requireContext, userId, videoItemBean.nickname);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(textView, "it");
                PlayListFragment hostFragment = (PlayListFragment) this.fragment;
                // Launches from the host activity rather than from a context; requireActivity
                // throws if the fragment is detached.
                FragmentActivity requireActivity = hostFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                VipActivity.launch(requireActivity);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public PlayListClick(int i, Object fragment, Object bean) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
        this.bean = bean;
    }
}
