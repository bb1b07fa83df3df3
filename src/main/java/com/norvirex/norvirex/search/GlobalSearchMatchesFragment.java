/*
 * Shows a paged list of matches for the tournament id taken from the hosting activity's intent,
 * and opens a detail screen when a row is tapped. onCreateView creates the match list and calls
 * loadMatches for the first page. The request callback turns each response into MultipleMatchItem
 * rows, builds the adapter on the first success, and appends or replaces rows after that.
 * onLoadMoreRequested calls loadMatches again with the page and datetime from the last stored
 * response. onStop records whether a request was still pending and passes the request tag on, and
 * onStart repeats the saved request when that flag is set.
 */
package com.norvirex.norvirex.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalSearchMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public MyMatchesAdapter matchAdapter;
    public ArrayList<MultipleMatchItem> matches;
    /**
     * Set to false when loadMatches starts a request and to true when its callback runs, so it
     * also means no request is pending. It starts as false, which is why the first call shows the
     * full-screen progress bar.
     */
    public boolean canLoadMore;
    // Arguments of the latest request, so a request cancelled in onStop can be sent again in onStart.
    private Long lastPage;
    private Long lastDatetime;
    private boolean lastRefresh;
    /**
     * True only when onStop ran while a request was still pending, which tells onStart to send it
     * again.
     */
    private boolean resumeLoad;
    /**
     * Last successful response. Its page data decides whether onLoadMoreRequested fetches more,
     * and which page and datetime it sends.
     */
    public BaseResponse response;
    /**
     * Read from the activity intent in onCreateView, 0 when the extra is absent, and sent with
     * every request.
     */
    public int tournamentId;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    public GlobalSearchMatchesFragment() {
        // Required empty public constructor
    }

    /**
     * With false, only the empty container is hidden. With true, it is shown with the
     * blank-matches title, the image is made INVISIBLE so it keeps its space, and the detail text
     * is removed.
     */
    public final void showEmptyState(boolean isShowEmptyMsg) {
        if (!isShowEmptyMsg) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }
        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.matches_blank_stat);
        tvDetail.setVisibility(View.GONE);
    }

    /**
     * nextPage and datetime are null for the first page and come from the previous response's page
     * data when paging. isRefresh makes a later success replace the rows instead of appending
     * them.
     */
    public void loadMatches(Long nextPage, Long datetime, boolean isRefresh) {
        // Paging calls come only through onLoadMoreRequested while canLoadMore is true, so they
        // skip this spinner and use the adapter's load-more footer instead.
        if (!canLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Saved before the request so that onStart can send the same arguments again if onStop
        // runs before the callback.
        lastPage = nextPage;
        lastDatetime = datetime;
        lastRefresh = isRefresh;
        resumeLoad = false;
        canLoadMore = false;
        showEmptyState(false);
        // The request is registered under the tag "get_tournament_matches", the same tag onStop
        // passes on, and asks for 10 matches per page.
        com.microsoft.clarity.d7.a.b("get_tournament_matches", NorviRex.apiService.getTournamentMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), -1, -1, -1, -1
                , tournamentId, null, null, nextPage, datetime, 10, "", "", "global_search_matches_tab"), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                ArrayList<MultipleMatchItem> matchesTemp = new ArrayList<MultipleMatchItem>();
                // On error nothing already shown is removed. If rows are present the list stays,
                // and only an empty list switches to the empty view. Load-more is ended so the
                // adapter stops asking.
                if (errorResponse != null) {
                    canLoadMore = true;
                    e.a("getTournamentMatches err " + errorResponse);
                    if (matchAdapter != null) {
                        matchAdapter.loadMoreEnd(true);
                    }
                    if (matches.size() > 0) {
                        return;
                    }
                    showEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    try {
                        response = baseResponse;
                        // The Gson JsonArray is turned into an org.json array through its JSON
                        // text, so each element can go to the MultipleMatchItem constructor. A
                        // malformed element throws JSONException, and the list stays unchanged
                        // because rows are added only after the loop ends.
                        JSONArray jsonArray = new JSONArray(((JsonArray) baseResponse.getData()).toString());
                        e.a("getTournamentMatches " + ((JsonArray) baseResponse.getData()));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            matchesTemp.add(new MultipleMatchItem(data));
                        }

                        // The adapter, click handling and load-more listener are set up only on
                        // the first successful response; later responses take the else branch.
                        if (matchAdapter == null) {
                            matches.addAll(matchesTemp);
                            matchAdapter = new MyMatchesAdapter(getActivity(), matches, false, null);
                            matchAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(matchAdapter);

                            // The clicked row is read back from matches by position, so the
                            // adapter's rows must stay in the same order as this list.
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Types 1 and 3 open the scoreboard. The exceptions are an
                                        // "abandoned" result or a "walkover" win, which open the
                                        // match-info screen, as every other type does.
                                        if (matches.get(position).getType() == 1 || matches.get(position).getType() == 3) {
                                            //goto match score detail
                                            if (matches.get(position).getMatchResult().equalsIgnoreCase("abandoned") || matches.get(position).getWinby().equalsIgnoreCase("walkover")) {
                                                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                                intent.putExtra("matchId", matches.get(position).getMatchId());
                                                intent.putExtra("team1", matches.get(position).getTeamA());
                                                intent.putExtra("team2", matches.get(position).getTeamB());
                                                intent.putExtra("team_A", matches.get(position).getTeamAId());
                                                intent.putExtra("team_B", matches.get(position).getTeamBId());
                                                intent.putExtra("tournament_id", matches.get(position).getTournamentId());
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                                intent.putExtra("fromMatch", true);
                                                // Type 1 is sent as a live match with heroes hidden;
                                                // type 3 is sent as not live, with heroes shown.
                                                if (matches.get(position).getType() == 1) {
                                                    intent.putExtra("showHeroes", false);
                                                    intent.putExtra("isLiveMatch", true);
                                                } else {
                                                    intent.putExtra("showHeroes", true);
                                                    intent.putExtra("isLiveMatch", false);
                                                }

                                                // team1, teamId_A and team_A_logo carry team A when
                                                // its id equals the batting-first team id, and team
                                                // B otherwise. When the batting-first id is one of
                                                // the two teams, that side is listed first.
                                                if (matches.get(position).getBatFirstTeamId() == matches.get(position).getTeamAId()) {
                                                    intent.putExtra("team1", matches.get(position).getTeamA());
                                                    intent.putExtra("team2", matches.get(position).getTeamB());
                                                    intent.putExtra("teamId_A", matches.get(position).getTeamAId());
                                                    intent.putExtra("teamId_B", matches.get(position).getTeamBId());
                                                    intent.putExtra("team_A_logo", matches.get(position).getTeamALogo());
                                                    intent.putExtra("team_B_logo", matches.get(position).getTeamBLogo());
                                                } else {
                                                    intent.putExtra("team1", matches.get(position).getTeamB());
                                                    intent.putExtra("team2", matches.get(position).getTeamA());
                                                    intent.putExtra("teamId_A", matches.get(position).getTeamBId());
                                                    intent.putExtra("teamId_B", matches.get(position).getTeamAId());
                                                    intent.putExtra("team_A_logo", matches.get(position).getTeamBLogo());
                                                    intent.putExtra("team_B_logo", matches.get(position).getTeamALogo());
                                                }

                                                intent.putExtra("groundName", matches.get(position).getGroundName());
                                                intent.putExtra("match_id", matches.get(position).getMatchId());
                                                startActivity(intent);
                                                v.e(getActivity(), true);
                                            }
                                        } else {
                                            //goto match info
                                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                            intent.putExtra("matchId", matches.get(position).getMatchId());
                                            intent.putExtra("team1", matches.get(position).getTeamA());
                                            intent.putExtra("team2", matches.get(position).getTeamB());
                                            intent.putExtra("team_A", matches.get(position).getTeamAId());
                                            intent.putExtra("team_B", matches.get(position).getTeamBId());
                                            intent.putExtra("tournament_id", matches.get(position).getTournamentId());
                                            startActivity(intent);
                                        }
                                    }
                            });

                            // Registered after setAdapter so that scrolling to the end of the list
                            // calls onLoadMoreRequested.
                            matchAdapter.setOnLoadMoreListener(GlobalSearchMatchesFragment.this, recyclerView);

                            // A first response without page data means there is nothing more to
                            // fetch, so load-more ends at once.
                            if (response != null && !response.hasPage()) {
                                matchAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh clears both the adapter data and matches, refills matches,
                            // hands the new rows to the adapter and scrolls to the top. Otherwise
                            // the rows are appended and the load-more footer is completed.
                            if (isRefresh) {
                                matchAdapter.getData().clear();
                                matches.clear();
                                matches.addAll(matchesTemp);
                                matchAdapter.setNewData(matchesTemp);
                                matchAdapter.setEnableLoadMore(true);
                                recyclerView.scrollToPosition(0);
                            } else {
                                matchAdapter.addData(matchesTemp);
                                matchAdapter.loadMoreComplete();
                            }
                            // A next page of 0 marks the last page.
                            if (response != null && response.hasPage()) {
                                if (response.getPage().getNextPage() == 0) {
                                    matchAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after a success or a caught JSONException, so load-more is allowed again
                // in both cases. An empty list then shows the empty view.
                canLoadMore = true;
                if (matches.size() == 0) {
                    showEmptyState(true);
                }
            }
        });
    }

    /**
     * @param inflater           layout inflater instance.
     * @param container          View group container.
     * @param savedInstanceState Saved instance state bundle.
     * @return layout view
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_player_matches, container,
                false);
        ButterKnife.bind(this, view);
        // Reads the host activity's intent, so without a "tournamentId" extra every request sends
        // 0.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // Created before loadMatches because the callback reads and fills this list.
        matches = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        loadMatches(null, null, false);
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // A next page is fetched only when no request is pending and the last response reported a
        // next page.
        if (canLoadMore && response != null) {
            if (response.hasPage() && response.getPage().hasNextPage()) {
                loadMatches(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
            } else {
                // Otherwise load-more is ended after 1500 ms through a Handler created on the
                // calling thread, so the footer stays visible briefly before it closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        matchAdapter.loadMoreEnd(true);
                    }
                }, 1500);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    matchAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (resumeLoad) {
            loadMatches(lastPage, lastDatetime, lastRefresh);
        }
    }

    @Override
    public void onStop() {
        // canLoadMore is false exactly while a request is pending, so this records whether onStart
        // must repeat it.
        resumeLoad = !canLoadMore;
        com.microsoft.clarity.d7.a.a("get_tournament_matches");
        super.onStop();
    }
}
