package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.a_2;
import com.google.android.gms.drive.m;
import com.google.android.gms.drive.w;
import com.google.android.gms.drive.x;

/**
 * After upload, stores the date taken on the new file and sets it as the kid's thumbnail.
 */
class UploadResultCallback implements ResultCallback
{
    final ContentWriterThread parent;

    UploadResultCallback(ContentWriterThread parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResult(Result result)
    {
        onUploaded((m) result);
    }

    public void onUploaded(m result)
    {
        // Nothing else happens on failure, so neither date nor thumbnail is set.
        if (!result.a().e()) {
            Log.e(BabyDetailActivityFragment.TAG, "Error uploading file.");
        } else {
            // The two updates run independently; one failing does not stop the other.
            w dateChangeSet = new x().a(AppUtils.KID_PHOTO_DATE_TAKEN_KEY, AppUtils2.formatLocalDateTime(parent.parent.metadataRequest)).a();
            result.b().b(parent.parent.fragment.getApiClient(), dateChangeSet).a(new UploadMetadataCallback(this));

            // The thumbnail property holds the new file's title, which is the same name used for
            // upload.
            w changeSet = new x().a(AppUtils.KID_THUMBNAIL_TITLE_KEY, parent.parent.fileName).a();
            a_2.h.b(parent.parent.fragment.getApiClient(), parent.parent.fragment.driveId).b(parent.parent.fragment.getApiClient(), changeSet).a(new ThumbnailUpdateCallback(this));
        }
    }
}
