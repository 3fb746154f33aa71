/*
 * Receives the blogger category list, stores it on the fragment with the current category placed
 * first, builds the category popup from it, and wires the category bar to a handler that toggles
 * that popup.
 */
package app.index.lib.callbacks

import android.widget.LinearLayout
import app.dialog.callbacks.TypePopupWindow
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.BloggerTypeBean
import com.solrifen.media.xgysnewone.ui.index.lib.BloggerTabFragment

/**
 * 接收博主分类列表：在首位插入当前分类，并创建分类弹窗。
 */
class BloggerTypeListCallback(
    private val fragment: BloggerTabFragment,
) : (List<BloggerTypeBean>) -> Unit {
    override fun invoke(list: List<BloggerTypeBean>) {
        // The cast fails unless the list is an ArrayList, and the insert changes that same list.
        fragment.bloggerTypes = (list as ArrayList<BloggerTypeBean>).apply { add(0, fragment.curBloggerType) }
        fragment.pendingRequest = fragment.bloggerTypes?.let {
            TypePopupWindow(
                fragment.requireContext(),
                it,
                BloggerTypeSelectHandler(fragment)
            )
        }
        // 为分类栏设置点击回调，时间参数取默认值
        app.util.AppUtils.throttleClick(
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_blogger_type),
            0L,
            TypePopupToggleHandler(fragment),
            1
        )
    }
}
