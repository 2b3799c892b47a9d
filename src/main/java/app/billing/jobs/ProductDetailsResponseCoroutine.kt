/*
 * Shows the toast asking the user to update the Play Store app, switching to the main dispatcher
 * first so this can be called from any coroutine thread.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.BillingDataSourceV5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductDetailsResponseCoroutine(
    private val billingSource: BillingDataSourceV5,
) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.Main) {
            UpdatePlayStoreToastCoroutine(billingSource).invokeSuspend()
        }
    }
}
