/*
 * Shows a paged list of tournaments in a RecyclerView and inserts sponsor promotion rows at
 * positions the server gives. The "position" argument picks one of several list requests and also
 * shapes the empty state and the filter screen. onCreateView, swipe refresh, filter results and
 * load-more all go through loadTournaments. lastResponse holds the paging cursor, and the loading
 * flag decides whether load-more may fetch. The active filter strings live in fields and are sent
 * with each request; the filter screen returns a FilterValue through filterLauncher. Follow
 * toggles and promotion view or click stats are posted as separate API calls.
 */
package com.norvirex.norvirex.tournament;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.BlankStateFragment;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.home.ExploreHomeFragment;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.g1;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.r7.w;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements the adapter's load-more callback (onLoadMoreRequested), swipe refresh (onRefresh) and
 * g1, whose p method is at the bottom and reports a promotion view.
 */
public class TournamentFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, g1 {
    /**
     * Latest successful list response. Null means no list has been built yet, so the next success
     * creates a fresh adapter. Its page data supplies the next page and datetime for load-more.
     * Only onCreateView resets it to null.
     */
    public BaseResponse lastResponse;
    @BindView(R.id.recycle_tournament)
    RecyclerView recycleTournament;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Guest layout. While it is visible, applyFilters and refreshIfVisible skip loading.
     */
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    /**
     * Sponsor rows of item type 2 built from the config's sponsor_data. They are cleared on
     * pull-to-refresh or a first-page load, and rebuilt only while the list is empty.
     */
    public ArrayList<com.norvirex.norvirex.model.TournamentModel> promotionItems = new ArrayList<>();
    /**
     * Tab index from the "position" argument, -1 if absent. It is passed as onlyMyTournament to
     * choose the request, and it drives the empty-state layout and the filter screen title.
     */
    public int position;
    /**
     * Starts false and is set false again when a request starts, then true once its response
     * arrives. loadTournaments shows the progress bar only while it is false, and
     * onLoadMoreRequested fetches only while it is true.
     */
    public boolean loading;
    public TournamentAdapter adapter;
    /**
     * List the adapter is built on in loadTournaments. It is recreated in onCreateView.
     */
    public ArrayList<com.norvirex.norvirex.model.TournamentModel> tournamentList;
    public BlankStateFragment parentCallback;
    /**
     * Current filter selection. It is sent to the filter screen and replaced by that screen's
     * result.
     */
    public FilterValue filterValue;
    /**
     * Each filter string is sent as a request parameter; null leaves that filter out.
     */
    public String matchFormats = null;
    /**
     * Filled by showCachedTournaments with the stored list JSON. Afterwards the default request
     * branch passes v.l2 of this value.
     */
    public String cachedPrefData = "";
    /**
     * Time in milliseconds of the last accepted swipe refresh; 0 before any. onRefresh uses it to
     * throttle requests.
     */
    public long lastRefreshTime = 0;
    public String cityIds;
    public String ballTypes;
    public String statusIds;
    public String tournamentCategories;
    /**
     * Read from the "association_id" argument. It is used by the association request and passed to
     * the registration screen.
     */
    public String associationId;
    /**
     * Code of the last request error. The value 1998 switches the empty-state image and the
     * showcase picked in filterClicked.
     */
    public int errorCode;
    public JSONObject filterJson;
    /**
     * Both views are captured in onPrepareOptionsMenu. Until then updateFilterBadge does nothing.
     */
    public View actionView;
    public TextView filterCountView;
    /**
     * Number of active filters shown on the badge. It is set from the filter screen, zeroed by
     * resetFilters and incremented by applyCityFilter.
     */
    public int filterCount = 0;

    /**
     * Registered as a field initializer, which meets the AndroidX rule that result launchers be
     * registered before the fragment is created.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled filter screen leaves every filter unchanged. On success the
                    // values are copied, the badge is updated and applyFilters reloads the first
                    // page.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        filterCount = 0;
                        filterCount = data.getExtras().getInt("extra_filter_count");
                        filterValue = data.getParcelableExtra("extra_filter_value");
                        cityIds = filterValue.getCityIds();
                        ballTypes = filterValue.getBallTypes();
                        statusIds = filterValue.getStatusIds();
                        tournamentCategories = filterValue.getTournamentCategories();
                        matchFormats = filterValue.getMatchFormats();
                        updateFilterBadge(filterCount);
                        applyFilters(cityIds, ballTypes, statusIds, tournamentCategories, matchFormats);
                        try {
                            // Only with an AssociationMainActivity host and a w parent is the new
                            // count forwarded to the parent's I. Any failure there is just logged.
                            if (getActivity() instanceof AssociationMainActivity && getParentFragment() instanceof w) {
                                ((w) getParentFragment()).I(filterCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Scroll listener attached in onCreateView only when the parent is a w, which keeps the casts
     * in a and b valid. It forwards those callbacks to the parent's u and H.
     */
    public com.microsoft.clarity.a7.e parentPagerListener = new com.microsoft.clarity.a7.e() {

        @Override
        public void a() {
            ((w) getParentFragment()).u();
        }

        @Override
        public void b() {
            ((w) getParentFragment()).H();
        }
    };

