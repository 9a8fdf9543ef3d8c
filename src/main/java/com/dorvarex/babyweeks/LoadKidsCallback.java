/*
 * Reads the thumbnail title property of each child of the Drive root folder. It passes each title,
 * with the folder's DriveId, to the adapter's setThumbnail so that listed kids get their
 * thumbnails. A missing property gives a null title.
 */
package com.dorvarex.babyweeks;

import com.google.android.gms.drive.DriveId;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;

class LoadKidsCallback implements ResultCallback<DriveApi.MetadataBufferResult> {
    final MainActivityFragment fragment;
    LoadKidsCallback(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DriveApi.MetadataBufferResult result) {
        // result.getMetadataBuffer() is called again on each pass. The buffer is released only after the loop.
        for(int i = 0; i < result.getMetadataBuffer().getCount(); i++) {
            final DriveId folderId = result.getMetadataBuffer().get(i).getDriveId();
            String thumbnailTitle = result.getMetadataBuffer().get(i).getCustomProperties()
                    .get(AppUtils.KID_THUMBNAIL_TITLE_KEY);
            ((KidsAdapter)fragment.kidsList.getAdapter()).setThumbnail(folderId, thumbnailTitle);
        }
        result.getMetadataBuffer().release();
    }
}
