/*
 * Stand-in for PrimeCalendar's CalendarFactory (com.aminography, which no registry here serves),
 * under the name the app's code gives it: a(type) is today in a calendar of that type. Only the
 * civil calendar is rebuilt; the other types give it too.
 */
package com.microsoft.clarity.f4;

import com.aminography.primecalendar.PrimeCalendar;

import java.util.Locale;

public final class a {

    private a() {
    }

    public static PrimeCalendar a(b type) {
        return new PrimeCalendar(Locale.getDefault());
    }
}
