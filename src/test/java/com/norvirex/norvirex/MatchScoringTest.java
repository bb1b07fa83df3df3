package com.norvirex.norvirex;

import static com.norvirex.norvirex.LibrariesListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.dbtables.imageCropper;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.InningsExtraTable;
import com.microsoft.clarity.n7.j;
import com.microsoft.clarity.n7.k;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.scorecard.CaughtOutActivity;
import com.norvirex.norvirex.scorecard.EndMatchDialogFragment;
import com.norvirex.norvirex.scorecard.InsightCardSheet;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.MatchScoreOptionsSheet;
import com.norvirex.norvirex.scorecard.OutHowActivity;
import com.norvirex.norvirex.scorecard.OverCompleteFragment;
import com.norvirex.norvirex.scorecard.RunOutActivity;
import com.norvirex.norvirex.scorecard.RunSelectionDialogFragment;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt;
import com.norvirex.norvirex.scorecardedit.ChangesPlayerActivityKt;
import com.norvirex.norvirex.scorecardedit.EditBallActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Scoring a match ball by ball on MatchScoreCardActivity, opened as StartInningsActivity opens it: the
 * laws' strike and bowler's runs, wickets through the out screens, and the end of the innings and
 * the match to the upload and the scorecard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MatchScoringTest.RecordingJobScheduler.class)
public class MatchScoringTest {

    /** The job scheduler keeping the work the app hands to it, so that the test can run the sync service on it. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class RecordingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<Intent> work = Collections.synchronizedList(new ArrayList<>());

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    private static final String SUMMARY = "{\"data\": {\"type\": 3, \"is_highlight_available\": 0, \"match_inning\": 1, \"overs\": 1,"
            + " \"team_a\": {\"id\": 1, \"name\": \"Lions\"}, \"team_b\": {\"id\": 2, \"name\": \"Tigers\"},"
            + " \"match_summary\": {\"summary\": \"Tigers won by 2 wickets\"}}}";

    private final MockWebServer server = new MockWebServer();
    private DataStore store;

    @Before
    public void setUp() throws Exception {
        RecordingJobScheduler.work.clear();
        // JobIntentService keeps the job scheduler of its first enqueue (an earlier test's) for good: drop it.
        java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().equals("/getOverCommentary")) {
                    return new MockResponse().setBody("{\"data\": [{\"over\": 1, \"runs\": 1, \"balls\": ["
                            + "{\"ball\": \"0.1\", \"run\": 1}, {\"ball\": \"0.2\", \"run\": 0}]}]}");
                }
                if (request.getRequestUrl().encodedPath().equals("/getWagonWheelScreenData")) {
                    return new MockResponse().setBody("{\"data\": {\"title\": \"Wagon wheel off for dot balls\", \"cards\": ["
                            + "{\"title\": \"Dot balls\", \"description\": \"No wagon wheel after a dot ball\"}]}}");
                }
                if (request.getRequestUrl().encodedPath().equals("/syncMatchData")) {
                    return new MockResponse().setBody("{\"status\": true, \"message\": \"Synced\"}");
                }
                return new MockResponse().setBody(SUMMARY);
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());

        // As the set-up screens leave them: both playing XIs (the Tigers' keeper marked), and the metadata's extra and dismissal types.
        store = NorviRex.getApp().getDatabase();
        squad(1, player(11, "Asha", 0), player(12, "Ben", 0), player(13, "Cal", 0));
        squad(2, player(21, "Chen", 0), player(22, "Dev", 1), player(23, "Eve", 0));
        String[][] extras = {{"1", "WD"}, {"2", "NB"}, {"3", "LB"}, {"4", "B"}, {"6", "NB-LB"}, {"7", "NB-B"}, {"9", "WD-L"}, {"10", "NB-L"}};
        for (String[] extra : extras) {
            ContentValues values = new ContentValues();
            values.put(imageCropper.PK_EXTRA_TYPE_ID, Integer.parseInt(extra[0]));
            values.put(imageCropper.TYPE_CODE, extra[1]);
            values.put(imageCropper.IS_ACTIVE, 1);
            store.insert(k.a, values);
        }
        String[][] outs = {{"1", "bowled"}, {"2", "caught_out"}, {"6", "run_out"}};
        for (String[] out : outs) {
            ContentValues values = new ContentValues();
            values.put(j.b, Integer.parseInt(out[0]));
            values.put(j.d, out[1]);
            values.put(j.f, 1);
            store.insert(j.a, values);
        }
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static Player player(int id, String name, int keeper) {
        Player player = new Player();
        player.setPkPlayerId(id);
        player.setName(name);
        player.setFkBowlingTypeId(1);
        player.setBattingHand("RHB");
        player.setIsWicketKeeper(keeper);
        return player;
    }

    private void squad(int teamId, Player... players) {
        for (Player player : players) {
            store.u3(60, teamId, player);
        }
    }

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

    private MatchScoreCardActivity openScorer(Match match, int striker, int nonStriker, int bowler) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("striker", store.D1(striker));
        intent.putExtra("non_striker", store.D1(nonStriker));
        intent.putExtra("bowler", store.D1(bowler));
        return (MatchScoreCardActivity) StartApp.open(intent);
    }

    private static <T> T shown(MatchScoreCardActivity screen, String tag) {
        StartApp.settle();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        @SuppressWarnings("unchecked") T found = (T) fragment;
        return found;
    }

    /** The screen the scorer started for a result, opened as that screen; its result goes back to the scorer. */
    private static Activity openStartedForResult(MatchScoreCardActivity screen, Class<?> expected, int[] requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        requestCode[0] = started.requestCode;
        return StartApp.open(started.intent);
    }

