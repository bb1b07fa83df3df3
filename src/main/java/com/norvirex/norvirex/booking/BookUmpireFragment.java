/*
 * Shows a paged, pull-to-refresh list of bookable umpire services for one city, with sorting, an
 * empty state and a confirm-then-call contact flow. Every load goes through fetchBookServices,
 * whose callback turns the JSON array into BookGroundModel rows. The first non-empty page creates
 * the BaseQuickAdapter, and later responses either replace the rows (refresh) or append them
 * (paging). The callback, onRefresh and onLoadMoreRequested share isLoaded, isLoading and
 * lastResponse, and the page info in lastResponse decides whether another page is requested. Sort
 * options are fetched once, shown in SortByDialogFragmentKt as a child dialog, and the choice
 * reloads the list through onSortSelected.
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
 * dialog's selection listener, so all three reloads end in fetchBookServices.
 */
public class BookUmpireFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * Kept in a field so onStop can pass it to v.b2, the same call the sort callback makes on this
     * dialog.
     */
    private Dialog sortProgressDialog;
    @BindView(R.id.txtError)
    TextView txt_error;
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
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    /**
     * False while a list request is in flight and set true in every callback path that passes the
     * isAdded check; it decides whether the full-screen progress bar shows and whether load-more
     * may proceed.
     */
    public boolean isLoaded;
    /**
     * True from the start of fetchBookServices until its callback finishes, so onRefresh and
     * onLoadMoreRequested skip while a request is pending.
     */
    public boolean isLoading = false;
    /**
     * Only successful responses are stored here; an error leaves the previous page info and total
     * count in place.
     */
    public BaseResponse lastResponse;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    public BookUmpireAdapter adapter;
    /**
     * The list handed to the adapter's constructor; it is cleared and refilled on refresh and is
     * checked in the error path to decide whether to show the empty state.
     */
    public ArrayList<BookGroundModel> bookGroundList;
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * Replaced by "-1" in onCreateView for a logged-in user who has a city; reloadWithCity falls
     * back to it.
     */
    public String defaultCityId = "1";
    /**
     * Sent with every list and contact request and picks the umpire texts; the branches for "2"
     * and "3" apply when it holds those values.
     */
    public String roleType = "1";
    public String selectedCityId;
    /**
     * An empty value means no sort option is chosen; it is sent with each list request.
     */
    public String selectedSortValue = "";

    /**
     * Reloads the list from the first page as a refresh. When v.l2 reports true for cityId,
     * defaultCityId is used instead, so a blank id becomes "1" or "-1" depending on onCreateView.
     */
    public void reloadWithCity(String cityId) {
        if (v.l2(cityId)) {
            selectedCityId = defaultCityId;
        } else {
            selectedCityId = cityId;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        fetchBookServices(null, null, true, selectedCityId);
    }

    /**
     * Returns at once when the fragment is detached, because getString and the bound views need an
     * attached fragment. Showing the state sets a 10 px top margin and offers the reset button
     * (handled by filterClicked) and the register button.
     */
    public final void showEmptyState(boolean showEmptyState, String message) {
        if (!isAdded()) {
            return;
        }
        if (!showEmptyState) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }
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

    /**
     * A null page and datetime request the first page; pullToRefresh makes the result replace the
     * current rows instead of being appended. The cityId is stored so later paging and refreshes
     * reuse it.
     */
    public void fetchBookServices(final Long page, final Long datetime, final boolean pullToRefresh, String cityId) {
        selectedCityId = cityId;

        // The full-screen progress bar appears only before the first load has finished; later
        // refreshes rely on the swipe indicator and paging relies on the adapter footer.
        if (!isLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        isLoaded = false;
        isLoading = true;
        // Hides any earlier empty state before the request starts, so it cannot linger over new
        // results.
        showEmptyState(false, "");
        // Tagged "get_book_service", the same tag onStop passes to a.a. The callback gets either
        // an errorResponse or a baseResponse.
        a.b("get_book_service", NorviRex.apiService.getBookService(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), cityId, roleType, selectedSortValue, page, datetime), new n() {
            @Override
            public void a(final ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment has been detached, and then the views
                // and getString must not be touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error a refresh drops the old rows. Rows that remain mark the pending
                // load-more as failed, so the list stays visible. Only an empty list shows the
                // server's message as the empty state.
                if (errorResponse != null) {
                    isLoaded = true;
                    isLoading = false;
                    e.a("getBookServiceData err " + errorResponse);

                    mSwipeRefreshLayout.setRefreshing(false);
                    if (pullToRefresh && adapter != null) {
                        adapter.getData().clear();
                        bookGroundList.clear();
                    }

                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    }

                    if (bookGroundList.size() > 0) {
                        return;
                    }
                    showEmptyState(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                // Stored before the paging checks below, which read hasPage and getNextPage from
                // this response.
                lastResponse = baseResponse;
                // Only a first-page load (initial load, refresh, city or sort change) updates the
                // count; later pages leave it unchanged.
                if (page == null) {
                    updateUmpireCount();
                }

                ArrayList<BookGroundModel> groundList = new ArrayList<>();
                // The Gson array is re-parsed as org.json so the opt accessors can fill missing
                // fields with defaults: 0 for ints, "" for strings and NaN for rating.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                try {
                    JSONArray jsonData = new JSONArray(jsonArray.toString());
                    e.a("getBookServiceData " + baseResponse);
                    if (jsonData.length() > 0) {
                        for (int i = 0; i < jsonData.length(); i++) {
                            JSONObject jsonObject = jsonData.getJSONObject(i);
                            BookGroundModel model = new BookGroundModel();
                            model.setServiceId(jsonObject.optInt("service_id"));
                            model.setName(jsonObject.optString("name"));
                            model.setType(jsonObject.optString("type"));
                            model.setAddress(jsonObject.optString("address"));
                            model.setDescription(jsonObject.optString("description"));
                            model.setpMobile(jsonObject.optString("primary_mobile"));
                            model.setsMobile(jsonObject.optString("secondary_mobile"));
                            model.setPrice(jsonObject.optString("price"));
                            model.setCityId(jsonObject.optInt("city_id"));
                            model.setCityName(jsonObject.optString("city_name"));
                            model.setProfilePhoto(jsonObject.optString("profile_photo"));
                            model.setMatchCount(jsonObject.optString("match_count"));
                            model.setRating((float) jsonObject.optDouble("rating"));
                            model.setTotalRating(jsonObject.optInt("total_rating"));
                            model.setCertifiedUmpire(jsonObject.optInt("is_certified"));

                            groundList.add(model);
                        }

                        // The first non-empty page builds the adapter over bookGroundList and
                        // wires load-more to this fragment. onCreateView resets adapter to null,
                        // so a recreated view gets a new adapter.
                        if (adapter == null) {
                            bookGroundList.addAll(groundList);
                            adapter = new BookUmpireAdapter(getActivity(), R.layout.raw_book_umpire, bookGroundList, roleType);
                            adapter.setEnableLoadMore(true);
                            adapter.setMatchPeriod("Umpired");
                            recyclerView.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(BookUmpireFragment.this, recyclerView);
                            // A response with no page info is a single page, so load-more is ended
                            // straight away.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // On refresh the adapter gets groundList as its new data, while
                            // bookGroundList gets a copy of the same rows, and load-more is turned
                            // back on after any earlier end.
                            if (pullToRefresh) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                bookGroundList.clear();
                                bookGroundList.addAll(groundList);
                                adapter.setNewData(groundList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Paging appends the new rows and closes the adapter's current
                                // load-more cycle.
                                adapter.addData(groundList);
                                adapter.loadMoreComplete();
                            }
                            // A next page of 0 means the server has no more pages; for example,
                            // page info with nextPage 0 ends load-more after these rows are added.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // A refresh that returns no rows clears the old ones, so the empty state
                        // decided below reflects the new query.
                        if (pullToRefresh && adapter != null) {
                            adapter.getData().clear();
                            bookGroundList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // For an empty page, the end marker is posted after one second instead of
                        // being applied at once. This appears to give the adapter's current
                        // load-more cycle time to finish first. When no page has created the
                        // adapter yet, there is nothing to mark.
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
                } catch (JSONException e) {
                    // A parse failure is only logged; control falls through to the shared ending
                    // below, which stops the spinners and sets the empty state.
                    e.printStackTrace();
                }

                // Runs after both success and parse failure. The refresh spinner stops, and the
                // empty state follows the adapter's final row count, and shows too when no adapter
                // was ever created.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoaded = true;
                if (adapter == null || adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }
                // Cleared last, so a refresh or load-more triggered while this callback runs is
                // still refused.
                isLoading = false;
            }
        });
    }

    /**
     * Opens a dialog from v.O3 and keeps it in sortProgressDialog for onStop. It then requests the
     * "UMPIRE" sort list under the tag "getEcosystemSortByList". On error only a message is shown,
     * and sortOptions stays empty, so the next tap on sort asks again.
     */
    public void fetchSortOptions() {
        Dialog dialog = v.O3(getActivity(), true);
        sortProgressDialog = dialog;
        a.b("getEcosystemSortByList",
                NorviRex.apiService.getEcosystemSortByList(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), "UMPIRE"), new n() {
            @Override
            public void a(final ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                // Runs for both error and success (after the isAdded check), so the dialog is
                // handed to v.b2 in either case.
                v.b2(dialog);
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    g.A(getActivity(), errorResponse.getMessage());
                    return;
                }

                try {
                    JSONArray jsonObject = baseResponse.getJsonArray();
                    e.b("", "getEcosystemSortByList: " + jsonObject);

                    // Cleared first so that a repeated fetch does not duplicate options.
                    sortOptions.clear();
                    for (int i = 0; i < jsonObject.length(); i++) {
                        String title = jsonObject.getJSONObject(i).optString("title");
                        String value = jsonObject.getJSONObject(i).optString("value");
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
     * Uses the child fragment manager, which ties the dialog to this fragment. selectedFilter
     * passes the current value so the dialog can mark it, and the choice returns through
     * onSortSelected.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt alertDialog = SortByDialogFragmentKt.factory.newInstance();
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        final Bundle bundle = new Bundle();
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
     * Logs the contact under the "get_book_service" tag first. The dial or contact step runs
     * whatever the log result is, so a failed log still lets the user reach the service.
     */
    public final void logContactAndCall(String id, String mobile, String name) {
        Dialog dialog = v.O3(getActivity(), true);
        ServicesContactLogRequest request = new ServicesContactLogRequest(id, roleType, mobile, name);

        a.b("get_book_service",
                NorviRex.apiService.servicesContactLog(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(final ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);
                if (errorResponse != null) {
                    e.a("servicesContactLog err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    e.a("servicesContactLog " + jsonObject);
                }

                // A number that v.l2 does not report as blank opens the dialer with it filled in;
                // ACTION_DIAL does not place the call itself. Otherwise the contact screen opens,
                // with the type taken from roleType (for example "1" gives "UMPIRE"); any other
                // roleType adds no extra.
                if (!v.l2(mobile)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    } catch (Exception ex) {
                        // A device with no activity for ACTION_DIAL throws here, and the user sees
                        // the not-supported message instead.
                        ex.printStackTrace();
                        g.A(getActivity(), getString(R.string.error_device_not_supported));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    if (roleType.equalsIgnoreCase("1")) {
                        intent.putExtra("extra_contact_type", "UMPIRE");
                    } else if (roleType.equalsIgnoreCase("2")) {
                        intent.putExtra("extra_contact_type", "SCORER");
                    } else if (roleType.equalsIgnoreCase("3")) {
                        intent.putExtra("extra_contact_type", "COMMENTATOR");
                    }
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Inside BookingFragmentHome the parent shows the total count in its title. Standalone, the
     * fragment's own header shows it, and the count text is hidden when the total is 0 or no
     * response exists yet.
     */
    public final void updateUmpireCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.umpire_count, String.valueOf(lastResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run before onViewCreated, because the first load there uses the views bound here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);

        q.a(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color
                , R.color.orange_dark, R.color.blue);

        // Rebuilt with each new view. The adapter is reset too, so the next non-empty page builds
        // a new adapter over this list and attaches it to the new view.
        bookGroundList = new ArrayList<>();
        // Without this reset, an adapter from a destroyed view would receive new rows and never
        // reach the new RecyclerView.
        adapter = null;
        lnr_btm.setVisibility(View.GONE);

        showEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_umpire));
        btnContact.setText(getString(R.string.register).toUpperCase());
        // A row tap opens the service profile with its service id under "ecosystemId". Taps on a
        // row's child views are routed by view id in onItemChildClick.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap arriving while the list is empty or the fragment is
                // detached.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                    Intent i = new Intent(getActivity(), ServicesProfileActivity.class);
                    i.putExtra("ecosystemId", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getServiceId());
                    startActivity(i);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (BookUmpireFragment.this.adapter == null) {
                    return;
                }
                // Reads from the fragment's own adapter field, not the callback parameter, which
                // shadows it under the same name.
                BookGroundModel model = ((BookGroundModel) BookUmpireFragment.this.adapter.getData().get(position));
                if (view.getId() == R.id.btn_contact) {
                    // Logged-out users get a login prompt instead of the call confirmation.
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        g.H(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        // YES dismisses and goes on to logContactAndCall with the row's id,
                        // primary mobile and name; NO only dismisses.
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        logContactAndCall(model.getServiceId() + "", model.getpMobile(), model.getName());

                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };

                        // The confirmation texts match roleType; a value other than "1", "2" or
                        // "3" shows no dialog.
                        if (roleType.equalsIgnoreCase("1")) {
                            v.B3(getActivity(),
                                    getString(R.string.title_call_umpire, model.getName()),
                                    getString(R.string.msg_call_umpire),
                                    "YES", "NO", onClickListener, true);
                        } else if (roleType.equalsIgnoreCase("2")) {
                            v.B3(getActivity(),
                                    getString(R.string.title_call_scorer, model.getName()),
                                    getString(R.string.msg_call_scorer),
                                    "YES", "NO", onClickListener, true);
                        } else if (roleType.equalsIgnoreCase("3")) {
                            v.B3(getActivity(),
                                    getString(R.string.title_call_commentator, model.getName()),
                                    getString(R.string.msg_call_commentator),
                                    "YES", "NO", onClickListener, true);
                        }
                    }
                } else if (view.getId() == R.id.img_pic) {
                    // The photo tap passes the row's profile photo value to v.J3, and the badge
                    // tap passes the certified-umpire text to v.V3, anchored on the tapped view.
                    v.J3(getActivity(), model.getProfilePhoto());
                } else if (view.getId() == R.id.ivBadge) {
                    v.V3(getActivity(), view, getString(R.string.certified_umpire, "Umpire"), null);
                }
            }
        });

        // A logged-in user whose city is neither -1 nor 0 gets "-1" as the default city.
        if (!NorviRex.getInstance().isUserLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1 && NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {
            defaultCityId = "-1";
        }
        selectedCityId = defaultCityId;
        // Sort options are fetched lazily on the first tap, not here.
        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);

        return rootView;
    }

    /**
     * A pull while a request is pending is ignored; the swipe indicator keeps spinning until that
     * request's callback stops it.
     */
    @Override
    public void onRefresh() {
        if (!isLoading) {
            fetchBookServices(null, null, true, selectedCityId);
        }
    }

    /**
     * Load-more proceeds only when nothing is loading, a load has finished and the last response
     * reports a next page. Otherwise, 1.5 s later, it ends load-more if a load has finished by
     * then.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isLoading || !isLoaded || lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoaded) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
            return;
        }

        // Passes both the next page number and the server's datetime from the last response; for
        // example, next page 3 requests page 3 with that datetime and appends the rows.
        fetchBookServices(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, selectedCityId);
    }

    /**
     * Passes the tags the requests were issued with to a.a, and the sort dialog to v.b2, before
     * calling super. The contact log shares the list request's tag.
     */
    @Override
    public void onStop() {
        a.a("get_book_service");
        a.a("getEcosystemSortByList");
        v.b2(sortProgressDialog);
        super.onStop();
    }

    /**
     * The city comes from the stored "key_eco_system_city_id" value, where 0 means nothing is
     * stored. The fallback is the current user's city, or else "pref_city_id" when no user exists.
     * For example, a stored 0 and a user city of 12 load city "12". This first load is not a
     * refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int cityId = r.f(getActivity(), b.m).g("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = r.f(getActivity(), b.m).g("pref_city_id");
            }
        }
        fetchBookServices(null, null, false, String.valueOf(cityId));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Clears the host's filter, whether the host is BookingActivity or BookingFragmentHome, and
     * reloads with city "-1" as a refresh. With any other host nothing happens.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).umpireFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchBookServices(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).umpireTeamIds = "";
            ((BookingFragmentHome) getParentFragment()).updateLocationText(0, 0);
            fetchBookServices(null, null, true, "-1");
        }
    }

    /**
     * Opens the umpire registration screen, but only for logged-in users.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddUmpireActivityKt.class));
        }
    }

    /**
     * Does the same as contactUsClicked, for the second empty-state button.
     */
    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddUmpireActivityKt.class));
        }
    }

    /**
     * Once the options are cached in sortOptions, later taps open the dialog without a new
     * request.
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
     * A null selection clears the sort. Either way the list reloads from the first page as a
     * refresh, so the count and load-more state start over.
     */
    @Override
    public void onSortSelected(TitleValueModel model) {
        if (model != null) {
            selectedSortValue = model.getValue();
        } else {
            selectedSortValue = "";
        }
        fetchBookServices(null, null, true, selectedCityId);
    }
}
