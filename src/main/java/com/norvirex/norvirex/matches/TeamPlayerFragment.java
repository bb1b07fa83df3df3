/*
 * Shows a team's players for a match in one of three RecyclerView modes: a searchable section list
 * (setupPlayerSections), a grid or vertical list (setupPlayerGrid), and a squad-change list with
 * follow, chat and style tooltips (setupSquadChange). Tapping a row's modify button asks for
 * confirmation, then addPlayerToSquad or removePlayerFromSquad calls the API, writes the local
 * database and refreshes the tapped row. Players picked in AddPlayerActivity come back through
 * onActivityResult with request code 2. From there they go either through addPlayersToTeam, which
 * filters them by the server's reply, or straight to addPlayersToSquad, which skips ids already
 * shown. Fields such as team, teamPk, matchId, sections and the adapters are shared by every path,
 * so onCreateView and the relevant setup method must run before the add, remove and follow paths,
 * which dereference them.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.o0;
import com.microsoft.clarity.n7.d0;
import com.microsoft.clarity.n7.f0;
import com.microsoft.clarity.x8.t1;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TeamPlayerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Full, unfiltered player list that backs sectionAdapter; filterSections swaps between this
     * list and a filtered copy, and reloadSquad rebuilds it in place.
     */
    public ArrayList<PlayerSection> sections;
    /**
     * Stays null until setupPlayerSections first runs; the add and remove paths use its null-ness
     * to tell section mode from grid mode.
     */
    public PlayerSectionAdapter sectionAdapter;
    /**
     * Created by the first setupSquadChange call; toggleFollow reads and updates rows through it
     * by position.
     */
    public PlayerSectionSquadChangeAdapter squadChangeAdapter;
    /**
     * Allocated in onCreateView; setupPlayerGrid clears and refills it and hands it to the new
     * PlayerAdapter.
     */
    public ArrayList<Player> allPlayers;
    public PlayerAdapter playerAdapter;
    public Team team;
    public int teamPk;
    /**
     * Read from the "changeHero" argument; in grid mode it turns row taps into player selection
     * and disables the modify button.
     */
    public boolean isChangeHero;
    /**
     * Cached host activity, refreshed by onAttach, onActivityCreated, onCreateView and getContext,
     * so getContext can still return the last host after getActivity() becomes null.
     */
    public Activity activity;
    public int matchId;
    /**
     * The guide currently on screen; showRoleGuide calls D on any previous instance before
     * building a new one.
     */
    public com.microsoft.clarity.v6.b showCaseView;

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * Read from the "team_A" argument; it is stored in each locally saved squad row and is what
     * addPlayersToSquad passes as the innings argument.
     */
    public int teamA;
    /**
     * Taken from the host intent's "is_edit_score" extra; when true the add-player button is
     * hidden and the section adapter is marked squad-locked.
     */
    public boolean isEditScore = false;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    /**
     * Replaced by the list returned from the contact flow in onActivityResult before it is sent to
     * addPlayersToSquad.
     */
    public ArrayList<Player> addedPlayers = new ArrayList<>();

    /**
     * Does nothing until setupPlayerGrid has created playerAdapter, so players passed earlier are
     * not kept.
     */
    public void addMorePlayers(ArrayList<Player> players) {
        if (playerAdapter != null) {
            allPlayers.addAll(players);
            playerAdapter.addData(players);
            playerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A position of -1 means the player is not on screen yet and a new section is appended; a
     * position of 0 or more refreshes that existing row.
     */
    public final void addPlayerToSquad(Player player, int inningsId, int teamPkId, int position) {
        // Substitutes take a local-only path: the database is updated through a(inningsId,
        // teamPkId, player), the flags are switched, the squad row is saved, and the row is
        // refreshed with no network call.
        if (player.isSubstitute()) {
            NorviRex.getApp().database.a(inningsId, teamPkId, player);
            player.setIsInSquad(1);
            if (player.isSubstitute()) {
                player.setSubstitute(false);
            }
            saveSquadPlayerLocally(player);
            // A null sectionAdapter means grid mode, where the row is refreshed on playerAdapter
            // instead.
            if (sectionAdapter == null) {
                playerAdapter.notifyItemChanged(position);
            } else if (position >= 0) {
                sectionAdapter.notifyItemChanged(position);
            } else {
                sectionAdapter.addData(new PlayerSection(player));
                sectionAdapter.notifyDataSetChanged();
            }
            return;
        }

        // The progress bar stays visible until the callback hides it on either outcome.
        progressBar.setVisibility(View.VISIBLE);
        // The "get_team_player" tag is the same one onStop passes to d7.a.a, so both calls go
        // through one key.
        com.microsoft.clarity.d7.a.b("get_team_player", NorviRex.apiService.addPlayerToSquad(v.m4(getContext()),
                NorviRex.getApp().getAccessToken(), teamPkId, inningsId, player.getPkPlayerId(), player.isSubstitute() ? 1 : 0), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                // The reply can arrive after the fragment has been detached, and the views and
                // getActivity() would then be unusable, so the callback returns without touching
                // them.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);

                if (err != null) {
                    e.a("err " + err);
                    g.A(getActivity(), err.getMessage());
                    return;
                }

                e.a("team player " + baseResponse);
                try {
                    JSONObject obj = baseResponse.getJsonObject();
                    // The player built from the server reply shadows the parameter, so the row is
                    // updated with the server's copy rather than the tapped object.
                    Player player = new Player(obj);
                    player.setIsInSquad(1);
                    if (player.isSubstitute()) {
                        player.setSubstitute(false);
                    }
                    // The mapping row's captain value is 1 only when the signed-in user is this
                    // player; otherwise it is 0.
                    int isCapt = 0;
                    if (NorviRex.getApp().getCurrentUser().getUserId() == player.getPkPlayerId()) {
                        isCapt = 1;
                    }

                    // x2 is passed arrays, so the single player row and the single team mapping
                    // row are each wrapped in a one-element array.
                    ContentValues[] cv = new ContentValues[1];
                    ContentValues[] valuesPlayer = new ContentValues[1];
                    ContentValues cvTeamPlayer = new TeamPlayerMapping(team.getPk_teamID(),
                            player.getPkPlayerId(), isCapt, player.getPlayerSkill()).getContentValue();
                    cv[0] = cvTeamPlayer;
                    ContentValues cvPlayer = player.getContentValue();
                    valuesPlayer[0] = cvPlayer;

                    saveSquadPlayerLocally(player);
                    if (sectionAdapter == null) {
                        // In grid mode the server copy replaces the adapter item at the tapped
                        // position.
                        playerAdapter.setData(position, player);
                    } else if (position >= 0) {
                        // In section mode the section object is kept and only its player is
                        // swapped before the row is redrawn.
                        sectionAdapter.getItem(position).t = player;
                        sectionAdapter.notifyItemChanged(position);
                    } else {
                        sectionAdapter.addData(new PlayerSection(player));
                        sectionAdapter.notifyDataSetChanged();
                    }

                    // Both database writes happen after the list update: the player row goes under
                    // f0.a and the team mapping under d0.a.
                    NorviRex.getApp().database.x2(f0.a, valuesPlayer);

                    NorviRex.getApp().database.x2(d0.a, cv);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Example: a request for ids 5, 7 and 9 answered with not_added_players [7] and
     * already_added_players [] sends players 5 and 9 to addPlayersToSquad, while two empty arrays
     * send all three.
     */
    public final void addPlayersToTeam(ArrayList<Player> players) {
        Dialog dialog;
        //get players ids and call add team method to add players to team
        JsonArray player = new JsonArray();
        for (int j = 0; j < players.size(); j++) {
            player.add(players.get(j).getPkPlayerId());
        }

        e.a("PLAYER IDS " + player);
        // With no team there is no team id for the request, so the method returns before creating
        // the dialog or calling the API.
        if (team == null) {
            return;
        }

        AddPlayerToTeamRequest request = new AddPlayerToTeamRequest(player, String.valueOf(team.getPk_teamID()));
        // The dialog is handed to v.b2 at the top of the callback, before the error check, so it
        // is handled on both outcomes.
        dialog = v.O3(getActivity(), true);
        com.microsoft.clarity.d7.a.b("add_player_team", NorviRex.apiService.addPlayerTeam(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), request), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                v.b2(dialog);
                if (err != null) {
                    e.a("err " + err);
                    g.A(getActivity(), err.getMessage());
                    return;
                }
                // The reply's data is read as a Gson JsonObject and reparsed through its string
                // form into org.json, so optJSONArray can be used on it.
                JsonObject ree = (JsonObject) baseResponse.getData();

                e.a("addPlayersToTeam JSON " + ree);
                try {
                    JSONObject response = new JSONObject(ree.toString());
                    JSONArray not_added_players = response.optJSONArray("not_added_players");
                    JSONArray already_added_players = response.optJSONArray("already_added_players");
                    ArrayList<Player> selectedPlayers = new ArrayList<>();

                    // The filtering loop runs only when the server reported at least one not-added
                    // or already-added id; otherwise the fallback below adds every requested
                    // player.
                    if (not_added_players.length() > 0 || already_added_players.length() > 0) {
                        for (int i = 0; i < players.size(); i++) {
                            boolean isPlayerAdded = false;

                            // A player is dropped only when its id appears in not_added_players;
                            // the flag name is inverted relative to that meaning.
                            for (int j = 0; j < not_added_players.length(); j++) {
                                if (not_added_players.optInt(j) == players.get(i).getPkPlayerId()) {
                                    isPlayerAdded = true;
                                    break;
                                }
                            }
                            if (!isPlayerAdded) {
                                selectedPlayers.add(players.get(i));
                            }
                        }
                    }

                    // Players the server says were already on the team also go into the squad. A
                    // player the loop above already kept is not added to the list a second time.
                    for (int j = 0; j < players.size(); j++) {
                        boolean isPlayerAlreadyAdded = false;

                        if (already_added_players.length() > 0) {
                            for (int i = 0; i < already_added_players.length(); i++) {
                                if (already_added_players.optInt(i) == players.get(j).getPkPlayerId()) {
                                    isPlayerAlreadyAdded = true;
                                    break;
                                }
                            }
                            if (isPlayerAlreadyAdded && !selectedPlayers.contains(players.get(j))) {
                                selectedPlayers.add(players.get(j));
                            }
                        }
                    }

                    // With both arrays empty, every requested player counts as newly added.
                    if (already_added_players.length() == 0 && not_added_players.length() == 0) {
                        selectedPlayers.addAll(players);
                    }
                    // When only already_added_players is non-empty, the first loop above keeps
                    // every requested player, so both newly added and already-added ones reach the
                    // squad.
                    addPlayersToSquad(selectedPlayers);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Narrows the return type to Activity and refreshes the cached activity while attached; once
     * detached it returns the last cached host, or null if none was ever attached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    /**
     * Builds a comma-separated id string from the M1 result with no trailing comma, so ids 3, 8
     * and 11 become "3,8,11" and an empty result gives an empty string; that string goes to K1
     * with the same inningsId.
     */
    public final ArrayList<Player> getSubstitutePlayers(int inningsId) {
        ArrayList<Player> playerListSubstitute = new ArrayList<>();
        String playerIds = "";
        //Get substitute player
        ArrayList<Player> playerList = NorviRex.getApp().database.M1(inningsId, teamPk, "", false);
        for (int j = 0; j < playerList.size(); j++) {
            if (j == playerList.size() - 1) {
                playerIds = playerIds + playerList.get(j).getPkPlayerId();
            } else {
                playerIds = playerIds + playerList.get(j).getPkPlayerId() + ",";
            }
        }
        playerList = NorviRex.getApp().database.K1(inningsId, playerIds);
        for (int j = 0; j < playerList.size(); j++) {
            // Every returned player is marked as a substitute. Other code reads isSubstitute to
            // decide whether to add or remove a player.
            playerList.get(j).setSubstitute(true);
            playerListSubstitute.add(playerList.get(j));
        }
        return playerListSubstitute;
    }

    /**
     * Keeps each section whose player name contains the search text, ignoring case, so "ra"
     * matches both "Rahul" and "Kumar"; with no adapter or no sections it returns the original
     * list unchanged.
     */
    public final ArrayList<PlayerSection> getFilteredSections() {
        if (sectionAdapter != null && sections.size() > 0) {
            ArrayList<PlayerSection> filteredList = new ArrayList<>();
            for (int i = 0; i < sections.size(); i++) {
                String name = sections.get(i).t.getName();
                if (name.toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                    filteredList.add(sections.get(i));
                }
            }
            return filteredList;
        }
        return sections;
    }

    /**
     * Builds a single row holding teamPk, teamA, the player's id and name, plus five further
     * columns that start at 0, and passes it to Z2 with the table key v.a.
     */
    public final void saveSquadPlayerLocally(Player player) {
        ContentValues matchVal = new ContentValues();
        matchVal.put(com.microsoft.clarity.n7.v.c, teamPk);
        matchVal.put(com.microsoft.clarity.n7.v.d, teamA);
        matchVal.put(com.microsoft.clarity.n7.v.e, player.getPkPlayerId());
        matchVal.put(com.microsoft.clarity.n7.v.f, player.getName());
        matchVal.put(com.microsoft.clarity.n7.v.g, 0);
        matchVal.put(com.microsoft.clarity.n7.v.h, 0);
        matchVal.put(com.microsoft.clarity.n7.v.i, 0);
        matchVal.put(com.microsoft.clarity.n7.v.j, 0);
        matchVal.put(com.microsoft.clarity.n7.v.k, 0);
        NorviRex.getApp().database.Z2(com.microsoft.clarity.n7.v.a, matchVal);
    }

    /**
     * The teamPk parameter shadows the field, so the request and the local delete use the value
     * passed by the caller.
     */
    public void removePlayerFromSquad(Player player, int inningsId, int teamPk, int position) {
        progressBar.setVisibility(View.VISIBLE);

        com.microsoft.clarity.d7.a.b("get_team_player", NorviRex.apiService.removePlayerFromSquad(
                v.m4(getContext()), NorviRex.getApp().getAccessToken(), teamPk, inningsId, player.getPkPlayerId()), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                progressBar.setVisibility(View.GONE);

                if (err != null) {
                    e.a("err " + err);
                    g.A(getActivity(), err.getMessage());
                    return;
                }

                e.a("team player " + baseResponse);
                try {
                    JSONObject obj = baseResponse.getJsonObject();
                    // The server's "message" field is shown to the user before the local record is
                    // removed through database.x with the team, innings and player id.
                    g.G(getActivity(), "", obj.optString("message"));
                    NorviRex.getApp().database.x(teamPk, inningsId, player.getPkPlayerId());
                    // Unlike the add path, the existing player object is updated in place and the
                    // row is redrawn without replacing the item.
                    player.setIsInSquad(0);
                    if (sectionAdapter != null) {
                        sectionAdapter.notifyItemChanged(position);
                    } else {
                        playerAdapter.notifyItemChanged(position);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on every search-text change and only has an effect in section mode; clearing the text
     * restores the full list and hides the clear button.
     */
    public final void filterSections() {
        if (sectionAdapter != null) {
            if ((edtSearch.getText().toString().length() > 0)) {
                sectionAdapter.setNewData(getFilteredSections());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                sectionAdapter.setNewData(sections);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The bottom sheet appears when more than a day (86400000 ms) has passed since the stored
     * nudge time and the stored follow count is at least 3. For example, with a count of 3 and no
     * stored time (0), any current time passes the check. Otherwise the notification dialog is
     * shown when v.B2 returns true.
     */
    public final void maybeShowFollowNudge(String playerName) {
        long lastFollowShownDate = r.f(getActivity(),
                com.microsoft.clarity.z6.b.m)
                .i("key_last_find_friend_nudge_time", 0);
        int followCount = r.f(getActivity(),
                com.microsoft.clarity.z6.b.m)
                .g("key_find_friends_follow_count");
        // 86400000 ms is one day
        if ((System.currentTimeMillis() > (lastFollowShownDate + 86400000L)) && followCount >= 3) {
            // The sheet is posted 700 ms later and shown through the child fragment manager rather
            // than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    t1 bottomSheet = t1.c.a("TEAM_PLAYER_LIST");
                    bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
                }
            }, 700);
        } else if (v.B2(getActivity())) {
            showFollowNotificationDialog(playerName);
        }
    }

    /**
     * Only the negative button stores anything: it saves the current time under
     * "key_last_notification_dialog_nudge_time", while the positive button calls v.Z3.
     */
    public final void showFollowNotificationDialog(String playerName) {
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.btnPositive:
                        v.Z3(getActivity());
                        break;
                    case R.id.btnNegative:
                        r.f(getActivity(),
                                com.microsoft.clarity.z6.b.m)
                                .q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());

                        break;
                }
            }
        };
        v.b(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_player, playerName),
                getString(R.string.sure), getString(R.string.not_now), ocl);
    }

    /**
     * Sets team, teamPk and matchId, then wraps each player in its own PlayerSection.
     */
    public void setupPlayerSections(ArrayList<Player> list, int selectedMatchId, int inningsId, int selectedTeamPk, Team selectedTeam) {
        team = selectedTeam;
        teamPk = selectedTeamPk;
        matchId = selectedMatchId;
        sections = new ArrayList<>();
        for (Player listObject : list) {
            sections.add(new PlayerSection(listObject));
        }
        laySearch.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter and its click listener are created only on the first call, so the listener
        // keeps the inningsId and selectedTeamPk from that call; later calls only swap in the new
        // sections.
        if (sectionAdapter == null) {
            sectionAdapter = new PlayerSectionAdapter(R.layout.raw_team_player_horizontal, R.layout.raw_sponsor_pro_header, sections, getActivity());
            sectionAdapter.isEditMode = true;
            // Edit-score mode, read in onCreateView, locks the squad in the section adapter.
            sectionAdapter.isSquadLocked = isEditScore;
            recyclerView.setBackgroundResource(R.color.raw_background);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(sectionAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);

                    // Header rows hold no player, so taps on them are ignored before the player is
                    // read.
                    if (view.getId() == R.id.btnModify) {
                        if (adapter == null || adapter.getData().size() <= 0) {
                            return;
                        }

                        if (((ArrayList<PlayerSection>) adapter.getData()).get(position).isHeader) {
                            return;
                        }
                        Player t = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t;

                        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                switch (i) {
                                    case Dialog.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;

                                    case Dialog.BUTTON_POSITIVE:
                                        dialog.dismiss();

                                        // A player who is in the squad and not a substitute is
                                        // removed; a substitute or a player outside the squad is
                                        // added.
                                        if (t.getIsInSquad() == 1 && !t.isSubstitute()) {
                                            removePlayerFromSquad(t, inningsId, selectedTeamPk, position);
                                            ((MatchTeamActivity) getActivity()).isSquadChanged = true;
                                        } else {
                                            addPlayerToSquad(t, inningsId, selectedTeamPk, position);
                                            ((MatchTeamActivity) getActivity()).isSquadChanged = true;
                                        }
                                        break;
                                }
                            }
                        };

                        //remove player from squad
                        if (t.getIsInSquad() == 1 && !t.isSubstitute()) {
                            // Removal is refused when the list that G1 returns for this innings,
                            // team and player id has at most one entry.
                            if (NorviRex.getApp().database.G1(inningsId, selectedTeamPk, String.valueOf(t.getPkPlayerId())).size() <= 1) {
                                g.A(getActivity(), getString(R.string.remove_player_playing_squad_error));
                                return;
                            }
                            // The captain cannot be removed from the playing squad.
                            if (t.getIsCaptain() == 1) {
                                g.A(getActivity(), getString(R.string.remove_captain_playing_squad_error));
                                return;
                            }
                            v.B3(getActivity(), getString(R.string.alert_title_remove_player).toString(), getString(R.string.alert_msg_remove_player_from_squad, t.getName()),
                                    getString(R.string.btn_yes), getString(R.string.btn_no), listener, false);
                        } else {
                            //Add player to squad
                            v.B3(getActivity(), getString(R.string.add_player).toString(), getString(R.string.alert_msg_add_player_to_squad, t.getName()),
                                    getString(R.string.btn_yes), getString(R.string.btn_no), listener, false);
                        }
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter == null || adapter.getData().size() <= 0) {
                        return;
                    }

                    if (((ArrayList<PlayerSection>) adapter.getData()).get(position).isHeader) {
                        return;
                    }

                    Player t = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t;

                    // A player outside the squad opens through v.a3 with their id; a squad player
                    // opens an o0 dialog fragment built from the player, team, position and team
                    // key, shown with no title through the child fragment manager.
                    if (t.getIsInSquad() != 1) {
                        v.a3((AppCompatActivity) getActivity(), t.getPkPlayerId(), null, null);
                        return;
                    }
                    o0 batsmanDialogFrag = o0.v(t, true, true, team, position, selectedTeamPk);
                    batsmanDialogFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    batsmanDialogFrag.show(getChildFragmentManager(), "run_type_FIVEORSEVEN");
                }
            });
        } else {
            // On later calls the old data is cleared before setNewData installs the rebuilt
            // sections.
            sectionAdapter.getData().clear();
            sectionAdapter.setNewData(sections);
        }

        // Runs on every call, but showRoleTooltipOnce returns early after its first run.
        showRoleTooltipOnce();
    }

    /**
     * An empty list shows the empty view and changes nothing else; otherwise the match, team and
     * player list are replaced and a new PlayerAdapter is built on allPlayers.
     */
    public void setupPlayerGrid(ArrayList<Player> list, int selectedMatchId, int inningsId, boolean isPlayer, int teamPk, Team selectedTeam) {
        if (list.size() > 0) {
            matchId = selectedMatchId;
            allPlayers.clear();
            team = selectedTeam;
            this.teamPk = teamPk;
            allPlayers.addAll(list);
            playerAdapter = new PlayerAdapter(R.layout.raw_team_player_grid_activity, allPlayers, getContext(), selectedMatchId);

            playerAdapter.isSelectionMode = false;
            playerAdapter.isEditScore = false;
            playerAdapter.isSquadChange = false;
            // Modify buttons are turned off while choosing a player (isChangeHero).
            playerAdapter.isModifyEnabled = !isChangeHero;
            playerAdapter.isListView = isPlayer;

            // When isPlayer is true the list is vertical; otherwise the three-column staggered
            // grid set in onCreateView stays in place.
            if (isPlayer) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
            }

            recyclerView.setAdapter(playerAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);

                    // The player is read by position before the view id is checked, so every child
                    // click looks it up.
                    Player t = playerAdapter.getItem(position);
                    if (view.getId() == R.id.btnModify) {

                        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                switch (i) {
                                    case Dialog.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;

                                    case Dialog.BUTTON_POSITIVE:
                                        dialog.dismiss();

                                        // Uses the same rule as section mode: squad members who
                                        // are not substitutes are removed, and everyone else is
                                        // added.
                                        if (t.getIsInSquad() == 1 && !t.isSubstitute()) {
                                            removePlayerFromSquad(t, inningsId, teamPk, position);
                                            ((MatchTeamActivity) getActivity()).isSquadChanged = true;
                                        } else {
                                            addPlayerToSquad(t, inningsId, teamPk, position);
                                            ((MatchTeamActivity) getActivity()).isSquadChanged = true;
                                        }
                                        break;
                                }
                            }
                        };

                        //remove player from squad
                        if (t.getIsInSquad() == 1 && !t.isSubstitute()) {
                            // The same single-entry guard from G1 applies here before the removal
                            // confirmation is shown.
                            if (NorviRex.getApp().database.G1(inningsId, teamPk, String.valueOf(t.getPkPlayerId())).size() <= 1) {
                                g.A(getActivity(), getString(R.string.remove_player_playing_squad_error));
                                return;
                            }
                            v.B3(getActivity(), getString(R.string.alert_title_remove_player).toString(), getString(R.string.alert_msg_remove_player_from_squad, t.getName()),
                                    "YES", "NO", listener, false);
                        } else {
                            //Add player to squad
                            v.B3(getActivity(), getString(R.string.add_player).toString(), getString(R.string.alert_msg_add_player_to_squad, t.getName()),
                                    "YES", "NO", listener, false);
                        }
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // While choosing a player, the tap selects the player in the adapter and
                    // passes the match id and the selected player to the host activity.
                    if (isChangeHero) {
                        Player player = playerAdapter.getItem(position);
                        playerAdapter.selectPlayer(view, player, position);
                        ((MatchTeamActivity) getActivity()).setSelectedMatchId(matchId);
                        ((MatchTeamActivity) getActivity()).setSelectedPlayer(playerAdapter.getSelectedPlayer());
                    } else {
                        if (adapter == null || adapter.getData().size() <= 0) {
                            return;
                        }

                        // In vertical list mode, position 0 opens AddPlayerActivity with request
                        // code 2 and the same extras as the add button; the result comes back
                        // through onActivityResult.
                        if (isPlayer && position == 0) {
                            boolean b = com.microsoft.clarity.z6.b.b;

                            Intent intent = new Intent(getActivity(), AddPlayerActivity.class);
                            intent.putExtra("team_name", selectedTeam);
                            intent.putExtra("captain_id", 0);
                            intent.putExtra("player_ids", "");
                            intent.putExtra("change_playing_squad", true);
                            intent.putExtra("isFromSource", "CHANGE_PLAYING_SQUAD");
                            startActivityForResult(intent, 2);
                            v.e(getActivity(), true);
                        } else {
                            // Any other row opens through v.a3 with that player's id.
                            v.a3((AppCompatActivity) getActivity(), ((ArrayList<Player>) adapter.getData()).get(position).getPkPlayerId(), null, null);
                        }
                    }
                }
            });
        } else {
            showEmptyView(true, getString(R.string.msg_no_player));
        }
    }

    /**
     * An empty list shows the empty view; otherwise the adapter and its listener are created on
     * the first call and reused after that.
     */
    public void setupSquadChange(ArrayList<PlayerSection> list) {
        if (list.size() > 0) {
            if (squadChangeAdapter == null) {
                squadChangeAdapter = new PlayerSectionSquadChangeAdapter(R.layout.raw_team_player_squad_horizontal,
                        R.layout.raw_sponsor_pro_header, list, getActivity());
                recyclerView.setBackgroundResource(R.color.raw_background);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(squadChangeAdapter);
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        // Following needs a signed-in, non-guest user and a non-header row.
                        // Unfollowing first asks for confirmation through v.E3, whose btnAction
                        // click calls toggleFollow, while following happens at once.
                        if (view.getId() == R.id.ivFollow) {

                            if (adapter == null || adapter.getData().size() <= 0) {
                                return;
                            }

                            if (((ArrayList<PlayerSection>) adapter.getData()).get(position).isHeader) {
                                return;
                            }
                            if (NorviRex.getApp().isGuestUser()) {
                                g.H(getActivity(),
                                        getString(R.string.please_login_msg));
                                return;
                            }
                            Player t = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t;
                            if (t.getIsFollow() == 1) {
                                View.OnClickListener ocl = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (v.getId() == R.id.btnAction) {
                                            toggleFollow(t, position);
                                        }
                                    }
                                };
                                // Passes the cached activity field rather than getActivity().
                                v.E3(activity, getString(R.string.following),
                                        getString(R.string.alert_msg_unfollow, t.getName()),
                                        "", true, 3,
                                        getString(R.string.yes_i_am_sure),
                                        getString(R.string.btn_cancel), ocl, false);
                            } else {
                                toggleFollow(t, position);
                            }
                        } else if (view.getId() == R.id.ivMessage) {
                            if (NorviRex.getApp().isGuestUser()) {
                                g.H(getActivity(),
                                        getString(R.string.please_login_msg));
                                return;
                            }
                            Player player = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t;

                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("isFromSource", "team_profile");
                            intent.putExtra("playerId", player.getPkPlayerId());
                            startActivity(intent);
                            try {
                                q.a(getActivity())
                                        .b("team_profile_chat_click");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else if (view.getId() == R.id.tvTeamProfile) {
                            // Only a positive id from the section opens TeamDetailProfileActivity,
                            // and it is passed as a string.
                            int teamId = ((ArrayList<PlayerSection>) adapter.getData()).get(position).getId();

                            if (teamId > 0) {
                                Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                                intent.putExtra("teamId", String.valueOf(teamId));
                                intent.putExtra("isArrangeMatch", false);
                                startActivity(intent);
                                v.e(getActivity(), true);
                            }
                        } else if (view.getId() == R.id.tvBatterCategory) {
                            String batterStyle = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getBatterCategoryInfo();
                            String bowlerStyle = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getBowlerCategoryInfo();
                            // The help URL is read from preferences before the tooltip is shown
                            // and is captured for the close handler.
                            String url = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("pref_key_batter_style_more_info_url");
                            try {
                                q.a(getActivity()).b("batter_tag_view", "source", "TEAM_MEMBER_TAB");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            v.V3(getActivity(), view, batterStyle, new com.microsoft.clarity.y6.a.b() {
                                @Override
                                public void l1(com.microsoft.clarity.y6.a.e tooltip) {
                                    e.a("onTooltipHidden");
                                }

                                @Override
                                public void K0(com.microsoft.clarity.y6.a.e tooltip, boolean byUser, boolean containsTouchEvent) {
                                    e.a("onTooltipClose fromUser " + byUser + "   containsTouch  " + containsTouchEvent);
                                    // The URL is opened through v.X2 only when the close came with
                                    // a touch event, after the redirect event is recorded.
                                    if (containsTouchEvent) {
                                        try {
                                            q.a(getActivity()).b("batter_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        v.X2(getActivity(), url);
                                    }
                                }

                                @Override
                                public void q(com.microsoft.clarity.y6.a.e tooltip) {
                                    e.a("onTooltipShown");
                                }

                                @Override
                                public void H0(com.microsoft.clarity.y6.a.e tooltip) {
                                    e.a("onTooltipFailed");
                                }
                            });
                        } else if (view.getId() == R.id.tvBowlerCategory) {
                            String batterStyle = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getBatterCategoryInfo();
                            String bowlerStyle = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getBowlerCategoryInfo();
                            String url = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("pref_key_batter_style_more_info_url");
                            try {
                                q.a(getActivity()).b("bowler_tag_view", "source", "TEAM_MEMBER_TAB");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Mirrors the batter branch but shows the bowler style and records
                            // bowler-tagged events.
                            v.V3(getActivity(), view, bowlerStyle, new com.microsoft.clarity.y6.a.b() {
                                @Override
                                public void l1(com.microsoft.clarity.y6.a.e tooltip) {
                                    e.a("onTooltipHidden");
                                }

                                @Override
                                public void K0(com.microsoft.clarity.y6.a.e tooltip, boolean byUser, boolean containsTouchEvent) {
                                    e.a("onTooltipClose fromUser " + byUser + "   containsTouch  " + containsTouchEvent);
                                    if (containsTouchEvent) {
                                        try {
                                            q.a(getActivity()).b("bowler_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        v.X2(getActivity(), url);
                                    }
                                }

                                @Override
                                public void q(com.microsoft.clarity.y6.a.e tooltip) {
                                    e.a("onTooltipShown");
                                }

                                @Override
                                public void H0(com.microsoft.clarity.y6.a.e tooltip) {
                                    e.a("onTooltipFailed");
                                }
                            });
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Row taps skip headers and open the player through v.a3 by id.
                        if (adapter == null || adapter.getData().size() <= 0) {
                            return;
                        }

                        if (((ArrayList<PlayerSection>) adapter.getData()).get(position).isHeader) {
                            return;
                        }

                        v.a3((AppCompatActivity) getActivity(), ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getPkPlayerId(), null, null);
                    }
                });
            } else {
                // Reuse path: the old rows are cleared before the new list is installed.
                squadChangeAdapter.getData().clear();
                squadChangeAdapter.setNewData(list);
            }

        } else {
            showEmptyView(true, getString(R.string.msg_no_player));
        }
    }

    /**
     * Chooses follow or unfollow from the player's current isFollow value; only the follow path
     * records the click event.
     */
    public final void toggleFollow(Player player, int position) {
        if (player == null) {
            return;
        }
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        Call<JsonObject> call;
        if (player.getIsFollow() == 0) {
            call = NorviRex.apiService.followPlayerAlt(v.m4(getActivity()),
                    NorviRex.getApp().getAccessToken(), request);
            try {
                q.a(getActivity())
                        .b("global_follow_click", "destination", "player", "destinationId", "" + player.getPkPlayerId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            call = NorviRex.apiService.unfollowPlayerAlt(v.m4(getActivity()),
                    NorviRex.getApp().getAccessToken(), request);
        }
        com.microsoft.clarity.d7.a.b("follow-player", call,
                new n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse baseResponse) {
                        // On error the callback returns without changing the row.
                        if (err != null) {
                            e.a("err " + err);
                            return;
                        }
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        // The row's isFollow is flipped locally rather than read from the reply,
                        // and only when the reply has data and the fragment is still attached. The
                        // row is found in squadChangeAdapter by position, so this path needs
                        // squad-change mode.
                        if (jsonObject != null && getActivity() != null) {
                            e.a("jsonObject " + jsonObject.toString());
                            PlayerSection ts = squadChangeAdapter.getData().get(position);
                            ((Player) ts.t).setIsFollow(((Player) ts.t).getIsFollow() == 1 ? 0 : 1);
                            squadChangeAdapter.setData(position, ts);
                            squadChangeAdapter.notifyItemChanged(position);
                            if (((Player) ts.t).getIsFollow() == 1) {
                                g.G(getActivity(), "",
                                        getString(R.string.follow_player_msg));
                                // A successful follow raises "key_find_friends_follow_count" by
                                // one (for example 2 becomes 3), which can make the count check in
                                // maybeShowFollowNudge pass.
                                r.f(getActivity(),
                                        com.microsoft.clarity.z6.b.m)
                                        .p("key_find_friends_follow_count",
                                                r.f(getActivity(),
                                                        com.microsoft.clarity.z6.b.m)
                                                        .g("key_find_friends_follow_count") + 1);
                                maybeShowFollowNudge(((Player) ts.t).getName());
                            }
                        }
                    }
                });
    }

    /**
     * Passing false hides the empty view; passing true shows it with the team-member image, the
     * given title, and the detail text hidden.
     */
    public final void showEmptyView(boolean isShow, String msg) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);

            tvDetail.setVisibility(View.GONE);
            // The shared empty view's action button has nothing to do here
            viewEmpty.findViewById(R.id.btnAction).setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvTitle.setText(msg);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    /**
     * Request code 2 comes from the add button and the position-0 tile. A single "Selected Player"
     * goes through addPlayersToTeam; a contact-flow result goes straight to addPlayersToSquad
     * without the team API call; anything else is read as "player_list" and sent through
     * addPlayersToTeam.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("Selected Player")) {
                Player selectedPlayer = data.getExtras().getParcelable("Selected Player");
                ArrayList<Player> list = new ArrayList<>();
                list.add(selectedPlayer);
                addPlayersToTeam(list);
            } else if (data.hasExtra("is_from_contact")) {
                if (data.hasExtra("extra_added_players")) {
                    addedPlayers = (ArrayList<Player>) data.getExtras().get("extra_added_players");
                    if (data.hasExtra("extra_message")) {
                        g.G(getActivity(), "", data.getExtras().getString("extra_message"));
                    }
                    addPlayersToSquad(addedPlayers);
                }
            } else {
                ArrayList<Player> list = data.getParcelableArrayListExtra("player_list");
                addPlayersToTeam(list);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);
        // Both arguments must be present; if either is missing, teamA stays 0 and isChangeHero
        // stays false.
        if (getArguments() != null && getArguments().containsKey("team_A") && getArguments().containsKey("changeHero")) {
            teamA = getArguments().getInt("team_A");
            isChangeHero = getArguments().getBoolean("changeHero");
        }

        if (getActivity() != null && getActivity().getIntent().hasExtra("is_edit_score")) {
            isEditScore = getActivity().getIntent().getBooleanExtra("is_edit_score", false);
            btnAddPlayer.setVisibility(isEditScore ? View.GONE : View.VISIBLE);
        }

        WrapContentStaggeredGridLayoutManager manager = new WrapContentStaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The padding values are raw pixels, not dp.
        recyclerView.setPadding(0, 16, 0, 16);

        activity = getActivity();
        progressBar.setVisibility(View.GONE);
        allPlayers = new ArrayList<>();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.setText("");
            }
        });

        // Launches the same AddPlayerActivity request as the grid's position-0 tile, using the
        // team stored by the last setup call.
        btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean b = com.microsoft.clarity.z6.b.b;

                Intent intent = new Intent(getActivity(), AddPlayerActivity.class);
                intent.putExtra("team_name", team);
                intent.putExtra("captain_id", 0);
                intent.putExtra("player_ids", "");
                intent.putExtra("change_playing_squad", true);
                intent.putExtra("isFromSource", "CHANGE_PLAYING_SQUAD");
                startActivityForResult(intent, 2);
                v.e(getActivity(), true);
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refilters the list, including the change made when the clear
                // button empties the field.
                filterSections();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public void onStop() {
        // Passes the tag used by the add and remove squad calls before the fragment stops.
        com.microsoft.clarity.d7.a.a("get_team_player");
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // Only stops the refresh spinner; no data is reloaded.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Requires sectionAdapter to exist. Each player's substitute flag is cleared so
     * addPlayerToSquad takes the network path, and ids already in the adapter are reported and
     * skipped. For example, with ids 4 and 6 shown, players 6 and 9 produce a message for 6 and a
     * request for 9 with position -1, so 9 is appended.
     */
    public final void addPlayersToSquad(ArrayList<Player> players) {
        for (int i = 0; i < players.size(); i++) {
            Player player = players.get(i);

            boolean isAlreadyInSquad = false;
            player.setSubstitute(false);

            for (int j = 0; j < sectionAdapter.getData().size(); j++) {
                PlayerSection t = sectionAdapter.getData().get(j);
                if (t.t.getPkPlayerId() == player.getPkPlayerId()) {
                    isAlreadyInSquad = true;
                    g.H(getActivity(), getString(R.string.alert_msg_player_already_in_squade, player.getName()));
                    break;
                }
            }
            if (!isAlreadyInSquad) {
                addPlayerToSquad(player, teamA, teamPk, -1);
            }
        }
    }

    /**
     * Calls u3 with the innings, team and player, then rebuilds the list from M1's squad players
     * followed by the substitutes. Players whose ids appear in A1's comma-separated string are
     * marked secured.
     */
    public void reloadSquad(Player player, int inningsId, int position) {
        NorviRex.getApp().database.u3(inningsId, teamPk, player);
        String playedIds = NorviRex.getApp().database.A1(teamPk);
        e.a("PLAYED IDS " + playedIds);
        ArrayList<Player> squad = new ArrayList<>();
        squad.addAll(NorviRex.getApp().database.M1(inningsId, teamPk, "", true));
        squad.addAll(getSubstitutePlayers(inningsId));

        // The existing sections list is cleared and refilled in place before being handed back to
        // the adapter.
        sections.clear();
        for (Player listObject : squad) {

            for (String id : playedIds.split(",")) {
                // Each piece from the split is checked with v.l2 before Integer.parseInt, and only
                // pieces that fail that check are parsed.
                if (!v.l2(id)) {
                    if (listObject.getPkPlayerId() == Integer.parseInt(id)) {
                        listObject.setIsSecured(1);
                    }
                }
            }
            sections.add(new PlayerSection(listObject));
        }
        sectionAdapter.setNewData(sections);
        sectionAdapter.notifyDataSetChanged();

    }

    public void refreshPlayerAdapter() {
        if (playerAdapter != null) {
            playerAdapter.refresh();
        }
    }

    /**
     * Returns when there is no target view or the fragment is detached, and replaces any guide
     * already showing.
     */
    public final void showRoleGuide(View view) {
        if (view == null || !isAdded()) {
            return;
        }
        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int showcaseId, View targetView) {
                // A click on the target view's own id calls D on the guide. A click on
                // tvShowCaseLanguage calls v.n3, calls D, then shows the guide again on the first
                // visible row.
                if (showcaseId == view.getId()) {
                    showCaseView.D();
                } else if (showcaseId == R.id.tvShowCaseLanguage) {
                    v.n3(getActivity());
                    showCaseView.D();
                    if (recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                        showRoleGuide(recyclerView.getLayoutManager().findViewByPosition(0));
                    }
                }
            }
        };
        if (showCaseView != null) {
            showCaseView.D();
        }
        showCaseView = new com.microsoft.clarity.v6.b(getActivity(), view);
        // The guide is configured with 1, the role title, the scoring help text, the language
        // label and the target view's id with the listener, then shown with N.
        showCaseView.L(1)
                .M(v.H0(getActivity(), R.string.playing_role))
                .G(v.H0(getActivity(), R.string.player_role_scoring_help))
                .J(v.H0(getActivity(), R.string.guide_language))
                .H(view.getId(), listener);
        showCaseView.N();
    }

    /**
     * Once the preference is true the method returns. Otherwise the guide is posted 600 ms later,
     * because findViewByPosition returns null for rows not yet laid out, and the preference is
     * written right after posting. The guide is therefore tried at most once, even if row 0 is
     * missing when the delayed task runs.
     */
    public void showRoleTooltipOnce() {
        boolean fromChangeSquadPlayerTooltip = r.f(getActivity(),
                com.microsoft.clarity.z6.b.m)
                .d("pref_key_player_role_from_change_playing_squad", false);
        if (fromChangeSquadPlayerTooltip) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        View view = recyclerView.getLayoutManager().findViewByPosition(0);
                        if (view != null) {
                            view = recyclerView.getLayoutManager().findViewByPosition(0);
                            showRoleGuide(view);
                        }
                    }
                }
            }, 600);
            r.f(getActivity(),
                    com.microsoft.clarity.z6.b.m)
                    .n("pref_key_player_role_from_change_playing_squad", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
