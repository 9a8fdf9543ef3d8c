package com.dorvarex.commons.dialogs;

/**
 * Implemented by activities hosting FeatureDialog.
 */
public interface FeatureDialogListener {
    /**
     * Callback if a purchase was requested.
     *
     * @param item The item to get purchased.
     */
    void onItemPurchased(String item);
}
