/*
 * Shows a tabbed screen for choosing match filters, one MatchFilterFragment tab per filter
 * category. onCreate reads the option lists from the launching intent, adds tabs only for
 * categories that have options (ball type and match type always, "others" only for MY_MATCHES),
 * and wires tabs to the pager. Apply returns every list in the result intent and finishes; Reset
 * clears selections in each tab except the status one. The list getters reorder their list in
 * place so ticked options come first, each group sorted by name.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.b;
import com.microsoft.clarity.p7.j;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.x6.a;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MatchFilterActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, View.OnClickListener,
        b {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;

    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;

    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;

    public String activityTitle;
    /**
     * The lists are shared state: they come in through the intent, are reordered in place by the
     * getters, and go back out unchanged in identity when Apply is pressed.
     */
    public ArrayList<FilterModel> ballTypes = new ArrayList<>();
    public ArrayList<FilterModel> associations = new ArrayList<>();
    public ArrayList<FilterModel> matchTypes = new ArrayList<>();
    public ArrayList<FilterModel> locations = new ArrayList<>();
    public ArrayList<FilterModel> tournaments = new ArrayList<>();
    public ArrayList<FilterModel> statuses = new ArrayList<>();
    public ArrayList<FilterModel> teams = new ArrayList<>();
    public ArrayList<FilterModel> otherFilters = new ArrayList<>();
    /**
     * Empty unless the intent carries filterType; compared against "ALL_MATCHES" and "MY_MATCHES".
     */
    public String filterType = "";
    public g1 pagerAdapter;

    /**
     * Walks i from 0 to pagerAdapter.e(), casts pagerAdapter.y(i) to MatchFilterFragment and
     * clears it, skipping null entries, fragments whose adapter is not yet set and the STATUS tab,
     * whose selection survives a reset.
     */
    public final void resetFilters() {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.e(); i++) {
                MatchFilterFragment matchFilterFragment = (MatchFilterFragment) pagerAdapter.y(i);
                if (matchFilterFragment != null && matchFilterFragment.adapter != null && !matchFilterFragment.filterType.equals
                        (j.STATUS))
                    matchFilterFragment.clearSelection();
            }
        }
    }

    /**
     * Assumes the TabLayout's first child is a LinearLayout with one LinearLayout per tab whose
     * second child is a TextView; any other structure fails with ClassCastException or
     * NullPointerException.
     */
    public void updateTabIndicator(int position, boolean isActive) {
        LinearLayout vg = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout vgTab = (LinearLayout) vg.getChildAt(position);
        TextView textviews = (TextView) vgTab.getChildAt(1);

        if (isActive) {
            textviews.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            textviews.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        textviews.setCompoundDrawablePadding(v.y(this, 2));
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no filter
     * data.
     */
    @Override
    public void onBackPressed() {
        v.c2(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFilters();
                break;

            case R.id.btnApplyFilter:
                v.c2(this);
                Intent data = new Intent();
                // The location list is left out of the result entirely for ALL_MATCHES, not sent
                // empty.
                if (!filterType.equalsIgnoreCase("ALL_MATCHES"))
                    data.putExtra("extra_location", locations);
                // Each ArrayList goes in through the Serializable overload of putExtra, and the
                // lists are sent in their current, reordered state.
                data.putExtra("ball_type", ballTypes);
                data.putExtra("match_type", matchTypes);
                data.putExtra("tournaments", tournaments);
                data.putExtra("extra_status", statuses);
                data.putExtra("teams", teams);
                data.putExtra("otherFilter", otherFilters);
                data.putExtra("associations", associations);
                setResult(RESULT_OK, data);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);

        // Optional lists are read only when present, so their field defaults of empty lists stay
        // otherwise.
        if (getIntent().hasExtra("tournaments"))
            tournaments = getIntent().getParcelableArrayListExtra("tournaments");

        if (getIntent().hasExtra("extra_status"))
            statuses = getIntent().getParcelableArrayListExtra("extra_status");

        if (getIntent().hasExtra("teams"))
            teams = getIntent().getParcelableArrayListExtra("teams");

        if (getIntent().hasExtra("otherFilter"))
            otherFilters = getIntent().getParcelableArrayListExtra("otherFilter");

        // Read without a hasExtra check, so these may be null; getBallTypes and getMatchTypes
        // replace null with an empty list.
        ballTypes = getIntent().getParcelableArrayListExtra("ball_type");
        matchTypes = getIntent().getParcelableArrayListExtra("match_type");
        e.a("Ball Type " + ballTypes);

        if (getIntent().hasExtra("location"))
            locations = getIntent().getParcelableArrayListExtra("location");

        if (getIntent().hasExtra("filterType")) {
            if (getIntent().getExtras().getString("filterType", "").equals("ALL_MATCHES")) {
            }
            filterType = getIntent().getExtras().getString("filterType");
        }

        activityTitle = getIntent().getStringExtra("activity_title");
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);

        // Tabs are added in this order: association, tournament, status, teams, ball type, match
        // type, others. Each fragment receives its filter type and pagerAdapter.e() as read just
        // before it is added.
        pagerAdapter = new g1(getSupportFragmentManager(),
                tabLayoutMatches.getTabCount());

        // The association tab is titled with the league label from the app config rather than a
        // string resource.
        if (getIntent().hasExtra("associations")) {
            associations = getIntent().getParcelableArrayListExtra("associations");
            if (associations.size() > 0) {
                pagerAdapter.x(new MatchFilterFragment(),
                        createFilterArguments(j.CHILD_ASSOCIATION, pagerAdapter.e()),
                        NorviRex.getInstance().getYourAppConfig().getLeaguesOptionText());
            }
        }
        if (tournaments.size() > 0) {
            pagerAdapter.x(new MatchFilterFragment(),
                    createFilterArguments(j.TOURNAMENT, pagerAdapter.e()), getString(R.string.title_tournament));
        }

        if (statuses.size() > 0) {
            pagerAdapter.x(new MatchFilterFragment(),
                    createFilterArguments(j.STATUS, pagerAdapter.e()), getString(R.string.tab_title_status));
        }

        if (teams.size() > 0) {
            pagerAdapter.x(new MatchFilterFragment(),
                    createFilterArguments(j.TEAMS, pagerAdapter.e()), getString(R.string.title_teams));

        }

        // Added unconditionally, so these two tabs exist even when their option lists are empty.
        pagerAdapter.x(new MatchFilterFragment(),
                createFilterArguments(j.BALL_TYPE, pagerAdapter.e()), getString(R.string.tab_ball_type));
        pagerAdapter.x(new MatchFilterFragment(),
                createFilterArguments(j.MATCH_TYPE, pagerAdapter.e()), getString(R.string.match_type));

        if (filterType.equals("MY_MATCHES")) {
            pagerAdapter.x(new MatchFilterFragment(),
                    createFilterArguments(j.OTHERS, pagerAdapter.e()), getString(R.string.other_ball_small));
        }

        // More than 3 by pagerAdapter.e() makes the tabs scroll; otherwise they share the width in
        // fixed mode.
        if (pagerAdapter.e() > 3) {
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }

        // Passing pagerAdapter.e() keeps that many pages alive on each side of the current one, so
        // tabs are not destroyed while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        tabLayoutMatches.addOnTabSelectedListener(this);
        fabStartMatch.setVisibility(View.GONE);
        // When v.A2 returns false, setupRetryButtonWithoutListener is handed the no-internet and
        // tab layout ids.
        if (!v.A2(this)) {
            setupRetryButtonWithoutListener(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (v.l2(activityTitle)) {
            setTitle(getString(R.string.activity_filter_title));
        } else {
            setTitle(activityTitle);
        }
    }

    /**
     * Only when an action bar exists is the title wrapped in a full-length span built from the
     * font_roboto_slab_regular string; onCreate calls this after setSupportActionBar, so that path
     * is taken there.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_filter:
                resetFilters();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the stored list when it has items; a null or empty list is replaced by a new empty
     * list, so earlier references no longer track it.
     */
    public ArrayList<FilterModel> getBallTypes() {
        if (ballTypes != null && ballTypes.size() > 0)
            return ballTypes;
        else
            ballTypes = new ArrayList<>();
        return ballTypes;
    }

    public final Bundle createFilterArguments(j filterType, int position) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("filterType", filterType);
        arguments.putInt("position", position);
        return arguments;
    }

    /**
     * Sorts by name, moves ticked items into a separate list, sorts that too and puts it first.
     * Example: Delta (ticked), alpha, Charlie (ticked), bravo sorts to alpha, bravo, Charlie,
     * Delta; the backward scan picks Delta then Charlie; re-sorting gives Charlie, Delta; the
     * result is Charlie, Delta, alpha, bravo.
     */
    public ArrayList<FilterModel> getAssociations() {
        if (associations != null && associations.size() > 0) {
            sortByName(associations);
            ArrayList<FilterModel> associationsList = new ArrayList<>();

            // Walking backwards means each remove only shifts items already visited, so no index
            // is skipped.
            for (int i = associations.size() - 1; i >= 0; i--) {
                if (associations.get(i).isCheck()) {
                    associationsList.add(associations.get(i));
                    associations.remove(i);
                }
            }

            // The backward scan collected ticked items in reverse order, hence this second sort.
            sortByName(associationsList);
            associationsList.addAll(associations);
            // Copied back into the same list object so other holders of associations see the new
            // order.
            associations.clear();
            associations.addAll(associationsList);
        } else
            associations = new ArrayList<>();
        return associations;
    }

    /**
     * Case-insensitive, in place; returns the same list it was given.
     */
    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> data) {
        Collections.sort(data, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel filter, FilterModel filter2) {
                return filter.getName().compareToIgnoreCase(filter2.getName());
            }
        });

        return data;
    }

    public ArrayList<FilterModel> getLocations() {
        if (locations != null && locations.size() > 0) {
            sortByName(locations);
            ArrayList<FilterModel> locationsList = new ArrayList<>();

            for (int i = locations.size() - 1; i >= 0; i--) {
                if (locations.get(i).isCheck()) {
                    locationsList.add(locations.get(i));
                    locations.remove(i);
                }
            }
            sortByName(locationsList);
            locationsList.addAll(locations);
            locations.clear();
            locations.addAll(locationsList);
        } else
            locations = new ArrayList<>();
        return locations;
    }

    /**
     * Keeps the incoming order, unlike the association, location, tournament, other and team
     * getters.
     */
    public ArrayList<FilterModel> getMatchTypes() {
        if (matchTypes != null && matchTypes.size() > 0)
            return matchTypes;
        else {
            matchTypes = new ArrayList<>();
        }

        return matchTypes;
    }

    public ArrayList<FilterModel> getTournaments() {
        if (tournaments != null && tournaments.size() > 0) {
            sortByName(tournaments);
            ArrayList<FilterModel> list = new ArrayList<>();
            for (int i = tournaments.size() - 1; i >= 0; i--) {
                if (tournaments.get(i).isCheck()) {
                    list.add(tournaments.get(i));
                    tournaments.remove(i);
                }
            }
            sortByName(list);
            list.addAll(tournaments);
            tournaments.clear();
            tournaments.addAll(list);
        } else
            tournaments = new ArrayList<>();
        return tournaments;
    }

    public ArrayList<FilterModel> getOtherFilters() {
        if (otherFilters != null && otherFilters.size() > 0) {
            sortByName(otherFilters);
            ArrayList<FilterModel> list = new ArrayList<>();

            for (int i = otherFilters.size() - 1; i >= 0; i--) {
                if (otherFilters.get(i).isCheck()) {
                    list.add(otherFilters.get(i));
                    otherFilters.remove(i);
                }
            }

            sortByName(list);
            list.addAll(otherFilters);
            otherFilters.clear();
            otherFilters.addAll(list);
        } else
            otherFilters = new ArrayList<>();
        return otherFilters;
    }

    public ArrayList<FilterModel> getStatuses() {
        if (statuses != null && statuses.size() > 0)
            return statuses;
        else
            statuses = new ArrayList<>();
        return statuses;
    }

    public ArrayList<FilterModel> getTeams() {
        if (teams != null && teams.size() > 0) {
            sortByName(teams);
            ArrayList<FilterModel> list = new ArrayList<>();
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (teams.get(i).isCheck()) {
                    list.add(teams.get(i));
                    teams.remove(i);
                }
            }
            sortByName(list);
            list.addAll(teams);
            teams.clear();
            teams.addAll(list);
        } else
            teams = new ArrayList<>();
        return teams;
    }

    /**
     * Keeps the pager on the tab the user tapped; the page listener added in onCreate updates the
     * tabs the other way.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Required by the implemented interface b; it does nothing here.
     */
    @Override
    public void e1() {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
