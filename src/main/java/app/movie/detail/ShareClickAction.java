/*
 * Click action that opens the share bottom sheet for the current video as a child of the
 * description fragment. The sheet gets a PermissionRequestAction, which leads to the storage
 * permission check and then to the download request through the view model kept here as
 * $this_doShare.
 */
package app.movie.detail;

import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.dialog.ShareBottomDialog;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareClickAction extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final VideoDetailBean $video;
    public final MovieDescFragment this$0;
    public final MovieDetailsViewModel $this_doShare;

    public ShareClickAction(VideoDetailBean videoDetailBean, MovieDescFragment movieDescFragment, MovieDetailsViewModel movieDetailsViewModel, VideoDetailBean videoDetailBean2) {
        super(1);
        this.$video = videoDetailBean;
        this.this$0 = movieDescFragment;
        this.$this_doShare = movieDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LinearLayout linearLayout) {
        VideoDetailBean videoDetailBean = this.$video;
        // The child fragment manager ties the sheet to this fragment's lifecycle, and the tag
        // ShareBottomDialog names it in that manager.
        new ShareBottomDialog(videoDetailBean, new PermissionRequestAction(this)).show(this.this$0.getChildFragmentManager(), "ShareBottomDialog");
        return Unit.INSTANCE;
    }
}
