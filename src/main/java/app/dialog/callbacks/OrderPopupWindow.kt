/*
 * Shows a full-width drop-down of three fixed sort orders and reports the choice. Init inflates
 * window_order_list and fills its RecyclerView through an OrderAdapter over the options. It wires
 * each tap to close the window and hand the tapped OrderByBean to submit.
 */
package app.dialog.callbacks

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.OrderByBean
import com.solrifen.media.xgysnewone.ui.dialog.OrderAdapter
import com.solrifen.media.xgysnewone.view.XDividerItemDecoration

class OrderPopupWindow(
    private val context: Context,
    private val submit: (OrderByBean) -> Unit,
) : PopupWindow() {

    /**
     * Each option pairs a sort key with its display label; the lazy list is first built in init,
     * when the adapter takes it.
     */
    private val options: ArrayList<OrderByBean> by lazy {
        ArrayList<OrderByBean>().apply {
            add(OrderByBean("head", "综合"))
            add(OrderByBean("play_num", "播放最多"))
            add(OrderByBean("favorite", "收藏最多"))
        }
    }

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // Outside touches plus focus let a tap elsewhere or Back close the window; the background
        // is transparent so only the layout shows.
        setOutsideTouchable(true)
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view =
            LayoutInflater.from(context).inflate(R.layout.window_order_list, null, false)

        contentView = view

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = OrderAdapter(options).apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Closes before calling submit, so the window is gone when the caller reacts;
                    // position indexes the options list the adapter holds.
                    dismiss()
                    val item = adapter.data[position] as OrderByBean
                    submit(item)
                }
            })
        }

        // Adds one vertical divider drawn with item_line_divider between rows, only if no
        // decoration is present yet.
        if (recyclerView.itemDecorationCount == 0) {
            val itemDecoration =
                XDividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(recyclerView.resources.getDrawable(R.drawable.item_line_divider))
            recyclerView.addItemDecoration(itemDecoration)
        }
    }
}
