/*
 * Copies the tapped list item to the system clipboard as plain text, reports a share event and
 * then shows a toast.
 */
package app.share.callback

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.media.transfer.EventReporter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util.AppUtils

class ClipboardItemClickListener(
    private val host: Any
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the adapter's item at this position is not a String.
        val url = adapter.data[position] as String
        EventReporter.INSTANCE.reportShare()
        val clipboard = view.context.applicationContext
            .getSystemService("clipboard") as ClipboardManager
        // The URL serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(url, url))
        AppUtils.showToast("已复制到剪切板")
    }
}
