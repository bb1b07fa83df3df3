/*
 * Shows a paged list of matches in a fragment. J fetches the viewed-matches history and T fetches
 * the trial sample, and both hand the call to load. load sends the call through d7.a.b under TAG,
 * and its callback parses one page into matches. On the first page it clears the old rows, and the
 * adapter is created on the first successful response. canLoadMore and lastResponse record whether
 * another page exists and where it starts, and onLoadMoreRequested reads them to call J or T
 * again. Calls made before onCreateView, or after the view is gone, send nothing. onStop passes
 * TAG to d7.a.a.
 */
package com.microsoft.clarity.s7;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The matches tab of the insights history (InsightsHistoryActivityKt): the matches whose insights
 * the user viewed (J), or in trial mode the sample matches (T), a page at a time; a tap opens the
 * match's scoreboard.
 */
public class r5 extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The same tag labels every request given to d7.a.b and is the one onStop passes to d7.a.a.
     */
    private static final String TAG = "get_match_insights_history";

    /**
     * Rows of all pages loaded so far, in arrival order. This list is handed to the adapter when
     * the adapter is built, and each later page is appended before notifyDataSetChanged.
     */
    private final ArrayList<MultipleMatchItem> matches = new ArrayList<>();
    private MyMatchesAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView tvEmptyView;
    /**
     * Set by J or T and read by onLoadMoreRequested, so the next page comes from the same source
     * as the last one.
     */
    private boolean isTrialMode;
    /**
     * False while a request is pending, because load clears it before sending. It is true only
     * after a response whose page carries a non-null nextPage.
     */
    private boolean canLoadMore;
    /**
     * The last successful response; its page supplies nextPage and datetime for the following
     * request.
     */
    private BaseResponse lastResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_insights_history, container, false);
        recyclerView = view.findViewById(R.id.rvMatches);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    /** Loads a page of the viewed matches; the first page (no nextPage) starts the list again. */
    public void J(Long nextPage, Long datetime, boolean isLoadFromTop) {
        isTrialMode = false;
        // Asks for 12 matches per page. A null nextPage marks the first page, which replaces the
        // list once the response arrives.
        load(NorviRex.apiService.getMatchInsightsHistory(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                nextPage, datetime, 12), nextPage == null);
    }

    /** Loads a page of the trial matches; later pages and the first page as in J. */
    public void T(Long nextPage, Long datetime, boolean isLoadFromTop) {
        isTrialMode = true;
        // Trial requests ask for the "MATCH" kind, 10 per page.
        load(NorviRex.apiService.getInsightTrialData(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                "MATCH", nextPage, datetime, 10), nextPage == null);
    }

    private void load(Call<JsonObject> call, final boolean firstPage) {
        // Without a view, the views used below are not set up yet, so nothing is sent.
        if (getView() == null) {
            return;
        }
        // Only the first page shows the full progress bar; later pages are appended under the rows
        // already shown.
        if (firstPage) {
            progressBar.setVisibility(View.VISIBLE);
        }
        tvEmptyView.setVisibility(View.GONE);
        // Cleared before sending, so a load-more request made while this one is pending ends the
        // list instead of fetching the same page twice.
        canLoadMore = false;
        com.microsoft.clarity.d7.a.b(TAG, call, new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                // The response can arrive after the fragment is detached or its view destroyed,
                // and then the views must not be touched.
                if (!isAdded() || getView() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // On failure the rows already shown stay, and lastResponse is left unchanged. The
                // error text appears only when the list is empty, and canLoadMore stays false.
                if (error != null) {
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (matches.isEmpty()) {
                        tvEmptyView.setText(error.getMessage());
                        tvEmptyView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                lastResponse = response;
                ArrayList<MultipleMatchItem> page = new ArrayList<>();
                try {
                    // The data arrives as a Gson JsonArray and is re-parsed as org.json, because
                    // MultipleMatchItem is built from a JSONObject. If one entry fails, the
                    // entries before it are kept and the rest are dropped.
                    JSONArray jsonArray = new JSONArray(String.valueOf((JsonArray) response.getData()));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        page.add(new MultipleMatchItem(jsonArray.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Clearing only after a successful response keeps the old rows when a first-page
                // reload fails.
                if (firstPage) {
                    matches.clear();
                }
                matches.addAll(page);
                // Built once; its load-more listener is this fragment. Later pages only notify it
                // of the changed list.
                if (adapter == null) {
                    adapter = new MyMatchesAdapter(getActivity(), matches, false, null);
                    adapter.setEnableLoadMore(true);
                    adapter.setOnLoadMoreListener(r5.this, recyclerView);
                    recyclerView.setAdapter(adapter);
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            openScoreBoard(position);
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Example: a page with nextPage 3 sets canLoadMore and calls loadMoreComplete.
                // With no page, or a null nextPage, loadMoreEnd(true) is called instead.
                canLoadMore = response.hasPage() && response.getPage().getNextPage() != null;
                if (canLoadMore) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(true);
                }
                // A successful but empty result shows the no-data text.
                if (matches.isEmpty()) {
                    tvEmptyView.setText(R.string.no_data);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void openScoreBoard(int position) {
        // Positions outside the current list are ignored.
        if (position < 0 || position >= matches.size()) {
            return;
        }
        MultipleMatchItem match = matches.get(position);
        Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
        // A match whose type is 1 opens the scoreboard as live.
        intent.putExtra("isLiveMatch", match.getType() == 1);
        intent.putExtra("showHeroes", true);
        intent.putExtra("match_id", match.getMatchId());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // With no next page known, the adapter is told the list has ended.
        if (!canLoadMore || lastResponse == null || !lastResponse.hasPage()) {
            if (adapter != null) {
                adapter.loadMoreEnd(true);
            }
            return;
        }
        // These values come from a response whose nextPage was non-null, so the call appends
        // rather than restarting the list.
        Long nextPage = lastResponse.getPage().getNextPage();
        Long datetime = lastResponse.getPage().getDatetime();
        if (isTrialMode) {
            T(nextPage, datetime, false);
        } else {
            J(nextPage, datetime, false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.d7.a.a(TAG);
    }
}
