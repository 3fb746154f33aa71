/*
 * Base class for bottom selection lists. A subclass supplies the items, the row layout and the row
 * binding, and receives row taps through onItemClick. onCreateDialog runs initData first and then
 * triggers the lazy dialog build. That build wires the RecyclerView with a vertical layout
 * manager, the adapter and a divider, then sets the top background, the footer visibility and the
 * window settings. onStart reloads the rows from getItems each time the fragment starts. Tapping
 * the content view, the menu item layout or the footer dismisses the dialog. onDestroyView ends
 * with releaseResources for subclass cleanup.
 */
package com.solrifen.media.xgysnewone.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.view.XDividerItemDecoration
import com.chad.library.adapter.base.module.DraggableModule
import app.util.AppUtils

abstract class SelectBottomDialog<T> : DialogFragment() {
    /**
     * Public and inflated on first access with a null parent.
     */
    val rootView by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_action_bottom, null) }
    private val adapter by lazy {
        // itemLayoutRes is read once, when the adapter is created during the dialog build. Later
        // changes to it have no effect.
        object : BaseQuickAdapter<T, BaseViewHolder>(itemLayoutRes), DraggableModule {
            override fun convert(helper: BaseViewHolder, item: T) {
                this@SelectBottomDialog.convert(helper, item)
            }
        }.apply {
            // Routes row taps to onItemClick with the adapter position.
            setOnItemClickListener { adapter, view, position ->
                onItemClick(
                    adapter as BaseQuickAdapter<T, BaseViewHolder>,
                    view,
                    position
                )
            }
        }
    }
    private val contentView by lazy { rootView.findViewById<View>(R.id.dialog_bottom_contentview) }
    private val recyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.dialog_bottom_view_rv) }
    private val footerText by lazy { rootView.findViewById<TextView>(R.id.menu_item_cancel) }
    /**
     * All view wiring sits inside this lazy block, so it runs only once, on the first access from
     * onCreateDialog.
     */
    private val dialog by lazy {
        contentView.setOnClickListener { dismiss() }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        val drawable = XDividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        drawable.setDrawable(resources.getDrawable(R.drawable.bottom_dialog_item_line))
        recyclerView.addItemDecoration(drawable!!)
        AlertDialog.Builder(requireContext(), getDialogTheme())
            .setView(rootView)
            .create().apply {
                rootView.findViewById<FrameLayout>(R.id.menu_item_top_line).setBackgroundResource(
                    itemBackground
                )
                rootView.findViewById<FrameLayout>(R.id.menu_item_layout)
                    .setOnClickListener { this@SelectBottomDialog.dismiss() }
                // 绑定点击事件，时间参数取默认值
                AppUtils.throttleClick(footerText, 0L, { this@SelectBottomDialog.dismiss() }, 1)
                // GONE hides the footer and also removes the space it takes up.
                footerText.visibility = if (isFooterVisible) View.VISIBLE else View.GONE
                // A dim amount of 0 leaves the screen behind the dialog undimmed.
                window?.setDimAmount(0f)
                window?.attributes?.windowAnimations = R.style.BottomSelectDialogTheme
            }
    }

    /**
     * 顶部区域背景
     */
    protected open val itemBackground: Int
        get() = R.drawable.bg_action_cancel

    /**
     * initData runs before the build, so subclass state read by getDialogTheme, itemLayoutRes,
     * itemBackground and isFooterVisible can be prepared here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initData()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // setNewData replaces the whole list on every start. For example, returning from the
        // background shows the latest result of getItems.
        adapter.setNewData(getItems())
        // Applied after super.onStart, where DialogFragment shows the dialog, so this full-screen
        // size is set on the already shown window.
        if (isFullScreen()) dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    protected abstract fun getItems(): ArrayList<T>
    @get:LayoutRes
    protected open val itemLayoutRes: Int
        get() = getLayoutId()

    /** Row layout; the default itemLayoutRes reads it. */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /** Called before the dialog is handed out. */
    protected open fun initData() {}

    /**
     * Read only when the dialog is first built.
     */
    protected open fun getDialogTheme(): Int = R.style.BottomDialogTheme

    /** True stretches the window over the whole screen. */
    protected open fun isFullScreen(): Boolean = false

    protected abstract fun convert(helper: BaseViewHolder, item: T)

    protected open fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {}

    /**
     * 底部文本是否显示
     */
    protected open val isFooterVisible: Boolean
        get() = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, once per destroyed view.
        releaseResources()
    }

    protected open fun releaseResources(){

    }

    companion object{
        private  const val DEFAULT_INDEX =0
    }

}
