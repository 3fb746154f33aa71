package unnamed;

import android.content.Context;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.view.image.CircleImageView;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class PersonAvatarClick extends j implements l<CircleImageView, n> {
    public final VideoItemBean bean;
    public final Context context;

    public PersonAvatarClick(VideoItemBean videoItemBean, Context context, boolean firstFlag, boolean secondFlag) {
        super(1);
        this.bean = videoItemBean;
        this.context = context;
    }

    @Override // d0.t.b.l
    public n invoke(CircleImageView circleImageView) {
        d0.t.c.i.e(circleImageView, "it");
        PersonDetailActivity.Starter starter = PersonDetailActivity.STARTER;
        Context ownerContext = this.context;
        VideoItemBean videoItemBean = this.bean;
        starter.start(ownerContext, videoItemBean.user_id, videoItemBean.nickname);
        return n.a;
    }
}
