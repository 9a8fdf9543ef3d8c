/*
 * Fragment that shows the kid list, built from Drive folders under the root folder. Its view shows
 * a progress bar until the host calls refresh. refresh marks the fragment connected, registers it
 * for Drive change events, loads the kid folders, starts DriveSyncTask and loads thumbnail titles.
 * Creating, renaming, redating and trashing kids either open dialogs or start Drive requests, and
 * their callbacks update the KidsAdapter through kidsList. Every Drive call uses the host
 * activity's GoogleApiClient, so the host must be a ServiceBoundActivity, and openBabyDetail also
 * needs it to be a MainActivity.
 */
package com.dorvarex.babyweeks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.ChangeEvent;
import com.dorvarex.babyweeks.kids_adapter.KidInfo;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;
import com.dorvarex.commons.connect.Refreshable;
import com.dorvarex.commons.connect.ServiceBoundActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.events.ChangeListener;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.joda.time.LocalDateTime;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import lorriza.apps.babyweeks.R;

@SuppressWarnings("ALL")
public class MainActivityFragment extends Fragment implements ChangeListener, Refreshable {

    static final String TAG = MainActivityFragment.class.getName();
    /**
     * Set only by refresh. onCreateView uses it to choose between the progress bar and the FAB, so
     * a view rebuilt after connecting shows the FAB at once.
     */
    private boolean connected = false;


    @InjectView(R.id.fab) FloatingActionButton 	fab;
    @InjectView(R.id.kids_list) RecyclerView		kidsList;
    @InjectView(R.id.toolbar) Toolbar				toolbar;
    @InjectView(R.id.progressBar) ProgressBar			progressBar;

    /**
     * Callbacks reach this adapter through kidsList.getAdapter(), which returns it after
     * setAdapter below.
     */
    KidsAdapter adapter;
    /**
     * Created on the main thread in each onCreateView, but only the first one is passed to the
     * adapter.
     */
    Handler             handler;

    /**
     * Sets an empty arguments bundle up front, so getArguments returns that bundle instead of
     * null.
     */
    public MainActivityFragment() {
        setArguments(new Bundle());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_main, container, false);

        Log.d(TAG, "in CREATE VIEW");
        Log.d(TAG, "connected = " + connected);

        handler = new Handler();

        // Must run before the listener and visibility calls below, which use the injected fab,
        // progressBar, toolbar and kidsList.
        ButterKnife.inject(this, view);

        fab.setOnClickListener(new FabClickListener(this));
        if(!connected) {
            progressBar.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        assert activity != null;
        activity.setSupportActionBar(toolbar);
        kidsList.setHasFixedSize(true);
		// use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The instance is retained, so a rebuilt view reuses this adapter and the kids loaded
        // earlier stay in the list.
        if(adapter == null) {
            adapter = new KidsAdapter(handler, new ArrayList<KidInfo>(), this);
        }

        kidsList.setLayoutManager(layoutManager);

        kidsList.setAdapter(adapter);


        // The image loader is a process-wide singleton. It is initialized once with default
        // settings before any thumbnail is displayed.
        if(!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).build();
            // Initialize the image loader with the configuration.
            ImageLoader.getInstance().init(config);
        }

        // make sure the image folder exists
        File imgDir = new File(getActivity().getFilesDir(), "img");
        // The img folder is the thumbnail cache used by AppUtils.loadKidThumbnail and
        // getImageFile. If it cannot be created, the fragment throws instead of continuing without
        // it.
        if (!imgDir.exists()) {
            boolean result =  imgDir.mkdirs();
            if(!result) {
                Log.e(TAG, "Could not create image folder");
                throw new RuntimeException("Not possible to create image cache folder");
            }
        }

        try {
            // Force the overflow menu to be shown, also on devices
            // that report a hardware menu key

            ViewConfiguration config =  ViewConfiguration.get(getActivity());
            // This reflects on a private platform field. getDeclaredField throws when the field is
            // absent, and any such failure is swallowed, leaving the menu as the device reports
            // it.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }

        // Keeps this instance, including its adapter and connected flag, across configuration
        // changes.
        setRetainInstance(true);

        return view;
    }


