/*
 * Lets the user change the time of birth. onCreateDialog parses the "ldtstring" argument into the
 * localDateTime field and opens a time picker at that hour and minute. onTimeSet depends on that
 * field, replaces only hour and minute, and writes the result as a custom property on the Drive
 * folder named by the "driveId" argument. TimeMetadataCallback applies the outcome to the list.
 */
package com.dorvarex.babyweeks;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.TimePicker;

import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataChangeSet;

import org.joda.time.LocalDateTime;

import java.util.Locale;

import lorriza.apps.babyweeks.R;

public class BirthTimeDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Stored date-time, kept so that a new time keeps the original date.
     */
    private LocalDateTime localDateTime;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String ldtString = getArguments().getString("ldtstring");
        this.localDateTime = AppUtils.parseLocalDateTime(ldtString);
        int minute = this.localDateTime.getMinuteOfHour();
        // The picker's last argument turns on 24-hour mode exactly when the default locale does
        // not use AM/PM.
        int hourOfDay = this.localDateTime.getHourOfDay();
        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hourOfDay, minute,
                !AppUtils.usesAmPm(Locale.getDefault()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        final String driveIdStr = getArguments().getString("driveId");
        // Only hour and minute change: a stored 08:30 set to 14:05 becomes 14:05 on the same day,
        // with the other fields as parsed.
        final LocalDateTime newDateTime = localDateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
        final String ldtString = AppUtils.formatLocalDateTime(newDateTime);
        MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setCustomProperty(AppUtils.KID_BIRTH_DATETIME_KEY, ldtString).build();
        final MainActivityFragment mainActivityFragment = (MainActivityFragment) getFragmentManager().findFragmentById(R.id.fragment);
        if (driveIdStr != null) {
            // The write runs asynchronously; TimeMetadataCallback updates the list and dismisses
            // this dialog on success.
            Drive.DriveApi.getFolder(mainActivityFragment.getApiClient(), DriveId.decodeFromString(driveIdStr)).updateMetadata(mainActivityFragment.getApiClient(), changeSet).setResultCallback(new TimeMetadataCallback(this, mainActivityFragment, newDateTime));
        } else {
            Log.e(MainActivityFragment.TAG, "Started with empty drive folder ID");
        }
    }

}
