package com.dorvarex.babyweeks.croprotate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the cropped bitmap to the fragment's image file off the main thread, then returns the
 * path.
 */
class SaveCroppedImageTask extends AsyncTask<Bitmap, Integer, Bitmap> {

    final CropRotateFragment fragment;

    private int attempts = 0;

    public SaveCroppedImageTask(CropRotateFragment fragment){
        this.fragment = fragment;
    }

    protected Bitmap saveBitmap(Bitmap... bitmaps) {
        // Only the first bitmap passed to execute is saved.
        Bitmap finalBitmap = bitmaps[0];
        FileOutputStream out = null;
        Bitmap saved = null;
        try {
            out = new FileOutputStream(fragment.imageFile);
            // PNG is lossless, so the quality value 100 does not change the output.
            if (finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                saved = finalBitmap;
            }
        } catch (Exception e) {
            Log.e(CropRotateFragment.TAG, "Problem saving file: "+e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Log.e(CropRotateFragment.TAG, "IO Exception saving file: "+e);
                saved = null;
            }
        }
        // The saved bitmap, or null when the file could not be written.
        return saved;
    }

    protected void onSaveFinished(Bitmap result) {
        Intent resultIntent = new Intent();
        // Callers read the edited file path from the "RETURN_ARG_PIC_EDITED" extra.
        resultIntent.putExtra("RETURN_ARG_PIC_EDITED", fragment.imageFile.getPath());
        Log.d(CropRotateFragment.TAG, "Putting extra: "+fragment.imageFile.getPath());
        // Uses the activity saved in onCreate or onCreateView rather than getActivity(), which can
        // be null after detachment. A file that could not be written ends the screen as cancelled.
        fragment.activity.setResult(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, resultIntent);
        fragment.activity.finish();
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        return saveBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onSaveFinished(result);
    }
}