    /**
     * driveIdString is in the encoded DriveId form, which is also the form trashKidFolder decodes.
     */
    public void showDeleteDialog(String driveIdString, String name) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DeleteKidDialogFragment df = new DeleteKidDialogFragment();
        Bundle b = new Bundle();
        b.putString("driveId", driveIdString);
        b.putString("name", name);
        df.setArguments(b);
        df.show(fm, "delete_dialog");
    }


    /**
     * Opens EditNameDialogFragment. It reuses the "delete_dialog" tag.
     */
    public void showEditNameDialog(String driveId, String name) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        EditNameDialogFragment df = new EditNameDialogFragment();
        Bundle b = new Bundle();
        b.putString("driveId", driveId);
        b.putString("name", name);
        df.setArguments(b);
        df.show(fm, "delete_dialog");
    }

    /**
     * Shown under its own tag, unlike the other dialogs in this class.
     */
    public void showChangeBirthDateDialog(String driveId, String name, String ldtstring) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BirthDateDialogFragment df = new BirthDateDialogFragment();
        Bundle b = new Bundle();
        b.putString("driveId", driveId);
        b.putString("name", name);
        b.putString("ldtstring", ldtstring);
        df.setArguments(b);
        df.show(fm, "CHANGE_BIRT_DATE");

    }

    /**
     * Opens BirthTimeDialogFragment under the "delete_dialog" tag.
     */
    public void showChangeBirthTimeDialog(String driveId, String name, String ldtstring) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BirthTimeDialogFragment df = new BirthTimeDialogFragment();
        Bundle b = new Bundle();
        b.putString("driveId", driveId);
        b.putString("name", name);
        b.putString("ldtstring", ldtstring);
        df.setArguments(b);
        df.show(fm, "delete_dialog");
    }

    /**
     * This does nothing when getApiClient().isConnected() is false. Each folder found is added to the
     * adapter by KidFoldersCallback.
     */
    final void loadKidFolders() {
        if(getApiClient().isConnected()) {
            Drive.DriveApi.getRootFolder(getApiClient()).listChildren(getApiClient()).setResultCallback(new KidFoldersCallback(this));
        }
    }

    /**
     * Each child in the root listing is trashed by a separate request through TrashAllCallback and
     * trashKidFolder. Each request that succeeds removes that kid from the adapter.
     */
    public void trashAllKids() {
        Drive.DriveApi.getRootFolder(getApiClient()).listChildren(getApiClient()).setResultCallback(new TrashAllCallback(this));
    }

    /**
     * The detail screen gets the kid's DriveId as an encoded string and whether to show ads, which
     * is the inverse of MainActivity.adsRemoved. The cast requires the host to be a MainActivity.
     */
    public void openBabyDetail(DriveId id) {
        Intent intent = new Intent(getActivity(), BabyDetailActivity.class);
        intent.putExtra("driveId", id.encodeToString());
        intent.putExtra("show_ad", !((MainActivity)getActivity()).adsRemoved);
        startActivity(intent);

    }

    /**
     * Trashing moves the folder to the Drive trash. DeleteFolderCallback removes the kid from the
     * adapter only after Drive reports success.
     */
    public void trashKidFolder(String driveIdString) {
        Log.d(TAG, "in trash kid folder, for folder: " + driveIdString);
        final DriveId driveId = DriveId.decodeFromString(driveIdString);
        Drive.DriveApi.getFolder(getApiClient(), driveId).trash(getApiClient()).setResultCallback(new DeleteFolderCallback(this, driveId));

    }

    public void onChangeDetected(boolean unused) {
        Log.d(TAG, "Change!");
    }

    /**
     * Registered on the root folder in refresh. Each change event reloads all kid folders.
     */
    @Override
    public void onChange(ChangeEvent changeEvent) {
        Log.i(TAG, "Drive change listener triggered: " + changeEvent.toString());
        this.loadKidFolders();
    }

    /**
     * Requests the root folder's children so LoadKidsCallback can set each listed kid's thumbnail
     * title. Nothing happens when the client is not connected.
     */
    private void loadKids() {
        if(getApiClient().isConnected()) {
            Drive.DriveApi.getRootFolder(getApiClient())
                    .listChildren(getApiClient())
                    .setResultCallback(new LoadKidsCallback(this));

        }
    }

    /**
     * Creates the Drive folder with all three kid properties already set and a random UUID as its
     * title. CreateKidCallback then writes the name and icon id again, and KidSaveCallback adds
     * the kid to the list. For example, ldt 2015-03-07 09:05 is stored as 2015_3_7_9_5.
     */
    void createKidFolder(String kidName, LocalDateTime ldt) {

        Log.d(TAG, "In FAB onClick");
        // random icon id between 1 and 4 for the new kid folder
        Random rand = new Random();
        final int iconId = rand.nextInt(4) + 1;

        // unique id for the new kid folder
        String uniqueId = UUID.randomUUID().toString();
        String ldtstring = AppUtils.formatLocalDateTime(ldt);

        Log.d(TAG, "String: " + ldtstring);

        final MetadataChangeSet.Builder changeSetBuilder =
                new MetadataChangeSet.Builder();
        changeSetBuilder.setCustomProperty(AppUtils.KID_NAME_KEY, kidName);
        changeSetBuilder.setCustomProperty(AppUtils.KID_ICON_ID_KEY, String.valueOf(iconId));
        changeSetBuilder.setCustomProperty(AppUtils.KID_BIRTH_DATETIME_KEY, ldtstring);
        changeSetBuilder.setTitle(uniqueId);
        final MetadataChangeSet changeSet = changeSetBuilder.build();

        Drive.DriveApi.getRootFolder(getApiClient())
                .createFolder(getApiClient(), changeSet)
                .setResultCallback(new CreateKidCallback(this, kidName, iconId, uniqueId, ldtstring));


    }

    /**
     * Must run after onCreateView, because it uses progressBar and fab. The change listener is
     * registered before the first load; then folders are loaded, DriveSyncTask is started and
     * thumbnail titles are requested, and all three run asynchronously.
     */
    @Override
    public void refresh() {
        Log.d(TAG, "Connected!");
        connected = true;

        progressBar.setVisibility(View.GONE);
        fab.setVisibility(View.VISIBLE);

        // register this fragment for drive change events
        Drive.DriveApi.getRootFolder(getApiClient())
                .addChangeListener(getApiClient(), MainActivityFragment.this);
        loadKidFolders();
        new DriveSyncTask(this).execute();
        loadKids();


    }

    /**
     * Casts the host activity, so the fragment must be attached to a ServiceBoundActivity. A
     * detached fragment has no activity, and this call fails.
     */
    public GoogleApiClient getApiClient() {
        return ((ServiceBoundActivity)getActivity()).getApiClient();
    }
}
