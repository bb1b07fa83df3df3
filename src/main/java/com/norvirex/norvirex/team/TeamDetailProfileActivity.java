/*
 * Runs a team's profile screen: a collapsing header with the team's logo, name, club, city and
 * verified tag sits above a seven-page ViewPager, with follow, leave, challenge, insights,
 * QR-code, filter and share actions around it. loadTeamProfile fetches the profile JSON, fills
 * profileJson, teamData and team, updates the header, then calls resetFragments, which clears the
 * cached fragment fields so loadFragmentForPosition pushes teamId and the current filter strings
 * into the visible page and into each other page the first time its tab is selected. Filter state
 * is held twice, in filterValue and in plain string fields; resetFilter copies fields into
 * filterValue and loadFilterValues copies back after the filter screen returns with request code
 * 501. Challenge actions share challengeId, where -1 means there is no challenge to accept, reject
 * or cancel. Network calls are started with a string tag, and onStop and onDestroy pass several of
 * those tags to com.microsoft.clarity.d7.a.a.
 */
package com.norvirex.norvirex.team;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanbeto.ads.banner.BannerView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.SelectPlayerActivity;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.login.TeamStatsFragment;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.MediaFragment;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.v8.h2;
import com.microsoft.clarity.v8.i2;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own TabLayout listener and its own click listener for the follow, insights,
 * verified-tag and challenge views, so onTabSelected and onClick below receive those events.
 */
