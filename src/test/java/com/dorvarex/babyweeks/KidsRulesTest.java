/*
 * Pins down, under Robolectric, the rules the kids list is built on: the stored date-time string,
 * the ordering and renaming in KidsAdapter, the age text on each card, how kid folders are read
 * from Drive, the rename dialog, the legacy preferences loader, the initial sync callback and the
 * thumbnail cache. Fixtures such as launch, kid, file, card, prop and the clock fix are shared
 * with KidsListTest. Most assertions sit after AppHost.idle, because adapter changes and callbacks
 * queued on the main looper only show up once it has run.
 */
package com.dorvarex.babyweeks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvarex.babyweeks.babyinfo.BabyInfo;
import com.dorvarex.babyweeks.babyinfo.BabyInfoLoader;
import com.dorvarex.babyweeks.kids_adapter.KidInfo;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import lorriza.apps.babyweeks.R;

import static com.dorvarex.babyweeks.KidsListTest.card;
import static com.dorvarex.babyweeks.KidsListTest.cached;
import static com.dorvarex.babyweeks.KidsListTest.cardView;
import static com.dorvarex.babyweeks.KidsListTest.file;
import static com.dorvarex.babyweeks.KidsListTest.folders;
import static com.dorvarex.babyweeks.KidsListTest.kid;
import static com.dorvarex.babyweeks.KidsListTest.launch;
import static com.dorvarex.babyweeks.KidsListTest.prop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the kids list jobs (J2-J11) rest on, with the clock and locale of KidsListTest.
 */
@RunWith(RobolectricTestRunner.class)
public class KidsRulesTest {

    /**
     * Freezes "now" at 10.03.2016 12:00, the instant every expected card age below is measured to
     * and the birth given to a kid folder with no birth date.
     */
    @Before
    public void setUp() {
        KidsListTest.fixClock();
    }

    /**
     * Puts the Joda clock back on system time so the frozen instant does not leak into later tests
     * in the same JVM.
     */
    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Builds a KidInfo without Drive; the uuid and DriveId are derived from name and id, so two
     * calls with the same id share a DriveId, which the duplicate case in the ordering test
     * depends on.
     */
    static KidInfo info(String name, long id, String birth) {
        return new KidInfo("uuid-" + name, name, 1, birth, DriveId.decodeFromString("DriveId:" + id), null);
    }

    /**
     * Joins names with single spaces in list order, so a whole ordering is compared as one string.
     */
    static String names(List<KidInfo> kids) {
        StringBuilder s = new StringBuilder();
        for (KidInfo k : kids) s.append(k.name).append(' ');
        return s.toString().trim();
    }

    @Test
    public void storedDateTimeRoundTripsAndWrongTokenCountIsRefused() {
        // The stored form is year_month_day_hour_minute without zero padding, here 2015_3_7_14_5,
        // and parsing it gives back an equal LocalDateTime.
        LocalDateTime t = new LocalDateTime(2015, 3, 7, 14, 5);
        assertEquals("2015_3_7_14_5", AppUtils.formatLocalDateTime(t));
        assertEquals(t, AppUtils.parseLocalDateTime(AppUtils.formatLocalDateTime(t)));
        LocalDateTime late = new LocalDateTime(2016, 12, 31, 23, 59);
        assertEquals(late, AppUtils.parseLocalDateTime(AppUtils.formatLocalDateTime(late)));
        // Four and six tokens are both refused with an IllegalArgumentException that quotes the
        // input, so only exactly five parts parse.
        for (String bad : new String[]{"2015_3_7_14", "2015_3_7_14_5_0"}) {
            try {
                AppUtils.parseLocalDateTime(bad);
                fail(bad);
            } catch (IllegalArgumentException e) {
                assertEquals("Wrong number of tokens in localdatetime string: " + bad, e.getMessage());
            }
        }
    }

    @Test
    public void namesOrderWithPlaceholderFirstAndRenameMoves() {
        KidInfo anna = info("Anna", 1, "2015_1_1_0_0");
        // compareByName runs the opposite way to compareTo: a positive result means the receiver
        // sorts first, so a placeholder against Anna gives 1, Anna against Max is positive, and
        // two placeholders give 0.
        assertEquals(0, info("NO_NAME_SET", 2, "2015_1_1_0_0").compareByName(info("NO_NAME_SET", 3, "2015_1_1_0_0")));
        assertEquals(1, info("NO_NAME_SET", 2, "2015_1_1_0_0").compareByName(anna));
        assertTrue(anna.compareByName(info("Max", 4, "2015_1_1_0_0")) > 0);

        ArrayList<KidInfo> kids = new ArrayList<>();
        KidsAdapter adapter = new KidsAdapter(new Handler(Looper.getMainLooper()), kids, null);
        adapter.addKid(info("Max", 4, "2015_1_1_0_0"));
        adapter.addKid(anna);
        adapter.addKid(info("NO_NAME_SET", 2, "2015_1_1_0_0"));
        // Other reuses Max's id and so Max's DriveId; it is absent from the expected list, so an
        // add whose DriveId is already present is dropped.
        adapter.addKid(info("Other", 4, "2015_1_1_0_0"));
        AppHost.idle();
        assertEquals("NO_NAME_SET Anna Max", names(kids));

        // Renaming looks the kid up by DriveId and re-sorts: Anna becomes Zed and moves behind
        // Max, while the placeholder stays first.
        adapter.renameKid(anna.driveId, "Zed");
        AppHost.idle();
        assertEquals("NO_NAME_SET Max Zed", names(kids));

        // An unknown DriveId is not refused here; the RuntimeException is thrown from the queued
        // work, so it surfaces from AppHost.idle.
        adapter.renameKid(DriveId.decodeFromString("DriveId:99"), "Nobody");
        try {
            AppHost.idle();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Name change of non existing kid!", e.getMessage());
        }
    }

