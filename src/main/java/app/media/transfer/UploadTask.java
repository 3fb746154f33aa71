/*
 * Runnable that uploads one bean's video file and turns the transfer's callbacks into status
 * changes. run reads the upload URL from the app's system settings, wires error, success and
 * progress handlers into an UploadFileController, starts the file upload and keeps the returned
 * Job. Each handler updates the shared UploadBean and posts it on the default EventBus as an
 * EventUpload. The error and success handlers also call the finish callback given at construction,
 * which lets the upload controller start the next upload.
 */
package app.media.transfer;

import net.zallario.progress.UploadFileController;
import app.util.AppUtils;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.event.EventUpload;
import com.solrifen.media.xgysnewone.bean.response.UploadBean;
import com.solrifen.media.xgysnewone.bean.response.UploadFileBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import kotlinx.coroutines.Job;
public final class UploadTask implements Runnable {
    /**
     * Set when run starts the upload, and null before then.
     */
    public Job job;
    /**
     * Called on both success and error; the bean's status tells which outcome occurred.
     */
    public final Function1<UploadBean, Unit> onSuccess;
    public final UploadBean uploadBean;

    public UploadTask(UploadBean uploadBean, Function1<? super UploadBean, Unit> success) {
        this.uploadBean = uploadBean;
        this.onSuccess = (Function1<UploadBean, Unit>) success;
    }

    public final class UploadErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
        public UploadErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(String message) {
            // The error message is ignored. Only the status changes, so progress and link keep
            // their last values.
            UploadTask.this.uploadBean.status = "error";
            // The callback runs before the event is posted. With the upload controller, the next
            // queued upload is therefore started and announced before this failure is.
            UploadTask.this.onSuccess.invoke(UploadTask.this.uploadBean);
            EventBus.getDefault().post(new EventUpload(UploadTask.this.uploadBean));
            return Unit.INSTANCE;
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        String uploadUrl = MyApp.getSystemBean().upload_url;
        UploadErrorCallback uploadErrorCallback = new UploadErrorCallback();
        Function1<UploadFileBean.UploadData, Unit> successCallback = new Function1<UploadFileBean.UploadData, Unit>() {
            @Override
            public Unit invoke(UploadFileBean.UploadData uploadData) {
                UploadTask.onUploadSuccess(UploadTask.this, uploadData);
                return Unit.INSTANCE;
            }
        };
        Function3<Integer, Long, Long, Unit> progressCallback = new Function3<Integer, Long, Long, Unit>() {
            @Override
            public Unit invoke(Integer progress, Long uploaded, Long total) {
                UploadTask.onUploadProgress(UploadTask.this, progress, uploaded, total);
                return Unit.INSTANCE;
            }
        };
        UploadFileController uploadFileController = new UploadFileController(uploadUrl, uploadErrorCallback, successCallback, progressCallback);
        String videoPath = this.uploadBean.video_path;
        this.job = uploadFileController.uploadCommonFile(videoPath);
    }

    public static final void onUploadSuccess(UploadTask uploadTask, UploadFileBean.UploadData uploadData) {
        // Progress is forced to 100, so the finished bean shows as full even if the last progress
        // report was lower.
        uploadTask.uploadBean.progress_slice = 100;
        uploadTask.uploadBean.status = "completed";
        // link takes the server's file_path from the upload result.
        uploadTask.uploadBean.link = uploadData.file_path;
        uploadTask.onSuccess.invoke(uploadTask.uploadBean);
        EventBus.getDefault().post(new EventUpload(uploadTask.uploadBean));
    }

    public static final void onUploadProgress(UploadTask uploadTask, int progress, long uploaded, long total) {
        // Each report posts an event, so listeners see every progress step, and the status is set
        // back to "doing" each time.
        uploadTask.uploadBean.progress_slice = progress;
        uploadTask.uploadBean.status = "doing";
        EventBus.getDefault().post(new EventUpload(uploadTask.uploadBean));
        AppUtils.logDebug("上传进度 = " + progress);
    }
}
