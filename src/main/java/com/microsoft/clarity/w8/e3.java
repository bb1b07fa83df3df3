package com.microsoft.clarity.w8;

import android.content.Context;

import android.widget.ArrayAdapter;

import com.norvirex.norvirex.model.Team;

import java.util.List;

/**
 * A spinner of teams: each row shows the team's name (Team's toString) in textViewId of the
 * layout.
 */
public class e3 extends ArrayAdapter<Team> {

    public e3(Context context, int layoutRes, int textViewId, List<Team> teams) {
        super(context, layoutRes, textViewId, teams);
    }
}
