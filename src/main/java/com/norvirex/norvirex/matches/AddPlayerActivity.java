package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

/**
 * Adds players to a team (extras team_name, player_ids, isFromSource, change_playing_squad...): the
 * tab "My players" (MyPlayerFragment) picks from the user's players, "Add new"
 * (AddOrSearchPlayerFragment) finds or adds one by name and number. What a tab picks goes back to
 * the caller with RESULT_OK.
 */
public class AddPlayerActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public MyPlayerFragment myPlayerFragment;
    public AddOrSearchPlayerFragment addOrSearchPlayerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_player);
        setTitle(R.string.add_player);
        TabLayout tabLayout = findViewById(R.id.tabLayoutPlayer);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_add_new_player));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_my_players));
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.getTabAt(1).select();
    }

    public void showTab(int position) {
        Fragment fragment;
        if (position == 1) {
            if (myPlayerFragment == null) {
                myPlayerFragment = new MyPlayerFragment();
            }
            fragment = myPlayerFragment;
        } else {
            if (addOrSearchPlayerFragment == null) {
                addOrSearchPlayerFragment = new AddOrSearchPlayerFragment();
            }
            fragment = addOrSearchPlayerFragment;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * A player added by name and number: handed back to the caller.
     */
    public void addNewPlayer(Intent data) {
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * A player picked from search: handed back to the caller.
     */
    public void onSearchResult(Intent data) {
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
