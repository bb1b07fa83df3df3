/*
 * Lists cricket shops for a city in a swipe-to-refresh RecyclerView, fetched page by page from the
 * get_cricket_shop API with the current coordinates and an optional sort value. onViewCreated
 * picks a city id from stored keys or the user, and fetchShops builds the adapter on the first
 * non-empty response, then replaces rows on reset or appends them on load-more, guided by the page
 * data kept in lastResponse. The isFetching and isLoading flags are shared by refresh, load-more
 * and the response callback. Location callbacks geocode a fix into a city id for a parent
 * BookingFragmentHome, and row taps open shop details or send a contact request before dialing the
 * shop.
 */
package com.norvirex.norvirex.booking;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import com.norvirex.norvirex.model.CricketShopsModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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

/**
 * Acts as its own load-more, swipe-refresh and sort listener, so each of those callbacks funnels
 * into fetchShops with this fragment's current city, coordinates and sort value.
 */
public class ShopsFragment extends h implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; the two must stay
     * equal for a grant to restart requestCurrentLocation.
     */
    public final int locationPermissionRequestCode = 55;

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;

    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.btn_contact)
    TextView btnContact;

    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;

    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;

    public final int pageSize = 5;
    /**
     * Created by the first non-empty successful response and reset to null in onCreateView, so a
     * recreated view gets a fresh adapter; null-checked wherever a response may arrive before it
     * exists.
     */
    public CricketShopAdapter shopAdapter;
    /**
     * Rows handed to the adapter; cleared alongside the adapter data on every reset path.
     */
    public ArrayList<CricketShopsModel> shops;
    /**
     * True from the start of fetchShops until its callback finishes; onRefresh and
     * onLoadMoreRequested start no new request while it is set.
     */
    public boolean isFetching = false;
    /**
     * Dialog from v.Q3 shown while a fix is requested; each location callback dismisses it only if
     * it is still showing.
     */
    public Dialog locationDialog;
    /**
     * Sent with every shop request and passed to the detail screen; 0.0 until set from the stored
     * keys, a location fix or loadShopsNear.
     */
    public double currentLatitude;
    public double currentLongitude;
    /**
     * Filled by fetchSortOptions and reused afterwards, so later taps on tvSort skip the network
     * call.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    public String selectedCityId;
    /**
     * Fallback city id; onCreateView changes it to "-1" when a logged-in user has a city id other
     * than -1 or 0.
     */
    public String defaultCityId = "1";
    /**
     * Last successful response, read for paging (next page number and datetime) and for the total
     * count.
     */
    public BaseResponse lastResponse;
    /**
     * Sent with each request; set by onSortSelected and handed back to the sort dialog as the
     * current choice.
     */
    public String sortValue = "";

    public ShopsFragment() {
    }

    /**
     * False while a request is pending and set true once a response is handled; fetchShops shows
     * the progress bar only when it is false on entry, so the first load shows it and later
     * refreshes and pages do not.
     */
    public boolean isLoading;

    @Override
    public void B0() {
        e.a("onLocationPermissionGranted");
        // Closes the location progress dialog, if it is still on screen.
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
    }

    public final boolean hasLocationPermission() {
        // Checks fine location only, so a coarse-only grant sends requestCurrentLocation to the
        // permission prompt.
        return androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void N() {
        // Passes the location-not-found message to v.T3, closes the progress dialog and runs
        // clearStoredLocation.
        v.T3(getActivity(), getString(R.string.error_location_not_found), 1, false);
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        clearStoredLocation();
    }

    public void loadShopsForCity(String cityId) {
        // When v.l2 holds for cityId, defaultCityId is used instead, which is "1" or "-1"
        // depending on onCreateView; the chosen id is kept in selectedCityId for later refreshes.
        if (v.l2(cityId))
            selectedCityId = defaultCityId;
        else
            selectedCityId = cityId;

        // The list stays hidden behind the progress bar until the reset fetch's callback shows it
        // again.
        progressBar.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);

        fetchShops(null, null, true, selectedCityId);
    }

    @Override
    public void R() {
        e.a("onLocationPermissionDenied");
        // Same cleanup as the other location callbacks, plus a call to t() between dismissing the
        // dialog and clearing the stored keys.
        v.T3(getActivity(), getString(R.string.permission_not_granted), 1, false);
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        t();
        clearStoredLocation();
    }
    public final void clearStoredLocation() {
        // Passes an empty address and 0.0 coordinates for the eco keys, the same latitude and
        // longitude keys that S0 passes to o and onViewCreated passes to e.
        r.f(getActivity(), b.m).r("key_eco_system_address", "");
        r.f(getActivity(), b.m).o("key_eco_latitude", 0.0);
        r.f(getActivity(), b.m).o("key_eco_longitude", 0.0);
    }
    @Override
    public void j0() {

    }

    @Override
    public void S0(Location location) {
        // Any exception, such as an IOException from the geocoder, is printed and stops the
        // remaining steps, so the coordinates may already be updated while the city id is not.
        try {
            if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
            }

            e.a("Found location " + location.getLatitude() + " " + location.getLongitude());

            // Kept in the fields for the next request and under the eco keys for onViewCreated.
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();

            r.f(getActivity(), b.m).o("key_eco_latitude", location.getLatitude());
            r.f(getActivity(), b.m).o("key_eco_longitude", location.getLongitude());

            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addressList = null;
            // Skips geocoding and the parent update when the fragment is detached.
            if (isAdded()) {
                // Asks for at most one address; getFromLocation blocks while it resolves and may
                // return null or an empty list.
                addressList = geocoder.getFromLocation(
                        currentLatitude, currentLongitude, 1);
                String address = "";
                String cityName = "";
                if (addressList != null && addressList.size() > 0) {
                    cityName = addressList.get(0).getLocality();
                    System.out.println(cityName);
                }

                // Stays 0 when no address line is found, and 0 is then passed on; onViewCreated
                // treats a city id of 0 from that key as unset.
                int cityId = 0;
                if (addressList != null && addressList.size() > 0 && !v.l2(addressList.get(0).getAddressLine(0))) {
                    address = addressList.get(0).getAddressLine(0);
                    NorviRex.getInstance();
                    // The id comes from the local database by locality name, while cityName above
                    // is taken whenever any address came back, even without an address line.
                    cityId = NorviRex.database.getCityIdByName(addressList.get(0).getLocality());
                    System.out.println(address);
                }

                // Passes the city id and locality under their eco keys and makes the id the
                // current selection for later refreshes.
                r.f(getActivity(), b.m).p("key_eco_system_city_id", cityId);
                r.f(getActivity(), b.m).r("key_eco_system_address", cityName);
                selectedCityId = String.valueOf(cityId);

                // Only a parent BookingFragmentHome is told about the new city; with any other
                // host nothing here reloads the list.
                if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                    ((BookingFragmentHome) getParentFragment()).onCitySelected(cityId);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void y() {
        // Closes the progress dialog and clears the stored location, like the other failure
        // callbacks.
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        clearStoredLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);

        ButterKnife.bind(this, v);
        q.a(getActivity());

        // setPadding takes pixels, so the 8 px gaps do not scale with screen density.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(8, 0, 8, 8);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark, R.color.blue);

        // Starts a fresh list with no adapter so the next successful non-empty response builds and
        // attaches a new CricketShopAdapter.
        shops = new ArrayList<>();
        shopAdapter = null;
        lnr_btm.setVisibility(GONE);
        showEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_shop_owner));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // isUserLoggedOut is checked before getCurrentUser is read, and only a city id other than
        // -1 or 0 switches the fallback to "-1".
        if (!NorviRex.getInstance().isUserLoggedOut() && (NorviRex.getInstance().getCurrentUser().getCityId() != -1
                && NorviRex.getInstance().getCurrentUser().getCityId() != 0)) {
            defaultCityId = "-1";
        }

        // Only a starting value; onViewCreated replaces it through loadShopsNear.
        selectedCityId = defaultCityId;

        setupSortListener();
        layRoot.setBackgroundResource(R.color.background_color);
        return v;
    }

    public final void showEmptyState(boolean show, String msg) {
        // Returns without touching views when the fragment is detached, since network callbacks
        // may arrive after it is removed.
        if (isAdded()) {
            if (!show) {
                viewEmpty.setVisibility(GONE);
            } else {
                // Casts to RelativeLayout params, so viewEmpty must stay a direct child of a
                // RelativeLayout; the 10 px top margin is reapplied each time it is shown.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                params.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(params);
                viewEmpty.setVisibility(VISIBLE);
                lnrTop.setVisibility(GONE);
                ivImage.setVisibility(VISIBLE);
                ivImage.setImageResource(R.drawable.ecosystem_blank_state);
                tvTitle.setText(msg);
                tvDetail.setVisibility(GONE);
                // The action button offers a filter reset and is bound to filterClicked.
                btnAction.setVisibility(VISIBLE);
                btnAction.setText(getString(R.string.reset_filter));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages only when no request is in flight and the last one finished; e.g. a response with
        // nextPage 3 leads to fetchShops(3, its datetime, false, city), which appends rows.
        if (!isFetching && isLoading) {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                fetchShops(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, selectedCityId);
                return;
            }
        }
        // Otherwise load-more is ended a second later, but only if no request is pending then,
        // since isLoading is false while one is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    shopAdapter.loadMoreEnd(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the coordinates kept under the eco keys so the first request carries the last
        // known location.
        currentLatitude = r.f(getActivity(), b.m).e("key_eco_latitude");
        currentLongitude = r.f(getActivity(), b.m).e("key_eco_longitude");

        int cityId = r.f(getActivity(), b.m).g("key_eco_system_city_id");

        // A city id of 0 counts as unset: e.g. 0 under the key with a current user whose city id
        // is 12 loads city "12"; with no current user the value under pref_city_id is used.
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = r.f(getActivity(), b.m).g("pref_city_id");
            }
        }

        // First fetch for this view; the city id can still be 0 when the fallback source also
        // yields 0.
        loadShopsNear(String.valueOf(cityId), currentLatitude, currentLongitude);
    }

    @OnClick(R.id.btnActionTwo)
    public void contactUsClicked() {
        // Logged-out users get please_login_msg through g.I instead of the shop registration
        // screen; registerClicked does the same.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.I(getActivity(), "", getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
        }
    }

    public void requestCurrentLocation() {
        // Without permission it asks for it, and onRequestPermissionsResult calls back into this
        // method once granted.
        if (hasLocationPermission()) {
            // Kept in locationDialog so whichever location callback fires can dismiss it.
            locationDialog = v.Q3(getActivity(), getString(R.string.get_current_location), true);
            // Balanced power accuracy with 5000 ms intervals; the request is wrapped by f together
            // with b(3000) and handed to s.
            LocationRequest locationRequest = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(5000)
                    .setFastestInterval(5000);
            s(
                    new f().c(locationRequest).b(3000).a());
        } else {
            requestLocationPermission();
        }
    }

    public final void requestLocationPermission() {
        requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, locationPermissionRequestCode);
    }

    public void loadShopsNear(String cityId, double latitude, double longitude) {
        // Hides the count header until updateShopCount sets it, and stores the city and
        // coordinates before fetching so refresh and load-more reuse them.
        lnrTop.setVisibility(GONE);
        selectedCityId = cityId;
        currentLatitude = latitude;
        currentLongitude = longitude;
        fetchShops(null, null, true, cityId);
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {
        // Clears the host's filter state, then reloads with city "-1", which also becomes
        // selectedCityId; a BookingActivity host is checked before a BookingFragmentHome parent,
        // and with neither nothing is fetched.
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).shopFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchShops(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).shopTeamIds = "";
            ((BookingFragmentHome) getParentFragment()).updateLocationText(0, 0);
            fetchShops(null, null, true, "-1");

        }
    }

    public void fetchShops(Long next, Long datetime, boolean reset, String cityId) {
        // Every call sets selectedCityId, so later refreshes and pages reuse this city.
        selectedCityId = cityId;
        if (!isLoading) {
            progressBar.setVisibility(VISIBLE);
        }
        // Both flags change before the request so onRefresh and onLoadMoreRequested back off until
        // the callback clears isFetching.
        isLoading = false;
        isFetching = true;

        showEmptyState(false, "");

        // next and datetime are null for a first page and come from lastResponse's page for later
        // ones; sortValue and the coordinates are read at call time.
        a.b("get_cricket_shop", NorviRex.apiService.getCricketShops(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), cityId,
                currentLatitude, currentLongitude, sortValue, next, datetime), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {

                // Drops the response once the fragment has left its host, since every step below
                // touches views or resources.
                if (!isAdded()) {
                    return;
                }

                // Every attached response, error or not, swaps the progress bar for the list.
                progressBar.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);

                // On error a reset wipes the old rows; a list that still has rows keeps them, and
                // only an empty list shows the error message in the empty state.
                if (err != null) {
                    isLoading = true;
                    isFetching = false;
                    e.a("get_cricket_shop err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (reset && shopAdapter != null) {
                        shopAdapter.getData().clear();
                        shops.clear();
                    }

                    // Rows can only remain here after a load-more, because a reset has just
                    // cleared them, so loadMoreFail marks the paging footer as failed.
                    if (shopAdapter != null && shopAdapter.getData().size() > 0) {
                        shopAdapter.loadMoreFail();
                    }

                    if (shops.size() > 0) {
                        return;
                    }

                    showEmptyState(true, err.getMessage());
                    recyclerView.setVisibility(GONE);
                    return;
                }

                // Stored before parsing so updateShopCount and the paging checks below see this
                // page.
                lastResponse = response;
                // Only a first-page response (next == null) refreshes the count.
                if (next == null) {
                    updateShopCount();
                }

                ArrayList<CricketShopsModel> tempShops = new ArrayList<>();
                // The data is cast to a Gson JsonArray, re-parsed as org.json and each object
                // converted to CricketShopsModel with Gson; a JSONException skips to the shared
                // cleanup.
                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    JSONArray jsonArrayData = new JSONArray(jsonArray.toString());
                    final Gson gson = new Gson();
                    e.a("get_cricket_shop " + jsonArray);

                    if (jsonArrayData.length() > 0) {
                        for (int i = 0; i < jsonArrayData.length(); i++) {
                            jsonArrayData.getJSONObject(i);
                            CricketShopsModel shop = gson.fromJson(jsonArrayData.getJSONObject(i).toString(), CricketShopsModel.class);
                            tempShops.add(shop);
                        }

                        // First non-empty response builds the adapter over shops and wires clicks
                        // and load-more; later responses take the else branch.
                        if (shopAdapter == null) {

                            if (getActivity() != null && isAdded()) {

                                shops.addAll(tempShops);

                                shopAdapter = new CricketShopAdapter(R.layout.raw_cricket_shops, shops);
                                shopAdapter.setEnableLoadMore(true);
                                recyclerView.setAdapter(shopAdapter);

                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        if (shopAdapter == null) {
                                            return;
                                        }
                                        CricketShopsModel shop = shopAdapter.getData().get(position);
                                        // Child clicks act only on btn_contact: logged-out users
                                        // get please_login_msg through g.I, others must confirm
                                        // through v.B3 before contactShop runs.
                                        if (view.getId() == R.id.btn_contact) {
                                            if (NorviRex.getInstance().isUserLoggedOut()) {
                                                g.I(getActivity(), "", getResources().getString(R.string.please_login_msg));
                                            } else {


                                                DialogInterface.OnClickListener callActionListener = new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        // YES dismisses and contacts the shop, NO only
                                                        // dismisses, and any other button does nothing.
                                                        switch (which) {
                                                            case DialogInterface.BUTTON_POSITIVE:
                                                                dialog.dismiss();
                                                                contactShop(shop);
                                                                break;
                                                            case DialogInterface.BUTTON_NEGATIVE:
                                                                dialog.dismiss();
                                                                break;
                                                        }
                                                    }
                                                };

                                                v.B3(getActivity(),
                                                        getString(R.string.title_call_ground, shop.getContactPersonName()), getString(R.string.msg_call_shop), "YES", "NO", callActionListener, true);

                                            }

                                        }

                                    }

                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                                        // Opens CricketShopDetailActivity with the shop's id, its
                                        // name and the current coordinates, guarded against an
                                        // empty list and a negative position.
                                        if (adapter != null && adapter.getData().size() > 0) {

                                            if (i >= 0) {
                                                if (getActivity() != null) {
                                                    Intent in = new Intent(getActivity(), CricketShopDetailActivity.class);
                                                    in.putExtra("extra_shop_id", shopAdapter.getData().get(i).getShopId());
                                                    in.putExtra("activity_title", shopAdapter.getData().get(i).getShopName());
                                                    in.putExtra("key_eco_latitude", currentLatitude);
                                                    in.putExtra("key_eco_longitude", currentLongitude);
                                                    startActivity(in);
                                                }
                                            }
                                        }
                                    }
                                });

                                // Load-more requests come back to onLoadMoreRequested on this
                                // fragment.
                                shopAdapter.setOnLoadMoreListener(ShopsFragment.this, recyclerView);

                                // A response with no page data cannot lead to another page, so
                                // load-more ends at once.
                                if (lastResponse != null && !lastResponse.hasPage())
                                    shopAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // On reset the old rows are dropped and replaced by this page with
                            // load-more enabled again; otherwise the page is appended and the
                            // footer marked complete.
                            if (reset) {
                                shopAdapter.getData().clear();
                                shops.clear();

                                shops.addAll(tempShops);
                                shopAdapter.setNewData(tempShops);
                                shopAdapter.setEnableLoadMore(true);
                            } else {
                                shopAdapter.addData(tempShops);
                                shopAdapter.loadMoreComplete();
                            }

                            // A nextPage of 0 marks the last page; e.g. page 2 reporting nextPage
                            // 0 ends load-more right after its rows are appended.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0)
                                shopAdapter.loadMoreEnd(true);

                        }
                    } else {
                        // An empty page on reset clears the old rows; an empty load-more page
                        // leaves them.
                        if (reset && shopAdapter != null) {
                            shopAdapter.getData().clear();
                            shops.clear();
                            shopAdapter.notifyDataSetChanged();
                        }
                        // With nextPage 0 the end of load-more is posted one second later rather
                        // than applied at once.
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The adapter does not exist yet when the first page comes back empty
                                    if (shopAdapter != null) {
                                        shopAdapter.loadMoreEnd(true);
                                    }
                                }
                            }, 1000);

                        }
                    }
                } catch (JSONException e) {
                    // A parse failure still falls through to the cleanup below, so the flags and
                    // swipe spinner are reset.
                    e.printStackTrace();
                }

                // Runs for both fresh and paged loads, marking the request done.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = true;

                // The empty state appears when no adapter exists yet or it holds zero rows.
                if (shopAdapter == null || shopAdapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }

                // Cleared last, which lets onRefresh and onLoadMoreRequested start requests again.
                isFetching = false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is pending; otherwise reloads the first page of the current city
        // with the current sort.
        if (!isFetching)
            fetchShops(null, null, true, selectedCityId);
    }

    public final void updateShopCount() {

        // Inside a BookingFragmentHome the total goes to the parent's title; elsewhere this
        // fragment's header shows it and hides tvCount when the total is 0 or less. fetchShops
        // calls this only after setting lastResponse.
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(lastResponse.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(VISIBLE);
            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setVisibility(VISIBLE);
                tvCount.setText(getString(R.string.shop_count, String.valueOf(lastResponse.getTotalCount())));
            } else {
                tvCount.setVisibility(GONE);
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results are ignored, and a denial does nothing here.
        if (requestCode == locationPermissionRequestCode && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestCurrentLocation();
            }
        }
    }

    public void fetchSortOptions() {
        // The progress dialog is passed to v.b2 before the isAdded check, so that step runs even
        // after the fragment has left.
        Dialog progressDialog = v.O3(getActivity(), true);
        a.b("getEcosystemSortByList",
                NorviRex.apiService.getEcosystemSortByList(v.m4(getActivity()),
                        NorviRex.getInstance().getAccessToken2(), "SHOP"), new n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {
                        v.b2(progressDialog);
                        if (!isAdded()) {
                            return;
                        }
                        if (err != null) {
                            e.a("err " + err);
                            g.C(getActivity(), "", err.getMessage());
                            return;
                        }
                        try {
                            JSONArray arr = response.getJsonArray();
                            e.a("getEcosystemSortByList: " + arr);
                            String title;
                            String value;
                            // Replaces any earlier options; optString yields an empty title or
                            // value when a key is missing.
                            sortOptions.clear();
                            for (int i = 0; i < arr.length(); i++) {
                                title = arr.getJSONObject(i).optString("title");
                                value = arr.getJSONObject(i).optString("value");
                                sortOptions.add(new TitleValueModel(title, value));
                            }
                            // The dialog opens only after a successful load; on error the message
                            // goes to g.C instead.
                            showSortDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void setupSortListener() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options are fetched on the first tap and reused afterwards; an empty list from
                // the server means the next tap fetches again.
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    fetchSortOptions();
                }
            }
        });
    }

    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        DialogFragment dialogFragment;

        dialogFragment = SortByDialogFragmentKt.factory.newInstance();

        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.sort_by));
        args.putString("filterType", "");
        // The dialog receives the cached options and the current sortValue as the preselected
        // choice.
        args.putParcelableArrayList("filter_data_list", sortOptions);
        args.putString("selectedFilter", sortValue);
        args.putString("filterExtraNote", "");

        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(true);
        dialogFragment.show(fm, "fragment_alert");
    }

    @Override
    public void onSortSelected(TitleValueModel data) {
        // A null choice resets the sort to an empty value; either way the list reloads from its
        // first page of the current city.
        if (data != null) {
            sortValue = data.getValue();
        } else {
            sortValue = "";
        }

        fetchShops(null, null, true, selectedCityId);
    }

    @OnClick(R.id.btn_contact)
    public void registerClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.I(getActivity(), "", getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
        }
    }

    public final void contactShop(CricketShopsModel shop) {
        // Sends the shop id as a string, the fixed type "6", the shop's mobile and contact name
        // before any dial attempt.
        Dialog progressDialog = v.O3(getActivity(), true);

        ServicesContactLogRequest services = new ServicesContactLogRequest(shop.getShopId() + "", "6", shop.getPrimaryMobile(), shop.getContactPersonName());
        a.b("get_book_service",
                NorviRex.apiService.servicesContactLog(v.m4(getActivity()),
                        NorviRex.getInstance().getAccessToken2(), services), new n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {

                        // The dialog is passed to v.b2 before the isAdded check.
                        v.b2(progressDialog);

                        if (!isAdded()) {
                            return;
                        }

                        // An error is only passed to e.a; the flow still continues to the dial
                        // step.
                        if (err != null) {
                            e.a("servicesContactLog err " + err);
                        }

                        // When v.l2 does not hold for the mobile number, ACTION_DIAL opens the
                        // dialer with it filled in without placing the call; otherwise
                        // ContactUsActivity opens with contact type SHOP.
                        if (!v.l2(shop.getPrimaryMobile())) {
                            try {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + shop.getPrimaryMobile()));
                                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(callIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                g.C(getActivity(), "", getString(R.string.error_device_not_supported));
                            }
                        } else {
                            Intent in = new Intent(getActivity(), ContactUsActivity.class);
                            in.putExtra("extra_contact_type", "SHOP");
                            startActivity(in);
                        }
                    }
                });
    }
}
