/*
 * Receives the listing of the Drive root folder's children and asks the fragment to trash each
 * child by its encoded DriveId. Each trash request then reports back through its own
 * DeleteFolderCallback.
 */
package com.dorvarex.babyweeks;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;

class TrashAllCallback implements ResultCallback<DriveApi.MetadataBufferResult> {
    final MainActivityFragment fragment;
    TrashAllCallback(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DriveApi.MetadataBufferResult driveFolderResult) {

        MetadataBuffer kidFolders = driveFolderResult.getMetadataBuffer();
        // Buffer entries are read before kidFolders.release() releases the buffer.
        for(Metadata folder : kidFolders) {
            // The DriveId is encoded because trashKidFolder takes the same string form as
            // showDeleteDialog and decodes it again.
            fragment.trashKidFolder(folder.getDriveId().encodeToString());
        }

        kidFolders.release();
    }
}
