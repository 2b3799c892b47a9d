/*
 * Keeps the model's pro flags in step with the billing manager's purchase stream.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun checkVip(model: InAppPurchasedViewModel) {
    // Suspends until purchasesFlow completes, handing every emitted list to the collector.
    model.billingManager.purchasesFlow.collect(
        CheckVipCollector(model)
    )
}

/** checkVip as a coroutine block, for launch. */
class CheckVipJob(private val model: InAppPurchasedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkVip(model)
}