    private static void returnResult(MatchScoreCardActivity screen, Activity from, int requestCode) {
        assertEquals(Activity.RESULT_OK, shadowOf(from).getResultCode());
        shadowOf(screen).receiveResult(new Intent(screen, from.getClass()), Activity.RESULT_OK, shadowOf(from).getResultIntent());
        StartApp.settle();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StartApp.settle();
        tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    /** The body of the next upload (syncMatchData) the server was sent. */
    private JSONObject takeSync() throws Exception {
        RecordedRequest request;
        do {
            request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            assertNotNull(request);
        } while (!request.getRequestUrl().encodedPath().equals("/syncMatchData"));
        return new JSONObject(request.getBody().readUtf8());
    }

    private static void assertFigures(MatchScoreCardActivity screen, String score, String overs, String striker, String strikerFigures,
                                      String nonStriker, String nonStrikerFigures, String bowlerFigures) {
        assertEquals(score, screen.tvRunStatics.getText().toString());
        assertEquals(overs, screen.tvOverStatics.getText().toString());
        assertEquals(striker, screen.tvStrikerName.getText().toString());
        assertEquals(strikerFigures, screen.tvStrikerRunAndBall.getText().toString());
        assertEquals(nonStriker, screen.tvNonStrikerName.getText().toString());
        assertEquals(nonStrikerFigures, screen.tvNonStrikerRunAndBall.getText().toString());
        assertEquals(bowlerFigures, screen.tvBowlerStat.getText().toString());
    }

    @Test
    public void strikeAndBowlersRunsFollowTheLaws() {
        MatchScoreCardActivity screen = openScorer(match("2"), 11, 12, 21);

        // The example: 2, a bye (run sheet), a wide, 3.
        tap(screen.btnTwo);
        tap(screen.btnBYE);
        View byeSheet = ((androidx.fragment.app.DialogFragment) shown(screen, "run_type_BYE")).getDialog().findViewById(R.id.btnDone);
        tap(byeSheet);
        tap(screen.btnWide);
        tap(screen.btnThree);
        // Odd runs off the bat and the bye's single change the strike, the wide does not; the bye is no run of the bowler's.
        assertFigures(screen, "7/0", "(0.3/2)", "Asha", "2 (2)", "Ben", "3 (1)", "0.3-0-6-0");

        // A no ball with 2 off the bat (run selection dialog): faced by Asha, no ball of the over, 3 to the bowler.
        screen.btnNoBall.performLongClick();
        RunSelectionDialogFragment runs = shown(screen, "run_selection");
        runs.binding.d.setText("2");
        tap(runs.binding.b);
        assertFigures(screen, "10/0", "(0.3/2)", "Asha", "4 (3)", "Ben", "3 (1)", "0.3-0-9-0");

        // A leg bye (its sheet): the strike changes, the bowler is not charged; a wide with 2 run: 3 wides to the bowler.
        tap(screen.btnLB);
        tap(((androidx.fragment.app.DialogFragment) shown(screen, "run_type_LBW")).getDialog().findViewById(R.id.btnDone));
        screen.btnWide.performLongClick();
        RunSelectionDialogFragment wides = shown(screen, "run_selection");
        wides.binding.d.setText("2");
        tap(wides.binding.b);
        assertFigures(screen, "14/0", "(0.4/2)", "Ben", "3 (1)", "Asha", "4 (4)", "0.4-0-12-0");

        // 1 and a dot end the over: the strike changes at its end and the over-complete popup asks for the next bowler.
        tap(screen.btnOne);
        tap(screen.btnZero);
        assertFigures(screen, "15/0", "(1.0/2)", "Ben", "4 (2)", "Asha", "4 (5)", "1.0-0-13-0");
        OverCompleteFragment over = shown(screen, "over_complete");
        assertEquals("15", over.tvRuns.getText().toString());
        assertEquals("7", over.tvExtras.getText().toString());
        JSONObject extras = store.getInningsExtraArray(60, 1).optJSONObject(0);
        assertEquals(4, extras.optInt(InningsExtraTable.WIDE));
        assertEquals(1, extras.optInt(InningsExtraTable.NO_BALL));
        assertEquals(1, extras.optInt(InningsExtraTable.BYE));
        assertEquals(1, extras.optInt(InningsExtraTable.LEG_BYE));
        assertEquals(1, store.getOversArray(60, 1).length());
        assertEquals(1, store.getMatchSquadArray(60).optJSONObject(4).optInt("total_bye_run"));

        tap(over.btnStartNextOver);
        int[] request = new int[1];
        Activity picker = openStartedForResult(screen, ChangesPlayerActivityKt.class, request);
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("Selected Player", store.D1(23)));
        picker.finish();
        returnResult(screen, picker, request[0]);
        assertEquals("Eve", screen.tvBowlerName.getText().toString());
        assertEquals("0.0-0-0-0", screen.tvBowlerStat.getText().toString());
    }

