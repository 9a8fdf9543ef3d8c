package com.dorvarex.babyweeks;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.dorvarex.babyweeks.croprotate.CropRotateActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveStore;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import lorriza.apps.babyweeks.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J14-J19: a kid's page opened from its card in MainActivity; photos, dates, times, deletion and
 * edits through the page's own buttons and dialogs, read back from the grid and the Drive stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class KidDetailTest {

    /**
     * Birth time used by most tests; every age label below is counted from 14:05 on 7 March 2015.
     */
    static final String BIRTH = "2015_3_7_14_5";

    /**
     * Connected in setUp and used for every Drive call the test makes directly.
     */
    GoogleApiClient client;
    /**
     * Folder of the kid under test; photo, driveFiles and driveFile all work inside it, so it must
     * be set before they are called.
     */
    DriveFolder kid;
    /**
     * Set by open and again after a recreate; cell, label and shown read the grid through it.
     */
    BabyDetailActivityFragment page;
    ActivityController<BabyDetailActivity> pageController;

    /** Also used by PhotoRulesTest. */
    @Before
    public void setUp() {
        DriveStore.reset();
        // US locale and UTC make the page's date text come out as "Mar 7, 2015, 2:05 PM" whatever
        // the host machine uses.
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DateTimeZone.setDefault(DateTimeZone.UTC);
        // Joda uses the real clock here, because j15 compares the stored photo date with new
        // LocalDateTime().
        DateTimeUtils.setCurrentMillisSystem();
        // Each test gets a new files dir, but FileProvider keeps the roots of the first it saw.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // One connected client shared by all the helpers; blockingConnect returns only when it is
        // connected.
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Drive.API).build();
        client.blockingConnect();
    }

    /** A kid folder as the app writes it; thumbnail may be null. */
    DriveFolder kid(String name, String birth, String thumbnail) {
        // The folder title "uuid-" plus the name, with icon id "2", matches what j15 expects: the
        // icon drawable is baby2 when no thumbnail is set.
        MetadataChangeSet.Builder b = new MetadataChangeSet.Builder().setTitle("uuid-" + name).setCustomProperty(AppUtils.KID_NAME_KEY, name)
                .setCustomProperty(AppUtils.KID_ICON_ID_KEY, "2").setCustomProperty(AppUtils.KID_BIRTH_DATETIME_KEY, birth);
        // With no thumbnail key the page shows the icon drawable; with one, it shows the photo
        // whose title matches.
        if (thumbnail != null) b.setCustomProperty(AppUtils.KID_THUMBNAIL_TITLE_KEY, thumbnail);
        return Drive.DriveApi.getRootFolder(client).createFolder(client, b.build()).await().getDriveFolder();
    }

    /**
     * A blank PNG of the given size; tests compare only its width and height, written as for
     * example "6x3".
     */
    static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The photo is stored under title with its taken date in the custom property, the same form
     * the app reads to sort and label cells.
     */
    void photo(String title, String date, int width, int height) throws Exception {
        DriveContents contents = Drive.DriveApi.newDriveContents(client).await().getDriveContents();
        contents.getOutputStream().write(png(width, height));
        kid.createFile(client, new MetadataChangeSet.Builder().setTitle(title)
                .setCustomProperty(AppUtils.KID_PHOTO_DATE_TAKEN_KEY, date).build(), contents).await();
    }

    /** Starts the app, taps the card at that place in the kids list and waits for the page to show its photos. */
    BabyDetailActivityFragment open(int card, final int photos) throws Exception {
        // The launcher start binds the service first, so the app can reach Drive.
        MainActivity main = AppHost.startFromLauncher().get();
        final MainActivityFragment list = (MainActivityFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Cards load in the background, so the test polls until the card at that position exists
        // before clicking it.
        waitFor(() -> list.kidsList.getChildCount() > card);
        list.kidsList.getChildAt(card).performClick();
        // The click only records the Intent, so the page activity is then built from it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BabyDetailActivity.class.getName(), intent.getComponent().getClassName());
        pageController = Robolectric.buildActivity(BabyDetailActivity.class, intent).setup();
        page = (BabyDetailActivityFragment) pageController.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Polling stops only when the grid has exactly photos children and each one has a decoded
        // bitmap, so later reads never see a half-loaded cell.
        waitFor(() -> page.mPhotoList.getAdapter() != null && page.mPhotoList.getChildCount() == photos && shown(photos));
        return page;
    }

    /**
     * True when the first photos cells each show a bitmap; with 0 it is true at once, which j15
     * and the ad test rely on.
     */
    boolean shown(int photos) {
        for (int i = 0; i < photos; i++) {
            if (picture(cell(i, R.id.photo)) == null) return false;
        }
        return true;
    }

    <T> T cell(int position, int id) {
        // Unchecked cast: the caller's target type decides T, and a wrong id type fails only at
        // that assignment.
        return (T) page.mPhotoList.getChildAt(position).findViewById(id);
    }

    String label(int position) {
        return ((TextView) cell(position, R.id.age)).getText().toString();
    }

    /**
     * Returns null for a placeholder or resource drawable, so only a decoded bitmap counts as
     * shown.
     */
    static Bitmap picture(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    static String size(Bitmap bitmap) {
        // A null bitmap gives null, so comparing it with a string such as "6x3" simply fails
        // instead of throwing.
        return bitmap == null ? null : bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /** Runs the main looper, and lets background tasks and image loads run, until done holds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds, running the main looper each round so
        // posted work and background results get delivered.
        for (int i = 0; i < 500 && !done.call(); i++) {
            AppHost.idle();
            Thread.sleep(10);
        }
        // A last idle, then the check runs once more, so a condition that never holds fails with
        // "condition not reached".
        AppHost.idle();
        assertTrue("condition not reached", done.call());
    }

    /**
     * Lists every child of the kid folder, growing the array by one for each entry.
     */
    Metadata[] driveFiles() {
        Metadata[] found = new Metadata[0];
        for (Metadata m : kid.listChildren(client).await().getMetadataBuffer()) {
            found = Arrays.copyOf(found, found.length + 1);
            found[found.length - 1] = m;
        }
        return found;
    }

    /**
     * Takes the first child whose title matches; the tests give each file a distinct title.
     */
    Metadata driveFile(String title) {
        Query q = new Query.Builder().addFilter(Filters.eq(SearchableField.TITLE, title)).build();
        return kid.queryChildren(client, q).await().getMetadataBuffer().get(0);
    }

    Object property(Metadata m, Object key) {
        return m.getCustomProperties().get(key);
    }

    byte[] contents(Metadata m) throws Exception {
        // Opens the file read-only and reads it byte by byte, so tests can compare exact contents
        // with what was written.
        InputStream in = Drive.DriveApi.getFile(client, m.getDriveId()).open(client, DriveFile.MODE_READ_ONLY, null).await().getDriveContents().getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1; ) out.write(c);
        return out.toByteArray();
    }

    /** The device's media store, which Robolectric lacks: a scanned file keeps its own file Uri, as before Android 11. */
    public static class MediaStoreHost extends ContentProvider {
        /**
         * Answers every call with a file Uri of the path passed in arg, whatever the method, so
         * the app gets back the file it handed over.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Two kids make the list order matter: Anna comes first, so Ben is card 1.
     */
    @Test
    public void j14TappedCardOpensKidWithPhotosNewestFirst() throws Exception {
        // Created only to take card 0; it has no photos.
        kid("Anna", "2016_1_1_0_0", null);
        // Ben's thumbnail key names c.png, so the small picture should become c.png's 6x3 bitmap.
        kid = kid("Ben", BIRTH, "c.png");
        photo("a.png", "2015_3_8_10_0", 4, 2);
        photo("b.png", "2016_4_9_14_5", 4, 2);
        photo("c.png", "2015_3_8_20_5", 6, 3);
        // Newest first gives b (1 year, 1 month & 2 days), then c (8 Mar 20:05, 1 day & 6 hours
        // after birth), then a (8 Mar 10:00, 19 hours & 55 minutes).
        open(1, 3);

        assertEquals("Ben", page.collapsingToolbarLayout.getTitle());
        // Some platform versions put a narrow no-break space before PM, so it is turned into a
        // plain space before comparing.
        assertEquals("Mar 7, 2015, 2:05 PM", page.ageField.getText().toString().replace('\u202f', ' '));
        assertEquals("1 year, 1 month & 2 days", label(0));
        assertEquals("1 day & 6 hours", label(1));
        assertEquals("19 hours & 55 minutes", label(2));
        // Cell 1 is c.png, the only 6x3 photo, which shows that the grid follows the dates and not
        // creation order.
        assertEquals("6x3", size(picture(cell(1, R.id.photo))));
        // The small picture loads on its own, so it is awaited separately.
        waitFor(() -> "6x3".equals(size(picture(page.smallKidPic))));
    }

    @Test
    public void j15CameraPhotoIsUploadedAsThumbnailAndShown() throws Exception {
        // Birth three days ago, so the camera photo's label should read "3 days".
        LocalDateTime birth = new LocalDateTime().minusDays(3);
        kid = kid("Anna", AppUtils.formatLocalDateTime(birth), null);
        open(0, 0);
        final Activity detail = page.getActivity();
        // With no thumbnail yet the small picture is the baby2 icon, matching icon id "2".
        assertEquals(R.drawable.baby2, shadowOf(page.smallKidPic.getDrawable()).getCreatedFromResId());

        // Robolectric reports no camera feature by default, so the first tap should show the
        // snackbar and start nothing.
        page.getView().findViewById(R.id.camera_button).performClick();
        AppHost.idle();
        assertEquals("The camera is not available", ((TextView) page.getView().findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(detail).getNextStartedActivity());

        shadowOf(detail.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // With the camera feature on and the media store host registered, a second tap should
        // launch the capture Intent.
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        page.getView().findViewById(R.id.camera_button).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the file named in EXTRA_OUTPUT, so the test writes a 6x3 PNG there
        // before returning RESULT_OK.
        File output = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        byte[] taken = png(6, 3);
        FileOutputStream out = new FileOutputStream(output);
        out.write(taken);
        out.close();
        // Truncated to the minute, because the stored date keeps only hour and minute, so it can
        // be compared with the stored value.
        LocalDateTime before = new LocalDateTime().withSecondOfMinute(0).withMillisOfSecond(0);
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        final String name = output.getName();
        // Waits until the uploaded file is both stored and set as the folder's thumbnail, has a
        // date, and shows in the grid and small picture.
        waitFor(() -> name.equals(property(kid.getMetadata(client).await().getMetadata(), AppUtils.KID_THUMBNAIL_TITLE_KEY))
                && driveFiles().length == 1 && property(driveFiles()[0], AppUtils.KID_PHOTO_DATE_TAKEN_KEY) != null
                && shown(1) && "6x3".equals(size(picture(page.smallKidPic))));

        Metadata uploaded = driveFiles()[0];
        assertEquals(name, uploaded.getTitle());
        assertArrayEquals(taken, contents(uploaded));
        LocalDateTime date = AppUtils.parseLocalDateTime((String) property(uploaded, AppUtils.KID_PHOTO_DATE_TAKEN_KEY));
        // The stored date must fall between the moment before the result and now.
        assertTrue(!date.isBefore(before) && !date.isAfter(new LocalDateTime()));
        assertEquals("3 days", label(0));
        assertEquals("6x3", size(picture(cell(0, R.id.photo))));
    }

    @Test
    public void j16NewPhotoDateGoesToDriveAndReordersGrid() throws Exception {
        kid = kid("Anna", BIRTH, null);
        photo("a.png", "2015_3_8_10_0", 4, 2);
        photo("b.png", "2015_6_1_9_0", 6, 3);
        open(0, 2);
        ((ImageView) cell(1, R.id.change_date)).performClick();
        AppHost.idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so (2016, 0, 2) is 2 January 2016, stored as
        // "2016_1_2_14_5"; the expected 14:05 is BIRTH's time, not a.png's 10:00.
        dialog.updateDate(2016, 0, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // a.png is now the newest, so its 4x2 bitmap should move to cell 0.
        waitFor(() -> "2016_1_2_14_5".equals(property(driveFile("a.png"), AppUtils.KID_PHOTO_DATE_TAKEN_KEY)) && "4x2".equals(size(picture(cell(0, R.id.photo)))));

        // 7 Mar 2015 14:05 to 2 Jan 2016 14:05 is 9 months to 7 Dec plus 26 days, that is 3 weeks
        // & 5 days.
        assertEquals("9 months, 3 weeks & 5 days", label(0));
        // b.png keeps its date: 7 Mar to 1 Jun 09:00 is 2 months plus 24 days and 18:55 hours,
        // shown as 3 weeks & 3 days.
        assertEquals("2 months, 3 weeks & 3 days", label(1));
        assertEquals("2015_6_1_9_0", property(driveFile("b.png"), AppUtils.KID_PHOTO_DATE_TAKEN_KEY));
    }

    @Test
    public void j17NewPhotoTimeGoesToDriveAndLabel() throws Exception {
        kid = kid("Anna", BIRTH, null);
        photo("b.png", "2015_6_1_9_0", 6, 3);
        open(0, 1);
        ((ImageView) cell(0, R.id.change_time)).performClick();
        AppHost.idle();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only the time changes, to 18:30, so b.png becomes "2015_6_1_18_30".
        dialog.updateTime(18, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2015_6_1_18_30".equals(property(driveFile("b.png"), AppUtils.KID_PHOTO_DATE_TAKEN_KEY)) && shown(1));

        // The later hour makes 24 days and 18:55 hours into 25 days and 4:25 hours, so the label
        // moves to 3 weeks & 4 days.
        assertEquals("2 months, 3 weeks & 4 days", label(0));
    }

    @Test
    public void j18ConfirmedDeleteRemovesPhotoFromDriveAndGrid() throws Exception {
        kid = kid("Anna", BIRTH, null);
        photo("a.png", "2015_3_8_10_0", 4, 2);
        photo("b.png", "2015_6_1_9_0", 6, 3);
        open(0, 2);
        ((ImageView) cell(1, R.id.delete)).performClick();
        AppHost.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> driveFiles().length == 1 && page.mPhotoList.getChildCount() == 1 && shown(1));

        assertEquals("b.png", driveFiles()[0].getTitle());
        assertEquals("2 months, 3 weeks & 3 days", label(0));
    }

    @Test
    public void j19EditedPhotoReplacesDriveContentsAndCell() throws Exception {
        kid = kid("Anna", BIRTH, null);
        // A 10x5 photo, wider than tall, so a right rotation shows up as a change in shape.
        photo("a.png", "2015_3_8_10_0", 10, 5);
        open(0, 1);
        final Activity detail = page.getActivity();
        ((ImageView) cell(0, R.id.edit)).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(CropRotateActivity.class.getName(), edit.getComponent().getClassName());

        // The crop screen Intent only reaches the recorded list, so the activity is built by hand
        // and its result is passed back to the page.
        final Activity crop = Robolectric.buildActivity(CropRotateActivity.class, edit).setup().get();
        final ImageView cropped = (ImageView) crop.findViewById(com.edmodo.cropper.R.id.ImageView_image);
        waitFor(() -> picture(cropped) != null);
        crop.findViewById(R.id.rotateRightButton).performClick();
        AppHost.idle();
        crop.findViewById(R.id.okButton).performClick();
        // The OK button ends the crop screen, so the test waits for finishing before reading its
        // result.
        waitFor(crop::isFinishing);
        shadowOf(detail).receiveResult(edit, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The expected 4x8 is taller than wide, unlike the 10x5 original, and must appear both in
        // the Drive bytes and in the cell.
        waitFor(() -> "4x8".equals(size(BitmapFactory.decodeByteArray(contents(driveFile("a.png")), 0, contents(driveFile("a.png")).length)))
                && "4x8".equals(size(picture(cell(0, R.id.photo)))));

        // The edit leaves the date alone, so the label is still 19 hours & 55 minutes after birth.
        assertEquals("19 hours & 55 minutes", label(0));
    }

    @Test
    public void kidPageKeepsAdPlaceUntilDonationOwned() throws Exception {
        kid = kid("Anna", BIRTH, null);
        InAppBillingService.reset();
        // Without a purchase the page layout keeps the ad view.
        assertNotNull(open(0, 0).getActivity().findViewById(R.id.adView));
        // Once "donation_s" is owned, a fresh open finds no ad view.
        InAppBillingService.recordOwnedPurchase("donation_s");
        try {
            assertNull(open(0, 0).getActivity().findViewById(R.id.adView));
        } finally {
            InAppBillingService.reset();
        }
    }

    @Test
    public void kidPageShowsItsPhotosAgainAfterTurningTheDevice() throws Exception {
        kid = kid("Anna", BIRTH, null);
        photo("a.png", "2015_3_8_10_0", 4, 2);
        open(0, 1);
        // recreate runs the activity through a configuration change, so the fragment has to be
        // looked up again and must reload its photo.
        pageController.recreate();
        page = (BabyDetailActivityFragment) pageController.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        waitFor(() -> page.mPhotoList.getAdapter() != null && page.mPhotoList.getChildCount() == 1 && shown(1));
    }
}
