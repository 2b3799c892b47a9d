/*
 * Routes the yearly price triples into detailsState through PriceInfoCollector; a null flow
 * returns immediately.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.flow.Flow

suspend fun yearlyPrice(
    yearlyFlow: Flow<Triple<String, String, String>>?,
    model: InAppPurchasedViewModel
) {
    yearlyFlow?.collect(
        PriceInfoCollector(model)
    )
}
