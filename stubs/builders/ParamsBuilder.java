// Stand-in for Play Billing's BillingFlowParams.Builder: collects product details, then builds the params.
package builders;

import billing.BillingFlowParams;
import java.util.ArrayList;

public final class ParamsBuilder {
    public ArrayList skuDetails;

    public BillingFlowParams build() {
        // A copy, so later changes to the builder's list leave the built params as they were.
        return new BillingFlowParams(skuDetails == null ? new ArrayList() : new ArrayList(skuDetails));
    }
}
