/*
 * Sends encrypted POST requests and turns the server's replies into objects or lists for
 * callbacks. Each request runs in GlobalScope on the IO dispatcher. buildRequestBody wraps the
 * caller's data with the device id and token and AES-encrypts it, post checks service state and
 * connectivity before sending it, and parseResponse either throws the server's plain JSON error or
 * decrypts the reply and returns its data string, which fastjson parses into responseClass.
 * Callbacks run on the main thread unless immediately is true. An error code of 2002 triggers a
 * guest login with the stored device id, after which the request is sent once more; all other
 * failures go through errorHandler.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import androidx.core.content.edit
import com.qunidayede.supportlibrary.AppContextHolder
import android.widget.Toast
import app.net.error.ApiException
import app.net.error.CustomApiException
import app.net.error.NetworkUnavailableException
import app.net.error.ServiceErrorException
import com.alibaba.fastjson.JSON
import com.solrifen.media.xgysnewone.BuildConfig
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.bean.OriginalResponseBody
import com.solrifen.media.xgysnewone.bean.TokenBean
import com.solrifen.media.xgysnewone.bean.request.BaseRequestBody
import com.solrifen.media.xgysnewone.bean.response.ResponseError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Holds only the Retrofit service; all request logic lives in the companion, which reaches this
 * single instance through SingletonHolder.
 */
class ApiClient private constructor() {

    /**
     * The service is created once, with the base URL read at construction; each call to post still
     * passes a full URL assembled when the request is made.
     */
    private val apiService: UploadApi = RetrofitClient.getInstance()
        .createService(ApiUrlConfig.getInstance().getBaseUrl(), UploadApi::class.java)

    /**
     * The nested object creates the ApiClient on first access; the companion reads it during its
     * own initialization, so the constructor runs the first time the companion is touched.
     */
    private object SingletonHolder {
        val holder = ApiClient()
    }

    /**
     * The request functions as Java callers name them (ApiClient.RequestHelper, RequestHelper.Companion,
     * ApiClient.Companion): the static forms with a default mask come from RequestDefaults.
     */
    open class RequestHelper : RequestDefaults() {
        companion object : RequestDefaults() {
            /**
             * A list request with fewer options: immediately, showErrorMsg and netUnavailable take
             * the defaults of the full launchRequest it forwards to.
             */
            fun <T> launchRequest(
                url: String,
                responseClass: Class<T>,
                body: Any? = null,
                success: (List<T>) -> Unit,
                error: (Exception) -> Unit = defaultError
            ): Job = ApiClient.launchRequest(url, responseClass, body, success, error)
        }
    }

