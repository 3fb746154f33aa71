/*
 * Runs an Alipay payment as a coroutine block and then calls the supplied callback on the main
 * dispatcher. Implementing Function2 lets Java code create it and start it like a suspend lambda,
 * and invoke routes execution into pay().
 */
package app.media.transfer

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class AliPayWork(
    private val activity: Activity,
    private val orderInfo: String,
    private val onFinish: () -> Unit
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // Java callers build it as a coroutine block: new AliPayWork(activity, order, onFinish, null)
    constructor(activity: Activity, orderInfo: String, onFinish: () -> Unit, completion: Continuation<*>?) :
        this(activity, orderInfo, onFinish)

    /**
     * Wraps pay() in a suspend lambda and starts it on the caller's thread with the given
     * completion. It returns either the suspension marker or the finished result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { pay() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun pay(){
        val aliPay = PayTask(activity)
        val result = aliPay.pay(orderInfo, true)
        // The callback runs on the main dispatcher after the pay call returns, whatever the
        // payment outcome.
        withContext(Dispatchers.Main) {
            onFinish()
        }
    }
}
