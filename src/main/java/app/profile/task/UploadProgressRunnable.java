/*
 * Runnable created by UploadProgressCallback that sets the activity's loading message to a fixed
 * prefix followed by the percent. For example, progress 45 appends "45%".
 */
package app.profile.task;

/**
 * The type Upload progress runnable.
 */
public final class UploadProgressRunnable implements Runnable {

    public final UploadProgressCallback callback;

    public final int progress;

    public UploadProgressRunnable(UploadProgressCallback uploadProgressCallback, int i) {
        this.callback = uploadProgressCallback;
        this.progress = i;
    }

    @Override
    public final void run() {
        this.callback.activity.showLoading(app.helper.DialogUtils.stringBuilderOf("\u6b63\u5728\u4e0a\u4f20\u5934\u50cf").append(this.progress).append('%').toString());
    }
}
