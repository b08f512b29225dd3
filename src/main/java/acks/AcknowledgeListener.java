package acks;

import android.util.Log;

import billing.AcknowledgePurchaseResponseListener;
import billing.BillingResult;

/**
 * The settings screen's answer to an acknowledgement: it only logs the response code.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public AcknowledgeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only logs: a failed acknowledgement is not retried and changes nothing on this screen.
        Log.d("AcknowledgeListener", "acknowledge response code: " + billingResult.responseCode);
    }
}
