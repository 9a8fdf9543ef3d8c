/*
 * Handles the rotate-right button by rotating the image in the crop view by 90 degrees, which
 * reverses one rotate-left tap.
 */
package com.dorvarex.babyweeks.croprotate;

import android.view.View;

class RotateRightClickListener implements View.OnClickListener {

    final CropRotateFragment fragment;

    RotateRightClickListener(CropRotateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cropImageView.rotateImage(90);
    }
}
