/*
 * Robolectric tests covering the about dialog and donation dialog reached from MainActivity's
 * menu, the donation list adapter on its own, the argument checks of both dialogs, and how the SKU
 * list and owned purchases differ between release and debuggable builds. Each test starts
 * MainActivity through AppHost and calls AppHost.idle after every click, so posted billing results
 * and dialog transactions have run before anything is asserted. The fake Drive store and the fake
 * billing service are reset before each test, so purchases recorded in one test never reach the
 * next.
 */
package com.dorvarex.babyweeks;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.dorvarex.commons.dialogs.AboutDialog;
import com.dorvarex.commons.dialogs.FeatureDialog;
import com.dorvarex.commons.dialogs.ItemViewHolder;
import com.dorvarex.commons.dialogs.PurchaseItemsAdapter;
import com.dorvarex.commons.dialogs.PurchaseableItem;
import com.google.android.gms.drive.DriveStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import lorriza.apps.babyweeks.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12 (about dialog) and J13 (donations) from MainActivity's menu, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutDonationsTest {

    /**
     * The store page built from the app's package name. The rate button opens it, and the shared
     * text ends with it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=lorriza.apps.babyweeks";
    /**
     * The order matches AppUtils.getDonationSkus for a non-debuggable build. Donation rows 1 to 5
     * follow it, because row 0 is the header.
     */
    private static final String[] RELEASE_SKUS = {"donation_s", "donation_m", "donation_l",
            "donation_m_recurring", "donation_l_recurring"};

    @Before
    public void setUp() {
        // Both fakes keep static state, such as owned purchases from recordOwnedPurchase, so they
        // are cleared before each test.
        DriveStore.reset();
        InAppBillingService.reset();
    }

    @Test
    public void aboutFromMenu() {
        MainActivity main = AppHost.startFromLauncher().get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        AppHost.idle();
        View view = ((AboutDialog) main.getFragmentManager().findFragmentByTag("about_dialog")).getView();
        // The expected title is the app name, two spaces, then the version name.
        assertEquals("Baby Weeks  1.0", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals(main.getString(R.string.text_about), text(view, R.id.mainTextView));
        assertPanel(view, R.id.aboutTextBox);

        // Each button must show its own panel and hide the other two, which assertPanel checks
        // after every click.
        view.findViewById(R.id.disclaimerButton).performClick();
        assertPanel(view, R.id.disclaimerTextView);
        view.findViewById(R.id.licensesButton).performClick();
        assertPanel(view, R.id.licensesTextView);
        // The licenses panel shows the licenses text, a newline, then the contributions text.
        assertEquals(main.getString(R.string.text_licenses) + "\n" + main.getString(R.string.text_contributions),
                text(view, R.id.licensesTextView));
        view.findViewById(R.id.aboutButton).performClick();
        assertPanel(view, R.id.aboutTextBox);

        view.findViewById(R.id.rateButton).performClick();
        // Rate starts its VIEW intent directly. Share and report go through a chooser, which
        // chosen() unwraps.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        view.findViewById(R.id.shareButton).performClick();
        Intent share = chosen(main, "Share Baby Weeks");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Baby Weeks", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Baby Weeks: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        view.findViewById(R.id.reportButton).performClick();
        Intent report = chosen(main, "Select mail application");
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("mailto:", report.getDataString());
        assertEquals("Baby Weeks", report.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aboutLabelsFitOnOneLineOnPhone() {
        MainActivity main = AppHost.startFromLauncher().get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        AppHost.idle();
        View view = ((AboutDialog) main.getFragmentManager().findFragmentByTag("about_dialog")).getView();
        for (int id : new int[]{R.id.aboutButton, R.id.disclaimerButton, R.id.licensesButton}) {
            assertEquals(1, ((TextView) view.findViewById(id)).getLineCount());
        }
    }

    @Test
    public void donationsFromMenuStayUnpaid() {
        MainActivity main = AppHost.startFromLauncher().get();
        RecyclerView list = openDonations(main);
        // One row per release SKU plus the header, so 5 + 1 = 6.
        assertEquals(RELEASE_SKUS.length + 1, list.getAdapter().getItemCount());
        View header = row(list, 0);
        assertEquals("Donate", text(header, R.id.textViewTitle));
        assertEquals(main.getString(R.string.text_donation_description), text(header, R.id.textViewDescription));
        for (int i = 0; i < RELEASE_SKUS.length; i++) {
            // The expected values come from the same fake service the app queries: index 0 is the
            // title, 1 the price and 2 the description.
            String[] details = new InAppBillingService().getSkuDetails(RELEASE_SKUS[i]);
            View row = row(list, i + 1);
            assertEquals(details[0], text(row, R.id.textViewTitle));
            assertEquals(details[1], text(row, R.id.textViewPrice));
            assertEquals(details[2], text(row, R.id.textViewDescription));
            assertEquals(View.GONE, row.findViewById(R.id.textViewPurchased).getVisibility());
        }
        // The loop compares the list only against the fake service, so this pins one concrete
        // title.
        assertEquals("Donation s", text(row(list, 1), R.id.textViewTitle));

        // Row 2 is the second release SKU. After the click the dialog is dismissed, while the ad
        // view stays and the reopened list still shows the row as unpaid.
        row(list, 2).performClick();
        AppHost.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("donation_dialog"));
        assertNotNull(main.findViewById(R.id.adView));
        assertEquals(View.GONE, row(openDonations(main), 2).findViewById(R.id.textViewPurchased).getVisibility());
    }

    @Test
    public void dialogsRefuseMissingArguments() {
        String[] aboutKeys = {"APP_NAME", "PACKAGE_NAME", "ABOUT_STRING", "LICENSES_STRING"};
        // Keys are dropped one at a time, with a fresh host activity each round, so every refusal
        // is checked on its own.
        for (String missing : aboutKeys) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AboutDialog about = new AboutDialog();
            // argsWithout stores each kept key as a string equal to its name, so the only thing
            // that varies is which key is absent.
            about.setArguments(argsWithout(aboutKeys, missing));
            about.show(host.getFragmentManager(), "about");
            assertRefused(missing, host.getFragmentManager(), null);
        }
        String[] featureKeys = {"dialog_title", "bg_color", "items", "dialog_description"};
        for (String missing : featureKeys) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FeatureDialog feature = new FeatureDialog();
            feature.setArguments(argsWithout(featureKeys, missing));
            feature.show(host.getSupportFragmentManager(), "feature");
            assertRefused(missing, null, host.getSupportFragmentManager());
        }
    }

    @Test
    public void adapterHeaderFirstAndPurchasedItemMarked() {
        PurchaseableItem open = new PurchaseableItem("a");
        open.setTitle("A");
        open.setPrice("$1");
        PurchaseableItem owned = new PurchaseableItem("b");
        owned.setTitle("B");
        owned.setPurchased(true);
        // Two items plus the header give a count of 3. The colour is opaque green.
        PurchaseItemsAdapter adapter = new PurchaseItemsAdapter(0xff00ff00, new PurchaseableItem[]{open, owned},
                null, "Title", "Text");
        assertEquals(3, adapter.getItemCount());
        ItemViewHolder holder = adapter.createItemViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        CardView card = (CardView) holder.itemView;

        // A single holder is rebound to rows 2, 1 and 0 in turn, so each bind has to undo the
        // previous one's visibility and clickability.
        adapter.bindItemView(holder, 2);
        assertEquals("B", text(card, R.id.textViewTitle));
        assertEquals(View.VISIBLE, card.findViewById(R.id.textViewPurchased).getVisibility());
        assertFalse(card.isClickable());
        adapter.bindItemView(holder, 1);
        assertEquals("A", text(card, R.id.textViewTitle));
        assertEquals("$1", text(card, R.id.textViewPrice));
        assertEquals(View.GONE, card.findViewById(R.id.textViewPurchased).getVisibility());
        assertTrue(card.isClickable());
        adapter.bindItemView(holder, 0);
        assertEquals("Title", text(card, R.id.textViewTitle));
        assertEquals("Text", text(card, R.id.textViewDescription));
        assertEquals(View.GONE, card.findViewById(R.id.textViewPrice).getVisibility());
        assertFalse(card.isClickable());
    }

    @Test
    public void ownedPurchaseMarksItemAndRemovesAdsFailedPurchaseChangesNothing() {
        // The third release SKU is owned before the activity starts. With header row 0, it appears
        // as row 3.
        InAppBillingService.recordOwnedPurchase("donation_l");
        MainActivity main = AppHost.startFromLauncher().get();
        assertNull(main.findViewById(R.id.adView));
        RecyclerView list = openDonations(main);
        assertPurchased(list, 3);

        // Row 1 is a SKU that is not owned. The later assertions show the click leaves the ad view
        // gone and row 3 still the only one marked.
        row(list, 1).performClick();
        AppHost.idle();
        assertNull(main.findViewById(R.id.adView));
        assertPurchased(openDonations(main), 3);
    }

    @Test
    public void donationSkusOfReleaseAndDebuggableBuilds() {
        ApplicationInfo info = new ApplicationInfo();
        assertEquals(Arrays.asList(RELEASE_SKUS), AppUtils.getDonationSkus(info));
        info.flags = ApplicationInfo.FLAG_DEBUGGABLE;
        // The debuggable list is the five release SKUs followed by four platform test SKUs, nine
        // in all.
        assertEquals(Arrays.asList("donation_s", "donation_m", "donation_l", "donation_m_recurring",
                "donation_l_recurring", "android.test.purchased", "android.test.canceled",
                "android.test.refunded", "android.test.item_unavailable"), AppUtils.getDonationSkus(info));

        // A release build counts only its own SKUs; a debuggable one lists all nine, drops the ad
        // view for development, but buys nothing.
        InAppBillingService.recordOwnedPurchase("android.test.purchased");
        MainActivity release = AppHost.startFromLauncher().get();
        assertNotNull(release.findViewById(R.id.adView));
        // The flag is set on the application's own info, which MainActivity reads through
        // getApplicationInfo. The service is then reset, so the debug activity starts with nothing
        // owned.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        InAppBillingService.reset();
        MainActivity debug = AppHost.startFromLauncher().get();
        assertNull(debug.findViewById(R.id.adView));
        RecyclerView list = openDonations(debug);
        // Nine SKUs plus the header; row 9 is the last test SKU.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Android.test.item unavailable", text(row(list, 9), R.id.textViewTitle));
        assertEquals(View.GONE, row(list, 9).findViewById(R.id.textViewPurchased).getVisibility());
    }

    /**
     * Each call clicks the menu item again, so the list comes from a newly built dialog rather
     * than from a stale one.
     */
    private static RecyclerView openDonations(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_donate);
        AppHost.idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("donation_dialog");
        return (RecyclerView) dialog.getView().findViewById(R.id.featurelist);
    }

    /**
     * Scrolls the list to the row, as a user would, and returns its view.
     */
    private static View row(RecyclerView list, int position) {
        // RecyclerView only lays out rows near the visible area. Without scrolling and idling,
        // findViewHolderForAdapterPosition can return null for a far row.
        list.scrollToPosition(position);
        AppHost.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertPurchased(RecyclerView list, int position) {
        // The loop starts at 1 to skip the header. Exactly the given row must be marked and
        // unclickable, and every other row unmarked and clickable.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            assertEquals("row " + i, i == position ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.textViewPurchased).getVisibility());
            assertEquals("row " + i, i != position, row.isClickable());
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertPanel(View view, int shown) {
        for (int id : new int[]{R.id.aboutTextBox, R.id.disclaimerTextView, R.id.licensesTextView}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, view.findViewById(id).getVisibility());
        }
    }

    private static Intent chosen(MainActivity main, String title) {
        // Checks the chooser's title and returns the intent wrapped inside it.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Bundle argsWithout(String[] keys, String missing) {
        Bundle args = new Bundle();
        for (String key : keys) {
            if (!key.equals(missing)) {
                args.putString(key, key);
            }
        }
        return args;
    }

    /**
     * Exactly one manager is passed in: the platform one for AboutDialog, the support one for
     * FeatureDialog.
     */
    private static void assertRefused(String missing, android.app.FragmentManager platform,
                                      android.support.v4.app.FragmentManager support) {
        try {
            if (platform != null) {
                // show() only commits the transaction; the dialog's argument check throws when
                // pending transactions are executed here.
                platform.executePendingTransactions();
            } else {
                support.executePendingTransactions();
            }
            fail("accepted without " + missing);
        } catch (IllegalArgumentException expected) {
            // Only an IllegalArgumentException whose message starts with "Missing" counts as a
            // refusal; any other exception fails the test.
            assertTrue(expected.getMessage().startsWith("Missing"));
        }
    }
}
