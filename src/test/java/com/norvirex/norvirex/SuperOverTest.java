/*
 * Scores whole matches on MatchScoreCardActivity against a local database seeded with two teams
 * and checks the figures and rows that are stored and uploaded. setUp resets the recorded job work
 * and JobIntentService's cached enqueuers, points the app at a MockWebServer that gives every
 * request the same success reply, and signs in a user. It then seeds players, extra types and one
 * dismissal type. Tests open screens through StartApp and tap buttons in order, and the super-over
 * test follows each started activity and finally sends the recorded match-end bundle through
 * SyncJobIntentService to catch the upload.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.dbtables.imageCropper;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.j;
import com.microsoft.clarity.n7.k;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.ChangeScorerDialog;
import com.norvirex.norvirex.scorecard.EndMatchDialogFragment;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.OverCompleteFragment;
import com.norvirex.norvirex.sync.SyncJobIntentService;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The scorer's figures and rows as the upload carries them: the batsman's strike rate and the other
 * derived figures, the scorer picked before the innings, and the super over that decides a tie.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MatchScoringTest.RecordingJobScheduler.class)
public class SuperOverTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * This is the app's database, taken after the user is saved. Every seed row and every
     * assertion goes through it.
     */
    private DataStore store;

    @Before
    public void setUp() throws Exception {
        // Job work recorded by an earlier test would otherwise be read as the match-end bundle in
        // the super-over test.
        MatchScoringTest.RecordingJobScheduler.work.clear();
        // JobIntentService keeps the job scheduler of its first enqueue (an earlier test's) for good: drop it.
        java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The same reply answers every path, so the sync request and any other call all
                // succeed with this body.
                return new MockResponse().setBody("{\"status\": true, \"message\": \"Done\", \"data\": {\"type\": 3, \"match_inning\": 1,"
                        + " \"team_a\": {\"id\": 1, \"name\": \"Lions\"}, \"team_b\": {\"id\": 2, \"name\": \"Tigers\"}}}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
        store = NorviRex.getApp().getDatabase();
        // Each pair is a team id then a player id: 11 to 13 for team 1 (Lions) and 21 to 23 for
        // team 2 (Tigers), all passed with match id 60.
        for (int[] row : new int[][]{{1, 11}, {1, 12}, {1, 13}, {2, 21}, {2, 22}, {2, 23}}) {
            Player player = new Player();
            player.setPkPlayerId(row[1]);
            player.setName("P" + row[1]);
            // For example, id 22 gives "9000000022", whose last three digits, "022", appear in the
            // masked scorer message.
            player.setMobile("90000000" + row[1]);
            player.setFkBowlingTypeId(1);
            store.u3(60, row[0], player);
        }
        // Each pair is an extra type's id and code: wide, no-ball, leg-bye and bye get ids 1 to 4.
        String[][] extras = {{"1", "WD"}, {"2", "NB"}, {"3", "LB"}, {"4", "B"}};
        for (String[] extra : extras) {
            ContentValues values = new ContentValues();
            values.put(imageCropper.PK_EXTRA_TYPE_ID, Integer.parseInt(extra[0]));
            values.put(imageCropper.TYPE_CODE, extra[1]);
            values.put(imageCropper.IS_ACTIVE, 1);
            store.insert(k.a, values);
        }
        ContentValues bowled = new ContentValues();
        bowled.put(j.b, 1);
        bowled.put(j.d, "bowled");
        bowled.put(j.f, 1);
        store.insert(j.a, bowled);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Team 1 bats first and team 2 fields, matching the seeded players. The overs count is passed
     * as a string, for example "1" for the super-over test's one-over innings.
     */
    private static Match match(String overs) {
        Match match = new Match();
        match.setPkMatchId(60);
        match.setFkATeamID(1);
        match.setFkBTeamID(2);
        match.setTeamAName("Lions");
        match.setTeamBName("Tigers");
        match.setFkBatFirstTeamID(1);
        match.setFkFieldFirstTeamID(2);
        match.setOvers(overs);
        match.setInning(1);
        match.setCurrentInning(1);
        return match;
    }

    /**
     * Striker, non-striker and bowler are player ids from the seed rows, looked up in the store
     * and passed as extras.
     */
    private MatchScoreCardActivity openScorer(Match match, int striker, int nonStriker, int bowler) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("striker", store.D1(striker));
        intent.putExtra("non_striker", store.D1(nonStriker));
        intent.putExtra("bowler", store.D1(bowler));
        return (MatchScoreCardActivity) StartApp.open(intent);
    }

    /**
     * Buttons are tapped in the order given, so each varargs list reads as the balls of an over.
     */
    private static void tap(View... buttons) {
        for (View button : buttons) {
            LibrariesListTest.tap(button);
        }
    }

    @Test
    public void strikeRateAndTheOtherDerivedFiguresAreStored() throws Exception {
        MatchScoreCardActivity screen = openScorer(match("2"), 11, 12, 21);
        // P11 faces 4, 0, 2, a wide, 0, 1: 7 runs off 5 balls.
        tap(screen.btnFour, screen.btnZero, screen.btnTwo, screen.btnWide, screen.btnZero, screen.btnOne);
        JSONObject batting = store.getInningsBatsmanArray(60, 1).getJSONObject(0);
        assertEquals(11, batting.getInt("fk_playerID"));
        // 140 is 7 runs over 5 balls times 100; the wide does not count as a ball faced.
        assertEquals(140.0, batting.getDouble("sr"), 0.01);
        // The bowler conceded 8 (7 plus the wide) over 5 legal balls, which is 5/6 of an over, so
        // 8 ÷ 5/6 = 9.6.
        assertEquals(9.6, store.getInningsBowlersArray(60, 1).getJSONObject(0).getDouble("economy_rate"), 0.01);
        // The partnership's rate is the same 8 over 5 balls, stored as a two-decimal string.
        assertEquals("9.60", store.getInningsPartnershipArray(60, 1).getJSONObject(0).getString("run_rate"));
        assertEquals(1, store.getInningsExtraArray(60, 1).getJSONObject(0).getInt("total_extra"));
    }

    @Test
    public void scorerPickedBeforeTheInningsIsStored() throws Exception {
        Match match = match("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartInningsActivity.class).putExtra("match", match);
        StartInningsActivity innings = (StartInningsActivity) StartApp.open(intent);
        tap(innings.findViewById(R.id.tvScorerName));
        ChangeScorerDialog dialog = (ChangeScorerDialog) innings.getSupportFragmentManager().findFragmentByTag("change_scorer");
        tap(dialog.getView().findViewById(R.id.rbTeams));
        RecyclerView players = dialog.getView().findViewById(R.id.rvScorers);
        // Measuring and laying out the list by hand makes it create its rows; without that,
        // findViewByPosition has nothing to return.
        players.measure(0, 0);
        players.layout(0, 0, 1000, 2000);
        LibrariesListTest.tap(players, players.getLayoutManager().findViewByPosition(4));
        tap(dialog.getView().findViewById(R.id.btnChange));
        // The first tap on btnChange only shows this confirmation, with the last three digits of
        // each mobile number. The second tap applies the change.
        assertEquals("P22(*******022) will score this match from now on, taking over from Test Player(*******001).",
                ((TextView) dialog.getView().findViewById(R.id.tvMessage)).getText().toString());
        tap(dialog.getView().findViewById(R.id.btnChange));
        assertEquals("P22", ((TextView) innings.findViewById(R.id.tvScorerName)).getText().toString());
        tap(innings.findViewById(R.id.btnStartScoring));

        JSONObject scorer = store.getScorerArray(60).getJSONObject(0);
        assertEquals(22, scorer.getInt("fk_playerID"));
        // A player scorer is stored with fk_officialID 0.
        assertEquals(0, scorer.getInt("fk_officialID"));
    }

    @Test
    public void aTieIsDecidedByASuperOver() throws Exception {
        MatchScoreCardActivity first = openScorer(match("1"), 11, 12, 21);
        // Six singles complete the one-over innings, leaving the Lions on 6.
        tap(first.btnOne, first.btnOne, first.btnOne, first.btnOne, first.btnOne, first.btnOne);
        tap(((OverCompleteFragment) shown(first, "inning_complete")).btnStartNextOver);
        // The second innings uses the Match parcelled into the intent the completed innings
        // started, not a fresh match.
        MatchScoreCardActivity second = openScorer(StartApp.nextStarted().getParcelableExtra("match"), 21, 22, 11);
        tap(second.btnOne, second.btnOne, second.btnOne, second.btnOne, second.btnOne, second.btnOne);
        // 6 all: the end-match dialog finds the tie, and the scorer picks the super over.
        tap(((OverCompleteFragment) shown(second, "inning_complete")).btnStartNextOver);
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        // The Tigers, who batted second, bat first in the super over: one over, 3 runs.
        MatchScoreCardActivity tigers = startInnings("P21");
        // 2 + 1 + four dots makes 3 runs in six balls, so the over counter reads one over
        // complete.
        tap(tigers.btnTwo, tigers.btnOne, tigers.btnZero, tigers.btnZero, tigers.btnZero, tigers.btnZero);
        assertEquals("(1.0/1)", tigers.tvOverStatics.getText().toString());
        OverCompleteFragment over = shown(tigers, "inning_complete");
        assertEquals("3", over.tvRuns.getText().toString());
        tap(over.btnStartNextOver);

        // The Lions need 4 off their over and make them in two balls.
        MatchScoreCardActivity lions = startInnings("P11");
        // The target is the Tigers' 3 plus one.
        assertEquals("Target 4", lions.tvTarget.getText().toString());
        // Two twos reach 4, so the innings ends after two balls and the over-complete fragment is
        // expected without a full over.
        tap(lions.btnTwo, lions.btnTwo);
        tap(((OverCompleteFragment) shown(lions, "inning_complete")).btnStartNextOver);
        EndMatchDialogFragment result = shown(lions, "end_match");
        assertEquals("Match Tied (Lions won the super over)", ((TextView) result.getView().findViewById(R.id.tvResult)).getText().toString());
        tap(result.getView().findViewById(R.id.btnEndMatch));

        // The last recorded job work item is taken as the match-end sync.
        Bundle matchEnd = MatchScoringTest.RecordingJobScheduler.work.get(MatchScoringTest.RecordingJobScheduler.work.size() - 1).getBundleExtra("bundle");
        assertEquals(1, matchEnd.getInt("is_match_end"));
        // The service is created and sendSyncRequest is called directly, so the upload happens on
        // this thread's schedule rather than the job scheduler's.
        Robolectric.buildService(SyncJobIntentService.class).create().get().sendSyncRequest(matchEnd);
        RecordedRequest request;
        do {
            request = server.takeRequest(10, TimeUnit.SECONDS);
        } while (!request.getRequestUrl().encodedPath().equals("/syncMatchData"));
        JSONObject upload = new JSONObject(request.getBody().readUtf8());
        // Two regular innings plus two super-over innings give current_inning 4.
        assertEquals(4, upload.getInt("current_inning"));
        assertEquals(1, upload.getInt("is_super_over"));
        // 2 equals the number of balls the Lions faced in the final innings.
        assertEquals(2, upload.getJSONArray("ball_statistics").length());
        assertEquals(1, upload.getJSONArray("match_score").getJSONObject(0).getInt("fk_teamID"));
        // The first match_score entry is team 1, the Lions, with the 4 runs that won the super
        // over.
        assertEquals(4, upload.getJSONArray("match_score").getJSONObject(0).getInt("total_run"));
    }

    /** The next innings' start, as the scorer opened it: its batting side's first opener, and the scorer it starts. */
    private MatchScoreCardActivity startInnings(String opener) {
        // The started intent is opened as StartInningsActivity. The assert then checks which
        // opener the striker spinner preselects for the batting side.
        StartInningsActivity start = (StartInningsActivity) StartApp.open(StartApp.nextStarted());
        assertEquals(opener, start.spStriker.getSelectedItem());
        tap(start.findViewById(R.id.btnStartScoring));
        return (MatchScoreCardActivity) StartApp.open(StartApp.nextStarted());
    }

    private static <T> T shown(MatchScoreCardActivity screen, String tag) {
        // Settling first lets pending fragment transactions commit, so the tag lookup can find a
        // fragment that was just shown.
        StartApp.settle();
        // The cast is unchecked, so a fragment of the wrong type fails at the caller's cast, not
        // here.
        @SuppressWarnings("unchecked") T fragment = (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }
}
