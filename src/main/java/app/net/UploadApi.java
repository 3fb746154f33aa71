/*
 * Retrofit upload endpoints that return coroutine Deferred results: a signed POST to upload with
 * query parameters, and a raw body POST to any URL.
 */
package app.net;

import com.solrifen.media.xgysnewone.bean.response.UploadFileBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlinx.coroutines.Deferred;
public interface UploadApi {
    @POST("upload")
    Deferred<UploadFileBean> uploadFile(@Query("platform") String str, @Query("dir") String str2, @Query("timestamp") String str3, @Query("sign") String str4, @Body RequestBody body);

    @POST
    Deferred<ResponseBody> uploadToUrl(@Url String str, @Body RequestBody body);
}
