// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

final class DriveApiImpl implements DriveApi {

    @Override
    public DriveFolder getRootFolder(GoogleApiClient apiClient) {
        return new DriveFolderImpl(DriveStore.rootId());
    }

    @Override
    public DriveFile getFile(GoogleApiClient apiClient, DriveId id) {
        return new DriveFileImpl(id);
    }

    @Override
    public DriveFolder getFolder(GoogleApiClient apiClient, DriveId id) {
        return new DriveFolderImpl(id);
    }

    @Override
    public PendingResult<MetadataBufferResult> query(GoogleApiClient apiClient, Query query) {
        return new DonePendingResult<MetadataBufferResult>(DriveStore.find(apiClient, null, query));
    }

    @Override
    public PendingResult<Status> requestSync(GoogleApiClient apiClient) {
        return new DonePendingResult<>(DriveStore.requestSync(apiClient));
    }

    @Override
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient apiClient) {
        return new DonePendingResult<DriveContentsResult>(DriveStore.newContents(apiClient));
    }
}