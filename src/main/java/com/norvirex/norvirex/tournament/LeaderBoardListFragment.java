/*
 * Shows one tournament leaderboard (batting, bowling, fielding or MVP, chosen by the d3 type in
 * the arguments) as a paged list with filter spinners above it. The host must call setupSpinners
 * or setupLeaderboard before any load, because those fill filterCodes, teamIds and the spinners
 * that every request reads by selected position. The three stat loaders share the isLoading guard,
 * the loadMore flag and lastResponse: each fetches one page, turns the JSON rows into
 * LeaderBoardModel objects with HTML detail lines that bold the column matching the filter
 * position, and either builds the adapter or replaces or appends its data. Spinner changes reload
 * from page one, adapter load-more requests fetch the next page, and row taps expand details,
 * fetch per-match info or report the player to TournamentHeroesSelectionActivity. One-time guide
 * overlays are chained from the card to the mini profile image.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.LeaderBoardMatchInfo;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.scorecard.MatchMVPPlayerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.ApiConstants;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.w8.d3;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's load-more listener and as the selection listener of every filter
 * spinner, so a single onItemSelected routes all spinner changes by view id.
 */
public class LeaderBoardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemSelectedListener {

    /**
     * Rows of the current batting, bowling or fielding board. Refreshes clear it, and its size
     * drives both the empty-state checks after each response and the first-row branch of
     * computeProgressRate.
     */
    public ArrayList<LeaderBoardModel> leaderBoardList = new ArrayList<>();
    /**
     * MVP rows. Each successful loadMvpPlayers call clears and refills this list and wraps it in a
     * new MatchMVPPlayerAdapter.
     */
    public ArrayList<MVPPLayerModel> mvpPlayers = new ArrayList<>();
    /**
     * Built by the first successful batting, bowling or fielding response. While it is null, the
     * next success creates it and attaches the touch and load-more listeners; after that,
     * responses only replace or append its data, so those listeners are added once.
     */
    public LeaderBoardAdapter leaderBoardAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.spinnerFilterTournament)
    Spinner spinnerFilterTournament;
    @BindView(R.id.spinnerFilterTeam)
    Spinner spinnerFilterTeam;
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.rvLeaderBoard)
    ObservableRecyclerView recyclerBatsmen;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvMvpCalculation)
    TextView tvMvpCalculation;
    @BindView(R.id.lnrFilter)
    LinearLayout lnrFilter;
    @BindView(R.id.spinnerBattingBowlingTypeFilter)
    Spinner spinnerBattingBowlingTypeFilter;

    /**
     * Read from the host activity's intent in onCreateView, defaulting to 0. It is the leaderboard
     * id whenever isFilterMode is false, and it is always used for match-info requests and PDF
     * links.
     */
    public int tournamentId;
    /**
     * Replaced in onCreateView by the intent extra or q.a, and again by setupLeaderboard. Every
     * leaderboard, MVP and PDF request sends it.
     */
    public String associationId = "-1";
    /**
     * Taken from the MVP response or error. The MVP calculation link passes it to v.V2 and the MVP
     * empty-state title passes it to v.X2.
     */
    public String helpLink;
    /**
     * Last successful response. onLoadMoreRequested reads its page block for the next page number
     * and datetime, and the loaders end paging when it has no page block or its nextPage is 0.
     */
    public BaseResponse lastResponse;
    /**
     * False before the first response and while a request runs; responses set it true again,
     * except a batting success that arrives with no activity. While false, onLoadMoreRequested
     * fetches nothing and a starting loader shows the central progress bar.
     */
    public boolean loadMore;
    /**
     * Sent unchanged as the extra filter id by each stat loader and in the batting, bowling and
     * fielding PDF links; it starts at -1.
     */
    public int extraFilterId = -1;
    /**
     * Swallows the first onItemSelected from spinnerFilter. A Spinner reports its initial
     * selection after an adapter is set, and setupSpinners has already started the first load, so
     * reacting to that event would fire a second refresh.
     */
    public boolean isFirstFilterSelection = true;
    /**
     * Guard shared by the three stat loaders. It is set before the request and cleared first thing
     * in the callback, so a load started in between returns at once and is dropped, not queued.
     */
    public boolean isLoading = false;
    /**
     * Parallel lists. The spinnerFilter position picks the code sent to the server, so both lists
     * need the same length and order; they come from string arrays or from server title/value
     * pairs in setFilters.
     */
    public List<String> filterTitles, filterCodes;
    /**
     * Set by onItemSelected: true when the reload came from the team, tournament or type spinner,
     * false when it came from spinnerFilter.
     */
    public boolean isBattingTeamFilter;
    public boolean isBowlingTeamFilter;
    public boolean isMvpTeamFilter;
    /**
     * Parallel lists behind spinnerFilterTeam. The selected position indexes teamIds directly, so
     * entry i of both must describe the same team; position 0 or no selection sends team id -1
     * instead.
     */
    public ArrayList<String> teamNames = new ArrayList<>(), teamIds = new ArrayList<>(),
            tournamentNames = new ArrayList<>(), tournamentIds = new ArrayList<>();
    /**
     * Title and value lists for spinnerBattingBowlingTypeFilter, rebuilt by
     * setBattingBowlingTypes. The batting and bowling loaders send the value at the selected
     * position, or "-1" when that spinner has no selection.
     */
    public ArrayList<String> battingBowlingTypeTitles = new ArrayList<>(),
            battingBowlingTypeValues = new ArrayList<>();
    /**
     * setupLeaderboard sets both playerType and extraFilter, and each stat request sends them;
     * without that call they stay empty strings.
     */
    public String playerType = "";
    public String extraFilter = "";
    /**
     * MVP error text. updateEmptyState renders it as HTML when the MVP board is empty.
     */
    public String mvpMessage;
    /**
     * First row's value of the leaderboard, kept by computeProgressRate so later rows, including
     * rows on later pages, are compared with it.
     */
    public String topValue;
    public String leaderboardTitle;
    /**
     * Board type from newInstance. Every branch in the loaders, the spinner handler and
     * downloadPdf compares it with d3.BATTING, d3.FIELDING or d3.MVP, and any other value takes
     * the bowling path.
     */
    public d3 leaderboardType;
    public MatchMVPPlayerAdapter mvpAdapter;
    /**
     * Set together with isFilterMode by setupLeaderboard. In filter mode the stat loaders send
     * ptId in place of tournamentId, and loadMvpPlayers sends "0" if it is null.
     */
    public String ptId = null;
    public LinearLayoutManager layoutManager;
    /**
     * Holds at most one guide overlay. Each show method calls D() on the previous overlay before
     * replacing it, and dismissHelp calls D() on the current one.
     */
    public com.microsoft.clarity.v6.b guideView;
    /**
     * Only setupLeaderboard turns this on. Besides switching the id to ptId, it stops expanded
     * rows from fetching match info and is passed negated to the batting and bowling adapters.
     */
    public boolean isFilterMode = false;

    /**
     * Stores the board type under "extra_type" in the arguments, which onCreateView reads back and
     * casts without a null check; fragment arguments are restored with the fragment, so the type
     * survives recreation.
     */
    public static LeaderBoardListFragment newInstance(d3 leaderboardType) {
        LeaderBoardListFragment f = new LeaderBoardListFragment();
        Bundle b = new Bundle();
        b.putSerializable("extra_type", leaderboardType);
        f.setArguments(b);
        return f;
    }

    /**
     * Offers the card guide once, then hands over to the mini profile guide. If r.f(...).d reports
     * the card key as true, it goes straight to maybeShowMiniProfileHelp; otherwise, after 100 ms,
     * it looks up card_view in the row at position 0 and shows the guide on it.
     */
    public final void maybeShowCardHelp() {

        if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("pref_key_leaderboad_card_help", false)) {
            maybeShowMiniProfileHelp();
            return;
        }
        try {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay lets the list lay out its rows. If no row is at position 0 yet,
                    // nothing is shown and showCardHelp does not run, so its key is not written
                    // and a later call tries again.
                    if (recyclerBatsmen.getLayoutManager() != null && recyclerBatsmen.getLayoutManager().findViewByPosition(0) != null) {
                        View view = recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view);
                        showCardHelp(view);
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the mini profile guide, aimed at img_player in row 0. When its key already
     * reads true, nothing is shown and the guide chain ends.
     */
    public final void maybeShowMiniProfileHelp() {

        if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("pref_key_leaderboard_mini_profile_help", false)) {
            return;
        }
        try {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerBatsmen.getLayoutManager() != null
                            && recyclerBatsmen.getLayoutManager().findViewByPosition(0) != null) {
                        View view = recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_player);
                        showMiniProfileHelp(view);
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a format string resource for the current board with tournament id, association id,
     * selected team id, extraFilterId and the selected filter code, followed by a file name, and
     * passes the full link to v.V2. For tournament 12 on the batting board the file name is
     * "batting_leaderboard_12.pdf". The MVP format takes no filter arguments.
     */
    public void downloadPdf() {
        if (leaderboardType.equals(d3.BATTING)) {
            int teamId = -1;
            // Team position 0 and the no-selection value -1 both keep id -1. Any higher position
            // is parsed from teamIds, so those entries must be integer strings.
            if (spinnerFilterTeam.getSelectedItemPosition() >= 1) {
                teamId = Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
            }
            // Only the batting branch clamps a -1 filter position to 0 before indexing
            // filterCodes; the fielding and bowling branches index with the raw position.
            String filter = filterCodes.get(spinnerFilter.getSelectedItemPosition() < 0 ? 0 : spinnerFilter.getSelectedItemPosition());
            v.V2(getActivity(), ApiConstants.WEB_BASE_URL + getString(R.string.batting_leaderboard_pdf_url, String.valueOf(tournamentId),
                    String.valueOf(associationId), String.valueOf(teamId), String.valueOf(extraFilterId), filter, "batting_leaderboard_" + tournamentId + ".pdf"));
        } else if (leaderboardType.equals(d3.FIELDING)) {
            int teamId = -1;
            if (spinnerFilterTeam.getSelectedItemPosition() >= 1) {
                teamId = Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
            }
            String filter = filterCodes.get(spinnerFilter.getSelectedItemPosition());
            v.V2(getActivity(), ApiConstants.WEB_BASE_URL + getString(R.string.fielding_leaderboard_pdf_url, String.valueOf(tournamentId),
                    String.valueOf(associationId), String.valueOf(teamId), String.valueOf(extraFilterId), filter, "fielding_leaderboard_" + tournamentId + ".pdf"));

        } else if (leaderboardType.equals(d3.MVP)) {
            int teamId = -1;
            if (spinnerFilterTeam.getSelectedItemPosition() >= 1) {
                teamId = Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
            }
            v.V2(getActivity(), ApiConstants.WEB_BASE_URL + getString(R.string.mvp_leaderboard_pdf_url, String.valueOf(tournamentId),
                    String.valueOf(associationId), String.valueOf(teamId), "mvp_leaderboard_" + tournamentId + ".pdf"));

        } else {
            int teamId = -1;
            if (spinnerFilterTeam.getSelectedItemPosition() >= 1) {
                teamId = Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
            }
            String filter = filterCodes.get(spinnerFilter.getSelectedItemPosition());
            v.V2(getActivity(), ApiConstants.WEB_BASE_URL + getString(R.string.bowling_leaderboard_pdf_url, String.valueOf(tournamentId),
                    String.valueOf(associationId), String.valueOf(teamId), String.valueOf(extraFilterId), filter, "bowling_leaderboard_" + tournamentId + ".pdf"));
        }
    }

    /**
     * Shows or hides viewEmpty. For MVP it hides the image, renders mvpMessage as HTML and makes a
     * tap pass helpLink to v.X2, ignoring msg. For other boards it shows the blank-state image and
     * uses msg, or the default blank-state string when v.l2(msg) is true. tvDetail is hidden
     * whenever the view is shown.
     */
    public final void updateEmptyState(boolean isEmpty, String msg) {
        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            if (leaderboardType.equals(d3.MVP)) {
                ivImage.setVisibility(View.GONE);
                tvTitle.setText(Html.fromHtml(mvpMessage));
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        v.X2(getActivity(), helpLink);
                    }
                });
            } else {
                ivImage.setImageResource(R.drawable.leaderboard_blankstate);
                if (v.l2(msg)) {
                    tvTitle.setText(R.string.leaderbord_blank_stat);
                } else {
                    tvTitle.setText(msg);
                }
            }
            tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // In the fragment lifecycle this runs after onCreateView. It swaps in an empty list, so
        // the first response starts at size 0, which computeProgressRate needs to record the top
        // value.
        super.onActivityCreated(savedInstanceState);
        leaderBoardList = new ArrayList<>();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // Only inflates, binds views, reads the ids and board type, and installs the scroll
        // callback. No data is requested until setupSpinners or setupLeaderboard runs.
        View rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.bind(this, rootView);
        // A missing extra gives 0, which every non-filter request then sends as the tournament id.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        if (getActivity().getIntent().hasExtra("association_id")) {
            associationId = getActivity().getIntent().getStringExtra("association_id");
        } else {
            // Without the extra, the association id is q.a turned into a string by concatenation
            // with "".
            associationId = q.a + "";
        }
        leaderboardType = (d3) getArguments().getSerializable("extra_type");
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerBatsmen.setLayoutManager(layoutManager);

        tvMvpCalculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.V2(getActivity(), helpLink);
            }
        });


        // Only a(...) has a body. On UP it calls v.x on the parent LeaderBoardFragment's tabLayout
        // and on lnrFilter; on DOWN it calls v.J on them. Each call is gated on the view's current
        // visibility (VISIBLE before v.x, GONE before v.J), and nothing happens unless the parent
        // fragment is a LeaderBoardFragment.
        recyclerBatsmen.H1(new com.microsoft.clarity.s6.a() {
            @Override
            public void b(int i, boolean b, boolean b1) {

            }

            @Override
            public void c() {
            }

            @Override
            public void a(com.microsoft.clarity.s6.b scrollState) {
                com.microsoft.clarity.xl.e.a("onUpOrCancelMotionEvent " + scrollState);
                if (scrollState == com.microsoft.clarity.s6.b.UP) {

                    if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                        if (((LeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.VISIBLE) {
                            v.x(((LeaderBoardFragment) getParentFragment()).tabLayout);
                        }

                        if (lnrFilter.getVisibility() == View.VISIBLE) {
                            v.x(lnrFilter);
                        }
                    }

                } else if (scrollState == com.microsoft.clarity.s6.b.DOWN) {

                    if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                        if (((LeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.GONE) {
                            v.J(((LeaderBoardFragment) getParentFragment()).tabLayout);
                        }

                        if (lnrFilter.getVisibility() == View.GONE) {
                            v.J(lnrFilter);
                        }
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * on item selected
     *
     * @param parent   adapter
     * @param view     view selected
     * @param position position of item
     * @param id       id
     */
    @Override
    public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {

        // Every spinner shares this listener, so the view id picks the action. Type, team and
        // tournament changes refresh the stat board from page one with isRefresh true, or refetch
        // the MVP list on MVP boards.
        Spinner spinner = (Spinner) parent;
        switch (spinner.getId()) {
            case R.id.spinnerBattingBowlingTypeFilter:
            case R.id.spinnerFilterTeam:
            case R.id.spinnerFilterTournament:
                if (leaderboardType.equals(d3.BATTING)) {
                    isBattingTeamFilter = true;
                    com.microsoft.clarity.xl.e.a("On iTem select");
                    loadBattingLeaderboard(null, null, true);
                } else if (leaderboardType.equals(d3.FIELDING)) {
                    isBowlingTeamFilter = true;
                    loadFieldingLeaderboard(null, null, true);
                } else if (leaderboardType.equals(d3.MVP)) {
                    isMvpTeamFilter = true;
                    loadMvpPlayers();
                } else {
                    isBowlingTeamFilter = true;
                    loadBowlingLeaderboard(null, null, true);
                }
                break;
            case R.id.spinnerFilter:
                // Only spinnerFilter has this first-event guard. The initial selection events of
                // the other spinners do start a refresh, which isLoading drops if the first load
                // is still running.
                if (isFirstFilterSelection) {
                    isFirstFilterSelection = false;
                    return;
                }

                // There is no MVP case here, because MVP boards hide spinnerFilter.
                if (leaderboardType.equals(d3.BATTING)) {
                    isBattingTeamFilter = false;
                    com.microsoft.clarity.xl.e.a("On iTem select");
                    loadBattingLeaderboard(null, null, true);
                } else if (leaderboardType.equals(d3.FIELDING)) {
                    isBowlingTeamFilter = false;
                    loadFieldingLeaderboard(null, null, true);
                } else {
                    isBowlingTeamFilter = false;
                    loadBowlingLeaderboard(null, null, true);
                }
                break;
        }
    }

    /**
     * Nothing selection
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The adapter calls this near the end of the list. It fetches only when a response has arrived
     * (loadMore), the last response has a page block and that block reports a next page; it then
     * passes the next page and datetime with isRefresh false so the new rows are appended.
     */
    @Override
    public void onLoadMoreRequested() {

        com.microsoft.clarity.xl.e.a("onLoadMoreRequested");
        if (loadMore && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            if (leaderboardType.equals(d3.BATTING)) {
                com.microsoft.clarity.xl.e.a("Load more");
                loadBattingLeaderboard(lastResponse.getPage().getNextPage(),
                        lastResponse.getPage().getDatetime(), false);
            } else if (leaderboardType.equals(d3.FIELDING)) {
                loadFieldingLeaderboard(lastResponse.getPage().getNextPage(),
                        lastResponse.getPage().getDatetime(), false);
            } else {
                loadBowlingLeaderboard(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
            }
        } else {

            // With no next page, after 1.5 s the adapter's load-more is ended. The null check
            // covers a board whose first response never succeeded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (leaderBoardAdapter != null) {
                        leaderBoardAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    /**
     * Fetches one page of batting stats. nextPage and datetime are null for the first page and
     * come from lastResponse for later ones. isRefresh true replaces the rows and scrolls to the
     * top; false appends them, or builds the adapter if none exists yet. The request reads the
     * team, filter and batting-type spinner positions, so filterCodes and teamIds must already be
     * filled.
     */
    public void loadBattingLeaderboard(final Long nextPage, final Long datetime, final boolean isRefresh) {
        if (isLoading) {
            return;
        }

        isLoading = true;
        // The central progress bar appears only while loadMore is still false, that is, before any
        // response has set it.
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadMore = false;
        // Clears any earlier local empty view before the request, so an old message does not stay
        // over new results.
        updateEmptyState(false, "");
        // Sends ptId in filter mode, otherwise tournamentId. Team is -1 at position 0 or below,
        // otherwise the parsed teamIds entry. The filter index is clamped to at least 0, and the
        // batting type is "-1" with no selection. The call is tagged "get_bat_leader_board", the
        // same tag onStop passes to a.a.
        com.microsoft.clarity.d7.a.b("get_bat_leader_board", NorviRex.apiService.getTournamentBattingLeaderboard(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId,
                isFilterMode ? ptId : String.valueOf(tournamentId), playerType, -1, extraFilterId, -1, spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.parseInt(teamIds.get(spinnerFilterTeam.getSelectedItemPosition())), extraFilter,
                filterCodes.get(Math.max(spinnerFilter.getSelectedItemPosition(), 0)), spinnerBattingBowlingTypeFilter.getSelectedItemPosition() < 0 ? "-1" : battingBowlingTypeValues.get(spinnerBattingBowlingTypeFilter.getSelectedItemPosition()),
                nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Runs for both outcomes, so the next load is not blocked and the progress bar is
                // hidden.
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadMore = true;

                    com.microsoft.clarity.xl.e.a("getBattingLeaderboard err " + errorResponse);
                    if (leaderBoardAdapter != null) {
                        leaderBoardAdapter.loadMoreFail();
                    }

                    // A failed later page while rows are already shown keeps those rows; the only
                    // signal is loadMoreFail on the adapter.
                    if (nextPage != null && datetime != null && leaderBoardList.size() > 0) {
                        return;
                    }

                    // A first-page failure with no team chosen goes to the parent
                    // LeaderBoardFragment's empty state. With a team chosen, the server message
                    // goes to this fragment's empty view and the list is hidden.
                    if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                        if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                            ((LeaderBoardFragment) getParentFragment()).showEmptyState(true, "");
                        }
                    } else {
                        updateEmptyState(true, errorResponse.getMessage());
                        recyclerBatsmen.setVisibility(View.GONE);
                    }

                } else {
                    // A response that arrives after the fragment has left its activity is dropped.
                    // isLoading is already cleared, but lastResponse and loadMore keep their old
                    // values.
                    if (getActivity() == null) {
                        return;
                    }
                    lastResponse = baseResponse;
                    ArrayList<LeaderBoardModel> battingData = new ArrayList<>();
                    JsonArray dataArray = (JsonArray) baseResponse.getData();
                    baseResponse.getFilter();
                    try {
                        // Reparses the Gson array text as an org.json array so the loop can use
                        // the opt getters, which give 0 or "" for missing keys instead of
                        // throwing.
                        JSONArray jsArray = new JSONArray(dataArray.toString());
                        com.microsoft.clarity.xl.e.a("getBattingLeaderboard " + dataArray);
                        // Clearing before the loop leaves leaderBoardList empty when row 0 is
                        // processed on a refresh, so computeProgressRate takes that row as the new
                        // top value.
                        if (isRefresh) {
                            leaderBoardList.clear();
                        }

                        for (int i = 0; i < jsArray.length(); i++) {
                            JSONObject jsonObject = jsArray.getJSONObject(i);
                            LeaderBoardModel model = new LeaderBoardModel();
                            model.setPlayerId(jsonObject.optInt("player_id"));
                            model.setIsPlayerPro(jsonObject.optInt("is_player_pro"));
                            model.setName(jsonObject.optString("name"));
                            model.setProfilePhoto(jsonObject.optString("profile_photo"));
                            model.setTotalMatch(jsonObject.optString("total_match"));
                            model.setTotalInnings(jsonObject.optString("innings"));
                            model.setTotalRuns(jsonObject.optString("total_runs"));
                            model.setHighestRun(jsonObject.optString("highest_run"));
                            model.setAverage(jsonObject.optString("average"));
                            model.setStrikeRate(jsonObject.optString("strike_rate"));
                            model.setNotOut(jsonObject.optString("not_out"));
                            model.setSixes(jsonObject.optString("6s"));
                            model.setFours(jsonObject.optString("4s"));
                            model.setFifties(jsonObject.optString("50s"));
                            model.setCenturies(jsonObject.optString("100s"));
                            model.setTeamName(jsonObject.optString("team_name"));
                            model.setAssociationTag(jsonObject.optString("association_tag"));
                            model.setHighestRunNotOut(jsonObject.optString("highest_run_with_not_out"));

                            String mDetail = "";
                            String mMoreDetail = "";
                            // Positions 1 and 4 to 7 put the chosen stat in bold at the end of the
                            // first line. Every other position shows Inn, Runs, Avg and SR on the
                            // first line and bolds Runs at 0, SR at 2 or Avg at 3. The meaning is
                            // tied to positions, not filter codes, so the filter list order must
                            // match.
                            if (spinnerFilter.getSelectedItemPosition() != 1
                                    && spinnerFilter.getSelectedItemPosition() != 4
                                    && spinnerFilter.getSelectedItemPosition() != 5
                                    && spinnerFilter.getSelectedItemPosition() != 6
                                    && spinnerFilter.getSelectedItemPosition() != 7) {

                                // Only position 0 gets a progress value, sized from total runs;
                                // all other positions store 0.
                                model.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? computeProgressRate(i, model.getTotalRuns()) : 0);

                                mDetail = "";
                                // Innings shorter than two characters get a leading zero: "7"
                                // becomes "07", and a missing value ("") becomes "0". Separators
                                // are a grey pipe between non-breaking spaces.
                                mDetail += "<font color='#14212A'>"
                                        + " Inn: " + (model.getTotalInnings().length() < 2 ? "0" + model.getTotalInnings() : model.getTotalInnings()) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                // Besides the bold tags from highlightIfSelectedText, the selected
                                // column switches from #14212A to black.
                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#000000" : "#14212A") + "'>" + highlightIfSelectedText("Runs: " + model.getTotalRuns(),
                                        spinnerFilter.getSelectedItemPosition() == 0) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#000000" : "#14212A") + "'>"
                                        + highlightIfSelectedText("Avg: " + model.getAverage(), spinnerFilter.getSelectedItemPosition() == 3) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#000000" : "#14212A") + "'>" + highlightIfSelectedText("SR: " + model.getStrikeRate(),
                                        spinnerFilter.getSelectedItemPosition() == 2) + "</font>";

                                // The high score is followed directly by highest_run_with_not_out,
                                // with no separator between them.
                                mMoreDetail = "<font color='#14212A'>" + highlightIfSelectedText("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mMoreDetail += "<font color='#14212A'>" + " N/O: " + model.getNotOut() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";

                                mMoreDetail += "<font color='#14212A'>" + highlightIfSelectedText("6s: " + model.getSixes(), false) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mMoreDetail += "<font color='#14212A'>" + highlightIfSelectedText("4s: " + model.getFours(), false) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";


                                mMoreDetail += "<font color='#14212A'>" + highlightIfSelectedText("50s: " + model.getFifties(), false) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mMoreDetail += "<font color='#14212A'>" + highlightIfSelectedText("100s: " + model.getCenturies(), false) + "</font>";

                            } else {
                                // In this branch the first line holds Inn, Runs and Avg, and the
                                // second starts with SR and N/O. The cases below add the selected
                                // stat in bold to the first line and the rest of HS, 6s, 4s, 50s
                                // and 100s to the second. At position 4, for example, the first
                                // line ends with bold 6s and the second line continues with HS,
                                // 4s, 50s and 100s.
                                mDetail = "";
                                mDetail += "<font color='#14212A'>"
                                        + " Inn: " + (model.getTotalInnings().length() < 2 ? "0" + model.getTotalInnings() : model.getTotalInnings()) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mDetail += "<font color='#14212A'>" + highlightIfSelectedText("Runs: " + model.getTotalRuns(), false)
                                        + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mDetail += "<font color='#14212A'>" + highlightIfSelectedText("Avg: " + model.getAverage(), false)
                                        + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mMoreDetail = "<font color='#14212A'>" + highlightIfSelectedText("SR: " + model.getStrikeRate(), false)
                                        + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mMoreDetail += "<font color='#14212A'>" + " N/O: " + model.getNotOut() + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";
                                if (spinnerFilter.getSelectedItemPosition() == 1) {
                                    // At position 1 the bold column is HS in black, so the second
                                    // line lists only 6s, 4s, 50s and 100s after N/O.
                                    mDetail += "<font color='#000000'>" + highlightIfSelectedText("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), true) + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("6s: " + model.getSixes(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("4s: " + model.getFours(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("50s: " + model.getFifties(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("100s: " + model.getCenturies(), false)
                                            + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    mDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("6s: " + model.getSixes(), true)
                                            + "</font>";

                                    mMoreDetail += "<font color='#000000'>" + highlightIfSelectedText("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false) + "</font>"
                                            + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("4s: " + model.getFours(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("50s: " + model.getFifties(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("100s: " + model.getCenturies(), false)
                                            + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    mDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("4s: " + model.getFours(), true)
                                            + "</font>";
                                    mMoreDetail += "<font color='#000000'>" + highlightIfSelectedText("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false) + "</font>"
                                            + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("6s: " + model.getSixes(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("50s: " + model.getFifties(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("100s: " + model.getCenturies(), false)
                                            + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 6) {
                                    mDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("50s: " + model.getFifties(), true)
                                            + "</font>";
                                    mMoreDetail += "<font color='#000000'>" + highlightIfSelectedText("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false) + "</font>"
                                            + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("6s: " + model.getSixes(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("4s: " + model.getFours(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("100s: " + model.getCenturies(), false)
                                            + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 7) {
                                    mDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("100s: " + model.getCenturies(), true)
                                            + "</font>";
                                    mMoreDetail += "<font color='#000000'>" + highlightIfSelectedText("HS: " + model.getHighestRun() + model.getHighestRunNotOut(), false) + "</font>"
                                            + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("6s: " + model.getSixes(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("4s: " + model.getFours(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("50s: " + model.getFifties(), false)
                                            + "</font>";
                                }
                            }

                            // The finished HTML strings are stored on the model for the adapter to
                            // render; mMoreDetail is the part shown when a row is expanded.
                            model.setDetail(mDetail);
                            model.setMoreDetails(mMoreDetail);
                            model.setTeamId(jsonObject.optInt("team_id"));

                            // Match details sent with the row are parsed with Gson. When the array
                            // is missing or empty the model gets an empty list, and an expand tap
                            // on that row later fetches them through loadMatchInfo.
                            JSONArray jsonArray = jsonObject.optJSONArray("matches_info");
                            ArrayList<LeaderBoardMatchInfo> matchArr = new ArrayList<>();

                            if (jsonArray != null && jsonArray.length() > 0) {
                                Gson gson = new Gson();
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    matchArr.add(gson.fromJson(( jsonArray.getJSONObject(k)).toString(), LeaderBoardMatchInfo.class));
                                }
                            }

                            model.setMatchInfoArrayList(matchArr);
                            battingData.add(model);

                        }

                        // First success: leaderBoardList takes this page, the adapter is built
                        // over it with the flags false and !isFilterMode, and click, load-more and
                        // page-end handling are attached.
                        if (leaderBoardAdapter == null) {
                            leaderBoardList.clear();
                            leaderBoardList.addAll(battingData);
                            leaderBoardAdapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardList, false, !isFilterMode);
                            leaderBoardAdapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(leaderBoardAdapter);

                            // Handles child clicks in a row. img_player passes the row's player id
                            // to v.a3. llMainHeader either reports the row to
                            // TournamentHeroesSelectionActivity or toggles the row's extra detail.
                            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.img_player) {
                                        v.a3((AppCompatActivity) LeaderBoardListFragment.this.getActivity(), leaderBoardAdapter.getData().get(position).getPlayerId(), null, null);
                                    } else if (view.getId() == R.id.llMainHeader) {
                                        // Inside TournamentHeroesSelectionActivity a header tap
                                        // marks the row as selected and passes its model to
                                        // onPlayerSelected instead of expanding it.
                                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                            leaderBoardAdapter.setSelectedPosition(position);
                                            ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(leaderBoardAdapter.getData().get(position));
                                        } else {
                                            // Expansion state is kept on the model (isExpand), not
                                            // the view. The tap flips it and applies v.J or v.x to
                                            // the row's layMoreDetail.
                                            if (!leaderBoardAdapter.getData().get(position).isExpand()) {
                                                leaderBoardAdapter.getData().get(position).setExpand(true);
                                                v.J(leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                                // Match info is fetched only when the row has none
                                                // yet and the board is not in filter mode. The
                                                // shimmer becomes visible and the fetch starts after
                                                // 500 ms; loadMatchInfo hides the shimmer when the
                                                // reply comes.
                                                if (leaderBoardAdapter.getData().get(position).getMatchInfoArrayList().size() == 0 && !isFilterMode) {
                                                    leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadMatchInfo(position, "batting");
                                                        }
                                                    }, 500);
                                                }

                                            } else {
                                                leaderBoardAdapter.getData().get(position).setExpand(false);
                                                v.x(leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            }
                                        }


                                    }
                                }
                            });

                            // Lets the adapter call onLoadMoreRequested when the list nears its
                            // end.
                            leaderBoardAdapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);

                            // A first response without a page block ends paging at once.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                leaderBoardAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh replaces the adapter's rows with this page, turns
                            // load-more back on after any earlier loadMoreEnd, and scrolls back to
                            // the first row.
                            if (isRefresh) {
                                leaderBoardAdapter.getData().clear();
                                leaderBoardList.clear();
                                leaderBoardList.addAll(battingData);
                                leaderBoardAdapter.setNewData(battingData);
                                leaderBoardAdapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                // A later page is appended, and loadMoreComplete tells the footer
                                // that the page has arrived.
                                leaderBoardAdapter.addData(battingData);
                                leaderBoardAdapter.loadMoreComplete();
                            }

                            // A nextPage value of 0 in the page block marks the last page.
                            if (lastResponse != null && lastResponse.hasPage()) {
                                if (lastResponse.getPage().getNextPage() == 0) {
                                    leaderBoardAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed row stops the loop and skips the adapter update; the flag
                        // reset and empty-state checks below still run.
                        e.printStackTrace();
                    }
                    // Re-enables load-more after both a good parse and a parse failure.
                    loadMore = true;

                    // Empty-state routing follows the error path. With no team chosen, the parent
                    // LeaderBoardFragment's showEmptyState is used; with a team chosen, the local
                    // empty view shows and the list is hidden.
                    if (leaderBoardList.size() == 0) {
                        if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                            if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                                ((LeaderBoardFragment) getParentFragment()).showEmptyState(true, "");
                            }
                        } else {
                            updateEmptyState(true, "");
                            recyclerBatsmen.setVisibility(View.GONE);
                        }
                    } else {

                        // A non-empty result clears whichever empty state would have been used for
                        // the current team choice.
                        if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                            if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                                ((LeaderBoardFragment) getParentFragment()).showEmptyState(false, "");
                            }
                        } else {
                            updateEmptyState(false, "");
                            recyclerBatsmen.setVisibility(View.VISIBLE);
                        }
                        // One second after a non-empty result the card guide is offered, but only
                        // when the host is TournamentMatchesActivity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                    maybeShowCardHelp();
                                }
                            }
                        }, 1000);

                    }
                }
            }
        });
    }

    /**
     * Same flow as loadBattingLeaderboard, but for bowling stats and tagged
     * "get_bowl_leader_board". Differences: the filter index is not clamped to 0, errors and empty
     * results always use the local empty view, appended pages also call notifyDataSetChanged, and
     * there is no guide offer.
     */
    public void loadBowlingLeaderboard(final Long nextPage, final Long datetime, final boolean isRefresh) {

        if (isLoading) {
            return;
        }

        isLoading = true;
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadMore = false;

        updateEmptyState(false, "");
        // Same argument rules as the batting request, with the bowling-type spinner feeding the
        // type value.
        com.microsoft.clarity.d7.a.b("get_bowl_leader_board", NorviRex.apiService.getTournamentBowlingLeaderboard(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, isFilterMode ? ptId : String.valueOf(tournamentId), playerType, -1, extraFilterId, -1,
                spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition())), extraFilter,
                filterCodes.get(spinnerFilter.getSelectedItemPosition()), spinnerBattingBowlingTypeFilter.getSelectedItemPosition() < 0 ? "-1" : battingBowlingTypeValues.get(spinnerBattingBowlingTypeFilter.getSelectedItemPosition()),
                nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);

                if (errorResponse != null) {
                    loadMore = true;

                    com.microsoft.clarity.xl.e.a("getBowlingLeaderboard err " + errorResponse);
                    if (leaderBoardAdapter != null) {
                        leaderBoardAdapter.loadMoreFail();
                    }

                    if (nextPage != null && datetime != null && leaderBoardList.size() > 0) {
                        return;
                    }

                    // With no rows to keep, any error goes to the local empty view with the server
                    // message, whatever team is chosen.
                    updateEmptyState(true, errorResponse.getMessage());
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {
                    lastResponse = baseResponse;
                    ArrayList<LeaderBoardModel> bowlingData = new ArrayList<>();
                    JsonArray dataArray = (JsonArray) baseResponse.getData();
                    // On a refresh the list is cleared outside the try, so a parse failure leaves
                    // it empty and the empty view appears below.
                    if (isRefresh) {
                        leaderBoardList.clear();
                    }
                    try {
                        JSONArray jsArray = new JSONArray(dataArray.toString());
                        com.microsoft.clarity.xl.e.a("getBowlingLeaderboard " + isRefresh + " " + dataArray);
                        for (int i = 0; i < jsArray.length(); i++) {
                            JSONObject jsonObject = jsArray.getJSONObject(i);
                            LeaderBoardModel model = new LeaderBoardModel();
                            model.setPlayerId(jsonObject.optInt("player_id"));
                            model.setIsPlayerPro(jsonObject.optInt("is_player_pro"));
                            model.setName(jsonObject.optString("name"));
                            model.setProfilePhoto(jsonObject.optString("profile_photo"));
                            model.setTotalMatch(jsonObject.optString("total_match"));
                            model.setTotalInnings(jsonObject.optString("innings"));
                            // Bowling reads average from "avg" and strike rate from "SR", not the
                            // batting keys "average" and "strike_rate".
                            model.setAverage(jsonObject.optString("avg"));
                            model.setMaiden(jsonObject.optString("maidens"));
                            model.setTotalWickets(jsonObject.optString("total_wickets"));
                            model.setBalls(jsonObject.optString("balls"));
                            model.setHighestWicket(jsonObject.optString("highest_wicket"));
                            model.setEconomy(jsonObject.optString("economy"));
                            model.setStrikeRate(jsonObject.optString("SR"));
                            model.setTeamName(jsonObject.optString("team_name"));
                            model.setAssociationTag(jsonObject.optString("association_tag"));

                            String mDetail = "";
                            String mMoreDetail = "";
                            // Positions above 2 show Inn, W and Eco on the first line and then the
                            // selected stat in bold with colour #2A373F: SR at 3, HW at 4, Maiden
                            // at 5. The second line lists the other three of Avg, Maiden, HW and
                            // SR.
                            if (spinnerFilter.getSelectedItemPosition() > 2) {
                                mDetail = "";
                                mDetail += "<font color='#14212A'>"
                                        + " Inn: " + (model.getTotalInnings().length() < 2 ? "0" + model.getTotalInnings() : model.getTotalInnings()) + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("W: " + model.getTotalWickets(), false)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("Eco: " + model.getEconomy(), false)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";

                                if (spinnerFilter.getSelectedItemPosition() == 3) {
                                    mDetail += "<font color='#2A373F'>"
                                            + highlightIfSelectedText("SR: " + model.getStrikeRate(), true)
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("Avg: " + model.getAverage(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("Maiden: " + model.getMaiden(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("HW: " + model.getHighestWicket(), false)
                                            + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    mDetail += "<font color='#2A373F'>"
                                            + highlightIfSelectedText("HW: " + model.getHighestWicket(), true)
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("Avg: " + model.getAverage(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("Maiden: " + model.getMaiden(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("SR: " + model.getStrikeRate(), false)
                                            + "</font>";

                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    mDetail += "<font color='#2A373F'>"
                                            + highlightIfSelectedText("Maiden: " + model.getMaiden(), true)
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("Avg: " + model.getAverage(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("HW: " + model.getHighestWicket(), false)
                                            + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("SR: " + model.getStrikeRate(), false)
                                            + "</font>";
                                }


                            } else {
                                mDetail = "";
                                // Positions 0 to 2 get a progress value from total wickets, but
                                // only at 0. The first line shows Inn, W, Eco and Avg with W bold
                                // at 0, Avg at 1 or Eco at 2; the second line shows Maiden, HW and
                                // SR.
                                if (spinnerFilter.getSelectedItemPosition() == 0) {
                                    model.setProgressRate(computeProgressRate(i, model.getTotalWickets()));
                                } else {
                                    model.setProgressRate(0);
                                }
                                mDetail += "<font color='#14212A'>"
                                        + " Inn: " + (model.getTotalInnings().length() < 2 ? "0" + model.getTotalInnings() : model.getTotalInnings()) + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>"
                                        + highlightIfSelectedText("W: " + model.getTotalWickets(), spinnerFilter.getSelectedItemPosition() == 0)
                                        + "</font>"
                                        + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#2A373F" : "#14212A") + "'>" +
                                        highlightIfSelectedText("Eco: " + model.getEconomy(), spinnerFilter.getSelectedItemPosition() == 2)
                                        + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";


                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + highlightIfSelectedText("Avg: " + model.getAverage(), spinnerFilter.getSelectedItemPosition() == 1)
                                        + "</font>";

                                mMoreDetail = "<font color='#14212A'>"
                                        + highlightIfSelectedText("Maiden: " + model.getMaiden(), false)
                                        + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mMoreDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("HW: " + model.getHighestWicket(), false)
                                        + "</font>" + "<font color='#cccccc'>" + "&#160|&#160" + "</font>";

                                mMoreDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("SR: " + model.getStrikeRate(), false)
                                        + "</font>";
                            }

                            model.setDetail(mDetail);
                            model.setMoreDetails(mMoreDetail);
                            model.setTeamId(jsonObject.optInt("team_id"));

                            bowlingData.add(model);
                        }

                        // Adapter setup and row clicks work as on the batting board; an expanded
                        // bowling row fetches match info with type "bowling".
                        if (leaderBoardAdapter == null) {
                            leaderBoardList.clear();
                            leaderBoardList.addAll(bowlingData);
                            leaderBoardAdapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardList, false, !isFilterMode);
                            leaderBoardAdapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(leaderBoardAdapter);
                            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.img_player) {
                                        v.a3((AppCompatActivity) LeaderBoardListFragment.this.getActivity(), leaderBoardAdapter.getData().get(position).getPlayerId(), null, null);
                                    } else if (view.getId() == R.id.llMainHeader) {

                                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                            leaderBoardAdapter.setSelectedPosition(position);
                                            ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(leaderBoardAdapter.getData().get(position));
                                        } else {
                                            if (!leaderBoardAdapter.getData().get(position).isExpand()) {
                                                leaderBoardAdapter.getData().get(position).setExpand(true);
                                                v.J(leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                                // The type string is upper-cased by loadMatchInfo
                                                // before it is sent.
                                                if (leaderBoardAdapter.getData().get(position).getMatchInfoArrayList().size() == 0 && !isFilterMode) {
                                                    leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadMatchInfo(position, "bowling");
                                                        }
                                                    }, 500);
                                                }

                                            } else {
                                                leaderBoardAdapter.getData().get(position).setExpand(false);
                                                v.x(leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            }
                                        }

                                    }
                                }
                            });
                            leaderBoardAdapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                leaderBoardAdapter.loadMoreEnd(true);
                            }
                        } else {
                            if (isRefresh) {
                                leaderBoardAdapter.getData().clear();
                                leaderBoardList.clear();
                                leaderBoardList.addAll(bowlingData);
                                leaderBoardAdapter.setNewData(bowlingData);
                                leaderBoardAdapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                leaderBoardAdapter.addData(bowlingData);
                                // Appended bowling pages also rebind the whole list before
                                // loadMoreComplete.
                                leaderBoardAdapter.notifyDataSetChanged();
                                leaderBoardAdapter.loadMoreComplete();
                            }

                            if (lastResponse != null && lastResponse.hasPage()) {
                                if (lastResponse.getPage().getNextPage() == 0) {
                                    leaderBoardAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Re-enables load-more whatever the parse outcome.
                    loadMore = true;

                    // An empty result shows the local empty view. Nothing here hides it on
                    // success; the updateEmptyState(false) at the start of each load does that.
                    if (leaderBoardList.size() == 0) {
                        updateEmptyState(true, "");
                    }
                }
            }
        });
    }

    /**
     * Fielding version of the loader flow, tagged "get_field_leader_board". Its request carries no
     * batting or bowling type, the filter index is not clamped, the adapter's last flag is false
     * whatever the mode, and expanded rows never fetch match info.
     */
    public void loadFieldingLeaderboard(final Long nextPage, final Long datetime, final boolean isRefresh) {
        if (isLoading) {
            return;
        }

        isLoading = true;
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadMore = false;
        updateEmptyState(false, "");
        // Same id and team rules as the other loaders; the filter code is followed directly by the
        // paging arguments.
        com.microsoft.clarity.d7.a.b("get_field_leader_board", NorviRex.apiService.getTournamentFieldingLeaderboard(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, isFilterMode ? ptId : String.valueOf(tournamentId), playerType, -1, extraFilterId, -1,
                spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition())), extraFilter,
                filterCodes.get(spinnerFilter.getSelectedItemPosition()), nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);

                if (errorResponse != null) {
                    loadMore = true;
                    com.microsoft.clarity.xl.e.a("getFieldingLeaderboard err " + errorResponse);
                    if (leaderBoardAdapter != null) {
                        leaderBoardAdapter.loadMoreFail();
                    }

                    if (nextPage != null && datetime != null && leaderBoardList.size() > 0) {
                        return;
                    }

                    // Any error with no rows to keep shows the local empty view and hides the
                    // list.
                    updateEmptyState(true, errorResponse.getMessage());
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {

                    lastResponse = baseResponse;
                    ArrayList<LeaderBoardModel> bowlingData = new ArrayList<>();
                    JsonArray dataArray = (JsonArray) baseResponse.getData();
                    // Cleared on refresh before parsing, so a parse failure on refresh leaves the
                    // board empty.
                    if (isRefresh) {
                        leaderBoardList.clear();
                    }
                    try {
                        JSONArray jsArray = new JSONArray(dataArray.toString());
                        com.microsoft.clarity.xl.e.a("getFieldingLeaderboard " + dataArray);
                        for (int i = 0; i < jsArray.length(); i++) {
                            JSONObject jsonObject = jsArray.getJSONObject(i);
                            LeaderBoardModel model = new LeaderBoardModel();
                            model.setPlayerId(jsonObject.optInt("player_id"));
                            model.setIsPlayerPro(jsonObject.optInt("is_player_pro"));
                            model.setName(jsonObject.optString("name"));
                            model.setProfilePhoto(jsonObject.optString("profile_photo"));
                            model.setTotalMatch(jsonObject.optString("total_match"));
                            model.setTotalInnings(jsonObject.optString("innings"));
                            model.setAverage(jsonObject.optString("avg"));
                            model.setCatches(jsonObject.optString("catches"));
                            model.setCaughtBehind(jsonObject.optString("caught_behind"));
                            model.setRunOuts(jsonObject.optString("run_outs"));
                            model.setAssistRunOuts(jsonObject.optString("assist_run_outs"));
                            model.setStumpings(jsonObject.optString("stumpings"));
                            model.setCaughtAndBowled(jsonObject.optString("caught_and_bowl"));
                            model.setTeamName(jsonObject.optString("team_name"));
                            // The Dismissal column comes from "total_dismissal"; the fielding
                            // lines start with matches played instead of innings.
                            model.setDismissal(jsonObject.optString("total_dismissal"));
                            model.setAssociationTag(jsonObject.optString("association_tag"));

                            String mDetail = "";
                            String mMoreDetail = "";
                            // Positions 2 and 4: the first line holds Mat, Dismissal and Catches,
                            // then St. at 2 or Asst. R/O at 4 in bold. The second line lists the
                            // remaining four of R/O, C&B, C.B., St. and Asst. R/O.
                            if (spinnerFilter.getSelectedItemPosition() == 2
                                    || spinnerFilter.getSelectedItemPosition() == 4) {


                                // Matches played are zero-padded like innings elsewhere: "3"
                                // becomes "03".
                                mDetail = "<font color='#14212A'>"
                                        + "Mat: " + (model.getTotalMatch().length() < 2 ? "0" + model.getTotalMatch() : model.getTotalMatch()) + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>"
                                        + highlightIfSelectedText("Dismissal: " + model.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>"
                                        + highlightIfSelectedText("Catches: " + model.getCatches(), spinnerFilter.getSelectedItemPosition() == 1)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";

                                if (spinnerFilter.getSelectedItemPosition() == 2) {
                                    mDetail += "<font color='#2A373F'>"
                                            + highlightIfSelectedText("St.: " + model.getStumpings(), true)
                                            + "</font>";

                                    mMoreDetail = "<font color='#14212A'>"
                                            + highlightIfSelectedText("R/O: " + model.getRunOuts(), false)
                                            + "</font>"
                                            + "<font color='#cccccc'>"
                                            + "&#160|&#160"
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("C&B: " + model.getCaughtAndBowled(), false)
                                            + "</font>"
                                            + "<font color='#cccccc'>"
                                            + "&#160|&#160"
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("C.B.: " + model.getCaughtBehind(), false)
                                            + "</font>"
                                            + "<font color='#cccccc'>"
                                            + "&#160|&#160"
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("Asst. R/O: " + model.getAssistRunOuts(), false)
                                            + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    mDetail += "<font color='#2A373F'>"
                                            + highlightIfSelectedText("Asst. R/O: " + model.getAssistRunOuts(), true)
                                            + "</font>";

                                    mMoreDetail = "<font color='#14212A'>"
                                            + highlightIfSelectedText("R/O: " + model.getRunOuts(), false)
                                            + "</font>"
                                            + "<font color='#cccccc'>"
                                            + "&#160|&#160"
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("C&B: " + model.getCaughtAndBowled(), false)
                                            + "</font>"
                                            + "<font color='#cccccc'>"
                                            + "&#160|&#160"
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("C.B.: " + model.getCaughtBehind(), false)
                                            + "</font>"
                                            + "<font color='#cccccc'>"
                                            + "&#160|&#160"
                                            + "</font>";
                                    mMoreDetail += "<font color='#14212A'>"
                                            + highlightIfSelectedText("St.: " + model.getStumpings(), false)
                                            + "</font>";
                                }

                            } else if (spinnerFilter.getSelectedItemPosition() == 5) {

                                // Position 5 bolds two columns, St. and C.B., at the end of the
                                // first line after Mat and Dismissal. The second line lists C&B,
                                // Catches, R/O and Asst. R/O.
                                mDetail = "<font color='#14212A'>"
                                        + "Mat: " + (model.getTotalMatch().length() < 2 ? "0" + model.getTotalMatch() : model.getTotalMatch()) + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("Dismissal: " + model.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='#2A373F'>"
                                        + highlightIfSelectedText("St.: " + model.getStumpings(), spinnerFilter.getSelectedItemPosition() == 5)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='#2A373F'>"
                                        + highlightIfSelectedText("C.B.: " + model.getCaughtBehind(), spinnerFilter.getSelectedItemPosition() == 5)
                                        + "</font>";


                                mMoreDetail = "<font color='#14212A'>"
                                        + highlightIfSelectedText("C&B: " + model.getCaughtAndBowled(), false)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mMoreDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("Catches: " + model.getCatches(), false)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mMoreDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("R/O: " + model.getRunOuts(), false)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mMoreDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("Asst. R/O: " + model.getAssistRunOuts(), false)
                                        + "</font>";


                            } else {
                                // All other positions (0, 1, 3 and above 5) get a progress value
                                // from dismissals, but only at 0. The first line shows Mat,
                                // Dismissal, Catches and R/O with Dismissal bold at 0, Catches at
                                // 1 or R/O at 3; the second line shows C&B, C.B., St. and Asst.
                                // R/O.
                                model.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? computeProgressRate(i, model.getDismissal()) : 0);

                                mDetail = "<font color='#14212A'>"
                                        + "Mat: " + (model.getTotalMatch().length() < 2 ? "0" + model.getTotalMatch() : model.getTotalMatch()) + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>"
                                        + highlightIfSelectedText("Dismissal: " + model.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>"
                                        + highlightIfSelectedText("Catches: " + model.getCatches(), spinnerFilter.getSelectedItemPosition() == 1)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";

                                mDetail += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#2A373F" : "#14212A") + "'>"
                                        + highlightIfSelectedText("R/O: " + model.getRunOuts(), spinnerFilter.getSelectedItemPosition() == 3)
                                        + "</font>";


                                mMoreDetail = "<font color='#14212A'>"
                                        + highlightIfSelectedText("C&B: " + model.getCaughtAndBowled(), false)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mMoreDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("C.B.: " + model.getCaughtBehind(), false)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mMoreDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("St.: " + model.getStumpings(), false)
                                        + "</font>"
                                        + "<font color='#cccccc'>"
                                        + "&#160|&#160"
                                        + "</font>";
                                mMoreDetail += "<font color='#14212A'>"
                                        + highlightIfSelectedText("Asst. R/O: " + model.getAssistRunOuts(), false)
                                        + "</font>";


                            }

                            model.setDetail(mDetail);
                            model.setMoreDetails(mMoreDetail);
                            model.setTeamId(jsonObject.optInt("team_id"));

                            bowlingData.add(model);
                        }

                        // First success: the page's rows are added to leaderBoardList and the
                        // adapter is built over it with both trailing flags false.
                        if (leaderBoardAdapter == null) {
                            leaderBoardList.addAll(bowlingData);
                            leaderBoardAdapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardList, false, false);
                            leaderBoardAdapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(leaderBoardAdapter);
                            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.img_player) {
                                        v.a3((AppCompatActivity) LeaderBoardListFragment.this.getActivity(), leaderBoardAdapter.getData().get(position).getPlayerId(), null, null);
                                    } else if (view.getId() == R.id.llMainHeader) {
                                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                            leaderBoardAdapter.setSelectedPosition(position);
                                            ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(leaderBoardAdapter.getData().get(position));
                                        } else {
                                            // Fielding rows never fetch match info, so the shimmer
                                            // is hidden on every header tap outside
                                            // TournamentHeroesSelectionActivity.
                                            leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);
                                            if (!leaderBoardAdapter.getData().get(position).isExpand()) {
                                                leaderBoardAdapter.getData().get(position).setExpand(true);
                                                v.J(leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            } else {
                                                leaderBoardAdapter.getData().get(position).setExpand(false);
                                                v.x(leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            }
                                        }


                                    }
                                }
                            });
                            leaderBoardAdapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);

                            // Paging ends at once when the first response has no page block, as on
                            // the other boards.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                leaderBoardAdapter.loadMoreEnd(true);
                            }
                        } else {
                            if (isRefresh) {
                                leaderBoardAdapter.getData().clear();
                                leaderBoardList.clear();
                                leaderBoardList.addAll(bowlingData);
                                leaderBoardAdapter.setNewData(bowlingData);
                                leaderBoardAdapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                leaderBoardAdapter.addData(bowlingData);
                                leaderBoardAdapter.notifyDataSetChanged();
                                leaderBoardAdapter.loadMoreComplete();
                            }

                            if (lastResponse != null && lastResponse.hasPage()) {
                                if (lastResponse.getPage().getNextPage() == 0) {
                                    leaderBoardAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loadMore = true;

                    if (leaderBoardList.size() == 0) {
                        updateEmptyState(true, "");
                    }
                }
            }
        });
    }

    /**
     * Wraps value in <b> tags when isHighlight is true. ("SR: 140", true) gives "<b>SR: 140</b>";
     * with false the text comes back unchanged. The result sits inside font tags and is rendered
     * as HTML.
     */
    public final String highlightIfSelectedText(String value, boolean isHighlight) {
        if (isHighlight) {
            return "<b>" + value + "</b>";
        } else {
            return value;
        }
    }

    /**
     * Before the fragment stops, passes each of the three tags the stat loaders give to a.b on to
     * a.a.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_bat_leader_board");
        com.microsoft.clarity.d7.a.a("get_bowl_leader_board");
        com.microsoft.clarity.d7.a.a("get_field_leader_board");
        super.onStop();
    }


    /**
     * Returns the progress value for a row. For row 0 while leaderBoardList is still empty it
     * stores the value as topValue and returns 100. Every other row, including row 0 of a later
     * page, returns v.B(topValue, value). For example, a first page topped by "42" gives 100, and
     * its next row "30" gives v.B("42", "30"). Callers pass runs, wickets or dismissals as
     * totalWickets.
     */
    public final int computeProgressRate(int position, String totalWickets) {
        if (position == 0) {
            if (leaderBoardList.size() == 0) {
                topValue = totalWickets;
                return 100;
            } else {
                // Row 0 with rows already listed is a later page, so it is compared with the top
                // value from the first page.
                return v.B(topValue, totalWickets);
            }
        } else {
            return v.B(topValue, totalWickets);
        }
    }

    /**
     * Entry point for filter mode. It stores ptId, association id, player type and extra filter,
     * sets isFilterMode so requests send ptId, hides the tournament spinner, takes filter and type
     * lists from the board's arrays in jsonObject when present, then starts a refreshing load. MVP
     * boards hide spinnerFilter and register their own click handling before loading.
     */
    public void setupLeaderboard(JSONObject jsonObject, String ptId, String associationId, String playerType, String filter) {
        this.ptId = ptId;
        this.associationId = associationId;
        this.playerType = playerType;
        extraFilter = filter;
        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        spinnerFilter.setOnItemSelectedListener(this);
        spinnerFilterTournament.setVisibility(View.GONE);
        isFilterMode = true;
        // When jsonObject or its "batting_filter" array is missing, the batting branch keeps
        // whatever filterTitles and filterCodes were set earlier, because setFilters then leaves
        // them alone.
        if (leaderboardType.equals(d3.BATTING)) {

            if (jsonObject != null) {
                setFilters(jsonObject.optJSONArray("batting_filter"));
                setBattingBowlingTypes(jsonObject.optJSONArray("batting_hand"));
            }
            loadBattingLeaderboard(null, null, true);
        } else if (leaderboardType.equals(d3.FIELDING)) {

            if (jsonObject != null) {
                setFilters(jsonObject.optJSONArray("fielding_filter"));

            }
            loadFieldingLeaderboard(null, null, true);
        } else if (leaderboardType.equals(d3.MVP)) {
            spinnerFilter.setVisibility(View.GONE);
            tvMvpCalculation.setVisibility(View.VISIBLE);
            // MVP rows respond to simple clicks. In TournamentHeroesSelectionActivity the row's
            // team, id, name and photo are copied into a LeaderBoardModel and reported. Elsewhere
            // the row's layDetail is toggled, returning early when getViewByPosition yields null
            // for it.
            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        mvpAdapter.setSelectedPosition(position);
                        MVPPLayerModel matchMVPPlayerModel = mvpAdapter.getData().get(position);
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        leaderBoardModel.setTeamName(matchMVPPlayerModel.getTeamName());
                        leaderBoardModel.setPlayerId(matchMVPPlayerModel.getPlayerId());
                        leaderBoardModel.setName(matchMVPPlayerModel.getName());
                        leaderBoardModel.setProfilePhoto(matchMVPPlayerModel.getProfilePhoto());
                        ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(leaderBoardModel);
                    } else {
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail) == null) {
                            return;
                        }

                        if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail).getVisibility() == View.GONE) {
                            v.J(adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        } else {
                            v.x(adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on the profile image passes the MVP row's player id to v.a3.
                    if (view.getId() == R.id.img_player) {
                        v.a3((AppCompatActivity) LeaderBoardListFragment.this.getActivity(), ((MVPPLayerModel) adapter.getData().get(position)).getPlayerId(), null, null);
                    }
                }
            });
            loadMvpPlayers();
        } else {
            // The bowling branch first loads the resource filter lists, so setFilters overrides
            // them only when "bowling_filter" has entries.
            filterTitles = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            populateSpinner(spinnerFilter, filterTitles);

            if (jsonObject != null) {
                setFilters(jsonObject.optJSONArray("bowling_filter"));
                setBattingBowlingTypes(jsonObject.optJSONArray("bowling_style"));
            }

            loadBowlingLeaderboard(null, null, true);
        }
    }

    /**
     * Resets both type lists on every call. Only a non-empty array shows the type spinner, makes
     * this fragment its listener and fills it; with a null or empty array the spinner is left as
     * it was. An element that is not an object is skipped in both lists, so they stay aligned.
     */
    public final void setBattingBowlingTypes(JSONArray jsArray) {
        battingBowlingTypeTitles = new ArrayList<>();
        battingBowlingTypeValues = new ArrayList<>();

        if (jsArray != null && jsArray.length() > 0) {
            for (int i = 0; i < jsArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsArray.getJSONObject(i);

                    battingBowlingTypeTitles.add(jsonObject.optString("title"));
                    battingBowlingTypeValues.add(jsonObject.optString("value"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // After this the batting and bowling requests send the value at the spinner's selected
            // position instead of "-1".
            spinnerBattingBowlingTypeFilter.setVisibility(View.VISIBLE);
            spinnerBattingBowlingTypeFilter.setOnItemSelectedListener(this);
            populateSpinner(spinnerBattingBowlingTypeFilter, battingBowlingTypeTitles);
        }


    }

    /**
     * Entry point for normal mode. It appends the given team names and ids, fills the team
     * spinner, picks the title and filter string arrays for the board type, and starts the first
     * load with isRefresh false. A second call appends to the existing team lists rather than
     * replacing them.
     */
    public void setupSpinners(ArrayList<String> teamNames, ArrayList<String> teamIds) {
        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        spinnerFilter.setOnItemSelectedListener(this);

        if (this.teamNames != null) {
            this.teamNames.addAll(teamNames);
        }
        // teamIds must match teamNames entry for entry, since the team spinner's position indexes
        // teamIds.
        this.teamIds.addAll(teamIds);
        populateSpinner(spinnerFilterTeam, this.teamNames);

        if (leaderboardType.equals(d3.BATTING)) {
            leaderboardTitle = getString(R.string.leaderboard_batting);
            // Each board's title and code arrays must line up index for index, because the
            // selected position picks the code.
            filterTitles = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
            populateSpinner(spinnerFilter, filterTitles);
            com.microsoft.clarity.xl.e.a("Setdata");
            loadBattingLeaderboard(null, null, false);
        } else if (leaderboardType.equals(d3.FIELDING)) {
            leaderboardTitle = getString(R.string.leaderboard_fielding);
            filterTitles = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            populateSpinner(spinnerFilter, filterTitles);
            loadFieldingLeaderboard(null, null, false);
        } else if (leaderboardType.equals(d3.MVP)) {
            leaderboardTitle = getString(R.string.leaderboard_mvp);
            spinnerFilter.setVisibility(View.GONE);
            tvMvpCalculation.setVisibility(View.VISIBLE);
            // Same MVP click handling as in setupLeaderboard, but it reads rows and views from
            // mvpAdapter instead of the adapter passed to the callback.
            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        mvpAdapter.setSelectedPosition(position);
                        MVPPLayerModel matchMVPPlayerModel = mvpAdapter.getData().get(position);
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        leaderBoardModel.setTeamName(matchMVPPlayerModel.getTeamName());
                        leaderBoardModel.setPlayerId(matchMVPPlayerModel.getPlayerId());
                        leaderBoardModel.setName(matchMVPPlayerModel.getName());
                        leaderBoardModel.setProfilePhoto(matchMVPPlayerModel.getProfilePhoto());
                        ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(leaderBoardModel);
                    } else {
                        // The first null check returns early, so the repeated check in the next
                        // condition always passes.
                        if (mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail) == null) {
                            return;
                        }

                        if (mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail) != null && mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail).getVisibility() == View.GONE) {
                            v.J(mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        } else {
                            v.x(mvpAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.img_player) {
                        v.a3((AppCompatActivity) LeaderBoardListFragment.this.getActivity(), mvpAdapter.getData().get(position).getPlayerId(), null, null);
                    }
                }
            });

            loadMvpPlayers();
        } else {
            leaderboardTitle = getString(R.string.leaderboard_bowling);
            filterTitles = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            populateSpinner(spinnerFilter, filterTitles);
            loadBowlingLeaderboard(null, null, false);
        }
    }

    /**
     * Replaces the filter lists with server pairs. Given a null or empty array, both lists and the
     * spinner keep their previous contents.
     */
    public final void setFilters(JSONArray jsArray) {
        if (jsArray != null && jsArray.length() > 0) {
            filterTitles = new ArrayList<>();
            filterCodes = new ArrayList<>();
            for (int i = 0; i < jsArray.length(); i++) {
                // A malformed element throws before either add, so titles and codes stay aligned.
                try {
                    JSONObject jsonObject = jsArray.getJSONObject(i);

                    filterTitles.add(jsonObject.optString("title"));
                    filterCodes.add(jsonObject.optString("value"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Replacing the adapter resets the spinner's selection; the loaders read the position
            // again on their next request.
            populateSpinner(spinnerFilter, filterTitles);
        }
    }

    /**
     * Fills a spinner only when there are items and the fragment has an activity. It also shows
     * the spinner, hides tvMvpCalculation and makes this fragment the selection listener, so the
     * initial selection reported after setting the adapter reaches onItemSelected.
     */
    public final void populateSpinner(Spinner spinner, List<String> items) {
        if (items != null && items.size() > 0 && getActivity() != null) {
            spinner.setVisibility(View.VISIBLE);
            tvMvpCalculation.setVisibility(View.GONE);
            spinner.setOnItemSelectedListener(this);
            // Collapsed rows use raw_spinner_item_chart and the open list uses the dropdown layout
            // set next.
            final ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.raw_spinner_item_chart, items);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);
        }
    }

    /**
     * Fetches per-match details for the row at position, sending tournamentId, the row's player id
     * and the upper-cased type ("batting" becomes "BATTING"). The position is captured at tap
     * time, so the reply updates whatever row sits at that index when it arrives.
     */
    public final void loadMatchInfo(final int position, final String type) {
        com.microsoft.clarity.d7.a.b("get-leaderboard-match-info", NorviRex.apiService.getLeaderboardMatchInfo(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                tournamentId, leaderBoardAdapter.getData().get(position).getPlayerId(), type.toUpperCase()), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Drops the reply once the fragment is detached, before any view is touched.
                if (!LeaderBoardListFragment.this.isAdded()) {
                    return;
                }

                if (errorResponse != null) {
                    // The shimmer is hidden for both outcomes, but only if the row's view is still
                    // bound.
                    if (leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView) != null) {
                        leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);
                    }

                    com.microsoft.clarity.xl.e.a("match info err " + errorResponse);
                } else {
                    if (leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView) != null) {
                        leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);
                    }
                    try {
                        JSONArray jsArray = baseResponse.getJsonArray();
                        // Only a non-empty array replaces the row's list. An empty one leaves it
                        // empty, so the next expand tap on that row fetches again.
                        if (jsArray != null && jsArray.length() > 0) {
                            com.microsoft.clarity.xl.e.a("match info data " + jsArray);

                            ArrayList<LeaderBoardMatchInfo> matchArray = new ArrayList<>();
                            if (jsArray.length() > 0) {
                                Gson gson = new Gson();
                                for (int k = 0; k < jsArray.length(); k++) {
                                    matchArray.add(gson.fromJson(( jsArray.getJSONObject(k)).toString(), LeaderBoardMatchInfo.class));
                                }
                            }

                            leaderBoardAdapter.getData().get(position).setMatchInfoArrayList(matchArray);

                            if (leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail) != null) {
                                leaderBoardAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail).setVisibility(View.VISIBLE);
                            }
                            // Rebinds the row so the adapter renders the new match list.
                            leaderBoardAdapter.notifyItemChanged(position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads MVP rows for the current id (ptId, or "0" if null, in filter mode; tournamentId
     * otherwise), the association and the team (-1 at team position 0 or below). Unlike the stat
     * loaders it has no isLoading guard and no paging, and each success builds a new adapter.
     */
    public final void loadMvpPlayers() {

        com.microsoft.clarity.d7.a.b("get_mvp_player_data", NorviRex.apiService.getTournamentMvpPlayerData(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), isFilterMode ? (ptId == null ? "0" : ptId) : String.valueOf(tournamentId), associationId,
                spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf(teamIds.get(spinnerFilterTeam.getSelectedItemPosition()))), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("get_mvp_player_data err " + errorResponse);
                    com.microsoft.clarity.xl.e.a("Link " + errorResponse.getHelpLink());
                    // On error it hides the list and the calculation link and keeps the message
                    // and help link; updateEmptyState then renders mvpMessage and makes a tap on
                    // it pass helpLink to v.X2.
                    recyclerBatsmen.setVisibility(View.GONE);
                    tvMvpCalculation.setVisibility(View.GONE);
                    mvpMessage = errorResponse.getMessage();
                    helpLink = errorResponse.getHelpLink();
                    updateEmptyState(true, errorResponse.getMessage());
                } else {
                    try {
                        updateEmptyState(false, "");
                        JSONArray jsArray = baseResponse.getJsonArray();
                        // Cleared before parsing, so a JSONException partway through leaves only
                        // the rows parsed so far and skips building the adapter.
                        mvpPlayers.clear();
                        com.microsoft.clarity.xl.e.a("get_mvp_player_data " + jsArray);
                        com.microsoft.clarity.xl.e.a("Link " + baseResponse.getHelpLink());
                        Gson gson = new Gson();
                        helpLink = baseResponse.getHelpLink();
                        for (int i = 0; i < jsArray.length(); i++) {

                            MVPPLayerModel matchMVPPlayerModel = gson.fromJson(jsArray.getJSONObject(i).toString(), MVPPLayerModel.class);
                            mvpPlayers.add(matchMVPPlayerModel);
                        }

                        recyclerBatsmen.setVisibility(View.VISIBLE);
                        tvMvpCalculation.setVisibility(View.VISIBLE);
                        // The last flag is true only when this fragment's type is d3.MVP.
                        mvpAdapter = new MatchMVPPlayerAdapter(R.layout.raw_mvp_player, mvpPlayers, getActivity(), leaderboardType.equals(d3.MVP));
                        recyclerBatsmen.setAdapter(mvpAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Calls D() on the current guide if there is one; the field keeps its reference.
     */
    public void dismissHelp() {

        if (guideView != null) {
            guideView.D();
        }
    }

    /**
     * Writes true under the key maybeShowCardHelp checks before the null check, so a missing view
     * still counts as shown. In the listener, the language view calls v.n3 and rebuilds this
     * guide; tapping the highlighted view closes it and moves on to the mini profile guide; Next
     * and Skip only close it. Any open guide is closed before the new one is built.
     */
    public final void showCardHelp(View view) {

        r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("pref_key_leaderboad_card_help", true);


        if (view == null) {
            return;
        }

        com.microsoft.clarity.v6.a tourListener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(getActivity());
                    guideView.D();
                    // Rebuilding recreates the guide after v.n3, keeping the same target view.
                    showCardHelp(view);
                } else if (id == view.getId()) {
                    dismissHelp();
                    maybeShowMiniProfileHelp();
                } else if (id == R.id.btnNext) {
                    dismissHelp();
                } else if (id == R.id.btnSkip) {
                    dismissHelp();
                }
            }
        };

        if (guideView != null) {
            guideView.D();
        }
        if (getActivity() == null) {
            return;
        }

        // Built on the target view with the tab help title, the more-stat help text and the
        // language label, with tourListener on the language view and the target view; N() is
        // called last, once the chain has finished.
        guideView = new com.microsoft.clarity.v6.b(getActivity(), view);
        guideView.L(1).M(v.H0(getActivity(), R.string.tab_help_title))
                .G(v.H0(getActivity(), R.string.more_stat_help))
                .J(v.H0(getActivity(), R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, tourListener)
                .H(view.getId(), tourListener)
                .B(true)
                .C(true)
                .K(v.y(getActivity(), 4));
        guideView.N();
    }


    /**
     * Mini profile guide, built like the card guide on the player image. Tapping the target, Next
     * or Skip only closes it, so the chain ends here; the language view rebuilds it after v.n3.
     */
    public final void showMiniProfileHelp(View view) {
        r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("pref_key_leaderboard_mini_profile_help", true);
        if (view == null) {
            return;
        }

        com.microsoft.clarity.v6.a tourListener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(getActivity());
                    dismissHelp();
                    // Closes the current guide through dismissHelp before showing it again with
                    // the same view.
                    showMiniProfileHelp(view);
                } else if (id == view.getId()) {
                    dismissHelp();
                } else if (id == R.id.btnNext) {
                    dismissHelp();
                } else if (id == R.id.btnSkip) {
                    dismissHelp();
                }
            }
        };

        if (guideView != null) {
            guideView.D();
        }
        if (getActivity() == null) {
            return;
        }

        guideView = new com.microsoft.clarity.v6.b(getActivity(), view);
        guideView.L(0).M(v.H0(getActivity(), R.string.tab_help_title))
                .G(v.H0(getActivity(), R.string.mini_profile_help))
                .J(v.H0(getActivity(), R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, tourListener)
                .H(view.getId(), tourListener)
                .K(v.y(getActivity(), 0));
        guideView.N();
    }
}
