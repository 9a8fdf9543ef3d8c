package com.dorvarex.commons.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import java.util.List;

/**
 * Talks to the store's in-app billing service and hands every result to its listener on the main
 * thread.
 */
public class BillingHelper {
    private static final String TAG = BillingHelper.class.getName();
    private final Context context;
    /**
     * Bound to the main looper, so listeners run on the UI thread whatever thread calls.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InAppBillingService service;

    public BillingHelper(Context context) {
        this.context = context;
    }

    public void startSetup(final SetupFinishedListener listener) {
        Log.d(TAG, "Starting in-app billing setup for " + context.getPackageName());
        service = new InAppBillingService();
        // The support check runs on the calling thread; only the listener call is posted.
        final BillingResult result = new BillingResult(service.isBillingSupported(), "In-app billing setup");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished(result);
            }
        });
    }

    /**
     * Queries the owned purchases and, if asked, the details of the given SKUs.
     *
     * @param moreSkus The SKUs (Strings) whose details are wanted.
     */
    public void queryInventory(boolean querySkuDetails, List moreSkus, final InventoryQueryListener listener) {
        final Inventory inventory = new Inventory();
        // Needs startSetup to have run, and dispose not yet, because service is used directly.
        for (String sku : service.getPurchases()) {
            inventory.addPurchase(new Purchase(sku));
        }
        if (querySkuDetails) {
            // Each element is cast to String. The list is read only when querySkuDetails is true,
            // so otherwise it may be null.
            for (Object sku : moreSkus) {
                String[] details = service.getSkuDetails((String) sku);
                // details needs at least three entries, passed to SkuDetails in order.
                inventory.addSkuDetails((String) sku, new SkuDetails(details[0], details[1], details[2]));
            }
        }
        // Whatever the service returned, the reported code here is always RESULT_OK.
        final BillingResult result = new BillingResult(InAppBillingService.RESULT_OK, "Inventory queried");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInventoryQueried(result, inventory);
            }
        });
    }

    /**
     * Buys the SKU; the purchase passed to the listener is null unless the store completed it.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, final PurchaseListener listener) {
        Log.d(TAG, "Launching purchase flow for " + sku + ", request " + requestCode);
        final BillingResult result = new BillingResult(service.purchase(sku), "Purchase of " + sku);
        // A Purchase is built only when the store's code is RESULT_OK.
        final Purchase purchase = result.isSuccess() ? new Purchase(sku) : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseFinished(result, purchase);
            }
        });
    }

    /**
     * Drops results not yet delivered and lets go of the service.
     */
    public void dispose() {
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        service = null;
    }
}
