/*
 * Checks the thumbnail-property update that UploadResultCallback sends after a new photo is
 * created. It logs the failure status, or on success the uploaded file's name.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;

class ThumbnailUpdateCallback implements ResultCallback
{
    final UploadResultCallback parent;

    ThumbnailUpdateCallback(UploadResultCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        onThumbnailUpdated((DriveResource.MetadataResult) result);
    }

    /**
     * parent.parent.parent walks from UploadResultCallback to ContentWriterThread to
     * NewFileContentCallback, which holds fileName.
     */
    public void onThumbnailUpdated(DriveResource.MetadataResult result)
    {
        if (!result.getStatus().isSuccess())
            Log.e(BabyDetailActivityFragment.TAG, "Error, failed to set new pic as thumbnail: " + result.getStatus());
        else
            Log.i(BabyDetailActivityFragment.TAG, "Image: " + parent.parent.parent.fileName + ", set as thumbnail for this kid");
    }
}
