/*
 * Receives the tags picked in the tag chooser, keeps the list on the publish activity and writes
 * their ids and names onto the upload bean for display.
 */
package app.index.medialib.child.callbacks

import com.solrifen.media.xgysnewone.bean.response.TagSubBean
import com.solrifen.media.xgysnewone.ui.index.medialib.child.PublishVideoActivity

/**
 * 标签选择完成：记下所选标签（id 以逗号、名称以两个空格分隔）并显示在发布页。
 */
class TagSelectCallback(private val activity: PublishVideoActivity) : (ArrayList<TagSubBean>) -> Unit {
    override fun invoke(tags: ArrayList<TagSubBean>) {
        activity.selectedTags = tags
        val bean = activity.uploadBeanLazy
        // For tags (1, "a") and (2, "b") this gives "1,2" and "a  b"; a null id or name leaves an
        // empty slot, and an empty list gives "".
        bean.tag_id = tags.joinToString(",") { it.id ?: "" }
        bean.tag_names = tags.joinToString("  ") { it.name ?: "" }
        activity.showTags(bean.tag_names ?: "")
    }
}
