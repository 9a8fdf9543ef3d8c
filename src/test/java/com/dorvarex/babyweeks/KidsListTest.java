package com.dorvarex.babyweeks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvarex.babyweeks.widget.BabyWeeksAppWidgetProvider;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveStore;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataChangeSet;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lorriza.apps.babyweeks.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2-J11: the kids list run as a user runs it, from the launcher through the Drive stand-in.
 * Texts are read in Locale.GERMANY (24-hour clock) with Joda's clock fixed at 10.03.2016 12:00.
 */
@RunWith(RobolectricTestRunner.class)
public class KidsListTest {
    /**
     * Set by start and used by dialog and the menu test.
     */
    MainActivity main;
    /**
     * Set by start; click and the adapter counts go through it.
     */
    MainActivityFragment fragment;

    /**
     * Runs before each test, so no test depends on state from another.
     */
    @Before
    public void setUp() {
        fixClock();
    }

    @After
    public void tearDown() {
        // Gives Joda back the system clock, which fixClock left fixed.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Also used by KidsRulesTest. AsyncTasks run at once on the thread that executes them. */
    static void fixClock() {
        DriveStore.reset();
        // German locale gives dates like 10.03.2016 and a 24-hour clock, as the card strings
        // expect.
        Locale.setDefault(Locale.GERMANY);
        // Ages are counted to 10 March 2016 12:00 local time, for example 7 Jan 2015 08:05 gives 1
        // year, 2 months & 3 days.
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(2016, 3, 10, 12, 0).toDateTime().getMillis());
        // Background tasks run at once on the caller, so results are in place after the next idle
        // instead of on another thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each test gets a new files dir, but FileProvider keeps the roots of the first it saw.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
    }

