// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

/** Every Drive result kind in one; only the part the call fills is set, and nothing on failure. */
final class DriveResult implements DriveApi.MetadataBufferResult, DriveApi.DriveContentsResult,
        DriveResource.MetadataResult, DriveFolder.DriveFileResult, DriveFolder.DriveFolderResult {
    private final Status status;
    MetadataBuffer buffer;
    DriveContents contents;
    Metadata metadata;
    DriveFile file;
    DriveFolder folder;

    DriveResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public MetadataBuffer getMetadataBuffer() {
        return buffer;
    }

    @Override
    public void release() {
        if (buffer != null) {
            buffer.release();
        }
    }

    @Override
    public DriveContents getDriveContents() {
        return contents;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }

    @Override
    public DriveFile getDriveFile() {
        return file;
    }

    @Override
    public DriveFolder getDriveFolder() {
        return folder;
    }
}