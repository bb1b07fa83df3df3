/*
 * Shows a paged, sortable list of coaching centres for one city, loaded from
 * NorviRex.apiService.getBookCoach, with pull-to-refresh, load-more, an empty state and a call or
 * register flow. onCreateView binds the views, creates coachList and picks defaultCityId;
 * onViewCreated then works out a city and coordinates and calls loadCoachesForLocation, which
 * leads into fetchCoaches. Every reload, refresh, sort change, filter reset and next page goes
 * through fetchCoaches, whose callback parses the rows and either builds the adapter once or
 * replaces or appends its data. The fields cityId, latitude, longitude, selectedSort, response,
 * pageLoaded and isLoading carry state between these calls, so a next-page request reuses the city
 * and sort of the first page. coachList must exist before any callback runs, so onCreateView has
 * to run before fetchCoaches.
 */
package com.norvirex.norvirex.booking;

import android.Manifest;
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
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.android.gms.location.LocationRequest;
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
import org.json.JSONObject;

public class BookCoachFragment extends h implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * Kept so onStop can pass the sort-options progress dialog to v.b2 even when its request has
     * not answered yet.
     */
    private Dialog sortProgressDialog;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnActionTwo)
    Button btnActionTwo;

    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;

    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;

    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;

    @BindView(R.id.btn_contact)
    TextView btnContact;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;

    @BindView(R.id.tvSort)
    TextView tvSort;

    /**
     * Stays null until the first non-empty page arrives, and onCreateView resets it to null, so
     * the callback in fetchCoaches builds a fresh adapter for each new view.
     */
    public BookCoachAdapter adapter;
    /**
     * Rows handed to the adapter when it is first built; it is cleared along with the adapter's
     * data whenever a full reload (showAll) replaces the list.
     */
    public ArrayList<BookCoachModel> coachList;
    /**
     * Last successful reply; its page info (hasPage, getNextPage, getDatetime) decides whether
     * onLoadMoreRequested fetches more, and its total count feeds updateResultCount.
     */
    public BaseResponse response;

    public final int pageSize = 5;
    /**
     * False while a request is pending and true once a callback has finished; onLoadMoreRequested
     * refuses to page while it is false.
     */
    public boolean pageLoaded;
    public Dialog loadingDialog;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two must stay equal.
     */
    public final int locationRequestCode = 55;
    /**
     * Sent with every getBookCoach request and passed on to CoachDetailActivity when a row is
     * opened.
     */
    public double latitude, longitude;
    public String cityId;
    /**
     * Set at the start of fetchCoaches and cleared in its callback; onRefresh and
     * onLoadMoreRequested do nothing new while it is true.
     */
    public boolean isLoading = false;
    public boolean isActive;

    /**
     * Sort choices fetched once and reused: bindSortClick only fetches again while this list is
     * empty.
     */
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * Falls back to "1" and becomes "-1" in onCreateView for a logged-in user who has a city set;
     * refreshForCity uses it when it is given a blank city.
     */
    public String defaultCityId = "1";
    /**
     * Sort value sent with each getBookCoach request; empty until onSortSelected sets it.
     */
    public String selectedSort="";

    /**
     * Dismisses the location dialog and blanks the stored address and coordinates, so the next
     * onViewCreated starts without a saved location.
     */
    @Override
    public void y() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        clearSavedLocation();
    }

    @Override
    public void j0() {

    }

    /**
     * Only closes the location dialog; unlike the other handlers here it leaves the stored
     * location in place.
     */
    @Override
    public void B0() {
        e.a("onLocationPermissionGranted");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Shows error_location_not_found through v.T3, then closes the dialog and blanks the stored
     * location, as y does.
     */
    @Override
    public void N() {
        v.T3(getActivity(), getString(R.string.error_location_not_found), 1, false);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        clearSavedLocation();
    }

    /**
     * Shows permission_not_granted, closes the dialog, calls t() and then blanks the stored
     * location.
     */
    @Override
    public void R() {
        e.a("onLocationPermissionDenied");
        v.T3(getActivity(), getString(R.string.permission_not_granted), 1, false);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        t();
        clearSavedLocation();
    }

    /**
     * Passes the three location keys to r.f(...) with an empty address and 0.0 coordinates;
     * onViewCreated reads the same coordinate keys back, so the key strings must match.
     */
    public final void clearSavedLocation() {

        r.f(getActivity(), b.m).r("key_eco_system_address", "");
        r.f(getActivity(), b.m).o("key_eco_latitude", 0.0);
        r.f(getActivity(), b.m).o("key_eco_longitude", 0.0);
    }

    /**
     * Stores the new coordinates, reverse-geocodes them and reports the resulting city id to a
     * BookingFragmentHome parent. Any exception thrown along the way ends the method with no
     * further steps and nothing reported.
     */
    @Override
    public void S0(Location location) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            e.a("Found location " + (location.getLatitude() + " " + location.getLongitude()));
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            r.f(getActivity(), b.m).o("key_eco_latitude", location.getLatitude());
            r.f(getActivity(), b.m).o("key_eco_longitude", location.getLongitude());
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            String locality = "", address = "";
            int cityId = 0;
            // The Geocoder lookup and the parent callback run only while the fragment is attached.
            if (isAdded()) {


                // Asks for at most one address; only index 0 is read below.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    locality = addresses.get(0).getLocality();
                    System.out.println(locality);
                }


                // The city id is looked up by locality name only when v.l2 returns false for the
                // first address line; otherwise cityId stays 0, and 0 is what gets stored and
                // passed to onCitySelected.
                if (addresses != null && addresses.size() > 0) {
                    if (!v.l2(addresses.get(0).getAddressLine(0))) {
                        address = addresses.get(0).getAddressLine(0);
                        NorviRex.getInstance();
                        cityId = NorviRex.database.getCityIdByName(addresses.get(0).getLocality());
                        System.out.println(address);
                    }
                }
                r.f(getActivity(), b.m).p("key_eco_system_city_id", cityId);
                r.f(getActivity(), b.m).r("key_eco_system_address", locality);
                // The local int cityId shadows the field, so the field gets the string form, e.g.
                // city 7 becomes "7".
                this.cityId = String.valueOf(cityId);
                if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
                    ((BookingFragmentHome) getParentFragment()).onCitySelected(cityId);
                }

            }


        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // City fallback order: the stored key_eco_system_city_id first; if that is 0, the
        // logged-in user's city; with no user, pref_city_id. For example, a stored 0 with a user
        // in city 12 loads city "12".
        latitude = r.f(getActivity(), b.m).e("key_eco_latitude");
        longitude = r.f(getActivity(), b.m).e("key_eco_longitude");
        int cityId = r.f(getActivity(), b.m).g("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getInstance().getCurrentUser() != null) {
                cityId = NorviRex.getInstance().getCurrentUser().getCityId();
            } else {
                cityId = r.f(getActivity(), b.m).g("pref_city_id");
            }
        }
        loadCoachesForLocation(String.valueOf(cityId), latitude, longitude);
    }

    /**
     * Hides the count bar and records city and coordinates before a full first-page load, because
     * fetchCoaches sends the latitude and longitude fields with the request.
     */
    public void loadCoachesForLocation(String cityId, double lat, double lng) {
        lnrTop.setVisibility(View.GONE);
        this.cityId = cityId;
        this.latitude = lat;
        this.longitude = lng;
        fetchCoaches(null, null, true, cityId);
    }

    /**
     * A blank city (per v.l2) falls back to defaultCityId; the list is hidden behind the progress
     * bar until the callback shows it again.
     */
    public void refreshForCity(String cityId) {
        this.cityId = v.l2(cityId) ? defaultCityId : cityId;
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        fetchCoaches(null, null, true, this.cityId);
    }

    /**
     * With permission, opens a progress dialog held in loadingDialog and hands a balanced-accuracy
     * request with a 5000 ms interval to s(...). Without permission, it asks for it, and
     * onRequestPermissionsResult calls back here once it is granted.
     */
    public void requestLocation() {
        if (hasLocationPermission()) {
            loadingDialog = v.Q3(getActivity(), getString(R.string.get_current_location), true);
            LocationRequest mLocationRequest = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(5000)
                    .setFastestInterval(5000);

            s(new f().c(mLocationRequest).b(3000).a());
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Inside a BookingFragmentHome parent the total goes to the parent's title; otherwise the
     * local bar shows academies_count only when the total is above 0 and hides the count at 0 or
     * with no response.
     */
    public final void updateResultCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).updateTitleCount(response.getTotalCount(), null);
        } else {
            lnrTop.setVisibility(View.VISIBLE);
            if (response != null && response.getTotalCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(getString(R.string.academies_count, String.valueOf(response.getTotalCount())));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * nextPage null means first page; showAll true replaces the current rows instead of appending.
     * cityId is stored in the field so later next-page and refresh calls reuse it.
     */
    public void fetchCoaches(final Long nextPage, final Long datetime, final boolean showAll, String cityId) {
        this.cityId = cityId;
        // The progress bar shows only when no page has finished loading yet; later reloads rely on
        // the swipe indicator instead.
        if (!pageLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        pageLoaded = false;
        isLoading = true;
        // Hides any earlier empty state while the request is in flight; the callback decides again
        // once data arrives.
        showEmptyState(false, "");
        n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is detached, and the view calls below
                // would then fail, so it returns first.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (err != null) {
                    pageLoaded = true;
                    isLoading = false;
                    e.a("getBookCoaching err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);

                    // On a failed full reload the old rows are dropped, so stale results are not
                    // shown under the new city or sort.
                    if (showAll && adapter != null) {
                        adapter.getData().clear();
                        coachList.clear();
                    }
                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    }
                    // A failed next page keeps the rows already shown and marks load-more failed;
                    // the error view appears only when nothing is listed.
                    if (coachList.size() > 0) {
                        return;
                    }
                    showEmptyState(true, err.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                response = baseResponse;
                // Only first-page replies update the count, since a next-page reply belongs to the
                // same result set.
                if (nextPage == null) {
                    updateResultCount();
                }

                ArrayList<BookCoachModel> arrCoachList = new ArrayList<>();
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                try {
                    // The Gson array is converted to org.json through its string form because
                    // BookCoachModel is built from a JSONObject.
                    JSONArray jArray = new JSONArray(jsonArray.toString());
                    e.a("getBookChoaching " + jsonArray);
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jobj = jArray.getJSONObject(i);
                            arrCoachList.add(new BookCoachModel(jobj));
                        }


                        // The first non-empty page builds the adapter and wires row clicks and
                        // load-more once; later pages go through the else branch.
                        if (adapter == null) {
                            coachList.addAll(arrCoachList);
                            adapter = new BookCoachAdapter(getActivity(), R.layout.raw_book_coaching, coachList);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            // Row clicks are registered once with the adapter; the child-click
                            // handler re-reads the fragment's current adapter, so it still works
                            // after setNewData swaps the data.
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);
                                    if (BookCoachFragment.this.adapter == null) {
                                        return;
                                    }
                                    BookCoachModel coach = BookCoachFragment.this.adapter.getData().get(position);
                                    // Only the row's contact button opens the call dialog. A
                                    // logged-out user gets please_login_msg through g.H instead.
                                    if (view.getId() == R.id.btn_contact) {
                                        if (NorviRex.getInstance().isUserLoggedOut()) {
                                            g.H(getActivity(), getString(R.string.please_login_msg));
                                        } else {


                                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switch (which) {
                                                        case DialogInterface.BUTTON_POSITIVE:
                                                            //Yes button clicked
                                                            dialog.dismiss();
                                                            contactCoach(coach);
                                                            break;

                                                        case DialogInterface.BUTTON_NEGATIVE:
                                                            dialog.dismiss();
                                                            //No button clicked
                                                            break;
                                                    }
                                                }
                                            };

                                            // v.B3 shows the YES/NO dialog built from the listener
                                            // above; only the positive button leads to
                                            // contactCoach, which logs the contact and then dials.
                                            v.B3(getActivity(), getString(R.string.title_call_ground, coach.getContactPersonName()), getString(R.string.msg_call_coach), "YES", "NO", dialogClickListener, true);

                                        }


                                    }
                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Guards against an empty list, a negative position or a
                                    // detached fragment before opening CoachDetailActivity with
                                    // the row's centre id, name and the current coordinates.
                                    if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                                        Intent intent = new Intent(getActivity(), CoachDetailActivity.class);
                                        intent.putExtra("centerId", ((ArrayList<BookCoachModel>) adapter.getData()).get(position).getCenterId());
                                        intent.putExtra("title", ((ArrayList<BookCoachModel>) adapter.getData()).get(position).getCenterName());
                                        intent.putExtra("key_eco_latitude", latitude);
                                        intent.putExtra("key_eco_longitude", longitude);
                                        startActivity(intent);
                                    }
                                }
                            });
                            adapter.setOnLoadMoreListener(BookCoachFragment.this, recyclerView);
                            // A first reply with no page info has nothing more to load, so
                            // load-more is closed straight away.
                            if (response != null && !response.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // showAll clears the old rows before setNewData, so a refresh or sort
                            // change never mixes old and new results.
                            if (showAll) {
                                adapter.getData().clear();
                                coachList.clear();
                                coachList.addAll(arrCoachList);
                                adapter.setNewData(arrCoachList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(arrCoachList);
                                adapter.loadMoreComplete();
                            }

                            // A next page of 0 marks the last page; for example, a reply with page
                            // info and nextPage 0 stops further load-more calls.
                            if (response != null && response.hasPage() && response.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                    } else {
                        // An empty full reload still clears the old list, so the empty state below
                        // reflects the new query.
                        if (showAll && adapter != null) {
                            adapter.getData().clear();
                            coachList.clear();
                            adapter.setNewData(arrCoachList);
                        }
                        if (response != null && response.hasPage() && response.getPage().getNextPage() == 0) {
                            // Ending load-more is delayed by 1000 ms, and the adapter is checked
                            // again inside the Runnable because it may still be null when no page
                            // ever arrived.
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
                pageLoaded = true;
                // The empty state shows when no adapter was created yet or it has no rows.
                if (adapter == null || adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    showEmptyState(false, "");
                }
                isLoading = false;

            }
        };
        // The request carries the current coordinates and selectedSort along with the paging
        // values. Its tag "get_book_coach" is the one onStop passes to a.a.
        a.b("get_book_coach", NorviRex.apiService.getBookCoach(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), cityId, latitude, longitude, selectedSort, nextPage, datetime), callback);

    }

    /**
     * With show true it fills viewEmpty with the given message and reveals both action buttons,
     * hiding the count bar. The layout params are cast to RelativeLayout.LayoutParams, so
     * viewEmpty must stay a direct child of a RelativeLayout.
     */
    public final void showEmptyState(boolean show, String errMsg) {
        if (show) {
            ViewGroup.MarginLayoutParams marginParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            // Top margin is 10 pixels, not dp, since setMargins takes raw pixel values.
            marginParams.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(marginParams);

            viewEmpty.setVisibility(View.VISIBLE);
            lnrTop.setVisibility(View.GONE);

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(errMsg);
            tvDetail.setVisibility(View.GONE);


            btnAction.setVisibility(View.VISIBLE);
            // The first action button is relabelled reset_filter; its click goes to filterClicked.
            btnAction.setText(getString(R.string.reset_filter));
            btnActionTwo.setVisibility(View.VISIBLE);

        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);

        q.a(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // A new list and a null adapter on every view creation mean a recreated view never reuses
        // rows bound to the old RecyclerView.
        coachList = new ArrayList<>();
        adapter = null;
        lnr_btm.setVisibility(View.GONE);


        showEmptyState(false, "");

        txtContactTitle.setText(getActivity().getString(R.string.want_to_register_academy));
        btnContact.setText(getString(R.string.register).toUpperCase());

        // A logged-in user with a real city (neither -1 nor 0) gets "-1" as the default city;
        // everyone else keeps "1".
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            if (NorviRex.getInstance().getCurrentUser().getCityId() != -1 && NorviRex.getInstance().getCurrentUser().getCityId() != 0) {
                defaultCityId = "-1";
            }
        }

        cityId = defaultCityId;
        bindSortClick();

        layRoot.setBackgroundResource(R.color.background_color);

        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging is skipped while a request runs, before the first page finishes, or when the last
        // reply has no next page. In that case load-more is ended after 1000 ms, but only if a
        // page has finished loading by then.
        if (isLoading || !pageLoaded || (response == null || !(response.hasPage() && response.getPage().hasNextPage()))) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pageLoaded) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1000);
        } else {
            // Passes the page datetime back with the next page number and appends (showAll false)
            // under the same city.
            fetchCoaches(response.getPage().getNextPage(), response.getPage().getDatetime(), false, cityId);
        }

    }

    @Override
    public void onRefresh() {
        // A swipe during a running request starts no second fetch.
        if (!isLoading) {

            fetchCoaches(null, null, true, cityId);
        }
    }

    public final boolean hasLocationPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's request code is handled, and only a granted first result retries
        // requestLocation.
        if (requestCode == locationRequestCode) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //location granted.
                requestLocation();
            }
        }
    }

    /**
     * Clears the host's filter state, either the BookingActivity coach filter or the
     * BookingFragmentHome academy ids, then reloads the first page with city "-1". With neither
     * host, nothing happens.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).coachFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchCoaches(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).academyTeamIds = "";
            ((BookingFragmentHome) getParentFragment()).updateLocationText(0, 0);
            fetchCoaches(null, null, true, "-1");
        }
    }

    /**
     * Shared by the empty-state second button and the bottom contact button; logged-out users get
     * please_login_msg instead of RegisterAcademyActivityKt.
     */
    @OnClick({R.id.btnActionTwo, R.id.btn_contact})
    public void contactUsClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), RegisterAcademyActivityKt.class));
        }
    }

    /**
     * Logs the contact through servicesContactLog and then, whatever the reply, opens the dialer
     * with the centre's number, or ContactUsActivity when v.l2 rejects the number.
     */
    public final void contactCoach(BookCoachModel centerObj) {

        final Dialog progressDialog = v.O3(getActivity(), true);
        ServicesContactLogRequest servicesContactLogRequest = new ServicesContactLogRequest("" + centerObj.getCenterId(), "5", centerObj.getContactNumber(), centerObj.getContactPersonName());

        n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The progress dialog goes to v.b2 before the isAdded check, so it is handled even
                // when the fragment has been detached.
                v.b2(progressDialog);
                if (!isAdded()) {
                    return;
                }
                // A failed contact log does not block the call; the error is only passed to e.a.
                if (err != null) {
                    e.a("servicesContactLog err " + err);
                }

                if (!v.l2(centerObj.getContactNumber())) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call, so no call permission is needed.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + centerObj.getContactNumber()));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();

                        g.A(getActivity(), getString(R.string.error_device_not_supported));
                    }

                } else {
                    Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                    intent.putExtra("extra_contact_type", "COACH");
                    startActivity(intent);
                }
            }
        };
        // The request goes out under the tag "get_book_service", which onStop does not pass to
        // a.a.
        a.b("get_book_service", NorviRex.apiService.servicesContactLog(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), servicesContactLogRequest), callback);

    }

    @Override
    public void onStop() {
        // The tags must match the ones given to a.b in fetchCoaches and fetchSortOptions.
        a.a("get_book_coach");
        a.a("getEcosystemSortByList");
        v.b2(sortProgressDialog);

        super.onStop();
    }


    public final void bindSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sort options are fetched on the first tap only; later taps reuse the cached
                // list.
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    fetchSortOptions();
                }

            }
        });
    }

    public void fetchSortOptions() {
        Dialog progressDialog = v.O3(getActivity(), true);
        // Kept in a field so onStop can reach this dialog too.
        sortProgressDialog = progressDialog;
        n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // Here the isAdded check comes before v.b2, so a reply after detaching leaves the
                // dialog to onStop.
                if (!isAdded()) {
                    return;
                }

                v.b2(progressDialog);
                if (err != null) {
                    e.a("err " + err);
                    g.A(getActivity(), err.getMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = baseResponse.getJsonArray();
                    e.b("", "getEcosystemSortByList: " + jsonArray);
                    // The cached list is cleared before refilling, so a repeated fetch does not
                    // duplicate entries; optString yields "" for a missing title or value.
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
        };
        a.b("getEcosystemSortByList", NorviRex.apiService.getEcosystemSortByList(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), "ACADEMY"), callback);
    }

    /**
     * Passes the cached options and the current selectedSort to the dialog in a Bundle. It is
     * shown through the child fragment manager under the tag "fragment_alert".
     */
    public final void showSortDialog() {
        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt alert = SortByDialogFragmentKt.factory.newInstance();
        alert.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", selectedSort);
        bundle.putString("filterExtraNote", "");
        alert.setArguments(bundle);
        alert.setCancelable(true);

        alert.show(fm, "fragment_alert");
    }

    @Override
    public void onSortSelected(TitleValueModel sortObj) {
        // A null choice resets the sort to empty; either way the first page is reloaded for the
        // current city.
        selectedSort = (sortObj != null) ? sortObj.getValue() : "";
        fetchCoaches(null, null, true, cityId);
    }
}
