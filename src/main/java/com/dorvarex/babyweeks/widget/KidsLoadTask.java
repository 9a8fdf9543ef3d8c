/*
 * Loads the children for the widget configuration list from Google Drive. In the background it
 * lists the root folder's children, uses each title as the child's uuid, fetches that folder's
 * metadata and builds a KidInfo from its custom properties. onPostExecute, on the UI thread,
 * installs a KidListAdapter and a KidClickListener on the activity's list. It needs a connected
 * API client, which is why onConnected starts it.
 */
package com.dorvarex.babyweeks.widget;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.dorvarex.babyweeks.AppUtils;
import com.dorvarex.babyweeks.kids_adapter.KidInfo;
import com.dorvarex.babyweeks.kids_adapter.KidListAdapter;
import com.google.android.gms.drive.Drive;

import org.joda.time.LocalDateTime;

import java.util.ArrayList;

class KidsLoadTask extends AsyncTask<Void, Void, ArrayList> {
    final BabyWeeksAppWidgetConfigure activity;

    KidsLoadTask(BabyWeeksAppWidgetConfigure activity) {
        super();
        this.activity = activity;
    }


    @Override
    protected ArrayList doInBackground(Void... params) {

        GoogleApiClient apiClient = activity.getApiClient();
        // await blocks until Drive answers, which is why this runs in doInBackground and not on
        // the UI thread.
        MetadataBuffer metadataArrays = Drive.DriveApi.getRootFolder(apiClient).listChildren(apiClient).await().getMetadataBuffer();

        Log.i(BabyWeeksAppWidgetConfigure.TAG, "Found " + metadataArrays.getCount() + " existing kid folders");
        ArrayList kidInfos = new ArrayList(metadataArrays.getCount());
        for (int i = 0; i < metadataArrays.getCount(); i++) {
            String uuid = metadataArrays.get(i).getTitle();
            DriveId driveId = metadataArrays.get(i).getDriveId();
            // Get metadata
            Metadata metadata = Drive.DriveApi.getFolder(apiClient, driveId).getMetadata(apiClient).await().getMetadata();
            // A missing or non-numeric icon property makes parseInt throw NumberFormatException,
            // which ends the whole load.
            int iconId = Integer.parseInt(metadata.getCustomProperties().get(AppUtils.KID_ICON_ID_KEY));
            String kidName = metadata.getCustomProperties().get(AppUtils.KID_NAME_KEY);
            String birthDatetime = metadata.getCustomProperties().get(AppUtils.KID_BIRTH_DATETIME_KEY);
            String thumbnailTitle = metadata.getCustomProperties().get(AppUtils.KID_THUMBNAIL_TITLE_KEY);
            // A folder without a birth date gets the current time, formatted the same way as
            // stored dates, so KidInfo still receives a parsable value.
            if (birthDatetime == null) {
                Log.e(BabyWeeksAppWidgetConfigure.TAG, "Kid found without birthtime/date: using now date/time" );
                birthDatetime = AppUtils.formatLocalDateTime(new LocalDateTime());
            }
            KidInfo info = new KidInfo(uuid, kidName, iconId, birthDatetime, driveId, thumbnailTitle);
            kidInfos.add(info);
        }
        Log.d(BabyWeeksAppWidgetConfigure.TAG, "Kids in in mList: " + kidInfos.size());
        // Released only after every entry has been read, since buffer entries cannot be used after
        // release.
        metadataArrays.release();
        return kidInfos;
    }

    @Override
    protected void onPostExecute(ArrayList arrayList) {
        super.onPostExecute(arrayList);
        // Create an adapter with the list
        KidListAdapter mListAdapter = new KidListAdapter(activity.getApplicationContext(), arrayList);
        // Set the adapter of the list
        activity.mList.setAdapter(mListAdapter);
        Log.d(BabyWeeksAppWidgetConfigure.TAG, "Kids in adapater: " + activity.mList.getCount());
        // The listener is attached only once the adapter is in place, so positions always refer to
        // loaded KidInfo items.
        activity.mList.setOnItemClickListener(new KidClickListener(this));
    }
}
