package com.dorvarex.commons.billing;

/**
 * Called on the main thread when billing setup has finished.
 */
public interface SetupFinishedListener {
    /**
     * Both success and failure of setup arrive through this one result.
     */
    void onSetupFinished(BillingResult result);
}
