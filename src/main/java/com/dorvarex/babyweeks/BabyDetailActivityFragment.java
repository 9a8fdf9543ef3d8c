package com.dorvarex.babyweeks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dorvarex.babyweeks.photo_adapter.KidPhotoAdapter;
import com.dorvarex.babyweeks.photo_adapter.Photo;
import com.dorvarex.commons.connect.Refreshable;
import com.dorvarex.commons.connect.ServiceBoundActivity;

import org.joda.time.LocalDateTime;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import lorriza.apps.babyweeks.R;

/**
 * Shows one kid: name, birth date-time, small picture and the grid of its photos on Drive. Photos
 * are taken, redated, edited and deleted from here.
 */
public class BabyDetailActivityFragment extends Fragment implements Refreshable {

    static final String TAG = BabyDetailActivityFragment.class.getName();

    DriveId driveId;
    KidPhotoAdapter photoAdapter;
    RecyclerView mPhotoList;
    ImageView smallKidPic;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView ageField;
    Handler handler;
    int imageSize;
    /**
     * The file handed to the camera; its name tells a new photo apart in addPhoto.
     */
    File photoFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_detail, container, false);
        handler = new Handler();
        // Every Drive call in this fragment goes to the kid folder decoded here from the host
        // activity's intent.
        driveId = DriveId.decodeFromString(getActivity().getIntent().getStringExtra("driveId"));

        collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        smallKidPic = (ImageView) view.findViewById(R.id.small_kid_pic);
        ageField = (TextView) view.findViewById(R.id.age_field);
        mPhotoList = (RecyclerView) view.findViewById(R.id.photo_list);
        view.findViewById(R.id.camera_button).setOnClickListener(new CameraButtonClickListener(this));

        // Two square photos per row.
        imageSize = getResources().getDisplayMetrics().widthPixels / 2;
        // The span of 2 must match the halving of the width above. For example, a 1080 px wide
        // screen gives 540 px squares.
        mPhotoList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // This screen may be the first of the process, so the image loader is configured here too.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getActivity()).build());
        }
        // The image cache folder, files/img, holds the photos shown and the camera's new ones.
        new File(getActivity().getFilesDir(), "img").mkdirs();
        return view;
    }

    /**
     * Called once the client has connected.
     */
    @Override
    public void refresh() {
        Log.d(TAG, "Connected!");
        retrieveDriveMetadata();
    }

    public GoogleApiClient getApiClient() {
        // Assumes the host is a ServiceBoundActivity; any other host makes this cast throw.
        return ((ServiceBoundActivity) getActivity()).getApiClient();
    }

    /**
     * The task casts its parameters to a DriveResource array, so the folder is passed as one.
     */
    void retrieveDriveMetadata() {
        DriveFolder folder = Drive.DriveApi.getFolder(getApiClient(), driveId);
        // The cast makes the array itself the varargs array, so the task gets exactly one
        // parameter, the folder.
        new FillPhotoAdapterTask(this).execute((Object[]) new DriveResource[]{folder});
    }

    /**
     * Loads the kid's small picture: the stored thumbnail, or, without one, the icon and then the
     * first photo found, which becomes the thumbnail.
     */
    void retrieveDriveFile() {
        Drive.DriveApi.getFolder(getApiClient(), driveId).getMetadata(getApiClient()).setResultCallback(new KidFolderMetadataCallback(this));
    }

    /**
     * Shows the picture from the local cache (files/img), downloading it from Drive first if needed.
     */
    public void loadImage(String fileName, ImageView imageView) {
        AppUtils.loadKidThumbnail(getActivity(), getApiClient(), fileName, imageView, null);
    }

    /**
     * A new file in the image cache for the camera; its name becomes the photo's Drive title.
     */
    File createImageFile() throws IOException {
        // A random UUID name means two shots never share a cache file or a Drive title.
        photoFile = AppUtils.getImageFile(getActivity(), UUID.randomUUID().toString() + ".jpg");
        // The file is created empty before the camera writes into it. createNewFile returns false
        // rather than throwing if the name already exists.
        photoFile.createNewFile();
        return photoFile;
    }

    /**
     * The photo just taken is uploaded with its date and set as thumbnail; for any other photo
     * only its date taken is changed.
     */
    public void addPhoto(String fileName, LocalDateTime date) {
        // photoFile is cleared after the upload starts, so a camera file is uploaded only once. A
        // later redate of it takes the else branch.
        if (photoFile != null && photoFile.getName().equals(fileName)) {
            Log.d(TAG, "Uploading new photo: " + fileName);
            // The grid and the small picture change before Drive confirms the upload.
            photoAdapter.addPhoto(new Photo(fileName, date));
            loadImage(fileName, smallKidPic);
            Drive.DriveApi.newDriveContents(getApiClient()).setResultCallback(new NewFileContentCallback(this, photoFile, fileName, date));
            photoFile = null;
        } else {
            Log.d(TAG, "New date of photo " + fileName + ": " + date);
            // The date taken is kept as a custom property in AppUtils' format.
            MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setCustomProperty(AppUtils.KID_PHOTO_DATE_TAKEN_KEY, AppUtils.formatLocalDateTime(date)).build();
            // Finds the photo by its title in the kid folder and hands ImageQueryCallback the
            // change set.
            Drive.DriveApi.getFolder(getApiClient(), driveId).queryChildren(getApiClient(), titleQuery(fileName)).setResultCallback(new ImageQueryCallback(this, changeSet));
            // The grid changes at once, without waiting for the Drive result.
            photoAdapter.updatePhotoDate(fileName, date);
        }
    }

    public void removeFromDrive(String fileName) {
        // A photo's file name is its Drive title, so an exact title match in the kid folder finds
        // it.
        Drive.DriveApi.getFolder(getApiClient(), driveId).queryChildren(getApiClient(), titleQuery(fileName)).setResultCallback(new DeleteQueryCallback(this, fileName));
    }

    /**
     * Opens the date picker of a photo.
     */
    public void showChangeDateDialog(String fileName, String birthDate, String currentDate) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        PhotoDatePickerDialogFragment df = new PhotoDatePickerDialogFragment();
        Bundle b = new Bundle();
        // These keys must match the ones PhotoDatePickerDialogFragment reads.
        b.putString("pic_uuid", fileName);
        b.putString("birth_date", birthDate);
        b.putString("current_date", currentDate);
        df.setArguments(b);
        df.show(fm, "change_date_dialog");
    }

    public void showChangeTimeDialog(String fileName, String birthTime, String currentTime) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        PhotoTimePickerDialogFragment df = new PhotoTimePickerDialogFragment();
        Bundle b = new Bundle();
        // These keys must match the ones PhotoTimePickerDialogFragment reads.
        b.putString("pic_uuid", fileName);
        b.putString("birth_time", birthTime);
        b.putString("current_time", currentTime);
        df.setArguments(b);
        df.show(fm, "change_time_dialog");
    }

    /**
     * Opens the confirmation before the photo is deleted.
     */
    public void showDeletePhotoDialog(String fileName) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DeletePhotoDialogFragment df = new DeletePhotoDialogFragment();
        Bundle b = new Bundle();
        b.putString("uuid", fileName);
        df.setArguments(b);
        df.show(fm, "delete_photo_dialog");
    }

    /**
     * Request 0 is the camera, request 2 the crop and rotate screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            // Dated now. Passing photoFile's own name makes addPhoto take the upload branch.
            addPhoto(photoFile.getName(), new LocalDateTime());
        } else if (requestCode == 2) {
            String path = data.getStringExtra("RETURN_ARG_PIC_EDITED");
            // The edited file keeps its name, which is also its Drive title.
            File file = new File(path);
            Drive.DriveApi.getFolder(getApiClient(), driveId).queryChildren(getApiClient(), titleQuery(file.getName())).setResultCallback(new UpdateQueryCallback(this, file));
            photoAdapter.refreshPhoto(path);
        }
    }

    private Query titleQuery(String title) {
        // Exact title match; if several files share the title, all of them match.
        return new Query.Builder().addFilter(Filters.eq(SearchableField.TITLE, title)).build();
    }

    /**
     * Reads the thumbnail title stored on the kid folder.
     */
    static class KidFolderMetadataCallback implements ResultCallback<DriveResource.MetadataResult> {
        final BabyDetailActivityFragment fragment;

        KidFolderMetadataCallback(BabyDetailActivityFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(DriveResource.MetadataResult result) {
            // On failure the small picture is left as it was.
            if (!result.getStatus().isSuccess()) {
                Log.e(TAG, "Could not read kid folder: " + result.getStatus().getStatusMessage());
                return;
            }
            String thumbnailTitle = result.getMetadata().getCustomProperties().get(AppUtils.KID_THUMBNAIL_TITLE_KEY);
            DriveFolder folder = Drive.DriveApi.getFolder(fragment.getApiClient(), fragment.driveId);
            if (thumbnailTitle != null) {
                folder.queryChildren(fragment.getApiClient(), fragment.titleQuery(thumbnailTitle)).setResultCallback(new KidPicLoadCallback(fragment));
            } else {
                // The icon stays until the first photo found is loaded.
                fragment.smallKidPic.setImageDrawable(AppUtils.getBabyIcon(fragment.getActivity(), fragment.photoAdapter.getDisplayType()));
                folder.listChildren(fragment.getApiClient()).setResultCallback(new FirstPhotoThumbnailCallback(fragment));
            }
        }
    }
}
