/*
 * Adapts a list of PlayerDataItem to a spinner. One bind method shows each player's name in both
 * the closed view and the drop-down, so the layout passed in must contain a TextView with the id
 * android.R.id.text1.
 */
package com.microsoft.clarity.l8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirex.norvirex.model.PlayerDataItem;

import java.util.List;

/**
 * The players of a chart filter spinner (the wagon wheel's batsmen and bowlers): each row shows
 * the player's name in the layout's text1.
 */
public class n3 extends ArrayAdapter<PlayerDataItem> {
    /**
     * The same layout is inflated for both closed and drop-down rows, because no separate
     * drop-down layout is set.
     */
    private final int layoutResId;

    public n3(Context context, int layoutResId, List<PlayerDataItem> items) {
        super(context, layoutResId, items);
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given. A null item shows an empty name.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        PlayerDataItem item = getItem(position);
        text.setText(item != null ? item.getPlayerName() : "");
        return view;
    }
}
