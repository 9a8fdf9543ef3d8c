/*
 * Handles the Drive query result for a photo that is to be deleted. Exactly one match is moved to
 * the trash, and DeleteResultCallback then updates the photo list. Zero or several matches only
 * log the count, so nothing is trashed when the name is ambiguous.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;

class DeleteQueryCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;
    final String fileName;

    DeleteQueryCallback(BabyDetailActivityFragment fragment, String fileName)
    {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onResult(Result result)
    {
        // The cast assumes this callback is attached only to a query, whose result is a
        // MetadataBufferResult.
        onDeleteQueried((DriveApi.MetadataBufferResult) result);
    }

    public void onDeleteQueried(DriveApi.MetadataBufferResult result)
    {
        if (!result.getStatus().isSuccess()) {
            Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive...");
        } else {
            if (result.getMetadataBuffer().getCount() != 1) {
                Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive: " + result.getMetadataBuffer().getCount() + " are returned...");
            } else {
                DriveId imageId = result.getMetadataBuffer().get(0).getDriveId();
                // trash moves the file into Drive's trash rather than deleting it permanently.
                Drive.DriveApi.getFile(fragment.getApiClient(), imageId).trash(fragment.getApiClient()).setResultCallback(new DeleteResultCallback(this));
            }
            // The buffer is released on both the match and mismatch paths, after the DriveId has
            // been read from it. A failed query never touches it.
            result.release();
        }
    }
}
