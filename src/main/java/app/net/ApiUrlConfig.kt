/*
 * Resolves the server base URL for requests. Candidate links are read from the app manifest's
 * meta-data when the object is first touched. baseUrl then takes a saved preference, the first
 * candidate or a built-in constant, and caches the result. Java callers reach it through
 * getInstance().
 */
package app.net

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.solrifen.media.xgysnewone.MyApp
import com.qunidayede.supportlibrary.AppContextHolder

object ApiUrlConfig {
    /**
     * Empty means not yet resolved; assigning an empty string makes the next baseUrl read resolve
     * it again.
     */
    @JvmField
    var cachedBaseUrl: String = ""

    // 用于读取 manifest meta-data 的 Context
    private val appContext = MyApp.getContext()

    // 候备链接（包含 LINK, SPECIFIED_LINKS, DEFAULT_LINKS）
    @JvmField
    val links = mutableListOf<String>().apply {
        // Order matters because defaultLink takes the first item: with LINK "a" and
        // SPECIFIED_LINKS "b, c" the list is [a, b, c]. Blank items between commas are kept as
        // empty strings.
        try {
            val currentLink = getCurrentlinks()
            if (currentLink.isNotEmpty()) add(currentLink)
            // 指定链接，逗号分隔
            val specified = getSpecifiedLinks()
            if (specified.isNotEmpty()) {
                specified.split(",").forEach { item ->
                    add(item.trim())
                }
            } else {
                // 默认链接仅在没有指定链接时使用
                val defaultLinks = getdefaultLinks()
                if (defaultLinks.isNotEmpty()) {
                    defaultLinks.split(",").forEach { item ->
                        add(item.trim())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCurrentlinks(): String {
        return try {
            val info = appContext.packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.GET_META_DATA
            )
            // A missing meta-data bundle makes getString throw, which lands in the catch and
            // yields the built-in fallback here but an empty string in the two getters below.
            val meta = info.metaData
            meta.getString("LINK") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            "http://backend.example/cxapi/"
        }
    }

    private fun getdefaultLinks(): String {
        return try {
            val info = appContext.packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.GET_META_DATA
            )
            val meta = info.metaData
            meta.getString("DEFAULT_LINKS") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun getSpecifiedLinks(): String {
        return try {
            val info = appContext.packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.GET_META_DATA
            )
            val meta = info.metaData
            meta.getString("SPECIFIED_LINKS") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Empty when no manifest link was found.
     */
    val defaultLink: String
        get() = links.firstOrNull() ?: ""

    // Java-style accessors (ApiClient calls getInstance().getBaseUrl())
    @JvmStatic
    fun getInstance() = this

    fun getBaseUrl() = baseUrl

    /**
     * The JVM name avoids clashing with getBaseUrl() declared above.
     */
    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() {
            if (TextUtils.isEmpty(cachedBaseUrl)) {
                val currentLink = defaultLink
                // A saved SP_BASE_URL overrides the manifest link; the preferences come from
                // AppContextHolder, which must hold a context before the first read.
                val sp = AppContextHolder.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
                cachedBaseUrl = sp.getString("SP_BASE_URL", currentLink)!!
                if (TextUtils.isEmpty(cachedBaseUrl)) {
                    cachedBaseUrl = "http://203.0.113.10:8090/cxapi/"
                }
            }
            return cachedBaseUrl
        }
}
