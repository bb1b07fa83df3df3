/*
 * Shows a paged, pull-to-refresh list of scorers for one city, with server-supplied sort options
 * and a contact action on each row. onViewCreated picks a city id and calls fetchBookings, whose
 * callback turns the JSON rows into BookGroundModel items. On the first non-empty page the
 * callback builds the adapter; after that it either replaces the rows (refresh) or appends them
 * (next page). Refresh, load-more, the sort dialog and the filter reset all re-enter fetchBookings
 * and share the canLoadMore, requestInFlight, lastResponse, currentFilter and selectedSort fields.
 * The row contact button leads through a confirmation to logContactAndCall, which opens either the
 * dialer or ContactUsActivity.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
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
 * Acts as the adapter's load-more listener, the swipe layout's refresh listener and the sort
 * dialog's listener, so each of these paths ends in fetchBookings with different paging and
 * refresh arguments.
 */
public class BookScorerFragment extends Fragment
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * Only fetchSortOptions assigns this field, so it stays null until sort options are first
     * requested; onStop passes it to v.b2 either way.
     */
    private Dialog sortProgressDialog;
    public BookUmpireAdapter adapter;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This is false while a page request is pending and true once a callback finishes. Because it
     * starts false, the very first fetchBookings call shows the full progress bar. Later page
     * loads skip the bar because the previous callback set this back to true.
     */
    public boolean canLoadMore;
    /**
     * This stops onRefresh and onLoadMoreRequested from starting a second request. The callback
     * clears it on the error path and as the last step of the success path.
     */
    public boolean requestInFlight = false;
    /**
     * Created in onCreateView and handed to the first adapter. Refresh clears and refills it. On
     * the error path its size decides whether the empty state is shown.
     */
    public ArrayList<BookGroundModel> groundList;
    /**
     * Holds the latest successful response. Its page info drives load-more and the end-of-list
     * checks, and its total count feeds updateCountView.
     */
    public BaseResponse lastResponse;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnAction)
    com.norvirex.android.view.Button btnAction;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.btnActionTwo)
    com.norvirex.android.view.Button btnActionTwo;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;

    @BindView(R.id.tvSort)
    TextView tvSort;
    /**
     * The city id sent with each request. fetchBookings overwrites it with its cityId argument, so
     * refresh, sort and load-more all reuse the last city requested.
     */
    public String currentFilter;
    /**
     * Filled by fetchSortOptions. Once it is non-empty, setupSortClick opens the dialog without
     * another request.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * Stays "1" unless onCreateView switches it to "-1". applyFilter falls back to it.
     */
    public String defaultFilter = "1";
    /**
     * Sent with every list and contact-log request. In the role checks ("1", "2", "3") the value
     * "2" picks the scorer strings and the SCORER contact type.
     */
    public String roleId = "2";
    /**
     * Empty until the user picks a sort. It is sent with every list request and passed to the
     * dialog as the preselected option.
     */
    public String selectedSort = "";

    /**
     * When v.l2 returns true for the value, the default city is used instead. The list is hidden
     * behind the progress bar and reloaded as a refresh, so the new rows replace the old ones.
     */
    public void applyFilter(String filterValue) {
        if (v.l2(filterValue)) {
            currentFilter = defaultFilter;
        } else {
            currentFilter = filterValue;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        fetchBookings(null, null, true, currentFilter);
    }

    /**
     * With isError false this only hides the empty view. With true it shows the view with a 10px
     * top margin, the blank-state image, the message as title and both action buttons. The isAdded
     * check keeps detached fragments from touching views or resources.
     */
    public final void showEmptyState(boolean isError, String message) {
        if (!isAdded()) {
            return;
        }
        if (!isError) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            // The cast requires viewEmpty's layout params to be RelativeLayout.LayoutParams; any
            // other parent layout would throw ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
            btnActionTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a page of scorers for the given city
     */
    public void fetchBookings(final Long nextPageNo, Long datetime, final boolean
            isPullToRefresh, String cityId) {
        // A null nextPageNo means the first page. datetime comes from the previous page info and
        // is passed through unchanged.
        currentFilter = cityId;
        if (!canLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both flags are set before the request, so taps on refresh or load-more are ignored until
        // the callback runs.
        canLoadMore = false;
        requestInFlight = true;

        // Hides any empty state left by an earlier result while the new request runs.
        showEmptyState(false, "");

        // The request is registered under the tag "get_book_service", the same tag onStop passes
        // to a.a. Callback a receives an ErrorResponse and a BaseResponse, and the error branch
        // below is chosen by the first being non-null.
        a.b("get_book_service",
                NorviRex.apiService.getBookServiceData(v.m4(getActivity()),
                        NorviRex.getInstance().getAccessToken2(), cityId, roleId, selectedSort, nextPageNo, datetime),
                new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        // The response can arrive after the fragment is detached. Returning here
                        // avoids touching views or calling getString without a context.
                        if (!isAdded()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        // On failure, loading is re-enabled and the swipe spinner is stopped. On a
                        // refresh the old rows are also dropped, so the list does not keep data
                        // from before the refresh.
                        if (errorResponse != null) {
                            canLoadMore = true;
                            requestInFlight = false;
                            e.a("getBookServiceData err " + errorResponse);
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (isPullToRefresh) {
                                if (adapter != null) {
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                    groundList.clear();

                                }
                            }
                            // If rows remain, the footer is switched to its failed state instead
                            // of showing the empty view.
                            if (adapter != null && adapter.getData().size() > 0) {
                                adapter.loadMoreFail();
                            }

                            // Only a completely empty list shows the server's error message; any
                            // kept rows suppress it.
                            if (groundList.size() > 0) {
                                return;
                            }
                            showEmptyState(true, errorResponse.getMessage());
                            recyclerView.setVisibility(View.GONE);
                            return;
                        }

                        lastResponse = baseResponse;
                        // The count header is updated only for the first page, so paging does not
                        // rewrite it.
                        if (nextPageNo == null && isAdded()) {
                            updateCountView();
                        }

                        ArrayList<BookGroundModel> list = new ArrayList<>();
                        // The Gson array is re-parsed from its string into an org.json JSONArray
                        // so that setScorerData can take a JSONObject. A malformed row throws
                        // JSONException, which skips the adapter updates but still reaches the
                        // finishing steps after the catch.
                        JsonArray jsonArray = (JsonArray) baseResponse.getData();
                        try {
                            JSONArray jsonArr = new JSONArray(jsonArray.toString());
                            e.a("getBookServiceData " + jsonArray);
                            if (jsonArr.length() > 0) {
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    final JSONObject json_data = jsonArr.getJSONObject(i);
                                    BookGroundModel model = new BookGroundModel();
                                    model.setScorerData(json_data);
                                    list.add(model);
                                }

                                // For the first non-empty page the adapter is built around
                                // groundList, and the load-more listener is attached only after
                                // setAdapter has run.
                                if (adapter == null) {
                                    groundList.addAll(list);
                                    adapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_umpire, groundList, roleId);
                                    adapter.setEnableLoadMore(true);
                                    adapter.setCountLabel("Scored");
                                    recyclerView.setAdapter(adapter);
                                    adapter.setOnLoadMoreListener(BookScorerFragment.this, recyclerView);

                                    // A response without page info is treated as a single page.
                                    // For example, a response carrying 8 rows and no page block
                                    // ends loading at once, so the footer never asks for a second
                                    // page.
                                    if (lastResponse != null && !lastResponse.hasPage()) {
                                        adapter.loadMoreEnd(true);
                                    }
                                } else {
                                    // A refresh replaces all rows and re-enables load-more. A
                                    // next-page result is appended and the footer's loading state
                                    // is completed.
                                    if (isPullToRefresh) {
                                        adapter.getData().clear();
                                        adapter.notifyDataSetChanged();
                                        groundList.clear();
                                        groundList.addAll(list);
                                        adapter.setNewData(list);
                                        adapter.setEnableLoadMore(true);
                                    } else {
                                        adapter.addData(list);
                                        adapter.loadMoreComplete();
                                    }
                                    // A nextPage of 0 marks the last page. For example, after page
                                    // 3 is appended with nextPage 0, load-more ends.
                                    if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                        adapter.loadMoreEnd(true);
                                    }
                                }
                            } else {
                                // An empty page on refresh clears the old rows. The end-of-list
                                // footer is then posted 1000 ms later, and only if an adapter
                                // exists.
                                if (isPullToRefresh && adapter != null) {
                                    adapter.getData().clear();
                                    groundList.clear();
                                    adapter.notifyDataSetChanged();
                                }

                                new Handler().postDelayed(() -> {
                                    if (adapter != null) {
                                        adapter.loadMoreEnd(true);
                                    }
                                }, 1000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // These finishing steps run on every success path, even after a parse
                        // failure. A null adapter or zero rows shows the error_book_ground
                        // message.
                        mSwipeRefreshLayout.setRefreshing(false);
                        canLoadMore = true;
                        if (adapter == null || adapter.getData().size() == 0) {
                            showEmptyState(true, getString(R.string.error_book_ground));
                        } else {
                            showEmptyState(false, "");
                        }
                        requestInFlight = false;
                    }
                });
    }

    /**
     * Keeps the Dialog returned by v.O3 for onStop and requests the sort list for "SCORER" under
     * the tag "getEcosystemSortByList". On error the message goes to g.A and no dialog opens.
     */
    public void fetchSortOptions() {
        Dialog dialog = v.O3(getActivity(), true);
        sortProgressDialog = dialog;
        a.b("getEcosystemSortByList",
                NorviRex.apiService.getEcosystemSortByList(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), "SCORER"),
                new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    // A detached fragment returns before v.b2 is called on the dialog.
                    if (!isAdded()) return;
                    v.b2(dialog);
                    if (errorResponse != null) {
                        e.a("err " + errorResponse);
                        g.A(getActivity(), errorResponse.getMessage());
                        return;
                    }
                    try {
                        JSONArray data = baseResponse.getJsonArray();
                        e.b("", "getEcosystemSortByList: " + data);
                        // Clearing first keeps a repeated fetch from duplicating entries.
                        // optString yields an empty string when a key is absent.
                        sortOptions.clear();
                        for (int i = 0; i < data.length(); i++) {
                            String title = data.getJSONObject(i).optString("title");
                            String value = data.getJSONObject(i).optString("value");
                            sortOptions.add(new TitleValueModel(title, value));
                        }
                        showSortDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    }
                });
    }

    /**
     * The dialog is shown through the child fragment manager. Style 1 is
     * DialogFragment.STYLE_NO_TITLE. The arguments carry the current sortOptions and selectedSort;
     * filterType and the extra note are left empty.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt dialogFragment = SortByDialogFragmentKt.factory.newInstance();
        dialogFragment.setStyle(1, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", selectedSort);
        bundle.putString("filterExtraNote", "");
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(true);
        dialogFragment.show(fm, "fragment_alert");
    }

    /**
     * Sends the contact log under the tag "get_book_service", then acts whether or not the log
     * succeeded. When v.l2(mobile) is false the dialer opens with the number; otherwise
     * ContactUsActivity opens with a contact type chosen by roleId.
     */
    public final void logContactAndCall(String serviceId, String mobile, String name) {
        Dialog dialog = v.O3(getActivity(), true);
        ServicesContactLogRequest servicesContactLogRequest = new ServicesContactLogRequest(serviceId, roleId, mobile, name);
        a.b("get_book_service",
                NorviRex.apiService.servicesContactLog(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                        servicesContactLogRequest), new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    v.b2(dialog);
                    if (errorResponse != null) {
                        e.a("servicesContactLog err " + errorResponse);
                    }
                    // The response data is only logged; nothing else reads it.
                    JsonObject data = baseResponse != null ? (JsonObject) baseResponse.getData() : null;
                    e.a("servicesContactLog " + data);
                    if (!v.l2(mobile)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                            // If no activity can handle the dial intent, the catch reports
                            // error_device_not_supported through g.A.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            g.A(getActivity(),
                                    getString(R.string.error_device_not_supported));
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                        // A roleId other than "1", "2" or "3" opens ContactUsActivity without the
                        // extra_contact_type extra.
                        if (roleId.equalsIgnoreCase("1")) {
                            intent.putExtra("extra_contact_type", "UMPIRE");
                        } else if (roleId.equalsIgnoreCase("2")) {
                            intent.putExtra("extra_contact_type", "SCORER");
                        } else if (roleId.equalsIgnoreCase("3")) {
                            intent.putExtra("extra_contact_type", "COMMENTATOR");
                        }
                        getActivity().startActivity(intent);

                    }
                    }
                });
    }

    /**
     * A logged-out user gets the login message through g.H. Otherwise AddScorerActivityKt is
     * started.
     */
    @OnClick(2131362101)
    public void contactUsClicked() {

        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddScorerActivityKt.class));
        }
    }

    @OnClick(2131362098)
    public void filterClicked() {
        // Clearing the filter resets the host's stored filter and badge, then reloads with city
        // "-1" as a refresh, so the new rows replace the existing ones.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).scorerFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            // This branch applies when the fragment sits directly in BookingActivity.
            fetchBookings(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).scorerTeamIds = "";
            ((BookingFragmentHome) getParentFragment()).updateLocationText(0, 0);
            // This branch applies inside BookingFragmentHome. When neither host matches, nothing
            // is reset or reloaded.
            fetchBookings(null, null, true, "-1");
        }
    }

    /**
     * Binds the views and sets up the list, swipe colours, contact texts, item clicks, default
     * city and sort click. No data is loaded here; the first load starts in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        q.a(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color,
                R.color.orange_dark, R.color.blue);

        // Resetting the list and adapter whenever the view is created means the first response
        // after re-creation builds a fresh adapter for the new RecyclerView.
        groundList = new ArrayList<>();
        adapter = null;
        lnr_btm.setVisibility(View.GONE);
        showEmptyState(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.are_scorer));
        btnContact.setText(getString(R.string.register).toUpperCase());


        // Child clicks read the row from the fragment's own adapter field, which the handler's
        // adapter parameter shadows. The clicked view id picks the contact, photo or badge action.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (BookScorerFragment.this.adapter == null) return;
                BookGroundModel groundModel = (BookGroundModel) BookScorerFragment.this.adapter.getData().get(position);

                if (view.getId() == R.id.btn_contact) {
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        g.H(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        // Only the positive button leads to logContactAndCall. The service id
                        // becomes a string by concatenation with an empty string.
                        DialogInterface.OnClickListener positiveButtonClick = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        logContactAndCall("" + groundModel.getServiceId(), groundModel.getpMobile(), groundModel.getName());
                                        break;
                                }
                            }
                        };
                        // With the default roleId "2", the scorer title and message are used. Any
                        // other value shows no dialog.
                        if (roleId.equalsIgnoreCase("1")) {
                            v.B3(getActivity(),
                                    getString(R.string.title_call_umpire, groundModel.getName()),
                                    getString(R.string.msg_call_umpire),
                                    "YES", "NO", positiveButtonClick, true);
                        } else if (roleId.equalsIgnoreCase("2")) {
                            v.B3(getActivity(),
                                    getString(R.string.title_call_scorer, groundModel.getName()),
                                    getString(R.string.msg_call_scorer),
                                    "YES", "NO", positiveButtonClick, true);
                        } else if (roleId.equalsIgnoreCase("3")) {
                            v.B3(getActivity(),
                                    getString(R.string.title_call_commentator, groundModel.getName()),
                                    getString(R.string.msg_call_commentator),
                                    "YES", "NO", positiveButtonClick, true);
                        }

                    }
                } else if (view.getId() == R.id.img_pic) {
                    v.J3(getActivity(), groundModel.getProfilePhoto());
                } else if (view.getId() == R.id.ivBadge) {
                    // The badge text reuses the certified_umpire string with "Scorer" filled in.
                    v.V3(getActivity(), view, getString(R.string.certified_umpire, "Scorer"), null);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View adapView, int position) {
                // Guards against an empty list or a negative position before reading the row for
                // the profile screen.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0) {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), ServicesProfileActivity.class);
                        intent.putExtra("ecosystemId", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getServiceId());
                        intent.putExtra("extra_user_id", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getUserId());
                        startActivity(intent);
                    }
                }
            }
        });

        // A logged-in user with a city (not -1 or 0) gets "-1".
        if (!NorviRex.getInstance().isUserLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1 && NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {
            defaultFilter = "-1";
        }
        // This initial value is replaced in onViewCreated, where fetchBookings stores the city it
        // loads.
        currentFilter = defaultFilter;

        setupSortClick();

        layRoot.setBackgroundResource(R.color.background_color);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The city comes from the stored key_eco_system_city_id. If that is 0, the current user's city
     * is used, or pref_city_id when there is no user. For example, stored 0 with a user city of 12
     * loads city "12".
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int cityIdFilter = r.f(getActivity(), b.m).g("key_eco_system_city_id");
        if (cityIdFilter == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityIdFilter = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityIdFilter = r.f(getActivity(), b.m).g("pref_city_id");
            }
        }

        // The first load is not a refresh, so the adapter is built from the first non-empty page.
        fetchBookings(null, null, false, String.valueOf(cityIdFilter));
    }

    /**
     * Method to load more data
     */
    @Override
    public void onLoadMoreRequested() {
        // A next page is requested only when idle and the last response reports one. For example,
        // nextPage 3 calls fetchBookings(3, datetime, false, currentFilter). Otherwise the footer
        // is ended after 1500 ms, but only if canLoadMore is still true, meaning no request
        // started in between.
        if (!requestInFlight && canLoadMore && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            fetchBookings(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, currentFilter);
        } else {
            new Handler().postDelayed(() -> {
                if (canLoadMore) {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh gesture during a pending request starts nothing new.
        if (!requestInFlight) {
            fetchBookings(null, null, true, currentFilter);
        }
    }

    /**
     * Passes both request tags used by this fragment to a.a and the sort dialog to v.b2 before the
     * fragment stops.
     */
    @Override
    public void onStop() {
        a.a("get_book_service");
        a.a("getEcosystemSortByList");
        v.b2(sortProgressDialog);
        super.onStop();
    }

    /**
     * Inside BookingFragmentHome the total count goes to the parent's title. Otherwise the top bar
     * shows the scorer_count text, which is hidden when the total is 0 or there is no response.
     */
    public final void updateCountView() {

        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);

        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.scorer_count, String.valueOf(lastResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same login check and destination as contactUsClicked, bound to a different view id.
     */
    @OnClick(2131362397)
    public void registerClicked() {

        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddScorerActivityKt.class));
        }
    }

    /**
     * The first tap fetches the sort options and then opens the dialog. Later taps reuse the
     * cached list.
     */
    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    fetchSortOptions();
                }
            }
        });
    }

    /**
     * A null selection clears the sort. The current city is reloaded as a refresh so the rows are
     * replaced in the new order.
     */
    @Override
    public void onSortSelected(TitleValueModel data) {
        selectedSort = data != null ? data.getValue() : "";
        fetchBookings(null, null, true, currentFilter);
    }
}
