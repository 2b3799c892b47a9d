// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), not the real
// library. Written for this project so the app's code runs. It always answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
