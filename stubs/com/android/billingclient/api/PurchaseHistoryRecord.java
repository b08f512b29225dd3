// Stand-in for Play Billing's PurchaseHistoryRecord: a past purchase parsed from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    public final JSONObject parsedJson;

    /**
     * No signature argument, unlike Play Billing.
     */
    public PurchaseHistoryRecord(String json) throws JSONException {
        parsedJson = new JSONObject(json);
    }

    /** The product ids: the "productIds" array, else the single "productId", else none. */
    public ArrayList<String> getSkus() {
        return Purchase.skus(parsedJson);
    }
}
