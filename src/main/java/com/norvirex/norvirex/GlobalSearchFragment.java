/*
 * Shows search results for one of four tabs (matches, players, teams, tournaments) in a single
 * RecyclerView, with one list and one adapter per tab. The caller feeds a page of JSON through
 * loadMatches, loadPlayers, loadTeams or loadTournaments. The first page for a tab builds that
 * tab's adapter and its click handling, and later pages are appended to it. Paging goes through
 * onLoadMoreRequested, which forwards currentTabTitle to the listener taken from the attached
 * context. That forwarding is gated by the shared isLoaded flag, which each load method and
 * endLoadMoreForTab set. Row actions start activities, fetch data and then show a dialog fragment,
 * or send a follow toggle for a tournament.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.search.SearchPlayerAdapter;
import com.norvirex.norvirex.search.SearchTeamAdapter;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentAdapter;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.g1;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o8.m;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own load-more listener for every adapter it builds, so onLoadMoreRequested
 * is the single entry point for paging on all four tabs. The tabs share one recycler view, one
 * progress bar and one error text.
 */
public class GlobalSearchFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, g1 {
    /**
     * ButterKnife fills these views in onCreateView from fragment_matches_live. They are null
     * before the first view is created, so the load methods need a view to exist before they are
     * called.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    /**
     * Set in onAttach by casting the host context. It stays null when the host does not implement
     * m.
     */
    public m refreshListener;
    /**
     * Each tab's adapter is constructed on its list, so the first page is added to the list before
     * the adapter is built. Later pages reach the adapter through addData instead.
     */
    public ArrayList<Team> teams;
    public SearchTeamAdapter teamAdapter;
    /**
     * Each load method sets this to the string resource of its tab, for example title_teams in
     * loadTeams. onLoadMoreRequested passes it on, so the next page is requested for the tab
     * loaded last.
     */
    public String currentTabTitle;
    /**
     * This is the paging gate. Each load method sets it false while it runs and true at its end,
     * and endLoadMoreForTab also sets it true. onLoadMoreRequested clears it before requesting the
     * next page, so a second scroll-to-end before that page arrives does not send a second
     * request.
     */
    public boolean isLoaded;
    public ArrayList<Player> players;
    public SearchPlayerAdapter playerAdapter;
    public ArrayList<MultipleMatchItem> matches;
    public ArrayList<TournamentModel> tournaments;
    public MyMatchesAdapter matchesAdapter;
    public TournamentAdapter tournamentAdapter;

