/*
 * Shows a paged, pull-to-refresh list of tournaments filtered by association, category and status;
 * a tap opens the tournament's matches and the bell icon opens its notification settings.
 * loadTournaments requests one page with a callback keyed "get_association". The callback parses
 * the JSON data into TournamentModel objects, then either builds the adapter on the first success
 * or, for a refresh, replaces its data, or for a later page appends to it. onRefresh and
 * applyFilter start from the first page with null page and time, while onLoadMoreRequested
 * continues from lastResponse's next page and datetime.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycle_tournament)
    RecyclerView mRecycleView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.layoutNoInternet)
    View vHide;

    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.btnRetry)
    Button btnRetry;

    public TournamentAdapter adapter;
    /**
     * Set to false when a load starts and to true once its response has been handled, and
     * onLoadMoreRequested asks for another page only while it is true.
     */
    public boolean isLoading;
    /**
     * Holds the most recent successful response, whose page info supplies the next page number,
     * the datetime and the end-of-list checks.
     */
    public BaseResponse lastResponse;
    /**
     * Holds the tournaments loaded so far, and the empty-list message at the end of the callback
     * checks its size.
     */
    public ArrayList<TournamentModel> tournaments = new ArrayList();
    public String associationId = null;
    public String categoryId = null;
    /**
     * userId starts from q.a when the view is created, is replaced by applyFilter, and is passed
     * as followFlag on every request.
     */
    public String statusFilter = null, userId;
    public JSONObject filter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_moment, container, false);
        ButterKnife.bind(this, v);
        userId = String.valueOf(q.a);
        vHide.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // Padding is given in raw pixels, not dp.
        mRecycleView.setPadding(15, 15, 15, 15);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(linearLayoutManager);
        // A recreated view gets a fresh empty list, and the callback's adapter check then builds a
        // new adapter for the new RecyclerView.
        tournaments = new ArrayList<>();
        return v;
    }

    @Override
    public void onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.a("LOAD MORE " + isLoading);
        // Paging ends after a 1.5 s delay in any of three cases: a request is still outstanding
        // (isLoading false), no response has arrived yet, or the last response has no next page.
        // Otherwise the next page is fetched with the previous response's datetime.
        if (!isLoading || lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        } else {
            loadTournaments(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, userId);
        }
    }

    @Override
    public void onStop() {
        // Hands the same "get_association" key used by loadTournaments to
        // com.microsoft.clarity.d7.a.a before the fragment stops.
        com.microsoft.clarity.d7.a.a("get_association");
        super.onStop();
    }

    public void loadTournaments(Long nextPage, Long datetme, final boolean isRefresh, String followFlag) {
        // The centre spinner shows only while isLoading is false, that is before the first
        // response and after applyFilter, and later refreshes and page loads rely on the swipe and
        // load-more indicators.
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Marks a request as outstanding, so a load-more request made in the meantime ends paging
        // instead of starting a second page.
        isLoading = false;
        txt_error.setVisibility(View.GONE);
        n mApiCallback = new n() {
            @Override
            public void a(ErrorResponse err, final BaseResponse result) {
                progressBar.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                // On error, paging stops and the swipe spinner is cleared, and the error text
                // replaces the list only when nothing has been loaded yet, so existing rows stay
                // visible.
                if (err != null) {
                    isLoading = true;
                    com.microsoft.clarity.xl.e.a("err " + err);

                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreEnd(true);
                    }
                    if (tournaments.size() > 0) {
                        return;
                    }
                    txt_error.setText(err.getMessage());
                    txt_error.setVisibility(View.VISIBLE);
                    mRecycleView.setVisibility(View.GONE);

                    return;
                }

                lastResponse = result;
                // This local list holds only the current page and shadows the field, which is
                // reached as TournamentListFragment.this.tournaments.
                ArrayList<TournamentModel> tournaments = new ArrayList<>();
                com.microsoft.clarity.xl.e.a("getAssociationList " + result);

                // getData() must be a Gson JsonArray, otherwise this cast throws
                // ClassCastException, which the JSONException catch below does not handle.
                JsonArray arry = (JsonArray) result.getData();
                txt_error.setVisibility(View.GONE);
                if (arry != null) {
                    try {
                        // A null filter becomes the text "null", which JSONObject rejects with a
                        // JSONException, so the whole page is then treated as failed.
                        filter = new JSONObject(String.valueOf(result.getFilter()));
                        // The Gson array is converted to org.json through its text so that each
                        // element can feed the TournamentModel(JSONObject) constructor.
                        JSONArray jsonarray = new JSONArray(arry.toString());
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            tournaments.add(new TournamentModel(jsonobject));
                        }

                        // The adapter and its listeners are built on the first successful response
                        // and again for a recreated view, so they are attached once per adapter.
                        if (adapter == null || mRecycleView.getAdapter() != adapter) {
                            TournamentListFragment.this.tournaments.addAll(tournaments);
                            adapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, TournamentListFragment.this.tournaments, null);
                            // The bell icon is shown only when an app config exists and its
                            // isHavingNotification() returns 1.
                            adapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                            adapter.setEnableLoadMore(true);
                            mRecycleView.setAdapter(adapter);
                            mRecycleView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                    // Ignores taps on an empty list or at a negative position.
                                    if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && position >= 0) {
                                        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                        intent.putExtra("tournamentId", ((ArrayList<TournamentModel>) baseQuickAdapter.getData()).get(position).getTournamentId());
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                    super.onItemChildClick(baseQuickAdapter, view, position);
                                    if (view.getId() == R.id.imgNotification) {
                                        // A logged-out user gets a login prompt instead of the
                                        // settings screen.
                                        if (NorviRex.getInstance().isUserLoggedOut()) {
                                            g.H(getActivity(), getString(R.string.please_login_msg));
                                        } else {
                                            if (adapter != null && adapter.getData().size() > 0) {
                                                TournamentModel model = adapter.getData().get(position);
                                                Intent notificationSetting = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                                notificationSetting.putExtra("match_id", -1);
                                                notificationSetting.putExtra("tournament_id", model.getTournamentId());
                                                notificationSetting.putExtra("type", "tournaments");
                                                // canChagne is true for every tournament type except
                                                // 3.
                                                if (model.getType() != 3) {
                                                    notificationSetting.putExtra("canChagne", true);
                                                } else {
                                                    notificationSetting.putExtra("canChagne", false);
                                                }
                                                startActivity(notificationSetting);
                                                v.e(getActivity(), true);
                                            }
                                        }
                                    }
                                }
                            });

                            adapter.setOnLoadMoreListener(TournamentListFragment.this, mRecycleView);
                            // A first response without page info has nothing more to load, so the
                            // footer ends at once.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh clears both lists, refills the field with this page and
                            // hands the page list itself to setNewData.
                            if (isRefresh) {
                                adapter.getData().clear();
                                TournamentListFragment.this.tournaments.clear();
                                TournamentListFragment.this.tournaments.addAll(tournaments);
                                adapter.setNewData(tournaments);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // A later page is appended, and loadMoreComplete lets the adapter
                                // request the page after it.
                                adapter.addData(tournaments);
                                adapter.loadMoreComplete();
                            }
                            // A next page of 0 means no further pages, so the footer switches to
                            // its end state.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure shows the load-more failure footer, but only if an
                        // adapter already exists.
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }
                } else {
                    // Null data shows the no-results text and leaves any rows already listed in
                    // place.
                    txt_error.setText(getString(R.string.error_no_moments));
                    txt_error.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // Marks the response as handled so that onLoadMoreRequested may fetch the next
                // page.
                isLoading = true;
                // Shows the no-results text whenever the fragment's list is still empty, e.g.
                // after a first load that returned zero rows.
                if (TournamentListFragment.this.tournaments.size() == 0) {
                    txt_error.setText(getString(R.string.error_no_moments));
                    txt_error.setVisibility(View.VISIBLE);
                }
            }
        };

        // The fifth argument is 1 when v.l2(associationId) is true or the id equals "-1" in any
        // case, and 0 otherwise.
        com.microsoft.clarity.d7.a.b("get_association",
                NorviRex.apiService.getAssociationTournaments(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                        ""+q.a, followFlag, !v.l2(associationId) && !associationId.equalsIgnoreCase("-1") ? 0 : 1,
                        associationId, categoryId, statusFilter, nextPage, datetme, "association_tournament_tab"), mApiCallback);
    }

    /**
     * Does nothing while the fragment is not added. Otherwise it stores the new filters, clears
     * the loaded list and reloads from the first page as a refresh.
     */
    public void applyFilter(String userId, String assId, String categoryId, String status) {
        if (!isAdded()) {
            return;
        }
        this.userId = userId;
        associationId = assId;
        this.categoryId = categoryId;
        statusFilter = status;
        // Resetting isLoading makes loadTournaments show the centre spinner for the new filter.
        isLoading = false;
        tournaments.clear();
        loadTournaments(null, null, true, userId);
    }

    /**
     * Pull-to-refresh reloads the first page with the current filters and replaces the list.
     */
    @Override
    public void onRefresh() {
        loadTournaments(null, null, true, userId);
    }
}
