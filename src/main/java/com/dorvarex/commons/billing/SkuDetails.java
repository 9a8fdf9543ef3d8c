/*
 * Holds one SKU's store listing as three fixed strings. Only this package can create it;
 * BillingHelper.queryInventory fills it from detail indexes 0, 1 and 2 in that order.
 */
package com.dorvarex.commons.billing;

/**
 * Store listing of one SKU: title, formatted price and description.
 */
public class SkuDetails {
    private final String title;
    private final String price;
    private final String description;

    SkuDetails(String title, String price, String description) {
        this.title = title;
        this.price = price;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
