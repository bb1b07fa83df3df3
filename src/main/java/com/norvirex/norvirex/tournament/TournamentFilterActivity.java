package com.norvirex.norvirex.tournament;

import android.app.Activity;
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
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.model.FilterModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.w8.r1;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * This activity will handle multiple fragment which will display list of various filter type
 */
public class TournamentFilterActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, View.OnClickListener, com.microsoft.clarity.b7.b {

    /**
     * Bound in onCreate by ButterKnife.bind(this). Each id must exist in activity_matches.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;

    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;

    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;

    @BindView(R.id.btnApplyFilter)
    Button btnApply;

    @BindView(R.id.btnResetFilter)
    Button btnReset;

    @BindView(R.id.layReset)
    RelativeLayout layReset;

    public String activityTitle;
    /**
     * Pager adapter that supplies one filter fragment per tab
     */
    public r1 pagerAdapter;
    /**
     * onCreate replaces these lists from intent extras. The get*Items accessors swap a null or
     * empty list for a new empty one.
     */
    public ArrayList<FilterModel> locationItems = new ArrayList<>();
    public ArrayList<FilterModel> ballTypeItems = new ArrayList<>();
    public ArrayList<FilterModel> statusItems = new ArrayList<>();
    public ArrayList<FilterModel> categoryItems = new ArrayList<>();
    /**
     * Stays empty unless the filterType extra is ALL_TOURNAMENT, in which case it holds that
     * value.
     */
    public String filterType = "";
    /**
     * Called when the activity has detected the user's press of the back key.  The default
     * implementation simply finishes the current activity, but you can override this to do
     * whatever you want.
     */
    @Override
    public void onBackPressed() {

        v.c2(this);
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }


    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyFilter:
                v.c2(this);

