// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: gets the answer to an acknowledgement.
package billing;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
