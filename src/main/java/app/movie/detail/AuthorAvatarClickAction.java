/*
 * Click action for the author's avatar on the movie description screen. It resets the fragment's
 * follow flag and opens the person detail screen for the video's uploader, passing its user id and
 * nickname; only the video and fragment are kept from the constructor arguments.
 */
package app.movie.detail;

import android.content.Context;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.view.image.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthorAvatarClickAction extends Lambda<Unit> implements Function1<CircleImageView, Unit> {
    public final VideoDetailBean $video;
    public final MovieDescFragment this$0;

    public AuthorAvatarClickAction(VideoDetailBean videoDetailBean, MovieDescFragment movieDescFragment, MovieDetailsViewModel movieDetailsViewModel, VideoDetailBean videoDetailBean2) {
        super(1);
        this.$video = videoDetailBean;
        this.this$0 = movieDescFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CircleImageView circleImageView) {
        // isFollowed is static on MovieDescFragment, so clearing it here affects every instance of
        // the fragment, not only this one.
        MovieDescFragment.isFollowed = false;
        PersonDetailActivity.Starter starter = PersonDetailActivity.STARTER;
        Context requireContext = this.this$0.requireContext();
        starter.start(requireContext, this.$video.user_id, this.$video.nickname);
        return Unit.INSTANCE;
    }
}
