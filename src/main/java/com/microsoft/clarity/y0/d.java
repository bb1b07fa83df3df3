package com.microsoft.clarity.y0;

import android.content.Context;
import android.database.Cursor;
import android.widget.FilterQueryProvider;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

/**
 * AndroidX's SimpleCursorAdapter under the short names the screens use.
 */
public class d extends SimpleCursorAdapter {

    /** Text of a picked row, put in the field. */
    public interface a extends SimpleCursorAdapter.CursorToStringConverter {
    }

    public d(Context context, int layout, Cursor cursor, String[] from, int[] to) {
        super(context, layout, cursor, from, to, 0);
    }

    public void l(a converter) {
        setCursorToStringConverter(converter);
    }

    /** The query run for each text typed in the field. */
    public void i(FilterQueryProvider provider) {
        setFilterQueryProvider(provider);
    }
}
