package app.billing.jobs

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel

/**
 * Suspends for as long as purchasesFlow keeps emitting, and hands each list to CheckVipCollector.
 */
suspend fun checkVip(model: InAppPurchasedViewModel) {
    model.billingManager.purchasesFlow.collect(
        CheckVipCollector(model)
    )
}
