/*
 * Shows one tab of a paged match list in a RecyclerView. Rows come from the get_matches endpoint,
 * called with the current tab, association, location and search filters, and sponsor rows from the
 * response config are mixed in. loadMatches is the single load path: onRefresh, applyFilters,
 * onResume, onLoadMoreRequested and onActivityResult each call it under their own conditions. Its
 * callback builds the adapter on the first response and after that replaces or appends rows. The
 * shared flags isLoading and isRequestPending, together with the page data in lastResponse, decide
 * when another page or refresh may start. Row taps route to the scoreboard, the upcoming-match
 * screen, a sponsor URL or MatchActionHelper, and results from launched screens return through
 * resultLauncher or onActivityResult.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.listeners.SponsorPromotionListener;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.matches.MatchActionHelper;
import com.microsoft.clarity.matches.MatchClickListener;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.utils.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own load-more, swipe-refresh, match-click and sponsor listener, so the adapter, the
 * SwipeRefreshLayout and MatchActionHelper all call back into this instance. All state lives in
 * public fields that those callbacks read and write in place.
 */
public class MatchesFragmentHomeChild extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, MatchClickListener, SponsorPromotionListener {

    /**
     * All bound views are set by ButterKnife.bind in onCreateView and are only available after it
     * has run, including to the delayed runnables posted by other methods.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;

    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created by the loadMatches callback once per view and null until the first successful
     * response; openScoreBoardAt and the row click listener check it for null before use.
     */
    public MyMatchesAdapter myMatchesAdapter;
    /**
     * Backing list given to the adapter when it is created. Each onCreateView replaces it with an
     * empty list, and after every response its size decides whether the empty state is shown.
     */
    public ArrayList<MultipleMatchItem> matchItems;
    /**
     * Most recent successful response. Its page info supplies the cursor and datetime for the next
     * page and tells whether more pages exist; null means no response has built the adapter yet.
     */
    public BaseResponse lastResponse;
    /**
     * Set false when a request starts and true once its response, success or error, has been
     * handled. onLoadMoreRequested fetches only while it is true, and loadMatches shows the centre
     * progress bar only when it was false on entry.
     */
    public boolean isLoading;
    public JSONObject filterData;
    /**
     * Sent with every get_matches call; stays "-1" until an association_id argument or
     * applyFilters replaces it.
     */
    public String associationId = "-1";
    public String tournamentFilter = null;
    /**
     * Location and search filters sent to get_matches; in this class only applyFilters sets them.
     */
    public String locationFilter = null;
    public String searchFilter = null;
    /**
     * Sponsor rows (type 4) built from the response config's sponsor_data. They are kept across
     * pages so that later pages do not add them again, and cleared on a refresh or a cursorless
     * load so that the next response rebuilds them.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * True from the start of loadMatches until its callback finishes. While it is set, onRefresh,
     * onLoadMoreRequested and the onResume reload start no new request.
     */
    public boolean isRequestPending = false;
    /**
     * Tab sent to get_matches; tab 1 is also the only tab whose empty state shows the two
     * tab-switch buttons.
     */
    public int tabPosition = 1;
    /**
     * Row most recently tapped. resultLauncher and handleTournamentResult read it later, so they
     * depend on a tap having set it first.
     */
    public MultipleMatchItem selectedItem;

    // ActivityResultLauncher used to receive results from launched activities
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                // The launcher is registered from a field initializer, so registration happens
                // while the fragment is being constructed, before it is created, as the Activity
                // Result API requires.
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK results are handled. A result carrying extra_is_select_theme
                    // chains into the theme selection screen through this same launcher, so that
                    // screen's result also lands here. A result carrying extra_is_start_streaming
                    // instead hands its data to helper.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        AppLogger.debug("comeee ------");
                        Intent intent = result.getData();

