/*
 * Save-button handler for widget configuration: it writes the selected child id and display type
 * for the widget id through savePref, triggers an immediate widget update, then returns RESULT_OK
 * with the widget id and closes the activity.
 */
package com.dorvarex.babyweeks.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    BabyWeeksAppWidgetConfigure activity;

    SaveClickListener(BabyWeeksAppWidgetConfigure activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getSelectedType runs here first, so an unchecked radio group throws before any
        // preference is written.
        Log.d(BabyWeeksAppWidgetConfigure.TAG, "Create widget for: " + activity.selectedKidId + " of type: " + activity.getSelectedType());

        // If no child was tapped, selectedKidId is null, and putString with null removes the key
        // instead of storing text.
        BabyWeeksAppWidgetConfigure.savePref(activity.getApplicationContext(), activity.widgetId, "uuid", activity.selectedKidId);
        BabyWeeksAppWidgetConfigure.savePref(activity.getApplicationContext(), activity.widgetId, "type", String.valueOf(activity.getSelectedType()));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity.getApplicationContext());
        // This runs after both saves; apply updates the in-memory preferences at once, so the
        // update task reads the new values.
        BabyWeeksAppWidgetProvider.updateWidget(activity.getApplicationContext(), appWidgetManager, activity.widgetId);

        // send RESULT_OK
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId);
        activity.setResult(Activity.RESULT_OK, resultValue);
        activity.finish();
    }
}
