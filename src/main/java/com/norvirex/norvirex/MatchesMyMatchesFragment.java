/*
 * Shows the user's matches, or the matches they follow once `showFollowing` is set, in a paged
 * pull-to-refresh list, with sponsor cards placed at positions the server gives. `loadMatches` is
 * the one network path. `reloadMatches`, `loadWithFilter`, `showFollowingMatches`, `onRefresh`,
 * `onResume`, the filter result and the empty-state button all lead into it, and
 * `onLoadMoreRequested` feeds it the next page taken from `lastResponse`. The `isLoading` and
 * `canLoadMore` flags stop requests from overlapping. `matchItems` and `matchesAdapter` are shared
 * between the reset methods and the response callback: a reset sets the adapter to null so the
 * callback builds a new one. Taps go to the scorecard, the upcoming-match screen,
 * `MatchStreamingHelper` or a sponsor URL, chosen by item type and scoring config, and
 * `onCreateView` must run before any load because it creates `matchItems` and `streamingHelper`.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.microsoft.clarity.b7.SponsorListener;
import com.microsoft.clarity.d7.ApiCallManager;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.e8.MatchActionListener;
import com.microsoft.clarity.e8.MatchStreamingHelper;
import com.microsoft.clarity.fl.UiThreadRunner;
import com.microsoft.clarity.r7.MatchesContainerFragment;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.DialogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's load-more listener, the swipe layout's refresh listener, and the match
 * and sponsor callback target for `MyMatchesAdapter` and `MatchStreamingHelper`.
 */
