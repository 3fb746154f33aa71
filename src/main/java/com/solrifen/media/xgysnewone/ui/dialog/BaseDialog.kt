/*
 * Builds a configurable message dialog from constructor values alone and lays them onto the
 * dialog_base layout each time onCreateDialog runs. contentView is inflated once, on first use.
 * findViewById and the three lazy finders all look inside it, so the AlertDialog and the field
 * lookups share one view tree. The masked constructor maps Java-style defaults onto the primary
 * constructor. onDismiss passes every close, by button or otherwise, to the onDismiss callback
 * after the base handling.
 */
package com.solrifen.media.xgysnewone.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.callbacks.CardViewFinder
import app.dialog.callbacks.EditTextFinder
import app.dialog.callbacks.RelativeLayoutFinder
import com.solrifen.media.xgysnewone.R

/**
 * General message dialog: a title bar (shown when there is a title), a message, an optional input
 * field (shown when inputHint is set; its text goes to onInput on confirm) and up to two buttons,
 * each shown only when it has a text. A button closes the dialog, then runs its action.
 */
class BaseDialog(
    private val title: String? = null,
    private val message: String? = null,
    private val negativeText: String? = null,
    private val negativeAction: (() -> Unit)? = null,
    private val positiveText: String? = null,
    private val positiveAction: (() -> Unit)? = null,
    private val inputHint: String? = null,
    private val inputText: String? = null,
    private val onInput: ((String) -> Unit)? = null,
    private val titleColor: Int? = null,
    private val positiveColor: Int? = null,
    private val negativeColor: Int? = null,
    private val cancelable: Boolean = true,
    private val onDismiss: (() -> Unit)? = null,
    private val messageGravity: Int? = null,
) : DialogFragment() {

    /** The form Java callers use: when bit i of mask is set, parameter i takes its default. */
    constructor(
        title: String?, message: String?, negativeText: String?, negativeAction: (() -> Unit)?,
        positiveText: String?, positiveAction: (() -> Unit)?, inputHint: String?, inputText: String?,
        onInput: ((String) -> Unit)?, titleColor: Int?, positiveColor: Int?, negativeColor: Int?,
        cancelable: Boolean, onDismiss: (() -> Unit)?, messageGravity: Int?, mask: Int,
    ) : this(
        if (isDefault(mask, 0)) null else title,
        if (isDefault(mask, 1)) null else message,
        if (isDefault(mask, 2)) null else negativeText,
        if (isDefault(mask, 3)) null else negativeAction,
        if (isDefault(mask, 4)) null else positiveText,
        if (isDefault(mask, 5)) null else positiveAction,
        if (isDefault(mask, 6)) null else inputHint,
        if (isDefault(mask, 7)) null else inputText,
        if (isDefault(mask, 8)) null else onInput,
        if (isDefault(mask, 9)) null else titleColor,
        if (isDefault(mask, 10)) null else positiveColor,
        if (isDefault(mask, 11)) null else negativeColor,
        if (isDefault(mask, 12)) true else cancelable,
        if (isDefault(mask, 13)) null else onDismiss,
        if (isDefault(mask, 14)) null else messageGravity,
    )

    /**
     * Inflated without a parent on first access; the AlertDialog and every later lookup use this
     * one instance.
     */
    private val contentView: View by lazy { LayoutInflater.from(requireContext()).inflate(R.layout.dialog_base, null) }
    /**
     * Each finder is resolved once, on first use in onCreateDialog.
     */
    private val cardContent by lazy(CardViewFinder(this))
    private val topBar by lazy(RelativeLayoutFinder(this))
    private val inputView by lazy(EditTextFinder(this))

    fun <T : View> findViewById(id: Int): T = contentView.findViewById(id)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog).setView(contentView).create()
        // The card is set visible each time the dialog is built.
        cardContent.visibility = View.VISIBLE
        // Only a null or empty title hides the top bar; the title text is still set below.
        topBar.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_title).apply {
            text = title
            titleColor?.let { setTextColor(it) }
        }
        findViewById<TextView>(R.id.tv_content).apply {
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            messageGravity?.let { gravity = it }
        }
        // The input is shown for any non-null hint, even an empty one. This differs from the
        // message and the buttons, which are also hidden when empty.
        inputView.visibility = if (inputHint == null) View.GONE else View.VISIBLE
        inputView.hint = inputHint
        inputView.setText(inputText)
        findViewById<TextView>(R.id.tv_cancel).apply {
            visibility = if (negativeText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = negativeText
            negativeColor?.let { setTextColor(it) }
            setOnClickListener {
                dismissAllowingStateLoss()
                negativeAction?.invoke()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            visibility = if (positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = positiveText
            positiveColor?.let { setTextColor(it) }
            setOnClickListener {
                // The text is read before the dialog is dismissed. It goes to onInput only when a
                // hint made the field visible, and positiveAction runs after that.
                val input = inputView.text.toString()
                dismissAllowingStateLoss()
                if (inputHint != null) {
                    onInput?.invoke(input)
                }
                positiveAction?.invoke()
            }
        }
        // This covers back press and outside taps; the buttons close the dialog either way.
        isCancelable = cancelable
        dialog.window?.attributes?.windowAnimations = R.style.DialogWindowAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, for button closes and cancels alike.
        onDismiss?.invoke()
    }

    companion object {
        /**
         * Bit index of mask decides. For example, mask 5 (binary 101) sets bits 0 and 2, so title
         * and negativeText fall back to null while message is kept; bit 12 sets cancelable back to
         * true.
         */
        private fun isDefault(mask: Int, index: Int): Boolean = (mask shr index) and 1 == 1
    }
}
