/*
 * Receives the result of an m3u8 transform for one download task, named by taskId, whose output is
 * filePath. On either result it removes that task's cache directory under AppUtils.cacheDir and
 * shows a toast ending in the output path. Only on success does it also ask the media scanner to
 * index the file as video/mp4. Progress updates are ignored.
 */
package app.download;

import android.media.MediaScannerConnection;

import com.solrifen.media.xgysnewone.MyApp;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import app.helper.DialogUtils;
import app.media.transfer.MediaScanNotifier;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DownloadTransformListener implements IVideoTransformListener {
    public final String filePath;
    public final String taskId;

    public DownloadTransformListener(String filePath, String taskId) {
        this.filePath = filePath;
        this.taskId = taskId;
    }

    @Override // com.jeffmony.m3u8library.listener.IVideoTransformListener
    public void onTransformFailed(Exception exception) {
        exception.getMessage();
        String taskId = this.taskId;
        // Delete the task's cache directory
        try {
            String separator = File.separator;
            // For task t the path is cacheDir/t/; a deletion error is only printed, so the toast
            // below still shows.
            FileUtils.deleteFiles(new File(AppUtils.cacheDir + separator + taskId + separator));
        } catch (Exception deleteError) {
            deleteError.printStackTrace();
        }
        AppUtils.showToast(DialogUtils.stringBuilderOf("失败").append(this.filePath).toString());
    }

    @Override // com.jeffmony.m3u8library.listener.IVideoTransformListener
    public void onTransformFinished() {
        AppUtils.showToast(DialogUtils.stringBuilderOf("合并完成").append(this.filePath).toString());
        String taskId = this.taskId;
        // Delete the task's cache directory
        try {
            String separator = File.separator;
            // Here deletion follows the toast, and a deletion error is printed so the media scan
            // below still runs.
            FileUtils.deleteFiles(new File(AppUtils.cacheDir + separator + taskId + separator));
        } catch (Exception deleteError) {
            deleteError.printStackTrace();
        }
        MyApp app = MyApp.getInstance();
        String path = this.filePath;
        // The Kotlin checks throw NullPointerException if the app instance or path is null, before
        // any scan is requested.
        Intrinsics.checkNotNullParameter(app, "context");
        Intrinsics.checkNotNullParameter(path, "fileAbsolutePath");
        Intrinsics.checkNotNullParameter("video/mp4", "mimeType");
        MediaScanNotifier mediaScanNotifier = new MediaScanNotifier();
        // MediaScanNotifier is the completion callback for this one-file scan.
        MediaScannerConnection.scanFile(app, new String[]{path}, new String[]{"video/mp4"}, mediaScanNotifier);
    }

    @Override // com.jeffmony.m3u8library.listener.IVideoTransformListener
    public void onTransformProgress(float progress) {
    }
}
