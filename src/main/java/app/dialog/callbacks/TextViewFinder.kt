/*
 * Each call searches the dialog's contentView for the TextView with id tvMiddle and returns it.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyVipDialog

class TextViewFinder(
    private val dialog: MovieBuyVipDialog
): ()->TextView{
    override fun invoke(): TextView = dialog.contentView.findViewById(R.id.tvMiddle)
}
