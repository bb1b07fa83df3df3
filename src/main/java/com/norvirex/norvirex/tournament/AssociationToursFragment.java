/*
 * Shows the tournaments of one association as a paged list with pull-to-refresh, an empty state, a
 * guest-user layout, follow/unfollow per row and sponsor promotion rows. A load starts from
 * setAssociationId, onRefresh, onLoadMoreRequested or onActivityResult, and every path goes
 * through loadTournaments. Its callback turns the JSON array into TournamentModel rows. The first
 * success builds the adapter; later responses either replace the rows (refresh) or append them
 * (next page). The callbacks share tournaments, adapter, lastResponse and dataLoaded. onCreateView
 * must run before any load, because it binds the views and creates the list.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.microsoft.clarity.common.SponsorPromotionListener;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.utils.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own load-more, swipe-refresh and promotion listener, so the adapter and the refresh
 * layout call straight back into this fragment.
 */
public class AssociationToursFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SponsorPromotionListener {
    @BindView(R.id.recycle_tournament)
    RecyclerView recycleTournament;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Backing list handed to the adapter when it is built; it is null until onCreateView creates
     * it.
     */
    public ArrayList<TournamentModel> tournaments;
    public TournamentAdapter adapter;
    /**
     * Stays null until the first successful page. While it is null, the next success builds the
     * adapter. Its page info drives paging from then on.
     */
    public BaseResponse lastResponse;
    /**
     * Time in milliseconds of the last refresh that was allowed; onRefresh uses it to throttle
     * refreshes.
     */
    public long lastRefreshTime = 0;
    /**
     * Sent to the tournament API as its filter argument; setAssociationId sets it together with
     * the association id.
     */
    public String filter = null;
    public String associationId;
    public int errorCode;
    /**
     * False while a request is in flight and true once its callback has handled it. Load-more only
     * fetches when this is true, which stops two page requests from overlapping.
     */
    public boolean dataLoaded;

