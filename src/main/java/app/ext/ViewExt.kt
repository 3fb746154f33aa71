/*
 * Kotlin-side shortcuts that all forward to AppUtils. The seven click extensions are aliases of
 * throttleClick and share a 600 ms default window, while toast, showToast and the dp conversions
 * are thin wrappers. imageSource chooses the object Glide should load for a path string.
 */
package app.ext

import android.content.Context
import android.view.View
import app.util.AppUtils
import java.io.File

// Kotlin extension forms of the shared helpers (clicks go through AppUtils.throttleClick).

private const val CLICK_INTERVAL = 600L

/**
 * The trailing 0 is handed to AppUtils.throttleClick unchanged; only the view, the time and the
 * block vary between callers.
 */
fun <T : View> T.throttleClick(time: Long = CLICK_INTERVAL, block: (T) -> Unit) =
    AppUtils.throttleClick(this, time, block, 0)

fun <T : View> T.clickWithTrigger(time: Long = CLICK_INTERVAL, block: (T) -> Unit) = throttleClick(time, block)

/**
 * This one takes no time argument, so its window is always CLICK_INTERVAL.
 */
fun <T : View> T.debounceClick(block: (T) -> Unit) = throttleClick(CLICK_INTERVAL, block)

fun <T : View> T.onClickDebounce(time: Long = CLICK_INTERVAL, block: (T) -> Unit) = throttleClick(time, block)

fun <T : View> T.click(time: Long = CLICK_INTERVAL, action: (T) -> Unit) = throttleClick(time, action)

fun <T : View> T.throttledClick(time: Long = CLICK_INTERVAL, block: (T) -> Unit) = throttleClick(time, block)

fun <T : View> T.onClick(time: Long = CLICK_INTERVAL, block: (T) -> Unit) = throttleClick(time, block)

fun toast(msg: String?) = AppUtils.showToast(msg)

fun showToast(msg: String?) = AppUtils.showToast(msg)

fun Context.dpToPx(dp: Float): Int = AppUtils.dp2px(this, dp)

/**
 * The Double is narrowed to Float before conversion, so both dp helpers round the same way.
 */
fun Context.dipToPx(dp: Double): Int = AppUtils.dp2px(this, dp.toFloat())

/**
 * NONE mode skips locking, so the value should only be first read from a single thread.
 */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** Glide model for an image path: remote and content URLs as they are, local paths as files. */
fun imageSource(path: String?): Any? = when {
    // A null path gives a null model.
    path == null -> null
    path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://") -> path
    else -> File(path)
}
