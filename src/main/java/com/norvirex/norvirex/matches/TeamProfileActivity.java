/*
 * Shows a team's roster fetched from the server and lets managing users add, remove and edit
 * players, while members who cannot manage may leave the team. loadTeamPlayers fills players, then
 * refreshPlayerList runs computePermissions, binds or rebinds TeamPlayerAdapter, switches the
 * empty state and buttons, and chains the first-run showcase tips. Child screens are started with
 * request codes 11, 21 and 22, and onActivityResult sends their results to addPlayers,
 * addPlayerSecure or a plain reload. Every successful change ends in another loadTeamPlayers. Each
 * network call is registered under a string tag, and onStop hands those same tags to d7.a.a. All
 * showcase tips share the single showcaseView field.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequestWithSecurity;
import com.norvirex.norvirex.api.request.RemovePlayerFromTeamRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.EditPlayerProfileViaNationalIdActivity;
import com.norvirex.norvirex.login.EditTeamProfileActivity;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.team.AddPlayerViaLinkActivityKt;
import com.norvirex.norvirex.team.BecomeVerifiedTeamActivityKt;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.o0;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.e0;
import com.microsoft.clarity.e8.o1;
import com.microsoft.clarity.y7.o;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overridden methods u1, editPlayer, O, l0 and q1 are the callbacks this activity exposes
 * through its interfaces. TeamPlayerAdapter is given this activity as its third constructor
 * argument, so calls can come back here from the adapter.
 */
