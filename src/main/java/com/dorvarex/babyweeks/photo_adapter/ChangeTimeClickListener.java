/*
 * Click handler for a photo card's change-time button; it logs the request and asks the adapter's
 * fragment to show a time dialog for that photo, passing the file name and the formatted birth and
 * photo dates.
 */
package com.dorvarex.babyweeks.photo_adapter;

import android.util.Log;
import android.view.View;

import com.dorvarex.babyweeks.AppUtils;

class ChangeTimeClickListener implements View.OnClickListener {
    Photo photo;
    KidPhotoAdapter adapter;

    ChangeTimeClickListener(KidPhotoAdapter adapter, Photo photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        Log.d(KidPhotoAdapter.TAG, "Change time requested of " + photo.fileName);
        adapter.fragment.showChangeTimeDialog(photo.fileName, AppUtils.formatLocalDateTime(adapter.birthDate), AppUtils.formatLocalDateTime(photo.date));
    }
}
