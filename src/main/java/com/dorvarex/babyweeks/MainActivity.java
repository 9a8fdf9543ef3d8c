/*
 * Runs the app's start screen and owns its billing lifecycle. onInitialize sizes one donation slot
 * per SKU and starts billing setup, and onDestroy disposes the helper. The options menu opens the
 * about dialog, the donation dialog with the slot array, or a confirmation before deleting all
 * data. A SKU tapped in the donation dialog comes back through onItemPurchased and starts a
 * purchase flow whose outcome arrives in PurchaseFinishedListener. The adsRemoved and
 * billingSetupDone flags start false.
 */
package com.dorvarex.babyweeks;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.dorvarex.commons.billing.BillingHelper;
import com.dorvarex.commons.billing.Purchase;
import com.dorvarex.commons.connect.ServiceBoundActivity;
import com.dorvarex.commons.dialogs.AboutDialog;
import com.dorvarex.commons.dialogs.FeatureDialog;
import com.dorvarex.commons.dialogs.FeatureDialogListener;
import com.dorvarex.commons.dialogs.PurchaseableItem;

import lorriza.apps.babyweeks.R;

/**
 * Main screen: hosts MainActivityFragment (the kids list) next to the ad view, sets up billing for
 * the donations and opens about, donations and delete-all from the menu.
 */
public class MainActivity extends ServiceBoundActivity implements FeatureDialogListener {

    static final String TAG3 = MainActivity.class.getName();
    /**
     * Request code handed to every purchase flow; BillingHelper only writes it to the log.
     */
    private static final int RC_PURCHASE = 10001;

    BillingHelper billingHelper;
    /**
     * One slot per donation SKU, in the order of AppUtils.getDonationSkus.
     */
    PurchaseableItem[] purchasableItems;
    boolean adsRemoved = false;
    boolean billingSetupDone = false;

    @Override
    public GoogleApiClient.Builder getApiBuilder() {
        return AppUtils.createApiClientBuilder(this);
    }

    @Override
    public void onInitialize() {
        setContentView(R.layout.activity_main);
        // The array length follows the build's SKU list, for example 5 slots in a release build
        // and 9 in a debuggable one. Slots stay null until they are filled, and the same array is
        // later put into the donation dialog's arguments.
        purchasableItems = new PurchaseableItem[AppUtils.getDonationSkus(getApplicationInfo()).size()];
        billingHelper = new BillingHelper(this);
        // BillingHelper posts the setup result to the main looper, so the listener runs only after
        // onInitialize has returned.
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    @Override
    public void onConnected() {
        Log.d(TAG3, "Google API client connected");
    }

    @Override
    protected void onDestroy() {
        // Dispose drops any result still queued on the handler, so no billing listener runs
        // against this destroyed activity.
        billingHelper.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_about:
                // AboutDialog is shown through the platform fragment manager, not the support one
                // used for the other dialogs. It rejects any of its four arguments being absent.
                AboutDialog about = new AboutDialog();
                Bundle args = new Bundle();
                args.putString("APP_NAME", getString(R.string.app_name));
                args.putString("PACKAGE_NAME", getPackageName());
                args.putString("ABOUT_STRING", getString(R.string.text_about));
                args.putString("LICENSES_STRING", getString(R.string.text_licenses));
                about.setArguments(args);
                about.show(getFragmentManager(), "about_dialog");
                return true;
            case R.id.action_donate:
                // FeatureDialog needs all four arguments: title, background colour, items and
                // description.
                FeatureDialog donations = new FeatureDialog();
                Bundle items = new Bundle();
                items.putString("dialog_title", getString(R.string.title_available_donations));
                items.putInt("bg_color", getResources().getColor(R.color.colorPrimary));
                items.putParcelableArray("items", purchasableItems);
                items.putString("dialog_description", getString(R.string.text_donation_description));
                donations.setArguments(items);
                donations.show(getSupportFragmentManager(), "donation_dialog");
                return true;
            case R.id.action_delete_all:
                // Only the positive button leads to deletion; cancel goes to a separate listener.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_delete_all_app_data)
                        .setMessage(R.string.msg_all_app_and_drive_data_will_be_deleted)
                        .setPositiveButton(android.R.string.ok, new DeleteAllClickListener(this))
                        .setNegativeButton(android.R.string.cancel, new EmptyClickListener(this))
                        .show();
                return true;
        }
        // Ids not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemPurchased(String item) {
        // FeatureDialog calls this with the tapped SKU. The purchase result is posted back on the
        // main thread, with a null purchase unless the store succeeded.
        billingHelper.launchPurchaseFlow(this, item, RC_PURCHASE, new PurchaseFinishedListener(this));
    }

    /**
     * Only purchases of this app's donation SKUs count.
     */
    boolean isPurchaseAllowed(Purchase purchase) {
        // The list differs by build. In a release build an owned SKU that appears only in the
        // debuggable list, such as a platform test SKU, is not counted.
        return AppUtils.getDonationSkus(getApplicationInfo()).contains(purchase.getSku());
    }

    /**
     * Removes the ad view from the given container, if it is still there.
     */
    static void removeAds(View container) {
        // findViewById also returns the container itself or any descendant with that id, and
        // returns null once the ad view is gone, so a second call does nothing. The cast requires
        // the container to be a RelativeLayout.
        View adView = container.findViewById(R.id.adView);
        if (adView != null) {
            ((RelativeLayout) container).removeView(adView);
        }
    }
}
