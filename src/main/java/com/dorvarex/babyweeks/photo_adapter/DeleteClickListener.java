/*
 * Click handler for a photo card's delete button; it only logs and asks the adapter's fragment to
 * show a delete dialog for the photo's file name, removing nothing itself.
 */
package com.dorvarex.babyweeks.photo_adapter;

import android.util.Log;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    Photo photo;
    KidPhotoAdapter adapter;

    DeleteClickListener(KidPhotoAdapter adapter, Photo photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        Log.d(KidPhotoAdapter.TAG, "Delete requested of " + photo.fileName);
        adapter.fragment.showDeletePhotoDialog(photo.fileName);
    }
}
