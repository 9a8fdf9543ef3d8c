/*
 * Builds the photo list adapter for one kid off the UI thread, then installs it on the detail
 * fragment. The background step reads the kid's custom properties (name, birth date, icon option)
 * from the given resource. It then lists the children of the fragment.driveId folder and fetches
 * each child's metadata to pair its title with its date taken. Every Drive call uses await, which
 * blocks, so this step must stay off the UI thread. Afterwards the toolbar title, age text and
 * list adapter are set, and retrieveDriveFile is started.
 */
package com.dorvarex.babyweeks;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;
import com.dorvarex.babyweeks.photo_adapter.KidPhotoAdapter;
import com.dorvarex.babyweeks.photo_adapter.Photo;
import com.dorvarex.commons.DisplayUtils;
import com.google.android.gms.drive.MetadataBuffer;

import org.joda.time.LocalDateTime;

import java.util.ArrayList;

import lorriza.apps.babyweeks.R;

public class FillPhotoAdapterTask extends AsyncTask
{
    final BabyDetailActivityFragment fragment;

    public FillPhotoAdapterTask(BabyDetailActivityFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return (loadAdapter((DriveResource[]) params));
    }

    @Override
    protected void onPostExecute(Object adapter)
    {
        applyAdapter((KidPhotoAdapter) adapter);
    }

    protected KidPhotoAdapter loadAdapter(DriveResource... params)
    {
        Log.d(BabyDetailActivityFragment.TAG, "Fill adapter async task started");
        DriveResource metadataId = params[0];
        // await blocks this background thread until Drive answers.
        DriveResource.MetadataResult result = metadataId.getMetadata(fragment.getApiClient()).await();
        Metadata metadata = result.getMetadata();

        // We should expect something here:
        String kidName = metadata.getCustomProperties().get(AppUtils.KID_NAME_KEY);
        // The stored placeholder name is replaced by the app's default title string.
        if (kidName.equals("NO_NAME_SET"))
            kidName = fragment.getString(R.string.title_name);
        LocalDateTime birthDate = AppUtils.parseLocalDateTime(metadata.getCustomProperties().get(AppUtils.KID_BIRTH_DATETIME_KEY));
        // The icon option is stored as a decimal string. For example, "2" gives 2, and a
        // non-numeric value throws NumberFormatException.
        int displayOption = Integer.parseInt(metadata.getCustomProperties().get(AppUtils.KID_ICON_ID_KEY));

        // Creating new adapter from drive contents.
        Log.i(BabyDetailActivityFragment.TAG, "No existing adapter, creating it from Drive contents");
        MetadataBuffer imgBuffer = Drive.DriveApi.getFolder(fragment.getApiClient(), fragment.driveId).listChildren(fragment.getApiClient()).await().getMetadataBuffer();
        int imageCount = imgBuffer.getCount();
        Log.d(BabyDetailActivityFragment.TAG, "Number of images found: " + imageCount);
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < imageCount; i++) {
            // There is one awaited metadata request per child, so n photos cost n round trips made
            // one after another.
            DriveResource.MetadataResult photoMetadata = Drive.DriveApi.getFile(fragment.getApiClient(), imgBuffer.get(i).getDriveId()).getMetadata(fragment.getApiClient()).await();
            String photoDate = photoMetadata.getMetadata().getCustomProperties().get(AppUtils.KID_PHOTO_DATE_TAKEN_KEY);
            LocalDateTime thisDate;
            // A photo without a date-taken property falls back to the current local time, so it
            // still appears in the list.
            if (photoDate == null) {
                Log.e(BabyDetailActivityFragment.TAG, "Something wrong here: null date (no custom property set for image: " + photoMetadata.getMetadata().getTitle());
                thisDate = new LocalDateTime();
            } else
                thisDate = AppUtils.parseLocalDateTime(photoDate);
            Log.d(BabyDetailActivityFragment.TAG, "Adding image to the adapter, " + thisDate.toString());
            photos.add(new Photo(photoMetadata.getMetadata().getTitle(), thisDate));
        }

        // Released only after the loop, because the buffer's entries are valid only until release.
        imgBuffer.release();

        // The adapter is stored on the fragment and also returned. The spacing argument is 14 dp
        // converted to pixels for the current display.
        fragment.photoAdapter = new KidPhotoAdapter(fragment.handler, fragment, photos,
                fragment.imageSize, DisplayUtils.dpToPx(fragment.getActivity(), 14), kidName, birthDate, displayOption);
        Log.d(BabyDetailActivityFragment.TAG, "Fill adapter async task finished");
        return (fragment.photoAdapter);
    }

    protected void applyAdapter(KidPhotoAdapter adapter)
    {
        // Runs on the UI thread by way of onPostExecute, so the view updates below are allowed.
        super.onPostExecute(adapter);
        fragment.collapsingToolbarLayout.setTitle(adapter.getKidId());
        fragment.ageField.setText(AppUtils.formatDateTimeText(adapter.getBirthDate()));
        // Sets fragment.photoAdapter, which is the same object that loadAdapter created and
        // returned.
        fragment.mPhotoList.setAdapter(fragment.photoAdapter);
        // Called last, after the adapter is in place.
        fragment.retrieveDriveFile();
    }
}
