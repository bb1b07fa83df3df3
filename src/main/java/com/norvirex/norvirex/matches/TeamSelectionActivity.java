/*
 * Hosts a tabbed pager for picking teams. A tournament-teams tab comes first only when the intent
 * carries a positive "tournament_id"; my-teams and add-or-search tabs follow. Selecting a tab
 * moves the pager and calls setupTabFragment, which on a fragment's first visit stores its
 * reference and starts its load, and later visits skip the load. The first tab gets the same setup
 * one second after the pager is built. A submitted search switches to the add-or-search tab and
 * hands it the text.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.TournamentTeamFragment;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class TeamSelectionActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, AddOrSearchTeamFragment.SearchListener {
    public g1 pagerAdapter;
    public TournamentTeamFragment tournamentTeamFragment;
    public MyTeamsFragment myTeamsFragment,tournamentMyTeamsFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    /**
     * Set in setupViewPager from the "tournament_id" extra. A value of 0 means no tournament tab,
     * which moves every later tab one position left.
     */
    public int tournamentId;
    public boolean openedFromMain;



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        setupTabFragment(tab.getPosition());
    }

    @Override
    public void onSearchQuerySubmitted(String searchQuery) {
        if (pagerAdapter != null) {
            // Search is at 2 when the tournament tab is present (after tournament and my teams)
            // and at 1 without it.
            int addOrSearchTeamPosition = tournamentId > 0 ? 2 : 1;
            AddOrSearchTeamFragment addOrSearchTeamFragment = (AddOrSearchTeamFragment) pagerAdapter.u(addOrSearchTeamPosition);
            if (addOrSearchTeamFragment != null) {
                viewPager.setCurrentItem(addOrSearchTeamPosition);
                // Pass the search query to the search fragment
                addOrSearchTeamFragment.r0(searchQuery);
            }
        }
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        v.G();

        setContentView(R.layout.activity_team_selection);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        openedFromMain = getIntent().getBooleanExtra("MainActivity", false);
        setTitle(getIntent().getStringExtra("activity_title"));
        setupViewPager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (v.A2(this)) {
               finish();
            } else {
                finish();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    public ArrayList<Integer> getSelectedTeamIds(){
       // Returns an empty list until the tournament tab has been set up, which happens only when
       // tournamentId > 0.
       return tournamentTeamFragment!=null? tournamentTeamFragment.getTeamIds():new ArrayList<>();
    }

    public void setupTabFragment(int position) {
        if (pagerAdapter != null) {

            Fragment fragment = pagerAdapter.u(position);
            if (fragment instanceof MyTeamsFragment) {
                // My teams sits at 1 with a tournament and at 0 without one, so both layouts take
                // this branch, fill tournamentMyTeamsFragment and load with false.
                if (tournamentId > 0 || position == 0) {
                    //My Team tab in Tournament Team selection
                    if (tournamentMyTeamsFragment == null) {
                        tournamentMyTeamsFragment = (MyTeamsFragment) pagerAdapter.u(position);
                        if (tournamentMyTeamsFragment != null && tournamentMyTeamsFragment.isAdded()) {
                            tournamentMyTeamsFragment.loadOpponentTeams(false);
                        }
                    }
                } else if (tournamentId == 0 && position == 1) {
                    //My Team tab in Regular Team selection
                    if (myTeamsFragment == null) {
                        myTeamsFragment = (MyTeamsFragment) pagerAdapter.u(position);
                        if (myTeamsFragment != null && myTeamsFragment.isAdded()) {
                            myTeamsFragment.loadOpponentTeams(true);
                        }
                    }

                }
            } else if (fragment instanceof TournamentTeamFragment) {
                if (tournamentId > 0) {
                    if (tournamentTeamFragment == null) {
                        tournamentTeamFragment = (TournamentTeamFragment) pagerAdapter.u(position);
                        if (tournamentTeamFragment != null && tournamentTeamFragment.isAdded()) {
                            tournamentTeamFragment.loadTeamsGroupWise(tournamentId);
                        }
                    }
                }
            } else if (fragment instanceof AddOrSearchTeamFragment) {
                // Any exception from the logging call is printed and does not interrupt tab setup.
                try {
                    q.a(TeamSelectionActivity.this).b("add_team_start_match_visit");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void setupViewPager() {

        // getExtras() must be non-null, so the activity must be started with at least one extra. A
        // missing key gives 0.
        tournamentId = getIntent().getExtras().getInt("tournament_id", 0);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        layoutNoInternet.setVisibility(View.GONE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        pagerAdapter = new g1(getSupportFragmentManager(), tabLayout.getTabCount());

        // Adding the tournament tab first shifts my teams and search by one position, which
        // onSearchQuerySubmitted and setupTabFragment depend on.
        if(tournamentId>0){
            pagerAdapter.v(new TournamentTeamFragment(), v.H0(this, R.string.fr_trnmt_teams));
        }
        pagerAdapter.v(new MyTeamsFragment(), v.H0(this, R.string.fr_my_teams));
        pagerAdapter.v(new AddOrSearchTeamFragment(), v.H0(this, R.string.search));

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(pagerAdapter);
        // Attached after setupWithViewPager has already selected tab 0, so no onTabSelected call
        // covers the first tab; the delayed runnable below handles it.
        tabLayout.addOnTabSelectedListener(this);

        // The one-second delay gives the pager time to add its fragments, because setupTabFragment
        // only loads a fragment whose isAdded() is true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupTabFragment(0);

                if (getIntent().hasExtra("teamId")) {
                    if (getIntent().getExtras().getInt("teamId") > 0 && (0 & (tournamentId==0?1:0))!=0) {
                        viewPager.setCurrentItem(1);
                    }
                }
            }
        }, 1000);

    }
}
