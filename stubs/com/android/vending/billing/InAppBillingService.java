/*
 * Stands in for the Play store's in-app billing service, which only the Play store app on a device
 * provides. Billing is supported and each SKU's details are made from the SKU itself. No payment
 * can be made here, so every purchase ends as cancelled by the user and nothing is owned; only a
 * test's own call to recordOwnedPurchase makes a SKU owned.
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static final List<String> ownedSkus = new ArrayList<String>();

    public int isBillingSupported() {
        return RESULT_OK;
    }

    /**
     * @return Title, price and description, e.g. "Donation m" for "donation_m".
     */
    public String[] getSkuDetails(String sku) {
        String title = sku.substring(0, 1).toUpperCase(Locale.US) + sku.substring(1).replace('_', ' ');
        // The price comes from the SKU's hash, $1.99 to $9.99, not from a store listing as on
        // Play.
        String price = String.format(Locale.US, "$%d.99", 1 + Math.abs(sku.hashCode() % 9));
        return new String[]{title, price, "In-app product " + sku};
    }

    /**
     * @return The owned SKUs.
     */
    public List<String> getPurchases() {
        return new ArrayList<String>(ownedSkus);
    }

    /**
     * @return RESULT_USER_CANCELED, as no payment can be made; nothing is recorded.
     */
    public int purchase(String sku) {
        return RESULT_USER_CANCELED;
    }

    /**
     * For tests only: makes the SKU owned, as if it had been bought earlier.
     */
    public static void recordOwnedPurchase(String sku) {
        ownedSkus.add(sku);
    }

    /**
     * For tests only: forgets every owned SKU.
     */
    public static void reset() {
        ownedSkus.clear();
    }
}
