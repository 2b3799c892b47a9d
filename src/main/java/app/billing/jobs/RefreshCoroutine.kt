/*
 * Wraps a purchase refresh as a suspend function taking a CoroutineScope, so it can be passed
 * wherever such a block is expected.
 */
package app.billing.jobs

import com.dorvetor.videomaker.billing.BillingDataSourceV5
import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    private val billingSource: BillingDataSourceV5
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        billingSource.fetchPurchases()
    }
}