    @Test
    public void caughtAndRunOutWicketsGoThroughTheOutScreens() {
        MatchScoreCardActivity screen = openScorer(match("2"), 11, 12, 21);
        int[] request = new int[1];

        // Caught: how out, then the fielder (Eve) from the Tigers' XI.
        tap(screen.btnOut);
        Activity how = openStartedForResult(screen, OutHowActivity.class, request);
        tap(how.findViewById(R.id.btnCaught));
        returnResult(screen, how, request[0]);
        Activity caught = openStartedForResult(screen, CaughtOutActivity.class, request);
        tap(caught.findViewById(R.id.viewFielder1));
        tapRow(caught.findViewById(R.id.recycle_player), 2);
        tap(caught.findViewById(R.id.btn_out));
        returnResult(screen, caught, request[0]);
        assertEquals("0/1", screen.tvRunStatics.getText().toString());
        assertEquals("0.1-0-0-1", screen.tvBowlerStat.getText().toString());
        PlayerBattingInfo asha = store.getPlayerBattingInfo(60, 1, 1, 11, 0);
        assertEquals("OUT", asha.getStatus());
        assertEquals(2, asha.getFkDismissTypeId());
        assertEquals(23, asha.getFkDAP1PlayerId());

        // The new batsman comes in at the striker's end.
        Activity picker = openStartedForResult(screen, ChangesPlayerActivityKt.class, request);
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("Selected Player", store.D1(13)));
        picker.finish();
        returnResult(screen, picker, request[0]);
        assertEquals("Cal", screen.tvStrikerName.getText().toString());

