// Stand-in for Play Billing's BillingFlowParams: the product details a billing flow is launched for.
package billing;

import builders.ParamsBuilder;
import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList skuDetails;

    public BillingFlowParams(ArrayList skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static ParamsBuilder newBuilder() {
        return new ParamsBuilder();
    }
}
