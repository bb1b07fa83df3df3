/*
 * Shows one team's leaderboard as a paged list. The list ranks batting, bowling or fielding stats,
 * and a spinner chooses the stat to rank by. setFilterData stores the filter keys, loads the
 * spinner labels and codes for the current mode, and starts a refreshing load. Each of the three
 * load methods calls an apiService endpoint with the team id, the keys and the selected code. It
 * turns the returned rows into LeaderBoardModel items with markup detail lines, then builds the
 * adapter or replaces or appends its data. Paging goes through onLoadMoreRequested, which reuses
 * the page cursor kept in lastResponse and is gated by the shared isLoading flag. Row taps open
 * profiles or tooltips or expand rows, scrolling toggles the parent's tabs and filter bar, and a
 * finished batting load can start a two-step help tour on the first row.
 */
package com.norvirex.norvirex.team;

import android.os.Bundle;
import android.os.Handler;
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
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.tournament.LeaderBoardAdapter;
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own load-more listener for the adapter and the item-selected listener for
 * the filter spinner. All of its state is in public fields that the load callbacks, the spinner
 * handler and the paging handler read and write on the main thread.
 */
public class TeamLeaderBoardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemSelectedListener {

    /**
     * ButterKnife.bind in onCreateView fills these view fields, so they are null before it runs.
     * setFilterData, every load method and both help tours touch them, so they must only run after
     * the view exists.
     */
    @BindView(R.id.rvLeaderBoard)
    ObservableRecyclerView recyclerBatsmen;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    @BindView(R.id.spinnerFilterTeam)
    Spinner spinnerFilterTeam;
    @BindView(R.id.lnrFilter)
    LinearLayout lnrFilter;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    /**
     * Both mode flags come from the fragment arguments. When both are false the fragment runs in
     * bowling mode. If both are true, batting wins, because every dispatch tests isBatsmanMode
     * first.
     */
    public boolean isBatsmanMode;
    public boolean isFielderMode;
    /**
     * Parsed from the hosting activity's "teamId" intent extra, and left at 0 when the extra is
     * absent. The value goes into every leaderboard request.
     */
    public int teamId;
    /**
     * Parallel to filterLabels: the spinner position indexes both lists. Every request, statType
     * and getCapMessage read the code at the selected position, so the two resource arrays must
     * have the same length.
     */
    public List<String> filterCodes;
    public ArrayList<String> loadedKeys;
    public LeaderBoardAdapter leaderBoardAdapter;
    /**
     * The rows the fragment counts for the empty state and for the progress reference.
     * setFilterData and refresh loads clear it, and the first adapter is built directly on this
     * list.
     */
    public ArrayList<LeaderBoardModel> leaderBoardItems = new ArrayList<>();
    public String matchType;
    /**
     * Set to false when a request starts and to true when its callback finishes, on success or on
     * error. onLoadMoreRequested pages only when it is true, and the progress bar appears only
     * when it is false at request time.
     */
    public boolean isLoading;
    /**
     * Consumed by the first spinnerFilter selection event, which Android fires after the spinner
     * gets its adapter. That event would otherwise repeat the load that setFilterData has already
     * started.
     */
    public boolean skipInitialSelection = true;
    public boolean battingTeamScope;//Batting team scope select
    public boolean nonBattingTeamScope;//NonBatting team scope select
    /**
     * The league, season, venue, stage and group keys and matchType are set only by setFilterData
     * and passed unchanged to every request, including load-more pages.
     */
    public String leagueId;
    public String seasonKey;
    public String venueKey;
    public String stageKey;
    public String groupKey;
    /**
     * The most recent successful response. Its page data decides whether more pages exist and
     * supplies the nextPage and datetime cursor for the next request.
     */
    public BaseResponse lastResponse;
    /**
     * The ranked stat of the first row of the last refresh. computeProgressRate compares later
     * rows against it.
     */
    public String lastPlayerKey;
    public List<String> filterLabels;
    public ArrayList<String> pendingKeys = new ArrayList<>();
    /**
     * The help tour on screen, if any. Each tour builder calls D on the previous one before it
     * replaces this field, so only one tour is built at a time.
     */
    public b helpTooltip;