    /**
     * Asks the host to show match-filter help: a NewsFeedActivity host first, otherwise an
     * ExploreHomeFragment parent. With neither, nothing happens.
     */
    public void refreshHost() {
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            ((NewsFeedActivity) getActivity()).showMatchFilterHelp();
        } else if (getParentFragment() != null && getParentFragment() instanceof ExploreHomeFragment) {
            ((ExploreHomeFragment) getParentFragment()).showMatchFilterHelpOnce();
        }
    }

    /**
     * Shows (isShow true) or hides the blank state for the current tab. It returns early when the
     * fragment is not added, since it is called from network callbacks and getString needs an
     * attached fragment. Any exception is logged and swallowed.
     */
    public final void showEmptyState(boolean isShow, String message) {
        if (!isAdded())
            return;

        try {
            if (isShow) {
                viewLocation.setVisibility(View.GONE);
                viewEmpty.setVisibility(View.VISIBLE);

                // Favourites tab: the detail line changes to the filter hint when any filter is
                // active. The button opens the explore screen for tournaments.
                if (position == 3) {
                    ivImage.setImageResource(R.drawable.favourite_blankstate);
                    tvTitle.setText(getString(R.string.tournament_favorite_title));
                    if (filterCount > 0) {
                        tvDetail.setText(getString(R.string.blank_stat_tournament_filter));
                    } else {
                        tvDetail.setText(getString(R.string.tournament_favorite_detail));
                    }
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText(getString(R.string.start_following));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
                            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                            startActivity(intent);
                            v.e(getActivity(), true);
                        }
                    });

                } else if (position == 1 || position == 2) {
                    // Tabs 1 and 2: setMargins takes pixels, so this is a 10 px top margin.
                    // Setting the params again makes the view lay out with the new margin.
                    ViewGroup.MarginLayoutParams lp = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                    lp.setMargins(0, 10, 0, 0);
                    viewEmpty.setLayoutParams(lp);

                    // Error code 1998 selects the search-style image; any other error or a plain
                    // empty result uses the default image.
                    if (errorCode == 1998) {
                        ivImage.setImageResource(R.drawable.tournament_blankstate_with_search);
                    } else {
                        ivImage.setImageResource(R.drawable.tournament_all_blank_state);
                    }
                    tvTitle.setText(message);
                    tvDetail.setVisibility(View.GONE);
                    btnActionSecondary.setVisibility(View.GONE);

                    // The reset button appears only under an ExploreHomeFragment parent, which
                    // resets through its own method, or a w parent, which resets here via
                    // resetFilters.
                    if (getParentFragment() instanceof ExploreHomeFragment || getParentFragment() instanceof w) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText(getString(R.string.reset_filter));
                        btnAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getParentFragment() instanceof ExploreHomeFragment) {
                                    ((ExploreHomeFragment) getParentFragment()).resetTournamentFilter();
                                } else if (getParentFragment() instanceof w) {
                                    resetFilters();
                                }
                            }
                        });

                    } else {
                        btnAction.setVisibility(View.GONE);
                    }

                } else {
                    // Any other tab, including 0, 4 and -1. Button texts are set here, but
                    // visibility changes only when the host is an AssociationDetailActivity with
                    // canAddTournament.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);

                    ivImage.setImageResource(R.drawable.my_tournaments_blankstate);
                    tvTitle.setText(message);
                    tvDetail.setVisibility(View.GONE);

                    btnAction.setText(getString(R.string.register));
                    btnActionSecondary.setText(getString(R.string.btn_view_tournament));

                    // This hides the activity's own btnPrimaryAction and recomputes its pager
                    // padding. The hide branch below shows that button again.
                    if (getActivity() instanceof AssociationDetailActivity && ((AssociationDetailActivity) getActivity()).canAddTournament) {
                        btnAction.setText(getString(R.string.tournament_registration));
                        btnAction.setVisibility(View.VISIBLE);

                        if (getActivity() instanceof AssociationDetailActivity && ((AssociationDetailActivity) getActivity()).canAddTournament) {
                            ((AssociationDetailActivity) getActivity()).btnPrimaryAction.setVisibility(View.GONE);
                            ((AssociationDetailActivity) getActivity()).updatePagerPadding();
                        }
                    }

                }
            } else {
                // Hiding the blank state also hides layContainer and gives the association
                // activity its primary button back.
                viewEmpty.setVisibility(View.GONE);
                layContainer.setVisibility(View.GONE);

                if (getActivity() instanceof AssociationDetailActivity && ((AssociationDetailActivity) getActivity()).canAddTournament) {
                    ((AssociationDetailActivity) getActivity()).btnPrimaryAction.setVisibility(View.VISIBLE);
                    ((AssociationDetailActivity) getActivity()).updatePagerPadding();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * nextPage and datetime are null for a first page. isPullToRefresh replaces existing rows
     * instead of appending. onlyMyTournament picks the request, and callers pass position.
     * loctionId is used only by the association request, and callers pass cityIds.
     */
    public void loadTournaments(final Long nextPage, final Long datetime, final boolean isPullToRefresh, final int onlyMyTournament, final String loctionId) {
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Set false before the request so load-more callbacks made while it is in flight end
        // paging instead of fetching again.
        loading = false;

        showEmptyState(false, "");

        Call getListCall;

        // Tab 0 and tab 3 both send the child association ids from the app config; only tab 0 adds
        // a tab name.
        if (onlyMyTournament == 0) {
            getListCall = NorviRex.apiService.getMyTournaments(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                    ballTypes, cityIds, statusIds, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), tournamentCategories, matchFormats, nextPage, datetime, "my_tournament_tab");
        } else if (onlyMyTournament == 2) {
            // Tab 2 passes a literal false where the default branch passes v.l2(cachedPrefData).
            getListCall = NorviRex.apiService.getAllTournaments(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), ballTypes,
                    cityIds, statusIds, tournamentCategories, matchFormats, nextPage, datetime, false, "all_tournament_tab");
        } else if (onlyMyTournament == 3) {
            getListCall = NorviRex.apiService.getMyTournamentsWithChildIds(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                    ballTypes, cityIds, statusIds, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), tournamentCategories, matchFormats, nextPage, datetime);
        } else if (onlyMyTournament == 4) {
            // Association request: only associationId, loctionId and the paging values vary; the
            // other filters are sent as null or 0.
            getListCall = NorviRex.apiService.getAssociationTournaments(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                    associationId, null, 0, loctionId, null, null, nextPage, datetime, "association_tournament_tab");
        } else {
            // Default branch, reached by tab 1, -1 and any value above 4.
            getListCall = NorviRex.apiService.getAllTournaments(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), ballTypes,
                    cityIds, statusIds, tournamentCategories, matchFormats, nextPage, datetime, v.l2(cachedPrefData), "all_tournament_tab");
        }

        n callback = new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse norviRexResponse) {

                // The response can arrive after the fragment is detached, and the views and
                // getString below need it attached.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recycleTournament.setVisibility(View.VISIBLE);

                // On error, loading is set back to true so paging can be tried again. Rows
                // already shown are cleared when a first page fails; a later page keeps them.
                if (error != null) {
                    loading = true;
                    com.microsoft.clarity.xl.e.a("err " + error + "   " + onlyMyTournament);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // adapter is null before the first success, so a failing first load goes
                    // straight to the error display. For example, a refresh that fails with 8 rows
                    // shown clears them and then shows the error. A failing page 2 keeps the rows
                    // and returns at the size check.
                    if (adapter != null) {
                        if (tournamentList.size() > 0) {
                            adapter.loadMoreFail();
                            if (nextPage == null) {
                                tournamentList.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    if (tournamentList.size() > 0) return;

                    // Saved before the error display because showEmptyState reads it to choose the
                    // image.
                    errorCode = error.getCode();

                    // Only tab values above 4 fall back to the stored list; other tabs show the
                    // error message as the blank state.
                    if (onlyMyTournament > 4) {
                        showCachedTournaments(error.getMessage());
                    } else {
                        recycleTournament.setVisibility(View.GONE);
                        showEmptyState(true, error.getMessage());
                    }
                } else {
                    ArrayList<com.norvirex.norvirex.model.TournamentModel> tempList = new ArrayList<>();
                    com.microsoft.clarity.xl.e.a("getTournamentList " + norviRexResponse);

                    // A null data array goes to the no-tournament blank state instead of parsing.
                    JsonArray jsonArray = (JsonArray) norviRexResponse.getData();
                    showEmptyState(false, "");
                    JSONObject jsonObjectConfig = norviRexResponse.getJsonConfig();

                    // A load-more page keeps the current promotions. Because they are rebuilt only
                    // while empty, sponsor rows are created once per first page or refresh.
                    if (isPullToRefresh || datetime == null) {
                        promotionItems.clear();
                    }

                    if (jsonArray != null) {

                        try {
                            // The filter payload is stored only for the association request.
                            if (onlyMyTournament == 4) {
                                filterJson = new JSONObject(String.valueOf(norviRexResponse.getFilter()));
                            }

                            // Each sponsor_data object becomes a row of item type 2 holding a
                            // SponsorPromotion parsed by Gson.
                            if (jsonObjectConfig != null && promotionItems.size() == 0) {
                                JSONArray jsonPromotionData = jsonObjectConfig.optJSONArray("sponsor_data");
                                if (jsonPromotionData != null && jsonPromotionData.length() > 0) {
                                    Gson gson = new Gson();
                                    for (int i = 0; i < jsonPromotionData.length(); i++) {
                                        com.norvirex.norvirex.model.TournamentModel item = new com.norvirex.norvirex.model.TournamentModel();
                                        item.setItemType(2);
                                        item.setPromotionl(gson.fromJson(jsonPromotionData.getJSONObject(i).toString(), SponsorPromotion.class));
                                        promotionItems.add(item);
                                    }
                                }
                            }

                            // The Gson array is turned into an org.json array through its string
                            // form, because the TournamentModel constructor takes a JSONObject.
                            JSONArray jsonArrayData = new JSONArray(jsonArray.toString());
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                JSONObject jsonObjectData = jsonArrayData.getJSONObject(i);
                                com.norvirex.norvirex.model.TournamentModel tournamentModel = new com.norvirex.norvirex.model.TournamentModel(jsonObjectData);
                                tempList.add(tournamentModel);
                            }
                            // First success: the list is filled and wrapped in a new adapter.
                            // Later responses go to the branch below and reuse that adapter.
                            if (lastResponse == null) {
                                lastResponse = norviRexResponse;
                                tournamentList.addAll(tempList);
                                //combine sponser data
                                if (promotionItems.size() > 0) {
                                    // Promotion positions are 1-based. With 5 rows, position 3
                                    // goes in at index 2 and position 10 is appended because 9
                                    // exceeds the size. Inserts follow sponsor_data order, so
                                    // earlier inserts shift later indexes.
                                    for (int i = 0; i < promotionItems.size(); i++) {
                                        com.norvirex.norvirex.model.TournamentModel promotion = promotionItems.get(i);
                                        int pos = promotion.getPromotionl().getPosition() - 1;
                                        if (tournamentList.size() < pos) {
                                            tournamentList.add(promotion);
                                        } else {
                                            tournamentList.add(pos, promotion);
                                        }
                                    }

                                }
                                // Tab 1 and tabs above 4 store this first page's raw JSON, without
                                // promotions, as pref_tournament_data, which showCachedTournaments
                                // reads on a later failure.
                                if (onlyMyTournament > 4 || onlyMyTournament == 1) {
                                    r.f(getActivity(), com.microsoft.clarity.z6.b.m).r("pref_tournament_data", jsonArrayData.toString());
                                }

                                // The adapter is built on tournamentList itself. Its notification
                                // icon shows only when the app config exists and
                                // isHavingNotification returns 1.
                                adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournamentList, TournamentFragment.this);
                                adapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                                adapter.setEnableLoadMore(true);
                                recycleTournament.setAdapter(adapter);
                                // Load-more is bound to this RecyclerView. A response without page
                                // info ends paging at once.
                                adapter.setOnLoadMoreListener(TournamentFragment.this, recycleTournament);
                                if (lastResponse != null && !lastResponse.hasPage())
                                    adapter.loadMoreEnd(true);
                            } else {
                                // Later responses update lastResponse first, so the paging check
                                // below reads the new page data.
                                lastResponse = norviRexResponse;
                                // A refresh rebuilds the list with fresh promotions and calls
                                // setNewData. A load-more page only appends its rows, with no
                                // promotions, and marks the load complete.
                                if (isPullToRefresh) {
                                    adapter.getData().clear();
                                    tournamentList.clear();
                                    tournamentList.addAll(tempList);
                                    //combine sponser data
                                    if (promotionItems.size() > 0) {
                                        for (int i = 0; i < promotionItems.size(); i++) {
                                            com.norvirex.norvirex.model.TournamentModel promotion = promotionItems.get(i);
                                            int pos = promotion.getPromotionl().getPosition() - 1;
                                            if (tournamentList.size() < pos) {
                                                tournamentList.add(promotion);
                                            } else {
                                                tournamentList.add(pos, promotion);
                                            }
                                        }

                                    }
                                    adapter.setNewData(tournamentList);
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    adapter.addData(tempList);
                                    adapter.loadMoreComplete();
                                }
                                // A next page of 0 ends paging.
                                if (lastResponse != null && lastResponse.hasPage()) {
                                    if (lastResponse.getPage().getNextPage() == 0)
                                        adapter.loadMoreEnd(true);
                                }
                            }

                        } catch (JSONException e) {
                            // A parse failure marks load-more as failed and leaves the rows
                            // already shown.
                            e.printStackTrace();
                            if (adapter != null) {
                                adapter.loadMoreFail();
                            }
                        }
                    } else {
                        // Null data goes to this message, but the size check below can show it
                        // again once the list is empty.
                        showEmptyState(true, getString(R.string.error_no_tournament));
                    }

                    // Always runs after a success: the spinner stops, load-more is allowed again,
                    // and an empty list, such as a first page with an empty array, shows the
                    // no-tournament state.
                    mSwipeRefreshLayout.setRefreshing(false);
                    loading = true;

                    if (tournamentList.size() == 0) {
                        showEmptyState(true, getString(R.string.error_no_tournament));
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("get_tournament", getListCall, callback);
    }

    /**
     * Posts one view or click record for a sponsor row. p sends isViewed true and a promotion row
     * tap sends false. The response is only logged, so failures never change the list.
     */
    public final void sendPromotionStats(SponsorPromotion item, boolean isViewed) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", item.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", item.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", item.getNewsfeedContentId());
        jsonObject.addProperty("type", item.getType());
        jsonObject.addProperty("screen_location", item.getScreenLocation());
        jsonObject.addProperty("position", item.getPosition());
        // is_viewed and is_clicked are always opposite, and is_called is always 0.
        jsonObject.addProperty("is_viewed", isViewed ? 1 : 0);
        jsonObject.addProperty("is_clicked", !isViewed ? 1 : 0);
        jsonObject.addProperty("is_called", 0);

        Call getPlayerCareerCall = NorviRex.apiService.updateNewsFeedViewClick(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), jsonObject);

        n updateStatsCallback = new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {

                if (!isAdded())
                    return;

                if (error != null) {
                    com.microsoft.clarity.xl.e.a("err " + error);
                } else {
                    try {
                        com.microsoft.clarity.xl.e.f(response.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Sent under its own tag, separate from the list request's get_tournament tag.
        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", getPlayerCareerCall, updateStatsCallback);

    }

    /**
     * Opens the filter screen with the current selection, creating an empty one first so the extra
     * is never null. The result comes back through filterLauncher.
     */
    public void openFilter() {
        Intent in = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        in.putExtra("extra_filter_value", filterValue);
        // Tabs 0 and 3 use the MY_TOURNAMENTS filter type with different titles, and tab 1 uses
        // ALL_TOURNAMENT. Any other tab sends neither extra.
        if (position == 0) {
            in.putExtra("filterType", "MY_TOURNAMENTS");
            in.putExtra("activity_title", getString(R.string.my_tournament_filte_title));
        } else if (position == 3) {
            in.putExtra("filterType", "MY_TOURNAMENTS");
            in.putExtra("activity_title", getString(R.string.tournament_filte_title));
        } else if (position == 1) {
            in.putExtra("filterType", "ALL_TOURNAMENT");
            in.putExtra("activity_title", getString(R.string.tournament_filte_title));
        }
        filterLauncher.launch(in);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Does nothing until parentCallback has been assigned.
     */
    public void notifyParentCallback() {
        if (parentCallback != null)
            parentCallback.loadBlankStateData();
    }

    /**
     * Reloads the first page as a refresh with the current filters, unless the guest layout is
     * showing.
     */
    public void refreshIfVisible() {

        if (vHide.getVisibility() != View.VISIBLE)
            loadTournaments(null, null, true, position, cityIds);
    }

    /**
     * Clears the count and badge, then calls applyFilters with all nulls, which drops every filter
     * and reloads.
     */
    public final void resetFilters() {
        filterCount = 0;
        updateFilterBadge(0);
        filterValue = new FilterValue();
        applyFilters(null, null, null, null, null);
    }

    /**
     * Sets the city filter to the user's own city and reloads after a delay.
     */
    public void applyCityFilter() {

        // Logged-out users get the value stored under pref_city_id; others get the current user's
        // city. String.valueOf turns null into the text "null".
        String cityId = String.valueOf(NorviRex.getInstance().isUserLoggedOut() ? r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("pref_city_id") : NorviRex.getInstance().getCurrentUser().getCityId());
        // Each call adds one, so two calls for the same city give 2. The badge is not refreshed
        // here.
        filterCount += 1;
        if (filterValue == null) {
            filterValue = new FilterValue();
        }

        filterValue.setCityIds(cityId);

        // Runs 300 ms later on the calling thread's Looper. applyFilters then clears every filter
        // except the city.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyFilters(cityId, null, null, null, null);
            }
        }, 300);
    }

    /**
     * Toggles follow for the row at the given adapter index. The request asks for 0 when the row's
     * flag is 1 and for 1 otherwise. The parameter hides the tab field, so the tab is read as
     * TournamentFragment.this.position.
     */
    public final void setFavourite(final int position) {
        if (adapter.getData().size() > position) {
            final SetTournametAsFavoriteRequest request = new SetTournametAsFavoriteRequest(adapter.getData().get(position).getTournamentId(), adapter.getData().get(position).getIsFavourite() == 1 ? 0 : 1);
            Call getPlayerCareerCall = NorviRex.apiService.setTournamentFavourite(v.m4(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), request);
            n mApiCallback = new n() {
                @Override
                public void a(ErrorResponse error, BaseResponse jsonObjectBaseResponse) {

                    if (!isAdded())
                        return;

                    if (error != null) {
                        com.microsoft.clarity.xl.e.a("err " + error);
                    } else {
                        JsonObject jsonObject = (JsonObject) jsonObjectBaseResponse.getData();
                        if (jsonObject != null) {
                            com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                            try {
                                JSONObject jsonResultObject = new JSONObject(jsonObject.toString());
                                // The list may have shrunk while the request was in flight, so the
                                // index is checked again before it is used.
                                if (position >= adapter.getData().size())
                                    return;

                                if (request.getIsFavourite() == 1) {
                                    // Following: the server's message goes to g.G, the row's flag
                                    // is updated, a global_follow_click event is logged, and the
                                    // nudge dialog opens when v.B2 returns true.
                                    g.G(getActivity(), "", jsonResultObject.optString("message"));

                                    if (adapter.getData().size() > 0) {
                                        adapter.getData().get(position).setIsFavourite(request.getIsFavourite());
                                        adapter.notifyItemChanged(position);
                                    }

                                    try {
                                        q.a(getActivity()).b("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(request.getTournamentId()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (v.B2(getActivity())) {
                                        promptFollowNudge(adapter.getData().get(position).getName());
                                    }
                                } else {

                                    // On tab position 3, an unfollowed row is removed rather than
                                    // updated. When the last row goes, the whole list is refreshed
                                    // and the empty state is shown.
                                    if (TournamentFragment.this.position == 3 && adapter.getData().size() > 0) {
                                        adapter.getData().remove(position);
                                        if (adapter.getData().size() > 0) {
                                            adapter.notifyItemRemoved(position);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }

                                        if (adapter.getData().size() == 0) {
                                            recycleTournament.setVisibility(View.GONE);
                                            showEmptyState(true, getString(R.string.error_no_tournament));
                                        }

                                        return;
                                    }

                                    // On tabs other than 3, unfollowing only updates the row's
                                    // flag in place.
                                    if (adapter.getData().size() > 0) {
                                        adapter.getData().get(position).setIsFavourite(request.getIsFavourite());
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
            // Sent under the tag endorse-player.
            com.microsoft.clarity.d7.a.b("endorse-player", getPlayerCareerCall, mApiCallback);
        }
    }

    /**
     * Replaces all five filters, so null clears one, then reloads the first page as a refresh
     * unless the guest layout is showing.
     */
    public void applyFilters(String cityIds, String ballTypes, String statusIds, String tournamnetCategories, String matchFormat) {
        this.cityIds = cityIds;
        this.ballTypes = ballTypes;
        this.statusIds = statusIds;
        this.tournamentCategories = tournamnetCategories;
        this.matchFormats = matchFormat;
        com.microsoft.clarity.xl.e.a("matchInning " + matchFormat);
        if (vHide.getVisibility() != View.VISIBLE)
            loadTournaments(null, null, true, position, cityIds);
    }

    public final void showCachedTournaments(String msg) {
        // The stored value is also kept in cachedPrefData, which the default request branch reads
        // later.
        cachedPrefData = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("pref_tournament_data");

        // The stored rows get a new adapter over a separate list. tournamentList stays empty, and
        // no load-more listener is attached.
        if (!v.l2(cachedPrefData)) {
            try {
                ArrayList<com.norvirex.norvirex.model.TournamentModel> tempList = new ArrayList<>();
                JSONArray jsonArrayData;
                jsonArrayData = new JSONArray(cachedPrefData);
                com.microsoft.clarity.xl.e.a("old data " + jsonArrayData.toString());
                for (int i = 0; i < jsonArrayData.length(); i++) {
                    JSONObject jsonObjectData = jsonArrayData.getJSONObject(i);
                    com.norvirex.norvirex.model.TournamentModel tournamentModel = new com.norvirex.norvirex.model.TournamentModel(jsonObjectData);
                    tempList.add(tournamentModel);

                }

                adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tempList, TournamentFragment.this);
                recycleTournament.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // With nothing stored, the error message becomes the blank state. A parse failure is
            // only logged and leaves the view as it was.
            recycleTournament.setVisibility(View.GONE);
            showEmptyState(true, msg);
        }
    }

    /**
     * Shows the location bar with the city name. v.R2 gets the name together with a span whose
     * click opens the parent's filter screen, but only under an ExploreHomeFragment.
     */
    public void showLocation(String cityName) {
        viewLocation.setVisibility(View.VISIBLE);
        ClickableSpan changeLocation = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getParentFragment() instanceof ExploreHomeFragment) {
                    ((ExploreHomeFragment) getParentFragment()).openFilterScreen();
                }
            }
        };
        tvPostLocation.setText(getString(R.string.all_tournament_in, cityName));
        v.R2(tvPostLocation, new String[]{cityName}, new ClickableSpan[]{changeLocation});
    }

    /**
     * Acts only under a MyCricketFragmentHome parent while attached. Tabs 1 and 2 ask the parent
     * for a showcase chosen by error code 1998, tab 0 reloads, and no filter screen opens from
     * here.
     */
    @OnClick(R.id.btnFilter)
    public void filterClicked() {
        if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome && isAdded()) {
            if (position == 1 || position == 2) {
                if (errorCode == 1998) {
                    ((MyCricketFragmentHome) getParentFragment()).showSearchShowcaseIfAny();
                } else {
                    ((MyCricketFragmentHome) getParentFragment()).showFilterShowcaseIfAny();
                }
            } else if (position == 0) {
                loadTournaments(null, null, true, position, cityIds);
            }
        }
    }

    /**
     * Throttles swipe refreshes to one per 20 s. For example, after an accepted refresh at t = 0,
     * a swipe at 12 s just stops the spinner and one at 25 s reloads. onActivityResult goes
     * through this same check.
     */
    @Override
    public void onRefresh() {
        if (lastRefreshTime == 0 || ((lastRefreshTime > 0) && (System.currentTimeMillis() - lastRefreshTime) >= 20000L)) {
            lastRefreshTime = System.currentTimeMillis();
            loadTournaments(null, null, true, position, cityIds);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * show confirm message dialog after start following tournament
     */
    public final void promptFollowNudge(String tournamentName) {

        // The positive button calls v.Z3. The negative button saves the current time under
        // key_last_notification_dialog_nudge_time.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.btnPositive:
                        v.Z3(getActivity());
                        break;

                    case R.id.btnNegative:
                        r.f(getActivity(), com.microsoft.clarity.z6.b.m).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };
        // The dialog text includes the followed tournament's name.
        v.b(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, tournamentName), getString(R.string.sure), getString(R.string.not_now), listener);
    }

    /**
     * The parameter hides the field of the same name. The change runs through fl.b.a. A count of 0
     * hides the badge, and any other value shows it as text.
     */
    public void updateFilterBadge(final int filterCount) {
        if (filterCountView != null) {
            com.microsoft.clarity.fl.b.a(new Runnable() {
                public void run() {
                    if (filterCount == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(String.valueOf(filterCount));
                    }
                }
            });
        }
    }

    /**
     * Code 5 comes from the matches screen and refreshes only when is_refresh is true. Code 502
     * comes from registration and always refreshes. Both pass through the onRefresh throttle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            com.microsoft.clarity.xl.e.a("fregmrnt result");
            if (requestCode == 5) {
                if (data != null && data.hasExtra("is_refresh") && data.getExtras().getBoolean("is_refresh"))
                    onRefresh();
            } else if (requestCode == 502) {
                onRefresh();
            }
        }
    }

    /**
     * The options menu is enabled only under NewsFeedActivity. Elsewhere the menu callbacks never
     * run and filterCountView stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
     * Inflates and binds the views and resets the list state, so a recreated view builds a fresh
     * adapter. It then chooses between the guest layout, an immediate load and no load, and wires
     * the buttons, row clicks and scroll listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament, container, false);

        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);

        recycleTournament.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Recreated together with the null lastResponse so the next success takes the
        // first-response path.
        tournamentList = new ArrayList<>();
        lastResponse = null;
        recycleTournament.setItemAnimator(null);
        // getArguments is used without a null check, so the fragment must be created with
        // arguments.
        position = getArguments().getInt("position", -1);
        if (getArguments().getString("association_id", "-1") != null)
            associationId = getArguments().getString("association_id", "-1");

        com.microsoft.clarity.xl.e.a("POS" + position);
        // For logged-out users, tabs 1 and 2 load normally. Other tabs show the guest layout under
        // TournamentActivity, NewsFeedActivity or AssociationMainActivity, and load under any
        // other host.
        if (NorviRex.getInstance().isUserLoggedOut() && position != 1 && position != 2) {
            com.microsoft.clarity.xl.e.a("POS >> " + position);

            if (getActivity() instanceof TournamentActivity) {
                vHide.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                showEmptyState(false, "");
            } else if (getActivity() instanceof NewsFeedActivity || getActivity() instanceof AssociationMainActivity) {
                vHide.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                showEmptyState(false, "");
            } else {
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                if (getActivity() instanceof TournamentActivity && this.position == 0) {
                    loadTournaments(null, null, false, this.position, cityIds);
                } else {
                    loadTournaments(null, null, false, this.position, cityIds);
                }
            }
        } else {
            // Under TournamentActivity only tab 0 loads here. ExploreHomeActivityKt and
            // NewsFeedActivity hosts load nothing until applyFilters, refreshIfVisible or
            // loadTournaments is called.
            progressBar.setVisibility(View.VISIBLE);
            vHide.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);

            if (getActivity() instanceof TournamentActivity) {
                if (this.position == 0) {
                    loadTournaments(null, null, false, this.position, cityIds);
                }
            } else if (!(getActivity() instanceof ExploreHomeActivityKt) && !(getActivity() instanceof NewsFeedActivity)) {
                loadTournaments(null, null, false, this.position, cityIds);
            }
        }

        // Opens login and finishes the host activity.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentSocialLogin = new Intent(getActivity(), LoginActivity.class);
                startActivity(intentSocialLogin);
                getActivity().finish();
            }
        });

        // Default action. showEmptyState replaces this listener on tabs 1, 2 and 3.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).startTournamentOnboarding();
                } else if (getParentFragment() instanceof ExploreHomeFragment) {
                    ((ExploreHomeFragment) getParentFragment()).onRegisterTournament();
                } else {
                    // Opens registration with associationId; its result code 502 triggers a
                    // refresh.
                    Intent i = new Intent(getActivity(), TournamentRegistrationActivity.class);
                    i.putExtra("association_id", associationId);
                    startActivityForResult(i, 502);
                    v.e(getActivity(), true);
                }
            }
        });

        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the explore screen on tournaments with the open-tournaments flag set.
                Intent i = new Intent(getActivity(), ExploreHomeActivityKt.class);
                i.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                i.putExtra("extra_is_show_open_tournament", true);
                startActivity(i);
                v.e(getActivity(), true);
            }
        });

        // Child clicks handle the follow, status and notification views on a row. Plain row clicks
        // open a tournament or a promotion.
        recycleTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A negative adapter position is ignored.
                if (position < 0)
                    return;

                com.microsoft.clarity.xl.e.a("position " + position);
                switch (view.getId()) {

                    case R.id.btnFollow: {

                        // Logged-out users get a login message instead of the action.
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            g.H(getActivity(), getString(R.string.please_login_msg));
                        } else {

                            // Organizers are sent to the go-live option screen with match id -1
                            // instead of a follow toggle. Both other branches call setFavourite,
                            // which decides the direction itself.
                            if (TournamentFragment.this.adapter.getData().get(position).isOrganizer()) {
                                Intent intent = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                                intent.putExtra("match_id", -1);
                                intent.putExtra("overs", 0);
                                intent.putExtra("current_inning", 1);
                                intent.putExtra("isFromSource", "TOURNAMENT_LIST_GO_LIVE");
                                startActivity(intent);
                                v.e(getActivity(), true);
                            } else if (TournamentFragment.this.adapter.getData().get(position).getIsFavourite() == 1) {
                                setFavourite(position);
                            } else {
                                setFavourite(position);
                            }
                        }

                        break;
                    }

                    case R.id.cvMatchStatus: {
                        View.OnClickListener okListener = new View.OnClickListener() {
                            public void onClick(View v) {
                                v.getId();
                            }
                        };

                        // Shows the in-review message with a single acknowledge button.
                        v.E3(getActivity(),
                                getString(R.string.in_review_title),
                                getString(R.string.in_review_tournament_msg),
                                "", true, 4, getString(R.string.btn_ok_understood), "", okListener, false);
                        break;
                    }

                    case R.id.imgNotification:

                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            g.H(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            // Opens notification settings for the tournament. Changes are allowed
                            // unless the row's type is 3.
                            if (TournamentFragment.this.adapter != null && TournamentFragment.this.adapter.getData().size() > 0) {
                                com.norvirex.norvirex.model.TournamentModel tournamentModel = TournamentFragment.this.adapter.getData().get(position);
                                Intent i = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                i.putExtra("match_id", -1);
                                i.putExtra("tournament_id", tournamentModel.getTournamentId());
                                i.putExtra("type", "tournaments");
                                i.putExtra("canChagne", tournamentModel.getType() != 3);
                                startActivity(i);
                                v.e(getActivity(), true);
                            }
                        }
                        break;

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads rows from this fragment's adapter instead of the callback's adapter
                // argument.
                if (adapter != null && adapter.getData().size() > 0) {
                    if (position < 0)
                        return;
                    com.norvirex.norvirex.model.TournamentModel tournamentModel = TournamentFragment.this.adapter.getData().get(position);
                    // Item type 1 opens the tournament's matches for result code 5. Any other type
                    // is handled as a promotion: a click record is sent, and the redirection URL
                    // opens when v.l2 returns false for it.
                    if (tournamentModel.getItemType() == 1) {
                        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                        intent.putExtra("title", TournamentFragment.this.adapter.getData().get(position).getName());
                        intent.putExtra("tournamentId", TournamentFragment.this.adapter.getData().get(position).getTournamentId());
                        intent.putExtra("tournament_logo", TournamentFragment.this.adapter.getData().get(position).getLogo());
                        intent.putExtra("tournament_cover", TournamentFragment.this.adapter.getData().get(position).getCoverPhoto());
                        if (getActivity() instanceof AssociationDetailActivity)
                            intent.putExtra("isFromAssociation", true);
                        startActivityForResult(intent, 5);
                    } else {
                        sendPromotionStats(tournamentModel.getPromotionl(), false);
                        if (!v.l2(tournamentModel.getPromotionl().getRedirectionUrl())) {
                            v.V2(getActivity(), tournamentModel.getPromotionl().getRedirectionUrl());
                        }
                    }

                }
            }
        });

        // At most one scroll listener is attached, chosen by the parent fragment's type.
        if (getParentFragment() instanceof ExploreHomeFragment) {
            recycleTournament.addOnScrollListener(((ExploreHomeFragment) getParentFragment()).getFilterButtonListener());
        } else if (getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recycleTournament.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).cardAnimationListener);
        } else if (getParentFragment() != null && getParentFragment() instanceof w) {
            recycleTournament.addOnScrollListener(parentPagerListener);
        }

        return view;
    }

    /**
     * Fetches the next page only when no request is in flight and the last response reports a next
     * page. For example, a next page of 3 calls loadTournaments(3, datetime, false, ...). In every
     * other case paging ends after 1.5 s.
     */
    @Override
    public void onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.a("LOAD MORE " + loading);

        if (loading) {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                loadTournaments(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, position, cityIds);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadMoreEnd(true);
                    }
                }, 1500L);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500L);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search_tournament) {
            Intent in = new Intent(getActivity(), GlobalSearchActivityV1.class);
            in.putExtra("extra_search_type", "tournaments");
            startActivity(in);
            v.d(getActivity(), true);
            try {
                q.a(getActivity()).b("global_search_visit", "type", "MY_Tournaments");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Always passes the item on to super and returns super's result, even after handling the
        // search item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the generic search, shows tournament search, and captures the filter action view and
     * its count badge. The filter opens only for logged-in users, and the badge is refreshed from
     * filterCount.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_filter);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_search_tournament).setVisible(true);
        actionView = item.getActionView();
        filterCountView = actionView.findViewById(R.id.txtCount);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(getActivity(), getString(R.string.please_login_msg));
                } else {
                    openFilter();
                }
            }
        });

        updateFilterBadge(filterCount);
    }

    @Override
    public void onStop() {
        // Passes the list request's tag, get_tournament, to a.a before the fragment stops.
        com.microsoft.clarity.d7.a.a("get_tournament");
        super.onStop();
    }

    /**
     * Shows the no-tournament state when the list is empty and hides the blank state otherwise.
     */
    public void showEmptyIfNoData() {
        showEmptyState(tournamentList.size() == 0, getString(R.string.error_no_tournament));
    }

    /**
     * g1 callback for a promotion view; it posts a view record.
     */
    @Override
    public void p(SponsorPromotion promotion) {
        sendPromotionStats(promotion, true);
    }
}
