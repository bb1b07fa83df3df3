/*
 * Lets the user edit two filter lists, teams and status, and sends them back to the calling
 * screen. onCreate reads both lists from the launching intent, builds the tab pager, and posts a
 * task that fills the tab fragments 500 ms later through populateFragment; choosing a tab fills
 * them too. The teams and statusFilters fields are the shared state: the fragments receive them,
 * the reset path replaces them with the fragments' adapter data, and Apply returns them under the
 * same extra keys with RESULT_OK.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.ActionCallback;
import com.microsoft.clarity.w8.TabFragmentPagerAdapter;
import com.microsoft.clarity.span.CustomTypefaceSpan;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TournamentDetailsFilterActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ActionCallback {

    @BindView(R.id.pagerMatches) public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches) TabLayout tabLayoutMatches;
    public TabFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.layoutNoInternet) LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab) RelativeLayout layoutForTab;
    @BindView(R.id.fabStartMatch) FloatingActionButton fabStartMatch;
    /**
     * These are cached once populateFragment finds them. While a field is still null, every call
     * looks the fragment up again.
     */
    public TournamentDetailsFilterFragment teamsFragment, statusFragment;
    public ArrayList<FilterModel> teams = new ArrayList<>();
    public ArrayList<FilterModel> statusFilters = new ArrayList<>();
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        // These replace the empty starting lists and are null when the caller left out the extra.
        // The getters below substitute empty lists in that case.
        teams = getIntent().getParcelableArrayListExtra("teams");
        statusFilters = getIntent().getParcelableArrayListExtra("extra_status");

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);

        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        // Adding Fragments
        pagerAdapter.addFragment(new TournamentDetailsFilterFragment(), getString(R.string.title_teams));
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        tabLayoutMatches.setupWithViewPager(viewPager);
        fabStartMatch.setVisibility(View.GONE);

        // When offline, the no-internet and main layout ids are passed to the base activity; the
        // rest of the setup still runs.
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoInternetView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);

        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This goes through the setTitle override below, which styles the text with a custom
        // typeface.
        setTitle(getString(R.string.filter));
        // fill the tab fragments once the pager has created them
        new Handler().postDelayed(initTabRunnable, 500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so this activity adds no items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Despite the method's name, this path resets both filter lists, as the Reset button
            // does.
            case R.id.action_filter:
                saveFilterSelections();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        // The position is not used by populateFragment; every call attempts both fragments.
        populateFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onAction() {
    }

    /**
     * Finishes without calling setResult, so the calling screen receives RESULT_CANCELED and any
     * edits are dropped. The keyboard is hidden first so it does not stay on screen during the
     * back transition.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Returns the field itself, not a copy. A null or empty field is replaced by a new empty list,
     * which is stored back into the field.
     */
    public ArrayList<FilterModel> getStatusFilters() {
        if (statusFilters != null && statusFilters.size() > 0) {
            return statusFilters;
        } else {
            statusFilters = new ArrayList<>();
            return statusFilters;
        }
    }

    /**
     * Puts checked teams first, each group in case-insensitive name order, and rewrites the teams
     * list in place. Example: [Delta✓, alpha, Charlie✓, bravo] is sorted to [alpha, bravo,
     * Charlie, Delta]. The loop pulls out Delta, then Charlie. The checked group is re-sorted to
     * [Charlie, Delta], and the final list is [Charlie, Delta, alpha, bravo].
     */
    public ArrayList<FilterModel> getCheckedTeams() {

        if (teams != null && teams.size() > 0) {
            sortByName(teams);
            ArrayList<FilterModel> checkedTeams = new ArrayList<FilterModel>();
            // move the checked teams to the top of the list
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (teams.get(i).isCheck()) {
                    checkedTeams.add(teams.get(i));
                    teams.remove(i);
                }
            }
            // The backward loop collected the checked teams in reverse order, so they are sorted
            // again here.
            sortByName(checkedTeams);
            checkedTeams.addAll(teams);
            // Clearing and refilling keeps the same list object that the fragment may already
            // hold.
            teams.clear();
            teams.addAll(checkedTeams);
            return teams;
        } else {
            teams = new ArrayList<>();
            return teams;
        }
    }

    public void populateFragment(int position) {
        if (teamsFragment == null) {
            teamsFragment = (TournamentDetailsFilterFragment) pagerAdapter.getFragment(0);

            if (teamsFragment != null) {
                // The second argument tells the fragment which list it holds: 0 for teams, 1 for
                // status.
                teamsFragment.setFilterData(getCheckedTeams(), 0);
            }
        }

        if (statusFragment == null) {
            statusFragment = (TournamentDetailsFilterFragment) pagerAdapter.getFragment(1);

            if (statusFragment != null) {
                statusFragment.setFilterData(getStatusFilters(), 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApplyFilter:
                Intent returnIntent = new Intent();

                // These are the same extra keys that onCreate reads, so the calling screen can
                // pass the result straight back in on the next launch.
                returnIntent.putExtra("teams", teams);
                returnIntent.putExtra("extra_status", statusFilters);

                setResult(RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;

            case R.id.btnResetFilter:
            case R.id.layReset: {
                saveFilterSelections();
            }
            break;
        }
    }

    /**
     * Calls resetFilter on each fragment that exists and has an adapter, then adopts that
     * adapter's data as the new teams or statusFilters. A later Apply therefore returns the reset
     * state. The cast requires the adapter data to be an ArrayList.
     */
    public final void saveFilterSelections() {

        TournamentDetailsFilterFragment fragment = (TournamentDetailsFilterFragment) pagerAdapter.getFragment(0);
        if (fragment != null && fragment.adapter != null) {
            fragment.resetFilter();
            teams = (ArrayList<FilterModel>) fragment.adapter.getData();
        }

        TournamentDetailsFilterFragment fragment1 = (TournamentDetailsFilterFragment) pagerAdapter.getFragment(1);
        if (fragment1 != null && fragment1.adapter != null) {
            fragment1.resetFilter();
            statusFilters = (ArrayList<FilterModel>) fragment1.adapter.getData();
        }


    }

    /**
     * new Handler() in onCreate is tied to the main thread's looper, so this runs on the UI thread
     * after the delay.
     */
    public Runnable initTabRunnable = new Runnable() {
        @Override
        public void run() {
            populateFragment(0);
        }
    };

    @Override
    public void setTitle(CharSequence title) {
        // The typeface span covers the whole title, from 0 to its length. Without an action bar,
        // the platform title is used unstyled.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.updateActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Shows the active or normal indicator under the title of the tab at the given index.
     *
     * @param index  tab index
     * @param active whether the tab is selected or in normal mode
     */
    public void setTabIconActive(int index, boolean active) {
        // Depends on the TabLayout view tree: child 0 must be the tab strip, and child 1 of each
        // tab view must be its title TextView. Any other layout fails with a ClassCastException or
        // a NullPointerException.
        LinearLayout vg = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout layoutTabHolder = (LinearLayout) vg.getChildAt(index);
        TextView tvTabTitle = (TextView) layoutTabHolder.getChildAt(1);

        if (active) {
            tvTabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tvTabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        // The indicator drawable sits below the title with a 2 dp gap, converted to pixels for
        // this screen.
        tvTabTitle.setCompoundDrawablePadding(AppUtils.dpToPx(this, 2));
    }

    /**
     * Sorts the given list in place and returns that same list. The comparison ignores letter
     * case, and every name must be non-null.
     */
    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> teams) {
        Collections.sort(teams, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel model1, FilterModel model2) {
                return model1.getName().compareToIgnoreCase(model2.getName());
            }
        });
        return teams;
    }



}
