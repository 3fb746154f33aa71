/*
 * Drops taps arriving sooner than a minimum interval after the last accepted one, keeping that
 * time in a view tag.
 */
package app.view.click

import android.view.View

class DebouncedClickListener(
    private val view: View,
    private val callback: (View) -> Unit
): View.OnClickListener{
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The tag keys are fixed numbers, not resource ids
        val lastClickTime = if (view.getTag(1123460103) != null) view.getTag(1123460103) as Long else -601L
        val interval = currentTime - lastClickTime
        val debounceInterval = if (view.getTag(1123461123) != null) view.getTag(1123461123) as Long else 600L
        // A tap 300 ms after an accepted one returns here without updating the stored time, so
        // waiting counts from the last accepted tap.
        if (interval < debounceInterval) return // 忽略快速重复点击
        view.setTag(1123460103, currentTime)
        callback.invoke(v as View)
    }
}
