// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface DriveFile extends DriveResource {
    int MODE_READ_ONLY = 268435456;
    int MODE_WRITE_ONLY = 536870912;

    /**
     * Read only gives the stored bytes; write only gives empty contents whose commit replaces them.
     * The contents are at hand at once, so the listener hears nothing.
     */
    PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient apiClient, int mode, DownloadProgressListener listener);

    interface DownloadProgressListener {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }
}