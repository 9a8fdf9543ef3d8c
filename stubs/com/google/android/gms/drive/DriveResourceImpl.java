// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.events.ChangeListener;

/** A handle on one item of the in-memory Drive. */
class DriveResourceImpl implements DriveResource {
    final DriveId id;

    DriveResourceImpl(DriveId id) {
        this.id = id;
    }

    @Override
    public PendingResult<MetadataResult> getMetadata(GoogleApiClient apiClient) {
        return new DonePendingResult<MetadataResult>(DriveStore.getMetadata(apiClient, id));
    }

    @Override
    public PendingResult<MetadataResult> updateMetadata(GoogleApiClient apiClient, MetadataChangeSet changeSet) {
        return new DonePendingResult<MetadataResult>(DriveStore.updateMetadata(apiClient, id, changeSet));
    }

    @Override
    public PendingResult<Status> trash(GoogleApiClient apiClient) {
        return new DonePendingResult<>(DriveStore.trash(apiClient, id));
    }

    @Override
    public PendingResult<Status> addChangeListener(GoogleApiClient apiClient, ChangeListener listener) {
        return new DonePendingResult<>(DriveStore.addChangeListener(apiClient, id, listener));
    }
}