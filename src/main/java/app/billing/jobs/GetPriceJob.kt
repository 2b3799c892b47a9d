/*
 * Starts price collection for both products on the given scope and returns at once without waiting
 * for any price.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun getPrice(scope: CoroutineScope, model: InAppPurchasedViewModel) {
    // Null when skuFlows has no entry for the key; the launched collector then ends immediately.
    val yearlyFlow: Flow<Triple<String, String, String>>? =
        model.billingManager.skuFlows["pro_by_year"]?.let {
            SubscriptionPriceFlow(it, model.billingManager)
        }
    val monthlyFlow: Flow<String>? = model.billingManager.skuFlows["pro"]?.let {
        OneTimePriceFlow(it, model.billingManager)
    }

    // Separate coroutines keep one flow from blocking the other.
    scope.launch {
        yearlyPrice(
            yearlyFlow,
            model
        )
    }
    scope.launch {
        monthlyPrice(
            monthlyFlow,
            model
        )
    }
}
