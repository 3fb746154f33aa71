/*
 * Shows a centered, full-width confirmation dialog with a transparent window background, the given
 * tip text, and confirm and cancel buttons. The views and the AlertDialog are built lazily, and
 * the first call to onCreateDialog triggers the build. Each button first dismisses this fragment.
 * It then builds a PostVipClick with index 0 for confirm or 1 for cancel, plus this fragment, and
 * invokes it with the throttled lambda's argument. clickListener exposes the constructor's click
 * lambda unchanged.
 */
package com.solrifen.media.xgysnewone.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton
import app.util.AppUtils
import unnamed.PostVipClick

class PostVipDialog(
        private val click: (Boolean) -> Unit,
        private val tip: String): DialogFragment() {
    /** The button result callback, read by PostVipClick. */
    @JvmField val clickListener: (Boolean) -> Unit = click
    /**
     * Inflated with a null parent, so the layout's root layout_* attributes are ignored. It is
     * first read while the dialog is built, after the fragment has a context.
     */
    private val contentView by lazy { LayoutInflater.from(context).inflate(R.layout.hover_post_vip_dialog, null) }
    private val dialog by lazy {
        AlertDialog.Builder(requireContext(), R.style.PostDisplayDialogTheme).setView(contentView).create().apply {
            tipView.text = tip
            // 绑定点击事件，时间参数取默认值
            AppUtils.throttleClick(confirmButton, 0L, {
                // The fragment is dismissed before the handler is created and invoked, so the
                // dialog is already closing when PostVipClick runs.
                this@PostVipDialog.dismiss()
                PostVipClick(0, this@PostVipDialog).invoke(it)
            }, 1)
            AppUtils.throttleClick(cancelButton, 0L, {
                this@PostVipDialog.dismiss()
                PostVipClick(1, this@PostVipDialog).invoke(it)
            }, 1)
            //把背景的的蓝边去掉
            window?.decorView?.setPadding(0, 0, 0, 0)
            // MATCH_PARENT width, together with the zero decor padding above, makes the dialog
            // span the full screen width.
            window?.attributes = window?.attributes?.also { it.width = WindowManager.LayoutParams.MATCH_PARENT }
            //设置全透明
            window?.decorView?.setBackgroundColor(Color.argb(0, 0, 0, 0))
            //居中显示
            window?.setGravity(Gravity.CENTER)
        }
    }
    private val tipView by lazy { contentView.findViewById<TextView>(R.id.tip) }
    private val cancelButton by lazy { contentView.findViewById<GradientRoundCornerButton>(R.id.cancelButton) }
    private val confirmButton by lazy { contentView.findViewById<GradientRoundCornerButton>(R.id.confirmButton) }


    /**
     * Returns the cached lazy instance, so repeated calls on the same fragment give back the same
     * Dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialog

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object{
        private  const val DEFAULT_INDEX =0
    }
}
