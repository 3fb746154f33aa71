/*
 * Shows a narrow drop-down of caller-supplied blogger types and reports the chosen one. The
 * adapter is a property initialised before init runs, so init can attach it to the RecyclerView in
 * window_sort_type. A tap dismisses the window, then passes the tapped BloggerTypeBean to submit.
 */
package app.dialog.callbacks

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.transfer.RoundCornerOutline
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.BloggerTypeBean
import com.solrifen.media.xgysnewone.ui.dialog.TypeAdapter

class TypePopupWindow(
    private val context: Context,
    private val items: List<BloggerTypeBean>,
    private val submit: (BloggerTypeBean) -> Unit,
) :
    PopupWindow() {

    private val adapter = TypeAdapter(items as ArrayList<BloggerTypeBean>).apply {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                dismiss()
                val item = adapter.data[position] as BloggerTypeBean

                submit(item)
            }

        })
    }
    /**
     * Exposed as a plain Java field, pointing at the same adapter the window displays.
     */
    @JvmField val typeAdapter: TypeAdapter = adapter

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Fixed width of 105 dp converted to pixels for the screen density; height follows the
        // content.
        width = AppUtils.dp2px(context, 105.toFloat())

        setOutsideTouchable(true)
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view =
            LayoutInflater.from(context).inflate(R.layout.window_sort_type, null, false)

        contentView = view

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Clipping follows the outline RoundCornerOutline supplies, so rows drawn outside it are
        // cut off.
        recyclerView.outlineProvider = RoundCornerOutline(1.5)
        recyclerView.clipToOutline = true
    }
}
