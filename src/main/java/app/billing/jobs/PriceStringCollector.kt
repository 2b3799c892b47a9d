/*
 * Writes each emitted price string to the model's titleState, replacing whatever value was there
 * before.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.flow.FlowCollector

class PriceStringCollector(
    private val model: InAppPurchasedViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.titleState.value = value
    }
}
