/*
 * Gathers app-wide helpers in one object, with @JvmStatic entry points for Java callers. It covers
 * pixel conversion, throttled clicks, thread-aware toasts, Glide request managers, coroutine
 * launch and cancel with default masks, version comparison, QR and bitmap creation and saving, and
 * clickable tag text. Many functions are aliases of a few cores (dp2px, throttleClick, showToast,
 * GlideApp.with), so a change to a core changes every alias. The only shared state is the lazily
 * built main-thread Handler and the download root, which is computed once when the object
 * initializes.
 */
package app.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.log.LogUtils
import app.media.transfer.TagClickSpan
import com.solrifen.media.xgysnewone.bean.response.TagBean
import app.view.click.DebouncedClickListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.qunidayede.supportlibrary.AppContextHolder
import com.qunidayede.supportlibrary.image.GlideApp
import com.qunidayede.supportlibrary.image.GlideRequests
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.Sink
import okio.buffer
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The app's shared helpers (R8 had merged them into e.i.a.a.p1.e). */
object AppUtils {
    /** Default interval of the throttled clicks, in ms. */
    private const val CLICK_INTERVAL = 600L

    /**
     * The Handler is created on first use, and only a toast shown from a background thread needs
     * it.
     */
    private val mainHandler by kotlin.lazy { Handler(Looper.getMainLooper()) }

    private fun appContext(): Context = AppContextHolder.context

    /** Root folder of downloaded videos. */
    @JvmField
    val cacheDir: String = runCatching {
        // This runs once, when the object initializes. It uses the external files dir when one
        // exists, else the internal files dir, each with a download subfolder. If reading the
        // context throws, the JVM temp dir is used, so the object still initializes.
        val ctx = appContext()
        (ctx.getExternalFilesDir(null) ?: ctx.filesDir).absolutePath + File.separator + "download"
    }.getOrElse { System.getProperty("java.io.tmpdir") + File.separator + "download" }

