/*
 * Each call looks up and returns the RelativeLayout with id rl_top from the given dialog.
 */
package app.dialog.callbacks

import android.widget.RelativeLayout
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.dialog.BaseDialog

class RelativeLayoutFinder(
    private val dialog: BaseDialog
): ()->RelativeLayout{
    override fun invoke(): RelativeLayout = dialog.findViewById(R.id.rl_top)
}
