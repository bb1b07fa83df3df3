/*
 * Stand-in for PrimeCalendar's CalendarType (com.aminography, which no registry here serves), under
 * the name the app's code gives it.
 */
package com.microsoft.clarity.f4;

public enum b {
    CIVIL
}
