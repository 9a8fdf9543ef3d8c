package com.dorvarex.commons.billing;

/**
 * Called on the main thread when a purchase flow ends; the purchase is null unless it succeeded.
 */
public interface PurchaseListener {
    /**
     * A null purchase means the flow did not succeed, so check it before use.
     */
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
