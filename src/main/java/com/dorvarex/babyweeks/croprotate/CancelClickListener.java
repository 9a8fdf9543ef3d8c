/*
 * Handles the cancel button by ending the hosting activity with RESULT_CANCELED and an empty
 * result intent, which discards any crop or rotation without writing the image file.
 */
package com.dorvarex.babyweeks.croprotate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final CropRotateFragment fragment;

    CancelClickListener(CropRotateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent();
        fragment.getActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
        fragment.getActivity().finish();
    }
}
