/*
 * Collects lists of purchase identifiers and, for "pro" and "pro_by_year", sets the matching
 * config flags and state values on the model.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.flow.FlowCollector

class CheckVipCollector(
    private val model: InAppPurchasedViewModel
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Read once before the loop, so each loadingState write uses the isVip result from before
        // any flag was changed.
        val vip = model.appConfig.isVip().not()
        value.forEach {
            when (it) {
                "pro" -> {
                    model.appConfig.isPro = true
                    model.proState.value = true
                }
                "pro_by_year" -> {
                    model.appConfig.proByYear = true
                    model.appConfig.yearlyPurchased = true
                    model.yearlyProState.value = true
                }
                else -> return@forEach
            }
            // Unknown items never reach this line, because return@forEach moves straight on to the
            // next item.
            model.loadingState.value = vip
        }
    }
}
