/*
 * Lets the user pick players from their own paged player list, or from paged search results, and
 * hands the choice back to the launching screen through setResult and finish. onCreateView reads
 * the launch flags from the hosting activity's intent. onActivityCreated then calls setupViews,
 * which wires the lists, buttons and search field and starts the first loadMyPlayers request.
 * loadMyPlayers and loadSearchPlayers share the loading and requesting flags with
 * onLoadMoreRequested and onRefresh, which take the next page from the last stored response.
 * Tapping the search field opens SearchActivity with request code 4, and its answer comes back
 * through onActivityResult.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.AddPlayerVerificationFragment;
import com.norvirex.norvirex.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.d7.n;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the swipe-refresh listener and as the load-more listener of both adapters, so onRefresh
 * and onLoadMoreRequested branch on searchMode to decide which list to serve.
 */
public class MyPlayerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rvPlayer)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvPlayerSearch)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btnPlayerAdd)
    Button btnPlayerAdd;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.layoutNoPlayer)
    LinearLayout layoutNoPlayer;

    @BindView(R.id.edtToolSearch)
    EditText edtSearch;

    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.viewSearch)
    View viewSearch;

    /**
     * Only read when isAddScorer is false; setupViews takes its name for the title, so the launch
     * intent must carry it in that mode.
     */
    public Team team;
    public String teamName;
    /**
     * Backing list given to playerAdapter when it is first built; its size decides whether the
     * no-player empty state is shown after each load.
     */
    public ArrayList<Player> playersList = new ArrayList<>();
    /**
     * Backing list given to searchAdapter; loadSearchPlayers checks its size the same way to
     * choose the empty state.
     */
    public ArrayList<Player> searchPlayersList = new ArrayList<>();
    public PlayerAdapter playerAdapter;
    public PlayerAdapter searchAdapter;
    /**
     * Last response of each list; its page data supplies the next page number and datetime that
     * onLoadMoreRequested passes on.
     */
    public BaseResponse playerResponse;
    public BaseResponse searchResponse;

    /**
     * Launch flag: when true a single player is chosen and returned under the Selected Player
     * extra, and both adapters run without multi-select.
     */
    public boolean changePlayingSquad;
    public boolean fromStartMatch;
    public r preferences;

    /**
     * Starts true and is overwritten in onCreateView from preferences; showAddPlayerAlert sets it
     * false.
     */
    public boolean showAlert = true;
    public String searchQuery;
    /**
     * False while a page request is in flight and true once a response has been handled. Because
     * it starts false, only the very first request shows the progress bar.
     */
    public boolean loading;
    /**
     * True from the start of a request until its response has been handled; while it is set,
     * onLoadMoreRequested will not start another page.
     */
    public boolean requesting = false;
    public boolean isAddScorer;
    /**
     * Chooses which list, adapter and stored response the shared listeners and the confirm button
     * act on.
     */
    public boolean searchMode;
    /**
     * Search results the user has ticked. They are kept across search pages and refreshes, so new
     * results can be pre-marked and the full set returned as player_list.
     */
    public ArrayList<Player> selectedPlayers = new ArrayList<>();
    public String playerIds = "";

    /**
     * Called from onPlayerChecked so the confirm button only appears while something is selected.
     */
    public final void setAddButtonVisible(boolean isVisible) {
        if (isVisible)
            btnAddPlayer.setVisibility(View.VISIBLE);
        else
            btnAddPlayer.setVisibility(View.GONE);
    }

    /**
     * Swaps the swipe list for the empty view showing msg, or switches back when isShow is false.
     * Returns early when the fragment is detached, because it reaches into the hosting activity
     * for its TabLayout.
     */
    public final void showEmptyState(boolean isShow, String msg) {
        if (!isAdded() || getActivity() == null)
            return;
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        } else {
            swipeLayout.setVisibility(View.GONE);
            // Showing the empty state also moves the activity's tabLayoutPlayer to its first tab.
            TabLayout.Tab tab = ((TabLayout) getActivity().findViewById(R.id.tabLayoutPlayer)).getTabAt(0);
            tab.select();

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.team_member_card_empty);

            tvTitle.setText(msg);
        }
    }

    /**
     * Forwards a search result that this fragment does not handle itself to the hosting activity,
     * which must be an AddPlayerActivity for the cast to hold.
     */
    public void passIntentToActivity(Intent data) {
        if (!isAdded() && getActivity() == null)
            return;
        if (edtSearch.hasFocus()) {
            edtSearch.clearFocus();
        }

        // The field is made unfocusable so it cannot regain focus and fire the focus listener,
        // which would open SearchActivity again.
        edtSearch.setFocusable(false);

        ((AddPlayerActivity) getActivity()).onSearchResult(data);
    }

    /**
     * Called once from onActivityCreated, after onCreateView has bound the views and read the
     * launch flags this method depends on.
     */
    public final void setupViews() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);
        // layoutNoPlayer is set GONE here; onRefresh treats GONE as the normal state and reloads
        // the list.
        layoutNoPlayer.setVisibility(View.GONE);

        // Title and hint depend on mode. The team name is only read when adding players to a
        // squad, because team is never assigned when adding a scorer.
        if (!isAddScorer) {
            teamName = team.getName();
            getActivity().setTitle(getString(R.string.add_player_to_squad, teamName));
            edtSearch.setHint(v.H0(getActivity(), R.string.search_by_player_name));
        } else {
            getActivity().setTitle(v.H0(getActivity(), R.string.add_scorer_title));
            edtSearch.setHint(v.H0(getActivity(), R.string.search_by_scorer_name));
        }

        playerIds = getActivity().getIntent().getStringExtra("player_ids");

        // fromStartMatch alone is not enough: showAlert also comes from preferences, and
        // showAddPlayerAlert clears it after the first showing.
        if (fromStartMatch && showAlert)
            showAddPlayerAlert();

        // Each list gets its own layout manager because a RecyclerView cannot share one with
        // another.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewSearch.setLayoutManager(mLayoutManager1);

        // When v.A2 returns false, no request is made and the empty state shows the
        // alert_no_internet_found string instead.
        if (v.A2(getContext())) {
            viewSearch.setVisibility(View.VISIBLE);
            // First page: null page and datetime, and not treated as a swipe refresh.
            loadMyPlayers(null, null, false);
        } else {
            showEmptyState(true, getString(R.string.alert_no_internet_found));
        }

        btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Squad change: returns the single selectedItem of whichever adapter searchMode
                // names under Selected Player, then finishes.
                if (changePlayingSquad) {
                    Intent i = new Intent(getActivity(), StartInningsActivity.class);
                    Player selectedPlayer;
                    if (searchMode) {
                        selectedPlayer = searchAdapter.selectedItem;
                    } else {
                        selectedPlayer = playerAdapter.selectedItem;
                    }
                    i.putExtra("Selected Player", selectedPlayer);
                    getActivity().setResult(Activity.RESULT_OK, i);
                    getActivity().finish();
                } else {
                    // In multi-select search, every entry tracked in selectedPlayers is returned
                    // as player_list, and an empty set is refused with an error; in all other
                    // cases the adapter handles its own selection.
                    if (searchMode && searchAdapter != null) {
                        // if adapter is in multi select mode then
                        if (searchAdapter.isMultiSelect) {

                            // check empty select player list then display error
                            if (selectedPlayers.isEmpty()) {
                                g.A(getActivity(), getString(R.string.error_msg_please_select_any_player));
                                return;
                            }

                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("player_list", selectedPlayers);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            // if adapter is in single select mode then call below func
                            searchAdapter.addSelectedPlayers(getActivity());
                        }
                    } else if (playerAdapter != null) {
                        // player list is shown: let its adapter handle the selection
                        playerAdapter.addSelectedPlayers(getActivity());
                    }
                }
            }
        });

        // Sends the user to the first tab of tabLayoutPlayer.
        btnPlayerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TabLayout.Tab tab = ((TabLayout) getActivity().findViewById(R.id.tabLayoutPlayer)).getTabAt(0);
                tab.select();
            }
        });

        // Gaining focus opens SearchActivity for players with request code 4, animating the search
        // field as a shared element; onActivityResult checks for that same code.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);

                    intent.putExtra("extra_search_type", "player");
                    intent.putExtra("hasAddOption", true);
                    intent.putExtra("isAddScorer", isAddScorer);
                    // Any failure while building the transition is only printed, so in that case
                    // the search screen does not open.
                    try {
                        edtSearch.setTransitionName(getString(R.string.activity_text_trans));
                        Pair p1 = Pair.create(edtSearch, edtSearch.getTransitionName());
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p1);
                        startActivityForResult(intent, 4, options.toBundle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A click repeats the same launch without the try. It is needed because a click on a field
        // that already has focus does not change focus.
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("extra_search_type", "player");
                intent.putExtra("hasAddOption", true);
                intent.putExtra("isAddScorer", isAddScorer);
                edtSearch.setTransitionName(getString(R.string.activity_text_trans));
                Pair p1 = Pair.create(edtSearch, edtSearch.getTransitionName());
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p1);
                startActivityForResult(intent, 4, options.toBundle());
            }
        });

        // Unselected players, or any player during a squad change, go through
        // AddPlayerVerificationFragment first; tapping a player that is already selected deselects
        // it through selectPlayer.
        mRecyclerViewSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                final Player playerObj = searchAdapter.getItem(i);

                if (changePlayingSquad || !playerObj.isSelected()) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    // Any dialog already shown under the verify tag is removed in the same
                    // transaction before the new one is shown; addToBackStack lets back dismiss
                    // it.
                    Fragment prev = getChildFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    DialogFragment newFragment = AddPlayerVerificationFragment.newInstance(playerObj, isAddScorer, i, true);
                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    newFragment.show(ft, getString(R.string.verify));
                } else {
                    searchAdapter.selectPlayer(view, playerObj, i);
                }
            }
        });
    }

    /**
     * Reads the launch flags before setupViews uses them. It expects the activity intent to carry
     * extras, because getExtras is dereferenced directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_player, container, false);

        ButterKnife.bind(this, view);

        isAddScorer = getActivity().getIntent().getExtras().getBoolean("isAddScorer", false);
        if (!isAddScorer) {
            team = (Team) getActivity().getIntent().getParcelableExtra("team_name");
        }
        changePlayingSquad = getActivity().getIntent().getBooleanExtra("change_playing_squad", false);
        fromStartMatch = getActivity().getIntent().getBooleanExtra("FromStartMatch", false);

        preferences = r.f(getActivity(), "pref");
        // Read with a default of true under the same key that showAddPlayerAlert later passes
        // false with.
        showAlert = preferences.d(getActivity().getString(R.string.pref_key_is_show_alert_message), true);
        // Each new view starts from an empty player list.
        playersList.clear();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 4 is the SearchActivity launch. A non-null Selected Player is passed
        // straight on as this activity's result, tagged from_search, and the activity finishes;
        // any other result goes to the hosting activity through passIntentToActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (data.hasExtra("Selected Player")) {
                Player playerObj = data.getExtras().getParcelable("Selected Player");

                // Clearing and locking the field keeps the focus listener from reopening the
                // search screen.
                edtSearch.setText("");
                edtSearch.setFocusable(false);
                if (playerObj != null) {
                    data.putExtra("from_search", true);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            } else {
                passIntentToActivity(data);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    /**
     * Fetches one page of 12 of the user's players. nextPage and datetime are null for the first
     * page and come from playerResponse for later ones; isSwipeRefresh replaces the list instead
     * of appending to it.
     */
    public final void loadMyPlayers(Long nextPage, Long datetime, final boolean isSwipeRefresh) {
        // loading is only false before the first completed response, so later pages and refreshes
        // do not show the progress bar.
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;
        requesting = true;
        com.microsoft.clarity.d7.a.b("get_my_player",
                NorviRex.apiService.getMyPlayers(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), nextPage, datetime, 12), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                // On error the flags are released so later load-more and refresh calls can run,
                // and the error message replaces the list.
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    loading = true;
                    requesting = false;
                    showEmptyState(true, errorResponse.getMessage());
                    if (swipeLayout.isRefreshing())
                        swipeLayout.setRefreshing(false);

                } else {
                    showEmptyState(false, "");
                    playerResponse = baseResponse;
                    e.a("JSON " + baseResponse);
                    try {
                        // An empty or missing array leaves the adapter unchanged; the size check
                        // further down then decides the empty state.
                        JSONArray jsonArr = baseResponse.getJsonArray();
                        if (jsonArr != null && jsonArr.length() > 0) {
                            ArrayList<Player> list = new ArrayList<>();
                            for (int i = 0; i < jsonArr.length(); i++) {
                                list.add(new Player(jsonArr.getJSONObject(i), true));
                            }

                            // The first non-empty page builds the adapter, its item clicks and its
                            // load-more hook. The adapter is multi-select unless a squad change is
                            // in progress.
                            if (playerAdapter == null) {
                                playersList.addAll(list);
                                playerAdapter = new PlayerAdapter(R.layout.raw_team_player_list_activity, playersList,
                                        getActivity());
                                playerAdapter.setEnableLoadMore(true);
                                playerAdapter.isCheckable = false;
                                playerAdapter.isDividerVisible = false;
                                playerAdapter.isMultiSelect = !changePlayingSquad;
                                mRecyclerView.setAdapter(playerAdapter);
                                mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        final Player playerObj = playerAdapter.getItem(i);

                                        if (changePlayingSquad || !playerObj.isSelected()) {
                                            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                            Fragment prev = getChildFragmentManager().findFragmentByTag(getString(R.string.verify));
                                            if (prev != null) {
                                                ft.remove(prev);
                                            }
                                            ft.addToBackStack(null);
                                            DialogFragment newFragment = AddPlayerVerificationFragment.newInstance(playerObj, isAddScorer, i, true);
                                            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                            newFragment.show(ft, getString(R.string.verify));
                                        } else {
                                            playerAdapter.selectPlayer(view, playerObj, i);
                                        }
                                    }
                                });
                                playerAdapter.setOnLoadMoreListener(MyPlayerFragment.this, mRecyclerView);

                                // A response without page data means there is nothing further, so
                                // load-more is closed at once.
                                if (playerResponse != null && !playerResponse.hasPage()) {
                                    playerAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // A refresh replaces the data and clears the adapter's selections;
                                // otherwise the page is appended and the load-more footer is
                                // stopped.
                                if (isSwipeRefresh) {
                                    playerAdapter.getData().clear();
                                    playersList.clear();
                                    playersList.addAll(list);
                                    playerAdapter.setNewData(list);
                                    playerAdapter.setEnableLoadMore(true);

                                    // clear selected player
                                    playerAdapter.selectedItems.clear();
                                } else {
                                    playerAdapter.addData(list);
                                    playerAdapter.loadMoreComplete();
                                }

                                // A next page of 0 marks the last page. For example, a response
                                // whose page reports getNextPage() == 0 closes load-more, and no
                                // further request follows.
                                if (playerResponse != null && playerResponse.hasPage()) {
                                    if (playerResponse.getPage().getNextPage() == 0)
                                        playerAdapter.loadMoreEnd(true);
                                }
                            }
                        }

                        // Marks the response as handled: loading true lets onLoadMoreRequested
                        // proceed and keeps the progress bar hidden on later calls.
                        swipeLayout.setRefreshing(false);
                        loading = true;

                        if (playersList.size() == 0) {
                            showEmptyState(true, getString(R.string.no_my_player));
                        }

                        requesting = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Serves whichever list searchMode names. A next page is requested only when no request is
     * running, the last one has finished, and its response reports a next page. Otherwise
     * load-more is closed after 1500 ms, but only if loading is still true then, meaning no new
     * request has started in between.
     */
    @Override
    public void onLoadMoreRequested() {
        e.a("onLoadMoreRequested");
        if (searchMode) {
            if (!requesting && loading && searchResponse != null && searchResponse.hasPage() && searchResponse.getPage().hasNextPage()) {
                loadSearchPlayers(searchResponse.getPage().getNextPage(), searchResponse.getPage().getDatetime(), false);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loading)
                            searchAdapter.loadMoreEnd(true);
                    }
                }, 1500);
            }
        } else {
            if (!requesting && loading && playerResponse != null && playerResponse.hasPage() && playerResponse.getPage().hasNextPage()) {
                loadMyPlayers(playerResponse.getPage().getNextPage(), playerResponse.getPage().getDatetime(), false);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loading)
                            playerAdapter.loadMoreEnd(true);
                    }
                }, 1500);
            }
        }
    }

    /**
     * A swipe loads page one again, with isSwipeRefresh true, for the list searchMode names; if
     * layoutNoPlayer is showing, it jumps to the first tab instead.
     */
    @Override
    public void onRefresh() {
        e.a(" refresh call");
        if (layoutNoPlayer.getVisibility() == View.GONE) {
            if (searchMode)
                loadSearchPlayers(null, null, true);
            else
                loadMyPlayers(null, null, true);
        } else {
            TabLayout.Tab tab = ((TabLayout) getActivity().findViewById(R.id.tabLayoutPlayer)).getTabAt(0);
            tab.select();
        }
    }

    /**
     * Same flow as loadMyPlayers, for searchQuery results under the my_player_search tag. It
     * differs in three ways: the callback stops if the fragment is detached, results already in
     * selectedPlayers are pre-marked, and it swaps the player list for the search list.
     */
    public final void loadSearchPlayers(Long nextPage, Long datetime, final boolean isSwipeRefresh) {
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;
        requesting = true;
        com.microsoft.clarity.d7.a.b("my_player_search",
                NorviRex.apiService.searchMyPlayers(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), searchQuery, nextPage, datetime, 12), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // A detached fragment has no views to update.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);

                v.a2(getActivity(), edtSearch);

                if (errorResponse != null) {
                    loading = true;
                    requesting = false;
                    showEmptyState(true, errorResponse.getMessage());
                } else {
                    showEmptyState(false, "");
                    searchResponse = baseResponse;
                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    e.a("my_player_search " + baseResponse + " selected size " + selectedPlayers.size());
                    try {
                        JSONArray jsonArr = baseResponse.getJsonArray();
                        if (jsonArr != null && jsonArr.length() > 0) {
                            ArrayList<Player> list = new ArrayList<>();
                            for (int i = 0; i < jsonArr.length(); i++) {
                                Player player = new Player(jsonArr.getJSONObject(i), true);
                                // A linear scan per result: a page of 12 checked against 5
                                // selections costs at most 60 id comparisons, and the first match
                                // marks the player as selected.
                                for (int j = 0; j < selectedPlayers.size(); j++) {
                                    if (player.getPkPlayerId() == selectedPlayers.get(j).getPkPlayerId()) {
                                        player.setSelected(true);
                                        break;
                                    }
                                }
                                list.add(player);
                            }

                            // The search adapter is built once without a click listener of its
                            // own; the listener set in setupViews on mRecyclerViewSearch reads
                            // searchAdapter at click time.
                            if (searchAdapter == null) {
                                searchPlayersList.clear();
                                searchPlayersList.addAll(list);
                                searchAdapter = new PlayerAdapter(R.layout.raw_team_player_list_activity, searchPlayersList, getActivity());
                                searchAdapter.setEnableLoadMore(true);
                                searchAdapter.isCheckable = false;
                                searchAdapter.isDividerVisible = false;
                                searchAdapter.isMultiSelect = !changePlayingSquad;
                                mRecyclerViewSearch.setAdapter(searchAdapter);

                                searchAdapter.setOnLoadMoreListener(MyPlayerFragment.this, mRecyclerViewSearch);
                                if (searchResponse != null && !searchResponse.hasPage()) {
                                    searchAdapter.loadMoreEnd(true);
                                }
                            } else {
                                if (isSwipeRefresh) {
                                    searchAdapter.getData().clear();
                                    searchPlayersList.clear();
                                    searchPlayersList.addAll(list);
                                    searchAdapter.setNewData(list);
                                    searchAdapter.setEnableLoadMore(true);

                                    // clear selected items from list
                                    searchAdapter.selectedItems.clear();
                                } else {
                                    searchAdapter.addData(list);
                                    searchAdapter.loadMoreComplete();
                                }

                                if (searchResponse != null && searchResponse.hasPage()) {
                                    if (searchResponse.getPage().getNextPage() == 0)
                                        searchAdapter.loadMoreEnd(true);
                                }
                            }

                        }

                        swipeLayout.setRefreshing(false);
                        loading = true;

                        // Here the empty state is judged by searchPlayersList rather than
                        // playersList.
                        if (searchPlayersList.size() == 0) {
                            showEmptyState(true, getString(R.string.no_my_player));
                        }

                        requesting = false;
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
     * Toggles the player at pos in whichever list is visible. The confirm button is shown while
     * that adapter holds any checked players or a single selectedItem.
     */
    public void onPlayerChecked(final Player data, int pos) {
        if (mRecyclerViewSearch.getVisibility() == View.VISIBLE) {
            searchAdapter.selectPlayer(null, data, pos);

            if (searchAdapter.getSelectedPlayers().size() <= 0 && searchAdapter.selectedItem == null) {
                setAddButtonVisible(false);
            } else {
                setAddButtonVisible(true);
            }

            // add or remove checked player from local list
            if (searchAdapter.getData().get(pos).isSelected()) {
                selectedPlayers.add(searchAdapter.getData().get(pos));
            } else {
                selectedPlayers.remove(searchAdapter.getData().get(pos));
            }
        } else {
            playerAdapter.selectPlayer(null, data, pos);

            if (playerAdapter.getSelectedPlayers().size() <= 0 && playerAdapter.selectedItem == null) {
                setAddButtonVisible(false);
            } else {
                setAddButtonVisible(true);
            }
        }
    }

    /**
     * Clears showAlert and passes it with the pref_key_is_show_alert_message key to preferences.n,
     * which is the key onCreateView reads it from. Then it hands the yes/no listener to v.B3.
     */
    public void showAddPlayerAlert() {

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes selects the first tab; No finishes the activity.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        TabLayout.Tab tab = ((TabLayout) getActivity().findViewById(R.id.tabLayoutPlayer)).getTabAt(0);
                        tab.select();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        getActivity().finish();
                        break;
                }
            }
        };

        showAlert = false;
        preferences.n(getActivity().getString(R.string.pref_key_is_show_alert_message), showAlert);
        v.B3(getActivity(), "", getActivity().getString(R.string.alert_msg_add_player), getActivity().getString(R.string.btn_yes), getActivity().getString(R.string.btn_no), onClickListener, true);
    }

    /**
     * Passes the get_my_player tag, the one loadMyPlayers registered its request under, before the
     * fragment stops.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_my_player");
        super.onStop();
    }
}
