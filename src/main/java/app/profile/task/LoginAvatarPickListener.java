/*
 * Receives the gallery pick started by ImagePickChoiceHandler. Cancel does nothing. For a
 * non-empty result, the first item's file path is chosen by SDK level and a PhotoParseTask for the
 * holder's LoginActivity is launched on the IO dispatcher in GlobalScope.
 */
package app.profile.task;

import android.os.Build;

import com.solrifen.media.xgysnewone.ui.mine.child.LoginActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
/**
 * 图片选择回调监听器
 */
public final class LoginAvatarPickListener implements OnResultCallbackListener<LocalMedia> {
    public final ImagePickChoiceHandler choiceHandler;

    public LoginAvatarPickListener(ImagePickChoiceHandler imagePickChoiceHandler) {
        this.choiceHandler = imagePickChoiceHandler;
    }

    @Override // com.luck.picture.lib.listener.OnResultCallbackListener
    public void onCancel() {
    }

    @Override // com.luck.picture.lib.listener.OnResultCallbackListener
    public void onResult(List<LocalMedia> result) {
        // A null or empty result, for example when nothing was picked, does nothing.
        if (!(result == null || result.isEmpty())) {
            LoginActivity activity = this.choiceHandler.holder.getActivity();
            // Logs the running SDK level, which decides the path choice below.
            StringBuilder builder = app.helper.DialogUtils.stringBuilderOf("Build.VERSION.SDK_INT:");
            builder.append(Build.VERSION.SDK_INT);
            com.orhanobut.logger.Logger.d(builder.toString());
            LocalMedia localMedia = result.get(0);
            // Above API 28, getRealPath is used; otherwise getPath is used. For example, SDK 29
            // takes getRealPath and SDK 28 takes getPath.
            String realPath = Build.VERSION.SDK_INT > 28 ? localMedia.getRealPath() : localMedia.getPath();
            // GlobalScope is not bound to the activity's lifecycle, so the parse keeps running
            // after the activity finishes. The activity is captured before launch.
            app.util.AppUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, (scope, continuation) -> new PhotoParseTask(activity, realPath).parse(continuation), 2, null);
        }
    }
}
