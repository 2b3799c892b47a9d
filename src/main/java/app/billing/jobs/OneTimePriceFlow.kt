/*
 * Turns a stream of product details into a stream of formatted one-time prices. Collecting this
 * flow wraps the downstream collector, so each upstream item is mapped through the billing
 * source's price formatter as it arrives.
 */
package app.billing.jobs

import com.android.billingclient.api.ProductDetails
import com.dorvetor.videomaker.billing.BillingDataSourceV5
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OneTimePriceFlow(
  private val upstream: Flow<ProductDetails?>,
  private val billingSource: BillingDataSourceV5
) : Flow<String> {
  override suspend fun collect(
    collector: FlowCollector<String>
  ) = upstream.collect(OneTimePriceCollector(collector, billingSource))

  private class OneTimePriceCollector(
    private val downstream: FlowCollector<String>,
    private val billingSource: BillingDataSourceV5
  ) : FlowCollector<ProductDetails?>  {
    // A null item, or one without one-time offer details, emits nothing, so collectors may see
    // fewer prices than upstream items.
    override suspend fun emit(value: ProductDetails?) {
      val price = value
        ?.oneTimePurchaseOfferDetails?.let { pricing ->
          billingSource.formatPrice(pricing.formattedPrice, pricing.priceCurrencyCode)
        }

      if (price != null) {
        downstream.emit(price)
      }
    }
  }
}
