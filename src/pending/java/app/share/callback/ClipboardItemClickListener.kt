package app.share.callback

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.media.transfer.EventReporter
import e.a.a.a.a.h.c
import app.util.AppUtils

class ClipboardItemClickListener(
    private val host: ShareLogHost
) : c {
    /**
     * Copies the tapped link to the clipboard and reports the share before showing the toast.
     */
    override fun a(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val url = adapter.data[position] as String
        EventReporter.reportShare()
        val clipboard = host.activity.application
            .getSystemService("clipboard") as ClipboardManager
        // The URL doubles as the clip label, so the label and the copied text are identical.
        clipboard.setPrimaryClip(ClipData.newPlainText(url, url))
        AppUtils.showToast("已复制到剪切板")
    }
}
