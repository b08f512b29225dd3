// Stand-in for Play Billing's PurchasesUpdatedListener: gets the outcome of a billing flow.
package billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
