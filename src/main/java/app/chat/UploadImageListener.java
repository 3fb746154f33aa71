/*
 * Receives the pictures chosen in the media picker and sends the first one as a chat image in
 * MessageDetailFragment. It shows a loading dialog and uploads that item's compressed file to the
 * upload_url from the system settings. UploadProgressCallback updates the dialog as the upload
 * runs, and ToastAction reports errors. When the upload finishes, UploadDoneAction reads the
 * image's pixel size and sends an "img" ChatRequest that points at the uploaded file.
 */
package app.chat;

import android.graphics.BitmapFactory;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.request.ChatRequest;
import com.solrifen.media.xgysnewone.bean.response.UploadFileBean;
import com.solrifen.media.xgysnewone.ui.chat.MessageDetailFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallario.progress.UploadFileController;

import java.util.List;

/**
 * 上传图片
 */
public final class UploadImageListener implements OnResultCallbackListener<LocalMedia> {
    public final MessageDetailFragment fragment;

    public UploadImageListener(MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // A null or empty result does nothing, so no dialog is opened and no upload starts.
        if (result != null && !result.isEmpty()) {
            String currentCoverPath = result.get(0).getCompressPath();
            MessageDetailFragment target = fragment;
            // The picker must have produced a compressed path; a null path throws here before any
            // upload starts.
            Intrinsics.checkNotNullExpressionValue(currentCoverPath, "currentCoverPath");
            final class UploadDoneAction extends Lambda<Unit> implements Function1<UploadFileBean.UploadData, Unit> {
                @Override
                public Unit invoke(UploadFileBean.UploadData uploadData) {
                    Intrinsics.checkNotNullParameter(uploadData, "it");
                    UploadImageListener.this.fragment.hideLoading();
                    BitmapFactory.Options size = new BitmapFactory.Options();
                    // Only the bounds are decoded, so outWidth and outHeight are filled without
                    // loading the image's pixels into memory.
                    size.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(currentCoverPath, size);
                    int width = size.outWidth;
                    int height = size.outHeight;
                    MessageDetailFragment sendFragment = UploadImageListener.this.fragment;
                    ChatRequest request = new ChatRequest();
                    request.setContent(uploadData.file_path_original);
                    request.setType("img");
                    // The size is sent as width*height; for example, a 1080 by 1920 image gives
                    // "1080*1920".
                    request.setExt(width + "*" + height);
                    sendFragment.sendMessage(request);
                    return Unit.INSTANCE;
                }

                public UploadDoneAction() {
                    super(1);
                }
            }
            UploadDoneAction doneAction = new UploadDoneAction();
            int index = MessageDetailFragment.defaultIndex;

            target.showLoading("正在上传图片", true);
            String upload_url = MyApp.getSystemBean().upload_url;
            Intrinsics.checkNotNullExpressionValue(upload_url, "MyApp.systemBean.upload_url");
            ToastAction errorAction = new ToastAction(target);
            UploadProgressCallback progressCallback = new UploadProgressCallback(target);
            // The job returned by uploadCommonFile is kept in the fragment's pendingJob field.
            target.pendingJob = (new UploadFileController(upload_url, errorAction, doneAction, progressCallback)).uploadCommonFile(currentCoverPath);
        }

    }

    @Override
    public void onCancel() {
    }
}
