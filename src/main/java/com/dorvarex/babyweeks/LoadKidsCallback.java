package com.dorvarex.babyweeks;

import com.google.android.gms.drive.DriveId;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;

class LoadKidsCallback implements com.google.android.gms.common.api.aa<com.google.android.gms.drive.h> {
    final MainActivityFragment fragment;
    LoadKidsCallback(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.google.android.gms.drive.h result) {
        // result.c() is called again on each pass. The buffer is released only after the loop.
        for(int i = 0; i < result.c().a(); i++) {
            final DriveId folderId = result.c().b(i).b();
            String thumbnailTitle = (String) result.c().b(i).a()
                    .get(AppUtils.KID_THUMBNAIL_TITLE_KEY);
            ((KidsAdapter)fragment.kidsList.getAdapter()).setThumbnail(folderId, thumbnailTitle);
        }
        result.c().b();
    }
}
