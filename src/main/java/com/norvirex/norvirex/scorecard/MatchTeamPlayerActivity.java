/*
 * Shows the squads of a match's two teams on two tabs, each a TeamPlayerFragment held in a
 * ViewPager, and loads a banner ad when a tab is selected. onCreate reads the match id and team
 * names from the launch intent, builds the pager, then calls loadSquads. loadSquads asks the API
 * for the match's players under the tag "get_match_player_all". Its callback splits the players
 * into two sectioned lists and hands them to the fragments through showPage. onStop passes the
 * same tag to d7.a.a, onRestart reloads while the progress bar is still showing, and onDestroy
 * calls k() on the ad manager if one was made.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**This class is used for show team a and team b squad
 *  */

public class MatchTeamPlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.pagerTeam)
    public ViewPager viewPager;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tabLayoutScoreBoard)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.btnDonePlayingSquad)
    com.norvirex.android.view.Button btnDonePlayingSquad;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lnrBtm)
    LinearLayout lnrBtm;
    @BindView(R.id.btnViewInsights)
    com.norvirex.android.view.TextView btnViewInsights;
    @BindView(R.id.lnrAdHolder)
    LinearLayout lnrAdHolder;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.lnrAdView)
    LinearLayout lnrAdView;
    @BindView(R.id.tvRemoveAds)
    com.norvirex.android.view.TextView tvRemoveAds;
    /**
     * Team names from the intent, used in the title, passed with each fragment to the pager
     * adapter, and compared case-insensitively with the server's team_a_name and team_b_name to
     * decide which side each server array belongs to.
     */
    public String teamAName;
    public String teamBName;
    /**
     * matchId is sent with the squad request; position is the tab index showPage moves to after
     * each load, 0 when the intent has none.
     */
    public int matchId, position;
    public g1 teamPagerAdapter;
    /**
     * Filled by showPage on its first non-null lookup and then kept, so each fragment is handed
     * its list only once.
     */
    public TeamPlayerFragment firstTeamFragment, secondTeamFragment;
    /**
     * Rebuilt on every response as header rows each followed by player rows; onCreate starts them
     * empty so showPage always has lists to hand over.
     */
    public ArrayList<PlayerSection> teamASquad;
    public ArrayList<PlayerSection> teamBSquad;
    /**
     * Created lazily by loadBannerAd and reused for later tab selections; it stays null until
     * then, which is why onDestroy checks it.
     */
    public com.microsoft.clarity.c7.a adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_team);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Missing extras fall back to match id 0, empty team names and the first tab.
        matchId = getIntent().getIntExtra("match_id", 0);
        teamAName = getIntent().getExtras().getString("team_A", "");
        teamBName = getIntent().getExtras().getString("team_B", "");
        position = getIntent().getIntExtra("position", 0);

        setTitle(teamAName + " vs " + teamBName);
        progressBar.setVisibility(View.VISIBLE);
        teamASquad = new ArrayList<>();
        teamBSquad = new ArrayList<>();
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);

        teamPagerAdapter = new g1(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());
        // The fragments are added in team order, so page 0 is team A and page 1 is team B, the
        // same indices showPage looks up.
        teamPagerAdapter.v(new TeamPlayerFragment(), teamAName);
        teamPagerAdapter.v(new TeamPlayerFragment(), teamBName);
        // Swipes move the tab indicator, and tab selections reach onTabSelected, which is what
        // triggers the banner ad load.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // A limit of 2 keeps both team pages alive, so the fragments given squads by showPage are
        // not destroyed when the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(teamPagerAdapter);
        lnrBtm.setVisibility(View.GONE);
        viewPager.setPadding(0, 0, 0, 0);
        loadSquads();
    }

    @Override
    public void onDestroy() {
        if (adManager != null) {
            adManager.k();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow acts like back; the item still falls through to the superclass,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Passes d7.a.a the same tag that loadSquads registers its request under.
        com.microsoft.clarity.d7.a.a("get_match_player_all");
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The progress bar is still shown when the request was cancelled in onStop before it answered.
        if (progressBar.getVisibility() == View.VISIBLE) {
            loadSquads();
        }
    }

    public final void loadSquads() {
        progressBar.setVisibility(View.VISIBLE);

        // The request carries v.m4(this), the app's access token and the match id as a string,
        // registered under the tag that onStop also uses.
        com.microsoft.clarity.d7.a.b("get_match_player_all", NorviRex.apiService.getMatchPlayers(v.m4(this), NorviRex.getApp().getAccessToken(), String.valueOf(matchId)),
                new com.microsoft.clarity.d7.n() {
                    @Override
                    public void a(ErrorResponse errRes, BaseResponse baseResponse) {
                        // The progress bar is hidden and both lists are replaced first, so a
                        // failed or empty reply still ends loading and keeps no rows from an
                        // earlier response.
                        progressBar.setVisibility(View.GONE);
                        teamASquad = new ArrayList<>();
                        teamBSquad = new ArrayList<>();
                        // On error showPage still runs, so the pager moves to the requested tab
                        // and any fragment looked up for the first time gets an empty list.
                        if (errRes != null) {
                            com.microsoft.clarity.xl.e.a("err " + errRes);
                            showPage(position);
                            return;
                        }
                        // A null data object ends here with only the progress bar hidden.
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        if (jsonObject != null) {
                            try {
                                com.microsoft.clarity.xl.e.a("getMatchPlayers SQUAD  " + jsonObject.toString());
                                // Reparsing as org.json lets the opt getters read missing keys as
                                // null, an empty string or 0 instead of throwing.
                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                onSquadLoaded();
                                JSONArray teamASquadArray = jsonObject1.optJSONArray("team_a_squad");
                                JSONArray teamBSquadArray = jsonObject1.optJSONArray("team_b_squad");

                                // These ids go into each team's header rows; an id stays 0 if the
                                // array that would set it is missing or empty.
                                int teamABattingFirstId = 0, teamBBattingFirstId = 0;

                                ArrayList<PlayerSection> teamAPlayingSquad = new ArrayList<>();
                                ArrayList<PlayerSection> teamASubSquad = new ArrayList<>();
                                ArrayList<PlayerSection> teamBPlayingSquad = new ArrayList<>();
                                ArrayList<PlayerSection> teamBSubSquad = new ArrayList<>();

                                // Our team A is matched to server team A by name; if the names
                                // differ the teams count as swapped, so team_a_squad fills our
                                // team B lists and team_a_id becomes team B's header id. For
                                // example, launched with team_A "X" while the server's team_a_name
                                // is "Y", every team_a_squad player lands on the second tab.
                                if (teamASquadArray != null) {
                                    for (int pos = 0; pos < teamASquadArray.length(); pos++) {
                                        Player player = new Player();
                                        player.setSquadData(teamASquadArray.getJSONObject(pos));
                                        if (teamAName.equalsIgnoreCase(jsonObject1.optString("team_a_name"))) {
                                            teamABattingFirstId = jsonObject1.optInt("team_a_id");
                                            //team A player
                                            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                                                teamAPlayingSquad.add(new PlayerSection(player));
                                            } else {
                                                teamASubSquad.add(new PlayerSection(player));
                                            }
                                        } else {
                                            teamBBattingFirstId = jsonObject1.optInt("team_a_id");
                                            //team A player
                                            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                                                teamBPlayingSquad.add(new PlayerSection(player));
                                            } else {
                                                teamBSubSquad.add(new PlayerSection(player));
                                            }
                                        }
                                    }
                                }

                                // The same name check mirrored for team_b_squad against
                                // team_b_name, so when the server lists the teams in the other
                                // order both arrays swap sides together.
                                if (teamBSquadArray != null) {
                                    for (int counter = 0; counter < teamBSquadArray.length(); counter++) {
                                        Player player = new Player();
                                        player.setSquadData(teamBSquadArray.getJSONObject(counter));
                                        if (teamBName.equalsIgnoreCase(jsonObject1.optString("team_b_name"))) {
                                            teamBBattingFirstId = jsonObject1.optInt("team_b_id");
                                            //team B player
                                            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                                                teamBPlayingSquad.add(new PlayerSection(player));
                                            } else {
                                                teamBSubSquad.add(new PlayerSection(player));
                                            }
                                        } else {
                                            teamABattingFirstId = jsonObject1.optInt("team_b_id");
                                            //team B player
                                            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                                                teamAPlayingSquad.add(new PlayerSection(player));
                                            } else {
                                                teamASubSquad.add(new PlayerSection(player));
                                            }
                                        }
                                    }
                                }
                                // Each team list gets headers and players: with 11 playing and 4
                                // others, team A gets the playing-squad header, 11 rows, the
                                // rest-of-team header and 4 rows, 17 entries in all; with 0
                                // playing and 15 others it gets one squads header and 15 rows;
                                // with neither it stays empty.
                                if (teamAPlayingSquad.size() > 0) {
                                    teamASquad.add(new PlayerSection(true, getString(R.string.match_playing_squad), teamABattingFirstId));
                                    teamASquad.addAll(teamAPlayingSquad);
                                    if (teamASubSquad.size() > 0) {
                                        teamASquad.add(new PlayerSection(true, getString(R.string.rest_of_the_team), teamABattingFirstId));
                                        teamASquad.addAll(teamASubSquad);
                                    }
                                } else if (teamASubSquad.size() > 0) {
                                    teamASquad.add(new PlayerSection(true, getString(R.string.squads), teamABattingFirstId));
                                    teamASquad.addAll(teamASubSquad);
                                }


                                if (teamBPlayingSquad.size() > 0) {
                                    teamBSquad.add(new PlayerSection(true, getString(R.string.match_playing_squad), teamBBattingFirstId));
                                    teamBSquad.addAll(teamBPlayingSquad);
                                    if (teamBSubSquad.size() > 0) {
                                        teamBSquad.add(new PlayerSection(true, getString(R.string.rest_of_the_team), teamBBattingFirstId));
                                        teamBSquad.addAll(teamBSubSquad);
                                    }
                                } else if (teamBSubSquad.size() > 0) {
                                    teamBSquad.add(new PlayerSection(true, getString(R.string.squads), teamBBattingFirstId));
                                    teamBSquad.addAll(teamBSubSquad);
                                }

                                showPage(position);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public final void onSquadLoaded() {
    }

    /**
     * Looks up each fragment by page index through y and hands it its team list, but only while
     * the cached field is still null. If y returns null the lookup repeats on the next call. Once
     * both fields are cached, later calls only change the current page, which is set even when the
     * adapter is null.
     */
    public final void showPage(int position) {
        if (teamPagerAdapter != null) {
            com.microsoft.clarity.xl.e.a(" position " + position);
            if (firstTeamFragment == null) {
                firstTeamFragment = (TeamPlayerFragment) teamPagerAdapter.y(0);
                if (firstTeamFragment != null) {
                    firstTeamFragment.setupSquadChange(teamASquad);
                }
            }

            if (secondTeamFragment == null) {
                secondTeamFragment = (TeamPlayerFragment) teamPagerAdapter.y(1);
                if (secondTeamFragment != null) {
                    secondTeamFragment.setupSquadChange(teamBSquad);
                }
            }
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        loadBannerAd();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }


    public void loadBannerAd() {
        // Nothing happens unless g.e(this) returns true and the app config is loaded. The banner
        // is requested only when getAdmobBannerMatchInfo() is 1, and the manager is built with the
        // remove-ads view and the key "REMOVE_ADS_MATCH_INFO".
        if (com.microsoft.clarity.z6.g.e(this)) {
            if (NorviRex.getApp().getAppConfig() == null) {
                return;
            }

            if (adManager == null) {
                adManager = new com.microsoft.clarity.c7.a(this, tvRemoveAds, "REMOVE_ADS_MATCH_INFO");
            }
            if (NorviRex.getApp().getAppConfig().getAdmobBannerMatchInfo().intValue() == 1) {
                adManager.s(this, lnrAdView, lnrAdHolder, bannerView, getString(R.string.admob_banner_match_info), new com.microsoft.clarity.c7.b() {
                    @Override
                    public void onAdLoaded() {
                        // Once an ad has loaded, the pager stops clipping its children to its
                        // padding.
                        viewPager.setClipToPadding(false);
                    }

                    @Override
                    public void a() {

                    }
                });
            }
        }
    }

    @Override
    public void onRefresh() {
        loadSquads();
    }
}