public class TeamProfileActivity extends BaseActivity2 implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, o, o0 {
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the current roster. loadTeamPlayers and updateProfiles replace this list with a new
     * object rather than changing it in place, so a captured reference to an older list is not
     * updated.
     */
    public ArrayList<TeamPlayers> players = new ArrayList<>();
    /**
     * Cleared after every successful load. A contact-based add can replace it with the
     * extra_added_players list.
     */
    public ArrayList<Player> selectedPlayers = new ArrayList<>();
    public Team team;
    public RecyclerView playersRecyclerView;
    /**
     * Set only to true, by computePermissions or by the tournament-match extra, and never reset in
     * this class. Once a load grants management it lasts for the life of the activity. It decides
     * menu visibility, row click handling and the add and leave buttons.
     */
    public boolean canManage = false;
    /**
     * Set together with canManage when management comes from the creator rule in
     * computePermissions, not from an admin row.
     */
    public boolean isCreatorAdmin = false;
    public boolean hasAdmin = false;
    /**
     * True when the logged-in user's id matches a player id in the loaded roster. When canManage
     * is false, it makes the leave button visible.
     */
    public boolean isMember = false;
    /**
     * Recomputed after each roster change. It is true only for a manager with a non-empty roster.
     */
    public boolean showRolePrompt = false;
    /**
     * Read once from the launching intent. When the role or settings tip has already been seen, it
     * makes the help chain show the my-card tip instead of the expense tip.
     */
    public boolean isHighlight = false;
    /**
     * Position of the logged-in user in the last loaded roster. It stays at its previous value
     * (initially 0) when the user is not in the list. showMyCardHelp anchors its tip on this row.
     */
    public int selectedIndex = 0;
    public TeamPlayerAdapter playerAdapter;
    public boolean isSelectMode;
    /**
     * When set, onBackPressed also returns the possibly edited team parcel to the caller.
     */
    public boolean fromStartMatch;
    public o1 verifyDialog;
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    @BindView(R.id.btnLeaveTeam)
    Button btnLeaveTeam;
    @BindView(R.id.lnrBecomeVerifiedTeam)
    LinearLayout lnrBecomeVerifiedTeam;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnTeamProfile)
    Button btnTeamProfile;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.layAssignAdmin)
    LinearLayout layAssignAdmin;
    /**
     * The single tip currently on screen. Every show method calls D() on the existing one before
     * creating a replacement, so at most one tip is tracked at a time.
     */
    public com.microsoft.clarity.v6.b showcaseView;
    /**
     * The toolbar view last found for the settings or expense tip. It is refreshed each time one
     * of those tips is scheduled.
     */
    public View actionView;
    /**
     * Read from preferences in onCreate and opened when a tooltip is closed by a touch inside it.
     */
    public String batterStyleInfoUrl = "";

    /**
     * Reads the team and launch flags from the intent and then builds the screen. Everything the
     * views need must be in place before setupViews, because setupViews may start the first fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_profile);
        // Must run before any bound field is used. setupViews and the menu code read these views
        // straight away.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        batterStyleInfoUrl = r.f(this, com.microsoft.clarity.z6.b.m).k("pref_key_batter_style_more_info_url");
        // The team may be absent. The title then falls back to a string resource, and
        // loadTeamPlayers returns without fetching.
        team = getIntent().getParcelableExtra("team_name");
        fromStartMatch = getIntent().getBooleanExtra("FromStartMatch", false);
        // The hasExtra guard keeps the default false when the extra is missing.
        if (getIntent().hasExtra("extra_is_highlight"))
            isHighlight = getIntent().getBooleanExtra("extra_is_highlight", false);
        setTitle(team != null ? team.getName() : getString(R.string.title_team_profile_screen));
        setupViews();
    }

    /**
     * Runs again after every invalidateOptionsMenu call, so the menu and buttons follow the latest
     * canManage and roster size.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.action_editPlayer);
        menu.findItem(R.id.action_cric_pay).setVisible(false);
        // The edit entry is hidden only when the user cannot manage and the roster is non-empty.
        // For example, a non-manager looking at 0 players still sees the edit entry and the action
        // button.
        if (!canManage && players.size() != 0) {
            menuItem.setVisible(false);
            btnAddPlayer.setVisibility(View.GONE);
            btnAction.setVisibility(View.GONE);
        } else {
            menuItem.setVisible(true);
            // Guarded against null, unlike the branch above.
            if (btnAction != null) {
                btnAction.setVisibility(View.VISIBLE);
            }

        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Editing the team uses request code 21. onActivityResult picks up the returned team and
     * updates the title.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.action_editPlayer:
                Intent intent = new Intent(this, EditTeamProfileActivity.class);
                intent.putExtra("team_name", team);
                startActivityForResult(intent, 21);
                break;
            case R.id.action_cric_pay:
                Intent intent2 = new Intent(this, CricPayExpensesActivityKt.class);
                intent2.putExtra("teamId", team.getPk_teamID());
                intent2.putExtra("team_name", team.getName());
                startActivity(intent2);
                v.e(this, true);

                // Any exception from the q.a call is only printed, so the screen that was already
                // started is unaffected.
                try {
                    q.a(this).b("cricpay_click");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case android.R.id.home:
                this.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires up every click handler and the swipe refresh, then either renders the existing roster
     * or starts the first fetch.
     */
    public final void setupViews() {
        if (team != null)
            lnrBecomeVerifiedTeam.setVisibility(team.getIsVerified() == 1 ? View.GONE : View.GONE);
        lnrBecomeVerifiedTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamProfileActivity.this, BecomeVerifiedTeamActivityKt.class);
                startActivity(intent);
                com.microsoft.clarity.z6.v.e(TeamProfileActivity.this, true);

                try {
                    q.a(TeamProfileActivity.this).b("become_verified");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Scrolls to the top and waits 500 ms before looking up row 0. findViewByPosition returns
        // null for a row that is not laid out yet, and the tip is skipped in that case.
        layAssignAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (playersRecyclerView != null) {
                    playersRecyclerView.smoothScrollToPosition(0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (playersRecyclerView.getLayoutManager().findViewByPosition(0) != null)
                                showPlayingRoleShowcase(playersRecyclerView.getLayoutManager().findViewByPosition(0));
                        }
                    }, 500);
                }
            }
        });

        // Both the no-internet layout and the empty state start hidden. They are shown only once a
        // fetch result or the connectivity check calls for them.
        layoutNoInternet.setVisibility(View.GONE);
        setEmptyState(false, "");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        playersRecyclerView = findViewById(R.id.rvSelectedPlayer);
        playersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        btnAddPlayer.setOnClickListener(this);
        btnLeaveTeam.setOnClickListener(this);

        // On first creation players is still an empty list, so this falls through to the
        // connectivity check and a fetch.
        if (players.size() > 1) {
            refreshPlayerList();
        } else {
            // When v.A2 returns false, showNoInternetLayout swaps in the no-internet layout and no
            // request is made.
            if (!v.A2(this)) {
                showNoInternetLayout(R.id.layoutNoInternet, R.id.layoutForTeamProfile);
            } else {
                // The first fetch asks for page 0. Later reloads after adds and edits pass 1.
                loadTeamPlayers(team, 0);
            }
        }

        btnAction.setText(getString(R.string.add_player));
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddPlayer();
            }
        });

        // computePermissions has not run yet on first creation, so canManage is still false here.
        // The add buttons are actually revealed later by refreshPlayerList and the menu code.
        if (canManage) {
            btnAddPlayer.setVisibility(View.VISIBLE);
            btnAction.setVisibility(View.VISIBLE);
            btnLeaveTeam.setVisibility(View.GONE);
        }

        btnTeamProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamProfileActivity.this, TeamDetailProfileActivity.class);
                // The team id is sent to the detail screen as a String, not as a number.
                intent.putExtra("teamId", String.valueOf(team.getPk_teamID()));
                startActivity(intent);
            }
        });
    }

    /**
     * A swipe reloads page 0. The spinner is stopped either in refreshPlayerList or on the error
     * path of loadTeamPlayers.
     */
    @Override
    public void onRefresh() {
        loadTeamPlayers(team, 0);
    }

    /**
     * Sends the leave request under the "left_team" tag. On success the caller receives
     * leftTeam=true and this screen finishes. On error the message is shown and the screen stays
     * open.
     */
    public final void leaveTeam() {
        final Dialog progress = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("left_team", NorviRex.apiService.leaveTeam(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), team.getPk_teamID()), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                v.b2(progress);
                // The Dialog in progress is handed to v.b2 before any other step, on both the
                // error and the success path.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    g.A(TeamProfileActivity.this, err.getMessage());
                    return;
                }

                // The response data is cast to a Gson JsonObject and copied into an org.json
                // object only so that optString can read "message" safely.
                JsonObject json = (JsonObject) baseResponse.getData();
                com.microsoft.clarity.xl.e.a("JSON " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    String message = jsonObject.optString("message");
                    v.T3(TeamProfileActivity.this, message, 2, true);
                    Intent intent = new Intent();
                    intent.putExtra("leftTeam", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The View parameter is named v and hides the class v inside this method. That is why the
     * confirmation call below uses the fully qualified name.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnAddPlayer:
                openAddPlayer();
                break;

            case R.id.btnLeaveTeam:

                // Acts only when the tapped view has the btnAction id. Any other control in the
                // confirmation leaves the user in the team.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btnAction) {
                            leaveTeam();
                        }
                    }
                };

                com.microsoft.clarity.z6.v.E3(this, getString(R.string.title_team_leave), getString(R.string.leave_team_msg, team.getName()), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                break;
        }
    }

    /**
     * Opens the add-player options with request code 11. It passes the team and a comma-separated
     * list of current player ids, so the next screen knows who is already on the team.
     */
    public void openAddPlayer() {
        boolean isNewSquadOrGuestPlayer = com.microsoft.clarity.z6.b.b;
        Intent intent;
        intent = new Intent(this, com.norvirex.norvirex.team.AddPlayerOptionsActivityKt.class);
        intent.putExtra("team_name", team);
        intent.putExtra("player_ids", getPlayerIdsCsv());
        intent.putExtra("isFromSource", "TEAM_PROFILE");
        startActivityForResult(intent, 11);
        v.e(this, true);
    }

    public void openAddPlayerViaLink() {
        Intent intent = new Intent(this, AddPlayerViaLinkActivityKt.class);
        intent.putExtra("team_name", team);
        startActivity(intent);
        v.e(this, true);
        try {
            q.a(this).b("add_player_in_team_click", "source", getString(R.string.blank_state));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the id list without a trailing comma. For example, ids 5, 9 and 12 give "5,9,12", and
     * an empty roster gives "".
     */
    public final String getPlayerIdsCsv() {
        String ids = "";
        for (int i = 0; i < players.size(); i++) {
            if (i == 0)
                ids = "" + players.get(i).getPlayerId();
            else
                ids += "," + players.get(i).getPlayerId();
        }
        return ids;
    }

    /**
     * Only RESULT_OK results are handled. A cancelled child screen leaves the roster untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 11 has several outcomes. If a single player was picked from search with a pin,
            // it goes to addPlayerSecure. If a single player was picked from search without a pin,
            // it goes to addPlayers. A single player not from search only triggers a reload.
            // Contact imports show a message and reload. A plain player_list goes to addPlayers
            // with fromSearch false.
            if (requestCode == 11) {
                if (data.hasExtra("Selected Player")) {
                    Player player = data.getExtras().getParcelable("Selected Player");
                    ArrayList<Player> playersList = new ArrayList<>();
                    playersList.add(player);
                    if (data.hasExtra("from_search") && data.getExtras().getBoolean("from_search")) {
                        if (data.hasExtra("extra_pin")) {
                            addPlayerSecure(player, data.getStringExtra("extra_pin"), data.getStringExtra("extra_otp"), true);
                        } else {
                            addPlayers(playersList, true);
                        }
                    } else {
                        loadTeamPlayers(team, 1);
                    }
                } else {
                    if (data.hasExtra("is_from_contact")) {
                        if (data.hasExtra("extra_added_players")) {
                            // The extra is read through an unchecked cast to ArrayList<Player>.
                            selectedPlayers = (ArrayList<Player>) data.getExtras().get("extra_added_players");
                        }

                        if (data.hasExtra("extra_message")) {
                            g.G(this, "", data.getExtras().getString("extra_message"));
                        }

                        loadTeamPlayers(team, 1);
                    } else {
                        ArrayList<Player> playerList = data.getParcelableArrayListExtra("player_list");
                        addPlayers(playerList, false);
                    }
                }
            } else if (requestCode == 21) {
                if (data.hasExtra("team_name")) {
                    team = data.getExtras().getParcelable("team_name");
                    setTitle(team.getName());
                } else if (data.hasExtra("is_app_update_available")) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            } else if (requestCode == 22) {
                if (data.hasExtra("Selected Player")) {
                    loadTeamPlayers(team, 1);
                }
            }
        }

    }

    /**
     * Both branches report RESULT_OK with leftTeam=false, so callers cannot tell a back press from
     * a successful edit by the result code. Only the start-match path also returns the team
     * parcel.
     */
    @Override
    public void onBackPressed() {
        if (fromStartMatch) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("team_name", team);
            intent.putExtras(bundle);
            intent.putExtra("leftTeam", false);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("leftTeam", false);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Sends all given player ids in one request. It then builds the list of players the server
     * accepted, using the not_added_players and already_added_players arrays.
     */
    public final void addPlayers(final ArrayList<Player> players, final boolean fromSearch) {
        JsonArray jsonArrayPlayersId = new JsonArray();
        for (int i = 0; i < players.size(); i++) {
            jsonArrayPlayersId.add(players.get(i).getPkPlayerId());
        }
        com.microsoft.clarity.xl.e.a("PLAYER IDS " + jsonArrayPlayersId);
        AddPlayerToTeamRequest request = new AddPlayerToTeamRequest(jsonArrayPlayersId, String.valueOf(team.getPk_teamID()));
        final Dialog progress = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("add_player_to_team", NorviRex.apiService.addPlayerToTeam(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                v.b2(progress);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    g.A(TeamProfileActivity.this, err.getMessage());
                    return;
                }
                JsonObject json = (JsonObject) baseResponse.getData();
                com.microsoft.clarity.xl.e.a("JSON " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    String message = jsonObject.optString("message");
                    g.G(TeamProfileActivity.this, "", message);
                    JSONArray jsonNotAddedPlayers = jsonObject.optJSONArray("not_added_players");
                    JSONArray jsonAlreadyAddedPlayers = jsonObject.optJSONArray("already_added_players");
                    ArrayList<Player> addedList = new ArrayList<>();
                    // Worked example: sending ids [1,2,3] with not_added [2] and already_added [3]
                    // gives [1,3] from this first loop. The loop below finds 3 already in the list
                    // through Player.equals, so the result stays [1,3].
                    if (jsonNotAddedPlayers.length() > 0 || jsonAlreadyAddedPlayers.length() > 0) {
                        for (int i = 0; i < players.size(); i++) {

                            boolean notAdded = false;
                            for (int j = 0; j < jsonNotAddedPlayers.length(); j++) {
                                if (jsonNotAddedPlayers.optInt(j) == players.get(i).getPkPlayerId()) {
                                    notAdded = true;
                                    break;
                                }
                            }

                            if (!notAdded) {
                                addedList.add(players.get(i));
                            }
                        }
                    }

                    // Players the server reports as already on the team are kept as well, so the
                    // refresh still shows them, once each.
                    if (jsonAlreadyAddedPlayers.length() > 0) {
                        for (int i = 0; i < players.size(); i++) {
                            boolean alreadyAdded = false;
                            for (int j = 0; j < jsonAlreadyAddedPlayers.length(); j++) {
                                if (jsonAlreadyAddedPlayers.optInt(j) == players.get(i).getPkPlayerId()) {
                                    alreadyAdded = true;
                                    break;
                                }
                            }
                            if (alreadyAdded && !addedList.contains(players.get(i)))
                                addedList.add(players.get(i));
                        }
                    }
                    // When the server reports neither kind of exception, every requested player
                    // counts as added.
                    if (jsonAlreadyAddedPlayers.length() == 0 && jsonNotAddedPlayers.length() == 0) {
                        addedList.addAll(players);
                    }
                    saveAddedPlayers(addedList, fromSearch);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Adds one player with extra checks. The request carries the player and team ids, the pin
     * passed through v.T2, the player's country code and mobile, and the otp. Success is reported
     * with the string resource player_add_success, not a server message.
     */
    public final void addPlayerSecure(final Player player, String pin, String otp, final boolean fromSearch) {
        AddPlayerToTeamRequestWithSecurity request = new AddPlayerToTeamRequestWithSecurity(String.valueOf(player.getPkPlayerId()),
                String.valueOf(team.getPk_teamID()), v.T2(pin), player.getCountryCode(), player.getMobile(), otp);
        final Dialog progress = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("add_player_to_team_secure", NorviRex.apiService.addPlayerToTeamWithSecurity(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                v.b2(progress);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    g.A(TeamProfileActivity.this, err.getMessage());
                    return;
                }
                JsonObject json = (JsonObject) baseResponse.getData();
                com.microsoft.clarity.xl.e.a("JSON " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    g.G(TeamProfileActivity.this, "", getString(R.string.player_add_success));
                    // The server's profile_photo value is copied onto the Player object before it
                    // is handed on.
                    player.setPhoto(jsonObject.optString("profile_photo"));
                    ArrayList<Player> addedList = new ArrayList<>();
                    addedList.add(player);
                    saveAddedPlayers(addedList, fromSearch);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a team mapping and player values for each added player, then reloads the roster from
     * the server.
     */
    public final void saveAddedPlayers(ArrayList<Player> addedList, boolean fromSearch) {

        ContentValues[] cvPlayersMapping = new ContentValues[addedList.size()];
        ContentValues[] cvPlayers = new ContentValues[addedList.size()];

        for (int i = 0; i < addedList.size(); i++) {
            boolean adminTeam = false;

            // A mapping is marked admin only when the added player is the logged-in user. Every
            // other player gets 0.
            if (NorviRex.getInstance().getCurrentUser().getUserId() == addedList.get(i).getPkPlayerId()) {
                adminTeam = true;
            }

            TeamPlayerMapping teamRecord = new TeamPlayerMapping(team.getPk_teamID(), addedList.get(i).getPkPlayerId(),
                    adminTeam ? 1 : 0, addedList.get(i).getPlayerSkill());
            cvPlayersMapping[i] = teamRecord.getContentValue();
            cvPlayers[i] = addedList.get(i).getContentValue();
        }

        // Reloads page 1, so the roster on screen always comes from the server rather than from
        // addedList.
        loadTeamPlayers(team, 1);
    }

    /**
     * Central redraw after any roster load. Permissions are computed first, because the adapter
     * listeners, menu and tip chain all read canManage.
     */
    public final void refreshPlayerList() {
        computePermissions();

        invalidateOptionsMenu();
        // The adapter and its listeners are created only once. Later calls take the else branch
        // and only swap the data, so listeners are never added twice.
        if (playerAdapter == null) {
            playerAdapter = new TeamPlayerAdapter(R.layout.raw_team_player, players,this);
            playerAdapter.selectionEnabled = true;
            playersRecyclerView.setAdapter(playerAdapter);

            playersRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                    TeamPlayers player = playerAdapter.getItem(position);

                    // Managers get the adapter's own click handling. Everyone else has the tapped
                    // player's id passed to v.a3.
                    if (canManage) {
                        playerAdapter.onItemClicked(view, player, position);
                    } else {
                        v.a3(TeamProfileActivity.this, player.getPlayerId(), null, null);
                    }
                }

                @Override
                public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                    final TeamPlayers player = playerAdapter.getItem(position);

                    switch (view.getId()) {
                        // The verify label opens the verification dialog through u1.
                        case R.id.tvVerify:
                            u1(player);
                            break;

                        // Sends the "batter_tag_view" event, then shows the player's batter
                        // category in a tooltip anchored to the tapped label.
                        case R.id.tvBatterCategory:
                            try {
                                q.a(TeamProfileActivity.this).b("batter_tag_view", "source", "MY_TEAM_PROFILE");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            v.V3(TeamProfileActivity.this, view, player.getBatterCategoryInfo(), new com.microsoft.clarity.y6.a.b() {
                                @Override
                                public void H0(com.microsoft.clarity.y6.a.e view) {
                                    com.microsoft.clarity.xl.e.a("onTooltipFailed");
                                }

                                @Override
                                public void K0(com.microsoft.clarity.y6.a.e view, boolean fromUser, boolean containsTouch) {
                                    com.microsoft.clarity.xl.e.a("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                    // A close caused by a touch inside the tooltip opens
                                    // batterStyleInfoUrl and sends the redirect event. A close
                                    // from outside only logs.
                                    if (containsTouch) {
                                        v.V2(TeamProfileActivity.this, batterStyleInfoUrl);
                                        try {
                                            q.a(TeamProfileActivity.this).b("batter_tag_redirect"
                                                    , "source", "MY_TEAM_PROFILE");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void l1(com.microsoft.clarity.y6.a.e view) {
                                    com.microsoft.clarity.xl.e.a("onTooltipHidden");
                                }

                                @Override
                                public void q(com.microsoft.clarity.y6.a.e view) {
                                    com.microsoft.clarity.xl.e.a("onTooltipShown");
                                }

                            });
                            break;

                        // Same tooltip flow as the batter label, using the bowler category text
                        // and the bowler event names.
                        case R.id.tvBowlerCategory:
                            try {
                                q.a(TeamProfileActivity.this).b("bowler_tag_view", "source", "MY_TEAM_PROFILE");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            v.V3(TeamProfileActivity.this, view, player.getBowlerCategoryInfo(), new com.microsoft.clarity.y6.a.b() {
                                @Override
                                public void H0(com.microsoft.clarity.y6.a.e view) {
                                    com.microsoft.clarity.xl.e.a("onTooltipFailed");
                                }

                                @Override
                                public void K0(com.microsoft.clarity.y6.a.e view, boolean fromUser, boolean containsTouch) {
                                    com.microsoft.clarity.xl.e.a("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);

                                    if (containsTouch) {
                                        v.V2(TeamProfileActivity.this, batterStyleInfoUrl);
                                        try {
                                            q.a(TeamProfileActivity.this).b("bowler_tag_redirect"
                                                    , "source", "MY_TEAM_PROFILE");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void l1(com.microsoft.clarity.y6.a.e view) {
                                    com.microsoft.clarity.xl.e.a("onTooltipHidden");
                                }

                                @Override
                                public void q(com.microsoft.clarity.y6.a.e view) {
                                    com.microsoft.clarity.xl.e.a("onTooltipShown");
                                }

                            });
                            break;
                    }

                }
            });

            // Opens PlayerDetailsDialog for the row, passing its selection state and canManage as
            // the dialog's selection mode.
            playerAdapter.setOnItemClickListener(new TeamPlayerAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(View view, int position, boolean isSelected) {
                    showPlayerDialog(playerAdapter.getData().get(position), isSelected, canManage, position);
                }
            });
        } else {
            // update data
            playerAdapter.getData().clear();
            playerAdapter.setNewData(players);
            playerAdapter.notifyDataSetChanged();
        }

        // The prompt is on only for a manager with at least one player whose role tip preference
        // is already set.
        showRolePrompt = players.size() > 0 && canManage && r.f(this, com.microsoft.clarity.z6.b.m).d("pref_key_set_player_role", false);
        // Non-managers start the settings tip chain, and managers with players start the role tip
        // chain. A manager with an empty roster starts neither.
        if (!canManage) {
            showSettingsHelp();
        }
        invalidateOptionsMenu();
        if (players.size() > 0 && canManage) {
            showPlayerRoleHelp();
        }

        // An empty roster hides btnAddPlayer and shows the empty state, which has its own add
        // entry. A non-empty roster shows both roster buttons.
        if (players.size() == 0) {
            setEmptyState(true, "");
            btnAddPlayer.setVisibility(View.GONE);
        } else {
            setEmptyState(false, "");
            btnAddPlayer.setVisibility(View.VISIBLE);
            btnTeamProfile.setVisibility(View.VISIBLE);
        }

        // Ends the swipe spinner that onRefresh started.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the o1 fragment for e0.SENDVERIFICATIONCODE. Its arguments carry the player's mobile,
     * getCountryCod value, name, country id, the dialog type string, the player and the team. The
     * fragment is kept in verifyDialog and can be cancelled.
     */
    @Override
    public void u1(TeamPlayers player) {
        e0 dialogtype = e0.SENDVERIFICATIONCODE;
        verifyDialog = o1.E(dialogtype);
        verifyDialog.setCancelable(true);
        Bundle args = new Bundle();
        args.putString("number", player.getMobile());
        args.putString("countryCode", player.getCountryCod());
        args.putString("name", player.getName());
        args.putString("countryId", player.getCountryId());
        args.putString("dialogtype", dialogtype.toString());
        args.putParcelable("Selected Player", player);
        args.putParcelable("team_name", team);
        verifyDialog.setArguments(args);
        verifyDialog.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    /**
     * Opens the profile editor with request code 22. onActivityResult reloads the roster when the
     * editor returns the Selected Player extra.
     */
    @Override
    public void editPlayer(TeamPlayers player) {
        Intent intent = new Intent(this, EditPlayerProfileViaNationalIdActivity.class);
        intent.putExtra("team_name", team);
        intent.putExtra("Selected Player", player);
        startActivityForResult(intent, 22);
        v.e(this, true);
    }

    /**
     * Turns each player into an object with player_id, skill and is_team_admin. For example,
     * player 7 with skills "BAT,WK" and isAdmin 1 becomes
     * {"player_id":7,"skill":["BAT","WK"],"is_team_admin":true}. Empty skills split into one empty
     * string, giving skill [""].
     */
    public final JsonArray buildSkillsJson(List<TeamPlayers> teamPlayers) {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < teamPlayers.size(); i++) {
            JsonObject json = new JsonObject();
            json.addProperty("player_id", teamPlayers.get(i).getPlayerId());
            JsonArray jsonArraySkill = new JsonArray();
            String[] skillSplit = teamPlayers.get(i).getPlayerSkills().split(",");
            for (int k = 0; k < skillSplit.length; k++) {
                jsonArraySkill.add(skillSplit[k]);
            }

            json.add("skill", jsonArraySkill);
            json.addProperty("is_team_admin", teamPlayers.get(i).getIsAdmin() == 1);
            jsonArray.add(json);
        }

        com.microsoft.clarity.xl.e.a("SKILL " + jsonArray.toString());
        return jsonArray;
    }


    /**
     * The tip is shown once per install. The flag is written right after scheduling, so if the
     * toolbar view is not found 600 ms later the tip is skipped and not retried.
     */
    public void showCricPayHelp() {
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("keyCricPayHelp", false))
            return;

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    actionView = toolbar.findViewById(R.id.action_cric_pay);
                    showCricPayShowcase(actionView);
                }
            }, 600);

            r.f(this, com.microsoft.clarity.z6.b.m).n("keyCricPayHelp", true);
        } catch (Exception ignored) {
            ignored.printStackTrace();

        }
    }

    /**
     * If the role tip was already seen, the chain moves on to the my-card tip in highlight mode or
     * the expense tip otherwise. Otherwise it schedules the role tip on row 0, raises
     * showRolePrompt, redraws the menu and stores the flag.
     */
    public void showPlayerRoleHelp() {
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("pref_key_set_player_role", false)) {
            if (isHighlight) {
                showMyCardHelp();
            } else {
                showCricPayHelp();
            }
            return;
        }

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playersRecyclerView != null && playersRecyclerView.getLayoutManager().findViewByPosition(0) != null) {
                        showPlayingRoleShowcase(playersRecyclerView.getLayoutManager().findViewByPosition(0));
                    }
                }
            }, 600);
            showRolePrompt = true;
            invalidateOptionsMenu();
            r.f(this, com.microsoft.clarity.z6.b.m).n("pref_key_set_player_role", true);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Anchors the playing-role tip on a row view. Tapping the anchor dismisses it. Tapping the
     * language control calls v.n3, dismisses the tip and rebuilds it on row 0, if that row is laid
     * out.
     */
    public final void showPlayingRoleShowcase(View roleView) {
        if (roleView == null)
            return;
        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {
                if (id == roleView.getId()) {
                    showcaseView.D();
                } else if (id == R.id.tvShowCaseLanguage) {
                    v.n3(TeamProfileActivity.this);
                    showcaseView.D();
                    if (playersRecyclerView.getLayoutManager().findViewByPosition(0) != null) {
                        showPlayingRoleShowcase(playersRecyclerView.getLayoutManager().findViewByPosition(0));
                    }
                }
            }
        };

        // Any previous tip is dismissed before showcaseView is overwritten, so no earlier tip is
        // left without a reference.
        if (showcaseView != null) {
            showcaseView.D();
        }

        showcaseView = new com.microsoft.clarity.v6.b(this, roleView);
        showcaseView.L(1).M(v.H0(this, R.string.playing_role)).G(v.H0(this, R.string.player_role_help))
                .J(v.H0(this, R.string.guide_language))
                .H(roleView.getId(), listener);
        showcaseView.N();
    }

    /**
     * Applies one player's new skills, admin and captain values, then sends the whole roster to
     * the server. primaryListQb holds the same TeamPlayers objects as players, so these setters
     * change the shown entries before the request returns.
     */
    public void updatePlayerSkills(String skill, int playerId, TeamPlayers player) {
        ArrayList<TeamPlayers> primaryListQb = new ArrayList<>();
        primaryListQb.addAll(this.players);

        for (int i = 0; i < primaryListQb.size(); i++) {

            if (playerId == primaryListQb.get(i).getPlayerId()) {
                primaryListQb.get(i).setPlayerSkills(skill);
                primaryListQb.get(i).setIsAdmin(player.getIsAdmin());
                primaryListQb.get(i).setIsCaptain(player.getIsCaptain());
            }

            // Keeps only one captain. For example, with players 4, 7 and 9 where 4 is captain,
            // setting captain on 7 clears 4, marks 7, and the check below sets the team's captain
            // id to 7.
            if (player.getIsCaptain() == 1) {
                if (playerId == primaryListQb.get(i).getPlayerId()) {
                    primaryListQb.get(i).setIsCaptain(player.getIsCaptain());
                } else {
                    primaryListQb.get(i).setIsCaptain(0);
                }
            }
            if (primaryListQb.get(i).getIsCaptain() == 1) {
                team.setFk_captainID(primaryListQb.get(i).getPlayerId());
            }
        }
        updateProfiles(primaryListQb);

    }

    /**
     * Shows the player details dialog without a title, under a fixed fragment tag.
     */
    public void showPlayerDialog(TeamPlayers player, boolean selected, boolean selectionMode, int position) {
        PlayerDetailsDialog adapterDialog = PlayerDetailsDialog.Companion.newInstance(player, selected, selectionMode, team, position);
        adapterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        adapterDialog.show(this.getSupportFragmentManager(), "run_type_" + "FIVEORSEVEN");
    }

    /**
     * Shown once, on the settings toolbar item after 600 ms. Once its flag is set, the chain goes
     * straight to the my-card or expense tip, following isHighlight.
     */
    public void showSettingsHelp() {
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("keySettingHelp", false)) {
            if (isHighlight) {
                showMyCardHelp();
            } else {
                showCricPayHelp();
            }
            return;
        }

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    actionView = toolbar.findViewById(R.id.action_settings);
                    showSettingsShowcase(actionView);
                }
            }, 600);
            r.f(this, com.microsoft.clarity.z6.b.m).n("keySettingHelp", true);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * An empty id string only leaves selection mode and restores the add button. Otherwise the
     * server removal runs, and on success the row at position is removed from the adapter locally,
     * without a reload.
     */
    public final void removePlayers(String ids, int position) {
        com.microsoft.clarity.xl.e.a(" ids " + ids);

        if (ids.equalsIgnoreCase("")) {
            playerAdapter.selectionMode = false;
            isSelectMode = false;
            playerAdapter.notifyDataSetChanged();
            invalidateOptionsMenu();
            btnAddPlayer.setVisibility(View.VISIBLE);
            return;
        }

        final Dialog progress = v.O3(this, true);
        RemovePlayerFromTeamRequest request = new RemovePlayerFromTeamRequest(String.valueOf(team.getPk_teamID()),
                ids);
        com.microsoft.clarity.d7.a.b("remove_player", NorviRex.apiService.removePlayerFromTeam(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                v.b2(progress);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    g.A(TeamProfileActivity.this, err.getMessage());
                    return;
                }
                JsonObject json = (JsonObject) baseResponse.getData();
                com.microsoft.clarity.xl.e.a("JSON " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    String message = jsonObject.optString("message");
                    g.F(TeamProfileActivity.this, message);
                    playerAdapter.remove(position);
                    playerAdapter.notifyItemRemoved(position);
                    playerAdapter.selectionMode = false;
                    isSelectMode = false;

                    // The prompt is recomputed from the adapter's remaining rows, because the
                    // roster is not reloaded after a removal.
                    showRolePrompt = playerAdapter.getData().size() > 0 && canManage;

                    invalidateOptionsMenu();
                    btnAddPlayer.setVisibility(View.VISIBLE);

                    if (playerAdapter.getData().size() == 0) {
                        setEmptyState(true, "");
                        btnAddPlayer.setVisibility(View.GONE);
                    } else {
                        setEmptyState(false, "");
                        btnAddPlayer.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Anchors the my-card tip on the current user's row. Choosing the language control calls v.n3,
     * dismisses the tip and rebuilds it on the same view.
     */
    public final void showMyCardShowcase(View roleView) {
        if (roleView == null)
            return;
        if (showcaseView != null) {
            showcaseView.D();
        }

        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {

                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(TeamProfileActivity.this);
                    showcaseView.D();
                    showMyCardShowcase(roleView);
                }
            }
        };

        showcaseView = new com.microsoft.clarity.v6.b(this, roleView);
        showcaseView.L(1).M(v.H0(this, R.string.my_card_help_title)).G(v.H0(this, R.string.my_card_help))
                .J(v.H0(this, R.string.guide_language)).K(v.y(this, 4))
                .H(roleView.getId(), listener)
                .u(R.id.tvShowCaseLanguage, listener);
        showcaseView.N();
    }

    /**
     * Shown once, on the row at selectedIndex after 600 ms. It is skipped when that row is not
     * laid out, though the flag is still stored.
     */
    public void showMyCardHelp() {
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("extra_my_card_help", false))
            return;
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playersRecyclerView != null && playersRecyclerView.getLayoutManager().findViewByPosition(selectedIndex) != null) {
                        showMyCardShowcase(playersRecyclerView.getLayoutManager().findViewByPosition(selectedIndex));
                    }
                }
            }, 600);

            r.f(this, com.microsoft.clarity.z6.b.m).n("extra_my_card_help", true);
        } catch (Exception ignored) {
            ignored.printStackTrace();

        }
    }

    /**
     * Fetches up to 100 players for the team. v.g2 chooses between the filtered endpoint, which
     * ignores pageNo, and the paged endpoint. A null team returns before any request or Dialog is
     * created.
     */
    public void loadTeamPlayers(Team team, int pageNo) {
        if (team == null) {
            return;
        }
        final Dialog progress = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("get_team_player", v.g2()
                ? NorviRex.apiService.getTeamPlayersByFilter(v.m4(this),
                        NorviRex.getInstance().getAccessToken2(), com.microsoft.clarity.d7.q.a, String.valueOf(team.getPk_teamID()), 100)
                : NorviRex.apiService.getTeamPlayers(v.m4(this),
                        NorviRex.getInstance().getAccessToken2(), String.valueOf(team.getPk_teamID()), pageNo, 100), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                v.b2(progress);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                    // On error, a roster that is already shown is left as is. Only an empty roster
                    // switches to the empty state with fresh permissions and menu.
                    if (players.size() == 0) {
                        btnAddPlayer.setVisibility(View.GONE);
                        computePermissions();
                        invalidateOptionsMenu();
                        setEmptyState(true, "");
                    }
                    return;
                }

                // The success data is expected to be a Gson JsonArray of player objects.
                JsonArray json = (JsonArray) baseResponse.getData();
                com.microsoft.clarity.xl.e.a("JSON " + json);
                try {
                    JSONArray jsonArray = new JSONArray(json.toString());

                    int userId = NorviRex.getInstance().getCurrentUser().getUserId();
                    // A new list is built, so the earlier list object is not changed while the
                    // adapter may still hold it.
                    players = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamPlayers player = new TeamPlayers(jsonArray.getJSONObject(i));
                        if (userId == player.getPlayerId()) {
                            // Records the logged-in user's position for the my-card tip.
                            selectedIndex = i;
                        }
                        players.add(player);
                    }
                    selectedPlayers.clear();
                    refreshPlayerList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With show false, both the empty view and layContainer are hidden. With show true, the
     * assign-admin row and team profile button are hidden and the thumbnail is loaded through
     * v.q3. Tapping the thumbnail plays the add_player_team_video_id video, and the empty-state
     * texts are set.
     */
    public final void setEmptyState(boolean show, String actionText) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
        } else {
            layAssignAdmin.setVisibility(View.GONE);
            btnTeamProfile.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            v.q3(
                    this, "https://media.example/android_resources/add_players_thumbnail.png", ivImage, true, true, -1, false, null, "", "");
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TeamProfileActivity.this, VideoYouTubePlayerActivity.class);
                    intent.putExtra("extra_video_id", getString(R.string.add_player_team_video_id));
                    startActivity(intent);
                }
            });

            tvTitle.setText(v.H0(this, R.string.title_team_detail_empty));
            tvDetail.setText(getString(R.string.msg_team_detail_empty_white_label,getString(R.string.app_name)));
        }
    }

    /**
     * Derives the flags from the loaded roster and the login state. They are only ever raised,
     * never lowered. The loop stops at the user's own admin row, by which point isMember and
     * hasAdmin are already true for that row.
     */
    public final void computePermissions() {
        for (TeamPlayers tp : players) {
            if (!NorviRex.getInstance().isUserLoggedOut() && NorviRex.getInstance().getCurrentUser().getUserId() == tp.getPlayerId())
                isMember = true;

            if (tp.getIsAdmin() == 1)
                hasAdmin = true;

            if (!NorviRex.getInstance().isUserLoggedOut()) {
                if (tp.getIsAdmin() == 1 && NorviRex.getInstance().getCurrentUser().getUserId() == tp.getPlayerId()) {
                    canManage = true;
                    break;
                }
            }

        }

        // A logged-in user who created the team also manages it when the team's
        // getIsCreatorTeamAdmin is 1.
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            if (!canManage) {
                if (team != null && team.getIsCreatorTeamAdmin() == 1 && team.getFk_createdBy() == NorviRex.getInstance().getCurrentUser().getUserId()) {
                    canManage = true;
                    isCreatorAdmin = true;
                }
            }
        }

        // A true is_tournament_match extra grants management to anyone who does not already have
        // it.
        if (!canManage && getIntent().hasExtra("is_tournament_match")) {
            if (getIntent().getBooleanExtra("is_tournament_match", false)) {
                canManage = true;
            }
        }

        if (isMember && !canManage) {
            btnLeaveTeam.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Anchors the expense tip on the toolbar item. Choosing the language control calls v.n3 and
     * rebuilds the tip on the same view.
     */
    public final void showCricPayShowcase(View roleView) {
        if (roleView == null)
            return;
        if (showcaseView != null) {
            showcaseView.D();
        }

        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {

                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(TeamProfileActivity.this);
                    showcaseView.D();
                    showCricPayShowcase(roleView);
                }
            }
        };

        showcaseView = new com.microsoft.clarity.v6.b(this, roleView);
        showcaseView.L(0).M(v.H0(this, R.string.cric_pay)).G(v.H0(this, R.string.cric_pay_expense_help))
                .J(v.H0(this, R.string.guide_language)).K(v.y(this, 4))
                .H(roleView.getId(), listener)
                .u(R.id.tvShowCaseLanguage, listener);
        showcaseView.N();
    }

    /**
     * Removal callback for a single player id. When v.A2 returns false nothing happens and no
     * message is shown.
     */
    @Override
    public void O(int id, int position) {
        com.microsoft.clarity.xl.e.c("delete", "delete " + id);
        if (v.A2(this)) {
            removePlayers(String.valueOf(id), position);
        }
    }

    /**
     * Anchors the settings tip on the toolbar item. Tapping the item itself dismisses the tip and
     * moves on to the expense tip, and the language control rebuilds this tip.
     */
    public final void showSettingsShowcase(View roleView) {
        if (roleView == null)
            return;
        if (showcaseView != null) {
            showcaseView.D();
        }

        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {

                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(TeamProfileActivity.this);
                    showcaseView.D();
                    showSettingsShowcase(roleView);
                } else if (id == roleView.getId()) {
                    dismissShowcase();
                    showCricPayHelp();
                }
            }
        };

        showcaseView = new com.microsoft.clarity.v6.b(this, roleView);
        showcaseView.L(0).M(v.H0(this, R.string.settings_title)).G(v.H0(this, R.string.settings_help))
                .J(v.H0(this, R.string.guide_language)).K(v.y(this, 4))
                .H(roleView.getId(), listener)
                .u(R.id.tvShowCaseLanguage, listener);
        showcaseView.N();
    }

    public void dismissShowcase() {
        if (showcaseView != null) {
            showcaseView.D();
        }
    }

    /**
     * Passes the updated id to v.t3, then restarts this activity with its own intent and no
     * transition animation, so the whole screen is rebuilt.
     */
    @Override
    public void l0(Integer updatedTeamId, String message) {
        v.t3(this, updatedTeamId);
        if (viewEmpty.getVisibility() == View.VISIBLE)
            setEmptyState(true, "");
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Sends the team id, the team's captain id and the skills array built from teamPlayers. On
     * success players becomes a copy of the sent list and is pushed to the adapter. On error
     * players is not reassigned, but changes made in place by updatePlayerSkills remain.
     */
    public final void updateProfiles(final List<TeamPlayers> teamPlayers) {
        final Dialog progress = v.O3(this, true);
        UpdatePlayerProfileInTeamRequest request = new UpdatePlayerProfileInTeamRequest(String.valueOf(team.getPk_teamID()),
                String.valueOf(team.getFk_captainID()), buildSkillsJson(teamPlayers));
        com.microsoft.clarity.d7.a.b("update_player_profile", NorviRex.apiService.updatePlayerProfileInTeam(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                v.b2(progress);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    g.A(TeamProfileActivity.this, err.getMessage());
                    return;
                }
                JsonObject json = (JsonObject) baseResponse.getData();
                com.microsoft.clarity.xl.e.a("JSON " + json);
                players = new ArrayList<>();
                players.addAll(teamPlayers);
                playerAdapter.updatePlayers(players);
            }
        });
    }

    /**
     * Passes every request tag used by this screen, plus a few more, to d7.a.a before the activity
     * stops.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("resend_otp");
        com.microsoft.clarity.d7.a.a("verify_otp");
        com.microsoft.clarity.d7.a.a("update_player_profile");
        com.microsoft.clarity.d7.a.a("remove_player");
        com.microsoft.clarity.d7.a.a("get_team_player");
        com.microsoft.clarity.d7.a.a("add_player_to_team");
        com.microsoft.clarity.d7.a.a("left_team");
        com.microsoft.clarity.d7.a.a("contact_us");
        com.microsoft.clarity.d7.a.a("add_player_to_team_secure");
        super.onStop();
    }

    /**
     * Re-enters the tip chain at the settings tip, which continues to the later tips once its flag
     * is set.
     */
    @Override
    public void q1() {
        showSettingsHelp();
    }
}
