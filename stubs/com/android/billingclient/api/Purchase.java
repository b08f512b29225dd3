// Stand-in for Play Billing's Purchase: a purchase parsed from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject parsedJson;

    /**
     * Takes no signature, unlike Play Billing's Purchase(json, signature).
     */
    public Purchase(String json) throws JSONException {
        parsedJson = new JSONObject(json);
    }

    /** The product ids: the "productIds" array, else the single "productId", else none. */
    public ArrayList<String> getSkus() {
        return skus(parsedJson);
    }

    static ArrayList<String> skus(JSONObject parsedJson) {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = parsedJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        } else if (parsedJson.has("productId")) {
            skus.add(parsedJson.optString("productId"));
        }
        return skus;
    }
}
