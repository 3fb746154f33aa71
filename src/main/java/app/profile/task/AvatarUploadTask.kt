/*
 * Shows the chosen image in the profile portrait straight away, then starts uploading it to the
 * system upload URL, all on the main thread. The progress dialog appears before the upload starts.
 * The controller's return value is stored on the activity as uploadTask.
 */
package app.profile.task

import app.util.AppUtils
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity
import com.solrifen.media.xgysnewone.view.image.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallario.progress.UploadFileController

class AvatarUploadTask(private val activity: UpdateUserActivity, private val avatarPath: String) {

    suspend fun upload() {
        withContext(Dispatchers.Main) {
            val civPortrait = activity.findViewById<CircleImageView>(R.id.civ_portrait)
            // Clears any image request pending on the view, so it cannot replace the local bitmap
            // set next.
            AppUtils.glideWith(activity).clear(civPortrait)
            civPortrait.setImageBitmap(AppUtils.loadBitmap(avatarPath))
            activity.showProgress("正在上传头像", true)
            val uploadUrl = MyApp.systemBean.upload_url
            // Three handlers, each bound to the activity, are passed to the controller for its
            // messages, its result and its progress.
            val wMessageHandler = UploadMessageHandler(activity)
            val wResultHandler = UploadResultHandler(activity)
            val progressCallback = UploadProgressCallback(activity)
            activity.uploadTask = UploadFileController(uploadUrl, wMessageHandler, wResultHandler, progressCallback).uploadCommonFile(avatarPath)
        }
    }
}
