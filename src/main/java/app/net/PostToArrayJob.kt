/*
 * Runs one POST whose JSON reply is an array. It builds the URL from the cached base URL plus
 * path, posts the body through ApiClient and hands the parsed list to onSuccess. A token-expiry
 * failure triggers a device login and, once a token arrives, relaunches the same request with the
 * same callbacks. Other failures go to ApiClient's error handler.
 */
package app.net

import app.common.DeviceIdStore
import app.net.error.NetworkUnavailableException
import app.net.error.TokenOutException
import app.net.ApiClient as Api
import com.alibaba.fastjson.JSON
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.bean.TokenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostToArrayJob(
    private val path: String,
    private val body: Any?,
    private val directDelivery: Boolean,
    private val onSuccess: (List<Any>) -> Unit,
    private val elementType: Class<Any>,
    private val onError: (Exception) -> Unit,
    private val showError: Boolean,
    private val onUnauthorized: () -> Unit
) {
    suspend fun run() {
        try {
            val url = ApiUrlConfig.baseUrl + path
            val requestBody = Api.buildRequestBody(body)
            val responseBody = Api.post(url, requestBody)
            val jsonStr = Api.parseResponse(responseBody)
            // With directDelivery the list is parsed and delivered on the calling coroutine's
            // thread; otherwise both parsing and the callback run on the main thread.
            if (directDelivery) {
                val list = JSON.parseArray(jsonStr, elementType)
                onSuccess(list)
            } else {
                withContext(Dispatchers.Main) {
                    val list = JSON.parseArray(jsonStr, elementType)
                    onSuccess(list)
                }
            }
        } catch (e: Exception) {
            e.message
            if (e is TokenOutException) {
                val map = HashMap<String, String>()
                val deviceId = DeviceIdStore.getDeviceId()
                if (deviceId != null) {
                    map["deviceId"] = deviceId
                }

                val map2 = HashMap<String, String>()
                val deviceId2 = DeviceIdStore.getDeviceId()
                if (deviceId2 != null) {
                    map2["device_id"] = deviceId2
                }

                // Login sends only device_id; if it returns null, neither callback of the original
                // request runs.
                Api.doPost("user/login", TokenBean::class.java, map2, onSuccess = {
                    if (it != null) {
                        MyApp.saveToken(it)
                        Api.launchRequest(path, elementType, body, onSuccess, onError, directDelivery, showError)
                    }
                })
            } else if (e is NetworkUnavailableException) {
                // For a network failure onUnauthorized runs before the error handler.
                onUnauthorized()
                Api.errorHandler(showError, e, onError)
            } else {
                Api.errorHandler(showError, e, onError)
            }
        }
    }
}
