/*
 * Refreshes each widget the system asks to update. updateWidget reads the child id saved for that
 * widget, builds a pending intent that opens BabyWeeksLogin, and hands both with the widget id to
 * AppWidgetUpdateTask. SaveClickListener also calls updateWidget right after configuration.
 */
package com.dorvarex.babyweeks.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import lorriza.apps.babyweeks.BabyWeeksLogin;

public class BabyWeeksAppWidgetProvider extends AppWidgetProvider {

    static final String TAG = BabyWeeksAppWidgetProvider.class.getName();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        // This is null when the widget has not been configured yet.
        String uuid = BabyWeeksAppWidgetConfigure.loadPref(context, widgetId, "uuid");

        Intent baby = new Intent(context, BabyWeeksLogin.class);
        PendingIntent pendingIntentMain = PendingIntent.getActivity(context, 0, baby, 0);

        new AppWidgetUpdateTask(context, uuid, pendingIntentMain, widgetId, appWidgetManager).execute(widgetId);
    }
}
