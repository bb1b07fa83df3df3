package com.microsoft.clarity.g7;

import android.view.View;

import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;

/**
 * Listener of a day-wise slot list (DayWiseSlotsAdapterKt): {@link #a} a slot of a day was tapped,
 * {@link #b} the help for the first row's slot time should be shown next to the given view.
 */
public interface j3 {

    void a(SlotPerDayData slotPerDayData, SlotData slotData);

    void b(View view);
}
