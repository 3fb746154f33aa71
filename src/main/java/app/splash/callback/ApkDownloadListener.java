/*
 * Receives download events for an APK and drives a ProgressDialog and the install step on
 * SplashActivity. Progress updates move the dialog's bar, completion closes the dialog and
 * installs the file from the app's external "apk" directory, and failure shows a retry toast on
 * the UI thread.
 */
package app.splash.callback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import core.tools.net.download.ApkDownloader.Listener;
import app.util.AppUtils;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

import me.jessyan.progressmanager.body.ProgressInfo;
import com.solrifen.media.xgysnewone.R;

public final class ApkDownloadListener implements Listener {
    public final SplashActivity activity;
    public final ProgressDialog dialog;

    public ApkDownloadListener(SplashActivity splashActivity, ProgressDialog progressDialog) {
        this.activity = splashActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        // Null progress reports are skipped; getPercent is passed straight to the dialog as its
        // progress value.
        if (progressInfo != null) {
            this.dialog.setProgress(progressInfo.getPercent());
        }
    }

    @Override
    public void onComplete() {
        this.dialog.dismiss();
        SplashActivity splashActivity = this.activity;
        StringBuilder sb = new StringBuilder();
        // The file is expected at <external files>/apk/new.apk; checkNotNull throws if
        // getExternalFilesDir returns null, as it does when shared storage is unavailable.
        File externalFilesDir = MyApp.getInstance().getExternalFilesDir("apk");
        Intrinsics.checkNotNull(externalFilesDir);
        String absolutePath = externalFilesDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "MyApp.instance.getExtern…Dir(\"apk\")!!.absolutePath");
        sb.append(absolutePath);
        sb.append(File.separator);
        sb.append("new.apk");
        String sb2 = sb.toString();
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        // From API 26 each app needs the user's permission to install packages. Without it, a
        // toast explains and the MANAGE_UNKNOWN_APP_SOURCES settings screen for this package opens
        // with request code 10010, and no install is attempted here.
        if (Build.VERSION.SDK_INT >= 26) {
            if (splashActivity.getPackageManager().canRequestPackageInstalls()) {
                splashActivity.installApk(sb2);
            } else {
                AppUtils.showToast(splashActivity.getString(R.string.home_install_permission_tips));
                Uri parse = Uri.parse("package:" + splashActivity.getPackageName());
                splashActivity.startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", parse), 10010);
            }
        } else {
            // Below API 26 there is no per-app install permission, so the install runs directly.
            splashActivity.installApk(sb2);
        }
    }

    @Override
    public void onFailed() {
        // Toasts must be shown from the main thread, so the message is posted through
        // runOnUiThread whatever thread reports the failure.
        this.activity.runOnUiThread(DownloadFailedToast.INSTANCE);
    }

    public static final class DownloadFailedToast implements Runnable {
        public static final DownloadFailedToast INSTANCE = new DownloadFailedToast();

        @Override
        public final void run() {
            AppUtils.showToast("下载失败，请重试");
        }
    }
}
