package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Test code only: makes the Play Billing stand-in answer that the user owns the given products. */
public final class PaidForTests {
    private PaidForTests() {
    }

    public static void own(String... productIds) throws JSONException {
        List<Purchase> purchases = new ArrayList<>();
        for (String productId : productIds) {
            purchases.add(new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":1,\"acknowledged\":true}", ""));
        }
        BillingClient.testPurchases = purchases;
    }

    public static void reset() {
        BillingClient.testPurchases = null;
    }
}
