/*
 * Sends a typed query to the server and shows the matching players, tournaments, matches and
 * teams, one tab per non-empty kind, plus quick-result rows that open detail or notification
 * screens. The keyboard search key, the toolbar button and taps on recent searches all go through
 * scheduleSearch, which clears the cached responses, resets the tabs and calls searchApiCall after
 * searchDelayMs. SearchCallback stores each response in the per-kind fields and rebuilds the tabs.
 * SearchTask and UiUpdateRunnable then fill the tab fragments, and d2 fetches further pages from
 * the page data kept in those fields. searchMode decides whether the toolbar button scans a code,
 * searches or clears.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SearchMultiItemModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TrendingModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o8.m;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Listens to its own tab strip and toolbar clicks, and takes load-more requests from the result
 * fragments through d2. Most fields are public and are read and written directly by SearchCallback
 * and UiUpdateRunnable, so renaming or narrowing them means changing those classes as well.
 */
public class GlobalSearchActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, View.OnClickListener, m {
    @BindView(R.id.imgToolBack)
    ImageView ivback;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    /**
     * Shared toolbar button whose icon and action follow searchMode: QR icon to scan, search icon
     * to search, clear icon to reset the query.
     */
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.txtError)
    TextView txt_error;
    /**
     * Container for the tab strip and pager. It is hidden while a search is pending or the query
     * has two characters or fewer, and shown once SearchCallback has built at least one tab.
     */
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout relTab;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.rvRecentSearch)
    RecyclerView rvRecentSearch;

    @BindView(R.id.rvQuickSearch)
    RecyclerView rvQuickSearch;
    @BindView(R.id.tvClearRecentSearches)
    TextView tvClearRecentSearches;

    @BindView(R.id.lnrScanCode)
    LinearLayout lnrScanCode;
    @BindView(R.id.tvScanCode)
    TextView tvScanCode;

    @BindView(R.id.rtlRecentSearch)
    RelativeLayout rtlRecentSearch;
    @BindView(R.id.rtlTrending)
    RelativeLayout rtlTrending;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.laySearchSuggestion)
    LinearLayout laySearchSuggestion;

    @BindView(R.id.chipCloud)
    ChipCloud chipCloud;

    /**
     * Rebuilt on every search: resetSearchAdapter installs an empty one, and SearchCallback
     * replaces it when a first page arrives. Fragments are found by tab index through it, so an
     * index from tabPositions is only valid against the adapter built with that map.
     */
    public g1 pagerAdapter;
    public RecentSearchAdapterKt recentSearchAdapter;
    public SearchResultMultiItemAdapterKt searchResultAdapter;
    /**
     * Null means the next response starts a fresh search. scheduleSearch and the clear action set
     * it to null, and SearchCallback sets it after storing a response, so later responses count as
     * page loads.
     */
    public BaseResponse searchResponse;
    /**
     * These four per-kind responses hold the page data d2 reads to request the next page of one
     * tab. After a fresh search all four point to the same combined response; a load-more replaces
     * only the matching one.
     */
    public BaseResponse teamsResponse;
    public BaseResponse playersResponse;
    public BaseResponse tournamentsResponse;
    public BaseResponse matchesResponse;
    /**
     * Maps a tab title string to its pager index, for example Players to 0 and Teams to 1 when
     * only those kinds returned rows. It is null until the first successful response and is
     * rebuilt only for first pages, so load-more responses keep the existing indexes.
     */
    public HashMap<String, Integer> tabPositions;
    public ArrayList<TrendingModel> trendingList = new ArrayList<>();
    public ArrayList<TitleValueModel> titleValueList = new ArrayList<>();
    public ArrayList<SearchMultiItemModel> searchItems = new ArrayList<>();

    public int cityId;
    /**
     * Gate for d2. searchApiCall sets it to false when a request starts, and UiUpdateRunnable or
     * SearchCallback set it back to true once results are delivered. While it is false, d2 does
     * nothing, so only one page request per delivery cycle goes out.
     */
    public boolean isLoadingMore;
    public GlobalSearchFragment currentFragment;
    /**
     * 0 means the button opens the scanner (no fixed search type), 1 means it starts a search, and
     * 2 means results were requested and it clears the query. onTextChanged drops any mode back to
     * 1.
     */
    public int searchMode = 0;
    /**
     * Delays handing parsed arrays to the fragments. resetSearchAdapter cancels it so a pending
     * delivery cannot reach the fresh, empty tabs. SearchCallback replaces it before scheduling,
     * because a cancelled Timer rejects new tasks.
     */
    public Timer searchTimer = new Timer();
    /**
     * Replaced on every scheduleSearch after the old one is cancelled, so only the most recent
     * request within the delay window reaches searchApiCall.
     */
    public Timer debounceTimer = new Timer();
    /**
     * Delay in milliseconds (1.5 s) between a search trigger and the actual request.
     */
    public final long searchDelayMs = 1500;
    /**
     * Empty for an unrestricted search; otherwise it is compared, ignoring case, with the tab
     * title strings to choose the hint and the API type code.
     */
    public String searchType = "";
    /**
     * Read from the intent once and passed unchanged to the tournaments tab through
     * UiUpdateRunnable.
     */
    public boolean selectTournamentOnly = false;
    /**
     * When true, scheduleSearch skips its query check, and searchApiCall uses globalSearchAll
     * unless association search is configured.
     */
    public boolean showAllResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before any of them is touched below; the fields are unset until
        // ButterKnife.bind runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search_screen);
        ButterKnife.bind(this);

        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);
        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        ivCross.setImageResource(R.drawable.search_btn);
        // Search mode by default. The fallback branch below switches to scanner mode 0 when the
        // intent fixes none of the three search types.
        searchMode = 1;
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Both extras are optional; without them the defaults of an empty type and false stay in
        // place.
        if (getIntent().hasExtra("extra_search_type")) {
            searchType = getIntent().getExtras().getString("extra_search_type", "");
        }

        if (getIntent().hasExtra("extra_select_tournament")) {
            selectTournamentOnly = getIntent().getExtras().getBoolean("extra_select_tournament", false);
        }
        tabLayout.addOnTabSelectedListener(this);
        rtlTrending.setVisibility(View.GONE);
        // Tournaments, matches and players get their own hint and hide the suggestion area. Any
        // other type, including an empty one or the teams title, falls to the general search
        // branch, which is also the only place the result lists get their layout managers.
        if (searchType.equalsIgnoreCase(getString(R.string.title_tournament))) {
            edtSearch.setHint(getString(R.string.global_search_tournaments_hint));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
            edtSearch.setHint(getString(R.string.global_search_matches_hint));
            laySearchSuggestion.setVisibility(View.GONE);
        } else if (searchType.equalsIgnoreCase(getString(R.string.fr_players))) {
            edtSearch.setHint(getString(R.string.search_player));
            laySearchSuggestion.setVisibility(View.GONE);
        } else {
            searchMode = 0;
            ivCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24);
            edtSearch.setHint(getString(R.string.global_search_hint));
            setupRecyclerLayouts();
        }

        txt_error.setText(getString(R.string.search_error));

        // Editing never starts a request by itself; searches start only from the keyboard action,
        // the toolbar button or a recent-search tap.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (edtSearch.getText().toString().length() > 0) {

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For a query of 0 to 2 characters the old tabs and error text are hidden. Longer
                // queries leave the last results visible until a new search starts.
                if (s.toString().length() <= 2) {
                    relTab.setVisibility(View.GONE);
                    txt_error.setVisibility(View.GONE);
                }
                // Any edit turns the button back into a search trigger (mode 1), so after results
                // are shown, typing makes the next button tap search instead of clear.
                ivCross.setImageResource(R.drawable.search_btn);
                searchMode = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showAllResults = false;
                    scheduleSearch();
                    return true;
                }
                return false;
            }
        });

        // City resolution: a non-zero cityId extra wins; otherwise a logged-in user's own city is
        // used; otherwise the stored pref_city_id value is used. For example, a logged-out user
        // with no extra gets the stored preference.
        cityId = getIntent().getIntExtra("cityId", 0);
        if (cityId == 0 && !NorviRex.getInstance().isUserLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else if (cityId == 0) {
            cityId = r.f(this, com.microsoft.clarity.z6.b.m).g("pref_city_id");
        }


        setupClickListeners();
    }

    /**
     * Wires the scan-code link, recent-search taps, the clear-recent action and taps on
     * quick-result rows. It runs once from onCreate after binding.
     */
    public final void setupClickListeners() {
        tvScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_qr_code_red_18, this), null, null, null);
        tvScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scanner launch and extras as the toolbar button in mode 0.
                Intent intent = new Intent(GlobalSearchActivity.this, BarcodeScannerActivityKt.class);
                intent.putExtra("isPlayer", true);
                intent.putExtra("barcodeScanType", "globalScan");
                startActivity(intent);
                v.d(GlobalSearchActivity.this, true);
            }
        });

        rvRecentSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (recentSearchAdapter == null) return;
                // Recent-search adapter items are used directly as the text to search. Setting the
                // text fires onTextChanged, which resets searchMode to 1 before the search is
                // scheduled.
                edtSearch.setText((CharSequence) recentSearchAdapter.getData().get(position));
                edtSearch.setSelection(edtSearch.getText().length());
                showAllResults = false;
                scheduleSearch();
            }
        });

        tvClearRecentSearches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearRecentSearchesRemote();
            }
        });

        // Quick-result rows are told apart by item type: 2 player, 3 tournament, 4 match, 5 team,
        // 6 a link to a results tab. Child clicks handle buttons inside a row; simple clicks open
        // the row's detail screen.
        rvQuickSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (searchResultAdapter == null) return;

                SearchMultiItemModel item = (SearchMultiItemModel) searchResultAdapter.getData().get(position);

                switch (item.getItemType()) {
                    case 2:
                        if (item.getPlayer() != null) {
                            // Only the Teams label of a player row reacts; other child views of
                            // that row are ignored.
                            if (view.getId() == R.id.tvTeams) {
                                showPlayerTeamsDialog(item.getPlayer());
                            }
                        }
                        break;

                    case 5:
                        if (item.getTeam() != null) {
                            if (view.getId() == R.id.tvMembers) {
                                // The Members label opens the team's player list with
                                // verifyAdminRequest false.
                                showTeamVerification(item.getTeam(), false);
                            }
                        }
                        break;

                    case 3:
                        if (item.getTournament() != null) {
                            if (view.getId() == R.id.imgNotification) {
                                // Actions that change notification or follow settings need a
                                // signed-in user; logged-out users get a login prompt and nothing
                                // else happens.
                                if (NorviRex.getInstance().isUserLoggedOut()) {
                                    com.microsoft.clarity.z6.g.H(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                } else {

                                    // Tournament-level notification settings: match_id is -1 and
                                    // type is tournaments. canChagne is false only when the
                                    // tournament type is 3.
                                    if (adapter != null && adapter.getData().size() > 0) {
                                        Intent intent = new Intent(GlobalSearchActivity.this, NotificationSettingsActivityKt.class);
                                        intent.putExtra("match_id", -1);
                                        intent.putExtra("tournament_id", item.getTournament().getTournamentId());
                                        intent.putExtra("type", "tournaments");
                                        intent.putExtra("canChagne", (item.getTournament().getType() != 3));
                                        startActivity(intent);
                                        v.e(GlobalSearchActivity.this, true);
                                    }

                                }
                            } else if (view.getId() == R.id.btnFollow) {
                                //follow tournament
                                if (NorviRex.getInstance().isUserLoggedOut()) {
                                    com.microsoft.clarity.z6.g.H(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                } else {
                                    // The row position is used as an index into searchItems, so
                                    // that list must line up with the adapter's rows for the right
                                    // tournament to be toggled.
                                    toggleTournamentFavorite(position);

                                }
                            }
                        }
                        break;
                    case 4:
                        if (item.getMultipleMatchItem() != null) {
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getInstance().isUserLoggedOut()) {
                                    com.microsoft.clarity.z6.g.H(GlobalSearchActivity.this, getString(R.string.please_login_msg));
                                } else {

                                    // Match-level settings carry both the match and tournament
                                    // ids; canChagne is false only for a match of type 3.
                                    MultipleMatchItem selectedMatch = item.getMultipleMatchItem();
                                    Intent intent = new Intent(GlobalSearchActivity.this, NotificationSettingsActivityKt.class);
                                    intent.putExtra("match_id", selectedMatch.getMatchId());
                                    intent.putExtra("tournament_id", selectedMatch.getTournamentId());
                                    intent.putExtra("type", "matches");
                                    intent.putExtra("canChagne", (selectedMatch.getType() != 3));
                                    startActivity(intent);
                                    v.e(GlobalSearchActivity.this, true);
                                }

                            }
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchResultAdapter == null)
                    return;

                SearchMultiItemModel item = (SearchMultiItemModel) searchResultAdapter.getData().get(position);

                switch (item.getItemType()) {
                    case 2:

                        if (item.getPlayer() != null) {
                            v.a3(GlobalSearchActivity.this, item.getPlayer().getPkPlayerId(), null, null);
                        }
                        break;
                    case 5:
                        if (item.getTeam() != null) {
                            Intent intent = new Intent(GlobalSearchActivity.this, TeamDetailProfileActivity.class);
                            // The team id is sent as a String extra, built by concatenating it
                            // onto an empty string.
                            intent.putExtra("teamId", "" + item.getTeam().getPk_teamID());
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        if (item.getTournament() != null) {
                            // Opens the tournament's match list, passing name, id, logo and cover
                            // so that screen has its header data.
                            Intent intent = new Intent(GlobalSearchActivity.this, TournamentMatchesActivity.class);
                            intent.putExtra("title", item.getTournament().getName());
                            intent.putExtra("tournamentId", item.getTournament().getTournamentId());
                            intent.putExtra("tournament_logo", item.getTournament().getLogo());
                            intent.putExtra("tournament_cover", item.getTournament().getCoverPhoto());

                            startActivity(intent);
                        }

                        break;
                    case 4:

                        if (item.getMultipleMatchItem() != null) {
                            MultipleMatchItem matchItem = item.getMultipleMatchItem();
                            // 1 = live, 3 = completed
                            if (matchItem.getType() == 1 || matchItem.getType() == 3) {
                                // Abandoned or walkover results open the scoreboard only when
                                // either side has innings recorded; otherwise they open the match
                                // info screen. For example, a walkover with empty innings lists
                                // for both teams goes to UpcomingMatchInfoActivityKt.
                                if (matchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || matchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                    if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                                        Intent intent = new Intent(GlobalSearchActivity.this, ScoreBoardActivity.class);
                                        intent.putExtra("fromMatch", true);
                                        intent.putExtra("showHeroes", true);
                                        intent.putExtra("isLiveMatch", false);
                                        // The team that batted first is always sent as team1 and
                                        // teamId_A. For example, with team A id 10, team B id 20
                                        // and bat-first id 20, team1 is B, teamId_A is 20 and
                                        // teamId_B is 10.
                                        if (matchItem.getBatFirstTeamId() == matchItem.getTeamAId()) {
                                            intent.putExtra("team1", matchItem.getTeamA());
                                            intent.putExtra("team2", matchItem.getTeamB());
                                            intent.putExtra("teamId_A", matchItem.getTeamAId());
                                            intent.putExtra("teamId_B", matchItem.getTeamBId());
                                            intent.putExtra("team_A_logo", matchItem.getTeamALogo());
                                            intent.putExtra("team_B_logo", matchItem.getTeamBLogo());
                                        } else {
                                            intent.putExtra("team1", matchItem.getTeamB());
                                            intent.putExtra("team2", matchItem.getTeamA());
                                            intent.putExtra("teamId_A", matchItem.getTeamBId());
                                            intent.putExtra("teamId_B", matchItem.getTeamAId());
                                            intent.putExtra("team_A_logo", matchItem.getTeamBLogo());
                                            intent.putExtra("team_B_logo", matchItem.getTeamALogo());
                                        }
                                        intent.putExtra("groundName", matchItem.getGroundName());
                                        intent.putExtra("match_id", matchItem.getMatchId());

                                        startActivity(intent);
                                        v.e(GlobalSearchActivity.this, true);

                                    } else {
                                        Intent intent = new Intent(GlobalSearchActivity.this, UpcomingMatchInfoActivityKt.class);
                                        intent.putExtra("matchId", matchItem.getMatchId());
                                        intent.putExtra("team1", matchItem.getTeamA());
                                        intent.putExtra("team2", matchItem.getTeamB());
                                        intent.putExtra("team_A", matchItem.getTeamAId());
                                        intent.putExtra("team_B", matchItem.getTeamBId());
                                        intent.putExtra("tournament_id", matchItem.getTournamentId());
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intentScore = new Intent(GlobalSearchActivity.this, ScoreBoardActivity.class);
                                    intentScore.putExtra("fromMatch", true);
                                    // A live match (type 1) opens as live without heroes; a
                                    // completed one (type 3) opens with heroes and not as live.
                                    if (matchItem.getType() == 1) {
                                        intentScore.putExtra("showHeroes", false);
                                        intentScore.putExtra("isLiveMatch", true);
                                    } else {
                                        intentScore.putExtra("showHeroes", true);
                                        intentScore.putExtra("isLiveMatch", false);
                                    }
                                    if (matchItem.getBatFirstTeamId() == matchItem.getTeamAId()) {
                                        intentScore.putExtra("team1", matchItem.getTeamA());
                                        intentScore.putExtra("team2", matchItem.getTeamB());
                                        intentScore.putExtra("teamId_A", matchItem.getTeamAId());
                                        intentScore.putExtra("teamId_B", matchItem.getTeamBId());
                                        intentScore.putExtra("team_A_logo", matchItem.getTeamALogo());
                                        intentScore.putExtra("team_B_logo", matchItem.getTeamBLogo());
                                    } else {
                                        intentScore.putExtra("team1", matchItem.getTeamB());
                                        intentScore.putExtra("team2", matchItem.getTeamA());
                                        intentScore.putExtra("teamId_A", matchItem.getTeamBId());
                                        intentScore.putExtra("teamId_B", matchItem.getTeamAId());
                                        intentScore.putExtra("team_A_logo", matchItem.getTeamBLogo());
                                        intentScore.putExtra("team_B_logo", matchItem.getTeamALogo());
                                    }
                                    intentScore.putExtra("groundName", matchItem.getGroundName());
                                    intentScore.putExtra("match_id", matchItem.getMatchId());

                                    startActivity(intentScore);
                                    v.e(GlobalSearchActivity.this, true);
                                }
                            } else {
                                // Any type other than 1 or 3 opens the match info screen rather
                                // than a scoreboard.
                                Intent intent = new Intent(GlobalSearchActivity.this, UpcomingMatchInfoActivityKt.class);
                                intent.putExtra("matchId", matchItem.getMatchId());
                                intent.putExtra("team1", matchItem.getTeamA());
                                intent.putExtra("team2", matchItem.getTeamB());
                                intent.putExtra("team_A", matchItem.getTeamAId());
                                intent.putExtra("team_B", matchItem.getTeamBId());
                                intent.putExtra("tournament_id", matchItem.getTournamentId());
                                startActivity(intent);
                                v.e(GlobalSearchActivity.this, true);
                            }
                        }
                        break;
                    case 6:
                        // Each link opens the tab built for its kind, looked up by title in
                        // tabPositions; nothing opens when that kind has no tab. Players is
                        // compared with the string resource; the other kinds use fixed keys.
                        if (!v.l2(item.getType())) {
                            if (item.getType().equals(getString(R.string.fr_players))) {
                                openResultTab(R.string.fr_players);
                            } else if (item.getType().equals("tournament")) {
                                openResultTab(R.string.title_tournament);
                            } else if (item.getType().equals("match")) {
                                openResultTab(R.string.tab_title_matches);
                            } else if (item.getType().equals("team")) {
                                openResultTab(R.string.title_teams);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Switches the pager to the tab with the given title. Nothing happens before the first result
     * (null map) or when that kind returned no rows and so has no tab.
     */
    private void openResultTab(int titleRes) {
        Integer index = tabPositions == null ? null : tabPositions.get(getString(titleRes));
        if (index != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Logged-out users only have the section hidden locally, with no server call. Signed-in users
     * see it hidden only after the server call succeeds; on error it stays visible and the error
     * is just logged.
     */
    public final void clearRecentSearchesRemote() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            rtlRecentSearch.setVisibility(View.GONE);
            return;
        }
        com.microsoft.clarity.d7.a.b("clearRecentSearch", NorviRex.apiService.clearRecentSearch(v.m4(this), NorviRex.getInstance().getAccessToken2()), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("err " + error);
                    return;
                }
                rtlRecentSearch.setVisibility(View.GONE);
                com.microsoft.clarity.xl.e.a("clearRecentSearch  " + response.getData().toString());
            }
        });
    }

    /**
     * Hides the recent-search section in both login states.
     */
    public final void hideRecentSearches() {
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            rtlRecentSearch.setVisibility(View.GONE);
            return;
        }
        rtlRecentSearch.setVisibility(View.GONE);
    }

    /**
     * Shows a progress dialog, loads the team's players and opens them in a
     * TeamVerificationFragment dialog. The dialog tag is the verify string, shared with
     * showPlayerTeamsDialog, so opening either replaces an existing one.
     */
    public final void showTeamVerification(Team team, boolean verifyAdminRequest) {
        final Dialog progressDialog = v.O3(this, true);
        NorviRex.apiService.getTeamPlayers(v.m4(this), NorviRex.getInstance().getAccessToken2(),
                String.valueOf(team.getPk_teamID()), 0, 100).enqueue(new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                // The progress dialog is dismissed before any other check, so it does not stay up
                // on error or when the screen is closing.
                v.b2(progressDialog);
                // A finishing activity must not start fragment transactions, so late responses are
                // dropped here.
                if (isFinishing()) {
                    return;
                }

                if (error != null) {
                    com.microsoft.clarity.xl.e.a("getTeamPlayer err " + error);
                    com.microsoft.clarity.z6.g.H(GlobalSearchActivity.this, getString(R.string.no_team_players));
                    return;
                }
                // The Gson array is re-parsed through its string form into org.json objects, which
                // the Player constructor takes. A JSONException stops before the dialog is shown
                // and is only printed.
                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    com.microsoft.clarity.xl.e.a("getTeamPlayer " + jsonArray);
                    ArrayList<Player> playerList = new ArrayList<>();
                    JSONArray jArray = new JSONArray(jsonArray.toString());
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonTeam = jArray.getJSONObject(i);
                        playerList.add(new Player(jsonTeam, false));
                    }

                    androidx.fragment.app.FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                    // Any dialog still shown under the same tag is removed in the same
                    // transaction, and the transaction goes on the back stack so Back closes the
                    // new dialog.
                    Fragment fragmentDialog = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (fragmentDialog != null) {
                        fm.remove(fragmentDialog);
                    }
                    fm.addToBackStack(null);

                    // Create and show the dialog.
                    TeamVerificationFragment playersTeamsListFragment = TeamVerificationFragment.newInstance(team, playerList,
                            verifyAdminRequest);
                    // Style 1 is DialogFragment.STYLE_NO_TITLE; theme 0 keeps the default theme.
                    playersTeamsListFragment.setStyle(1, 0);
                    playersTeamsListFragment.show(fm, getString(R.string.verify));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Same flow as showTeamVerification, but it loads the teams a player belongs to, builds
     * TeamData rows and shows them in a TeamListFragment. All other request arguments after the
     * player id are passed as null.
     */
    public final void showPlayerTeamsDialog(Player player) {
        final Dialog progressDialog = v.O3(this, true);
        NorviRex.apiService.getPlayerTeams(v.m4(this), NorviRex.getInstance().getAccessToken2(), player.getPkPlayerId(), null, null,
                null, null, null, null, null, null, null, null, null).enqueue(new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                v.b2(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("getTeamPlayer err " + error);
                    com.microsoft.clarity.z6.g.H(GlobalSearchActivity.this, getString(R.string.not_teams_for_player));
                    return;
                }
                ArrayList<TeamData> playerList = new ArrayList<>();
                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    JSONArray jArray = new JSONArray(jsonArray.toString());
                    com.microsoft.clarity.xl.e.a("getPlayerTeams " + jsonArray);
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonTeam = jArray.getJSONObject(i);
                        playerList.add(new TeamData(jsonTeam));
                    }

                    androidx.fragment.app.FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                    Fragment fragmentDialog = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (fragmentDialog != null) {
                        fm.remove(fragmentDialog);
                    }
                    fm.addToBackStack(null);

                    // Create and show the dialog.
                    TeamListFragment playersTeamsListFragment = TeamListFragment.newInstance(player, playerList);
                    playersTeamsListFragment.setStyle(1, 0);
                    playersTeamsListFragment.show(fm, getString(R.string.verify));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Vertical linear layouts for the recent and quick result lists; only general search mode
     * calls this.
     */
    public final void setupRecyclerLayouts() {
        rvRecentSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvQuickSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Entry point for every user-started search. The query is checked unless showAllResults is
     * set. Then cached responses are dropped so the next response counts as a fresh search, any
     * pending request is cancelled, the tabs are cleared, and the request is sent after
     * searchDelayMs.
     */
    public final void scheduleSearch() {
        if (v.l2(edtSearch.getText().toString()) && !showAllResults) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.search_validation));
            return;
        }
        searchResponse = null;
        playersResponse = null;
        matchesResponse = null;
        teamsResponse = null;
        tournamentsResponse = null;
        // A cancelled java.util.Timer cannot take new tasks, so a new one is created after
        // cancelling the previous pending search.
        debounceTimer.cancel();
        debounceTimer = new Timer();
        progressBar.setVisibility(View.VISIBLE);

        txt_error.setVisibility(View.GONE);
        relTab.setVisibility(View.GONE);
        resetSearchAdapter();
        v.c2(GlobalSearchActivity.this);
        // The task runs on the timer's background thread, so it posts its view work back to the UI
        // thread. The query text is read when the delay ends, not when the search was scheduled.
        // For example, a search started on "ab" and edited to "abc" within 1.5 s sends "abc".
        debounceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvQuickSearch.setVisibility(View.GONE);
                        resetSearchAdapter();
                        searchApiCall(edtSearch.getText().toString(), false, searchType, null, null);
                    }
                });
            }
        }, searchDelayMs);
    }

    /**
     * Cancels pending fragment delivery, empties the tab strip and installs a new empty pager
     * adapter (page count 0). The searchTimer left cancelled here is replaced by SearchCallback
     * before it schedules again.
     */
    public final void resetSearchAdapter() {
        if (searchTimer != null)
            searchTimer.cancel();
        tabLayout.removeAllTabs();
        if (getSupportFragmentManager() != null) {
            pagerAdapter = new g1(getSupportFragmentManager(), 0);
            viewPager.setAdapter(pagerAdapter);
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with a tapped tab and paints the custom tab view green with
        // white text; onTabUnselected restores the gray style.
        viewPager.setCurrentItem(tab.getPosition());
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView text = view.findViewById(R.id.tvTabText);
            text.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        }

        // Moving to any tab after the first hides the quick result list and shows the pager. The
        // first tab does this in onTabReselected instead.
        if (tab.getPosition() > 0) {
            rvQuickSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

        }

        // Logs a global_search_click event with the upper-cased tab title and the current query.
        // Any exception here is caught so a failed log never blocks the tab switch.
        try {
            q.a(GlobalSearchActivity.this).b("global_search_click", "type", tab.getText().toString().toUpperCase(), "searchString", edtSearch.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the first tab is the way from the quick result list to the full first tab,
        // so the pager is shown and the tab restyled here.
        if (tab.getPosition() == 0) {
            rvQuickSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            View view = tab.getCustomView();
            if (view != null) {
                view.setBackgroundResource(R.drawable.round_corner_green_fill);
                TextView text = view.findViewById(R.id.tvTabText);
                text.setTextColor(androidx.core.content.ContextCompat.getColor(GlobalSearchActivity.this, R.color.white));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView text = view.findViewById(R.id.tvTabText);
            text.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_text));
        }
    }

    /**
     * Sends one search request, either a first page (isLoadMore false, page key and datetime null)
     * or the next page of one tab, and hands the result to a new SearchCallback built with the
     * same type and load-more flag.
     */
    public final void searchApiCall(final String searchString, final boolean isLoadMore, final String type, Long pageKay, Long datetime) {
        // Blocks d2 until this request's results are delivered, which stops duplicate page
        // requests.
        isLoadingMore = false;
        if (!isLoadMore)
            progressBar.setVisibility(View.VISIBLE);
        // The tab title maps to a type code: teams 1, players 2, tournaments 3, matches 4, and any
        // other non-blank title an empty string. When the v.l2 check on the title is true, the
        // code stays null.
        String api_type = null;
        if (!v.l2(type)) {
            if (type.equalsIgnoreCase(getString(R.string.title_teams))) {
                api_type = "1";
            } else if (type.equalsIgnoreCase(getString(R.string.fr_players))) {
                api_type = "2";
            } else if (type.equalsIgnoreCase(getString(R.string.title_tournament))) {
                api_type = "3";
            } else if (type.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                api_type = "4";
            } else {
                api_type = "";
            }
        }
        // Once a request is sent, the toolbar button becomes a clear action (mode 2).
        ivCross.setImageResource(R.drawable.ic_clear_enabled);
        searchMode = 2;
        com.microsoft.clarity.xl.e.b("typeStr=" + type);

        Call<JsonObject> call = null;
        // When the app config reports isHavingSearch() as 1, the association search runs with the
        // config's child association ids. Otherwise showAllResults picks between the all-results
        // and query-based endpoints.
        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingSearch() == 1) {

            String associationId = null;
            if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingSearch() == 1) {
                associationId = NorviRex.getInstance().getYourAppConfig().getChildAssociationIds();
            }

            call = NorviRex.apiService.associationGlobalSearch(v.m4(this), NorviRex.getInstance().getAccessToken2(), com.microsoft.clarity.d7.q.a, searchString, associationId, api_type, pageKay, datetime);
        } else if (showAllResults)
            call = NorviRex.apiService.globalSearchAll(v.m4(this), NorviRex.getInstance().getAccessToken2(), api_type, pageKay, datetime);
        else
            call = NorviRex.apiService.globalSearch(v.m4(this), NorviRex.getInstance().getAccessToken2(), searchString, api_type, pageKay, datetime);


        // The request is registered under the tag global_search, the same tag onStop passes on
        // when the screen stops.
        com.microsoft.clarity.d7.a.b("global_search", call, new SearchCallback(GlobalSearchActivity.this, type, isLoadMore));
    }


    /**
     * Flips the follow state of the tournament at that searchItems position: a current value of 1
     * sends 0, any other value sends 1. The local flag and the list are updated only after the
     * server returns data; an error is logged and leaves the row unchanged.
     */
    public final void toggleTournamentFavorite(int pos) {
        int isFave = (searchItems.get(pos).getTournament().getIsFavourite() == 1) ? 0 : 1;

        SetTournametAsFavoriteRequest param = new SetTournametAsFavoriteRequest(searchItems.get(pos).getTournament().getTournamentId(), isFave);

        com.microsoft.clarity.d7.a.b("endorse-player", NorviRex.apiService.setTournamentAsFavorite(v.m4(this), NorviRex.getInstance().getAccessToken2(), param), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("err " + error);
                    return;
                }
                JsonObject jsonObject = (JsonObject) response.getData();
                if (jsonObject != null) {
                    com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        // Only a new follow shows the server's message, logs a global_follow_click
                        // event and, when v.B2 allows it, offers the notification nudge; an
                        // unfollow just updates the row.
                        if (param.getIsFavourite() == 1) {
                            com.microsoft.clarity.z6.g.G(GlobalSearchActivity.this, "", jsonObject1.optString("message"));

                            try {
                                q.a(GlobalSearchActivity.this).b("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(param.getTournamentId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (v.B2(GlobalSearchActivity.this)) {

                                showFollowTournamentNudge(searchItems.get(pos).getTournament().getName());
                            }
                        }

                        // The state sent in the request is stored, not a value read back from the
                        // response.
                        searchItems.get(pos).getTournament().setIsFavourite(param.getIsFavourite());
                        searchResultAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layNoData: {
                v.a2(this, view);
                break;
            }
            case R.id.imgToolBack: {
                v.a2(this, view);
                onBackPressed();
                break;
            }
            // The button's action depends on searchMode: 0 opens the scanner, 1 starts a search,
            // and any other value (2 after a request) clears the query and cached results.
            case R.id.imgToolCross: {
                if (searchMode == 0) {
                    Intent intent = new Intent(GlobalSearchActivity.this, BarcodeScannerActivityKt.class);
                    intent.putExtra("isPlayer", true);
                    intent.putExtra("barcodeScanType", "globalScan");
                    startActivity(intent);
                    v.d(GlobalSearchActivity.this, true);
                    return;
                } else if (searchMode == 1) {
                    showAllResults = false;
                    scheduleSearch();
                } else {
                    searchResponse = null;
                    playersResponse = null;
                    matchesResponse = null;
                    teamsResponse = null;
                    tournamentsResponse = null;
                    // Clearing the text fires onTextChanged, which hides the tabs for the
                    // now-empty query and also resets the mode and icon.
                    edtSearch.setText("");
                    searchMode = 1;
                    ivCross.setImageResource(R.drawable.search_btn);
                    v.L3(GlobalSearchActivity.this, view);
                    // The search type is restored from the intent, so a screen opened for one kind
                    // stays limited to it after clearing.
                    if (getIntent().hasExtra("extra_search_type")) {
                        searchType = getIntent().getExtras().getString("extra_search_type", "");
                    } else {
                        searchType = "";
                    }

                    // Without a fixed type the button returns to scanner mode 0 with the QR icon.
                    if (v.l2(searchType)) {
                        searchMode = 0;
                        ivCross.setImageResource(R.drawable.ic_qr_code_icon_gray_24);
                        hideRecentSearches();

                    }
                    updateSearchHint();
                }
                break;
            }
        }
    }

    /**
     * Same hint choice as in onCreate, with an extra hint for the teams type.
     */
    public final void updateSearchHint() {
        //set hint
        if (searchType.equalsIgnoreCase(getString(R.string.title_tournament))) {
            edtSearch.setHint(getString(R.string.global_search_tournaments_hint));
        } else if (searchType.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
            edtSearch.setHint(getString(R.string.global_search_matches_hint));
        } else if (searchType.equalsIgnoreCase(getString(R.string.fr_players))) {
            edtSearch.setHint(getString(R.string.search_player));
        } else if (searchType.equalsIgnoreCase(getString(R.string.title_teams))) {
            edtSearch.setHint(getString(R.string.search_team));
        } else {

            edtSearch.setHint(getString(R.string.global_search_hint));
        }
    }

    /**
     * Offers to enable notifications after a tournament is followed, naming the tournament in the
     * message. Choosing "not now" stores the current time under
     * key_last_notification_dialog_nudge_time; the positive choice goes to v.Z3.
     */
    public final void showFollowTournamentNudge(final String tournamentName) {
        View.OnClickListener onNudgeClick = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnNegative:
                        r.f(GlobalSearchActivity.this, com.microsoft.clarity.z6.b.m).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    case R.id.btnPositive:
                        v.Z3(GlobalSearchActivity.this);
                        break;

                }

            }
        };
        v.b(GlobalSearchActivity.this, R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, tournamentName),
                getString(R.string.sure), getString(R.string.not_now), onNudgeClick);
    }

    /**
     * Load-more request from a result fragment for the tab with this title. Only while
     * isLoadingMore is true, and only when that kind's cached response has page data with a next
     * page, it calls searchApiCall with the next page key and datetime and returns. Otherwise it
     * ends loading on currentFragment. For example, a Teams request with no next page just ends
     * loading.
     */
    @Override
    public void d2(String title) {

        if (isLoadingMore) {
            if (title.equalsIgnoreCase(getString(R.string.fr_players))) {
                if (playersResponse != null &&
                        playersResponse.hasPage() && playersResponse.getPage().hasNextPage()) {
                    searchApiCall(edtSearch.getText().toString(), true, title, playersResponse.getPage().getNextPage(), playersResponse.getPage().getDatetime());
                    return;
                }
            }
            if (title.equalsIgnoreCase(getString(R.string.title_teams))) {
                if (teamsResponse != null &&
                        teamsResponse.hasPage() && teamsResponse.getPage().hasNextPage()) {
                    searchApiCall(edtSearch.getText().toString(), true, title, teamsResponse.getPage().getNextPage(), teamsResponse.getPage().getDatetime());
                    return;
                }
            }
            if (title.equalsIgnoreCase(getString(R.string.title_tournament))) {
                if (tournamentsResponse != null &&
                        tournamentsResponse.hasPage() && tournamentsResponse.getPage().hasNextPage()) {
                    searchApiCall(edtSearch.getText().toString(), true, title, tournamentsResponse.getPage().getNextPage(), tournamentsResponse.getPage().getDatetime());
                    return;
                }
            }
            if (title.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                if (matchesResponse != null &&
                        matchesResponse.hasPage() && matchesResponse.getPage().hasNextPage()) {
                    searchApiCall(edtSearch.getText().toString(), true, title, matchesResponse.getPage().getNextPage(), matchesResponse.getPage().getDatetime());
                    return;
                }
            }
            currentFragment.endLoadMoreForTab(title);
        } else if (isLoadingMore) {
            currentFragment = ((GlobalSearchFragment) pagerAdapter.y(tabPositions.get(title)));
            if (currentFragment == null || currentFragment.getActivity() == null)
                return;
            currentFragment.endLoadMoreForTab(title);
        }
    }

    @Override
    public void onBackPressed() {
        v.O(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            v.O(this);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the global_search request tag on and cancels both timers, so no pending search or
     * delivery runs while stopped. Both timers are replaced before their next use, so later
     * searches still work.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("global_search");
        if (searchTimer != null)
            searchTimer.cancel();

        if (debounceTimer != null)
            debounceTimer.cancel();

        super.onStop();
    }

    /**
     * Static accessors for SearchCallback and UiUpdateRunnable. Each setter returns the value it
     * stored.
     */
    public static BaseResponse getTeamsResponse(GlobalSearchActivity activity) {
        return activity.teamsResponse;
    }

    public static BaseResponse setTeamsResponse(GlobalSearchActivity activity, BaseResponse response) {
        activity.teamsResponse = response;
        return response;
    }

    public static Timer getSearchTimer(GlobalSearchActivity activity) {
        return activity.searchTimer;
    }

    public static Timer setSearchTimer(GlobalSearchActivity activity, Timer timer) {
        activity.searchTimer = timer;
        return timer;
    }

    public static boolean isSelectTournamentOnly(GlobalSearchActivity activity) {
        return activity.selectTournamentOnly;
    }

    public static boolean setLoadingMore(GlobalSearchActivity activity, boolean loadingMore) {
        activity.isLoadingMore = loadingMore;
        return loadingMore;
    }

    public static BaseResponse getSearchResponse(GlobalSearchActivity activity) {
        return activity.searchResponse;
    }

    public static BaseResponse setSearchResponse(GlobalSearchActivity activity, BaseResponse response) {
        activity.searchResponse = response;
        return response;
    }

    public static BaseResponse getPlayersResponse(GlobalSearchActivity activity) {
        return activity.playersResponse;
    }

    public static BaseResponse setPlayersResponse(GlobalSearchActivity activity, BaseResponse response) {
        activity.playersResponse = response;
        return response;
    }

    public static BaseResponse getTournamentsResponse(GlobalSearchActivity activity) {
        return activity.tournamentsResponse;
    }

    public static BaseResponse setTournamentsResponse(GlobalSearchActivity activity, BaseResponse response) {
        activity.tournamentsResponse = response;
        return response;
    }

    public static BaseResponse getMatchesResponse(GlobalSearchActivity activity) {
        return activity.matchesResponse;
    }

    public static BaseResponse setMatchesResponse(GlobalSearchActivity activity, BaseResponse response) {
        activity.matchesResponse = response;
        return response;
    }
}
