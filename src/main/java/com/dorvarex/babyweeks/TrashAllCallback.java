package com.dorvarex.babyweeks;

class TrashAllCallback implements com.google.android.gms.common.api.aa<com.google.android.gms.drive.h> {
    final MainActivityFragment fragment;
    TrashAllCallback(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.google.android.gms.drive.h driveFolderResult) {

        com.google.android.gms.drive.u iter = driveFolderResult.c();
        // Buffer entries are read before iter.b() releases the buffer.
        for(com.google.android.gms.drive.t folder : iter) {
            fragment.trashKidFolder(folder.b().a());
        }

        iter.b();
    }
}
