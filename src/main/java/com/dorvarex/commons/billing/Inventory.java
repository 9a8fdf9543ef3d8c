package com.dorvarex.commons.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * SKU details and owned purchases as queried from the store, looked up by SKU.
 */
public class Inventory {
    /**
     * Both maps are keyed by SKU. Adding the same SKU again replaces the earlier entry.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    /**
     * @return The details, or null when they were not queried for this SKU.
     */
    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /**
     * @return The purchase, or null when the SKU is not owned.
     */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    /**
     * Package-private, so only code in the billing package fills the inventory.
     */
    void addSkuDetails(String sku, SkuDetails details) {
        skuDetails.put(sku, details);
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
