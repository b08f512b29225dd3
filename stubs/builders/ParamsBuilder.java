// Stand-in for Play Billing's BillingFlowParams.Builder: collects product details, then builds the params.
package builders;

import billing.BillingFlowParams;
import java.util.ArrayList;

public final class ParamsBuilder {
    public ArrayList skuDetails;

    public BillingFlowParams build() {
        return new BillingFlowParams(skuDetails);
    }
}
