/*
 * Lets the user tick players of the team passed in the intent and returns the ticked ones.
 * onCreate reads the team and starts loadPlayers, whose callback fills players and a parallel list
 * of names for a multiple-choice ListView. The Done listener then maps checked positions back onto
 * players, so both steps rely on row i being players.get(i).
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The playing squad of the team picked for a match: the team's players (extra "selected_team_name")
 * are loaded from the server and ticked; Done hands back the ticked players ("player_list") and the
 * team ("Selected Team") with RESULT_OK.
 */
public class PlayingSquadActivityNew extends BaseActivity {

    public Team team;
    /**
     * Filled only by loadPlayers' callback; its order is the ListView's row order, which the Done
     * listener relies on.
     */
    public final ArrayList<Player> players = new ArrayList<>();
    private ListView lvPlayers;
    private ProgressBar progressBar;
    private TextView tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_squad_new);
        lvPlayers = findViewById(R.id.lvPlayers);
        progressBar = findViewById(R.id.progressBar);
        tvEmpty = findViewById(R.id.tvEmpty);
        Button btnDone = findViewById(R.id.btnDone);
        lvPlayers.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        team = getIntent().getParcelableExtra("selected_team_name");
        // Without a team nothing is loaded, so Done finds no ticked player and stops on the error.
        if (team != null) {
            setTitle(team.getName());
            loadPlayers();
        }
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<Player> selected = new ArrayList<>();
                // Positions that were never checked are absent from the array and read as false,
                // so only ticked rows are added. For example, with rows 0 to 3 and rows 1 and 3
                // ticked, the result is players 1 and 3 in that order.
                SparseBooleanArray checked = lvPlayers.getCheckedItemPositions();
                for (int i = 0; i < players.size(); i++) {
                    if (checked.get(i)) {
                        selected.add(players.get(i));
                    }
                }
                // An empty pick passes the error string to g.A, and the screen stays open with no
                // result set.
                if (selected.isEmpty()) {
                    g.A(PlayingSquadActivityNew.this, getString(R.string.error_msg_please_select_any_player));
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("player_list", selected);
                intent.putExtra("Selected Team", team);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadPlayers() {
        progressBar.setVisibility(View.VISIBLE);
        // The request names the team by its id as a string, with 0 and 100 as its last arguments;
        // the answer arrives in the n callback.
        com.microsoft.clarity.d7.a.b("getTeamPlayers", NorviRex.apiClient.getTeamPlayers(v.m4(this),
                NorviRex.getApp().getAccessToken(), String.valueOf(team.getPk_teamID()), 0, 100), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // On an error the message replaces the empty-state text, and the list keeps
                // whatever it showed before.
                if (err != null) {
                    e.a("getTeamPlayers err " + err);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(err.getMessage());
                    return;
                }
                try {
                    JsonElement element = (JsonElement) baseResponse.getData();
                    // The Gson element is turned back into text and parsed as an org.json array,
                    // which Player's constructor reads one entry at a time.
                    JSONArray playerArray = new JSONArray(element.toString());
                    // Clearing first keeps players and names the same length and order, so a
                    // reload does not add duplicates.
                    players.clear();
                    ArrayList<String> names = new ArrayList<>();
                    for (int i = 0; i < playerArray.length(); i++) {
                        Player player = new Player(playerArray.getJSONObject(i), false);
                        players.add(player);
                        names.add(player.getName());
                    }
                    lvPlayers.setAdapter(new ArrayAdapter<>(PlayingSquadActivityNew.this,
                            android.R.layout.simple_list_item_multiple_choice, names));
                    // An empty array shows the no-players text; any player hides it.
                    tvEmpty.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
                    if (players.isEmpty()) {
                        tvEmpty.setText(R.string.no_team_players);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
