/*
 * Each call looks up and returns the CardView with id card_content from the given dialog.
 */
package app.dialog.callbacks

import androidx.cardview.widget.CardView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.dialog.BaseDialog

class CardViewFinder(
    private val dialog: BaseDialog
): ()->CardView{
    override fun invoke(): CardView = dialog.findViewById(R.id.card_content)
}
