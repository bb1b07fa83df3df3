/*
 * Shows a paged list of cricket matches with sponsor cards mixed in, and opens the right screen
 * when a match or sponsor is tapped. loadMatches and loadMatchesPage each send a request and
 * handle the reply the same way: the first reply for a view builds the adapter and its click and
 * load-more wiring, and later replies either replace the list or append a page. Filter, refresh,
 * resume and reload paths all feed into these two loaders. They share the cityIds, page,
 * loadingMore, fetching and pagedResponse fields. A helper built in onCreateView receives the
 * streaming launcher results and the lifecycle, permission and activity-result callbacks.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.ExploreHomeFragment;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.g1;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.e8.v0;
import com.microsoft.clarity.r7.MatchesContainerFragment;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registers itself as the adapter's load-more listener and the swipe layout's refresh listener.
 * The two launcher fields are created in their initializers because registerForActivityResult must
 * be called before the fragment is created.
 */
public class MatchesLiveFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, u0, g1 {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    /**
     * Stays null until the first successful reply or until showCachedMatches runs. Methods that
     * read it check for null, except the load-more fallback and the replace and append branches.
     */
    public MyMatchesAdapter matchesAdapter;
    /**
     * "-1" means no association. showEmptyState uses it to choose between the plain blank state
     * and the filter-reset blank state.
     */
    public String associationId = "-1";
    /**
     * A new list is made in each onCreateView. It is the list the adapter is built over on the
     * first reply, and sponsor cards are inserted into it.
     */
    public ArrayList<MultipleMatchItem> matches;
    /**
     * Set to true after every reply, whether it succeeded or failed, and set to false when a
     * request starts. Both loaders show the progress bar only while it is false, so the spinner
     * appears on the first load of a view but not on later refreshes or page loads.
     */
    public boolean loadingMore;
    /**
     * Last successful response; its page info drives load-more. onCreateView sets it back to null,
     * so the adapter and click listener are built once per view.
     */
    public BaseResponse pagedResponse;
    /**
     * actionView and countView are taken from the menu in onPrepareOptionsMenu. updateFilterCount
     * does nothing until countView is set.
     */
    public View actionView;
    public TextView countView;
    /**
     * Filter values sent with each request. statusIds defaults to "1" and also picks the page
     * number, as shown in reloadWithStatus. cachedJson holds the raw string last read by
     * showCachedMatches.
     */
    public String cityIds = null, ballTypes = null, matchFormats = null, statusIds = "1", cachedJson = "";
    /**
     * Sponsor cards parsed from the reply config's "sponsor_data" array. They are kept across page
     * loads so they are parsed only once per full reload.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * True while a request is in flight. onRefresh, onLoadMoreRequested and the onResume reload
     * skip their work while it is set.
     */
    public boolean fetching = false;

    public String teamFilter = null;
    public String seriesFilter = null;
    /**
     * Each onCreateView replaces it with one bound to this fragment's newest view and launcher.
     */
    public v0 streamingHelper;
    /**
     * Last filter state returned by the filter screen or built locally. openFilterScreen sends it
     * back to the filter screen so the user's choices are shown again.
     */
    public FilterValue filterValue;
    /**
     * The match the user last opened. The theme-selection relaunch and handleFinishResult read it
     * later, so it must be set before those results arrive.
     */
    public MultipleMatchItem selectedMatch;
    public int page = 1;
    /**
     * Time in milliseconds of the last accepted pull-to-refresh. 0 means no refresh has been
     * accepted yet.
     */
    public long lastRefreshTime = 0;
    /**
     * Filter data from the latest reply that had both matches and a filter object.
     */
    public JSONObject filterJson;

    /**
     * Handles the filter screen's result: it copies the returned count and FilterValue into the
     * fields, then reloads.
     */
    public ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();

                        // The 0 is overwritten at once by the extra. If the extra is missing,
                        // getInt also returns 0.
                        filterCount = 0;
                        filterCount = intent.getExtras().getInt("extra_filter_count");
                        filterValue = intent.getParcelableExtra("extra_filter_value");
                        cityIds = filterValue.getCityIds();
                        ballTypes = filterValue.getBallTypes();
                        matchFormats = filterValue.getMatchFormats();
                        statusIds = filterValue.getStatusIds();
                        // Picks a page number from the status ids. For example, "2,5" gives page
                        // 2. A single id with no comma leaves page unchanged here, and
                        // reloadWithStatus then sets page again after its delay.
                        if (v.l2(statusIds)) {
                            page = 1;
                        } else if (statusIds.contains(",")) {
                            page = Integer.parseInt(statusIds.split(",")[0]);
                        }

