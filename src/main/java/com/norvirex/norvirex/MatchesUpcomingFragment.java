/*
 * Runs the upcoming-matches tab. It asks the API for a page of matches, turns the JSON into list
 * rows, mixes in sponsor cards read from the response config, and shows them in a RecyclerView
 * with swipe-to-refresh and load-more paging. Every fetch goes through loadMatches: refresh,
 * resume, load-more, refreshMatches and applyFilters all call it. The isRequestInProgress and
 * isDataLoaded flags and lastResponse decide whether paging may continue and when the footer ends.
 * A tapped row records a sponsor click, hands the match to the stream manager for signed-in users,
 * or opens the match info screen for guests. The views must be bound in onCreateView before any
 * load.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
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
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.g1;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.e8.v0;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is passed as `this` to both the adapter and the stream manager. The p and b2
 * overrides at the end are the methods it supplies for those interfaces.
 */
public class MatchesUpcomingFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, u0, g1 {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * Holds the most recent successful response; an error never replaces it. Its page data decides
     * whether load-more fetches again and when loadMoreEnd is called.
     */
    BaseResponse lastResponse;
    private MyMatchesAdapter adapter;
    /**
     * Created anew in each onCreateView. On the first build this same list is handed to the
     * adapter, and a refresh clears and refills it.
     */
    private ArrayList<MultipleMatchItem> matches;
    /**
     * Is false while a load is running and true once its callback has run. loadMatches shows the
     * spinner only when it starts out false, and load-more needs it to be true.
     */
    private boolean isDataLoaded;
    /**
     * Remembered so that load-more and refresh repeat the last query. While associationId is still
     * "-1", the empty state uses the filter image and margin.
     */
    private String filterId = null, startDate = null, endDate = null, associationId = "-1";
    /**
     * Holds the sponsor cards built from the config's sponsor_data. They are rebuilt only while
     * this list is empty, so a later page that carries config again does not add duplicates.
     */
    private ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();

    public v0 streamManager;
    private boolean isPendingLoad = false;
    /**
     * Set when a signed-in user taps a match row. The theme result handler and handleFinishResult
     * read it afterwards.
     */
    private MultipleMatchItem selectedMatch;

    /**
     * Set true by loadMatches and cleared in both callback branches. If the callback returns early
     * because the fragment is detached, it stays true, and refresh, resume and load-more then do
     * nothing.
     */
    public boolean isRequestInProgress;

    /**
     * Stay null until applyFilters sets them. They are sent with every request from then on.
     */
    private String filterQuery = null;
    private String filterCategory = null;


    /**
     * Passing false only hides the empty view. Passing true shows the image and message, and the
     * detail text and action button stay hidden in both image cases.
     */
    private void showEmptyState(boolean showState, String message) {
        if (!showState) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(message);

            if(associationId.equalsIgnoreCase("-1")){
                // The cast requires viewEmpty's parent to be a RelativeLayout. setMargins takes
                // pixels, so the top margin here is 10 px, not 10 dp.
                RelativeLayout.LayoutParams marginParams =
                        (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                marginParams.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(marginParams);
                ivImage.setImageResource(R.drawable.upcoming_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);

                btnAction.setText(getString(R.string.go_to_filters));
            }else {
                ivImage.setImageResource(R.drawable.upcoming_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process death.
     */
    public MatchesUpcomingFragment() {

    }


    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the fragment is created. Only RESULT_OK is handled: a select-theme extra
     * starts the theme picker again through this same launcher, and a start-streaming extra sends
     * the returned values to streamManager. Any other result is ignored.
     */
    private androidx.activity.result.ActivityResultLauncher<Intent> selectThemeLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new androidx.activity.result.ActivityResultCallback<ActivityResult>() {

                        @Override
                        public void onActivityResult(ActivityResult result) {

                            if (result.getResultCode() == Activity.RESULT_OK) {
                                com.microsoft.clarity.xl.e.a("comeee ------");
                                Intent intent = result.getData();
                                if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                                    // selectedMatch must already have been set by a row tap,
                                    // because its match id is read here without a null check.
                                    Intent selectThemeIntent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);

                                    selectThemeIntent.putExtra("match_id", selectedMatch.getMatchId());
                                    selectThemeIntent.putExtra("afterPaymentScreen", 1);
                                    selectThemeLauncher.launch(selectThemeIntent);
                                    v.e(requireActivity(), true);
                                } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {
                                    // pass the returned streaming details on to the stream manager
                                    streamManager.x_3 = true;

                                    // Each value is copied only when its extra is present, so any
                                    // value streamManager already holds stays unless the result
                                    // replaces it.
                                    if (intent.hasExtra("extra_transaction_id")) {
                                        streamManager.y = intent.getExtras().getInt("extra_transaction_id");
                                    }

                                    if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                                        streamManager.z = intent.getExtras().getInt("extra_streaming_purchased_plan_inning");
                                    }


                                    if (intent.hasExtra("extra_mobile_stream_theme")) {
                                        streamManager.c_3 = (MobileStreamTheme) intent.getExtras().getParcelable("extra_mobile_stream_theme");
                                    }


                                    // The flag above is set whenever the start-streaming key
                                    // exists, but B runs only when that extra's boolean value is
                                    // true.
                                    if (intent.getExtras().getBoolean("extra_is_start_streaming")) {
                                        streamManager.B();
                                    }


                                }
                            }
                        }
                    });

