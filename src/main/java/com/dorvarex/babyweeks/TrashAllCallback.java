package com.dorvarex.babyweeks;

class TrashAllCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.drive.DriveApi.MetadataBufferResult> {
    final MainActivityFragment fragment;
    TrashAllCallback(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(com.google.android.gms.drive.DriveApi.MetadataBufferResult driveFolderResult) {

        com.google.android.gms.drive.MetadataBuffer iter = driveFolderResult.getMetadataBuffer();
        // Buffer entries are read before iter.release() releases the buffer.
        for(com.google.android.gms.drive.Metadata folder : iter) {
            fragment.trashKidFolder(folder.getDriveId().encodeToString());
        }

        iter.release();
    }
}
