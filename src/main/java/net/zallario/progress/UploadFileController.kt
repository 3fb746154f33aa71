/*
 * Uploads one local file as a multipart form and reports progress, success or failure through the
 * constructor's callbacks. uploadCommonFile starts the work and calls doCommonUpload, which wraps
 * the file with progressUpdate, signs the request headers with an MD5 digest and awaits the API
 * call. A code of "0" returns the result data, and any other code or exception reaches errorBlock
 * on the main thread.
 */
package net.zallario.progress

import android.os.Environment
import android.text.TextUtils
import app.net.UploadApi
import app.net.HttpLogger
import app.net.error.ApiException
import app.net.interceptor.RequestInterceptor
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.solrifen.media.xgysnewone.bean.response.UploadFileBean.UploadData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit

class UploadFileController(
    private val uploadBaseUrl: String,
    private val errorBlock: (String?) -> Unit,
    private val successBlock: (data: UploadData) -> Unit,
    private val progressUpdate: (index: Int, progress: Long, total: Long) -> Unit,
) {

    private val apiService by lazy {

        Retrofit.Builder()
            .baseUrl("$uploadBaseUrl/")
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(Retrofit2ConverterFactory.create())
            .client(
                OkHttpClient.Builder().cache(
                    //设置缓存路径 读取、写入、响应超时时间
                    Cache(Environment.getDownloadCacheDirectory().absoluteFile, (10 * 1024 * 1024).toLong())  //缓存的大小
                ).addInterceptor(HttpLoggingInterceptor(HttpLogger()).apply {
                    // HEADERS logs request and response headers but not bodies.
                    level = HttpLoggingInterceptor.Level.HEADERS
                })
                    .addInterceptor(RequestInterceptor())
                    .readTimeout(40, TimeUnit.SECONDS)
                    .writeTimeout(40, TimeUnit.SECONDS)
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .build()
            )
            .build().create(UploadApi::class.java)
    }

    //上传文件
    suspend fun doCommonUpload(filePath: String): UploadData {
        val file = File(filePath)
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        // A random UUID is used as the multipart boundary string.
        val multipartBody =
            MultipartBody.Builder(UUID.randomUUID().toString())
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    file.name,
                    requestBody
                )

        // The built multipart body is wrapped with progressUpdate, and this wrapper is the body
        // that is sent.
        val progressRequestBody =
            ProgressRequestBody(multipartBody.build(), progressUpdate)

        // The timestamp is in whole seconds, so 1700000000123 ms becomes 1700000000.
        val timestamp = System.currentTimeMillis() / 1000

        //header签名
        val token = "YOUR_SIGN_KEY"
        val headType = "A"
        // The signature input is the type, then the timestamp, then the key, for example
        // "A1700000000" followed by the key.
        val sign = headType + timestamp + token
        val target = kotlin.runCatching {
            val md5bt = MessageDigest.getInstance("MD5").digest(sign.toByteArray())
            // Each digest byte becomes two lowercase hex digits, so a negative byte -1 gives "ff"
            // and the full digest is 32 characters.
            md5bt.joinToString("") { "%02x".format(it) }
        }.getOrNull()
        val sign2 = target!!.uppercase()

        val result = apiService.uploadFile(
            headType,
            "tm",
            timestamp.toString(),
            sign2,
            progressRequestBody
        ).await()
        // A null code does not equal "0", so it takes the error branch.
        if (TextUtils.equals("0", result.code)) {
            return result.result!!
        } else {
            // A null code maps to -1. A non-numeric code throws from toInt instead.
            throw ApiException(result.message, result.code?.toInt() ?: -1)
        }
    }

    fun uploadCommonFile(filePath: String) = GlobalScope.launch(Dispatchers.IO) {
        try {
            withContext(Dispatchers.Main) {
                // doCommonUpload is called inside the Main context, so its setup runs on the main
                // thread before the network call suspends.
                successBlock(doCommonUpload(filePath))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // The message may be null, and errorBlock accepts a null.
                errorBlock(e.message)
            }
        }
    }
}
