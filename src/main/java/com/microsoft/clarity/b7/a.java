package com.microsoft.clarity.b7;

import android.text.SpannableString;

/**
 * Told the filter picked for an insights chart: its value, the batsman and bowler ids it is
 * narrowed to, its type, and the note describing it.
 */
public interface a {

    void K(Integer filter, String batsmanId, String bowlerId, String filterType, SpannableString filterNote);
}
