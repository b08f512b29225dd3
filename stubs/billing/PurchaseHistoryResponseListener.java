// Stand-in for Play Billing's purchase-history listener: gets the answer to a history query.
package billing;

import java.util.ArrayList;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, ArrayList purchaseHistoryRecords);
}