    /**
     * Runs from a Handler 1.5 s after a batting load that produced rows. If the card-help key
     * already reads true, it goes straight to the mini-profile step; otherwise it waits a further
     * 100 ms for the first row to lay out.
     */
    public final void showCardHelpIfNeeded() {
        // The key is spelled "leaderboad" here and in showCardHelpTour, which writes the same key.
        // Both spellings must match for the tour to be suppressed after the first showing.
        boolean isShowCaseDisplayed = r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("pref_key_leaderboad_card_help", false);
        if (isShowCaseDisplayed) {
            showMiniProfileHelpIfNeeded();
        } else {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The card tour is anchored on the card_view inside the view at adapter
                        // position 0. If the layout manager has no view there yet, because the
                        // list is empty or not laid out, nothing is shown and the flag stays
                        // unset.
                        if (recyclerBatsmen.getLayoutManager() != null && recyclerBatsmen.getLayoutManager().findViewByPosition(0) != null)
                            showCardHelpTour(recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view));
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Second step of the help tour. It runs directly when card help was already shown, and also
     * when the user taps the card anchor in showCardHelpTour. It anchors on the first row's
     * img_player view after a 100 ms delay.
     */
    public final void showMiniProfileHelpIfNeeded() {
        boolean isShowCaseDisplayed = r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("pref_key_leaderboard_mini_profile_help", false);
        if (!isShowCaseDisplayed) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerBatsmen.getLayoutManager() != null && recyclerBatsmen.getLayoutManager().findViewByPosition(0) != null)
                            showMiniProfileHelpTour(recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_player));
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The true branch fills the shared empty view with the leaderboard blank-state image and title
     * and hides the detail text. The false branch only hides the view, so the next true call
     * resets the content.
     */
    public final void setEmptyState(boolean show) {
        if (show) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.leaderboard_blankstate);
            tvTitle.setText(R.string.team_leaderbord_blank_stat);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }

    }


    /**
     * Loads one page of batting rows. With isRefresh true and null cursors it replaces the list
     * from the first page. With isRefresh false and the cursor from lastResponse it appends the
     * next page. Each row's two markup lines depend on the spinner position at the time the
     * response arrives, not when the request was sent.
     */
    public void loadBattingLeaderboard(Long nextPage, Long datetime, final boolean isRefresh) {
        // The check runs before isLoading is cleared. So the bar shows for the first load, or when
        // another request is still pending, but not for a load-more or refresh issued after an
        // earlier request has settled.
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        isLoading = false;

        // Hiding the empty view before the request keeps an earlier blank state from covering rows
        // that arrive later.
        setEmptyState(false);

        // Arguments in order: v.m4 of the activity, the access token, teamId, -1, leagueId, -1,
        // then matchType and the stored keys, the code at the selected spinner position, and the
        // paging cursor. The cursor is null for a first page. The call is registered under the tag
        // get_bat_leader_board, the same tag onStop passes to d7.a.a.
        com.microsoft.clarity.d7.a.b("get_bat_leader_board", NorviRex.apiService.getTeamBattingLeaderboard(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), teamId, -1, leagueId
                , -1, matchType, stageKey, venueKey, seasonKey, groupKey, filterCodes.get(spinnerFilter.getSelectedItemPosition()), nextPage, datetime), new n() {
            // Invoked with either err or a response. Both paths hide the bar and show the list
            // first, so a failed first load can then hide the list again below.
            @Override
            public void a(ErrorResponse err, BaseResponse response) {

                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                // On error, isLoading is released so paging can retry, and the adapter footer is
                // set to failed. Rows already on screen are kept by returning early; only an empty
                // list switches to the blank state and hides the recycler.
                if (err != null) {
                    isLoading = true;
                    e.a("getTeamBattingLeaderboard err " + err);
                    if (leaderBoardAdapter != null)
                        leaderBoardAdapter.loadMoreFail();

                    if (leaderBoardItems.size() > 0) {
                        return;
                    }

                    setEmptyState(true);
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {
                    // The whole success path is skipped once the fragment has no activity, so
                    // lastResponse, isLoading and the list stay as they were.
                    if (getActivity() != null) {
                        lastResponse = response;
                        ArrayList<LeaderBoardModel> leaderBoardModels = new ArrayList<>();
                        // response.getData() must hold a Gson JsonArray, or the cast throws. It is
                        // turned into an org.json array so the fields can be read with optInt and
                        // optString, which return defaults instead of throwing when a key is
                        // missing.
                        JsonArray jsonArray = (JsonArray) response.getData();
                        JsonObject objectFilter = response.getFilter();
                        try {
                            loadedKeys = new ArrayList<>();
                            JSONArray jsonArrayAll = new JSONArray(jsonArray.toString());
                            e.a("getTeamBattingLeaderboard " + jsonArray);
                            e.a("objectFilter " + objectFilter);

                            // Clearing before the loop makes leaderBoardItems empty when row 0 is
                            // processed, so computeProgressRate takes that row as the new 100%
                            // reference.
                            if (isRefresh)
                                leaderBoardItems.clear();

                            for (int i = 0; i < jsonArrayAll.length(); i++) {
                                JSONObject object = jsonArrayAll.getJSONObject(i);
                                LeaderBoardModel player = new LeaderBoardModel();

                                player.setPlayerId(object.optInt("player_id"));
                                player.setIsPlayerPro(object.optInt("is_player_pro"));
                                player.setName(object.optString("name"));
                                player.setProfilePhoto(object.optString("profile_photo"));
                                player.setTotalMatch(object.optString("total_match"));
                                player.setTotalInnings(object.optString("innings"));
                                player.setTotalRuns(object.optString("total_runs"));
                                player.setHighestRun(object.optString("highest_run"));
                                player.setAverage(object.optString("average"));
                                player.setStrikeRate(object.optString("strike_rate"));
                                player.setNotOut(object.optString("not_out"));
                                player.setSixes(object.optString("6s"));
                                player.setFours(object.optString("4s"));
                                player.setFifties(object.optString("50s"));
                                player.setCenturies(object.optString("100s"));
                                player.setTeamName(object.optString("team_name"));
                                player.setAssociationTag(object.optString("association_tag"));
                                player.setHighestRunNotOut(object.optString("highest_run_with_not_out"));

                                // detail is the always-visible line and moreDetail the expandable
                                // line. Both are HTML font markup joined with a pipe separator.
                                String detail = "";
                                String moreDetail = "";

                                // Positions 1, 4, 5, 6 and 7 keep Inn, Runs and Avg plain on the
                                // first line and append the ranked stat in bold at its end. For
                                // example, at position 6 detail ends with a bold "50s: n", and
                                // moreDetail carries SR, N/O, HS, 6s, 4s and 100s.
                                if (spinnerFilter.getSelectedItemPosition() == 1 || spinnerFilter.getSelectedItemPosition() == 4 || spinnerFilter.getSelectedItemPosition() == 5 || spinnerFilter.getSelectedItemPosition() == 6 || spinnerFilter.getSelectedItemPosition() == 7) {
                                    // The label shows the innings value as is, so 12 innings shows
                                    // as "Inn: 12".
                                    detail = "<font color='#14212A'> Inn: " + player.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    detail = detail + "<font color='#14212A'>" + wrapBold("Runs: " + player.getTotalRuns(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    detail = detail + "<font color='#14212A'>" + wrapBold("Avg: " + player.getAverage(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = "<font color='#14212A'>" + wrapBold("SR: " + player.getStrikeRate(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'> N/O: " + player.getNotOut() + "</font><font color='#cccccc'>&#160|&#160</font>";

                                    if (spinnerFilter.getSelectedItemPosition() == 1) {
                                        // Position 1 appends HS, made by joining highest_run and
                                        // highest_run_with_not_out directly with no separator. The
                                        // boundary stats 6s, 4s, 50s and 100s all go to the
                                        // expandable line.
                                        detail = detail + "<font color='#000000'>" + wrapBold("HS: " + player.getHighestRun() + player.getHighestRunNotOut(), true) + "</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("6s: " + player.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("4s: " + player.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("50s: " + player.getFifties(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("100s: " + player.getCenturies(), false) + "</font>";

                                    } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                        // Position 4 ranks by sixes, so 6s becomes the bold tail
                                        // of detail and HS moves to moreDetail ahead of the other
                                        // boundary counts. Positions 5, 6 and 7 below follow the
                                        // same pattern with 4s, 50s and 100s.
                                        detail = detail + "<font color='#14212A'>" + wrapBold("6s: " + player.getSixes(), true) + "</font>";
                                        moreDetail = moreDetail + "<font color='#000000'>" + wrapBold("HS: " + player.getHighestRun() + player.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("4s: " + player.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("50s: " + player.getFifties(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("100s: " + player.getCenturies(), false) + "</font>";

                                    } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                        detail = detail + "<font color='#14212A'>" + wrapBold("4s: " + player.getFours(), true) + "</font>";

                                        moreDetail = moreDetail + "<font color='#000000'>" + wrapBold("HS: " + player.getHighestRun() + player.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("6s: " + player.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("50s: " + player.getFifties(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("100s: " + player.getCenturies(), false) + "</font>";


                                    } else if (spinnerFilter.getSelectedItemPosition() == 6) {
                                        detail = detail + "<font color='#14212A'>" + wrapBold("50s: " + player.getFifties(), true) + "</font>";
                                        moreDetail = moreDetail + "<font color='#000000'>" + wrapBold("HS: " + player.getHighestRun() + player.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("6s: " + player.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("4s: " + player.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("100s: " + player.getCenturies(), false) + "</font>";
                                    } else if (spinnerFilter.getSelectedItemPosition() == 7) {
                                        detail = detail + "<font color='#14212A'>" + wrapBold("100s: " + player.getCenturies(), true) + "</font>";
                                        moreDetail = moreDetail + "<font color='#000000'>" + wrapBold("HS: " + player.getHighestRun() + player.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("6s: " + player.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("4s: " + player.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                        moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("50s: " + player.getFifties(), false) + "</font>";
                                    }

                                } else {
                                    // Only position 0 fills a progress value, from total runs;
                                    // every other position here stores 0. A page at position 2,
                                    // for instance, gives every row a progress of 0.
                                    player.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? computeProgressRate(i, player.getTotalRuns()) : 0);
                                    detail = "<font color='#14212A'> Inn: " + player.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    // Color and bold are chosen in place by position. At 0 Runs is
                                    // highlighted, at 3 Avg, and at 2 SR, while the other two stay
                                    // plain. Any position not listed in the check above also lands
                                    // here, with nothing highlighted.
                                    detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#000000" : "#14212A") + "'>" + wrapBold("Runs: " + player.getTotalRuns(), spinnerFilter.getSelectedItemPosition() == 0) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#000000" : "#14212A") + "'>" + wrapBold("Avg: " + player.getAverage(), spinnerFilter.getSelectedItemPosition() == 3) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#000000" : "#14212A") + "'>" + wrapBold("SR: " + player.getStrikeRate(), spinnerFilter.getSelectedItemPosition() == 2) + "</font>";

                                    // In this branch the expandable line always lists HS, N/O, 6s,
                                    // 4s, 50s and 100s, none in bold.
                                    moreDetail = "<font color='#14212A'>" + wrapBold("HS: " + player.getHighestRun() + player.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'> N/O: " + player.getNotOut() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("6s: " + player.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("4s: " + player.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("50s: " + player.getFifties(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("100s: " + player.getCenturies(), false) + "</font>";
                                }

                                player.setDetail(detail);
                                player.setMoreDetails(moreDetail);
                                // team_id is read after the markup is built, since the detail
                                // lines do not use it.
                                player.setTeamId(object.optInt("team_id"));

                                leaderBoardModels.add(player);
                            }

                            // The first successful response builds the adapter directly on
                            // leaderBoardItems. It copies the current code into statType, enables
                            // load-more, and registers this fragment as the load-more listener
                            // bound to recyclerBatsmen.
                            if (leaderBoardAdapter == null) {
                                e.a("NEW ADAPTER SET");
                                leaderBoardItems.addAll(leaderBoardModels);
                                leaderBoardAdapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardItems, true, false);
                                leaderBoardAdapter.statType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
                                leaderBoardAdapter.setEnableLoadMore(true);
                                recyclerBatsmen.setAdapter(leaderBoardAdapter);
                                leaderBoardAdapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);

                                // For a new adapter, a response without page data closes paging at
                                // once. A response with page data leaves load-more open, even when
                                // nextPage is already 0.
                                if (lastResponse != null) {
                                    if (!lastResponse.hasPage()) {
                                        leaderBoardAdapter.loadMoreEnd(true);
                                    }
                                }


                            } else {
                                // A refresh on an existing adapter empties both the adapter data
                                // and leaderBoardItems and refills them with the new rows. It
                                // re-enables load-more, which an earlier loadMoreEnd may have
                                // closed, and scrolls back to the top.
                                if (isRefresh) {
                                    leaderBoardAdapter.getData().clear();
                                    leaderBoardItems.clear();
                                    leaderBoardItems.addAll(leaderBoardModels);
                                    leaderBoardAdapter.setNewData(leaderBoardModels);
                                    leaderBoardAdapter.setEnableLoadMore(true);
                                    recyclerBatsmen.scrollToPosition(0);
                                } else {
                                    // Load-more pages are appended to the adapter, and
                                    // loadMoreComplete resets the footer so the adapter can
                                    // request the next page.
                                    leaderBoardAdapter.addData(leaderBoardModels);
                                    leaderBoardAdapter.loadMoreComplete();
                                }

                                // A nextPage of 0 marks the last page. With an existing adapter,
                                // such a page calls loadMoreEnd(true) whether it was a refresh or
                                // an appended page.
                                if (lastResponse != null) {
                                    if (lastResponse.hasPage())
                                        if (lastResponse.getPage().getNextPage() == 0L) {
                                            leaderBoardAdapter.loadMoreEnd(true);
                                        }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Set after the try block, so a JSONException while parsing still releases
                        // paging and still reaches the empty check.
                        isLoading = true;
                        // An empty result shows the blank state. Otherwise the help tour check is
                        // scheduled 1.5 s later, and only the batting load schedules it.
                        if (leaderBoardItems.size() == 0) {
                            setEmptyState(true);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCardHelpIfNeeded();
                                }
                            }, 1500L);
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads one page of bowling rows, with the same request, adapter, paging and error flow as the
     * batting load. It uses the get_bowl_leader_board tag and its own rule for placing the
     * highlighted stat.
     */
    public void loadBowlingLeaderboard(Long nextPage, Long datetime, final boolean isRefresh) {
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        isLoading = false;

        setEmptyState(false);

        // Arguments follow the batting call in the same order, so the selected bowling code and
        // the stored keys reach getTeamBowlingLeaderboard.
        com.microsoft.clarity.d7.a.b("get_bowl_leader_board", NorviRex.apiService.getTeamBowlingLeaderboard(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), teamId, -1, leagueId, -1, matchType, stageKey, venueKey, seasonKey, groupKey, filterCodes.get(spinnerFilter.getSelectedItemPosition()), nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                // As in the batting load, a failure keeps existing rows and marks the footer
                // failed; only an empty list shows the blank state and hides the recycler.
                if (err != null) {
                    isLoading = true;
                    e.a("getTeamBowlingLeaderboard err " + err);
                    if (leaderBoardAdapter != null)
                        leaderBoardAdapter.loadMoreFail();

                    if (leaderBoardItems.size() > 0) {
                        return;
                    }

                    setEmptyState(true);
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {
                    lastResponse = response;
                    ArrayList<LeaderBoardModel> leaderBoardModels = new ArrayList<>();
                    // response.getData() must be a Gson JsonArray; it is reparsed with org.json so
                    // optInt and optString can tolerate missing keys.
                    JsonArray jsonArray = (JsonArray) response.getData();
                    try {
                        loadedKeys = new ArrayList<>();
                        JSONArray jsonArrayAll = new JSONArray(jsonArray.toString());
                        e.a("getTeamBowlingLeaderboard " + jsonArray);

                        // Cleared before the loop so row 0 becomes the wicket reference in
                        // computeProgressRate.
                        if (isRefresh)
                            leaderBoardItems.clear();

                        for (int i = 0; i < jsonArrayAll.length(); i++) {
                            JSONObject object = jsonArrayAll.getJSONObject(i);

                            LeaderBoardModel player = new LeaderBoardModel();

                            player.setPlayerId(object.optInt("player_id"));
                            player.setIsPlayerPro(object.optInt("is_player_pro"));
                            player.setName(object.optString("name"));
                            player.setProfilePhoto(object.optString("profile_photo"));
                            player.setTotalMatch(object.optString("total_match"));
                            player.setTotalInnings(object.optString("innings"));
                            // The bowling rows use the keys "avg" and "SR" for average and strike
                            // rate, unlike the batting keys "average" and "strike_rate".
                            player.setAverage(object.optString("avg"));
                            player.setMaiden(object.optString("maidens"));
                            player.setTotalWickets(object.optString("total_wickets"));
                            player.setBalls(object.optString("balls"));
                            player.setHighestWicket(object.optString("highest_wicket"));
                            player.setEconomy(object.optString("economy"));
                            player.setStrikeRate(object.optString("SR"));
                            player.setTeamName(object.optString("team_name"));
                            player.setAssociationTag(object.optString("association_tag"));

                            String detail = "";
                            String moreDetail = "";

                            // Positions above 2 keep Inn, W and Eco plain and append the ranked
                            // stat in bold: 3 gives SR, 4 gives HW and 5 gives M. The other two of
                            // Avg, M, HW and SR fill moreDetail.
                            if (spinnerFilter.getSelectedItemPosition() > 2) {
                                detail = "<font color='#14212A'>Inn: " + player.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='#14212A'>" + wrapBold("W: " + player.getTotalWickets(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='#14212A'>" + wrapBold("Eco: " + player.getEconomy(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                                if (spinnerFilter.getSelectedItemPosition() == 3) {
                                    detail = detail + "<font color='#2A373F'>" + wrapBold("SR: " + player.getStrikeRate(), true) + "</font>";
                                    moreDetail = "<font color='#14212A'>" + wrapBold("Avg: " + player.getAverage(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("M: " + player.getMaiden(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("HW: " + player.getHighestWicket(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    detail = detail + "<font color='#2A373F'>" + wrapBold("HW: " + player.getHighestWicket(), true) + "</font>";
                                    moreDetail = "<font color='#14212A'>" + wrapBold("Avg: " + player.getAverage(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("M: " + player.getMaiden(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("SR: " + player.getStrikeRate(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    detail = detail + "<font color='#2A373F'>" + wrapBold("M: " + player.getMaiden(), true) + "</font>";
                                    moreDetail = "<font color='#14212A'>" + wrapBold("Avg: " + player.getAverage(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("HW: " + player.getHighestWicket(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("SR: " + player.getStrikeRate(), false) + "</font>";
                                }
                            } else {
                                // Positions 0 to 2 highlight W, Avg or Eco in place, and only
                                // position 0 computes a progress value, from total wickets.
                                player.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? computeProgressRate(i, player.getTotalWickets()) : 0);
                                detail = "<font color='#14212A'>Inn: " + player.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                // Example: at position 2 only "Eco" gets the highlight color and
                                // bold, while W and Avg stay plain.
                                detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + wrapBold("W: " + player.getTotalWickets(), spinnerFilter.getSelectedItemPosition() == 0) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Eco: " + player.getEconomy(), spinnerFilter.getSelectedItemPosition() == 2) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Avg: " + player.getAverage(), spinnerFilter.getSelectedItemPosition() == 1) + "</font>";

                                // The expandable line for positions 0 to 2 always lists M, HW and
                                // SR without bold.
                                moreDetail = "<font color='#14212A'>" + wrapBold("M: " + player.getMaiden(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("HW: " + player.getHighestWicket(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("SR: " + player.getStrikeRate(), false) + "</font>";
                            }

                            player.setDetail(detail);
                            player.setMoreDetails(moreDetail);

                            player.setTeamId(object.optInt("team_id"));

                            leaderBoardModels.add(player);
                        }

                        // Same adapter creation as the batting load. statType takes the bowling
                        // code at the selected position.
                        if (leaderBoardAdapter == null) {
                            leaderBoardItems.addAll(leaderBoardModels);
                            leaderBoardAdapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardItems, true, false);
                            leaderBoardAdapter.statType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
                            leaderBoardAdapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(leaderBoardAdapter);
                            leaderBoardAdapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);

                            if (lastResponse != null) {
                                if (!lastResponse.hasPage()) {
                                    leaderBoardAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // A refresh replaces all rows, re-enables load-more and scrolls to the
                            // top. Otherwise rows are appended, the adapter is notified, and the
                            // footer is reset.
                            if (isRefresh) {
                                leaderBoardAdapter.getData().clear();
                                leaderBoardItems.clear();
                                leaderBoardItems.addAll(leaderBoardModels);
                                leaderBoardAdapter.setNewData(leaderBoardModels);
                                leaderBoardAdapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                leaderBoardAdapter.addData(leaderBoardModels);
                                leaderBoardAdapter.notifyDataSetChanged();
                                leaderBoardAdapter.loadMoreComplete();
                            }

                            // With an existing adapter, a page whose nextPage is 0 ends paging.
                            if (lastResponse != null) {
                                if (lastResponse.hasPage())
                                    if (lastResponse.getPage().getNextPage() == 0L) {
                                        leaderBoardAdapter.loadMoreEnd(true);
                                    }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Released after the try block, so a parse failure does not block later pages.
                    // An empty list shows the blank state, and unlike the batting load no help
                    // tour is scheduled.
                    isLoading = true;
                    if (leaderBoardItems.size() == 0) {
                        setEmptyState(true);
                    }
                }
            }
        });
    }

    /**
     * Loads one page of fielding rows, with the same request, adapter, paging and error flow as
     * the batting load. It uses the get_field_leader_board tag and shows matches and dismissal
     * counts instead of innings.
     */
    public void loadFieldingLeaderboard(Long nextPage, Long datetime, final boolean isRefresh) {
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        isLoading = false;

        setEmptyState(false);


        // Same argument order as the other loads, with the selected fielding code passed to
        // getTeamFieldingLeaderboard.
        com.microsoft.clarity.d7.a.b("get_field_leader_board", NorviRex.apiService.getTeamFieldingLeaderboard(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), teamId, -1, leagueId,
                -1, matchType, stageKey, venueKey, seasonKey, groupKey, filterCodes.get(spinnerFilter.getSelectedItemPosition()), nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                // Errors keep any rows already shown and only switch to the blank state when
                // leaderBoardItems is empty.
                if (err != null) {
                    isLoading = true;
                    e.a("getTeamFieldingLeaderboard err " + err);
                    if (leaderBoardAdapter != null)
                        leaderBoardAdapter.loadMoreFail();

                    if (leaderBoardItems.size() > 0) {
                        return;
                    }

                    setEmptyState(true);
                    recyclerBatsmen.setVisibility(View.GONE);
                } else {
                    lastResponse = response;
                    ArrayList<LeaderBoardModel> leaderBoardModels = new ArrayList<>();
                    // The data must be a Gson JsonArray; it is reparsed with org.json for lenient
                    // field reads.
                    JsonArray jsonArray = (JsonArray) response.getData();
                    try {
                        loadedKeys = new ArrayList<>();
                        JSONArray jsonArrayAll = new JSONArray(jsonArray.toString());
                        e.a("getTeamFieldingLeaderboard " + jsonArray);

                        // Cleared before the loop so the first row's dismissal count becomes the
                        // progress reference.
                        if (isRefresh)
                            leaderBoardItems.clear();

                        for (int i = 0; i < jsonArrayAll.length(); i++) {
                            JSONObject object = jsonArrayAll.getJSONObject(i);
                            LeaderBoardModel player = new LeaderBoardModel();

                            player.setPlayerId(object.optInt("player_id"));
                            player.setIsPlayerPro(object.optInt("is_player_pro"));
                            player.setName(object.optString("name"));
                            player.setProfilePhoto(object.optString("profile_photo"));
                            player.setTotalMatch(object.optString("total_match"));
                            player.setTotalInnings(object.optString("innings"));
                            player.setAverage(object.optString("avg"));
                            player.setCatches(object.optString("catches"));
                            player.setCaughtBehind(object.optString("caught_behind"));
                            player.setRunOuts(object.optString("run_outs"));
                            player.setAssistRunOuts(object.optString("assist_run_outs"));
                            player.setStumpings(object.optString("stumpings"));
                            player.setCaughtAndBowled(object.optString("caught_and_bowl"));
                            player.setTeamName(object.optString("team_name"));
                            // The dismissal count is read from "total_dismissal", and at position
                            // 0 it both ranks the rows and feeds the progress value.
                            player.setDismissal(object.optString("total_dismissal"));
                            player.setAssociationTag(object.optString("association_tag"));

                            String detail = "";
                            String moreDetail = "";

                            // Positions other than 2 and 4 show Mat, Dismissal, Catches and R/O on
                            // the first line, highlighting Dismissal at 0, Catches at 1 and R/O at
                            // 3. Only position 0 computes progress; the others store 0.
                            if (spinnerFilter.getSelectedItemPosition() != 2 && spinnerFilter.getSelectedItemPosition() != 4) {
                                player.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? computeProgressRate(i, player.getDismissal()) : 0);
                                detail = "<font color='#14212A'>Mat: " + player.getTotalMatch() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Dismissal: " + player.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Catches: " + player.getCatches(), spinnerFilter.getSelectedItemPosition() == 1) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#2A373F" : "#14212A") + "'>" + wrapBold("R/O: " + player.getRunOuts(), spinnerFilter.getSelectedItemPosition() == 3) + "</font>";

                                // For those positions the expandable line always lists C&B, C.B.,
                                // St. and Asst. R/O in that order.
                                moreDetail = "<font color='#14212A'>" + wrapBold("C&B: " + player.getCaughtAndBowled(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("C.B.: " + player.getCaughtBehind(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("St.: " + player.getStumpings(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("Asst. R/O: " + player.getAssistRunOuts(), false) + "</font>";

                            } else {
                                // Here the position is always 2 or 4, so neither the Dismissal nor
                                // the Catches test can match and both stay plain. No progress
                                // value is set in this branch.
                                detail = "<font color='#14212A'>Mat: " + player.getTotalMatch() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Dismissal: " + player.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                detail = detail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + wrapBold("Catches: " + player.getCatches(), spinnerFilter.getSelectedItemPosition() == 1) + "</font><font color='#cccccc'>&#160|&#160</font>";


                                // Position 2 appends a bold St. count, and position 4 a bold Asst.
                                // R/O count. The remaining fielding stats, starting with R/O, move
                                // to moreDetail.
                                if (spinnerFilter.getSelectedItemPosition() == 2) {
                                    detail = detail + "<font color='#2A373F'>" + wrapBold("St.: " + player.getStumpings(), true) + "</font>";
                                    moreDetail = "<font color='#14212A'>" + wrapBold("R/O: " + player.getRunOuts(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("C&B: " + player.getCaughtAndBowled(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("C.B.: " + player.getCaughtBehind(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("Asst. R/O: " + player.getAssistRunOuts(), false) + "</font>";

                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    detail = detail + "<font color='#2A373F'>" + wrapBold("Asst. R/O: " + player.getAssistRunOuts(), true) + "</font>";
                                    moreDetail = "<font color='#14212A'>" + wrapBold("R/O: " + player.getRunOuts(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("C&B: " + player.getCaughtAndBowled(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("C.B.: " + player.getCaughtBehind(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                    moreDetail = moreDetail + "<font color='#14212A'>" + wrapBold("St.: " + player.getStumpings(), false) + "</font>";
                                }
                            }

                            player.setDetail(detail);
                            player.setMoreDetails(moreDetail);
                            player.setTeamId(object.optInt("team_id"));

                            leaderBoardModels.add(player);
                        }

                        // Same adapter creation as the other loads, with statType taken from the
                        // fielding code at the selected position.
                        if (leaderBoardAdapter == null) {
                            leaderBoardItems.addAll(leaderBoardModels);
                            leaderBoardAdapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, leaderBoardItems, true, false);
                            leaderBoardAdapter.statType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
                            leaderBoardAdapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(leaderBoardAdapter);
                            leaderBoardAdapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);

                            if (lastResponse != null) {
                                if (!lastResponse.hasPage()) {
                                    leaderBoardAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // Refresh replaces the rows and scrolls to the top. Load-more appends,
                            // notifies and resets the footer.
                            if (isRefresh) {
                                leaderBoardAdapter.getData().clear();
                                leaderBoardItems.clear();
                                leaderBoardItems.addAll(leaderBoardModels);
                                leaderBoardAdapter.setNewData(leaderBoardModels);
                                leaderBoardAdapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                leaderBoardAdapter.addData(leaderBoardModels);
                                leaderBoardAdapter.notifyDataSetChanged();
                                leaderBoardAdapter.loadMoreComplete();
                            }

                            // A nextPage of 0 on an existing adapter closes paging.
                            if (lastResponse != null) {
                                if (lastResponse.hasPage())
                                    if (lastResponse.getPage().getNextPage() == 0L) {
                                        leaderBoardAdapter.loadMoreEnd(true);
                                    }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the try block so paging resumes even when parsing failed. An empty
                    // list shows the blank state.
                    isLoading = true;
                    if (leaderBoardItems.size() == 0) {
                        setEmptyState(true);
                    }
                }
            }
        });
    }

    /**
     * Returns the cap tooltip text for the selected filter code. The comparison ignores case, so
     * "mruns" matches the first branch too. Every other code returns an empty message.
     */
    public final String getCapMessage() {
        if (filterCodes.get(spinnerFilter.getSelectedItemPosition()).equalsIgnoreCase("MRUNS"))
            return getString(R.string.orange_cap_message);
        else if (filterCodes.get(spinnerFilter.getSelectedItemPosition()).equalsIgnoreCase("MW"))
            return getString(R.string.purple_cap_message);
        else
            return "";
    }

    /**
     * Row 0 of a refresh, seen while leaderBoardItems is still empty, stores its stat as the
     * reference and returns 100. Every later row returns v.B of the stored reference and its own
     * stat. For example, a refresh whose first row has "450" runs gives that row 100, and the next
     * row with "300" gets v.B("450", "300"). On appended pages leaderBoardItems is not empty, so
     * even row 0 is compared with the reference from the last refresh.
     */
    public final int computeProgressRate(int position, String stat) {
        int progress = 0;
        if (position == 0 && leaderBoardItems.size() == 0) {
            lastPlayerKey = stat; // the first row is the 100% reference
            progress = 100;
        } else progress = v.B(lastPlayerKey, stat);
        return progress;
    }

    /**
     * Used by both tours' listeners to close the current tooltip; it does nothing when no tour has
     * been built.
     */
    public void dismissHelp() {
        if (helpTooltip != null)
            helpTooltip.D();
    }

    /**
     * Entry point for a new filter set. It stores the keys, shows the bar and the spinner,
     * attaches the item listener, empties the row list, and picks the label and code arrays and
     * the load method by mode. The view must already be bound. The load is started directly with a
     * null cursor and isRefresh true, and the first spinner event is then skipped through
     * skipInitialSelection.
     */
    public void setFilterData(String filterName, String matchType, String leagueId, String seasonKey, String venueKey, String stageKey, String groupKey) {
        this.matchType = matchType;
        this.leagueId = leagueId;
        this.seasonKey = seasonKey;
        this.venueKey = venueKey;
        this.stageKey = stageKey;
        this.groupKey = groupKey;
        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        // The listener is attached before the new adapter is set, which is why the first selection
        // event must be skipped to avoid a second identical request.
        spinnerFilter.setOnItemSelectedListener(this);
        leaderBoardItems.clear();
        // The mode test runs batsman first, then fielder, and falls back to bowling. The three
        // branches differ only in the resource arrays and the load method they call.
        if (isBatsmanMode) {
            filterLabels = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));

            setupFilterSpinner();
            e.a("Setdata");
            loadBattingLeaderboard(null, null, true);
        } else if (isFielderMode) {
            filterLabels = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            setupFilterSpinner();
            loadFieldingLeaderboard(null, null, true);
        } else {
            filterLabels = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterCodes = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            setupFilterSpinner();
            loadBowlingLeaderboard(null, null, true);
        }
    }

    /**
     * Builds the spinner adapter from filterLabels, so filterLabels must be assigned first. The
     * codes are not shown here; they are looked up by the same position later.
     */
    public final void setupFilterSpinner() {
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(getContext(), R.layout.raw_spinner_item_chart, filterLabels);
        filterAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        spinnerFilter.setAdapter(filterAdapter);
    }


    /**
     * First help step. It writes the card-help key as true before checking the anchor, so the step
     * counts as shown even when the anchor is null or the activity is gone.
     */
    public final void showCardHelpTour(final View anchor) {
        r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("pref_key_leaderboad_card_help", true);
        if (anchor == null)
            return;

        final com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {
                // The language control runs v.n3, closes the current tooltip and rebuilds this
                // same step on the same anchor. The rebuild writes the key again and creates a new
                // tooltip.
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(getActivity());
                    helpTooltip.D();
                    showCardHelpTour(anchor);
                } else if (id == anchor.getId()) {
                    dismissHelp();
                    showMiniProfileHelpIfNeeded();

                } else if (id == R.id.btnNext) {
                    dismissHelp();

                } else if (id == R.id.btnSkip) {
                    dismissHelp();

                }
            }
        };

        // Any earlier tooltip is closed before a new one is built, so a second call replaces the
        // first rather than stacking them.
        if (helpTooltip != null)
            helpTooltip.D();

        // Without an activity there is nothing to attach to, so the method stops after the key has
        // already been written.
        if (getActivity() == null)
            return;

        helpTooltip = new b(getActivity(), anchor);
        // The anchor id is passed to H with the same listener whose second branch compares against
        // anchor.getId(). This step passes 1 to L and 4 to v.y, and also calls B and C, which the
        // mini-profile step does not.
        helpTooltip.L(1)
                .M(v.H0(getActivity(), R.string.tab_help_title))
                .G(v.H0(getActivity(), R.string.more_stat_help))
                .J(v.H0(getActivity(), R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, listener)
                .H(anchor.getId(), listener)
                .B(true)
                .C(true)
                .K(v.y(getActivity(), 4));

        helpTooltip.N();
    }

    /**
     * Second help step. It writes the mini-profile key as true before the null and activity
     * checks, so it is never offered again once called.
     */
    public final void showMiniProfileHelpTour(final View anchor) {
        r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("pref_key_leaderboard_mini_profile_help", true);
        if (anchor == null)
            return;

        final com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {
                // The language control reruns this same step after v.n3. Every other handled id
                // only closes the tooltip, so the tour ends here.
                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(getActivity());
                    dismissHelp();
                    showMiniProfileHelpTour(anchor);

                } else if (id == anchor.getId()) {
                    dismissHelp();
                } else if (id == R.id.btnNext) {
                    dismissHelp();
                } else if (id == R.id.btnSkip) {
                    dismissHelp();
                }
            }
        };

        // Closing the previous tooltip first also closes a card-help tour that may still be open.
        if (helpTooltip != null)
            helpTooltip.D();

        if (getActivity() == null)
            return;

        helpTooltip = new b(getActivity(), anchor);
        // Configured like the card step but with 0 for L and v.y, and without the B and C calls.
        helpTooltip.L(0)
                .M(v.H0(getActivity(), R.string.tab_help_title))
                .G(v.H0(getActivity(), R.string.mini_profile_help))
                .J(v.H0(getActivity(), R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, listener)
                .H(anchor.getId(), listener)
                .K(v.y(getActivity(), 0));

        helpTooltip.N();
    }

    /**
     * Gives the fragment a new, empty row list each time the host activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        leaderBoardItems = new ArrayList<LeaderBoardModel>();
    }

    /**
     * Inflates the leaderboard layout, binds the views, reads the team id and the mode flags, and
     * installs the row-click and scroll handlers. It does not start a load; setFilterData does
     * that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.bind(this, rootView);

        // teamId is set only when the extra exists. Integer.valueOf throws NumberFormatException
        // for a non-numeric string.
        if (getActivity().getIntent() != null)
            if (getActivity().getIntent().hasExtra("teamId")) {
                teamId = Integer.valueOf(getActivity().getIntent().getStringExtra("teamId"));
            }

        // getArguments() must not be null here. Missing flags default to false, which selects
        // bowling mode.
        isBatsmanMode = getArguments().getBoolean("batsman", false);
        isFielderMode = getArguments().getBoolean("fielder", false);


        recyclerBatsmen.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Plain row clicks do nothing; all handling is on child views, looked up by adapter
        // position in the adapter's own data.
        recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The profile image passes the row's player id to v.a3 with the host cast to
                // AppCompatActivity.
                if (view.getId() == R.id.img_player) {
                    v.a3((AppCompatActivity) getActivity(), leaderBoardAdapter.getData().get(position).getPlayerId(), null, null);
                } else if (view.getId() == R.id.imgCap) {
                    showStatTooltip(view);
                } else if (view.getId() == R.id.llMainHeader) {
                    // When hosted by TournamentHeroesSelectionActivity, a header tap marks the row
                    // selected and hands its model to the activity instead of expanding it.
                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        leaderBoardAdapter.setSelectedPosition(position);
                        ((TournamentHeroesSelectionActivity) getActivity()).onPlayerSelected(leaderBoardAdapter.getData().get(position));
                    } else {
                        // Elsewhere, a header tap hides the row's shimmerView and flips the
                        // model's expand flag. The layMoreDetail view goes to v.J when expanding
                        // and to v.x when collapsing, so the flag, stored on the model, decides
                        // the next tap.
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

        // Scroll gestures drive the parent's tab layout and this fragment's filter bar, but only
        // when the parent is a TeamLeaderBoardFragment. The b and c callbacks are left empty.
        recyclerBatsmen.setScrollViewCallbacks(new com.microsoft.clarity.s6.a() {
            @Override
            public void a(com.microsoft.clarity.s6.b motion) {
                e.a("onUpOrCancelMotionEvent " + motion);
                // On UP, v.x is called only on views that are VISIBLE; on DOWN, v.J only on views
                // that are GONE. This way repeated events of the same direction do nothing.
                if (motion == com.microsoft.clarity.s6.b.UP) {
                    if (getParentFragment() != null && getParentFragment() instanceof TeamLeaderBoardFragment) {
                        if (((TeamLeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.VISIBLE) {
                            v.x(((TeamLeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.VISIBLE) {
                            v.x(lnrFilter);
                        }
                    }
                } else if (motion == com.microsoft.clarity.s6.b.DOWN) {
                    if (getParentFragment() != null && getParentFragment() instanceof TeamLeaderBoardFragment) {
                        if (((TeamLeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.GONE) {
                            v.J(((TeamLeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.GONE) {
                            v.J(lnrFilter);
                        }
                    }
                }
            }

            @Override
            public void b(int scrollY, boolean firstScroll, boolean dragging) {

            }

            @Override
            public void c() {

            }
        });

        return rootView;
    }

    /**
     * Handles both spinners by adapter id. Each case reloads the list from the first page for the
     * current mode, regardless of isLoading.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
        switch (adapter.getId()) {
            // A team-filter selection sets the scope flag for the mode to true before reloading;
            // batting mode uses battingTeamScope and the other two modes use nonBattingTeamScope.
            case R.id.spinnerFilterTeam:
                if (isBatsmanMode) {
                    battingTeamScope = true;
                    e.a("On iTem select");
                    loadBattingLeaderboard(null, null, true);
                } else if (isFielderMode) {
                    nonBattingTeamScope = true;
                    loadFieldingLeaderboard(null, null, true);
                } else {
                    nonBattingTeamScope = true;
                    loadBowlingLeaderboard(null, null, true);
                }
                break;
            // A stat-filter selection resets that scope flag to false and reloads. Refreshing from
            // a null cursor is needed because the ranking and the markup depend on the new
            // position.
            case R.id.spinnerFilter:
                if (skipInitialSelection) {
                    // ignore the selection fired when the spinner is first set up
                    skipInitialSelection = false;
                    break;
                }
                if (isBatsmanMode) {
                    battingTeamScope = false;
                    e.a("On iTem select");
                    loadBattingLeaderboard(null, null, true);
                } else if (isFielderMode) {
                    nonBattingTeamScope = false;
                    loadFieldingLeaderboard(null, null, true);
                } else {
                    nonBattingTeamScope = false;
                    loadBowlingLeaderboard(null, null, true);
                }

                // statType is updated as soon as the load is issued, before its response arrives.
                // A newly created adapter sets statType itself.
                if (leaderBoardAdapter != null)
                    leaderBoardAdapter.statType = filterCodes.get(spinnerFilter.getSelectedItemPosition());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Pages forward only when the last request has settled, lastResponse exists, and its page data
     * reports a next page. It then sends that nextPage and datetime with isRefresh false to the
     * load for the current mode. In every other case the footer is closed after 1.5 s.
     */
    @Override
    public void onLoadMoreRequested() {
        e.a("onLoadMoreRequested");
        // Example: a request still in flight leaves isLoading false, so this test fails and the
        // footer is ended instead of sending a second overlapping request.
        if (isLoading) {
            if (lastResponse != null) {
                if (lastResponse.hasPage()) {
                    if (lastResponse.getPage().hasNextPage()) {
                        if (isBatsmanMode) {
                            e.a("Load more");
                            loadBattingLeaderboard(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
                        } else if (isFielderMode) {
                            loadFieldingLeaderboard(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
                        } else {
                            loadBowlingLeaderboard(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
                        }
                        // Returning here skips the delayed loadMoreEnd, so the footer stays open
                        // for the page now being loaded.
                        return;
                    }
                }
            }
        }

        // The delayed end also runs when the adapter asks for more while a load is pending, so
        // scrolling during that request ends the footer 1.5 s later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (leaderBoardAdapter != null)
                    leaderBoardAdapter.loadMoreEnd(true);
            }
        }, 1500);
    }

    /**
     * Passes d7.a.a the three tags used when the requests were registered, whichever mode is
     * active, before calling the superclass.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_bat_leader_board");
        com.microsoft.clarity.d7.a.a("get_bowl_leader_board");
        com.microsoft.clarity.d7.a.a("get_field_leader_board");
        super.onStop();
    }

    /**
     * Wraps the text in a bold tag when asked and otherwise returns it unchanged. For example,
     * ("Runs: 45", true) gives "<b>Runs: 45</b>", and ("Avg: 30", false) gives "Avg: 30".
     */
    public final String wrapBold(String input, boolean isBold) {
        if (isBold) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<b>");
            stringBuilder.append(input);
            stringBuilder.append("</b>");
            return stringBuilder.toString();
        } else {
            return input;
        }
    }

    /**
     * Opens the cap tooltip on the tapped view with the message chosen by getCapMessage, which is
     * empty for codes other than MRUNS and MW. The four tooltip callbacks only log.
     */
    public final void showStatTooltip(View view) {
        v.V3(getActivity(), view, getCapMessage(), new com.microsoft.clarity.y6.a.b() {
            @Override
            public void H0(com.microsoft.clarity.y6.a.e tooltip) {
                e.a("onTooltipFailed");
            }

            @Override
            public void l1(com.microsoft.clarity.y6.a.e tooltip) {
                e.a("onTooltipHidden");
            }

            @Override
            public void q(com.microsoft.clarity.y6.a.e tooltip) {
                e.a("onTooltipShown");
            }

            @Override
            public void K0(com.microsoft.clarity.y6.a.e tooltip, boolean fromUser, boolean containsTouch) {
                e.a("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
            }
        });
    }
}
