/*
 * Stores each emitted price triple in the model's detailsState, so only the latest emission
 * remains there.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.flow.FlowCollector

class PriceInfoCollector(
    private val model: InAppPurchasedViewModel
) : FlowCollector<Triple<String, String, String>> {
    override suspend fun emit(value: Triple<String, String, String>) {
        model.detailsState.value = value
    }
}
