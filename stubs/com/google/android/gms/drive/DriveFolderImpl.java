// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.drive.query.Query;

final class DriveFolderImpl extends DriveResourceImpl implements DriveFolder {

    DriveFolderImpl(DriveId id) {
        super(id);
    }

    @Override
    public PendingResult<DriveApi.MetadataBufferResult> listChildren(GoogleApiClient apiClient) {
        return new DonePendingResult<DriveApi.MetadataBufferResult>(DriveStore.find(apiClient, id, null));
    }

    @Override
    public PendingResult<DriveApi.MetadataBufferResult> queryChildren(GoogleApiClient apiClient, Query query) {
        return new DonePendingResult<DriveApi.MetadataBufferResult>(DriveStore.find(apiClient, id, query));
    }

    @Override
    public PendingResult<DriveFolderResult> createFolder(GoogleApiClient apiClient, MetadataChangeSet changeSet) {
        return new DonePendingResult<DriveFolderResult>(DriveStore.create(apiClient, id, changeSet, null));
    }

    @Override
    public PendingResult<DriveFileResult> createFile(GoogleApiClient apiClient, MetadataChangeSet changeSet, DriveContents driveContents) {
        return new DonePendingResult<DriveFileResult>(DriveStore.create(apiClient, id, changeSet, driveContents));
    }
}