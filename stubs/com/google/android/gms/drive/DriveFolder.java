// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.query.Query;

public interface DriveFolder extends DriveResource {
    /** Non-trashed children. */
    PendingResult<DriveApi.MetadataBufferResult> listChildren(GoogleApiClient apiClient);

    PendingResult<DriveApi.MetadataBufferResult> queryChildren(GoogleApiClient apiClient, Query query);

    PendingResult<DriveFolderResult> createFolder(GoogleApiClient apiClient, MetadataChangeSet changeSet);

    /** The new file holds what was written to driveContents' output stream. */
    PendingResult<DriveFileResult> createFile(GoogleApiClient apiClient, MetadataChangeSet changeSet, DriveContents driveContents);

    interface DriveFileResult extends Result {
        DriveFile getDriveFile();
    }

    interface DriveFolderResult extends Result {
        DriveFolder getDriveFolder();
    }
}