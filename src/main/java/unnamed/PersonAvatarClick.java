/*
 * When a video item's round avatar is tapped, opens the person detail screen for that item's user
 * id and nickname. It uses the context and item stored at construction.
 */
package unnamed;

import android.content.Context;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.view.image.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class PersonAvatarClick extends Lambda<Unit> implements Function1<CircleImageView, Unit> {
    public final VideoItemBean bean;
    public final Context context;

    public PersonAvatarClick(VideoItemBean videoItemBean, Context context, boolean firstFlag, boolean secondFlag) {
        super(1);
        this.bean = videoItemBean;
        this.context = context;
    }

    @Override // d0.t.b.l
    public Unit invoke(CircleImageView circleImageView) {
        // A null view throws here, before anything starts.
        Intrinsics.checkNotNullParameter(circleImageView, "it");
        PersonDetailActivity.Starter starter = PersonDetailActivity.STARTER;
        Context ownerContext = this.context;
        VideoItemBean videoItemBean = this.bean;
        // The user id is passed as stored, even if null, whereas PlayListClick replaces a null id
        // with an empty string.
        starter.start(ownerContext, videoItemBean.user_id, videoItemBean.nickname);
        return Unit.INSTANCE;
    }
}
