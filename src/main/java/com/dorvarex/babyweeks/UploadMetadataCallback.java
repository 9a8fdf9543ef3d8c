/*
 * Checks the date-taken property update that UploadResultCallback applies to a newly created photo
 * file. A failure is only logged, so the file stays on Drive without that property, and
 * FillPhotoAdapterTask later shows it with the current time.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;

class UploadMetadataCallback implements ResultCallback
{
    final UploadResultCallback parent;

    UploadMetadataCallback(UploadResultCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        onMetadataUpdated((DriveResource.MetadataResult) result);
    }

    public void onMetadataUpdated(DriveResource.MetadataResult result)
    {
        if (!result.getStatus().isSuccess())
            Log.e(BabyDetailActivityFragment.TAG, "Failed to set metadata.");
    }
}
