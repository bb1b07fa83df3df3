/*
 * Hosts tabbed lists of tournament officials, one TournamentOfficialsFragment per official type,
 * in a ViewPager linked to a TabLayout. The options come from intent extras read before the pager
 * is built. In normal mode the umpire, commentator and live-streamer tabs are all added. In select
 * mode only the tab whose type matches official_type is added, the tab bar is hidden and the title
 * names the selection. Tab selection and page swipes are kept in step by listeners in both
 * directions.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.adapter.OfficialsPagerAdapter;
import com.microsoft.clarity.databinding.TournamentOfficialsBinding;

public final class TournamentOfficialsActivityKt extends BaseActivity2 implements TabLayout.OnTabSelectedListener {
    public OfficialsPagerAdapter pagerAdapter;
    public TournamentOfficialsBinding binding;
    public int tournamentId;
    public boolean selectTournament;
    public int position;
    /**
     * These type codes are passed to TournamentOfficialsFragment and matched in the title switch, so the
     * two must stay in step.
     */
    public final int umpireType = 1;
    public final int scorerType = 2;
    public final int commentatorType = 3;
    public final int liveStreamerType = 7;
    /**
     * -1 matches no type, so in select mode without an official_type extra no tab is added and the
     * title falls back to "Select".
     */
    public int officialType = -1;

    public TournamentOfficialsActivityKt() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TournamentOfficialsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_add_tournament_officials));
        readIntentExtras();
        setupViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each field is overwritten only when its extra is present, so missing extras leave the
     * defaults: tournamentId 0, selectTournament false, officialType -1, position 0.
     */
    public final void readIntentExtras() {
        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
        }
        if (getIntent().hasExtra("extra_select_tournament")) {
            selectTournament = getIntent().getBooleanExtra("extra_select_tournament", false);
        }
        if (getIntent().hasExtra("official_type")) {
            officialType = getIntent().getIntExtra("official_type", -1);
        }
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
    }

    public final void setupViewPager() {
        binding.includedLayout.getRoot().setVisibility(View.GONE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdapter = new OfficialsPagerAdapter(supportFragmentManager, binding.tabLayout.getTabCount());

        // When selecting, only the tab of the requested official type is shown
        if (!selectTournament || (selectTournament && officialType == umpireType)) {
            pagerAdapter.addFragment(TournamentOfficialsFragment.Companion.newInstance(umpireType), getString(R.string.umpire));
        }
        if (!selectTournament || (selectTournament && officialType == commentatorType)) {
            pagerAdapter.addFragment(TournamentOfficialsFragment.Companion.newInstance(commentatorType), getString(R.string.commentator));
        }
        if (!selectTournament || (selectTournament && officialType == liveStreamerType)) {
            pagerAdapter.addFragment(TournamentOfficialsFragment.Companion.newInstance(liveStreamerType), getString(R.string.live_streamers));
        }

        // Setting the limit to the page count keeps every official fragment alive while switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.addOnTabSelectedListener(this);
        // A requested position is applied only if such a page exists: with one page, position 2 is
        // ignored and page 0 stays selected.
        if (position < (pagerAdapter != null ? pagerAdapter.getCount() : 0)) {
            binding.viewPager.setCurrentItem(position);
        }

        if (selectTournament) {
            binding.tabLayout.setVisibility(View.GONE);
            String title;
            // The cases are the numeric values of the type fields above; any other code, such as
            // the default -1, gives the plain "Select" title.
            switch (officialType) {
                case 1:
                    title = getString(R.string.title_select_umpire);
                    break;
                case 2:
                    title = getString(R.string.select_scorer);
                    break;
                case 3:
                    title = getString(R.string.title_select_commentator);
                    break;
                case 7:
                    title = getString(R.string.title_select_live_streamer);
                    break;
                default:
                    title = "Select";
                    break;
            }
            setTitle(title);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab; the page-change listener added in setupViewPager
        // covers the other direction.
        binding.viewPager.setCurrentItem(tab.getPosition());
    }
}
