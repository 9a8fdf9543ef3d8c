/*
 * Checks KidPhotoAdapter and the kid detail page under Robolectric: how ages are labelled, photo
 * order and updates by name, the limits of the time and date pickers, the refusal when birth lies
 * in the future, and that Drive changes act only on a title with exactly one match. Drive data and
 * the open detail page come from a KidDetailTest instance whose setUp runs before each test.
 */
package com.dorvarex.babyweeks;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dorvarex.babyweeks.photo_adapter.KidPhotoAdapter;
import com.dorvarex.babyweeks.photo_adapter.Photo;

import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorriza.apps.babyweeks.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules J14-J19 rest on: age labels, photo order, the pickers' limits, the future birth date,
 * the single-match rule of the Drive queries and the adapter's lookups by name.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoRulesTest {

    /**
     * A new KidDetailTest per test serves as fixture holder; its setUp must run before any of its
     * helpers.
     */
    final KidDetailTest kd = new KidDetailTest();
    /**
     * The origin every age and photo date here is built from.
     */
    final LocalDateTime birth = AppUtils.parseLocalDateTime(KidDetailTest.BIRTH);

    @Before
    public void setUp() {
        kd.setUp();
    }

    @Test
    public void ageShowsHoursUnderTwoDaysAndMinutesUnderOneDay() throws Exception {
        kd.kid = kd.kid("Anna", KidDetailTest.BIRTH, null);
        KidPhotoAdapter adapter = kd.open(0, 0).photoAdapter;

        // Under one day the label shows hours and minutes; from one to two days it shows days and
        // hours and drops minutes, so 1 day 5 hours 30 minutes reads 1 day & 5 hours.
        assertEquals("23 hours & 59 minutes", adapter.formatAge(birth.plusHours(23).plusMinutes(59)));
        assertEquals("1 day & 5 hours", adapter.formatAge(birth.plusDays(1).plusHours(5).plusMinutes(30)));
        assertEquals("1 day & 23 hours", adapter.formatAge(birth.plusDays(1).plusHours(23).plusMinutes(59)));
        // From two days on hours are dropped too, and zero parts are left out, so 1 month plus 3
        // hours reads 1 month.
        assertEquals("2 days", adapter.formatAge(birth.plusDays(2).plusHours(3)));
        assertEquals("1 month", adapter.formatAge(birth.plusMonths(1).plusHours(3)));
        assertEquals("1 year", adapter.formatAge(birth.plusYears(1).plusHours(5)));
        assertEquals("1 year, 2 months, 1 week & 3 days", adapter.formatAge(birth.plusYears(1).plusMonths(2).plusWeeks(1).plusDays(3).plusHours(4)));
    }

    /**
     * Extracts file names in list order for comparison.
     */
    List<String> names(List photos) {
        List<String> names = new ArrayList<>();
        for (Object p : photos) names.add(((Photo) p).fileName);
        return names;
    }

    @Test
    public void photosNewestFirstAndResortedAfterDateChange() {
        List photos = new ArrayList(Arrays.asList(new Photo("old", birth.plusDays(1)), new Photo("new", birth.plusYears(1)), new Photo("mid", birth.plusMonths(1))));
        KidPhotoAdapter adapter = new KidPhotoAdapter(new Handler(Looper.getMainLooper()), null, photos, 10, 1f, "Anna", birth, 2);
        // The constructor sorts the given list in place, newest first, as this check before any
        // idle shows.
        assertEquals(Arrays.asList("new", "mid", "old"), names(photos));

        // An unknown name is ignored; the date change applies only after idle, then old moves to
        // the front carrying its new date.
        adapter.updatePhotoDate("nobody", birth.plusYears(3));
        adapter.updatePhotoDate("old", birth.plusYears(2));
        assertEquals(Arrays.asList("new", "mid", "old"), names(photos));
        AppHost.idle();
        assertEquals(Arrays.asList("old", "new", "mid"), names(photos));
        assertEquals(birth.plusYears(2), ((Photo) photos.get(0)).date);
    }

    @Test
    public void refreshMatchesNameSuffixAndRemovingUnknownNameChangesNothing() {
        List photos = new ArrayList(Arrays.asList(new Photo("a.png", birth.plusDays(2)), new Photo("b.png", birth.plusDays(1))));
        KidPhotoAdapter adapter = new KidPhotoAdapter(new Handler(Looper.getMainLooper()), null, photos, 10, 1f, "Anna", birth, 2);
        AppHost.idle();
        final StringBuilder events = new StringBuilder();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { events.append("all;"); }
            @Override public void onItemRangeChanged(int start, int count) { events.append("changed ").append(start).append(';'); }
            @Override public void onItemRangeRemoved(int start, int count) { events.append("removed ").append(start).append(';'); }
        });

        // refreshPhoto matches by the end of the path, so the full path of b.png finds position 1
        // and sends one change there; c.png matches nothing.
        adapter.refreshPhoto("/data/files/img/b.png");
        adapter.refreshPhoto("/data/files/img/c.png");
        // Neither removal finds a photo: c.png is absent and removePhoto does not match a full
        // path, so both photos stay and no removal is sent.
        adapter.removePhoto("c.png");
        adapter.removePhoto("/data/files/img/a.png");
        AppHost.idle();
        assertEquals("changed 1;", events.toString());
        assertEquals(Arrays.asList("a.png", "b.png"), names(photos));
    }

    @Test
    public void timeBeforeBirthBecomesBirthTimeAndDatePickerRunsFromBirthToNow() throws Exception {
        kd.kid = kd.kid("Anna", KidDetailTest.BIRTH, null);
        kd.photo("a.png", "2015_3_7_20_0", 4, 2);
        kd.open(0, 1);
        ((ImageView) kd.cell(0, R.id.change_time)).performClick();
        AppHost.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // A time before birth is replaced by the birth time: the stored date-taken becomes BIRTH
        // and the label reads 0 minutes.
        time.updateTime(10, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        KidDetailTest.waitFor(() -> KidDetailTest.BIRTH.equals(kd.property(kd.driveFile("a.png"), AppUtils.KID_PHOTO_DATE_TAKEN_KEY)));
        assertEquals("0 minutes", kd.label(0));

        // The date picker runs from the birth instant to the current time, so its max is bracketed
        // by times read before and after opening it.
        long before = System.currentTimeMillis();
        ((ImageView) kd.cell(0, R.id.change_date)).performClick();
        AppHost.idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(birth.toDate().getTime(), date.getDatePicker().getMinDate());
        assertTrue(date.getDatePicker().getMaxDate() >= before && date.getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }

    @Test
    public void birthDateInFutureRefusesDateChange() throws Exception {
        String future = AppUtils.formatLocalDateTime(new LocalDateTime().plusYears(1));
        kd.kid = kd.kid("Anna", future, null);
        kd.photo("a.png", future, 4, 2);
        kd.open(0, 1);
        ((ImageView) kd.cell(0, R.id.change_date)).performClick();
        AppHost.idle();

        // Instead of a picker, a toast explains the refusal.
        assertEquals("Birth date is set in the future...", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void driveQueriesActOnlyOnExactlyOneMatch() throws Exception {
        kd.kid = kd.kid("Anna", KidDetailTest.BIRTH, null);
        kd.photo("dup.png", "2015_3_8_10_0", 4, 2);
        kd.photo("dup.png", "2015_3_9_10_0", 4, 2);
        // dup.png is on Drive twice, one.png once and none.png not at all.
        kd.photo("one.png", "2015_3_10_10_0", 4, 2);
        // In the image cache, as after an edit; the grid shows it from there.
        File cached = AppUtils.getImageFile(RuntimeEnvironment.getApplication(), "dup.png");
        cached.getParentFile().mkdirs();
        FileOutputStream edited = new FileOutputStream(cached);
        // png(8, 8) differs from the png(4, 2) stored on Drive, so an upload of the edit would
        // show in the contents.
        edited.write(KidDetailTest.png(8, 8));
        edited.close();
        BabyDetailActivityFragment page = kd.open(0, 3);

        // Removing none.png or dup.png, adding another dup.png and uploading the edited dup.png
        // each find zero or two matches and leave Drive alone; only removing one.png acts.
        page.removeFromDrive("none.png");
        page.removeFromDrive("dup.png");
        page.addPhoto("dup.png", birth.plusYears(1));
        page.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("RETURN_ARG_PIC_EDITED", cached.getPath()));
        page.removeFromDrive("one.png");
        KidDetailTest.waitFor(() -> kd.driveFiles().length == 2);

        // Both remaining files are the original dup.png pair, their March 2015 dates and contents
        // untouched.
        for (com.google.android.gms.drive.Metadata m : kd.driveFiles()) {
            assertEquals("dup.png", m.getTitle());
            assertTrue(((String) kd.property(m, AppUtils.KID_PHOTO_DATE_TAKEN_KEY)).startsWith("2015_3_"));
            assertArrayEquals(KidDetailTest.png(4, 2), kd.contents(m));
        }
    }
}