                        // Updates the badge first, then starts the delayed reload with the new
                        // filter values.
                        updateFilterCount(filterCount);
                        reloadWithStatus(cityIds, ballTypes, matchFormats, statusIds);
                    }
                }
            });

    /**
     * Handles results from screens started through the streaming helper, including the theme
     * screen that this callback itself starts.
     */
    public ActivityResultLauncher<Intent> streamingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        com.microsoft.clarity.xl.e.a("comeee ------");
                        Intent data = result.getData();
                        // When the result asks for theme selection, the theme screen is opened for
                        // selectedMatch with afterPaymentScreen set to 1. It is opened through
                        // this same launcher, so its result comes back here.
                        if (data != null && data.hasExtra("extra_is_select_theme")) {

                            Intent i = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            i.putExtra("match_id", selectedMatch.getMatchId());
                            i.putExtra("afterPaymentScreen", 1);

                            streamingLauncher.launch(i);
                            v.e(requireActivity(), true);
                        } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                            streamingHelper.x_3 = true;
                            if (data.hasExtra("extra_transaction_id")) {
                                streamingHelper.y = data.getExtras().getInt("extra_transaction_id");
                            }
                            if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                                streamingHelper.z = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                            }
                            if (data.hasExtra("extra_mobile_stream_theme")) {
                                streamingHelper.c_3 = data.getExtras().getParcelable("extra_mobile_stream_theme");
                            }
                            if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                                streamingHelper.B();
                            }
                        }
                    }
                }
            });
    /**
     * Starts at 1 so the badge shows one active filter before the user has changed anything.
     * resetFilter sets it back to 1.
     */
    public int filterCount = 1;

    /**
     * Opens the match filter help on whichever host is present: the NewsFeedActivity, or otherwise
     * an ExploreHomeFragment parent. With any other host it does nothing.
     */
    public void navigateToParent() {
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            ((NewsFeedActivity) getActivity()).showMatchFilterHelp();
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof ExploreHomeFragment) {
                ((ExploreHomeFragment) getParentFragment()).showMatchFilterHelpOnce();
            }
        }
    }

    /**
     * Hiding only hides viewEmpty. Showing always hides the location bar and sets the title. It
     * then chooses one of two layouts based on associationId.
     */
    public final void showEmptyState(boolean isShow, String title) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewLocation.setVisibility(View.GONE);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            // For an association list, the plain blank image is shown with no detail text and no
            // button.
            if (associationId != null && !associationId.equalsIgnoreCase("-1")) {
                ivImage.setImageResource(R.drawable.my_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                // The margins are in pixels, giving a 10 px top margin. Setting the params again
                // is what applies the new margin.
                relativeParams.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(relativeParams); // causes layout update

                ivImage.setImageResource(R.drawable.live_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);

                // The reset button is offered only under these two parents, because only they have
                // a reset path: the explore parent resets its own filter, and the container parent
                // uses this fragment's resetFilter.
                if (getParentFragment() instanceof ExploreHomeFragment || getParentFragment() instanceof MatchesContainerFragment) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText(getString(R.string.reset_filter));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getParentFragment() instanceof ExploreHomeFragment) {
                                ((ExploreHomeFragment) getParentFragment()).resetMatchFilter();
                            } else {
                                if (getParentFragment() instanceof MatchesContainerFragment) {
                                    resetFilter();
                                }
                            }
                        }
                    });
                } else {
                    btnAction.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Stores the association, team and series filters, then reloads after a delay. It passes null
     * city, ball and format values, and loadMatches copies those into the fields, which clears any
     * earlier city, ball and format filter.
     */
    public void applyAssociationFilter(String associationId, String teamFilter, final String fromTournamentFilter, boolean showProgress) {
        this.associationId = associationId;
        this.teamFilter = teamFilter;
        this.seriesFilter = fromTournamentFilter;
        reloadDelayed(null, null, null, showProgress);
    }

    /**
     * Reports a sponsor impression or tap. isViewed true sends is_viewed 1 and is_clicked 0, and
     * false sends the reverse. is_called is always 0. The reply is only logged, and nothing
     * changes on screen.
     */
    public final void sendPromotionStats(SponsorPromotion sponsor, boolean isViewed) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsor.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsor.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsor.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsor.getType());
        jsonObject.addProperty("screen_location", sponsor.getScreenLocation());
        jsonObject.addProperty("position", sponsor.getPosition());
        jsonObject.addProperty("is_viewed", isViewed ? 1 : 0);
        jsonObject.addProperty("is_clicked", !isViewed ? 1 : 0);
        jsonObject.addProperty("is_called", 0);

        Call<JsonObject> listingAdStats = NorviRex.apiService.setNewsFeedViewAndClick(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject);
        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", listingAdStats, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Returns early if the fragment was removed before the reply arrived.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        com.microsoft.clarity.xl.e.f(jsonObject.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Fetches matches with the current filters and applies the reply. A null fromId means a full
     * reload, and in that case sponsor cards are parsed again. showTimestampLoading chooses
     * whether later replies replace or append the list. fromFilter causes a failed request to
     * clear the old list.
     */
    public void loadMatches(final String cityIds, String ballTypes, String matchFormats, final Long fromId, final Long fromDateTime, boolean showTimestampLoading, boolean fromFilter) {
        // The arguments are stored in the fields so that refresh, resume and load-more reuse the
        // same filters later.
        this.cityIds = cityIds;
        this.ballTypes = ballTypes;
        this.matchFormats = matchFormats;

        if (!loadingMore)
            progressBar.setVisibility(View.VISIBLE);
        // Both flags are set before the request so that load-more and refresh ignore the fragment
        // until the reply arrives.
        loadingMore = false;
        fetching = true;
        showEmptyState(false, "");
        // page is sent twice, once as a number and once as a string. A null cityIds is sent as
        // "-1".
        Call<JsonObject> call = NorviRex.apiService.getFilteredMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), page, -1, -1, (cityIds) == null ? String.valueOf(-1) : cityIds, seriesFilter, associationId, matchFormats, ballTypes, null, null, teamFilter, String.valueOf(page), fromId, fromDateTime, v.l2(cachedJson), "live_match_tab");
        com.microsoft.clarity.d7.a.b("get_matches", call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Ignores replies that arrive after the fragment has left its activity, because
                // the view calls below need a live fragment.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    // On failure both flags are reset first, so the fragment can take new requests
                    // even when the early return below is used.
                    loadingMore = true;
                    fetching = false;
                    getString(R.string.error_live_matches);
                    com.microsoft.clarity.xl.e.a("getLiveMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreFail();
                    }
                    // After a filter change fails, the old results are cleared, so the list no
                    // longer shows matches for the previous filter.
                    if (fromFilter) {
                        matches.clear();
                        if (matchesAdapter != null) {
                            matchesAdapter.setNewData(matches);
                        }
                    }
                    //if failed and list is not empty then keep it on screen
                    if (matches.size() > 0)
                        return;
                    showEmptyState(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList<MultipleMatchItem> temp;
                    temp = new ArrayList<>();
                    JsonArray jsonArrayMatches = (JsonArray) baseResponse.getData();
                    JSONObject config = baseResponse.getJsonConfig();
                    // A full reload, or a replacing load, drops the old sponsor cards so the
                    // config check below parses them again. An appended page keeps them, so they
                    // are not parsed again.
                    if (showTimestampLoading || fromId == null)
                        sponsorItems.clear();
                    try {
                        showEmptyState(false, "");
                        if (jsonArrayMatches != null && baseResponse.getFilter() != null) {
                            filterJson = new JSONObject(String.valueOf(baseResponse.getFilter()));
                        }

                        // Each sponsor object becomes an item of type 4. The click listener and
                        // the adapter use this type to tell sponsor cards apart from matches.
                        if (config != null && sponsorItems.size() == 0) { // load sponsor items once when none are kept
                            JSONArray jsonArrayStats = config.optJSONArray("sponsor_data");
                            if (jsonArrayStats != null && jsonArrayStats.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArrayStats.length(); i++) {
                                    MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                    multipleMatchItem.setType(4); // sponsor items
                                    multipleMatchItem.setSponsor(gson.fromJson(jsonArrayStats.getJSONObject(i).toString(), SponsorPromotion.class));
                                    sponsorItems.add(multipleMatchItem);
                                }
                            }
                        }

                        // The Gson array is turned back into an org.json array so that each match
                        // can be built with the MultipleMatchItem(JSONObject) constructor. A null
                        // data field gives an empty list.
                        JSONArray jsonArray = jsonArrayMatches != null ? new JSONArray(jsonArrayMatches.toString()) : new JSONArray();
                        com.microsoft.clarity.xl.e.a("getLiveMatches " + showTimestampLoading + " >" + jsonArrayMatches);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject aMatch = jsonArray.getJSONObject(i);
                            temp.add(new MultipleMatchItem(aMatch));
                        }
                        // Only the first successful response for each view takes this branch. It caches the raw
                        // list, builds the adapter and wires clicks and load-more once.
                        if (pagedResponse == null) {
                            pagedResponse = baseResponse;

                            // Only the match JSON, not the sponsor cards, is stored under
                            // "pref_my_matches_data". showCachedMatches reads it back.
                            r.f(getActivity(), com.microsoft.clarity.z6.b.m).r("pref_my_matches_data", jsonArray.toString());
                            // Set or replace the list then bind adapter
                            matches.addAll(temp);
                            // Sponsor positions count from 1. For example, with 5 matches, a
                            // position of 3 inserts at index 2. A position of 10 gives index 9,
                            // which is more than 5, so the card is appended. A position of 6 gives
                            // index 5, and add(5, item) also appends.
                            if (sponsorItems.size() > 0) { // Add sponsor items to match data
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem sponsorItem = sponsorItems.get(i);
                                    int position = sponsorItem.getSponsor().getPosition() - 1;
                                    if (matches.size() < position) {
                                        matches.add(sponsorItem);
                                    } else {
                                        matches.add(position, sponsorItem);
                                    }
                                }
                            }

                            matchesAdapter = new MyMatchesAdapter(getActivity(), matches, false, MatchesLiveFragment.this);
                            matchesAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(matchesAdapter);

                            // The click listener is added once for each adapter built here. Type 4
                            // records a tap and opens the sponsor's redirection URL when it is not
                            // empty. Types 1, 2 and 3 open the live, upcoming and completed match
                            // screens.
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                                    if (adapter == null || adapter.getData().size() <= 0 || i < 0 || getActivity() == null) {
                                        return;
                                    }

                                    MultipleMatchItem item = (MultipleMatchItem) adapter.getData().get(i);
                                    if (item.getType() == 4) {
                                        sendPromotionStats(item.getSponsor(), false);

                                        if (!v.l2(item.getSponsor().getRedirectionUrl())) {
                                            v.V2(getActivity(), item.getSponsor().getRedirectionUrl());
                                        }
                                    } else
                                        switch (item.getType()) {
                                            case 1:
                                                openLiveScoreboard(adapter, i);
                                                break;
                                            case 2:
                                                openMatchForUpdate(adapter, i);
                                                break;
                                            case 3:
                                                openCompletedMatch(adapter, i);
                                                break;

                                            // A type-4 item never reaches the switch, so this
                                            // branch never opens a screen for any type.
                                            default:
                                                if (item.getType() == 4) {

                                                    if (item.getType() == 1) {
                                                        openLiveScoreboard(adapter, i);
                                                    } else if (item.getType() == 2) {
                                                        openMatchForUpdate(adapter, i);
                                                    } else if (item.getType() == 3) {
                                                        openCompletedMatch(adapter, i);
                                                    }
                                                }
                                                break;
                                        }
                                }
                            });

                            matchesAdapter.setOnLoadMoreListener(MatchesLiveFragment.this, recyclerView);

                            // A first reply with no page info has nothing more to load, so
                            // load-more is ended right away.
                            if (pagedResponse != null && !pagedResponse.hasPage()) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // Later replies replace pagedResponse, so onLoadMoreRequested always
                            // reads the newest page cursor.
                            pagedResponse = baseResponse;
                            // On a replacing load, the adapter's data and matches are cleared,
                            // refilled, and sponsor cards are inserted again with the same
                            // position rule as above. An appended page is added as it arrived,
                            // with no sponsor cards.
                            if (showTimestampLoading) {
                                matchesAdapter.getData().clear();
                                matches.clear();
                                matches.addAll(temp);
                                if (sponsorItems.size() > 0) { // Add sponsor items to match data
                                    for (int i = 0; i < sponsorItems.size(); i++) {
                                        MultipleMatchItem sponsorItem = sponsorItems.get(i);
                                        int position = sponsorItem.getSponsor().getPosition() - 1;
                                        if (matches.size() < position) {
                                            matches.add(sponsorItem);
                                        } else {
                                            matches.add(position, sponsorItem);
                                        }
                                    }
                                }
                                matchesAdapter.setNewData(matches);
                                matchesAdapter.setEnableLoadMore(true);
                            } else {
                                matchesAdapter.addData(temp);
                                matchesAdapter.loadMoreComplete();
                            }

                            // A next page of 0 means this was the last page, so the adapter's
                            // load-more footer is ended.
                            if (pagedResponse != null && pagedResponse.hasPage() && pagedResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // These run after both the success and the JSON-error paths, so the spinner
                    // and flags are always reset. An empty list then shows the no-live-matches
                    // state.
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadingMore = true;
                    if (matches.size() == 0) {
                        showEmptyState(true, getString(R.string.error_live_matches));
                    }
                    fetching = false;
                }
            }
        });
    }

    /**
     * Opens the filter screen with the current FilterValue, creating one if needed. The screen's
     * result comes back through filterLauncher.
     */
    public final void openFilterScreen() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValue == null) {
            filterValue = new FilterValue();
        }

        intent.putExtra("extra_filter_value", filterValue);
        intent.putExtra("filterType", "ALL_MATCHES");
        intent.putExtra("activity_title", getString(R.string.matches_filte_title));
        filterLauncher.launch(intent);

        // getActivity() is not null-checked here. The only caller shown is a menu click, which
        // runs while the fragment is attached.
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Row callback from the adapter. Type 2 (upcoming) opens match info after a bounds check
     * against the adapter's data. Every other type goes to openScoreboard, which does its own
     * bounds check.
     */
    @Override
    public void b2(int position, NewsFeed.Match item, MultipleMatchItem multipleMatchItem) {
        if (multipleMatchItem.getType() == 2) {
            if (matchesAdapter == null || matchesAdapter.getData().size() <= 0 || position < 0 || getActivity() == null
                    || position >= matchesAdapter.getData().size()) {
                return;
            }
            Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            i.putExtra("matchId", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getMatchId());
            i.putExtra("team1", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamA());
            i.putExtra("team2", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamB());
            i.putExtra("team_A", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamAId());
            i.putExtra("team_B", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamBId());
            i.putExtra("tournament_id", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTournamentId());
            startActivity(i);
        } else {
            openScoreboard(position);
        }
    }

    /**
     * Logged-out users go straight to the live scoreboard. Logged-in users are handed to the
     * helper's p with the position, match id and item. Nothing happens if the helper is null.
     */
    public final void openLiveScoreboard(BaseQuickAdapter adapter, int position) {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            Intent i = new Intent(getActivity(), ScoreBoardActivity.class);
            i.putExtra("isLiveMatch", true);
            i.putExtra("fromMatch", true);
            i.putExtra("showHeroes", false);
            i.putExtra("team1", ((MultipleMatchItem) adapter.getData().get(position)).getTeamA());
            i.putExtra("team2", ((MultipleMatchItem) adapter.getData().get(position)).getTeamB());
            i.putExtra("teamId_A", ((MultipleMatchItem) adapter.getData().get(position)).getTeamAId());
            i.putExtra("teamId_B", ((MultipleMatchItem) adapter.getData().get(position)).getTeamBId());
            i.putExtra("team_A_logo", ((MultipleMatchItem) adapter.getData().get(position)).getTeamALogo());
            i.putExtra("team_B_logo", ((MultipleMatchItem) adapter.getData().get(position)).getTeamBLogo());
            i.putExtra("groundName", ((MultipleMatchItem) adapter.getData().get(position)).getGroundName());
            i.putExtra("match_id", ((MultipleMatchItem) adapter.getData().get(position)).getMatchId());
            startActivity(i);
            v.e(getActivity(), true);
        } else {
            if (streamingHelper != null) {
                streamingHelper.p(position, ((MultipleMatchItem) adapter.getData().get(position)).getMatchId(), null, (MultipleMatchItem) adapter.getData().get(position));
            }
        }
    }

    /**
     * Stores the match in selectedMatch and opens it with request code 99. onActivityResult sends
     * code 99 to handleFinishResult, which needs selectedMatch.
     */
    public final void openCompletedMatch(BaseQuickAdapter adapter, int position) {
        selectedMatch = (MultipleMatchItem) adapter.getData().get(position);
        //Abandoned and walkover matches open the scoreboard only when an innings exists
        if (!selectedMatch.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned))
                && !selectedMatch.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
            // The scoreboard is opened directly unless the result is abandoned or the win is a
            // walkover, checked by a case-insensitive match on localized strings.
            Intent i = new Intent(getActivity(), ScoreBoardActivity.class);
            i.putExtra("isLiveMatch", false);
            i.putExtra("fromMatch", true);
            i.putExtra("showHeroes", true);
            i.putExtra("team1", selectedMatch.getTeamA());
            i.putExtra("team2", ((MultipleMatchItem) adapter.getData().get(position)).getTeamB());
            i.putExtra("teamId_A", selectedMatch.getTeamAId());
            i.putExtra("teamId_B", selectedMatch.getTeamBId());
            i.putExtra("team_A_logo", selectedMatch.getTeamALogo());
            i.putExtra("team_B_logo", selectedMatch.getTeamBLogo());
            i.putExtra("groundName", selectedMatch.getGroundName());
            i.putExtra("match_id", selectedMatch.getMatchId());
            startActivityForResult(i, 99);
            v.e(getActivity(), true);
        } else {
            //match has score of one team or both teams then show scoreboard
            if ((selectedMatch.getTeamAInnings() != null && selectedMatch.getTeamAInnings().size() > 0)
                    || (selectedMatch.getTeamBInnings() != null && selectedMatch.getTeamBInnings().size() > 0)) {
                Intent i = new Intent(getActivity(), ScoreBoardActivity.class);
                i.putExtra("isLiveMatch", false);
                i.putExtra("fromMatch", true);
                i.putExtra("showHeroes", true);
                i.putExtra("team1", selectedMatch.getTeamA());
                i.putExtra("team2", ((MultipleMatchItem) adapter.getData().get(position)).getTeamB());
                i.putExtra("teamId_A", selectedMatch.getTeamAId());
                i.putExtra("teamId_B", selectedMatch.getTeamBId());
                i.putExtra("team_A_logo", selectedMatch.getTeamALogo());
                i.putExtra("team_B_logo", selectedMatch.getTeamBLogo());
                i.putExtra("groundName", selectedMatch.getGroundName());
                i.putExtra("match_id", selectedMatch.getMatchId());
                startActivityForResult(i, 99);
                v.e(getActivity(), true);
            } else {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", selectedMatch.getMatchId());
                intent.putExtra("team1", selectedMatch.getTeamA());
                intent.putExtra("team2", selectedMatch.getTeamB());
                intent.putExtra("team_A", selectedMatch.getTeamAId());
                intent.putExtra("team_B", selectedMatch.getTeamBId());
                intent.putExtra("tournament_id", selectedMatch.getTournamentId());
                intent.putExtra("tournament_round_id", selectedMatch.getTournamentRoundId());
                startActivityForResult(intent, 99);
            }
        }
    }

    /**
     * Logged-out users open the upcoming match info screen. Logged-in users are handed to the
     * helper's o. selectedMatch is set first so that the later theme-selection relaunch knows the
     * match.
     */
    public final void openMatchForUpdate(BaseQuickAdapter adapter, int position) {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            i.putExtra("matchId", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getMatchId());
            i.putExtra("team1", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamA());
            i.putExtra("team2", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamB());
            i.putExtra("team_A", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamAId());
            i.putExtra("team_B", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamBId());
            i.putExtra("tournament_id", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTournamentId());
            startActivity(i);
        } else {
            selectedMatch = (MultipleMatchItem) adapter.getData().get(position);
            if (streamingHelper != null) {
                streamingHelper.o(position, ((MultipleMatchItem) matchesAdapter.getData().get(position)).getMatchId(), null, (MultipleMatchItem) matchesAdapter.getData().get(position));
            }
        }
    }

    /**
     * Bound to the tvFilter view. It only asks a MyCricketFragmentHome parent to show its filter
     * showcase; with any other parent, tapping does nothing.
     */
    @OnClick(R.id.tvFilter)
    public void filterClicked() {

        if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            if (isAdded()) {
                ((MyCricketFragmentHome) getParentFragment()).showFilterShowcaseIfAny();
            }

        }
    }

    /**
     * The first check rejects a position past the end. The second check also needs a non-null
     * adapter, non-empty data, a non-negative position and an attached activity before it builds
     * the intent.
     */
    public final void openScoreboard(int position) {
        if (matchesAdapter != null && position >= matchesAdapter.getData().size()) {
            return;
        }

        if (matchesAdapter != null && matchesAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
            Intent i = new Intent(getActivity(), ScoreBoardActivity.class);

            // Type 1 opens the board as live without the heroes section. Any other type opens it
            // as finished with heroes shown.
            if (((MultipleMatchItem) matchesAdapter.getData().get(position)).getType() == 1) {
                i.putExtra("isLiveMatch", true);
                i.putExtra("showHeroes", false);
            } else {
                i.putExtra("isLiveMatch", false);
                i.putExtra("showHeroes", true);
            }
            i.putExtra("fromMatch", true);
            i.putExtra("team1", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamA());
            i.putExtra("team2", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamB());
            i.putExtra("teamId_A", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamAId());
            i.putExtra("teamId_B", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamBId());
            i.putExtra("team_A_logo", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamALogo());
            i.putExtra("team_B_logo", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamBLogo());
            i.putExtra("groundName", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getGroundName());
            i.putExtra("match_id", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getMatchId());
            i.putExtra("is_match_player", false);
            startActivity(i);
        }
    }


    /**
     * Pull-to-refresh is accepted at most once every 20 seconds and never while a request is
     * running. For example, a refresh at 15 s after the last one only stops the spinner, and one
     * at 20 s reloads. An accepted refresh replaces the list and keeps the list if it fails.
     */
    @Override
    public void onRefresh() {
        if (!fetching && (lastRefreshTime == 0 || (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20000))) { //refresh after 20 seconds only
            lastRefreshTime = System.currentTimeMillis();
            loadMatches(cityIds, ballTypes, matchFormats, null, null, true, false);
        } else
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Order matters: statusIds and page go back to "1" before the new FilterValue takes the status
     * ids, so both the reload and the next filter screen use the default status.
     */
    public void resetFilter() {
        // filterCount and page go back to their starting values. fromFilter is true, so a failed
        // reload clears the list instead of keeping results from the old filter.
        filterCount = 1;
        updateFilterCount(filterCount);
        filterValue = new FilterValue();
        statusIds = "1";
        page = 1;
        filterValue.setStatusIds(statusIds);
        cityIds = null;
        loadMatches(null, null, null, null, null, true, true);

    }


    /**
     * Turns the status ids into a page number and reloads after 300 ms. An empty value gives "1",
     * and "3,4" gives "3". If the parse fails, for example on non-numeric text, page falls back to
     * 1.
     */
    public void reloadWithStatus(final String cityIds, final String ballTypes, final String matchFormats, final String statusIds) {
        String status = statusIds;
        if (v.l2(statusIds)) {
            status = "1";
        } else if (statusIds.contains(",")) {
            status = statusIds.split(",")[0];
        }

        final String finalStatus = status;
        // The Handler is created on the calling thread's looper, so this must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.xl.e.a("setData call");
                if (matches != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                try {
                    page = Integer.parseInt(finalStatus);
                } catch (Exception e) {
                    page = 1;
                }
                loadMatches(cityIds, ballTypes, matchFormats, null, null, true, true);
            }
        }, 300);
    }

    /**
     * Uses the city from preferences for logged-out users and the user's profile city otherwise.
     * It adds one to the filter count, stores the city in filterValue, and reloads for that city
     * alone after 300 ms.
     */
    public void updateCityFilter() {
        cityIds = String.valueOf(NorviRex.getInstance().isUserLoggedOut() ? r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("pref_city_id") : NorviRex.getInstance().getCurrentUser().getCityId());
        // The badge is not refreshed here, so the new count shows only on the next
        // updateFilterCount call, for example from onPrepareOptionsMenu.
        filterCount++;

        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        filterValue.setCityIds(cityIds);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.xl.e.a("setData call");
                loadMatches(cityIds, null, null, null, null, true, true);
            }
        }, 300);

    }


    /**
     * Only OK results are handled. Every OK result goes to the helper first, and then code 99,
     * used by openCompletedMatch, is passed to handleFinishResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        com.microsoft.clarity.xl.e.c("My matches", "onActivityResult");
        Activity activity = getActivity();

        if (resultCode == Activity.RESULT_OK) {
            if (streamingHelper != null) {
                streamingHelper.y(requestCode, resultCode, data);
            }
            if (requestCode == 99) {
                handleFinishResult(data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a NewsFeedActivity host gets the options menu, so the menu callbacks below, and
        // with them the filter badge, run only there.
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_seach_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Runs for each new view. It binds the views, resets matches and pagedResponse so the next
     * reply builds a new adapter, and creates a new helper for this view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layRoot.setBackgroundColor(com.microsoft.clarity.z6.g.x(getActivity(), R.attr.bgColor));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        matches = new ArrayList<>();
        pagedResponse = null;
        streamingHelper = new v0(getActivity(), streamingLauncher, inflater, this);
        com.microsoft.clarity.xl.e.c("onCreateView", "LIVE");

        // An association_id argument fixes this list to that association and turns off
        // pull-to-refresh.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }
        // In the news feed host, the last cached matches are shown at once, before any reply
        // arrives.
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            showCachedMatches(getString(R.string.error_live_matches));
        }
        // The scroll listener comes from the parent. homeCallback is added only when the parent is
        // MatchesContainerFragment, which its casts rely on.
        if (getParentFragment() instanceof ExploreHomeFragment) {
            ExploreHomeFragment parent = (ExploreHomeFragment) getParentFragment();
            RecyclerView.OnScrollListener listenerMatches;
            listenerMatches = parent.getFilterButtonListener();
            recyclerView.addOnScrollListener(listenerMatches);
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof MatchesContainerFragment) {
                recyclerView.addOnScrollListener(homeCallback);
            }
        }
        return view;
    }


    /**
     * Scroll callback that hides or shows the MatchesContainerFragment parent's views.
     * onCreateView adds it only under that parent, which the casts rely on.
     */
    public com.microsoft.clarity.a7.e homeCallback = new com.microsoft.clarity.a7.e() {
        @Override
        public void a() {
            ((MatchesContainerFragment) getParentFragment()).hideViews();
        }

        @Override
        public void b() {
            ((MatchesContainerFragment) getParentFragment()).showViews();
        }
    };

    /**
     * This fragment's helper is released before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        // The helper may be null if no view was ever created.
        if (streamingHelper != null) {
            streamingHelper.F();
        }
        super.onDestroy();
    }

    /**
     * Loads the next page only when idle, after a reply, and when the last reply's page info has a
     * next page. It passes that page's cursor and datetime and appends the results.
     */
    @Override
    public void onLoadMoreRequested() {

        if (!fetching && loadingMore && pagedResponse != null && pagedResponse.hasPage() && pagedResponse.getPage().hasNextPage())
            loadMatchesPage(pagedResponse.getPage().getNextPage(), pagedResponse.getPage().getDatetime(), false);
        else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingMore && (pagedResponse == null || !pagedResponse.hasPage() || !pagedResponse.getPage().hasNextPage())) {
                        com.microsoft.clarity.xl.e.a("END LOAD MORE");
                        matchesAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
    }

    /**
     * The search action opens global search in matches mode and logs a visit event. A failure
     * while logging is caught, so search still opens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search_matches) {
            Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
            intent.putExtra("extra_search_type", "matches");
            startActivity(intent);
            v.d(getActivity(), true);
            try {
                com.microsoft.clarity.b7.q.a(getActivity()).b("global_search_visit", "type", "My_Matches");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the general search item and shows the match search item. It also keeps the filter
     * action view and its count label, so updateFilterCount can draw the badge from now on.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem itemFilter = menu.findItem(R.id.action_filter);
        MenuItem itemSearch = menu.findItem(R.id.action_search);
        itemSearch.setVisible(false);
        menu.findItem(R.id.action_search_matches).setVisible(true);

        actionView = itemFilter.getActionView();
        countView = (TextView) actionView.findViewById(R.id.txtCount);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen is only for logged-in users. Logged-out users get the login
                // message instead.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    com.microsoft.clarity.z6.g.H(getActivity(), getString(R.string.please_login_msg));
                } else {
                    openFilterScreen();
                }
            }
        });
        updateFilterCount(filterCount);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (streamingHelper != null) {
            streamingHelper.z(requestCode, permissions, grantResults);
        }

    }

    /**
     * Reloads 300 ms after resume, but only when the shared static flag is set. handleFinishResult
     * clears that flag before opening tournament matches. The reload also waits for any request in
     * flight to finish.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (com.microsoft.clarity.z6.b.a) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!fetching && getActivity() != null) {
                        com.microsoft.clarity.xl.e.a("Resume call");
                        loadMatches(cityIds, ballTypes, matchFormats, null, null, true, false);
                    }

                }
            }, 300);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (streamingHelper != null) {
            streamingHelper.A(outState);
        }
    }

    /**
     * Loads a page by cursor from the other matches endpoint, using associationId, page and the
     * cursor, and handles the reply the same way as loadMatches. onLoadMoreRequested passes the
     * next page as fromId and the page datetime as timestamp.
     */
    public void loadMatchesPage(final Long fromId, final Long timestamp, boolean showTimestampLoading) {
        if (!loadingMore)
            progressBar.setVisibility(View.VISIBLE);
        loadingMore = false;
        fetching = true;
        showEmptyState(false, "");
        Call<JsonObject> call = NorviRex.apiService.getMoreMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), page, associationId, null, null, fromId, timestamp);
        com.microsoft.clarity.d7.a.b("get_matches", call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadingMore = true;
                    fetching = false;
                    getString(R.string.error_live_matches);
                    com.microsoft.clarity.xl.e.a("getLiveMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreFail();
                    }

                    //if failed and list is not empty then don't clear the list
                    if (!showTimestampLoading && matches.size() > 0)
                        return;
                    showEmptyState(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList<MultipleMatchItem> matchesTemp;
                    matchesTemp = new ArrayList<>();
                    JsonArray jsonArrayMatches = (JsonArray) baseResponse.getData();
                    JSONObject config = baseResponse.getJsonConfig();
                    // Called from load-more with a non-null fromId and showTimestampLoading false,
                    // so the kept sponsor cards are not parsed again and the page is appended.
                    if (showTimestampLoading || fromId == null)
                        sponsorItems.clear();
                    try {
                        showEmptyState(false, "");
                        if (jsonArrayMatches != null && baseResponse.getFilter() != null) {
                            filterJson = new JSONObject(String.valueOf(baseResponse.getFilter()));
                        }

                        if (config != null && sponsorItems.size() == 0) { // load sponsor items once when none are kept
                            JSONArray jsonArrayStats = config.optJSONArray("sponsor_data");
                            if (jsonArrayStats != null && jsonArrayStats.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArrayStats.length(); i++) {
                                    MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                    multipleMatchItem.setType(4); // sponsor items
                                    multipleMatchItem.setSponsor(gson.fromJson(jsonArrayStats.getJSONObject(i).toString(), SponsorPromotion.class));
                                    sponsorItems.add(multipleMatchItem);
                                }
                            }
                        }

                        JSONArray jsonArray = jsonArrayMatches != null ? new JSONArray(jsonArrayMatches.toString()) : new JSONArray();
                        com.microsoft.clarity.xl.e.a("getLiveMatches " + showTimestampLoading + " >" + jsonArrayMatches);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject aMatch = jsonArray.getJSONObject(i);
                            matchesTemp.add(new MultipleMatchItem(aMatch));
                        }
                        // The first reply for a view builds the adapter, caches the JSON and wires
                        // the clicks and load-more, just like loadMatches.
                        if (pagedResponse == null) {
                            pagedResponse = baseResponse;

                            r.f(getActivity(), com.microsoft.clarity.z6.b.m).r("pref_my_matches_data", jsonArray.toString());
                            // Set or replace the list then bind adapter
                            matches.addAll(matchesTemp);
                            if (sponsorItems.size() > 0) { // Add sponsor items to match data
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem sponsorItem = sponsorItems.get(i);
                                    int position = sponsorItem.getSponsor().getPosition() - 1;
                                    if (matches.size() < position) {
                                        matches.add(sponsorItem);
                                    } else {
                                        matches.add(position, sponsorItem);
                                    }
                                }
                            }

                            matchesAdapter = new MyMatchesAdapter(getActivity(), matches, false, MatchesLiveFragment.this);
                            matchesAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(matchesAdapter);

                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                                    if (adapter == null || adapter.getData().size() <= 0 || i < 0 || getActivity() == null) {
                                        return;
                                    }

                                    MultipleMatchItem item = (MultipleMatchItem) adapter.getData().get(i);
                                    if (item.getType() == 4) {
                                        sendPromotionStats(item.getSponsor(), false);

                                        if (!v.l2(item.getSponsor().getRedirectionUrl())) {
                                            v.V2(getActivity(), item.getSponsor().getRedirectionUrl());
                                        }
                                    } else
                                        switch (item.getType()) {
                                            case 1:
                                                openLiveScoreboard(adapter, i);
                                                break;
                                            case 2:
                                                openMatchForUpdate(adapter, i);
                                                break;
                                            case 3:
                                                openCompletedMatch(adapter, i);
                                                break;

                                            default:
                                                if (item.getType() == 4) {

                                                    if (item.getType() == 1) {
                                                        openLiveScoreboard(adapter, i);
                                                    } else if (item.getType() == 2) {
                                                        openMatchForUpdate(adapter, i);
                                                    } else if (item.getType() == 3) {
                                                        openCompletedMatch(adapter, i);
                                                    }
                                                }
                                                break;
                                        }
                                }
                            });

                            matchesAdapter.setOnLoadMoreListener(MatchesLiveFragment.this, recyclerView);

                            if (pagedResponse != null && !pagedResponse.hasPage()) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // Replies for a view that already has an adapter replace the list when
                            // showTimestampLoading is set, and append the page otherwise.
                            pagedResponse = baseResponse;
                            if (showTimestampLoading) {
                                matchesAdapter.getData().clear();
                                matches.clear();
                                matches.addAll(matchesTemp);
                                if (sponsorItems.size() > 0) { // Add sponsor items to match data
                                    for (int i = 0; i < sponsorItems.size(); i++) {
                                        MultipleMatchItem sponsorItem = sponsorItems.get(i);
                                        int position = sponsorItem.getSponsor().getPosition() - 1;
                                        if (matches.size() < position) {
                                            matches.add(sponsorItem);
                                        } else {
                                            matches.add(position, sponsorItem);
                                        }
                                    }
                                }
                                matchesAdapter.setNewData(matches);
                                matchesAdapter.setEnableLoadMore(true);
                            } else {
                                matchesAdapter.addData(matchesTemp);
                                matchesAdapter.loadMoreComplete();
                            }

                            // A next page of 0 marks the final page, so the adapter stops asking
                            // for more.
                            if (pagedResponse != null && pagedResponse.hasPage() && pagedResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after success or a JSON error, so the refresh spinner and both flags
                    // are reset either way.
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadingMore = true;
                    if (matches.size() == 0) {
                        showEmptyState(true, getString(R.string.error_live_matches));
                    }
                    fetching = false;
                }
            }
        });
    }


    @Override
    public void onStop() {
        // Both loaders tag their calls "get_matches", and this same tag is passed here on stop.
        com.microsoft.clarity.d7.a.a("get_matches");
        super.onStop();
    }

    /**
     * Builds an adapter from the matches JSON the loaders saved. It uses a separate list, not
     * matches, and adds no click listener or sponsor cards. The next first reply replaces this
     * adapter. With nothing cached, the list is hidden and the given error is shown.
     */
    public final void showCachedMatches(String selectMatchError) {
        cachedJson = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("pref_my_matches_data");
        if (!v.l2(cachedJson)) {
            try {
                ArrayList<MultipleMatchItem> myMatches = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(cachedJson);
                com.microsoft.clarity.xl.e.a("old data " + jsonArray.toString());

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject aMatch = jsonArray.getJSONObject(i);
                    myMatches.add(new MultipleMatchItem(aMatch));
                }

                matchesAdapter = new MyMatchesAdapter(getActivity(), myMatches, false, this);
                recyclerView.setAdapter(matchesAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyState(true, selectMatchError);
        }
    }


    /**
     * Shows the location bar with "all matches in" text. The location name is made clickable, and
     * tapping it opens the ExploreHomeFragment parent's filter screen.
     */
    public void showLocation(String location) {
        viewLocation.setVisibility(View.VISIBLE);
        ClickableSpan clickableSpanSeeAll = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getParentFragment() instanceof ExploreHomeFragment) {
                    ((ExploreHomeFragment) getParentFragment()).openFilterScreen();
                }
            }
        };
        tvPostLocation.setText(getString(R.string.all_matches_in, location));
        v.R2(tvPostLocation, new String[]{location}, new ClickableSpan[]{clickableSpanSeeAll});
    }

    /**
     * When a finished scoreboard or info screen asks to close and the selected match belongs to a
     * tournament (id above 0), that tournament's matches are opened after a short delay. The
     * shared flag is cleared first, so onResume does not reload the list.
     */
    public final void handleFinishResult(Intent data) {
        if (data != null) {
            if (data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                if (selectedMatch != null && selectedMatch.getTournamentId() > 0) { //show tournament matches
                    final Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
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

    /**
     * Called with a sponsor that was shown. It reports it as viewed, not clicked.
     */
    @Override
    public void p(SponsorPromotion sponsor) {
        sendPromotionStats(sponsor, true);
    }

    /**
     * A count of 0 hides the badge, and any other count shows it; for example, 2 shows "2".
     * Nothing happens before onPrepareOptionsMenu has set countView.
     */
    public void updateFilterCount(int count) {
        if (countView == null) {
            return;
        }

        com.microsoft.clarity.fl.b.a(new Runnable() {
            @Override
            public void run() {
                if (count == 0) {
                    countView.setVisibility(View.GONE);
                } else {
                    countView.setVisibility(View.VISIBLE);
                    countView.setText(String.valueOf(count));
                }
            }
        });
    }


    /**
     * Reloads after 300 ms with the given filters. The list is always replaced, and the flag is
     * passed as fromFilter, so a failed reload clears the list when it is true.
     */
    public void reloadDelayed(final String cityIds, final String ballTypes, final String matchFormats, final boolean showTimestampLoading) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.xl.e.a("setData call");
                if (matches != null) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    // This runs only when matches is null. Setting loadingMore to false lets
                    // loadMatches show the progress bar.
                    if (showTimestampLoading) {
                        loadingMore = false;
                    }
                }
                loadMatches(cityIds, ballTypes, matchFormats, null, null, true, showTimestampLoading);
            }
        }, 300);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
