package com.dorvarex.babyweeks;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handles the initial Drive sync result: success sets the "firstTime" flag and signals progress;
 * any failure, status 1507 among them, marks a retry.
 */
class InitialSyncCallback implements ResultCallback<Status> {
	private final DriveSyncTask owner;
	private final SharedPreferences preferences;
	private final boolean[] syncRequested;
	private final boolean[] syncFailed;

	InitialSyncCallback(DriveSyncTask owner, SharedPreferences preferences, boolean[] syncRequested, boolean[] syncFailed) {
		this.owner = owner;
        this.preferences = preferences;
        this.syncRequested = syncRequested;
		this.syncFailed = syncFailed;
	}

	@Override
	public void onResult(Status status) {

		if (status.isSuccess()) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("firstTime", true);
			editor.apply();
			owner.publishSyncProgress(1);
			this.syncRequested[0] = true;
		} else if ( 1507 == status.getStatusCode()) {
            // status 1507 - mark as failed so the sync task is retried
			this.syncFailed[0] = true;
        } else {
            // Any other failure, such as a network error, is logged and retried as well.
            Log.e(MainActivityFragment.TAG, "Drive sync failed with status: " + status.getStatusCode() + ", " + status.getStatusMessage() );
			this.syncFailed[0] = true;
		}
	}
}
