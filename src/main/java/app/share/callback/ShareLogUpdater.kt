/*
 * Fills the share-log screen from a nullable ShareLogBean and is invoked as a function of that
 * bean. A null bean leaves the screen untouched. Otherwise, an ad, if present, makes the ad image
 * visible, loads its content and adds a debounced tap handler. The bean's items then replace the
 * log adapter's data. Views and the adapter come from the host activity, so the activity's layout
 * must already be set.
 */
package app.share.callback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.ShareLogBean
import com.solrifen.media.xgysnewone.ui.share.LogAdapter
import com.solrifen.media.xgysnewone.ui.share.ShareLogActivity
import app.util.AppUtils

class ShareLogUpdater(
    @JvmField val activity: ShareLogActivity
) : (ShareLogBean?) -> Unit {
    override fun invoke(bean: ShareLogBean?) {
        if (bean != null) {
            if (bean.ad != null) {
                val adView = activity.findViewById<ImageView>(R.id.ad)
                adView.visibility = View.VISIBLE
                AppUtils.imageLoader(activity).load(bean.ad.content)
                    .into(activity.findViewById<ImageView>(R.id.ad))
                // The tap handler is given the bean and this updater.
                AppUtils.clickWithDebounce(
                    activity.findViewById<ImageView>(R.id.ad),
                    action = ShareImageClickListener(bean, this, bean) as (ImageView) -> Unit
                )
            }
            (activity.logAdapter.value as LogAdapter).setNewData(bean.items)
            // Show a placeholder when nobody has been invited yet
            if (bean.items.size == 0) {
                // setNewData has already run, so an empty list clears any earlier rows before the
                // placeholder is attached.
                val logAdapter = activity.logAdapter.value as LogAdapter
                // Inflated against the RecyclerView for its layout params but not attached
                // (false), because the adapter places the empty view itself.
                val emptyView = activity.layoutInflater.inflate(
                    R.layout.view_share_log_empty,
                    activity.findViewById<RecyclerView>(R.id.rv_content),
                    false
                )
                (emptyView.findViewById<View>(R.id.tv_empty_tips) as TextView).text = "还没有邀请好友哦"
                logAdapter.setEmptyView(emptyView)
            }
        }
    }
}
