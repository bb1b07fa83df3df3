/*
 * Loads one match's two squads from the server in loadPlayers, fills teams and squads by index (0
 * for side a, 1 for side b), and hands them to the two TeamPlayerFragment tabs through
 * showPlayers. The tabs report back through setSelectedPlayer and setSelectedMatchId, and done
 * returns those values. teams, squads and the pager pages share one index, which openTeamInsights
 * also relies on through the pager's current item. The request carries the tag
 * "get_match_player_all", and onStop passes the same tag to com.microsoft.clarity.d7.a.a.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The players of a match's two teams, one tab each (TeamPlayerFragment), to pick a player: the match
 * heroes' screen opens it with "changeHero" and "matchId" (also read as "match_id") and gets the picked
 * player back under "Selected Player" when Done is tapped. isSquadChanged is set by the tabs when a
 * squad changes; "View insights" opens the shown team's insights.
 */
public class MatchTeamActivity extends BaseActivity {
    public ViewPager viewPager;
    public ProgressBar progressBar;
    public TabLayout tabLayoutScoreCard;
    public Button btnDonePlayingSquad;
    public Toolbar toolbar;
    public LinearLayout lnrBtm;
    public TextView btnViewInsights;

    /**
     * Set by the tabs; when it is true on leaving by back, the caller gets RESULT_OK with no data.
     */
    public boolean isSquadChanged = false;
    public boolean changeHero;
    public int matchId;
    public int selectedMatchId;
    public Player selectedPlayer;
    public g1 teamPagerAdapter;
    /**
     * Index 0 and 1 match the tabs; loadPlayers sets id and name, so until then the title and
     * insights have no loaded values.
     */
    public final Team[] teams = {new Team(), new Team()};
    public final ArrayList<ArrayList<Player>> squads = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_team);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0F);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        changeHero = getIntent().getBooleanExtra("changeHero", false);
        // "matchId" wins when present; "match_id" is the fallback, and 0 is used when neither is
        // passed.
        matchId = getIntent().getIntExtra("matchId", getIntent().getIntExtra("match_id", 0));
        // Starts as this match and changes only through setSelectedMatchId; done returns it under
        // "matchId".
        selectedMatchId = matchId;

        teamPagerAdapter = new g1(getSupportFragmentManager(), 2);
        for (int i = 0; i < 2; i++) {
            Bundle arguments = new Bundle();
            arguments.putInt("team_A", i);
            arguments.putBoolean("changeHero", changeHero);
            // Each tab's arguments carry its index under team_A (0 or 1), the same index used for
            // teams and squads.
            teamPagerAdapter.x(new TeamPlayerFragment(), arguments, "");
            // One empty list per tab is created here, before any response, so loadPlayers can call
            // squads.get(i) for both.
            squads.add(new ArrayList<>());
        }
        // With a limit of 2, both of the two pages stay created while either is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(teamPagerAdapter);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // The bottom bar holding Done appears only when picking a hero.
        lnrBtm.setVisibility(changeHero ? View.VISIBLE : View.GONE);
        btnDonePlayingSquad.setOnClickListener(view -> done());
        loadPlayers();
    }

    /** The two teams' players of the match, each into its tab. */
    public final void loadPlayers() {
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_match_player_all", NorviRex.apiService.getMatchPlayers(v.m4(this),
                NorviRex.getApp().getAccessToken(), String.valueOf(matchId)), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // An error, a missing body, or data that is not a JSON object leaves the tabs as
                // they were, with only the progress bar hidden.
                if (errorResponse != null || baseResponse == null || !(baseResponse.getData() instanceof JsonObject)) {
                    return;
                }
                try {
                    // The Gson JsonObject's text is parsed again into org.json so its fields can
                    // be read with opt* calls.
                    JSONObject data = new JSONObject(baseResponse.getData().toString());
                    String[] sides = {"a", "b"};
                    for (int i = 0; i < 2; i++) {
                        // For i = 0 the keys are team_a_id, team_a_name and team_a_squad; for i =
                        // 1 the b keys. A missing id gives 0 and a missing name gives an empty
                        // string.
                        teams[i].setPk_teamID(data.optInt("team_" + sides[i] + "_id"));
                        teams[i].setName(data.optString("team_" + sides[i] + "_name"));
                        ArrayList<Player> players = squads.get(i);
                        // Cleared first so that a reload replaces the players instead of appending
                        // to them.
                        players.clear();
                        JSONArray squad = data.optJSONArray("team_" + sides[i] + "_squad");
                        // A missing squad array leaves the list empty; an entry that is not an
                        // object makes getJSONObject throw into the catch below, after the teams
                        // before it were already filled.
                        for (int pos = 0; squad != null && pos < squad.length(); pos++) {
                            Player player = new Player();
                            player.setSquadData(squad.getJSONObject(pos));
                            players.add(player);
                        }
                        TabLayout.Tab tab = tabLayoutScoreCard.getTabAt(i);
                        if (tab != null) {
                            tab.setText(teams[i].getName());
                        }
                    }
                    setTitle(teams[0].getName() + " vs " + teams[1].getName());
                    showPlayers();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Hands each tab its team's players once the tab is there. */
    public final void showPlayers() {
        for (int i = 0; i < 2; i++) {
            // The result of y(i) is cast to TeamPlayerFragment; a tab whose view does not exist
            // yet is skipped on this call.
            TeamPlayerFragment fragment = (TeamPlayerFragment) teamPagerAdapter.y(i);
            if (fragment != null && fragment.getView() != null) {
                fragment.setupPlayerGrid(squads.get(i), matchId, 0, false, teams[i].getPk_teamID(), teams[i]);
            }
        }
    }

    public void setSelectedMatchId(int matchId) {
        selectedMatchId = matchId;
    }

    public void setSelectedPlayer(Player player) {
        selectedPlayer = player;
    }

    /** Done: the picked player goes back to the caller; without a pick the screen stays. */
    public void done() {
        if (selectedPlayer == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("Selected Player", selectedPlayer);
        result.putExtra("matchId", selectedMatchId);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /** The insights of the team on the shown tab. */
    public void openTeamInsights() {
        // The current item is 0 or 1, the same index as teams.
        Team team = teams[viewPager.getCurrentItem()];
        Intent insightIntent = new Intent(this, TeamInsighsActivity.class);
        insightIntent.putExtra("pro_from_tag", getClass().getSimpleName());
        // The id is sent as a string, and is "0" when loading has not set it.
        insightIntent.putExtra("teamId", String.valueOf(team.getPk_teamID()));
        startActivity(insightIntent);
    }

    @Override
    public void onBackPressed() {
        // Going back without a squad change leaves the result unset.
        if (isSquadChanged) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A visible progress bar means the last load had not answered when the screen stopped, so
        // the load is started again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            loadPlayers();
        }
    }

    @Override
    public void onStop() {
        // Uses the same tag that loadPlayers gave its request.
        com.microsoft.clarity.d7.a.a("get_match_player_all");
        super.onStop();
    }
}
