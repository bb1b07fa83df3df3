/*
 * Lets the user search players or teams by name and hands the chosen entry, a list of selected
 * players, or an "add new" request back to the caller through setResult. onCreate reads the intent
 * extras that pick the mode and binds the views; a debounced text watcher then clears the old
 * results and starts page one of a search. searchPlayers, searchTeams and loadMyNetworkPlayers
 * each build their adapter on the first page and append later pages. They share one pair of
 * isRequesting/isLoadComplete flags and keep their last response, whose page data
 * onLoadMoreRequested uses to ask for the next page. Some team picks first fetch the team's
 * players and open a verification dialog before a result is returned.
 */
package com.norvirex.norvirex.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.PlayerAdapter;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Searches players or teams by name and returns the selected one to the caller.
 */
public class SearchActivity extends ScreenCaptureActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The annotated views are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.dialogProgressBar)
    ProgressBar dialogProgressBar;
    @BindView(R.id.imgToolBack)
    ImageView ivback;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.list_search)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewMyNetwork)
    RecyclerView recyclerViewMyNetwork;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Bound to the txt_empty view; the view whose id is tvAddNew goes to tvAddNewNoData below, and
     * onClick treats both ids the same way.
     */
    @BindView(R.id.txt_empty)
    public TextView tvAddNew;
    @BindView(R.id.tvAddNew)
    public TextView tvAddNewNoData;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.card)
    View cardView;
    @BindView(R.id.txt_no_data)
    public TextView tvNodata;
    @BindView(R.id.layTabBar)
    LinearLayout layTabBar;
    @BindView(R.id.layNoData)
    RelativeLayout layNoData;
    /**
     * Holds the "extra_search_type" extra, compared ignoring case. Only "player" gets player
     * behaviour in setListVisibility and in the item clicks; every other value takes the team
     * branches.
     */
    public String searchType;
    public SearchTeamAdapter teamAdapter;
    public SearchPlayerAdapter playerAdapter;
    public PlayerAdapter myNetworkAdapter;
    /**
     * One pair of flags serves all three paged lists. isRequesting is true while a search or
     * network request is in flight, and isLoadComplete is true once a response has been handled.
     * onLoadMoreRequested needs !isRequesting && isLoadComplete before it asks for another page.
     */
    public boolean isRequesting;
    public boolean isLoadComplete;
    /**
     * Starts as true but onCreate overwrites it with the "hasAddOption" extra, which defaults to
     * false. When true, failed or finished searches show an "ADD" row, and player picks may go
     * through verification.
     */
    public Boolean hasAddOption = true;
    public Boolean isMultiSelect = false;
    public List<Team> teamList = new ArrayList<>();
    public List<Player> playerList = new ArrayList<>();
    public ArrayList<Player> myNetworkPlayers = new ArrayList<>();
    /**
     * Replaced by the "association_id" extra when present. It is sent as a string to both searches
     * and as an int to the association team-players call.
     */
    public int associationId = q.a;
    /**
     * Filled in onCreate, in team mode only, with the team ids stored in the local database for
     * the current user.
     */
    public ArrayList<String> stringList = new ArrayList<>();
    public boolean isTournamentMatch = false;
    public boolean isSelectTeamMode = false;
    /**
     * Teams whose id is in this list are returned straight to the caller when tapped, without the
     * player check in fetchTeamPlayers.
     */
    public ArrayList<Integer> excludedTeamIds = new ArrayList<>();

    /**
     * Opens a confirm dialog for adding a team to a tournament. Only a click whose view id is
     * btnAction acts: it returns the team with "from_search" set to true and finishes. Clicks on
     * any other id do nothing here.
     */
    public void showAddTeamConfirmation(Team team) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        isTeamAdminOf(team);
                        Intent intent = new Intent();
                        intent.putExtra("Selected Team", team);
                        intent.putExtra("from_search", true);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;

                }
            }
        };

        v.E3(this,
                getString(R.string.add_teams),
                v.H0(this, R.string.alert_msg_confirmed_add_team, team.getName()), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false);
    }

    /**
     * These fields keep the last successful response of each search kind. onLoadMoreRequested and
     * the loadMoreEnd checks read their page data, and the player item click reads
     * playerResponse's tournament-scorer flag.
     */
    public BaseResponse playerResponse;
    public BaseResponse teamResponse;
    /**
     * The team with this id is dropped from team search results. It stays 0 unless the "teamId"
     * extra is given.
     */
    public int teamId;
    public int tournamentId;
    /**
     * When set from "extra_only_my_network", tapping a network player returns that player at once,
     * ahead of the hasAddOption check.
     */
    public boolean onlyMyNetwork;
    public BaseResponse myNetworkResponse;
    /**
     * Loads one page of up to 12 of the user's own players into recyclerViewMyNetwork. The first
     * response creates and configures myNetworkAdapter. Later responses either replace the data
     * and clear the selection (isRTL true) or append it and finish the load-more state (isRTL
     * false).
     */
    public final void loadMyNetworkPlayers(final Long pageNo, Long dateTime, final boolean isRTL) {
        // The progress bar shows only when no load has finished yet, i.e. the first request.
        // Load-more requests start with isLoadComplete true, so they do not cover the screen.
        if (!isLoadComplete) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }
        // Set before the request so onLoadMoreRequested cannot start a second request while this
        // one is pending.
        isLoadComplete = false;
        isRequesting = true;

        Call<JsonObject> call1 = NorviRex.apiService.getMyPlayers(v.m4(this), NorviRex.getInstance().getAccessToken(), pageNo, dateTime, 12);

        com.microsoft.clarity.d7.a.b("get_my_player", call1, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                dialogProgressBar.setVisibility(View.GONE);
                // On error both flags are reset, so a later load-more can try again; the list is
                // left as it was.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    isLoadComplete = true;
                    isRequesting = false;
                    return;
                }

                myNetworkResponse = baseResponse;

                com.microsoft.clarity.xl.e.a("JSON " + baseResponse);

                try {
                    JSONArray data = baseResponse.getJsonArray();

                    // A null or empty page changes nothing in the list and skips the flag reset at
                    // the end of this block.
                    if (data != null && data.length() > 0) {
                        ArrayList<Player> myPlayerList = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {

                            JSONObject jsonObject = data.getJSONObject(i);
                            myPlayerList.add(new Player(jsonObject, true));
                        }
                        recyclerViewMyNetwork.setVisibility(View.VISIBLE);
                        // The adapter is made only once. Its data list is myNetworkPlayers, so the
                        // first page goes into that list before the adapter wraps it.
                        if (myNetworkAdapter == null) {
                            myNetworkPlayers.addAll(myPlayerList);
                            myNetworkAdapter = new PlayerAdapter(R.layout.raw_team_player_list_activity, myNetworkPlayers, SearchActivity.this);
                            myNetworkAdapter.setEnableLoadMore(true);
                            myNetworkAdapter.isShowActions = false;
                            myNetworkAdapter.isShowRole = false;
                            // Single selection unless the caller asked for multi-select.
                            myNetworkAdapter.isSingleSelection = !isMultiSelect;
                            recyclerViewMyNetwork.setAdapter(myNetworkAdapter);
                            recyclerViewMyNetwork.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                                    Player selectedPlayer = myNetworkAdapter.getItem(position);

                                    // In single-select mode, tapping an already selected player
                                    // goes to the adapter's own handler. Otherwise onlyMyNetwork
                                    // returns the player at once, hasAddOption opens the
                                    // verification dialog (last argument true), and in every
                                    // remaining case the player is returned directly.
                                    if (isMultiSelect == false && selectedPlayer.isSelected()) {
                                        myNetworkAdapter.onSelectedPlayerClick(view, selectedPlayer, position);
                                    } else if (onlyMyNetwork) {
                                        Intent intent = new Intent();
                                        intent.putExtra("Selected Player", (Player) (myNetworkAdapter.getData().get(position)));
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else if (hasAddOption) {
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        // Any dialog already shown under the "verify" tag is
                                        // removed in the same transaction, so only one such dialog
                                        // is shown at a time. addToBackStack lets back dismiss it.
                                        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                                        if (prev != null) {
                                            ft.remove(prev);
                                        }
                                        ft.addToBackStack(null);

                                        // Create and show the dialog.
                                        AddPlayerVerificationFragment newFragment = AddPlayerVerificationFragment.newInstance(selectedPlayer, isAddScorer, position, true);
                                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                        newFragment.show(ft, getString(R.string.verify));
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("Selected Player", (Player) (myNetworkAdapter.getData().get(position)));
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }
                            });

                            myNetworkAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerViewMyNetwork);

                            // A response without page data means there is nothing more to page, so
                            // load-more is ended at once.
                            if (myNetworkResponse != null && !myNetworkResponse.hasPage())
                                myNetworkAdapter.loadMoreEnd(true);


                        } else {
                            if (isRTL) {
                                myNetworkAdapter.getData().clear();
                                myNetworkPlayers.clear();
                                myNetworkPlayers.addAll(myPlayerList);
                                myNetworkAdapter.setNewData(myPlayerList);
                                myNetworkAdapter.setEnableLoadMore(true);
                                myNetworkAdapter.selectedPlayers.clear();
                            } else {
                                myNetworkAdapter.addData(myPlayerList);
                                myNetworkAdapter.loadMoreComplete();
                            }

                            // A next page number of 0 marks the last page. Example: page data with
                            // nextPage 0 calls loadMoreEnd(true), and further scrolling gets no
                            // request.
                            if (myNetworkResponse != null && myNetworkResponse.hasPage() && myNetworkResponse.getPage().getNextPage() == 0)
                                myNetworkAdapter.loadMoreEnd(true);
                        }

                        isLoadComplete = true;
                        myNetworkPlayers.size();

                        isRequesting = false;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches up to 100 players of the team. When v.g2() returns true it uses the association
     * endpoint with associationId; otherwise it uses the team endpoint starting at page 0. The
     * result decides between returning the team and showing TeamVerificationFragment.
     */
    public final void fetchTeamPlayers(Team team, boolean isVerificationRequired) {
        Call<JsonObject> call;
        if (v.g2()) {
            call = NorviRex.apiService.getAssociationTeamPlayers(v.m4(this), NorviRex.getInstance().getAccessToken(), associationId, String.valueOf(team.getPk_teamID()), 100);
        } else {
            call = NorviRex.apiService.getTeamPlayers(v.m4(this), NorviRex.getInstance().getAccessToken(), String.valueOf(team.getPk_teamID()), 0, 100);
        }

        call.enqueue(new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The error message depends on the caller's intent: a verification attempt gets a
                // tournament or start-match message, and a plain member view gets a no-players
                // message.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("getTeamPlayer err " + err);
                    if (isVerificationRequired) {
                        if(isTournamentMatch){
                            g.H(SearchActivity.this, getString(R.string.not_team_player_add_tournament));
                        }else{
                            g.H(SearchActivity.this, getString(R.string.not_team_player_start_match));
                        }
                    } else {
                        g.H(SearchActivity.this, getString(R.string.no_team_players));
                    }


                    return;
                }

                // The data is assumed to be a Gson JsonArray. It is re-serialised to text so
                // org.json can parse it into Player objects.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                try {
                    com.microsoft.clarity.xl.e.a("getTeamPlayer " + jsonArray);
                    ArrayList<Player> playerList = new ArrayList<>();
                    JSONArray data = new JSONArray(jsonArray.toString());

                    boolean isMatchExists = false;
                    // Needs a logged-in user; getCurrentUser() is dereferenced without a check.
                    int currentUserId = NorviRex.getInstance().getCurrentUser().getUserId();
                    // Every player is listed; isMatchExists notes whether the current user is
                    // one of them.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObj = data.getJSONObject(i);
                        Player player = new Player(jsonObj, false);
                        playerList.add(player);
                        if (player.getPkPlayerId() == currentUserId) {
                            isMatchExists = true;
                        }
                    }

                    // With verification, a team that lists the current user as a player is
                    // returned at once, and otherwise the dialog gets the player list. Without
                    // verification (the members tap), the dialog is always shown.
                    if (isVerificationRequired) {
                        if (isMatchExists) {
                            Intent intent = new Intent();
                            intent.putExtra("Selected Team", team);
                            intent.putExtra("from_search", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);

                            // Create and show the dialog.
                            TeamVerificationFragment newFragment = TeamVerificationFragment.newInstance(team, playerList, isVerificationRequired);
                            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            newFragment.show(ft, getString(R.string.verify));
                        }
                    } else {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);

                        // Create and show the dialog.
                        TeamVerificationFragment newFragment = TeamVerificationFragment.newInstance(team, playerList, isVerificationRequired);
                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        newFragment.show(ft, getString(R.string.verify));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads every team of the given player (all filter arguments null) and shows them in
     * TeamListFragment under the shared "verify" tag.
     */
    public final void fetchPlayerTeams(Player player) {
        Call<JsonObject> call = NorviRex.apiService.getPlayerTeams(v.m4(this), NorviRex.getInstance().getAccessToken(), player.getPkPlayerId(), null, null, null, null, null, null, null, null, null, null, null);
        call.enqueue(new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("getTeamPlayer err " + err);
                    g.H(SearchActivity.this, getString(R.string.not_teams_for_player));
                    return;
                }

                // Local list of TeamData; it hides the teamList field of Team objects.
                ArrayList<TeamData> teamList = new ArrayList<>();
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                try {
                    JSONArray data = new JSONArray(jsonArray.toString());
                    com.microsoft.clarity.xl.e.a("getPlayerTeams " + jsonArray);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObj = data.getJSONObject(i);

                        TeamData teamData = new TeamData(jsonObj);
                        teamList.add(teamData);
                    }


                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    // Create and show the dialog.
                    TeamListFragment newFragment = TeamListFragment.newInstance(player, teamList);
                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    newFragment.show(ft, getString(R.string.verify));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the comma-separated "my_player_ids" preference. Tokens are compared whole against the
     * id's decimal text. For example, "12,45" with 45 gives true, and with 4 gives false. Spaces
     * after commas would stop a match, since " 45" is not "45". An empty preference returns false.
     */
    public final boolean isMyPlayerId(int pkPlayerId) {
        r pref = r.f(this, b.m);
        String PREF_MY_PLAYER_IDS = pref.k("my_player_ids");
        com.microsoft.clarity.xl.e.a("PREF_MY_PLAYER_IDS " + PREF_MY_PLAYER_IDS);
        if (!PREF_MY_PLAYER_IDS.equalsIgnoreCase("")) {
            String[] arrayID = PREF_MY_PLAYER_IDS.split(",");
            for (String id : arrayID) {
                if (id.equalsIgnoreCase(String.valueOf(pkPlayerId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Set by the text watcher just before page one of a player search; later pages reuse it.
     */
    public String playerSearchQuery = "";
    /**
     * Requests one page of up to 12 players matching playerSearchQuery. A null pageNo and dateTime
     * mean the first page; later pages pass the values from playerResponse's page data.
     */
    public final void searchPlayers(final Long pageNo, Long dateTime) {
        if (!isLoadComplete) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }
        isLoadComplete = false;
        isRequesting = true;

        Call<JsonObject> call = NorviRex.apiService.searchPlayer(v.m4(this), NorviRex.getInstance().getAccessToken(), String.valueOf(associationId), playerSearchQuery, pageNo, dateTime, 12);

        com.microsoft.clarity.d7.a.b("search_player", call, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                dialogProgressBar.setVisibility(View.GONE);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    isLoadComplete = true;
                    isRequesting = false;
                    // Only a failed first page hides the search list in favour of the network
                    // list. A failed later page marks load-more as failed, so the adapter can
                    // offer a retry.
                    if (pageNo == null) {
                        setListVisibility(false);
                    }
                    if (playerAdapter != null) {
                        playerAdapter.loadMoreFail();
                    }
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                    if (hasAddOption) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText("ADD \"" + playerSearchQuery + "\"");
                    } else {
                        layNoData.setVisibility(View.GONE);
                        tvAddNewNoData.setVisibility(View.GONE);
                    }
                    return;
                }

                playerResponse = baseResponse;

                com.microsoft.clarity.xl.e.b("SearchActivity", "response: " + baseResponse);
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                com.microsoft.clarity.xl.e.a("JSON " + jsonArray);
                try {
                    // With hasAddOption the "ADD" row is shown after every successful page, even
                    // when players were found.
                    if (hasAddOption) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText("ADD \"" + playerSearchQuery + "\"");
                    } else {
                        tvAddNewNoData.setVisibility(View.GONE);
                        layNoData.setVisibility(View.GONE);
                    }

                    ArrayList<Player> playerTempList = new ArrayList<>();
                    JSONArray data = new JSONArray(jsonArray.toString());

                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObj = data.getJSONObject(i);
                        Player player = new Player(jsonObj, true);
                        playerTempList.add(player);
                    }

                    // A null adapter means a new search, because the text watcher nulls it before
                    // calling here. The layout manager and adapter are made afresh, with
                    // playerList as the adapter's data.
                    if (playerAdapter == null) {
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(mLayoutManager);
                        playerList.addAll(playerTempList);
                        playerAdapter = new SearchPlayerAdapter(R.layout.raw_player_search, playerList, SearchActivity.this, true);
                        playerAdapter.setEnableLoadMore(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerViewMyNetwork.setVisibility(View.GONE);
                        recyclerView.setAdapter(playerAdapter);
                        playerAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerView);
                        if (playerResponse != null && !playerResponse.hasPage())
                            playerAdapter.loadMoreEnd(true);

                        if (playerList.size() == 0) {
                            setListVisibility(false);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                            if (hasAddOption) {
                                layNoData.setVisibility(View.VISIBLE);
                                tvAddNewNoData.setVisibility(View.VISIBLE);

                                // Uses the live edit-text contents. These can differ from
                                // playerSearchQuery if the user typed during the request.
                                tvAddNewNoData.setText("ADD \"" + edtSearch.getText().toString() + "\"");
                            } else {
                                layNoData.setVisibility(View.GONE);
                                tvAddNewNoData.setVisibility(View.GONE);
                            }
                        } else {
                            setListVisibility(true);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                        }


                    } else {
                        // Later pages are appended to the same adapter. The last page is found
                        // when nextPage is 0.
                        playerAdapter.addData(playerTempList);
                        playerAdapter.loadMoreComplete();
                        if (playerResponse != null && playerResponse.hasPage() && playerResponse.getPage().getNextPage() == 0)
                            playerAdapter.loadMoreEnd(true);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a success or a JSON parse failure, but not after the error branch
                // above, which resets the flags itself.
                isRequesting = false;
                isLoadComplete = true;
            }
        });
    }

    /**
     * Same flow as searchPlayers, for up to 12 teams matching teamSearchQuery (declared at the end
     * of the class).
     */
    public final void searchTeams(final Long pageNo, Long dateTime) {
        if (!isLoadComplete) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }
        isLoadComplete = false;
        isRequesting = true;
        Call<JsonObject> call = NorviRex.apiService.searchTeam(v.m4(this), NorviRex.getInstance().getAccessToken(), String.valueOf(associationId), teamSearchQuery, pageNo, dateTime, 12);
        com.microsoft.clarity.d7.a.b("search_team", call, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                dialogProgressBar.setVisibility(View.GONE);
                if (err != null) {
                    isLoadComplete = true;
                    isRequesting = false;

                    com.microsoft.clarity.xl.e.a("err " + err);
                    // Unlike the player search, an error hides the list on any page, not only the
                    // first.
                    setListVisibility(false);
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);

                    if (hasAddOption) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText("ADD \"" + teamSearchQuery + "\"");
                    } else {
                        tvAddNewNoData.setVisibility(View.GONE);
                    }
                    return;
                }
                teamResponse = baseResponse;
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                com.microsoft.clarity.xl.e.a("JSON " + jsonArray);
                try {
                    ArrayList<Team> teamTempList = new ArrayList<>();
                    JSONArray data = new JSONArray(jsonArray.toString());

                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObj = data.getJSONObject(i);
                        Team t = new Team(jsonObj);

                        // Drops the team passed in as "teamId". With the default teamId of 0, only
                        // a team with id 0 would be dropped.
                        if (teamId != t.getPk_teamID()) {
                            teamTempList.add(t);
                        }
                    }

                    if (teamAdapter == null) {
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(mLayoutManager);
                        teamList.addAll(teamTempList);
                        teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teamList, SearchActivity.this, true);
                        teamAdapter.setEnableLoadMore(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(teamAdapter);
                        teamAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerView);
                        if (teamResponse != null && !teamResponse.hasPage())
                            teamAdapter.loadMoreEnd(true);

                        // An empty first page after filtering shows the "ADD" row built from the
                        // current text, or nothing when hasAddOption is false.
                        if (teamList.size() == 0) {
                            setListVisibility(false);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                            if (hasAddOption) {
                                layNoData.setVisibility(View.VISIBLE);
                                tvAddNewNoData.setVisibility(View.VISIBLE);

                                tvAddNewNoData.setText("ADD \"" + edtSearch.getText().toString() + "\"");
                            } else {
                                tvAddNewNoData.setVisibility(View.GONE);
                            }
                        } else {
                            setListVisibility(true);
                            layNoData.setVisibility(View.GONE);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                        }

                    } else {
                        // Later pages are appended. The same filter has already run on them, so a
                        // page can add fewer than 12 teams.
                        teamAdapter.addData(teamTempList);
                        teamAdapter.loadMoreComplete();
                        if (teamResponse != null && teamResponse.hasPage() && teamResponse.getPage().getNextPage() == 0)
                            teamAdapter.loadMoreEnd(true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                isRequesting = false;
                isLoadComplete = true;
            }
        });
    }

    /**
     * In player mode, results and the "my network" list take turns in the same space: hiding one
     * shows the other. In team mode, only the search list is toggled.
     */
    public final void setListVisibility(boolean isVisible) {
        if (searchType.equalsIgnoreCase("player")) {
            if (isVisible) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewMyNetwork.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                recyclerViewMyNetwork.setVisibility(View.VISIBLE);
            }
        } else {
            if (isVisible) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Handles click events.
     *
     * @param view clicked view
     */
    @Override
    public void onClick(View view) {
        // Dispatches the toolbar and "add new" clicks registered in onCreate.
        switch (view.getId()) {
            case R.id.imgToolBack:
                v.a2(this, view);
                onBackPressed();
                break;
            case R.id.imgToolCross:
                // Clearing the text fires the text watcher, which hides the results for short
                // input.
                edtSearch.setText("");
                ivCross.setImageResource(R.drawable.ic_clear_disabled);
                break;
            // All three "add new" views return position 0 and the typed text, so the caller can
            // create a new entry named from the search.
            case R.id.txt_empty:
            case R.id.tvAddNew:
            case R.id.layNoData:
                v.a2(SearchActivity.this, view);
                Intent intent = new Intent();
                intent.putExtra("pos", 0);
                intent.putExtra("search", edtSearch.getText().toString());
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        cardView.setTransitionName(getString(R.string.activity_text_trans));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Requires extras holding "extra_search_type". A missing value makes the equalsIgnoreCase
        // calls below throw.
        searchType = getIntent().getExtras().getString("extra_search_type");

        if (getIntent().hasExtra("extra_only_my_network")) {
            onlyMyNetwork = getIntent().getExtras().getBoolean("extra_only_my_network");
        }
        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);
        if (searchType.equalsIgnoreCase("player")) {
            layTabBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            edtSearch.setHint(getString(R.string.search_by_player_name));


            if (getIntent().hasExtra("isAddScorer")) {
                isAddScorer = getIntent().getExtras().getBoolean("isAddScorer");
            }
            if (getIntent().hasExtra("searchMassage")) {
                edtSearch.setHint(getIntent().getExtras().getString("searchMassage", getString(R.string.search)));
            }

            if (hasAddOption) {
                isAddScorer.booleanValue();
            }
        } else if (searchType.equalsIgnoreCase("team")) {
            NorviRex.getInstance();
            // Uses 0 as the user id when no user is logged in.
            int pkId = NorviRex.getInstance().getCurrentUser() != null ? NorviRex.getInstance().getCurrentUser().getUserId() : 0;
            stringList = NorviRex.database.getTeamIds(pkId, 0);
            com.microsoft.clarity.xl.e.a("team id " + stringList);
            if (getIntent().hasExtra("teamId")) {
                teamId = getIntent().getExtras().getInt("teamId");
            }

            if (getIntent().hasExtra("tournament_id")) {
                tournamentId = getIntent().getExtras().getInt("tournament_id");
            }

            if (getIntent().hasExtra("is_tournament_match")) {
                isTournamentMatch = getIntent().getExtras().getBoolean("is_tournament_match");
            }

            if (getIntent().hasExtra("isSelectTeam")) {
                isSelectTeamMode = getIntent().getExtras().getBoolean("isSelectTeam");
            }

            if (getIntent().hasExtra("extra_team_ids")) {
                excludedTeamIds = getIntent().getExtras().getIntegerArrayList("extra_team_ids");
            }

            layTabBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }


        if (getIntent().hasExtra("association_id")) {
            associationId = getIntent().getExtras().getInt("association_id");
        }
        // Read after the mode branches, so any use of hasAddOption above still sees the field's
        // default of true.
        hasAddOption = getIntent().getExtras().getBoolean("hasAddOption", false);
        layTabBar.setVisibility(View.GONE);
        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        tvAddNew.setOnClickListener(this);
        layNoData.setOnClickListener(this);
        tvAddNewNoData.setOnClickListener(this);
        // Debounces typing. Each change cancels the pending timer and schedules a new one 1500 ms
        // out, so only a pause in typing runs a search. For example, typing "abc" quickly gives
        // one request about 1.5 s after "c", while "ab" gives none. The task runs on the Timer
        // thread and moves to the UI thread before touching views or adapters.
        edtSearch.addTextChangedListener(new TextWatcher() {
            private Timer searchTimer = new Timer();
            private final long DELAY = 1500;

            @Override
            public void afterTextChanged(Editable editable) {

                searchTimer.cancel();
                searchTimer = new Timer();

                if (editable.toString().length() > 2) {
                    dialogProgressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    dialogProgressBar.setVisibility(View.GONE);
                }

                searchTimer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The length is checked again when the task runs, because
                                        // the text may have changed after the task was scheduled.
                                        if (editable.toString().length() > 2) {
                                            if (searchType.equalsIgnoreCase("player")) {
                                                playerSearchQuery = edtSearch.getText().toString();
                                                // Clears the old results and nulls the adapter, so
                                                // the coming response builds a fresh one. With
                                                // isLoadComplete false, the progress bar shows for
                                                // the new first page.
                                                playerList.clear();
                                                if (playerAdapter != null) {
                                                    playerAdapter.notifyDataSetChanged();
                                                }
                                                isRequesting = false;
                                                isLoadComplete = false;
                                                playerAdapter = null;
                                                searchPlayers(null, null);
                                            } else {
                                                teamList.clear();
                                                if (teamAdapter != null) {
                                                    teamAdapter.notifyDataSetChanged();
                                                }
                                                isRequesting = false;
                                                isLoadComplete = false;
                                                teamAdapter = null;
                                                teamSearchQuery = edtSearch.getText().toString();
                                                searchTeams(null, null);
                                            }
                                        } else {
                                            setListVisibility(false);
                                            tvAddNew.setVisibility(View.GONE);
                                            tvNodata.setVisibility(View.GONE);
                                            layNoData.setVisibility(View.GONE);
                                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                                        }


                                    }
                                });
                            }
                        },
                        DELAY
                );
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs before the change, so it tests the old text: if that had more than 2
                // characters, the list stays visible.
                if (edtSearch.getText().toString().length() > 2) {
                    setListVisibility(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text of 2 or fewer characters hides the results and "add" views at once, without
                // waiting for the debounce.
                if (s.toString().length() <= 2) {
                    setListVisibility(false);
                    tvAddNew.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.GONE);
                    layNoData.setVisibility(View.GONE);

                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                }
            }
        });


        // Child clicks open detail dialogs: tvMembers on a team row lists its players with no
        // verification, and tvTeams on a player row lists that player's teams.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);
                if (!(searchType.equalsIgnoreCase("player"))) {
                    if (view.getId() == R.id.tvMembers) {
                        Team team = (Team) teamAdapter.getData().get(position);
                        fetchTeamPlayers(team, false);
                    }
                } else if (searchType.equalsIgnoreCase("player")) {
                    if (view.getId() == R.id.tvTeams) {
                        Player player = (Player) playerAdapter.getData().get(position);
                        fetchPlayerTeams(player);
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                v.a2(SearchActivity.this, edtSearch);
                // Ignores taps when the adapter is empty or the position is invalid.
                if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && position >= 0) {
                    if ((searchType.equalsIgnoreCase("player"))) {
                        if (hasAddOption) {
                            Player player = (Player) playerAdapter.getData().get(position);
                            com.microsoft.clarity.xl.e.a("is secured " + player.getIsSecured());
                            // A secured player not in my_player_ids needs verification unless the
                            // user is a tournament scorer in the last response. Otherwise, adding
                            // a scorer while the app config has isAddTeamWithoutVerifyNumber()
                            // equal to 0 also needs verification. All other picks are returned
                            // directly.
                            if ((playerResponse.getIsUserIsTournamentScorer() == 0) && (player.getIsSecured() == 1) && !isMyPlayerId(player.getPkPlayerId())) {
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                                if (prev != null) {
                                    ft.remove(prev);
                                }
                                ft.addToBackStack(null);

                                // Create and show the dialog.
                                AddPlayerVerificationFragment newFragment = AddPlayerVerificationFragment.newInstance(player, isAddScorer, position, false);
                                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                newFragment.show(ft, getString(R.string.verify));

                            } else if (isAddScorer && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isAddTeamWithoutVerifyNumber() == 0) {
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                                if (prev != null) {
                                    ft.remove(prev);
                                }
                                ft.addToBackStack(null);

                                // Create and show the dialog.
                                AddPlayerVerificationFragment newFragment = AddPlayerVerificationFragment.newInstance(player, isAddScorer, position, false);
                                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                newFragment.show(ft, getString(R.string.verify));
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("Selected Player", (Player) baseQuickAdapter.getData().get(position));
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("Selected Player", (Parcelable) (playerAdapter.getData().get(position)));
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    } else {
                        Team team = (Team) teamAdapter.getData().get(position);


                        // Team picks are checked in this order: tournament confirmation dialog,
                        // then select-team mode returning at once, then admin or excludedTeamIds
                        // returning at once. Any other team goes through the player check in
                        // fetchTeamPlayers.
                        if (isTournamentMatch) {
                            showAddTeamConfirmation(team);
                        } else if (isSelectTeamMode) {
                            Intent intent = new Intent();
                            intent.putExtra("Selected Team", team);
                            intent.putExtra("from_search", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            if (isTeamAdminOf(team)
                                    || excludedTeamIds.contains(team.getPk_teamID())) {
                                Intent intent = new Intent();
                                intent.putExtra("Selected Team", team);
                                intent.putExtra("from_search", true);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                fetchTeamPlayers(team, true);
                            }
                        }

                    }
                }

            }

        });

        // Returns the adapter's selected players, which requires that a player search has already
        // built playerAdapter.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("Selected Player", playerAdapter.getSelectedPlayers());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Focus goes to the search box so typing can start at once.
        edtSearch.requestFocus();
        v.K3(this, edtSearch);
    }

    /**
     * Set from the "isAddScorer" extra in player mode. It is passed to
     * AddPlayerVerificationFragment and affects whether a player pick needs verification.
     */
    public Boolean isAddScorer = false;

    /**
     * Whether the current user created the team and is its admin.
     */
    public final boolean isTeamAdminOf(Team team) {
        // Both conditions must hold: the team's creator is its admin, and the creator is the
        // logged-in user. Needs a current user.
        return team.getIsCreatorTeamAdmin() == 1 && team.getFk_createdBy() == NorviRex.getInstance().getCurrentUser().getUserId();
    }

    @Override
    public void onLoadMoreRequested() {

        // One callback serves all three adapters, so each kind is tested in turn. Example: a
        // player page with a next page starts searchPlayers, which sets isRequesting true and
        // isLoadComplete false. The team and network checks then fail, and their else branches
        // skip loadMoreEnd because isLoadComplete is false.
        if (!isRequesting && isLoadComplete && playerResponse != null && playerResponse.hasPage() && playerResponse.getPage().hasNextPage()) {
            searchPlayers(playerResponse.getPage().getNextPage(), playerResponse.getPage().getDatetime());
        } else {
            if (isLoadComplete && playerAdapter != null)
                playerAdapter.loadMoreEnd(true);
        }

        if (!isRequesting && isLoadComplete && teamResponse != null && teamResponse.hasPage() && teamResponse.getPage().hasNextPage()) {
            searchTeams(teamResponse.getPage().getNextPage(), teamResponse.getPage().getDatetime());
        } else {
            if (isLoadComplete && teamAdapter != null)
                teamAdapter.loadMoreEnd(true);
        }

        // Network paging always appends (isRTL false) and uses the page data from the last network
        // response.
        if (!isRequesting && isLoadComplete && myNetworkResponse != null && myNetworkResponse.hasPage() && myNetworkResponse.getPage().hasNextPage()) {
            loadMyNetworkPlayers(myNetworkResponse.getPage().getNextPage(), myNetworkResponse.getPage().getDatetime(), false);
        } else {
            if (isLoadComplete && myNetworkAdapter != null)
                myNetworkAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onStop() {
        // Passes the same tag strings that searchPlayers and searchTeams use when they start their
        // requests.
        com.microsoft.clarity.d7.a.a("search_player");
        com.microsoft.clarity.d7.a.a("search_team");
        super.onStop();
    }

    /**
     * Set by the text watcher before page one of a team search; later pages reuse it.
     */
    public String teamSearchQuery = "";

}
