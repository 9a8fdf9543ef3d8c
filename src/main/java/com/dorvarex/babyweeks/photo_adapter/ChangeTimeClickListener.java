package com.dorvarex.babyweeks.photo_adapter;

import android.util.Log;
import android.view.View;

import com.dorvarex.babyweeks.AppUtils2;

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
        adapter.fragment.showChangeTimeDialog(photo.fileName, AppUtils2.formatLocalDateTime(adapter.birthDate), AppUtils2.formatLocalDateTime(photo.date));
    }
}
