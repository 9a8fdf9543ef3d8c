/*
 * Time picker for a photo's time taken, fed by the "current_time", "birth_time" and "pic_uuid"
 * arguments. The chosen hour and minute replace those of the current photo time, and the result
 * goes to the fragment's addPhoto.
 */
package com.dorvarex.babyweeks;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import org.joda.time.LocalDateTime;

import java.util.Locale;

import lorriza.apps.babyweeks.R;

public class PhotoTimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        LocalDateTime currentTime = AppUtils.parseLocalDateTime(getArguments().getString("current_time"));
        int minute = currentTime.getMinuteOfHour();
        int hour = currentTime.getHourOfDay();
        // The picker uses 24-hour mode unless AppUtils reports that the default locale uses AM/PM.
        return new TimePickerDialog(getActivity(), this, hour, minute, !AppUtils.usesAmPm(Locale.getDefault()));
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        LocalDateTime currentDate = AppUtils.parseLocalDateTime (getArguments().getString("current_time")).withHourOfDay(hourOfDay).withMinuteOfHour(minute);
        LocalDateTime birthDate = AppUtils.parseLocalDateTime (getArguments().getString("birth_time"));
        // Times before birth are clamped to the birth time. For example, choosing 08:00 on the
        // birth day when birth was at 10:30 gives 10:30. Seconds and milliseconds keep the current
        // time's values.
        LocalDateTime date = currentDate.isBefore(birthDate) ? birthDate : currentDate;
        ((BabyDetailActivityFragment) getFragmentManager().findFragmentById(R.id.fragment)).addPhoto (getArguments().getString("pic_uuid"), date);
        dismiss();
    }

}
