/*
 * Starts the Play Billing purchase screen from the given activity with the built params; if the
 * launch returns OK it emits true on the billing source's launched state, otherwise it logs the
 * debug message.
 */
package app.billing.jobs

import android.app.Activity
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.dorvetor.videomaker.billing.BillingDataSourceV5

class BillingFlowLaunchCoroutine(
    private val activity: Activity?,
    private val billingSource: BillingDataSourceV5,
    private val productDetailsParams: BillingFlowParams.Builder
) {

    suspend fun invokeSuspend() {
        // A null activity skips everything, so nothing is launched, emitted or logged.
        activity?.apply {
            val billingClient = billingSource.billingClient
            val result = billingClient.launchBillingFlow(this, productDetailsParams.build())
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                billingSource.launchedState.emit(true)
            } else {
                Log.e("alexk", "Billing failed: + ${result.debugMessage}")
            }
        }
    }
}
