// Stand-in for Play Billing's SkuDetailsResponseListener: gets the answer to a product-details query.
package billing;

import java.util.ArrayList;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetails);
}
