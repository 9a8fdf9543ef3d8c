/*
 * Runs once Drive has created the uploaded photo file. On success it sends two independent
 * metadata updates: the formatted date taken goes onto the new file, and the file's name becomes
 * the kid folder's thumbnail-title property. UploadMetadataCallback and ThumbnailUpdateCallback
 * check those outcomes, and a failed upload ends the chain with a log entry.
 */
package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;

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
        onUploaded((DriveFolder.DriveFileResult) result);
    }

    public void onUploaded(DriveFolder.DriveFileResult result)
    {
        if (!result.getStatus().isSuccess()) {
            Log.e(BabyDetailActivityFragment.TAG, "Error uploading file.");
        } else {
            // parent.parent is the NewFileContentCallback that began the upload, holding the date,
            // name and fragment.
            MetadataChangeSet dateChangeSet = new MetadataChangeSet.Builder().setCustomProperty(AppUtils.KID_PHOTO_DATE_TAKEN_KEY, AppUtils.formatLocalDateTime(parent.parent.dateTaken)).build();
            result.getDriveFile().updateMetadata(parent.parent.fragment.getApiClient(), dateChangeSet).setResultCallback(new UploadMetadataCallback(this));

            MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setCustomProperty(AppUtils.KID_THUMBNAIL_TITLE_KEY, parent.parent.fileName).build();
            // Sent without waiting for the date update, so the two updates may finish in either
            // order.
            Drive.DriveApi.getFolder(parent.parent.fragment.getApiClient(), parent.parent.fragment.driveId).updateMetadata(parent.parent.fragment.getApiClient(), changeSet).setResultCallback(new ThumbnailUpdateCallback(this));
        }
    }
}
