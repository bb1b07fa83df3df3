/*
 * Shows a leaderboard list in one of three modes, chosen by the "position" extra, and returns the
 * chosen player to the caller. onCreate sets the title and adds a LeaderBoardListFragment built
 * for that mode. A delayed task then empties and hides the fragment's two filter spinners.
 * onPlayerSelected stores the pick and reveals Done. Done returns the pick under an extra key that
 * depends on the mode.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.microsoft.clarity.w8.d3;

import java.util.ArrayList;

public class TournamentHeroesSelectionActivity extends BaseActivity2 {

    /**
     * Only 0, 1 and 2 are handled. Any other value adds no fragment, and Done then returns
     * RESULT_OK with no extra.
     */
    public int selectionType = 1;

    @BindView(R.id.btnDone)
    Button btnDone;

    public LeaderBoardModel selectedPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments_of_match);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        // getExtras() must not be null. getInt returns 0 when "position" is missing, which selects
        // the first mode.
        selectionType = getIntent().getExtras().getInt("position");

        LeaderBoardListFragment leaderBoardListFragment;
        if(selectionType==0){
            setTitle(getString(R.string.tournament_hero_selection_title));
            leaderBoardListFragment = LeaderBoardListFragment.newInstance(d3.MVP);
            FragmentTransaction fragmentManager = getSupportFragmentManager()
                    .beginTransaction();
            fragmentManager.add(R.id.layContainer, leaderBoardListFragment).commit();

            // Hide the filter spinners after a short delay once the fragment is added
            final LeaderBoardListFragment hiddenFragment = leaderBoardListFragment;
            // A fragment transaction commit runs later, so the fragment's views may not exist yet.
            // After 500 ms, isAdded skips the work if the fragment is no longer attached, for
            // example when the activity closed during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(hiddenFragment.isAdded()) {
                        hiddenFragment.setupSpinners(new ArrayList<>(),new ArrayList<>());
                        hiddenFragment.spinnerFilterTeam.setVisibility(android.view.View.GONE);
                        hiddenFragment.spinnerFilter.setVisibility(android.view.View.GONE);
                    }
                }
            }, 500);
        } else  if(selectionType==1){
            setTitle(getString(R.string.tournament_batsman_selection_title));
            leaderBoardListFragment = LeaderBoardListFragment.newInstance(d3.BATTING);
            FragmentTransaction fragmentManager = getSupportFragmentManager()
                    .beginTransaction();
            fragmentManager.add(R.id.layContainer, leaderBoardListFragment).commit();

            // Hide the filter spinners after a short delay once the fragment is added
            final LeaderBoardListFragment hiddenFragment = leaderBoardListFragment;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(hiddenFragment.isAdded()) {
                        hiddenFragment.setupSpinners(new ArrayList<>(),new ArrayList<>());
                        hiddenFragment.spinnerFilterTeam.setVisibility(android.view.View.GONE);
                        hiddenFragment.spinnerFilter.setVisibility(android.view.View.GONE);
                    }
                }
            }, 500);
        } else  if(selectionType==2){
            setTitle(getString(R.string.tournament_bowler_selection_title));
            leaderBoardListFragment = LeaderBoardListFragment.newInstance(d3.BOWLING);
            FragmentTransaction fragmentManager = getSupportFragmentManager()
                    .beginTransaction();
            fragmentManager.add(R.id.layContainer, leaderBoardListFragment).commit();

            // Hide the filter spinners after a short delay once the fragment is added
            final LeaderBoardListFragment hiddenFragment = leaderBoardListFragment;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(hiddenFragment.isAdded()) {
                        hiddenFragment.setupSpinners(new ArrayList<>(),new ArrayList<>());
                        hiddenFragment.spinnerFilterTeam.setVisibility(android.view.View.GONE);
                        hiddenFragment.spinnerFilter.setVisibility(android.view.View.GONE);
                    }
                }
            }, 500);
        }

        // Returns RESULT_OK with selectedPlayer under a key chosen by selectionType: 0 gives
        // "extra_tournament_hero", 1 gives "extra_best_batsman" and 2 gives "extra_best_bowler".
        // selectedPlayer is still null if no player was picked.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                if(selectionType==0) {
                    intent.putExtra("extra_tournament_hero", selectedPlayer);
                }else  if(selectionType==1) {
                    intent.putExtra("extra_best_batsman", selectedPlayer);
                } else  if(selectionType==2) {
                    intent.putExtra("extra_best_bowler", selectedPlayer);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes without calling setResult, so the caller gets Android's default
        // cancelled result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void onPlayerSelected(LeaderBoardModel model) {
        // Stores the latest pick, replacing any earlier one, and makes Done visible.
        btnDone.setVisibility(View.VISIBLE);
        selectedPlayer = model;
    }
}
