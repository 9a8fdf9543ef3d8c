package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.q;

/**
 * Reports the result of marking the uploaded photo as the kid's thumbnail.
 */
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
        onThumbnailUpdated((q) result);
    }

    public void onThumbnailUpdated(q result)
    {
        // Logs the status on failure and the file name on success; nothing else changes.
        if (!result.a().e())
            Log.e(BabyDetailActivityFragment.TAG, "Error, failed to set new pic as thumbnail: " + result.a());
        else
            Log.i(BabyDetailActivityFragment.TAG, "Image: " + parent.parent.parent.fileName + ", set as thumbnail for this kid");
    }
}
