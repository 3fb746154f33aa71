package app.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.solrifen.media.xgysnewone.BuildConfig
import com.solrifen.media.xgysnewone.MyApp

// Helpers of ApiClient: toast, debug log and the proxy/VPN check before each request.

internal fun String.toast() {
    // The application context lets this work with no activity open; call it on the main thread.
    Toast.makeText(MyApp.instance(), this, Toast.LENGTH_SHORT).show()
}

internal fun log(msg: String) {
    if (BuildConfig.DEBUG) {
        Log.d("ApiClient", msg)
    }
}

/** True when the traffic would go through an HTTP proxy or a VPN (the service refuses those). */
internal fun isServiceDown(context: Context): Boolean {
    // The proxy property is checked on every API level. The VPN check needs API 23 for
    // activeNetwork.
    if (!System.getProperty("http.proxyHost").isNullOrEmpty()) {
        return true
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
    return false
}
