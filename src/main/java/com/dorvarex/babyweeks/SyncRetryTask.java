/*
 * Timer job that starts a fresh DriveSyncTask for the same fragment; DriveSyncTask schedules it
 * after a connection failure.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import java.util.TimerTask;

class SyncRetryTask extends TimerTask {
	private final DriveSyncTask owner;

	SyncRetryTask(DriveSyncTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Log.w(MainActivityFragment.TAG, "Re-scheduling syn task to run after 2 seconds");
		new DriveSyncTask(owner.fragment).execute();
	}
}
