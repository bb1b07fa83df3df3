package com.microsoft.clarity.a8;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

/**
 * The choices of a pick-only drop-down (the ways of contact of LookingForPostActivity): the text
 * already in the field filters nothing, so the drop-down always offers every choice.
 */
public class a extends ArrayAdapter<String> {

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.count = getCount();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    public a(Context context, int layoutRes, List<String> items) {
        super(context, layoutRes, items);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
