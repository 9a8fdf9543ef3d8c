/*
 * Fetches one child's name and birth datetime from Google Drive on a worker thread, then shows
 * them with a computed age in one home-screen widget. doInBackground passes control to
 * queryChildInfo. It connects with a blocking call, looks for the single root-folder item titled
 * fileTitle, and returns [name, birth string], or null on any failure. onPostExecute passes that
 * array to updateWidgetViews on the main thread. That method builds fresh RemoteViews and pushes
 * them to widgetId; a null array leaves the widget unchanged. The constructor fields never change
 * and are shared by both phases.
 */
package com.dorvarex.babyweeks.widget;

import org.joda.time.Weeks;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.Metadata;
import com.dorvarex.babyweeks.AppUtils;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.SearchableField;

import lorriza.apps.babyweeks.R;

/**
 * The String[] result carries [name, birth datetime string], and null means nothing should be
 * drawn.
 */
final class AppWidgetUpdateTask extends AsyncTask<Integer, Void, String[]>{

    final Context context;
    final String fileTitle;
    final PendingIntent clickIntent;
    /**
     * Selects the stored age-format preference and also names the widget that gets updated.
     */
    final int widgetId;
    final AppWidgetManager widgetManager;

    AppWidgetUpdateTask(Context context, String fileTitle, PendingIntent clickIntent, int widgetId, AppWidgetManager widgetManager) {
        this.context = context;
        this.fileTitle = fileTitle;
        this.clickIntent = clickIntent;
        this.widgetId = widgetId;
        this.widgetManager = widgetManager;
    }

    @Override
    protected String[] doInBackground(Integer... params) {
        return queryChildInfo(params);
    }

    @Override
    protected void onPostExecute(String[] result) {
        updateWidgetViews(result);
    }

    protected String[] queryChildInfo(Integer... params) {
        // "result" will be [name, birth datetime]
        String[] result = null;
        GoogleApiClient client = AppUtils.createApiClientBuilder(context).build();

        // Blocks until the connection attempt ends; a failed result or a client that is not left
        // connected both yield null.
        if (!client.blockingConnect().isSuccess() || !client.isConnected()) {
            Log.e(BabyWeeksAppWidgetProvider.TAG, "Could not connect to Google API client!");
            return result;
        }

        // query the file with the given title in the root folder
        Query specificChildQuery = new Query.Builder().addFilter(Filters.eq(SearchableField.TITLE, fileTitle)).build();
        // await blocks this worker thread, and the filter matches exact titles among the direct
        // children of the root folder only.
        DriveApi.MetadataBufferResult metadataResult = Drive.DriveApi.getRootFolder(client).queryChildren(client, specificChildQuery).await();
        // If the query fails, result stays null and the client is still disconnected further down.
        if (metadataResult.getStatus().isSuccess() && metadataResult.getMetadataBuffer() != null) {
            int count = metadataResult.getMetadataBuffer().getCount();
            // Zero or several files with the same title, e.g. after the kid was deleted, leave the
            // widget unchanged instead of guessing which child to show.
            if( count != 1 ) {
                Log.e(BabyWeeksAppWidgetProvider.TAG, "Retrieved: " + count + " but expected exactly 1");
                metadataResult.release();
                client.disconnect();
                return result;
            }
            // read name and birth datetime from meta data
            DriveResource.MetadataResult metaDataResult = Drive.DriveApi.getFolder(client, metadataResult.getMetadataBuffer().get(0).getDriveId()).getMetadata(client).await();
            Metadata metadataResultMetadata = metaDataResult.getMetadata();
            // This is a map lookup, so a missing property gives null, and that null is passed on
            // unchanged.
            String name = metadataResultMetadata.getCustomProperties().get(AppUtils.KID_NAME_KEY);
            String birthString = metadataResultMetadata.getCustomProperties().get(AppUtils.KID_BIRTH_DATETIME_KEY);
            // The buffer is released only after both values have been read through its entry.
            metadataResult.release();

            // updateWidgetViews relies on this index order: 0 is the name and 1 is the birth
            // string.
            result = new String[] {name, birthString};
        }

        client.disconnect();
        return result;
    }

    protected void updateWidgetViews(String[] result) {
        super.onPostExecute(result);
        if( result != null ) {
            RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                    R.layout.babyweeks_appwidget);
            updateViews.setOnClickPendingIntent(R.id.widget, clickIntent);
            // Calling equals on the literal means a null name reaches the else branch instead of
            // throwing here.
            if("NO_NAME_SET".equals(result[0])) {
                updateViews.setTextViewText(R.id.nameTextView, context.getString(R.string.title_name));
            } else {
                updateViews.setTextViewText(R.id.nameTextView, result[0]);
            }
            // load age display type from prefs
            int pref = Integer.parseInt(BabyWeeksAppWidgetConfigure.loadPref(context, widgetId, "type"));
            LocalDateTime birthdate = AppUtils.parseLocalDateTime(result[1]);
            LocalDateTime now = new LocalDateTime();

            // Any value other than 1, 2 or 3 leaves the age text as the layout defines it.
            switch (pref) {
                case 1: {
                    // Counts whole days and truncates, so 10 days and 5 hours gives 10; that count
                    // also picks the plural form.
                    int value = Days.daysBetween(birthdate, now).getDays();
                    String resultText = value + " " + context.getResources().getQuantityString(R.plurals.day, value);
                    updateViews.setTextViewText(R.id.ageTextView, resultText);
                    break;
                }
                case 2: {
                    int value = Weeks.weeksBetween(birthdate, now).getWeeks();
                    String resultText = value + " " + context.getResources().getQuantityString(R.plurals.week, value);
                    updateViews.setTextViewText(R.id.ageTextView, resultText);
                    break;
                }
                case 3: {
                    // The standard period type splits the gap into years, months, weeks and days,
                    // and the hours and smaller fields are ignored here. For example, 1 year, 2
                    // months and 17 days gives 1, 2, 2 and 3.
                    Period diff = new Period(birthdate, now);
                    int year = diff.getYears();
                    int month = diff.getMonths();
                    int week = diff.getWeeks();
                    int day = diff.getDays();

                    String resultText =
                            year + context.getString(R.string.short_text_year) + " " +
                            month + context.getString(R.string.short_text_month) + " " +
                            week + context.getString(R.string.short_text_week) + " " +
                            day + context.getString(R.string.short_text_day);

                    updateViews.setTextViewText(R.id.ageTextView, resultText);
                }
            }
            // Replaces this widget's whole view with updateViews, including the click intent set
            // above.
            widgetManager.updateAppWidget(widgetId, updateViews);
        }

    }
}
