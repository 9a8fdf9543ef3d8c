/*
 * Handles the result of writing a new birth date to a kid's Drive folder. On success it pushes the
 * date into the kids list adapter, broadcasts an update request to every home-screen widget of
 * this app so they redraw, and dismisses the date dialog; on failure it only logs. The DatePicker
 * is kept only as a source of a Context.
 */
package com.dorvarex.babyweeks;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.DatePicker;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;
import com.dorvarex.babyweeks.kids_adapter.KidsAdapter;
import com.dorvarex.babyweeks.widget.BabyWeeksAppWidgetProvider;

import org.joda.time.LocalDateTime;

class DateMetadataCallback implements ResultCallback<DriveResource.MetadataResult> {
    private final BirthDateDialogFragment owner;
    private final MainActivityFragment fragment;
    private final LocalDateTime localDateTime;
    /**
     * Held only to obtain a Context for the widget broadcast.
     */
    private final DatePicker view;

    DateMetadataCallback(BirthDateDialogFragment owner, MainActivityFragment fragment, LocalDateTime localDateTime, DatePicker view) {
        this.owner = owner;
        this.fragment = fragment;
        this.localDateTime = localDateTime;
        this.view = view;
    }

    @Override
    public void onResult(DriveResource.MetadataResult metadataResult) {
        if (metadataResult.getStatus().isSuccess()) {
            ((KidsAdapter)fragment.kidsList.getAdapter()).setBirthDate(new Handler(), metadataResult.getMetadata().getDriveId(), localDateTime);
            // update widget
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(view.getContext());
            // IDs of every placed widget of this provider; the array is empty when none are
            // placed.
            final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(view.getContext(), BabyWeeksAppWidgetProvider.class));
            // Explicit intent to the provider with the standard update action and those IDs, so
            // the provider's update path runs for each widget.
            Intent intent = new Intent(view.getContext(), BabyWeeksAppWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            view.getContext().sendBroadcast(intent);
            // Dismissed only after the write succeeds.
            owner.dismiss();
        } else {
            Log.e(getClass().getName(), "Failed to update metadata (updatedDateTime)");
        }
    }
}
