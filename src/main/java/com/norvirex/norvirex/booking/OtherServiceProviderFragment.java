/*
 * Shows a paged, pull-to-refresh list of other service providers for one ecosystem, filtered by a
 * city value and an optional sort value. onViewCreated starts the first fetch. Refresh, sort
 * choice, city reload and the reset button call fetchProviders with reset true, while load-more
 * passes the last response's next page and datetime with reset false. fetchProviders and its
 * callback share the loading and canLoadMore flags, the providers list, the lazily built adapter
 * and lastResponse, which drives paging and the count display. Item clicks and H1 calls with a
 * provider model send click or view events, and sort options are fetched on demand and then reused
 * by the sort dialog.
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
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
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

import retrofit2.Call;

/**
 * Serves as load-more listener for the adapter, refresh listener for the swipe layout and sort
 * listener for SortByDialogFragmentKt; the adapter also receives this fragment as its third
 * constructor argument.
 */
public class OtherServiceProviderFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener, o2 {


    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * Holds the Dialog from the latest fetchSortOptions call so onStop can hand it to v.b2 as
     * well.
     */
    private Dialog sortProgressDialog;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    com.norvirex.android.view.Button btnAction;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    @BindView(R.id.btnActionTwo)
    com.norvirex.android.view.Button btnActionTwo;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;


    /**
     * Set at the start of fetchProviders and cleared by its callback on both error and success;
     * onRefresh and onLoadMoreRequested start no fetch while it is set.
     */
    public boolean loading = false;
    /**
     * Starts false, so the first fetch shows the progress bar; after any callback it is true, so
     * later fetches skip the bar unless the caller shows it, as reloadForCity does.
     */
    public boolean canLoadMore;
    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    /**
     * City value of the last fetchProviders call, reused by refresh, sort changes and load-more.
     */
    public String currentFilter;
    /**
     * Switched to "-1" in onCreateView for a signed-in user whose city id is neither -1 nor 0;
     * reloadForCity falls back to it when v.l2 returns true for the given city.
     */
    public String defaultFilter = "1";
    /**
     * Empty until a sort option is chosen; it is sent with every list request and passed to the
     * dialog as the preselected option.
     */
    public String sortValue = "";
    /**
     * fetchProviders returns at once while this is null, so it must be assigned before
     * onViewCreated runs or the first load never happens; its typeText is sent with each request.
     */
    public EcoSystemModel ecoSystem;
    /**
     * Created in onCreateView and given to the adapter when the adapter is built; reset responses
     * clear and refill it.
     */
    public ArrayList<OtherServiceProviderModel> providers;
    /**
     * Stays null until the first response that has rows, and onCreateView resets it so a recreated
     * view gets a new adapter.
     */
    public OtherServiceProviderAdapter adapter;
    /**
     * Response of the latest successful fetch; its page data decides whether load-more continues,
     * and its total count feeds updateCount.
     */
    public BaseResponse lastResponse;


