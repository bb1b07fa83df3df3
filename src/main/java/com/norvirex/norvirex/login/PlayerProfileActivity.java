/*
 * Builds a player's profile from two independent flows started in onCreate. The first is a profile
 * request whose response fills the header and follow state. The second is a five-page tab pager
 * whose pages are fetched lazily and given the player id. The two meet only in the connections
 * page, which needs the player's name: it reads the name from the header when first loaded, and
 * showProfile updates it again when the profile arrives. Follow state lives in isFollowing and
 * changes only after the server confirms a follow or unfollow call.
 */
package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanbeto.ads.banner.BannerView;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.team.MatchesFragment;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A player's profile: the header (photo, name, city, skills, registration id, views) loaded from the
 * server by the "playerId" extra, with follow / unfollow for another player's profile. "myProfile"
 * tells that the player is the logged-in user (no follow button then). Below it the tabs matches,
 * stats, awards, badges and connections; the extra "position" (the callers' numbers: 1 stats,
 * 2 awards, 3 badges, 6 connections) or "extra_selected_tab_name" (v.v0 AWARDS / BADGES) picks the
 * tab it opens on. Each page is handed the player when the pager has made it and it is shown.
 */
public class PlayerProfileActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /** The player's tournaments as the stats tab checks them before opening insights. */
    public static class TournamentData {
        public ArrayList<TournamentModel> dataList = new ArrayList<>();
    }

    public ViewPager viewPager;
    public RelativeLayout layoutPlayerProfile;
    public RelativeLayout layoutcollapse;
    public DrawerLayout drawerLayout;
    public TabLayout tabLayoutScoreCard;
    public ImageView imgPlayer;
    public ImageView imgBlurBackground;
    public TextView tvPlayerName;
    public LinearLayout layFollow;
    public ImageView ivFollow;
    public TextView btnFollow;
    public TextView btnInsights;
    public LinearLayout layoutNoInternet;
    public AppBarLayout appBarLayout;
    public Button btnRetry;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsing_toolbar;
    public TextView tvViewer;
    public TextView tvPlayerRegistrationId;
    public TextView tvSkills;
    public TextView tvCityName;
    public TextView tvBatterCategory;
    public TextView tvBowlerCategory;
    public ImageView ivProTag;
    public ImageView ivCamera;
    public TextView tvAssociationTag;
    public RelativeLayout rlLogo;
    public LinearLayout lnrIcons;
    public LottieAnimationView lottieInsights;
    public LinearLayout layInsights;
    public LinearLayout lnrAdHolder;
    public BannerView bannerView;
    public LinearLayout lnrAdView;
    public TextView tvRemoveAds;

    public TournamentData tournamentData = null;
    public int playerId;
    public boolean myProfile;
    public boolean isFollowing;
    /**
     * Set only by onConnectionsTabLoaded; onAwardTabLoaded sets awardTabLoaded in the same way.
     */
    public boolean connectionsTabLoaded;
    public boolean awardTabLoaded;

    public g1 pagerAdapter;
    /**
     * Each page field stays null until loadTab first gets that page from the adapter. A non-null
     * field means the page has already received the player, so it is never reloaded.
     */
    public MatchesFragment matchesFragment;
    public StateFragment stateFragment;
    public AwardFragment awardFragment;
    public BadgesFragment badgesFragment;
    public ConnectionsFragment connectionsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        collapsing_toolbar.setTitle(" ");

        // A missing "playerId" extra gives 0, and the profile request and every tab are then made
        // with player id 0.
        playerId = getIntent().getIntExtra("playerId", 0);
        myProfile = getIntent().getBooleanExtra("myProfile", false);
        // The follow control is hidden on one's own profile, so toggleFollow can only be reached
        // for another player.
        layFollow.setVisibility(myProfile ? View.GONE : View.VISIBLE);
        ivCamera.setVisibility(myProfile ? View.VISIBLE : View.GONE);
        layoutNoInternet.setVisibility(View.GONE);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns only the profile request. The tabs were set up once in onCreate and
                // are not rebuilt.
                loadPlayerProfile();
            }
        });
        layFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFollow();
            }
        });
        // Tabs are set up before the profile request. If the connections page is chosen before the
        // response arrives, it first receives the name text as it then stands, and showProfile
        // corrects it afterwards.
        setupTabs();
        loadPlayerProfile();
    }

    public final void setupTabs() {
        // The order of these five calls fixes the page positions 0 to 4 that loadTab and the
        // opening-tab mapping below rely on.
        pagerAdapter = new g1(getSupportFragmentManager(), 5);
        pagerAdapter.v(new MatchesFragment(), getString(R.string.tab_title_matches));
        pagerAdapter.v(new StateFragment(), getString(R.string.tab_title_stats));
        pagerAdapter.v(new AwardFragment(), getString(R.string.tab_title_awards));
        pagerAdapter.v(new BadgesFragment(), getString(R.string.badges_title));
        pagerAdapter.v(new ConnectionsFragment(), getString(R.string.tab_title_connections));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is added before setCurrentItem, so selecting the opening tab may call
        // loadTab here as well as in the posted runnable. The null checks in loadTab make the
        // second call do nothing.
        tabLayoutScoreCard.addOnTabSelectedListener(this);

        // The tab-name extra wins over "position". For example, AWARDS opens index 2 even when
        // position is 1. A position of 6 (connections for the callers) becomes index 4. Any other
        // value is used as the index unchanged.
        int position = getIntent().getIntExtra("position", 0);
        if (getIntent().getSerializableExtra("extra_selected_tab_name") == v.v0.AWARDS) {
            position = 2;
        } else if (getIntent().getSerializableExtra("extra_selected_tab_name") == v.v0.BADGES) {
            position = 3;
        } else if (position == 6) {
            position = 4;
        }
        viewPager.setCurrentItem(position);
        // the pager makes its pages at its first layout: the opening tab loads after it
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // The current item is read when the runnable runs, not taken from position, so the
                // page that is actually shown gets loaded.
                loadTab(viewPager.getCurrentItem());
            }
        });
    }

    /** Hands the player to the page at position the first time the pager has made it. */
    public final void loadTab(int position) {
        // Example: the first selection of the stats tab gives position 1 with stateFragment null,
        // so the page is fetched and loadPlayerStats(playerId) runs. If y(1) gives null, the field
        // stays null and a later selection tries again.
        if (position == 0 && matchesFragment == null) {
            matchesFragment = (MatchesFragment) pagerAdapter.y(0);
            if (matchesFragment != null) {
                matchesFragment.refreshPlayerMatches(playerId, null, null, null, null, null, null, null, null);
            }
        } else if (position == 1 && stateFragment == null) {
            stateFragment = (StateFragment) pagerAdapter.y(1);
            if (stateFragment != null) {
                stateFragment.loadPlayerStats(playerId);
            }
        } else if (position == 2 && awardFragment == null) {
            awardFragment = (AwardFragment) pagerAdapter.y(2);
            if (awardFragment != null) {
                awardFragment.applyFilters(playerId, null, null, null, null, null, null, 0, null, null);
            }
        } else if (position == 3 && badgesFragment == null) {
            badgesFragment = (BadgesFragment) pagerAdapter.y(3);
            if (badgesFragment != null) {
                badgesFragment.reloadWithPlayer(playerId, null, null, null, null, null);
            }
        } else if (position == 4 && connectionsFragment == null) {
            connectionsFragment = (ConnectionsFragment) pagerAdapter.y(4);
            if (connectionsFragment != null) {
                // The name comes from the header text, which may still be empty if the profile has
                // not arrived yet.
                connectionsFragment.updateConnectionArgs(playerId, tvPlayerName.getText().toString(), null, null, null);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        loadTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public final void loadPlayerProfile() {
        // When v.A2 returns false, only the no-internet layout is shown and no request is made.
        // The retry button is the way back.
        if (!v.A2(this)) {
            layoutNoInternet.setVisibility(View.VISIBLE);
            return;
        }
        layoutNoInternet.setVisibility(View.GONE);
        final Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("get_player_profile", NorviRex.apiService.getPlayerProfile(v.m4(this), NorviRex.getInstance().getAccessToken2(), playerId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The progress dialog is passed to v.b2 before the outcome is checked, so this
                // happens for errors and successes alike.
                v.b2(dialog);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    g.A(PlayerProfileActivity.this, errorResponse.getMessage());
                    return;
                }
                // A missing response, or data that is not a JSON object, is ignored with no
                // message and leaves the header as it was.
                if (baseResponse == null || !(baseResponse.getData() instanceof JsonObject)) {
                    return;
                }
                try {
                    // The Gson data is turned into text and parsed as an org.json object. A parse
                    // failure is only printed.
                    JSONObject data = new JSONObject(baseResponse.getData().toString());
                    showProfile(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void showProfile(JSONObject data) {
        String name = data.optString("name");
        tvPlayerName.setText(name);
        setTitle(name);
        tvCityName.setText(data.optString("city_name"));
        tvSkills.setText(data.optString("player_skill"));
        tvBatterCategory.setText(data.optString("batting_hand"));
        tvBowlerCategory.setText(data.optString("bowling_style"));
        tvViewer.setText(String.valueOf(data.optInt("total_views")));
        String registrationId = data.optString("player_registration_id");
        // The registration id line is hidden or shown by v.l2 of the same string that is set as
        // its text. The association tag below works the same way.
        tvPlayerRegistrationId.setVisibility(v.l2(registrationId) ? View.GONE : View.VISIBLE);
        tvPlayerRegistrationId.setText(registrationId);
        // Only is_pro equal to 1 shows the tag. A missing key reads as 0, so the tag is hidden.
        ivProTag.setVisibility(data.optInt("is_pro") == 1 ? View.VISIBLE : View.GONE);
        String associationTag = data.optString("association_tag");
        tvAssociationTag.setVisibility(v.l2(associationTag) ? View.GONE : View.VISIBLE);
        tvAssociationTag.setText(associationTag);
        String photo = data.optString("profile_photo");
        if (!v.l2(photo)) {
            v.q3(this, photo, imgPlayer, true, true, -1, false, null, "m", "user_profile/");
        } else {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
        }
        // Only 1 counts as following. A missing key reads as 0 and gives "follow".
        isFollowing = data.optInt("is_following") == 1;
        updateFollowUi();
        // Updates the name on a connections page that was already given the header text before the
        // profile loaded.
        if (connectionsFragment != null) {
            connectionsFragment.playerName = name;
        }
    }

    public final void updateFollowUi() {
        btnFollow.setText(isFollowing ? R.string.following : R.string.follow);
    }

    public final void toggleFollow() {
        // A logged-out user gets a message and no request is sent.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(this, getString(R.string.please_login_msg));
            return;
        }
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(playerId));
        // The request is chosen from the state at tap time. Example: isFollowing false gives
        // follow true, which calls followPlayer; on success isFollowing becomes true and the
        // button reads "following". On an error the state and text stay as they were. Taps made
        // before the response arrives send the same request again, because isFollowing has not
        // changed yet.
        final boolean follow = !isFollowing;
        com.microsoft.clarity.d7.a.b(follow ? "follow_player" : "unfollow_player",
                follow ? NorviRex.apiService.followPlayer(v.m4(this), NorviRex.getInstance().getAccessToken2(), request)
                        : NorviRex.apiService.unfollowPlayer(v.m4(this), NorviRex.getInstance().getAccessToken2(), request),
                new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            g.A(PlayerProfileActivity.this, errorResponse.getMessage());
                            return;
                        }
                        isFollowing = follow;
                        updateFollowUi();
                    }
                });
    }

    /** Called by the connections tab once it has loaded. */
    public void onConnectionsTabLoaded() {
        connectionsTabLoaded = true;
    }

    /** Called by the awards tab once it has loaded. */
    public void onAwardTabLoaded() {
        awardTabLoaded = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
