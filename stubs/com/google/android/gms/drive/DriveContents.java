// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.InputStream;
import java.io.OutputStream;

public interface DriveContents {
    InputStream getInputStream();

    OutputStream getOutputStream();

    /** Stores the bytes written to the output stream in the opened file; changeSet may be null. */
    PendingResult<Status> commit(GoogleApiClient apiClient, MetadataChangeSet changeSet);

    /** Drops the contents without storing what was written. */
    void discard(GoogleApiClient apiClient);
}