package com.dorvarex.babyweeks.croprotate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import lorriza.apps.babyweeks.R;

/**
 * Hosts CropRotateFragment for the file in the "PIC_TO_EDIT" extra; the fragment sets the result
 * and finishes this activity.
 */
public class CropRotateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_rotate);

        // This activity may be the first of the process, so the loader is set up here as well.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
        }
        // The retained fragment keeps its image across configuration changes, so it is loaded once
        // and then handed to the new view.
        CropRotateFragment fragment = (CropRotateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (savedInstanceState == null) {
            // The extra must hold the path of the picture to edit.
            fragment.loadImage(new File(getIntent().getStringExtra("PIC_TO_EDIT")));
        } else if (fragment.bitmap != null) {
            // If no bitmap was loaded yet, the view stays empty.
            fragment.cropImageView.setImageBitmap(fragment.bitmap);
        }
    }
}
