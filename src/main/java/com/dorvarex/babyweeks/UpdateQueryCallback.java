/*
 * Starts replacing an existing Drive image's contents with a local file. It requires exactly one
 * matching file in the query result and opens that file write-only. UpdateContentOpenCallback then
 * copies the local file in and commits. A failed query, or a count other than one, only logs and
 * leaves Drive unchanged.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;

import java.io.File;

class UpdateQueryCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;
    /**
     * The local source file, which UpdateContentOpenCallback reads through its parent reference.
     */
    final File file;

    UpdateQueryCallback(BabyDetailActivityFragment fragment, File file)
    {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onResult(Result result)
    {
        onFileQueried((DriveApi.MetadataBufferResult) result);
    }

    public void onFileQueried(DriveApi.MetadataBufferResult result)
    {
        if (!result.getStatus().isSuccess()) {
            Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive...");
        } else {
            if (result.getMetadataBuffer().getCount() != 1) {
                Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive: " + result.getMetadataBuffer().getCount() + " are returned...");
            } else {
                DriveId imageId = result.getMetadataBuffer().get(0).getDriveId();
                // Write-only mode is enough because the old bytes are replaced, not read.
                Drive.DriveApi.getFile(fragment.getApiClient(), imageId).open(fragment.getApiClient(), DriveFile.MODE_WRITE_ONLY, null).setResultCallback(new UpdateContentOpenCallback(this));
            }
            result.release();
        }
    }
}
