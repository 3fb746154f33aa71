package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class PlayListClick extends j implements l<TextView, n> {
    public final int kind;
    public final Object fragment;
    public final Object bean;

    @Override // d0.t.b.l
    public final n invoke(TextView textView) {
        switch (this.kind) {
            case 0:
                d0.t.c.i.e(textView, "it");
                PersonDetailActivity.Starter starter = PersonDetailActivity.STARTER;
                PlayListFragment playListFragment = (PlayListFragment) this.fragment;
                Context requireContext = playListFragment.requireContext();
                d0.t.c.i.d(requireContext, "requireContext()");
                VideoItemBean videoItemBean = (VideoItemBean) this.bean;
                String userId = videoItemBean.user_id;
                if (userId == null) {
                    userId = "";
                }
                starter.start(requireContext, userId, videoItemBean.nickname);
                return n.a;
            case 1:
                d0.t.c.i.e(textView, "it");
                PlayListFragment hostFragment = (PlayListFragment) this.fragment;
                FragmentActivity requireActivity = hostFragment.requireActivity();
                d0.t.c.i.d(requireActivity, "requireActivity()");
                VipActivity.launch(requireActivity);
                return n.a;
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
