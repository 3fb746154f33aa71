package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.mine.MineFragment;

import java.io.File;
import java.util.Objects;

import core.media.ui.common.page.mine.ApkDownloadListener;
import app.media.transfer.UrlRouter;
import core.tools.net.download.ApkDownloader;
import d0.n;
import d0.t.b.a;
import d0.t.c.j;

public final class MineApkDownload extends j implements a<n> {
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
    public final n invoke() {
        switch (this.kind) {
            case 0:
                MineFragment mineFragment = (MineFragment) this.fragment;
                SystemInfoBean systemInfoBean = (SystemInfoBean) this.info;
                int i = MineFragment.DEFAULT_FLAG;
                Objects.requireNonNull(mineFragment);
                String downloadUrl = systemInfoBean.download_url;
                ProgressDialog progressDialog = new ProgressDialog(mineFragment.requireContext());
                progressDialog.setProgressStyle(1);
                progressDialog.setTitle("下载中...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax(100);
                progressDialog.show();
                if (ApkDownloader.instance == null) {
                    ApkDownloader.instance = new ApkDownloader();
                }
                ApkDownloader apkDownloader = ApkDownloader.instance;
                File externalFilesDir = MyApp.getInstance().getExternalFilesDir("apk");
                d0.t.c.i.c(externalFilesDir);
                String absolutePath = externalFilesDir.getAbsolutePath();
                d0.t.c.i.d(absolutePath, "MyApp.instance.getExtern…Dir(\"apk\")!!.absolutePath");
                apkDownloader.download(downloadUrl, absolutePath, "new.apk", new ApkDownloadListener(mineFragment, progressDialog));
                return n.a;
            case 1:
                UrlRouter.Companion companion = UrlRouter.instance;
                MineFragment hostFragment = (MineFragment) this.fragment;
                Context requireContext = hostFragment.requireContext();
                d0.t.c.i.d(requireContext, "requireContext()");
                UrlRouter.Companion.openUrl(companion, requireContext, ((SystemInfoBean) this.info).site_url, null, 0, 12);
                return n.a;
            default:
                throw null;
        }
    }
}
