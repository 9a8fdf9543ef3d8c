/*
 * Click handler for a photo card's change-date button. It shows a toast and does nothing else when
 * the adapter's birth date lies after the current time. Otherwise it asks the adapter's fragment
 * to open a date dialog, passing the photo's file name plus the birth date and photo date
 * formatted by AppUtils.
 */
package com.dorvarex.babyweeks.photo_adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dorvarex.babyweeks.AppUtils;

class ChangeDateClickListener implements View.OnClickListener {
    KidPhotoAdapter.PhotoViewHolder holder;
    Photo photo;
    KidPhotoAdapter adapter;

    ChangeDateClickListener(KidPhotoAdapter adapter, Photo photo, KidPhotoAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.photo = photo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Log.d(KidPhotoAdapter.TAG, "Change date requested of " + photo.fileName);
        // toDate interprets the local birth date in the default time zone before comparing epoch
        // milliseconds with now.
        boolean dateIsFuture = adapter.birthDate.toDate().getTime() > System.currentTimeMillis();
        if (dateIsFuture) {
            Toast.makeText(holder.changeDateButton.getContext(), "Birth date is set in the future...", Toast.LENGTH_LONG).show();
        } else {
            adapter.fragment.showChangeDateDialog(photo.fileName, AppUtils.formatLocalDateTime(adapter.birthDate), AppUtils.formatLocalDateTime(photo.date));
        }
    }
}
