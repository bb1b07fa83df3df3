/*
 * Shows a paged, pull-to-refresh list of live-stream providers fetched by
 * getLiveStreamProviderList, using the current filter, the chosen sort value and a next-page
 * cursor. onCreateView binds the views and picks a default filter, and onViewCreated makes the
 * first request. Swipe refresh, load-more, sort selection, applyFilter and the reset button all go
 * back through loadProviders. Its callback keeps providerList and the lazily created adapter in
 * step, flips the isLoading and canLoadMore flags that gate further requests, and chooses between
 * the list and the empty state. Sort options are fetched on the first sort tap and reused while
 * non-empty, and row views and clicks are reported through trackProviderAction.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.StreamProviderModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.g7.o2;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own load-more, refresh and sort-selection listener, and its H1 records a
 * view for any StreamProviderModel it receives.
 */
public class BookStreamProviderFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        SortByDialogFragmentKt.SortByListener,
        o2 {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stays null until the first response with at least one row, so null checks guard every use
     * before that.
     */
    public StreamProviderAdapter adapter;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Rows handed to the adapter when it is first built, reset to the new first page on refresh;
     * the error path checks its size to decide whether rows are still on screen.
     */
    public ArrayList<StreamProviderModel> providerList;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * True from the start of loadProviders until its callback finishes. onRefresh and
     * onLoadMoreRequested do nothing while it is set.
     */
    public boolean isLoading = false;
    /**
     * False while a request is in flight and true once any response arrives. It starts false, so
     * only the first load shows the progress bar from loadProviders.
     */
    public boolean canLoadMore;
    /**
     * The last successful list response; its page gives the next-page number, the datetime cursor
     * and the total count.
     */
    public BaseResponse lastResponse;
    /**
     * The filter of the latest request, reused by refresh, load-more and sort changes.
     */
    public String currentFilter;

    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * The fallback used by applyFilter when v.l2 accepts the given filter; onCreateView may switch
     * it to "-1".
     */
    public String defaultFilter = "1";
    public String filterType = "3";
    /**
     * Sent with every list request and preselected in the sort dialog; empty until a sort is
     * chosen.
     */
    public String selectedSortValue = "";
    /**
     * Kept in a field so onStop can reach the dialog opened by loadSortOptions.
     */
    private Dialog sortProgressDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);
        q.a(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // These padding values are raw pixels, not density-scaled units.
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        providerList = new ArrayList<>();
        // Forces the first response to build a new adapter instead of adding to an old one.
        adapter = null;
        lnr_btm.setVisibility(View.GONE);
        showEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // A simple click logs a click and opens the details screen with the row's provider id as
        // "ecosystemId". A child click on the image passes the row's logo to v.J3.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops a click that arrives with no activity, no rows or a negative position from
                // reading the list.
                if (adapter == null || getActivity() == null || adapter.getData().size() <= 0 || position < 0) {
                    return;
                }
                trackProviderAction("NEWS_FEED_CLICK", (StreamProviderModel) adapter.getData().get(position));
                Intent intent = new Intent(getActivity(), LiveStreamProviderDetailsActivityKt.class);
                intent.putExtra("ecosystemId", ((StreamProviderModel) adapter.getData().get(position)).getLiveStreamProviderId());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter hides the field, so the qualified name is needed to reach
                // the fragment's own adapter.
                if (BookStreamProviderFragment.this.adapter == null) {
                    return;
                }
                StreamProviderModel model = (StreamProviderModel) BookStreamProviderFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_pic:
                        v.J3(getActivity(), model.getLogo());
                        break;
                }
            }
        });
        // A logged-in user with a city switches the default filter to "-1". Because the two tests
        // are joined with &&, a city id of -1 or 0 does not pass this check.
        if (!NorviRex.getApp().isUserLoggedOut() &&  (NorviRex.getApp().getCurrentUser().getCityId()!=-1 && NorviRex.getApp().getCurrentUser().getCityId()!=0)){
            defaultFilter = "-1";
        }
        // onViewCreated's first load overwrites this, because loadProviders stores the city id it
        // is passed as the filter.
        currentFilter = defaultFilter;
        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefer the city chosen for the ecosystem, then the user's city, then the saved city
        int cityId = r.f(getActivity(), b.m).g("key_eco_system_city_id");
        // Zero means no city is stored for the ecosystem. For example, with no stored ecosystem
        // city and a user city of 12, the first request uses filter "12".
        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null) {
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            } else {
                cityId = r.f(getActivity(), b.m).g("pref_city_id");
            }
        }
        // No page and no datetime ask for the first page; refresh is false because there are no
        // rows to replace yet.
        loadProviders(null, null, false, String.valueOf(cityId));
    }

    /**
     * Builds the tracking body from the action name, compared without case. "NEWS_FEED_VIEW" gives
     * is_viewed 1 with is_clicked and is_called 0; an unknown name sends all three as 0.
     */
    public final void trackProviderAction(String feedClick, StreamProviderModel streamProviderModel) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", streamProviderModel.getLiveStreamProviderId());
        jsonObject.addProperty("is_viewed", (feedClick.equalsIgnoreCase("NEWS_FEED_VIEW")) ? 1 : 0);
        jsonObject.addProperty("is_clicked", (feedClick.equalsIgnoreCase("NEWS_FEED_CLICK")) ? 1 : 0);
        jsonObject.addProperty("is_called", (feedClick.equalsIgnoreCase("FEED_CALL_YES")) ? 1 : 0);
        e.a("request " + jsonObject);
        sendProviderAction(jsonObject);
    }

    /**
     * The request only logs its outcome; neither an error nor a success changes the screen. The
     * isAdded check drops replies that arrive after the fragment has left.
     */
    public final void sendProviderAction(JsonObject jsonObject) {
        a.b("setOtherServiceProviderViewClick", NorviRex.apiService.setOtherServiceProviderViewClick(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject), new n() {

            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    return;
                } else {
                    try {
                        JSONObject job = baseResponse.getJsonObject();
                        e.f(job.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            loadProviders(null, null, true, currentFilter);
        }
    }

    @Override
    public void onStop() {
        a.a("getTournamentOrganizerList");
        a.a("getEcosystemSortByList");
        v.b2(sortProgressDialog);
        super.onStop();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!isLoading && canLoadMore) {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                loadProviders(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, currentFilter);
                return;
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canLoadMore) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void H1(Object item) {
        if (item instanceof StreamProviderModel) {
            trackProviderAction("NEWS_FEED_VIEW", (StreamProviderModel) item);
        }
    }

    /**
     * The list is hidden and the progress bar shown here; the loadProviders callback brings the
     * list back when the reply arrives.
     */
    public void applyFilter(String filter) {
        if (v.l2(filter)) {
            currentFilter = defaultFilter;
        } else {
            currentFilter = filter;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        loadProviders(null, null, true, currentFilter);
    }

    /**
     * Returns early when the fragment is detached, because the bound views and getString need a
     * live fragment. Showing sets a 10 px top margin, the blank-state image, the message and a
     * reset button whose clicks reach filterClicked.
     */
    public final void showEmptyState(boolean show, String message) {

        if (!isAdded()) {
            return;
        }

        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            lp.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(lp);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * A null next_page means the first page; refresh replaces the current rows instead of
     * appending. The reply is handled asynchronously in the callback below.
     */
    public void loadProviders(Long next_page, Long datetime, boolean refresh, String filter) {
        currentFilter = filter;
        // Only the very first load sees canLoadMore false here, so later refreshes and pages rely
        // on the swipe spinner or the list footer.
        if (!canLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared while the request runs so the delayed end-of-list task in onLoadMoreRequested
        // cannot end the list under it.
        canLoadMore = false;

        isLoading = true;
        showEmptyState(false, "");
        // When v.l2 accepts the filter, "-1" is sent in its place; the sort value and page cursor
        // go along with it, and the request is registered under the tag
        // "getLiveStreamProviderList".
        a.b("getLiveStreamProviderList", NorviRex.apiService.getLiveStreamProviderList(v.m4(getActivity()), NorviRex.getApp().getAccessToken(),
                v.l2(filter) ? "-1" : filter, selectedSortValue, next_page, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A reply after the fragment is detached is dropped before any view is touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    // Both flags are reset first so refresh and load-more work again after an
                    // error.
                    canLoadMore = true;
                    isLoading = false;
                    e.a("getLiveStreamProviderList err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // A failed refresh clears the old rows rather than keeping stale data under a
                    // new filter or sort.
                    if (refresh) {
                        if (adapter != null) {
                            adapter.getData().clear();
                            providerList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Stops the load-more footer spinner when rows remain.
                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreComplete();
                    }

                    // With rows still shown, the error is only logged and the empty state stays
                    // hidden.
                    if (providerList.size() > 0) {
                        return;
                    }

                    // A failed first page with a non-empty filter other than "-1" resets the
                    // filter through the same path as the reset button, which reloads with "-1".
                    // A failed load with an empty or "-1" filter, or a failed later page with no
                    // rows left, shows the error instead.
                    if (next_page == null && !v.l2(filter) && !"-1".equals(filter)) {
                        btnAction.callOnClick();
                    } else {
                        showEmptyState(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    lastResponse = baseResponse;
                    // Only the first page updates the count, so later pages do not rewrite the
                    // title.
                    if (next_page == null) {
                        updateCount();
                    }
                    ArrayList<StreamProviderModel> currentDataList = new ArrayList<>();

                    // The data array is re-parsed as an org.json array and each object is mapped
                    // to a StreamProviderModel with Gson, so three objects give three rows.
                    JsonArray mainArray = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray jsonArray = new JSONArray(mainArray.toString());
                        e.a("getTournamentOrganizerList " + baseResponse);
                        Gson gson = new Gson();

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                StreamProviderModel streamProviderModel = gson.fromJson(jsonArray.optJSONObject(i).toString(), StreamProviderModel.class);
                                currentDataList.add(streamProviderModel);
                            }

                            // The adapter is created lazily on the first non-empty response; until
                            // then an empty first page leaves adapter null, which the empty-state
                            // check below treats as empty.
                            if (adapter == null) {
                                providerList.addAll(currentDataList);
                                adapter = new StreamProviderAdapter(R.layout.raw_book_umpire, providerList, BookStreamProviderFragment.this);
                                adapter.setEnableLoadMore(true);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(BookStreamProviderFragment.this, recyclerView);
                                // A response with no page info has no further pages, so load-more
                                // is ended at once.
                                if (lastResponse != null && !lastResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            } else {
                                // A refresh swaps in the new page; otherwise the page is appended
                                // and the footer spinner stopped.
                                if (refresh) {
                                    adapter.getData().clear();
                                    providerList.clear();
                                    providerList.addAll(currentDataList);
                                    adapter.setNewData(currentDataList);
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    adapter.addData(currentDataList);
                                    adapter.loadMoreComplete();
                                }

                                // A next page of 0 marks the last page, e.g. a reply whose page
                                // has nextPage 0 ends load-more after its rows are added.
                                if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // An empty page on refresh clears the old rows; an empty later page
                            // leaves them.
                            if (refresh && adapter != null) {
                                adapter.getData().clear();
                                providerList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // The end is set after a one-second delay and only if an adapter
                            // exists by then.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adapter != null) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    }
                                }, 1000);
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    canLoadMore = true;
                    // The empty state appears when no adapter exists yet or it holds no rows.
                    if (adapter == null || adapter.getData().size() == 0) {
                        showEmptyState(true, getString(R.string.error_book_ground));
                    } else {
                        showEmptyState(false, "");
                    }
                    isLoading = false;
                }
            }
        });
    }

    public final void updateCount() {
        // Inside a BookingFragmentHome parent the total goes to the parent's title; otherwise this
        // fragment shows its own count header.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            // With a total of 25 the header shows the organizers_count text built from "25"; a
            // zero or missing total hides the count but keeps its space.
            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(lastResponse.getTotalCount())));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Logged-out users get a login message. Otherwise the host activity decides: BookingActivity
     * shows its registration dialog, NewsFeedActivity starts onboarding, and any other host does
     * nothing.
     */
    @OnClick(2131362101)
    public void contactUsClicked() {
        if (NorviRex.getApp().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
            return;
        }

        if ((getActivity() != null && (getActivity() instanceof BookingActivity) && isAdded())) {
            ((BookingActivity) getActivity()).showTournamentRegistrationDialog();
        } else if (getActivity() != null && (getActivity() instanceof NewsFeedActivity) && isAdded()) {
            ((NewsFeedActivity) getActivity()).startTournamentOnboarding();
        }
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && (getActivity() instanceof BookingActivity) && isAdded()) {
            ((BookingActivity) getActivity()).organizerFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            loadProviders(null, null, true, "-1");
        } else if (getParentFragment() != null && (getParentFragment() instanceof BookingFragmentHome) && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).streamProviderTeamIds = "";
            ((BookingFragmentHome) getParentFragment()).updateLocationText(0, 0);
            loadProviders(null, null, true, "-1");
        }
    }

    /**
     * Shows a progress dialog and requests the sort list for "LIVE_STREAM_PROVIDER". The reply
     * removes the dialog before the isAdded check, so it is removed even after the fragment has
     * left.
     */
    public void loadSortOptions() {
        Dialog progressDialog = v.O3(getActivity(), true);
        sortProgressDialog = progressDialog;
        a.b("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), "LIVE_STREAM_PROVIDER"), new n() {

            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(progressDialog);
                if (!isAdded()) {
                    return;
                }

                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    g.A(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        JSONArray filterArray = baseResponse.getJsonArray();
                        e.b("", "getEcosystemSortByList: " + filterArray);
                        // Clearing first keeps a repeated fetch from duplicating options; each
                        // entry keeps only its title and value strings.
                        sortOptions.clear();
                        for (int i = 0; i < filterArray.length(); i++) {
                            String title = filterArray.getJSONObject(i).optString("title");
                            String value = filterArray.getJSONObject(i).optString("value");
                            sortOptions.add(new TitleValueModel(title, value));
                        }
                        showSortDialog();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Passes the cached options and the current selection as arguments; the fragment's
     * onSortSelected handles the choice.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt sortByDialog = SortByDialogFragmentKt.factory.newInstance();
        sortByDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", selectedSortValue);
        bundle.putString("filterExtraNote", "");
        sortByDialog.setArguments(bundle);
        sortByDialog.setCancelable(true);
        sortByDialog.show(fm, "fragment_alert");
    }

    @Override
    public void onSortSelected(TitleValueModel att) {
        selectedSortValue = att != null ? att.getValue() : "";
        loadProviders(null, null, true, currentFilter);
    }

    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options already fetched are reused; an empty cache triggers a fetch, which opens
                // the dialog itself on success.
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    loadSortOptions();
                }
            }
        });
    }

    @OnClick(R.id.btn_contact)
    public void registerClicked() {
        if (NorviRex.getApp().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
            return;
        }


        Intent i = new Intent(getActivity(), AddCommentatorActivityKt.class);
        startActivity(i);
    }

}
