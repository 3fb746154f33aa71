/*
 * Runs one of two update actions for a MineFragment, chosen by kind at construction. Kind 0
 * downloads the APK at the system info's download URL into the app's external apk folder and shows
 * a progress dialog that cannot be cancelled. Kind 1 opens the system info's site URL through
 * UrlRouter. The fragment and info fields are cast on each run, so they must hold a MineFragment
 * and a SystemInfoBean. Other kinds throw a NullPointerException.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.mine.MineFragment;

import java.io.File;
import java.util.Objects;

import app.mine.task.ApkDownloadListener;
import app.media.transfer.UrlRouter;
import core.tools.net.download.ApkDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class MineApkDownload extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object info;
    public final Object fragment;

    public MineApkDownload(int i, Object fragment, Object info) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
        this.info = info;
    }

    @Override // d0.t.b.a
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                MineFragment mineFragment = (MineFragment) this.fragment;
                SystemInfoBean systemInfoBean = (SystemInfoBean) this.info;
                int i = MineFragment.DEFAULT_FLAG;
                // Throws if the fragment is null, before anything is shown.
                Objects.requireNonNull(mineFragment);
                String downloadUrl = systemInfoBean.download_url;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this must run while it is attached.
                ProgressDialog progressDialog = new ProgressDialog(mineFragment.requireContext());
                // Style 1 is the horizontal bar, and max 100 sets its range to run from 0 to 100.
                progressDialog.setProgressStyle(1);
                progressDialog.setTitle("下载中...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax(100);
                progressDialog.show();
                // This is the same static instance that ApkDownloadAction uses, so both share a
                // single downloader.
                if (ApkDownloader.instance == null) {
                    ApkDownloader.instance = new ApkDownloader();
                }
                ApkDownloader apkDownloader = ApkDownloader.instance;
                // A null result means shared storage is not available, and the check throws
                // instead of passing a null path on.
                File externalFilesDir = MyApp.getInstance().getExternalFilesDir("apk");
                Intrinsics.checkNotNull(externalFilesDir);
                String absolutePath = externalFilesDir.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "MyApp.instance.getExtern…Dir(\"apk\")!!.absolutePath");
                // Uses the same folder and file name as ApkDownloadAction, so both write to one
                // new.apk; the listener gets the fragment and the dialog.
                apkDownloader.download(downloadUrl, absolutePath, "new.apk", new ApkDownloadListener(mineFragment, progressDialog));
                return Unit.INSTANCE;
            case 1:
                UrlRouter.Companion companion = UrlRouter.instance;
                MineFragment hostFragment = (MineFragment) this.fragment;
                // Takes the context from the fragment, which must still be attached or this
                // throws.
                Context requireContext = hostFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                UrlRouter.Companion.openUrl(companion, requireContext, ((SystemInfoBean) this.info).site_url, null, 0, 12);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
