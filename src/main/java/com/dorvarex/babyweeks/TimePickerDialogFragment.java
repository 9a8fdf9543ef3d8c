package com.dorvarex.babyweeks;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.util.Locale;

import lorriza.apps.babyweeks.R;

/**
 * Time picker for a photo; the chosen time is clamped so it never falls before birth.
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        a.a.a.u currentTime = AppUtils2.parseLocalDateTime(getArguments().getString("current_time"));
        int minute = currentTime.i();
        int hour = currentTime.h();
        // 24-hour mode is used unless the default locale uses AM/PM.
        return new TimePickerDialog(getActivity(), this, hour, minute, !AppUtils.usesAmPm(Locale.getDefault()));
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        a.a.a.u currentDate = AppUtils2.parseLocalDateTime (getArguments().getString("current_time")).e(hourOfDay).f(minute);
        a.a.a.u birthDate = AppUtils2.parseLocalDateTime (getArguments().getString("birth_time"));
        // If the chosen time is before birth, the birth time is used.
        a.a.a.u date = currentDate.b(birthDate) ? birthDate : currentDate;
        ((BabyDetailActivityFragment) getFragmentManager().findFragmentById(R.id.fragment)).addPhoto (getArguments().getString("pic_uuid"), date);
        dismiss();
    }

}
