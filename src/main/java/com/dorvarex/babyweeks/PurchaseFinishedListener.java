/*
 * Handles the result of a donation purchase. A failure is only logged. A success removes the ad
 * view from the activity's container layout, hides it and shows a success Snackbar. It does not
 * update purchasableItems or adsRemoved; InventoryListener sets those.
 */
package com.dorvarex.babyweeks;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvarex.commons.billing.BillingResult;
import com.dorvarex.commons.billing.Purchase;
import com.dorvarex.commons.billing.PurchaseListener;

import lorriza.apps.babyweeks.R;

class PurchaseFinishedListener implements PurchaseListener {
    
    final MainActivity activity;
    PurchaseFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onPurchaseFinished(BillingResult result, Purchase purchase) {
		if (result.isFailure()) {
			Log.d(MainActivity.TAG3, "Error purchasing: " + result);
			return;
		} 
		
		else {
			Log.d(MainActivity.TAG3, "Purchased: " + purchase.getSku());
						
			// remove the adview
			RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.container);
            View adView = activity.findViewById(R.id.adView);
			layout.removeView(adView);
            adView.setVisibility(View.GONE);
            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.text_purchase_succes), Snackbar.LENGTH_LONG).show();
		
		}
	}

}
