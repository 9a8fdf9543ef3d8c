/*
 * Runs the crop-and-rotate screen. loadImage hands a file to the image loader, whose listener
 * shows the bitmap and keeps it for undo, and the button listeners share the fragment's
 * package-private fields to rotate, crop, undo, cancel or save. The instance is retained across
 * configuration changes, so bitmap, imageFile and processing survive while the views are
 * re-injected and the listeners rebuilt in onCreateView and onViewCreated. While processing is
 * true, every view is disabled and the progress bar is shown.
 */
package com.dorvarex.babyweeks.croprotate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.edmodo.cropper.CropImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import lorriza.apps.babyweeks.R;

public class CropRotateFragment extends Fragment {

    static final String TAG = CropRotateFragment.class.getName();

    @InjectView(R.id.CropImageView)
    CropImageView cropImageView;
    @InjectView(R.id.rotateLeftButton)
    RelativeLayout rotateLeft;
    @InjectView(R.id.rotateRightButton)
    RelativeLayout rotateRight;
    @InjectView(R.id.cropButton)
    RelativeLayout cropButton;
    @InjectView(R.id.undoButton)
    RelativeLayout undoButton;
    @InjectView(R.id.okButton)
    Button okButton;
    @InjectView(R.id.cancelButton)
    Button cancelButton;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    Activity activity;
    /**
     * Holds the image as loaded, which Undo shows again in place of any cropped result.
     */
    Bitmap bitmap;
    /**
     * The save task writes its PNG to this same file, so the saved result overwrites the loaded
     * image.
     */
    File imageFile;
    /**
     * Because the instance is retained, this survives a rotation, and onViewCreated re-applies it
     * so a save in progress still shows as busy on the recreated view.
     */
    boolean processing = false;

    @Override
    public void onCreate(Bundle savedInstanceState){
        Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Keeping the instance keeps bitmap and imageFile through configuration changes, and
        // onCreate runs only once.
        setRetainInstance(true);
        activity = getActivity();
    }

    /**
     * cropImageView must already be injected when loading completes, because the listener writes
     * the bitmap straight into it.
     */
    public void loadImage(File file){
        // Load image:
        imageFile = file;
        Uri imageUri = Uri.fromFile(file);
        ImageLoader.getInstance().loadImage(imageUri.toString(), new ImageLoadListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_crop_rotate, container, false);
        ButterKnife.inject(this, v);
        // A retained instance gets a new activity after a configuration change.
        activity = getActivity();
        return v;
    }

    /**
     * Recursion reaches the buttons nested inside the RelativeLayouts, not just the top-level
     * view.
     */
    private void setViewsEnabled(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++)
                setViewsEnabled(vg.getChildAt(i), enabled);
        }
    }

    /**
     * Both onViewCreated and OkClickListener call this method after setting processing.
     */
    final void updateViewState(){
        if (processing){
            progressBar.setVisibility(View.VISIBLE);
            setViewsEnabled(getView(), false);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            setViewsEnabled(getView(), true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        updateViewState();

        rotateLeft.setOnClickListener(new RotateLeftClickListener(this));
        rotateRight.setOnClickListener(new RotateRightClickListener(this));
        cropButton.setOnClickListener(new CropClickListener(this));
        undoButton.setOnClickListener(new UndoClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));
        okButton.setOnClickListener(new OkClickListener(this));

        // This sets the first square size, and Crop and Undo call it again after replacing the
        // bitmap.
        resizeCropView();
    }

    final void resizeCropView(){
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // On a 1080x1920 display, side is 1080, so the crop view is 1080x1080 in either
        // orientation.
        int side = width < height ? width :  height;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                side,
                side);
        cropImageView.setLayoutParams(params);
    }
}
