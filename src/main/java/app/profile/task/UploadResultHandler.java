/*
 * Success callback for the avatar upload: it hides the activity's loading indicator and then asks
 * the activity's MineViewModel to update user info, passing the key "img" and the uploaded file's
 * original path.
 */
package app.profile.task;

import com.solrifen.media.xgysnewone.bean.response.UploadFileBean;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;
import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Upload result handler.
 */
public final class UploadResultHandler extends Lambda<Unit> implements Function1<UploadFileBean.UploadData, Unit> {

    public final UpdateUserActivity activity;

    public UploadResultHandler(UpdateUserActivity updateUserActivity) {
        super(1);
        this.activity = updateUserActivity;
    }

    /**
     * Only file_path_original from the upload result is used. hideLoading runs before the
     * user-info update is started.
     */
    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(UploadFileBean.UploadData uploadData) {
        UploadFileBean.UploadData uploadData2 = uploadData;
        this.activity.hideLoading();
        MineViewModel viewModel = this.activity.getViewModel();
        // static default-arguments variant: mask 4 leaves the third argument at its default
        MineViewModel.updateUserInfo$default(viewModel, "img", uploadData2.file_path_original, false, 4);
        return Unit.INSTANCE;
    }
}
