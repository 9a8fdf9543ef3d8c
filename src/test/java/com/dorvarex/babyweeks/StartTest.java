/*
 * Starts the app from the launcher and checks that MainActivity's fragment ends in its connected
 * state, with the progress bar gone, the add button shown and the kids list bound to the
 * fragment's adapter. It also checks that a failed Play services connection does not throw.
 */
package com.dorvarex.babyweeks;

import android.view.View;

import com.dorvarex.commons.services.GoogleApiClientService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.drive.DriveStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lorriza.apps.babyweeks.R;

import static org.junit.Assert.assertEquals;

/**
 * J1: the launcher activity connects, opens MainActivity, and once connected the kids list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Every client reaches one shared in-memory Drive, so clearing it keeps kids made by
        // earlier tests out of this one.
        DriveStore.reset();
    }

    @Test
    public void launcherReachesConnectedKidsList() {
        MainActivity main = AppHost.startFromLauncher().get();
        MainActivityFragment fragment = (MainActivityFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);

        // A hidden progress bar means the connection callback has already run by the time the
        // activity is returned.
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        assertEquals(View.VISIBLE, fragment.fab.getVisibility());
        assertEquals(fragment.adapter, fragment.kidsList.getAdapter());
    }

    @Test
    public void failedConnectionDoesNotStopTheApp() {
        // The test makes no assertion, so it passes only if onConnectionFailed returns without
        // throwing for this error code.
        Robolectric.buildService(GoogleApiClientService.class).create().get().onConnectionFailed(new ConnectionResult(7));
    }
}
