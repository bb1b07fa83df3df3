/*
 * Robolectric tests for the ball editor, the walkover dialog and the followers/following tabs on a
 * player's profile. They run against a MockWebServer that keeps the match-end request body and
 * answers other paths with fixed JSON. Setup starts the server, rebuilds the static API service on
 * its URL and saves user 42 as the current user; teardown shuts the server down. The ball editor
 * tests first store players 1 to 3 through storedBall, then read the edited ball back from the
 * activity's result intent.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.f0;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.scorecardedit.EditBallActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** Jobs whose layouts did not hold what their screens read: the ball editor, a walkover's winner, a player's connections tabs. */
@RunWith(RobolectricTestRunner.class)
public class LayoutJobsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Written by the dispatcher on the server's thread and read on the test thread after the
     * walkover, hence volatile. It stays null until a match-end request arrives.
     */
    private volatile String matchEndBody;

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/getUpcomingMatchInfo")) {
                    // Match 77, where team_b's id is 12; the walkover test expects that id to be
                    // sent as the winner.
                    return new MockResponse().setBody("{\"data\": {\"match_id\": 77, \"match_inning\": 1, \"overs\": 20, \"match_type\": \"Limited Overs\","
                            + " \"ball_type\": \"TENNIS\", \"ground_name\": \"Oval\", \"city_name\": \"Pune\", \"start_datetime\": \"2024-03-05T14:30:00\","
                            + " \"team_a\": {\"id\": 11, \"name\": \"Lions\"}, \"team_b\": {\"id\": 12, \"name\": \"Tigers\"}}}");
                }
                if (path.equals("/set_match_end")) {
                    // Reading the body consumes it, so the body is kept here for the test to
                    // parse.
                    matchEndBody = request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"data\": {}}");
                }
                if (path.equals("/get_player_connection")) {
                    return new MockResponse().setBody("{\"data\": {\"following\": [{\"player_id\": 5, \"player_name\": \"Amit\"}],"
                            + " \"follower\": [{\"player_id\": 6, \"player_name\": \"Bala\"}]}}");
                }
                // The profile path gets a name; every other path gets an empty data list.
                return new MockResponse().setBody(path.equals("/get_player_profile") ? "{\"data\": {\"name\": \"Ravi Kumar\"}}" : "{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static API fields get the one service, built after BASE_URL has been replaced.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void ballEditorOpensOnTheStrikerAndSwapsTheBatters() {
        // A ball worth one run, with players 1, 2 and 3 stored first.
        OverBall ball = storedBall(1);
        // as ScoreboardEditActivityKt opens a ball that is not a wicket
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBallActivity.class);
        intent.putExtra("match_id", 5);
        intent.putExtra("position", 2);
        intent.putExtra("extra_parent_position", 0);
        intent.putExtra("extra_ball_statistics", ball);
        // Opened with the extras that screen passes when it edits a ball that is not a wicket.
        EditBallActivity screen = (EditBallActivity) StartApp.open(intent);
        // a ball that is no no-ball hides the no-ball run options
        assertEquals(View.GONE, screen.findViewById(R.id.rgExtraRunOptions).getVisibility());

        View striker = screen.findViewById(R.id.viewBatsman1), nonStriker = screen.findViewById(R.id.viewBatsman2);
        assertEquals(View.VISIBLE, striker.findViewById(R.id.imgSelected).getVisibility());
        // Tapping the non-striker moves the selected mark from the striker to it.
        LibrariesListTest.tap(nonStriker);
        assertEquals(View.VISIBLE, nonStriker.findViewById(R.id.imgSelected).getVisibility());
        assertEquals(View.GONE, striker.findViewById(R.id.imgSelected).getVisibility());
        // the picked batter's card keeps its size, so Done stays on the screen to be tapped
        LibrariesListTest.tap(screen.findViewById(R.id.btnDone));

        // The edited ball comes back as the result intent's parcelable extra.
        OverBall edited = Shadows.shadowOf(screen).getResultIntent().getParcelableExtra("extra_ball_statistics");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        // Picking the non-striker swaps the pair, so the striker is now 2 and the non-striker 1.
        assertEquals(Integer.valueOf(2), edited.getSbPlayerID());
        assertEquals(Integer.valueOf(1), edited.getNsbPlayerID());

        // a wide with 2 runs made a no ball: its run options show beside a finger-size runs box, and Bye counts the runs as byes
        OverBall wide = new OverBall();
        wide.setSbPlayerID(1);
        wide.setNsbPlayerID(2);
        wide.setBowlerPlayerID(3);
        // A wide, extra type 1 with code "WD", with 2 extra runs.
        wide.setExtraTypeId(1);
        wide.setExtraTypeCode("WD");
        wide.setExtraRun(2);
        // putExtra replaces only the ball extra on the same intent, so match_id and the positions
        // carry over.
        screen = (EditBallActivity) StartApp.open(intent.putExtra("extra_ball_statistics", wide));
        View options = screen.findViewById(R.id.rgExtraRunOptions);
        assertEquals(View.GONE, options.getVisibility());
        LibrariesListTest.tap(screen.findViewById(R.id.btnNoBall));
        assertEquals(View.VISIBLE, options.getVisibility());
        // 48dp in pixels: at density 1 the box must be at least 48 px wide, at density 2 at least
        // 96.
        assertTrue(screen.findViewById(R.id.etExtraRun).getWidth() >= 48 * screen.getResources().getDisplayMetrics().density);
        LibrariesListTest.tap(screen.findViewById(R.id.rbTypeBye));
        LibrariesListTest.tap(screen.findViewById(R.id.btnDone));

        edited = Shadows.shadowOf(screen).getResultIntent().getParcelableExtra("extra_ball_statistics");
        // Bye on a ball turned into a no ball is expected to give extra type 7, and the 2 extra
        // runs are kept.
        assertEquals(7, edited.getExtraTypeId());
        assertEquals(2, edited.getExtraRun());
    }

    @Test
    public void walkoverSendsTheChosenWinner() {
        // as a match list opens an upcoming match
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class);
        intent.putExtra("matchId", 77);
        UpcomingMatchInfoActivityKt screen = (UpcomingMatchInfoActivityKt) StartApp.open(intent);

        // Calls the menu handler directly with a fake item, the same as picking Walkover from the
        // menu.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_walkover));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View teamB = dialog.findViewById(R.id.viewBatsman2);
        // viewBatsman2 is team B's row in the dialog.
        teamB.performClick();
        assertEquals(View.VISIBLE, teamB.findViewById(R.id.imgSelected).getVisibility());
        dialog.findViewById(R.id.btnPositive).performClick();
        // Lets the match-end request reach the server and its callback run before the body is
        // read.
        StartApp.settle();

        JsonObject sent = JsonParser.parseString(matchEndBody).getAsJsonObject();
        assertEquals("77", sent.get("match_id").getAsString());
        // type carries the winner's team id: team_b in the match info has id 12.
        assertEquals("12", sent.get("type").getAsString());
    }

    @Test
    public void connectionsShowTheirTabs() throws Exception {
        // as the own profile's Followers button opens the player profile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("position", 6);
        intent.putExtra("connection_position", 1);
        // The extras the own profile's Followers button passes: profile 42, which is the saved
        // user.
        intent.putExtra("playerId", 42);
        PlayerProfileActivity screen = (PlayerProfileActivity) StartApp.open(intent);
        // Up to 20 rounds of a 100 ms real sleep and 100 ms of looper time. The sleep lets the
        // response arrive on the network threads, and the idle runs whatever they post to the main
        // looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }

        View tabs = screen.connectionsFragment.getView().findViewById(R.id.tabLayout);
        // A height of zero means the tabs were laid out but take up no space.
        assertTrue("the followers/following tabs have no height", tabs.getHeight() > 0);
    }

    @Test
    public void ballEditorKeepsByeRunsWhenTheBowlerChanges() {
        // A ball worth three runs, turned into byes below.
        OverBall ball = storedBall(3);
        EditBallActivity screen = (EditBallActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), EditBallActivity.class)
                .putExtra("match_id", 5).putExtra("extra_ball_statistics", ball));
        // the 3 runs were byes, and the bowler is picked again
        LibrariesListTest.tap(screen.findViewById(R.id.btnBye));
        // Tapping the bowler card starts a picker for a result; that request is taken back and
        // answered with RESULT_OK and a player.
        LibrariesListTest.tap(screen.findViewById(R.id.cardBowler));
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("Selected Player", NorviRex.getInstance().getDatabaseHelper().D1(1)));
        LibrariesListTest.tap(screen.findViewById(R.id.btnDone));

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        OverBall edited = Shadows.shadowOf(screen).getResultIntent().getParcelableExtra("extra_ball_statistics");
        // Bye on a normal ball is expected to give extra type 4, keep the 3 runs and take the
        // picked bowler, player 1.
        assertEquals(4, edited.getExtraTypeId());
        assertEquals(3, edited.getExtraRun());
        assertEquals(Integer.valueOf(1), edited.getBowlerPlayerID());
    }

    /** A ball of players 1 (striker), 2 and 3 (bowler), who are stored as the scorer stores them. */
    private static OverBall storedBall(int run) {
        // Runs for ids 1, 2 and 3; each ContentValues holds the id and the name "Player 1",
        // "Player 2" or "Player 3".
        for (int id = 1; id <= 3; id++) {
            ContentValues player = new ContentValues();
            player.put(f0.b, id);
            player.put(f0.d, "Player " + id);
            NorviRex.getInstance().getDatabaseHelper().Z2(f0.a, player);
        }
        // Striker 1, non-striker 2 and bowler 3, matching the stored players, with the given runs.
        OverBall ball = new OverBall();
        ball.setSbPlayerID(1);
        ball.setNsbPlayerID(2);
        ball.setBowlerPlayerID(3);
        ball.setRun(run);
        return ball;
    }
}
