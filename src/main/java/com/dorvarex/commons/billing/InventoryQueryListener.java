package com.dorvarex.commons.billing;

/**
 * Called on the main thread with the queried inventory.
 */
public interface InventoryQueryListener {
    /**
     * The result carries the query's outcome and is passed together with the inventory.
     */
    void onInventoryQueried(BillingResult result, Inventory inventory);
}
