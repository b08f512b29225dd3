/*
 * Handles billing replies for the auto-click speed screen: purchase history, purchase updates and
 * product details. Purchase history unlocks features by writing static limits on
 * AutoClickController and flags in the activity's preferences. New purchases are either
 * acknowledged or handed to applyPurchases. A product details reply starts the purchase flow for
 * the first product returned. Wherever the activity's billingClient is null, the billing call is
 * skipped without any message.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import acks.AcknowledgeCallback;
import billing.BillingClient;
import billing.BillingFlowParams;
import billing.BillingResult;
import billing.PurchaseHistoryResponseListener;
import billing.PurchasesUpdatedListener;
import billing.SkuDetailsResponseListener;
import builders.ParamsBuilder;
import app.overlay.AutoClickController;
import params.AcknowledgeParams;
import kotlin.jvm.internal.Intrinsics;

public final class AutoClickSpeedBillingListener implements PurchaseHistoryResponseListener, PurchasesUpdatedListener, SkuDetailsResponseListener {
    public final AutoClickSpeed speed;

    public AutoClickSpeedBillingListener(AutoClickSpeed autoClickSpeed) {
        this.speed = autoClickSpeed;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, ArrayList list) {
        boolean running = AutoClickSpeed.running;
        AutoClickSpeed autoClickSpeed = this.speed;
        Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A non-zero response code or a null list is ignored with no message.
        if (billingResult.responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PurchaseHistoryRecord purchase = (PurchaseHistoryRecord) it.next();
                // A null record in the list throws here, so records after it are not processed.
                Intrinsics.checkNotNull(purchase);
                Iterator it2 = purchase.getSkus().iterator();
                while (it2.hasNext()) {
                    String sku = (String) it2.next();
                    if (sku != null) {
                        // A string switch in hash form: the hash picks a candidate and equals
                        // confirms it, so an unknown id with the same hash does nothing.
                        switch (sku.hashCode()) {
                            case -587023601:
                                if (sku.equals("smartnfast_pro")) {
                                    AutoClickController.dragging = true;
                                    // The first product raises the pointer limit to 48 and the
                                    // time limit to 900000. It then saves a preference flag, which
                                    // persists beyond this screen.
                                    AutoClickController.maxPointers = 48;
                                    AutoClickController.maxTimeMs = 900000;
                                    SharedPreferences sharedPreferences = autoClickSpeed.prefs;
                                    if (sharedPreferences == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                    sharedPreferences.edit().putBoolean("purchased", true).apply();
                                    break;
                                } else {
                                    break;
                                }
                            case -587018113:
                                if (sku.equals("smartnfast_vip")) {
                                    AutoClickController.recording = true;
                                    // The second product sets a different static flag and raises
                                    // the pointer limit to 98. If a history contains both
                                    // products, the limit from whichever is processed last wins,
                                    // so the pointer limit can end at 48 or at 98.
                                    AutoClickController.maxPointers = 98;
                                    AutoClickController.maxTimeMs = 900000;
                                    SharedPreferences sharedPreferences2 = autoClickSpeed.prefs;
                                    if (sharedPreferences2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                    sharedPreferences2.edit().putBoolean("purchased2", true).apply();
                                    break;
                                } else {
                                    break;
                                }
                        }
                    }
                }
                // Runs once per history record, after all of that record's product ids are
                // applied, not once per reply.
                autoClickSpeed.updateBannerVisibility();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        boolean running = AutoClickSpeed.running;
        AutoClickSpeed autoClickSpeed = this.speed;
        Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i = billingResult.responseCode;
        if (i != 0 || list == null) {
            // Response code 1 returns silently. Any other non-zero code, or code 0 with a null
            // list, shows a long toast containing the debug message.
            if (i != 1) {
                Toast.makeText(autoClickSpeed, "결제 오류: " + billingResult.debugMessage, 1).show();
                return;
            }
            return;
        }
        for (Purchase purchase : (List<Purchase>) list) {
            Intrinsics.checkNotNull(purchase);
            JSONObject jsonObject = purchase.parsedJson;
            // A purchaseState of 4 is treated as pending and skipped. A missing field defaults to
            // 1, which counts as purchased.
            boolean pending = jsonObject.optInt("purchaseState", 1) == 4;
            boolean purchased = true;
            if (pending) {
                purchased = false;
            }
            if (purchased) {
                // A missing acknowledged field defaults to true, so only a purchase that
                // explicitly says false is acknowledged here.
                if (!jsonObject.optBoolean("acknowledged", true)) {
                    // The token is read from the "token" key, falling back to "purchaseToken".
                    String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams params = new AcknowledgeParams();
                    params.purchaseToken = purchaseToken;
                    BillingClient billingClient = autoClickSpeed.billingClient;
                    if (billingClient != null) {
                        // No products are applied in this branch. Any follow-up is left to the
                        // AcknowledgeCallback built with the activity, the purchase and mode 2.
                        billingClient.acknowledgePurchase(params, new AcknowledgeCallback(autoClickSpeed, purchase, 2));
                    }
                } else {
                    // Purchases that are already acknowledged go straight to applyPurchases with
                    // their product ids.
                    autoClickSpeed.applyPurchases(purchase.getSkus());
                }
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList list) {
        boolean running = AutoClickSpeed.running;
        AutoClickSpeed autoClickSpeed = this.speed;
        Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        String str = "상품 정보를 가져오는 도중 오류가 발생했습니다.";
        if (billingResult.responseCode == 0) {
            if (list != null && !list.isEmpty()) {
                // Only the first product in the reply is bought; any further entries are ignored.
                SkuDetails skuDetails = (SkuDetails) list.get(0);
                Intrinsics.checkNotNull(skuDetails);
                ParamsBuilder builder = BillingFlowParams.newBuilder();
                ArrayList arrayList = new ArrayList();
                arrayList.add(skuDetails);
                builder.skuDetails = arrayList;
                BillingFlowParams flowParams = builder.build();
                BillingClient billingClient = autoClickSpeed.billingClient;
                if (billingClient != null) {
                    billingClient.launchBillingFlow(autoClickSpeed, flowParams);
                    return;
                }
                return;
            }
            // A successful reply with an empty or null list switches to the not-available message.
            // A failed reply keeps the fetch-error message.
            str = "상품 정보를 가져올 수 없습니다.";
        }
        // Short toast shown for both failure messages.
        Toast.makeText(autoClickSpeed, str, 0).show();
    }
}
