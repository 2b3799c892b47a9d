/*
 * Refreshes in-app purchases through the view model obtained from the activity's
 * inAppViewModelLazy delegate.
 */
package com.dorvetor.videomaker.activity

import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import kotlinx.coroutines.CoroutineScope

class PurchaseRefreshCoroutine(
    private val activity: EditSlideshowActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val v: InAppPurchasedViewModel by activity.inAppViewModelLazy
        v.refreshPurchases()
    }
}
