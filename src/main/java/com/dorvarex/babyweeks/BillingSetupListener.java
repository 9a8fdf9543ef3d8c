/*
 * Billing setup callback that queries the helper's inventory for the donation SKUs once setup
 * finishes. InventoryListener then fills the activity's purchasable items and checks for earlier
 * purchases.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.dorvarex.commons.billing.BillingResult;
import com.dorvarex.commons.billing.SetupFinishedListener;

class BillingSetupListener implements SetupFinishedListener {
    
    final MainActivity activity;
    BillingSetupListener(MainActivity activity) {
        this.activity = activity;
        
    }

	@Override
	public void onSetupFinished(BillingResult result) {
		// Query the inventory; the current purchases are
        // checked in the InventoryListener
		if (!result.isSuccess()) {
            Log.d(MainActivity.TAG3,"Problem setting up In-app Billing: " + result);
        }
        // The inventory query runs after a failed setup as well, because the failure is only
        // logged.
        activity.billingHelper.queryInventory(true, AppUtils.getDonationSkus(activity.getApplicationInfo()), new InventoryListener(this));
        
        
		
	}

}
