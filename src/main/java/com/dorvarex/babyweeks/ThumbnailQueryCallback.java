/*
 * Handles a Drive query for a kid's thumbnail file. When the query succeeds with exactly one
 * match, that file's DriveId goes to AppUtils.downloadThumbnail together with the target ImageView
 * and display options. A failed query, no match or several matches is logged, and nothing is
 * loaded. The result buffer is released on every path.
 */
package com.dorvarex.babyweeks;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveId;

final class ThumbnailQueryCallback implements ResultCallback<DriveApi.MetadataBufferResult> {
    private final Context context;
    private final String fileName;
    private final GoogleApiClient googleApiClient;
    private final ImageView imageView;
    private final DisplayImageOptions options;

    ThumbnailQueryCallback(Context context, String fileName, GoogleApiClient googleApiClient, ImageView view, DisplayImageOptions options) {
        this.context = context;
        this.fileName = fileName;
        this.googleApiClient = googleApiClient;
        this.imageView = view;
        this.options = options;
    }

    @Override
    public void onResult(DriveApi.MetadataBufferResult metadataBufferResult) {
        if (!metadataBufferResult.getStatus().isSuccess()) {
            Log.e(AppUtils.TAG, "Could not perform query for kid thumbnail image");
        } else if (1 != metadataBufferResult.getMetadataBuffer().getCount()) {
            Log.e(AppUtils.TAG, "Query returned: " + metadataBufferResult.getMetadataBuffer().getCount() + ", Expected exactly 1.");
        } else {
            final DriveId driveId = metadataBufferResult.getMetadataBuffer().get(0).getDriveId();
            Log.d(AppUtils.TAG, "File found on drive, drive id " + driveId);
            AppUtils.downloadThumbnail(context, fileName, googleApiClient, driveId, imageView, options);
        }
        // Released after every read of the buffer; the DriveId was already extracted above.
        metadataBufferResult.release();
    }
}
