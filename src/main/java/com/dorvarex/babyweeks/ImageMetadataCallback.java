/*
 * Last step after ImageQueryCallback applies its change set to a single image. It logs a failed
 * update, stays silent on success and updates nothing else.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;

class ImageMetadataCallback implements ResultCallback
{
    final ImageQueryCallback parent;

    ImageMetadataCallback(ImageQueryCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        onMetadataSet((DriveResource.MetadataResult) result);
    }

    public void onMetadataSet(DriveResource.MetadataResult result)
    {
        if (!result.getStatus().isSuccess())
            Log.e(BabyDetailActivityFragment.TAG, "Failed to set metadata.");
    }
}
