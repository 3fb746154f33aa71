/*
 * Toggles the video's collected state from the description screen optimistically. The view model
 * is told the new state first, then a POST to video/love sends the video id. On success the shared
 * onLoveSuccess action runs; on failure CollectErrorCallback flips the state back.
 */
package app.movie.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;

import app.net.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.EventPostAction;

public final class CollectClickAction extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final VideoDetailBean $video;
    public final MovieDescFragment this$0;
    public final MovieDetailsViewModel $viewModel;

    public CollectClickAction(VideoDetailBean videoDetailBean, MovieDescFragment movieDescFragment, MovieDetailsViewModel movieDetailsViewModel, VideoDetailBean videoDetailBean2) {
        super(1);
        this.$video = videoDetailBean;
        this.this$0 = movieDescFragment;
        this.$viewModel = movieDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LinearLayout linearLayout) {
        // The new state is the opposite of the collect icon's current selected flag, e.g. an
        // unselected icon means the video becomes collected.
        this.$viewModel.updateLove(!((ImageView) this.this$0.getViewById(R.id.iv_videoCollect)).isSelected());
        String str = this.$video.id;
        if (str == null) {
            // A null id is sent as an empty string rather than left out.
            str = "";
        }
        EventPostAction onLoveSuccess = EventPostAction.onLoveSuccess;
        CollectErrorCallback collectErrorCallback = new CollectErrorCallback(this);
        // The response type is Object.class, so no fields of the reply are used here.
        ApiClient.RequestHelper.doPostDefaults$default(ApiClient.companion, "video/love", Object.class, app.helper.DialogUtils.hashMapOf("id", str), onLoveSuccess, collectErrorCallback, false, false, null, false, 480);
        return Unit.INSTANCE;
    }
}
