/*
 * Shows a tournament's boundary tracker in three tabs: overall batting stats at index 0, sixes at
 * index 1 and fours at index 2. setTournamentId schedules a short-delayed load that requests the
 * boundary data for all teams (team id -1) and the team list, then attaches the spinner listener.
 * A successful boundary response either puts both boundary pages into a pro-locked state or is
 * parsed into totals, player leaderboards and the spinner's team list; in both cases it is also
 * parsed into the stats list. The child fragments are read back from pagerAdapter by index and
 * cached in fields. Picking a spinner entry reloads the boundary data for that team with
 * teamChanged true, so the team list itself is not rebuilt.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.StateFragment;
import com.norvirex.norvirex.login.StatesListFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.w8.e3;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the tab listener in setupTabs and as the spinner listener once the delayed
 * load has run, so tab styling and team filtering both run through this class.
 */
public class BoundaryTrackerFragment extends Fragment implements TabLayout.OnTabSelectedListener, AdapterView.OnItemSelectedListener {

    /**
     * Holds the pages in the order setupTabs adds them (overall stats, then sixes, then fours).
     * The child fragment fields are read back from it at indexes 0, 1 and 2.
     */
    public g1 pagerAdapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.lnrMainData)
    LinearLayout lnrMainData;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.btnGoPro)
    Button btnGoPro;
    @BindView(R.id.tvDiscoveredProMessage)
    TextView tvDiscoveredProMessage;
    @BindView(R.id.tvLangChange)
    TextView tvLangChange;
    @BindView(R.id.tvHeaderTextOne)
    TextView tvHeaderTextOne;
    @BindView(R.id.tvHeaderTextTwo)
    TextView tvHeaderTextTwo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;


    /**
     * Root of the layout inflated in onCreateView; it is also the target that ButterKnife binds
     * the annotated views against.
     */
    public View rootView;

    /**
     * Represents touch slop, as per {@link ViewConfiguration#getScaledTouchSlop}
     */
    public int touchSlop;

    /**
     * Null until the first lookup in loadBoundaryData or parseBoundaryResponse. loadTeamData skips
     * the team leaderboard of any page whose field is still null.
     */
    public BoundaryTrackerChildFragment sixesFragment;
    public BoundaryTrackerChildFragment foursFragment;
    public StatesListFragment statesFragment;
    /**
     * Cleared at the start of each boundary load and filled again by parseBoundaryResponse.
     * createShareBitmap uses their sizes to decide how many rows of a list to capture.
     */
    public List<Player> foursPlayers = new ArrayList<>();
    public List<Player> sixesPlayers = new ArrayList<>();

    /**
     * Backs the team spinner. Its first entry is a made-up "All Teams" team with id -1, so a
     * spinner position is also an index into this list.
     */
    public List<Team> allTeams = new ArrayList<>();
    /**
     * Both lists hold the same Team objects from the team request, and each is sorted by its own
     * boundary count.
     */
    public List<Team> fourTeams = new ArrayList<>();
    public List<Team> sixTeams = new ArrayList<>();

    public List<StatesModel> statesList = new ArrayList<>();
    /**
     * Read from the intent in onCreateView (0 when the extra is missing) and replaced by
     * setTournamentId; both API requests use the current value.
     */
    public int tournamentId;
    public boolean loading;
    /**
     * Last successful boundary response; reprocessBoundaryData parses it again.
     */
    public JSONObject boundaryJson;
    /**
     * Spinner delivers a selection right after it is set up, and that first call must not reload.
     * Only calls after it fetch the data for a team.
     */
    public boolean spinnerPrimed = false;
    public String tournamentName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id is read before setupTabs because setupTabs copies tournamentId into the bundles
        // of the two boundary pages.
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);
        cardTop.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        rlMainLeaderboard.setBackgroundColor(getResources().getColor(R.color.white));
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        setupTabs();
        updateLabels();
        setupListeners();
        return rootView;
    }

    /**
     * The spinner starts hidden and only appears again through onTabSelected or
     * setEmptyState(false).
     */
    public final void setupListeners() {
        btnGoPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = v.Y1(getActivity(), "BOUNDARY_TRACKER_PAYWALL", "", false, true);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        // After the language toggle, the header texts are set again through updateLabels so they
        // match the new choice.
        tvLangChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.n3(getActivity());
                refreshLabels(BoundaryTrackerFragment.this);
            }
        });

        spinnerFilter.setVisibility(View.GONE);
    }

    /**
     * Updates the header labels for the user selected language.
     */
    public final void updateLabels() {
        tvLangChange.setText(v.H0(getActivity(), R.string.hindi));
        tvHeaderTextOne.setText(v.H0(getActivity(), R.string.you_discovered_a));
        tvHeaderTextTwo.setText(v.H0(getActivity(), R.string.feature));
        tvDiscoveredProMessage.setText(v.H0(getActivity(), R.string.msg_discovered_pro_feature));
    }

    /**
     * Marks the chosen tab with a green fill, white text and 10 px padding. The spinner stays
     * hidden on the overall tab and while allTeams is still empty. For example, on the sixes tab
     * with five teams parsed, it is shown.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tv = (TextView) v.findViewById(R.id.tvTabText);
            tv.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            int padding = 10;

            tv.setPadding(padding, padding, padding, padding);
            tab.getPosition();
        }

        spinnerFilter.setVisibility(tab.getPosition() == 0 || allTeams.size() == 0 ? View.GONE : View.VISIBLE);

        // The host activity is only notified when it is a TournamentMatchesActivity; any other
        // host is left alone.
        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).onBoundaryTrackerUpdated();
        }

        // trigger the locked state button of the child fragment
        if (tab.getPosition() == 1 && foursFragment != null) {
            foursFragment.btnGoPro.callOnClick();
        } else if (tab.getPosition() == 2 && sixesFragment != null) {
            sixesFragment.btnGoPro.callOnClick();
        }
    }

    /**
     * Restores the gray fill and dark text of a tab being left. The padding set on selection is
     * not reset here.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tv = (TextView) v.findViewById(R.id.tvTabText);
            tv.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));
            tab.getPosition();
        }
    }

    /**
     * Sets the tournament id and loads the boundary data.
     */
    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
        loadDataDelayed();
    }

    /**
     * Setup page adapter and other tab properties
     */
    public final void setupTabs() {
        pagerAdapter = new g1(
                getChildFragmentManager(), 3);
        pagerAdapter.v(StatesListFragment.newInstance(StateFragment.StatCategory.BATTING), getString(R.string.overall));
        Bundle bundle = new Bundle();
        bundle.putInt("boundryTracker", 6);
        bundle.putInt("tournamentId", tournamentId);
        pagerAdapter.x(new BoundaryTrackerChildFragment(), bundle, getString(R.string.sixes_tab));

        // A fresh Bundle is used so that the fours values do not overwrite the bundle already
        // handed to the sixes page.
        bundle = new Bundle();
        bundle.putInt("boundryTracker", 4);
        bundle.putInt("tournamentId", tournamentId);
        pagerAdapter.x(new BoundaryTrackerChildFragment(), bundle, getString(R.string.fours_tab));


        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Gives each tab a custom view from the adapter. The select and unselect callbacks style
        // only these custom views and skip tabs without one.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.C(i, getActivity()));
            }
        }
    }

    /**
     * delay data load because in activity this tab will be load on page change
     * if user has changed page frequently then api calls will frequent so to avoid this we call
     * api after a short delay
     */
    public final void loadDataDelayed() {
        lnrMainData.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    loadBoundaryData(-1, false);
                    loadTeamData();
                    spinnerFilter.setOnItemSelectedListener(BoundaryTrackerFragment.this);
                }
            }
        }, 100); // 0.1 seconds


        // The host is notified right away, without waiting for the delayed requests.
        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).onBoundaryTrackerUpdated();
        }
    }

    /**
     * method to load boundary tracker data for the given team
     */
    public final void loadBoundaryData(int teamId, boolean teamChanged) {
        loading = true;
        foursPlayers.clear();
        sixesPlayers.clear();

        if (foursFragment != null && sixesFragment != null) {
            foursFragment.setEmptyState(false);
            sixesFragment.setEmptyState(false);
        } else {
            sixesFragment = (BoundaryTrackerChildFragment) pagerAdapter.y(1);
            foursFragment = (BoundaryTrackerChildFragment) pagerAdapter.y(2);
        }
        // call leaderboard api
        com.microsoft.clarity.d7.a.b("get_boundary_data", NorviRex.apiService.getBoundaryTrackerData(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tournamentId, teamId), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {

                // The response can arrive after the fragment has been removed. Views and
                // getActivity would then no longer be usable, so the result is dropped.
                if (!isAdded())
                    return;

                // A failed request replaces the whole tracker with the blank state.
                if (err != null) {
                    loading = false;
                    com.microsoft.clarity.xl.e.b("boundary err: %s", err);

                    setEmptyState(true);
                    return;
                } else {
                    try {
                        boundaryJson = response.getJsonObject();
                        com.microsoft.clarity.xl.e.a("getBoundaryData " + boundaryJson.toString());
                        // The locked state applies only when g.f returns true for the activity and
                        // the premium boundary tracker setting equals 1. Then a logged-out user or
                        // a user whose pro flag is not 1 gets it; everyone else gets the parsed
                        // leaderboards.
                        if (g.f(getActivity()) && NorviRex.getInstance().getPremiumFeaturesSettings() != null && NorviRex.getInstance().getPremiumFeaturesSettings().getBoundaryTracker() == 1) {
                            if (NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {

                                //analytics track
                                try {
                                    q.a(getActivity()).b("paywall_pro_visit", "source", "BOUNDARY_TRACKER_PAYWALL");
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }

                                //hide content and show discover pro feature text
                                if (foursFragment == null || sixesFragment == null) {
                                    sixesFragment = (BoundaryTrackerChildFragment) pagerAdapter.y(1);
                                    foursFragment = (BoundaryTrackerChildFragment) pagerAdapter.y(2);
                                }
                                foursFragment.showProLockedState();
                                sixesFragment.showProLockedState();
                            } else {
                                handleBoundaryResponse(BoundaryTrackerFragment.this, boundaryJson, teamId, teamChanged);
                            }
                        } else {
                            handleBoundaryResponse(BoundaryTrackerFragment.this, boundaryJson, teamId, teamChanged);
                        }
                        // The stats page is filled from every successful response, locked or not.
                        handleStates(BoundaryTrackerFragment.this, boundaryJson);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }


                }
                // This reset also runs after a JSONException, so the flag does not stay set after
                // a bad response.
                loading = false;

            }
        });


    }

    /**
     * To show blank state on empty state
     */
    public void setEmptyState(boolean isEmpty) {
        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            spinnerFilter.setVisibility(View.VISIBLE);
        } else {
            System.gc();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            spinnerFilter.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.boundary_tracker_blank_state);
            tvTitle.setText(R.string.boundary_tracker_blank_stat);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Each team goes into both lists. The lists are sorted in descending order: for sixes of 3 and
     * 7, compare returns 7 - 3 = 4, so the team with 7 comes first.
     */
    public final void loadTeamData() {
        loading = true;

        // call boundary listing api
        com.microsoft.clarity.d7.a.b("get_team_data", NorviRex.apiService.getBoundaryTrackerTeams(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tournamentId), new n() {

            @Override
            public void a(ErrorResponse err, BaseResponse response) {

                if (err != null) {
                    loading = false;
                    com.microsoft.clarity.xl.e.b("boundary teams err: %s", err);
                    return;
                } else {
                    // The Gson array is turned into an org.json JSONArray through its string form,
                    // because the Team constructor takes a JSONObject.
                    JsonArray jsonArray = (JsonArray) response.getData();
                    fourTeams.clear();
                    sixTeams.clear();

                    try {
                        com.microsoft.clarity.xl.e.b("boundary teams response: %s", jsonArray.toString());
                        JSONArray teams = new JSONArray(jsonArray.toString());
                        // An empty list leaves both child pages as they were, even though
                        // fourTeams and sixTeams were just cleared.
                        if (teams.length() > 0) {
                            for (int i = 0; i < teams.length(); i++) {
                                Team team = new Team(teams.getJSONObject(i));
                                fourTeams.add(team);
                                sixTeams.add(team);
                            }

                            if (sixesFragment != null) {
                                Collections.sort(sixTeams, new Comparator<Team>() {
                                    @Override
                                    public int compare(Team team1, Team team2) {
                                        return team2.getSixs() - team1.getSixs();
                                    }
                                });
                                sixesFragment.showTeamLeaderboard(sixTeams);
                            }

                            if (foursFragment != null) {
                                Collections.sort(fourTeams, new Comparator<Team>() {
                                    @Override
                                    public int compare(Team team1, Team team2) {
                                        return team2.getFours() - team1.getFours();
                                    }
                                });
                                foursFragment.showTeamLeaderboard(fourTeams);
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The adapter gets the allTeams list itself, so spinner positions stay aligned with allTeams
     * indexes. Nothing happens if the fragment is detached.
     */
    public final void setupTeamSpinner() {
        if (getActivity() != null) {
            com.microsoft.clarity.xl.e.a("Teams:" + allTeams.toString());
            e3 teamsAdapter = new e3(getActivity(),
                    R.layout.raw_spinner_item_chart, android.R.id.text1, allTeams);
            teamsAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            spinnerFilter.setAdapter(teamsAdapter);
        }
    }

    /**
     * Position 0 is the "All Teams" entry with id -1. Choosing it loads unfiltered data, but
     * teamChanged stays true, so the spinner list is kept.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (spinnerPrimed) {
            Team team = allTeams.get(position);
            loadBoundaryData(team.getPk_teamID(), true);
        }
        spinnerPrimed = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Passes the same tags that loadBoundaryData and loadTeamData used for their requests.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_boundary_data");
        com.microsoft.clarity.d7.a.a("get_team_data");
        super.onStop();
    }

    /**
     * method to parse response of boundary data
     */
    public final void parseBoundaryResponse(JSONObject jsonObjectDetails, int teamId, boolean teamChanged) {
        try {
            com.microsoft.clarity.xl.e.b("boundary response: %s", jsonObjectDetails.toString());
            JSONObject total_boundary = jsonObjectDetails.optJSONObject("total_boundary");
            if (total_boundary != null) {
                String totalFours = total_boundary.optString("total_four");
                String totalSixes = total_boundary.optString("total_six");

                if (!v.l2(totalFours) && !v.l2(totalSixes)) {
                    if (totalFours.equalsIgnoreCase("0") && totalSixes.equalsIgnoreCase("0")) {
                        if (teamId == -1) {
                            setEmptyState(true);
                            return;
                        }
                    }
                }
                com.microsoft.clarity.xl.e.a("Six:" + totalSixes + " and Four:" + totalFours + " teamId:" + teamId);
                // The child fields are always looked up again here, whatever they held before.
                sixesFragment = (BoundaryTrackerChildFragment) pagerAdapter.y(1);
                foursFragment = (BoundaryTrackerChildFragment) pagerAdapter.y(2);

                // The fours page gets its total in the second argument and the sixes page gets its
                // total in the third, with an empty string in the other slot.
                foursFragment.showSixCounts(teamId, totalFours, "");
                sixesFragment.showSixCounts(teamId, "", totalSixes);
            }

            // The team list is only rebuilt for unfiltered loads, so filtering by team keeps the
            // spinner's entries. A missing or empty "team" array leaves the earlier list in place.
            if (!teamChanged) {
                JSONArray teamsServer = jsonObjectDetails.optJSONArray("team");

                if (teamsServer != null && teamsServer.length() > 0) {
                    allTeams.clear();

                    Team allTeam = new Team();
                    allTeam.setPk_teamID(-1);
                    allTeam.setName("All Teams");
                    allTeams.add(allTeam);

                    for (int i = 0; i < teamsServer.length(); i++) {
                        Team team = new Team(teamsServer.getJSONObject(i));
                        allTeams.add(team);
                    }

                    setupTeamSpinner();
                }

            }

            // Players are appended, so the caller must clear foursPlayers first. The fours page is
            // given the list even when the leaderboard array is missing or empty.
            JSONObject four_counter = jsonObjectDetails.optJSONObject("four_counter");
            if (four_counter != null) {
                JSONArray teamsFourLeaderboard = four_counter.optJSONArray("leaderboard");
                JSONObject last_four = four_counter.optJSONObject("last_four");

                if (teamsFourLeaderboard != null && teamsFourLeaderboard.length() > 0) {

                    for (int i = 0; i < teamsFourLeaderboard.length(); i++) {

                        Player playerFour = new Player();
                        playerFour.setFoursLeaderboardData(teamsFourLeaderboard.getJSONObject(i));
                        foursPlayers.add(playerFour);

                    }
                }
                foursFragment.showPlayerLeaderboardRanked(foursPlayers);
                if (last_four != null) {
                    Player player = new Player();
                    player.setLastBoundary(last_four);
                }
            }

            // Same steps as for fours, but the sixes page shows its list through the unranked call
            // while the fours page uses the ranked one.
            JSONObject six_counter = jsonObjectDetails.optJSONObject("six_counter");
            if (six_counter != null) {
                JSONArray teamsSixLeaderboard = six_counter.optJSONArray("leaderboard");
                JSONObject last_six = six_counter.optJSONObject("last_six");

                if (teamsSixLeaderboard != null && teamsSixLeaderboard.length() > 0) {
                    for (int i = 0; i < teamsSixLeaderboard.length(); i++) {

                        Player playerSix = new Player();
                        playerSix.setSixLeaderboardData(teamsSixLeaderboard.getJSONObject(i));
                        sixesPlayers.add(playerSix);
                    }
                }
                sixesFragment.showPlayerLeaderboardUnranked(sixesPlayers);
                if (last_six != null) {
                    Player player = new Player();
                    player.setLastBoundary(last_six);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * statesList is replaced only when "stats" holds at least one entry; a missing or empty array
     * leaves the earlier stats on screen. The stats page is looked up at index 0 only once and
     * then cached.
     */
    public final void parseStates(JSONObject jsonObject) {
        try {
            JSONArray stats = jsonObject.optJSONArray("stats");
            if (stats != null && stats.length() > 0) {
                statesList.clear();
                for (int i = 0; i < stats.length(); i++) {
                    StatesModel statesModel = new StatesModel(stats.getJSONObject(i));
                    // statesList is cleared above, so each response replaces the entries already
                    // listed.
                    statesList.add(statesModel);
                }

                if (statesFragment == null) {
                    statesFragment = (StatesListFragment) pagerAdapter.y(0);
                }

                if (statesFragment != null) {
                    statesFragment.setStates(statesList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks three bitmaps: a title band 23 units high drawn at y = 20, a capture of the current
     * page, and a band 14 units high with the tournament name. A page capture is one row's height
     * times the player count capped at 5. For example, 8 players and 60 px rows give 300 px, plus
     * 30 px from createViewBitmap. Any exception gives a null result.
     */
    public Bitmap createShareBitmap() {
        try {
            // A host that is not a TournamentMatchesActivity makes this cast throw, and the catch
            // then returns null.
            tournamentName = ((TournamentMatchesActivity)getActivity()).tournamentName;

            Bitmap bitmap = Bitmap.createBitmap(sixesFragment.llMainSix.getWidth(), v.y(getActivity(), 23), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_roboto_slab_bold));
            Paint paint = new Paint();
            paint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(tf);
            paint.setTextSize(v.y(getActivity(), 16));
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));

            Bitmap bitmap2 = Bitmap.createBitmap(sixesFragment.llMainSix.getWidth(), v.y(getActivity(), 14), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            Typeface tfItalic = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_sourcesans_pro_italic));
            Paint paint2 = new Paint();
            paint2.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setTypeface(tfItalic);
            paint2.setTextSize(v.y(getActivity(), 11));
            canvas2.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            canvas2.drawText(tournamentName, canvas2.getWidth() / 2, v.y(getActivity(), 11), paint2);

            Bitmap bitmap1 = null;

            if (viewPager.getCurrentItem() == 0 && statesFragment != null) {

                bitmap1 = BoundaryTrackerFragment.createViewBitmap(statesFragment.recyclerBatsmen, statesFragment.recyclerBatsmen.getWidth(), statesFragment.recyclerBatsmen.getHeight());
                Canvas canvas1 = new Canvas(bitmap1);
                statesFragment.recyclerBatsmen.draw(canvas1);
                canvas.drawText("Stats", canvas.getWidth() / 2, v.y(getActivity(), 12), paint);
            } else if (viewPager.getCurrentItem() == 1) {
                // The row height is taken from the second child when there is more than one player
                // and from the first one otherwise.
                View viewSix = sixesFragment.recycle_6s.getChildAt(sixesPlayers.size() > 1 ? 1 : 0);
                bitmap1 = BoundaryTrackerFragment.createViewBitmap(sixesFragment.recycle_6s, sixesFragment.recycle_6s.getWidth(), viewSix.getHeight() * (sixesPlayers.size() > 5 ? 5 : sixesPlayers.size()));
                Canvas canvas1 = new Canvas(bitmap1);
                sixesFragment.recycle_6s.draw(canvas1);
                canvas.drawText("Most 6's", canvas.getWidth() / 2, v.y(getActivity(), 12), paint);
            } else if (viewPager.getCurrentItem() == 2) {
                View viewfour = foursFragment.recycle_6s.getChildAt(foursPlayers.size() > 1 ? 1 : 0);
                bitmap1 = BoundaryTrackerFragment.createViewBitmap(foursFragment.recycle_6s, foursFragment.recycle_6s.getWidth(), viewfour.getHeight() * (foursPlayers.size() > 5 ? 5 : foursPlayers.size()));

                Canvas canvas1 = new Canvas(bitmap1);
                foursFragment.recycle_6s.draw(canvas1);
                canvas.drawText("Most 4's", canvas.getWidth() / 2, v.y(getActivity(), 12), paint);
            }

            Bitmap bitmapMain = Bitmap.createBitmap(bitmap1.getWidth(), bitmap.getHeight() + bitmap2.getHeight() + bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(bitmapMain);
            canvas3.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));

            canvas3.drawBitmap(bitmap, (bitmap1.getWidth() / 2) - (bitmap.getWidth() / 2), 20, null);
            canvas3.drawBitmap(bitmap1, 0, bitmap.getHeight() + 20, null);
            canvas3.drawBitmap(bitmap2, (bitmap1.getWidth() / 2) - (bitmap2.getWidth() / 2), bitmap.getHeight() + bitmap1.getHeight(), null);
            // Only the capture is recycled, after its pixels have been drawn into bitmapMain.
            bitmap1.recycle();
            return bitmapMain;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The bitmap is 30 px taller than the requested height. It is filled with the view's
     * background, or white when there is none, before the view itself is drawn over it.
     */
    public static Bitmap createViewBitmap(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height + 30, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return b;
    }


    /**
     * The static helpers below each pass their arguments to the same instance method. The response
     * callbacks call handleBoundaryResponse and handleStates. setLoading returns the value it
     * stores.
     */
    public static void refreshLabels(BoundaryTrackerFragment boundaryTrackerFragment) {
        boundaryTrackerFragment.updateLabels();
    }

    public static boolean setLoading(BoundaryTrackerFragment boundaryTrackerFragment, boolean b) {
        boundaryTrackerFragment.loading = b;
        return b;
    }

    public static void handleBoundaryResponse(BoundaryTrackerFragment boundaryTrackerFragment, JSONObject boundaryJson, int teamId, boolean teamChanged) {
        boundaryTrackerFragment.parseBoundaryResponse(boundaryJson, teamId, teamChanged);
    }

    public static void handleStates(BoundaryTrackerFragment boundaryTrackerFragment, JSONObject boundaryJson) {
        boundaryTrackerFragment.parseStates(boundaryJson);
    }

    public static void startBoundaryLoad(BoundaryTrackerFragment boundaryTrackerFragment, int teamId, boolean teamChanged) {
        boundaryTrackerFragment.loadBoundaryData(teamId, teamChanged);
    }

    public static void startTeamLoad(BoundaryTrackerFragment boundaryTrackerFragment) {
        boundaryTrackerFragment.loadTeamData();
    }

    /**
     * Parses the last boundary response again for all teams.
     */
    public void reprocessBoundaryData() {
        foursPlayers.clear();
        sixesPlayers.clear();
        parseBoundaryResponse(boundaryJson, -1, false);
    }

}
