package app.billing.jobs

import androidx.lifecycle.Observer
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel

/**
 * Hears how a purchase flow ended. A flow that bought nothing raises loadingState, so the open
 * screen tells the user the purchase failed; a paid one is reported once CheckVipCollector has
 * stored it.
 */
class BillingListener(
    private val model: InAppPurchasedViewModel
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) {
            model.loadingState.value = true
        }
    }
}
