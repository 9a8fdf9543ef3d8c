/*
 * Handles the result of writing a new kid name to Drive. On success it renames the matching entry
 * in the kids list adapter and sends an update broadcast to all of this app's widgets. It then
 * dismisses the name dialog, reached through the listener. On failure it only logs, leaving the
 * dialog open for another try.
 */
package com.dorvarex.babyweeks;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;
import com.dorvarex.babyweeks.widget.BabyWeeksAppWidgetProvider;

class NameUpdateCallback implements ResultCallback<DriveResource.MetadataResult> {
    private final NameDoneClickListener owner;
    private final String name;
    private final MainActivityFragment mainActivityFragment;
    /**
     * Folder id taken from the click; it, rather than the result's metadata, identifies the
     * adapter entry to rename.
     */
    private final DriveId id;

    NameUpdateCallback(NameDoneClickListener owner, String name, MainActivityFragment mainActivityFragment, DriveId id) {
        this.owner = owner;
        this.name = name;
        this.mainActivityFragment = mainActivityFragment;
        this.id = id;
    }

    @Override
    public void onResult(DriveResource.MetadataResult metadataResult) {
        if (metadataResult.getStatus().isSuccess()) {
            ((KidsAdapter)mainActivityFragment.kidsList.getAdapter()).renameKid(id, name);
            // update widget
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(owner.dialogFragment.getActivity());
            // Every placed widget id goes into the broadcast so each one is redrawn with the new
            // name.
            final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(owner.dialogFragment.getActivity(), BabyWeeksAppWidgetProvider.class));
            Intent intent = new Intent(owner.dialogFragment.getActivity(), BabyWeeksAppWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            owner.dialogFragment.getActivity().sendBroadcast(intent);
            // Dismissed only after the write succeeds.
            owner.dialogFragment.dismiss();
        } else {
            Log.e(this.getClass().getName(), "Problem to update name to: " + name + ", cannot write metadata");
        }
    }
}