                        if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                            Intent mobileStreamIntent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            // The match id comes from selectedItem, which the row click listener
                            // must have set before this result arrives.
                            mobileStreamIntent.putExtra("match_id", selectedItem.getMatchId());
                            mobileStreamIntent.putExtra("afterPaymentScreen", 1);
                            resultLauncher.launch(mobileStreamIntent);
                            AppUtils.applyActivityTransition(requireActivity(), true);
                        } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {
                            // Every extra below is optional; any that is missing leaves the
                            // helper's earlier value in place.
                            helper.isStartStreaming = true;

                            if (intent.hasExtra("extra_transaction_id")) {
                                helper.transactionId = intent.getExtras().getInt("extra_transaction_id");
                            }

                            if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                                helper.purchasedPlanInning = intent.getExtras().getInt("extra_streaming_purchased_plan_inning");
                            }

                            if (intent.hasExtra("extra_mobile_stream_theme")) {
                                helper.mobileStreamTheme = (MobileStreamTheme) intent.getExtras().getParcelable("extra_mobile_stream_theme");
                            }

                            // The key's presence only selects this branch; streaming starts only
                            // when its boolean value is true.
                            if (intent.getExtras().getBoolean("extra_is_start_streaming")) {
                                helper.startStreaming();
                            }
                        }
                    }
                }
            });
    /**
     * Each onCreateView replaces this fragment's helper. The result launcher and the permission
     * and state callbacks reach the helper built by this fragment's most recently created view.
     */
    public MatchActionHelper helper;
    public long lastRefreshTime = 0L;

    public MatchesFragmentHomeChild() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same live-matches layout for every tab. This method starts no request, so
        // the list stays empty until loadMatches is called by applyFilters, onResume or another
        // caller.
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        layRoot.setBackgroundColor(DialogUtils.getColorFromAttr(getActivity(), R.attr.bgColor));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // Each view gets a new list and a new helper. The loadMatches callback rebuilds the
        // adapter for a recreated view because the new RecyclerView has no adapter attached.
        matchItems = new ArrayList<>();
        helper = new MatchActionHelper(getActivity(), resultLauncher, inflater, this);

        // An association_id argument pins the list to that association and turns off
        // pull-to-refresh. The getString default is never used here, since the check has already
        // required a non-null value.
        if (getArguments() != null && getArguments().getString("association_id") != null){
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }

        return rootView;
    }

    /**
     * Hides the empty-state view, or fills it with the message as its title while hiding the
     * location view and the detail line. Only tab 1 gets buttons, which move the parent
     * MatchesFragmentHome pager to page 2 (labelled past matches) or page 1 (labelled upcoming
     * matches). The pager switch happens only when the parent fragment is a MatchesFragmentHome.
     */
    public final void showEmptyState(boolean show, String message) {

        if (show == false) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewLocation.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(message);
            ivImage.setImageResource(R.drawable.live_match_blank_state_filter);
            tvDetail.setVisibility(View.GONE);

            if (tabPosition == 1) {
                btnAction.setVisibility(View.VISIBLE);
                btnActionSecondary.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.past_matches));
                btnActionSecondary.setText(getString(R.string.upcoming_matches));

                btnAction.setOnClickListener(v -> {
                    if (getParentFragment() != null && getParentFragment() instanceof MatchesFragmentHome) {
                        ((MatchesFragmentHome) getParentFragment()).viewPager.setCurrentItem(2);
                    }
                });

                btnActionSecondary.setOnClickListener(v -> {
                    if (getParentFragment() != null && getParentFragment() instanceof MatchesFragmentHome) {
                        ((MatchesFragmentHome) getParentFragment()).viewPager.setCurrentItem(1);
                    }
                });
            } else {
                btnAction.setVisibility(View.GONE);
                btnActionSecondary.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads matches page by page
     */
    public void loadMatches(Long cursor, Long datetime, boolean isRefresh) {
        // A null cursor requests the first page, and isRefresh true replaces the rows instead of
        // appending them. The centre progress bar appears only when isLoading was false on entry,
        // as on the first load or after applyFilters; a swipe refresh or a load-more after a
        // finished request shows only its own indicator.
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Both flags are set before the call, so onLoadMoreRequested, onRefresh and onResume treat
        // a request as in progress until the callback clears them.
        isLoading = false;
        isRequestPending = true;
        showEmptyState(false, "");

        // The call is tagged get_matches, the same tag that onStop cancels.
        ApiClient.makeCall("get_matches", NorviRex.apiService.getMatches(AppUtils.getDeviceId(getActivity()), NorviRex.getApp().getAccessToken(),
                tabPosition, associationId, searchFilter, locationFilter, cursor, datetime), new ApiCallback() {
            @Override
            public void onResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response may arrive after the fragment has left its activity; in that case
                // nothing is touched.
                if (getActivity() == null || !isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error the flags are released and the load-more footer shows a failure. The
                // empty state with the server's message replaces the list only on a refresh or
                // when no rows exist yet, so an error on a later page keeps the rows already
                // shown.
                if (errorResponse != null) {
                    isLoading = true;
                    isRequestPending = false;
                    AppLogger.debug("getLiveMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (myMatchesAdapter != null) {
                        myMatchesAdapter.loadMoreFail();
                    }

                    if (isRefresh || matchItems.size() == 0) {
                        showEmptyState(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }

                ArrayList<MultipleMatchItem> tempMatchItems = new ArrayList<>();
                JsonArray mArrMatchData = (JsonArray) baseResponse.getData();
                JSONObject jsonConfig = baseResponse.getJsonConfig();

                // A refresh or a first-page load clears the sponsors, so this response's config
                // supplies them again. Later pages keep them, so they are not inserted twice.
                if (isRefresh || cursor == null)
                    sponsorItems.clear();

                try {
                    showEmptyState(false, "");
                    if (mArrMatchData != null && baseResponse.getFilter() != null) {
                        filterData = new JSONObject(String.valueOf(baseResponse.getFilter()));
                    }

                    //First time create sponsor object
                    if (jsonConfig != null && sponsorItems.size() == 0) {
                        JSONArray jsonArrayConfig = jsonConfig.optJSONArray("sponsor_data");

                        //check sponsor data available or not
                        if (jsonArrayConfig != null && jsonArrayConfig.length() > 0) {
                            Gson gson = new Gson();

                            // Each sponsor_data entry becomes a type 4 row wrapping a
                            // SponsorPromotion parsed with Gson; type 4 is the value the click
                            // listener treats as a sponsor.
                            for (int i = 0; i < jsonArrayConfig.length(); i++) {
                                MultipleMatchItem multipleMatchItemSponser = new MultipleMatchItem();
                                multipleMatchItemSponser.setType(4);
                                multipleMatchItemSponser.setSponsor(gson.fromJson(jsonArrayConfig.getJSONObject(i).toString(), SponsorPromotion.class));
                                sponsorItems.add(multipleMatchItemSponser);
                            }
                        }
                    }

                    // The Gson array is parsed again as org.json so that each entry can be passed
                    // to the MultipleMatchItem JSONObject constructor; a null data array yields no
                    // rows.
                    JSONArray inningsArray = mArrMatchData != null ? new JSONArray(mArrMatchData.toString()) : new JSONArray();
                    AppLogger.debug("getLiveMatches " + isRefresh + " >" + mArrMatchData);

                    for (int i = 0; i < inningsArray.length(); i++) {
                        // Each data entry becomes one match row. The rows are collected in
                        // tempMatchItems first so that both the replace path and the append path
                        // below can use them.
                        JSONObject mobjMatche = inningsArray.getJSONObject(i);
                        MultipleMatchItem multipleMatchItem = new MultipleMatchItem(mobjMatche);
                        tempMatchItems.add(multipleMatchItem);
                    }

                    // A null lastResponse marks the first successful load, and a list without
                    // this adapter marks a recreated view. Only then are the adapter, item click
                    // listener and load-more listener created. Every later response reuses that
                    // adapter.
                    if (lastResponse == null || recyclerView.getAdapter() != myMatchesAdapter) {
                        lastResponse = baseResponse;

                        // The raw match array is cached only when the adapter is created.
                        // Refreshes and later pages do not overwrite it.
                        PreferenceManager.getInstance(getActivity(), Constants.PREFERENCE_NAME).putString("pref_my_matches_data", inningsArray.toString());

                        matchItems.addAll(tempMatchItems);
                        //add sponsor element to main items
                        if (sponsorItems.size() > 0) {
                            // Sponsor positions are 1-based. With 5 matches, a sponsor at position
                            // 3 maps to index 2 and becomes the third row. A sponsor at position 8
                            // maps to index 7, which exceeds size 5, so it is appended. Insertions
                            // run in list order, so every sponsor already inserted counts toward
                            // the size and indices seen by the next one.
                            for (int i = 0; i < sponsorItems.size(); i++) {
                                MultipleMatchItem multipleMatchItemSponser = sponsorItems.get(i);
                                int sponsorPosition;
                                sponsorPosition = multipleMatchItemSponser.getSponsor().getPosition();
                                sponsorPosition -= 1;
                                if (matchItems.size() < sponsorPosition) {
                                    matchItems.add(multipleMatchItemSponser);
                                } else {
                                    matchItems.add(sponsorPosition, multipleMatchItemSponser);
                                }
                            }
                        }

                        //initialize an adapter
                        myMatchesAdapter = new MyMatchesAdapter(getActivity(), matchItems, false, MatchesFragmentHomeChild.this);
                        // Load-more is enabled before the adapter is attached; onLoadMoreRequested
                        // then decides whether a page is actually fetched.
                        myMatchesAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(myMatchesAdapter);

                        // The touch listener is added only here, together with a new adapter. It
                        // resolves the tapped position against whatever adapter myMatchesAdapter
                        // holds at the moment of the tap.
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                //if data is available or not
                                if (myMatchesAdapter != null && myMatchesAdapter.getData().size() > 0) {
                                    // Setting selectedItem here is what resultLauncher and
                                    // handleTournamentResult read later.
                                    selectedItem = myMatchesAdapter.getData().get(position);
                                    AppLogger.debug("Type " + selectedItem.getType());

                                    //sponsor element click
                                    if (selectedItem.getType() == 4) {
                                        //send false for sponsor click tracking
                                        sendSponsorTracking(selectedItem.getSponsor(), false);
                                        //open the redirection url when present
                                        if (!AppUtils.isEmptyString(selectedItem.getSponsor().getRedirectionUrl())) {
                                            AppUtils.openUrl(getActivity(), selectedItem.getSponsor().getRedirectionUrl());
                                        }
                                    } else {
                                        //check match scoring is available or not
                                        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser() == null || NorviRex.getApp().getCurrentUser().isHavingScoring() != 0)) {
                                            // This branch is reached by a non-guest whose current
                                            // user is missing or has an isHavingScoring value
                                            // other than 0. Type 1 and type 2 rows go to the
                                            // helper's live or upcoming handlers only when
                                            // isHavingScoring is exactly 1. Any other case, such
                                            // as a type 2 row with no current user or a user whose
                                            // value is 2, opens openMatchScoreboard.
                                            if (selectedItem.getType() == 1 && NorviRex.getApp().getCurrentUser() != null && NorviRex.getApp().getCurrentUser().isHavingScoring() == 1) {
                                                helper.onLiveMatchClick(position, selectedItem.getMatchId(), null, selectedItem);
                                            } else if (selectedItem.getType() == 2 && NorviRex.getApp().getCurrentUser() != null && NorviRex.getApp().getCurrentUser().isHavingScoring() == 1) {
                                                helper.onUpcomingMatchClick(position, selectedItem.getMatchId(), null, selectedItem);
                                            } else {
                                                openMatchScoreboard(selectedItem);
                                            }
                                        } else {
                                            // Guests and users whose isHavingScoring is 0 reach
                                            // this branch. Types 1 and 3 open the scoreboard, and
                                            // type 2 opens the upcoming-match screen with the team
                                            // and tournament ids; any other type does nothing.
                                            if (selectedItem.getType() == 1 || selectedItem.getType() == 3) {
                                                openMatchScoreboard(selectedItem);
                                            } else if (selectedItem.getType() == 2) {
                                                Intent upcomingMatchInfoActivity = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                                upcomingMatchInfoActivity.putExtra("matchId", selectedItem.getMatchId());
                                                upcomingMatchInfoActivity.putExtra("team1", selectedItem.getTeamA());
                                                upcomingMatchInfoActivity.putExtra("team2", selectedItem.getTeamB());
                                                upcomingMatchInfoActivity.putExtra("team_A", selectedItem.getTeamAId());
                                                upcomingMatchInfoActivity.putExtra("team_B", selectedItem.getTeamBId());
                                                upcomingMatchInfoActivity.putExtra("tournament_id", selectedItem.getTournamentId());
                                                upcomingMatchInfoActivity.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());
                                                startActivity(upcomingMatchInfoActivity);
                                                AppUtils.applyActivityTransition(getActivity(), true);
                                            }
                                        }
                                    }

                                }
                            }
                        });
                        // Registered after the adapter is attached to recyclerView, which this
                        // call takes as its target.
                        myMatchesAdapter.setOnLoadMoreListener(MatchesFragmentHomeChild.this, recyclerView);

                        // A first response without page info has no further pages, so the footer
                        // is ended immediately.
                        if (lastResponse != null && !lastResponse.hasPage()) {
                            myMatchesAdapter.loadMoreEnd(true);
                        }
                    } else {
                        lastResponse = baseResponse;

                        // A refresh replaces all rows with this response's matches plus the
                        // sponsors, inserted again by the same 1-based rule. A later page is
                        // appended without sponsors and the footer returns to idle.
                        if (isRefresh) {
                            myMatchesAdapter.getData().clear();
                            matchItems.clear();
                            matchItems.addAll(tempMatchItems);

                            //add sponsor element to main items
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem multipleMatchItemSponser = sponsorItems.get(i);
                                    int sponsorPosition;
                                    sponsorPosition = multipleMatchItemSponser.getSponsor().getPosition();
                                    sponsorPosition -= 1;
                                    if (matchItems.size() < sponsorPosition) {
                                        matchItems.add(multipleMatchItemSponser);
                                    } else {
                                        matchItems.add(sponsorPosition, multipleMatchItemSponser);
                                    }
                                }
                            }

                            myMatchesAdapter.setNewData(matchItems);
                            myMatchesAdapter.setEnableLoadMore(true);
                        } else {
                            myMatchesAdapter.addData(tempMatchItems);
                            myMatchesAdapter.loadMoreComplete();
                        }

                        // In this branch the end of data is marked by a next page of 0, whereas
                        // the first-response branch ends the footer only when page info is absent.
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                            myMatchesAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after a success or a parse failure. The flags are released last, and an
                // empty list shows the live-matches error text as the empty state.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = true;
                if (matchItems.size() == 0) {
                    showEmptyState(true, getString(R.string.error_live_matches));
                }
                isRequestPending = false;
            }
        });
    }

    /**
     * Reports one sponsor view or click to set-news-feed-view-and-click. is_viewed and is_clicked
     * are complementary: a view sends 1 and 0, a click sends 0 and 1, and is_called is always 0.
     * The response is only logged, so a failure does not affect the list. Row taps pass false
     * here, and onSponsorClick passes true.
     */
    public final void sendSponsorTracking(SponsorPromotion sponsor, boolean isViewTracking) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsor.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsor.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsor.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsor.getType());
        jsonObject.addProperty("screen_location", sponsor.getScreenLocation());
        jsonObject.addProperty("position", sponsor.getPosition());
        jsonObject.addProperty("is_viewed", isViewTracking ? 1 : 0);
        jsonObject.addProperty("is_clicked", isViewTracking ? 0 : 1);
        jsonObject.addProperty("is_called", 0);

        ApiClient.makeCall("set-news-feed-view-and-click",
                NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject),
                new ApiCallback() {
            @Override
            public void onResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded())
                    return;
                if (errorResponse != null) {
                    AppLogger.debug("err " + errorResponse);
                } else {
                    try {
                        AppLogger.json(baseResponse.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Chooses the screen for a row. An abandoned or walkover result opens a non-live scoreboard if
     * either team has innings, and otherwise the upcoming-match screen. Any other result opens the
     * scoreboard, live only for type 1. In both scoreboard cases the team that batted first fills
     * team1 and teamId_A: when the bat-first id is team B's id, team B's name, id and logo fill
     * the A slots. Request code 99 routes the result to handleTournamentResult.
     */
    public final void openMatchScoreboard(MultipleMatchItem multipleMatchItem) {

        if (multipleMatchItem.getMatchResult().equalsIgnoreCase("abandoned") || multipleMatchItem.getWinby().equalsIgnoreCase("walkover")) {
            if ((multipleMatchItem.getTeamAInnings() != null && multipleMatchItem.getTeamAInnings().size() > 0) || (multipleMatchItem.getTeamBInnings() != null && multipleMatchItem.getTeamBInnings().size() > 0)) {
                Intent returnIntent = new Intent(getActivity(), ScoreBoardActivity.class);
                returnIntent.putExtra("isLiveMatch", false);
                returnIntent.putExtra("showHeroes", true);

                if (multipleMatchItem.getBatFirstTeamId() == multipleMatchItem.getTeamAId()) {
                    returnIntent.putExtra("team1", multipleMatchItem.getTeamA());
                    returnIntent.putExtra("team2", multipleMatchItem.getTeamB());
                    returnIntent.putExtra("teamId_A", multipleMatchItem.getTeamAId());
                    returnIntent.putExtra("teamId_B", multipleMatchItem.getTeamBId());
                    returnIntent.putExtra("team_A_logo", multipleMatchItem.getTeamALogo());
                    returnIntent.putExtra("team_B_logo", multipleMatchItem.getTeamBLogo());
                } else {
                    returnIntent.putExtra("team1", multipleMatchItem.getTeamB());
                    returnIntent.putExtra("team2", multipleMatchItem.getTeamA());
                    returnIntent.putExtra("teamId_A", multipleMatchItem.getTeamBId());
                    returnIntent.putExtra("teamId_B", multipleMatchItem.getTeamAId());
                    returnIntent.putExtra("team_A_logo", multipleMatchItem.getTeamBLogo());
                    returnIntent.putExtra("team_B_logo", multipleMatchItem.getTeamALogo());
                }

                returnIntent.putExtra("groundName", multipleMatchItem.getGroundName());
                returnIntent.putExtra("match_id", multipleMatchItem.getMatchId());
                startActivityForResult(returnIntent, 99);
            } else {
                Intent upcomingMatchInfoActivity = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                upcomingMatchInfoActivity.putExtra("matchId", multipleMatchItem.getMatchId());
                upcomingMatchInfoActivity.putExtra("team1", multipleMatchItem.getTeamA());
                upcomingMatchInfoActivity.putExtra("team2", multipleMatchItem.getTeamB());
                upcomingMatchInfoActivity.putExtra("team_A", multipleMatchItem.getTeamAId());
                upcomingMatchInfoActivity.putExtra("team_B", multipleMatchItem.getTeamBId());
                upcomingMatchInfoActivity.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                upcomingMatchInfoActivity.putExtra("tournament_round_id", multipleMatchItem.getTournamentRoundId());
                startActivityForResult(upcomingMatchInfoActivity, 99);
            }
        } else {
            Intent returnIntent = new Intent(getActivity(), ScoreBoardActivity.class);

            if (multipleMatchItem.getType() == 1) {
                returnIntent.putExtra("isLiveMatch", true);
                returnIntent.putExtra("showHeroes", false);
            } else {
                returnIntent.putExtra("isLiveMatch", false);
                returnIntent.putExtra("showHeroes", true);
            }

            returnIntent.putExtra("fromMatch", true);
            if (multipleMatchItem.getBatFirstTeamId() == multipleMatchItem.getTeamAId()) {
                returnIntent.putExtra("team1", multipleMatchItem.getTeamA());
                returnIntent.putExtra("team2", multipleMatchItem.getTeamB());
                returnIntent.putExtra("teamId_A", multipleMatchItem.getTeamAId());
                returnIntent.putExtra("teamId_B", multipleMatchItem.getTeamBId());
                returnIntent.putExtra("team_A_logo", multipleMatchItem.getTeamALogo());
                returnIntent.putExtra("team_B_logo", multipleMatchItem.getTeamBLogo());
            } else {
                returnIntent.putExtra("team1", multipleMatchItem.getTeamB());
                returnIntent.putExtra("team2", multipleMatchItem.getTeamA());
                returnIntent.putExtra("teamId_A", multipleMatchItem.getTeamBId());
                returnIntent.putExtra("teamId_B", multipleMatchItem.getTeamAId());
                returnIntent.putExtra("team_A_logo", multipleMatchItem.getTeamBLogo());
                returnIntent.putExtra("team_B_logo", multipleMatchItem.getTeamALogo());
            }
            returnIntent.putExtra("groundName", multipleMatchItem.getGroundName());
            returnIntent.putExtra("match_id", multipleMatchItem.getMatchId());
            startActivityForResult(returnIntent, 99);
        }
        // Runs after whichever screen above has been started.
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    /**
     * Opens the scoreboard for the adapter row at position, and returns quietly for a position
     * past the end, a negative position, a missing adapter or a detached fragment. Unlike
     * openMatchScoreboard, it keeps teams A and B in list order, has no abandoned or walkover
     * case, and starts the activity without a request code, so no result comes back here.
     */
    public final void openScoreBoardAt(int position) {
        if (myMatchesAdapter != null && position >= myMatchesAdapter.getData().size()) {
            return;
        }
        if (myMatchesAdapter != null && myMatchesAdapter.getData().size() > 0 && position >= 0) {
            if (getActivity() == null) {
                return;
            }
            Intent returnIntent = new Intent(getActivity(), ScoreBoardActivity.class);

            if (myMatchesAdapter.getData().get(position).getType() == 1) {
                returnIntent.putExtra("isLiveMatch", true);
                returnIntent.putExtra("showHeroes", false);
            } else {
                returnIntent.putExtra("isLiveMatch", false);
                returnIntent.putExtra("showHeroes", true);
            }

            returnIntent.putExtra("fromMatch", true);
            returnIntent.putExtra("team1", myMatchesAdapter.getData().get(position).getTeamA());
            returnIntent.putExtra("team2", myMatchesAdapter.getData().get(position).getTeamB());
            returnIntent.putExtra("teamId_A", myMatchesAdapter.getData().get(position).getTeamAId());
            returnIntent.putExtra("teamId_B", myMatchesAdapter.getData().get(position).getTeamBId());
            returnIntent.putExtra("team_A_logo", myMatchesAdapter.getData().get(position).getTeamALogo());
            returnIntent.putExtra("team_B_logo", myMatchesAdapter.getData().get(position).getTeamBLogo());
            returnIntent.putExtra("groundName", myMatchesAdapter.getData().get(position).getGroundName());
            returnIntent.putExtra("match_id", myMatchesAdapter.getData().get(position).getMatchId());
            returnIntent.putExtra("is_match_player", false);
            startActivity(returnIntent);
        }
    }

    /**
     * Stores the new tab and filters, then reloads from the first page 300 ms later through a
     * Handler on the calling thread's looper. Clearing isLoading makes loadMatches keep the centre
     * progress bar visible during this reload.
     */
    public void applyFilters(int tabPosition, String assoId, String location, String searchTerm) {
        this.associationId = assoId;
        this.locationFilter = location;
        this.searchFilter = searchTerm;
        this.tabPosition = tabPosition;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (matchItems != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                isLoading = false;
                loadMatches(null, null, true);
            }
        }, 300);
    }

    /**
     * Acts only when isFinishActivity is true and the last tapped row has a positive tournament
     * id; it then opens that tournament's matches with its menu shown. Clearing
     * Constants.shouldReloadMatches means the onResume reload does not fire unless something sets
     * the flag again. The start is posted 10 ms later instead of running inside the result
     * callback.
     */
    public final void handleTournamentResult(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity")) {
            if (data.getExtras().getBoolean("isFinishActivity", false)) {
                if (selectedItem != null && selectedItem.getTournamentId() > 0) {
                    Intent tournamentMatchesActivity = new Intent(getActivity(), TournamentMatchesActivity.class);
                    tournamentMatchesActivity.putExtra("tournamentId", selectedItem.getTournamentId());
                    Constants.shouldReloadMatches = false;
                    tournamentMatchesActivity.putExtra("extra_show_menu", true);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(tournamentMatchesActivity);
                        }
                    }, 10);
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, and the helper sees each of them first. Request code 3,
     * used by the upcoming-match screens from callScoreBoardActivity, reloads the list from the
     * first page. Request code 99, used by openMatchScoreboard, goes to handleTournamentResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.log("My matches", "onActivityResult");

        getActivity();
        if (resultCode == Activity.RESULT_OK) {

            if (helper != null) {
                helper.onActivityResult(requestCode, resultCode, data);
            }

            switch (requestCode) {
                case 3:
                    loadMatches(null, null, true);
                    break;
                case 99:
                    handleTournamentResult(data);
                default:
            }
        }
    }

    /**
     * Pull-to-refresh does nothing while a request is pending and is limited to one reload per 20
     * seconds. After a refresh at 100000 ms, a pull at 115000 ms gives 15000 < 20000 and only
     * stops the spinner, while a pull at 121000 ms reloads. lastRefreshTime starts at 0, so the
     * first pull always passes.
     */
    @Override
    public void onRefresh() {

        if (isRequestPending) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (lastRefreshTime != 0) {
            if (lastRefreshTime <= 0 || System.currentTimeMillis() - lastRefreshTime < 20000L) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
        }

        lastRefreshTime = System.currentTimeMillis();
        loadMatches(null, null, true);
    }


    /**
     * MatchClickListener entry from the adapter. A playItem of type 1 or 3 goes through
     * openScoreBoardAt, which reads the adapter row at position rather than playItem, and type 2
     * opens the upcoming-match screen. A multipleMatchItem follows the same split through
     * openMatchScoreboard, and playItem wins when both are given. Upcoming screens use request
     * code 3, so an OK result from them reloads the list.
     */
    @Override
    public void callScoreBoardActivity(int position, NewsFeed.Match playItem, MultipleMatchItem multipleMatchItem) {
        AppLogger.debug("callScoreBoardActivity---");
        if (getActivity() == null)
            return;
        if (playItem != null) {
            if (playItem.getType() == 1 || playItem.getType() == 3) {
                openScoreBoardAt(position);
            } else if (playItem.getType() == 2) {
                Intent upcomingMatchInfoActivity = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                upcomingMatchInfoActivity.putExtra("matchId", playItem.getMatchId());
                upcomingMatchInfoActivity.putExtra("team1", playItem.getTeamA());
                upcomingMatchInfoActivity.putExtra("team2", playItem.getTeamB());
                upcomingMatchInfoActivity.putExtra("team_A", playItem.getTeamAId());
                upcomingMatchInfoActivity.putExtra("team_B", playItem.getTeamBId());
                upcomingMatchInfoActivity.putExtra("tournament_id", playItem.getTournamentId());
                startActivityForResult(upcomingMatchInfoActivity, 3);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        } else if (multipleMatchItem != null) {
            if (multipleMatchItem.getType() == 1 || multipleMatchItem.getType() == 3) {
                openMatchScoreboard(multipleMatchItem);
            } else if (multipleMatchItem.getType() == 2) {
                Intent upcomingMatchInfoActivity = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                upcomingMatchInfoActivity.putExtra("matchId", multipleMatchItem.getMatchId());
                upcomingMatchInfoActivity.putExtra("team1", multipleMatchItem.getTeamA());
                upcomingMatchInfoActivity.putExtra("team2", multipleMatchItem.getTeamB());
                upcomingMatchInfoActivity.putExtra("team_A", multipleMatchItem.getTeamAId());
                upcomingMatchInfoActivity.putExtra("team_B", multipleMatchItem.getTeamBId());
                upcomingMatchInfoActivity.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                startActivityForResult(upcomingMatchInfoActivity, 3);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        }
    }

    /**
     * Fetches the next page, passing its cursor and datetime, only when no request is pending, the
     * previous request has finished and lastResponse reports a next page. Otherwise it waits 1.5 s
     * and then ends the footer if loading has finished and there is still no next page. If a
     * request is in flight at that moment, isLoading is false and the footer is left alone.
     */
    @Override
    public void onLoadMoreRequested() {

        if (!isRequestPending && isLoading && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadMatches(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoading && (lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage())) {
                        AppLogger.debug("END LOAD MORE");
                        myMatchesAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so that the current view's helper can act on them.
        if (helper != null) {
            helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Constants.shouldReloadMatches is a shared flag. When it is set, the list reloads from the
     * first page 300 ms after resuming, unless a request is already pending or the fragment has
     * left its activity. This method does not clear the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        //reload when the match data was flagged for reloading
        if (Constants.shouldReloadMatches) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //check not going to fire loadData call if current call is in progress
                    if (!isRequestPending && getActivity() != null) {
                        AppLogger.debug("Resume call");
                        loadMatches(null, null, true);
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the helper add its own state to the fragment's saved bundle.
        if (helper != null) {
            helper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        // Cancels any list request still in flight, using the get_matches tag that loadMatches
        // gives its call, before the fragment stops.
        ApiClient.cancelCall("get_matches");
        super.onStop();
    }

    /**
     * SponsorPromotionListener callback. It reports a view only; clicks are reported separately by
     * the row click listener.
     */
    @Override
    public void onSponsorClick(SponsorPromotion sponsorPromotion) {
        //send true for sponsor view tracking
        sendSponsorTracking(sponsorPromotion, true);
    }
}
