/*
 * Hosts the tournament screen: a four-tab pager (my tournaments, all, upcoming, following) with a
 * filter badge, search and info menu items, and first-run guides over the search and filter
 * actions. Each filter tab keeps its own filter lists, joined id/name strings and checked-item
 * count. Tapping filter fills those lists from the server once if they are empty, then opens
 * TournamentFilterActivity under request code 501. The returned lists replace the cached ones, are
 * joined again, and are passed to the current page's TournamentFragment through applyFilters.
 * Switching tabs re-applies the stored strings for that tab, so each tab remembers its filters.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.GlobalSearchActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.w8.c5;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.tabLayoutTournament)
    TabLayout tabLayoutTournament;
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;
    @BindView(R.id.pagerTournament)
    public ViewPager pagerTournament;
    /**
     * Built in onCreate with the tab count. The rest of the class only calls v(position) on it and
     * casts the result to TournamentFragment.
     */
    public c5 pagerAdapter;
    /**
     * The one guide shared by the search and filter showcases; whichever builds a new guide calls
     * D on the previous one first.
     */
    public com.microsoft.clarity.v6.b showcaseView;
    public View filterActionView;
    public TextView filterCountView;
    /**
     * Set in setDefaultCityFilter and read again in fetchFilterData to pre-check the matching city
     * on the all and upcoming tabs.
     */
    public int cityId;

    /**
     * Cached filter options per tab (my = 0, all = 1, upcoming = 2), each item carrying a check
     * flag. They stay empty until the first fetch. On a filter result they are swapped for the
     * lists returned from the filter screen.
     */
    public ArrayList<FilterModel> myLocationFilters = new ArrayList<>();
    public ArrayList<FilterModel> myBallTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> myStatusFilters = new ArrayList<>();

    public ArrayList<FilterModel> allLocationFilters = new ArrayList<>();
    public ArrayList<FilterModel> allBallTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> allStatusFilters = new ArrayList<>();

    public ArrayList<FilterModel> upcomingLocationFilters = new ArrayList<>();
    public ArrayList<FilterModel> upcomingBallTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> upcomingStatusFilters = new ArrayList<>();

    /**
     * Comma-joined values of the checked items, passed to TournamentFragment.applyFilters. Null
     * means nothing is checked for that dimension.
     */
    public String allLocationIds = null;
    public String allStatusIds = null;
    public String allBallTypeNames = null;
    public String upcomingLocationIds = null;
    public String upcomingBallTypeNames = null;
    public String myLocationIds = null;
    public String myBallTypeNames = null;
    public String myStatusIds = null;
    /**
     * Checked-item totals per tab, summed over location, ball type and status, and shown in the
     * filter badge. For example, two cities and one status checked on the all tab give
     * allFilterCount 3.
     */
    public int allFilterCount = 0, upcomingFilterCount = 0, myFilterCount = 0;
    /**
     * Mirrors the tab position: 0 my tournaments, 1 all, 2 upcoming, 3 following.
     */
    public int selectedTab = 0;
    /**
     * Read by onCreateOptionsMenu to show the filter item. It is true only for tabs 0 to 2, so the
     * following tab has no filter.
     */
    public boolean filterMenuVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        q.a(this);

        setContentView(R.layout.activity_tournament);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_tournament));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        vHide.setVisibility(View.GONE);
        lnr_btm.setVisibility(View.VISIBLE);

        // When v.A2 returns false at start-up, the no-internet layout replaces the main tab
        // layout. The retry button restores the main layout only once v.A2 returns true.
        if (!v.A2(this)) {
            showNoInternetView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        } else {
            vHide.setVisibility(View.GONE);
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (v.A2(TournamentActivity.this)) {
                    mainRel.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                }
            }
        });

        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests only get the login message. Other users see a dialog whose btnAction
                // opens TournamentRegistrationActivity.
                if (NorviRex.getApp().isGuestUser()) {
                    g.H(TournamentActivity.this, getString(R.string.please_login_msg));
                } else {
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.btnAction) {
                                Intent intent = new Intent(TournamentActivity.this,
                                    TournamentRegistrationActivity.class);
                                startActivity(intent);
                            }

                        }
                    };
                    v.E3(TournamentActivity.this, getString(R.string.title_tournament_registration),
                        getString(R.string.tournament_registration_detail), "", false, 3,
                        getString(R.string.register), getString(R.string.btn_cancel), clickListener, true);
                }
            }
        });

        // Tab order here fixes the positions used throughout the class and by the intent extra
        // "position".
        tabLayoutTournament.addTab(tabLayoutTournament.newTab().setText(getString(R.string.menu_my_tournaments)));
        tabLayoutTournament.addTab(tabLayoutTournament.newTab().setText(getString(R.string.all)));
        tabLayoutTournament.addTab(tabLayoutTournament.newTab().setText(getString(R.string.upcoming)));
        tabLayoutTournament.addTab(tabLayoutTournament.newTab().setText(getString(R.string.following)));

        tabLayoutTournament.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutTournament.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter = new c5(getSupportFragmentManager(), tabLayoutTournament.getTabCount());

        // A limit equal to the tab count keeps all four pages alive, so every position can be
        // looked up through pagerAdapter.v without the page being dropped.
        pagerTournament.setOffscreenPageLimit(tabLayoutTournament.getTabCount());
        pagerTournament.setAdapter(pagerAdapter);
        pagerTournament.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutTournament));
        // The starting tab comes from the caller's "position" extra, defaulting to my tournaments.
        int pos = getIntent().getIntExtra("position", 0);
        selectedTab = pos;
        pagerTournament.setCurrentItem(pos);

        if (selectedTab < 3) {
            filterMenuVisible = true;
            invalidateOptionsMenu();
        }

        // Must run after the tabs exist but does not depend on the menu. It seeds the city ids for
        // the all and upcoming tabs.
        setDefaultCityFilter();

        // Tab 0 needs no initial filter push. For other start tabs, loadTabFragment runs after one
        // second; if the fragment is still not attached by then, that call applies nothing.
        if (selectedTab > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTabFragment(selectedTab);
                }
            }, 1000);
        }

        // The listener is added only after the intent position is set, so that initial selection
        // does not reach onTabSelected; the delayed call above covers it instead.
        tabLayoutTournament.addOnTabSelectedListener(this);

        showSearchHelp();
    }

    /**
     * Builds a single checked location filter for the user's city, or for the stored pref_city_id
     * when no user is signed in. It then turns it into allLocationIds and upcomingLocationIds. The
     * lists are cleared afterwards, so the first filter tap on those tabs still fetches full data,
     * while the ids strings keep the default city. Each buildFilterIds call also counts the item,
     * leaving allFilterCount and upcomingFilterCount at 1.
     */
    public final void setDefaultCityFilter() {
        User user = NorviRex.getApp().getCurrentUser();
        FilterModel model = new FilterModel();

        if (user != null) {
            cityId = user.getCityId();
        } else {
            cityId = r.f(this, com.microsoft.clarity.z6.b.m).g("pref_city_id");
        }

        model.setId(String.valueOf(cityId));
        NorviRex.getApp();
        model.setName(String.valueOf(NorviRex.database.h0(cityId)));
        model.setCheck(true);

        allLocationFilters.add(model);
        allLocationIds = buildFilterIds(allLocationFilters, 1);
        allLocationFilters.clear();

        upcomingLocationFilters.add(model);
        upcomingLocationIds = buildFilterIds(upcomingLocationFilters, 2);
        upcomingLocationFilters.clear();
    }

    /**
     * Does nothing for a null view, which is the case before the menu has created
     * filterActionView.
     */
    public final void showFilterShowcase(final View view) {
        if (view == null) {
            return;
        }
        com.microsoft.clarity.v6.a click = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View rootView) {
                // The language control runs v.n3, calls D on the guide, then builds a fresh guide
                // on filterActionView so the texts from v.H0 are read again. A tap on the target
                // itself calls D on the guide.
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(TournamentActivity.this);

                    showcaseView.D();

                    showFilterShowcase(filterActionView);
                } else if (id == view.getId()) {
                    showcaseView.D();
                }
            }
        };

        if (showcaseView != null) {
            showcaseView.D();
        }
        showcaseView = new com.microsoft.clarity.v6.b(this, view);

        // Both the language control and the highlighted view are registered with the same
        // callback, which tells them apart by id.
        showcaseView.L(0)
            .M(v.H0(this, R.string.filter))
            .G(v.H0(this, R.string.filter_help))
            .J(v.H0(this, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, click)
            .u(view.getId(), click)
            .K(v.y(this, 4));
        showcaseView.N();
    }

    /**
     * Opens the info dialog from the menu's info item with a single OK button.
     */
    public final void showInfoDialog() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        v.E3(this, getString(R.string.tournament),
            getString(R.string.info_tournament),
            "", true, 4, getString(R.string.btn_ok), "", clickListener, false);
    }

    /**
     * Same flow as showFilterShowcase, but aimed at the toolbar search action and using the search
     * help texts. The language control rebuilds it on that same action.
     */
    public final void showSearchShowcase(final View view) {
        if (view == null) {
            return;
        }
        com.microsoft.clarity.v6.a click = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View rootView) {
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(TournamentActivity.this);

                    showcaseView.D();

                    showSearchShowcase(toolbar.findViewById(R.id.action_search));
                } else if (id == view.getId()) {
                    showcaseView.D();
                }
            }
        };

        if (showcaseView != null) {
            showcaseView.D();
        }
        showcaseView = new com.microsoft.clarity.v6.b(this, view);

        showcaseView.L(0)
            .M(v.H0(this, R.string.search))
            .G(v.H0(this, R.string.search_help))
            .J(v.H0(this, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, click)
            .u(view.getId(), click)
            .K(v.y(this, 4));
        showcaseView.N();
    }

    public void showSearchHelp() {
        // Shown only while the stored pref_key_search_help value reads false. It is written true
        // once the guide has been shown, so later visits skip it.
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("pref_key_search_help", false)) {
            return;
        }

        try {
            appBarLayout.setExpanded(true, true);
            // The 700 ms delay gives the expanding app bar and the toolbar menu time to settle.
            // findViewById can still return null here, and showSearchShowcase then returns without
            // showing anything.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSearchShowcase(toolbar.findViewById(R.id.action_search));
                    r.f(TournamentActivity.this, com.microsoft.clarity.z6.b.m).n("pref_key_search_help",
                        true);
                }
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before the menu exists filterCountView is null and the call does nothing;
     * onCreateOptionsMenu later re-applies the stored count. A count of 0 hides the badge instead
     * of showing "0".
     */
    public void updateFilterCount(final int count) {
        if (filterCountView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(count));
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        menu.findItem(R.id.action_search).setVisible(true);
        MenuItem filterMenuItem = menu.findItem(R.id.action_filter);
        // The filter item uses a custom action view that holds the txtCount badge, so its clicks
        // are handled by the listener below rather than by onOptionsItemSelected.
        filterActionView = filterMenuItem.getActionView();

        MenuItem filterItem = menu.findItem(R.id.action_filter);
        filterItem.setVisible(filterMenuVisible);

        menu.findItem(R.id.action_info).setVisible(true);
        filterCountView = filterActionView.findViewById(R.id.txtCount);

        // The menu is rebuilt on every invalidateOptionsMenu, so the badge is refreshed here from
        // the selected tab's count. Tab 3 has no count and its filter item is hidden.
        if (selectedTab == 0) {
            updateFilterCount(myFilterCount);
        } else if (selectedTab == 1) {
            updateFilterCount(allFilterCount);
        } else if (selectedTab == 2) {
            updateFilterCount(upcomingFilterCount);
        }

        filterActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the pager's current page rather than selectedTab. Guests are blocked only
                // from filtering their own tournaments.
                if (pagerTournament.getCurrentItem() == 0 && NorviRex.getApp().isGuestUser()) {
                    g.H(TournamentActivity.this, getString(R.string.please_login_msg));
                } else {
                    onFilterClicked();
                }
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home and the system back button both go through v.P.
            case android.R.id.home:
                v.P(this);
                break;
            case R.id.action_info:
                showInfoDialog();
                break;
            case R.id.action_search:
                openSearch();
                // Any failure while logging the Tournament_Search event is printed and ignored, so
                // the search screen has already opened either way.
                try {
                    q tracker = q.a(TournamentActivity.this);
                    tracker.b("Tournament_Search");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }

        // Every case still falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike the search guide, nothing here writes pref_filter_help, so this check decides alone
     * whether the guide is shown.
     */
    public void showFilterHelp() {
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("pref_filter_help", false)) {
            return;
        }
        try {
            appBarLayout.setExpanded(true, true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFilterShowcase(filterActionView);
                }
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setTitle(CharSequence title) {

        if (getSupportActionBar() != null) {
            // The font span covers the whole title. Without an action bar the plain title is set
            // by the superclass instead.
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        pagerTournament.setCurrentItem(tab.getPosition());
        loadTabFragment(tab.getPosition());
        if (tab.getPosition() > 0) {
            showFilterHelp();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Updates the filter item's visibility and rebuilds the menu. It then pushes the stored
     * filters for the all or upcoming tab into that page, or asks tab 0 and tab 3 to refresh.
     * Upcoming always passes status "2" because it has no stored status ids. Nothing happens to
     * the page while it is not attached to an activity.
     */
    public final void loadTabFragment(int selectedTab) {
        if (selectedTab < 3) {
            filterMenuVisible = true;
        } else {
            filterMenuVisible = false;
        }
        invalidateOptionsMenu();
        TournamentFragment tournamentFragment = (TournamentFragment) pagerAdapter.v(selectedTab);

        if (tournamentFragment != null && tournamentFragment.getActivity() != null) {
            if (selectedTab == 1) {
                tournamentFragment.applyFilters(allLocationIds, allBallTypeNames, allStatusIds,
                    null, null);
            } else if (selectedTab == 2) {
                tournamentFragment.applyFilters(upcomingLocationIds, upcomingBallTypeNames, "2",
                    null, null);
            } else {
                tournamentFragment.refreshIfVisible();
            }
        }
    }

    @Override
    public void onBackPressed() {
        v.P(this);
    }

    /**
     * type and tournamentType pick the target lists: "mytournaments" fills the my lists, while an
     * empty type -1 fills the all lists and type 2 the upcoming ones. The dialog from v.O3 is
     * passed to v.b2 before the error check, so both outcomes close it.
     */
    public void fetchFilterData(int type, final String tournamentType) {
        final Dialog dialog = v.O3(this, true);

        com.microsoft.clarity.d7.a.b("player_filter_data", NorviRex.apiService.getTournamentFilterData(v.m4(this),
            NorviRex.getApp().getAccessToken(), type, tournamentType, null), new n() {
            @Override
            public void a(ErrorResponse resErr, BaseResponse baseResponse) {
                v.b2(dialog);
                if (resErr != null) {
                    // On error the lists stay as cleared by onFilterClicked and the filter screen
                    // is not opened.
                    com.microsoft.clarity.xl.e.a("err " + resErr);
                    g.A(TournamentActivity.this, resErr.getMessage());
                    return;
                }

                try {
                    JSONObject responseObj = baseResponse.getJsonObject();
                    com.microsoft.clarity.xl.e.b("", "onApiResponse: " + responseObj);

                    if (responseObj != null) {
                        JSONArray ballTypes = responseObj.optJSONArray("ball_type");
                        // Ball types arrive as plain strings, so each one is both the id and the
                        // display name, and none start checked.
                        for (int i = 0; i < ballTypes.length(); i++) {
                            FilterModel object = new FilterModel();
                            try {
                                object.setName(ballTypes.getString(i));
                                object.setId(ballTypes.getString(i));
                                object.setCheck(false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (tournamentType.equalsIgnoreCase("mytournaments")) {
                                myBallTypeFilters.add(object);
                            } else {
                                if (type == -1) {
                                    allBallTypeFilters.add(object);
                                } else if (type == 2) {
                                    upcomingBallTypeFilters.add(object);
                                }
                            }
                        }

                        JSONArray statusArr = responseObj.optJSONArray("status");
                        for (int i = 0; i < statusArr.length(); i++) {
                            FilterModel object = new FilterModel();
                            try {
                                object.setId(statusArr.getJSONObject(i).optString("status_id"));
                                object.setName(statusArr.getJSONObject(i).optString("type"));
                                object.setCheck(false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Status options are stored only for my tournaments and the all tab;
                            // upcoming gets none.
                            if (tournamentType.equalsIgnoreCase("mytournaments")) {
                                myStatusFilters.add(object);
                            } else if (type == -1) {
                                allStatusFilters.add(object);
                            }
                        }

                        JSONArray citiesLocationArr = responseObj.optJSONArray("cities");
                        for (int i = 0; i < citiesLocationArr.length(); i++) {
                            FilterModel object = new FilterModel();
                            try {
                                object.setId(citiesLocationArr.getJSONObject(i).optString("city_id"));
                                object.setName(citiesLocationArr.getJSONObject(i).optString("city_name"));

                                // Only the all and upcoming fetches (empty tournamentType)
                                // pre-check the user's city. For cityId 12, the entry with city_id
                                // "12" starts checked there but not on my tournaments.
                                if (String.valueOf(cityId).equalsIgnoreCase(object.getId()) && tournamentType.equalsIgnoreCase("")) {
                                    object.setCheck(true);
                                } else {
                                    object.setCheck(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (tournamentType.equalsIgnoreCase("mytournaments")) {
                                myLocationFilters.add(object);
                            } else {
                                if (type == -1) {
                                    allLocationFilters.add(object);
                                } else if (type == 2) {
                                    upcomingLocationFilters.add(object);
                                }
                            }
                        }

                        // Opens the screen for selectedTab, not for the lists just filled; both
                        // match only when the fetch was started for the current tab.
                        openFilterScreen();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only successful results from the filter screen (code 501). If the current page
        // is not attached, the returned filters are dropped without being stored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 501 && data != null) {
                TournamentFragment tournamentFragment = (TournamentFragment) pagerAdapter.v(selectedTab);

                if (tournamentFragment != null && tournamentFragment.getActivity() != null) {
                    applyFilterResult(data, selectedTab);

                    if (selectedTab == 0) {
                        tournamentFragment.applyFilters(myLocationIds, myBallTypeNames, myStatusIds,
                            null, null);
                    } else if (selectedTab == 1) {
                        tournamentFragment.applyFilters(allLocationIds, allBallTypeNames, allStatusIds,
                            null, null);
                    } else if (selectedTab == 2) {
                        tournamentFragment.applyFilters(upcomingLocationIds, upcomingBallTypeNames, "2",
                            null, null);
                    }
                }
            }
        }
    }

    /**
     * Replaces the tab's lists with those the filter screen returned and rebuilds its strings. The
     * count is reset first because each build call adds one per checked item. For upcoming, the
     * status list is not read back. invalidateOptionsMenu then rebuilds the menu so the badge
     * shows the new count.
     */
    public final void applyFilterResult(Intent data, int selectedTab) {
        if (selectedTab == 0) {
            myFilterCount = 0;
            myLocationFilters = data.getParcelableArrayListExtra(
                "extra_location");
            myBallTypeFilters = data.getParcelableArrayListExtra("ball_type");
            myStatusFilters = data.getParcelableArrayListExtra("extra_status");

            myLocationIds = buildFilterIds(myLocationFilters, selectedTab);
            myBallTypeNames = buildFilterNames(myBallTypeFilters, selectedTab);
            myStatusIds = buildFilterIds(myStatusFilters, selectedTab);

            if (myFilterCount > 0) {
                updateFilterCount(myFilterCount);
            } else {
                updateFilterCount(0);
            }

        } else if (selectedTab == 1) {
            allFilterCount = 0;
            allLocationFilters = data.getParcelableArrayListExtra(
                "extra_location");
            allBallTypeFilters = data.getParcelableArrayListExtra("ball_type");
            allStatusFilters = data.getParcelableArrayListExtra("extra_status");

            allLocationIds = buildFilterIds(allLocationFilters, selectedTab);
            allBallTypeNames = buildFilterNames(allBallTypeFilters, selectedTab);
            allStatusIds = buildFilterIds(allStatusFilters, selectedTab);

            if (allFilterCount > 0) {
                updateFilterCount(allFilterCount);
            } else {
                updateFilterCount(0);
            }
        } else if (selectedTab == 2) {
            upcomingFilterCount = 0;
            upcomingLocationFilters = data.getParcelableArrayListExtra(
                "extra_location");
            upcomingBallTypeFilters = data.getParcelableArrayListExtra("ball_type");

            upcomingLocationIds = buildFilterIds(upcomingLocationFilters, selectedTab);
            upcomingBallTypeNames = buildFilterNames(upcomingBallTypeFilters, selectedTab);

            if (upcomingFilterCount > 0) {
                updateFilterCount(upcomingFilterCount);
            } else {
                updateFilterCount(0);
            }
        }

        invalidateOptionsMenu();
    }

    /**
     * Joins the names of checked filters with commas, and v.l2 decides whether a name starts the
     * string or is appended after a comma. It returns null for a null or empty list or when
     * nothing is checked. As a side effect, each checked item adds one to the counter of the given
     * tab; tabs other than 0 to 2 count nothing.
     */
    public final String buildFilterNames(ArrayList<FilterModel> filters, int selectedTab) {
        String names = null;
        if (filters != null && filters.size() > 0) {
            for (int i = 0; i < filters.size(); i++) {
                FilterModel overs = filters.get(i);
                if (overs.isCheck()) {
                    if (selectedTab == 0) {
                        myFilterCount++;
                    } else if (selectedTab == 1) {
                        allFilterCount++;
                    } else if (selectedTab == 2) {
                        upcomingFilterCount++;
                    }

                    if (v.l2(names)) {
                        names = overs.getName();
                    } else {
                        names += "," + overs.getName();
                    }
                }
            }
        }

        return names;
    }

    /**
     * Same as buildFilterNames but joins ids, so checked ids 5 then 12 give "5,12". Calls for the
     * same tab accumulate into one counter, which is why callers zero it first.
     */
    public final String buildFilterIds(ArrayList<FilterModel> filters, int selectedTab) {
        String ids = null;
        if (filters != null && filters.size() > 0) {
            for (int i = 0; i < filters.size(); i++) {
                FilterModel filter = filters.get(i);
                if (filter.isCheck()) {
                    if (selectedTab == 0) {
                        myFilterCount++;
                    } else if (selectedTab == 1) {
                        allFilterCount++;
                    } else if (selectedTab == 2) {
                        upcomingFilterCount++;
                    }

                    if (v.l2(ids)) {
                        ids = filter.getId();
                    } else {
                        ids += "," + filter.getId();
                    }
                }
            }
        }

        return ids;
    }

    /**
     * Sends the selected tab's cached lists under the same keys that applyFilterResult reads back.
     * The status section is requested only for tabs 0 and 1. Request code 501 must match the check
     * in onActivityResult.
     */
    public void openFilterScreen() {
        Intent intent = new Intent(this,
            TournamentFilterActivity.class);

        if (selectedTab == 0) {
            intent.putExtra("extra_location",
                myLocationFilters);
            intent.putExtra("ball_type",
                myBallTypeFilters);
            intent.putExtra("extra_status",
                myStatusFilters);
            intent.putExtra("extra_is_show_status", true);
        } else if (selectedTab == 1) {
            intent.putExtra("extra_location",
                allLocationFilters);
            intent.putExtra("ball_type",
                allBallTypeFilters);
            intent.putExtra("extra_status",
                allStatusFilters);
            intent.putExtra("extra_is_show_status", true);
        } else if (selectedTab == 2) {
            intent.putExtra("extra_location",
                upcomingLocationFilters);
            intent.putExtra("ball_type",
                upcomingBallTypeFilters);
            intent.putExtra("extra_status",
                upcomingStatusFilters);
            intent.putExtra("extra_is_show_status", false);
        }

        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    public void onFilterClicked() {

        // If any list a tab needs is empty, all of that tab's lists are cleared and refetched so
        // they come from one response. Otherwise the cached lists, with their check flags, go
        // straight to the filter screen. Upcoming does not check its status list, since the fetch
        // never fills it.
        if ((myLocationFilters.size() == 0
            || myBallTypeFilters.size() == 0
            || myStatusFilters.size() == 0)
            && pagerTournament.getCurrentItem() == 0) {
            myLocationFilters.clear();
            myBallTypeFilters.clear();
            myStatusFilters.clear();
            fetchFilterData(-1, "mytournaments");
        } else if ((allLocationFilters.size() == 0
            || allBallTypeFilters.size() == 0
            || allStatusFilters.size() == 0) && pagerTournament.getCurrentItem() == 1) {
            allLocationFilters.clear();
            allBallTypeFilters.clear();
            allStatusFilters.clear();

            fetchFilterData(-1, "");
        } else if ((upcomingLocationFilters.size() == 0 || upcomingBallTypeFilters.size() == 0) && pagerTournament.getCurrentItem()
            == 2) {
            upcomingLocationFilters.clear();
            upcomingBallTypeFilters.clear();
            upcomingStatusFilters.clear();
            fetchFilterData(2, "");
        } else {
            openFilterScreen();
        }
    }

    public final void openSearch() {
        Intent intent = new Intent(this, GlobalSearchActivity.class);
        // The tournament title string is passed as the search type, so the search screen starts on
        // tournaments.
        intent.putExtra("extra_search_type", getString(R.string.title_tournament));
        startActivity(intent);
        v.d(this, true);
    }
}