    // ---- lazy ----
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazyOf(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    // ---- dp -> px ----
    private fun density(context: Context?): Float =
        (context?.resources ?: Resources.getSystem()).displayMetrics.density

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px. A null context falls back to the system resources' density.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = (dp * density(context) + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Double): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dp(context: Context?, dp: Double): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dpF(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPxD(context: Context?, dp: Double): Int = dp2px(context, dp.toFloat())

    // ---- throttled clicks: (view, interval, block, defaults mask); mask bit 1 = default interval ----
    @JvmStatic
    fun <T : View> throttleClick(view: T, time: Long, block: (T) -> Unit, mask: Int) {
        // Bit 1 of mask picks the 600 ms default and ignores time. For example, mask 1 with time 0
        // still throttles at 600 ms, while mask 0 uses time as given.
        val interval = if (mask and 1 != 0) CLICK_INTERVAL else time
        // The chosen interval is stored on the view under this fixed tag key, so any reader of the
        // interval must use the same key.
        view.setTag(1123461123, interval)
        // Each call replaces any earlier click listener on the view. The cast back to T is
        // unchecked and holds as long as the listener passes back the view it was built with.
        @Suppress("UNCHECKED_CAST")
        view.setOnClickListener(DebouncedClickListener(view) { block(it as T) })
    }

    @JvmStatic
    fun <T : View> throttleClick(view: T, time: Long, block: (T) -> Unit) = throttleClick(view, time, block, 0)

    @JvmStatic
    fun <T : View> `setOnClick$default`(view: T, time: Long, block: (T) -> Unit, mask: Int) = throttleClick(view, time, block, mask)

    @JvmStatic
    fun <T : View> setDebouncedClick(view: T, time: Long, block: (T) -> Unit, mask: Int) = throttleClick(view, time, block, mask)

    @JvmStatic
    fun <T : View> `setDebouncedClick$default`(view: T, time: Long, block: (T) -> Unit, mask: Int) = throttleClick(view, time, block, mask)

    @JvmStatic
    fun <T : View> setOnSingleClick(view: T, time: Long, block: (T) -> Unit, mask: Int) = throttleClick(view, time, block, mask)

    @JvmStatic
    fun <T : View> setClickListener(view: T, time: Long, block: (T) -> Unit, mask: Int) = throttleClick(view, time, block, mask)

    /**
     * These are the Kotlin-side forms with a default argument. They pass mask 0, so the given or
     * default delay is used as is.
     */
    fun <T : View> setDebounceClick(view: T, delay: Long = CLICK_INTERVAL, block: (T) -> Unit) = throttleClick(view, delay, block, 0)

    fun <T : View> clickWithTrigger(view: T, time: Long = CLICK_INTERVAL, listener: (T) -> Unit) = throttleClick(view, time, listener, 0)

    fun <T : View> clickWithDebounce(view: T, time: Long = CLICK_INTERVAL, action: (T) -> Unit) = throttleClick(view, time, action, 0)

    /** Click-tracking hook called at the start of some onClick methods; nothing is tracked. */
    @JvmStatic
    fun handleClick(view: View?) {
    }

    @JvmStatic
    fun onViewClicked(view: View?) = handleClick(view)

    // ---- toasts (any thread) ----
    @JvmStatic
    fun showToast(msg: String?) {
        // Null or empty messages are dropped. A Toast needs a Looper thread, so off the main
        // thread the toast is posted to the main handler; on the main thread it shows at once.
        if (msg.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(appContext(), msg, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
    }

    @JvmStatic
    fun toast(msg: String?) = showToast(msg)

    @JvmStatic
    fun toastSuccess(msg: String?) = showToast(msg)

    @JvmStatic
    fun toastHint(msg: String?) = showToast(msg)

    @JvmStatic
    fun showMessage(msg: String?) = showToast(msg)

    // ---- Glide ----
    @JvmStatic
    fun glideWith(context: Context): GlideRequests = GlideApp.with(context)

    @JvmStatic
    fun glideWith(activity: Activity): GlideRequests = GlideApp.with(activity)

    @JvmStatic
    fun glideWith(activity: FragmentActivity): GlideRequests = GlideApp.with(activity)

    @JvmStatic
    fun glideWith(fragment: Fragment): GlideRequests = GlideApp.with(fragment)

    @JvmStatic
    fun glide(fragment: Fragment): GlideRequests = GlideApp.with(fragment)

    @JvmStatic
    fun glideWithFragment(fragment: Fragment): GlideRequests = GlideApp.with(fragment)

    @JvmStatic
    fun glideWithContext(context: Context): GlideRequests = GlideApp.with(context)

    @JvmStatic
    fun imageLoader(activity: Activity): GlideRequests = GlideApp.with(activity)

    @JvmStatic
    fun getRequestManager(fragment: Fragment): GlideRequests = GlideApp.with(fragment)

    // ---- coroutines: Java forms of launch$default / Job.cancel$default ----
    @JvmStatic
    fun launch(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int, marker: Any?
    ): Job {
        // Bit 1 of mask, or a null context, gives EmptyCoroutineContext, so the job runs in the
        // scope's own context. Bit 2, or a null start, gives CoroutineStart.DEFAULT. The marker
        // argument is ignored. For example, mask 3 ignores both context and start.
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val st = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        // The cast works because, at runtime, a suspend CoroutineScope receiver lambda has this
        // same (scope, continuation) function shape.
        @Suppress("UNCHECKED_CAST")
        return scope.launch(ctx, st, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun cancel(job: Job?, cause: CancellationException?, mask: Int, marker: Any?) {
        // Bit 1 of mask drops the given cause and cancels with the default one; a null job is
        // ignored.
        job?.cancel(if (mask and 1 != 0) null else cause)
    }

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun buffer(sink: Sink): BufferedSink = sink.buffer()

    // ---- misc ----
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = collection != null && !collection.isEmpty()

    @JvmStatic
    fun hasItems(list: List<*>?): Boolean = isNotEmpty(list)

    @JvmStatic
    fun log(msg: String?) = LogUtils.log(msg)

    @JvmStatic
    fun logDebug(msg: String?) = LogUtils.d(msg)

    /** Compares dotted version names: -1 when v1 is older than v2, 1 when newer, else 0. */
    @JvmStatic
    fun compareVersion(v1: String?, v2: String?): Int {
        // Missing or non-numeric parts count as 0, so "1.2" equals "1.2.0" and a null version
        // equals "0". Parts compare as numbers, so "1.10" against "1.9" returns 1 because 10 > 9.
        val a = (v1 ?: "").split(".")
        val b = (v2 ?: "").split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (x != y) return if (x < y) -1 else 1
        }
        return 0
    }

    @JvmStatic
    fun loadBitmap(path: String?): Bitmap? = if (path == null) null else BitmapFactory.decodeFile(path)

    @JvmStatic
    fun createQrCode(content: String?, width: Int, height: Int): Bitmap? {
        // Empty content or a non-positive size returns null before any encoding; any exception
        // thrown while encoding also yields null.
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        return try {
            // Margin 1 keeps a one-module quiet zone around the code. The matrix comes back at the
            // requested size, so each cell maps to one pixel.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) for (x in 0 until width) {
                // Pixels are stored row by row at index y * width + x; for example, x 3 and y 2 in
                // a 100-wide code land at index 203.
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }

    /** Draws a laid-out view into a bitmap. */
    @JvmStatic
    fun viewToBitmap(view: View): Bitmap {
        // Each side is at least 1 because createBitmap rejects zero sizes, so a view that has not
        // been laid out draws into a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun copyBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)

    /** Writes the bitmap as a JPEG into the pictures folder and adds it to the gallery. */
    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap?, name: String) {
        if (bitmap == null) {
            showToast("保存失败")
            return
        }
        val path = saveBitmap(context, bitmap, name, true)
        showToast(if (path.isEmpty()) "保存失败" else "已保存到相册")
    }

    /**
     * Writes the bitmap as a JPEG file named [name] and returns its path ("" on failure);
     * with [toGallery] the file goes to the pictures folder and is added to the gallery,
     * otherwise it stays in the app's cache.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String, toGallery: Boolean): String {
        // The gallery case writes into the app-specific external Pictures folder and falls back to
        // internal files when external storage is unavailable; the other case uses the cache dir.
        val dir = if (toGallery) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        } else context.cacheDir
        return try {
            dir.mkdirs()
            val file = File(dir, "$name.jpg")
            // The image is saved as a JPEG at quality 90; use closes the stream even if compress
            // throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            if (toGallery) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                // The MediaStore row points at the written file through DATA. A failed or throwing
                // insert returns "", although the JPEG stays on disk.
                val uri = runCatching { context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }.getOrNull()
                if (uri == null) return ""
            }
            file.absolutePath
        } catch (e: Exception) {
            ""
        }
    }

    /** Shows the name followed by its tags, each tag clickable. */
    @JvmStatic
    fun setNameTags(textView: TextView, name: String?, tags: List<TagBean>?) {
        // Each tag is appended as two spaces and then "#name", and only the "#name" part carries
        // the TagClickSpan. For name "Cat" and tag "a", the text is "Cat  #a" with the span
        // covering 5 to 7.
        val text = SpannableStringBuilder(name ?: "")
        tags?.forEach { tag ->
            text.append("  ")
            val start = text.length
            text.append("#").append(tag.name ?: "")
            text.setSpan(TagClickSpan(tag), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        // Without a LinkMovementMethod, taps on the text are not dispatched to click spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun setNameWithTags(textView: TextView, name: String?, tags: List<TagBean>?) = setNameTags(textView, name, tags)
}
