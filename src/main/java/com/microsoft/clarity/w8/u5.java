package com.microsoft.clarity.w8;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirex.norvirex.model.Player;

import java.util.List;

/**
 * A spinner of players (the graphs' batsman and bowler pickers): each row shows the player's
 * name in the layout's text1, the "All Batsmen" / "All Bowlers" rows included.
 */
public class u5 extends ArrayAdapter<Player> {

    public u5(Context context, int layoutRes, List<Player> players) {
        super(context, layoutRes, android.R.id.text1, players);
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
        TextView text = row.findViewById(android.R.id.text1);
        Player player = getItem(position);
        if (text != null && player != null) {
            text.setText(player.getPlayerName() != null ? player.getPlayerName() : player.getName());
        }
        return row;
    }
}
