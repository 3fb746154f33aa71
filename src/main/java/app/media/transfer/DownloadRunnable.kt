package app.media.transfer

import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.bean.response.DownloadVideoInfo
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * One offline download task, run on VideoDownloadController's executor: DownloadWork fetches the
 * segments; onFinish hands the final state back to the controller.
 */
class DownloadRunnable(
    private val videoInfo: DownloadVideoInfo,
    private val finishedCallback: (DownloadVideoInfo) -> Unit
) : Runnable {
    /** The CDN referer header sent with each segment request. */
    val referer: Lazy<String> = lazy { MyApp.getSystemInfo()?.cdn_header ?: "" }

    override fun run() {
        // runBlocking holds this executor thread until DownloadWork ends, so each task occupies
        // one thread for its whole run.
        runBlocking { DownloadWork(this@DownloadRunnable, videoInfo)(this) }
    }

    fun saveText(text: String?, file: File) {
        file.parentFile?.mkdirs()
        // A null text writes an empty file, and an existing file is overwritten.
        file.writeText(text ?: "")
    }

    /** Local file name of a segment: the last path part of its URL, without the query. */
    fun localName(url: String): String {
        val name = url.substringBefore('?').substringAfterLast('/')
        return if (name.isEmpty()) url.hashCode().toString() else name
    }

    fun onFinish(info: DownloadVideoInfo) {
        finishedCallback(info)
    }
}
