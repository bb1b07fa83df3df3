/*
 * Robolectric tests that drive the app against controlled input and check what comes out. Requests
 * go through the app's API service to a MockWebServer, and the outcome reaches a callback; the
 * current user is saved and reloaded; rows are written to the app's DataStore and read back
 * through its query methods; model classes make a round trip through an Android Parcel. Before
 * each test, the static base URL and API service are pointed at a fresh mock server, which is shut
 * down afterwards. The DataStore tests share small ContentValues builders, and the parcel tests
 * share one helper that writes and rereads a model.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.database.BallByBallSuperOverTable;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.d;
import com.microsoft.clarity.n7.q;
import com.microsoft.clarity.n7.r;
import com.microsoft.clarity.n7.w;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.ChallengesKt;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.GameChangingOversTeamData;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.Highlights;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchGraphDataWickets;
import com.norvirex.norvirex.model.MatchInfo;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OutBetweenGraphData;
import com.norvirex.norvirex.model.OutTypeGraphData;
import com.norvirex.norvirex.model.OutTypesGraphData;
import com.norvirex.norvirex.model.PhasesOfPlayModel;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.PlayerDetail;
import com.norvirex.norvirex.model.PlayerStatsData;
import com.norvirex.norvirex.model.PlayerWagonWheelData;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.PremiumFeatureDetailsData;
import com.norvirex.norvirex.model.PricingPlan;
import com.norvirex.norvirex.model.ProAvailablePlans;
import com.norvirex.norvirex.model.ProChildABTesting;
import com.norvirex.norvirex.model.ProLearnMoreData;
import com.norvirex.norvirex.model.ProMainABTesting;
import com.norvirex.norvirex.model.ProPlan;
import com.norvirex.norvirex.model.ProPlanData;
import com.norvirex.norvirex.model.ProPlanDescription;
import com.norvirex.norvirex.model.ProPlanFeatureGrid;
import com.norvirex.norvirex.model.ProPlanItem;
import com.norvirex.norvirex.model.ProWhatYouGetModel;
import com.norvirex.norvirex.model.RatingReviewModel;
import com.norvirex.norvirex.model.ScoreOnGround;
import com.norvirex.norvirex.model.ScoreOnGroundData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.StreamProviderModel;
import com.norvirex.norvirex.model.SuggestedBattingOrder;
import com.norvirex.norvirex.model.SuggestedPlayerData;
import com.norvirex.norvirex.model.TournamentInsights;
import com.norvirex.norvirex.model.TypesOfRunsGraphData;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.model.WagonWheelDataItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server calls through ApiService, the kept user, and the local store the scoring screens read. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDataTest {
    /**
     * One server per test instance. JUnit builds a new instance of this class for every test
     * method, so each test gets its own server and its own queue of responses.
     */
    private final MockWebServer server = new MockWebServer();
    private NorviRex app;
    /**
     * Filled in only by the callbacks below. They start at null and zero in every test because
     * each test runs on a new instance, so told counts the calls of a single test.
     */
    private ErrorResponse error;
    private BaseResponse answer;
    private int told;

    /**
     * Runs before each test. It starts the server before its URL is read, then replaces the static
     * base URL and rebuilds the static API service, so later calls through NorviRex.apiService
     * reach this test's server.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        app = (NorviRex) RuntimeEnvironment.getApplication();
        // The mock server's root URL is stored before the service is created with a new
        // ApiClientConfig for the running application.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(app));
    }

    /**
     * Runs after each test, including the failure test that has already shut the server down part
     * way through.
     */
    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Counting callback handed to a.b. Its one overridden method stores the error and the response
     * and bumps told, so a test can check that exactly one outcome arrived and which of the two
     * was filled.
     */
    private final n callback = new n() {
        @Override
        public void a(ErrorResponse errorResponse, BaseResponse response) {
            error = errorResponse;
            answer = response;
            told++;
        }
    };

    /**
     * A successful call end to end: one queued JSON body, the request the service produced, and
     * how BaseResponse exposes the data array, the page block and the total count.
     */
    @Test
    public void answerReachesCallbackParsed() throws Exception {
        // MockWebServer answers requests from its queue in order, and a MockResponse without a set
        // code is a 200.
        server.enqueue(new MockResponse().setBody("{\"data\": [{\"association_id\": 7, \"name\": \"North\"}],"
                + " \"page\": {\"next\": \"2\", \"datetime\": 1700000000}, \"total_count\": 12}"));

        a.b("get_association_detail", NorviRex.apiService.getAssociationDetail("device-1", "tok5", "7"), callback);
        StartApp.settle();

        // takeRequest waits for the next recorded request, so it returns the one sent by the call
        // above.
        RecordedRequest request = server.takeRequest();
        // The third argument is expected as the associationId query parameter, and the first two
        // as the device-id and authorization headers.
        assertEquals("/get_association_detail?associationId=7", request.getPath());
        assertEquals("device-1", request.getHeader("device-id"));
        assertEquals("tok5", request.getHeader("authorization"));
        assertEquals(1, told);
        assertNull(error);
        JSONArray data = answer.getJsonArray();
        assertEquals("North", data.getJSONObject(0).getString("name"));
        // The page block's next value is the string "2" in the JSON and is expected back as the
        // number 2, with hasNextPage true for it.
        assertTrue(answer.hasPage());
        assertEquals(2L, (long) answer.getPage().getNextPage());
        assertTrue(answer.getPage().hasNextPage());
        assertEquals(1700000000L, (long) answer.getPage().getDatetime());
        assertEquals(12, answer.getTotalCount());
    }

    /**
     * Both failure routes: an HTTP error status with a JSON body, and no answer at all once the
     * server is stopped.
     */
    @Test
    public void failuresReachTheErrorBranch() throws Exception {
        // A 422 carrying message and help_link. The assertions expect these copied into
        // ErrorResponse, with the HTTP status as its code and the response left null.
        server.enqueue(new MockResponse().setResponseCode(422)
                .setBody("{\"message\": \"Team name taken\", \"help_link\": \"help/teams\"}"));
        JsonObject body = JsonParser.parseString("{\"team_name\": \"Lions\"}").getAsJsonObject();
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but still needs to pass the message back out.
        final String[] heard = new String[1];

        // The readable callback hands the outcome on to the member a screen overrides.
        ApiClient.enqueue("create_team", NorviRex.apiService.addPlayersToTeam("device-1", "tok5", body), new ApiCallback() {
            @Override
            public void onResponse(ErrorResponse errorResponse, BaseResponse response) {
                error = errorResponse;
                answer = response;
                heard[0] = errorResponse.getMessage();
            }
        });
        StartApp.settle();

        // The body arrives compact, without the spaces of the parsed source string.
        assertEquals("{\"team_name\":\"Lions\"}", server.takeRequest().getBody().readUtf8());
        assertNull(answer);
        assertEquals(422, error.getCode());
        assertEquals("Team name taken", heard[0]);
        assertEquals("help/teams", error.getHelpLink());

        // No answer at all (the server is gone) is an error with code 0.
        server.shutdown();
        // This call uses the counting callback. told is 1 afterwards because the earlier call in
        // this test went to the ApiCallback instead.
        a.b("get_association_detail", NorviRex.apiService.getAssociationDetail("device-1", "tok5", "7"), callback);
        StartApp.settle();
        assertEquals(1, told);
        assertNull(answer);
        // With no HTTP answer there is no status, and the error code is expected to be 0.
        assertEquals(0, error.getCode());
    }

    /**
     * Saves a user from a JSON object, drops the copy in memory, and expects the getters to give
     * the same values again. It then clears the stored data and expects a logged-out guest with no
     * token.
     */
    @Test
    public void storedUserSurvivesRestartAndLogoutClearsIt() {
        app.saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 5, \"name\": \"Asha\", \"mobile\": \"9000000001\", \"access_token\": \"tok5\", \"is_pro\": 1}")
                .getAsJsonObject());

        app.clearCurrentUserCache(); // what a restart loses: the user held in memory
        // These reads come after the memory copy is cleared, so they pass only if the saved user
        // can be loaded again from where saveCurrentUser put it.
        assertEquals(5, app.getCurrentUser().getUserId());
        assertEquals("tok5", app.getAccessToken());
        assertEquals(1, app.getCurrentUser().getIsPro());
        assertFalse(app.isGuestUser());

        // The memory copy is cleared again after clearUserData, so the checks below cannot be
        // answered from a user still held in memory.
        app.clearUserData();
        app.clearCurrentUserCache();
        assertTrue(app.isUserLoggedOut());
        assertTrue(app.isGuestUser());
        assertNull(app.getAccessToken());
    }

    /**
     * One row for table w.a. Key, match, team, inning and runs go into w.b, w.c, w.d, w.e and w.k,
     * in that order; every other column is left out of the row.
     */
    private static ContentValues score(long key, int matchId, int teamId, int inning, int runs) {
        ContentValues row = new ContentValues();
        row.put(w.b, key);
        row.put(w.c, matchId);
        row.put(w.d, teamId);
        row.put(w.e, inning);
        row.put(w.k, runs);
        return row;
    }

    /**
     * One row for table d.a: match, team, inning, over, a ball label such as "0.1", and the run
     * value. Columns not put here are absent from the row.
     */
    private static ContentValues ball(int matchId, int teamId, int inning, int over, String ball, int run) {
        ContentValues row = new ContentValues();
        row.put(d.d, matchId);
        row.put(d.c, teamId);
        row.put(d.e, inning);
        row.put(d.s, over);
        row.put(d.f, ball);
        row.put(d.k, run);
        return row;
    }

    /**
     * Insert, repeat under the same key, update, per-innings reads and clearing, for the two
     * tables the builders fill, all in match 40.
     */
    @Test
    public void storeKeepsAMatchsInningsAndBalls() throws Exception {
        DataStore store = NorviRex.getApp().getDatabase();
        assertNotNull(store);

        // Innings scores: stored, stored again under the same key (replaced, not doubled), updated.
        store.bulkInsert(w.a, new ContentValues[]{score(1, 40, 10, 1, 0), score(2, 40, 20, 2, 0)});
        store.bulkInsert(w.a, new ContentValues[]{score(1, 40, 10, 1, 12)});
        ContentValues runs = new ContentValues();
        runs.put(w.k, 18);
        // y3 gets key 1 and a value holding only 18 under w.k. A count of 1 is expected, and then
        // 18 is read back, so the 12 written just before is gone.
        assertEquals(1, store.y3(1, runs));
        JSONArray first = store.getMatchTeamInningArray(40, 1);
        assertEquals(1, first.length());
        assertEquals(18, first.getJSONObject(0).getInt(w.k));
        // Inning 2 holds team 20's row. Match 41 was never written, so its read gives an empty
        // array rather than null.
        assertEquals(1, store.getMatchTeamInningArray(40, 2).length());
        assertEquals(0, store.getMatchTeamInningArray(41, 1).length());

        // Balls: each over of an innings is read back in the order it was bowled.
        store.insert(d.a, ball(40, 10, 1, 0, "0.1", 4));
        store.insert(d.a, ball(40, 10, 1, 0, "0.2", 1));
        store.insert(d.a, ball(40, 10, 1, 1, "1.1", 6));
        store.insert(d.a, ball(40, 20, 2, 0, "0.1", 2));
        // The arguments are match 40, team 10, over 0 and 1. The expected result is the two over-0
        // balls, "0.1" first and the single second; the over-1 ball and team 20's ball are left
        // out.
        List<BallStatistics> over = store.getBallsOfOver(40, 10, 0, 1);
        assertEquals(2, over.size());
        assertEquals("0.1", over.get(0).getBall());
        assertEquals(1, over.get(1).getRun());
        // Three balls carry inning 1 in match 40, two in over 0 and one in over 1. Team 20's ball
        // is inning 2 and is not counted; after z is called on d.a, nothing is.
        assertEquals(3, store.getBallEventsArray(40, 1).length());

        store.z(d.a);
        assertEquals(0, store.getBallEventsArray(40, 1).length());
    }

    /**
     * Ball row fixed to match 50, inning 1, 7 under d.h and over 3, with the team and five figures
     * varying. The over-summary, super-over and label tests share it.
     */
    private static ContentValues delivery(int teamId, int run, int extraTypeRun, int extraRun, int isOut, int counted) {
        ContentValues row = new ContentValues();
        row.put(d.d, 50);
        row.put(d.c, teamId);
        row.put(d.e, 1);
        row.put(d.h, 7);
        row.put(d.s, 3);
        row.put(d.k, run);
        row.put(d.p, extraTypeRun);
        row.put(d.q, extraRun);
        row.put(d.r, isOut);
        row.put(d.u, counted);
        return row;
    }

    /**
     * Two totals built from the same row shape: a summary of one over in d.a, and a super-over
     * chase in the super-over table.
     */
    @Test
    public void overAndSuperOverTotals() {
        DataStore store = NorviRex.getApp().getDatabase();

        // The over-complete screen: a bowler's over adds up its runs, extras, wickets and counted balls.
        store.insert(d.a, delivery(10, 4, 0, 0, 0, 1));
        store.insert(d.a, delivery(10, 0, 1, 2, 0, 0));
        store.insert(d.a, delivery(10, 0, 0, 0, 1, 1));
        // Worked from the three rows: runs 4+0+0 = 4, extra type runs 0+1+0 = 1, extra runs 2, one
        // wicket, and counted balls 1+0+1 = 2. The second delivery, passed 0 as counted, adds no
        // ball.
        EndOverSummary over = store.getEndOverSummary(50, 10, 7, 3, 1);
        assertEquals(4, over.getRuns());
        assertEquals(1, over.getExtraTypeRuns());
        assertEquals(2, over.getExtraRun());
        assertEquals(1, over.getWickets());
        assertEquals(2, over.getBalls());
        // Over 4 has no rows, and the summary for it is expected to be null rather than a
        // zero-filled object.
        assertNull(store.getEndOverSummary(50, 10, 7, 4, 1));

        // A super over: team 10 made 9, team 20 chases it; the summary of team 20's last ball sets
        // team 10's runs as the target to pass.
        ContentValues first = delivery(10, 6, 1, 2, 0, 1);
        // Team 10's row adds up to 6+1+2 = 9 when its run and both extra figures are summed, which
        // is the target the assertions expect. Team 20's row has 4 runs and a wicket.
        ContentValues chase = delivery(20, 4, 0, 0, 1, 1);
        // Both rows get super-over number 1 and go into the super-over table rather than d.a.
        for (ContentValues row : new ContentValues[]{first, chase}) {
            row.put(BallByBallSuperOverTable.SUPER_OVER_NUMBER, 1);
            store.insert(BallByBallSuperOverTable.TABLE, row);
        }
        BallByBallSuperOver last;
        // Reads team 20's row back, so the summary is asked for from the chasing side's ball. The
        // team id is written into the selection text, not passed as a bound argument.
        try (Cursor cursor = store.getReadableDatabase().query(BallByBallSuperOverTable.TABLE, null,
                BallByBallSuperOverTable.FK_TEAM_ID + " = 20", null, null, null, null)) {
            // A new cursor sits before its first row, so moveToFirst is needed before the
            // constructor reads from it.
            cursor.moveToFirst();
            last = new BallByBallSuperOver(cursor);
        }
        ScoringSummaryData summary = store.getSuperOverSummary(last);
        assertEquals(20, summary.getBattingTeamId());
        assertEquals(4, summary.getTotalRun());
        assertEquals(1, summary.getBattingTeamWickets());
        assertEquals(10, summary.getBowlingTeamId());
        assertEquals(9, summary.getTargetRun());
        // Required runs is 9 - 4 + 1 = 6, since passing the target takes one run more than it.
        assertEquals(6, summary.getRequiredRun());
    }

    /**
     * Rows that never set a ball label go through toJSON and back into the JSON constructors. Both
     * the d.a row and the super-over row are expected to keep the label null and the inning as 1.
     */
    @Test
    public void ballsWithoutALabelComeBackWholeFromJson() {
        DataStore store = NorviRex.getApp().getDatabase();
        // The same ContentValues is inserted twice. The super-over number is added only after the
        // first insert, so the d.a row never carries that column.
        ContentValues row = delivery(10, 4, 0, 0, 0, 1);
        store.insert(d.a, row);
        row.put(BallByBallSuperOverTable.SUPER_OVER_NUMBER, 1);
        store.insert(BallByBallSuperOverTable.TABLE, row);

        // Match 50, team 10, over 3 and 1 pick up the row just inserted; the object is turned into
        // JSON and parsed again.
        BallStatistics ball = new BallStatistics(store.getBallsOfOver(50, 10, 3, 1).get(0).toJSON());
        assertNull(ball.getBall());
        assertEquals(1, ball.getInning());
        BallByBallSuperOver superOverBall;
        try (Cursor cursor = store.getReadableDatabase().query(BallByBallSuperOverTable.TABLE, null, null, null, null, null, null)) {
            cursor.moveToFirst();
            // Two conversions in a row, cursor to object and then its JSON to a new object, and
            // neither may turn the missing label into a value.
            superOverBall = new BallByBallSuperOver(new BallByBallSuperOver(cursor).toJSON());
        }
        assertNull(superOverBall.getBall());
        assertEquals(1, superOverBall.getInning());
    }

    /**
     * Player with id and name, the captain flag stored as 1 or 0, and the substitute flag.
     */
    private static Player squadPlayer(int id, String name, boolean captain, boolean substitute) {
        Player player = new Player();
        player.setPkPlayerId(id);
        player.setName(name);
        player.setIsCaptain(captain ? 1 : 0);
        player.setSubstitute(substitute);
        return player;
    }

    /**
     * Saves three players of team 10 in match 70 with u3 and checks the reads the squad screen
     * uses. Then the substitute is brought in and the other two are taken out.
     */
    @Test
    public void squadPlayersSavedAndReadBack() {
        DataStore store = NorviRex.getApp().getDatabase();
        // The squad screen saves edited players of team 10 in match 70: two in the squad, one substitute.
        store.u3(70, 10, squadPlayer(1, "Arun", true, false));
        store.u3(70, 10, squadPlayer(2, "Bala", false, false));
        store.u3(70, 10, squadPlayer(3, "Chetan", false, true));

        // For id 2 the second player's name is expected back; for 99, never saved, null is
        // expected.
        assertEquals("Bala", store.D1(2).getName());
        assertNull(store.D1(99));
        // An empty text with true is expected to give the two non-substitutes, captain first.
        // "bal" gives one, so lowercase text is expected to match a name that starts with a
        // capital.
        ArrayList<Player> squad = store.M1(70, 10, "", true);
        assertEquals(2, squad.size());
        assertEquals("Arun", squad.get(0).getName());
        assertEquals(1, squad.get(0).getIsCaptain());
        assertEquals(1, store.M1(70, 10, "bal", true).size());
        // Expected to give exactly one player, the substitute, whose id 3 is not among "1,2".
        ArrayList<Player> substitutes = store.K1(70, "1,2");
        assertEquals(1, substitutes.size());
        assertTrue(substitutes.get(0).isSubstitute());
        assertEquals(2, store.G1(70, 10, "1").size());
        assertEquals(0, store.G1(70, 10, "3").size());

        // Bringing the substitute in and taking the others out: he is then the squad's only member.
        store.a(70, 10, substitutes.get(0));
        store.x(10, 70, 1);
        store.x(10, 70, 2);
        // After a and the two x calls, the read with "3" holds one player, K1 with "3" finds none,
        // and A1 for team 10 is the empty string rather than null.
        assertEquals(1, store.G1(70, 10, "3").size());
        assertEquals(0, store.K1(70, "3").size());
        assertEquals("", store.A1(10));
    }

    /**
     * The end message is empty while only one side's innings is stored, and names the winner once
     * both sides have one.
     */
    @Test
    public void matchEndsOnceBothSidesHaveBatted() {
        DataStore store = NorviRex.getApp().getDatabase();
        // The team table is filled directly with raw column names, so the message can find the
        // name for team 20.
        ContentValues team = new ContentValues();
        team.put("pk_teamID", 20);
        team.put("name", "Rovers");
        store.insert("team", team);
        MatchScore first = new MatchScore();
        first.setFkMatchId(80);
        first.setFkTeamId(20);
        first.setInning(1);
        // No w.a rows exist yet for match 80, so the expected message is the empty string.
        assertEquals("", store.getMatchEndMessage(first));

        // Rovers made 150; the chasing side is 120 all out, so Rovers won by the difference.
        store.bulkInsert(w.a, new ContentValues[]{score(1, 80, 20, 1, 150), score(2, 80, 30, 1, 120)});
        first.setTotalRun(150);
        // Margin worked out as 150 - 120 = 30, written with the plural "runs".
        assertEquals("Rovers won by 30 runs", store.getMatchEndMessage(first));
    }

    /**
     * The chasing side has passed the total, so the margin is expected in wickets rather than
     * runs.
     */
    @Test
    public void wicketMarginLeavesSubstitutesOut() {
        DataStore store = NorviRex.getApp().getDatabase();
        ContentValues team = new ContentValues();
        team.put("pk_teamID", 31);
        team.put("name", "Strikers");
        store.insert("team", team);
        // Strikers: three in the squad and one substitute; they pass 100 for one wicket.
        store.u3(81, 31, squadPlayer(11, "Dev", true, false));
        store.u3(81, 31, squadPlayer(12, "Eshan", false, false));
        store.u3(81, 31, squadPlayer(13, "Farid", false, false));
        store.u3(81, 31, squadPlayer(14, "Gopal", false, true));
        // Team 31's row also sets w.l to 1, and its 101 passes team 21's 100.
        ContentValues chase = score(4, 81, 31, 1, 101);
        chase.put(w.l, 1);
        store.bulkInsert(w.a, new ContentValues[]{score(3, 81, 21, 1, 100), chase});
        MatchScore first = new MatchScore();
        first.setFkMatchId(81);
        first.setFkTeamId(21);
        first.setInning(1);
        first.setTotalRun(100);

        // Three non-substitute players with one wicket down give an expected margin of 1, written
        // in the singular. The test name ties this count to leaving the substitute out.
        assertEquals("Strikers won by 1 wicket", store.getMatchEndMessage(first));
    }

    @Test
    public void citySearchOfEveryCountryFindsAll() {
        DataStore store = NorviRex.getApp().getDatabase();
        ContentValues city = new ContentValues();
        city.put("pk_cityID", 501);
        city.put("fk_countryID", 1);
        city.put("city_name", "Chennai");
        store.insert("city", city);
        // The same ContentValues is reused, and every key is overwritten, so the second insert is
        // a separate city.
        city.put("pk_cityID", 502);
        city.put("fk_countryID", 2);
        city.put("city_name", "Chittagong");
        store.insert("city", city);

        // -1 is "every country", as the city autocomplete asks.
        try (Cursor cursor = store.d0("Chi", -1)) {
            assertEquals(1, cursor.getCount());
        }
        try (Cursor cursor = store.I()) {
            assertEquals(2, cursor.getCount());
        }
    }

    /**
     * Stores a note type, then a note built from a Match and the batting MatchScore, and checks
     * the values it is read back with.
     */
    @Test
    public void notesKeepTheirTypeInningsAndOver() throws Exception {
        DataStore store = NorviRex.getApp().getDatabase();
        ContentValues type = new ContentValues();
        type.put(r.b, 5);
        type.put(r.c, "NEWBALL");
        store.insert(r.a, type);
        // m1 with the stored text is expected to give 5, and with a text never stored 0, rather
        // than throwing.
        assertEquals(5, store.m1("NEWBALL"));
        assertEquals(0, store.m1("LAST_HOUR"));

        // A new-ball note of the notes dialog: kept under the batting innings at the over reached.
        Match match = new Match();
        match.setPkMatchId(60);
        MatchScore batting = new MatchScore();
        batting.setFkTeamId(10);
        batting.setInning(2);
        batting.setOversPlayed("12.3");
        // The type id comes from m1, so the note carries 5. Inning 2 is expected back as the
        // string "2", alongside the overs played "12.3" and batting team 10.
        store.M2(match, batting, "{\"over\":\"12.3\"}", store.m1("NEWBALL"));
        JSONArray notes = store.getMatchEventArray(60);
        assertEquals(1, notes.length());
        assertEquals(5, notes.getJSONObject(0).getInt(q.j));
        assertEquals("2", notes.getJSONObject(0).getString(q.f));
        assertEquals("12.3", notes.getJSONObject(0).getString(q.i));
        assertEquals(10, notes.getJSONObject(0).getInt(q.d));
        // Match 61 has no notes, so its read is an empty array.
        assertEquals(0, store.getMatchEventArray(61).length());
    }

    // Models the insights and scorecard screens parse, passed on through a Parcel as an intent extra or saved state does.
    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T throughParcel(T value) {
        Parcel parcel = Parcel.obtain();
        try {
            // writeValue stores a type tag with the object, so readValue can rebuild it by finding
            // the class's CREATOR through the given class loader.
            parcel.writeValue(value);
            // Rewinds to the start; without it, readValue would begin after the data just written.
            parcel.setDataPosition(0);
            return (T) parcel.readValue(value.getClass().getClassLoader());
        } finally {
            // Recycled in finally, so the pooled Parcel is given back even if reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void parsedInsightsComeBackWholeFromAParcel() {
        Gson gson = new Gson();
        // Game changing overs: every over with its batters.
        GameChangingOversTeamData team = throughParcel(gson.fromJson("{\"team_name\": \"Lions\", \"overs\": ["
                + "{\"team_id\": 3, \"inning\": 1, \"current_over\": 4, \"total_run\": 18, \"batters\": [\"Ravi\", \"Sam\"]}]}",
                GameChangingOversTeamData.class));
        assertEquals("Lions", team.getTeamName());
        assertEquals(1, team.getOversData().size());
        assertEquals(Integer.valueOf(18), team.getOversData().get(0).getTotalRun());
        assertEquals(2, team.getOversData().get(0).getBatters().size());

        // Highlights without graph settings, an entry without title or note.
        Highlights highlights = throughParcel(gson.fromJson("{\"data\": [{\"type\": \"batting\", \"data\": ["
                + "{\"player_id\": 5, \"name\": \"Ravi\", \"runs\": 37}]}]}", Highlights.class));
        // The JSON sends no graph settings and no title, so both are expected to stay null after
        // the round trip, not become empty objects or strings.
        assertNull(highlights.getGraphConfig());
        assertEquals("batting", highlights.getHighlightsData().get(0).getType());
        assertNull(highlights.getHighlightsData().get(0).getTitle());
        assertEquals("Ravi", highlights.getHighlightsData().get(0).getData().get(0).getName());

        // A batting-order graph keeps its titles.
        GraphConfig config = throughParcel(gson.fromJson("{\"name\": \"Batting order\", \"titles\": [{\"first\": \"Openers\", \"second\": \"Middle\"}]}",
                GraphConfig.class));
        assertEquals("Batting order", config.getName());
        assertEquals(1, config.getTitles().size());
        assertEquals("Middle", config.getTitles().get(0).getSecond());
    }

    @Test
    public void aZeroStrikeRateIsWorkedOutWithItsFraction() throws Exception {
        // 37 off 24 with the server's "0.00": 154.17, not 154.
        InningBattingDetail row = new InningBattingDetail(new JSONObject("{\"player_id\": 9, \"name\": \"Ravi\", \"runs\": 37, \"balls\": 24, \"SR\": \"0.00\"}"));
        // The server's "0.00" is not used as the rate. 37 * 100 / 24 = 154.1666…, so 154.17 is
        // expected within 0.01, not the whole number 154.
        assertEquals(154.17f, row.getStrick(), 0.01f);
    }

    @Test
    public void scorecardModelsComeBackWholeFromAParcel() throws Exception {
        // An all-out innings handed to the scorecard page keeps its all-out flag and ball summary.
        MatchInning read = throughParcel(new MatchInning(new JSONObject("{\"team_id\": 10, \"is_allout\": 1,"
                + " \"summary\": {\"score\": \"98/10\", \"ball\": \"(19.4 Ov)\"}}"), "Lions"));
        // The constructor takes the innings JSON and a team name; is_allout 1 and the summary's
        // ball text are expected back after the parcel.
        assertEquals(1, read.getIsAllOut());
        assertEquals("(19.4 Ov)", read.getBallSummary());

        // A head-to-head whose server left a team name and the overs null reads back with them null.
        MatchInfo info = new MatchInfo();
        // Nulls are set explicitly on string and overs fields, so the round trip has to write and
        // read them as nulls.
        info.setTeamAName(null);
        info.setOvers(null);
        info.setTeamBName("Tigers");
        MatchInfo readInfo = throughParcel(info);
        assertNull(readInfo.getTeamAName());
        assertNull(readInfo.getOvers());
        assertEquals("Tigers", readInfo.getTeamBName());
    }

    @Test
    public void feedAndGraphItemsReadWhatTheServerSends() throws Exception {
        // A rate-app card that comes without its data is left out, not a crash of the feed.
        MainNewsFeed rateApp = new MainNewsFeed(app, new JSONObject("{\"_id\": \"r1\", \"type\": \"customize\", \"sub_type\": \"rate-app\"}"));
        assertEquals(0, rateApp.getItemType());

        // A wicket of the match graph keeps its fall of wicket.
        MatchGraphDataWickets wicket = new MatchGraphDataWickets(new JSONObject(
                "{\"commentary\": \"Bowled\", \"how_to_out\": \"b Khan\", \"fall_of_wicket\": \"45-2 (6.3 Ov)\"}"));
        assertEquals("45-2 (6.3 Ov)", wicket.getFallOfWicket());
    }

    @Test
    public void modelsWithEmptyFieldsComeBackFromAParcel() throws Exception {
        // A provider whose links the server left out, a review with no reply.
        StreamProviderModel provider = new Gson().fromJson(
                "{\"live_stream_provider_id\":7,\"company_name\":\"Lens Live\"}", StreamProviderModel.class);
        StreamProviderModel providerBack = throughParcel(provider);
        assertEquals("Lens Live", providerBack.getCompanyName());
        assertNull(providerBack.getFacebookLink());
        RatingReviewModel review = new RatingReviewModel(new JSONObject(
                "{\"rating_id\":3,\"player_name\":\"Ravi\",\"rating\":4,\"comment\":\"On time\"}"), true);
        RatingReviewModel reviewBack = throughParcel(review);
        assertEquals("On time", reviewBack.getComment());
        assertNull(reviewBack.getReplyComment());
    }

    @Test
    public void scoreOnGroundListsComeBackFromAParcel() {
        ScoreOnGround ground = new Gson().fromJson("{\"graph_data\":[{\"total_run\":160,\"over_played\":\"20\"}],"
                + "\"grid_data\":[{\"title\":\"Wankhede\",\"data\":[{\"title\":\"Matches\",\"value\":\"12\"}]}]}",
                ScoreOnGround.class);
        // graph_data entries are expected back with item type 1 and grid_data entries with type 2,
        // so the two lists keep their separate view types.
        ScoreOnGround back = throughParcel(ground);
        assertEquals(Integer.valueOf(160), back.getData().get(0).getTotalRun());
        assertEquals(1, back.getData().get(0).getItemType());
        ScoreOnGroundData grid = back.getScoreOnGroundGrids().get(0);
        assertEquals("Wankhede", grid.getTitle());
        assertEquals(2, grid.getItemType());
        assertEquals("12", grid.getData().get(0).getValue());
    }

    @Test
    public void suggestedBattingOrderKeepsItsPlayersThroughAParcel() {
        SuggestedBattingOrder order = new Gson().fromJson("{\"graph_data\":{\"team_a\":{\"first\":[{\"player_id\":5,"
                + "\"player_name\":\"Ravi\",\"status\":\"Opener\",\"SR\":\"131.5\"}]},\"team_b\":{}}}",
                SuggestedBattingOrder.class);
        // team_b is an empty object, so only team A's first list holds a player; SR stays the
        // string "131.5".
        SuggestedPlayerData opener = throughParcel(order).getGraphDataSuggestedBatting().getTeamA().getFirst().get(0);
        assertEquals("Ravi", opener.getPlayerName());
        assertEquals("Opener", opener.getStatus());
        assertEquals("131.5", opener.getSr());
    }

    @Test
    public void wagonWheelWithoutShareMessageOrIdsSurvivesTheFilterDialogsParcel() {
        // The match graphs hand their wagon wheel to the filter dialog as an argument, which is parceled
        // when the screen is saved; the answer has no share message and its shots leave out ids.
        WagonWheelData wheel = new Gson().fromJson(
                "{\"wagon_wheel_data\":[{\"bat_player_id\":7,\"run\":4,\"wagon_part\":\"3\"}]}", WagonWheelData.class);
        WagonWheelData restored = throughParcel(wheel);

        assertNull(restored.getShareMessage());
        WagonWheelDataItem shot = restored.getWagonWheelData().get(0);
        assertEquals(Integer.valueOf(7), shot.getBatPlayerId());
        assertEquals(Integer.valueOf(4), shot.getRun());
        assertEquals("3", shot.getWagonPart());
        // The shot JSON has no match id, so null is expected.
        assertNull(shot.getMatchId());
    }

    /** A field the JSON left null (or never sent) comes back null, and each class is found by its CREATOR. */
    @Test
    public void proAndGraphModelsWithNullFieldsComeBackFromAParcel() {
        // Only the class is compared below, so a model passes as long as writing and reading with
        // these null fields completes and its CREATOR yields the same class.
        PlayerDataItem squadPlayer = new PlayerDataItem();
        squadPlayer.setPlayerName(null);
        PlayerWagonWheelData wagonWheel = new PlayerWagonWheelData();
        wagonWheel.setTitle(null);
        PopularShortcutModel shortcut = new PopularShortcutModel();
        shortcut.setName(null);
        PremiumFeatureDetailsData premium = new PremiumFeatureDetailsData();
        premium.setProPlanData(null);
        ProAvailablePlans available = new ProAvailablePlans();
        available.setTitle(null);
        ProLearnMoreData learnMore = new ProLearnMoreData();
        learnMore.setId(null);
        ProMainABTesting proMain = new ProMainABTesting();
        proMain.setProPlanData(null);
        ProPlanItem planItem = new ProPlanItem();
        planItem.setTitle(null);
        ProPlanFeatureGrid featureRow = new ProPlanFeatureGrid();
        featureRow.setColumnOne(null);
        ProPlanData plans = new ProPlanData();
        plans.setTitle(null);
        // One plan item and one feature row, each with a null field, so the nested lists are
        // written and read as well.
        plans.setPlans(new ArrayList<>(Arrays.asList(planItem)));
        plans.setFeaturesList(Arrays.asList(featureRow));
        ProPlanDescription planLine = new ProPlanDescription();
        planLine.setText(null);
        ProWhatYouGetModel whatYouGet = new ProWhatYouGetModel();
        whatYouGet.setId(null);
        // PowerPlayOver is built with 4 and 1; the rest use their no-argument constructors or the
        // objects set up above.
        for (Parcelable model : new Parcelable[] {new OutBetweenGraphData(), new OutTypeGraphData(), new OutTypesGraphData(),
                new PhasesOfPlayModel(), squadPlayer, wagonWheel, shortcut, new PowerPlayOver(4, 1), premium, new PricingPlan(),
                available, learnMore, proMain, new ProPlan(), plans, planLine, whatYouGet}) {
            assertEquals(model.getClass(), throughParcel(model).getClass());
        }
    }

    /** What the stats dialog, the player picker and the Pro cards read after the hand-over. */
    @Test
    public void aParcelCarriesEveryFieldItsReaderShows() {
        PlayerStatsData stats = new PlayerStatsData();
        stats.setMatchCount(3);
        stats.setStatements(Arrays.asList("45 off 30 balls"));
        stats.setType("batting");
        PlayerStatsData statsBack = throughParcel(stats);
        assertEquals(3, statsBack.getMatchCount());
        // The statements list is compared with equals, element by element, so order and content
        // must both survive.
        assertEquals(Arrays.asList("45 off 30 balls"), statsBack.getStatements());
        assertEquals("batting", statsBack.getType());

        // Built with a name and 11; the team id set afterwards is expected back as 7.
        PlayerDetail fielder = new PlayerDetail("Asha", 11);
        fielder.setTeamId(7);
        PlayerDetail fielderBack = throughParcel(fielder);
        assertEquals(7, (int) fielderBack.getTeamId());
        assertEquals("Asha", fielderBack.getPlayerName());

        ProChildABTesting card = new ProChildABTesting();
        card.setDescription("Every ball, every match");
        card.setButtonText("Try Pro");
        card.setItemType(ProChildABTesting.TYPE_TEXT);
        ProChildABTesting cardBack = throughParcel(card);
        assertEquals("Every ball, every match", cardBack.getDescription());
        assertEquals("Try Pro", cardBack.getButtonText());
        assertEquals(ProChildABTesting.TYPE_TEXT, cardBack.getItemType());
    }

    /** A challenge handed on in an intent or a bundle comes back whole. */
    @Test
    public void aChallengeComesBackFromAParcel() throws Exception {
        // Built from org.json input through the model's own constructor; the id and both team
        // names are expected back.
        ChallengesKt challenge = throughParcel(new ChallengesKt(new JSONObject("{\"arrange_match_id\": 14, \"sender_team_name\": \"Lions\","
                + " \"receiver_team_name\": \"Tigers\", \"status\": \"pending\", \"team_id\": 11}")));
        assertEquals(Integer.valueOf(14), challenge.getArrangeMatchId());
        assertEquals("Lions", challenge.getSenderTeamName());
        assertEquals("Tigers", challenge.getReceiverTeamName());
    }

    /** A challenge the server sent without some keys comes back from a parcel with those left empty. */
    @Test
    public void aChallengeWithMissingKeysComesBackFromAParcel() {
        // Built by Gson rather than the JSON constructor. status is absent from the input and
        // expected null after the trip.
        ChallengesKt challenge = throughParcel(new Gson().fromJson("{\"arrange_match_id\": 15, \"team_name\": \"Eagles\"}", ChallengesKt.class));
        assertEquals(Integer.valueOf(15), challenge.getArrangeMatchId());
        assertEquals("Eagles", challenge.getTeamName());
        assertNull(challenge.getStatus());
    }

    /** A Pro feature handed on in a parcel keeps its cards and their videos. */
    @Test
    public void aProFeatureKeepsItsCardsThroughAParcel() {
        // One card with one media entry, so both the cards list and the media list inside it must
        // survive the parcel.
        ProLearnMoreData feature = throughParcel(new Gson().fromJson("{\"title\": \"Player insights\", \"cards\": [{\"title\": \"Wagon wheel\","
                + " \"corner_text\": \"New\", \"media_list\": [{\"id\": \"v1\", \"media\": \"wheel.mp4\"}]}]}", ProLearnMoreData.class));
        assertEquals(1, feature.getCards().size());
        assertEquals("Wagon wheel", feature.getCards().get(0).getTitle());
        assertEquals("wheel.mp4", feature.getCards().get(0).getMediaList().get(0).getMedia());
    }

    /** A tournament's insights handed on in a parcel keep their spin versus pace section. */
    @Test
    public void tournamentInsightsKeepSpinVersusPaceThroughAParcel() {
        TournamentInsights insights = throughParcel(new Gson().fromJson("{\"spin_vs_pace_data\": {\"graph_config\": {\"name\": \"Spin vs pace\"},"
                + " \"data\": [{\"type\": \"Spin\", \"wickets\": \"12\"}]}}", TournamentInsights.class));
        // spin_vs_pace_data holds a graph config and a data list, and wickets stays the string
        // "12".
        assertEquals("Spin vs pace", insights.getSpinVsPace().getGraphConfig().getName());
        assertEquals("12", insights.getSpinVsPace().getData().get(0).getWickets());
    }

    /** An over's summary row keeps its figures through a parcel. */
    @Test
    public void anOverSummaryEntryKeepsItsSummaryThroughAParcel() throws Exception {
        // A type of "over" is expected to give the MATCH_SUMMARY item type. The data block is read
        // into the over summary model: run 9, score "38/2", the first bowler's name, and 15 from
        // bowler1_data's run.
        CommentaryModel over = throughParcel(new CommentaryModel(new JSONObject("{\"type\": \"over\", \"data\": {\"team_name\": \"Lions\","
                + " \"over\": 4, \"run\": 9, \"wicket\": 1, \"score\": \"38/2\", \"bowler1_name\": \"Sam\", \"bowler1_data\": {\"over\": \"2\", \"run\": 15}}}")));
        assertEquals(CommentaryModel.MATCH_SUMMARY, over.getItemType());
        assertEquals(9, over.getCommentaryMatchOverSummaryModel().getRun());
        assertEquals("38/2", over.getCommentaryMatchOverSummaryModel().getScore());
        assertEquals("Sam", over.getCommentaryMatchOverSummaryModel().getBowl1Name());
        assertEquals(15, over.getCommentaryMatchOverSummaryModel().getBowl1DataRun());
    }

    /** The types of runs of all batters and of each hand come back from a parcel. */
    @Test
    public void typesOfRunsComeBackFromAParcel() {
        // Keys "4s", "6s" and "per_dots" are expected to reach get4s, get6s and getDotsPer. Keys a
        // block leaves out, such as LHB's total runs, are not asserted.
        TypesOfRunsGraphData runs = throughParcel(new Gson().fromJson("{\"all\": {\"dots\": 12, \"4s\": 3, \"total_runs\": 40},"
                + " \"LHB\": {\"dots\": 5, \"6s\": 1}, \"RHB\": {\"dots\": 7, \"per_dots\": 35}}", TypesOfRunsGraphData.class));
        assertEquals(Integer.valueOf(40), runs.getAll().getTotalRuns());
        assertEquals(Integer.valueOf(3), runs.getAll().get4s());
        assertEquals(Integer.valueOf(1), runs.getLHB().get6s());
        assertEquals(Integer.valueOf(35), runs.getRHB().getDotsPer());
    }

    /** A heroes card whose batting and bowling arrays are empty shows the figures of the flat keys. */
    @Test
    public void heroesCardWithEmptyArraysShowsTheFlatFigures() throws Exception {
        // batting and bowling are empty arrays, so the card's figures are expected from flat keys
        // such as run_scored, ball_faced and wickets.
        JSONObject hero = new JSONObject("{\"player_id\": 11, \"team_name\": \"Lions\", \"batting\": [], \"bowling\": [],"
                + " \"run_scored\": \"45\", \"is_out\": 1, \"ball_faced\": \"30\", \"4s\": \"5\", \"6s\": \"1\", \"SR\": \"150\","
                + " \"overs\": \"4\", \"runs\": \"20\", \"economyRate\": \"5\", \"wickets\": \"2\", \"maidens\": \"0\"}");
        Player card = new Player(hero, "Player of the Match", true);
        // Joins run_scored 45 and ball_faced 30 with small HTML labels and four &#160 spaces; the
        // bowling text shows wickets 2 followed by a small W.
        assertEquals("45 <small>R&#160&#160&#160&#160</small>30<small> B</small>", card.getScoreInfoBat1st().getBatRun());
        assertEquals("2<small> W</small>", card.getScoreInfoBowl1st().getBowlWicket());
    }
}