        // Run out: Ben, at the other end, after a completed run (which counts), Dev the fielder.
        tap(screen.btnOut);
        how = openStartedForResult(screen, OutHowActivity.class, request);
        tap(how.findViewById(R.id.btnRunOut));
        returnResult(screen, how, request[0]);
        Activity runOut = openStartedForResult(screen, RunOutActivity.class, request);
        ((TextView) runOut.findViewById(R.id.etRun)).setText("1");
        tap(runOut.findViewById(R.id.viewBatsman2));
        tap(runOut.findViewById(R.id.viewFielder1));
        tapRow(runOut.findViewById(R.id.recyclerviewRuns), 1);
        tap(runOut.findViewById(R.id.btn_out));
        returnResult(screen, runOut, request[0]);

        assertEquals("1/2", screen.tvRunStatics.getText().toString());
        assertEquals("0.2-0-1-1", screen.tvBowlerStat.getText().toString());
        PlayerBattingInfo ben = store.getPlayerBattingInfo(60, 1, 1, 12, 0);
        assertEquals("OUT", ben.getStatus());
        assertEquals(6, ben.getFkDismissTypeId());
        assertEquals(22, ben.getFkDAP1PlayerId());
        assertEquals(1, store.getPlayerBattingInfo(60, 1, 1, 13, 0).getRunScored());
        assertEquals(2, store.getInningsFowArray(60, 1).length());
        // Three players: two wickets are all out, so the innings-complete popup opens, no new batsman.
        OverCompleteFragment end = shown(screen, "inning_complete");
        assertEquals(screen.getString(R.string.start_next_inning), end.btnStartNextOver.getText().toString());
    }

    @Test
    public void inningsEndToResultUploadAndScorecard() throws Exception {
        MatchScoreCardActivity first = openScorer(match("1"), 11, 12, 21);
        for (View run : new View[]{first.btnOne, first.btnOne, first.btnTwo, first.btnZero, first.btnOne, first.btnOne}) {
            tap(run);
        }
        OverCompleteFragment inningsOver = shown(first, "inning_complete");
        tap(inningsOver.btnStartNextOver);
        Intent next = StartApp.nextStarted();
        assertEquals(StartInningsActivity.class.getName(), next.getComponent().getClassName());
        Match match = next.getParcelableExtra("match");
        assertEquals(2, match.getCurrentInning());

        // The second innings, opened as StartInningsActivity opens it: the Tigers chase 7.
        MatchScoreCardActivity second = openScorer(match, 21, 22, 11);
        assertEquals("Target 7", second.tvTarget.getText().toString());
        for (View run : new View[]{second.btnTwo, second.btnTwo, second.btnThree}) {
            tap(run);
        }
        OverCompleteFragment chased = shown(second, "inning_complete");
        assertEquals(second.getString(R.string.mnu_title_end_match), chased.btnStartNextOver.getText().toString());
        tap(chased.btnStartNextOver);
        EndMatchDialogFragment result = shown(second, "end_match");
        assertEquals("Tigers won by 2 wickets", ((TextView) result.getView().findViewById(R.id.tvResult)).getText().toString());
        tap(result.getView().findViewById(R.id.btnEndMatch));

        // The app's sync service uploads each innings' tables as the scorer handed them over.
        Bundle inningsEnd = null;
        Bundle matchEnd = null;
        for (Intent work : RecordingJobScheduler.work) {
            Bundle bundle = work.getBundleExtra("bundle");
            if (bundle.getBoolean("is_inning_end")) {
                inningsEnd = bundle;
            } else if (bundle.getInt("is_match_end") == 1) {
                matchEnd = bundle;
            }
        }
        assertNotNull(inningsEnd);
        assertNotNull(matchEnd);
        assertTrue(matchEnd.getBoolean("leave_scoring"));
        SyncJobIntentService service = Robolectric.buildService(SyncJobIntentService.class).create().get();
        service.sendSyncRequest(inningsEnd);
        JSONObject firstUpload = takeSync();
        assertEquals(1, firstUpload.getInt("current_inning"));
        assertEquals(6, firstUpload.getJSONArray("ball_statistics").length());
        assertEquals(1, firstUpload.getJSONArray("match_over_summary").length());
        assertEquals(2, firstUpload.getJSONArray("player_batting_info").length());
        assertEquals(1, firstUpload.getJSONArray("player_bowling_info").length());
        assertEquals(1, firstUpload.getJSONArray("partnership").length());
        assertEquals(6, firstUpload.getJSONArray("match_commentary").length());
        assertEquals(6, firstUpload.getJSONArray("playing_squad").length());
        assertEquals(6, firstUpload.getJSONArray("player").length());
        assertEquals(6, firstUpload.getJSONArray("match_score").getJSONObject(0).getInt("total_run"));

        service.sendSyncRequest(matchEnd);
        JSONObject lastUpload = takeSync();
        assertEquals(1, lastUpload.getInt("is_match_end"));
        assertEquals(2, lastUpload.getInt("current_inning"));
        assertEquals(3, lastUpload.getJSONArray("ball_statistics").length());
        assertEquals(7, lastUpload.getJSONArray("match_score").getJSONObject(0).getInt("total_run"));
        assertEquals(2, lastUpload.getJSONArray("player_batting_info").length());

        // Once it is uploaded, the scoring screen hands over to the match's scorecard, which shows the result.
        StartApp.settle();
        Intent scorecard = StartApp.nextStarted();
        assertEquals(ScoreBoardActivity.class.getName(), scorecard.getComponent().getClassName());
        assertEquals(60, scorecard.getIntExtra("match_id", 0));
        assertTrue(second.isFinishing());
        ScoreBoardActivity board = (ScoreBoardActivity) StartApp.open(scorecard);
        assertEquals("Tigers won by 2 wickets", ((TextView) board.findViewById(R.id.txtWinBy)).getText().toString());
    }

    @Test
    public void scorecardEditGoesUpInTheSyncFormat() throws Exception {
        ArrayList<MatchInning> innings = new ArrayList<>();
        innings.add(new MatchInning(new JSONObject("{\"team_id\": 1, \"inning\": 1}"), "Lions"));
        innings.add(new MatchInning(new JSONObject("{\"team_id\": 2, \"inning\": 2}"), "Tigers"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreboardEditActivityKt.class);
        intent.putExtra("match_id", 60);
        intent.putParcelableArrayListExtra("extra_match_innings", innings);
        intent.putExtra("team_A", "Lions");
        intent.putExtra("team_B", "Tigers");
        Activity editor = StartApp.open(intent);

        // The second ball of the first over, edited to 2 runs in the ball editor.
        RecyclerView overs = editor.findViewById(R.id.recyclerOvers);
        tapRow(overs.getChildAt(0).findViewById(R.id.recycleBalls), 1);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(EditBallActivity.class.getName(), started.intent.getComponent().getClassName());
        OverBall ball = started.intent.getParcelableExtra("extra_ball_statistics");
        ball.setRun(2);
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("extra_ball_statistics", ball)
                .putExtra("position", 1).putExtra("extra_parent_position", 0));
        editor.findViewById(R.id.btnSave).performClick();

        JSONObject upload = takeSync();
        assertEquals(1, upload.getInt("is_edit_score"));
        assertEquals(60, upload.getInt("match_id"));
        assertEquals(1, upload.getInt("teamId_A"));
        assertEquals(2, upload.getInt("teamId_B"));
        assertEquals(1, upload.getInt("current_inning"));
        assertEquals(1, upload.getJSONArray("change").length());
        assertEquals(2, upload.getJSONArray("change").getJSONObject(0).getInt("run"));
        assertEquals(6, upload.getJSONArray("playing_squad").length());
        assertTrue(upload.has("ball_statistics"));
    }

    /** The screen turns after a single: the batsmen stay at the ends the run left them at. */
    @Test
    public void strikeAfterARunIsKeptWhenTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class).putExtra("match", match("2"))
                .putExtra("striker", store.D1(11)).putExtra("non_striker", store.D1(12)).putExtra("bowler", store.D1(21));
        org.robolectric.android.controller.ActivityController<MatchScoreCardActivity> scorer = Robolectric.buildActivity(MatchScoreCardActivity.class, intent).setup();
        tap(scorer.get().btnOne);
        scorer.recreate();
        StartApp.settle();
        assertFigures(scorer.get(), "1/0", "(0.1/2)", "Ben", "0 (0)", "Asha", "1 (1)", "0.1-0-1-0");
    }

    /** A long press on 2 opens the run's options; the screen turns before Done: the ball goes in as 2 runs. */
    @Test
    public void runOptionsKeepTheirRunWhenTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class).putExtra("match", match("2"))
                .putExtra("striker", store.D1(11)).putExtra("non_striker", store.D1(12)).putExtra("bowler", store.D1(21));
        org.robolectric.android.controller.ActivityController<MatchScoreCardActivity> scorer = Robolectric.buildActivity(MatchScoreCardActivity.class, intent).setup();
        scorer.get().btnTwo.performLongClick();
        StartApp.settle();
        scorer.recreate();
        MatchScoreOptionsSheet options = shown(scorer.get(), "score_options");
        tap(options.getDialog().findViewById(R.id.btnDone));
        assertFigures(scorer.get(), "2/0", "(0.1/2)", "Asha", "2 (1)", "Ben", "0 (0)", "0.1-0-2-0");
    }

    /** The wagon wheel's dot-ball box turned back on shows what it means; the screen turns: the sheet keeps its text and Close turns the box off. */
    @Test
    public void wagonWheelSettingSheetKeepsItsTextWhenTheScreenTurns() {
        MatchScoreCardActivity screen = openScorer(match("2"), 11, 12, 21);
        tap(screen.btnFour);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(WagonWheelActivityKt.class.getName(), started.intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<WagonWheelActivityKt> wheel = Robolectric.buildActivity(WagonWheelActivityKt.class, started.intent).setup();
        StartApp.settle();
        tap(wheel.get().binding.e);
        tap(wheel.get().binding.e);
        wheel.recreate();
        StartApp.settle();
        InsightCardSheet sheet = null;
        for (Fragment fragment : wheel.get().getSupportFragmentManager().getFragments()) {
            if (sheet == null && fragment instanceof InsightCardSheet) {
                sheet = (InsightCardSheet) fragment;
            }
        }
        assertNotNull(sheet);
        assertEquals("Wagon wheel off for dot balls", ((TextView) sheet.getView().findViewById(R.id.tvTitle)).getText().toString());
        tap(sheet.getView().findViewById(R.id.btnClose));
        assertFalse(wheel.get().binding.e.isChecked());
    }

    @Test
    public void scorecardEditSendsAnEditedBallWithItsOwnInnings() throws Exception {
        ArrayList<MatchInning> innings = new ArrayList<>();
        innings.add(new MatchInning(new JSONObject("{\"team_id\": 1, \"inning\": 1}"), "Lions"));
        innings.add(new MatchInning(new JSONObject("{\"team_id\": 2, \"inning\": 2}"), "Tigers"));
        Activity editor = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ScoreboardEditActivityKt.class)
                .putExtra("match_id", 60).putParcelableArrayListExtra("extra_match_innings", innings));
        RecyclerView overs = editor.findViewById(R.id.recyclerOvers);
        tapRow(overs.getChildAt(0).findViewById(R.id.recycleBalls), 1);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        OverBall ball = started.intent.getParcelableExtra("extra_ball_statistics");
        ball.setRun(2);
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("extra_ball_statistics", ball)
                .putExtra("position", 1).putExtra("extra_parent_position", 0));
        // the second innings is picked before Save: the first innings' edit still goes up as the first innings'
        ((android.widget.Spinner) editor.findViewById(R.id.spinnerInnings)).setSelection(1);
        StartApp.settle();
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals(1, takeSync().getInt("current_inning"));
    }
}
