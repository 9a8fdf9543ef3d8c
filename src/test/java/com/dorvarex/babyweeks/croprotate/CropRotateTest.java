/*
 * Writes a 40x20 PNG into the app's files folder and opens CropRotateActivity on it through the
 * PIC_TO_EDIT extra, then polls until the crop view shows a bitmap. The tests click the screen's
 * buttons and check the size of the shown bitmap, the result code, the RETURN_ARG_PIC_EDITED extra
 * and the bytes left in the file. Every wait runs the main looper and sleeps 10 ms, up to 500
 * times (about five seconds), because the image appears and the activity finishes only after the
 * call that starts them returns.
 */
package com.dorvarex.babyweeks.croprotate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import lorriza.apps.babyweeks.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: the crop and rotate screen on a picture file, its buttons clicked; and the rules of its
 * edits, undo and cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class CropRotateTest {

    /**
     * Rebuilt for each test by setUp; activity is replaced when a test recreates the screen or
     * builds a second one.
     */
    File file;
    ActivityController<CropRotateActivity> controller;
    CropRotateActivity activity;
    CropRotateFragment fragment;

    @Before
    public void setUp() throws Exception {
        file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.png");
        FileOutputStream out = new FileOutputStream(file);
        // A blank 40x20 image; PNG is lossless, so the quality argument of 100 has no effect.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // setup() takes the activity through create, start and resume, so the fragment exists once
        // it returns.
        controller = Robolectric.buildActivity(CropRotateActivity.class, new Intent().putExtra("PIC_TO_EDIT", file.getPath())).setup();
        activity = controller.get();
        fragment = (CropRotateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The image may not be shown yet after setup, so the loop waits for shown() to stop
        // returning null.
        for (int i = 0; i < 500 && shown() == null; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper, which also lays the crop view out for its new image. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null while the view holds no BitmapDrawable, including before any image is loaded;
     * setUp's wait loop relies on this.
     */
    Bitmap shown() {
        // The image view's id comes from the cropper library's R, not the app's.
        ImageView view = (ImageView) activity.findViewById(com.edmodo.cropper.R.id.ImageView_image);
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /**
     * Waits for the activity to finish, then fails the test if it still has not.
     */
    void finish() throws Exception {
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * Running the looper after the click lets work posted by the click run before the caller
     * checks anything.
     */
    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void j20RotatedImageSavedOverFileAndReturned() throws Exception {
        assertEquals("40x20", size(shown()));
        click(R.id.rotateRightButton);
        assertEquals("20x40", size(shown()));
        // The saved image is the crop window's part of the rotated 20x40 image: 2 px come off each
        // side of the 20 and 4 px off each end of the 40, giving 16x32.
        click(R.id.okButton);
        finish();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned path is the input path, so the edit was written over the original file.
        assertEquals(file.getPath(), shadowOf(activity).getResultIntent().getStringExtra("RETURN_ARG_PIC_EDITED"));
        // The crop window starts a tenth inside each edge.
        assertEquals("16x32", size(BitmapFactory.decodeFile(file.getPath())));
    }

    @Test
    public void editsTurnAndCropUndoRestoresFirstImageCancelKeepsFile() throws Exception {
        // The bytes are read before any edit so they can be compared after cancel.
        byte[] original = Files.readAllBytes(file.toPath());
        // The first bitmap is kept so undo can be checked to bring back this same object, not an
        // equal copy.
        Bitmap first = shown();
        click(R.id.rotateLeftButton);
        assertEquals("20x40", size(shown()));
        click(R.id.cropButton);
        // Crop works on the rotated image shown: 20x40 becomes 16x32.
        assertEquals("16x32", size(shown()));
        click(R.id.undoButton);
        // One undo after two edits gives back the first image, not the image from before the crop.
        assertSame(first, shown());
        click(R.id.rotateRightButton);
        // Cancel drops the rotation still on screen, so the file must be unchanged.
        click(R.id.cancelButton);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // A result intent is set even on cancel, but it carries no edited path.
        assertNull(shadowOf(activity).getResultIntent().getStringExtra("RETURN_ARG_PIC_EDITED"));
        assertArrayEquals(original, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void savedAfterTurningTheDeviceReturnsFromTheNewScreen() throws Exception {
        // recreate() stands for a device turn; the old activity is destroyed, so the field has to
        // point at the new one.
        controller.recreate();
        activity = controller.get();
        // Saving from the new activity must still return RESULT_OK.
        click(R.id.okButton);
        finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void pictureThatCannotBeLoadedOrSavedEndsCancelled() throws Exception {
        // the picture's place now holds a folder, so it can't be written
        assertTrue(file.delete() && file.mkdir());
        // Saving over a folder fails, and the screen ends with RESULT_CANCELED.
        click(R.id.okButton);
        finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // Opening a folder as the picture cannot load, so the new screen finishes cancelled
        // without any click.
        activity = Robolectric.buildActivity(CropRotateActivity.class, new Intent().putExtra("PIC_TO_EDIT", file.getPath())).setup().get();
        finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
