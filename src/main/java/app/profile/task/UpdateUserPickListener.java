/*
 * Receives the gallery pick started by PortraitChoiceHandler. Cancel does nothing. For a non-empty
 * result, the first item's path is chosen by SDK level, and an AvatarUploadTask for the owner's
 * UpdateUserActivity is launched on the IO dispatcher in GlobalScope.
 */
package app.profile.task;

import android.os.Build;

import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
/**
 * 选择图片完成的回调
 */
public final class UpdateUserPickListener implements OnResultCallbackListener<LocalMedia> {
    public final PortraitChoiceHandler choiceHandler;

    public UpdateUserPickListener(PortraitChoiceHandler portraitChoiceHandler) {
        this.choiceHandler = portraitChoiceHandler;
    }

    @Override // com.luck.picture.lib.listener.OnResultCallbackListener
    public void onCancel() {
    }

    @Override // com.luck.picture.lib.listener.OnResultCallbackListener
    public void onResult(List<LocalMedia> result) {
        // A null or empty result leaves the avatar unchanged.
        if (!(result == null || result.isEmpty())) {
            UpdateUserActivity activity = this.choiceHandler.owner.host;
            // Logs the SDK level that decides which path getter is used.
            StringBuilder builder = app.helper.DialogUtils.stringBuilderOf("Build.VERSION.SDK_INT:");
            builder.append(Build.VERSION.SDK_INT);
            com.orhanobut.logger.Logger.d(builder.toString());
            LocalMedia localMedia = result.get(0);
            // For example, on SDK 29 or higher getRealPath is used, and on SDK 28 or lower getPath
            // is used.
            String realPath = Build.VERSION.SDK_INT > 28 ? localMedia.getRealPath() : localMedia.getPath();
            // GlobalScope does not stop with the activity, so the upload continues even if the
            // activity is closed. The activity reference is taken before launch.
            app.util.AppUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, (scope, continuation) -> new AvatarUploadTask(activity, realPath).upload(continuation), 2, null);
        }
    }
}
