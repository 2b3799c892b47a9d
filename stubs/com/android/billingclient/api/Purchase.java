// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), not the real
// library. Written for this project so the app's code runs.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase read from Play's purchase JSON. The stand-in client never makes one; only test code
 * does.
 */
public class Purchase {
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    // Newer purchases list "productIds"; older ones hold a single "productId"
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray productIds = this.json.optJSONArray("productIds");
        if (productIds != null) {
            for (int i = 0; i < productIds.length(); i++) {
                products.add(productIds.optString(i));
            }
        } else if (this.json.has("productId")) {
            products.add(this.json.optString("productId"));
        }
        return products;
    }

    // Play writes 4 for a pending purchase; any other state counts as purchased
    public int getPurchaseState() {
        return this.json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return this.json.optString("token", this.json.optString("purchaseToken"));
    }

    public boolean isAcknowledged() {
        return this.json.optBoolean("acknowledged", true);
    }
}
