/*
 * Drops clicks that come sooner than an interval after the last accepted one, with the last click
 * time and the interval kept as tags on the view.
 */
package app.media.transfer

import android.view.View

internal class DebouncedClickListener(
    private val view: View,
    private val callback: ((View) -> Unit)
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currClickTime = System.currentTimeMillis()
        // With no stored time, -601 makes the first click pass, since any current time minus -601
        // is at least 600.
        val preClickTime = view.getTag(1123460103) as Long? ?: (-600L - 1)
        val interval = view.getTag(1123461123) as Long? ?: 600L
        if ((currClickTime - preClickTime) >= interval) {
            view.setTag(1123460103, currClickTime)
            callback.invoke(v)
        }
    }
}
