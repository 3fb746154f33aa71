/*
 * Each call searches the dialog's contentView for the ImageView with id ivClose and returns it.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyVipDialog

class ImageViewFinder(
    private val dialog: MovieBuyVipDialog
): ()->ImageView{
    override fun invoke(): ImageView = dialog.contentView.findViewById(R.id.ivClose)
}
