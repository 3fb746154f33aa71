/*
 * Receives ApkDownloader callbacks for an in-app update download and uses them to drive a
 * ProgressDialog and the owning MineFragment. Progress reports set the dialog's percent, while
 * failure or completion dismisses it. On completion, apkPath is built from the app's external
 * files directory "apk", File.separator and "new.apk", and the fragment's installApk installs it.
 * On API 26 and up, the app may lack permission to request installs; in that case it shows a tip
 * and opens the unknown-sources settings screen for this package instead.
 */
package app.mine.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.ui.mine.MineFragment;

import java.io.File;

import core.tools.net.download.ApkDownloader;

import me.jessyan.progressmanager.body.ProgressInfo;
import com.solrifen.media.xgysnewone.R;

/**
 * 应用内更新，下载的回调
 */
public final class ApkDownloadListener implements ApkDownloader.Listener {
    public final MineFragment fragment;

    public final ProgressDialog progressDialog;

    public ApkDownloadListener(MineFragment mineFragment, ProgressDialog progressDialog) {
        this.fragment = mineFragment;
        this.progressDialog = progressDialog;
    }

    @Override // ApkDownloader.Listener
    public void onFailed() {
        this.progressDialog.dismiss();
        app.util.AppUtils.showToast("下载失败，请重试");
    }

    @Override // ApkDownloader.Listener
    public void onProgress(ProgressInfo progressInfo) {
        // A null progress report is ignored, so the dialog keeps its last percent.
        if (progressInfo != null) {
            this.progressDialog.setProgress(progressInfo.getPercent());
        }
    }

    @Override // ApkDownloader.Listener
    public void onComplete() {
        this.progressDialog.dismiss();
        StringBuilder builder = new StringBuilder();
        File externalFilesDir = MyApp.getInstance().getExternalFilesDir("apk");
        String absolutePath = externalFilesDir.getAbsolutePath();
        String apkPath = app.helper.DialogUtils.appendToString(builder.append(absolutePath), File.separator, "new.apk");
        // From API 26, installing an APK needs the per-app unknown-sources grant, which
        // canRequestPackageInstalls reports; older versions go straight to installApk.
        if (Build.VERSION.SDK_INT >= 26) {
            Activity activity = this.fragment.requireActivity();
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                this.fragment.installApk(apkPath);
            } else {
                app.util.AppUtils.showToast(this.fragment.getString(R.string.home_install_permission_tips));
                Activity settingsActivity = this.fragment.requireActivity();
                Uri uri = Uri.parse("package:" + settingsActivity.getPackageName());
                // The outcome comes back to the fragment's onActivityResult under request code
                // 10010. This method does not retry the install itself.
                this.fragment.startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri), 10010);
            }
        } else {
            this.fragment.installApk(apkPath);
        }
    }
}
