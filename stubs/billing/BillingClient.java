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
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import params.AcknowledgeParams;

public final class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;

    private static final List<Purchase> recorded = Collections.synchronizedList(new ArrayList<>());

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = Objects.requireNonNull(listener, "PurchasesUpdatedListener must be set");
    }

    /** The only way a purchase gets in: a test's own call. */
    public static void recordPurchase(Purchase purchase) {
        recorded.add(Objects.requireNonNull(purchase, "purchase"));
    }

    public static void clearPurchases() {
        recorded.clear();
    }

    private static List<Purchase> recordedNow() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    public void queryPurchaseHistory(PurchaseHistoryResponseListener listener) {
        Objects.requireNonNull(listener, "listener");
        ArrayList<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase p : recordedNow()) {
            try {
                records.add(new PurchaseHistoryRecord(p.parsedJson.toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(new BillingResult(OK, ""), records));
    }

    public void querySkuDetails(List<String> skus, SkuDetailsResponseListener listener) {
        Objects.requireNonNull(listener, "listener");
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (String id : Objects.requireNonNull(skus, "skus")) {
            try {
                details.add(new SkuDetails(new JSONObject().put("productId", id).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Objects.requireNonNull(params, "params");
        BillingResult result;
        List<Purchase> bought = null;
        if (params.skuDetails == null || params.skuDetails.isEmpty()) {
            result = new BillingResult(DEVELOPER_ERROR, "The flow params hold no product details.");
        } else {
            String productId = ((SkuDetails) params.skuDetails.get(0)).parsedJson.optString("productId");
            for (Purchase p : recordedNow()) {
                if (p.getSkus().contains(productId)) {
                    bought = new ArrayList<>(Collections.singletonList(p));
                    break;
                }
            }
            result = bought != null ? new BillingResult(OK, "")
                    : new BillingResult(BILLING_UNAVAILABLE, "Billing is unavailable: no billing service here.");
        }
        List<Purchase> purchases = bought;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
        return result;
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        Objects.requireNonNull(params, "params");
        Objects.requireNonNull(listener, "listener");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(OK, "")));
    }
}