                Intent returnIntent = new Intent();
                // Location goes back in the result only when it came in as an extra. Otherwise it
                // is written to the shared BadgesLeaderBoardActivityKt.cityFilters, unless the filterType
                // extra is ALL_MATCHES.
                if(getIntent().hasExtra("extra_location")) {
                    returnIntent.putExtra("extra_location", locationItems);
                } else{
                    if(!"ALL_MATCHES".equalsIgnoreCase(getIntent().getStringExtra("filterType"))) {
                        BadgesLeaderBoardActivityKt.cityFilters = locationItems;
                    }
                }
                // Each list goes back under the same key it was read from in onCreate.
                returnIntent.putExtra("ball_type", ballTypeItems);
                returnIntent.putExtra("extra_status", statusItems);
                returnIntent.putExtra("categoryName", categoryItems);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            // The reset button and its surrounding layout both clear all selections.
            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFragments();
                break;
        }
    }

    /**
     * Called when ever user click the reset button this function will clear all tab's checked filter item
     */
    public final void resetFragments() {
        // Whatever the pager adapter returns for each tab index must be a TournamentFilterFragment
        // or null, or the cast throws. Pages without a fragment or adapter yet are skipped.
        for (int i = 0; i < tabLayoutMatches.getTabCount(); i++) {
            TournamentFilterFragment fragment = (TournamentFilterFragment) pagerAdapter.v(i);
            if (fragment != null && fragment.adapter != null) {
                fragment.clearSelection();//clear all selected item
            }
        }
    }

    /**
     * Sets up the filter tabs, pager and buttons from the intent extras.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note:</i></b>
     *                           <i>Otherwise it is null.</i>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        // Location comes from the extra_location extra if present. Otherwise, if a filterType
        // extra is present, it stays empty. If neither extra is present, it is the shared
        // BadgesLeaderBoardActivityKt.cityFilters list, used by reference.
        if (getIntent().hasExtra("extra_location")) {
            locationItems = getIntent().getParcelableArrayListExtra("extra_location");
        } else {
            if(getIntent().hasExtra("filterType")){
                String type = getIntent().getExtras().getString("filterType","");
                // Only ALL_TOURNAMENT is kept; any other filterType leaves filterType empty.
                if (type.equals("ALL_TOURNAMENT")){
                    filterType = getIntent().getExtras().getString("filterType");
                }
            } else{
                locationItems = BadgesLeaderBoardActivityKt.cityFilters;
            }

        }
        // Each of these is null when its extra is absent.
        ballTypeItems = getIntent().getParcelableArrayListExtra("ball_type");
        statusItems = getIntent().getParcelableArrayListExtra("extra_status");
        categoryItems = getIntent().getParcelableArrayListExtra("categoryName");
        activityTitle = getIntent().getStringExtra("activity_title");

        // Tab order fixes the page indices. The badges filter shows Location, then Ball type only
        // if there are ball types. Otherwise the tabs are Status (if shown), Location and Ball
        // type. A non-empty category list adds Category last, e.g. Status 0, Location 1, Ball type
        // 2, Category 3.
        if(getIntent().hasExtra("isBadgesFilter") && getIntent().getExtras().getBoolean("isBadgesFilter",false)){
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.location)));
            if (ballTypeItems != null && ballTypeItems.size() > 0)
                tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_ball_type)));
        }else {
            // hasExtra is checked first, so getBoolean's true default never applies and a missing
            // extra hides the Status tab.
            if (this.getIntent().hasExtra("extra_is_show_status") && this.getIntent().getExtras().getBoolean("extra_is_show_status", true)) {
                tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_title_status)));
            }

            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.location)));
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_ball_type)));
        }

        if (categoryItems != null && categoryItems.size() > 0)
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getResources().getString(R.string.tab_category)));

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        // The adapter takes the current tab count, so every tab must be added before this line.
        pagerAdapter = new r1(this, getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        // All pages are retained once created, so switching tabs does not destroy a fragment or
        // its selections.
        viewPager.setOffscreenPageLimit(tabLayoutMatches.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        fabStartMatch.setVisibility(View.GONE);
        if (!v.A2(TournamentFilterActivity.this)) {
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
        if (v.l2(activityTitle))
            setTitle(getString(R.string.activity_filter_title));
        else
            setTitle(activityTitle);
    }

    /**
     * No menu items are added; returning true still shows the options menu.
     *
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed;
     * if you return false it will not be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Handles the Home/Up button and the filter action, then defers to the base class.
     *
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     * proceed, true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            // action_filter resets all tabs the same way as the reset button. The base handler
            // still runs after either case.
            case R.id.action_filter:
                resetFragments();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the ball type filter items, replacing a missing or empty list with a new empty one.
     */
    public ArrayList<FilterModel> getBallTypeItems() {
        // Returns the field itself, so changes made through the returned list are what Apply sends
        // back.
        if (ballTypeItems == null || !(ballTypeItems.size() > 0)) {
            ballTypeItems = new ArrayList<>();
            return ballTypeItems;
        }
        return ballTypeItems;
    }

    /**
     * Returns the category filter items, replacing a missing or empty list with a new empty one.
     */
    public ArrayList<FilterModel> getCategoryItems() {
        if (categoryItems == null || !(categoryItems.size() > 0)) {
            categoryItems = new ArrayList<>();
            return categoryItems;
        }
        return categoryItems;
    }

    /**
     * Returns the location filter items sorted by name, with checked items first.
     */
    public ArrayList<FilterModel> getSortedLocationItems() {
        // Example: Delhi, agra (checked), Mumbai (checked) becomes agra, Mumbai, Delhi.
        if (locationItems == null || !(locationItems.size() > 0)) {
            locationItems = new ArrayList<>();
        } else {
            sortByName(locationItems);
            ArrayList<FilterModel> sortArray = new ArrayList<>();
            // Walking backwards keeps the remaining indices valid while checked items are removed.
            for (int i = locationItems.size() - 1; i >= 0; i--) {
                if (locationItems.get(i).isCheck()) {
                    sortArray.add(locationItems.get(i));
                    locationItems.remove(i);
                }
            }
            // The backward walk collects checked items in reverse order, so they are sorted again.
            sortByName(sortArray);
            sortArray.addAll(locationItems);
            // The field's list is refilled in place rather than replaced, so anyone holding it
            // sees the new order.
            locationItems.clear();
            locationItems.addAll(sortArray);
        }
        return locationItems;
    }

    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> models) {
        Collections.sort(models, new Comparator<FilterModel>() {
            public int compare(FilterModel item1, FilterModel item2) {
                // Orders by name ignoring case. The given list is sorted in place and also
                // returned.
                return item1.getName().compareToIgnoreCase(item2.getName());
            }

        });
        return models;
    }

    /**
     * Sets the Activity's title to a custom font.
     */

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);

            // The span covers the whole title.
            s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Returns the status filter items, replacing a missing or empty list with a new empty one.
     */
    public ArrayList<FilterModel> getStatusItems() {
        if (statusItems == null || !(statusItems.size() > 0)) {
            statusItems = new ArrayList<>();
            return statusItems;
        }
        return statusItems;
    }

    /**
     * Change this tab Highlight true or false
     *
     * @param tabIndex     specify tab to be highlighted
     * @param isHighlighed to set the selected/unselected state of tab icon
     */
    public void setTabHighlight(int tabIndex, boolean isHighlighed) {
        // Assumes the tab strip is TabLayout's first child and each tab is a LinearLayout with its
        // TextView at index 1. Any other structure makes these casts fail.
        LinearLayout vg = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout vgTab = (LinearLayout) vg.getChildAt(tabIndex);
        TextView tabTextView = (TextView) vgTab.getChildAt(1);
        if (isHighlighed) {
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }

        tabTextView.setCompoundDrawablePadding(v.y(this, 2));
    }

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
//unused
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
//unused
    }

    @Override
    public void e1() {
//unused
    }
}
