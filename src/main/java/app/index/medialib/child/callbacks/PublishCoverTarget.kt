/*
 * A Glide target that receives the chosen cover bitmap and then completes publishing. The order
 * is: write a JPEG into the cache directory, store its path and "wait" status on the activity's
 * upload bean, save the bean, queue it for upload, open the upload list and finish the publish
 * page. On a load failure only a toast is shown and nothing is saved.
 */
package app.index.medialib.child.callbacks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast
import app.db.UploadBeanDbKt
import app.media.transfer.UploadController
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solrifen.media.xgysnewone.ui.index.medialib.child.PublishVideoActivity
import com.solrifen.media.xgysnewone.ui.index.medialib.child.UploadListActivity
import java.io.File
import java.io.FileOutputStream

/**
 * 发布：封面读出后压成不超过 200KB 的 JPEG，保存上传记录、排入上传队列并打开上传列表。
 */
class PublishCoverTarget(private val activity: PublishVideoActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bean = activity.uploadBeanLazy
        // The millisecond timestamp gives each publish attempt its own file name.
        val cover = File(activity.cacheDir, "cover_${System.currentTimeMillis()}.jpg")
        var quality = 90
        // The quality goes 90, 80 and so on; the loop stops once the file is at most 200 KB or
        // after the pass at quality 20, so a very large image may still end up above the limit.
        do {
            // Each pass opens a new stream, which truncates the earlier attempt, and use closes it
            // before cover.length() is read.
            FileOutputStream(cover).use { resource.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            quality -= 10
        } while (cover.length() > MAX_COVER_BYTES && quality > 10)
        bean.image_path = cover.absolutePath
        bean.status = "wait"
        // The record is saved before it is queued and before the page closes.
        UploadBeanDbKt.save(bean)
        UploadController.INSTANCE.enqueue(bean)
        UploadListActivity.start(activity)
        activity.finish()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The publish page stays open with its bean unchanged, so the user can pick another cover.
        Toast.makeText(activity, "封面读取失败，请重新选择", Toast.LENGTH_SHORT).show()
    }

    /**
     * Nothing is held to release, because the bitmap is only used inside onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    private companion object {
        const val MAX_COVER_BYTES = 200 * 1024
    }
}
