/*
 * Last step of FirstPhotoThumbnailCallback. It checks whether Drive accepted the kid folder's new
 * thumbnail-title property and logs the status only when the update failed. Success needs no
 * further action.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;

class ThumbnailSetResultCallback implements ResultCallback
{
    final FirstPhotoThumbnailCallback parent;

    ThumbnailSetResultCallback(FirstPhotoThumbnailCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        onThumbnailSet((DriveResource.MetadataResult) result);
    }

    public void onThumbnailSet(DriveResource.MetadataResult result)
    {
        if (!result.getStatus().isSuccess())
            Log.e(BabyDetailActivityFragment.TAG, "Error, failed to set new pic as thumbnail: " + result.getStatus());
    }
}
