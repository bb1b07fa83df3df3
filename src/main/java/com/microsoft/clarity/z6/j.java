package com.microsoft.clarity.z6;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time pickers that hand the picked value, formatted, to a {@link b}.
 */
public class j {

    /**
     * Receives the picked value: u0 a date, x0 a time; D is told when a pick is refused (a time
     * before the earliest allowed).
     */
    public interface b {

        void u0(String date);

        void x0(String time);

        void D(String message);
    }

    private final Context context;

    public j(Context context) {
        this.context = context;
    }

    private static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * A date picker opened at startDate and limited to minDate..maxDate (ms; 0 for no limit).
     */
    public void a(final b listener, final String format, long minDate, long maxDate, long startDate) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                listener.u0(format(format, calendar));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate > 0) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate > 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        dialog.show();
    }

    /**
     * A time picker opened at startTime (ms), in 24-hour style when the pattern counts hours
     * "HH". When checkMin holds and minTime (ms) is set, a time before it is refused through
     * {@link b#D}.
     */
    public void c(final b listener, final String format, long startTime, final boolean checkMin, final long minTime) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                if (checkMin && minTime > 0 && calendar.getTimeInMillis() < minTime) {
                    listener.D(format(format, calendar));
                    return;
                }
                listener.x0(format(format, calendar));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), format.contains("H")).show();
    }
}
