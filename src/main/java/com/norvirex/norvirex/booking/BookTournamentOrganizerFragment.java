/*
 * Shows a paged, pull-to-refresh list of tournament organizers that can be filtered by city and
 * sorted, and lets a signed-in user call one of them or register. onCreateView binds the views and
 * resets the list state, then onViewCreated starts the first load. loadOrganizers is the single
 * entry point for every reload, whether from the first load, swipe refresh, the city filter, the
 * sort choice, paging or the reset button. Its callback either builds the adapter or adds to it,
 * and keeps isRequestInProgress, isLoading and lastResponse in step so that onLoadMoreRequested
 * and onRefresh only start a request when none is running. The contact flow first asks the user to
 * confirm, then logs the contact to the server, then dials the number or opens the contact form.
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
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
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

public class BookTournamentOrganizerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Held here so onStop can also pass the sort-list progress dialog to v.b2 if it is still open
     * when the fragment stops.
     */
    private Dialog sortProgressDialog;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;

    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;

    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;

    /**
     * Sort value sent with every list request; an empty string is sent until the user picks an
     * option in the sort dialog.
     */
    public String selectedSortValue = "";

    /**
     * True from the moment loadOrganizers starts a request until its callback finishes; onRefresh
     * and onLoadMoreRequested do nothing while it is set.
     */
    public boolean isRequestInProgress = false;
    public TournamentOrganizerAdapter adapter;
    /**
     * Paging data from the latest successful response; onLoadMoreRequested reads the next page and
     * datetime from it.
     */
    public BaseResponse lastResponse;
    /**
     * Despite its name, this is false while a request is running and true once a response has been
     * handled. Only the first load, when it is still false, shows the full-screen progress bar.
     */
    public boolean isLoading;

    /**
     * Filled once by loadSortOptions; while it is non-empty, tapping sort opens the dialog without
     * fetching the options again.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * City used when the filter is cleared; onCreateView replaces it with "-1" for a logged-in
     * user who has a city.
     */
    public String defaultCityId = "1";
    /**
     * Backing list passed to the adapter when it is created; cleared and refilled together with
     * the adapter's data on every reload that clears the list.
     */
    public ArrayList<BookGroundModel> organizers;
    /**
     * Fixed to "3" here, which selects the commentator text in the call dialog and the COMMENTATOR
     * contact type when the number is missing.
     */
    public String contactType = "3";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The local int shadows the String field, so only the request below uses this city.
        // Example: a stored value of 0 and a current user in city 5 gives "5".
        int defaultCityId = r.f(getActivity(), b.m).g("key_eco_system_city_id");
        if(defaultCityId==0 ) {
            if(NorviRex.getApp().getCurrentUser()!=null)
                defaultCityId = NorviRex.getApp().getCurrentUser().getCityId();
            else
                defaultCityId = r.f(getActivity(), b.m).g("pref_city_id");
        }

        String city = String.valueOf(defaultCityId);
        // A first page with no clear, since onCreateView has just emptied the list and set adapter
        // to null.
        loadOrganizers(null, null, false, city);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding has to happen before any of the annotated views are used below.
        ButterKnife.bind(this, view);

        q.a(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);

        // A new list and a null adapter make the first successful response create the adapter
        // rather than append to it.
        organizers = new ArrayList<>();
        adapter = null;
        lnr_btm.setVisibility(View.GONE);

        showEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                if (BookTournamentOrganizerFragment.this.adapter == null) {
                    return;
                }

                // Reads the row from the fragment's adapter field rather than from the listener
                // argument; the guard above returns early while that field is null.
                final BookGroundModel model = (BookGroundModel) BookTournamentOrganizerFragment.this.adapter.getData().get(position);

                // A btn_contact inside a row starts the call flow; the btn_contact in the
                // fragment's own layout is handled by registerClicked instead.
                if (view.getId() == R.id.btn_contact) {
                    if (NorviRex.getApp().isUserLoggedOut()) {
                        g.H(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        // The service id is turned into a String by concatenating
                                        // it with "".
                                        sendContactLogAndCall(model.getServiceId() + "", model.getpMobile(), model.getName());
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };
                        if (contactType.equalsIgnoreCase("1")) {
                            v.B3(getActivity(), getString(R.string.title_call_umpire, model.getName()), getString(R.string.msg_call_umpire), "YES", "NO", onClickListener, true);
                        } else if (contactType.equalsIgnoreCase("2")) {
                            v.B3(getActivity(), getString(R.string.title_call_scorer, model.getName()), getString(R.string.msg_call_scorer), "YES", "NO", onClickListener, true);
                        } else if (contactType.equalsIgnoreCase("3")) {
                            v.B3(getActivity(), getString(R.string.title_call_commentator, model.getName()), getString(R.string.msg_call_commentator), "YES", "NO", onClickListener, true);
                        }

                    }
                } else if (view.getId() == R.id.img_pic) {

                    v.J3(getActivity(), model.getProfilePhoto());
                }

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Guards against taps that arrive while the list is empty or with a negative
                // position.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0) {

                    if (getActivity() != null) {
                        Intent i = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
                        i.putExtra("ecosystemId", (((ArrayList<BookGroundModel>) adapter.getData()).get(position)).getServiceId());
                        startActivity(i);
                    }
                }

            }
        });

        // A logged-in user with a known city loads organizers for all cities
        if (!NorviRex.getApp().isUserLoggedOut() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 && NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            defaultCityId = "-1";
        }
        // Sets the starting cityFilter; the first loadOrganizers call in onViewCreated then
        // replaces it with the city it was given.
        cityFilter = defaultCityId;

        setupRecyclerView();
        layRoot.setBackgroundResource(R.color.background_color);


        return view;


    }

    public final void setupRecyclerView() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options are fetched lazily on the first tap; after that the cached list is
                // reused.
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    loadSortOptions();
                }
            }
        });

    }

    public void loadSortOptions() {

        final Dialog dialog = v.O3(getActivity(), true);
        sortProgressDialog = dialog;
        a.b("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), "ORGANIZER"), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse baseResponse) {
                // The response can arrive after the fragment has been detached, so it returns
                // before touching the UI or calling getString.
                if (!isAdded()) return;
                v.b2(dialog);
                try {
                    if (error != null) {
                        e.a("err " + error);
                        g.A(getActivity(), error.getMessage());


                    } else {

                        JSONArray jsonArray = baseResponse.getJsonArray();

                        e.b("", "getEcosystemSortByList: " + jsonArray);

                        // Cleared before filling so the list never holds duplicates from an
                        // earlier fetch.
                        sortOptions.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            String title = jsonArray.getJSONObject(i).optString("title");
                            String value = jsonArray.getJSONObject(i).optString("value");
                            sortOptions.add(new TitleValueModel(title, value));
                        }

                        // The dialog opens only after a successful fetch; an error shows a message
                        // and leaves sortOptions empty, so the next tap tries again.
                        showSortDialog();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        // Shown through the child fragment manager. The fragment implements SortByListener, and
        // its onSortSelected reloads the list with the chosen value.
        SortByDialogFragmentKt alertDialog = SortByDialogFragmentKt.factory.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", selectedSortValue);
        bundle.putString("filterExtraNote", "");
        alertDialog.setArguments(bundle);
        alertDialog.setCancelable(true);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * A null nextPage means the first page, which also refreshes the count label; isClear replaces
     * the rows instead of appending them. Every call records cityIds in cityFilter so that paging
     * and refresh keep the same cities.
     */
    public void loadOrganizers(Long nextPage, Long datetime, final boolean isClear, String cityIds) {

        cityFilter = cityIds;
        if (!isLoading)
            progressBar.setVisibility(View.VISIBLE);

        isLoading = false;
        isRequestInProgress = true;

        showEmptyState(false, "");


        n apiCallback = new n() {
            @Override
            public void a(final ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    // if history data not found and error comes
                    isLoading = true;
                    isRequestInProgress = false;
                    e.a("getTournamentOrganizerList err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);

                    // A failed refresh still empties the list, so the empty state below shows the
                    // error instead of stale rows.
                    if (isClear) {

                        if (adapter != null) {
                            adapter.getData().clear();
                            organizers.clear();
                        }

                    }

                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreComplete();
                    }

                    // When rows are already shown, as after a failed next page, the list stays and
                    // no error state appears.
                    if (organizers.size() > 0) {
                        return;
                    }

                    showEmptyState(true, err.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                lastResponse = baseResponse;

                // The total count is taken only from first-page responses; later pages leave the
                // label unchanged.
                if (nextPage == null) {
                    refreshCountLabel();
                }

                ArrayList<BookGroundModel> _temp = new ArrayList<>();
                JsonArray data = (JsonArray) baseResponse.getData();
                try {
                    JSONArray jsonArray = new JSONArray(data.toString());
                    e.a("getTournamentOrganizerList " + baseResponse);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            BookGroundModel model = new BookGroundModel();
                            model.setTournamentData(jsonObject);
                            _temp.add(model);
                        }
                        if (adapter == null) {
                            organizers.addAll(_temp);


                            adapter = new TournamentOrganizerAdapter(getActivity(), R.layout.raw_book_umpire, organizers);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            adapter.setSearchText("");
                            adapter.setOnLoadMoreListener(BookTournamentOrganizerFragment.this, recyclerView);
                            // On the first page, a response without paging data means nothing more
                            // to load.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                //last page
                                adapter.loadMoreEnd(true);
                            }

                        } else {
                            if (isClear) {
                                adapter.getData().clear();
                                organizers.clear();
                                organizers.addAll(_temp);
                                adapter.setNewData(_temp);
                                adapter.setEnableLoadMore(true);

                            } else {

                                adapter.addData(_temp);
                                adapter.loadMoreComplete();
                            }

                            if (lastResponse != null) {
                                // For later responses, a next page of 0 marks the end of the list.
                                if (lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                    //last page
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }


                    } else {
                        if (isClear && adapter != null) {
                            adapter.getData().clear();
                            organizers.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (lastResponse != null) {
                            if (lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                //last page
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
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = true;
                // With no adapter yet, an empty first response shows the empty state.
                if (adapter == null || adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }
                isRequestInProgress = false;


            }
        };

        // The request sends "-1" in place of cityIds whenever v.l2(cityIds) holds, and sends the
        // current selectedSortValue with it.
        a.b("getTournamentOrganizerList", NorviRex.apiClient.getTournamentOrganizerList(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), v.l2(cityIds) ? "-1" : cityIds, selectedSortValue, nextPage, datetime), apiCallback);


    }

    public String cityFilter;

    /**
     * With no ids given, the filter falls back to defaultCityId. The list is hidden behind the
     * progress bar and reloaded from the first page.
     */
    public void applyCityFilter(String cityIds) {
        if (v.l2(cityIds)) {
            cityFilter = defaultCityId;

        } else {
            cityFilter = cityIds;
        }
        progressBar.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
        loadOrganizers(null, null, true, cityFilter);
    }

    @Override
    public void onLoadMoreRequested() {
        // A next page is requested only when no request is running, the last one has finished, and
        // its paging data reports a next page.
        if (!isRequestInProgress && isLoading) {
            if (lastResponse != null) {

                if (lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {

                    loadOrganizers(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, cityFilter);
                    return;

                }
            }
        }
        // In every other case, load-more is closed after 1.5 seconds, but only if no request
        // started in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    adapter.loadMoreEnd(true);
                }

            }
        }, 1500);

    }

    @Override
    public void onRefresh() {
        // A pull during a running request starts nothing new.
        if (!isRequestInProgress) {
            loadOrganizers(null, null, true, cityFilter);

        }
    }

    @OnClick(R.id.btnActionTwo)
    public void contactUsClicked() {
        if (NorviRex.getApp().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            // The registration step depends on which host activity is present; with any other
            // host, nothing happens.
            if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
                ((BookingActivity) getActivity()).showTournamentRegistrationDialog();
            } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
                ((NewsFeedActivity) getActivity()).startTournamentOnboarding();

            }

        }
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {
        // The reset clears the filter held by whichever host is present and reloads all cities
        // ("-1") as a refresh, so the new rows replace the list.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).organizerFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            loadOrganizers(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).organiserTeamIds = "";
            ((BookingFragmentHome) getParentFragment()).updateLocationText(0, 0);
            loadOrganizers(null, null, true, "-1");
        }

    }

    public final void refreshCountLabel() {

        // Inside BookingFragmentHome, the parent shows the total; otherwise this fragment shows
        // its own label.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {

            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);

        } else {
            lnrTop.setVisibility(View.VISIBLE);

            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(lastResponse.getTotalCount())));
                tvCount.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE rather than GONE keeps the label's space in the top row.
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void showEmptyState(boolean isVisible, String message) {

        // Called from network callbacks, so it returns early once the fragment is detached.
        if (!isAdded()) return;
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // Sets the empty view's top margin to 10 pixels before it is shown.
            layoutParams.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(layoutParams);
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
            // Both buttons are bound by @OnClick: btnAction is relabeled as a filter reset and
            // runs filterClicked, and btnActionTwo runs contactUsClicked.
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
            btnActionTwo.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onStop() {
        // Passes the tags that loadOrganizers and loadSortOptions used with a.b.
        a.a("getTournamentOrganizerList");
        a.a("getEcosystemSortByList");
        v.b2(sortProgressDialog);
        super.onStop();
    }

    public final void sendContactLogAndCall(String serviceId, final String phone, final String name) {
        final Dialog dialog = v.O3(getActivity(), true);
        ServicesContactLogRequest servicesContactLogRequest = new ServicesContactLogRequest(serviceId, contactType, phone, name);
        a.b("get_book_service", NorviRex.apiClient.servicesContactLog(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), servicesContactLogRequest), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                // The progress dialog is handed to v.b2 before the isAdded check, so that step
                // runs even after detach.
                v.b2(dialog);
                if (!isAdded()) return;
                if (err != null) {
                    e.a("servicesContactLog err " + err);

                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    e.a("servicesContactLog " + jsonObject);
                }

                // Server logging runs first, but dialing or the contact form follows whether the
                // log call failed or not. With a phone number, the dialer opens prefilled as
                // "tel:" plus the number.
                if (!v.l2(phone)) {

                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        g.A(getActivity(), getString(R.string.error_device_not_supported));
                    }

                } else {
                    // With no phone number, the contact form opens instead; contactType "3" sends
                    // "COMMENTATOR".
                    Intent i = new Intent(getActivity(), ContactUsActivity.class);
                    if (contactType.equalsIgnoreCase("1")) {
                        i.putExtra("extra_contact_type", "UMPIRE");
                    } else if (contactType.equalsIgnoreCase("2")) {
                        i.putExtra("extra_contact_type", "SCORER");
                    } else if (contactType.equalsIgnoreCase("3")) {
                        i.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(i);

                }
            }
        });

    }

    @Override
    public void onSortSelected(@Nullable TitleValueModel selectedValue) {
        // A null selection clears the sort to "", and either way the list reloads from the first
        // page for the current cityFilter.
        selectedSortValue = selectedValue != null ? selectedValue.getValue() : "";
        loadOrganizers(null, null, true, cityFilter);
    }

    @OnClick(R.id.btn_contact)
    public void registerClicked() {
        if (NorviRex.getApp().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            // A logged-in user is sent straight to AddCommentatorActivityKt, and logged-out users
            // only get the login message.
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }

    }
}