    /**
     * Because the companion extends RequestHelper, ApiClient.Companion is itself a RequestHelper,
     * and the full request functions below are reached through it.
     */
    companion object : RequestHelper() {
        // AES key shared with the server for request and response bodies
        private const val API_KEY = "REPLACE_WITH_KEY"

        /**
         * Read once when the companion initializes; every request goes through this instance's
         * apiService.
         */
        private val client: ApiClient = SingletonHolder.holder

        // the companion under the names Java callers use
        @JvmField
        val instance: ApiClient.Companion = this
        @JvmField
        val companion: ApiClient.Companion = this
        @JvmField
        val requestHelper: ApiClient.Companion = this
        @JvmField
        val INSTANCE: ApiClient.Companion = this
        @JvmField
        val DEFAULT_TYPE: ApiClient.Companion = this

        /** The error callback of a guest login and of the request it repeats: no further login. */
        private class GuestRetry(val error: (Exception) -> Unit) : (Exception) -> Unit {
            /**
             * Delegates straight to the wrapped callback; only its type matters, because both
             * catch blocks skip the guest login when error is a GuestRetry. Example: a request
             * fails with 2002, the login succeeds, and the retry carries GuestRetry(error), so a
             * second 2002 goes to errorHandler instead of starting another login.
             */
            override fun invoke(e: Exception) = error(e)
        }

        /** The error callback used when a caller gives none: a toast in debug builds. */
        @JvmField
        val defaultError: (Exception) -> Unit = {
            if (BuildConfig.DEBUG) {
                // Only debug builds react here; in release builds this callback does nothing, and
                // errorHandler still shows its own toast when showErrorMsg is true.
                StringBuilder("error:").append(it.message).toString()
                    .toast()
                it.printStackTrace()
            }
        }

        /**
         *
         * @param url 请求url
         * @param responseClass 需要转换为的对象类
         * @param success 成功返回的数据
         * @param error 请求异常，默认吐司异常信息
         * @param netUnavailable 无网络时回调
         */
        fun <T> launchRequest(
            url: String,
            responseClass: Class<T>,
            body: Any? = null,
            success: (List<T>) -> Unit,
            error: (Exception) -> Unit = {
                if (BuildConfig.DEBUG) {
                    StringBuilder("error:").append(it.message).toString()
                        .toast();
                    it.printStackTrace()
                }
            },
            immediately: Boolean = false,
            showErrorMsg: Boolean = true,
            netUnavailable: () -> Unit = {}
        ): Job {
            // GlobalScope ties the job to no screen or lifecycle; the returned Job is the caller's
            // only handle for cancelling it.
            return GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The path is appended to the base URL read at this moment. buildRequestBody
                    // runs inside the try, so its failures reach the same catch as network errors.
                    val result = post(
                        ApiUrlConfig.getInstance().getBaseUrl() + url, buildRequestBody(body))
                    // parseResponse throws for every server error, so the parsing below runs only
                    // on a successful reply, whose data string must be a JSON array here.
                    val responseStr = parseResponse(result)
                    // With immediately, success runs on the IO thread; otherwise the call switches
                    // to the main thread. An exception thrown by success itself falls into the
                    // catch below and is handled like a request failure.
                    if (immediately) {
                        success.invoke(JSON.parseArray(responseStr, responseClass))
                    } else {
                        withContext(Dispatchers.Main) {
                            success.invoke(JSON.parseArray(responseStr, responseClass))
                        }
                    }
                } catch (e: Exception) {
                    //token失效的情况下如何处理：游客登录后只重试一次
                    if (e is CustomApiException && error !is GuestRetry) {
                        //如果登录失效，则走游客登录，
                        val hashMap = HashMap<String, String>()
                        // The device id comes from the same preference key that buildRequestBody
                        // fills, so the login and the request it repeats send the same id.
                        val sp = AppContextHolder.context.getSharedPreferences(
                            "default_storage",
                            Context.MODE_PRIVATE
                        )
                        var androidId = sp.getString("SP_DEVICE_ID", "")
                        // Only an absent or empty stored id is replaced. The new value is written
                        // with a synchronous commit, so reads made later on other threads see it.
                        if (null == androidId || androidId.isEmpty()) {
                            androidId = Settings.System.getString(
                                MyApp.instance().contentResolver, Settings.Secure.ANDROID_ID
                            )
                            AppContextHolder.context.getSharedPreferences(
                                "default_storage",
                                Context.MODE_PRIVATE
                            ).edit(commit = true) { putString("SP_DEVICE_ID", androidId) }
                        }
                        // A null id leaves the login map empty rather than adding a null entry.
                        androidId?.apply {
                            hashMap["device_id"] = this
                        }

                        // The login is itself a doPost with GuestRetry as its error callback, so a
                        // 2002 on the login ends in errorHandler rather than another login.
                        doPost(
                            "user/login",
                            TokenBean::class.java,
                            hashMap,
                            {
                                // This runs on the main thread because the login's immediately is
                                // false. A null token is reported to the original error callback
                                // with the first exception.
                                if (it != null) {
                                    // The token is stored first so that buildRequestBody puts it
                                    // into the repeated request, which starts a fresh IO job.
                                    MyApp.setToken(it)
                                    //继续请求这个方法
                                    launchRequest(
                                        url,
                                        responseClass,
                                        body,
                                        success,
                                        GuestRetry(error),
                                        immediately,
                                        showErrorMsg,
                                        netUnavailable
                                    )
                                } else error(e)
                            }, GuestRetry(error), showErrorMsg = showErrorMsg
                        )
                    } else if (e is NetworkUnavailableException) {
                        // The no-network callback runs before errorHandler, which may still show a
                        // toast and then calls error.
                        netUnavailable()
                        errorHandler(showErrorMsg, e, error, immediately)
                    } else {
                        // Server errors, timeouts and the ServiceErrorException thrown by post all
                        // end here.
                        errorHandler(
                            showErrorMsg,
                            e,
                            error,
                            immediately
                        )
                    }
                }
            }
        }

        /**
         *
         * @param url 请求url
         * @param responseClass 需要转换为的对象类
         * @param success 成功返回的数据
         * @param error 请求异常，默认吐司异常信息
         * @param netUnavailable 无网络时回调
         * @param appendUrl 为true时直接使用url，否则拼接在baseUrl之后
         */
        fun <T> doPost(
            url: String,
            responseClass: Class<T>,
            body: Any? = null,
            success: (T?) -> Unit,
            error: (Exception) -> Unit = {
                if (BuildConfig.DEBUG) {
                    StringBuilder("error:").append(it.message).toString()
                        .toast();
                    it.printStackTrace()
                }
            },
            immediately: Boolean = false,
            showErrorMsg: Boolean = true,
            netUnavailable: () -> Unit = {},
            appendUrl: Boolean = false
        ): Job {
            // This follows the same flow as launchRequest, except that the reply is parsed as one
            // object and appendUrl decides whether url is already absolute.
            return GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result = post(
                        (if (appendUrl) url else ApiUrlConfig.getInstance()
                            .getBaseUrl() + url), buildRequestBody(body))
                    val responseStr = parseResponse(result)
                    if (immediately) {
                        success.invoke(JSON.parseObject(responseStr, responseClass))
                    } else {
                        withContext(Dispatchers.Main) {
                            success.invoke(JSON.parseObject(responseStr, responseClass))
                        }
                    }
                } catch (e: Exception) {
                    e.message

                    //token失效的情况下如何处理：游客登录后只重试一次
                    if (e is CustomApiException && error !is GuestRetry) {
                        //如果登录失效，则走游客登录，
                        val hashMap = HashMap<String, String>()
                        val sp = AppContextHolder.context.getSharedPreferences(
                            "default_storage",
                            Context.MODE_PRIVATE
                        )
                        var androidId = sp.getString("SP_DEVICE_ID", "")
                        if (null == androidId || androidId.isEmpty()) {
                            androidId = Settings.System.getString(
                                MyApp.instance().contentResolver, Settings.Secure.ANDROID_ID
                            )
                            AppContextHolder.context.getSharedPreferences(
                                "default_storage",
                                Context.MODE_PRIVATE
                            ).edit(commit = true) { putString("SP_DEVICE_ID", androidId) }
                        }
                        androidId?.apply {
                            hashMap["device_id"] = this
                        }

                        //走游客登录
                        doPost(
                            "user/login",
                            TokenBean::class.java,
                            hashMap,
                            {
                                // Repeats the original call with all its options, appendUrl
                                // included, but with the error callback wrapped in GuestRetry so
                                // no further login follows.
                                if (it != null) {
                                    MyApp.setToken(it)
                                    //继续请求这个方法
                                    doPost(
                                        url,
                                        responseClass,
                                        body,
                                        success,
                                        GuestRetry(error),
                                        immediately,
                                        showErrorMsg,
                                        netUnavailable,
                                        appendUrl
                                    )
                                } else error(e)
                            }, GuestRetry(error), showErrorMsg = showErrorMsg
                        )
                    } else if (e is NetworkUnavailableException) {
                        netUnavailable()
                        errorHandler(showErrorMsg, e, error, immediately)
                    } else {
                        errorHandler(
                            showErrorMsg,
                            e,
                            error,
                            immediately
                        )
                    }
                }
            }
        }

        /**
         * When showErrorMsg is set, shows a toast that depends on the exception type, on the main
         * thread. It then hands the exception to failFun, on the current thread if immediately is
         * true and on the main thread otherwise. NetworkUnavailableException and
         * ServiceErrorException are matched by none of the named branches, so they get the else
         * toast.
         */
        suspend fun errorHandler(
            showErrorMsg: Boolean,
            e: Exception,
            failFun: (Exception) -> Unit,
            immediately: Boolean = false
        ) {
            if (showErrorMsg) {
                withContext(Dispatchers.Main) {
                    when (e) {
                        is ApiException -> {
                            StringBuilder("error:")
                                .append(e.message)
                                .append(",code:")
                                .append(e.errorCode.toString())
                                .toString()
                            // For ApiException, the toast text is the server's own error message.
                            Toast.makeText(MyApp.instance(), e.message.toString(), Toast.LENGTH_SHORT).show()
                        }
                        is ConnectException -> {
                            "网络异常，请检查网络设置".toast()
                        }
                        is SocketTimeoutException -> {
                            "请求超时，请检查网络设置".toast()
                        }
                        is HttpException -> {
                            "网络异常，请检查网络设置".toast()
                        }
                        else -> {
                            "网络异常4，请检查网络设置".toast()
                        }
                    }
                }
            }
            // failFun is called whether or not a toast was shown.
            if (immediately) {
                failFun.invoke(e)
            } else {
                withContext(Dispatchers.Main) {
                    failFun.invoke(e)
                }
            }
            e.printStackTrace()
        }

        /**
         * The checks run before any I/O. A service-down state throws ServiceErrorException and the
         * lack of a connected network throws NetworkUnavailableException; the callers' catch
         * blocks handle both.
         */
        suspend fun post(url: String, requestBody: RequestBody): ByteArray {
            if (isServiceDown(AppContextHolder.context)) {
                throw ServiceErrorException()
            }
            if (!checkNetwork()) {
                throw NetworkUnavailableException()
            }
            // The whole reply is returned as raw bytes because parseResponse must first decide
            // whether it is plain JSON or ciphertext.
            return client.apiService.uploadToUrl(url, requestBody).await().bytes()
        }

        /**
         * 检查是否有网
         */
        private fun checkNetwork(): Boolean {
            // 获取网络链接管理者
            val connectivityManager =
                AppContextHolder.context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            // 获取所有的联网状态信息
            val infos = connectivityManager?.allNetworkInfo ?: return false
            // 循环遍历获得的联网信息数组
            for (info in infos) {
                // 判断所获取的联网状态是否处于已连接的状态
                if (info.state == NetworkInfo.State.CONNECTED) {
                    // 如果有一个网络处于已连接的状态，就返回这个联网的状态为true,有网
                    return true
                }
            }
            // 如果所获取的联网信息都没有处于已连接的状态，就返回这个联网的状态为false,没有联网
            return false
        }

        /**
         * A reply that starts with a brace and is valid JSON is always treated as an error and
         * always throws, whatever its fields say; anything else is decrypted. In both paths code
         * 2002 becomes CustomApiException, which is what triggers the guest login, while any other
         * code, null included, becomes ApiException.
         */
        fun parseResponse(bytes: ByteArray): String {
            // 明文JSON为错误信息，否则为AES加密的响应，返回其中的data
            val xx = String(bytes)
            if (xx.startsWith("{") && JSON.isValid(xx)) {
                val responseError = JSON.parseObject(xx, ResponseError::class.java)
                if (responseError.errorCode != null && responseError.errorCode == 2002) {
                    throw CustomApiException(responseError.error, responseError.errorCode)
                } else {
                    throw ApiException(responseError.error, responseError.errorCode)
                }
            } else {
                var originByteArray: ByteArray? = null
                // If decryption fails, the exception is only printed and originByteArray stays
                // null. The !! below then throws NullPointerException, which the request's catch
                // passes on to errorHandler.
                try {
                    val keyBytes = (API_KEY).toByteArray()
                    val key = SecretKeySpec(keyBytes, "AES-128-ECB")
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, key)
                    originByteArray = cipher.doFinal(bytes)
                } catch (e: Exception) {
                    println(e.toString())
                }
                val newStr = String(originByteArray!!)
                // The decrypted text is a wrapper in which status "n" marks a failure; only its
                // data string goes back to the caller for fastjson to parse.
                val bean = JSON.parseObject(newStr, OriginalResponseBody::class.java)
                log(newStr)
                if (bean.status == "n") {
                    if (bean.errorCode == 2002) {
                        throw CustomApiException(bean.error, bean.errorCode)
                    } else {
                        throw ApiException(bean.error, bean.errorCode)
                    }
                }
                // On success the caller receives the inner data string, not the whole decrypted
                // wrapper.
                return bean.data
            }
        }

        /**
         * Wraps data with the device id and token, serializes the wrapper with fastjson, and
         * AES-encrypts the JSON with API_KEY; the ciphertext alone becomes the request body.
         */
        fun buildRequestBody(data: Any?): RequestBody {
            val baseResponse = BaseRequestBody<Any>()
            val sp = AppContextHolder.context.getSharedPreferences(
                "default_storage",
                Context.MODE_PRIVATE
            )
            // This is the same lookup-and-store of the device id as in the login path, so every
            // request sends the id that was saved on first use.
            var androidId = sp.getString("SP_DEVICE_ID", "")
            if (null == androidId || androidId.isEmpty()) {
                androidId = Settings.System.getString(
                    MyApp.instance().contentResolver, Settings.Secure.ANDROID_ID
                )
                AppContextHolder.context.getSharedPreferences(
                    "default_storage",
                    Context.MODE_PRIVATE
                ).edit(commit = true) { putString("SP_DEVICE_ID", androidId) }
            }

            baseResponse.deviceId = androidId
            // Joins token and user id with an underscore. For example, token "abc" with user_id 7
            // gives "abc_7", and with no token bean the template yields "null_null".
            val token = "${MyApp.getTokenBean()?.token}_${MyApp.getTokenBean()?.user_id}"
            baseResponse.token = token
            baseResponse.data = data
            val jsonStr: String = JSON.toJSONString(baseResponse)
            // The token is masked with *** before the JSON goes to the log, so the full token is
            // never logged.
            log("base参数jsonStr====${jsonStr.replace(token, "***")}")
            var parameterByteArray: ByteArray? = null

            // If encryption throws, the exception is only printed and parameterByteArray stays
            // null, so the !! below throws and the request's catch handles it.
            try {
                val keyBytes = (API_KEY).toByteArray()
                val key = SecretKeySpec(keyBytes, "AES-128-ECB")
                var cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key)
                parameterByteArray = cipher.doFinal(jsonStr.toByteArray())
            } catch (e: Exception) {
                println(e.toString())
            }
            // The whole ciphertext array, from offset 0 to its size, becomes the body under the
            // multipart/form-data media type.
            return parameterByteArray!!.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull(),
                0,
                parameterByteArray.size
            )
        }

        // ---- the call forms Kotlin callers use beside doPost and launchRequest ----

        /** doPost with the parameter names some callers use (showLoading = showErrorMsg). */
        @JvmName("doPostNamed")
        fun <T> doPost(
            url: String,
            clazz: Class<T>,
            params: Map<String, String?>? = null,
            onSuccess: (T?) -> Unit,
            onError: (Exception) -> Unit = defaultError,
            immediately: Boolean = false,
            showLoading: Boolean = true,
            netUnavailable: () -> Unit = {}
        ): Job = doPost(url, clazz, params, onSuccess, onError, immediately, showLoading, netUnavailable, false)

        /** launchRequest with the parameter names some callers use. */
        @JvmName("launchRequestNamed")
        fun <T> launchRequest(
            url: String,
            clazz: Class<T>,
            params: Map<String, String?>? = null,
            onSuccess: (List<T>) -> Unit,
            onFailure: (Exception) -> Unit = defaultError,
            immediately: Boolean = false,
            showErrorMsg: Boolean = true,
            netUnavailable: () -> Unit = {}
        ): Job = launchRequest(url, clazz, params as Any?, onSuccess, onFailure, immediately, showErrorMsg, netUnavailable)

        /** One object; callers that name the error callback onFailure. */
        @JvmName("doPostDefaultsObject")
        fun <T> doPostDefaults(
            url: String,
            clazz: Class<T>,
            params: Any? = null,
            onSuccess: (T?) -> Unit,
            onFailure: (Exception) -> Unit = defaultError
        ): Job = doPost(url, clazz, params, onSuccess, onFailure)

        /** A list; callers that name the error callback onError. */
        @JvmName("doPostDefaultsList")
        fun <T> doPostDefaults(
            url: String,
            clazz: Class<T>,
            params: Any? = null,
            onSuccess: (List<T>) -> Unit,
            onError: (Exception) -> Unit = defaultError
        ): Job = launchRequest(url, clazz, params, onSuccess, onError)

        /** A list, parsed as a JSON array by PostToArrayJob. */
        fun <T> requestList(
            url: String,
            responseClass: Class<T>,
            body: Map<String, String?>? = null,
            success: (List<T>) -> Unit,
            error: (Exception) -> Unit = defaultError,
            immediately: Boolean = false,
            showErrorMsg: Boolean = true,
            netUnavailable: () -> Unit = {}
        ): Job {
            // The casts drop T so that PostToArrayJob can take untyped callbacks; the suppression
            // covers these unchecked conversions.
            @Suppress("UNCHECKED_CAST")
            val job = PostToArrayJob(url, body, immediately, success as (List<Any>) -> Unit,
                responseClass as Class<Any>, error, showErrorMsg, netUnavailable)
            // run executes on the IO dispatcher in GlobalScope, and the returned Job cancels that
            // coroutine.
            return GlobalScope.launch(Dispatchers.IO) { job.run() }
        }

        /** One object (same as doPost without appendUrl). */
        fun <T> post(
            url: String,
            responseClass: Class<T>,
            body: Any? = null,
            success: (T?) -> Unit,
            error: (Exception) -> Unit = defaultError
        ): Job = doPost(url, responseClass, body, success, error)

        /** A list (same as launchRequest). */
        fun <T> postList(
            url: String,
            responseClass: Class<T>,
            body: Any? = null,
            success: (List<T>) -> Unit,
            error: (Exception) -> Unit = defaultError
        ): Job = launchRequest(url, responseClass, body, success, error)
    }
}
