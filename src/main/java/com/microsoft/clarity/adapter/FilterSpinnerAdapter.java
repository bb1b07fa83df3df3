/*
 * Fills a spinner with filter choices. ArrayAdapter inflates or reuses each row and writes the
 * item's toString into the text view. withName then overwrites that text with the item's name, in
 * both the closed spinner and its drop-down rows.
 */
package com.microsoft.clarity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirex.norvirex.model.FilterModel;

import java.util.List;

/**
 * Spinner of filter choices (states, cities): each row shows the choice's name.
 */
public class FilterSpinnerAdapter extends ArrayAdapter<FilterModel> {

    /**
     * This is the id of the TextView in the row layout that shows the name. It is also passed to
     * ArrayAdapter, so that view is filled once before withName replaces its text.
     */
    private final int textViewId;

    public FilterSpinnerAdapter(Context context, int resource, int textViewId, List<FilterModel> items) {
        super(context, resource, textViewId, items);
        this.textViewId = textViewId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withName(super.getDropDownView(position, convertView, parent), position);
    }

    private View withName(View row, int position) {
        TextView text = row.findViewById(textViewId);
        FilterModel item = getItem(position);
        // If the row has no view with that id, or the item is null, the row stays as ArrayAdapter
        // made it.
        if (text != null && item != null) {
            text.setText(item.getName());
        }
        return row;
    }
}
