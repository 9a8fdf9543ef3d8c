/*
 * Handles the crop button by replacing the displayed image with the current crop selection, so
 * repeated crops narrow it further, while fragment.bitmap keeps the original for undo.
 */
package com.dorvarex.babyweeks.croprotate;

import android.view.View;

class CropClickListener implements View.OnClickListener {

    final CropRotateFragment fragment;

    CropClickListener(CropRotateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cropImageView.setImageBitmap(fragment.cropImageView.getCroppedImage());
        fragment.resizeCropView();
    }
}
