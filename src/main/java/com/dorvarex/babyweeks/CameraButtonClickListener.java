/*
 * Launches the system camera from the detail fragment's button and asks it to write the picture
 * into a new file made by the fragment's createImageFile. The result goes back to the fragment
 * with request code 0. When the device reports no camera, a short Snackbar tells the user instead,
 * or an error is logged if the fragment has no view.
 */
package com.dorvarex.babyweeks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import java.io.IOException;

class CameraButtonClickListener implements View.OnClickListener
{
    final BabyDetailActivityFragment fragment;

    CameraButtonClickListener(BabyDetailActivityFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Checked first so that no capture intent is sent on a device without a camera.
        if (fragment.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            try {
                // Passing a file URI as EXTRA_OUTPUT makes the camera app write the full image to
                // that file rather than return only a small bitmap in the result intent.
                Uri tmpImageUri = Uri.fromFile(fragment.createImageFile());
                Intent capturePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Log.d(BabyDetailActivityFragment.TAG, "EXTRA_OUTPUT: " + tmpImageUri.toString());
                capturePicture.putExtra(MediaStore.EXTRA_OUTPUT, tmpImageUri);
                fragment.startActivityForResult(capturePicture, 0);
                Log.d(BabyDetailActivityFragment.TAG, "Image URI provided ad EXTRA_OUTPUT parameter of the intent: " + tmpImageUri.toString());
            }
            catch (IOException ex) {
                // If the file can't be created, no intent is started and only the error is logged.
                Log.e(BabyDetailActivityFragment.TAG, "Could not create temp file: " + ex.getMessage());
            }
        } else {
            // Snackbar needs a view to attach to, and getView() is null once the fragment's view
            // is gone.
            if (fragment.getView() != null)
                Snackbar.make(fragment.getView(), "The camera is not available", Snackbar.LENGTH_SHORT).show();
            else
                Log.e(BabyDetailActivityFragment.TAG, "getView() returns null");
        }
    }
}
