// Stand-in for Play Billing's BillingClient: no billing service here, so it answers unpaid (only a test's recorded purchases count).
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import params.AcknowledgeParams;

public final class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    private static final List<Purchase> recorded = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** The only way a purchase gets in: a test's own call. */
    public static void recordPurchase(Purchase purchase) {
        recorded.add(purchase);
    }

    public static void clearPurchases() {
        recorded.clear();
    }

    public void queryPurchaseHistory(PurchaseHistoryResponseListener listener) {
        ArrayList<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (Purchase p : recorded) {
                records.add(new PurchaseHistoryRecord(p.parsedJson.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Answers from recorded purchases only, unlike Play Billing, which asks Google Play.
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(new BillingResult(OK, ""), records));
    }

    public void querySkuDetails(List<String> skus, SkuDetailsResponseListener listener) {
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (String id : skus) {
            details.add(new SkuDetails("{\"productId\":" + JSONObject.quote(id) + "}"));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(OK, ""), details));
    }

    /** Ends with the recorded purchase of the flow's product, or unpaid when there is none. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = ((SkuDetails) params.skuDetails.get(0)).parsedJson.optString("productId");
        ArrayList<Purchase> bought = new ArrayList<>();
        for (Purchase p : recorded) {
            if (bought.isEmpty() && p.getSkus().contains(productId)) {
                bought.add(p);
            }
        }
        BillingResult result = bought.isEmpty()
                ? new BillingResult(BILLING_UNAVAILABLE, "Billing is unavailable: no billing service here.")
                : new BillingResult(OK, "");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, bought.isEmpty() ? null : bought));
        return result;
    }

    /**
     * Always OK and the token is ignored, unlike Play Billing, which acknowledges through Google
     * Play.
     */
    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(OK, "")));
    }
}
