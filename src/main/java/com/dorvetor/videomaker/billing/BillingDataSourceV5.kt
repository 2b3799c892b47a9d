package com.dorvetor.videomaker.billing

import android.app.Activity
import android.content.Context
import app.billing.jobs.BillingFlowLaunchCoroutine
import app.billing.jobs.ProductDetailsResponseCoroutine
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import event.LiveEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's side of Play Billing: connects the client, keeps the product details of the known
 * one-time ("inapp") and subscription products, reads what the user owns and starts purchases.
 * One instance serves the whole process (InAppPurchasedViewModel creates it).
 */
class BillingDataSourceV5(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    private val inAppProductIds: Array<String>,
    private val subscriptionProductIds: Array<String>
) : PurchasesUpdatedListener, BillingClientStateListener {

    @JvmField
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** The details of each known product; null until Play has answered for it. */
    val skuFlows: Map<String, MutableStateFlow<ProductDetails?>> =
        (inAppProductIds + subscriptionProductIds).associateWith { MutableStateFlow<ProductDetails?>(null) }

    /** The ids of the products the user owns, from the latest read of the purchases. */
    val purchasesFlow = MutableStateFlow<List<String>>(emptyList())

    /** The ids of consumed purchases. */
    val consumer = MutableSharedFlow<List<String>>()

    /** True once Play's purchase screen was opened, false when the flow has ended. */
    val launchedState = MutableSharedFlow<Boolean>()

    /** Where the end of a purchase flow is reported: true when something was bought. */
    @JvmField
    var resultEvent: LiveEvent<Boolean>? = null

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        queryProductDetails(inAppProductIds, BillingClient.ProductType.INAPP)
        queryProductDetails(subscriptionProductIds, BillingClient.ProductType.SUBS)
        scope.launch { fetchPurchases() }
    }

    override fun onBillingServiceDisconnected() {
        billingClient.startConnection(this)
    }

    private fun queryProductDetails(productIds: Array<String>, productType: String) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { result, productDetailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailsList.forEach { skuFlows[it.productId]?.value = it }
            }
        }
    }

    /** The user's purchases of the given products; a failed query counts as none. */
    suspend fun queryPurchases(productIds: Array<String>, productType: String): List<Purchase> =
        suspendCancellableCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                val found = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases.filter { purchase -> purchase.products.any { it in productIds } }
                } else {
                    emptyList()
                }
                continuation.resume(found)
            }
        }

    /** Reads what the user owns and publishes the ids of the paid products. */
    suspend fun fetchPurchases() {
        val purchases = queryPurchases(inAppProductIds, BillingClient.ProductType.INAPP) +
            queryPurchases(subscriptionProductIds, BillingClient.ProductType.SUBS)
        purchasesFlow.emit(ownedProducts(purchases))
    }

    // A pending purchase is not paid yet
    private fun ownedProducts(purchases: List<Purchase>): List<String> = purchases
        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        .flatMap { it.products }

    /**
     * The purchase as the premium screen's handler (ScopedClickHandler) asks for it: the same flow as
     * launchPurchaseFlow.
     */
    fun purchase(activity: Activity, productId: String) = launchPurchaseFlow(activity, productId)

    /**
     * Opens Play's purchase screen for a product. Without its details (Play did not answer for it)
     * the user is asked to update the Play Store app instead.
     */
    fun launchPurchaseFlow(activity: Activity, productId: String) {
        val productDetails = skuFlows[productId]?.value
        if (productDetails == null) {
            scope.launch { ProductDetailsResponseCoroutine(this@BillingDataSourceV5).invokeSuspend() }
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // A subscription is bought through an offer: the first one, which holds the trial if any
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build()))
        scope.launch(Dispatchers.Main) {
            BillingFlowLaunchCoroutine(activity, this@BillingDataSourceV5, flowParams).invokeSuspend()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val bought = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            ownedProducts(purchases)
        } else {
            emptyList()
        }
        scope.launch {
            if (bought.isNotEmpty()) {
                purchasesFlow.emit(bought)
            }
            launchedState.emit(false)
        }
        resultEvent?.postValue(bought.isNotEmpty())
    }

    /** Play's price text, with the currency code added when the text carries no currency sign. */
    fun formatPrice(formattedPrice: String, currencyCode: String): String =
        if (formattedPrice.all { it.isDigit() || it == '.' || it == ',' || it.isWhitespace() }) {
            "$formattedPrice $currencyCode"
        } else {
            formattedPrice
        }

    /** An ISO 8601 billing period such as "P1Y" or "P3D" in words: "1 year", "3 days". */
    fun formatPeriod(billingPeriod: String): String {
        val match = Regex("P(\\d+)([DWMY])").find(billingPeriod) ?: return billingPeriod
        val count = match.groupValues[1].toInt()
        val unit = when (match.groupValues[2]) {
            "D" -> "day"
            "W" -> "week"
            "M" -> "month"
            else -> "year"
        }
        return if (count == 1) "$count $unit" else "$count ${unit}s"
    }

    companion object {
        @Volatile
        @JvmField
        var instance: BillingDataSourceV5? = null
    }
}
