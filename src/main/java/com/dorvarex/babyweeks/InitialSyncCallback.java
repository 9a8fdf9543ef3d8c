package com.dorvarex.babyweeks;

import android.content.SharedPreferences;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handles the initial Drive sync result: success sets the "firstTime" flag and signals progress;
 * status 1507 marks a retry; any other failure throws.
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
            // Any status other than success or 1507 ends in an exception rather than a retry.
            throw new RuntimeException("Drive sync failed with status: " + status.getStatusCode() + ", " + status.getStatusMessage() );
		}
	}
}