    /**
     * A new connected client on each call; the helpers do not share or close them.
     */
    static GoogleApiClient client() {
        GoogleApiClient c = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Drive.API).build();
        c.blockingConnect();
        return c;
    }

    /** A kid folder in the Drive root, as the app writes it; null values are left out. */
    static DriveId kid(String name, String icon, String birth, String thumb) {
        GoogleApiClient c = client();
        MetadataChangeSet.Builder b = new MetadataChangeSet.Builder().setTitle("uuid-" + name).setCustomProperty(AppUtils.KID_NAME_KEY, name);
        if (icon != null) b.setCustomProperty(AppUtils.KID_ICON_ID_KEY, icon);
        if (birth != null) b.setCustomProperty(AppUtils.KID_BIRTH_DATETIME_KEY, birth);
        if (thumb != null) b.setCustomProperty(AppUtils.KID_THUMBNAIL_TITLE_KEY, thumb);
        DriveFolder f = Drive.DriveApi.getRootFolder(c).createFolder(c, b.build()).await().getDriveFolder();
        return f.getMetadata(c).await().getMetadata().getDriveId();
    }

    /** A file holding bytes, in the given folder. */
    static DriveId file(DriveId folder, String title, String bytes) throws Exception {
        GoogleApiClient c = client();
        DriveContents contents = Drive.DriveApi.newDriveContents(c).await().getDriveContents();
        contents.getOutputStream().write(bytes.getBytes());
        return Drive.DriveApi.getFolder(c, folder).createFile(c, new MetadataChangeSet.Builder().setTitle(title).build(), contents)
                .await().getDriveFile().getMetadata(c).await().getMetadata().getDriveId();
    }

    /** The kid folders left in the Drive root (not trashed). */
    static List<Metadata> folders() {
        GoogleApiClient c = client();
        List<Metadata> list = new ArrayList<>();
        // Lists the root's children; kid folders are created in the root, so the result has one
        // entry per kid.
        for (Metadata m : Drive.DriveApi.getRootFolder(c).listChildren(c).await().getMetadataBuffer()) list.add(m);
        return list;
    }

    static String prop(Metadata m, com.google.android.gms.drive.metadata.CustomPropertyKey key) {
        return m.getCustomProperties().get(key);
    }

    /**
     * Reads files/img/name as text, or returns null when the app has not written it.
     */
    static String cached(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "img/" + name);
        return f.exists() ? new String(Files.readAllBytes(f.toPath())) : null;
    }

    /** Also used by KidsRulesTest: the app started from the launcher, its kids list fragment. */
    static MainActivityFragment launch() {
        // Idles once more after start, so the card load results are delivered before the fragment
        // is returned.
        MainActivity main = AppHost.startFromLauncher().get();
        AppHost.idle();
        return (MainActivityFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    void start() {
        fragment = launch();
        main = (MainActivity) fragment.getActivity();
    }

    /** Lays the list out tall enough for every card and returns card i. */
    static View cardView(MainActivityFragment f, int i) {
        // Exact 480 by 20000 pixel measure specs make the RecyclerView bind every card; otherwise
        // findViewHolderForAdapterPosition gives null for a card that was never laid out.
        RecyclerView l = f.kidsList;
        l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 480, 20000);
        return l.findViewHolderForAdapterPosition(i).itemView;
    }

    /** "name|date|time|age" as card i shows them. */
    static String card(MainActivityFragment f, int i) {
        View v = cardView(f, i);
        int[] ids = {R.id.nameField, R.id.dateTextView, R.id.timeTextView, R.id.textViewAge};
        StringBuilder s = new StringBuilder();
        // A "|" goes before every field after the first; an empty age still adds its separator,
        // giving a trailing "|" as in "Name|10.03.2016|11:00|".
        for (int id : ids) s.append(s.length() > 0 ? "|" : "").append(((TextView) v.findViewById(id)).getText());
        return s.toString();
    }

    void click(int card, int id) {
        cardView(fragment, card).findViewById(id).performClick();
        // Idles so the dialog fragment the click shows is committed before the test looks it up by
        // tag.
        AppHost.idle();
    }

    DialogFragment dialog(String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The widget update broadcast the app sent last, with the ids it names. */
    static int[] widgetBroadcastIds() {
        // Reads the last broadcast sent; it fails with an index error if the app sent none.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, last.getAction());
        assertEquals(BabyWeeksAppWidgetProvider.class.getName(), last.getComponent().getClassName());
        return last.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
    }

    static String widgetText(int id, int textId) {
        // Reads the RemoteViews Robolectric applied for that widget id.
        View v = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
        return ((TextView) v.findViewById(textId)).getText().toString();
    }

    /** A home-screen widget set up (as its configure screen does) to show kid name with full age. */
    static void bindWidget(int id, String name) {
        // Stores the folder title, "uuid-" plus the name, under "uuid" plus the id, so the widget
        // finds its kid by that title.
        RuntimeEnvironment.getApplication().getSharedPreferences("widget_prefs", 0).edit()
                .putString("uuid" + id, "uuid-" + name).putString("type" + id, "3").commit();
        // Binds the id to the app's provider, so AppWidgetManager reports it as a widget of this
        // app.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).bindAppWidgetId(id,
                new ComponentName(RuntimeEnvironment.getApplication(), BabyWeeksAppWidgetProvider.class));
    }

    @Test
    public void j2KidFoldersBecomeCardsInNameOrder() {
        kid("Zoe", "3", "2014_11_3_8_5", null);
        kid("Anna", "1", "2015_1_7_8_5", null);
        // NO_NAME_SET is the placeholder name of a new kid; the card shows "Name" and an empty
        // age.
        kid("NO_NAME_SET", "4", "2016_3_10_11_0", null);
        start();

        assertEquals(3, fragment.kidsList.getAdapter().getItemCount());
        // Expected order: the placeholder card first, then Anna, then Zoe.
        assertEquals("Name|10.03.2016|11:00|", card(fragment, 0));
        assertEquals("Anna|07.01.2015|08:05|1 year, 2 months & 3 days", card(fragment, 1));
        // 3 Nov 2014 to 3 Mar 2016 is 1 year & 4 months, and 7 more days make 1 week.
        assertEquals("Zoe|03.11.2014|08:05|1 year, 4 months & 1 week", card(fragment, 2));
        View zoe = cardView(fragment, 2);
        assertEquals(View.VISIBLE, zoe.findViewById(R.id.smallKidIcon).getVisibility());
        assertEquals(View.INVISIBLE, zoe.findViewById(R.id.smallKidPic).getVisibility());
        // Icon id "3" with no thumbnail shows the baby3 drawable, while the photo view stays
        // invisible.
        assertEquals(R.drawable.baby3, shadowOf(((android.widget.ImageView) zoe.findViewById(R.id.smallKidIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void j3AddButtonCreatesKidFolderAndCard() {
        start();
        // The button alone should create exactly one folder in Drive.
        fragment.fab.performClick();
        AppHost.idle();

        List<Metadata> kids = folders();
        assertEquals(1, kids.size());
        assertEquals("NO_NAME_SET", prop(kids.get(0), AppUtils.KID_NAME_KEY));
        // The icon id must be one of 1 to 4.
        assertTrue(prop(kids.get(0), AppUtils.KID_ICON_ID_KEY).matches("[1-4]"));
        // The new kid's birth is the fixed clock's 12:00 on 10 March 2016.
        assertEquals("2016_3_10_12_0", prop(kids.get(0), AppUtils.KID_BIRTH_DATETIME_KEY));
        assertEquals(1, fragment.kidsList.getAdapter().getItemCount());
        assertEquals("Name|10.03.2016|12:00|", card(fragment, 0));
    }

    @Test
    public void j4RenameWritesDriveMovesCardAndUpdatesWidgets() {
        kid("Bea", "1", "2015_1_7_8_5", null);
        kid("Max", "2", "2015_1_7_8_5", null);
        bindWidget(7, "Bea");
        start();
        click(0, R.id.buttonRename);
        // The rename dialog is found under the tag "delete_dialog".
        DialogFragment df = dialog("delete_dialog");
        EditText name = (EditText) df.getDialog().findViewById(R.id.editTextName);
        assertEquals("Bea", name.getText().toString());
        name.setText("Tom");
        df.getDialog().findViewById(R.id.doneButton).performClick();
        AppHost.idle();

        // Only the name property changes, so the widget bound to "uuid-Bea" must now show Tom.
        assertEquals("Tom", prop(folders().get(0), AppUtils.KID_NAME_KEY));
        // After the rename Max sorts before Tom, so the cards change places.
        assertTrue(card(fragment, 0).startsWith("Max|"));
        assertTrue(card(fragment, 1).startsWith("Tom|"));
        assertArrayEquals(new int[]{7}, widgetBroadcastIds());
        assertEquals("Tom", widgetText(7, R.id.nameTextView));
        // Done closes the dialog, so its tag no longer resolves.
        assertNull(dialog("delete_dialog"));
    }

    @Test
    public void j5DatePickerChangesBirthDateOnDriveCardAndWidgets() {
        kid("Bea", "1", "2015_1_7_8_5", null);
        bindWidget(3, "Bea");
        start();
        click(0, R.id.dateTextView);
        DatePickerDialog picker = (DatePickerDialog) dialog("CHANGE_BIRT_DATE").getDialog();
        // The picker must not allow dates after now.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // The month is 0-based here, so 5 is June, stored as "2015_6_20_8_5" with the birth time
        // 08:05 kept.
        picker.updateDate(2015, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();

        assertEquals("2015_6_20_8_5", prop(folders().get(0), AppUtils.KID_BIRTH_DATETIME_KEY));
        // 20 Jun 2015 to 20 Feb 2016 is 8 months, then 19 days to 10 March in leap-year 2016 gives
        // 2 weeks & 5 days.
        assertEquals("Bea|20.06.2015|08:05|8 months, 2 weeks & 5 days", card(fragment, 0));
        assertArrayEquals(new int[]{3}, widgetBroadcastIds());
        // The widget set up by bindWidget shows the same age in short form.
        assertEquals("0y 8m 2w 5d", widgetText(3, R.id.ageTextView));
    }

    @Test
    public void j6TimePickerChangesBirthTimeOnDriveAndCard() {
        kid("Bea", "1", "2015_1_7_8_5", null);
        start();
        click(0, R.id.timeButton);
        // The time dialog also uses the tag "delete_dialog".
        TimePickerDialog picker = (TimePickerDialog) dialog("delete_dialog").getDialog();
        picker.updateTime(17, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();

        assertEquals("2015_1_7_17_45", prop(folders().get(0), AppUtils.KID_BIRTH_DATETIME_KEY));
        // 17:45 leaves 2 days and 18:15 hours after 7 March 2016, so the age drops to 2 days.
        assertEquals("Bea|07.01.2015|17:45|1 year, 2 months & 2 days", card(fragment, 0));
    }

    @Test
    public void j7DeleteAsksThenTrashesFolderAndRemovesCard() {
        kid("Bea", "1", "2015_1_7_8_5", null);
        kid("Max", "2", "2015_1_7_8_5", null);
        start();
        click(0, R.id.deleteButton);
        ((AlertDialog) dialog("delete_dialog").getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertEquals(2, folders().size());
        assertEquals(2, fragment.kidsList.getAdapter().getItemCount());

        click(0, R.id.deleteButton);
        ((AlertDialog) dialog("delete_dialog").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(1, folders().size());
        assertEquals("Max", prop(folders().get(0), AppUtils.KID_NAME_KEY));
        assertEquals(1, fragment.kidsList.getAdapter().getItemCount());
        assertTrue(card(fragment, 0).startsWith("Max|"));
    }

    @Test
    public void j8MenuDeleteAllTrashesEveryKid() {
        kid("Bea", "1", "2015_1_7_8_5", null);
        kid("Max", "2", "2015_1_7_8_5", null);
        kid("Tom", "3", "2015_1_7_8_5", null);
        start();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_delete_all));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();

        assertEquals(0, folders().size());
        assertEquals(0, fragment.kidsList.getAdapter().getItemCount());
    }

    @Test
    public void j9OlderVersionDataBecomesKidAndFirstRunSyncs() {
        // Settings in the older form: "3.11.2014" is day.month.year, so the kid's birth becomes
        // "2014_11_3_8_5".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("DateOfBirth", "3.11.2014").putString("TimeOfBirth", "08:05").putString("BabyName", "Ben").commit();
        start();

        List<Metadata> kids = folders();
        assertEquals(1, kids.size());
        assertEquals("Ben", prop(kids.get(0), AppUtils.KID_NAME_KEY));
        assertEquals("2014_11_3_8_5", prop(kids.get(0), AppUtils.KID_BIRTH_DATETIME_KEY));
        assertEquals("Ben|03.11.2014|08:05|1 year, 4 months & 1 week", card(fragment, 0));
        // The first start moves those settings into Drive, shows this toast and sets firstTime.
        assertEquals("Initial sync performed.", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("firstTime", false));
    }

    @Test
    public void j10DriveChangeReloadsKidFolders() {
        start();
        assertEquals(0, fragment.kidsList.getAdapter().getItemCount());
        // The folder is added after the list has loaded, so the card can only come from the app
        // reloading on a Drive change.
        kid("Eva", "2", "2016_1_10_9_30", null);
        AppHost.idle();

        // 10 Jan 09:30 to 10 Mar 12:00 is 2 months plus 2:30 hours, so the age shows just "2
        // months".
        assertEquals("Eva|10.01.2016|09:30|2 months", card(fragment, 0));
    }

    @Test
    public void j11ThumbnailIsDownloadedIntoCacheAndShown() throws Exception {
        DriveId eva = kid("Eva", "2", "2016_1_10_9_30", "eva.jpg");
        // The folder's thumbnail key names eva.jpg, and the file holds the text "JPEG-eva", which
        // cached should find in files/img.
        file(eva, "eva.jpg", "JPEG-eva");
        start();

        assertEquals("JPEG-eva", cached("eva.jpg"));
        View card = cardView(fragment, 0);
        // With a downloaded thumbnail the photo view shows and the icon is hidden, the reverse of
        // j2.
        assertEquals(View.VISIBLE, card.findViewById(R.id.smallKidPic).getVisibility());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.smallKidIcon).getVisibility());
    }
}