    /**
     * Fetches the team's players with the literals 0 and 100 after the team id. It then shows them
     * in a TeamVerificationFragment dialog. The Dialog from v.O3 is created before the call and
     * passed to v.b2 as the first step of the callback.
     */
    public final void openTeamVerification(Team team, boolean showAddPlayerMenu) {
        Dialog dialog = v.O3(getActivity(), true);
        NorviRex.apiService.getTeamPlayer(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), String.valueOf(team.getPk_teamID()), 0, 100)
                .enqueue(new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // This runs before the isAdded check, so the dialog is still handled when the
                // fragment has been detached while the request was pending.
                v.b2(dialog);
                // The response can arrive after the fragment is detached. At that point getString
                // would throw and getActivity would return null, so the callback stops here.
                if (!isAdded()) return;

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("getTeamPlayer err " + errorResponse);
                    com.microsoft.clarity.z6.g.H(getActivity(), getString(R.string.no_team_players));
                } else {
                    // The Gson array is turned into text and parsed again as an org.json array,
                    // because Player is built from an org.json JSONObject.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    try {
                        com.microsoft.clarity.xl.e.a("getTeamPlayer " + jsonArray);
                        ArrayList<Player> players = new ArrayList<>();
                        JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);
                            players.add(new Player(jsonObject, false));
                        }
                        // Any fragment already shown under the verify tag is removed in the same
                        // transaction. That way a second tap replaces the dialog instead of
                        // stacking another one. openPlayerTeams uses the same tag, so each of the
                        // two dialogs replaces the other.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        // Adding the transaction to the back stack lets Back pop the dialog.
                        // show(ft, tag) commits the transaction, so no separate commit is needed.
                        ft.addToBackStack(null);

                        TeamVerificationFragment fr = TeamVerificationFragment.newInstance(team, players, showAddPlayerMenu);
                        fr.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        fr.show(ft, getString(R.string.verify));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same shape as openTeamVerification. It fetches the teams of one player, passing only the
     * player id and null for every other optional argument. It then shows them in a
     * TeamListFragment dialog under the shared verify tag.
     */
    public final void openPlayerTeams(Player player) {
        Dialog dialog = v.O3(getActivity(), true);
        NorviRex.apiService.getPlayerTeams(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                player.getPkPlayerId(), null, null, null, null, null, null, null, null, null, null, null).enqueue(new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The dialog is passed to v.b2 before the isAdded check, as in
                // openTeamVerification.
                v.b2(dialog);
                if (!isAdded()) return;

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("getTeamPlayer err " + errorResponse);
                    com.microsoft.clarity.z6.g.H(getActivity(), getString(R.string.not_teams_for_player));
                } else {
                    // Each element of the response becomes a TeamData built straight from its
                    // JSONObject.
                    ArrayList<TeamData> team = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                        com.microsoft.clarity.xl.e.a("getPlayerTeams " + jsonArray);
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);
                            team.add(new TeamData(jsonObject));
                        }

                        // The previous dialog under the verify tag is removed before the new one
                        // is shown, for the same reason as in openTeamVerification.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);

                            TeamListFragment fr = TeamListFragment.newInstance(player, team);
                            fr.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            fr.show(ft, getString(R.string.verify));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails when the host does not implement m. The exception is logged, and
            // refreshListener keeps its previous value.
            refreshListener = (m) context;
        } catch (ClassCastException e) {
            com.microsoft.clarity.xl.e.c("TAG", "must implement RefreshScroreBoard");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fragment across configuration changes. Its lists and
        // adapters are built again with each new view (see onCreateView).
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every new view resets the shared state below. A retained instance therefore starts from
        // empty lists and null adapters whenever its view is rebuilt.
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setNestedScrollingEnabled(false);
        // View.setPadding takes pixels. The load methods change this padding when they build their
        // first adapter: matches and tournaments use 0/16, teams 10/16, and players keeps what is
        // set.
        recyclerView.setPadding(16, 16, 16, 16);
        // Pull to refresh is off. Paging happens only through the adapters' load more.
        swipeLayout.setEnabled(false);
        txt_error.setVisibility(View.GONE);
        // The progress bar stays visible until the first load method hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The lists are recreated every time a view is created, and the adapters with them, so the
        // next load of a retained instance builds its adapter on the new list and list view.
        teams = new ArrayList<>();
        players = new ArrayList<>();
        tournaments = new ArrayList<>();
        matches = new ArrayList<>();
        teamAdapter = null;
        playerAdapter = null;
        tournamentAdapter = null;
        matchesAdapter = null;
        layRoot.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));

        return view;
    }

    /**
     * Marks loading as done at once. After 600 ms it ends paging on the adapter whose tab string
     * matches tabTitle, ignoring case. A title that matches none of the four strings ends nothing.
     * new Handler() binds to the calling thread's looper, so this must be called on a thread that
     * has one.
     */
    public void endLoadMoreForTab(String tabTitle) {
        isLoaded = true;
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // The runnable fires 600 ms later, when the fragment may be detached and
                        // getString would throw.
                        if (isAdded()) {
                            if (tabTitle.equalsIgnoreCase(getString(R.string.fr_players))) {
                                if (playerAdapter != null) {
                                    playerAdapter.loadMoreEnd(true);
                                }
                            }
                            if (tabTitle.equalsIgnoreCase(getString(R.string.title_teams))) {
                                if (teamAdapter != null) {
                                    teamAdapter.loadMoreEnd(true);
                                }
                            }
                            if (tabTitle.equalsIgnoreCase(getString(R.string.title_tournament))) {
                                if (tournamentAdapter != null) {
                                    tournamentAdapter.loadMoreEnd(true);
                                }
                            }
                            if (tabTitle.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                                if (matchesAdapter != null) {
                                    matchesAdapter.loadMoreEnd(true);
                                }
                            }

                        }
                    }
                }, 600L);
    }

    @Override
    public void onLoadMoreRequested() {
        // Worked trace: loadPlayers finishes with isLoaded true, and the user scrolls to the end.
        // isLoaded is cleared, and refreshListener.d2 receives the fr_players string. The next
        // loadPlayers call appends that page and sets isLoaded true again.
        if (isLoaded) {
            isLoaded = false;
            refreshListener.d2(currentTabTitle);
        } else {
            // A load is still running, so end load more on every adapter
            new Handler().postDelayed(
                    new Runnable() {
                        // The adapter fields are read when the runnable runs, 1000 ms later. An
                        // adapter that is null at that moment is skipped.
                        public void run() {
                            if (playerAdapter != null) {
                                playerAdapter.loadMoreEnd(true);
                            }
                            if (teamAdapter != null) {
                                teamAdapter.loadMoreEnd(true);
                            }
                            if (tournamentAdapter != null) {
                                tournamentAdapter.loadMoreEnd(true);
                            }
                            if (matchesAdapter != null) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }
                    }, 1000L);
        }
    }

    /**
     * Flips the follow state of the tournament at position. For example, isFavourite 1 gives a
     * request with 0, and 0 or any other value gives 1. The model changes only after a successful
     * response.
     */
    public final void toggleTournamentFavorite(int position) {

        // The request captures the new state, and later steps read request.getIsFavourite() rather than
        // the model. The position is used again when the response arrives, so the list should not
        // be reordered while the call is pending.
        SetTournametAsFavoriteRequest request = new SetTournametAsFavoriteRequest(tournaments.get(position).getTournamentId(),
                tournaments.get(position).getIsFavourite() == 1 ? 0 : 1);

        // The request, the label string and the callback are handed to d7.a.b. Unlike the other
        // calls here, no dialog is created for this one.
        com.microsoft.clarity.d7.a.b("endorse-player", NorviRex.apiService.setTournamentAsFavorite(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Guards getActivity and getString against a response that arrives after the
                // fragment is detached.
                if (!isAdded()) return;

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    // A success with no data object leaves the model and the row unchanged.
                    if (jsonObject != null) {
                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            // Only a follow (new state 1) shows the server's message, records the
                            // event and may open the nudge. An unfollow goes straight to the model
                            // update.
                            if (request.getIsFavourite() == 1) {
                                com.microsoft.clarity.z6.g.G(getActivity(), "", jsonObject1.optString("message"));
                                // The event call has its own try, so a failure there cannot skip
                                // the model update below.
                                try {
                                    q.a(getActivity()).b("global_follow_click", "destination",
                                            "tournament", "destinationId", String.valueOf(request.getTournamentId()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (v.B2(getActivity())) {
                                    // The name is read at response time from the same position,
                                    // relying on the list not being reordered.
                                    showNotificationNudge(tournaments.get(position).getName());
                                }
                            }
                            // Stores the requested state instead of the old value flipped again,
                            // so the row ends in the state that was sent. notifyDataSetChanged
                            // rebinds every row, including the follow button.
                            tournaments.get(position).setIsFavourite(request.getIsFavourite());
                            tournamentAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    /**
     * Adds one page of matches. The first non-null page builds matchesAdapter and its click
     * handling, and later pages are appended. Unlike loadPlayers and loadTeams, it does not check
     * isVisible first.
     */
    public void loadMatches(JSONArray jsonArrayMatches) {
        try {
            currentTabTitle = getString(R.string.tab_title_matches);
            isLoaded = false;
            txt_error.setVisibility(View.GONE);
            // Padding and layout manager are set only while the tab has no adapter, so appending a
            // page keeps the list's scroll position.
            if (matchesAdapter == null) {
                recyclerView.setPadding(0, 16, 0, 16);
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            recyclerView.setVisibility(View.VISIBLE);

            ArrayList<MultipleMatchItem> matchList = new ArrayList<>();

            // A null array adds nothing and leaves matchesAdapter unbuilt. The method still hides
            // the progress bar and sets isLoaded true below.
            if (jsonArrayMatches != null) {
                for (int i = 0; i < jsonArrayMatches.length(); i++) {
                    // A JSONException here jumps past the adapter step. Every match parsed from
                    // this page so far is dropped.
                    JSONObject jsonObject = jsonArrayMatches.getJSONObject(i);

                    MultipleMatchItem inningsModel = new MultipleMatchItem(jsonObject);
                    matchList.add(inningsModel);
                }

                progressBar.setVisibility(View.GONE);
                if (matchesAdapter == null) {
                    matches.addAll(matchList);
                    matchesAdapter = new MyMatchesAdapter(getActivity(), matches, false, this);
                    // The icon shows only when the app config exists and its isHavingNotification
                    // value is exactly 1.
                    matchesAdapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                    matchesAdapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(matchesAdapter);
                    // The listener is added when the adapter is built. Its child-click path reads
                    // matchesAdapter, and its row-click path reads the adapter it is given.
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            super.onItemChildClick(adapter, view, position);
                            // Logged-out users get a message. Otherwise the notification settings
                            // screen opens for this match, and canChagne is false only for type 3.
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getInstance().isUserLoggedOut()) {
                                    com.microsoft.clarity.z6.g.H(getActivity(), getString(R.string.please_login_msg));
                                } else if (matchesAdapter != null) {
                                    if (matchesAdapter.getData().size() > 0) {
                                        MultipleMatchItem item = matchesAdapter.getData().get(position);
                                        Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                        intent.putExtra("match_id", item.getMatchId());
                                        intent.putExtra("tournament_id", item.getTournamentId());
                                        intent.putExtra("type", "matches");
                                        intent.putExtra("canChagne", item.getType() != 3);
                                        startActivity(intent);
                                        v.e(getActivity(), true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                            if (adapter != null) {
                                if (adapter.getData().size() > 0) {
                                    MultipleMatchItem item = (MultipleMatchItem) adapter.getData().get(position);
                                    // Types 1 and 3 open the scoreboard unless the result is
                                    // abandoned or the win is by walkover. Type 1 sets isLiveMatch
                                    // true and showHeroes false, and type 3 the reverse. Every
                                    // other type opens the upcoming match screen.
                                    if (item.getType() == 1 || item.getType() == 3) {
                                        if (!item.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) &&
                                                !item.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                            intent.putExtra("fromMatch", true);
                                            if (item.getType() == 1) {
                                                intent.putExtra("showHeroes", false);
                                                intent.putExtra("isLiveMatch", true);
                                            } else {
                                                intent.putExtra("showHeroes", true);
                                                intent.putExtra("isLiveMatch", false);
                                            }

                                            // The team that batted first is always sent as team1
                                            // and teamId_A. For example, with teamA id 5, teamB id
                                            // 9 and batFirst 9, team1 is B and teamId_A is 9.
                                            if (item.getBatFirstTeamId() == item.getTeamAId()) {
                                                intent.putExtra("team1", item.getTeamA());
                                                intent.putExtra("team2", item.getTeamB());
                                                intent.putExtra("teamId_A", item.getTeamAId());
                                                intent.putExtra("teamId_B", item.getTeamBId());
                                                intent.putExtra("team_A_logo", item.getTeamALogo());
                                                intent.putExtra("team_B_logo", item.getTeamBLogo());
                                            } else {
                                                intent.putExtra("team1", item.getTeamB());
                                                intent.putExtra("team2", item.getTeamA());
                                                intent.putExtra("teamId_A", item.getTeamBId());
                                                intent.putExtra("teamId_B", item.getTeamAId());
                                                intent.putExtra("team_A_logo", item.getTeamBLogo());
                                                intent.putExtra("team_B_logo", item.getTeamALogo());
                                            }

                                            intent.putExtra("groundName", item.getGroundName());
                                            intent.putExtra("match_id", item.getMatchId());
                                            startActivity(intent);
                                            v.e(getActivity(), true);
                                        } else {
                                            // An abandoned or walkover match still gets a
                                            // scoreboard if either side has at least one innings.
                                            // Otherwise it falls through to the upcoming match
                                            // screen.
                                            if ((item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) || (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0)) {
                                                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                                intent.putExtra("fromMatch", true);
                                                intent.putExtra("showHeroes", true);
                                                intent.putExtra("isLiveMatch", false);
                                                if (item.getBatFirstTeamId() == item.getTeamAId()) {
                                                    intent.putExtra("team1", item.getTeamA());
                                                    intent.putExtra("team2", item.getTeamB());
                                                    intent.putExtra("teamId_A", item.getTeamAId());
                                                    intent.putExtra("teamId_B", item.getTeamBId());
                                                    intent.putExtra("team_A_logo", item.getTeamALogo());
                                                    intent.putExtra("team_B_logo", item.getTeamBLogo());
                                                } else {
                                                    intent.putExtra("team1", item.getTeamB());
                                                    intent.putExtra("team2", item.getTeamA());
                                                    intent.putExtra("teamId_A", item.getTeamBId());
                                                    intent.putExtra("teamId_B", item.getTeamAId());
                                                    intent.putExtra("team_A_logo", item.getTeamBLogo());
                                                    intent.putExtra("team_B_logo", item.getTeamALogo());
                                                }

                                                intent.putExtra("groundName", item.getGroundName());
                                                intent.putExtra("match_id", item.getMatchId());
                                                startActivity(intent);
                                                v.e(getActivity(), true);
                                            } else {
                                                // The upcoming match screen takes different keys
                                                // than the scoreboard: matchId, team_A and team_B
                                                // instead of match_id, teamId_A and teamId_B.
                                                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                                intent.putExtra("matchId", item.getMatchId());
                                                intent.putExtra("team1", item.getTeamA());
                                                intent.putExtra("team2", item.getTeamB());
                                                intent.putExtra("team_A", item.getTeamAId());
                                                intent.putExtra("team_B", item.getTeamBId());
                                                intent.putExtra("tournament_id", item.getTournamentId());
                                                startActivity(intent);
                                            }
                                        }
                                    } else {
                                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                        intent.putExtra("matchId", item.getMatchId());
                                        intent.putExtra("team1", item.getTeamA());
                                        intent.putExtra("team2", item.getTeamB());
                                        intent.putExtra("team_A", item.getTeamAId());
                                        intent.putExtra("team_B", item.getTeamBId());
                                        intent.putExtra("tournament_id", item.getTournamentId());
                                        startActivity(intent);
                                        v.e(getActivity(), true);
                                    }
                                }
                            }
                        }
                    });

                    // Further pages come through this fragment's onLoadMoreRequested.
                    matchesAdapter.setOnLoadMoreListener(this, recyclerView);
                    // A first page with fewer than 10 rows ends paging at once. For example, 7
                    // rows means no load-more request is made, while exactly 10 keeps paging open.
                    if (matchesAdapter.getData().size() < 10)
                        matchesAdapter.loadMoreEnd(true);

                } else {
                    // A later page is appended to the rows already shown, and loadMoreComplete
                    // ends this round so the next scroll can ask again.
                    matchesAdapter.addData(matchList);
                    matchesAdapter.loadMoreComplete();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a parse failure, so paging is never left blocked by isLoaded staying
        // false.
        progressBar.setVisibility(View.GONE);
        isLoaded = true;
    }

    /**
     * Adds one page of players. It returns without any change when the fragment is not visible,
     * which leaves isLoaded as it was.
     */
    public void loadPlayers(JSONArray playerArray) {
        if (!isVisible()) return;

        currentTabTitle = getString(R.string.fr_players);
        isLoaded = false;
        txt_error.setVisibility(View.GONE);
        if (playerAdapter == null) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerView.setVisibility(View.VISIBLE);

        ArrayList<Player> playersList = new ArrayList<>();
        if (playerArray != null) {
            // The try wraps the whole loop, so a bad element stops parsing there. Players already
            // parsed from this page are kept and the rest are skipped.
            try {
                for (int i = 0; i < playerArray.length(); i++) {
                    JSONObject jsonObject = playerArray.getJSONObject(i);
                    // Players here are built with true, while openTeamVerification passes false.
                    playersList.add(new Player(jsonObject, true));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        progressBar.setVisibility(View.GONE);
        if (playerAdapter == null) {
            players.addAll(playersList);
            playerAdapter = new SearchPlayerAdapter(R.layout.raw_player_search, players, getActivity(), false);
            playerAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(playerAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    if (view.getId() == R.id.tvTeams) {
                        // The child click reads playerAdapter directly and opens the teams dialog
                        // for that player.
                        openPlayerTeams(playerAdapter.getData().get(position));
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (adapter != null) {
                        if (adapter.getData().size() > 0) {
                            Player player = (Player) adapter.getData().get(position);
                            // A row tap passes only the player's id to v.a3, with two null
                            // arguments.
                            v.a3((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
                        }
                    }
                }
            });

            playerAdapter.setOnLoadMoreListener(this, recyclerView);
            isLoaded = false;
            // Same first-page rule as matches: fewer than 10 players ends paging at once.
            if (playerAdapter.getData().size() < 10)
                playerAdapter.loadMoreEnd(true);

        } else {
            playerAdapter.addData(playersList);
            playerAdapter.loadMoreComplete();
        }
        isLoaded = true;
        // The check reads players, the list the adapter was built on. A first page with no players
        // shows the no_team_found text.
        if (players.size() == 0) {
            txt_error.setText(R.string.no_team_found);
            txt_error.setVisibility(View.VISIBLE);
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one page of teams. Like loadPlayers, it does nothing when the fragment is not visible.
     */
    public void loadTeams(JSONArray jsonArray) {
        if (!isVisible()) return;

        currentTabTitle = getString(R.string.title_teams);
        isLoaded = false;
        txt_error.setVisibility(View.GONE);
        if (teamAdapter == null) {
            recyclerView.setPadding(10, 16, 10, 16);
            progressBar.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setVisibility(View.VISIBLE);

        ArrayList<Team> teamsList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // The try sits inside the loop, so one bad element is skipped and the rest of the
                // page is still read, unlike loadPlayers.
                try {
                    Team team = new Team();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // optInt and optString never throw. A missing key gives 0 or an empty string.
                    team.setPk_teamID(jsonObject.optInt("team_id"));
                    team.setCityName(jsonObject.optString("city_name"));
                    team.setCaptainName(jsonObject.optString("captain_name"));
                    // The name comes from team_name, falling back to name when v.l2 returns true
                    // for team_name.
                    if (!v.l2(jsonObject.optString("team_name"))) {
                        team.setName(jsonObject.optString("team_name"));
                    } else {
                        team.setName(jsonObject.optString("name"));
                    }
                    team.setTeamLogoUrl(jsonObject.optString("logo"));
                    teamsList.add(team);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        progressBar.setVisibility(View.GONE);
        if (teamAdapter == null) {
            teams.addAll(teamsList);
            teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teams, getActivity(), true);
            teamAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(teamAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Only the members child opens the verification dialog, and it passes false
                    // for showAddPlayerMenu.
                    if (view.getId() == R.id.tvMembers) {
                        Team team = teamAdapter.getData().get(position);
                        openTeamVerification(team, false);
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (adapter != null) {
                        if (adapter.getData().size() > 0) {
                            Intent i = new Intent(getActivity(), TeamDetailProfileActivity.class);
                            // The id is sent as a String, built by concatenation from the int.
                            i.putExtra("teamId", "" + ((Team) adapter.getData().get(position)).getPk_teamID());
                            startActivity(i);
                        }
                    }
                }
            });

            teamAdapter.setOnLoadMoreListener(this, recyclerView);
            // A first page with fewer than 10 teams ends paging at once.
            if (teamAdapter.getData().size() < 10)
                teamAdapter.loadMoreEnd(true);

        } else {
            teamAdapter.addData(teamsList);
            teamAdapter.loadMoreComplete();
        }

        isLoaded = true;
        // An empty list after this page shows the no_team_found text.
        if (teams.size() == 0) {
            txt_error.setText(R.string.no_team_found);
            txt_error.setVisibility(View.VISIBLE);
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one page of tournaments, with the same first-page and later-page split as loadMatches.
     * isStartActivity is captured by the row-click listener built with the first page, so the
     * value passed on later pages has no effect on taps.
     */
    public void loadTournaments(JSONArray tournamentArray, boolean isStartActivity) {
        try {
            currentTabTitle = getString(R.string.title_tournament);
            isLoaded = false;
            txt_error.setVisibility(View.GONE);
            if (tournamentAdapter == null) {
                recyclerView.setPadding(0, 16, 0, 16);
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            recyclerView.setVisibility(View.VISIBLE);

            ArrayList<TournamentModel> matchList = new ArrayList<>();

            // A null array builds no adapter. A JSONException while parsing drops this page's
            // tournaments, as in loadMatches.
            if (tournamentArray != null) {
                for (int i = 0; i < tournamentArray.length(); i++) {
                    JSONObject jsonObject = tournamentArray.getJSONObject(i);

                    TournamentModel inningsModel = new TournamentModel(jsonObject);
                    matchList.add(inningsModel);
                }

                progressBar.setVisibility(View.GONE);
                if (tournamentAdapter == null) {
                    tournaments.addAll(matchList);
                    tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournaments, this);
                    // The notification icon follows the same app-config rule as the match list.
                    tournamentAdapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                    tournamentAdapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(tournamentAdapter);
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            super.onItemChildClick(adapter, view, position);
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getInstance().isUserLoggedOut()) {
                                    com.microsoft.clarity.z6.g.H(getActivity(), getString(R.string.please_login_msg));
                                } else if (adapter != null) {
                                    if (adapter.getData().size() > 0) {
                                        Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                        // For tournaments, match_id is -1 and type is tournaments.
                                        // The match list sends a real match id and type matches.
                                        intent.putExtra("match_id", -1);
                                        intent.putExtra("tournament_id", tournamentAdapter.getData().get(position).getTournamentId());
                                        intent.putExtra("type", "tournaments");
                                        intent.putExtra("canChagne", tournamentAdapter.getData().get(position).getType() != 3);
                                        startActivity(intent);
                                        v.e(getActivity(), true);
                                    }
                                }
                            } else if (view.getId() == R.id.btnFollow) {
                                if (NorviRex.getInstance().isUserLoggedOut()) {
                                    com.microsoft.clarity.z6.g.H(getActivity(), getString(R.string.please_login_msg));
                                } else {
                                    toggleTournamentFavorite(position);

                                }
                            }
                        }

                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                            // With isStartActivity false, the row opens the tournament's matches
                            // screen. With it true, the chosen tournament goes back to the host
                            // activity as a Parcelable result and the activity finishes.
                            if (!isStartActivity) {
                                Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                intent.putExtra("title", tournamentAdapter.getData().get(position).getName());
                                intent.putExtra("tournamentId", tournamentAdapter.getData().get(position).getTournamentId());
                                intent.putExtra("tournament_logo", tournamentAdapter.getData().get(position).getLogo());
                                intent.putExtra("tournament_cover", tournamentAdapter.getData().get(position).getCoverPhoto());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                // The cast requires TournamentModel to be Parcelable, otherwise it
                                // throws ClassCastException.
                                intent.putExtra("tournaments", (Parcelable) tournamentAdapter.getData().get(position));
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        }
                    });

                    tournamentAdapter.setOnLoadMoreListener(this, recyclerView);
                    // A first page with fewer than 10 tournaments ends paging at once.
                    if (tournamentAdapter.getData().size() < 10)
                        tournamentAdapter.loadMoreEnd(true);

                } else {
                    tournamentAdapter.addData(matchList);
                    tournamentAdapter.loadMoreComplete();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These run even after a parse failure, so the progress bar hides and paging can continue.
        progressBar.setVisibility(View.GONE);
        isLoaded = true;
    }

    @Override
    public void p(SponsorPromotion s) {

    }

    /**
     * Asks the user to turn on notifications after following a tournament
     */
    public final void showNotificationNudge(String title) {
        // The listener acts on two button ids and ignores any other. Positive passes the activity
        // to v.Z3. Negative stores the current time in milliseconds under
        // key_last_notification_dialog_nudge_time.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnPositive:
                        v.Z3(getActivity());
                        break;

                    case R.id.btnNegative:
                        r.f(
                                getActivity(),
                                com.microsoft.clarity.z6.b.m).
                                q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }

            }
        };

        // The message is the notification_nudge_msg_follow_tournament string formatted with the
        // tournament name, followed by the two button labels and the listener above.
        v.b(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, title), getString(R.string.sure), getString(R.string.not_now), listener);
    }
}
