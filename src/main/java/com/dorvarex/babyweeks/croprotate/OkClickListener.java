/*
 * Handles the OK button by marking the fragment busy, which disables its views, and then saving
 * the current crop selection in the background, where the save task finishes the activity.
 */
package com.dorvarex.babyweeks.croprotate;

import android.view.View;

class OkClickListener implements View.OnClickListener {

    final CropRotateFragment fragment;

    OkClickListener(CropRotateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This is set before the task starts, so the disabled views block a second save.
        fragment.processing = true;
        fragment.updateViewState();

        SaveCroppedImageTask task = new SaveCroppedImageTask(fragment);
        task.execute(fragment.cropImageView.getCroppedImage());
    }
}