    @Test
    public void ageTextLeavesOutZeroPartsAndJoinsTheLastWithAmpersand() {
        MainActivityFragment f = launch();
        f.adapter.addKid(info("a", 1, "2015_2_2_12_0"));
        f.adapter.addKid(info("b", 2, "2015_3_10_12_0"));
        f.adapter.addKid(info("c", 3, "2015_12_3_12_0"));
        f.adapter.addKid(info("d", 4, "2016_2_25_12_0"));
        f.adapter.addKid(info("e", 5, "2016_3_10_12_0"));
        AppHost.idle();

        // Card text is name|dd.MM.yyyy|HH:mm|age; from 02.02.2015 to 10.03.2016 is one year, one
        // month and eight days, split into a week and a day, with commas between parts and an
        // ampersand before the last.
        assertEquals("a|02.02.2015|12:00|1 year, 1 month, 1 week & 1 day", card(f, 0));
        assertEquals("b|10.03.2015|12:00|1 year", card(f, 1));
        // 03.12.2015 plus three months is 03.03.2016, seven more days reach now, so the zero day
        // count is left out.
        assertEquals("c|03.12.2015|12:00|3 months & 1 week", card(f, 2));
        // 2016 is a leap year, so 25.02.2016 to 10.03.2016 is four days of February plus ten,
        // fourteen days, shown as 2 weeks.
        assertEquals("d|25.02.2016|12:00|2 weeks", card(f, 3));
        // A kid born exactly now gets an empty age part.
        assertEquals("e|10.03.2016|12:00|", card(f, 4));
    }

    @Test
    public void kidFolderWithoutBirthGetsNowFailedReadIsSkippedAndWithoutIconFails() {
        // A null birth argument makes the card show the frozen now, 10.03.2016 12:00, as birth.
        kid("Lea", "2", null, null);
        MainActivityFragment f = launch();
        assertEquals("Lea|10.03.2016|12:00|", card(f, 0));
        // Metadata read for a folder that does not exist is handed to KidMetadataCallback; the
        // test passes if this returns without throwing.
        new KidMetadataCallback(null, "gone", null).onResult(Drive.DriveApi.getFolder(f.getApiClient(),
                DriveId.decodeFromString("DriveId:99")).getMetadata(f.getApiClient()).await());

        // A folder made with null as the second kid() argument makes the list throw "No custom
        // properties found!" on the next idle.
        kid("Bad", null, "2015_1_1_0_0", null);
        try {
            AppHost.idle();
            fail();
        } catch (RuntimeException e) {
            assertEquals("No custom properties found!", e.getMessage());
        }
    }

    @Test
    public void renameDialogWritesNothingForEmptyOrUnchangedNameAndCancelCloses() {
        kid("Bea", "1", "2015_1_7_8_5", null);
        kid("NO_NAME_SET", "2", "2015_1_7_8_5", null);
        MainActivityFragment f = launch();
        // Card 1 is Bea because the placeholder name sorts first.
        cardView(f, 1).findViewById(R.id.buttonRename).performClick();
        AppHost.idle();
        // The rename dialog is registered under the tag delete_dialog.
        DialogFragment df = (DialogFragment) f.getFragmentManager().findFragmentByTag("delete_dialog");
        EditText name = (EditText) df.getDialog().findViewById(R.id.editTextName);
        assertEquals("Bea", name.getText().toString());
        // An empty name and the unchanged name both leave the dialog open, and the broadcast check
        // after the loop shows neither sent anything.
        for (String typed : new String[]{"", "Bea"}) {
            name.setText(typed);
            df.getDialog().findViewById(R.id.doneButton).performClick();
            AppHost.idle();
            assertTrue(df.getDialog().isShowing());
        }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        df.getDialog().findViewById(R.id.cancelButton).performClick();
        AppHost.idle();
        assertNull(f.getFragmentManager().findFragmentByTag("delete_dialog"));
        // After cancel the Drive folder still holds the old name.
        assertEquals("Bea", prop(folders().get(0), AppUtils.KID_NAME_KEY));

        cardView(f, 0).findViewById(R.id.buttonRename).performClick();
        AppHost.idle();
        df = (DialogFragment) f.getFragmentManager().findFragmentByTag("delete_dialog");
        // The placeholder kid's dialog opens with an empty field instead of NO_NAME_SET.
        assertEquals("", ((EditText) df.getDialog().findViewById(R.id.editTextName)).getText().toString());
    }