public class TeamDetailProfileActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.layoutcollapse)
    public RelativeLayout layoutcollapse;
    @BindView(R.id.imgBlurBackground)
    ImageView imgBlurBackground;
    @BindView(R.id.container)
    RelativeLayout layoutPlayerProfile;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.btnLeaveTeam)
    Button btnLeaveTeam;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tvClubName)
    TextView tvClubName;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.tvViewer)
    TextView tvViewer;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.lnrAdView)
    LinearLayout lnrAdView;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.lnrAdHolder)
    LinearLayout lnrAdHolder;
    @BindView(R.id.tvRemoveAds)
    TextView tvRemoveAds;
    @BindView(R.id.lnrIcons)
    LinearLayout lnrIcons;
    @BindView(R.id.layInsights)
    LinearLayout layInsights;
    @BindView(R.id.btnInsights)
    TextView btnInsights;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;

    /**
     * Each cached fragment field stays null until loadFragmentForPosition first reaches that page
     * after resetFragments; while it is non-null, selecting the tab again does not re-push the
     * filters.
     */
    public MeamberFragment memberFragment = null;
    public TeamLeaderBoardFragment leaderBoardFragment = null;
    public TeamStatsFragment teamStatsFragment = null;
    public MatchesFragment matchesFragment = null;
    public MediaFragment mediaFragment = null;
    public PlayerInfoFragment playerInfoFragment = null;
    /**
     * Cached the same way as the fragment fields above, for the pager page whose fragment is an
     * h2.
     */
    public h2 tabFragment;
    /**
     * Created in onCreate with the tab count; its v(position) is used throughout to fetch the
     * fragment at a pager position, which can be null before that page exists.
     */
    public i2 pagerAdapter;
    /**
     * Filter value copied into filterValue by resetFilter and back by loadFilterValues; it is
     * separate from associationId, which comes from the launching intent and goes to the member
     * page.
     */
    public String associationIds;
    /**
     * 1 shows the Following state; any other value shows Follow. Read from "is_follow" with
     * default 0 and flipped only after a successful follow request.
     */
    public int followStatus;
    /**
     * Raw profile response kept after loading so shareProfileImage can read the share messages;
     * null until the first successful load.
     */
    public JSONObject profileJson;
    @BindView(R.id.tvCityName)
    TextView tvDetail;
    @BindView(R.id.ivFollow)
    ImageView ivFollow;
    @BindView(R.id.layFollow)
    LinearLayout layFollow;
    @BindView(R.id.btnFollow)
    TextView btnFollow;
    @BindView(R.id.tvChallenge)
    TextView btnChallengeTeam;
    /**
     * True only when the intent carries isArrangeMatch=true; it makes the challenge button visible
     * and applies the arrange-match status after loading.
     */
    public boolean isArrangeMatch = false;
    /**
     * Rebuilt by setTitleSpan; the app bar listener shows it only while the header is collapsed.
     */
    public SpannableString titleSpan;
    public String clubName;
    public FilterValue filterValue;
    /**
     * After each profile load btnLeaveTeam is shown only while this is true; onTeamLeft sets it
     * back to false.
     */
    public boolean leaveAllowed;
    /**
     * -1 means no challenge, and acceptChallengeApi, rejectChallengeApi and cancelChallengeApi
     * return early on it; it is replaced by the profile's mapping id and by "mapping_id" from a
     * successful arrangeMatch call.
     */
    public int challengeId = -1;
    public String clubId;
    public int clubTeamAdmin;
    /**
     * Set before the profile request starts and cleared once the response has been handled in
     * either the error or the success branch.
     */
    public boolean loadingProfile = false;
    @BindView(R.id.ivProTag)
    AppCompatImageView ivProTag;

    /**
     * Built from teamId and teamName when Share is chosen; spaces become hyphens, so team 42 named
     * "Red Lions" ends in "/team-profile/42/Red-Lions".
     */
    public String shareUrl;
    /**
     * Badge inside the filter menu item's action view; null until onCreateOptionsMenu has run, so
     * updateFilterBadge does nothing before then.
     */
    public TextView filterCountView;
    public String years;
    public String tournamentCategories;

    /**
     * False until checkQrCodeAccess gets a response it can parse; it controls the QR menu item and
     * is passed to PlayerInfoFragment.
     */
    public boolean hasQrAccess = false;
    /**
     * Most recent showcase; cancelShowCase calls D() on it before a new one is created, so two are
     * never open at once from this class.
     */
    public b tutorialShowcase;
    /**
     * Created on the first loadAds call that passes its gate, then reused for banner and
     * interstitial requests.
     */
    public com.microsoft.clarity.c7.a adManager;

    /**
     * Overwritten in onCreate from the "teamId" extra; several calls pass it to Integer.parseInt,
     * so it must hold a decimal integer by then.
     */
    public String teamId = "0";
    /**
     * Used in dialog texts, the share link and the title; replaced by the loaded team name after
     * the profile arrives.
     */
    public String teamName = "Team Profile";
    public String associationId;
    public String associationYears = null;
    public String extraText = null;
    /**
     * True only while the tab at position 1 is selected.
     */
    public boolean onStatsTab;
    public TeamData teamData;
    public Team team;
    /**
     * Count returned by the filter screen; 0 hides the badge.
     */
    public int filterCount = 0;
    public String tournamentIds = null;
    public int extraCount = 0;
    /**
     * Filter strings stay null until the filter screen returns values through loadFilterValues.
     */
    public String ballTypes = null;
    public String matchFormats = null;
    public String overs = null;

    /**
     * Keeps the pager on the chosen tab, rebuilds the options menu through invalidateOptionsMenu,
     * then loads the page for that position.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        if (tab.getPosition() == 1) {
            onStatsTab = true;
        } else {
            onStatsTab = false;
        }
        invalidateOptionsMenu();
        loadFragmentForPosition(tab.getPosition());
        try {
            // The call to q sits in a try block, so any exception it throws, including one from a
            // tab with no text, skips only this event and the tab change still completes.
            q.a(this).b("team_profile_visit", "tabName", tab.getText().toString().toUpperCase(),"teamId", String.valueOf(teamId));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }


    /**
     * The order matters: the layout must be set before ButterKnife.bind, the binding must happen
     * before any bound view is used, and setSupportActionBar must run before getSupportActionBar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_detail_profile);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A single space matches what the app bar listener restores while the header is expanded,
        // so no title shows until the header collapses.
        collapsing_toolbar.setTitle(" ");
        // Placeholder title until loadTeamProfile replaces it with the team name.
        setTitleSpan("Profile");
        v.h3(this);

        //setting tab layout and view pager
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_member));
        // Tab order fixes the positions other code relies on: 0 is the member page (onTeamLeft
        // casts it), 1 is stats (onStatsTab and sharing), and 3 is the leaderboard (sharing).
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_stats));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_matches));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_Leaderboard));

        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_awards));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_photos));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.profile));

        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets all seven titles fit on narrow screens instead of squeezing them.
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);

        FragmentManager manager = getSupportFragmentManager();
        // The adapter's page count equals the tab count, seven, so tab positions and pager
        // positions match one to one.
        pagerAdapter = new i2(manager, tabLayoutScoreCard
                .getTabCount());
        // Setting the offscreen limit to the page count keeps every page retained once created, so
        // the cached fragment fields keep pointing at live fragments while the user swipes.
        viewPager.setOffscreenPageLimit(tabLayoutScoreCard.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        //keep the selected tab in sync with pager swipes
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        // With the page-change listener above, a swipe selects the tab, which calls onTabSelected,
        // whose setCurrentItem is then a no-op for the page already shown.
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        // Hidden by default; only the arrange-match branch below makes it visible.
        btnChallengeTeam.setVisibility(View.GONE);

        layoutNoInternet.setVisibility(View.GONE);

        btnChallengeTeam.setOnClickListener(this);
        btnChallengeTeam.setOnClickListener(this);
        ivProTag.setOnClickListener(this);

        // getStringExtra returns null for an absent key, so all three values depend on the
        // launching intent.
        teamId = getIntent().getStringExtra("teamId");
        associationId = getIntent().getStringExtra("association_id");
        associationYears = getIntent().getStringExtra("associations_years");

        layFollow.setOnClickListener(this);
        btnFollow.setOnClickListener(this);
        // Both checks must pass: the extra must be present and its boolean value, read with
        // default false, must be true.
        if (getIntent().hasExtra("isArrangeMatch") && getIntent().getExtras().getBoolean("isArrangeMatch", false)) {
            isArrangeMatch = true;
            // -1 is used when no arrangeMatchId was passed, matching the "no challenge" value of
            // challengeId.
            challengeId = getIntent().getExtras().getInt("arrangeMatchId", -1);
            btnChallengeTeam.setVisibility(View.VISIBLE);
            // Pads the pager bottom by the button's height so the button does not cover the last
            // items.
            adjustPaddingForChallengeButton(true);
        } else {
            // Outside arrange-match mode the follow row is hidden, and nothing in this class sets
            // it visible again.
            layFollow.setVisibility(View.GONE);

        }

        // When v.A2 returns false, the profile load is left to the retry listener on the
        // no-internet layout; otherwise it starts at once.
        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.container, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadTeamProfile();
                }
            });
        } else {
            loadTeamProfile();
        }


        setupAppBarListener();
        // Locking the drawer closed stops it from being swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        btnInsights.setOnClickListener(this);
        lottieInsights.setOnClickListener(this);

        lottieInsights.setVisibility(View.VISIBLE);
        // Clears all four compound drawables, so only the Lottie view shows an icon next to the
        // insights text.
        btnInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        layInsights.setOnClickListener(this);
        // The insights row is shown only when the app config exists, insights are enabled (value
        // 1), a user is logged in and that user is pro; every other case hides it.
        if (NorviRex.getInstance().getYourAppConfig()!=null && NorviRex.getInstance().getYourAppConfig().isHavingInsights().intValue() == 1) {

            if (!NorviRex.getInstance().isUserLoggedOut() && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                layInsights.setVisibility(View.VISIBLE);
                // Loads the insights animation from a remote JSON file into the Lottie view.
                v.s3(this, lottieInsights, "https://media.app.example/android_resources/insights.json");
            } else {
                layInsights.setVisibility(View.GONE);

            }
        } else {
            layInsights.setVisibility(View.GONE);

        }


    }

    /**
     * Asks the server whether the user may view this team's QR code, using teamId, so it must run
     * after teamId is known; loadTeamProfile calls it once the profile is shown.
     */
    public final void checkQrCodeAccess() {
        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("checkUserCanViewTeamQrCode", NorviRex.apiService.checkUserCanViewTeamQrCode(v.m4(this), NorviRex.getInstance().getAccessToken2(), teamId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The Dialog returned by v.O3 is passed to v.b2 before any other handling, so both
                // the error and success paths reach it.
                v.b2(dialog);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    return;
                }

                try {
                    // The data is parsed only for the log line; if it is not a JSON object, the
                    // JSONException skips the lines below and the QR item stays hidden.
                    final String jsonResponse = baseResponse.getData().toString();
                    com.microsoft.clarity.xl.e.a("checkUserCanViewTeamQrCode " + new JSONObject(jsonResponse));
                    hasQrAccess = true;
                    // The follow row is hidden once QR access is granted.
                    layFollow.setVisibility(View.GONE);

                    // Rebuilding the menu makes onCreateOptionsMenu read the new hasQrAccess and
                    // show the QR item.
                    invalidateOptionsMenu();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Runs again on every invalidateOptionsMenu call, so the badge view is looked up afresh each
     * time and refilled from filterCount to survive the rebuild.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_team_detail_profile, menu);
        MenuItem qrcodeItem=  menu.findItem(R.id.action_view_qr_code);
        MenuItem shareItem=  menu.findItem(R.id.action_share);
        shareItem.setVisible(true);
        qrcodeItem.setVisible(hasQrAccess);
        menu.findItem(R.id.action_filter).setVisible(true);
        View actionView1 = menu.findItem(R.id.action_filter).getActionView();
        filterCountView = (TextView) actionView1.findViewById(R.id.txtCount);
        updateFilterBadge(filterCount);

        // An item with a custom action view does not reach onOptionsItemSelected when tapped, so
        // the filter screen is opened from this listener instead.
        actionView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilter();

            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home behaves like onBackPressed: v.y2 decides whether SplashActivity is started first,
        // then RESULT_OK is set and the activity is passed to v.P.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (v.y2(TeamDetailProfileActivity.this)) {
                    startActivity(new Intent(TeamDetailProfileActivity.this, SplashActivity.class));
                }
                setResult(RESULT_OK);
                v.P(TeamDetailProfileActivity.this);
                break;
            case R.id.action_share:
                // The icon row is hidden so it does not appear in the captured header;
                // shareProfileImage makes it visible again on success and on failure.
                setIconsVisible(false);
                shareUrl = "https://app.example/" + "team-profile" + "/" + teamId + "/" + teamName;
                shareUrl = shareUrl.replace(" ", "-");
                shareProfile();
                break;
            case R.id.action_view_qr_code:
                // team is null until the profile loads, but this item is visible only after
                // checkQrCodeAccess, which loadTeamProfile calls after filling team.
                Intent intent = new Intent(this, ViewQRActivityKt.class);
                intent.putExtra("barcodeScanType", "team");
                intent.putExtra("Selected Team", team);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation through v.E3; only the button with id btnAction starts the leave
     * request, and any other button does nothing here.
     */
    @OnClick(R.id.btnLeaveTeam)
    public void btnLeaveTeam(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        leaveTeamApi();
                        break;
                }
            }
        };

        v.E3(this, getString(R.string.title_team_leave), getString(R.string.leave_team_msg, teamName),
                "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false
        );
    }

    /**
     * Sends the leave request with teamId parsed as an int. On success the team is deleted from
     * the local database first; then, if the response still lists matches, a second confirmation
     * decides between a contact-us request and finishing the leave locally.
     */
    public final void leaveTeamApi() {

        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("left_team", NorviRex.apiService.leaveTeam(v.m4(this), NorviRex.getInstance().getAccessToken2(), Integer.parseInt(teamId)), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    // On error the message goes to g.A and neither the database nor the member
                    // list is changed.
                    g.A(TeamDetailProfileActivity.this, errorResponse.getMessage());
                } else {
                    JsonElement jsonObject = (JsonObject) baseResponse.getData();
                    com.microsoft.clarity.xl.e.a("JSON " + jsonObject);
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        NorviRex.getInstance();

                        NorviRex.database.deleteTeam(Integer.parseInt(teamId));

                        // optJSONArray returns null when "data" is missing or is not an array, so
                        // only a real array takes the match branch.
                        if (json.optJSONArray("data") != null) {
                            final JSONArray matches = json.getJSONArray("data");
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.btnAction:

                                            // The request text is the current user's name joined
                                            // to the JSON text of the match array, sent with type
                                            // LEFT_TEAM.
                                            submitContactUs(NorviRex.getInstance().getCurrentUser().getName() + " want to leave from these matches " + matches.toString(), "LEFT_TEAM");

                                            break;
                                        case R.id.btnCancel:
                                            // Cancel still completes the leave locally: onTeamLeft
                                            // removes the user from the member page and hides the
                                            // leave button.
                                            g.G(TeamDetailProfileActivity.this, "", getString(R.string.not_remove_from_match_msg));
                                            onTeamLeft();
                                            break;
                                    }
                                }
                            };

                            v.E3(TeamDetailProfileActivity.this, getString(R.string.title_team_leave), json.optString("message"),
                                    "", true, 3, TeamDetailProfileActivity.this.getString(R.string.yes_i_am_sure),
                                    TeamDetailProfileActivity.this.getString(R.string.btn_cancel), listener, false
                            );
                        } else {
                            g.G(TeamDetailProfileActivity.this, "", json.optString("message"));
                            onTeamLeft();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends a contact-us request built from the current user's name, mobile number and country
     * code plus the given text and type. onTeamLeft runs only on success, so after an error the
     * leave button stays visible.
     */
    public void submitContactUs(String contactUsRequest, String requestType) {
        Dialog dialog = v.O3(this, true);
        ContactUsRequest contactUs = new ContactUsRequest(NorviRex.getInstance().getCurrentUser().getName(),
                NorviRex.getInstance().getCurrentUser().getMobile(), contactUsRequest, requestType, NorviRex.getInstance().getCurrentUser().getCountryCode());
        com.microsoft.clarity.d7.a.b("contact_us", NorviRex.apiService.contactUs(v.m4(this), contactUs), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("writeContactApi err " + errorResponse);
                    g.A(TeamDetailProfileActivity.this, errorResponse.getMessage());

                } else {
                    g.G(TeamDetailProfileActivity.this, "",
                            TeamDetailProfileActivity.this.getString(R.string.remove_from_match_msg));

                    TeamDetailProfileActivity.this.onTeamLeft();
                }
            }
        });
    }


    /**
     * Fetches the profile for teamId and challengeId and fills the header. The order matters:
     * challengeId is replaced before the challenge status is applied, teamData and team are built
     * before resetFragments pushes them into the pages, and the QR check runs only after the
     * header is filled.
     */
    public final void loadTeamProfile() {
        loadingProfile = true;
        final Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("get_team_profile", NorviRex.apiService.getTeamProfile(v.m4(this), NorviRex.getInstance().getAccessToken2(), teamId, challengeId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    v.b2(dialog);
                    loadingProfile = false;
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    // g.o decides whether v.G3 handles the error; otherwise the content is hidden
                    // and the server message is shown in txt_error.
                    if (g.o(TeamDetailProfileActivity.this, errorResponse))
                        v.G3(TeamDetailProfileActivity.this, errorResponse, true);
                    else {
                        layoutPlayerProfile.setVisibility(View.GONE);
                        txt_error.setVisibility(View.VISIBLE);
                        txt_error.setText(errorResponse.getMessage());
                    }
                } else {

                    JsonElement jsonObject = (JsonObject) baseResponse.getData();
                    // A success with no data closes the screen instead of showing an empty
                    // profile.
                    if (jsonObject == null) {
                        v.b2(dialog);
                        finish();
                        return;
                    }


                    com.microsoft.clarity.xl.e.a("getTeamProfileApi " + jsonObject);

                    try {
                        profileJson = new JSONObject(jsonObject.toString());
                        // Missing keys fall back to defaults: is_follow 0, club_name "", and
                        // is_club_team_admin 0 through optInt.
                        followStatus = profileJson.optInt("is_follow", 0);

                        clubName = profileJson.optString("club_name", "");
                        clubId = profileJson.optString("club_id");
                        clubTeamAdmin = profileJson.optInt("is_club_team_admin");

                        // The club line is shown only when v.l2 returns false for clubName, which
                        // is "" when the key is missing.
                        if (!v.l2(clubName)) {
                            tvClubName.setVisibility(View.VISIBLE);
                            tvClubName.setText(getString(R.string.club_name, clubName));

                        }
                        teamData = new TeamData(profileJson);
                        team = new Team(profileJson);
                        // From here on, accept, reject and cancel use the server's mapping id,
                        // even when the intent passed -1.
                        challengeId = teamData.getMappingId();
                        if (isArrangeMatch)
                            updateChallengeStatus(teamData.getArrangeMatchStatus());

                        teamName = teamData.getTeamName();
                        setTitleSpan(teamName);
                        tvPlayerName.setText(teamName);

                        // The date is reformatted from the pattern yyyy-MM-dd'T'HH:mm:ss to dd
                        // MMM, yyyy and prefixed with "Since ".
                        tvViewer.setText("Since "
                                + v.n(teamData.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

                        // Without a logo, a placeholder fills the blurred background and a fixed
                        // drawable fills the avatar; with one, the same logo fills both.
                        if (v.l2(teamData.getLogo())) {
                            v.o3(TeamDetailProfileActivity.this, "", R.drawable.ic_placeholder_player, null, 600, 200, imgBlurBackground);
                            imgPlayer.setImageResource(R.drawable.about);
                        } else {
                            v.o3(TeamDetailProfileActivity.this, teamData.getLogo(), -1, null, 600, 200, imgBlurBackground);
                            v.q3(TeamDetailProfileActivity.this, teamData.getLogo(), imgPlayer, true, true, -1, false, null, "m", "team_logo/");
                        }

                        // The listener reads teamData.getLogo() at tap time and passes it to v.J3
                        // even when it is empty.
                        imgPlayer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                v.J3(TeamDetailProfileActivity.this, teamData.getLogo());
                            }
                        });
                        // The verified tag is shown only when getIsVerified() is 1; tapping it
                        // opens BecomeVerifiedTeamActivityKt from onClick.
                        if (teamData.getIsVerified() == 1) {
                            ivProTag.setVisibility(View.VISIBLE);
                            ivProTag.setImageResource(R.drawable.ic_verified_tag);
                        } else {
                            ivProTag.setVisibility(View.GONE);

                        }

                        updateFollowUi();

                        btnLeaveTeam.setVisibility(leaveAllowed ? View.VISIBLE : View.GONE);

                        // Rebuilds filterValue from the current filter strings so the filter
                        // screen opens with them preselected.
                        resetFilter();

                        // Either branch hides the badge when the count is 0 and shows the number
                        // otherwise.
                        if (filterCount > 0) {
                            updateFilterBadge(filterCount);
                        } else {
                            updateFilterBadge(0);
                        }

                        invalidateOptionsMenu();
                        // Clears the cached pages and reloads the visible one, so it receives the
                        // new teamData and filters; other pages reload when their tab is next
                        // selected.
                        resetFragments();
                        if (isArrangeMatch) {
                            if (!v.l2(teamData.getArrangeMatchStatusNote())) {
                                // An italic font is applied when the arrange-match note is not
                                // empty.
                                Typeface font = Typeface.createFromAsset(TeamDetailProfileActivity.this.getAssets(), getString(R.string.font_sourcesans_pro_italic));
                                tvDetail.setTypeface(font);
                            }
                        }

                        if (!v.l2(teamData.getCity())) {
                            tvDetail.setVisibility(View.VISIBLE);
                            String address = teamData.getCity();
                            tvDetail.setText(address);
                        } else {
                            tvDetail.setVisibility(View.GONE);
                        }

                        refreshHook();
                        checkQrCodeAccess();
                        // After 100 ms the challenge button is checked for visibility, and if it
                        // is visible the one-time help is started, which waits another second
                        // itself.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (btnChallengeTeam.getVisibility() == View.VISIBLE)
                                    showChallengeHelp(btnChallengeTeam);
                            }
                        }, 100);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // These two lines follow the catch, so they also run when parsing throws
                    // JSONException.
                    loadingProfile = false;
                    v.b2(dialog);
                }
            }
        });
    }

    public final void refreshHook() {
    }

    /**
     * Logged-out users lose the challenge button, its padding and the follow row. For everyone,
     * the icon and label follow followStatus: 1 gives the tick and "Following", anything else the
     * plus sign and "Follow".
     */
    public final void updateFollowUi() {

        if (isArrangeMatch) {
            invalidateOptionsMenu();
        }

        if (NorviRex.getInstance().isUserLoggedOut()) {
            btnChallengeTeam.setVisibility(View.GONE);
            adjustPaddingForChallengeButton(false);
            layFollow.setVisibility(View.GONE);
        }
        if (followStatus == 1) {
            ivFollow.setImageResource(R.drawable.ic_tick_white);
            btnFollow.setText(getString(R.string.following));
        } else {
            ivFollow.setImageResource(R.drawable.ic_plus_white);
            btnFollow.setText(getString(R.string.follow));
        }
    }

    public final void setupAppBarListener() {
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Show the title once the header has collapsed up to the tabs.
                if (verticalOffset <= -appBarLayout.getTotalScrollRange() + tabLayoutScoreCard.getHeight()) {
                    collapsing_toolbar.setTitle(titleSpan);
                    // The typeface is loaded from assets on each offset change past the threshold
                    // before it is applied to the collapsed title.
                    Typeface font = Typeface
                            .createFromAsset(TeamDetailProfileActivity.this.getAssets(),
                                    getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(font);
                } else {
                    collapsing_toolbar.setTitle(" ");
                }
            }
        });
    }

    /**
     * Collapses the header with animation after a 100 ms delay; loadFragmentForPosition uses it
     * for pages 2 and above.
     */
    public void collapseAppBar() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appBarLayout.setExpanded(false, true);
            }
        }, 100);

    }

    /**
     * The span covers the whole title, from 0 to its length, and is built with the font named by
     * font_roboto_slab_regular.
     */
    public final void setTitleSpan(String pTitle) {
        titleSpan = new SpannableString(pTitle);
        com.microsoft.clarity.x6.a typefaceSpan = new com.microsoft.clarity.x6.a(TeamDetailProfileActivity.this, getString(R.string.font_roboto_slab_regular));
        titleSpan.setSpan(typefaceSpan, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Finds the fragment at the position and, if its cached field is null, caches it and pushes
     * teamId and the filters through that fragment's own method. Pages at position 2 or above
     * collapse the header. loadAds runs on each call except the first visit to the leaderboard;
     * the h2 page also calls it from its else branch.
     */
    public final void loadFragmentForPosition(int position) {
        com.microsoft.clarity.xl.e.a(" position " + position);
        // v can return null for a page that is not created yet; instanceof is false for null, so
        // no branch matches and only the collapse and ads steps run.
        Fragment fragment = pagerAdapter.v(position);
        if (fragment instanceof MeamberFragment) {
            if (memberFragment == null) {
                memberFragment = (MeamberFragment) pagerAdapter.v(position);
                if (memberFragment != null) {
                    // Only the member page also gets clubId, clubTeamAdmin and associationId, the
                    // last taken from the launching intent.
                    memberFragment.applyFilters(teamId, tournamentIds, ballTypes, matchFormats, overs, years, tournamentCategories, clubId, clubTeamAdmin, associationId);
                }
            }
        } else if (fragment instanceof TeamLeaderBoardFragment) {
            if (leaderBoardFragment == null) {
                leaderBoardFragment = (TeamLeaderBoardFragment) pagerAdapter.v(position);
                if (leaderBoardFragment != null) {
                    leaderBoardFragment.reload(teamId, tournamentIds, ballTypes, matchFormats, overs, years, tournamentCategories);
                }
            } else {
                loadAds();
            }
        } else if (fragment instanceof h2) {
            if (tabFragment == null) {
                tabFragment = (h2) pagerAdapter.v(position);
                if (tabFragment != null) {
                    tabFragment.W(teamId, tournamentIds, ballTypes, matchFormats, overs, years, tournamentCategories);
                }
            } else {
                loadAds();
            }
        } else if (fragment instanceof MatchesFragment) {
            if (matchesFragment == null) {
                matchesFragment = (MatchesFragment) pagerAdapter.v(position);
                if (matchesFragment != null) {
                    matchesFragment.refreshTeamMatches(teamId, tournamentIds, ballTypes, matchFormats, overs, years, tournamentCategories);
                }
            }
        } else if (fragment instanceof TeamStatsFragment) {
            if (teamStatsFragment == null) {
                teamStatsFragment = (TeamStatsFragment) pagerAdapter.v(position);
                if (teamStatsFragment != null) {
                    teamStatsFragment.refreshWithFilters(teamId, tournamentIds, ballTypes, matchFormats, overs, years, tournamentCategories);
                }
            }
        } else if (fragment instanceof MediaFragment) {
            if (mediaFragment == null) {
                mediaFragment = (MediaFragment) pagerAdapter.v(position);
                if (mediaFragment != null) {
                    mediaFragment.resetTeamFilters(teamId, tournamentIds, ballTypes, matchFormats, overs, years, tournamentCategories);
                }
            }
        } else if (fragment instanceof PlayerInfoFragment) {
            if (playerInfoFragment == null) {
                playerInfoFragment = (PlayerInfoFragment) pagerAdapter.v(position);
                if (playerInfoFragment != null) {
                    // The profile page gets the objects rather than filters, so it sees whatever
                    // teamData, team and hasQrAccess hold at this moment.
                    playerInfoFragment.bindTeamData(teamData, team, hasQrAccess);
                }
            }
        }
        if (position > 1) {
            collapseAppBar();
        }

        if (!(fragment instanceof TeamLeaderBoardFragment)) {
            loadAds();
        }
    }

    /**
     * Opens the filter screen with request code 501 and the current filterValue; playerId 0 and
     * the parsed teamId tell it which team the filters are for.
     */
    public void openFilter() {

        Intent intent = new Intent(TeamDetailProfileActivity.this, FilterPlayerTeamActivity.class);
        intent.putExtra("playerId", 0);
        intent.putExtra("teamId", Integer.parseInt(teamId));
        intent.putExtra("extra_filter_value", filterValue);
        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

    }

    /**
     * Copies five of the filter strings into a new FilterValue: tournamentIds, associationIds,
     * ballTypes, overs and matchFormats.
     */
    public final void resetFilter() {
        filterValue = new FilterValue();
        filterValue.setTournamentIds(tournamentIds);
        filterValue.setAssociationIds(associationIds);
        filterValue.setBallTypes(ballTypes);
        filterValue.setOvers(overs);
        filterValue.setMatchFormats(matchFormats);
    }

    /**
     * Copies seven fields back out of filterValue, including years and tournamentCategories, so
     * the pages get every value the filter screen returned.
     */
    public final void loadFilterValues() {
        tournamentIds = filterValue.getTournamentIds();
        associationIds = filterValue.getAssociationIds();
        overs = filterValue.getOvers();
        years = filterValue.getYears();
        ballTypes = filterValue.getBallTypes();
        matchFormats = filterValue.getMatchFormats();
        tournamentCategories = filterValue.getTournamentCategories();
    }

    /**
     * Clearing every cached reference makes the next loadFragmentForPosition call for each page
     * push the current data again; the visible page is reloaded at once.
     */
    public final void resetFragments() {

        matchesFragment = null;
        memberFragment = null;

        // The leaderboard's child fragments are cleared so they also rebuild with the new filters.
        // playerInfoFragment and tabFragment are cleared too, so they get the current data.
        playerInfoFragment = null;
        tabFragment = null;
        // The leaderboard's child fragments are cleared only while the leaderboard is still
        // cached, since the reference is nulled just below.
        if (leaderBoardFragment != null) {
            leaderBoardFragment.battingFragment = null;
            leaderBoardFragment.bowlingFragment = null;
            leaderBoardFragment.fieldingFragment = null;
        }


        leaderBoardFragment = null;
        teamStatsFragment = null;
        mediaFragment = null;
        loadFragmentForPosition(viewPager.getCurrentItem());
    }

    public final void onTeamLeft() {
        // Relies on position 0 being the member page; the cast fails if another fragment type sits
        // there, and a null page is skipped.
        MeamberFragment fragment = (MeamberFragment) pagerAdapter.v(0);
        if (fragment != null) {
            fragment.removeCurrentUser();
        }
        leaveAllowed = false;
        btnLeaveTeam.setVisibility(View.GONE);
    }


    /**
     * After confirmation, opens SelectPlayerActivity in team-selection mode with request code 502;
     * the chosen team comes back through onActivityResult.
     */
    public final void showChallengeDialog() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        Intent intent = new Intent(TeamDetailProfileActivity.this, SelectPlayerActivity.class);
                        intent.putExtra("isSelectTeam", true);
                        intent.putExtra("team_name", teamName);
                        startActivityForResult(intent, 502);
                        try {
                            q.a(TeamDetailProfileActivity.this).b("challenge_team_click");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };

        v.E3(this, getString(R.string.challenge), getString(R.string.challenge_request_msg, teamName), "", false, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
    }

    /**
     * Confirms before calling cancelChallengeApi; only btnAction starts the request.
     */
    public final void showCancelChallengeDialog() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        cancelChallengeApi();
                        break;
                }
            }
        };

        v.E3(this, getString(R.string.cancel_challenge), getString(R.string.cancel_challenge_msg, teamName), "", false, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 502: {
                    // The team chosen on the selection screen is passed on, and arrangeMatchApi
                    // sends its id if the user confirms.
                    Team team = data.getParcelableExtra("Selected Team");

                    showSendChallengeDialog(true, getString(R.string.send_challenge), SpannableString.valueOf(getString(R.string.send_challenge_msg)), team);
                }
                break;
                case 501:
                    // filterCount is reset before reading, and getInt returns 0 when
                    // extra_filter_count is missing, so a result without a count hides the badge.
                    if (data != null) {
                        filterCount = 0;
                        filterValue = data.getParcelableExtra("extra_filter_value");
                        filterCount = data.getExtras().getInt("extra_filter_count");
                        loadFilterValues();
                        if (filterCount > 0) {
                            updateFilterBadge(filterCount);
                        } else {
                            updateFilterBadge(0);
                        }

                        invalidateOptionsMenu();
                        resetFragments();
                    }
                    break;
            }
        }
    }

    /**
     * Does not call super.onBackPressed; like the home action, it may start SplashActivity when
     * v.y2 returns true, sets RESULT_OK and passes the activity to v.P.
     */
    @Override
    public void onBackPressed() {
        if (v.y2(TeamDetailProfileActivity.this)) {
            startActivity(new Intent(TeamDetailProfileActivity.this, SplashActivity.class));
        }
        setResult(RESULT_OK);
        v.P(TeamDetailProfileActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layFollow:
            case R.id.btnFollow:
                // Both branches call toggleFollow, which picks follow or unfollow from
                // followStatus.
                if (followStatus == 1) {
                    toggleFollow();
                } else {
                    toggleFollow();
                }

                break;
            case R.id.btnInsights:
            case R.id.layInsights:
            case R.id.lottieInsights:
                // Logged-out users get a message through g.H. Pro users open insights only when
                // getIsValidDevice() is 1 and see InsightsAlertFragment otherwise; non-pro users
                // open the insights screen directly.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(TeamDetailProfileActivity.this, getString(R.string.please_login_msg));
                } else {
                    User current_user = NorviRex.getInstance().getCurrentUser();
                    if (current_user.getIsPro() == 1) {
                        //FYI: Check is verify device or not
                        if (current_user.getIsValidDevice() == 1) {

                            Intent insightIntent = new Intent(TeamDetailProfileActivity.this, TeamInsighsActivity.class);
                            insightIntent.putExtra("pro_from_tag", getClass().getSimpleName());
                            insightIntent.putExtra("teamId", teamId);
                            startActivity(insightIntent);
                        } else {
                            FragmentManager fm = getSupportFragmentManager();
                            InsightsAlertFragment editPopupFragment = InsightsAlertFragment.Companion.newInstance();
                            editPopupFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            editPopupFragment.setCancelable(true);
                            editPopupFragment.show(fm, "fragment_alert");
                        }
                    } else {

                        Intent insightIntent = new Intent(TeamDetailProfileActivity.this, TeamInsighsActivity.class);
                        insightIntent.putExtra("pro_from_tag", getClass().getSimpleName());
                        insightIntent.putExtra("teamId", teamId);
                        startActivity(insightIntent);
                    }
                }

                break;
            case R.id.ivProTag:
                startActivity(new Intent(this, BecomeVerifiedTeamActivityKt.class).putExtra("teamId", teamId).putExtra("team_name", teamName));
                v.e(this, true);
                try {
                    q.a(TeamDetailProfileActivity.this).b("verification_tick_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tvChallenge:
                // The action is chosen by comparing the button's current label, ignoring case,
                // with four string resources; a label that matches none does nothing.
                if (btnChallengeTeam.getText().toString().equalsIgnoreCase(getString(R.string.challenge_this_team))) {
                    showChallengeDialog();
                } else if (btnChallengeTeam.getText().toString().equalsIgnoreCase(getString(R.string.btn_accept_reject))) {
                    showSendChallengeDialog(false, getString(R.string.accept_challenge),
                            v.A1(this, getString(R.string.accept_challenge_msg, teamName + "'s"), teamName + "'s"), null);
                } else if (btnChallengeTeam.getText().toString().equalsIgnoreCase(getString(R.string.call))) {
                    dialPhone();
                } else if (btnChallengeTeam.getText().toString().equalsIgnoreCase(getString(R.string.btn_cancel_challenge))) {
                    showCancelChallengeDialog();
                }

                break;
            default:
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. Nothing happens when teamData
     * is null or v.l2 returns true for the number, and a failure to start the dialer shows the
     * unsupported-device message.
     */
    public final void dialPhone() {
        if (teamData != null) {
            String phoneNumber = teamData.getMobile();

            if (v.l2(phoneNumber))
                return;
            try {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);

            } catch (Exception e) {
                e.printStackTrace();
                g.A(TeamDetailProfileActivity.this, getString(R.string.error_device_not_supported));
            }
        }
    }


    /**
     * Sends the chosen team's id and this team's id. Nothing is sent unless both team and teamData
     * exist.
     */
    public void arrangeMatchApi(final Team team) {

        if (team != null && teamData != null) {

            final Dialog dialog = v.O3(this, true);
            com.microsoft.clarity.d7.a.b("arrangeMatch", NorviRex.apiService.arrangeMatch(v.m4(this), NorviRex.getInstance().getAccessToken2(), team.getPk_teamID(), teamData.getTeamId()), new n() {
                @Override
                public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    v.b2(dialog);

                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.a("arrangeMatch err " + errorResponse);
                        g.A(TeamDetailProfileActivity.this, errorResponse.getMessage());
                    } else {

                        // The status is updated before the response body is parsed, so a body that
                        // fails to parse still counts as a sent challenge.
                        updateChallengeStatus("SENT");

                        JsonElement jsonObject = (JsonObject) baseResponse.getData();
                        com.microsoft.clarity.xl.e.a("arrangeMatch " + jsonObject);
                        try {
                            JSONObject json = new JSONObject(jsonObject.toString());
                            // optInt returns 0 when mapping_id is missing, which replaces the
                            // earlier challengeId.
                            challengeId = json.optInt("mapping_id");
                            g.G(TeamDetailProfileActivity.this, "", json.optString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Requires a challengeId other than -1. An expired challenge (is_expired 1) is reported and
     * marked EXPIRED; otherwise the status becomes CALL and the accepted dialog shows the other
     * captain's details.
     */
    public void acceptChallengeApi() {

        if (challengeId == -1)
            return;

        final Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("acceptChallenge", NorviRex.apiService.acceptChallenge(v.m4(this), NorviRex.getInstance().getAccessToken2(), challengeId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("acceptChallenge err " + errorResponse);
                    g.A(TeamDetailProfileActivity.this, errorResponse.getMessage());
                } else {

                    JsonElement jsonObject = (JsonObject) baseResponse.getData();
                    com.microsoft.clarity.xl.e.a("acceptChallenge " + jsonObject);
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());

                        if (json.optInt("is_expired") == 1) {
                            g.H(TeamDetailProfileActivity.this, json.optString("message"));
                            updateChallengeStatus("EXPIRED");
                            return;
                        }
                        updateChallengeStatus("CALL");
                        showChallengeAcceptedDialog(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Reached only when neither return above ran, so the event is not recorded for
                    // expired challenges or parse failures.
                    try {
                        q.a(TeamDetailProfileActivity.this).b("accept_challenge");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reuses the send-challenge layout to show the accepting captain's name, photo and number,
     * with Call and Later buttons; the dialog is shown only when a current user exists.
     */
    public void showChallengeAcceptedDialog(final JSONObject json) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.DialogStyle);

        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_send_challenge, null);

        builder.setView(v);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);

        if (NorviRex.getInstance().getCurrentUser() != null) {
            TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            TextView tvMsg = (TextView) v.findViewById(R.id.tvMsg);
            TextView tvNote = (TextView) v.findViewById(R.id.tvNote);
            TextView tvMobile = (TextView) v.findViewById(R.id.tvMobile);

            Button btnPositive = (Button) v.findViewById(R.id.btnPositive);
            Button btnNegative = (Button) v.findViewById(R.id.btnNegative);

            TextView tvNumber = (TextView) v.findViewById(R.id.tvNumber);
            TextView tvCaptainName = (TextView) v.findViewById(R.id.tvPlayerName);
            CircleImageView imgCaptain = (CircleImageView) v.findViewById(R.id.imgPlayer);
            LinearLayout layoutCaptain = (LinearLayout) v.findViewById(R.id.linearLayoutGrid);

            tvMobile.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            layoutCaptain.setVisibility(View.VISIBLE);

            tvTitle.setText(getString(R.string.alert_title_accepted));
            // The statement is parsed as HTML, so markup in the server text is rendered as styled
            // text.
            tvMsg.setText(Html.fromHtml(json.optString("statement")));
            tvNumber.setText(json.optString("country_code") + " " + json.optString("mobile"));
            tvCaptainName.setText(json.optString("player_name"));
            tvCaptainName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_squad_captain, 0);
            tvCaptainName.setCompoundDrawablePadding(10);

            // Here the local View named v hides the helper class v, so the class is called by its
            // full package name.
            if (!com.microsoft.clarity.z6.v.l2(json.optString("profile_photo"))) {
                com.microsoft.clarity.z6.v.q3(this, json.optString("profile_photo"), imgCaptain, true, true, -1, false, null, "s", "user_profile/");
            }

            btnPositive.setText(getString(R.string.call));
            btnNegative.setText(getString(R.string.btn_later));
            btnNegative.setVisibility(View.VISIBLE);

            tvMsg.setMovementMethod(new ScrollingMovementMethod());

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    try {
                        // Dials only the "mobile" value; the country code shown above in tvNumber
                        // is not included in the number passed to the dialer.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + json.optString("mobile")));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        g.A(TeamDetailProfileActivity.this, getString(R.string.error_device_not_supported));
                    }
                }
            });

            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            ImageButton btnClose = (ImageButton) v.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Requires a challengeId other than -1; on success the server message is shown and the status
     * is set to CHALLENGE.
     */
    public void rejectChallengeApi() {

        if (challengeId == -1)
            return;

        final Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("rejectChallenge", NorviRex.apiService.rejectChallenge(v.m4(this), NorviRex.getInstance().getAccessToken2(), challengeId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("rejectChallenge err " + errorResponse);
                    g.A(TeamDetailProfileActivity.this, errorResponse.getMessage());
                } else {

                    JsonElement jsonObject = (JsonObject) baseResponse.getData();
                    com.microsoft.clarity.xl.e.a("rejectChallenge " + jsonObject);
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        g.G(TeamDetailProfileActivity.this, "", json.optString("message"));
                        updateChallengeStatus("CHALLENGE");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same guard as rejectChallengeApi; on success the message is shown and the status is set to
     * CHALLENGE.
     */
    public void cancelChallengeApi() {

        if (challengeId == -1)
            return;

        final Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("cancelChallenge", NorviRex.apiService.cancelChallenge(v.m4(this), NorviRex.getInstance().getAccessToken2(), challengeId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("cancelChallenge err " + errorResponse);
                    g.A(TeamDetailProfileActivity.this, errorResponse.getMessage());
                } else {

                    JsonElement jsonObject = (JsonObject) baseResponse.getData();
                    com.microsoft.clarity.xl.e.a("cancelChallenge " + jsonObject);
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        g.G(TeamDetailProfileActivity.this, "", json.optString("message"));
                        updateChallengeStatus("CHALLENGE");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void adjustPaddingForChallengeButton(boolean adjust) {
        // With clip-to-padding off, pager content can scroll into the padded area instead of
        // stopping above it.
        viewPager.setClipToPadding(false);
        try {
            // Posting waits until the button has been laid out, so getHeight() returns its
            // measured height rather than 0.
            btnChallengeTeam.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setPadding(0, 0, 0, adjust ? btnChallengeTeam.getHeight() + v.y(TeamDetailProfileActivity.this, 4) : 0);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every status value hides the challenge button and clears the pager's bottom padding.
     */
    public void updateChallengeStatus(String status) {
        btnChallengeTeam.setVisibility(View.GONE);
        adjustPaddingForChallengeButton(false);
    }

    public final void showChallengeHelp(View view) {

        // Returns early once the pref_challenge_team_help flag is true; the delayed run below sets
        // it to true right after showing the help, so the help appears once.
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("pref_challenge_team_help", false)) {
            return;
        }

        //we delay to show guide to user so that user gets visibility of view
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showChallengeHelpFor(view);

                r.f(getApplicationContext(), com.microsoft.clarity.z6.b.m).n("pref_challenge_team_help", true);

            }
        }, 1000);

    }

    /**
     * Builds a showcase on the given view. Tapping the language option calls v.n3 and then
     * rebuilds the showcase, while tapping the target view closes it.
     */
    public final void showChallengeHelpFor(View view) {

        if (view == null) {
            return;
        }

        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {

            @Override
            public void a(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(TeamDetailProfileActivity.this);

                    cancelShowCase();
                    showChallengeHelpFor(view);
                } else if (id == view.getId()) {
                    cancelShowCase();
                }
            }
        };

        // Any earlier showcase is closed before a new one is created.
        cancelShowCase();

        tutorialShowcase = new b(this, view);
        tutorialShowcase.L(1)
                .M(v.H0(TeamDetailProfileActivity.this, R.string.challenge_team_help_title))
                .G(v.H0(TeamDetailProfileActivity.this, R.string.challenge_team_help))
                .J(v.H0(TeamDetailProfileActivity.this, R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, listener)
                .H(view.getId(), listener);

        tutorialShowcase.N();
    }


    public void cancelShowCase() {
        if (tutorialShowcase != null) {
            tutorialShowcase.D();
        }
    }

    /**
     * The positive button calls v.Z3; the negative one stores System.currentTimeMillis() under
     * key_last_notification_dialog_nudge_time.
     */
    public final void showNotificationNudge() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnPositive:
                        v.Z3(TeamDetailProfileActivity.this);
                        break;
                    case R.id.btnNegative:
                        r.f(TeamDetailProfileActivity.this, com.microsoft.clarity.z6.b.m).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };

        v.b(this, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_team, teamName), getString(R.string.sure), getString(R.string.not_now), listener);

    }

    @Override
    public void onStop() {
        // These tags match the strings passed when the requests were started; cancelChallenge is
        // handled in onDestroy instead.
        com.microsoft.clarity.d7.a.a("get_team_profile");
        com.microsoft.clarity.d7.a.a("team_filter_data");
        com.microsoft.clarity.d7.a.a("acceptChallenge");
        com.microsoft.clarity.d7.a.a("arrangeMatch");
        com.microsoft.clarity.d7.a.a("rejectChallenge");
        com.microsoft.clarity.d7.a.a("checkUserCanViewTeamQrCode");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        com.microsoft.clarity.d7.a.a("cancelChallenge");
        super.onDestroy();
    }


    /**
     * One layout serves two modes: when sending, the positive button calls arrangeMatchApi with
     * the chosen team and the negative button is hidden; otherwise the buttons call
     * acceptChallengeApi and rejectChallengeApi. The close button only dismisses.
     */
    public void showSendChallengeDialog(final boolean isSendChallenge, String title, final SpannableString msg,
                                        final Team team) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.DialogStyle);

        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_send_challenge, null);

        builder.setView(v);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A non-cancelable dialog ignores back presses and outside taps, so it closes only through
        // its own buttons.
        dialog.setCancelable(false);

        User user = NorviRex.getInstance().getCurrentUser();
        if (user != null) {
            TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            TextView tvMsg = (TextView) v.findViewById(R.id.tvMsg);
            TextView tvNote = (TextView) v.findViewById(R.id.tvNote);
            TextView tvMobile = (TextView) v.findViewById(R.id.tvMobile);

            Button btnPositive = (Button) v.findViewById(R.id.btnPositive);
            Button btnNegative = (Button) v.findViewById(R.id.btnNegative);

            tvTitle.setText(title);
            tvMsg.setText(msg);
            // Shows the current user's country code and mobile number in the dialog.
            tvMobile.setText(user.getCountryCode() + " " + user.getMobile());

            if (isSendChallenge) {
                btnPositive.setText(getString(R.string.btn_sure_send_challenge));
                btnNegative.setVisibility(View.GONE);
                tvNote.setVisibility(View.VISIBLE);
            } else {

                btnPositive.setText(getString(R.string.btn_accept));
                btnNegative.setText(getString(R.string.btn_reject));
                btnNegative.setVisibility(View.VISIBLE);

                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(getString(R.string.reject_note));
            }

            tvMsg.setMovementMethod(new ScrollingMovementMethod());

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (isSendChallenge) {
                        arrangeMatchApi(team);
                    } else {
                        acceptChallengeApi();
                    }
                }
            });

            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    rejectChallengeApi();
                }
            });

            ImageButton btnClose = (ImageButton) v.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }


    /**
     * Sends 1 when followStatus is 0 and 0 otherwise. For example, 0 sends 1 and flips to 1 on
     * success, and 1 sends 0 and flips to 0. Nothing happens before the profile has loaded,
     * because teamData is null.
     */
    public final void toggleFollow() {
        if (teamData == null) {
            return;
        }
        if (followStatus == 0) {
            try {

                // The follow event is recorded only when a follow, not an unfollow, is being sent.
                q.a(TeamDetailProfileActivity.this).b("global_follow_click", "destination", "team", "destinationId", teamData.getTeamId());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int followValue = (followStatus == 0) ? 1 : 0;

        com.microsoft.clarity.d7.a.b("follow-team", NorviRex.apiService.followTeam(v.m4(this), NorviRex.getInstance().getAccessToken2(), Integer.parseInt(teamData.getTeamId()), followValue),
                new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        if (errorResponse != null) {
                            com.microsoft.clarity.xl.e.a("err " + errorResponse);
                        } else {

                            JsonElement jsonObject = (JsonObject) baseResponse.getData();
                            // The local state flips only when the response has data; an error or
                            // empty data leaves followStatus and the UI unchanged.
                            if (jsonObject != null) {
                                com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());

                                followStatus = followStatus == 1 ? 0 : 1;


                                if (followStatus == 1) {
                                    g.G(TeamDetailProfileActivity.this, "", getString(R.string.follow_team_msg));

                                    // After a new follow, the notification prompt is shown only
                                    // when v.B2 returns true.
                                    if (v.B2(TeamDetailProfileActivity.this)) {
                                        showNotificationNudge();
                                    }
                                }

                                updateFollowUi();
                            }

                        }
                    }
                });
    }

    public final void setIconsVisible(boolean isVisible) {
        lnrIcons.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void shareProfile() {

        shareProfileImage(layoutcollapse);

    }

    /**
     * Draws the header into a bitmap, adds a capture of the stats page (position 1) or the
     * leaderboard (position 3) below it, lays a title banner over the header's lower quarter, adds
     * the footer and opens a share sheet. A header with zero width or height makes createBitmap
     * throw, and the catch then restores the icon row.
     */
    public final void shareProfileImage(View layoutcollapse) {
        try {
            Bitmap bmp = Bitmap.createBitmap(layoutcollapse.getWidth(), layoutcollapse.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bmp);

            layoutcollapse.draw(canvas);

            // Content of the current tab (stats or leaderboard) appended below the header
            Bitmap tvStatsBitmap = null;

            // The banner title stays as the stats label on every page except a captured
            // leaderboard.
            String title = getString(R.string.tab_title_stats);

            if (viewPager.getCurrentItem() == 1) {
                if (pagerAdapter.v(1) instanceof TeamStatsFragment) {
                    TeamStatsFragment teamStatsFragment = (TeamStatsFragment) pagerAdapter.v(1);
                    // A page is captured only while its fragment is attached to an activity;
                    // otherwise just the header is shared.
                    if (teamStatsFragment.getActivity() != null) {
                        tvStatsBitmap = teamStatsFragment.captureWithTitle("Statistics of team " + teamName);
                    }
                }
            } else if (viewPager.getCurrentItem() == 3) {
                if (pagerAdapter.v(3) instanceof TeamLeaderBoardFragment) {
                    TeamLeaderBoardFragment tvBoardFragment = (TeamLeaderBoardFragment) pagerAdapter.v(3);
                    if (tvBoardFragment.getActivity() != null) {
                        tvStatsBitmap = tvBoardFragment.captureView();
                        title = getString(R.string.tab_title_Leaderboard);
                    }
                }
            }

            // The output height is the header height plus any page capture; for example, a 500 px
            // header and a 1200 px capture give a 1700 px image.
            int totalHeight = bmp.getHeight();

            if (tvStatsBitmap != null) {
                totalHeight += tvStatsBitmap.getHeight();
            }

            Bitmap output = Bitmap.createBitmap(bmp.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(output);

            canvas.drawBitmap(bmp, 0, 0, null);

            // Title banner drawn over the lower part of the header
            Bitmap txtStatsBitmap = Bitmap.createBitmap(canvas.getWidth(), v.y(this, 65), Bitmap.Config.ARGB_8888);
            // text canvas
            Canvas txtStatsCanvas = new Canvas(txtStatsBitmap);
            Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
            Paint paint = new Paint();
            paint.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);

            paint.setTextSize(v.y(this, 36));

            txtStatsCanvas.drawText(title, txtStatsCanvas.getWidth() / 2, v.y(this, 45), paint);
            // The banner starts three quarters of the way down the header; for a 400 px header it
            // is drawn at y = 400 - 100 = 300.
            canvas.drawBitmap(txtStatsBitmap, 0, bmp.getHeight() - (bmp.getHeight() / 4), null);

            if (tvStatsBitmap != null)
                canvas.drawBitmap(tvStatsBitmap, 0, bmp.getHeight(), null);


            output = addWebsiteFooter(output);

            String shareMsg;


            // The share text comes from the profile JSON, using the leaderboard message on
            // position 3 and the profile message otherwise; optString gives "" when the key is
            // missing.
            if (viewPager.getCurrentItem() == 3) {
                shareMsg = profileJson.optString("share_message_leaderboard");
            } else {
                shareMsg = profileJson.optString("share_message_profile");
            }
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(output);

            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMsg);

            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Team Profile Insights");
            bundle.putString("extra_share_content_name", teamName);
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            setIconsVisible(true);

        } catch (Exception e) {
            e.printStackTrace();
            setIconsVisible(true);
        }

    }

    /**
     * Draws the logo onto bmpSrc itself, centred 20 px from the top, then returns a new bitmap 80
     * px taller with a footer strip showing the website_link string. Any exception returns null.
     */
    public final Bitmap addWebsiteFooter(Bitmap bmpSrc) {
        // Draw the logo at the top centre, then append a footer with the website link
        try {
            Canvas mainImageCanvas = new Canvas(bmpSrc);

            // load a bitmap from drawable folder
            Bitmap bmp = BitmapFactory.decodeResource(
                    getResources(),
                    R.drawable.norvirex_logo_white);
            // Centring example: for a 1080 px image and a 300 px logo, x = 540 - 150 = 390.
            mainImageCanvas.drawBitmap(bmp, bmpSrc.getWidth() / 2 - bmp.getWidth() / 2, 20, null);

            // create a bitmap for the text
            Bitmap bmpFooter = Bitmap.createBitmap(mainImageCanvas.getWidth(), 80, Bitmap.Config.ARGB_8888);

            // text canvas
            Canvas canvas = new Canvas(bmpFooter);

            Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);

            paint.setTextSize(40);
            // draw text to the Canvas center
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color));
            // The text is centred horizontally and drawn on a baseline at y = 40, in 40 px type,
            // in an 80 px strip filled with the background colour.
            canvas.drawText(getString(R.string.website_link), canvas.getWidth() / 2, 40, paint);

            Bitmap bmResult = Bitmap.createBitmap(bmpSrc.getWidth(), bmpSrc.getHeight() + bmpFooter.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas resultCanvas = new Canvas(bmResult);
            resultCanvas.drawBitmap(bmpSrc, 0, 0, null);
            resultCanvas.drawBitmap(bmpFooter, 0, bmpSrc.getHeight() + 20, null);

            return bmResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing before the menu has created the badge view. runOnUiThread lets it be called
     * from any thread; 0 hides the badge and any other count is shown as text.
     */
    public void updateFilterBadge(final int count) {
        if (filterCountView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(count));
                    }
                }
            });
        }
    }

    public void loadAds() {
        // Ads are handled only when g.e returns true and ads settings exist; the banner and the
        // interstitial are then gated separately by their own flags.
        if (g.e(this) && NorviRex.getInstance().getAppAdsSettings() != null) {
            if (adManager == null) {
                adManager = new com.microsoft.clarity.c7.a(this, tvRemoveAds, "REMOVE_ADS_TEAM");
            }
            if (NorviRex.getInstance().getAppAdsSettings().getAdmobBannerTeamProfile() == 1) {
                adManager.s(this, lnrAdView, lnrAdHolder, bannerView, getString(R.string.admob_banner_team_profile), new com.microsoft.clarity.c7.b() {
                    @Override
                    public void onAdLoaded() {
                        // pad the pager so the fixed ad view does not cover its last item
                        viewPager.setClipToPadding(false);
                        try {
                            lnrAdHolder.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Pads the pager by the ad holder and banner heights plus
                                    // v.y(this, 4), read after layout through post, so the fixed
                                    // ad does not cover the last items.
                                    viewPager.setPadding(0, 0, 0, lnrAdHolder.getHeight() + bannerView.getHeight() + v.y(TeamDetailProfileActivity.this, 4));
                                }
                            });

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void a() {

                    }
                });
            }
            // The count is read under a key built from interstitial_ads_shown_today,
            // "TEAM_PROFILE" and v.j0("dd_MM_yyyy"), with 0 given as the default.
            int count = r.f(this, com.microsoft.clarity.z6.b.m).h(getString(R.string.interstitial_ads_shown_today,"TEAM_PROFILE", v.j0("dd_MM_yyyy")), 0);
            // The interstitial is requested only while the count is below the daily limit; with a
            // limit of 3, a count of 2 requests one and a count of 3 does not.
            if (NorviRex.getInstance().getAppAdsSettings().getAdmobInterstitialTeamProfile() == 1 && count < NorviRex.getInstance().getAppAdsSettings().getTeamProfileInterstitialAdsPerDay()) {
                adManager.t(getString(R.string.admob_interstitial_team_profile), "TEAM_PROFILE");
            }
        }
    }
}
