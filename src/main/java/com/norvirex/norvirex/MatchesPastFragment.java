/*
 * Shows a paged, pull-to-refresh list of past matches, with sponsor cards mixed in at set
 * positions, and routes taps to a scoreboard, a match-info screen or a sponsor link. Each load
 * goes through loadMatches, which records the filters, sends one "get_matches" request, and in its
 * callback either builds a new adapter or refreshes or extends the current one. The flags
 * isRequestInProgress and isLoading, plus lastResponse, are shared by loadMatches,
 * loadMatchesDelayed, onRefresh and onLoadMoreRequested to decide whether a new request may start
 * and whether more pages exist. Screens opened from a row report back with request code 99, and
 * handleFinishActivity may then open the tapped match's tournament.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.g1;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener, as the swipe layout's refresh listener, and as a g1
 * whose p method receives sponsor items and logs them as viewed.
 */
public class MatchesPastFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, g1 {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Most recent successful response. The load-more checks read its page data to decide whether a
     * next page exists and which page number and datetime to send.
     */
    public BaseResponse lastResponse;
    /**
     * Set true only once a response has been handled, so it marks a finished load, not a running
     * one. loadMatches and loadMatchesDelayed set it false when a load begins.
     */
    public boolean isLoading;
    /**
     * List given to the adapter, holding match rows and any sponsor rows put in among them.
     */
    public ArrayList<MultipleMatchItem> matches;
    public MyMatchesAdapter adapter;
    /**
     * "-1" means no association. showEmptyState uses this value to choose between the filter image
     * and the plain image.
     */
    public String associationId = "-1";
    public String filterTeamId = null;
    public String filterCategory = null;
    public String filterValue = null;
    /**
     * Sponsor rows parsed from the response config. They are kept across later pages and rebuilt
     * only after a reset.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * Row last tapped. It is kept so handleFinishActivity can read its tournament id after the
     * opened screen returns.
     */
    public MultipleMatchItem selectedItem;
    /**
     * True from the start of loadMatches until its callback finishes. While it is set,
     * loadMatchesDelayed and onRefresh start nothing and onLoadMoreRequested refuses to page.
     */
    public boolean isRequestInProgress = false;
    public String filterKey = null;
    public String searchText = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);
        txt_error.setText(getActivity().getString(R.string.error_past_matches));
        matches = new ArrayList<>();

        // An association_id argument fixes the list to that association and turns off
        // swipe-to-refresh. Without it, associationId stays "-1".
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }

        return view;
    }

    /**
     * Hides the empty view when isShow is false. Otherwise it shows errorMsg as the title, with
     * detail and button hidden in both image variants.
     */
    public final void showEmptyState(boolean isShow, String errorMsg) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(errorMsg);

            if (associationId.equalsIgnoreCase("-1")) {
                // The empty view's parent must be a RelativeLayout for this cast. setMargins takes
                // pixels, so the top margin is 10 px, not 10 dp.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams(); //(marginLeft, marginTop, marginRight, marginBottom)
                params.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(params);
                ivImage.setImageResource(R.drawable.past_match_blank_state_filter);

                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);

                btnAction.setText(getString(R.string.go_to_filters));
            } else {
                ivImage.setImageResource(R.drawable.past_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * pageNo and datetime are null for a first-page load and come from lastResponse when paging.
     * pullToRefresh replaces the list. applyFilter makes a failed request clear the list.
     */
    public void loadMatches(final String teamId, final String category, final String value, final Long pageNo, final Long datetime, final boolean pullToRefresh, final boolean applyFilter) {

        filterTeamId = teamId;
        filterCategory = category;
        filterValue = value;

        // A load started right after another finished (isLoading true) shows no full-screen
        // progress. The first load, or one started by loadMatchesDelayed, does show it.
        if (!isLoading)
            progressBar.setVisibility(View.VISIBLE);
        isLoading = false;
        isRequestInProgress = true;

        txt_error.setVisibility(View.GONE);

        // A null teamId is sent as "-1". The call is tagged "get_matches", the same tag onStop
        // passes to d7.a.a. The response comes back through the anonymous n's a method, which gets
        // either an error or a response.
        com.microsoft.clarity.d7.a.b("get_matches", NorviRex.apiService.getMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), 3, -1, -1, (teamId == null ? String.valueOf(-1) : teamId), searchText, associationId,
                value, category, null, null, filterKey, String.valueOf(3), pageNo, datetime, false, "past_match_tab"), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached. Returning here keeps
                // views and getString from being used without an activity.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On failure the flags are released so later loads may run, the load-more footer
                // shows a failure, and a filtered load drops the old rows.
                if (errorResponse != null) {
                    isLoading = true;
                    isRequestInProgress = false;
                    String errorMsg = getString(R.string.error_past_matches);
                    e.a("getPastMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (applyFilter) {
                        matches.clear();

                        if (adapter != null)
                            adapter.setNewData(matches);
                    }

                    // The server's error message replaces the list only on a refresh or when no
                    // rows remain. A failed later page keeps the rows already shown.
                    if (pullToRefresh || matches.size() <= 0) {
                        showEmptyState(true, errorResponse.getMessage());
                    }
                } else {
                    lastResponse = baseResponse;
                    ArrayList<MultipleMatchItem> matchesList = new ArrayList<>();
                    // The Gson array is written out and parsed again with org.json. A null data
                    // field becomes "[]", which gives an empty page rather than an exception.
                    JsonArray array = (JsonArray) baseResponse.getData();
                    JSONObject object = null;
                    JSONObject jsonConfig = baseResponse.getJsonConfig();

                    // A refresh or first page (pageNo null) drops the cached sponsors, so they are
                    // parsed again from this response's config.
                    if (pullToRefresh || pageNo == null) {
                        sponsorItems.clear();
                    }
                    try {
                        showEmptyState(false, "");
                        String response = array != null ? array.toString() : "[]";
                        JSONArray jsonArray = new JSONArray(response);
                        e.a("getPastMatches " + response);

                        // Sponsors are parsed only while the cache is empty, so later pages reuse
                        // the first page's set. Each gets type 4, which the click handler uses to
                        // tell sponsor rows from match rows.
                        if (jsonConfig != null && sponsorItems.size() == 0) {
                            JSONArray sponsorArray = (JSONArray) jsonConfig.optJSONArray("sponsor_data");
                            if (sponsorArray != null && sponsorArray.length() > 0) {

                                Gson gson = new Gson();
                                for (int i = 0; i < sponsorArray.length(); i++) {
                                    MultipleMatchItem item = new MultipleMatchItem();
                                    item.setType(4);
                                    item.setSponsor(gson.fromJson(sponsorArray.getJSONObject(i).toString(),
                                            SponsorPromotion.class));
                                    sponsorItems.add(item);
                                }
                            }
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            object = (JSONObject) jsonArray.getJSONObject(i);
                            MultipleMatchItem item = new MultipleMatchItem(object);
                            matchesList.add(item);
                        }

                        // A new adapter is built when none exists or the RecyclerView holds a
                        // different one. Otherwise the current adapter is updated in the else
                        // branch below.
                        if (adapter == null || recyclerView.getAdapter() != adapter) {
                            matches.addAll(matchesList);
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem item = sponsorItems.get(i);
                                    // Sponsor positions count from 1. For example, with 5 matches
                                    // a sponsor at position 3 gives p = 2 and becomes the third
                                    // row, while one at position 10 gives p = 9 > 5 and is
                                    // appended at the end.
                                    int p = item.getSponsor().getPosition() - 1;

                                    if (matches.size() < p)
                                        matches.add(item);
                                    else
                                        matches.add(p, item);
                                }
                            }
                            adapter = new MyMatchesAdapter(getActivity(), matches, false, MatchesPastFragment.this);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            // Each time a new adapter is built, another touch listener is added to
                            // the RecyclerView.
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The adapter parameter here hides the field of the same name
                                    // and is the adapter the tap came from.
                                    if (adapter != null && adapter.getData().size() > 0) {
                                        selectedItem = (MultipleMatchItem) ((ArrayList) adapter.getData()).get(position);

                                        // Sponsor taps log a click event (isViewEvent false) and
                                        // open the redirection URL unless v.l2 returns true for
                                        // it.
                                        if (selectedItem.getType() == 4) {
                                            // go to link for sponsor
                                            sendSponsorEvent(selectedItem.getSponsor(), false);
                                            if (!v.l2(selectedItem.getSponsor().getRedirectionUrl())) {
                                                v.V2(getActivity(), selectedItem.getSponsor().getRedirectionUrl());
                                            }
                                        } else if (!selectedItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) && !selectedItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                            Intent intentMatch = new Intent(getActivity(), ScoreBoardActivity.class);
                                            intentMatch.putExtra("isLiveMatch", false);
                                            intentMatch.putExtra("fromMatch", true);
                                            intentMatch.putExtra("showHeroes", true);
                                            intentMatch.putExtra("team1", selectedItem.getTeamA());
                                            intentMatch.putExtra("team2", ((ArrayList<MultipleMatchItem>) adapter.getData()).get(position).getTeamB());
                                            intentMatch.putExtra("teamId_A", selectedItem.getTeamAId());
                                            intentMatch.putExtra("teamId_B", selectedItem.getTeamBId());
                                            intentMatch.putExtra("team_A_logo", selectedItem.getTeamALogo());
                                            intentMatch.putExtra("team_B_logo", selectedItem.getTeamBLogo());
                                            intentMatch.putExtra("groundName", selectedItem.getGroundName());
                                            intentMatch.putExtra("match_id", selectedItem.getMatchId());
                                            startActivityForResult(intentMatch, 99);
                                            v.e(getActivity(), true);
                                        } else if (selectedItem.getTeamAInnings() != null && selectedItem.getTeamAInnings().size() > 0
                                                || selectedItem.getTeamBInnings() != null && selectedItem.getTeamBInnings().size() > 0) {
                                            Intent intentMatch = new Intent(getActivity(), ScoreBoardActivity.class);
                                            intentMatch.putExtra("isLiveMatch", false);
                                            intentMatch.putExtra("fromMatch", true);
                                            intentMatch.putExtra("showHeroes", true);
                                            intentMatch.putExtra("team1", selectedItem.getTeamA());
                                            intentMatch.putExtra("team2", ((ArrayList<MultipleMatchItem>) adapter.getData()).get(position).getTeamB());
                                            intentMatch.putExtra("teamId_A", selectedItem.getTeamAId());
                                            intentMatch.putExtra("teamId_B", selectedItem.getTeamBId());
                                            intentMatch.putExtra("team_A_logo", selectedItem.getTeamALogo());
                                            intentMatch.putExtra("team_B_logo", selectedItem.getTeamBLogo());
                                            intentMatch.putExtra("groundName", selectedItem.getGroundName());
                                            intentMatch.putExtra("match_id", selectedItem.getMatchId());
                                            startActivityForResult(intentMatch, 99);
                                            v.e(getActivity(), true);
                                        } else {
                                            // With no innings on either side, the match opens the
                                            // match-info screen instead. It also uses request code
                                            // 99, so its result reaches handleFinishActivity the
                                            // same way.
                                            Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                            i.putExtra("matchId", selectedItem.getMatchId());
                                            i.putExtra("team1", selectedItem.getTeamA());
                                            i.putExtra("team2", selectedItem.getTeamB());
                                            i.putExtra("team_A", selectedItem.getTeamAId());
                                            i.putExtra("team_B", selectedItem.getTeamBId());
                                            i.putExtra("tournament_id", selectedItem.getTournamentId());
                                            i.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());
                                            startActivityForResult(i, 99);
                                        }
                                    }
                                }
                            });

                            adapter.setOnLoadMoreListener(MatchesPastFragment.this, recyclerView);

                            // When the first response carries no page data, load-more is closed at
                            // once, since no next page number can be known.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // With an existing adapter, a refresh rebuilds matches with sponsors
                            // again. A later page is appended as plain match rows, so sponsors are
                            // placed only relative to the first page.
                            if (pullToRefresh) {
                                adapter.getData().clear();

                                matches.clear();
                                matches.addAll(matchesList);

                                if (sponsorItems.size() > 0) {
                                    for (int i = 0; i < sponsorItems.size(); i++) {
                                        MultipleMatchItem item = sponsorItems.get(i);
                                        int p = item.getSponsor().getPosition() - 1;

                                        if (matches.size() < p)
                                            matches.add(item);
                                        else
                                            matches.add(p, item);
                                    }
                                }
                                adapter.setNewData(matches);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(matchesList);
                                adapter.loadMoreComplete();
                            }

                            // A next page number of 0 means this was the last page, so the footer
                            // is closed.
                            if (lastResponse != null && lastResponse.hasPage() && (lastResponse.getPage().getNextPage() == 0)) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This runs even if parsing threw, so the refresh indicator stops and the
                    // flags are released in either case.
                    mSwipeRefreshLayout.setRefreshing(false);
                    isLoading = true;
                    // A successful response with no rows at all shows the default past-matches
                    // message.
                    if (matches.size() == 0) {
                        showEmptyState(true, getString(R.string.error_past_matches));
                    }

                    isRequestInProgress = false;
                }
            }
        });
    }

    /**
     * Posts one view or click event for a sponsor: isViewEvent true sends is_viewed 1 and
     * is_clicked 0, false sends the reverse. is_called is always 0.
     */
    public final void sendSponsorEvent(final SponsorPromotion item, final boolean isViewEvent) {
        JsonObject params = new JsonObject();
        params.addProperty("master_id", item.getListingAdMasterId());
        params.addProperty("transaction_id", item.getListingAdTransactionId());
        params.addProperty("newsfeed_content_id", item.getNewsfeedContentId());
        params.addProperty("type", item.getType());
        params.addProperty("screen_location", item.getScreenLocation());
        params.addProperty("position", item.getPosition());
        params.addProperty("is_viewed", isViewEvent ? 1 : 0);
        params.addProperty("is_clicked", isViewEvent ? 0 : 1);
        params.addProperty("is_called", 0);

        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), params), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A late reply after detach is dropped. Otherwise the reply body or the error is
                // only logged.
                if (!isAdded()) {
                    return;
                }

                if (errorResponse == null) {
                    try {
                        e.f(baseResponse.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    e.a("err " + errorResponse);
                }
            }
        });
    }

    /**
     * Stores the association, filter key and search text that loadMatches sends with each request.
     * The team, category and value filters are cleared to null, and pullToRefresh decides whether
     * a failure clears the list.
     */
    public void applyFilters(String association, String value, String searchText, boolean pullToRefresh) {
        associationId = association;
        filterKey = value;
        this.searchText = searchText;
        loadMatchesDelayed(null, null, null, pullToRefresh);
    }

    /**
     * Ignored while a request runs. Otherwise the load starts after 300 ms as a refresh of the
     * first page, with isResetList passed on as applyFilter.
     */
    public void loadMatchesDelayed(final String teamId, final String category, final String value, final boolean isResetList) {
        if (isRequestInProgress)
            return;

        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                e.a("getPastMatches call");
                // Without a reset, isLoading is cleared so loadMatches still shows the progress
                // bar it would otherwise skip.
                if (isResetList)
                    progressBar.setVisibility(View.VISIBLE);
                else
                    isLoading = false;
                loadMatches(teamId, category, value, null, null, true, isResetList);
            }
        }, 300);
    }

    @OnClick({R.id.txtFilter})
    public void filterClicked() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMoreRequested() {
        e.c("onLoadMoreRequested", "onLoadMoreRequested");
        // While a request is running or the last one has not finished, paging is refused; after
        // 1.5 s, if loading has since finished, the footer is reset when a further page exists or
        // load-more is closed otherwise, so the footer does not spin forever.
        if (isRequestInProgress || !isLoading) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoading) {
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage())
                            adapter.loadMoreComplete();
                        else
                            adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
            return;
        }

        // Paging reuses the filters saved by the last loadMatches and sends lastResponse's next
        // page and datetime. With pullToRefresh false the rows are appended.
        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadMatches(filterTeamId, filterCategory, filterValue, lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, false);
        } else {
            // When there is no next page, the footer is closed after the same 1.5 s delay, but
            // only if no load has started since.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoading)
                        adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onStop() {
        // Uses the same "get_matches" tag under which loadMatches sends its request.
        com.microsoft.clarity.d7.a.a("get_matches");
        super.onStop();
    }

    @Override
    public void p(SponsorPromotion item) {
        // Called through g1. It logs the sponsor as viewed rather than clicked.
        sendSponsorEvent(item, true);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the first page with the current filters. A swipe during a running
        // request starts nothing.
        if (!isRequestInProgress) {
            loadMatches(filterTeamId, filterCategory, filterValue, null, null, true, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        e.c("My matches", "onActivityResult");

        // Only an OK result with request code 99, the code every row tap uses, is handled.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 99) {
                handleFinishActivity(data);
            }
        }
    }

    /**
     * When the returned screen asks to finish and the tapped match belongs to a tournament (id
     * above 0), the tournament's matches screen is opened after a 10 ms delay.
     */
    public final void handleFinishActivity(Intent data) {
        if (data != null) {
            if (data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                if (selectedItem != null && selectedItem.getTournamentId() > 0) {
                    final Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                    intent.putExtra("tournamentId", selectedItem.getTournamentId());
                    b.a = false;
                    intent.putExtra("extra_show_menu", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intent);
                        }
                    }, 10);
                }
            }
        }
    }
}
