package acks;

import com.android.billingclient.api.Purchase;
import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;

import billing.AcknowledgePurchaseResponseListener;
import billing.BillingResult;

/**
 * Answers the acknowledgement of a purchase made from AutoClickSpeed: once it is acknowledged
 * (response code 0), the purchase's products are applied.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    /**
     * The screen that receives the products and then hides the buy buttons for what was bought.
     */
    public final AutoClickSpeed speed;
    public final Purchase purchase;
    public final int kind;

    public AcknowledgeCallback(AutoClickSpeed speed, Purchase purchase, int kind) {
        this.speed = speed;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any other code leaves the purchase unapplied.
        if (billingResult.responseCode == 0) {
            // Every product the purchase lists is applied, so one purchase holding both pro and
            // VIP applies both.
            speed.applyPurchases(purchase.getSkus());
        }
    }
}
