/*
 * Timer task that carries the four arrays from one search response with their callback. When the
 * timer fires, it posts a UiUpdateRunnable to the activity's main thread, because fragment views
 * cannot be changed from the timer thread.
 */
package com.norvirex.norvirex;

import java.util.TimerTask;

import org.json.JSONArray;

public class SearchTask extends TimerTask {
    public final SearchCallback callback;
    public final JSONArray players;
    public final JSONArray teams;
    public final JSONArray tournaments;
    public final JSONArray matches;

    public SearchTask(SearchCallback callback, JSONArray players, JSONArray teams, JSONArray tournaments, JSONArray matches) {
        this.callback = callback;
        this.players = players;
        this.teams = teams;
        this.tournaments = tournaments;
        this.matches = matches;
    }

    @Override
    public void run() {

        // Perform the update on the UI thread
        callback.activity.runOnUiThread(new UiUpdateRunnable(this));
    }
}
