/*
 * Stand-in for com.aminography.primecalendar.PrimeCalendar (PrimeCalendar, used by PrimeDatePicker),
 * which no registry here serves: a calendar date of a calendar type. Only the civil (Gregorian)
 * calendar is rebuilt, the one the app uses. The app's code names its members by one letter:
 * i(field) reads a field, E(field, value) sets one, r() is the locale and y() the short date
 * ("yyyy/MM/dd").
 */
package com.aminography.primecalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PrimeCalendar {

    private final GregorianCalendar calendar;
    private final Locale locale;

    public PrimeCalendar(Locale locale) {
        this.locale = locale;
        this.calendar = new GregorianCalendar(locale);
    }

    public PrimeCalendar copy() {
        PrimeCalendar copy = new PrimeCalendar(locale);
        copy.calendar.setTimeInMillis(calendar.getTimeInMillis());
        return copy;
    }

    /** The value of a Calendar field. */
    public int i(int field) {
        return calendar.get(field);
    }

    /** Sets a Calendar field; out-of-range values roll into the next units (month 13 is next January). */
    public void E(int field, int value) {
        calendar.set(field, value);
        calendar.getTimeInMillis();
    }

    public void add(int field, int amount) {
        calendar.add(field, amount);
    }

    /** The locale names are written in. */
    public Locale r() {
        return locale;
    }

    /** The date as "yyyy/MM/dd". */
    public String y() {
        return String.format(Locale.US, "%04d/%02d/%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public Calendar toCivil() {
        return (Calendar) calendar.clone();
    }

    /** Whether both are the same day. */
    public boolean sameDay(PrimeCalendar other) {
        return other != null && i(Calendar.YEAR) == other.i(Calendar.YEAR) && i(Calendar.DAY_OF_YEAR) == other.i(Calendar.DAY_OF_YEAR);
    }

    /** Compares the days only. */
    public int compareDay(PrimeCalendar other) {
        int year = Integer.compare(i(Calendar.YEAR), other.i(Calendar.YEAR));
        return year != 0 ? year : Integer.compare(i(Calendar.DAY_OF_YEAR), other.i(Calendar.DAY_OF_YEAR));
    }
}
