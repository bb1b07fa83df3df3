/*
 * Stand-in for PrimeDatePicker's PickType (com.aminography, which no registry here serves), under
 * the name the app's code gives it: how days are picked in a PrimeCalendarView.
 */
package com.microsoft.clarity.p4;

public enum e {
    NOTHING, SINGLE, RANGE_START, RANGE_END, MULTIPLE
}
