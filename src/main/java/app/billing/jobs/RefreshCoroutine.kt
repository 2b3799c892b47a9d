package app.billing.jobs

import com.dorvetor.videomaker.billing.BillingDataSourceV5

class RefreshCoroutine(
    private val billingSource: BillingDataSourceV5
) {

    /**
     * Any exception from fetchPurchases propagates unchanged to the caller.
     */
    suspend fun invokeSuspend() {
        billingSource.fetchPurchases()
    }
}
