// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

final class DriveFileImpl extends DriveResourceImpl implements DriveFile {

    DriveFileImpl(DriveId id) {
        super(id);
    }

    @Override
    public PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient apiClient, int mode, DownloadProgressListener listener) {
        return new DonePendingResult<DriveApi.DriveContentsResult>(DriveStore.open(apiClient, id, mode));
    }
}