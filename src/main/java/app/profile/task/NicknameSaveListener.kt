/*
 * Saves nickname and description edits on click. It compares the trimmed nickname and the raw
 * description with the activity's original values. The click is rejected if nothing changed or the
 * user isn't VIP; otherwise one updateUserField request is sent for each changed field.
 */
package app.profile.task

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import app.util.AppUtils
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity

class NicknameSaveListener(private val activity: UpdateUserActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val tvNicknameEditName = activity.findViewById<EditText>(R.id.tv_nickname_edit).text.toString().trim()
        val descValue = activity.findViewById<AppCompatEditText>(R.id.et_content).text.toString()
        // Only the nickname is trimmed, so trailing spaces alone count as a description change.
        if (activity.originalNickname == tvNicknameEditName && activity.originalDesc == descValue) {
            AppUtils.showToast("请输入昵称或简介")
            return
        }
        if (!activity.isVip) {
            AppUtils.showToast("VIP用户才能修改昵称和简介")
            return
        }
        // When both fields changed, two separate requests are sent, nickname first.
        if (activity.originalNickname != tvNicknameEditName) {
            activity.mineViewModel.updateUserField("nickname", tvNicknameEditName)
        }
        if (activity.originalDesc != descValue) {
            activity.mineViewModel.updateUserField("desc", descValue)
        }
    }
}
