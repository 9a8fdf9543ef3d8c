/*
 * Receives the image loader's callbacks for CropRotateFragment.loadImage. On success it keeps the
 * bitmap in fragment.bitmap as the undo source and shows it in the crop view. On failure or
 * cancellation it ends the hosting activity with RESULT_CANCELED. The view argument is ignored
 * throughout.
 */
package com.dorvarex.babyweeks.croprotate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

    final CropRotateFragment fragment;

    ImageLoadListener(CropRotateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        Log.d(CropRotateFragment.TAG, "Loading started....");
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Log.e(CropRotateFragment.TAG, "Loading failed....");
        // A load failure is not recovered from; the screen ends as a cancelled load ends it.
        onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap is stored before it is displayed so that Undo always has the unmodified
        // original.
        fragment.bitmap = loadedImage;
        fragment.cropImageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        Log.d(CropRotateFragment.TAG, "Loading cancelled....");
        Intent resultIntent = new Intent();
        // The empty intent carries no file path, so the caller receives no edited image.
        fragment.getActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
        fragment.getActivity().finish();
    }

}