    /**
     * With false, hides both the empty view and layContainer. With true, hides the location row
     * and the detail text and shows the tournament image with msg as the title. Nothing happens
     * when the fragment is detached, because the bound views may not be usable then.
     */
    public final void showEmptyView(boolean showEmpty, String msg) {
        if (isAdded()) {
            try {
                if (!showEmpty) {
                    viewEmpty.setVisibility(View.GONE);
                    layContainer.setVisibility(View.GONE);
                } else {
                    viewLocation.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                    ivImage.setImageResource(R.drawable.tournament);
                    tvTitle.setText(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null nextPage asks for the first page; datetime is the paging timestamp the last response
     * returned. Once the adapter exists, isRefresh decides whether the new rows replace the list
     * or are appended to it.
     */
    public void loadTournaments(final Long nextPage, final Long datetime, final boolean isRefresh) {
        // dataLoaded starts false, so the progress bar shows on the first load. Later refreshes
        // rely on the swipe indicator, since dataLoaded is true by then.
        if (!dataLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        dataLoaded = false;
        showEmptyView(false, "");
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached; touching views or
                // getString then would fail.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recycleTournament.setVisibility(View.VISIBLE);
                //If server respond error
                if (errorResponse != null) {

                    dataLoaded = true;
                    mSwipeRefreshLayout.setRefreshing(false);
                    // An error on a first page (a load, refresh or new filter) empties the list, so
                    // the empty view replaces it with the server message; on a later page the rows
                    // stay and only the footer shows the failure.
                    if (adapter != null && tournaments.size() > 0) {
                        adapter.loadMoreFail();
                        if (nextPage == null) {
                            tournaments.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // A failure on a later page leaves rows in place, so the method returns before
                    // the empty view could hide them.
                    if (tournaments.size() > 0) {
                        return;
                    }
                    errorCode = errorResponse.getCode();
                    recycleTournament.setVisibility(View.GONE);
                    showEmptyView(true, errorResponse.getMessage());

                } else {
                    ArrayList<TournamentModel> tournamentsTemp = new ArrayList<>();
                    AppLogger.d("getAssociationTours " + baseResponse);
                    // The payload is expected to be a Gson array. It is copied into org.json at
                    // 168 through its string form, because TournamentModel is built from a
                    // JSONObject.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    showEmptyView(false, "");
                    if (jsonArray != null) {
                        try {
                            JSONArray jArrayTournament = new JSONArray(jsonArray.toString());
                            int len = jArrayTournament.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject jTournamentObject = jArrayTournament.getJSONObject(i);
                                TournamentModel tournamentModel = new TournamentModel(jTournamentObject);
                                tournamentsTemp.add(tournamentModel);
                            }

                            // The first success builds the adapter, whatever isRefresh says,
                            // because no adapter exists yet to update.
                            if (lastResponse == null) {
                                lastResponse = baseResponse;
                                tournaments.addAll(tournamentsTemp);
                                adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament
                                        , tournaments, AssociationToursFragment.this);
                                // The bell icon shows only when the app config exists and its
                                // notification flag equals 1.
                                adapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null &&
                                        NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                                adapter.setEnableLoadMore(true);
                                recycleTournament.setAdapter(adapter);
                                // The load-more listener is attached after setAdapter, binding it
                                // to this RecyclerView.
                                adapter.setOnLoadMoreListener(AssociationToursFragment.this, recycleTournament);

                                // A response without page info is treated as a single page, so
                                // paging ends straight away.
                                if (lastResponse != null && !lastResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            } else {
                                lastResponse = baseResponse;
                                // A refresh clears both the adapter data and the list, refills the
                                // list and hands it back. Load-more is switched on again because
                                // an earlier loadMoreEnd may have stopped it.
                                if (isRefresh) {
                                    adapter.getData().clear();
                                    tournaments.clear();
                                    tournaments.addAll(tournamentsTemp);
                                    adapter.setNewData(tournaments);
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    // A next page is appended, and loadMoreComplete resets the
                                    // footer so the adapter can ask again.
                                    adapter.addData(tournamentsTemp);
                                    adapter.loadMoreComplete();
                                }

                                if (lastResponse != null && lastResponse.hasPage()) {
                                    // A next page of 0 marks the last page. For example, next_page
                                    // 3 keeps paging, while next_page 0 ends it here.
                                    if (lastResponse.getPage().getNextPage() == 0) {
                                        adapter.loadMoreEnd(true);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        showEmptyView(true, getString(R.string.error_no_tournament));
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    dataLoaded = true;
                    // Covers a successful response that held no rows, such as an empty array on
                    // the first page.
                    if (tournaments.size() == 0) {
                        showEmptyView(true, getString(R.string.error_no_tournament));
                    }
                }
            }
        };

        // The request is tagged "get_tournament" so onStop can cancel it by that tag. It sends the
        // device id, the access token, associationId, filter and the paging pair
        // nextPage/datetime; the other arguments are fixed at null or 0.
        ApiClient.callApi("get_tournament", NorviRex.apiService.getTournaments(AppUtils.getUdid(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                associationId, null, 0, filter,
                null, null, nextPage, datetime), apiCallback);

    }

    /**
     * Reports one promotion event, built from the promotion's ids, type, screen location and
     * position. isViewed true sends is_viewed 1 and is_clicked 0; false sends the reverse, so each
     * call records one impression or one click. is_called is always 0. The response is only
     * logged.
     */
    public final void trackPromotionEvent(SponsorPromotion sponsorPromotion, boolean isViewed) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsorPromotion.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsorPromotion.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsorPromotion.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsorPromotion.getType());
        jsonObject.addProperty("screen_location", sponsorPromotion.getScreenLocation());
        jsonObject.addProperty("position", sponsorPromotion.getPosition());
        jsonObject.addProperty("is_viewed", isViewed ? 1 : 0);
        jsonObject.addProperty("is_clicked", isViewed ? 0 : 1);
        jsonObject.addProperty("is_called", 0);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    AppLogger.d("err " + errorResponse);
                } else {
                    try {
                        AppLogger.json(baseResponse.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ApiClient.callApi("set-news-feed-view-and-click", NorviRex.apiService
                .setNewsFeedViewAndClick(AppUtils.getUdid(getActivity()), NorviRex.getInstance().getAccessToken2(),
                        jsonObject), apiCallback);
    }

    /**
     * Called by the adapter when a promotion row is shown; it records an impression.
     */
    @Override
    public void onViewed(SponsorPromotion sponsorPromotion) {
        trackPromotionEvent(sponsorPromotion, true);
    }

    /**
     * The requested state is the inverse of the row's current flag: isFavourite 1 sends 0
     * (unfollow) and anything else sends 1. The outer size check skips positions that no longer
     * exist.
     */
    public final void toggleFavourite(final int position) {
        if (adapter.getData().size() > position) {
            final SetTournametAsFavoriteRequest obj = new SetTournametAsFavoriteRequest(adapter.getData().
                    get(position).getTournamentId(), adapter.getData().get(position).getIsFavourite() == 1 ? 0 : 1);

            ApiCallback apiCallback = new ApiCallback() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (!isAdded()) {
                        return;
                    }
                    if (errorResponse != null) {
                        AppLogger.d("err " + errorResponse);
                    } else {
                        JsonObject jsonArray = (JsonObject) baseResponse.getData();
                        if (jsonArray != null) {
                            AppLogger.d("jsonObject " + jsonArray.toString());
                            try {
                                JSONObject jsonObject = new JSONObject(jsonArray.toString());
                                // The list can change while the request is in flight, so the
                                // position is checked again before it is used.
                                if (position >= adapter.getData().size()) {
                                    return;
                                }
                                //When user unfavourite tournament
                                if (obj.getIsFavourite() != 1) {
                                    if (adapter.getData().size() > 0) {
                                        adapter.getData().remove(position);

                                        // Removing the last row does a full refresh instead of an
                                        // item removal. The empty view then replaces the list.
                                        if (adapter.getData().size() > 0) {
                                            adapter.notifyItemRemoved(position);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }

                                        if (adapter.getData().size() == 0) {
                                            recycleTournament.setVisibility(View.GONE);
                                            showEmptyView(true, getString(R.string.error_no_tournament));
                                        }
                                    }
                                    return;
                                } else {
                                    //When user favourite tournament
                                    DialogUtils.showSuccessMessage(getActivity(), "", jsonObject.optString("message"));

                                    if (adapter.getData().size() > 0) {
                                        adapter.getData().get(position).setIsFavourite(obj.getIsFavourite());
                                        adapter.notifyItemChanged(position);
                                    }
                                }

                                //track follow click
                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click",
                                            "destination", "tournament", "destinationId"
                                            , String.valueOf(obj.getTournamentId()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Offers the notification nudge for the followed tournament
                                // whenever AppUtils decides it should be shown.
                                if (AppUtils.shouldShowNotificationNudge(getActivity())) {
                                    showNotificationNudgeDialog(adapter.getData().get(position).getName());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            };
            // The follow state change goes through setTournamentAsFavorite, under the call tag
            // "endorse-player".
            ApiClient.callApi("endorse-player", NorviRex.apiService.setTournamentAsFavorite(AppUtils.getUdid(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), obj), apiCallback);
        }
    }

    /**
     * Reloads from the first page with the new association and filter, unless the guest layout is
     * showing. It reads vHide, so it must be called after onCreateView.
     */
    public void setAssociationId(String associationId, String filter) {
        this.associationId = associationId;
        this.filter = filter;
        if (vHide.getVisibility() != View.VISIBLE) {
            loadTournaments(null, null, true);
        }
    }

    /**
     * "Not now" stores the current time under key_last_notification_dialog_nudge_time. "Sure"
     * opens the system notification settings through AppUtils.
     */
    public final void showNotificationNudgeDialog(String tournamentName) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.btnNegative:
                        PreferenceManager.getInstance(getActivity(), Constants.PREF_NAME).putLong("key_last_notification_dialog_nudge_time",
                                System.currentTimeMillis());
                        break;
                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(getActivity());
                        break;
                }
            }
        };
        AppUtils.showNudgeDialog(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, tournamentName),
                getString(R.string.sure), getString(R.string.not_now), onClickListener);

    }

    @Override
    public void onRefresh() {
        // Refreshes are throttled to one every 20000 ms. For example, a refresh at t loads, a
        // second one at t+5 s only stops the spinner, and one at t+20 s loads again.
        if (lastRefreshTime == 0 || (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20000)) {
            lastRefreshTime = System.currentTimeMillis();
            loadTournaments(null, null, true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound and the list is created here, before any load can run; loadTournaments
        // relies on both.
        View view = inflater.inflate(R.layout.fragment_tournament, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        recycleTournament.setLayoutManager(new LinearLayoutManager(getActivity()));
        tournaments = new ArrayList<>();
        recycleTournament.setItemAnimator(null);

        // Login opens LoginActivity and finishes the host activity.
        btnLogin.setOnClickListener(v -> {
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(loginIntent);
            getActivity().finish();
        });

        // Inside NewsFeedActivity the host starts tournament onboarding. Any other host except
        // ExploreHomeActivityKt opens registration with request code 502, which onActivityResult
        // answers with a refresh. Inside ExploreHomeActivityKt the button does nothing.
        btnAction.setOnClickListener(v -> {
            if (getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).startTournamentOnboarding();
                return;
            } else if (!(getActivity() instanceof ExploreHomeActivityKt)) {
                Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                intent.putExtra("association_id", associationId);
                startActivityForResult(intent, 502);
                AppUtils.applyTransition(getActivity(), true);
            }
        });

        // Opens the explore screen on tournament content, with open tournaments shown.
        btnActionSecondary.setOnClickListener(v -> {
            Intent tournamentNearByIntent = new Intent(getActivity(), ExploreHomeActivityKt.class);
            tournamentNearByIntent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
            tournamentNearByIntent.putExtra("extra_is_show_open_tournament", true);
            startActivity(tournamentNearByIntent);
            AppUtils.applyTransition(getActivity(), true);
        });

        recycleTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A negative position means the row no longer maps to data, so the click is
                // ignored.
                if (position < 0) {
                    return;
                }
                AppLogger.d("position " + position);
                switch (view.getId()) {
                    // Tapping the status badge only shows an in-review explanation dialog.
                    case R.id.cvMatchStatus:
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                }
                            }
                        };
                        AppUtils.showAlertDialog(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_tournament_msg),
                                "", true, 4, getString(R.string.btn_ok_understood), "", onClickListener, false);
                        break;
                    // Logged-out users get an error. Otherwise the row's tournament opens
                    // notification settings; canChagne is false only for tournament type 3.
                    case R.id.imgNotification:
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            DialogUtils.showErrorMessage(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        if (adapter != null && adapter.getData().size() > 0) {
                            TournamentModel tournamentModel = adapter.getData().get(position);

                            Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                            intent.putExtra("match_id", -1);
                            intent.putExtra("tournament_id", tournamentModel.getTournamentId());
                            intent.putExtra("type", "tournaments");
                            intent.putExtra("canChagne", tournamentModel.getType() != 3);
                            startActivity(intent);
                            AppUtils.applyTransition(getActivity(), true);

                            return;
                        }
                        break;
                    // Logged-out users get an error. Organizers get the go-live screen instead of
                    // a follow change. For everyone else both branches call toggleFavourite, which
                    // picks follow or unfollow from the row's current flag.
                    case R.id.btnFollow:
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            DialogUtils.showErrorMessage(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        //User tournament organizer
                        if (adapter.getData().get(position).isOrganizer()) {
                            Intent intent = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                            intent.putExtra("match_id", -1);
                            intent.putExtra("overs", 0);
                            intent.putExtra("current_inning", 1);
                            intent.putExtra("isFromSource", "TOURNAMENT_LIST_GO_LIVE");
                            startActivity(intent);
                            AppUtils.applyTransition(getActivity(), true);
                            return;
                        }
                        // unfollow tournament
                        if (adapter.getData().get(position).getIsFavourite() == 1) {
                            toggleFavourite(position);
                            return;
                        }

                        // follow tournament
                        toggleFavourite(position);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (baseQuickAdapter == null || baseQuickAdapter.getData().size() <= 0 | position < 0) {
                    return;
                }
                TournamentModel tournamentModel = adapter.getData().get(position);
                if (tournamentModel.getItemType() == 1) {
                    Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                    intent.putExtra("title", adapter.getData().get(position).getName());
                    intent.putExtra("tournamentId", adapter.getData().get(position).getTournamentId());
                    intent.putExtra("tournament_logo", adapter.getData().get(position).getLogo());
                    intent.putExtra("tournament_cover", adapter.getData().get(position).getCoverPhoto());

                    if (getActivity() instanceof AssociationDetailActivity) {
                        intent.putExtra("isFromAssociation", true);
                    }
                    startActivityForResult(intent, 5);
                } else {
                    trackPromotionEvent(tournamentModel.getPromotionl(), false);
                    if (!AppUtils.isEmptyString(tournamentModel.getPromotionl().getRedirectionUrl())) {
                        AppUtils.openUrl(getActivity(), tournamentModel.getPromotionl().getRedirectionUrl());
                    }
                }
            }
        });

        // When nested in MyCricketFragmentHome and not hosted by ExploreHomeActivityKt, scrolling
        // this list drives the parent's card animation.
        if (!(getActivity() instanceof ExploreHomeActivityKt)
                && getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recycleTournament.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).cardAnimationListener);
        }

        return view;
    }


    /**
     * Code 5 refreshes only when the matches screen returns is_refresh true; code 502 always
     * refreshes. Both go through onRefresh, so the 20-second throttle also applies here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK) {
            AppLogger.d("fregmrnt result");
            if (requestCode == 5) { //when tournament matches opened
                if (intent != null && intent.hasExtra("is_refresh") && intent.getExtras().getBoolean("is_refresh")) {
                    onRefresh();
                }
            } else if (requestCode == 502) {  //when tournament created
                onRefresh();
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        AppLogger.d("LOAD MORE " + dataLoaded);

        // Fetches the next page only when no load is in flight and the last response reports
        // another page. Otherwise paging is ended after 1500 ms.
        if (dataLoaded && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadTournaments(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onStop() {
        // Only the list request is cancelled by its tag; favourite and tracking calls keep
        // running, and their callbacks check isAdded.
        ApiClient.cancelCall("get_tournament");
        super.onStop();
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
