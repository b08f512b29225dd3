// Stand-in for Play Billing's SkuDetails: a product's details parsed from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject parsedJson;

    public SkuDetails(String json) {
        try {
            parsedJson = new JSONObject(json);
        } catch (JSONException e) {
            // Play Billing throws JSONException instead.
            throw new IllegalArgumentException("Not product details JSON: " + json, e);
        }
    }
}
