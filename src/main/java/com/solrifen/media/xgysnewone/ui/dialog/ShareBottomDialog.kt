/*
 * Shows a bottom share sheet for one video, built once as an AlertDialog from a single inflated
 * layout whose child views are looked up lazily. The framework gets that dialog from
 * onCreateDialog, so the first access to shareDialog wires every listener. It also sets the save
 * button's state from the video's duration, the current user's VIP flag and the video's paid and
 * playable flags. Each of the three link icons copies its own share link to the clipboard and
 * reports a share event when tapped.
 */
package com.solrifen.media.xgysnewone.ui.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean
import app.ext.click
import app.ext.showToast
import app.share.callback.ClipboardItemClickListener as LinkItemClickListener
import app.dialog.callbacks.ShareDialogDismissListener
import app.dialog.callbacks.ShareDialogImageDismissAction
import app.media.transfer.EventReporter
import unnamed.ShareActionListener

class ShareBottomDialog(
    private val video: VideoDetailBean,
    val submit: () -> Unit
) : DialogFragment() {

    /**
     * Inflated with a null parent; the lazy delegate caches this one tree, so every view field
     * below runs findViewById against the same instance only once.
     */
    private val dialogView: View by lazy{LayoutInflater.from(context).inflate(R.layout.layout_dialog_share, null)}
    private val cancelView: View by lazy{dialogView.findViewById(R.id.cancelView)}
    private val cancelLayout: LinearLayout by lazy{dialogView.findViewById(R.id.cancelLayout)}
    private val saveButton: LinearLayout by lazy{dialogView.findViewById(R.id.saveButton)}
    private val saveIcon: ImageView by lazy{dialogView.findViewById(R.id.saveIcon)}
    private val saveText: TextView by lazy{dialogView.findViewById(R.id.saveText)}
    private val linkIcon1: ImageView by lazy{dialogView.findViewById(R.id.linkIcon1)}
    private val linkIcon2: ImageView by lazy{dialogView.findViewById(R.id.linkIcon2)}
    private val linkIcon3: ImageView by lazy{dialogView.findViewById(R.id.linkIcon3)}
    private val dismissIcon: ImageView by lazy{dialogView.findViewById(R.id.dismiss_icon)}


    /**
     * Built on first access, which happens in onCreateDialog; it calls requireContext and
     * resources, so it must not be read before the fragment is attached.
     */
    private val shareDialog: AlertDialog by lazy{
        cancelView.setOnClickListener(ShareDialogDismissListener(this))
        val d: AlertDialog =
            AlertDialog.Builder(requireContext(), R.style.ShareDialog)
                .setView(dialogView)
                .create()

        dismissIcon.click(action =ShareDialogImageDismissAction(this) )

        // Local saving is only offered for videos up to five minutes long
        if (video.durationTimeInt > 300000) {
            saveButton.alpha = 0.5f
            saveButton.isEnabled = false
            saveText.text = "保存本地\n限时长5分钟内"
        } else {
            // Checked only when the duration rule passes. A null user skips the VIP rule and falls
            // through to the paid check, so a VIP video with no user stays saveable unless it is
            // paid and not playable.
            val user = MyApp.getUserInfo()
            if (user != null && !user.isVipUser && video.isVipVideo){
                saveButton.alpha = 0.5f
                saveButton.isEnabled = false
                saveIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_local_none,null))
                saveText.text = "保存本地\n需开通VIP会员"
            }else if(video.isMoneyVideo && !video.canPlay){
                saveButton.alpha = 0.5f
                saveButton.isEnabled = false
                saveIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_local_none,null))
                saveText.text = "保存本地\n需解锁该视频"
            }else {
                saveButton.alpha = 1f
                saveButton.isEnabled = true
                saveIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_local,null))
                saveText.text = "保存本地"
            }
        }

        // The two handlers differ only in the first argument: 0 for the cancel layout and 1 for
        // the save button.
        cancelLayout.click(action =ShareActionListener(0, this ))
        saveButton.click(action =ShareActionListener(1, this ))


        // Each icon is bound to the link at the matching index of share_links, in order.
        shareLink(linkIcon1,video.share_links[0])
        shareLink(linkIcon2,video.share_links[1])
        shareLink(linkIcon3,video.share_links[2])








        // A dim amount of 0 leaves the screen behind the sheet undimmed, and the bottom animation
        // style is set before the dialog is shown.
        d.window?.setDimAmount(0f)
        d.window?.attributes?.windowAnimations = R.style.dialog_bottom_animstyle
        d
    }

    private val linkAdapter: BaseQuickAdapter<String, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_dialog) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper
                    .setText(R.id.textView2, "下载链接${helper.layoutPosition + 1}")
            }
        }.also {
            it.setOnItemClickListener(LinkItemClickListener(this))
        }
    }

    /**
     * The tap handler first reports the share, then places the link on the clipboard as plain text
     * with the link itself as the clip label, and confirms with a toast.
     */
    private fun shareLink(linkIcon : ImageView, shareLink : String){
        linkIcon.click {
            EventReporter.INSTANCE.reportShare()
            val cmb =
                requireContext().applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(shareLink, shareLink))
            showToast("已复制到剪切板")
        }

    }

    /**
     * Returns the cached dialog, so all the setup in shareDialog runs on the first call.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = shareDialog

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
