/*
 * Handles the undo button by showing the originally loaded bitmap again, which discards any crops,
 * and then reapplying the square crop-view size.
 */
package com.dorvarex.babyweeks.croprotate;

import android.view.View;

class UndoClickListener implements View.OnClickListener {

    final CropRotateFragment fragment;

    UndoClickListener(CropRotateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cropImageView.setImageBitmap(fragment.bitmap);
        fragment.resizeCropView();
    }
}
