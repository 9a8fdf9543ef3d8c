package com.dorvarex.commons.billing;

/**
 * A purchase the store reports as owned.
 */
public class Purchase {
    private final String sku;

    /**
     * Package-private, so only billing code in this package can create a Purchase.
     */
    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
