/*
 * Hosts a seven-tab pager of booking listings (academies, shops, grounds, umpires, scorers,
 * commentators, tournament organizers) and keeps one comma-separated filter string per tab.
 * onCreate builds the adapter, seeds every filter string with the saved city id, and 500 ms later
 * calls selectTab. selectTab sets the title, the filter type and the badge count, and triggers the
 * tab fragment's first load. The toolbar filter icon opens FilterActivity with request 501, whose
 * returned id string is counted, stored for the current tab and pushed into that tab's fragment.
 * The bottom area shows either a register prompt for the current tab or, when the server reports
 * the user's own listings, a my-list button; the organizer edit screen returns with request 302 to
 * reload organizers. Tab indices 0–6 are hard-coded in several methods and must match the order of
 * the addFragment calls in onCreate.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.adapter.ViewPagerAdapter;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.span.CustomTypefaceSpan;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as its own tab listener, so a tab tap moves the pager and reruns selectTab. Each field
 * ending in Filter holds the comma-separated ids last applied to one tab.
 */
public class BookingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    /**
     * Holds the seven fragments in tab order. getFragment(index) is how this activity reaches
     * them, so the cached fragment fields below can stay null until a tab is selected or a filter
     * result arrives.
     */
    public ViewPagerAdapter pagerAdapter;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    /**
     * Cached lazily from pagerAdapter. selectTab sets a field back to null when its fragment is
     * not yet attached, so the next selection of that tab tries again.
     */
    public BookCoachFragment coachFragment;
    public BookTournamentOrganizerFragment organizerFragment;
    public BookUmpireFragment umpireFragment;
    public BookScorerFragment scorerFragment;
    public BookCommentatorFragment commentatorFragment;
    public BookGroundFragment groundFragment;
    public ShopsFragment shopsFragment;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.btnMyList)
    Button btnMyList;
    /**
     * Resolved by loadEcoSystemPreferences from the saved ecosystem city, else the user's city,
     * else the guest city preference. It is 0 when none of these is stored.
     */
    public int cityId;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btnChange)
    TextView btnChange;

    /**
     * Passed to the filter screen unchanged; onCreate puts only key 0, labelled with the location
     * string.
     */
    public HashMap<Integer, String> filterMap = new HashMap<>();

    /**
     * Set from the server entry for organizers that is flagged is_my_display. A value above 0 lets
     * tab 6 show the edit-profile button, and the value is sent to the organizer edit screen.
     */
    public int ecosystemId;
    /**
     * Set to true when an academies entry is flagged is_my_display and never reset in this class,
     * so it stays true for the activity's life.
     */
    public boolean hasMyAcademies;

    /**
     * Code for the current tab, sent to the filter screen as extra "type". selectTab maps tab
     * 0→"0", 1→"5", 2→"4", 3→"1", 4→"2", 5→"3", 6→"6".
     */
    public String filterType = "0";
    /**
     * Badge inside the filter action view. It is null until onCreateOptionsMenu runs, and
     * updateFilterCount does nothing while it is null.
     */
    public TextView filterCountView;
    /**
     * Per-tab id strings, e.g. "12" after loadEcoSystemPreferences or "12,40" after a filter
     * result. Each is parsed again when its tab is shown, so the badge reflects that tab's count.
     */
    public String coachFilter = "";
    public String shopFilter = "";
    public String groundFilter = "";
    public String umpireFilter = "";
    public String scorerFilter = "";
    public String commentatorFilter = "";
    public String organizerFilter = "";
    /**
     * Read from preferences in loadEcoSystemPreferences. Only the first loads of tabs 0–2 receive
     * these coordinates.
     */
    public double latitude;
    public double longitude;
    public boolean isEcoSystemLoaded = false;

    /**
     * Finishes through AppUtils.finishActivity, the same path the toolbar home button takes,
     * instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }

    /**
     * Keeps the pager on the tapped tab and reapplies that tab's title, filter type, badge and
     * bottom area through selectTab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        selectTab(tab.getPosition());

        // Any exception while logging, such as a null tab text, is caught and printed, so
        // analytics cannot stop the tab switch. Logged-out users are reported with user id "-1".
        try {
            AnalyticsTracker.getInstance(BookingActivity.this).logEvent("ecosystem_visit"
                    , "tabName"
                    , tab.getText().toString().toUpperCase()
                    , "userId"
                    , NorviRex.getInstance().isUserLoggedOut() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The button is only made visible on tab 0 (when the user has academies) or tab 6 (when
     * ecosystemId is set). Any other position does nothing.
     */
    @OnClick(R.id.btnMyList)
    public void btnMyList() {

        if (viewPager.getCurrentItem() == 0) { // my list my academies
            startActivity(new Intent(this, MyAcademiesActivityKt.class));
        } else if (viewPager.getCurrentItem() == 6) {
            Intent intent = new Intent(this, UpdateOrganiserActivityKt.class);
            intent.putExtra("ecosystemId", ecosystemId);
            // Request 302 makes onActivityResult reload the organizer list with the stored
            // organizerFilter once editing ends.
            startActivityForResult(intent, 302);
        }
    }

    /**
     * Guests get a login alert. Logged-in users go to the register screen that matches the pager
     * index, which relies on the addFragment order in onCreate.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked()
    {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            DialogUtils.showAlert(this, getString(R.string.please_login_msg));
        } else {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    startActivity(new Intent(this, RegisterAcademyActivityKt.class));
                    break;
                case 1:
                    startActivity(new Intent(this, RegisterShopActivityKt.class));
                    break;

                case 2:
                    startActivity(new Intent(this, RegisterGroundActivityKt.class));
                    break;
                case 3:
                    startActivity(new Intent(this, AddUmpireActivityKt.class));
                    break;
                case 4:
                    startActivity(new Intent(this, AddScorerActivityKt.class));
                    break;
                case 5:
                    startActivity(new Intent(this, AddCommentatorActivityKt.class));
                    break;
                case 6:
                    // Organizers are asked to confirm in a dialog before the tournament
                    // registration screen opens.
                    showTournamentRegistrationDialog();
                    break;
            }

            // Logged after navigation starts. The tab name is read from the tab at the pager's
            // index, and any exception is swallowed.
            try {
                AnalyticsTracker.getInstance(BookingActivity.this).logEvent("ecosystem_register_button"
                        , "tabName"
                        , tabLayoutMatches.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase()
                        , "userId"
                        , NorviRex.getInstance().isUserLoggedOut() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only RESULT_OK is handled. Request 501 is the filter screen: its comma-separated id string
     * sets the badge, becomes the current tab's filter and reloads that tab's fragment. Request
     * 302 is the organizer edit screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 501 && data != null) {
                String filterAcademyIds = data.getStringExtra("filter_team_data");

                // parseFilterTeamIds already sets the badge, and the size check below sets the
                // same count again. For example, "12,40" gives [12, 40] and a badge of 2, while an
                // empty string gives 0 and hides the badge.
                ArrayList<Integer> selectedAcademiesIds = parseFilterTeamIds(filterAcademyIds);
                if (selectedAcademiesIds.size() > 0) {
                    updateFilterCount(selectedAcademiesIds.size());
                } else {
                    updateFilterCount(0);
                }

                // Each branch first fetches the fragment from the adapter if it is not cached. If
                // the fragment is still null or detached, the branch only logs, and that tab's
                // stored filter keeps its old value.
                if (viewPager.getCurrentItem() == 0) {

                    if (coachFragment == null)
                        coachFragment = (BookCoachFragment) pagerAdapter.getFragment(0);

                    if (coachFragment == null || coachFragment.getActivity() == null) {
                        AppLogger.debug("LOG_TAG", "BookCoachFragment is not initialized");
                    } else {

                        coachFilter = filterAcademyIds;
                        coachFragment.refreshForCity(filterAcademyIds);
                    }

                } else if (viewPager.getCurrentItem() == 1) {

                    if (shopsFragment == null)
                        shopsFragment = (ShopsFragment) pagerAdapter.getFragment(1);

                    if (shopsFragment == null || shopsFragment.getActivity() == null) {
                        AppLogger.debug("LOG_TAG", "shopsFragment is not initialized");
                    } else {
                        shopFilter = filterAcademyIds;
                        shopsFragment.loadShopsForCity(filterAcademyIds);
                    }
                } else if (viewPager.getCurrentItem() == 2) {

                    if (groundFragment == null)
                        groundFragment = (BookGroundFragment) pagerAdapter.getFragment(2);

                    if (groundFragment == null || groundFragment.getActivity() == null) {
                        AppLogger.debug("LOG_TAG", "BookGroundFragment is not initialized");
                    } else {
                        groundFilter = filterAcademyIds;
                        groundFragment.loadGroundsForCity(filterAcademyIds);
                    }
                } else if (viewPager.getCurrentItem() == 3) {

                    if (umpireFragment == null)
                        umpireFragment = (BookUmpireFragment) pagerAdapter.getFragment(3);

                    if (umpireFragment == null || umpireFragment.getActivity() == null) {
                        AppLogger.debug("LOG_TAG", "BookUmpireFragment is not initialized");
                    } else {
                        umpireFilter = filterAcademyIds;
                        umpireFragment.reloadWithCity(filterAcademyIds);
                    }

                } else if (viewPager.getCurrentItem() == 4) {

                    if (scorerFragment == null)
                        scorerFragment = (BookScorerFragment) pagerAdapter.getFragment(4);

                    if (scorerFragment == null || scorerFragment.getActivity() == null) {
                        AppLogger.debug("LOG_TAG", "BookScorerFragment is not initialized");
                    } else {
                        scorerFilter = filterAcademyIds;
                        scorerFragment.applyFilter(filterAcademyIds);
                    }

                } else if (viewPager.getCurrentItem() == 5) {

                    if (commentatorFragment == null)
                        commentatorFragment = (BookCommentatorFragment) pagerAdapter.getFragment(5);

                    if (commentatorFragment == null || commentatorFragment.getActivity() == null) {
                        AppLogger.debug("LOG_TAG", "BookScorerFragment is not initialized");
                    } else {
                        commentatorFilter = filterAcademyIds;
                        commentatorFragment.setFilter(filterAcademyIds);
                    }

                } else {
                    if (organizerFragment == null)
                        organizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(6);

                    if (organizerFragment == null || organizerFragment.getActivity() == null) {
                        AppLogger.debug("LOG_TAG", "BookScorerFragment is not initialized");
                    } else {
                        organizerFilter = filterAcademyIds;
                        organizerFragment.applyCityFilter(filterAcademyIds);
                    }
                }
            } else if (requestCode == 302) {
                if (organizerFragment == null)
                    organizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(6);

                if (organizerFragment != null && organizerFragment.getActivity() != null) {
                    organizerFragment.applyCityFilter(organizerFilter);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        tabLayoutMatches.setTabGravity(androidx.appcompat.app.ActionBar.NAVIGATION_MODE_STANDARD);
        tabLayoutMatches.setTabMode(androidx.appcompat.app.ActionBar.NAVIGATION_MODE_STANDARD);


        // The order of these addFragment calls fixes the tab indices 0–6 that btnMyList,
        // contactUsClicked, onActivityResult, openFilterScreen and selectTab switch on.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        pagerAdapter.addFragment(new BookCoachFragment(), getString(R.string.academies));
        pagerAdapter.addFragment(new ShopsFragment(), getString(R.string.shops_tab));
        pagerAdapter.addFragment(new BookGroundFragment(), getString(R.string.grounds));
        pagerAdapter.addFragment(new BookUmpireFragment(), getString(R.string.umpire));
        pagerAdapter.addFragment(new BookScorerFragment(), getString(R.string.scorer));
        pagerAdapter.addFragment(new BookCommentatorFragment(), getString(R.string.commentator));
        pagerAdapter.addFragment(new BookTournamentOrganizerFragment(), getString(R.string.organizers));

        // A limit equal to the page count keeps all seven fragments alive. Cached fragment
        // references therefore stay attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        tabLayoutMatches.setupWithViewPager(viewPager);

        fabStartMatch.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The only entry in filterMap: index 0 labelled with the location string.
        filterMap.put(0, getString(R.string.location));

        // The starting tab comes from the extra "pos"; it defaults to 0, the academies tab.
        int position = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(position);


        // selectTab replaces this title with the tab's own title when it runs.
        setTitle(getString(R.string.cricket_academies));

        // Must run before selectTab, so that the filter strings and coordinates are set before the
        // first fragment load uses them.
        loadEcoSystemPreferences();

        // selectTab only starts a fragment's load when that fragment's getActivity() is non-null,
        // so it runs 500 ms after setup rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(position);
            }
        }, 500);

        lnr_btm.setVisibility(View.VISIBLE);
        btnContact.setText(getString(R.string.register).toUpperCase());

        // The address line and change button are shown only when an ecosystem address is stored in
        // preferences.
        String address = PreferenceManager.getInstance(this, Constants.PREF_FILE_NAME).getString("key_eco_system_address");
        if (!AppUtils.isEmptyString(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.VISIBLE);
            tvAddress.setText(getString(R.string.you_are_in) + " " + address);
            tvAddress.setSelected(true);

            btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        // Guests skip the server lookup of their own listings, so hasMyAcademies and ecosystemId
        // stay unset and the my-list button never shows for them.
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            fetchEcoSystemDetails();
        }

    }

    /**
     * Hides the settings item. The filter item's custom action view opens the filter screen on
     * click, and its txtCount child becomes the badge, starting hidden. Counts set before this
     * runs are not shown, because filterCountView was still null.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_book_ground, menu);

        MenuItem menuItem = menu.findItem(R.id.action_settings);

        MenuItem filter = menu.findItem(R.id.action_filter);
        View itemView = filter.getActionView();

        menuItem.setVisible(false);

        filterCountView = (TextView) itemView.findViewById(R.id.txtCount);
        updateFilterCount(0);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterScreen();
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes through AppUtils, and the call still falls through to super.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                AppUtils.finishActivity(this);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Splits on commas with any whitespace around them, e.g. "12 , 40" → [12, 40], and sets the
     * badge to the number of parts as a side effect. A string that AppUtils.isEmptyString accepts
     * gives an empty list and hides the badge. A non-numeric part makes Integer.valueOf throw
     * NumberFormatException before the badge is updated.
     */
    public final ArrayList<Integer> parseFilterTeamIds(String filterTeamIds) {

        ArrayList<Integer> selectedTeamPos = new ArrayList<>();
        if (!AppUtils.isEmptyString(filterTeamIds)) {
            List<String> selectedTeamsIds = Arrays.asList(filterTeamIds.split("\\s*,\\s*"));


            for (int i = 0; i < selectedTeamsIds.size(); i++) {
                selectedTeamPos.add(Integer.valueOf(selectedTeamsIds.get(i)));
            }

            int selCount = selectedTeamsIds.size();
            updateFilterCount(selCount);

        } else {
            updateFilterCount(0);
        }

        return selectedTeamPos;

    }

    /**
     * Asks the server which listing types the user owns. An entry whose title contains "Academies"
     * and whose is_my_display is 1 sets hasMyAcademies; one containing "Organizer" stores its id
     * in ecosystemId and refreshes the button. The academies button is shown here only if tab 0 is
     * current; on other tabs, selectTab shows it when tab 0 is next selected.
     */
    public void fetchEcoSystemDetails() {
        String udid = AppUtils.getUdid(BookingActivity.this);


        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Errors are only logged. The flags keep their defaults, so the register bar stays
                // in place.
                if (errorResponse != null) {
                    AppLogger.log("err " + errorResponse);
                } else {
                    // A JSONException ends the loop early, keeping any flags already set by
                    // earlier entries.
                    try {

                        JSONArray response = baseResponse.getJsonArray();

                        AppLogger.log("get_eco_system_detail: " + response);
                        if (response != null && response.length() > 0) {
                            for (int i = 0; i < response.length(); i++) {
                                if (response.getJSONObject(i).optString("title").contains("Academies") && response.getJSONObject(i).optInt("is_my_display") ==1) {
                                    hasMyAcademies = true;
                                } else if (response.getJSONObject(i).optString("title").contains("Organizer") && response.getJSONObject(i).optInt("is_my_display")==1) {
                                    ecosystemId = response.getJSONObject(i).optInt("id");
                                    updateMyListButton();
                                }
                            }

                            if (hasMyAcademies && viewPager.getCurrentItem() == 0) {
                                btnMyList.setVisibility(View.VISIBLE);
                                lnr_btm.setVisibility(View.GONE);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.makeApiCall("get_eco_system_detail", NorviRex.apiService.getEcoSystemDetail(
                udid,
                NorviRex.getInstance().getAccessToken2(),
                AppUtils.getClientInfo(this)), apiCallback);
    }

    /**
     * Sends the current tab's stored ids as an Integer list under "filter_team_data", along with a
     * title, filterMap and filterType. The filter screen's reply comes back as a comma-separated
     * string under the same key and is handled by request 501.
     */
    public void openFilterScreen() {
        Intent filterIntent = new Intent(this, FilterActivity.class);
        filterIntent.putExtra("filterMap", filterMap);

        switch (viewPager.getCurrentItem()) {
            case 0:
                filterIntent.putExtra("title", "Cricket Academies");
                // Parsing here also refreshes the badge to this tab's current count before the
                // screen opens.
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterTeamIds(coachFilter));
                break;
            case 1:
                filterIntent.putExtra("title", "Shops");
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterTeamIds(shopFilter));
                break;
            case 2:
                filterIntent.putExtra("title", "Ground");
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterTeamIds(groundFilter));
                break;
            case 3:
                filterIntent.putExtra("title", "Umpire");
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterTeamIds(umpireFilter));
                break;
            case 4:
                filterIntent.putExtra("title", "Scorer");
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterTeamIds(scorerFilter));
                break;
            case 5:
                filterIntent.putExtra("title", "Commentator");
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterTeamIds(commentatorFilter));
                break;
            case 6:
                filterIntent.putExtra("title", "Oraganizer");
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterTeamIds(organizerFilter));
                break;
        }

        filterIntent.putExtra("type", filterType);

        startActivityForResult(filterIntent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Guests see the login alert. Other users get a confirmation dialog: its positive button logs
     * analytics and opens TournamentRegistrationActivity with a transition, and its negative
     * button only dismisses.
     */
    public void showTournamentRegistrationDialog() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            DialogUtils.showAlert(this, getString(R.string.please_login_msg));
        } else {

            DialogInterface.OnClickListener mDialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();

                            try {
                                AnalyticsTracker.getInstance(BookingActivity.this).logEvent("register_tournament");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Intent intent = new Intent(BookingActivity.this, TournamentRegistrationActivity.class);
                            startActivity(intent);
                            AppUtils.applyTransitionAnimation(BookingActivity.this, true);

                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            };


            AppUtils.showConfirmationDialog(this, R.string.title_tournament_registration,
                    R.string.tournament_registration_detail,
                    getString(R.string.register),
                    getString(R.string.btn_cancel),
                    mDialogClickListener,
                    false);
        }

    }

    /**
     * Wraps every title, including the per-tab titles from selectTab, in a span that applies the
     * font named by font_roboto_slab_regular. Without a support action bar, the platform title is
     * set unchanged.
     */
    @Override
    public void setTitle(CharSequence title) {

        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            // The span covers the whole string, from 0 to its length.
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            getSupportActionBar().setTitle(s);

            AppUtils.updateToolbarTitle(s.toString(), getSupportActionBar(), this);
        } else
            super.setTitle(title);
    }

    /**
     * First resets the bottom area to the register bar. Then, for the given tab, it sets the
     * title, filterType, badge count and register prompt. A tab's first load runs only while its
     * fragment is uncached and attached, so once cached, reselecting the tab does not reload it.
     * Tabs 0–2 load with latitude and longitude; tabs 3–6 load with two nulls and false.
     */
    public final void selectTab(int position) {
        btnMyList.setVisibility(View.GONE);
        lnr_btm.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                setTitle(getString(R.string.tab_book_coaching));
                filterType = "0";
                parseFilterTeamIds(coachFilter);
                if (coachFragment == null) {
                    coachFragment = (BookCoachFragment) pagerAdapter.getFragment(position);
                    if (coachFragment != null && coachFragment.getActivity() != null) {
                        coachFragment.loadCoachesForLocation(coachFilter, latitude, longitude);

                    } else {
                        coachFragment = null;
                    }
                }
                txtContactTitle.setText(getString(R.string.want_to_register_academy));

                // On the academies tab, the register bar is replaced by a My academies button once
                // the server has reported owned academies.
                if (hasMyAcademies) {
                    btnMyList.setVisibility(View.VISIBLE);
                    lnr_btm.setVisibility(View.GONE);
                    btnMyList.setText(getString(R.string.my_academies));
                }
                break;
            case 1:
                setTitle(getString(R.string.tab_shop_title));
                filterType = "5";
                parseFilterTeamIds(shopFilter);
                if (shopsFragment == null) {
                    shopsFragment = (ShopsFragment) pagerAdapter.getFragment(position);
                    if (shopsFragment != null && shopsFragment.getActivity() != null) {
                        shopsFragment.loadShopsNear(shopFilter, latitude, longitude);
                    } else {
                        shopsFragment = null;
                    }
                }

                txtContactTitle.setText(getString(R.string.are_shop_owner));
                break;
            case 2:
                setTitle(getString(R.string.tab_book_ground));
                filterType = "4";
                parseFilterTeamIds(groundFilter);
                if (groundFragment == null) {
                    groundFragment = (BookGroundFragment) pagerAdapter.getFragment(position);
                    if (groundFragment != null && groundFragment.getActivity() != null) {
                        groundFragment.loadGroundsAt(groundFilter, latitude, longitude);
                    } else {
                        groundFragment = null;
                    }
                }

                txtContactTitle.setText(getString(R.string.own_ground));
                break;

            case 3:
                setTitle(getString(R.string.tab_book_umpire));
                filterType = "1";
                parseFilterTeamIds(umpireFilter);
                if (umpireFragment == null) {
                    umpireFragment = (BookUmpireFragment) pagerAdapter.getFragment(position);
                    if (umpireFragment != null && umpireFragment.getActivity() != null) {
                        umpireFragment.fetchBookServices(null, null, false, umpireFilter);
                    } else {
                        umpireFragment = null;
                    }
                }
                txtContactTitle.setText(getString(R.string.are_umpire));
                break;
            case 4:
                setTitle(getString(R.string.tab_book_scorer));
                filterType = "2";
                parseFilterTeamIds(scorerFilter);
                if (scorerFragment == null) {
                    scorerFragment = (BookScorerFragment) pagerAdapter.getFragment(position);
                    if (scorerFragment != null && scorerFragment.getActivity() != null) {
                        scorerFragment.fetchBookings(null, null, false, scorerFilter);
                    } else {
                        scorerFragment = null;
                    }
                }
                txtContactTitle.setText(getString(R.string.are_scorer));
                break;

            case 5:
                setTitle(getString(R.string.tab_book_commentator));
                filterType = "3";
                parseFilterTeamIds(commentatorFilter);
                if (commentatorFragment == null) {
                    commentatorFragment = (BookCommentatorFragment) pagerAdapter.getFragment(position);
                    if (commentatorFragment != null && commentatorFragment.getActivity() != null) {
                        commentatorFragment.loadCommentators(null, null, false, commentatorFilter);
                    } else {
                        commentatorFragment = null;
                    }
                }
                txtContactTitle.setText(getString(R.string.are_commentator));
                break;

            case 6:
                setTitle(getString(R.string.tab_tournament_organizers));
                filterType = "6";
                parseFilterTeamIds(organizerFilter);
                if (organizerFragment == null) {
                    organizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(position);
                    if (organizerFragment != null && organizerFragment.getActivity() != null) {
                        organizerFragment.loadOrganizers(null, null, false, organizerFilter);
                    } else {
                        organizerFragment = null;
                    }
                }
                txtContactTitle.setText(getString(R.string.title_organize_a_tournament));

                // The organizer tab shows the edit-profile button only once ecosystemId is known.
                updateMyListButton();

                break;
        }
    }

    /**
     * Called from selectTab and from the server callback, because the response can arrive before
     * or after tab 6 is shown. It only ever shows the button; selectTab hides it again on other
     * tabs.
     */
    public void updateMyListButton() {
        if (ecosystemId > 0 && viewPager.getCurrentItem() == 6) {
            btnMyList.setVisibility(View.VISIBLE);
            btnMyList.setText(getString(R.string.edit_your_profile));
            lnr_btm.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the city id and coordinates, then overwrites all seven tab filters with that single
     * id; cityId 12 gives "12" for each. This replaces any earlier filter choices held by this
     * activity.
     */
    public final void loadEcoSystemPreferences() {
        User user = NorviRex.getInstance().getCurrentUser();

        FilterModel filterModel = new FilterModel();
        cityId = PreferenceManager.getInstance(this, Constants.PREF_FILE_NAME).getInteger("key_eco_system_city_id");

        // No saved ecosystem city: use the user's city, or the stored one for guests
        if (cityId == 0) {
            if (user != null) {
                cityId = user.getCityId();
            } else
                cityId = PreferenceManager.getInstance(this, Constants.PREF_FILE_NAME).getInteger("pref_city_id");
        }

        latitude = PreferenceManager.getInstance(this, Constants.PREF_FILE_NAME).getDouble("key_eco_latitude");
        longitude = PreferenceManager.getInstance(this, Constants.PREF_FILE_NAME).getDouble("key_eco_longitude");

        // A cityId of 0 still yields "0", which parseFilterTeamIds counts as one selection, giving
        // a badge of 1.
        coachFilter = Integer.toString(cityId);
        shopFilter = Integer.toString(cityId);
        groundFilter = Integer.toString(cityId);
        umpireFilter = Integer.toString(cityId);
        scorerFilter = Integer.toString(cityId);
        commentatorFilter = Integer.toString(cityId);
        organizerFilter = Integer.toString(cityId);
    }

    /**
     * Posts to the UI thread, so it can be called from network callbacks. A count of 0 hides the
     * badge, and any other value shows it as text, e.g. 3 → "3".
     */
    public void updateFilterCount(final int count) {
        if (filterCountView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (count == 0)
                        filterCountView.setVisibility(View.GONE);
                    else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(count));
                    }

                }
            });
        }
    }
}
