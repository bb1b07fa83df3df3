/*
 * Shows a paged list of associations for the current position or filter, plus a separate debounced
 * search list, both filled from API responses through AssociationAdapter instances. onCreateView
 * binds the views and may start the first loadNews. setPosition, setFilter and onRefresh restart
 * the main list from its first page, and onLoadMoreRequested fetches the next page of whichever
 * list searchMode selects. Both lists share the loading flag: each request sets it false when it
 * starts, and its callback sets it true once the fragment is still added. Each adapter is created
 * on the first successful response and reused afterwards, and the clear argument chooses between
 * replacing and appending its data.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AssociationModel;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the refresh listener for the swipe layout and as the load-more listener for both
 * adapters, so onLoadMoreRequested uses searchMode to tell which list asked.
 */
public class AssociationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleNews)
    RecyclerView rvAssociation;
    @BindView(R.id.rvSearchResult)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;


    /**
     * Both adapters stay null until their first successful response. searchAdapter is set back to
     * null for every new debounced query, so the next quickSearch builds a fresh adapter.
     */
    public AssociationAdapter newsAdapter, searchAdapter;
    /**
     * newsList and searchList are the list instances handed to their adapters when those are
     * created. Clearing loads empty and refill them.
     */
    public ArrayList<AssociationModel> newsList = new ArrayList<>();
    public ArrayList<AssociationModel> searchList = new ArrayList<>();

    /**
     * Set from the hosting activity's "cityId" intent extra when that extra exists; otherwise it
     * stays 0.
     */
    public int cityId;
    public boolean filterEnabled = false;
    /**
     * Chooses which association list the unfiltered and search endpoints return, and is passed to
     * each adapter. The first load in onCreateView only happens when it is 1.
     */
    public int position = 0;
    /**
     * Used only while filterEnabled is true, when loadNews calls getAssociationsByFilter with this
     * value instead of position.
     */
    public String filterValue = "";
    /**
     * True means the last request has finished, and false means one is in flight. It starts false,
     * so the first request always shows the progress bar.
     */
    public boolean loading;
    /**
     * Last successful main-list response. Its page data supplies the nextPage and datetime for the
     * following request.
     */
    public BaseResponse newsResponse;
    /**
     * Set true when a debounced non-empty query fires and false when the text is emptied. It
     * selects the list onLoadMoreRequested serves.
     */
    public boolean searchMode;
    /**
     * True from the start of quickSearch until its callback, giving search paging a second guard
     * besides loading.
     */
    public boolean searching;
    public BaseResponse searchResponse;
    /**
     * Captured from the edit text when the debounce fires, so later search pages keep using the
     * same query even if the text changes.
     */
    public String searchQuery;

    public AssociationFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary
                , R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // getIntExtra only falls back to 1 when the key exists but holds no int, because the
        // hasExtra check comes first.
        if (getActivity().getIntent().hasExtra("cityId")) {
            cityId = getActivity().getIntent().getIntExtra("cityId", 1);
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("position")) {
                position = getArguments().getInt("position", 0);
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        rvAssociation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Replaces the list with a fresh one before any adapter exists, so the first loadNews
        // fills an empty list.
        newsList = new ArrayList<>();

        // The first load runs only when v.A2 returns true and position is 1. Otherwise the spinner
        // is hidden, and the list waits for setPosition, setFilter or onRefresh.
        if (v.A2(getActivity()) && position == 1) {
            loadNews(null, null, true);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        setupListeners();
        return view;
    }

    /**
     * Has to run after ButterKnife.bind, because it attaches listeners to the bound edtSearch and
     * mRecyclerViewSearch.
     */
    public final void setupListeners() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            // Debounces the search so the request is sent only after typing pauses
            private Timer timer = new Timer();
            // Example: the user types "a", then "b", then pauses. The task scheduled after "a" is
            // cancelled when "b" arrives, and only the one scheduled after "b" runs, 1500 ms
            // later.
            private final long DELAY = 1500; // in ms

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Emptying the field leaves search mode at once and shows the main list again,
                // without waiting for the timer.
                if (s.toString().length() == 0) {
                    searchMode = false;
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);

                    v.a2(getActivity(), edtSearch);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A cancelled java.util.Timer cannot schedule new tasks, so a new Timer replaces
                // it after each cancel.
                timer.cancel();
                timer = new Timer();
                // For non-empty text, the search list and spinner appear immediately and old
                // results are cleared. Stale matches are not shown during the 1500 ms wait.
                if (s.toString().length() > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);

                    if (searchAdapter != null) {
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                } else {
                    showEmptyState(false, "");
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                }

                // The task runs on the Timer's background thread. The isAdded check keeps
                // getActivity from being used after detach, and the view work is posted to the UI
                // thread.
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The length is checked again when the task fires, because
                                        // the text may have been cleared during the delay.
                                        if (s.toString().length() > 0) {
                                            searchMode = true;

                                            // Resets the search state before the query. With
                                            // searchAdapter null, quickSearch builds a new adapter
                                            // from the first page. With loading false, its
                                            // progress bar is shown.
                                            searchQuery = edtSearch.getText().toString();
                                            searchList.clear();
                                            if (searchAdapter != null) {
                                                searchAdapter.notifyDataSetChanged();
                                            }
                                            searching = false;
                                            loading = false;
                                            searchAdapter = null;
                                            quickSearch(null, null, false);
                                        } else {
                                            v.a2(getActivity(), edtSearch);

                                            showEmptyState(false, "");
                                            searchMode = false;
                                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                            mRecyclerViewSearch.setVisibility(View.GONE);

                                        }
                                    }
                                });
                            }
                        },
                        DELAY
                );
            }
        });
        // Opens AssociationDetailActivity for the tapped search result, reading the association id
        // from the adapter's data at the tapped index.
        mRecyclerViewSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(getActivity(), AssociationDetailActivity.class);
                i.putExtra("association_id", ((ArrayList<AssociationModel>) adapter.getData()).get(position).getAssociationId());
                startActivity(i);
                v.e(getActivity(), true);

            }
        });

    }

    /**
     * When show is false, the whole empty view is hidden and msg is ignored. When it is true, the
     * blank-state image and msg are shown and the detail text is hidden.
     */
    public final void showEmptyState(boolean show, String msg) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.association_blank_state);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }


    /**
     * Passing null for nextPage and datetime asks for the first page. clear decides whether an
     * existing adapter's data is replaced (true) or extended (false).
     */
    public void loadNews(Long nextPage, Long datetime, boolean clear) {
        // The spinner appears only when the previous request had not finished (loading false), for
        // example the very first load. Later page requests and refreshes run without it.
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;
        showEmptyState(false, "");
        // When filterEnabled is true the filter endpoint is used with filterValue, and otherwise
        // the plain endpoint is used with position. The call is handed to a.b under the tag
        // "get_local_news", the same tag onStop passes to a.a.
        a.b("get_local_news", filterEnabled ? NorviRex.apiService.getAssociationsByFilter(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), filterValue, nextPage, datetime) : NorviRex.apiService.getAssociations(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), position, nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                rvAssociation.setVisibility(View.VISIBLE);
                if (!isAdded()) {
                    return;
                }

                // On error, loading is set back to true so a later load-more can retry, and the
                // adapter is told the page failed. The server message only replaces the list when
                // nothing is listed yet.
                if (errorResponse != null) {
                    loading = true;
                    e.a("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (newsAdapter != null) {
                        newsAdapter.loadMoreFail();
                    }
                    if (newsList.size() > 0) {

                    } else {
                        showEmptyState(true, errorResponse.getMessage());
                        rvAssociation.setVisibility(View.GONE);

                    }

                } else {
                    newsResponse = baseResponse;
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    ArrayList<AssociationModel> localNewsList = new ArrayList<>();
                    e.a("getLocalNewsList " + baseResponse);
                    // The Gson array is re-parsed through its string form into an org.json
                    // JSONArray, because AssociationModel is built from org.json JSONObjects.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    showEmptyState(false, "");
                    if (jsonArray != null) {
                        try {

                            JSONArray jsonArrayResponse = new JSONArray(jsonArray.toString());
                            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                                JSONObject json_news = jsonArrayResponse.getJSONObject(i);
                                localNewsList.add(new AssociationModel(json_news));
                            }


                            // The first successful response creates the adapter over newsList and
                            // attaches the item click listener. The adapter is reused later, so
                            // the listener is only added here.
                            if (newsAdapter == null) {
                                if (getActivity() != null) {
                                    newsList.clear();
                                    newsList.addAll(localNewsList);
                                    newsAdapter = new AssociationAdapter(getActivity(), newsList, false, position);
                                    newsAdapter.setEnableLoadMore(true);
                                    rvAssociation.setAdapter(newsAdapter);
                                    rvAssociation.addOnItemTouchListener(new OnItemClickListener() {
                                        @Override
                                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Intent i = new Intent(getActivity(), AssociationDetailActivity.class);
                                            i.putExtra("association_id", ((ArrayList<AssociationModel>) adapter.getData()).get(position).getAssociationId());
                                            startActivity(i);
                                            v.e(getActivity(), true);

                                        }
                                    });
                                    newsAdapter.setOnLoadMoreListener(AssociationFragment.this, rvAssociation);
                                    // A response without page data is treated as the only page, so
                                    // load-more is ended immediately.
                                    if (newsResponse != null) {
                                        if (!newsResponse.hasPage()) {
                                            newsAdapter.loadMoreEnd(true);
                                        }
                                    }

                                }
                            } else {

                                // A clearing load swaps in the new items and re-enables load-more.
                                // A page load appends them and marks that load-more step complete.
                                if (clear) {
                                    newsAdapter.getData().clear();
                                    newsList.clear();
                                    newsList.addAll(localNewsList);
                                    newsAdapter.setNewData(localNewsList);
                                    newsAdapter.setEnableLoadMore(true);

                                } else {
                                    newsAdapter.addData(localNewsList);
                                    newsAdapter.loadMoreComplete();
                                }
                                if (newsResponse != null) {
                                    // A nextPage of 0 marks the last page. For example, a response
                                    // with page data and nextPage 0 ends load-more right after its
                                    // items are appended.
                                    if (newsResponse.hasPage() && newsResponse.getPage().getNextPage() == 0) {

                                        newsAdapter.loadMoreEnd(true);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A response with no data array shows the "no more news" state instead of
                        // the list.
                        showEmptyState(true, getString(R.string.error_no_more_news));

                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    loading = true;

                    // Also covers a successful response whose array was empty, leaving newsList
                    // with no items.
                    if (newsList.size() == 0) {
                        showEmptyState(true, getString(R.string.error_no_more_news));
                    }

                }
            }
        });
    }


    /**
     * Mirrors loadNews for the search list, using searchQuery and position. searching stays true
     * until the callback runs, which blocks further search paging.
     */
    public final void quickSearch(Long nextPage, Long datetime, boolean clear) {
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;
        searching = true;


        // Uses its own tag "getAssociationQuickSearch", which onStop also passes to a.a.
        a.b("getAssociationQuickSearch", NorviRex.apiService.getAssociationQuickSearch(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), searchQuery, position, nextPage, datetime), new n() {

            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                v.a2(getActivity(), edtSearch);

                if (errorResponse != null) {
                    // On failure the flags are reset so another page or query can be requested,
                    // and the error message is shown when no results are listed.
                    loading = true;
                    searching = false;
                    if (searchAdapter != null) {
                        searchAdapter.loadMoreFail();
                    }
                    if (searchList.size() == 0) {
                        showEmptyState(true, errorResponse.getMessage());
                    }

                } else {
                    searchResponse = baseResponse;
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    e.a("JSON " + baseResponse);
                    try {

                        // A null or empty array leaves results empty. In that case the adapter is
                        // still created or updated, and the "no team found" state follows.
                        JSONArray searchJsonArray = baseResponse.getJsonArray();
                        ArrayList<AssociationModel> results = new ArrayList<>();

                        if (searchJsonArray != null && searchJsonArray.length() > 0) {
                            for (int i = 0; i < searchJsonArray.length(); i++) {
                                JSONObject json_player = searchJsonArray.getJSONObject(i);
                                results.add(new AssociationModel(json_player));
                            }
                        }

                        // Happens on the first page of every new query, because the debounce task
                        // sets searchAdapter to null before calling quickSearch.
                        if (searchAdapter == null) {
                            searchList.clear();
                            searchList.addAll(results);

                            searchAdapter = new AssociationAdapter(getActivity(), searchList, false, position);
                            mRecyclerViewSearch.setAdapter(searchAdapter);

                            searchAdapter.setEnableLoadMore(true);
                            searchAdapter.setOnLoadMoreListener(AssociationFragment.this, mRecyclerViewSearch);

                            if (searchResponse != null) {
                                if (!searchResponse.hasPage()) {
                                    searchAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            if (clear) {
                                searchAdapter.getData().clear();
                                searchList.clear();
                                searchList.addAll(results);
                                searchAdapter.setNewData(results);
                                searchAdapter.setEnableLoadMore(true);


                            } else {
                                searchAdapter.addData(results);
                                searchAdapter.loadMoreComplete();
                            }
                            if (searchResponse != null) {
                                // As with the main list, a nextPage of 0 means no further search
                                // pages exist.
                                if (searchResponse.hasPage() && searchResponse.getPage().getNextPage() == 0) {

                                    searchAdapter.loadMoreEnd(true);
                                }
                            }
                        }


                        mSwipeRefreshLayout.setRefreshing(false);
                        loading = true;
                        searching = false;


                        // An empty search list shows the no_team_found message, and a non-empty
                        // one hides the empty view.
                        if (isAdded()) {
                            if (searchList.size() == 0) {

                                showEmptyState(true, getString(R.string.no_team_found));
                            } else {
                                showEmptyState(false, "");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Needs the views bound, since it shows the search card. It then reloads the main list from
     * the first page for the new position.
     */
    public void setPosition(int position) {
        this.position = position;
        viewSearch.setVisibility(View.VISIBLE);
        loadNews(null, null, true);
    }

    /**
     * Stores the filter and reloads from the first page. A disabled filter falls back to the
     * position-based endpoint.
     */
    public void setFilter(boolean filterEnabled, String filterValue) {
        this.filterEnabled = filterEnabled;
        this.filterValue = filterValue;
        loadNews(null, null, true);
    }


    /**
     * Pull-to-refresh always reloads the first page of the main list and replaces its contents.
     */
    @Override
    public void onRefresh() {
        loadNews(null, null, true);


    }

    /**
     * Example: in search mode with searching false, loading true and a response whose page has a
     * next page, the next page is requested with its nextPage and datetime and appended.
     * Otherwise, after 1500 ms, load-more is ended if no request is running.
     */
    @Override
    public void onLoadMoreRequested() {
        e.a("LOAD MORE " + loading);
        if (searchMode) {
            if (!searching && loading && searchResponse != null && searchResponse.hasPage() && searchResponse.getPage().hasNextPage()) {
                quickSearch(searchResponse.getPage().getNextPage(), searchResponse.getPage().getDatetime(), false);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loading) {
                            searchAdapter.loadMoreEnd(true);
                        }
                    }
                }, 1500);

            }
        } else {
            if (loading && newsResponse != null && newsResponse.hasPage() && newsResponse.getPage().hasNextPage()) {
                loadNews(newsResponse.getPage().getNextPage(), newsResponse.getPage().getDatetime(), false);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page condition is checked again after the delay, because a load that
                        // finished meanwhile may have brought a next page.
                        if (loading && (newsResponse == null || !newsResponse.hasPage() || !newsResponse.getPage().hasNextPage())) {
                            newsAdapter.loadMoreEnd(true);
                        }
                    }
                }, 1500);
            }
        }
    }


    /**
     * Both request tags go to a.a before the fragment stops, matching the tags used when the
     * requests were started.
     */
    @Override
    public void onStop() {
        a.a("get_local_news");
        a.a("getAssociationQuickSearch");
        super.onStop();
    }
}
