// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Bytes read from a file (or none), and a buffer for the bytes written. */
final class DriveContentsImpl implements DriveContents {
    /** Null for new contents, which are given to createFile instead of committed. */
    final DriveId fileId;
    private final byte[] stored;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    DriveContentsImpl(DriveId fileId, byte[] stored) {
        this.fileId = fileId;
        this.stored = stored;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(stored);
    }

    @Override
    public OutputStream getOutputStream() {
        // The output stream is given in any open mode here, while Play services throws for
        // read-only contents.
        return written;
    }

    @Override
    public PendingResult<Status> commit(GoogleApiClient apiClient, MetadataChangeSet changeSet) {
        return new DonePendingResult<>(DriveStore.commit(apiClient, this, changeSet));
    }

    @Override
    public void discard(GoogleApiClient apiClient) {
        written.reset();
    }

    byte[] written() {
        return written.toByteArray();
    }
}
