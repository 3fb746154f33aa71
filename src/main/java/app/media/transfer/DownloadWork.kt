/*
 * Downloads the segment files of one playlist into a per-task cache folder and can resume an
 * interrupted task. Progress is kept in an info.json file, which is reloaded on each run. The
 * local playlist has each remote URL replaced by its local file path once that segment is saved.
 * After each status change the state is saved and an EventDownload is posted. The owner is always
 * notified in the end, even on failure.
 */
package app.media.transfer

import com.alibaba.fastjson.JSON
import com.solrifen.media.xgysnewone.bean.event.EventDownload
import com.solrifen.media.xgysnewone.bean.response.DownloadVideoInfo
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class DownloadWork(
    private val owner: DownloadRunnable,
    private var videoInfo: DownloadVideoInfo
) {
    private lateinit var scope: CoroutineScope

    /**
     * Stores the scope and then runs the whole download synchronously on the caller's thread.
     */
    operator fun invoke(scope:CoroutineScope){
        this.scope = scope
        doWork()
    }

    private fun doWork() {
        try {
            work()
        } finally {
            // Runs after both success and a swallowed failure, so the owner always learns the task
            // ended.
            owner.onFinish(videoInfo)
        }
    }

    private fun work() {
        try {
            //如果路径不存在创建
            val root = File(AppUtils.cacheDir + File.separator + videoInfo.task_id)
            if (!root.exists()) {
                root.mkdirs()
            }
            // A saved info.json replaces the passed-in info, so resumed tasks keep their saved
            // progress and status.
            val infoJsonFile = File(root.path + File.separator + "info.json")
            if (infoJsonFile.exists()) {
                val fileReader = FileReader(infoJsonFile)
                val bufferedReader = BufferedReader(fileReader)
                val jsonStr = bufferedReader.readText()
                bufferedReader.close()
                videoInfo = JSON.parseObject(jsonStr, DownloadVideoInfo::class.java)
            }
            // A finished task writes nothing and posts no event, but the owner is still notified
            // through the finally block.
            if (videoInfo.status == "completed") {
                return
            }
            // Resume point: successIndex 3 restarts at segment 4, while 0 or below starts from
            // segment 0.
            var startIndex = if (videoInfo.successIndex > 0) videoInfo.successIndex + 1 else 0
            val files = videoInfo.files
            if (files.isNullOrEmpty()) {
                return
            }
            videoInfo.status = "doing"
            owner.saveText(JSON.toJSONString(videoInfo), infoJsonFile)//设置下载中
            EventBus.getDefault().post(EventDownload(videoInfo))
            //写入m3u8内容
            val m3u8File = File(root.path + File.separator + "index.m3u8")
            if (!m3u8File.exists()) {
                // The original playlist is written only once, so rewrites done on earlier runs are
                // kept.
                owner.saveText(videoInfo.content, m3u8File)
            }
            //1开始下载文件
            for (i in startIndex ..files.lastIndex) {
                // The catch below sets status to "error", which ends the loop on the next pass.
                if(videoInfo.status == "error")break
                //批量下载文件
                val down = files[i]

                // Any partial file left by an earlier attempt is deleted and recreated empty
                // before the download.
                val outputFile = File(root.path + File.separator + owner.localName(down))
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                outputFile.createNewFile()
                val url = URL(down)
                var inputStream: InputStream? = null
                var fileOutputStream: FileOutputStream? = null
                try {
                    val open = url.openConnection() as HttpURLConnection
                    open.setRequestProperty("referer",owner.referer.value)
                    open.connectTimeout = 10000
                    open.readTimeout = 10000
                    val responseCode = open.responseCode
                    // Any other status is an error: the segment is not counted and the loop stops.
                    if (responseCode == 200) {
                        inputStream = open.inputStream
                        fileOutputStream = FileOutputStream(outputFile)
                        val bytes = ByteArray(1024 * 1024 * 8)
                        var count: Int
                        while ((inputStream.read(bytes).also { count = it }) != -1) {
                            fileOutputStream.write(bytes, 0, count)
                        }
                        inputStream.close()
                        fileOutputStream.close()
                    } else throw java.io.IOException("HTTP $responseCode")
                    //修改m3u8文件content地址 //修改成功一个文件后修改content //修改成功一个资源文件后在读取m3u8文件进行修改
                    val localName = root.path + File.separator + owner.localName(down)
                    val fileReader = FileReader(File(root.path + File.separator + "index.m3u8"))
                    val bufferedReader = BufferedReader(fileReader)
                    val content = bufferedReader.readText().replace(down, localName)
                    bufferedReader.close()
                    owner.saveText(content, File(root.path + File.separator + "index.m3u8"))
                    videoInfo.successCount++//成功
                    videoInfo.successIndex= i
                    // Only a success on the last index marks the task "completed"; any other
                    // success leaves it "doing".
                    videoInfo.status = if (i == (files.size - 1)) "completed"
                    else "doing"
                    owner.saveText(JSON.toJSONString(videoInfo), infoJsonFile)//每下载成功一个文件保存一次
                    EventBus.getDefault().post(EventDownload(videoInfo))
                } catch (e: Exception) {
                    inputStream?.close()
                    fileOutputStream?.close()
                    videoInfo.status = "error"//error
                    owner.saveText(JSON.toJSONString(videoInfo), infoJsonFile)
                    EventBus.getDefault().post(EventDownload(videoInfo))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
