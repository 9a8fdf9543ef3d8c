package com.dorvarex.babyweeks;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dorvarex.commons.services.GoogleApiClientService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lorriza.apps.babyweeks.BabyWeeksLogin;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Robolectric lacks, for the start and the tests: the real
 * GoogleApiClientService is bound to whoever binds it, and the app is started from its launcher
 * activity as the launcher starts it.
 */
public final class AppHost {

    /**
     * Static helpers only, so there are no instances.
     */
    private AppHost() {
    }

    /**
     * Registers the real service's binder, so that bindService reaches it.
     */
    public static void bindServiceHost() {
        Application app = RuntimeEnvironment.getApplication();
        GoogleApiClientService service = Robolectric.buildService(GoogleApiClientService.class).create().get();
        // Without this registration, bindService to GoogleApiClientService gets no binder under
        // Robolectric, and login would never connect.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, GoogleApiClientService.class), service.onBind(new Intent()));
    }

    /**
     * Starts BabyWeeksLogin, lets it connect and follows it to the activity it opens.
     */
    public static ActivityController<MainActivity> startFromLauncher() {
        // Registered again on every start, because each test runs with a fresh application.
        bindServiceHost();
        ActivityController<BabyWeeksLogin> login = Robolectric.buildActivity(BabyWeeksLogin.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        // The intent login started is replayed, so MainActivity receives exactly the extras login
        // passed.
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return main;
    }

    /**
     * Runs what was posted to the main looper, including what that posts in turn.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
