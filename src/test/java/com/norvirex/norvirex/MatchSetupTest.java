/*
 * Drives the match set-up screens under Robolectric against a local MockWebServer, checking both
 * the request bodies the screens send and the screens they start next. Before each test a
 * dispatcher answers each request path with fixed JSON and records the last body per path in sent,
 * which body() later parses for assertions. A screen is opened with StartApp.open, the intent it
 * starts is taken with StartApp.nextStarted, and that screen's result is fed back by hand through
 * shadowOf(...).receiveResult, followed by StartApp.settle before asserting. Later steps depend on
 * earlier ones: match id 901 from creation, team ids 10 and 20, and the ticked squads carry
 * through to the toss, the openers and the first ball.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.p;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.matches.AddNewOfficialActivity;
import com.norvirex.norvirex.matches.AddOrSearchPlayerFragment;
import com.norvirex.norvirex.matches.AddPlayerActivity;
import com.norvirex.norvirex.matches.MyPlayerFragment;
import com.norvirex.norvirex.matches.CoinFlipActivityKt;
import com.norvirex.norvirex.matches.MatchDelayDialogFragment;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.PlayingSquadActivityNew;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.matches.TeamSelectionActivity;
import com.norvirex.norvirex.matches.TossActivity;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.search.CityGroundSearchActivityKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Setting a match up, from the start form that the home screen's start action opens to the scoring
 * screen: teams with their squads, type, city and ground, officials and power play, the upcoming-match
 * screen's start, the pre-toss settings, the toss, the openers and the bowler.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchSetupTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * server and its own sent map.
     */
    private final MockWebServer server = new MockWebServer();
    /** The body last sent to each path. */
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    /**
     * Reply to /getUpcomingMatchInfo for match 901: team_a is 10 "Lions" and team_b is 20
     * "Tigers", the same ids the form picks, so the toss screen's first option reads "Lions" and
     * the stored toss row uses 10 and 20.
     */
    private static final String UPCOMING = "{\"data\": {\"match_id\": 901, \"type\": 1, \"match_inning\": 1, \"overs\": \"20\","
            + " \"match_type\": \"Limited Overs\", \"ball_type\": \"TENNIS\", \"ground_id\": 7, \"city_id\": 5,"
            + " \"ground_name\": \"Green Park\", \"city_name\": \"Pune\", \"start_datetime\": \"2026-12-20 10:00:00\","
            + " \"team_a\": {\"id\": 10, \"name\": \"Lions\"}, \"team_b\": {\"id\": 20, \"name\": \"Tigers\"}}}";

    /**
     * Not final so a test can replace it before a screen loads; the dispatcher reads the field on
     * each request. Three players give the three rows expected on the My players tab, and Ben's
     * mobile ends in the code typed into the verify dialog.
     */
    private String myPlayers = "{\"data\": [{\"player_id\": 1, \"name\": \"Asha\", \"mobile\": \"9000012345\"},"
            + " {\"player_id\": 2, \"name\": \"Ben\", \"mobile\": \"9000054321\"},"
            + " {\"player_id\": 3, \"name\": \"Cara\", \"mobile\": \"9000011111\"}]}";

    /**
     * Reply to /create_official; a test swaps in a version with is_new 0 and a role name before
     * opening the add-official screen, to get the "already exists" dialog.
     */
    private String official = "{\"data\": {\"match_official_id\": 3, \"match_service_type\": 1, \"name\": \"Ravi\","
            + " \"primary_mobile\": \"9000000002\", \"country_code\": \"+91\", \"city_id\": 5, \"is_new\": 1}}";

    /**
     * Runs before each test: the dispatcher is set before start, the app's base URL and service
     * are pointed at this server, and a signed-in user is saved.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the encoded path is used, so query strings don't affect the switch, and a
                // second request to the same path overwrites the body recorded for the first.
                String path = request.getRequestUrl().encodedPath();
                // The body is read once here, before the reply is chosen, so every path is
                // recorded, including those answered by the default case.
                sent.put(path, request.getBody().readUtf8());
                switch (path) {
                    // Two match types; the test taps the chip at index 1 and expects "Limited
                    // Overs", the second entry here.
                    case "/getCreateMatchFormData":
                        return answer("{\"data\": {\"match_types\": [{\"title\": \"Box\", \"type\": \"Box Cricket\"},"
                                + " {\"title\": \"Limited\", \"type\": \"Limited Overs\"}]}}");
                    // Match id 901 is what every later intent extra, body and stored row is
                    // checked against.
                    case "/create_match":
                        return answer("{\"data\": {\"match_id\": 901}}");
                    case "/create_official":
                        return answer(official);
                    case "/getUpcomingMatchInfo":
                        return answer(UPCOMING);
                    // An empty list, so the officials screen starts with no officials.
                    case "/getMatchOfficial":
                        return answer("{\"data\": []}");
                    // Two rounds; the tournament test taps row 1 and expects round id 32.
                    case "/getAllRounds":
                        return answer("{\"data\": [{\"round_id\": 31, \"round_name\": \"League\"}, {\"round_id\": 32, \"round_name\": \"Final\"}]}");
                    // Lions (10) is first, so tapping row 0 on the My teams tab makes team A id
                    // 10, as create_match later shows.
                    case "/getMyTeams":
                        return answer("{\"data\": [{\"team_id\": 10, \"team_name\": \"Lions\"}, {\"team_id\": 11, \"team_name\": \"Bears\"}]}");
                    case "/get_my_player":
                        return answer(myPlayers);
                    // Four players; the squad screen ticks the first three (Asha, Ben, Cara),
                    // leaving Zed out, so the form shows "Squad (3)".
                    case "/getTeamPlayers":
                        return answer("{\"data\": [{\"player_id\": 1, \"name\": \"Asha\"}, {\"player_id\": 2, \"name\": \"Ben\"},"
                                + " {\"player_id\": 3, \"name\": \"Cara\"}, {\"player_id\": 9, \"name\": \"Zed\"}]}");
                    // Any other path, such as /setMatchScoringSettings or /update_toss_details,
                    // gets an empty data object; its body is still in sent.
                    default:
                        return answer("{\"data\": {}}");
                }
            }
        });
        server.start();
        // The app's base URL becomes this server's root, so each app request lands on the
        // dispatcher above.
        ServerConfig.BASE_URL = server.url("/").toString();
        // The service is rebuilt only after BASE_URL has been set for this test's server, and the
        // same object goes into both apiService and apiClient.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}")
                .getAsJsonObject());
    }

    /**
     * MockResponse answers with status 200 unless a code is set, as the failing-settings test
     * does.
     */
    private static MockResponse answer(String body) {
        return new MockResponse().setBody(body);
    }

    @After
    public void stopServer() throws Exception {
        // Shuts down each test's server after it runs, freeing its port.
        server.shutdown();
    }

    /**
     * Asserting first makes a request that never arrived fail with its path named instead of a
     * parse error on null; only the last body for the path is seen.
     */
    private JsonObject body(String path) {
        assertTrue("nothing sent to " + path, sent.containsKey(path));
        return JsonParser.parseString(sent.get(path)).getAsJsonObject();
    }

    /**
     * Only id and name are set, which is all the squad lists passed as extras need here.
     */
    private static Player player(int id, String name) {
        Player player = new Player();
        player.setPkPlayerId(id);
        player.setName(name);
        return player;
    }

    /** Answers the screen's last started screen (one it started for a result) with data. */
    private static Intent answerLastStarted(Activity screen, Class<?> started, Intent data) {
        // Takes the started intent, checks it targets the expected screen, then hands data back
        // with RESULT_OK as if that screen had finished; the intent is returned so a caller can
        // check the extras it was started with.
        Intent intent = StartApp.nextStarted();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, data);
        StartApp.settle();
        return intent;
    }

    /** A team picked with its playing squad, as the team picker hands it back from PlayingSquadActivityNew. */
    private static Intent pickedTeam(Team team, Player... squad) {
        // putParcelableArrayListExtra needs an ArrayList, so the varargs squad is copied into one
        // under "player_list", with the team under "Selected Team".
        ArrayList<Player> players = new ArrayList<>();
        java.util.Collections.addAll(players, squad);
        return new Intent().putExtra("Selected Team", team).putParcelableArrayListExtra("player_list", players);
    }

    /**
     * Team A picked on the team picker's My teams tab, its squad ticked on the playing squad screen
     * (three of the team's four players), both results handed back as the screens hand them.
     */
    private void pickTeamAOnItsScreens(StartMatchActivityNew form) {
        // Uses the real team picker and squad screens instead of a faked result, so the form gets
        // exactly what those screens build.
        LibrariesListTest.tap(form.cvTeamA);
        Intent teamsIntent = StartApp.nextStarted();
        TeamSelectionActivity teams = (TeamSelectionActivity) StartApp.open(teamsIntent);
        View myTeams = teams.pagerAdapter.u(0).getView();
        RecyclerView rows = myTeams.findViewById(R.id.rvTeams);
        // Row 0 is Lions, team 10, from the /getMyTeams reply.
        LibrariesListTest.tap(rows, rows.getChildAt(0));
        LibrariesListTest.tap(myTeams.findViewById(R.id.btnDone));
        Intent squadIntent = StartApp.nextStarted();
        PlayingSquadActivityNew squad = (PlayingSquadActivityNew) StartApp.open(squadIntent);
        ListView players = squad.findViewById(R.id.lvPlayers);
        // Ticks rows 0 to 2, the first three of the team's four players, using the position as the
        // id too.
        for (int i = 0; i < 3; i++) {
            players.performItemClick(players.getChildAt(i), i, i);
        }
        squad.findViewById(R.id.btnDone).performClick();
        StartApp.settle();
        // Results go up one level at a time: the squad's result to the team picker first, and only
        // then the picker's result to the form, since the form gets whatever the picker has set by
        // that point.
        shadowOf(teams).receiveResult(squadIntent, Activity.RESULT_OK, shadowOf(squad).getResultIntent());
        shadowOf(form).receiveResult(teamsIntent, Activity.RESULT_OK, shadowOf(teams).getResultIntent());
        StartApp.settle();
    }

    /**
     * Team A goes through its real screens, team B is answered directly with Tigers 20 and Dev,
     * Eli, Finn (ids 4 to 6), and overs are set to 20, matching the upcoming match's overs.
     */
    private StartMatchActivityNew openFormWithTeams() {
        // as the home screen's start action opens it: no extras
        StartMatchActivityNew form = (StartMatchActivityNew) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), StartMatchActivityNew.class));
        pickTeamAOnItsScreens(form);
        LibrariesListTest.tap(form.cvTeamB);
        answerLastStarted(form, TeamSelectionActivity.class, pickedTeam(new Team(20, "Tigers"),
                player(4, "Dev"), player(5, "Eli"), player(6, "Finn")));
        form.etOvers.setText("20");
        return form;
    }

    @Test
    public void createdMatchGoesThroughSettingsAndTossToTheFirstBall() {
        StartMatchActivityNew form = openFormWithTeams();
        // Three ticked for team A and three handed back for team B.
        assertEquals("Squad (3)", form.tvTeamASquad.getText().toString());
        assertEquals("Squad (3)", form.tvTeamBSquad.getText().toString());
        LibrariesListTest.tap(form.chipCloudMatchType.getChildAt(1));
        LibrariesListTest.tap(form.edtCityTown);
        City city = new City();
        city.setPkCityId(5);
        city.setCityName("Pune");
        // The city comes back as a City object under "city_id".
        answerLastStarted(form, CityGroundSearchActivityKt.class, new Intent().putExtra("city_id", city));
        LibrariesListTest.tap(form.edtGround);
        Intent groundSearch = answerLastStarted(form, CityGroundSearchActivityKt.class,
                new Intent().putExtra("extra_ground_id", new Ground(7, "Green Park", 5)));
        // The ground search is started with the city just picked, id 5.
        assertEquals(5, groundSearch.getIntExtra("city_id", 0));

        // Next sends /create_match; its values are compared as strings.
        LibrariesListTest.tap(form.btnNext);
        JsonObject created = body("/create_match");
        assertEquals("10", created.get("teamAId").getAsString());
        assertEquals("5", created.get("cityId").getAsString());
        assertEquals("7", created.get("groundId").getAsString());
        assertEquals("Limited Overs", created.get("matchType").getAsString());
        DataStore store = NorviRex.getInstance().getDatabaseHelper();
        // M1 for match 901 with team 10, then team 20, must give three entries each, the ticked
        // squads.
        assertEquals(3, store.M1(901, 10, "", true).size());
        assertEquals(3, store.M1(901, 20, "", true).size());

        Intent upcomingIntent = StartApp.nextStarted();
        // After creation the form starts the upcoming-match screen for the id the server returned.
        assertEquals(901, upcomingIntent.getIntExtra("matchId", -1));
        UpcomingMatchInfoActivityKt upcoming = (UpcomingMatchInfoActivityKt) StartApp.open(upcomingIntent);
        // a first visit shows the settings help over the screen: a tap closes it, then Start match
        ViewGroup window = (ViewGroup) upcoming.getWindow().getDecorView();
        // The last child of the decor view is taken as the help overlay and tapped away.
        LibrariesListTest.tap(window.getChildAt(window.getChildCount() - 1));
        LibrariesListTest.tap(upcoming.binding.b);

        Intent settingsIntent = StartApp.nextStarted();
        assertEquals(MatchSettingsActivityKt.class.getName(), settingsIntent.getComponent().getClassName());
        MatchSettingsActivityKt settings = (MatchSettingsActivityKt) StartApp.open(settingsIntent);
        // The settings step shows a dialog; settle first so it exists, then its action button
        // confirms and /setMatchScoringSettings is sent.
        LibrariesListTest.tap(settings.binding.b);
        StartApp.settle();
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        StartApp.settle();
        assertTrue(sent.containsKey("/setMatchScoringSettings"));

        TossActivity toss = (TossActivity) StartApp.open(StartApp.nextStarted());
        // The label comes from team_a's name in the upcoming-match reply.
        assertEquals("Lions", toss.rbTossTeamA.getText().toString());
        LibrariesListTest.tap(toss.findViewById(R.id.btnFlipCoin));
        // Flipping only starts the coin screen; the test doesn't open it and picks the toss by
        // hand.
        assertEquals(CoinFlipActivityKt.class.getName(), StartApp.nextStarted().getComponent().getClassName());
        LibrariesListTest.tap(toss.rbTossTeamA);
        LibrariesListTest.tap(toss.findViewById(R.id.rbBowl));
        LibrariesListTest.tap(toss.btnNext);
        StartApp.settle();
        JsonObject tossSent = body("/update_toss_details");
        assertEquals(901, tossSent.get("matchId").getAsInt());
        // Lions (10) won the toss and chose to bowl.
        assertEquals(10, tossSent.get("tossWinTeamId").getAsInt());
        assertEquals("BOWL", tossSent.get("electedTo").getAsString());
        try (Cursor cursor = store.getReadableDatabase().query(p.a, null, p.b + " = 901", null, null, null, null)) {
            cursor.moveToFirst();
            Match stored = new Match(cursor);
            // Team 10 won and bowls, so team 20 bats first and team 10 fields first.
            assertEquals(10, stored.getFkTossWonTeamID());
            assertEquals(20, stored.getFkBatFirstTeamID());
            assertEquals(10, stored.getFkFieldFirstTeamID());
        }

        StartInningsActivity innings = (StartInningsActivity) StartApp.open(StartApp.nextStarted());
        // Indices into the squads: the batting side Tigers is Dev, Eli, Finn, so index 1 is Eli on
        // strike and 0 is Dev; the Lions squad is Asha, Ben, Cara, so bowler index 2 is Cara.
        innings.spStriker.setSelection(1);
        innings.spNonStriker.setSelection(0);
        innings.spBowler.setSelection(2);
        LibrariesListTest.tap(innings.findViewById(R.id.btnStartScoring));

        Intent scoring = StartApp.nextStarted();
        assertEquals(MatchScoreCardActivity.class.getName(), scoring.getComponent().getClassName());
        // The scoring screen gets the match and the three chosen players as parcelable extras.
        assertEquals(901, scoring.<Match>getParcelableExtra("match").getPkMatchId());
        assertEquals("Eli", scoring.<Player>getParcelableExtra("striker").getName());
        assertEquals("Dev", scoring.<Player>getParcelableExtra("non_striker").getName());
        assertEquals("Cara", scoring.<Player>getParcelableExtra("bowler").getName());

        // the first ball, on the scorer the set-up opened: a four to Eli off Cara
        MatchScoreCardActivity scorer = (MatchScoreCardActivity) StartApp.open(scoring);
        LibrariesListTest.tap(scorer.btnFour);
        // One ball for a four: 4 runs for 0 wickets, 0.1 of 20 overs, and an even score keeps Eli
        // on strike.
        assertEquals("4/0", scorer.tvRunStatics.getText().toString());
        assertEquals("(0.1/20)", scorer.tvOverStatics.getText().toString());
        assertEquals("Eli", scorer.tvStrikerName.getText().toString());
    }

    @Test
    public void tournamentMatchStartsInThePickedRound() throws Exception {
        // as the home screen's start action opens it for a user with tournaments
        ArrayList<TournamentModel> tournaments = new ArrayList<>();
        // Two tournaments; the second, id 6, is the one tapped below.
        tournaments.add(new TournamentModel(new JSONObject("{\"tournament_id\": 5, \"tournament_name\": \"Summer Cup\"}")));
        tournaments.add(new TournamentModel(new JSONObject("{\"tournament_id\": 6, \"tournament_name\": \"Winter League\"}")));
        StartMatchSelectionActivity pick = (StartMatchSelectionActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                StartMatchSelectionActivity.class).putParcelableArrayListExtra("tournaments", tournaments));
        LibrariesListTest.tap(pick.cardTournament);
        LibrariesListTest.tap(pick.recyclerViewTournament, pick.recyclerViewTournament.getChildAt(1));
        RecyclerView rounds = pick.recyclerViewRound;
        // Both rounds from /getAllRounds are shown once a tournament is picked.
        assertEquals(2, rounds.getChildCount());
        LibrariesListTest.tap(pick.btn_next);
        // Next without a round shows the error and starts nothing, so the next started intent is
        // still the form.
        assertTrue(pick.txt_round_error.isShown());
        LibrariesListTest.tap(rounds.getChildAt(1));
        LibrariesListTest.tap(pick.btn_next);
        Intent form = StartApp.nextStarted();
        assertEquals(StartMatchActivityNew.class.getName(), form.getComponent().getClassName());
        assertEquals(6, form.getIntExtra("tournament_id", 0));
        // Tournament row 1 gives id 6 and round row 1 gives id 32.
        assertEquals(32, form.getIntExtra("tournament_round_id", 0));
    }

    @Test
    public void startFormKeepsOfficialsAndPowerPlayForTheMatch() {
        StartMatchActivityNew form = openFormWithTeams();
        // Six overs here, and the ground is typed straight in instead of going through the search
        // screen.
        form.etOvers.setText("6");
        form.edtGround.setText("Green Park");

        LibrariesListTest.tap(form.ivUmpire);
        Intent officialsIntent = StartApp.nextStarted();
        MatchOfficialSelectionActivity officials = (MatchOfficialSelectionActivity) StartApp.open(officialsIntent);
        LibrariesListTest.tap(officials.viewUmpire1);
        Intent addIntent = StartApp.nextStarted();
        AddNewOfficialActivity add = (AddNewOfficialActivity) StartApp.open(addIntent);
        ((EditText) add.findViewById(R.id.etSearchName)).setText("Ravi");
        ((EditText) add.findViewById(R.id.etPhoneNumber)).setText("9000000002");
        LibrariesListTest.tap(add.btnAdd);
        // The official is created before any match exists, so it carries matchId 0.
        assertEquals(0, body("/create_official").get("matchId").getAsInt());
        // Results go up in order: the add screen's result to the officials screen, then that
        // screen's result to the form.
        shadowOf(officials).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        LibrariesListTest.tap(officials.btnDone);
        shadowOf(form).receiveResult(officialsIntent, Activity.RESULT_OK, shadowOf(officials).getResultIntent());
        assertEquals("1", form.tvUmpireNumber.getText().toString());

        LibrariesListTest.tap(form.tvSelectPowerPlay);
        Intent powerPlayIntent = StartApp.nextStarted();
        PowerPlaySelectionActivity powerPlay = (PowerPlaySelectionActivity) StartApp.open(powerPlayIntent);
        RecyclerView overs = powerPlay.findViewById(R.id.rvPowerPlay1);
        // Rows 0 and 1 stand for overs 1 and 2, sent below as [1,2].
        LibrariesListTest.tap(overs, overs.getChildAt(0));
        LibrariesListTest.tap(overs, overs.getChildAt(1));
        powerPlay.findViewById(R.id.btnSubmit).performClick();
        shadowOf(form).receiveResult(powerPlayIntent, Activity.RESULT_OK, shadowOf(powerPlay).getResultIntent());
        assertEquals("1", form.tvPowerPlayNumber.getText().toString());

        // The earlier create_official body is removed so the check below passes only if Next sends
        // it again.
        sent.remove("/create_official");
        LibrariesListTest.tap(form.btnNext);
        JsonObject official = body("/create_official");
        // Once match 901 exists the official is sent again with the new match id and type 1.
        assertEquals(901, official.get("matchId").getAsInt());
        assertEquals(1, official.get("type").getAsInt());
        assertEquals("Ravi", official.get("name").getAsString());
        JsonObject sentPowerPlay = body("/submitPowerPlayDetail");
        assertEquals(901, sentPowerPlay.get("match_id").getAsInt());
        assertEquals("[1,2]", sentPowerPlay.getAsJsonArray("power_play_data").get(0).getAsJsonObject().get("overs").toString());
    }

    @Test
    public void anOfficialPickedAgainForTheirSlotTakesThePlaceOfTheOneBefore() throws Exception {
        StartMatchActivityNew form = openFormWithTeams();
        // the first umpire picked twice on one visit of the officials screen, then again on the next
        for (String[] names : new String[][]{{"Ravi", "Sam"}, {"Kiran"}}) {
            LibrariesListTest.tap(form.ivUmpire);
            Intent officialsIntent = StartApp.nextStarted();
            MatchOfficialSelectionActivity officials = (MatchOfficialSelectionActivity) StartApp.open(officialsIntent);
            for (String name : names) {
                LibrariesListTest.tap(officials.viewUmpire1);
                answerLastStarted(officials, AddNewOfficialActivity.class, new Intent().putExtra("position", 1).putExtra("selected_official",
                        new MatchOfficials(new JSONObject("{\"match_official_id\": 3, \"match_service_type\": 1, \"name\": \"" + name + "\", \"is_new\": 1}"))));
            }
            LibrariesListTest.tap(officials.btnDone);
            shadowOf(form).receiveResult(officialsIntent, Activity.RESULT_OK, shadowOf(officials).getResultIntent());
            assertEquals("1", form.tvUmpireNumber.getText().toString());
        }
        assertEquals("Kiran", form.matchOfficials.get(0).getName());
    }

    @Test
    public void aDelayAnsweredOnTheFormPausesTheMatchItCreates() {
        // The ground is typed in directly, as in the officials test.
        StartMatchActivityNew form = openFormWithTeams();
        form.edtGround.setText("Green Park");
        // the delay dialog, shown as the upcoming match's screen shows it
        MatchDelayDialogFragment delay = MatchDelayDialogFragment.newInstance();
        // The dialog is shown on the form's own fragment manager, so its answer is held by the
        // form until Next creates the match.
        delay.show(form.getSupportFragmentManager(), "fragment_alert");
        StartApp.settle();
        LibrariesListTest.tap(delay.getDialog().findViewById(R.id.rbRain));
        LibrariesListTest.tap(delay.getDialog().findViewById(R.id.btnOk));
        LibrariesListTest.tap(form.btnNext);
        // getAsString gives "901" whether the id was sent as text or as a number.
        assertEquals("901", body("/set_pause_inning").get("match_id").getAsString());
    }

    @Test
    public void aSecondTossFlipShowsNoResultBeforeItsOwnSpinEnds() {
        // as the toss screen opens it
        CoinFlipActivityKt coin = (CoinFlipActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), CoinFlipActivityKt.class));
        View close = coin.findViewById(R.id.btnClose);
        // Second tap 500 ms after the first: the close button must still be hidden 500 ms after
        // the second tap, and shown after another 500 ms, so the first spin's end does not show a
        // result.
        coin.findViewById(R.id.ivCoin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        coin.findViewById(R.id.ivCoin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(close.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(close.isShown());
    }

    @Test
    public void powerPlayOversStayOneBlockAndALoneFirstOverCanBeUnticked() {
        // as the start form opens it for a 6-over match
        PowerPlaySelectionActivity powerPlay = (PowerPlaySelectionActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                PowerPlaySelectionActivity.class).putExtra("match_overs", 6).putExtra("extra_power_play_data", "").putExtra("FromStartMatch", 1));
        RecyclerView overs = powerPlay.findViewById(R.id.rvPowerPlay1);
        LibrariesListTest.tap(overs, overs.getChildAt(0));
        // Tapping over 1 twice unticks it, leaving isPowerPlay 0.
        LibrariesListTest.tap(overs, overs.getChildAt(0));
        assertEquals(0, (int) powerPlay.getAdapterPowerPlay1().getData().get(0).isPowerPlay());
        LibrariesListTest.tap(overs, overs.getChildAt(0));
        LibrariesListTest.tap(overs, overs.getChildAt(1));
        // With overs 1 and 2 ticked, over 6 is not next to them, so tapping it leaves it at 0.
        LibrariesListTest.tap(overs, overs.getChildAt(5));
        assertEquals(0, (int) powerPlay.getAdapterPowerPlay1().getData().get(5).isPowerPlay());
    }

    @Test
    public void anOfficialAlreadyAddedIsNamedWithTheirNumberAndRole() {
        // Set before the screen opens; is_new 0 and the role name give the "already exists"
        // dialog.
        official = "{\"data\": {\"match_official_id\": 3, \"match_service_type\": 1, \"match_service_type_name\": \"Umpire\","
                + " \"name\": \"Ravi\", \"primary_mobile\": \"9000000002\", \"is_new\": 0}}";
        // as the officials screen opens it for the first umpire
        AddNewOfficialActivity add = (AddNewOfficialActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), AddNewOfficialActivity.class)
                .putExtra("match_id", 0).putExtra("extra_ground_id", 0).putExtra("official_type", 1).putExtra("position", 1)
                .putExtra("match_official_id", 0).putExtra("tournament_id", 0).putExtra("search", ""));
        ((EditText) add.findViewById(R.id.etSearchName)).setText("Ravi");
        ((EditText) add.findViewById(R.id.etPhoneNumber)).setText("9000000002");
        LibrariesListTest.tap(add.btnAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Umpire already exists", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Title and message are built from the reply's name, primary_mobile and
        // match_service_type_name.
        assertEquals("Ravi (9000000002) is already added as Umpire.", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void anOfficialsNumberTypedWithASpaceGoesAsTheirMobile() {
        AddNewOfficialActivity add = (AddNewOfficialActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), AddNewOfficialActivity.class)
                .putExtra("match_id", 0).putExtra("extra_ground_id", 0).putExtra("official_type", 1).putExtra("position", 1)
                .putExtra("match_official_id", 0).putExtra("tournament_id", 0).putExtra("search", ""));
        ((EditText) add.findViewById(R.id.etSearchName)).setText("Ravi");
        ((EditText) add.findViewById(R.id.etPhoneNumber)).setText("9000000002 ");
        LibrariesListTest.tap(add.btnAdd);
        // The trailing space typed after the number is not in the mobile sent.
        assertEquals("9000000002", body("/create_official").get("mobile").getAsString());
    }

    @Test
    public void playerPickedFromMyPlayersGoesBackToTheSquad() {
        // as the match's team players screen opens it to change the playing squad
        AddPlayerActivity add = (AddPlayerActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), AddPlayerActivity.class)
                .putExtra("team_name", new Team(10, "Lions")).putExtra("captain_id", 0).putExtra("player_ids", "")
                .putExtra("change_playing_squad", true).putExtra("isFromSource", "CHANGE_PLAYING_SQUAD"));
        MyPlayerFragment myPlayers = add.myPlayerFragment;
        RecyclerView rows = myPlayers.getView().findViewById(R.id.rvPlayer);
        // Three rows, one for each player in myPlayers.
        assertEquals(3, rows.getAdapter().getItemCount());
        LibrariesListTest.tap(rows, rows.getChildAt(1));
        DialogFragment verify = (DialogFragment) myPlayers.getChildFragmentManager().findFragmentByTag(add.getString(R.string.verify));
        ((EditText) verify.getDialog().findViewById(R.id.etCode)).setText("54321");
        LibrariesListTest.tap(verify.getDialog().findViewById(R.id.btnVerify));
        LibrariesListTest.tap(myPlayers.getView().findViewById(R.id.btnAddPlayer));
        // Adding finishes the screen with RESULT_OK and hands Ben back under "Selected Player".
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("Ben", shadowOf(add).getResultIntent().<Player>getParcelableExtra("Selected Player").getName());
    }

    @Test
    public void withNoPlayersOfOneselfAddPlayerTurnsToAddNew() {
        // No players of one's own, so the screen opens on adding a new player.
        myPlayers = "{\"data\": []}";
        AddPlayerActivity add = (AddPlayerActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), AddPlayerActivity.class)
                .putExtra("team_name", new Team(10, "Lions")).putExtra("captain_id", 0).putExtra("player_ids", ""));
        // Settle so the /get_my_player reply has been handled before the fragment and tab are
        // checked.
        StartApp.settle();
        assertTrue(add.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AddOrSearchPlayerFragment);
        TabLayout tabs = add.findViewById(R.id.tabLayoutPlayer);
        assertEquals(add.getString(R.string.tab_add_new_player), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void preTossSettingsTheServerDidNotSaveDoNotGoOnToTheToss() {
        final Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Every request is still handed to the first dispatcher, so its body is recorded
                // in sent; only the settings path gets a 500 in place of that reply.
                MockResponse answer = answers.dispatch(request);
                return "/setMatchScoringSettings".equals(request.getRequestUrl().encodedPath())
                        ? new MockResponse().setResponseCode(500).setBody("{\"message\": \"Settings not saved\"}") : answer;
            }
        });
        Match match = new Match();
        match.setPkMatchId(901);
        // as the upcoming match's Start match opens it
        MatchSettingsActivityKt settings = (MatchSettingsActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MatchSettingsActivityKt.class)
                .putExtra("match", match).putExtra("match_id", 901).putExtra("match_overs", 20).putExtra("match_type", "Limited Overs"));
        LibrariesListTest.tap(settings.binding.b);
        StartApp.settle();
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        StartApp.settle();

        assertTrue(sent.containsKey("/setMatchScoringSettings"));
        // No screen is started and the settings screen stays open when the server did not save the
        // settings.
        assertEquals(null, StartApp.nextStarted());
        assertFalse(settings.isFinishing());
    }
}
