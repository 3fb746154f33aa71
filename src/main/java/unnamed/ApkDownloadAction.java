/*
 * Runs one of two update actions for a SplashActivity, chosen by kind when the object is built.
 * Kind 0 downloads the APK at the system info's download URL into the app's external apk folder
 * and shows a progress dialog that cannot be cancelled. Kind 1 opens the system info's site URL
 * through UrlRouter. The activity and info fields are cast on each run, so they must hold a
 * SplashActivity and a SystemInfoBean. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.ProgressDialog;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.splash.SplashActivity;

import java.io.File;
import java.util.Objects;

import app.splash.callback.ApkDownloadListener;
import app.media.transfer.UrlRouter;
import core.tools.net.download.ApkDownloader;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class ApkDownloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object info;

    public ApkDownloadAction(int i, Object activity, Object info) {
        super(0);
        this.kind = i;
        this.activity = activity;
        this.info = info;
    }

    public final Object activity;

    @Override // d0.t.b.a
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                SystemInfoBean systemInfoBean = (SystemInfoBean) this.info;
                int i = SplashActivity.DEFAULT_FLAG;
                // Throws here if the activity is null, before any dialog is built.
                Objects.requireNonNull(splashActivity);
                String downloadUrl = systemInfoBean.download_url;
                ProgressDialog progressDialog = new ProgressDialog(splashActivity);
                // Style 1 is the horizontal bar, and max 100 makes its range run from 0 to 100.
                progressDialog.setProgressStyle(1);
                progressDialog.setTitle("下载中...");
                // Back presses and outside taps cannot close the dialog while the download runs.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax(100);
                progressDialog.show();
                // Creates the shared downloader on first use; later calls reuse the same instance.
                if (ApkDownloader.instance == null) {
                    ApkDownloader.instance = new ApkDownloader();
                }
                ApkDownloader apkDownloader = ApkDownloader.instance;
                // getExternalFilesDir returns null when shared storage is not available, and the
                // check then throws rather than building a path from null.
                File externalFilesDir = MyApp.getInstance().getExternalFilesDir("apk");
                Intrinsics.checkNotNull(externalFilesDir);
                String absolutePath = externalFilesDir.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "MyApp.instance.getExtern…Dir(\"apk\")!!.absolutePath");
                // The file is always named new.apk in that folder; the listener is given both the
                // activity and the dialog.
                apkDownloader.download(downloadUrl, absolutePath, "new.apk", new ApkDownloadListener(splashActivity, progressDialog));
                return Unit.INSTANCE;
            case 1:
                UrlRouter.Companion.openUrl(UrlRouter.instance, (SplashActivity) this.activity, ((SystemInfoBean) this.info).site_url, null, 0, 12);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
