/*
 * Fragment that shows the players the player in playerId follows and is followed by, on two tabs.
 * updateConnectionArgs stores that player and, after a delay, clears the cached tab fragments and
 * calls loadConnections. That method fetches both lists in one request, fills followingPlayers and
 * followerPlayers, and calls setupTabs. On its first run setupTabs builds the pager and tabs, with
 * counts in the titles. Each list is handed to its FollowsListFragment when that tab loads. An
 * error replaces the tabs with an empty-state message.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionsFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.txtError)
    com.norvirex.android.view.TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;
    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;
    /**
     * Set only by updateConnectionArgs and sent with the connections request.
     */
    public int playerId;
    public String playerName, playerRole, playerTeam, playerCountry;
    /**
     * Cached once the pager's fragment is attached; a non-null value means its list was already
     * handed over, so loadTabFragment does not set it again.
     */
    public FollowsListFragment followingFragment, followersFragment;
    public List<Player> followingPlayers = new ArrayList<>();
    public List<Player> followerPlayers = new ArrayList<>();
    public g1 pagerAdapter;
    /**
     * Comes from the connection_position intent extra, default 0, and picks the page shown first.
     */
    public int initialTab = 0;
    public boolean isMyProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, view);
        // Hides the layout's top card and shows only the tab strip above the pager.
        cardTop.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        initialTab = getActivity().getIntent().getIntExtra("connection_position", 0);
        isMyProfile = getActivity().getIntent().getBooleanExtra("myProfile", false);
        return view;
    }

    /**
     * Needs the views bound, because progressBar is used at once.
     */
    public final void loadConnections() {
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_player_connection", NorviRex.apiService.getPlayerConnections(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), playerId), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // Shows the error message in the empty view and hides the tabs and pager.
                if (err != null) {
                    e.a("err " + err);
                    progressBar.setVisibility(View.GONE);
                    showEmptyState(true, err.getMessage());
                    return;
                }
                JsonObject jsonObject;

                jsonObject = (JsonObject) baseResponse.getData();
                try {
                    if (getActivity() != null) {
                        // Gson's JsonObject is converted through its text into org.json, where
                        // optJSONArray returns null for a missing key instead of throwing.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        JSONArray arrFollowing = jsonObject1.optJSONArray("following");
                        JSONArray arrFollower = jsonObject1.optJSONArray("follower");
                        // Both lists are cleared even when a key is missing, so a missing array
                        // shows as an empty tab.
                        followingPlayers.clear();
                        followerPlayers.clear();
                        if (arrFollowing != null && arrFollowing.length() > 0) {
                            followingPlayers.clear();
                            Player player;
                            for (int i = 0; i < arrFollowing.length(); i++) {
                                player = new Player(arrFollowing.getJSONObject(i), false);
                                followingPlayers.add(player);
                            }
                        }

                        if (arrFollower != null && arrFollower.length() > 0) {
                            followerPlayers.clear();
                            Player player;
                            for (int i = 0; i < arrFollower.length(); i++) {
                                player = new Player(arrFollower.getJSONObject(i), false);
                                followerPlayers.add(player);
                            }
                        }

                        showEmptyState(false, null);
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        setupTabs();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        });
    }

    /**
     * Hiding removes only the empty view; callers must show the tabs and pager themselves, as
     * loadConnections does.
     */
    public final void showEmptyState(boolean show, String msg) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.connections_blank_stat);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Position 0 is following and any other position is followers, the order setupTabs adds them
     * in. The fragment from pagerAdapter.y is cached and given its list only when it is non-null
     * and attached to an activity. Otherwise the cache stays null and a later call tries again. A
     * PlayerProfileActivity host is notified on every call.
     */
    public final void loadTabFragment(int position) {
        if (position == 0) {
            if (followingFragment == null) {
                FollowsListFragment fragment = (FollowsListFragment) pagerAdapter.y(0);
                if (fragment != null && fragment.getActivity() != null) {
                    followingFragment = fragment;
                    followingFragment.setData2(followingPlayers);
                }
            }
        } else {
            if (followersFragment == null) {
                FollowsListFragment fragment = (FollowsListFragment) pagerAdapter.y(1);
                if (fragment != null && fragment.getActivity() != null) {
                    followersFragment = fragment;
                    followersFragment.setData2(followerPlayers);
                }
            }
        }

        if (getActivity() instanceof PlayerProfileActivity) {
            ((PlayerProfileActivity) getActivity()).onConnectionsTabLoaded();
        }
    }

    /**
     * The first call creates pagerAdapter with following first (bundle following=true) and
     * followers second. Example: with 12 followed players the first title is the following string
     * plus " (12)", and with 0 it is the string alone. Later calls reuse the pager and only load
     * the current tab.
     */
    public final void setupTabs() {
        if (pagerAdapter == null) {
            pagerAdapter = new g1(getChildFragmentManager(), 2);

            Bundle bundle = new Bundle();
            bundle.putBoolean("following", true);
            pagerAdapter.x(new FollowsListFragment(), bundle, followingPlayers.size() > 0 ? getString(R.string.following) + " (" + followingPlayers.size() + ")" : getString(R.string.following));

            bundle = new Bundle();
            bundle.putBoolean("following", false);
            pagerAdapter.x(new FollowsListFragment(), bundle, followerPlayers.size() > 0 ? getString(R.string.tab_followers) + " (" + followerPlayers.size() + ")" : getString(R.string.tab_followers));

            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.addOnTabSelectedListener(this);
            // The TabLayout is linked before the adapter is set and picks it up through its
            // adapter-change listener, so the tabs exist by the loop below.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(pagerAdapter.e());
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    // Custom tab views replace the default ones; onTabSelected and onTabUnselected
                    // style them.
                    tab.setCustomView(pagerAdapter.C(i, getActivity()));
                }
            }
            viewPager.setCurrentItem(initialTab);

            // loadTabFragment only hands data to fragments that are already attached, so the first
            // hand-over runs 500 ms after the pager is set up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTabFragment(viewPager.getCurrentItem());
                }
            }, 500);

        } else {
            loadTabFragment(viewPager.getCurrentItem());
        }
    }

    /**
     * Stores the player, then after 400 ms drops both cached tab fragments so the new lists get
     * handed over, and reloads. Each call schedules its own reload, so calls within the delay each
     * trigger a request.
     */
    public void updateConnectionArgs(int playerId, String name, String role, String team, String country) {
        this.playerId = playerId;
        playerName = name;
        playerRole = role;
        playerTeam = team;
        playerCountry = country;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                followingFragment = null;
                followersFragment = null;
                loadConnections();
            }
        }, 400);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only tabs with a custom view are restyled, but every selected tab still loads its list.
        View tabView = tab.getCustomView();
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView textView = tabView.findViewById(R.id.tvTabText);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            textView.setPadding(10, 10, 10, 10);
        }
        loadTabFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the gray background and dark text; the padding set on selection stays.
        View tabView = tab.getCustomView();
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView textView = (TextView) tabView.findViewById(R.id.tvTabText);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_player_connection");
        super.onStop();
    }
}
