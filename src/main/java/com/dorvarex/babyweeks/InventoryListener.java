/*
 * Handles the inventory returned after billing setup. It first fills the activity's
 * purchasableItems array with one entry per donation SKU, in getDonationSkus order, each with
 * price, title and description and marked not purchased. It then walks the same SKUs looking for
 * an existing purchase that the activity accepts. The first one found marks the matching item
 * purchased, sets adsRemoved, removes the ads and ends the scan.
 */
package com.dorvarex.babyweeks;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.dorvarex.commons.billing.BillingResult;
import com.dorvarex.commons.billing.Inventory;
import com.dorvarex.commons.billing.InventoryQueryListener;
import com.dorvarex.commons.billing.Purchase;
import com.dorvarex.commons.dialogs.PurchaseableItem;

import java.util.Iterator;
import java.util.List;

import lorriza.apps.babyweeks.R;

class InventoryListener implements InventoryQueryListener {
    
    final BillingSetupListener parent;
    
    InventoryListener(BillingSetupListener parent) {
        this.parent = parent;
    }

	@Override
	public void onInventoryQueried(BillingResult result, Inventory inv) {
		// A failed query leaves purchasableItems and the ads as they were.
		if (result.isFailure()) {
			//Problem querying Inventory!
		} else {
			if(inv != null) {
				
				int i = 0;
				
				// Index i follows the SKU list, so purchasableItems needs at least as many slots
				// as getDonationSkus returns: nine in debuggable builds, five otherwise. The
				// inventory must hold SKU details for every listed SKU, because the result of
				// getSkuDetails is used directly.
				for(String sku : (List<String>) AppUtils.getDonationSkus(parent.activity.getApplicationInfo())) {
					parent.activity.purchasableItems[i] = new PurchaseableItem(sku);
					parent.activity.purchasableItems[i].setPrice(inv.getSkuDetails(sku).getPrice());
					parent.activity.purchasableItems[i].setTitle(inv.getSkuDetails(sku).getTitle());
					parent.activity.purchasableItems[i].setDescription(inv.getSkuDetails(sku).getDescription());
					parent.activity.purchasableItems[i].setPurchased(false);	
					i++;
				}

                // Check if there is a previous purchase made
				Log.d(MainActivity.TAG3, "Checking purchases");
                Iterator<String> skusIterator = AppUtils.getDonationSkus(parent.activity.getApplicationInfo()).iterator();
                
                while(skusIterator.hasNext()) {
                    String skuIter = skusIterator.next();
                    Purchase purchase = inv.getPurchase(skuIter);
                    // isPurchaseAllowed decides whether a found purchase counts, and a rejected
                    // purchase is treated like no purchase. If there is no accepted purchase for a
                    // SKU, and the build is debuggable with billingSetupDone still false, the ads
                    // are hidden without setting adsRemoved. This happens again for each such SKU.
                    if(purchase != null &&
                            parent.activity.isPurchaseAllowed(purchase)) {
                        
                        Log.d(MainActivity.TAG3, "Purchase of " + skuIter + " made!");

                        for(PurchaseableItem item : parent.activity.purchasableItems) {
                            if(item.getSku().equals(skuIter)) {
                                item.setPurchased(true);
                            }
                        }									
                        parent.activity.adsRemoved = true;
                        MainActivity.removeAds(parent.activity.findViewById(R.id.container));
                        // Later SKUs are not checked, so only the first accepted purchase gets its
                        // item marked as purchased.
                        break;
                    } else if (!parent.activity.billingSetupDone && (parent.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        // In case of development, we do not allways want to see the ads		
                        MainActivity.removeAds(parent.activity.findViewById(R.id.container));
                    }
				}


			} else {
				Log.e(MainActivity.TAG3, "Inventory returned is null");
			}
		}
	}

}
