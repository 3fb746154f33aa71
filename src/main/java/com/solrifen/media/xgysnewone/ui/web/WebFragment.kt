/*
 * Loads the URL from the "KEY_URL" argument in a WebView with JavaScript and DOM storage on, and
 * exposes a WebAppInterface to the page as "android". Main-frame links to a host other than the
 * starting URL's are passed to another app as a view intent, and links on that host load in place.
 * goBack lets the hosting activity step back through the history. The WebView is destroyed with
 * the view.
 */
package com.solrifen.media.xgysnewone.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.webjs.WebAppInterface
import com.solrifen.media.xgysnewone.R

/**
 * Shows the page named by the "KEY_URL" argument in a WebView; the page reaches the app through
 * WebAppInterface under the name "android".
 */
class WebFragment : Fragment() {

    /**
     * This is null before onViewCreated and after onDestroyView; in those cases goBack returns
     * false.
     */
    var webView: WebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.findViewById<ProgressBar>(R.id.pb_web)
        val web = view.findViewById<WebView>(R.id.web_view)
        webView = web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // This is the host of the starting URL. If the argument is missing, the host is
                // null, so every main-frame link with a host leaves the WebView.
                val allowedHost = Uri.parse(arguments?.getString(KEY_URL).orEmpty()).host
                // Returning false lets the WebView load the link itself: frame loads, and pages on
                // the starting host.
                if (!request.isForMainFrame || request.url.host == allowedHost) return false
                // Another site opens in the browser, out of reach of the "android" bridge.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, request.url)) }
                return true
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                // The bar hides at 100% and shows again when a new load starts.
                progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // The bridge is added before loadUrl, so the first page can already reach it.
        web.addJavascriptInterface(WebAppInterface(requireActivity(), web), "android")
        val url = arguments?.getString(KEY_URL)
        if (!url.isNullOrEmpty()) {
            web.loadUrl(url)
        }
    }

    /** Goes one page back in the WebView; false when there is no page to go back to. */
    fun goBack(): Boolean {
        val web = webView ?: return false
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view, and the field is cleared so a later goBack
        // returns false.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "KEY_URL"
    }
}
