/*
 * End of the content-update chain. It receives the Status of the commit from
 * UpdateContentOpenCallback and logs whether the new image bytes reached Drive. Nothing is retried
 * or shown to the user.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class UpdateContentWriteCallback implements ResultCallback
{
    final UpdateContentOpenCallback parent;

    UpdateContentWriteCallback(UpdateContentOpenCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        onContentWritten((Status) result);
    }

    public void onContentWritten(Status status)
    {
        if (!status.isSuccess()) {
            Log.e(BabyDetailActivityFragment.TAG, "Failed to write update image contents to the drive...");
        } else {
            Log.d(BabyDetailActivityFragment.TAG, "Succesfully written update image contents to the drive.");
        }
    }
}
