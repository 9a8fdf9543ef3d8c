/*
 * Receives the listing of the Drive root folder's children and requests each child's full
 * metadata. The title and DriveId go to a KidMetadataCallback, which adds the kid to the list. The
 * requests complete independently, so kids are added in whatever order Drive answers.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataBuffer;

class KidFoldersCallback implements ResultCallback<DriveApi.MetadataBufferResult> {
    final MainActivityFragment fragment;

    KidFoldersCallback(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DriveApi.MetadataBufferResult driveFolderResult) {
        MetadataBuffer kidFolders = driveFolderResult.getMetadataBuffer();
        Log.i(MainActivityFragment.TAG, "Found " + kidFolders.getCount() + " existing kid folders");
        // iterate over all query results, using the metadata buffer
        for(int i = 0; i < kidFolders.getCount(); i++) {
            // The title and DriveId are copied into the callback before the buffer is released at
            // the end of this method, while the metadata requests finish later.
            final String title = kidFolders.get(i).getTitle();
            final DriveId folderDriveId = kidFolders.get(i).getDriveId();
            Drive.DriveApi.getFolder(fragment.getApiClient(), folderDriveId).getMetadata(fragment.getApiClient())
                .setResultCallback(new KidMetadataCallback(this, title, folderDriveId));
        }

        kidFolders.release();
    }
}
