/*
 * Routes each one-time price string into titleState; with a null flow it returns immediately.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.flow.Flow

suspend fun monthlyPrice(monthlyFlow: Flow<String>?, model: InAppPurchasedViewModel) {
    monthlyFlow?.collect(
        PriceStringCollector(model)
    )
}
