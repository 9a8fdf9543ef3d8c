/*
 * Date picker for a photo's date taken, limited to the range from the kid's birth date to now. The
 * arguments must hold "birth_date", "current_date" and "pic_uuid", with the dates in a form
 * AppUtils.parseLocalDateTime accepts. When a date is chosen, the photo name and new date are
 * passed to the fragment's addPhoto.
 */
package com.dorvarex.babyweeks;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.DatePicker;

import org.joda.time.LocalDateTime;

import lorriza.apps.babyweeks.R;

public class PhotoDatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        LocalDateTime birthDate = AppUtils.parseLocalDateTime(getArguments().getString("birth_date"));
        LocalDateTime date = AppUtils.parseLocalDateTime(getArguments().getString("current_date"));
        int year = date.getYear();
        // Joda months run from 1 to 12 and DatePickerDialog months from 0 to 11. For example,
        // March is 3 in Joda and 2 here.
        int month = date.getMonthOfYear() - 1;
        int day = date.getDayOfMonth();
        Log.d(BabyDetailActivityFragment.TAG, "Current values: Y" + year + " M:" + month + " D:" + day);

        final DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // The earliest selectable day is the birth date, converted to epoch milliseconds in the
        // default time zone.
        dialog.getDatePicker().setMinDate(birthDate.toDate().getTime());
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        BabyDetailActivityFragment fragment = (BabyDetailActivityFragment) getFragmentManager().findFragmentById(R.id.fragment);
        LocalDateTime birth = AppUtils.parseLocalDateTime(getArguments().getString("birth_date"));
        // Only year, month and day come from the picker, and the time of day is taken from the
        // birth date. For example, picker month 4 becomes Joda month 5, which is May.
        LocalDateTime date = birth.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
        fragment.addPhoto (getArguments().getString("pic_uuid"), date);
        dismiss();
    }

}
