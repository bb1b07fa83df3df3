/*
 * Lets the user check teams and grounds for tournament insights and hands the marks back to the
 * caller. onCreate takes both lists from the intent, sorts them by name and builds two tabs. Each
 * tab switch replaces the container with a fresh FilterTournamentInsightsFragment whose arguments
 * give the kind (TEAMS or GROUND) and the tab position. getSortedTeams and getSortedGrounds return
 * the activity's own lists, so any check set on them is what e1 returns.
 */
package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The tournament insights filter: the teams ("extra_teams") and grounds ("extra_grounds") to choose
 * from, a tab each (FilterTournamentInsightsFragment), and apply, which hands both lists back with their
 * check marks under the same extras, or reset, which clears every check.
 */
public class FilterTournamentInsightsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, com.microsoft.clarity.b7.b {

    private ArrayList<FilterModel> teams = new ArrayList<>();
    private ArrayList<FilterModel> grounds = new ArrayList<>();
    private TabLayout tabLayout;
    private FilterTournamentInsightsFragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_tournament_insights);
        // A missing extra keeps the empty list from the field declaration, so that tab opens with
        // nothing to choose.
        if (getIntent().hasExtra("extra_teams")) {
            teams = getIntent().getParcelableArrayListExtra("extra_teams");
        }
        if (getIntent().hasExtra("extra_grounds")) {
            grounds = getIntent().getParcelableArrayListExtra("extra_grounds");
        }
        // Sorted once, before any page exists. Lower-casing in the default locale makes the order
        // ignore case ("alpha" before "Beta"), and String.valueOf turns a null name into text
        // instead of throwing.
        sortByName(teams);
        sortByName(grounds);

        tabLayout = findViewById(R.id.tabLayoutFilter);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.teams));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.grounds));
        tabLayout.addOnTabSelectedListener(this);
        findViewById(R.id.btnApplyFilter).setOnClickListener(this);
        findViewById(R.id.btnResetFilter).setOnClickListener(this);
        // The tab listener is attached after the tabs are added, so no selection event builds the
        // first page; it is shown here instead.
        showFilter(0);
    }

    private static void sortByName(ArrayList<FilterModel> items) {
        Collections.sort(items, (first, second) -> String.valueOf(first.getName()).toLowerCase(Locale.getDefault())
                .compareTo(String.valueOf(second.getName()).toLowerCase(Locale.getDefault())));
    }

    /**
     * The lists themselves, so the check marks the pages set stay on them.
     */
    public ArrayList<FilterModel> getSortedTeams() {
        return teams;
    }

    public ArrayList<FilterModel> getSortedGrounds() {
        return grounds;
    }

    private void showFilter(int position) {
        Bundle bundle = new Bundle();
        // Position 0 means teams and any other position means grounds; this must agree with the
        // tab order in onCreate and the titles in updateTabIndicator.
        bundle.putSerializable("filterType", position == 0 ? com.microsoft.clarity.p7.j.TEAMS : com.microsoft.clarity.p7.j.GROUND);
        bundle.putInt("position", position);
        // A new page is made on every switch; currentFragment tracks the last one shown so reset
        // can clear it.
        currentFragment = new FilterTournamentInsightsFragment();
        currentFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.layFilterContainer, currentFragment).commit();
    }

    /**
     * A tab whose filter has a choice is marked with a dot after its title.
     */
    public void updateTabIndicator(int position, boolean hasSelection) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            // The title is rebuilt from the resource on each call, so repeated calls never stack
            // dots: true gives the title plus " •", false the bare title.
            String title = getString(position == 0 ? R.string.teams : R.string.grounds);
            tab.setText(hasSelection ? title + " \u2022" : title);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reselecting the shown tab does nothing, so a page is rebuilt only on a real switch.
        showFilter(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void e1() {
        Intent intent = new Intent();
        // Every item goes back, checked or not; the caller reads the marks.
        intent.putParcelableArrayListExtra("extra_teams", teams);
        intent.putParcelableArrayListExtra("extra_grounds", grounds);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnApplyFilter) {
            e1();
        } else if (view.getId() == R.id.btnResetFilter) {
            for (FilterModel item : teams) {
                item.setCheck(false);
            }
            for (FilterModel item : grounds) {
                item.setCheck(false);
            }
            // Both tabs lose their dot, even though only one page is on screen.
            updateTabIndicator(0, false);
            updateTabIndicator(1, false);
            if (currentFragment != null) {
                currentFragment.clearSelection();
            }
        }
    }
}
