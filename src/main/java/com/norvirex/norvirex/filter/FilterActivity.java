/*
 * Shows a tabbed filter screen and returns the user's choice to the screen that launched it.
 * onCreate reads a map of tab titles from the launching intent, adds one tab per entry and hands
 * the map to the p7.d pager adapter. Tab taps and page swipes are kept in step. On Apply, each
 * page's selection text is read through the adapter and sent back as a RESULT_OK extra. Reset
 * unchecks the pages the adapter returns, and getTeamData exposes the incoming integer list.
 */
package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is its own tab-selection listener and the click listener for Apply, the Reset
 * button and the Reset layout; the b7.b interface is met by the empty e1 below.
 */
public class FilterActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, View.OnClickListener, com.microsoft.clarity.b7.b {
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    /**
     * Maps tab index to tab title, as passed by the launching intent; keys must run from 0 to
     * size-1 because onCreate looks titles up by loop index.
     */
    public HashMap<Integer, String> filterMap;
    public com.microsoft.clarity.p7.d pagerAdapter;
    /**
     * Holds the integer list passed in under filter_team_data; it can be null after onCreate,
     * which getTeamData guards against.
     */
    public ArrayList<Integer> teamData = new ArrayList<>();
    /**
     * The kind of screen the filter serves, read by its pages; no caller sets one, so it stays 0.
     */
    public int activityType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(getIntent().getStringExtra("title"));

        layoutNoInternet.setVisibility(View.GONE);

        // The extra must be present, because getSerializableExtra returns null when it is absent
        // and the size() call below would then throw; a key missing from 0..size-1 gives a tab
        // with a null title.
        filterMap = (HashMap<Integer, String>) getIntent().getSerializableExtra("filterMap");
        //adding tab dynamically
        for (int i = 0; i < filterMap.size(); i++) {
            tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(filterMap.get(i)));
        }

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);

        //getting pagerAdapter
        pagerAdapter = new com.microsoft.clarity.p7.d(this, getSupportFragmentManager(), tabLayoutMatches.getTabCount(), filterMap);

        // A limit equal to the tab count keeps every page's fragment alive while off screen, so
        // swiping does not tear pages down before Apply or Reset walks them.
        viewPager.setOffscreenPageLimit(tabLayoutMatches.getTabCount());

        viewPager.setAdapter(pagerAdapter);
        // Swipes move the tab indicator here, and onTabSelected moves the pager on taps; together
        // they keep the pager index and the tab index equal.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        tabLayoutMatches.addOnTabSelectedListener(this);
        fabStartMatch.setVisibility(View.GONE);

        // When v.A2 returns false, the no-internet layout and the tab layout ids are handed to the
        // base class retry setup.
        if (!v.A2(this))
            setupRetryButtonWithoutListener(R.id.layoutNoInternet, R.id.mainLayoutForTab);

        teamData = new ArrayList<>();
        // getIntegerArrayListExtra returns null when the extra is absent, so read this field
        // through getTeamData.
        teamData = (ArrayList<Integer>) getIntent().getIntegerArrayListExtra("filter_team_data");

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        // Both the Reset button and its surrounding layout reach the same reset case in onClick.
        layReset.setOnClickListener(this);
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }


    /**
     * Returns true without inflating a menu here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Each handled case still falls through to the super call, whose result is returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_filter:
                resetFilters();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // No result is set before finish, so a caller waiting for a result receives
        // RESULT_CANCELED.
        v.c2(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyFilter:
                v.c2(this);
                // This local String shadows the ArrayList field of the same name; the result sent
                // back is text from the pages' getSelectedIdsText, while the incoming extra under
                // the same key is an integer list.
                String teamData = "";
                for (int i = 0; i < tabLayoutMatches.getTabCount(); i++) {
                    // Pages the adapter returns as null are skipped.
                    FilterFragment fragment = (FilterFragment) pagerAdapter.v(i);
                    if (fragment != null)
                        teamData = fragment.getSelectedIdsText();
                }

                com.microsoft.clarity.xl.e.a("Team data " + teamData);
                // The caller gets RESULT_OK with the text under filter_team_data, then the back
                // animation plays.
                Intent intent = new Intent();
                intent.putExtra("filter_team_data", teamData);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            case R.id.layReset:
            case R.id.btnResetFilter:
                resetFilters();
                break;
        }
    }

    @Override
    public void e1() {

    }

    public int getActivityType() {
        return activityType;
    }

    /**
     * Because tabs and pager are kept in step, this also equals the selected tab's index.
     */
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * Never returns null; when no extra was passed it returns a fresh empty list without storing
     * it on the field.
     */
    public ArrayList<Integer> getTeamData() {
        return teamData == null ? new ArrayList<>() : teamData;
    }

    /**
     * Resets every page, so no tab keeps its selection.
     */
    public final void resetFilters() {
        // A null page from the adapter is skipped, so only pages the adapter returns are
        // unchecked.
        for (int i = 0; i < tabLayoutMatches.getTabCount(); i++) {
            FilterFragment frag = (FilterFragment) pagerAdapter.v(i);
            if (frag != null)
                frag.uncheckAll();
        }
    }
}
