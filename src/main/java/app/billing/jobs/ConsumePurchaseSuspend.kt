/*
 * Forwards a purchase's product list to the billing source's consumer through a suspending emit.
 */
package app.billing.jobs

import com.android.billingclient.api.Purchase
import com.dorvetor.videomaker.billing.BillingDataSourceV5

suspend fun consumePurchase(
  billingSource: BillingDataSourceV5,
  purchase: Purchase
) {
  billingSource.consumer.emit(purchase.products)
}
