/*
 * Turns a stream of product details into a stream of subscription price triples: trial period
 * text, price with period, and bare formatted price. A wrapping collector checks each item's
 * offers for a zero-priced phase to choose a trial or plain layout, and drops items that yield no
 * triple.
 */
package app.billing.jobs

import com.android.billingclient.api.ProductDetails
import com.dorvetor.videomaker.billing.BillingDataSourceV5
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionPriceFlow(
  private val upstream: Flow<ProductDetails?>,
  private val billingSource: BillingDataSourceV5
) : Flow<Triple<String, String, String>> {
  override suspend fun collect(
    collector: FlowCollector<Triple<String, String, String>>
  ) = upstream.collect(SubscriptionPriceCollector(collector, billingSource))

  private class SubscriptionPriceCollector(
    private val downstream: FlowCollector<Triple<String, String, String>>,
    private val billingSource: BillingDataSourceV5
  ) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
      val result = value
        ?.subscriptionOfferDetails?.let { pricingPhases ->
          // A free phase in any offer means the first offer is a trial
          var found = false
          // Every phase of every offer is scanned with no early exit, and found only ever changes
          // from false to true.
          pricingPhases.forEach { phase ->
            phase.pricingPhases.let {
              it.pricingPhaseList.forEach { item ->
                if (item.priceAmountMicros == 0L) {
                  found = true
                }
              }
            }
          }

          if (found) {
            // With a trial, the period comes from offer 0's first phase and the price from offer
            // 1's first phase, giving (trial period, "price / period", price); if either phase is
            // missing, nothing is emitted.
            pricingPhases.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let { trial ->
              val period = billingSource.formatPeriod(trial.billingPeriod)

              pricingPhases.getOrNull(1)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let { price ->
                val priceForString = billingSource.formatPrice(price.formattedPrice, price.priceCurrencyCode)

                val priceString = "$priceForString / ${billingSource.formatPeriod(price.billingPeriod)}"

                Triple(period, priceString, priceForString)
              }
            }
          } else {
            // Without a free phase, only offer 0's first phase is used, and the trial slot is an
            // empty string.
            pricingPhases.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let { price ->
              val priceForString = billingSource.formatPrice(price.formattedPrice, price.priceCurrencyCode)

              val priceString = "$priceForString / ${billingSource.formatPeriod(price.billingPeriod)}"

              Triple("", priceString, priceForString)
            }
          }
        }

      if (result != null) {
        downstream.emit(result)
      }
    }
  }
}
