// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), not the real
// library. Written for this project so the app's code runs. It always answers unpaid.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
