/*
 * Each call looks up and returns the EditText with id et_login_min from the dialog.
 */
package app.dialog.callbacks

import android.widget.EditText
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.ui.dialog.BaseDialog

class EditTextFinder(
    private val dialog: BaseDialog
): ()-> EditText{
    override fun invoke(): EditText = dialog.findViewById(R.id.et_login_min)
}
