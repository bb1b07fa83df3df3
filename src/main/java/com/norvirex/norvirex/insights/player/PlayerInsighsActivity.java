/*
 * Shows a cricket player's insights in four pager tabs (batting, bowling, compare and face-off)
 * under a collapsing header that holds the player's name, photo, date of birth and styles. After
 * the views are set up, loadData fetches the profile. A successful profile response fills the
 * header, packs the current filter strings into filterValue and then fetches the filter options,
 * which finally shows the selected tab after a 100 ms delay. The filter string fields are shared
 * state: the filter screen's result is unpacked into them, and showFragment hands them to each tab
 * the first time that tab is reached after resetFragments. First-run guides for the filter button
 * and the tab strip are shown in that order, each gated by its own stored boolean flag.
 */
package com.norvirex.norvirex.insights.player;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerInsights;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.u7.h8;
import com.microsoft.clarity.u7.i3;
import com.microsoft.clarity.u7.z7;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the tab listener in setupViews, so selecting a tab runs
 * onTabSelected.
 */
public class PlayerInsighsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Created in setupViews and used by fetchPlayerProfile to turn the profile data into a
     * PlayerInsights object.
     */
    public Gson gson;
    /**
     * ButterKnife.bind in onCreate fills these view fields after setContentView, so none of them
     * may be used before that call.
     */
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.imgPlayer)
    SquaredImageView imgPlayer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    /**
     * Visible only when the activity is opened as a sample; tapping it finishes the activity.
     */
    @BindView(R.id.lnrSampleNote)
    LinearLayout lnrSampleNote;
    @BindView(R.id.mainContent)
    public CoordinatorLayout coordinator;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.txtDOB)
    TextView txtDOB;
    /**
     * Holds the batting hand on the batting tab and the bowling style on the bowling tab, as
     * switched by onTabSelected.
     */
    @BindView(R.id.txtBattingStyle)
    TextView txtBattingStyle;
    @BindView(R.id.txtBattingOrder)
    TextView txtBattingOrder;
    @BindView(R.id.txtBattingOrderText)
    TextView txtBattingOrderText;
    /**
     * Shown only while isPro is false and opens the pro plan screen.
     */
    @BindView(R.id.btnBecomePro)
    Button btnBecomePro;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    /**
     * Label above txtBattingStyle, switched between the batting style and bowling style strings
     * when the tab changes.
     */
    @BindView(R.id.txtPlayerStyleText)
    TextView txtPlayerStyleText;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    public g1 pagerAdapter;
    /**
     * Tab index chosen from the intent by resolveSelectedTab and updated on every showFragment
     * call; it is the tab shown once the filter options load.
     */
    public int selectedTab;

    public Player player;
    /**
     * Stays null until a profile response has been parsed, which is why onTabSelected checks it
     * before reading from it.
     */
    public PlayerInsights playerInsights;
    /**
     * True only when the intent carries isSample set to true; it hides the search menu item and
     * shows the sample note.
     */
    public boolean isSample = false;
    public String tab = null;
    /**
     * Starts true but is replaced in setupViews from the current user's getIsPro value, and forced
     * back to true in sample mode.
     */
    public boolean isPro = true;
    /**
     * Assigned in onCreateOptionsMenu, so it is null until the menu exists; every use checks for
     * null.
     */
    public MenuItem filterMenuItem;
    public TextView filterCountView;
    /**
     * Built by applyTitleFont from the player's name and put into the collapsing toolbar only when
     * the app bar is nearly collapsed.
     */
    public SpannableString titleText;
    /**
     * Cached tab fragments: a non-null entry means that tab has already received the current
     * filters, and resetFragments clears them so the next showFragment sends them again.
     */
    public i3 battingFragment;
    public BowlingInsightsFragment bowlingFragment;
    public z7 compareFragment;
    public h8 faceOffFragment;
    /**
     * Index of the tab last passed to showFragment; -1 means no tab has been shown, and then
     * pauseCurrentFragment and resumeCurrentFragment do nothing.
     */
    public int currentTabIndex = -1;
    /**
     * Carries the filter selection to and from the filter screen; it is rebuilt from the string
     * fields by buildFilterValue and unpacked into them by loadFilterValues.
     */
    public FilterValue filterValue;
    /**
     * Number shown on the filter badge; it starts at 1 in setupViews together with the preset
     * matchFormats value.
     */
    public int filterCount = 0;
    public int playerId;

    /**
     * Filter selections as strings; null means that filter is not set, and all of them are passed
     * on to the tabs in showFragment.
     */
    public String pitchTypeIds = null;
    public String otherIds = null;
    public String groundIds = null;
    public String opponentTeamIds = null;
    public String teamIds = null;
    public String tournamentIds = null;
    public String ballTypes = null;
    public String matchFormats = null;
    public String overs = null;
    public String years = null;
    public String associationIds;

    /**
     * Source tag sent with the visit event; it stays empty unless the intent carries pro_from_tag.
     */
    public String proFromTag = "";
    /**
     * The guide currently on screen; each show method dismisses it before creating a new one, so
     * only one guide is shown at a time.
     */
    public b helpShowcase;

    /**
     * Filled by fetchFilterOptions, which appends one FilterModel per entry of the matching array
     * in the response.
     */
    public ArrayList<FilterModel> matchTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> pitchTypes = new ArrayList<>();
    public ArrayList<FilterModel> ballTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> teamFilters = new ArrayList<>();
    public ArrayList<FilterModel> tournamentFilters = new ArrayList<>();
    public ArrayList<FilterModel> overFilters = new ArrayList<>();
    public ArrayList<FilterModel> yearFilters = new ArrayList<>();
    public ArrayList<FilterModel> groundFilters = new ArrayList<>();
    public ArrayList<FilterModel> opponentTeamFilters = new ArrayList<>();
    public ArrayList<FilterModel> otherFilters = new ArrayList<>();
    /**
     * Filled from the same ball_type array as ballTypeFilters, with separate FilterModel objects.
     */
    public ArrayList<FilterModel> ballTypeFilterList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        q.a(this);
        setContentView(R.layout.activity_player_insights);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // finish() does not return from onCreate, so the calls below still run; setupViews makes
        // the same logged-out check and stops at it.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.T3(PlayerInsighsActivity.this, getString(R.string.please_login_msg), 1, true);
            finish();
        }
        // setupViews must run before loadData, because it sets playerId and builds the pager that
        // the profile callbacks later show tabs from.
        setupViews();
        setupListeners();
        loadData();

    }

    /**
     * Reads the intent extras, decides pro and sample mode, builds the four-tab pager and logs the
     * visit. The preset matchFormats of "1" and the filterCount of 1 make the badge show one
     * active filter before the user opens the filter screen.
     */
    public final void setupViews() {
        matchFormats = "1";
        filterCount = 1;
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.T3(PlayerInsighsActivity.this, getString(R.string.please_login_msg), 1, true);
            return;
        }

        // Only a getIsPro value of 1 counts as pro; any other value shows the become-pro button
        // and sends filter and search taps to the pro plan.
        isPro = NorviRex.getInstance().getCurrentUser().getIsPro() == 1;

        // A missing or zero playerId extra falls back to the current user's id, so opening the
        // screen with no extra shows the user's own insights.
        playerId = getIntent().getIntExtra("playerId", 0);

        if (playerId == 0)
            playerId = NorviRex.getInstance().getCurrentUser().getUserId();

        v.q3(PlayerInsighsActivity.this, "https://media.sportsapp.example/android_resources/player_profile_bg.png", imgBg, false, false, -1, false, null, "", "");

        // The isSample extra must be present and true; a present but false extra takes the else
        // branch, like a missing one.
        if (getIntent().hasExtra("isSample") && getIntent().getExtras().getBoolean("isSample", false)) {

            isSample = getIntent().getExtras().getBoolean("isSample", false);

            if (isSample)
                isPro = true;

            // Rebuilds the menu so onCreateOptionsMenu hides the search item now that isSample is
            // true.
            invalidateOptionsMenu();

            lnrSampleNote.setVisibility(View.VISIBLE);
            // The pager gets bottom padding only while the sample note is visible, and the padding
            // is set back to zero otherwise.
            viewPager.setPadding(0, 0, 0, v.y(this, 36));

        } else {
            lnrSampleNote.setVisibility(View.GONE);
            viewPager.setPadding(0, 0, 0, 0);
        }

        btnBecomePro.setVisibility(isPro ? View.GONE : View.VISIBLE);
        gson = new Gson();

        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutScoreCard.addOnTabSelectedListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new g1(fragmentManager, tabLayoutScoreCard.getTabCount());

        // onTabSelected and selectTabByName treat index 0 as batting, 1 as bowling, 2 as compare
        // and 3 as face-off, which matches the order of these four calls.
        pagerAdapter.v(new i3(), getString(R.string.batting));
        pagerAdapter.v(new BowlingInsightsFragment(), getString(R.string.bowling));
        pagerAdapter.v(new z7(), getString(R.string.title_compare));
        pagerAdapter.v(new h8(), getString(R.string.face_off));

        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);

        // Keeps the tab indicator in step when the user swipes the pager instead of tapping a tab.
        ViewPager.OnPageChangeListener onPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // An index from the intent's tab name or deep link path; with neither of them, selectedTab
        // keeps its default of 0.
        viewPager.setCurrentItem(resolveSelectedTab());
        // A single space keeps the expanded header free of a toolbar title; the offset listener
        // puts titleText back when the bar collapses.
        collapsing_toolbar.setTitle(" ");

        if (getIntent().hasExtra("pro_from_tag"))
            proFromTag = getIntent().getExtras().getString("pro_from_tag");

        // The analytics call sits in its own try block, so a failure there does not stop the rest
        // of setup.
        try {
            q.a(this).b("pro_player_insights_visit", "source", proFromTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the filter choices for playerId and then shows the selected tab. Each response array
     * is parsed into FilterModel entries appended to its list. Entries whose id is "-1" are
     * skipped for overs, years, match types, pitch types, grounds, opponent teams and others, but
     * kept for tournaments, teams and ball types. An error response passes its message to g.A and
     * shows no tab.
     */
    public void fetchFilterOptions() {

        final Dialog dialog = v.O3(this, true);
        n profileCallback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // v.b2 receives the dialog from v.O3 first, on both the error and the success
                // path.
                v.b2(dialog);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("get_player_filter_insights err " + errorResponse);
                    g.A(PlayerInsighsActivity.this, errorResponse.getMessage());

                } else {
                    try {
                        JSONObject joResponse = baseResponse.getJsonObject();
                        com.microsoft.clarity.xl.e.a("get_player_filter_insights: " + joResponse);
                        if (joResponse != null) {

                            JSONArray jaTournaments = joResponse.optJSONArray("tournaments");
                            if (jaTournaments != null) {
                                for (int i = 0; i < jaTournaments.length(); i++) {
                                    FilterModel tournamentFilter = new FilterModel();
                                    // optJSONObject(i) returns null for an element that is not an
                                    // object, and the optString call after it would then throw a
                                    // NullPointerException, which ends the parsing in the handler.
                                    tournamentFilter.setId(jaTournaments.optJSONObject(i).optString("tournament_id"));
                                    tournamentFilter.setName(jaTournaments.optJSONObject(i).optString("tournament_name"));
                                    tournamentFilters.add(tournamentFilter);
                                }
                            }
                            JSONArray jaTeams = joResponse.optJSONArray("teams");
                            if (jaTeams != null) {
                                for (int i = 0; i < jaTeams.length(); i++) {
                                    FilterModel teamFilter = new FilterModel();
                                    teamFilter.setId(jaTeams.optJSONObject(i).optString("team_id"));
                                    teamFilter.setName(jaTeams.optJSONObject(i).optString("team_name"));
                                    teamFilters.add(teamFilter);
                                }
                            }
                            JSONArray jaOvers = joResponse.optJSONArray("overs");
                            if (jaOvers != null) {
                                for (int i = 0; i < jaOvers.length(); i++) {
                                    FilterModel overFilter = new FilterModel();
                                    // Overs and years arrays hold plain values, so id and name are
                                    // the same string; an overs element "10" gives id "10" and
                                    // name "10".
                                    overFilter.setId(jaOvers.optString(i));
                                    overFilter.setName(jaOvers.optString(i));
                                    if (!overFilter.getId().equalsIgnoreCase("-1")) {
                                        overFilters.add(overFilter);
                                    }
                                }
                            }
                            JSONArray jaYears = joResponse.optJSONArray("years");
                            if (jaYears != null) {
                                for (int i = 0; i < jaYears.length(); i++) {
                                    FilterModel yearFilter = new FilterModel();
                                    yearFilter.setId(jaYears.optString(i));
                                    yearFilter.setName(jaYears.optString(i));
                                    if (!yearFilter.getId().equalsIgnoreCase("-1")) {
                                        yearFilters.add(yearFilter);
                                    }
                                }
                            }
                            JSONArray jaMatchType = joResponse.optJSONArray("match_type");
                            if (jaMatchType != null) {
                                for (int i = 0; i < jaMatchType.length(); i++) {
                                    FilterModel matchTypeFilter = new FilterModel();
                                    matchTypeFilter.setId(jaMatchType.optJSONObject(i).optString("id"));
                                    matchTypeFilter.setName(jaMatchType.optJSONObject(i).optString("text"));
                                    if (!matchTypeFilter.getId().equalsIgnoreCase("-1")) {
                                        matchTypeFilters.add(matchTypeFilter);
                                    }
                                }
                            }
                            JSONArray jaPitchType = joResponse.optJSONArray("pitch_type");
                            if (jaPitchType != null) {
                                for (int i = 0; i < jaPitchType.length(); i++) {
                                    FilterModel pitchTypeFilter = new FilterModel();
                                    pitchTypeFilter.setId(jaPitchType.optJSONObject(i).optString("id"));
                                    pitchTypeFilter.setName(jaPitchType.optJSONObject(i).optString("text"));
                                    if (!pitchTypeFilter.getId().equalsIgnoreCase("-1")) {
                                        pitchTypes.add(pitchTypeFilter);
                                    }
                                }
                            }
                            JSONArray jaBallType = joResponse.optJSONArray("ball_type");
                            if (jaBallType != null) {
                                for (int i = 0; i < jaBallType.length(); i++) {
                                    FilterModel ballTypeFilter = new FilterModel();
                                    ballTypeFilter.setId(jaBallType.optString(i));
                                    ballTypeFilter.setName(jaBallType.optString(i));
                                    ballTypeFilters.add(ballTypeFilter);
                                }
                            }
                            JSONArray jaGrounds = joResponse.optJSONArray("grounds");
                            if (jaGrounds != null) {
                                for (int i = 0; i < jaGrounds.length(); i++) {
                                    FilterModel groundFilter = new FilterModel();
                                    groundFilter.setId(jaGrounds.optJSONObject(i).optString("ground_id"));
                                    groundFilter.setName(jaGrounds.optJSONObject(i).optString("ground_name"));
                                    if (!groundFilter.getId().equalsIgnoreCase("-1")) {
                                        groundFilters.add(groundFilter);
                                    }
                                }
                            }
                            JSONArray jaOpponentTeams = joResponse.optJSONArray("opponent_teams");
                            if (jaOpponentTeams != null) {
                                for (int i = 0; i < jaOpponentTeams.length(); i++) {
                                    FilterModel opponentFilter = new FilterModel();
                                    opponentFilter.setId(jaOpponentTeams.optJSONObject(i).optString("team_id"));
                                    opponentFilter.setName(jaOpponentTeams.optJSONObject(i).optString("team_name"));
                                    if (!opponentFilter.getId().equalsIgnoreCase("-1")) {
                                        opponentTeamFilters.add(opponentFilter);
                                    }
                                }
                            }
                            JSONArray jaOthers = joResponse.optJSONArray("others");
                            if (jaOthers != null) {
                                for (int i = 0; i < jaOthers.length(); i++) {
                                    FilterModel otherFilter = new FilterModel();
                                    otherFilter.setId(jaOthers.optJSONObject(i).optString("id"));
                                    otherFilter.setName(jaOthers.optJSONObject(i).optString("text"));
                                    if (!otherFilter.getId().equalsIgnoreCase("-1")) {
                                        otherFilters.add(otherFilter);
                                    }
                                }
                            }
                            // ball_type is read a second time here, into ballTypeFilterList.
                            JSONArray jaFilterBallType = joResponse.optJSONArray("ball_type");
                            if (jaFilterBallType != null) {
                                for (int i = 0; i < jaFilterBallType.length(); i++) {
                                    FilterModel ballTypeFilter = new FilterModel();
                                    ballTypeFilter.setId(jaFilterBallType.optString(i));
                                    ballTypeFilter.setName(jaFilterBallType.optString(i));
                                    ballTypeFilterList.add(ballTypeFilter);
                                }
                            }

                        }

                        // This runs after the parsing, even when joResponse is null, but an
                        // exception during parsing skips it because the catch below handles it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showFragment(selectedTab);
                            }
                        }, 100);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The tag given here is the one onDestroy cancels.
        com.microsoft.clarity.d7.a.b("get_player_filter_insights", NorviRex.apiService.getPlayerFilterInsights(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), playerId), profileCallback);
    }

    /**
     * Requests the profile for playerId. On success it fills the header, rebuilds filterValue and
     * then starts fetchFilterOptions, so the filter options are fetched only after a profile has
     * loaded. On an error, g.p decides between the user-deleted path, whose OK button finishes the
     * activity, and passing the error message to g.A.
     */
    public final void fetchPlayerProfile() {

        collapsing_toolbar.setTitle(" ");

        n profileCallback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);

                    boolean userDeleted = g.p(PlayerInsighsActivity.this, errorResponse);

                    if (userDeleted) {
                        View.OnClickListener backHomeListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        };

                        v.E3(PlayerInsighsActivity.this, getString(R.string.title_user_deleted), errorResponse.getMessage(), "", false, 1, getString(com.norvirex.norvirex.R.string.btn_ok), "", backHomeListener, false);
                    } else {
                        g.A(PlayerInsighsActivity.this, errorResponse.getMessage());
                    }

                } else {

                    // Data that is null gets the generic retry message and does not continue on to
                    // the filter fetch.
                    JsonElement mJsonElement = (JsonObject) baseResponse.getData();

                    if (mJsonElement != null) {

                        try {

                            // This JSONObject copy is only logged; its constructor is what can
                            // throw the JSONException caught below.
                            JSONObject jsonObject = new JSONObject(mJsonElement.toString());
                            com.microsoft.clarity.xl.e.a("getPlayerProfileApi " + jsonObject);

                            playerInsights = gson.fromJson(mJsonElement.toString(), PlayerInsights.class);

                            // When v.l2 accepts the name, applyTitleFont leaves titleText
                            // unchanged, so tvTitle gets the previous value.
                            applyTitleFont(playerInsights.getName());
                            tvTitle.setText(titleText);

                            // A null or empty date of birth shows "-"; otherwise the age is
                            // appended in brackets, so dob "D" with age 30 shows "D [30]".
                            if (playerInsights.getDob() == null || playerInsights.getDob().equalsIgnoreCase("")) {
                                txtDOB.setText("-");
                            } else {
                                txtDOB.setText(playerInsights.getDob() + " [" + playerInsights.getAge() + "]");
                            }

                            txtBattingStyle.setText(playerInsights.getBattingHand());
                            txtBattingOrder.setText(playerInsights.getPlayingRole());

                            // When v.l2 accepts the photo value, the placeholder drawable is used;
                            // otherwise the photo path is loaded with the "m" and "user_profile/"
                            // arguments.
                            if (v.l2(playerInsights.getProfilePhoto())) {
                                v.o3(PlayerInsighsActivity.this, "", R.drawable.ic_placeholder_player, null, 600, 200, imgPlayer);
                            } else {
                                v.q3(PlayerInsighsActivity.this, playerInsights.getProfilePhoto(), imgPlayer, false, false, -1, false, null, "m", "user_profile/");
                            }
                            // filterValue has to exist before the tabs are shown or the filter
                            // screen is opened, so it is built here before the options fetch.
                            buildFilterValue();

                            fetchFilterOptions();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        g.A(PlayerInsighsActivity.this, "Please try again.");
                    }
                }

            }
        };
        com.microsoft.clarity.d7.a.b("get_player_profile_insights", NorviRex.apiService.getPlayerProfileInsights(v.m4(PlayerInsighsActivity.this),
                NorviRex.getInstance().getAccessToken2(), playerId), profileCallback);

    }

    /**
     * Wraps a title in a span from the font named by R.string.font_roboto_slab_regular, covering
     * the whole text from 0 to its length. Nothing is assigned when v.l2 accepts the title.
     */
    public final void applyTitleFont(String title) {
        if (!v.l2(title)) {
            titleText = new SpannableString(title);
            titleText.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * The reverse of buildFilterValue: it copies all eleven filter strings out of filterValue,
     * which onActivityResult has just replaced with the filter screen's result.
     */
    public final void loadFilterValues() {
        tournamentIds = filterValue.getTournamentIds();
        associationIds = filterValue.getAssociationIds();
        teamIds = filterValue.getTeamIds();
        years = filterValue.getYears();
        overs = filterValue.getOvers();
        ballTypes = filterValue.getBallTypes();
        matchFormats = filterValue.getMatchFormats();
        groundIds = filterValue.getGroundIds();
        opponentTeamIds = filterValue.getOpponentTeamIds();
        otherIds = filterValue.getOtherIds();
        pitchTypeIds = filterValue.getPitchTypeIds();
    }

    public final void setupListeners() {

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and falls to minus the total
                // scroll range when it is collapsed. With a range of 600, a toolbar of 150 and
                // tabs of 100, the limit is -350, so offsets from -350 to -600 show titleText and
                // any higher offset shows a blank title.
                if (verticalOffset <= (-appBarLayout.getTotalScrollRange() + toolbar.getHeight()) + tabLayoutScoreCard.getHeight()) {
                    collapsing_toolbar.setTitle(titleText);
                    Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(typeface);

                } else {
                    collapsing_toolbar.setTitle(" ");
                }
            }
        });

        lnrSampleNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnBecomePro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProPlan();
            }
        });
    }

    /**
     * Only RESULT_OK results are handled. Code 501 comes from openFilter and code 4 from the
     * search screen, and codes 1 and 2 are passed on to the cached face-off and compare fragments;
     * those two do nothing while the matching fragment is not cached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 501:
                    if (data != null) {
                        filterCount = 0;
                        // filterCount is reset first, then read from the extras, so a missing
                        // count gives 0 from getInt.
                        filterValue = data.getParcelableExtra("extra_filter_value");
                        filterCount = data.getExtras().getInt("extra_filter_count");
                        loadFilterValues();

                        // Only a positive count is shown; a count of 0 or a negative count such as
                        // -1 hides the badge.
                        if (filterCount > 0)
                            updateFilterCount(filterCount);
                        else
                            updateFilterCount(0);

                        invalidateOptionsMenu();
                        // Clearing the cache makes showFragment resend the new filters; only the
                        // current tab gets them now, and the other tabs get them when they are
                        // next selected.
                        resetFragments();

                        showFragment(viewPager.getCurrentItem());
                    }
                    break;
                case 4:
                    // The selected player's id replaces playerId, and loadData then refetches the
                    // profile, which rebuilds filterValue from the current filter strings and
                    // refetches the options.
                    Player player = data.getExtras().getParcelable("Selected Player");

                    if (player != null) {
                        playerId = player.getPkPlayerId();
                    }
                    resetFragments();
                    loadData();

                    break;
                case 1:
                    if (faceOffFragment != null)
                        faceOffFragment.onActivityResult(requestCode, resultCode, data);

                    break;
                case 2:
                    if (compareFragment != null)
                        compareFragment.onActivityResult(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets RESULT_OK for the caller before calling v.P, the same pair of calls the up button uses.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        v.P(this);
    }

    /**
     * Runs when the menu is first built and again after every invalidateOptionsMenu. Each time it
     * rebinds filterCountView, reapplies the badge from filterCount and calls scheduleFilterHelp,
     * which returns early once its flag is stored.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(!isSample);

        filterMenuItem = menu.findItem(R.id.action_filter);
        filterMenuItem.setVisible(true);

        // The filter item uses a custom action view that holds the txtCount badge; its clicks go
        // to the listener set below instead of onOptionsItemSelected.
        View notifCount = menu.findItem(R.id.action_filter).getActionView();
        scheduleFilterHelp(notifCount);
        filterCountView = (TextView) notifCount.findViewById(R.id.txtCount);

        updateFilterCount(filterCount);

        notifCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapsing_toolbar.setTitle(" ");
                // Pro users open the filter screen and everyone else is sent to the pro plan
                // screen.
                if (isPro)
                    openFilter();

                else
                    openProPlan();
            }
        });

        return true;
    }


    /**
     * Up behaves like back. Search opens the player search for result code 4 only for pro users,
     * and the superclass is called for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                v.P(this);
                break;

            case R.id.action_search:
                if (isPro) {
                    Intent intent = new Intent(PlayerInsighsActivity.this, SearchActivity.class);
                    intent.putExtra("extra_search_type", "player");
                    intent.putExtra("hasAddOption", false);
                    intent.putExtra("searchMassage", getString(R.string.search_player_insights_by_name));
                    startActivityForResult(intent, 4);

                } else {
                    openProPlan();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        com.microsoft.clarity.xl.e.a("Player-----  onPause Bowling" + viewPager.getCurrentItem());
    }

    /**
     * Resuming restarts the tab that was showing, matching pauseCurrentFragment in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.microsoft.clarity.xl.e.a("Player-----  onResume Bowling" + viewPager.getCurrentItem());
        resumeCurrentFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseCurrentFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending profile and filter calls are cancelled by their tags, so their callbacks cannot
        // touch views after the activity is destroyed.
        com.microsoft.clarity.d7.a.a("get_player_profile_insights");
        com.microsoft.clarity.d7.a.a("get_player_filter_insights");
    }

    /**
     * When an action bar exists, the title is wrapped in the same font span as the header before
     * it is set and passed to v.M; without one, the plain title goes to the superclass.
     */
    @Override
    public void setTitle(CharSequence title) {

        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);

        } else {
            super.setTitle(title);
        }
    }

    /**
     * Clears every cached tab, so each tab is treated as unseen on its next showFragment. Only the
     * compare fragment gets a call, to i0, before its reference is dropped.
     */
    public final void resetFragments() {

        battingFragment = null;
        bowlingFragment = null;

        if (compareFragment != null)
            compareFragment.i0();

        compareFragment = null;
        faceOffFragment = null;
    }

    /**
     * pitchTypeIds is written back here with the other fields, so the filter screen receives the
     * pitch type selection.
     */
    public final void buildFilterValue() {
        filterValue = new FilterValue();
        filterValue.setTournamentIds(tournamentIds);
        filterValue.setAssociationIds(associationIds);
        filterValue.setBallTypes(ballTypes);
        filterValue.setOvers(overs);
        filterValue.setMatchFormats(matchFormats);
        filterValue.setTeamIds(teamIds);
        filterValue.setYears(years);
        filterValue.setGroundIds(groundIds);
        filterValue.setOpponentTeamIds(opponentTeamIds);
        filterValue.setOtherIds(otherIds);
        filterValue.setPitchTypeIds(pitchTypeIds);
    }

    /**
     * When v.A2 returns false, the offline layout is shown and the app bar collapsed; the retry
     * listener clears the tabs, expands the bar and fetches the profile. Otherwise the offline
     * layout is hidden and the profile is fetched straight away.
     */
    public final void loadData() {

        if (!v.A2(this)) {
            layoutNoInternet.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(false);
            showNoInternetView(R.id.layoutNoInternet, R.id.pagerPlayer, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetFragments();
                    appBarLayout.setExpanded(true);
                    fetchPlayerProfile();
                }
            });
            return;

        } else {
            layoutNoInternet.setVisibility(View.GONE);
            //load player profile
            fetchPlayerProfile();
        }
    }

    /**
     * Sends the player and the current filterValue to the filter screen; its result comes back to
     * onActivityResult under code 501.
     */
    public void openFilter() {
        Intent intent = new Intent(PlayerInsighsActivity.this, FilterPlayerTeamActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra(com.microsoft.clarity.z6.b.I, true);
        intent.putExtra("extra_filter_value", filterValue);
        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Moves the pager, switches the header labels for the batting and bowling tabs, hides the
     * filter item only on the face-off tab, shows the tab and logs its upper-cased name with
     * playerId.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());

        // The batting tab has to restore the batting hand and role because the bowling tab
        // overwrote txtBattingStyle and hid the role row.
        if (tab.getPosition() == 0) {
            txtPlayerStyleText.setText(getResources().getString(R.string.batting_style));
            if (playerInsights != null) {
                txtBattingStyle.setText(playerInsights.getBattingHand());
                txtBattingOrder.setText(playerInsights.getPlayingRole());
            }
            txtBattingOrderText.setVisibility(View.VISIBLE);
            txtBattingOrder.setVisibility(View.VISIBLE);
            if (filterMenuItem != null)
                filterMenuItem.setVisible(true);

        } else if (tab.getPosition() == 1) {
            txtPlayerStyleText.setText(getResources().getString(R.string.bowling_style));
            if (playerInsights != null) {
                txtBattingStyle.setText(playerInsights.getBowlingStyle());
            }
            txtBattingOrderText.setVisibility(View.GONE);
            txtBattingOrder.setVisibility(View.GONE);
            if (filterMenuItem != null)
                filterMenuItem.setVisible(true);
        } else if (tab.getPosition() == 2) {
            if (filterMenuItem != null)
                filterMenuItem.setVisible(true);
        } else if (tab.getPosition() == 3) {
            if (filterMenuItem != null)
                filterMenuItem.setVisible(false);
        }

        showFragment(tab.getPosition());
        collapsing_toolbar.setTitle(" ");

        try {
            q.a(this).b("pro_player_insights_activity", "tabName", tab.getText().toString().toUpperCase(), "playerId", String.valueOf(playerId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This runs as the tab listener, from the filter result and after the filter options load. The
     * first time it sees each tab it passes the filters and then shows the tab; after that it only
     * calls the show method. The filter data is passed only if the fragment is attached, and if it
     * is not, the reference is cleared so the data is sent on a later call.
     */
    public final void showFragment(int selectedPosition) {
        // The outgoing tab must be paused before currentTabIndex changes, because
        // pauseCurrentFragment reads that index to find it.
        pauseCurrentFragment();
        selectedTab = selectedPosition;
        currentTabIndex = selectedPosition;

        Fragment tabFragment = pagerAdapter.y(selectedPosition);

        if (tabFragment instanceof i3) {

            if (battingFragment == null) {

                battingFragment = ((i3) pagerAdapter.y(selectedPosition));
                if (battingFragment != null && battingFragment.isAdded()) {
                    battingFragment.F4(playerId, teamIds, tournamentIds,
                            ballTypes, matchFormats, overs, years, isPro, groundIds, opponentTeamIds, otherIds, pitchTypeIds);

                    battingFragment.p5();
                } else {
                    battingFragment = null;
                }
            } else {
                battingFragment.p5();
            }

        } else if (tabFragment instanceof BowlingInsightsFragment) {
            if (bowlingFragment == null) {
                bowlingFragment = ((BowlingInsightsFragment) pagerAdapter.y(selectedPosition));
                if (bowlingFragment != null && bowlingFragment.isAdded()) {
                    bowlingFragment.prepareLoadingState(playerId, teamIds, tournamentIds,
                            ballTypes, matchFormats, overs, years, isPro, groundIds, opponentTeamIds, otherIds, pitchTypeIds);
                    bowlingFragment.startTimer();
                } else {
                    bowlingFragment = null;
                }
            } else {
                bowlingFragment.startTimer();
            }
        } else if (tabFragment instanceof z7 && !(tabFragment instanceof h8)) {
            if (compareFragment == null) {
                compareFragment = ((z7) pagerAdapter.y(selectedPosition));
                if (compareFragment != null && compareFragment.isAdded()) {
                    // Compare and face-off receive the parsed profile instead of playerId;
                    // face-off gets only the team, tournament, ball type, match format, pro and
                    // pitch type values.
                    compareFragment.q0(playerInsights, teamIds,
                            tournamentIds, ballTypes, matchFormats, overs, years, isPro, groundIds, opponentTeamIds, otherIds, pitchTypeIds);
                    compareFragment.C0();
                } else {
                    compareFragment = null;
                }
            } else {
                compareFragment.C0();
            }
        } else if (tabFragment instanceof h8) {
            if (faceOffFragment == null) {
                faceOffFragment = ((h8) pagerAdapter.y(selectedPosition));
                if (faceOffFragment != null && faceOffFragment.isAdded()) {
                    faceOffFragment.g0(playerInsights, player, teamIds,
                            tournamentIds, ballTypes, matchFormats, isPro, pitchTypeIds);
                    faceOffFragment.r0();
                } else {
                    faceOffFragment = null;
                }
            } else {
                faceOffFragment.r0();
            }
        }
    }

    /**
     * Does nothing before the menu exists; onCreateOptionsMenu reapplies filterCount later. The
     * update is posted through runOnUiThread, so callers on any thread may use it; a count of 3
     * shows "3", and 0 hides the badge.
     */
    public void updateFilterCount(final int count) {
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

    /**
     * Calls D on the current guide when there is one; the reference is kept afterwards.
     */
    public void dismissHelpShowcase() {
        if (helpShowcase != null)
            helpShowcase.D();
    }

    /**
     * require when landed first time on insights activity
     */
    public final void scheduleFilterHelp(View anchor) {
        com.microsoft.clarity.xl.e.b("", "displayFilterHelp: " + r.f(PlayerInsighsActivity.this, com.microsoft.clarity.z6.b.m)
                .d("filter_help_insights", false));
        // Once the flag is stored, the guide is never scheduled again, even though the menu is
        // rebuilt many times.
        if (r.f(PlayerInsighsActivity.this, com.microsoft.clarity.z6.b.m).d("filter_help_insights", false)) {
            return;
        }

        appBarLayout.setExpanded(true, true);

        // The guide appears after 1000 ms, with the app bar expanded first, and the flag is stored
        // only after the guide has been shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFilterHelp(anchor);

                //set flag
                r.f(getApplicationContext(), com.microsoft.clarity.z6.b.m).n("filter_help_insights", true);
            }
        }, 1000);
    }

    /**
     * Shows the tab guide once, after the filter guide is dismissed.
     */
    public void scheduleTabHelp() {
        // The tab guide is reached only by tapping the filter guide's anchor, and it is skipped
        // once its own flag is stored.
        if (r.f(PlayerInsighsActivity.this, com.microsoft.clarity.z6.b.m).d("pref_tab_help", false)) {
            return;
        }

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTabHelp(tabLayoutScoreCard);

                    //set flag
                    r.f(getApplicationContext(), com.microsoft.clarity.z6.b.m).n("pref_tab_help", true);
                }
            }, 600);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expands the bar and shows the filter guide on the anchor view; a null anchor shows nothing.
     * The language option calls v.n3 and then rebuilds this same guide. Tapping the anchor
     * dismisses the guide and schedules the tab guide, which chains the two guides.
     */
    public final void showFilterHelp(final View anchor) {
        appBarLayout.setExpanded(true, true);
        if (anchor == null)
            return;

        //help for appbar hide and then display
        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View anchorMenuItem) {
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(PlayerInsighsActivity.this);
                    dismissHelpShowcase();
                    showFilterHelp(anchor);

                } else if (id == anchor.getId()) {
                    dismissHelpShowcase();
                    scheduleTabHelp();
                }
            }
        };
        dismissHelpShowcase();
        helpShowcase = new b(this, anchor);
        helpShowcase.L(0).M(v.H0(this, R.string.filter_help_insights_title))
                .G(v.H0(this, R.string.filter_help_detail_insights))
                .J(v.H0(this, R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, listener)
                .H(anchor.getId(), listener).K(v.y(this, 4));

        helpShowcase.N();
    }

    /**
     * Shows the same kind of guide on the tab strip. Its language option rebuilds it in the same
     * way, and tapping the anchor only dismisses it, ending the chain.
     */
    public final void showTabHelp(final View anchor) {
        appBarLayout.setExpanded(true, true);
        if (anchor == null)
            return;

        //help for appbar hide and then display
        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View anchorMenuItem) {
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(PlayerInsighsActivity.this);
                    dismissHelpShowcase();
                    showTabHelp(anchor);

                } else if (id == anchor.getId()) {
                    dismissHelpShowcase();

                }
            }
        };
        dismissHelpShowcase();
        helpShowcase = new b(this, anchor);
        helpShowcase.L(1).M(v.H0(this, R.string.tab_help_title))
                .G(v.H0(this, R.string.tab_help))
                .J(v.H0(this, R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, listener)
                .H(anchor.getId(), listener).K(v.y(this, -4));

        helpShowcase.N();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so it does not call showFragment again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Every pro plan entry from this screen sends the fixed PLAYER_INSIGHTS_NUDGE tag and is
     * started without waiting for a result.
     */
    public final void openProPlan() {
        Intent intent = new Intent(PlayerInsighsActivity.this, ActivityChooseProPlan.class);
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE");
        intent.putExtra("is_skip_screen", true);
        startActivity(intent);
    }

    /**
     * A tab name extra takes priority over the intent data. A data path needs more than two
     * segments, and then its second segment is the tab name: a path /a/bowling/c gives segments a,
     * bowling, c and selects tab 1.
     */
    public final int resolveSelectedTab() {
        if (getIntent().hasExtra("extra_selected_tab_name")) {
            final String tagetTabName = getIntent().getExtras().getString("extra_selected_tab_name", "");
            selectTabByName(tagetTabName);

        } else if (getIntent().getData() != null && getIntent().getData().getPathSegments().size() > 2) {
            final String tagetTabName = getIntent().getData().getPathSegments().get(1);
            selectTabByName(tagetTabName);
        }
        return selectedTab;
    }

    /**
     * The match ignores case, so "Face-Off" selects tab 3; an unknown name leaves selectedTab
     * unchanged.
     */
    public final void selectTabByName(String tagetTabName) {
        if (tagetTabName.equalsIgnoreCase("batting"))
            selectedTab = 0;
        else if (tagetTabName.equalsIgnoreCase("bowling"))
            selectedTab = 1;
        else if (tagetTabName.equalsIgnoreCase("compare"))
            selectedTab = 2;
        else if (tagetTabName.equalsIgnoreCase("face-off"))
            selectedTab = 3;
    }
    /**
     * Calls the pause method that matches the type of the last shown tab. Any exception is caught,
     * so a tab cannot break onStop or a tab switch.
     */
    public final void pauseCurrentFragment() {
        try {
            if (currentTabIndex > -1) {
                Fragment tabFragment = pagerAdapter.y(currentTabIndex);
                if (tabFragment instanceof i3) {
                    ((i3) tabFragment).x4();
                } else if (tabFragment instanceof BowlingInsightsFragment) {
                    ((BowlingInsightsFragment) tabFragment).trackTimeSpent();
                } else if (tabFragment instanceof z7) {
                     ((z7) tabFragment).m0();
                } else if (tabFragment instanceof h8) {
                     ((h8) tabFragment).Z();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the same restart method that showFragment uses for an already cached tab (p5,
     * startTimer, C0 or r0), with the same exception handling as pauseCurrentFragment.
     */
    public final void resumeCurrentFragment() {
        try {
            if (currentTabIndex > -1) {
                Fragment tabFragment = pagerAdapter.y(currentTabIndex);
                if (tabFragment instanceof i3) {
                    ((i3) tabFragment).p5();
                } else if (tabFragment instanceof BowlingInsightsFragment) {
                    ((BowlingInsightsFragment) tabFragment).startTimer();
                } else if (tabFragment instanceof z7) {
                    ((z7) tabFragment).C0();
                } else if (tabFragment instanceof h8) {
                    ((h8) tabFragment).r0();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
