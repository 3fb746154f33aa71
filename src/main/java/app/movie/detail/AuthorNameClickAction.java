/*
 * Click action for the author's name text that behaves like the avatar action: it clears the
 * static follow flag on MovieDescFragment, then starts the person detail screen with the video's
 * user id and nickname, using the fragment's context.
 */
package app.movie.detail;

import android.content.Context;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthorNameClickAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final VideoDetailBean $video;
    public final MovieDescFragment this$0;

    public AuthorNameClickAction(VideoDetailBean videoDetailBean, MovieDescFragment movieDescFragment, MovieDetailsViewModel movieDetailsViewModel, VideoDetailBean videoDetailBean2) {
        super(1);
        this.$video = videoDetailBean;
        this.this$0 = movieDescFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TextView textView) {
        MovieDescFragment.isFollowed = false;
        PersonDetailActivity.Starter starter = PersonDetailActivity.STARTER;
        Context requireContext = this.this$0.requireContext();
        // The id and nickname are read from the captured video when tapped, so they reflect that
        // bean's fields at click time.
        starter.start(requireContext, this.$video.user_id, this.$video.nickname);
        return Unit.INSTANCE;
    }
}
