/*
 * Keeps an edit field's integer text within minValue..maxValue in two stages. As an InputFilter,
 * it rebuilds the text as it would read after each keystroke and blocks the edit when that number
 * can no longer become an allowed value. As a focus listener, it clamps whatever was typed to the
 * nearest bound once the field loses focus. Bounds given in the wrong order are swapped at
 * construction.
 */
package app.index.medialib.child.callbacks

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import com.qunidayede.supportlibrary.widget.ClearEditText

class DecimalRangeFilter(min: Int, max: Int) : InputFilter, View.OnFocusChangeListener {
    val minValue: Int
    val maxValue: Int

    /**
     * Reorders the bounds so minValue <= maxValue holds, e.g. (10, 2) gives min 2 and max 10.
     */
    init {
        var min = min
        var max = max
        if (min > max) {
            val tmp = min
            min = max
            max = tmp
        }
        minValue = min
        maxValue = max
    }

    /**
     * Accepts values already in range, and also shorter prefixes that more typing could still
     * bring into range. With range 10..99, 5 passes the digit check (1 digit < 2) as a prefix of
     * 50, while 150 is rejected by the first test.
     */
    fun isAcceptable(value: Int): Boolean {
        if (value >= 0 && value > maxValue) return false
        if (value >= 0 && value >= minValue) return true
        if (value < 0 && value < minValue) return false
        if (value < 0 && value <= maxValue) return true
        val isNegative = value < 0
        if (digitCount(minValue) == digitCount(maxValue)) {
            if (!isNegative) {
                if (digitCount(value) >= digitCount(minValue) && value < minValue) return false
            } else {
                if (digitCount(value) >= digitCount(maxValue) && value > maxValue) return false
            }
        }
        return true
    }

    /**
     * Counts digits without the sign, e.g. -305 gives 3.
     */
    fun digitCount(`val`: Int): Int {
        return `val`.toString().replace("-", "").length
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence?
    {
        // Builds the text as it would look after the edit by replacing dstart..dend with source.
        var inputString = dest.toString().substring(0, dstart)
        inputString += source.toString()
        inputString += dest.toString().substring(dend)
        // When negatives are allowed, any text starting with "-" passes unchecked, including a
        // lone "-" that toInt could not parse yet.
        if (inputString.startsWith("-", ignoreCase = true) && this.minValue < 0) return null
        try {
            if (isAcceptable(inputString.toInt())) return null
        } catch (nfe: NumberFormatException) {
            // Text that isn't an Int, such as letters or a number past Int range, makes the edit
            // insert nothing.
            return ""
        }
        return ""
    }

    /**
     * With range 10..99, "150" becomes "99" and "3" becomes "10"; text that isn't an integer,
     * empty text included, is cleared. Only ClearEditText views are handled.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus && v is ClearEditText) {
            val text = v
            try {
                val number = text.text.toString().toInt()
                if (number < minValue)
                    text.setText(minValue.toString())
                else if (number > maxValue) text.setText(maxValue.toString())
            } catch (nfe: NumberFormatException) {
                text.setText("")
            }
        }
    }
}
