package com.microsoft.clarity.spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A spinner's adapter over plain texts (the NRR calculator's places and teams): each text as the
 * platform's simple spinner row.
 */
public class StringSpinnerAdapter extends ArrayAdapter<String> {

    public StringSpinnerAdapter(Context context, String... items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