    @Test
    public void legacyDataReadsDayMonthYearAndHourMinuteDefaultingToNoon() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With no stored preferences the loader returns null.
        assertNull(BabyInfoLoader.loadBabyInfo(RuntimeEnvironment.getApplication()));

        // DateOfBirth is read as day.month.year, so 3.11.2014 is 3 November; with no TimeOfBirth
        // the time defaults to 12:00.
        prefs.edit().putString("DateOfBirth", "3.11.2014").putString("BabyName", "Ben").commit();
        BabyInfo info = BabyInfoLoader.loadBabyInfo(RuntimeEnvironment.getApplication());
        assertEquals("Ben", info.getBabyName());
        assertEquals(new LocalDateTime(2014, 11, 3, 12, 0), info.getBirthTime().toLocalDateTime());

        // TimeOfBirth in hour:minute form replaces the noon default.
        prefs.edit().putString("TimeOfBirth", "7:30").commit();
        assertEquals(new LocalDateTime(2014, 11, 3, 7, 30), BabyInfoLoader.loadBabyInfo(RuntimeEnvironment.getApplication()).getBirthTime().toLocalDateTime());
    }

    @Test
    public void initialSyncSuccessSetsFirstTimeAndFailureAsksRetry() {
        MainActivityFragment f = launch();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(f.getActivity());
        // Removing firstTime first means any true value read later was set by the callback.
        prefs.edit().remove("firstTime").commit();
        DriveSyncTask task = new DriveSyncTask(f);
        int toasts = ShadowToast.shownToastCount();

        // One-element arrays serve as out-parameters that the callback sets.
        boolean[] requested = {false};
        boolean[] failed = {false};
        // Status 1507 sets failed only: nothing requested, firstTime not set and no toast.
        new InitialSyncCallback(task, prefs, requested, failed).onResult(new Status(1507));
        AppHost.idle();
        assertTrue(failed[0]);
        assertFalse(requested[0] || prefs.getBoolean("firstTime", false));
        assertEquals(toasts, ShadowToast.shownToastCount());

        failed[0] = false;
        // A success status sets requested and firstTime and shows exactly one "Initial sync
        // performed." toast.
        new InitialSyncCallback(task, prefs, requested, failed).onResult(new Status(0));
        AppHost.idle();
        assertTrue(requested[0] && prefs.getBoolean("firstTime", false));
        assertFalse(failed[0]);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Initial sync performed.", ShadowToast.getTextOfLatestToast());

        requested[0] = false;
        // These assertions run without idle, so the failed and requested flags are set directly in
        // onResult.
        new InitialSyncCallback(task, prefs, requested, failed).onResult(new Status(7, "network"));
        assertTrue(failed[0]);
        assertFalse(requested[0]);
    }

    @Test
    public void thumbnailCacheIsUsedAndMissingOneDownloadedOnceFromSingleMatch() throws Exception {
        MainActivityFragment f = launch();
        GoogleApiClient c = f.getApiClient();
        ImageView view = new ImageView(f.getActivity());
        DriveId kid = kid("Eva", "1", "2016_1_1_0_0", null);
        // cached.jpg exists on Drive and in img/ under the files dir with different contents; the
        // result shows the local copy is used.
        file(kid, "cached.jpg", "drive");
        FileOutputStream out = new FileOutputStream(new File(f.getActivity().getFilesDir(), "img/cached.jpg"));
        out.write("local".getBytes());
        out.close();
        // missing.jpg exists only on Drive and is downloaded; two.jpg has two Drive matches and
        // none.jpg none, so neither is cached.
        DriveId missing = file(kid, "missing.jpg", "v1");
        file(kid, "two.jpg", "first");
        file(kid, "two.jpg", "second");

        for (String name : new String[]{"cached.jpg", "missing.jpg", "two.jpg", "none.jpg"}) {
            AppUtils.loadKidThumbnail(f.getActivity(), c, name, view, null);
        }
        AppHost.idle();
        assertEquals("local", cached("cached.jpg"));
        assertEquals("v1", cached("missing.jpg"));
        assertNull(cached("two.jpg"));
        assertNull(cached("none.jpg"));

        // Drive's copy becomes v2, yet the reload keeps v1, so a thumbnail already in the cache is
        // not fetched again.
        DriveContents v2 = Drive.DriveApi.getFile(c, missing).open(c, DriveFile.MODE_WRITE_ONLY, null).await().getDriveContents();
        v2.getOutputStream().write("v2".getBytes());
        v2.commit(c, null).await();
        AppUtils.loadKidThumbnail(f.getActivity(), c, "missing.jpg", view, null);
        AppHost.idle();
        assertEquals("v1", cached("missing.jpg"));
    }
}
