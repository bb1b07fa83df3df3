package com.microsoft.clarity.utils;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date in a dialog, between a first and a last day, and hands it to the listener written
 * in the format asked for.
 */
public class DateTimePicker {

    /** The date, time or date and time picked, written in the format asked for. */
    public interface OnDateTimeSetListener {

        void onDateTimeSet(String dateTime);

        void onTimeSet(String time);

        void onDateSet(String date);
    }

    private final OnDateTimeSetListener listener;

    public DateTimePicker(OnDateTimeSetListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the date dialog opened on currentMillis, letting only days from minMillis to maxMillis
     * be picked; the picked day goes to onDateSet written with format. Returns the dialog shown.
     */
    public DatePickerDialog show(Activity activity, String format, long minMillis, long maxMillis, long currentMillis) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentMillis);
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            listener.onDateSet(new SimpleDateFormat(format, Locale.ENGLISH).format(picked.getTime()));
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(minMillis);
        dialog.getDatePicker().setMaxDate(maxMillis);
        dialog.show();
        return dialog;
    }
}
