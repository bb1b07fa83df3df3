/*
 * Shows a paged, pull-to-refresh list of bookable grounds for one city, loaded from the API
 * service with stored coordinates and the chosen sort value. onCreateView binds the views and
 * resets the list state, and onViewCreated picks a city id from saved preferences or the current
 * user and starts the first load. Every load, refresh, sort change, filter reset and load-more
 * goes through fetchGrounds. Its callback parses the JSON array into models, then builds, resets
 * or appends to the adapter, shows or hides the empty view, and sets the shared hasLoaded,
 * requestInProgress and lastResponse fields that gate later refresh and load-more calls. The
 * location callbacks save found coordinates and a city id in preferences and pass the city to a
 * parent BookingFragmentHome.
 */
package com.norvirex.norvirex.booking;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.app.Activity.RESULT_OK;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.m6.f;
import com.microsoft.clarity.m6.h;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookGroundFragment extends h implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Keeps the loading dialog opened by fetchSortOptions so that onStop can hand it to v.b2 even
     * if the sort request has not answered yet.
     */
    private Dialog sortProgressDialog;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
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
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvSort)
    TextView tvSort;

    public final int pageSize = 5;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public final int locationRequestCode = 55;
    public final int defaultSortMode = 1;
    public ArrayList<BookGroundModel> groundList;
    public BookGroundAdapter adapter;
    /**
     * Starts as "1" and is changed to "-1" in onCreateView when a logged-in user has a city id
     * other than -1 or 0; loadGroundsForCity falls back to it when v.l2 returns true for the id it
     * is given.
     */
    public String defaultCityId = "1";
    /**
     * sortValue starts empty and is sent with every list request; onSortSelected is the only place
     * that changes it.
     */
    public String cityId, sortValue = "";
    public boolean isFilterApplied = false;
    public double latitude, longitude;

    /**
     * Latest successful list response; its page data decides whether load-more continues, and its
     * total count feeds updateCountText.
     */
    public BaseResponse lastResponse;
    /**
     * hasLoaded is false from the start of a fetch until its callback finishes, and
     * requestInProgress is true for the same span; onRefresh and onLoadMoreRequested both check
     * them so that two list requests do not overlap.
     */
    public boolean hasLoaded, requestInProgress = false;
    public Dialog locationDialog;
    /**
     * Filled once by fetchSortOptions, so later taps on the sort label open the dialog without
     * another request.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();

    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClicked();
            }
        });
    }

    public final boolean hasLocationPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestLocationPermission() {
        requestPermissions(new String[]{ACCESS_FINE_LOCATION}, locationRequestCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the coordinates that S0 saves under these keys; clearSavedLocation resets them to
        // 0.0.
        latitude = r.f(getActivity(), b.m).e("key_eco_latitude");
        longitude = r.f(getActivity(), b.m).e("key_eco_longitude");

        // A saved city id of 0 means none is stored, so the code falls back to the current user's
        // city, or to "pref_city_id" when there is no user. Example: saved 0 and a logged-in user
        // with city 12 gives a first fetch for "12".
        int cityId = r.f(getActivity(), b.m).g("key_eco_system_city_id");

        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = r.f(getActivity(), b.m).g("pref_city_id");

            }

        }

        loadGroundsAt(String.valueOf(cityId), latitude, longitude);
    }


    /**
     * Stores the city and coordinates in the fields that later refreshes and page requests reuse,
     * then does a full reset fetch. The top bar stays hidden until updateCountText shows it again
     * for the first page.
     */
    public void loadGroundsAt(final String CityIds, double fromLatitude, double fromLongitude) {
        lnrTop.setVisibility(View.GONE);

        cityId = CityIds;
        latitude = fromLatitude;
        longitude = fromLongitude;

        fetchGrounds(null, null, true, CityIds);

    }
    /**
     * Shows the progress bar and hides the list while the new city loads, because fetchGrounds
     * only shows the spinner itself before the first completed load.
     */
    public void loadGroundsForCity(String newCityId) {
        if (v.l2(newCityId)) {
            cityId = defaultCityId;
        } else {
            cityId =   newCityId;
        }



        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        fetchGrounds(null, null, true, cityId);
    }


    /**
     * A null nextPage and dateTime ask for the first page; reset true replaces the current rows
     * instead of appending to them. The city argument also overwrites the cityId field, so later
     * refresh and load-more calls reuse it.
     */
    public void fetchGrounds(final Long nextPage, final Long dateTime, final boolean reset, String cityId) {

        this.cityId = cityId;
        // The spinner shows only while nothing has loaded yet; later reloads rely on the swipe
        // indicator or on the caller.
        if (!hasLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        hasLoaded = false;
        requestInProgress = true;
        showEmptyState(false, "");

        // The request is tagged "get_book_ground", the same tag that onStop passes to a.a.
        a.b("get_book_ground", NorviRex.apiService.getBookGroundList(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), cityId, latitude, longitude, sortValue, nextPage, dateTime), new n() {
            @Override
            public void a(ErrorResponse err, final BaseResponse response) {
                // A response that arrives after the fragment is detached is dropped, because the
                // code below touches views and calls getString.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error, a reset clears the old rows, and load-more is marked failed if any
                // rows remain. The error message is shown only when the list ends up empty, so a
                // failed next page keeps the rows already on screen.
                if (err != null) {
                    hasLoaded = true;
                    requestInProgress = false;

                    e.a("getBookChoaching err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (reset && adapter != null) {
                        adapter.getData().clear();
                        groundList.clear();
                    }
                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    }
                    if (groundList.size() > 0) {
                        return;
                    }

                    showEmptyState(true, err.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                // Saved before parsing so that the page checks below and later onLoadMoreRequested
                // calls see this response's paging data.
                lastResponse = response;

                // The total count is only shown for the first page
                if (nextPage == null) {
                    updateCountText();
                }

                final ArrayList<BookGroundModel> members = new ArrayList<>();
                // The Gson array is reparsed as an org.json array because BookGroundModel is built
                // from a JSONObject.
                JsonElement data = (JsonArray) response.getData();
                JSONObject jsonObject;

                try {
                    JSONArray jsonMainArr = new JSONArray(data.toString());

                    e.a("getBookChoaching " + data);
                    if (jsonMainArr.length() > 0) {
                        for (int i = 0; i < jsonMainArr.length(); i++) {
                            jsonObject = jsonMainArr.getJSONObject(i);

                            BookGroundModel team = new BookGroundModel(jsonObject);
                            members.add(team);

                        }


                        // The adapter is created only when a page has rows, so an empty first
                        // response leaves it null and the empty view is shown below; later pages
                        // take the else branch.
                        if (adapter == null) {
                            groundList.addAll(members);
                            adapter = new BookGroundAdapter(getActivity(), R.layout.raw_book_ground, groundList);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);
                                    // Reads the fragment's adapter field rather than the
                                    // parameter, since onCreateView sets that field back to null
                                    // when the view is rebuilt.
                                    if (BookGroundFragment.this.adapter == null) {
                                        return;
                                    }
                                    final BookGroundModel item = BookGroundFragment.this.adapter.getData().get(position);
                                    // The contact button opens the item's sponsored URL through
                                    // v.X2; the book button asks the user to log in first,
                                    // otherwise it opens the ground booking list with this
                                    // ground's id.
                                    if (view.getId() == R.id.btn_contact) {
                                        v.X2(getActivity(), item.getSponsoredUrl());
                                    } else if (view.getId() == R.id.btnBook) {
                                        if (NorviRex.getInstance().isUserLoggedOut()) {
                                            g.H(getActivity(),
                                                    getString(R.string.please_login_msg));
                                        } else {
                                            Intent mIntent = new Intent(getActivity(), BookAGroundListActivityKt.class);
                                            mIntent.putExtra("extra_ground_id", item.getGroundId());
                                            startActivity(mIntent);
                                        }
                                    }
                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // A row tap opens the ground detail with its id, its name and
                                    // the current coordinates; it is ignored for a negative
                                    // position or an empty list.
                                    if (adapter != null && adapter.getData().size() > 0 && position >= 0) {
                                        if (getActivity() != null) {

                                            Intent mIntent = new Intent(getActivity(), BookGroundDetailActivity.class);
                                            mIntent.putExtra("groundId", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getGroundId());
                                            mIntent.putExtra("title", ((ArrayList<BookGroundModel>) adapter.getData()).get(position).getName());
                                            mIntent.putExtra("key_eco_latitude", latitude);
                                            mIntent.putExtra("key_eco_longitude", longitude);
                                            startActivity(mIntent);
                                        }
                                    }
                                }
                            });
                            adapter.setOnLoadMoreListener(BookGroundFragment.this, recyclerView);
                            // When the first response has no page data there is nothing more to
                            // request, so load-more is closed at once.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {

                            // A reset swaps the adapter's data for the new page and turns
                            // load-more back on; otherwise the page is appended and the pending
                            // load-more is marked complete.
                            if (reset) {
                                adapter.getData().clear();
                                groundList.clear();
                                groundList.addAll(members);
                                adapter.setNewData(members);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(members);
                                adapter.loadMoreComplete();
                            }

                            // A next page of 0 marks the last page. Example: nextPage 3 keeps
                            // load-more open for the next scroll, while nextPage 0 calls
                            // loadMoreEnd.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // An empty page on reset still clears the stale rows, so an old city's
                        // grounds are not left on screen.
                        if (reset && adapter != null) {
                            adapter.getData().clear();
                            groundList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                            // Ends load-more after one second, and checks again that the adapter
                            // exists when the delayed task runs.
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
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                hasLoaded = true;

                // The empty message appears when no adapter exists yet or it holds no rows.
                if (adapter == null || adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }

                // Cleared last, after the list and the empty view are updated, so a refresh or
                // load-more cannot start in the middle of this callback.
                requestInProgress = false;


            }
        });
    }

    @Override
    public void j0() {
    }

    /**
     * With permission, shows a progress dialog and passes a balanced-power request with a 5 second
     * interval to s. Without permission, it asks for it, and onRequestPermissionsResult calls this
     * method again if the user grants it.
     */
    public void fetchCurrentLocation() {
        if (hasLocationPermission()) {
            locationDialog = v.Q3(getActivity(), getString(R.string.get_current_location), true);
            LocationRequest mLocationRequest = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(5 * 1000)
                    .setFastestInterval(5 * 1000);
            s(new f().c(mLocationRequest).b(3 * 1000).a());
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Closes the location dialog and wipes the saved location, so the next onViewCreated starts
     * with coordinates of 0.0.
     */
    @Override
    public void y() {
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        clearSavedLocation();
    }

    @Override
    public void B0() {
        e.a("onLocationPermissionGranted");

        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
    }

    /**
     * Shows the not-granted message, closes the dialog, calls t and clears the saved address and
     * coordinates.
     */
    @Override
    public void R() {
        e.a("onLocationPermissionDenied");
        v.T3(getActivity(), getString(R.string.permission_not_granted), 1, false);
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        t();
        clearSavedLocation();
    }

    /**
     * Writes an empty address and 0.0 coordinates over the values that onViewCreated reads back.
     */
    public final void clearSavedLocation() {
        r.f(getActivity(), b.m).r("key_eco_system_address", "");
        r.f(getActivity(), b.m).o("key_eco_latitude", 0.0D);
        r.f(getActivity(), b.m).o("key_eco_longitude", 0.0D);
    }

    /**
     * Shows the location-not-found message, closes the dialog and clears the saved location.
     */
    @Override
    public void N() {
        v.T3(getActivity(), getString(R.string.error_location_not_found), 1, false);
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        clearSavedLocation();
    }

    /**
     * Saves the found coordinates in the fields and in preferences, then takes one
     * reverse-geocoded address. The area name is its locality, and the city id is looked up by
     * that locality only when the first address line passes v.l2, otherwise 0 is saved. The new
     * city goes to a parent BookingFragmentHome; this method starts no fetch itself. Any
     * exception, such as geocoder I/O, stops the rest of the steps without a message.
     */
    @Override
    public void S0(Location location) {
        try {
            if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
            }
            e.a("Found location " + location.getLatitude() + " " + location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            r.f(getActivity(), b.m)
                    .o("key_eco_latitude", location.getLatitude());
            r.f(getActivity(), b.m)
                    .o("key_eco_longitude", location.getLongitude());


            Geocoder gCoder = new Geocoder(getActivity(), Locale.getDefault());
            // Stops before geocoding if the fragment was detached, so nothing below runs against a
            // missing activity.
            if (!isAdded()) {
                return;
            }
            List<Address> addresses = gCoder.getFromLocation(latitude, longitude, 1);

            String area = "";
            int cityId = 0;
            if (addresses != null && addresses.size() > 0) {
                area = addresses.get(0).getLocality();
                System.out.println(area);
            }
            if (addresses != null && addresses.size() > 0 && !v.l2(addresses.get(0).getAddressLine(0))) {
                String addr = addresses.get(0).getAddressLine(0);
                cityId = NorviRex.getInstance().database.getCityIdByName(addresses.get(0).getLocality());
                System.out.println(addr);
            }
            r.f(getActivity(), b.m)
                    .p("key_eco_system_city_id", cityId);


            r.f(getActivity(), b.m).r("key_eco_system_address", area);

            // Keeps the city id as a string so that the next refresh or page request uses the
            // located city.
            this.cityId = String.valueOf(cityId);

            if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                ((BookingFragmentHome) getParentFragment()).onCitySelected(cityId);
            }


        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }


    /**
     * Binds the views, sets up swipe refresh, and creates a new empty list with a null adapter, so
     * the first fetch for this view builds a new adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);
        q.a(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        groundList = new ArrayList<>();
        adapter = null;
        lnr_btm.setVisibility(View.GONE);
        showEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.own_ground));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // For a logged-in user whose city id is set (not -1 or 0), the default city becomes "-1".
        if (!NorviRex.getInstance().isUserLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1 && NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {

            defaultCityId = "-1";
        }
        cityId = defaultCityId;

        setupSortClick();

        layRoot.setBackgroundResource(R.color.background_color);

        return rootView;
    }

    /**
     * Skips the request when a fetch is running, nothing has loaded, or the last response has no
     * further page. In that case load-more is closed after 1.5 seconds if a load has finished;
     * otherwise the next page is fetched with the last page's datetime and the current city.
     */
    @Override
    public void onLoadMoreRequested() {
        if (requestInProgress || !hasLoaded || lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hasLoaded) {
                        adapter.loadMoreEnd(true);
                    }

                }
            }, 1500);
            return;
        }
        fetchGrounds(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, cityId);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh during a running request does not start a second one; it reloads the
        // first page only when the fetch is idle.
        if (!requestInProgress) {
            fetchGrounds(null, null, true, cityId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == locationRequestCode) {
            // Only a grant restarts the location lookup; an empty result or a denial does nothing
            // here.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchCurrentLocation();
            }
        }
    }

    @Override
    public void onStop() {
        // Passes both request tags to a.a and the sort dialog to v.b2 before the fragment stops.
        a.a("get_book_ground");
        a.a("getEcosystemSortByList");
        v.b2(sortProgressDialog);
        super.onStop();
    }

    public void onSortClicked() {
        if (sortOptions.size() > 0) {
            showSortDialog();
        } else {
            fetchSortOptions();
        }
    }

    /**
     * Asks for the "GROUND" sort options, rebuilds the cached list from each entry's title and
     * value (optString gives "" when a key is missing) and then opens the dialog. On error, the
     * message is shown and no dialog opens.
     */
    public void fetchSortOptions() {
        final Dialog loadingDialog = v.O3(getActivity(), true);
        sortProgressDialog = loadingDialog;
        a.b("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),"GROUND"), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) return;
                v.b2(loadingDialog);
                if (err != null) {
                    e.a("err " + err);
                    g.A(getActivity(), err.getMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJsonArray();
                    e.a("getEcosystemSortByList: " + jsonArray);
                    sortOptions.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String title = jsonArray.getJSONObject(i).optString("title");
                        String value = jsonArray.getJSONObject(i).optString("value");
                        sortOptions.add(new TitleValueModel(title, value));
                    }
                    showSortDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSortSelected(TitleValueModel selected) {
        sortValue = selected != null ? selected.getValue() : "";
        fetchGrounds(null, null, true, cityId);
    }
    /**
     * Passes the cached options and the current sortValue to the dialog so it can show the
     * selected entry, and opens it through the child fragment manager.
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt dialog = SortByDialogFragmentKt.factory.newInstance();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", sortValue);
        bundle.putString("filterExtraNote", "");
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        dialog.show(fm, "fragment_alert");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK triggers a refresh; other results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    onRefresh();
                    break;
            }
        }
    }

    /**
     * Clears the ground filter on a BookingActivity host, or on a parent BookingFragmentHome, and
     * reloads the first page with city "-1", which also becomes the stored cityId.
     */
    @OnClick(R.id.filterView)
    public void filterClicked() {

        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {

            ((BookingActivity) getActivity()).groundFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);

            fetchGrounds(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {

            ((BookingFragmentHome) getParentFragment()).groundTeamIds = "";
            ((BookingFragmentHome) getParentFragment()).updateLocationText(0, 0);

            fetchGrounds(null, null, true, "-1");
        }

    }

    /**
     * Under a BookingFragmentHome, the total count goes to the parent's title. Otherwise the top
     * bar is shown, with the count text only when the total is above 0.
     */
    public final void updateCountText() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.grounds_count, String.valueOf(lastResponse.getTotalCount())));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logged-out users get the login prompt; others open ground registration, the same as
     * registerClicked.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(),
                    getString(R.string.please_login_msg));
        }else{
            Intent mIntent = new Intent(getActivity(), RegisterGroundActivityKt.class);
            startActivity(mIntent);
        }
    }
    @OnClick(R.id.btnAction)
    public void registerClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(),
                    getString(R.string.please_login_msg));
        }else{
            Intent mIntent = new Intent(getActivity(), RegisterGroundActivityKt.class);
            startActivity(mIntent);
        }
    }

    /**
     * Hiding only hides the empty view. Showing it sets a top margin of 10 pixels, hides the top
     * bar and shows the blank-state image, the given message and the reset-filter button.
     */
    public final void showEmptyState(final boolean show, String msg) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            params.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(params);
            viewEmpty.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));

        }

    }
}
