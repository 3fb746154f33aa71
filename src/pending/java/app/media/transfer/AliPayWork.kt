package app.media.transfer

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AliPayWork(
    private val activity: Activity,
    private val orderInfo: String,
    private val onFinish: () -> Unit
) {
    suspend fun pay(){
        val aliPay = PayTask(activity)
        // PayTask.pay blocks until the payment flow ends, so this must be called off the main
        // thread; only the callback moves back to Main.
        val result = aliPay.pay(orderInfo, true)
        withContext(Dispatchers.Main) {
            onFinish()
        }
    }
}
