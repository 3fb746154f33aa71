/*
 * Click handler for the save button when no QR bitmap was made; it ignores the button and shows a
 * message.
 */
package com.solrifen.media.xgysnewone.ui.cylalin

import app.util.AppUtils
import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton

class QrMissingHandler : (GradientRoundCornerButton) -> Unit{

    override fun invoke(view: GradientRoundCornerButton) {
        AppUtils.showMessage("二维码不存在")
    }

    companion object {
        val instance = QrMissingHandler()
    }
}
