/*
 * Each call searches the dialog's contentView, not the dialog itself, for the
 * GradientRoundCornerButton with id btnSubmit and returns it; nothing is cached.
 */
package app.dialog.callbacks

import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.dialog.MovieBuyVipDialog
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton

class GradientButtonFinder(
    private val dialog: MovieBuyVipDialog
): ()->GradientRoundCornerButton{
    override fun invoke(): GradientRoundCornerButton {
        return dialog.contentView.findViewById(R.id.btnSubmit)
    }
}
