/*
 * Applies a prepared MetadataChangeSet to the one Drive image a query found. With exactly one
 * match, the change set is sent through updateMetadata and ImageMetadataCallback checks the
 * outcome. Zero or several matches leave every file unchanged and only log the count.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataChangeSet;

class ImageQueryCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;
    /**
     * Built by the caller before the query is sent, so it must already hold every property to
     * change.
     */
    final MetadataChangeSet changeSet;

    ImageQueryCallback(BabyDetailActivityFragment fragment, MetadataChangeSet changeSet)
    {
        this.fragment = fragment;
        this.changeSet = changeSet;
    }

    @Override
    public void onResult(Result result)
    {
        onImageQueried((DriveApi.MetadataBufferResult) result);
    }

    public void onImageQueried(DriveApi.MetadataBufferResult result)
    {
        if (!result.getStatus().isSuccess()) {
            Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive...");
        } else {
            if (result.getMetadataBuffer().getCount() != 1) {
                Log.e(BabyDetailActivityFragment.TAG, "Failed to query image from Google drive: " + result.getMetadataBuffer().getCount() + " are returned...");
            } else {
                DriveId imageId = result.getMetadataBuffer().get(0).getDriveId();
                Drive.DriveApi.getFile(fragment.getApiClient(), imageId).updateMetadata(fragment.getApiClient(), changeSet).setResultCallback(new ImageMetadataCallback(this));
            }
            // Released after the DriveId has been read. A failed query never touches the buffer.
            result.release();
        }
    }
}
