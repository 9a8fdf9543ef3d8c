// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

public interface DriveApi {
    DriveFolder getRootFolder(GoogleApiClient apiClient);

    DriveFile getFile(GoogleApiClient apiClient, DriveId id);

    DriveFolder getFolder(GoogleApiClient apiClient, DriveId id);

    /** Searches every non-trashed item of the Drive. */
    PendingResult<MetadataBufferResult> query(GoogleApiClient apiClient, Query query);

    PendingResult<Status> requestSync(GoogleApiClient apiClient);

    PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient apiClient);

    interface MetadataBufferResult extends Result {
        /** Null when the status is a failure. */
        MetadataBuffer getMetadataBuffer();

        void release();
    }

    interface DriveContentsResult extends Result {
        DriveContents getDriveContents();
    }
}