/*
 * Exercises the Baby Weeks home-screen widget: the configure screen lists kids from Drive and
 * saves a choice, a host update draws a kid's name and age, and the age texts, per-widget
 * settings, radio choices and title lookup each have a test. Kids are folders made by makeKid in
 * the shared in-memory Drive. ShadowAppWidgetManager holds the drawn views that widgetText reads.
 * The clock is fixed at NOW and the locale at US in setUp, so every age text is the same on each
 * run; tearDown gives the clock back.
 */
package com.dorvarex.babyweeks.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvarex.babyweeks.AppHost;
import com.dorvarex.babyweeks.AppUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveStore;
import com.google.android.gms.drive.MetadataChangeSet;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Locale;
import java.util.concurrent.Callable;

import lorriza.apps.babyweeks.BabyWeeksLogin;
import lorriza.apps.babyweeks.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21 (configure a widget) and J22 (widget update), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Every birth date is NOW minus a period, so the expected ages follow from that period alone.
     */
    static final LocalDateTime NOW = new LocalDateTime(2016, 6, 15, 12, 0);
    Context ctx;
    AppWidgetManager manager;
    ShadowAppWidgetManager host;

    @Before
    public void setUp() {
        DriveStore.reset();
        // The US locale keeps the number and word forms in the age texts as the assertions expect.
        Locale.setDefault(Locale.US);
        DateTimeUtils.setCurrentMillisFixed(NOW.toDateTime().getMillis());
        ctx = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(ctx);
        host = shadowOf(manager);
    }

    @After
    public void tearDown() {
        // The fixed Joda clock is global, so it is reset here to keep it out of later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** A kid folder in the Drive root, made as the app makes one; returns its title. */
    static String makeKid(String name, LocalDateTime birth) {
        // blockingConnect returns success at once, so the folder can be created right away.
        GoogleApiClient c = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Drive.API).build();
        c.blockingConnect();
        // The title is returned because the widget settings point at a kid by this title.
        String title = "kid-" + name;
        // await() blocks until the folder exists, so the kid is in Drive before the caller goes
        // on.
        Drive.DriveApi.getRootFolder(c).createFolder(c, new MetadataChangeSet.Builder().setTitle(title)
                .setCustomProperty(AppUtils.KID_NAME_KEY, name).setCustomProperty(AppUtils.KID_ICON_ID_KEY, "2")
                .setCustomProperty(AppUtils.KID_BIRTH_DATETIME_KEY, AppUtils.formatLocalDateTime(birth)).build()).await();
        return title;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Runs the app's looper between checks and fails the test if the condition is still false
        // after about five seconds.
        for (int i = 0; i < 500 && !done.call(); i++) {
            AppHost.idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    String widgetText(int widgetId, int viewId) {
        View v = host.getViewFor(widgetId);
        // Returns null until the host has a view for the widget, so waitFor conditions can be
        // checked before any update.
        return v == null ? null : String.valueOf(((TextView) v.findViewById(viewId)).getText());
    }

    /** A widget id the host holds for the provider, before any update of it. */
    int bindWidget(int id) {
        // Binding only records the id for the provider; nothing is drawn until an update comes.
        host.bindAppWidgetId(id, new ComponentName(ctx, BabyWeeksAppWidgetProvider.class));
        return id;
    }

    @Test
    public void configureWidgetFromHomeScreen() throws Exception {
        // Anna is 10 days old and Ben 3 days, so picking Anna with days shown should read "10
        // days".
        makeKid("Anna", NOW.minusDays(10));
        makeKid("Ben", NOW.minusDays(3));
        AppHost.bindServiceHost();
        int id = host.createWidget(BabyWeeksAppWidgetProvider.class, R.layout.babyweeks_appwidget);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        final BabyWeeksAppWidgetConfigure a = Robolectric.buildActivity(BabyWeeksAppWidgetConfigure.class, intent).setup().get();
        waitFor(() -> a.mList.getChildCount() == 2);
        // The confirm button stays hidden until a kid is picked.
        assertEquals(View.INVISIBLE, a.mFab.getVisibility());
        // The order of the list is not fixed, so Anna's row is looked up by its text.
        int anna = "Anna".equals(((TextView) a.mList.getChildAt(0)).getText().toString()) ? 0 : 1;
        shadowOf(a.mList).performItemClick(anna);
        assertEquals(View.VISIBLE, a.mFab.getVisibility());
        a.findViewById(R.id.radioButtonDays).performClick();
        a.mFab.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // A configure activity has to return the widget id it was given together with RESULT_OK
        // for the host to add the widget.
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(a.isFinishing());
        waitFor(() -> "Anna".equals(widgetText(id, R.id.nameTextView)));
        assertEquals("10 days", widgetText(id, R.id.ageTextView));

        // Without a widget id extra, the configure screen finishes at once as cancelled.
        BabyWeeksAppWidgetConfigure noId = Robolectric.buildActivity(BabyWeeksAppWidgetConfigure.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)).setup().get();
        assertTrue(noId.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noId).getResultCode());
    }

    @Test
    public void hostUpdateShowsKidAndTapOpensLogin() throws Exception {
        // Born 2015-04-12 relative to NOW: 1 year and 2 months back gives 2015-04-15, then 3 more
        // days. That is fewer than 7 days, so the full text shows 0 weeks.
        String kid = makeKid("Cleo", NOW.minusYears(1).minusMonths(2).minusDays(3));
        final int id = bindWidget(21);
        // The settings the configure screen would save: the kid's folder title and type "3", the
        // full age text.
        BabyWeeksAppWidgetConfigure.savePref(ctx, id, "uuid", kid);
        BabyWeeksAppWidgetConfigure.savePref(ctx, id, "type", "3");
        // An update broadcast that names only this id makes the provider redraw this widget.
        ctx.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        waitFor(() -> "Cleo".equals(widgetText(id, R.id.nameTextView)));
        assertEquals("1y 2m 0w 3d", widgetText(id, R.id.ageTextView));

        // Tapping the drawn widget must open the login activity.
        host.getViewFor(id).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BabyWeeksLogin.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Saves the type, then draws the widget straight from a name and a birth date, with no title
     * and no Drive lookup. Returns "name|age".
     */
    String drawn(int id, String type, String name, LocalDateTime birth) {
        BabyWeeksAppWidgetConfigure.savePref(ctx, id, "type", type);
        new AppWidgetUpdateTask(ctx, null, null, id, manager).updateWidgetViews(
                new String[] {name, AppUtils.formatLocalDateTime(birth)});
        return widgetText(id, R.id.nameTextView) + "|" + widgetText(id, R.id.ageTextView);
    }

    @Test
    public void ageTextsByTypeAndUnnamedTitle() {
        int id = bindWidget(31);
        // Type 1 counts days, with a singular form for one day.
        assertEquals("Eli|1 day", drawn(id, "1", "Eli", NOW.minusDays(1)));
        assertEquals("Eli|9 days", drawn(id, "1", "Eli", NOW.minusDays(9)));
        // Type 2 counts whole weeks, so 13 days show as 1 week and the remaining 6 days are
        // dropped.
        assertEquals("Eli|1 week", drawn(id, "2", "Eli", NOW.minusDays(13)));
        assertEquals("Eli|5 weeks", drawn(id, "2", "Eli", NOW.minusWeeks(5)));
        // 2014-05-24 to 2016-06-15 is 2 years and 22 days, and 22 days are 3 weeks and 1 day.
        assertEquals("Eli|2y 0m 3w 1d", drawn(id, "3", "Eli", NOW.minusYears(2).minusDays(22)));
        // The name NO_NAME_SET is replaced by the app's default title; a birth at NOW is "0 days",
        // which takes the plural.
        assertEquals(ctx.getString(R.string.title_name) + "|0 days", drawn(id, "1", "NO_NAME_SET", NOW));
    }

    @Test
    public void settingsAreStoredPerWidgetId() {
        // Settings are kept per widget id, and an id or key never saved reads as null.
        BabyWeeksAppWidgetConfigure.savePref(ctx, 7, "uuid", "kid-a");
        BabyWeeksAppWidgetConfigure.savePref(ctx, 8, "uuid", "kid-b");
        assertEquals("kid-a", BabyWeeksAppWidgetConfigure.loadPref(ctx, 7, "uuid"));
        assertEquals("kid-b", BabyWeeksAppWidgetConfigure.loadPref(ctx, 8, "uuid"));
        assertNull(BabyWeeksAppWidgetConfigure.loadPref(ctx, 9, "uuid"));
        assertNull(BabyWeeksAppWidgetConfigure.loadPref(ctx, 7, "type"));
    }

    @Test
    public void radioChoiceMapsToType() {
        AppHost.bindServiceHost();
        // The default radio choice is the full text, type 3.
        BabyWeeksAppWidgetConfigure a = Robolectric.buildActivity(BabyWeeksAppWidgetConfigure.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 41)).setup().get();
        assertEquals(3, a.getSelectedType());
        a.mRadioGroup.check(R.id.radioButtonDays);
        assertEquals(1, a.getSelectedType());
        a.mRadioGroup.check(R.id.radioButtonWeeks);
        assertEquals(2, a.getSelectedType());
        a.mRadioGroup.check(R.id.radioButtonFull);
        assertEquals(3, a.getSelectedType());
        // With no choice checked, getSelectedType throws instead of returning a type.
        a.mRadioGroup.clearCheck();
        try {
            a.getSelectedType();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Could not retrieve selected widget type?", e.getMessage());
        }
    }

    @Test
    public void titleMatchingOtherThanOneKidLeavesWidgetUnchanged() {
        // Two folders share the title "kid-Fay" and none is titled "kid-Gus". queryChildInfo
        // returns null both when no folder matches and when more than one does.
        makeKid("Fay", NOW);
        makeKid("Fay", NOW);
        for (String title : new String[] {"kid-Gus", "kid-Fay"}) {
            assertNull(title, new AppWidgetUpdateTask(ctx, title, null, 51, manager).queryChildInfo());
        }
    }
}
