/*
 * Click handler for a photo card's edit button: it resolves the photo's file through AppUtils and
 * starts CropRotateActivity for a result, passing the file path in the "PIC_TO_EDIT" extra.
 */
package com.dorvarex.babyweeks.photo_adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dorvarex.babyweeks.AppUtils;
import com.dorvarex.babyweeks.croprotate.CropRotateActivity;

import java.io.File;

class EditClickListener implements View.OnClickListener {
    Photo photo;
    KidPhotoAdapter adapter;

    EditClickListener(KidPhotoAdapter adapter, Photo photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        Log.d(KidPhotoAdapter.TAG, "Edit requested of " + photo.fileName);
        File file = AppUtils.getImageFile(adapter.fragment.getActivity(), photo.fileName);
        Intent intent = new Intent(adapter.fragment.getActivity(), CropRotateActivity.class);
        intent.putExtra("PIC_TO_EDIT", file.getPath());
        // Request code 2 comes back to the fragment's activity-result handling, not to this
        // listener.
        adapter.fragment.startActivityForResult(intent, 2);
    }
}
