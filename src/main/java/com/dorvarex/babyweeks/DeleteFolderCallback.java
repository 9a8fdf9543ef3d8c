/*
 * Result handler for trashing one kid folder. On success it removes the kid with the matching
 * DriveId from the list adapter. On failure it only logs, and the list stays unchanged.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveId;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;
import com.google.android.gms.common.api.ResultCallback;

class DeleteFolderCallback implements ResultCallback<Status> {
    final MainActivityFragment fragment;
    final DriveId folderId;

    DeleteFolderCallback(MainActivityFragment fragment, DriveId folderId) {
        this.fragment = fragment;
        this.folderId = folderId;
    }

    @Override
    public void onResult(Status result) {
        if(!result.isSuccess()) {
            Log.e(MainActivityFragment.TAG, "Problem deleting data");
        } else {
            Log.i(MainActivityFragment.TAG, "Deleted folder without problems");
            // The adapter is read from the RecyclerView when the result arrives, so the kid is
            // removed from whatever adapter the list shows at that moment.
            KidsAdapter adapter = ((KidsAdapter)fragment.kidsList.getAdapter());
            adapter.removeKidById(folderId);
        }
    }
}
