/*
 * Finishes a photo deletion once Drive reports the trash result. On success it drops the photo
 * from the list adapter by name and has the fragment reload its Drive metadata. On failure it only
 * logs the file name.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.dorvarex.babyweeks.photo_adapter.KidPhotoAdapter;

class DeleteResultCallback implements ResultCallback
{
    final DeleteQueryCallback parent;

    DeleteResultCallback(DeleteQueryCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        // The trash result arrives as a plain Status.
        onDeleted((Status) result);
    }

    public void onDeleted(Status status)
    {
        if (!status.isSuccess()) {
            Log.e(BabyDetailActivityFragment.TAG, "Failed to delete: " + parent.fileName);
        }
        else {
            ((KidPhotoAdapter) parent.fragment.mPhotoList.getAdapter()).removePhoto(parent.fileName);
            parent.fragment.retrieveDriveMetadata();
        }
    }
}
