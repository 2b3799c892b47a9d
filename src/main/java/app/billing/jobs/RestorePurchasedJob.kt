/*
 * Rebuilds the model's pro flags from the billing manager's stored purchases, counting a product
 * as owned when any of its purchases is acknowledged.
 */
package app.billing.jobs

import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun restorePurchased(viewModel: InAppPurchasedViewModel, done: Boolean) {
    val inAppPurchases = viewModel.billingManager.queryPurchases(arrayOf("pro"), "inapp")
    val subsPurchases = viewModel.billingManager.queryPurchases(arrayOf("pro_by_year"), "subs")
    val appConfig = viewModel.appConfig
    // One-time purchases take precedence: if any exist, subscriptions are ignored, so an
    // unacknowledged "pro" plus an acknowledged "pro_by_year" sets isPro false and leaves the
    // yearly values untouched.
    if (inAppPurchases.isNotEmpty()) {
        var acknowledged = false
        inAppPurchases.forEach {
            if (it.isAcknowledged) {
                acknowledged = true
            }
        }
        viewModel.appConfig.isPro = acknowledged
        viewModel.proState.value = acknowledged
    } else if (subsPurchases.isEmpty()) {
        appConfig.yearlyPurchased = false
        viewModel.appConfig.isPro = false
        viewModel.proState.value = false
        viewModel.yearlyProState.value = false
    } else {
        var acknowledged = false
        for (purchase in subsPurchases) {
            if (purchase.isAcknowledged) {
                acknowledged = true
            }
        }
        viewModel.appConfig.yearlyPurchased = acknowledged
        viewModel.yearlyProState.value = acknowledged
    }
    // Throws if MyApp.instance is null, before loadingState is set.
    MyApp.instance!!
    // When done is false, loadingState keeps its previous value.
    if (done) viewModel.loadingState.value = true
}

/** restorePurchased as a coroutine block, for launch. */
class RestorePurchasedJob(
    private val viewModel: InAppPurchasedViewModel,
    private val done: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = restorePurchased(viewModel, done)
}
