package app.net;

import com.solrifen.media.xgysnewone.bean.response.UploadFileBean;

import g0.k0;

import app.annotations.o;
import app.annotations.t;
import app.annotations.y;

import kotlinx.coroutines.Deferred;
public interface UploadApi {
    /**
     * Upload with signed query parameters; the timestamp and sign are passed in by the caller.
     */
    @o("upload")
    Deferred<UploadFileBean> uploadFile(@t("platform") String str, @t("dir") String str2, @t("timestamp") String str3, @t("sign") String str4, @j0.g0.a g0.h0_2 body);

    @o
    Deferred<k0> uploadToUrl(@y String str, @j0.g0.a g0.h0_2 body);
}
