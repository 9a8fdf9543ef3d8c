/*
 * Handles the result of writing a new birth time to Drive. On success it stores the new date-time
 * in the kids list adapter, keyed by the folder id from the result, and dismisses the time dialog;
 * on failure it only logs. Unlike the date callback it sends no widget update.
 */
package com.dorvarex.babyweeks;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;

import org.joda.time.LocalDateTime;

class TimeMetadataCallback implements ResultCallback<DriveResource.MetadataResult> {
    private final BirthTimeDialogFragment owner;
    private final MainActivityFragment mainActivityFragment;
    private final LocalDateTime localDateTime;

    TimeMetadataCallback(BirthTimeDialogFragment owner, MainActivityFragment mainActivityFragment, LocalDateTime localDateTime) {
        this.owner = owner;
        this.mainActivityFragment = mainActivityFragment;
        this.localDateTime = localDateTime;
    }

    @Override
    public void onResult(DriveResource.MetadataResult metadataResult) {
        if (metadataResult.getStatus().isSuccess()) {
            ((KidsAdapter)mainActivityFragment.kidsList.getAdapter()).setBirthDate(new Handler(), metadataResult.getMetadata().getDriveId(), localDateTime);
            // Dismissed only after the write succeeds.
            owner.dismiss();
        } else {
            Log.e(this.getClass().getName(), "Problem while trying to insert or update metadata");
        }
    }
}