    /**
     * Shows the progress bar and hides the list itself, because after the first load canLoadMore
     * is true and fetchProviders would not show the bar. For example, reloadForCity("12") sets
     * currentFilter to "12" and reloads from the first page with reset true.
     */
    public void reloadForCity(String city) {
        if (v.l2(city)) {
            currentFilter = defaultFilter;
        } else {
            currentFilter = city;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        fetchProviders(null, null, true, currentFilter);
    }

    /**
     * Clears the host's filter (organizerFilter and its count on a BookingActivity,
     * otherServiceTeamIds and the location text on a BookingFragmentHome parent) and reloads with
     * city "-1". Under any other host nothing happens. The fetch callback also triggers this
     * through btnAction.callOnClick.
     */
    @OnClick(R.id.btnAction)
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).organizerFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchProviders(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            BookingFragmentHome fragmentHome = ((BookingFragmentHome) getParentFragment());
            fragmentHome.otherServiceTeamIds = "";
            fragmentHome.updateLocationText(0, 0);
            fetchProviders(null, null, true, "-1");
        }
    }


    /**
     * Objects that are not provider models are ignored; each provider model passed here is
     * reported as a NEWS_FEED_VIEW event.
     */
    @Override
    public void H1(Object object) {
        if (object instanceof OtherServiceProviderModel) {
            OtherServiceProviderModel model = (OtherServiceProviderModel) object;
            sendProviderEvent("NEWS_FEED_VIEW", model);
        }
    }

    /**
     * A null option clears the sort, and either way the list reloads from the first page with the
     * current city.
     */
    @Override
    public void onSortSelected(TitleValueModel option) {
        sortValue = option != null ? option.getValue() : "";
        fetchProviders(null, null, true, currentFilter);
    }

    /**
     * While a fetch is running the swipe is ignored, and the running fetch's callback stops the
     * refresh indicator.
     */
    @Override
    public void onRefresh() {
        if (!loading) {
            fetchProviders(null, null, true, currentFilter);
        }
    }

    /**
     * Returns early once the fragment is detached, because a late callback would otherwise touch
     * views and getString. Casting the layout params requires viewEmpty's parent to be a
     * RelativeLayout; the visible state shows the message as title and the reset-filter button.
     */
    public final void setEmptyState(boolean visible, String msg) {
        if (!isAdded()) {
            return;
        }

        if (!visible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
            p.setMargins(0, 10, 0, 0);
            viewEmpty.setLayoutParams(p);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.ecosystem_blank_state);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(getString(R.string.reset_filter));
        }
    }

    /**
     * taskId and TaskTimestamp are null for a first-page request and hold the next page number and
     * datetime for load-more. With reset true the callback replaces the rows; otherwise it appends
     * them. The flags are set before the request so refresh and load-more cannot overlap it.
     */
    public void fetchProviders(Long taskId, Long TaskTimestamp, boolean reset, String city) {
        if (ecoSystem == null) {
            return;
        }

        // Stored before the request so a later refresh, sort change or load-more reuses the same
        // city.
        currentFilter = city;

        if (!canLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        canLoadMore = false;
        loading = true;
        setEmptyState(false, "");

        n callback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A detached fragment can no longer touch its views or call getString, so the
                // response is dropped.
                if (!isAdded()) return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // Releases both flags so the user can retry, and on a reset drops old rows before
                // deciding what to show.
                if (errorResponse != null) {
                    canLoadMore = true;
                    loading = false;
                    e.a("getOtherServiceProviderList err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (reset && adapter != null) {
                        adapter.getData().clear();
                        providers.clear();
                    }

                    if (adapter != null && adapter.getData().size() > 0) {
                        adapter.loadMoreComplete();
                    }
                    // Rows left over from an earlier page (for example a failed load-more) stay on
                    // screen and nothing else changes.
                    if (providers.size() > 0) {
                        return;
                    }

                    // Nothing found for a specific city: reset the filter
                    if (taskId == null && !v.l2(city)
                            && !city.equals("-1")) {
                        // Only for a first-page request with a specific city: the click clears the
                        // filter and refetches with "-1". Because "-1" is excluded here, a second
                        // failure shows the empty state instead of looping.
                        btnAction.callOnClick();
                    } else {
                        // The server's error message becomes the empty-state title and the list is
                        // hidden.
                        setEmptyState(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                    return;
                }

                lastResponse = baseResponse;

                // Only first-page responses refresh the count, so load-more pages leave the shown
                // total unchanged.
                if (taskId == null) {
                    updateCount();
                }

                ArrayList<OtherServiceProviderModel> temp = new ArrayList<>();
                // The data is cast to a Gson JsonArray, turned into an org.json JSONArray through
                // its string, and each object is parsed by Gson into a provider model.
                JsonArray timeLiveMatchesArray = (JsonArray) baseResponse.getData();
                try {
                    JSONArray tasks = new JSONArray(timeLiveMatchesArray.toString());
                    e.a("getOtherServiceProviderList " + baseResponse);
                    Gson gson = new Gson();
                    OtherServiceProviderModel item;

                    if (tasks.length() > 0) {
                        for (int t = 0; t < tasks.length(); t++) {
                            item = gson.fromJson(tasks.optJSONObject(t).toString(), OtherServiceProviderModel.class);
                            temp.add(item);
                        }
                        // The first page with rows builds the adapter over the providers list and
                        // registers this fragment for load-more. When that response carries no
                        // page data at all, load-more ends at once.
                        if (null == adapter) {
                            providers.addAll(temp);
                            adapter = new OtherServiceProviderAdapter(R.layout.raw_book_umpire, providers, OtherServiceProviderFragment.this);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(OtherServiceProviderFragment.this, recyclerView);
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            if (reset) {
                                adapter.getData().clear();
                                providers.clear();

                                providers.addAll(temp);

                                // The adapter now shows temp, while providers holds the same rows
                                // as a separate list.
                                adapter.setNewData(temp);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Load-more pages are appended, and the adapter's loading footer
                                // is marked complete.
                                adapter.addData(temp);
                                adapter.loadMoreComplete();
                            }

                            // A next page of 0 means the server has no more pages. For example, a
                            // page with nextPage 0 is appended and load-more then ends.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // A reset with no rows drops the old ones, so the empty state below can
                        // appear instead of stale results.
                        if (reset && adapter != null) {
                            adapter.getData().clear();
                            providers.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                            // An empty page that is also the last one ends load-more after a
                            // one-second delay, when an adapter exists by then.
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
                    // A parse failure is only logged; the code below still stops the refresh
                    // indicator and shows the empty state when no rows exist, so a bad payload
                    // ends like an empty one.
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);

                // Success reopens load-more, and onLoadMoreRequested then relies on lastResponse
                // to decide whether a next page exists.
                canLoadMore = true;
                // An adapter left with no rows, or none created yet, shows the "no ground" empty
                // state.
                if (adapter == null || adapter.getData().size() == 0) {
                    setEmptyState(true, getString(R.string.error_book_ground));
                } else {
                    setEmptyState(false, "");
                }
                // Cleared last, after the views are settled, so a new fetch cannot start in the
                // middle of this update.
                loading = false;
            }
        };

        // When v.l2 returns true for the city, "-1" is sent in its place; sortValue, the
        // ecosystem's typeText and the paging values are passed as they are, null for a first
        // page.
        Call<JsonObject> taskCall = NorviRex.apiClient.getOtherServiceProviderList(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), (v.l2(city) ? "-1" : city),
                ecoSystem.typeText, sortValue, taskId, TaskTimestamp);
        a.b("getOtherServiceProviderList", taskCall, callback);
    }

    /**
     * Passes the request names used by fetchSortOptions and postProviderEvent, plus
     * getTournamentOrganizerList, to a.a, and the sort dialog to v.b2, before the framework's
     * onStop.
     */
    @Override
    public void onStop() {
        a.a("getTournamentOrganizerList");
        a.a("getEcosystemSortByList");
        v.b2(sortProgressDialog);
        a.a("setOtherLiveStreamProviderViewClick");
        super.onStop();
    }

    /**
     * Fetches the next page only when no fetch is running, the last one has finished and
     * lastResponse reports another page. Otherwise, after 1.5 seconds, it ends load-more if
     * canLoadMore is still true then, so a fetch that started in between keeps it open.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!loading && canLoadMore) {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                fetchProviders(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, currentFilter);
                return;
            }
        }
        //end of the list
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canLoadMore) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    /**
     * Keeps the Dialog from v.O3 for onStop and requests the sort options for
     * OTHER_SERVICE_PROVIDER. On success it rebuilds sortOptions and opens the sort dialog; on
     * error the message is passed to g.A.
     */
    public void fetchSortOptions() {
        Dialog pd = v.O3(getActivity(), true);
        sortProgressDialog = pd;
        n callback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) return;

                v.b2(pd);
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    g.A(getActivity(), errorResponse.getMessage());
                } else {

                    try {

                        JSONArray dataArray = baseResponse.getJsonArray();

                        e.b("", "getEcosystemSortByList: " + dataArray);
                        // Cleared first so repeated fetches do not duplicate entries; a missing
                        // title or value is read as an empty string by optString.
                        sortOptions.clear();

                        for (int i = 0; i < dataArray.length(); i++) {
                            String title = dataArray.getJSONObject(i).optString("title");
                            String value = dataArray.getJSONObject(i).optString("value");
                            sortOptions.add(new TitleValueModel(title, value));
                        }
                        showSortDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        Call<JsonObject> eventCall = NorviRex.apiClient.getEcosystemSortByList(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), "OTHER_SERVICE_PROVIDER");
        a.b("getEcosystemSortByList", eventCall, callback);
    }

    /**
     * Binds the views, sets up the list, swipe colours, click handling and default filter, and
     * resets providers and the adapter so a recreated view starts empty.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);
        q.a(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Padding values are raw pixels, not dp.
        recyclerView.setPadding(8, 0, 8, 8);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        providers = new ArrayList<>();
        adapter = null;

        lnr_btm.setVisibility(View.GONE);
        setEmptyState(false, "");
        txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
        btnContact.setText(getString(R.string.register).toUpperCase());
        // A simple click reports NEWS_FEED_CLICK and opens the details screen with the provider's
        // serviceProviderId as "ecosystemId"; negative positions and a missing activity are
        // ignored.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0) {
                    if (i < 0) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    sendProviderEvent("NEWS_FEED_CLICK", ((OtherServiceProviderModel) baseQuickAdapter.getData().get(i)));
                    Intent intent = new Intent(getActivity(), OtherServiceProviderDetailsActivityKt.class);
                    intent.putExtra("ecosystemId", ((OtherServiceProviderModel) baseQuickAdapter.getData().get(i)).getServiceProviderId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (adapter == null) {
                    return;
                }

                // A child click reads the fragment's own adapter, not the one passed in, and only
                // a click on img_pic passes the logo to v.J3.
                OtherServiceProviderModel table = (OtherServiceProviderModel) adapter.getData().get(i);
                if (view.getId() == R.id.img_pic) {
                    v.J3(getActivity(), table.getLogo());
                }
            }
        });


        // For a signed-in user with a city, the default filter becomes "-1" instead of "1".
        if (!NorviRex.getApp().isGuestUser()
                && (NorviRex.getApp().getCurrentUser().getCityId() != -1 && NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
            defaultFilter = "-1";
        }
        // onViewCreated then fetches with its own city id, which overwrites this value through
        // fetchProviders.
        currentFilter = defaultFilter;
        setupSortClick();
        layRoot.setBackgroundResource(R.color.background_color);
        return rootView;
    }

    /**
     * The first tap fetches the options and later taps reuse the cache. If the server returns no
     * options, each tap fetches again and still opens the dialog with an empty list.
     */
    public final void setupSortClick() {
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortOptions.size() > 0) {
                    showSortDialog();
                } else {
                    fetchSortOptions();
                }
            }
        });
    }

    /**
     * Passes the cached options and the current sortValue as the preselected filter; the dialog is
     * shown through the child fragment manager with the tag "fragment_alert".
     */
    public final void showSortDialog() {

        FragmentManager fm = getChildFragmentManager();
        SortByDialogFragmentKt alertDialogFragment = SortByDialogFragmentKt.factory.newInstance();
        alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", getString(R.string.sort_by));
        bundle.putString("filterType", "");
        bundle.putParcelableArrayList("filter_data_list", sortOptions);
        bundle.putString("selectedFilter", sortValue);
        bundle.putString("filterExtraNote", "");

        alertDialogFragment.setArguments(bundle);
        alertDialogFragment.setCancelable(true);
        alertDialogFragment.show(fm, "fragment_alert");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Inside a BookingFragmentHome the parent shows the total together with the ecosystem.
     * Otherwise the fragment's own top bar shows it: a total of 7 sets organizers_count formatted
     * with "7", while a total of 0 or no response hides the count but keeps its space.
     */
    public final void updateCount() {
        if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            BookingFragmentHome fragmentHome = ((BookingFragmentHome) getParentFragment());
            fragmentHome.updateTitleCount(lastResponse.getTotalCount(), ecoSystem);
        } else {
            lnrTop.setVisibility(View.VISIBLE);

            if (lastResponse != null && lastResponse.getTotalCount() > 0) {
                tvCount.setText(getString(R.string.organizers_count, String.valueOf(lastResponse.getTotalCount())));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * City comes from the stored key_eco_system_city_id. When that is 0 it falls back to the
     * current user's city, or to pref_city_id when there is no user. For example, stored 0 and
     * user city 5 fetches city "5" with reset false.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int cityId = r.f(getActivity(), b.m).g("key_eco_system_city_id");
        if (cityId == 0) {
            if (NorviRex.getApp().getCurrentUser() != null)
                cityId = NorviRex.getApp().getCurrentUser().getCityId();
            else
                cityId = r.f(getActivity(), b.m).g("pref_city_id");
        }
        fetchProviders(null, null, false, String.valueOf(cityId));
    }

    /**
     * Guests get the please-login message through g.H; signed-in users open
     * AddCommentatorActivityKt.
     */
    @OnClick(R.id.btnActionTwo)
    public void registerClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        }
    }

    /**
     * Guests get the please-login message. A BookingActivity host shows its registration dialog, a
     * NewsFeedActivity host starts onboarding, and other hosts do nothing.
     */
    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).showTournamentRegistrationDialog();
        } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
            ((NewsFeedActivity) getActivity()).startTournamentOnboarding();
        }
    }

    /**
     * Each of the three known names, matched ignoring case, sets just its own flag to 1; any other
     * name sends all three as 0. For example, "NEWS_FEED_CLICK" gives is_viewed 0, is_clicked 1
     * and is_called 0.
     */
    public final void sendProviderEvent(String eventName, OtherServiceProviderModel model) {
        JsonObject asJsonObject = new JsonObject();
        asJsonObject.addProperty("id", model.getServiceProviderId());
        asJsonObject.addProperty("is_viewed", eventName.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        asJsonObject.addProperty("is_clicked", eventName.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        asJsonObject.addProperty("is_called", eventName.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);
        e.a("request " + asJsonObject);
        postProviderEvent(asJsonObject);
    }

    /**
     * The result is only logged, and a failure changes nothing on screen.
     */
    public final void postProviderEvent(JsonObject request) {
        n callback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) return;
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                } else {
                    try {
                        e.f(baseResponse.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        Call<JsonObject> eventCall = NorviRex.apiClient.setOtherLiveStreamProviderViewClick(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), request);
        a.b("setOtherLiveStreamProviderViewClick", eventCall, callback);
    }
}
