/*
 * Toggles following the video's uploader from the description screen. The view model gets the new
 * follow state at once, then a POST to video/favoriteAnchor sends the uploader's user id as
 * home_id. Success runs the shared onFollowSuccess action, and failure runs FollowErrorCallback,
 * which flips the state back.
 */
package app.movie.detail;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;

import app.net.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.EventPostAction;

public final class FollowClickAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final VideoDetailBean $video;
    public final MovieDescFragment this$0;
    public final MovieDetailsViewModel $viewModel;

    public FollowClickAction(VideoDetailBean videoDetailBean, MovieDescFragment movieDescFragment, MovieDetailsViewModel movieDetailsViewModel, VideoDetailBean videoDetailBean2) {
        super(1);
        this.$video = videoDetailBean;
        this.this$0 = movieDescFragment;
        this.$viewModel = movieDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TextView textView) {
        // The requested state is the inverse of the follow button's selected flag, so a selected
        // button means this tap unfollows.
        this.$viewModel.updateFollow(!((TextView) this.this$0.getViewById(R.id.tv_doFollow)).isSelected());
        String str = this.$video.user_id;
        if (str == null) {
            // A null user id is sent as an empty string.
            str = "";
        }
        EventPostAction onFollowSuccess = EventPostAction.onFollowSuccess;
        FollowErrorCallback followErrorCallback = new FollowErrorCallback(this);
        ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "video/favoriteAnchor", Object.class, app.helper.DialogUtils.hashMapOf("home_id", str), onFollowSuccess, followErrorCallback, false, false, null, false, 480);
        return Unit.INSTANCE;
    }
}
