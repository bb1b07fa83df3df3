package com.microsoft.clarity.utils;

import android.app.Activity;
import android.app.DatePickerDialog;

/**
 * The date picker ({@link DateTimePicker}) under the names some screens use: the picked date goes to
 * setDobText written in the format asked for, and the listener is told when the dialog closes.
 */
public class DatePickerHelper {

    /** The date, time or date and time picked, and the dialog's closing. */
    public interface DatePickerListener {

        void onDateSelected(String dateTime);

        void onTimeSelected(String time);

        void setDobText(String date);

        void onDatePickerDismissed();
    }

    private final DatePickerListener listener;
    private final DateTimePicker picker;

    public DatePickerHelper(final DatePickerListener listener) {
        this.listener = listener;
        this.picker = new DateTimePicker(new DateTimePicker.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(String dateTime) {
                listener.onDateSelected(dateTime);
            }

            @Override
            public void onTimeSet(String time) {
                listener.onTimeSelected(time);
            }

            @Override
            public void onDateSet(String date) {
                listener.setDobText(date);
            }
        });
    }

    /**
     * Shows the date dialog opened on currentMillis, letting only days from minMillis to maxMillis be
     * picked.
     */
    public void showDatePicker(Activity activity, String format, long minMillis, long maxMillis, long currentMillis) {
        DatePickerDialog dialog = picker.show(activity, format, minMillis, maxMillis, currentMillis);
        dialog.setOnDismissListener(d -> listener.onDatePickerDismissed());
    }
}
