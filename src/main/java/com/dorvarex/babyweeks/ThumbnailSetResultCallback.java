package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.q;

/**
 * Only reports failure of the thumbnail property update; success is silent.
 */
class ThumbnailSetResultCallback implements ResultCallback
{
    final ThumbnailQueryCallback2 parent;

    ThumbnailSetResultCallback(ThumbnailQueryCallback2 parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        onThumbnailSet((q) result);
    }

    public void onThumbnailSet(q result)
    {
        // A failed update is logged but the already loaded image stays on screen.
        if (!result.a().e())
            Log.e(BabyDetailActivityFragment.TAG, "Error, failed to set new pic as thumbnail: " + result.a());
    }
}
