/*
 * Runs a tabbed filter screen: it takes filter lists and raw profile rows from the launching
 * Intent and shows one FilterPlayerProfileFragment page per filter category in a ViewPager. The
 * twelve FilterModel list fields are the shared state. onCreate fills them from extras, the
 * getters build or reorder them, saveFragmentFilters overwrites them with each page adapter's
 * data, and onClick packs them into the result Intent under the same keys they were read from.
 * Which tabs appear, and in what order, depends on playerId, isInsightsMode and whether the
 * optional lists are non-empty. A save mode, gated by canSaveFilter, turns the reset control into
 * a save-for-public action and shows a one-time showcase hint.
 */
package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.PlayerCareerInfoDialog;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.FilterPlayerProfile;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.p7.j;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Filter screen for player profile and insights.
 */
public class FilterPlayerProfileActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, com.microsoft.clarity.b7.b {
    /**
     * The views below are bound by ButterKnife.bind in onCreate, so they stay null until that call
     * has run.
     */
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnApplyFilter)
    com.norvirex.android.view.Button btnApply;
    @BindView(R.id.btnResetFilter)
    com.norvirex.android.view.Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    /**
     * Pager adapter built in onCreate. Each page is added with a bundle from createFragmentArgs,
     * whose position is the value of filterPagerAdapter.e() read just before that page's x call.
     */
    public g1 filterPagerAdapter;
    /**
     * Each of these lists holds one filter category. onCreate replaces the initial empty list with
     * the matching Intent extra, which can be null when the extra is absent; the getters treat
     * null like empty.
     */
    public ArrayList<FilterModel> ballTypes = new ArrayList<>();
    public ArrayList<FilterModel> matchInnings = new ArrayList<>();
    public ArrayList<FilterModel> teams = new ArrayList<>();
    public ArrayList<FilterModel> tournaments = new ArrayList<>();
    public ArrayList<FilterModel> overs = new ArrayList<>();
    public ArrayList<FilterModel> years = new ArrayList<>();
    public ArrayList<FilterModel> tournamentCatgories = new ArrayList<>();
    /**
     * grounds, opponentTeams, others and matchCategories are only overwritten when their extra is
     * present, so otherwise they keep this empty list. onCreate relies on that when it calls
     * size() on them to decide whether to add their tabs.
     */
    public ArrayList<FilterModel> grounds = new ArrayList<>();
    public ArrayList<FilterModel> opponentTeams = new ArrayList<>();
    public ArrayList<FilterModel> others = new ArrayList<>();
    public ArrayList<FilterModel> associations = new ArrayList<>();
    public ArrayList<FilterModel> matchCategories = new ArrayList<>();
    /**
     * Read from the "playerId" extra, and 0 when the key is missing. A value of 0 picks the two
     * tab sets without team tabs, and a positive value together with insights mode enables tab
     * analytics.
     */
    public int playerId;
    /**
     * The showcase currently shown. showShowcase dismisses it before creating a new one, so at
     * most one is alive.
     */
    public com.microsoft.clarity.v6.b showcaseView;
    public boolean isPlayerProfile = false;
    public boolean isInsightsMode = false;
    /**
     * Save mode. It is true only when the "extra_enable_save_filter" extra is true and g.d(this)
     * also returns true; it changes the reset button label, its click behaviour and the menu.
     */
    public boolean canSaveFilter = false;
    //filter data
    public ArrayList<FilterPlayerProfile> filterData = new ArrayList<>();

    /**
     * Static wrapper around showShowcase, used by the delayed prompt and by the showcase's own
     * language listener to show it again.
     */
    public static void showShowcaseFor(FilterPlayerProfileActivity context, View anchor) {
        context.showShowcase(anchor);
    }

    /**
     * When the list already has entries, it is reordered in place: sorted by name, with checked
     * items moved to the front. Example: [Alpha, Bravo*, Charlie, Delta*] (* checked) becomes
     * [Bravo, Delta, Alpha, Charlie]. Otherwise a new list is built from filterData, one entry per
     * row with a team id, and deduplicated by numeric id.
     */
    public ArrayList<FilterModel> getTeams() {
        if (teams != null && teams.size() > 0) {
            sortByName(teams);
            ArrayList<FilterModel> selectedTems = new ArrayList<>();

            // Walks backwards so that remove(i) only shifts indices that were already visited. In
            // the example the checked items are collected as [Delta, Bravo], and the sort that
            // follows restores name order.
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (teams.get(i).isCheck()) {
                    selectedTems.add(teams.get(i));
                    teams.remove(i);
                }
            }
            //sort selected items and put the rest after them
            selectedTems = sortByName(selectedTems);
            // Clearing and refilling, instead of assigning selectedTems, keeps the field pointing
            // at the same list object, which may be held elsewhere.
            selectedTems.addAll(teams);
            teams.clear();
            teams.addAll(selectedTems);
            return teams;
        }

        // Build path for an empty or null list: each item takes its check state, id and name from
        // one filterData row.
        teams = new ArrayList<>();
        for (int j = 0; j < filterData.size(); j++) {
            FilterPlayerProfile filterPlayerProfile = filterData.get(j);
            // Rows for which v.l2 returns true on the team id are skipped.
            if (!v.l2(filterPlayerProfile.getTeamId())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(filterPlayerProfile.isChecked());
                filterModel.setId(filterPlayerProfile.getTeamId());
                filterModel.setName(filterPlayerProfile.getTeamName());
                teams.add(filterModel);
            }
        }

        // remove duplicate data
        Map<Integer, FilterModel> hashMap = new LinkedHashMap<>();
        // Every id must parse as an int, or Integer.parseInt throws NumberFormatException.
        // LinkedHashMap keeps each key's first position, but put replaces the value. Example: ids
        // "5","7","5" give order 5, 7, with the model from the second "5" row.
        for (FilterModel model : teams) {
            hashMap.put(Integer.parseInt(model.getId()), model);
        }
        teams.clear();
        teams.addAll(hashMap.values());

        return teams;
    }

    /**
     * Unlike getTeams, a non-empty list is returned as is, without sorting or moving checked
     * items. The build path uses the category text as both id and name and does not sort.
     */
    public ArrayList<FilterModel> getTournamentCategories() {
        if (tournamentCatgories != null && tournamentCatgories.size() > 0) {
            return tournamentCatgories;
        }
        tournamentCatgories = new ArrayList<>();
        for (int j = 0; j < filterData.size(); j++) {
            FilterPlayerProfile filterPlayerProfile = filterData.get(j);
            if (!v.l2(filterPlayerProfile.getTournamentCategory())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(filterPlayerProfile.isChecked());
                filterModel.setId(filterPlayerProfile.getTournamentCategory());
                filterModel.setName(filterPlayerProfile.getTournamentCategory());
                // A category of "-1" is left out of the list.
                if (!filterModel.getId().equalsIgnoreCase("-1"))
                    tournamentCatgories.add(filterModel);
            }
        }

        // remove duplicate data
        Map<String, FilterModel> hashMap = new LinkedHashMap<>();
        for (FilterModel model : tournamentCatgories) {
            // Deduplication uses the raw string as the key, so no parsing happens and "a" and "A"
            // stay separate entries, while the "-1" check above ignores case.
            hashMap.put(model.getId(), model);
        }
        tournamentCatgories.clear();
        tournamentCatgories.addAll(hashMap.values());

        return tournamentCatgories;
    }

    /**
     * Same reorder-or-build logic as getTeams, but a row is used only when both its tournament id
     * and its name pass the v.l2 check.
     */
    public ArrayList<FilterModel> getTournaments() {
        if (tournaments != null && tournaments.size() > 0) {
            sortByName(tournaments);
            ArrayList<FilterModel> selectedTems = new ArrayList<>();

            for (int i = tournaments.size() - 1; i >= 0; i--) {
                if (tournaments.get(i).isCheck()) {
                    selectedTems.add(tournaments.get(i));
                    tournaments.remove(i);
                }
            }
            //sort selected items and put the rest after them
            selectedTems = sortByName(selectedTems);
            selectedTems.addAll(tournaments);
            tournaments.clear();
            tournaments.addAll(selectedTems);
            return tournaments;
        }
        tournaments = new ArrayList<>();
        for (int j = 0; j < filterData.size(); j++) {
            FilterPlayerProfile filterPlayerProfile = filterData.get(j);
            if (!v.l2(filterPlayerProfile.getTournamentId())
                    && !v.l2(filterPlayerProfile.getTournamentName())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(filterPlayerProfile.isChecked());
                filterModel.setId(filterPlayerProfile.getTournamentId());
                filterModel.setName(filterPlayerProfile.getTournamentName());
                tournaments.add(filterModel);
            }
        }

        // remove tournament duplicate data
        Map<Integer, FilterModel> hashMap = new LinkedHashMap<>();
        // Same numeric-id deduplication as in getTeams: the first position is kept and the last
        // model with a given id wins, and a non-numeric id throws.
        for (FilterModel model : tournaments) {
            hashMap.put(Integer.parseInt(model.getId()), model);
        }
        tournaments.clear();
        tournaments.addAll(hashMap.values());

        return tournaments;
    }

    /**
     * A non-empty list is returned untouched. Otherwise one entry is built per year row, "-1" is
     * skipped, duplicates are removed by numeric value and the result is sorted newest first.
     */
    public ArrayList<FilterModel> getYears() {
        if (years != null && years.size() > 0) {
            return years;
        }
        years = new ArrayList<>();
        for (int j = 0; j < filterData.size(); j++) {
            FilterPlayerProfile filterPlayerProfile = filterData.get(j);
            if (!v.l2(filterPlayerProfile.getYear())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(filterPlayerProfile.isChecked());
                filterModel.setId(filterPlayerProfile.getYear());
                filterModel.setName(filterPlayerProfile.getYear());
                // The "-1" comparison ignores case, and rows with that value never enter the list.
                if (!filterModel.getId().equalsIgnoreCase("-1"))
                    years.add(filterModel);
            }
        }

        // remove duplicate data
        Map<Integer, FilterModel> hashMap = new LinkedHashMap<>();
        for (FilterModel model : years) {
            hashMap.put(Integer.parseInt(model.getId()), model);
        }
        years.clear();
        years.addAll(hashMap.values());

        //sort by id, descending
        Collections.sort(years, new Comparator<FilterModel>() {
            // rhs minus lhs gives descending order. Example: "2019","2021","2020" sort to 2021,
            // 2020, 2019.
            public int compare(FilterModel lhs, FilterModel rhs) {
                return Integer.parseInt(rhs.getId()) - Integer.parseInt(lhs.getId());
            }
        });
        return years;
    }

    /**
     * Calls D on the current showcase only when one has been created, so it is harmless to call
     * before any showcase exists.
     */
    public void dismissShowcase() {
        if (showcaseView != null) {
            showcaseView.D();
        }
    }

    /**
     * For each page from the adapter's y(i), it calls resetSelection first and then copies that
     * page's adapter data into the field for its filterType, so the copied list reflects whatever
     * resetSelection left. Pages that are null or have no adapter are skipped, and their field
     * keeps its previous value. The casts require getData to return an ArrayList, or a
     * ClassCastException is thrown.
     */
    public final void saveFragmentFilters() {
        if (filterPagerAdapter != null) {
            for (int i = 0; i < filterPagerAdapter.e(); i++) {
                FilterPlayerProfileFragment fragment = (FilterPlayerProfileFragment) filterPagerAdapter.y(i);
                if (fragment != null && fragment.adapter != null) {
                    fragment.resetSelection();
                    // Any filterType value not listed here leaves every field unchanged.
                    switch (fragment.filterType) {
                        case INNINGS:
                            matchInnings = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case BALL_TYPE:
                            ballTypes = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case OVERS:
                            overs = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case YEARS:
                            years = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case TOURNAMENT:
                            tournaments = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case TEAMS:
                            teams = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case TOURNAMENT_CATEGORY:
                            tournamentCatgories = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case GROUND:
                            grounds = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case OPPONENT_TEAM:
                            opponentTeams = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case OTHERS:
                            others = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case ASSOCIATIONS:
                            associations = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                        case MATCH_CATEGORY:
                            matchCategories = (ArrayList<FilterModel>) fragment.adapter.getData();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Reaches into the TabLayout's internal view tree: child 0 is treated as the tab strip, the
     * child at position as the tab, and that tab's child 1 as its title. If that layout differs,
     * the casts throw. A selected tab gets the active shape as its bottom drawable and any other
     * tab gets the normal shape.
     */
    public void setTabIcon(int position, boolean isSelelce) {

        LinearLayout vg = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout tabsLayout = (LinearLayout) vg.getChildAt(position);
        TextView titleTextView = (TextView) tabsLayout.getChildAt(1);

        if (isSelelce) {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        titleTextView.setCompoundDrawablePadding(v.y(this, 2));
    }

    /**
     * A null anchor does nothing. The listener has two branches: tapping the language view calls
     * v.n3, dismisses the showcase and shows it again on the same anchor, while tapping the
     * anchor's own id just dismisses it. Any exception while building is caught and printed, so
     * the screen keeps working without the hint.
     */
    public final void showShowcase(View anchor) {
        if (anchor == null) {
            return;
        }
        try {
            com.microsoft.clarity.v6.a showcaseClickListener = new com.microsoft.clarity.v6.a() {
                @Override
                public void a(int id, View view) {

                    if (id == R.id.tvShowCaseLanguage) {
                        // language option tapped
                        v.n3(FilterPlayerProfileActivity.this);
                        dismissShowcase();
                        //show the showcase again
                        showShowcaseFor(FilterPlayerProfileActivity.this, anchor);
                    } else if (id == anchor.getId()) {
                        dismissShowcase();
                    }
                }
            };

            // Dismissing first means a re-show from the language branch replaces the old showcase
            // instead of stacking on top of it.
            dismissShowcase();

            showcaseView = new com.microsoft.clarity.v6.b(this, anchor);
            // Uses the public-profile help title, the save-filter detail text and the language
            // label, with an offset of v.y(this, 4). Listeners are registered for the language
            // view and for the anchor's id.
            showcaseView.L(1).M(v.H0(this, R.string.public_profile_help_title))
                    .G(v.H0(this, R.string.save_filter_help_detail))
                    .J(v.H0(this, R.string.guide_language))
                    .K(v.y(this, 4))
                    .u(R.id.tvShowCaseLanguage, showcaseClickListener)
                    .H(
                            anchor.getId(), showcaseClickListener
                    );
            showcaseView.N();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the pager to the tapped tab. The page-change listener added in onCreate handles the
     * other direction, swipes updating the tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        try {
            //track only in insights mode for a player
            if (isInsightsMode && playerId > 0) {
                q.a(this).b("player_insights_filter",
                        "tabName", tab.getText().toString().toUpperCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Finishes without calling setResult, so the caller gets Activity.RESULT_CANCELED and no
     * filter extras. v.c2 runs before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        v.c2(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * The reset button and its surrounding layout share one handler. Outside save mode they only
     * call saveFragmentFilters, and the screen stays open. In save mode they return the lists with
     * "extra_save_for_public" set to true.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnResetFilter:
            case R.id.layReset:
                if (canSaveFilter) {
                    // When the app config is missing, or its save-player-filter flag is not 1, the
                    // result is returned without any account check. When the flag is 1, only a
                    // logged-in user whose getIsPro() is 1 gets the result, and everyone else sees
                    // PlayerCareerInfoDialog tagged "player_filter" instead.
                    if (NorviRex.getInstance().getAppConfig() != null &&
                            NorviRex.getInstance().getAppConfig().getSavePlayerFilter() == 1) {
                        // Short-circuit evaluation means getCurrentUser() is only called once
                        // isUserLoggedOut() has returned false.
                        if (!NorviRex.getInstance().isUserLoggedOut() && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("tournaments", tournaments);
                            returnIntent.putExtra("teams", teams);
                            returnIntent.putExtra("ball_type", ballTypes);
                            returnIntent.putExtra("match_inning", matchInnings);
                            returnIntent.putExtra("year", years);
                            returnIntent.putExtra("overs", overs);
                            returnIntent.putExtra(com.microsoft.clarity.z6.b.E, tournamentCatgories);
                            returnIntent.putExtra("associations", associations);
                            returnIntent.putExtra("extraGroundList", grounds);
                            returnIntent.putExtra("opponentTeams", opponentTeams);
                            returnIntent.putExtra("otherFilter", others);
                            returnIntent.putExtra("matchCategory", matchCategories);
                            returnIntent.putExtra("extra_save_for_public", true);
                            // setResult must come before finish for the caller to receive
                            // RESULT_OK and these extras.
                            setResult(RESULT_OK, returnIntent);
                            finish();
                            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                        } else {
                            PlayerCareerInfoDialog playerCareerInfoDialog = PlayerCareerInfoDialog.Companion.newInstance("player_filter");
                            playerCareerInfoDialog.show(getSupportFragmentManager(), playerCareerInfoDialog.getTag());
                        }
                    } else {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("tournaments", tournaments);
                        returnIntent.putExtra("teams", teams);
                        returnIntent.putExtra("ball_type", ballTypes);
                        returnIntent.putExtra("match_inning", matchInnings);
                        returnIntent.putExtra("year", years);
                        returnIntent.putExtra("overs", overs);
                        returnIntent.putExtra(com.microsoft.clarity.z6.b.E, tournamentCatgories);
                        returnIntent.putExtra("associations", associations);
                        returnIntent.putExtra("extraGroundList", grounds);
                        returnIntent.putExtra("opponentTeams", opponentTeams);
                        returnIntent.putExtra("otherFilter", others);
                        returnIntent.putExtra("matchCategory", matchCategories);
                        returnIntent.putExtra("extra_save_for_public", true);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                    }
                } else {
                    saveFragmentFilters();
                }
                break;
            // Apply sends the same keys as save but without "extra_save_for_public", so the caller
            // can tell the two apart by that extra. The fields are sent as they stand, and
            // saveFragmentFilters is not called on this path.
            case R.id.btnApplyFilter:
                Intent returnIntent = new Intent();
                returnIntent.putExtra("tournaments", tournaments);
                returnIntent.putExtra("teams", teams);
                returnIntent.putExtra("ball_type", ballTypes);
                returnIntent.putExtra("match_inning", matchInnings);
                returnIntent.putExtra("year", years);
                returnIntent.putExtra("overs", overs);
                returnIntent.putExtra(com.microsoft.clarity.z6.b.E, tournamentCatgories);
                returnIntent.putExtra("associations", associations);
                returnIntent.putExtra("extraGroundList", grounds);
                returnIntent.putExtra("opponentTeams", opponentTeams);
                returnIntent.putExtra("otherFilter", others);
                returnIntent.putExtra("matchCategory", matchCategories);
                setResult(RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    /**
     * ButterKnife.bind has to run before any bound view is touched. After that, extras are read,
     * the tabs are built from the resulting flags and lists, and only then are the pager, buttons,
     * toolbar and save prompt wired up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        setTitle("Filter ");

        // The no-internet layout starts hidden, and setupRetryButtonWithoutListener below is
        // called for it only when v.A2 returns false.
        layoutNoInternet.setVisibility(View.GONE);

        //filter data
        filterData = getIntent().getParcelableArrayListExtra("filter_data");


        // These extras are read unconditionally, so a missing key leaves the field null, which the
        // matching getter then treats as empty.
        tournaments = getIntent().getParcelableArrayListExtra("tournaments");
        teams = getIntent().getParcelableArrayListExtra("teams");
        overs = getIntent().getParcelableArrayListExtra("overs");
        ballTypes = getIntent().getParcelableArrayListExtra("ball_type");
        matchInnings = getIntent().getParcelableArrayListExtra("match_inning");
        years = getIntent().getParcelableArrayListExtra("year");
        tournamentCatgories = getIntent().getParcelableArrayListExtra(com.microsoft.clarity.z6.b.E);
        associations = getIntent().getParcelableArrayListExtra("associations");
        if (getIntent().hasExtra("extraGroundList")) {
            grounds = getIntent().getParcelableArrayListExtra("extraGroundList");
        }
        if (getIntent().hasExtra("opponentTeams")) {
            opponentTeams = getIntent().getParcelableArrayListExtra("opponentTeams");
        }
        if (getIntent().hasExtra("otherFilter")) {
            others = getIntent().getParcelableArrayListExtra("otherFilter");
        }
        if (getIntent().hasExtra("matchCategory")) {
            matchCategories = getIntent().getParcelableArrayListExtra("matchCategory");
        }


        // getExtras() is called directly here, so this line requires the Intent to carry an extras
        // bundle.
        playerId = getIntent().getExtras().getInt("playerId");
        if (getIntent().hasExtra("extra_enable_save_filter")) {
            // Save mode needs both the extra to be true and g.d(this) to be true; without the
            // extra, canSaveFilter stays false.
            canSaveFilter = getIntent().getExtras().getBoolean("extra_enable_save_filter") && g.d(this);
        }
        if (getIntent().hasExtra("is_player_profile")) {
            isPlayerProfile = getIntent().getExtras().getBoolean("is_player_profile");
        }
        if (getIntent().hasExtra(com.microsoft.clarity.z6.b.I)) {
            isInsightsMode = getIntent().getExtras().getBoolean(com.microsoft.clarity.z6.b.I);
        }

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        // Pages are added in the branches below in the order they appear on screen.
        filterPagerAdapter = new g1(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Without a player there are no team tabs. Insights mode then shows year, overs, optional
        // grounds, tournament, ball type, innings and optional others. Otherwise it shows overs,
        // ball type, year, innings, tournament and tournament category.
        if (playerId == 0) {
            if (isInsightsMode) {
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.YEARS, filterPagerAdapter.e()), getString(R.string.year));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OVERS, filterPagerAdapter.e()), getString(R.string.overs));

                // Optional tabs such as this one are added only when their list arrived non-empty.
                if (grounds.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.GROUND, filterPagerAdapter.e()), getString(R.string.grounds));
                }

                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.TOURNAMENT, filterPagerAdapter.e()), getString(R.string.title_tournament));

                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.BALL_TYPE, filterPagerAdapter.e()), getString(R.string.tab_ball_type));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.INNINGS, filterPagerAdapter.e()), getString(R.string.tab_match_innings));


                if (others.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OTHERS, filterPagerAdapter.e()), getString(R.string.others));
                }

            } else {
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OVERS, filterPagerAdapter.e()), getString(R.string.overs));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.BALL_TYPE, filterPagerAdapter.e()), getString(R.string.tab_ball_type));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.YEARS, filterPagerAdapter.e()), getString(R.string.year));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.INNINGS, filterPagerAdapter.e()), getString(R.string.tab_match_innings));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.TOURNAMENT, filterPagerAdapter.e()), getString(R.string.title_tournament));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.TOURNAMENT_CATEGORY, filterPagerAdapter.e()), getString(R.string.tournament_catgory));
            }
        } else {
            // With a player, insights mode shows overs, ball type, innings, teams, optional
            // opponents, optional grounds, tournament, year and optional others.
            if (isInsightsMode) {
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OVERS, filterPagerAdapter.e()), getString(R.string.overs));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.BALL_TYPE, filterPagerAdapter.e()), getString(R.string.tab_ball_type));

                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.INNINGS, filterPagerAdapter.e()), getString(R.string.tab_match_innings));

                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.TEAMS, filterPagerAdapter.e()), getString(R.string.title_teams));

                if (opponentTeams.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OPPONENT_TEAM, filterPagerAdapter.e()), getString(R.string.title_opponent));
                }
                if (grounds.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.GROUND, filterPagerAdapter.e()), getString(R.string.grounds));
                }
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.TOURNAMENT, filterPagerAdapter.e()), getString(R.string.title_tournament));

                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.YEARS, filterPagerAdapter.e()), getString(R.string.year));

                if (others.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OTHERS, filterPagerAdapter.e()), getString(R.string.others));
                }
            } else {
                // With a player outside insights mode, this is the largest set: the base tabs,
                // teams and tournament, then grounds, opponents, others, associations and match
                // type when each has data, and tournament category last.
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OVERS, filterPagerAdapter.e()), getString(R.string.overs));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.BALL_TYPE, filterPagerAdapter.e()), getString(R.string.tab_ball_type));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.YEARS, filterPagerAdapter.e()), getString(R.string.year));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.INNINGS, filterPagerAdapter.e()), getString(R.string.tab_match_innings));

                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.TEAMS, filterPagerAdapter.e()), getString(R.string.title_teams));
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.TOURNAMENT, filterPagerAdapter.e()), getString(R.string.title_tournament));

                if (grounds.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.GROUND, filterPagerAdapter.e()), getString(R.string.grounds));
                }
                if (opponentTeams.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OPPONENT_TEAM, filterPagerAdapter.e()), getString(R.string.title_opponent));
                }

                if (others.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.OTHERS, filterPagerAdapter.e()), getString(R.string.others));
                }

                if (associations.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.ASSOCIATIONS, filterPagerAdapter.e()), getString(R.string.associations));
                }
                if (matchCategories.size() > 0) {
                    filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.MATCH_CATEGORY, filterPagerAdapter.e()), getString(R.string.match_type));
                }
                filterPagerAdapter.x(new FilterPlayerProfileFragment(), createFragmentArgs(j.TOURNAMENT_CATEGORY, filterPagerAdapter.e()), getString(R.string.tournament_catgory));
            }
        }

        // Keeps pages attached when the user moves away from them, so their fragments and adapters
        // stay available for saveFragmentFilters to read.
        viewPager.setOffscreenPageLimit(filterPagerAdapter.e());
        // These steps link the tabs and pager both ways: swipes update the tab through
        // TabLayoutOnPageChangeListener, and tab taps move the pager through onTabSelected.
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(filterPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);

        fabStartMatch.setVisibility(View.GONE);
        if (!v.A2(FilterPlayerProfileActivity.this)) {
            setupRetryButtonWithoutListener(R.id.layoutNoInternet,R.id.mainLayoutForTab);
        }
        // All three callbacks are empty, so this listener has no effect.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float offset, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //add action listener on button
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        //add action listener on button
        btnReset.setText(getString(canSaveFilter ? R.string.btn_save_for_public : R.string.reset_all));
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);

        // The home-as-up arrow reaches onOptionsItemSelected, which routes it to onBackPressed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Save mode also schedules the one-time showcase on the reset layout and adds the pro icon
        // at the end of the button.
        if (canSaveFilter) {
            showSaveFilterPrompt(layReset);
            btnReset.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0);
        }
    }

    /**
     * The filter item is always hidden. The reset item appears only in save mode, where it takes
     * over the saveFragmentFilters call that the bottom button no longer makes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);

        MenuItem reset = menu.findItem(R.id.action_reset);
        MenuItem filter = menu.findItem(R.id.action_filter);

        filter.setVisible(false);
        reset.setVisible(canSaveFilter);

        return true;
    }

    /**
     * Home goes to onBackPressed and the reset item calls saveFragmentFilters. In both cases the
     * item is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
        } else if (i == R.id.action_reset) {
            saveFragmentFilters();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the showcase once per preference store. If the "pref_key_save_player_filter" flag is
     * already true it returns at once; otherwise, after 1500 ms on the Handler of the calling
     * thread's Looper, it shows the showcase on anchor and then sets the flag.
     */
    public final void showSaveFilterPrompt(View anchor) {

        r pf = r.f(this, com.microsoft.clarity.z6.b.m);
        boolean isEnabeled = pf.d("pref_key_save_player_filter", false);

        if (isEnabeled) {
            return;
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showShowcaseFor(FilterPlayerProfileActivity.this, anchor);
                // The flag is written only when the delayed task runs, here through the
                // application context.
                r pf = r.f(getApplicationContext(), com.microsoft.clarity.z6.b.m);
                pf.n("pref_key_save_player_filter", true);
            }
        }, 1500);
    }

    /**
     * Empty implementation of the e1 callback from the implemented b interface.
     */
    @Override
    public void e1() {

    }

    /**
     * Reorders a non-empty list the same way as getTeams, with checked items first. An empty or
     * null list is replaced with a new empty one, since there is no build from filterData here.
     */
    public ArrayList<FilterModel> getAssociations() {
        if (associations != null && associations.size() > 0) {
            sortByName(associations);
            ArrayList<FilterModel> selectedTems = new ArrayList<>();

            for (int i = associations.size() - 1; i >= 0; i--) {
                if (associations.get(i).isCheck()) {
                    selectedTems.add(associations.get(i));
                    associations.remove(i);
                }
            }
            //sort selected items and put the rest after them
            selectedTems = sortByName(selectedTems);
            selectedTems.addAll(associations);
            associations.clear();
            associations.addAll(selectedTems);
            return associations;
        }

        associations = new ArrayList<>();
        return associations;
    }

    /**
     * A non-empty list is returned as is. Otherwise three fixed options are created with ids "1",
     * "2" and "3" in that order, and setCheck is never called on them.
     */
    public ArrayList<FilterModel> getBallTypes() {
        if (ballTypes != null && ballTypes.size() > 0) {
            return ballTypes;
        }
        ballTypes = new ArrayList<>();
        FilterModel filterModelTennisBall = new FilterModel();
        filterModelTennisBall.setName("TENNIS");
        filterModelTennisBall.setId("1");
        ballTypes.add(filterModelTennisBall);

        FilterModel filterModelLeatherBall = new FilterModel();
        filterModelLeatherBall.setName("LEATHER");
        filterModelLeatherBall.setId("2");
        ballTypes.add(filterModelLeatherBall);

        FilterModel filterModelOtherBall = new FilterModel();
        filterModelOtherBall.setName("OTHER");
        filterModelOtherBall.setId("3");
        ballTypes.add(filterModelOtherBall);
        return ballTypes;
    }

    /**
     * Each page reads its filter type from the "filterType" key and its position from the
     * "position" key.
     */
    public final Bundle createFragmentArgs(j filterType, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", filterType);
        bundle.putInt("position", position);
        return bundle;
    }

    /**
     * Same reorder for a non-empty list as getAssociations; an empty or null list becomes a new
     * empty list.
     */
    public ArrayList<FilterModel> getGrounds() {
        if (grounds != null && grounds.size() > 0) {
            sortByName(grounds);
            ArrayList<FilterModel> selectedTems = new ArrayList<>();

            for (int i = grounds.size() - 1; i >= 0; i--) {
                if (grounds.get(i).isCheck()) {
                    selectedTems.add(grounds.get(i));
                    grounds.remove(i);
                }
            }
            //sort selected items and put the rest after them
            selectedTems = sortByName(selectedTems);
            selectedTems.addAll(grounds);
            grounds.clear();
            grounds.addAll(selectedTems);
            return grounds;
        }

        grounds = new ArrayList<>();
        return grounds;
    }

    /**
     * Same checked-first, name-sorted reorder as getAssociations, with an empty list returned when
     * there is no data.
     */
    public ArrayList<FilterModel> getMatchCategories() {
        if (matchCategories != null && matchCategories.size() > 0) {
            sortByName(matchCategories);
            ArrayList<FilterModel> selectedTems = new ArrayList<>();

            for (int i = matchCategories.size() - 1; i >= 0; i--) {
                if (matchCategories.get(i).isCheck()) {
                    selectedTems.add(matchCategories.get(i));
                    matchCategories.remove(i);
                }
            }
            //sort selected items and put the rest after them
            selectedTems = sortByName(selectedTems);
            selectedTems.addAll(matchCategories);
            matchCategories.clear();
            matchCategories.addAll(selectedTems);
            return matchCategories;
        }

        matchCategories = new ArrayList<>();
        return matchCategories;
    }

    /**
     * When the list is empty or null, it defaults to two options, "Limited Overs" with id "1" and
     * "Test Match" with id "2".
     */
    public ArrayList<FilterModel> getMatchInnings() {
        if (matchInnings != null && matchInnings.size() > 0) {
            return matchInnings;
        }

        matchInnings = new ArrayList<>();
        FilterModel filterModelLO = new FilterModel();
        filterModelLO.setName("Limited Overs");
        filterModelLO.setId("1");
        matchInnings.add(filterModelLO);

        FilterModel filterModelTM = new FilterModel();
        filterModelTM.setName("Test Match");
        filterModelTM.setId("2");
        matchInnings.add(filterModelTM);
        return matchInnings;
    }

    /**
     * Opponent teams follow the same reorder-or-empty rule as getGrounds.
     */
    public ArrayList<FilterModel> getOpponentTeams() {
        if (opponentTeams != null && opponentTeams.size() > 0) {
            sortByName(opponentTeams);
            ArrayList<FilterModel> selectedTems = new ArrayList<>();

            for (int i = opponentTeams.size() - 1; i >= 0; i--) {
                if (opponentTeams.get(i).isCheck()) {
                    selectedTems.add(opponentTeams.get(i));
                    opponentTeams.remove(i);
                }
            }
            //sort selected items and put the rest after them
            selectedTems = sortByName(selectedTems);
            selectedTems.addAll(opponentTeams);
            opponentTeams.clear();
            opponentTeams.addAll(selectedTems);
            return opponentTeams;
        }

        opponentTeams = new ArrayList<>();
        return opponentTeams;
    }

    /**
     * Others follow the same reorder-or-empty rule as getGrounds.
     */
    public ArrayList<FilterModel> getOthers() {
        if (others != null && others.size() > 0) {
            sortByName(others);
            ArrayList<FilterModel> selectedTems = new ArrayList<>();

            for (int i = others.size() - 1; i >= 0; i--) {
                if (others.get(i).isCheck()) {
                    selectedTems.add(others.get(i));
                    others.remove(i);
                }
            }
            //sort selected items and put the rest after them
            selectedTems = sortByName(selectedTems);
            selectedTems.addAll(others);
            others.clear();
            others.addAll(selectedTems);
            return others;
        }

        others = new ArrayList<>();
        return others;
    }

    /**
     * Same logic as getYears: a non-empty list is returned unchanged, and otherwise one entry per
     * overs row is built, "-1" is skipped, duplicates are removed by numeric value and the list is
     * sorted in descending order.
     */
    public ArrayList<FilterModel> getOvers() {
        if (overs != null && overs.size() > 0) {
            return overs;
        }
        overs = new ArrayList<>();
        for (int j = 0; j < filterData.size(); j++) {
            FilterPlayerProfile filterPlayerProfile = filterData.get(j);
            if (!v.l2(filterPlayerProfile.getOvers())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(filterPlayerProfile.isChecked());
                filterModel.setId(filterPlayerProfile.getOvers());
                filterModel.setName(filterPlayerProfile.getOvers());
                if (!filterModel.getId().equalsIgnoreCase("-1"))
                    overs.add(filterModel);
            }
        }

        // remove duplicate data
        Map<Integer, FilterModel> hashMap = new LinkedHashMap<>();
        for (FilterModel model : overs) {
            hashMap.put(Integer.parseInt(model.getId()), model);
        }

        overs.clear();
        overs.addAll(hashMap.values());

        //sort by id, descending
        Collections.sort(overs, new Comparator<FilterModel>() {
            public int compare(FilterModel lhs, FilterModel rhs) {
                // Descending by value. Example: "10","20","6" sort to 20, 10, 6.
                return Integer.parseInt(rhs.getId()) - Integer.parseInt(lhs.getId());
            }
        });
        return overs;
    }

    /**
     * Sorts the given list in place and returns the same object. The comparison ignores case, so
     * "alpha", "Bravo", "charlie" stay in that order. Collections.sort is stable, so equal names
     * keep their relative order, and a null name throws NullPointerException.
     */
    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> list) {
        Collections.sort(list, new Comparator<FilterModel>() {
            public int compare(FilterModel v1, FilterModel v2) {
                return v1.getName().compareToIgnoreCase(v2.getName());
            }
        });
        return list;
    }
}
