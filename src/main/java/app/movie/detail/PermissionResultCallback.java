/*
 * Acts on the storage permission result for a download. When granted and the view model holds a
 * video detail, it clears the subtitle, shows the loading state and POSTs the video id to
 * video/download, routing the reply to DownloadSuccessCallback or DownloadErrorCallback. When
 * denied it only shows a toast.
 */
package app.movie.detail;

import com.solrifen.media.xgysnewone.bean.response.DownloadVideoInfo;
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsViewModel;

import java.util.HashMap;

import app.net.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PermissionRequestAction this$0;

    public PermissionResultCallback(PermissionRequestAction permissionRequestAction) {
        super(1);
        this.this$0 = permissionRequestAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        // The boxed overload unwraps to the primitive overload, so a null Boolean fails on
        // unboxing.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted) {
        if (granted) {
            MovieDetailsViewModel movieDetailsViewModel = this.this$0.this$0.$this_doShare;
            VideoDetailBean value = movieDetailsViewModel.getDetail().getValue();
            // With no detail loaded yet, a granted permission does nothing and no request is sent.
            if (value != null) {
                // The subtitle is cleared before the request so an earlier task id is not left
                // behind; the success callback writes the new one.
                movieDetailsViewModel.getSubtitle().setValue("");
                app.helper.DialogUtils.postLoadingState(true, null, false, 6, movieDetailsViewModel.getProgressState());
                ApiClient.RequestHelper requestHelper = ApiClient.companion;
                HashMap hashMap = new HashMap();
                hashMap.put("movie_id", value.id);
                ApiClient.RequestHelper.doPostDefaults$default(requestHelper, "video/download", DownloadVideoInfo.class, hashMap, new DownloadSuccessCallback(movieDetailsViewModel), new DownloadErrorCallback(movieDetailsViewModel), false, false, null, false, 480);
                return;
            }
            return;
        }
        app.util.AppUtils.showToast("没有文件权限");
    }
}
