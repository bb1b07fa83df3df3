package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.microsoft.clarity.n7.d0;

/**
 * A player of a team as the team-player table (n7.d0) keeps it: whether they run the team (1) and
 * their skill in it.
 */
public class TeamPlayerMapping {

    private final int teamId;
    private final int playerId;
    private final int isAdmin;
    private final String playerSkill;

    public TeamPlayerMapping(int teamId, int playerId, int isAdmin, String playerSkill) {
        this.teamId = teamId;
        this.playerId = playerId;
        this.isAdmin = isAdmin;
        this.playerSkill = playerSkill;
    }

    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(d0.b, teamId);
        values.put(d0.c, playerId);
        values.put(d0.d, isAdmin);
        values.put(d0.e, playerSkill);
        return values;
    }
}
