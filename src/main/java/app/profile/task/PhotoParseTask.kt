/*
 * Reads a QR code from an image file with ZXing and passes its text to the login activity's
 * scan-code login on the main thread. Any failure, while loading the file or while decoding,
 * yields an empty string, so loginWithScanCode is called on every run.
 */
package app.profile.task

import android.graphics.BitmapFactory
import app.media.qrcode.BitmapLuminanceSource
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solrifen.media.xgysnewone.ui.mine.child.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Hashtable

class PhotoParseTask(private val activity: LoginActivity, private val photoPath: String) {

    suspend fun parse() {
        val resultStr: String = try {
            val hints = Hashtable<DecodeHintType, Any>()
            // UTF-8 decoding and TRY_HARDER make the reader spend more effort on a hard image.
            hints[DecodeHintType.CHARACTER_SET] = "utf-8"
            hints[DecodeHintType.TRY_HARDER] = true
            val options = BitmapFactory.Options()
            // The first pass reads only the dimensions.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(photoPath, options)
            options.inJustDecodeBounds = false
            // Aims for about 200 pixels of height: a 1000-pixel-tall photo gets 5, which the
            // decoder rounds down to 4. Images under 400 pixels tall decode at full size.
            var sampleSize = (options.outHeight / 200f).toInt()
            if (sampleSize <= 0) sampleSize = 1
            options.inSampleSize = sampleSize
            val scanBitmap = BitmapFactory.decodeFile(photoPath, options)
            val source = BitmapLuminanceSource(scanBitmap)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

            // A photo with no readable QR code lands here and yields an empty string.
            try {
                val reader = QRCodeReader()
                val result = reader.decode(binaryBitmap, hints)
                result.text
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // The activity is called on the main thread because this work may run elsewhere.
        withContext(Dispatchers.Main) {
            activity.loginWithScanCode(resultStr)
        }
    }
}
