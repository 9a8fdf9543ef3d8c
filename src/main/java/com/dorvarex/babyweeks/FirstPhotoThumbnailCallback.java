/*
 * Takes the result of a photo query. If it found any photos, the first one is shown in the
 * fragment's small kid picture, and its title is saved as the kid folder's thumbnail property on
 * Drive. An empty result changes nothing, and ThumbnailSetResultCallback logs a failed update.
 */
package com.dorvarex.babyweeks;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;

class FirstPhotoThumbnailCallback implements ResultCallback
{
    final BabyDetailActivityFragment fragment;

    FirstPhotoThumbnailCallback(BabyDetailActivityFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Result result)
    {
        setThumbnailFromQuery((DriveApi.MetadataBufferResult) result);
    }

    public void setThumbnailFromQuery(DriveApi.MetadataBufferResult result)
    {
        MetadataBuffer buffer = result.getMetadataBuffer();
        // "First" means first in the order the query returned.
        if (buffer.getCount() > 0) {
            fragment.loadImage(buffer.get(0).getTitle(), fragment.smallKidPic);
            // The title is read from entry 0 while the buffer is still valid. The release comes
            // only afterwards.
            MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setCustomProperty(AppUtils.KID_THUMBNAIL_TITLE_KEY, buffer.get(0).getTitle()).build();
            Drive.DriveApi.getFolder(fragment.getApiClient(), fragment.driveId).updateMetadata(fragment.getApiClient(), changeSet).setResultCallback(new ThumbnailSetResultCallback(this));
        }
        buffer.release();
    }
}
