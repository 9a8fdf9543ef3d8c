package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.q;

/**
 * Reports only failure of the date-taken metadata update on a new upload.
 */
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
        onMetadataUpdated((q) result);
    }

    public void onMetadataUpdated(q result)
    {
        // Success is silent; the thumbnail update runs separately.
        if (!result.a().e())
            Log.e(BabyDetailActivityFragment.TAG, "Failed to set metadata.");
    }
}
