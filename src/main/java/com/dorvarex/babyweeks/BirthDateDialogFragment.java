/*
 * Lets the user pick a new birth date for a kid whose stored date-time string and Drive folder ID
 * arrive as the "ldtstring" and "driveId" arguments. onCreateDialog parses the stored value into
 * the localDateTime field and opens a date picker at that day. onDateSet reads that same field, so
 * it relies on onCreateDialog having run first. The chosen day replaces year, month and day while
 * the time of day is kept, and the result is written as a custom property on the Drive folder,
 * with DateMetadataCallback handling the outcome.
 */
package com.dorvarex.babyweeks;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.DatePicker;

import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataChangeSet;

import org.joda.time.LocalDateTime;

import lorriza.apps.babyweeks.R;

public class BirthDateDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Parsed stored birth date-time; set in onCreateDialog and reused in onDateSet so the hour and
     * minute survive a date change.
     */
    private LocalDateTime localDateTime;

    public BirthDateDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the stored date as the default date in the picker
        final String ldtString = getArguments().getString("ldtstring");
        this.localDateTime = AppUtils.parseLocalDateTime(ldtString);

        int year = this.localDateTime.getYear();
        int month = this.localDateTime.getMonthOfYear()-1;  // stored month is 1-12 - the picker uses 0-11
        int day = this.localDateTime.getDayOfMonth();

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // add max date limit, i.e. don't allow user to select a future day
        pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return pickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Log.d(MainActivityFragment.TAG, "Date set: " + year + "-" + month + "-" + day);

        final String driveIdStr = getArguments().getString("driveId");
        // The picker reports months as 0-11, so +1 maps back to Joda's 1-12: picking March arrives
        // as 2 and is stored as 3. Hour and minute stay as parsed.
        final LocalDateTime newDateTime = localDateTime.withYear(year).withMonthOfYear(month+1).withDayOfMonth(day);
        final String ldtString = AppUtils.formatLocalDateTime(newDateTime);

        MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setCustomProperty(AppUtils.KID_BIRTH_DATETIME_KEY, ldtString).build();
        // The main fragment is looked up by its layout id to reach its API client, and the
        // callback later uses it to update the kids list.
        final MainActivityFragment mainActivityFragment = (MainActivityFragment) getFragmentManager().findFragmentById(R.id.fragment);
        if (driveIdStr != null) {
            // The write runs asynchronously; DateMetadataCallback updates the list and widgets and
            // dismisses this dialog only on success.
            Drive.DriveApi.getFolder(mainActivityFragment.getApiClient(), DriveId.decodeFromString(driveIdStr)).updateMetadata(mainActivityFragment.getApiClient(), changeSet).setResultCallback(new DateMetadataCallback(this, mainActivityFragment, newDateTime, view));
        } else {
            // Without a folder ID nothing is written to Drive.
            Log.e(MainActivityFragment.TAG, "Started with empty drive folder ID");
        }

    }

}
