/*
 * Runs the start-up Drive work off the UI thread. When the API client is connected, doInBackground
 * moves data left by an older app version into a new kid folder. On a device where the "firstTime"
 * preference is still false, it also requests a Drive sync and passes the status to
 * InitialSyncCallback. Two one-element boolean arrays let that callback report back and become the
 * two-element result. onPostExecute reloads the kid folders after a successful sync and, on a
 * connection failure, schedules SyncRetryTask to start a fresh task two seconds later.
 */
package com.dorvarex.babyweeks;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.drive.Drive;
import com.dorvarex.babyweeks.babyinfo.BabyInfo;
import com.dorvarex.babyweeks.babyinfo.BabyInfoLoader;

import java.util.Timer;

final class DriveSyncTask extends AsyncTask<Void, Integer, Boolean[]> {
    final MainActivityFragment fragment;

    DriveSyncTask(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean[] doInBackground(Void... params) {
        Log.d(MainActivityFragment.TAG, "Running DriveSyncTask");
        // run sync complete method which in turn will update the adapter
        final boolean[] isSyncRequested = {false};
        final boolean[] syncFailedDueToConnectionIssue = {false};
        if (fragment.getApiClient().isConnected()) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());

            // read info from old app version if avialable
            BabyInfo babyInfo = BabyInfoLoader.loadBabyInfo(fragment.getActivity());
            if ( babyInfo != null ) {
                Log.i(MainActivityFragment.TAG, "Older version app data found!");
                Log.i(MainActivityFragment.TAG, "   Birth date: " + babyInfo.getBirthTime());
                Log.i(MainActivityFragment.TAG, "         Name: " + babyInfo.getBabyName());
                Log.i(MainActivityFragment.TAG, "          Pic: " + babyInfo.getPreviousFileFound());
                Log.i(MainActivityFragment.TAG, "------------------------------");
                // The migrated birth time is converted to a LocalDateTime for the new folder.
                fragment.createKidFolder(babyInfo.getBabyName(), babyInfo.getBirthTime().toLocalDateTime());
            } else {
                Log.i(MainActivityFragment.TAG, "No earlier app version data found");
            }

            // "firstTime" defaults to false and is set true by InitialSyncCallback only after a
            // successful sync, so a failed sync is requested again on a later run.
            if (!preferences.getBoolean("firstTime", false)) {
                Log.i(MainActivityFragment.TAG, "Initial run on a new device, requesting drive sync");
                // await() blocks this background thread until the status arrives, so the flags are
                // set before the return below.
                new InitialSyncCallback(this, preferences, isSyncRequested, syncFailedDueToConnectionIssue)
                        .onResult(Drive.DriveApi.requestSync(fragment.getApiClient()).await());
            }
        } else {
            Log.e(MainActivityFragment.TAG, "GoogleApiClient not connect in DriveSyncTask!");
            // A disconnected client leads to the delayed retry in onPostExecute.
            syncFailedDueToConnectionIssue[0] = true;
        }
        return new Boolean[]{isSyncRequested[0], syncFailedDueToConnectionIssue[0]};
    }

    // lets the sync callback report progress, publishProgress itself is protected
    void publishSyncProgress(Integer... values) {
        publishProgress(values);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only value 1, sent after a successful initial sync, shows a toast; onProgressUpdate runs
        // on the UI thread.
        if (values[0] == 1) {
            Toast.makeText(fragment.getActivity(), "Initial sync performed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPostExecute(Boolean[] aBoolean) {
        final boolean requestSyncPerformed = aBoolean[0];
        final boolean failedDueToConnectionIssue = aBoolean[1];
        if (requestSyncPerformed) {
            Log.d(MainActivityFragment.TAG, "Update request from driveSyncTask");
            fragment.loadKidFolders();
        }
        if (failedDueToConnectionIssue) {
            // Daemon timer, fired once after 2000 ms. A new DriveSyncTask is created because an
            // AsyncTask instance can execute only once, so repeated failures keep rescheduling
            // every two seconds.
            new Timer(true).schedule(new SyncRetryTask(this), 2000);
        }
    }
}
