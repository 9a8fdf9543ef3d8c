// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.events.ChangeListener;

public interface DriveResource {
    PendingResult<MetadataResult> getMetadata(GoogleApiClient apiClient);

    PendingResult<MetadataResult> updateMetadata(GoogleApiClient apiClient, MetadataChangeSet changeSet);

    PendingResult<Status> trash(GoogleApiClient apiClient);

    /** The listener hears of changes to this resource's metadata, contents or children. */
    PendingResult<Status> addChangeListener(GoogleApiClient apiClient, ChangeListener listener);

    interface MetadataResult extends Result {
        Metadata getMetadata();
    }
}