public class MatchesMyMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, MatchActionListener, SponsorListener {
    /**
     * Last successful response from `getMyMatches`. Its page info decides whether another page is
     * requested and when the list footer is ended, and reset methods set it back to null.
     */
    public BaseResponse lastResponse;
    /**
     * The filter fields below start null, are copied from `FilterValue` when the filter screen
     * returns, and are sent as arguments of the `getMyMatches` request.
     */
    public String cityIds = null;
    public String ballTypes = null;
    public String matchFormats = null;
    public String tournamentIds = null;
    public String teamIds = null;
    /**
     * Sent as the "other" filter unless `showFollowing` is set, in which case the request sends
     * "2" in its place.
     */
    public String otherIds = null;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.tvLinkButton)
    TextView tvLinkButton;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Guest layout shown instead of the swipe list while the user is logged out.
     */
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * Read only by `notifyParentRefresh`; nothing in this class assigns it, so it stays null
     * unless outside code sets it.
     */
    public BlankStateFragment homeListener;
    public MyMatchesAdapter matchesAdapter;
    /**
     * Set true only when a response arrives and set false when a request starts or a reset runs.
     * While false, `loadMatches` shows the full-screen progress bar and `onLoadMoreRequested` asks
     * for no page.
     */
    public boolean canLoadMore;
    /**
     * True from the start of `loadMatches` until its callback runs. The reset methods, `onRefresh`
     * and `onResume` do nothing while it is set.
     */
    public boolean isLoading = false;
    /**
     * Set only by `showFollowingMatches` and never cleared here. It switches the request's
     * other-ids argument, the empty-state text and image, and the filter screen's type and title.
     */
    public boolean showFollowing = false;
    /**
     * Time in milliseconds of the last accepted pull-to-refresh; 0 means none has been accepted
     * yet.
     */
    public long lastRefreshTime;
    public View actionView;
    /**
     * Count badge inside the filter menu item, assigned only in `onPrepareOptionsMenu`, so
     * `updateFilterBadge` does nothing until the menu has been prepared.
     */
    public TextView filterCountView;
    public int filterCount = 0;
    public FilterValue filterValue;
    /**
     * Last tapped list item, read later by the not-fake dialog, the theme-selection branch of
     * `streamLauncher` and `handleTournamentResult`.
     */
    public MultipleMatchItem selectedItem;
    /**
     * Type-4 sponsor rows built from the response's `sponsor_data`. They are cleared on first-page
     * or replacing loads and are kept across appended pages, so only a fresh load reads new
     * sponsors.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList();
    /**
     * Created in `onCreateView` and handed to each new `MyMatchesAdapter`; the response callback
     * fills it and splices sponsors into it.
     */
    public ArrayList<MultipleMatchItem> matchItems;
    public MatchStreamingHelper streamingHelper;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. It receives the result of `openFilter`.
     */
    public ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // On OK, takes the chosen filter count and `FilterValue`, copies each id group
                    // into the request fields, updates the badge and reloads from the first page.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        filterCount = 0;
                        filterCount = intent.getExtras().getInt("extra_filter_count");
                        filterValue = (FilterValue) intent.getParcelableExtra("extra_filter_value");
                        cityIds = filterValue.getCityIds();
                        tournamentIds = filterValue.getTournamentIds();
                        ballTypes = filterValue.getBallTypes();
                        matchFormats = filterValue.getMatchFormats();
                        otherIds = filterValue.getOtherIds();
                        teamIds = filterValue.getTeamIds();

                        updateFilterBadge(filterCount);
                        // `reloadMatches` returns at once while a load is running; the new filter
                        // fields are still stored and apply to the next request.
                        reloadMatches();

                        try {
                            // Inside `AssociationMainActivity`, the parent container also shows
                            // the count. Any exception there is only printed, so the filter
                            // already applied stays in effect.
                            if (getActivity() instanceof AssociationMainActivity) {
                                if (getParentFragment() instanceof MatchesContainerFragment) {
                                    ((MatchesContainerFragment) getParentFragment()).updateFilterCount(filterCount);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


    /**
     * Handed to `MatchStreamingHelper` in `onCreateView`, so the streaming screens report back
     * here. A theme-selection request reopens the theme screen, and a start request copies the
     * purchase details into the helper and starts streaming.
     */
    public ActivityResultLauncher<Intent> streamLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        AppLogger.debug("comeee ------");
                        Intent intent = result.getData();
                        if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                            // The theme screen is launched on this same launcher for
                            // `selectedItem`'s match with `afterPaymentScreen` 1, so its own
                            // result returns to this callback and can lead on to streaming.
                            Intent intentTheme = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            intentTheme.putExtra("match_id", selectedItem.getMatchId());
                            intentTheme.putExtra("afterPaymentScreen", 1);
                            streamLauncher.launch(intentTheme);
                            AppUtils.startEnterAnimation(requireActivity(), true);
                        } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {
                            // The flag is set whenever the start extra is present, but
                            // `startStreaming` runs only when that extra's boolean value is true.
                            // Transaction id, purchased plan inning and theme are copied only when
                            // each extra exists.
                            streamingHelper.isStartStreaming = true;
                            if (intent.hasExtra("extra_transaction_id")) {
                                streamingHelper.transactionId = intent.getExtras().getInt("extra_transaction_id");
                            }
                            if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                                streamingHelper.purchasedPlanInning = intent.getExtras().getInt("extra_streaming_purchased_plan_inning");
                            }

                            if (intent.hasExtra("extra_mobile_stream_theme")) {
                                streamingHelper.mobileStreamTheme = (MobileStreamTheme) intent.getExtras().getParcelable("extra_mobile_stream_theme");
                            }
                            if (intent.getExtras().getBoolean("extra_is_start_streaming")) {
                                streamingHelper.startStreaming();
                            }
                        }
                    }
                }
            });
    /**
     * Attached in `onCreateView` only when the parent is a `MatchesContainerFragment`, which is
     * what the casts here rely on. It forwards scroll hide and show events to that parent.
     */
    public com.microsoft.clarity.a7.HidingScrollListener parentFragmentListener = new com.microsoft.clarity.a7.HidingScrollListener() {
        @Override
        public void onHide() {
            ((MatchesContainerFragment) getParentFragment()).hideViews();
        }

        @Override
        public void onShow() {
            ((MatchesContainerFragment) getParentFragment()).showViews();
        }
    };


    /**
     * With `show` false, hides the empty view and `layContainer`. With `show` true, shows the
     * empty view with an image and text picked by `showFollowing`; `title` is used only in
     * my-matches mode, as the error message or the blank-state string.
     */
    public final void updateEmptyView(boolean show, String title) {
        // Network callbacks can arrive after the fragment is detached, and `getString` needs an
        // attached fragment.
        if (!isAdded()) {
            return;
        }

        if (!show) {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // Clears any margins on the empty view so it sits flush within its parent each time it
            // is shown.
            layoutParams.setMargins(0, 0, 0, 0);
            if (showFollowing) {
                ivImage.setImageResource(R.drawable.match_follow_blankstate_graphic);
            } else {
                ivImage.setImageResource(R.drawable.my_matches_blankstate);
            }

            if (showFollowing) {
                // In following mode an active filter changes the message. For example,
                // `filterCount` 2 shows the tournament-filter blank text, while 0 shows the plain
                // no-followed-matches text.
                if (filterCount > 0) {
                    tvTitle.setText(getString(R.string.matches_blank_stat_tournament_filter));
                } else {
                    tvTitle.setText(getString(R.string.following_match_empty_msg));
                }
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.title_find_friends));
            } else {
                // My-matches mode offers start-a-match, a looking-to-play button and a help link,
                // which are wired in `onCreateView`.
                tvTitle.setText(title);
                tvDetail.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.menu_start_a_match));
                btnActionSecondary.setText(getString(R.string.looking_post));
                btnActionSecondary.setVisibility(View.VISIBLE);
                tvLinkButton.setText(getString(R.string.need_help));
                tvLinkButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends a match report with `type_id` 6 and a fixed not-fake comment for `matchId`, and shows
     * the server's message as a toast on success. It is reached from the in-review dialog's
     * primary button.
     */
    public final void postNotFakeReport(int matchId) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", matchId);
        jsonObject.addProperty("type_id", 6);
        jsonObject.addProperty("comment", "Is Not Fake Match");

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

                // A failure is only logged; the user sees nothing.
                if (errorResponse != null) {
                    AppLogger.debug("match_not_fake err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        AppLogger.debug("match_not_fake jsonObject " + jsonObject.toString());
                        try {
                            // The toast text is the `message` field of the response body; the 2
                            // and true are passed through to `AppUtils.showToast` as given.
                            AppUtils.showToast(getActivity(), baseResponse.getJsonObject().optString("message"), 2, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        // Queued under the tag "match_not_fake", which `onStop` does not cancel.
        ApiCallManager.enqueue("match_not_fake", NorviRex.apiService.setMatchReport(AppUtils.getApiHeader(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), callback);
    }

    /**
     * Requests one page of matches. A null `nextPage` means the first page. `datetime` is the
     * value the previous page returned, passed back for the next one. `removeExisting` replaces
     * the rows of an adapter that still exists instead of appending to them.
     */
    public final void loadMatches(final Long nextPage, final Long datetime, final boolean removeExisting) {

        // After a reset `canLoadMore` is false and the full-screen progress bar shows. During
        // load-more it is true and the adapter's footer shows progress instead.
        if (!canLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both flags change before the request is queued, so load-more, reset and refresh triggers
        // are ignored until the callback runs.
        canLoadMore = false;
        isLoading = true;

        // A first-page request empties the visible rows at once, so old results are not shown
        // while the new ones load.
        if (nextPage == null) {
            if (matchesAdapter != null) {
                matchesAdapter.getData().clear();
                matchesAdapter.notifyDataSetChanged();
            }
        }

        // Hides any earlier empty or error state while the request is in flight.
        updateEmptyView(false, "");

        AppLogger.debug("otherIds " + otherIds);
        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Error path: re-enables loading, stops the refresh spinner and marks the
                // adapter's load-more as failed.
                if (errorResponse != null) {
                    canLoadMore = true;
                    isLoading = false;
                    AppLogger.debug("getMyMatches " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreFail();
                    }
                    // The error message replaces the list only when there are no rows; otherwise
                    // the loaded rows stay visible.
                    if (matchItems.size() == 0) {
                        updateEmptyView(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    // Stored before parsing, so the page info is available both to the end-of-list
                    // checks below and to `onLoadMoreRequested`.
                    lastResponse = baseResponse;
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    AppLogger.debug("getMyMatches " + baseResponse);
                    ArrayList<MultipleMatchItem> items = new ArrayList<>();
                    // The config object of the response carries `sponsor_data`.
                    JSONObject jsonObject = baseResponse.getJsonConfig();

                    // A fresh or replacing load drops cached sponsors so they are read again from
                    // this response's config. Appended pages keep the cached sponsors and do not
                    // read new ones.
                    if (removeExisting || nextPage == null) {
                        sponsorItems.clear();
                    }
                    try {
                        // Converts the Gson array to an org.json array; a null data payload
                        // becomes an empty array and yields no matches.
                        JSONArray array = jsonArray != null ? new JSONArray(jsonArray.toString()) : new JSONArray();
                        if (jsonObject != null) {
                            if (sponsorItems.size() == 0) {
                                JSONArray sponsor = jsonObject.optJSONArray("sponsor_data");
                                if (sponsor != null && sponsor.length() > 0) {
                                    Gson gson = new Gson();
                                    for (int i = 0; i < sponsor.length(); i++) {
                                        MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                        // Type 4 marks a sponsor row; the click handlers and the
                                        // status dialog check for this value.
                                        multipleMatchItem.setType(4);
                                        multipleMatchItem.setSponsor(gson.fromJson(sponsor.getJSONObject(i).toString(), SponsorPromotion.class));
                                        sponsorItems.add(multipleMatchItem);
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            MultipleMatchItem match = new MultipleMatchItem(object);
                            items.add(match);
                        }
                        // Builds a new adapter when a reset has set it to null or when the list no
                        // longer shows it; otherwise the existing adapter is updated in place.
                        if (matchesAdapter == null || recyclerView.getAdapter() != matchesAdapter) {
                            matchItems.addAll(items);

                            // Sponsor positions are 1-based. With 10 matches and a sponsor at
                            // position 3, `pos` is 2 and the card becomes the third row. With 1
                            // match and position 5, `pos` 4 exceeds the size, so the card is
                            // appended. Each insert shifts the rows after it, including later
                            // sponsors.
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem sponsorItem = sponsorItems.get(i);
                                    int pos = sponsorItem.getSponsor().getPosition() - 1;
                                    if (matchItems.size() < pos) {
                                        matchItems.add(sponsorItem);
                                    } else {
                                        matchItems.add(pos, sponsorItem);
                                    }
                                }
                            }

                            // The adapter is built over `matchItems` itself, with this fragment
                            // passed as its listener.
                            matchesAdapter = new MyMatchesAdapter(getActivity(), matchItems, false, MatchesMyMatchesFragment.this);
                            matchesAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(matchesAdapter);
                            // From here, nearing the end of the list calls `onLoadMoreRequested`.
                            matchesAdapter.setOnLoadMoreListener(MatchesMyMatchesFragment.this, recyclerView);

                            // A response without page info has no further pages, so load-more is
                            // ended right away.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // Replacing load: clears both lists, refills them with this page,
                            // splices sponsors with the same position rule as above, and hands the
                            // list to `setNewData`.
                            if (removeExisting) {
                                matchesAdapter.getData().clear();
                                matchItems.clear();
                                matchItems.addAll(items);
                                if (sponsorItems.size() > 0) {
                                    for (int i = 0; i < sponsorItems.size(); i++) {
                                        MultipleMatchItem sponsorItem = sponsorItems.get(i);
                                        int pos = sponsorItem.getSponsor().getPosition() - 1;
                                        if (matchItems.size() < pos) {
                                            matchItems.add(sponsorItem);
                                        } else {
                                            matchItems.add(pos, sponsorItem);
                                        }
                                    }
                                }
                                matchesAdapter.setNewData(matchItems);
                                matchesAdapter.setEnableLoadMore(true);
                            } else {
                                // Appended pages add only matches and get no sponsor cards.
                                matchesAdapter.addData(items);
                                matchesAdapter.loadMoreComplete();
                            }
                            // A next page of 0 marks the last page, so the footer is ended.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Checked after parsing, so an empty first page, or one whose parse failed
                    // before any rows were added, shows the blank state.
                    if (matchItems.size() == 0) {
                        updateEmptyView(true, getString(R.string.my_matches_blank_stat));
                    }
                    // The flags are re-enabled only here at the end of the success path, after the
                    // list has been updated.
                    mSwipeRefreshLayout.setRefreshing(false);
                    canLoadMore = true;
                    isLoading = false;
                }
            }
        };

        // Queued under "get_matches", which `onStop` cancels. In following mode the other-ids
        // argument is "2" instead of `otherIds`.
        ApiCallManager.enqueue("get_matches", NorviRex.apiService.getMyMatches(AppUtils.getApiHeader(getActivity()),
                NorviRex.getInstance().getAccessToken2(), cityIds, teamIds,
                tournamentIds, matchFormats, ballTypes,
                showFollowing ? "2" : otherIds, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), nextPage,
                datetime, "my_matches_tab"), mApiCallback);
    }

    /**
     * Reports one sponsor impression or click. A view sends `is_viewed` 1 with `is_clicked` 0, a
     * click sends the reverse, and `is_called` is always 0. Results are only logged.
     */
    public final void trackSponsorEvent(SponsorPromotion sponsorPromotion, boolean isSponsorView) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsorPromotion.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsorPromotion.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsorPromotion.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsorPromotion.getType());
        jsonObject.addProperty("screen_location", sponsorPromotion.getScreenLocation());
        jsonObject.addProperty("position", sponsorPromotion.getPosition());
        jsonObject.addProperty("is_viewed", isSponsorView ? 1 : 0);
        jsonObject.addProperty("is_clicked", isSponsorView ? 0 : 1);
        jsonObject.addProperty("is_called", 0);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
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
        };
        ApiCallManager.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getApiHeader(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), callback);
    }

    /**
     * Called when the adapter reports that a sponsor row was viewed; it records a view, not a
     * click.
     */
    @Override
    public void onSponsorViewed(SponsorPromotion sponsor) {
        trackSponsorEvent(sponsor, true);
    }

    /**
     * Makes sure `filterValue` exists so the filter screen opens with the current selection. The
     * screen type and title follow `showFollowing`, and the result arrives in `filterLauncher`.
     */
    public void openFilter() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValue);
        intent.putExtra("filterType", showFollowing ? "MY_FOLLOWING_MATCHES" : "MY_MATCHES");
        intent.putExtra("activity_title", getString(showFollowing ? R.string.matches_filte_title : R.string.my_matches_filte_title));
        filterLauncher.launch(intent);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Abandoned or walkover matches go to a non-live scoreboard if either team has innings, and
     * otherwise to the upcoming-match screen. Every other match goes to the scoreboard, shown live
     * only for type 1. Each launch uses request code 99, handled in `onActivityResult`.
     */
    public final void openMatchScorecard(MultipleMatchItem item) {
        if (item.getMatchResult().equalsIgnoreCase("abandoned") ||
                item.getWinby().equalsIgnoreCase("walkover")) {
            if ((item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) ||
                    (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0)) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
                // The team that batted first is always sent as team1 and `teamId_A`. For example,
                // if the bat-first id equals team B's id, B's name, id and logo fill the first
                // slots.
                if (item.getBatFirstTeamId() == item.getTeamAId()) {
                    intent.putExtra("team1", item.getTeamA());
                    intent.putExtra("team2", item.getTeamB());
                    intent.putExtra("teamId_A", item.getTeamAId());
                    intent.putExtra("teamId_B", item.getTeamBId());
                    intent.putExtra("team_A_logo", item.getTeamALogo());
                    intent.putExtra("team_B_logo", item.getTeamBLogo());
                } else {
                    intent.putExtra("team1", item.getTeamB());
                    intent.putExtra("team2", item.getTeamA());
                    intent.putExtra("teamId_A", item.getTeamBId());
                    intent.putExtra("teamId_B", item.getTeamAId());
                    intent.putExtra("team_A_logo", item.getTeamBLogo());
                    intent.putExtra("team_B_logo", item.getTeamALogo());
                }

                intent.putExtra("groundName", item.getGroundName());
                intent.putExtra("match_id", item.getMatchId());
                startActivityForResult(intent, 99);

            } else {
                // Without any innings there is no scorecard to show, so the match info screen
                // opens instead.
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", item.getMatchId());
                intent.putExtra("team1", item.getTeamA());
                intent.putExtra("team2", item.getTeamB());
                intent.putExtra("team_A", item.getTeamAId());
                intent.putExtra("team_B", item.getTeamBId());
                intent.putExtra("tournament_id", item.getTournamentId());
                intent.putExtra("tournament_round_id", item.getTournamentRoundId());
                startActivityForResult(intent, 99);
            }
        } else {
            // Type 1 is treated as live, which hides heroes; any other type shows heroes.
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            if (item.getType() == 1) {
                intent.putExtra("isLiveMatch", true);
                intent.putExtra("showHeroes", false);
            } else {
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
            }
            intent.putExtra("fromMatch", true);
            if (item.getBatFirstTeamId() == item.getTeamAId()) {
                intent.putExtra("team1", item.getTeamA());
                intent.putExtra("team2", item.getTeamB());
                intent.putExtra("teamId_A", item.getTeamAId());
                intent.putExtra("teamId_B", item.getTeamBId());
                intent.putExtra("team_A_logo", item.getTeamALogo());
                intent.putExtra("team_B_logo", item.getTeamBLogo());
            } else {
                intent.putExtra("team1", item.getTeamB());
                intent.putExtra("team2", item.getTeamA());
                intent.putExtra("teamId_A", item.getTeamBId());
                intent.putExtra("teamId_B", item.getTeamAId());
                intent.putExtra("team_A_logo", item.getTeamBLogo());
                intent.putExtra("team_B_logo", item.getTeamALogo());
            }

            intent.putExtra("groundName", item.getGroundName());
            intent.putExtra("match_id", item.getMatchId());
            startActivityForResult(intent, 99);
        }

        // The enter animation runs after whichever screen was started.
        AppUtils.startEnterAnimation(getActivity(), true);
    }

    /**
     * Asks the home listener, if one was set, to reload its blank-state data.
     */
    public void notifyParentRefresh() {
        if (null != homeListener) {
            homeListener.loadBlankStateData();
        }
    }


    /**
     * Adapter callback that takes either a news-feed match or a list item and uses `match` when
     * both are given. Types 1 and 3 open the scoreboard at `position`, and type 2 opens the
     * upcoming screen with request code 3, whose OK result reloads the list.
     */
    @Override
    public void onMatchClick(int position, NewsFeed.Match match, MultipleMatchItem matchItem) {
        if (getActivity() == null) {
            return;
        }
        if (match != null) {
            if (match.getType() == 1 || match.getType() == 3) {
                openScoreboardAt(position);
            } else if (match.getType() == 2) {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", match.getMatchId());
                intent.putExtra("team1", match.getTeamA());
                intent.putExtra("team2", match.getTeamB());
                intent.putExtra("team_A", match.getTeamAId());
                intent.putExtra("team_B", match.getTeamBId());
                intent.putExtra("tournament_id", match.getTournamentId());
                startActivityForResult(intent, 3);
                AppUtils.startEnterAnimation(getActivity(), true);
            }
        } else if (matchItem != null) {
            if (matchItem.getType() == 3 ||
                    matchItem.getType() == 1) {
                openScoreboardAt(position);
            } else if (matchItem.getType() == 2) {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", matchItem.getMatchId());
                intent.putExtra("team1", matchItem.getTeamA());
                intent.putExtra("team2", matchItem.getTeamB());
                intent.putExtra("team_A", matchItem.getTeamAId());
                intent.putExtra("team_B", matchItem.getTeamBId());
                intent.putExtra("tournament_id", matchItem.getTournamentId());
                startActivityForResult(intent, 3);
                AppUtils.startEnterAnimation(getActivity(), true);
            }
        }
    }

    /**
     * Reloads from the first page, replacing rows, but only when the parent is
     * `MatchesFragmentHome` or `MyCricketFragmentHome`.
     */
    @OnClick(R.id.btnAction)
    public void blackStatClicked() {
        if (getActivity() != null && getParentFragment() instanceof MatchesFragmentHome) {
            if (isAdded()) {
                loadMatches(null, null, true);
            }
        } else if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            if (isAdded()) {
                loadMatches(null, null, true);
            }
        }
    }

    /**
     * Opens the scoreboard for the adapter row at `position`, which counts sponsor rows too.
     * Unlike `openMatchScorecard`, it sends teams in A/B order, marks `is_match_player`, and
     * expects no result.
     */
    public final void openScoreboardAt(int position) {
        // Out-of-range positions, or a missing adapter, are ignored.
        if (matchesAdapter == null || position >= matchesAdapter.getData().size()) {
            return;
        }
        if (matchesAdapter != null && matchesAdapter.getData().size() > 0 && position >= 0) {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            if (((MultipleMatchItem) matchesAdapter.getData().get(position)).getType() == 1) {
                intent.putExtra("isLiveMatch", true);
                intent.putExtra("showHeroes", false);
            } else {
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
            }
            intent.putExtra("fromMatch", true);
            intent.putExtra("team1", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamA());
            intent.putExtra("team2", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamB());
            intent.putExtra("teamId_A", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamAId());
            intent.putExtra("teamId_B", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamBId());
            intent.putExtra("team_A_logo", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamALogo());
            intent.putExtra("team_B_logo", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getTeamBLogo());
            intent.putExtra("groundName", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getGroundName());
            intent.putExtra("match_id", ((MultipleMatchItem) matchesAdapter.getData().get(position)).getMatchId());
            intent.putExtra("is_match_player", true);
            startActivity(intent);
        }
    }

    /**
     * Full reset and first-page load. Logged-out users get the guest layout instead. Clearing the
     * view pool, `lastResponse` and the adapter makes the callback build a fresh adapter, and
     * `canLoadMore` false brings back the full-screen progress bar.
     */
    public void reloadMatches() {
        if (isLoading) {
            return;
        }
        if (NorviRex.getInstance().isUserLoggedOut()) {
            progressBar.setVisibility(View.GONE);
            vHide.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            vHide.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerView.getRecycledViewPool().clear();
            lastResponse = null;
            matchesAdapter = null;
            matchItems.clear();
            canLoadMore = false;
            loadMatches(null, null, false);
        }
    }

    /**
     * Entry point for outside callers to set the filter count and other ids and reload. Only a
     * positive count writes the ids into `filterValue`, so the filter screen then opens with them
     * selected.
     */
    public void loadWithFilter(int filterCount, String ids) {
        AppLogger.debug("loadingData " + isLoading);
        if (isLoading) {
            return;
        }

        if (NorviRex.getInstance().isUserLoggedOut()) {
            progressBar.setVisibility(View.GONE);
            vHide.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            this.filterCount = filterCount;
            otherIds = ids;
            if (filterCount > 0) {
                applyOtherIdsFilter();
            }
            progressBar.setVisibility(View.VISIBLE);
            vHide.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerView.getRecycledViewPool().clear();
            lastResponse = null;
            matchesAdapter = null;
            matchItems.clear();
            canLoadMore = false;
            loadMatches(null, null, false);
        }
    }

    /**
     * Makes sure `filterValue` exists and stores the current `otherIds` in it.
     */
    public final void applyOtherIdsFilter() {
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        filterValue.setOtherIds(otherIds);
    }


    /**
     * Pull-to-refresh handler. It reloads the first page into the existing adapter, with
     * `removeExisting` true, and is throttled by `lastRefreshTime`.
     */
    @Override
    public void onRefresh() {

        // The swipe layout starts its spinner on its own, so every rejected refresh must stop it
        // here.
        if (isLoading || NorviRex.getInstance().isUserLoggedOut()) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Allow a new pull-to-refresh only once every 20 seconds
        if (lastRefreshTime == 0 || (lastRefreshTime > 0 &&
                (System.currentTimeMillis() - lastRefreshTime) >= 20000L)) {
            // For example, a refresh accepted at time t makes one at t+5 s stop the spinner
            // without loading, while one at t+25 s is accepted and moves the stamp.
            lastRefreshTime = System.currentTimeMillis();
            loadMatches(null, null, true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    /**
     * The flag is set before the loading check, so even when this call returns early, the next
     * load asks for followed matches.
     */
    public void showFollowingMatches() {
        showFollowing = true;
        if (isLoading) {
            return;
        }

        if (NorviRex.getInstance().isUserLoggedOut()) {
            progressBar.setVisibility(View.GONE);
            vHide.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            vHide.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerView.getRecycledViewPool().clear();
            lastResponse = null;
            matchesAdapter = null;
            matchItems.clear();
            canLoadMore = false;
            loadMatches(null, null, false);
        }
    }

    /**
     * Handles request code 99 from the scorecard screens. When the result asks to finish and the
     * tapped match belongs to a tournament, it opens that tournament's match list after 10 ms and
     * clears the shared `refreshMatchList` flag that `onResume` checks.
     */
    public final void handleTournamentResult(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity")) {
            if (data.getExtras().getBoolean("isFinishActivity", false)) {

                if (selectedItem != null && selectedItem.getTournamentId() > 0) {
                    final Intent intent = new Intent(getActivity(),
                            TournamentMatchesActivity.class);
                    intent.putExtra("tournamentId", selectedItem.getTournamentId());
                    Constants.refreshMatchList = false;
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
     * Posts the badge update through `UiThreadRunner`, so it can be called from any thread. A
     * count of 0 hides the badge, and any other count shows the number.
     */
    public void updateFilterBadge(final int count) {
        if (filterCountView != null) {
            UiThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(String.valueOf(count));
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Acts only on OK results. Code 3 from the upcoming screen reloads the list, replacing rows.
     * Code 99 goes to `handleTournamentResult`. Every other code is passed to the streaming
     * helper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info("My matchesonActivityResult requestCode " + requestCode);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    loadMatches(null, null, true);
                    break;
                case 99:
                    handleTournamentResult(data);
                    break;
                default:
                    if (streamingHelper != null) {
                        streamingHelper.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    /**
     * The options menu, and with it the search item and filter badge, is enabled only when the
     * host is `NewsFeedActivity`.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() instanceof NewsFeedActivity)
            setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared home search and filter menu; `onPrepareOptionsMenu` adjusts it for
        // this list.
        inflater.inflate(R.menu.menu_home_seach_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Binds views, sets up the list and swipe colours, creates `matchItems` and the streaming
     * helper, wires every click handler, and attaches a scroll listener chosen by parent type. It
     * starts no load itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layRoot.setBackgroundColor(DialogUtils.getAttrColor(getActivity(), R.attr.bgColor));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark,
                R.color.blue);
        // Must exist before any load, since the reset methods and the response callback use it
        // without a null check.
        matchItems = new ArrayList<>();
        // The helper receives `streamLauncher` and this fragment, so its screens report back
        // through that launcher and the listener callbacks.
        streamingHelper = new MatchStreamingHelper(getActivity(), streamLauncher, inflater, this);

        // Login from the guest layout shows the list again, opens the login screen and finishes
        // the host activity.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                Intent i = new Intent(getActivity(), LoginActivity.class);
                startActivity(i);
                getActivity().finish();
            }
        });
        // Two kinds of tap: a child click on the match status card, and a plain row tap.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);
                switch (view.getId()) {
                    // Tapping the status card of any non-sponsor row opens an in-review dialog.
                    // The dialog's primary button reports the tapped match as not fake.
                    case R.id.cvMatchStatus:
                        if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                            selectedItem = matchesAdapter.getData().get(position);

                            if (selectedItem.getType() != 4) {
                                View.OnClickListener clickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.btnAction:
                                                postNotFakeReport(selectedItem.getMatchId());
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                };
                                // The title, message, button labels and listener are passed to
                                // `AppUtils.showAlertDialog`; the other arguments are forwarded as
                                // given.
                                AppUtils.showAlertDialog(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_msg), "", Boolean.TRUE, 4, getString(R.string.btn_not_fake), getString(R.string.btn_cancel), clickListener, false);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            // Routes a row tap. A sponsor row records a click and opens its URL when one is set.
            // Other rows go to the scorecard or info screens directly when the user is logged out
            // or scoring is off, and through the streaming helper otherwise.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                    selectedItem = matchesAdapter.getData().get(position);
                    AppLogger.debug("Type " + selectedItem.getType());

                    if (selectedItem.getType() == 4) {
                        trackSponsorEvent(selectedItem.getSponsor(), false);
                        if (!AppUtils.isEmptyString(selectedItem.getSponsor().getRedirectionUrl())) {
                            AppUtils.openUrl(getActivity(), selectedItem.getSponsor().getRedirectionUrl());
                        }
                    } else {
                        // A logged-out user, or config with `isHavingScoring` 0, takes the direct
                        // path. A logged-in user with null config takes the else branch, where
                        // every check needs config, so the tap ends in `openMatchScorecard`.
                        if (NorviRex.getInstance().isUserLoggedOut() || (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 0)) {
                            if (selectedItem.getType() == 1 || selectedItem.getType() == 3) {
                                openMatchScorecard(selectedItem);
                            } else if (selectedItem.getType() == 2) {
                                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                intent.putExtra("matchId", selectedItem.getMatchId());
                                intent.putExtra("team1", selectedItem.getTeamA());
                                intent.putExtra("team2", selectedItem.getTeamB());
                                intent.putExtra("team_A", selectedItem.getTeamAId());
                                intent.putExtra("team_B", selectedItem.getTeamBId());
                                intent.putExtra("tournament_id", selectedItem.getTournamentId());
                                intent.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());
                                startActivity(intent);
                                AppUtils.startEnterAnimation(getActivity(), true);
                            }

                        } else {
                            // With scoring enabled, live (type 1) and upcoming (type 2) taps go to
                            // the streaming helper. Any other type, such as 3, opens the
                            // scorecard.
                            if (selectedItem.getType() == 1 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {

                                streamingHelper.onLiveMatchClick(position, selectedItem.getMatchId(), null, selectedItem);
                            } else if (selectedItem.getType() == 2 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                                streamingHelper.onUpcomingMatchClick(position, selectedItem.getMatchId(), null, selectedItem);
                            } else {
                                openMatchScorecard(selectedItem);
                            }

                        }
                    }
                }
            }
        });

        // Acts only inside `NewsFeedActivity`. In following mode it opens connections, with a
        // login prompt when logged out; otherwise it starts the host's create-match flow and logs
        // an analytics event.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof NewsFeedActivity) {
                    if (showFollowing) {
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            DialogUtils.showMessage(getActivity(),
                                    getString(R.string.please_login_msg));
                        } else {
                            Intent intent = new Intent(getActivity(), ConnectionsActivityKt.class);
                            intent.putExtra("isFromSource", "Following Matches");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                        }
                    } else {
                        ((NewsFeedActivity) getActivity()).onCreateClick();
                        // The create flow has already started, so an analytics failure is only
                        // printed.
                        try {
                            AnalyticsTracker.getInstance(getActivity()).logEvent("start_match_mycricket", "userid",
                                    NorviRex.getInstance().getCurrentUser().getUserId() + "", "screenname",
                                    "mymatches");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Inside `NewsFeedActivity`, opens the host's looking-to-play explore screen and logs an
        // event, printing any analytics error.
        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).openLookingExplore();
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("playinmatch_mycricket");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Help link: plays the help video from the configured id, starting at the configured
        // offset.
        tvLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                intent.putExtra("extra_video_id", Constants.HELP_VIDEO_ID);
                intent.putExtra("video_seek_seconds", Constants.HELP_VIDEO_SEEK_SECONDS);
                startActivity(intent);
            }
        });

        // A `MyCricketFragmentHome` parent supplies its own card animation listener, and a
        // `MatchesContainerFragment` parent gets the hide and show forwarder. Other parents get no
        // scroll listener.
        if (getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recyclerView.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).cardAnimationListener);
        } else if (getParentFragment() != null && getParentFragment() instanceof MatchesContainerFragment) {
            recyclerView.addOnScrollListener(parentFragmentListener);
        }
        return rootView;
    }

    /**
     * Loads the page named by `lastResponse`, for example nextPage 2 with its datetime, and
     * appends it. When no request can be made, it schedules the end-of-list check.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isLoading && canLoadMore && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadMatches(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
        } else {
            // No further page to request: mark the list as fully loaded after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the delay, since a load may have started or finished
                    // during those 1.5 s.
                    if (canLoadMore && (lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage())) {
                        matchesAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);


        }
    }


    /**
     * The match search item opens global search limited to matches and logs the visit; other items
     * go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search_matches) {
            Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
            intent.putExtra("extra_search_type", "matches");
            startActivity(intent);
            AppUtils.startSearchAnimation(getActivity(), true);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "My_Matches");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the general search in favour of match search, takes the filter badge view, and routes
     * filter taps to a login prompt or `openFilter`. It then shows the current `filterCount` on
     * the badge.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem filterMenu = menu.findItem(R.id.action_filter);

        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_search_matches).setVisible(true);
        actionView = filterMenu.getActionView();
        filterCountView = (TextView) actionView.findViewById(R.id.txtCount);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    DialogUtils.showMessage(getActivity(),
                            getString(R.string.please_login_msg));
                } else {
                    openFilter();
                }

            }
        });
        updateFilterBadge(filterCount);
    }

    /**
     * Permission results are forwarded to the streaming helper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (streamingHelper != null) {
            streamingHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * When the shared `refreshMatchList` flag is set, reloads the list 100 ms after resuming,
     * replacing rows. The flag is cleared only when that reload actually runs, so a resume during
     * loading leaves it for the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.refreshMatchList) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !isLoading) {
                        AppLogger.debug("Resume call");
                        Constants.refreshMatchList = false;
                        loadMatches(null, null, true);
                    }
                }
            }, 100);
        }
    }

    /**
     * Lets the streaming helper keep its own state across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (streamingHelper != null) {
            streamingHelper.onSaveInstanceState(outState);
        }
    }

    /**
     * Cancels queued calls by tag when the fragment stops. Of these tags, only "get_matches" is
     * queued in this class.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancel("get_sync_scoring");
        ApiCallManager.cancel("check_user_start_match");
        ApiCallManager.cancel("check_user_token");
        ApiCallManager.cancel("get_matches");
        super.onStop();
    }
}