    /**
     * A null nextPage asks for the first page; dateTime is passed through from the previous page's
     * datetime. isRefresh replaces the list instead of appending to it, and clearData empties the
     * list when the request fails. The request is sent under the key "get_matches", the same key
     * onStop passes.
     */
    public void loadMatches(final String filterId, String startDate, String endDate, Long nextPage, Long dateTime,
                            boolean isRefresh, boolean clearData) {
        this.filterId = filterId;
        this.startDate = startDate;
        this.endDate = endDate;
        // The spinner appears only when no load has finished since isDataLoaded was last cleared.
        // That happens on the first load, or after refreshMatches cleared the flag.
        if (!isDataLoaded)
            progressBar.setVisibility(View.VISIBLE);

        isDataLoaded = false;
        isRequestInProgress = true;

        showEmptyState(false, "");

        n matchesCallback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback can arrive after the fragment has left its activity. Returning here
                // keeps it from touching views or calling getString, which needs an attached
                // context.
                if (getActivity() == null || !isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (errorResponse != null) {
                    isDataLoaded = true;
                    isRequestInProgress = false;

                    getString(R.string.error_upcoming_matches);
                    com.microsoft.clarity.xl.e.a("getUpcomingMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // With clearData, a failed filtered reload leaves no stale rows behind, so the
                    // empty state below can show.
                    if (clearData) {
                        matches.clear();
                        if (adapter != null) {
                            adapter.setNewData(matches);
                        }
                    }
                    // A failed load-more that still has rows on screen keeps them and shows only
                    // the failure footer. For example, if page 2 fails while 20 rows are listed,
                    // nothing else changes; a failed refresh or a now-empty list shows the server
                    // message instead.
                    if (!isRefresh && matches.size() > 0)
                        return;
                    showEmptyState(true, errorResponse.getMessage());

                    recyclerView.setVisibility(View.GONE);


                } else {
                    lastResponse = baseResponse;
                    ArrayList<MultipleMatchItem> matchesItem = new ArrayList<>();
                    // The data is cast to a Gson JsonArray and may be null. Going through its
                    // string form turns it into an org.json array, which the MultipleMatchItem
                    // constructor below takes element by element.
                    JsonArray matchesJsonArray = (JsonArray) baseResponse.getData();
                    JSONObject configJsonObject = baseResponse.getJsonConfig();

                    // The sponsor cache is reset on refresh and on the first page, so the config
                    // is read again and its cards are placed again.
                    if (isRefresh || nextPage == null) {
                        sponsorItems.clear();
                    }

                    try {
                        showEmptyState(false, "");
                        JSONArray paymentsJsonArray = matchesJsonArray != null ? new JSONArray(matchesJsonArray.toString()) : new JSONArray();

                        com.microsoft.clarity.xl.e.a("getUpcomingMatches " + matchesJsonArray);

                        // Type 4 marks a sponsor row. The click listener checks the same value to
                        // tell sponsor cards from matches.
                        if (configJsonObject != null && sponsorItems.size() == 0) {
                            JSONArray jsonArray = configJsonObject.optJSONArray("sponsor_data");

                            if (jsonArray != null && jsonArray.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    MultipleMatchItem matchItem = new MultipleMatchItem();
                                    matchItem.setType(4);

                                    SponsorPromotion sponsorData = gson.fromJson(jsonArray.getJSONObject(i).toString(), SponsorPromotion.class);
                                    matchItem.setSponsor(sponsorData);

                                    sponsorItems.add(matchItem);
                                }
                            }
                        }

                        for (int i = 0; i < paymentsJsonArray.length(); i++) {//Walk through the Array.
                            JSONObject objJsonObject = paymentsJsonArray.getJSONObject(i);
                            MultipleMatchItem tModel = new MultipleMatchItem(objJsonObject);
                            matchesItem.add(tModel);
                        }

                        // This branch builds the adapter when none exists or when the RecyclerView
                        // holds a different one. The second case happens after onCreateView makes
                        // a new view while the adapter field survives. This path appends to
                        // matches without clearing it first.
                        if (adapter == null || recyclerView.getAdapter() != adapter) {
                            matches.addAll(matchesItem);

                            if (sponsorItems.size() > 0) {
                                for (int j = 0; j < sponsorItems.size(); j++) {
                                    MultipleMatchItem data = sponsorItems.get(j);
                                    // The sponsor position is 1-based. For position 3 the index is
                                    // 2: with one match the card goes at the end, because 1 < 2.
                                    // With five matches it is inserted at index 2 and becomes the
                                    // third row. Cards are placed in order, so each insert shifts
                                    // the rows after it.
                                    int sponsorPosition = (data.getSponsor().getPosition() - 1);

                                    if (matches.size() < sponsorPosition)
                                        matches.add(data);
                                    else
                                        matches.add(sponsorPosition, data);
                                }
                            }

                            // The adapter wraps the same matches list, so later edits to matches
                            // and to adapter.getData() affect the same rows.
                            adapter = new MyMatchesAdapter(getActivity(), matches, false, MatchesUpcomingFragment.this);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            // The touch listener is added only when the adapter is built. It reads
                            // each row from adapter.getData(), so sponsor rows count toward the
                            // position.
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                    if (baseQuickAdapter == null || baseQuickAdapter.getData().size() == 0 || position < 0 || getActivity() == null) {
                                        return;
                                    }

                                    MultipleMatchItem data = (MultipleMatchItem) adapter.getData().get(position);

                                    // A sponsor tap is recorded as a click (isView false). The
                                    // redirection URL then goes to v.V2 only when v.l2 returns
                                    // false for it.
                                    if (data.getType() == 4) {
                                        recordSponsorEvent(data.getSponsor(), false);

                                        if (!v.l2(data.getSponsor().getRedirectionUrl())) {
                                            v.V2(getActivity(), data.getSponsor().getRedirectionUrl());
                                        }

                                    } else {

                                        // Signed-in users keep the row in selectedMatch for the
                                        // theme flow and pass it to the stream manager. Guests
                                        // open the match info screen directly with the team and
                                        // tournament ids.
                                        if (!NorviRex.getApp().isGuestUser()) {
                                            selectedMatch = (MultipleMatchItem) baseQuickAdapter.getData().get(position);

                                            if (streamManager != null) {
                                                streamManager.o(position, adapter.getData().get(position).getMatchId(), null, adapter.getData().get(position));
                                            }
                                        } else {
                                            Intent matchInfoIntent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                            matchInfoIntent.putExtra("matchId", adapter.getData().get(position).getMatchId());
                                            matchInfoIntent.putExtra("team1", adapter.getData().get(position).getTeamA());
                                            matchInfoIntent.putExtra("team2", adapter.getData().get(position).getTeamB());
                                            matchInfoIntent.putExtra("team_A", adapter.getData().get(position).getTeamAId());
                                            matchInfoIntent.putExtra("team_B", adapter.getData().get(position).getTeamBId());
                                            matchInfoIntent.putExtra("tournament_id", adapter.getData().get(position).getTournamentId());
                                            startActivity(matchInfoIntent);
                                        }
                                    }
                                }

                            });

                            adapter.setOnLoadMoreListener(MatchesUpcomingFragment.this, recyclerView);

                            // If the first response has no page data at all, load-more is closed
                            // straight away.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh on an existing adapter clears both lists, which may be one
                            // and the same list, then puts matches and sponsor cards back before
                            // setNewData. A load-more page only appends its matches, and sponsor
                            // cards are not placed into these later pages.
                            if (isRefresh) {
                                adapter.getData().clear();
                                matches.clear();

                                matches.addAll(matchesItem);

                                if (sponsorItems.size() > 0) {
                                    for (int j = 0; j < sponsorItems.size(); j++) {
                                        MultipleMatchItem data = sponsorItems.get(j);
                                        int sponsorPosition = (data.getSponsor().getPosition() - 1);

                                        if (matches.size() < sponsorPosition)
                                            matches.add(data);
                                        else
                                            matches.add(sponsorPosition, data);
                                    }
                                }
                                adapter.setNewData(matches);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(matchesItem);
                                adapter.loadMoreComplete();
                            }

                            // A next page of 0 marks the last page, so the footer switches to its
                            // end state.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }


                        }


                    } catch (JSONException e) {
                        // If parsing fails, the trace is printed and the steps below still run.
                        // The refresh indicator stops and the request flags are reset either way.
                        e.printStackTrace();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    isDataLoaded = true;
                    // Whether the page came back empty or parsing failed, an empty list shows the
                    // generic no-upcoming-matches message.
                    if (matches.size() == 0) {
                        showEmptyState(true, getString(R.string.error_upcoming_matches));
                    }
                    isRequestInProgress = false;
                }
            }
        };
        String filterLimit = String.valueOf(2);
        // A null filterId is sent as "-1". associationId, filterCategory and filterQuery come from
        // the fields that applyFilters sets.
        com.microsoft.clarity.d7.a.b("get_matches", NorviRex.apiService.getMatches(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), 2, -1, -1,
                filterId == null ? String.valueOf(-1) : filterId, filterCategory, associationId,
                endDate, startDate, null, null,
                filterQuery,
                filterLimit, nextPage, dateTime, false, "upcoming_match_tab"), matchesCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.microsoft.clarity.xl.e.c("My matches", "onActivityResult");
        getActivity();

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 99) {
                handleFinishResult(data);
            }
        }
    }

    /**
     * When the result asks to finish and the selected match belongs to a tournament (id > 0), this
     * opens that tournament's matches with the menu shown, 10 ms later. It also clears the flag
     * that onResume checks, so onResume skips its delayed reload while the flag stays false.
     */
    private void handleFinishResult(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity")) {
            boolean isFinishActivity = data.getExtras().getBoolean("isFinishActivity", false);
            if (isFinishActivity) {
                if (selectedMatch != null && selectedMatch.getTournamentId() > 0) {
                    Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                    intent.putExtra("tournamentId", selectedMatch.getTournamentId());
                    com.microsoft.clarity.z6.b.a = false;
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inside this method the local `v` is the inflated View, not the class v used elsewhere in
        // the file.
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, v);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);

        // The list is recreated for each view. That is why loadMatches compares
        // recyclerView.getAdapter() with adapter before deciding to rebuild.
        matches = new ArrayList<>();
        txt_error.setText(getActivity().getString(R.string.error_upcoming_matches));

        // The stream manager is replaced with every new view. onDestroy releases whichever
        // instance is current.
        streamManager = new v0(getActivity(), selectThemeLauncher, inflater, this);

        if (getArguments() != null) {
            // An association argument fixes the list to that association and switches
            // swipe-to-refresh off.
            if (getArguments().getString("association_id") != null) {
                associationId = getArguments().getString("association_id", "-1");
                mSwipeRefreshLayout.setEnabled(false);
            }
        }


        return v;
    }

    @Override
    public void onDestroy() {
        if (streamManager != null) {
            streamManager.F();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        //call for pagination here
        if (!isRequestInProgress && isDataLoaded && lastResponse != null && lastResponse.hasPage()
                && lastResponse.getPage().hasNextPage()) {
            loadMatches(filterId, startDate, endDate, lastResponse.getPage().getNextPage(),
                    lastResponse.getPage().getDatetime(), false, false);

        } else {
            // Otherwise load-more is closed after 1.5 s, which lets the footer settle, unless the
            // last response reports a next page; a request in flight then resets the footer itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage())
                        adapter.loadMoreEnd(true);
                }
            }, 1500);
        }

    }

    @Override
    public void onRefresh() {
        if (!isRequestInProgress)
            loadMatches(filterId, startDate, endDate, null, null, true, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (com.microsoft.clarity.z6.b.a) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRequestInProgress || getActivity() == null)
                        return;

                    com.microsoft.clarity.xl.e.a("Resume call");
                    loadMatches(filterId, startDate, endDate, null, null, true, false);
                }
            }, 300);

        }
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_matches");
        super.onStop();
    }

    @OnClick(R.id.btnFilter)
    public void filterClicked() {

    }

    /**
     * The new association, query and category are stored before the reload, and the reload resets
     * filterId and the date range to null.
     */
    public void applyFilters(String associationId, String filterQuery, String filterCategory, boolean clearData) {
        this.associationId = associationId;
        this.filterQuery = filterQuery;
        this.filterCategory = filterCategory;

        refreshMatches(null, null, null, clearData);
    }

    /**
     * Unlike onRefresh, this reloads without checking isRequestInProgress. clearData keeps the
     * spinner on; otherwise clearing isDataLoaded makes loadMatches show it.
     */
    public void refreshMatches(String filterId, String startDate, String endDate, boolean clearData) {
        progressBar.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.xl.e.a("setData call");
                if (clearData)
                    progressBar.setVisibility(View.VISIBLE);
                else
                    isDataLoaded = false;

                loadMatches(filterId, startDate, endDate, null, null, true, clearData);
            }
        }, 300);
    }

    /**
     * isView true sends is_viewed 1 and is_clicked 0, and false sends the reverse; is_called is
     * always 0. Row taps pass false and p passes true. Nothing in the UI depends on the outcome of
     * this request.
     */
    private void recordSponsorEvent(SponsorPromotion sponsor, boolean isView) {

        JsonObject params = new JsonObject();
        params.addProperty("master_id", sponsor.getListingAdMasterId());
        params.addProperty("transaction_id", sponsor.getListingAdTransactionId());
        params.addProperty("newsfeed_content_id", sponsor.getNewsfeedContentId());
        params.addProperty("type", sponsor.getType());
        params.addProperty("screen_location", sponsor.getScreenLocation());
        params.addProperty("position", sponsor.getPosition());
        params.addProperty("is_viewed", isView ? 1 : 0);
        params.addProperty("is_clicked", isView ? 0 : 1);
        params.addProperty("is_called", 0);


        n eventApiResponseCallback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded())
                    return;

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                } else {

                    try {
                        com.microsoft.clarity.xl.e.f(baseResponse.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(
                v.m4(getActivity()), NorviRex.getApp().getAccessToken(), params), eventApiResponseCallback);
    }

    @Override
    public void p(SponsorPromotion sponsor) {
        recordSponsorEvent(sponsor, true);
    }

    @Override
    public void b2(int selectedPosition, NewsFeed.Match match, MultipleMatchItem matchItem) {
        if (adapter != null && adapter.getData().size() > 0 && selectedPosition >= 0 && getActivity() != null) {
            if (selectedPosition < adapter.getData().size()) {
                Intent matchInfoIntent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                matchInfoIntent.putExtra("matchId", adapter.getData().get(selectedPosition).getMatchId());
                matchInfoIntent.putExtra("team1", adapter.getData().get(selectedPosition).getTeamA());
                matchInfoIntent.putExtra("team2", adapter.getData().get(selectedPosition).getTeamB());
                matchInfoIntent.putExtra("team_A", adapter.getData().get(selectedPosition).getTeamAId());
                matchInfoIntent.putExtra("team_B", adapter.getData().get(selectedPosition).getTeamBId());
                matchInfoIntent.putExtra("tournament_id", adapter.getData().get(selectedPosition).getTournamentId());
                startActivity(matchInfoIntent);
            }
        }
    }
}
