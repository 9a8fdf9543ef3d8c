package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.drive.DriveId;

class KidFoldersCallback implements com.google.android.gms.common.api.aa<com.google.android.gms.drive.h> {
    final MainActivityFragment fragment;

    KidFoldersCallback(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.google.android.gms.drive.h driveFolderResult) {
        com.google.android.gms.drive.u kidFolders = driveFolderResult.c();
        Log.i(MainActivityFragment.TAG, "Found " + kidFolders.a() + " existing kid folders");
        // iterate over all query results, using the metadata buffer
        for(int i = 0; i < kidFolders.a(); i++) {
            // The folder title becomes KidInfo's first field. That is the same slot
            // KidSaveCallback fills with the UUID.
            final String title = kidFolders.b(i).c();
            final DriveId folderDriveId = kidFolders.b(i).b();
            com.google.android.gms.drive.a_2.h.b(fragment.getApiClient(), folderDriveId).b(fragment.getApiClient())
                .a(new KidMetadataCallback(this, title, folderDriveId));
        }

        // The metadata buffer is released after the loop. The title and id are copied out
        // beforehand.
        kidFolders.b();
    }
}
