/*
 * Billing and sign-in callbacks for the settings screen. The mode code changes behavior only in
 * the product details callback. Purchase history posts a PurchaseAppliedTask to the activity's
 * main handler for each known product, so the unlock runs later on that handler's thread rather
 * than inside the callback. Purchase updates acknowledge purchases that are neither pending nor
 * already acknowledged. Outside mode 3, product details start a purchase flow for the first
 * product returned. The sign-in completion callback checks that the activity's auth field has been
 * set.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.velrara.smartnfast.servicecontrol.AllSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import acks.AcknowledgeListener;
import billing.BillingClient;
import billing.BillingFlowParams;
import billing.BillingResult;
import billing.PurchaseHistoryResponseListener;
import billing.PurchasesUpdatedListener;
import billing.SkuDetailsResponseListener;
import builders.ParamsBuilder;
import params.AcknowledgeParams;
import kotlin.jvm.internal.Intrinsics;

public final class BillingListener implements PurchasesUpdatedListener, OnCompleteListener, PurchaseHistoryResponseListener, SkuDetailsResponseListener {
    public final int mode;
    public final AllSettings settings;

    public BillingListener(AllSettings allSettings, int i) {
        mode = i;
        this.settings = allSettings;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, ArrayList purchaseList) {
        int i = AllSettings.defaultValue;
        AllSettings allSettings = settings;
        Intrinsics.checkNotNullParameter(allSettings, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A failed reply or a null list is ignored with no message.
        if (billingResult.responseCode == 0 && purchaseList != null) {
            Iterator it = purchaseList.iterator();
            while (it.hasNext()) {
                PurchaseHistoryRecord purchase = (PurchaseHistoryRecord) it.next();
                // A null record in the list throws here and stops processing of the rest.
                Intrinsics.checkNotNull(purchase);
                ArrayList skus = purchase.getSkus();
                JSONObject jsonObject = purchase.parsedJson;
                String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
                Iterator it2 = skus.iterator();
                while (it2.hasNext()) {
                    String sku = (String) it2.next();
                    Handler handler = allSettings.mainHandler;
                    if (sku != null && sku.hashCode() == -587023601 && sku.equals("smartnfast_pro")) {
                        Log.d("purchased", "pro");
                        // The first product posts a task with mode 0, and the second posts one
                        // with mode 1. A record that lists both posts two tasks, in the order its
                        // ids appear.
                        handler.post(new PurchaseAppliedTask(allSettings, 0));
                    }
                    if (sku != null && sku.hashCode() == -587018113 && sku.equals("smartnfast_vip")) {
                        Log.d("purchased", "vip");
                        handler.post(new PurchaseAppliedTask(allSettings, 1));
                    }
                }
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int i = AllSettings.defaultValue;
        AllSettings allSettings = settings;
        Intrinsics.checkNotNullParameter(allSettings, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Every non-zero code, including 1, and a success with a null list fall through to the
        // error toast below.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                Intrinsics.checkNotNull(purchase);
                JSONObject jsonObject = purchase.parsedJson;
                boolean pending = jsonObject.optInt("purchaseState", 1) == 4;
                boolean purchased = true;
                if (pending) {
                    purchased = false;
                }
                // Pending purchases (state 4) and purchases that already are or default to
                // acknowledged are skipped.
                if (purchased && !jsonObject.optBoolean("acknowledged", true)) {
                    String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams params = new AcknowledgeParams();
                    params.purchaseToken = purchaseToken;
                    BillingClient billingClient = allSettings.billingClient;
                    if (billingClient != null) {
                        // Acknowledging is the only action here. No products are applied in this
                        // callback, even for purchases that are already acknowledged.
                        billingClient.acknowledgePurchase(params, new AcknowledgeListener(1));
                    }
                }
            }
            // Returning after the loop limits the toast to failure replies.
            return;
        }
        Toast.makeText(allSettings, "결제 오류: " + billingResult.debugMessage, 1).show();
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList list) {
        AllSettings allSettings = settings;
        // Mode 3 is the only special value; every other mode runs the purchase-flow branch.
        switch (mode) {
            case 3:
                int i = AllSettings.defaultValue;
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.responseCode == 0 && list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SkuDetails details = (SkuDetails) it.next();
                        Intrinsics.checkNotNull(details);
                        String productId = details.parsedJson.optString("productId");
                        switch (productId.hashCode()) {
                            case -587023601:
                                productId.equals("smartnfast_pro");
                                break;
                            case -587018113:
                                productId.equals("smartnfast_vip");
                                break;
                        }
                    }
                    return;
                }
                return;
            default:
                int i2 = AllSettings.defaultValue;
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                String str = "상품 정보를 가져오는 도중 오류가 발생했습니다.";
                if (billingResult.responseCode == 0) {
                    if (list != null && !list.isEmpty()) {
                        // Only the first product in the reply is bought. If billingClient is null,
                        // the method returns without a message.
                        SkuDetails skuDetails = (SkuDetails) list.get(0);
                        Intrinsics.checkNotNull(skuDetails);
                        ParamsBuilder builder = BillingFlowParams.newBuilder();
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(skuDetails);
                        builder.skuDetails = arrayList;
                        BillingFlowParams flowParams = builder.build();
                        BillingClient billingClient = allSettings.billingClient;
                        if (billingClient != null) {
                            billingClient.launchBillingFlow(allSettings, flowParams);
                            return;
                        }
                        return;
                    }
                    // A successful reply with an empty or null list switches to the not-available
                    // message; a failed reply keeps the fetch-error text.
                    str = "상품 정보를 가져올 수 없습니다.";
                }
                Toast.makeText(allSettings, str, 0).show();
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        int i = AllSettings.defaultValue;
        AllSettings allSettings = settings;
        Intrinsics.checkNotNullParameter(allSettings, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task is ignored. A successful one only checks that auth has been assigned and
        // throws an uninitialized-property error if it has not.
        if (task.isSuccessful() && allSettings.auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
    }
}
