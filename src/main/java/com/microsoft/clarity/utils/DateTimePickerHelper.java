package com.microsoft.clarity.utils;

import android.app.Activity;
import android.app.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The time picker of the slot screens (AddSlotDialog): the picked time goes to the listener's
 * onTimeSelected, written in the format asked for.
 */
public class DateTimePickerHelper {

    /** The date, date and time, or time picked. */
    public interface Listener {

        void onDateSelected(String selectedDate);

        void onDateTimeSelected(String selectedValue);

        void onTimeSelected(String selectedTime);
    }

    private final Activity activity;

    public DateTimePickerHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the time dialog opened on currentMillis (24-hour when is24Hour); the day of
     * dayMillis is kept with the picked hour and minute.
     */
    public void openTimePicker(final Listener listener, final String format, long currentMillis, boolean is24Hour, long dayMillis) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentMillis);
        final Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(dayMillis);
        new TimePickerDialog(activity, (view, hour, minute) -> {
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            listener.onTimeSelected(new SimpleDateFormat(format, Locale.ENGLISH).format(picked.getTime()));
        }, current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE), is24Hour).show();
    }
}
