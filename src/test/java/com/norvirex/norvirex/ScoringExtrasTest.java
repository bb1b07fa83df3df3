/*
 * Robolectric tests drive the ball-by-ball scorer and nearby screens against a MockWebServer whose
 * dispatcher answers by request path, then check both the screen text and the rows kept in the
 * app's local store. Before each test, setUp clears the recorded job work and JobIntentService's
 * enqueuer map, starts the server, points the API service at it, saves a signed-in user and stores
 * six players for match 60. Tests open the scorer through openScorer, reach its dialogs through
 * quickAction or shown, and read what the app sent with request, which consumes requests in
 * arrival order. The shadow job scheduler keeps each enqueued work intent, so a test can inspect
 * the last upload the app handed off.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.DataStore;
import com.microsoft.clarity.n7.p;
import com.microsoft.clarity.n7.q;
import com.microsoft.clarity.n7.r;
import com.microsoft.clarity.n7.w;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.LeanBackActivity;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * The scorer's other jobs, as its quick actions and back key open them: penalty runs, the match's
 * overs, match events and leaving the scoring, notes of play, DLS with the server's target; and
 * around it: the recent over on the big screen, rating the officials of a finished match, the
 * scorecard editor's innings in the order played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScoringExtrasTest.RecordingJobScheduler.class)
public class ScoringExtrasTest {

    /** The job scheduler keeping the work the app hands to it (the match's uploads). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class RecordingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, so the shadow instance and the test share one list. It is synchronized because
         * work may be enqueued off the test thread, and cleared in setUp because static state
         * outlives a single test.
         */
        static final List<Intent> work = Collections.synchronizedList(new ArrayList<>());

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            // Keeps the intent, then lets Robolectric's scheduler handle the job as usual, so the
            // app still receives that shadow's result code.
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    /**
     * JUnit builds a new instance for each test, so every test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();
    private DataStore store;

    @Before
    public void setUp() throws Exception {
        RecordingJobScheduler.work.clear();
        // JobIntentService holds its enqueuers in a static map that lives across tests. Emptying
        // it by reflection means each test's enqueue goes through a fresh enqueuer rather than one
        // left over from an earlier test.
        java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Routes on the encoded path only, so query strings and request bodies do not
                // change which answer is given.
                switch (request.getRequestUrl().encodedPath()) {
                    case "/get_dls_score":
                        // Both DLS tests rely on this target of 15.
                        return new MockResponse().setBody("{\"data\": {\"target\": 15}}");
                    case "/get_mini_score":
                        return new MockResponse().setBody("{\"data\": {\"team_a\": {\"name\": \"Lions\"}, \"team_b\": {\"name\": \"Tigers\"},"
                                + " \"recent_over\": \"1 4 1wd | W 6\"}}");
                    case "/get_match_settings":
                        // Turns on match rating, which the scoreboard's rate button needs in
                        // officialsOfAFinishedMatchAreRated.
                        return new MockResponse().setBody("{\"data\": {\"is_player_can_rate_match\": 1}}");
                    case "/getMatchEcoSystemRatingData":
                        // One ground and two umpires make the rating list three rows long: Ground
                        // header, Umpires header, then the second umpire under the same header.
                        // The ids 5 and 32 are the ones checked in the sent ratings.
                        return new MockResponse().setBody("{\"data\": {"
                                + "\"match_ground\": {\"title\": \"Ground\", \"data\": [{\"ground_id\": 5, \"ground_name\": \"Oval\"}]},"
                                + "\"match_umpires\": {\"title\": \"Umpires\", \"data\": [{\"service_id\": 31, \"match_service_type\": 1, \"name\": \"Ian\"},"
                                + " {\"service_id\": 32, \"match_service_type\": 1, \"name\": \"Joe\"}]}}}");
                    default:
                        // Every other path gets this answer, including set_pause_inning and
                        // giveRate; it also carries the team names and innings the scoreboard
                        // reads.
                        return new MockResponse().setBody("{\"status\": true, \"message\": \"Done\", \"data\": {\"type\": 3, \"is_highlight_available\": 0, \"match_inning\": 1,"
                                + " \"team_a\": {\"id\": 1, \"name\": \"Lions\"}, \"team_b\": {\"id\": 2, \"name\": \"Tigers\"}}}");
                }
            }
        });
        server.start();
        // The base URL is set first and the shared service is built after it, so each test's
        // service targets this test's port.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
        store = NorviRex.getApp().getDatabase();
        // Each row is {team, player id}: players 11 to 13 on team 1 (Lions) and 21 to 23 on team 2
        // (Tigers), all for match 60. The tests' strikers and bowlers come from these ids.
        for (int[] row : new int[][]{{1, 11}, {1, 12}, {1, 13}, {2, 21}, {2, 22}, {2, 23}}) {
            Player player = new Player();
            player.setPkPlayerId(row[1]);
            player.setName("P" + row[1]);
            player.setFkBowlingTypeId(1);
            store.u3(60, row[0], player);
        }
        // noteOfPlayIsKeptWithTheMatch taps the new-ball note and expects 4 in the saved event,
        // the same value stored here with NEWBALL.
        ContentValues noteType = new ContentValues();
        noteType.put(r.b, 4);
        noteType.put(r.c, "NEWBALL");
        store.insert(r.a, noteType);
    }

    @After
    public void stopServer() throws Exception {
        // Shutting down after each test frees the port and stops the dispatcher thread.
        server.shutdown();
    }

    /**
     * Match 60 has Lions (1) batting first and Tigers (2) fielding first, with 2 overs.
     * currentInning 1 scores the first innings; 2 scores the chase.
     */
    private static Match match(int currentInning) {
        Match match = new Match();
        match.setPkMatchId(60);
        match.setFkATeamID(1);
        match.setFkBTeamID(2);
        match.setTeamAName("Lions");
        match.setTeamBName("Tigers");
        match.setFkBatFirstTeamID(1);
        match.setFkFieldFirstTeamID(2);
        match.setOvers("2");
        match.setInning(1);
        match.setCurrentInning(currentInning);
        return match;
    }

    /**
     * Puts the match and the three players under the extra keys the scorer reads; StartApp.open
     * returns the started activity, cast to the scorer.
     */
    private MatchScoreCardActivity openScorer(Match match, int striker, int nonStriker, int bowler) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("striker", store.D1(striker));
        intent.putExtra("non_striker", store.D1(nonStriker));
        intent.putExtra("bowler", store.D1(bowler));
        return (MatchScoreCardActivity) StartApp.open(intent);
    }

    /** Taps a quick action of the scorer's More sheet; gives the dialog it opened under its tag. */
    private static <T extends Fragment> T quickAction(MatchScoreCardActivity screen, int action, String tag) {
        // Opening the quick action button leaves the More sheet as the latest alert dialog. The
        // loop clicks every row whose text equals the action's string. If none matches, nothing is
        // clicked and shown fails its assertNotNull with the tag as message.
        LibrariesListTest.tap(screen.btnQuickAction);
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < sheet.getListView().getCount(); i++) {
            if (screen.getString(action).equals(sheet.getListView().getItemAtPosition(i))) {
                shadowOf(sheet).clickOnItem(i);
            }
        }
        return shown(screen, tag);
    }

    private static <T extends Fragment> T shown(MatchScoreCardActivity screen, String tag) {
        // Settling first lets pending fragment transactions commit, so findFragmentByTag can see
        // the dialog just requested.
        StartApp.settle();
        @SuppressWarnings("unchecked") T fragment = (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }

    /**
     * Looks in the fragment's own view first, then in its dialog's window, which covers
     * DialogFragments that build their content in the dialog and have no fragment view.
     */
    private static View view(Fragment fragment, int id) {
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        View found = fragment.getView() != null ? fragment.getView().findViewById(id) : null;
        return found != null ? found : dialog.findViewById(id);
    }

    /**
     * Settles after the click, so work the click posts has run before the test asserts.
     */
    private static void tap(View view) {
        view.performClick();
        StartApp.settle();
    }

    /**
     * Scans every stored score of match 60 for the innings number. A missing innings fails the
     * test with a message instead of returning null.
     */
    private MatchScore score(int inning) {
        for (MatchScore score : store.getMatchScores(60)) {
            if (score.getInning() == inning) {
                return score;
            }
        }
        throw new AssertionError("no innings " + inning);
    }

    /**
     * Each wait lasts up to 10 seconds, and requests for other paths are taken and dropped. Two
     * calls for the same path therefore return its first and second requests in order, as the
     * rating and stumps checks rely on.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(path, request);
        } while (!request.getRequestUrl().encodedPath().equals(path));
        return request;
    }

    @Test
    public void penaltyRunsGoToTheSidePicked() {
        MatchScoreCardActivity screen = openScorer(match(1), 11, 12, 21);
        // One run before the penalty, so the total shows both: 1 + 5 = 6 for no wicket.
        LibrariesListTest.tap(screen.btnOne);

        Fragment penalty = quickAction(screen, R.string.mnu_title_penalty_runs, "penalty_run");
        ((EditText) view(penalty, R.id.etRuns)).setText("5");
        // viewTeamA is Lions, the batting side, so the 5 go to innings 1's total and its penalty
        // count.
        tap(view(penalty, R.id.viewTeamA));
        tap(view(penalty, R.id.btnOk));
        assertEquals("6/0", screen.tvRunStatics.getText().toString());
        assertEquals(5, score(1).getPenaltyRun());

        // Five to the fielding side: they start their innings with them.
        penalty = quickAction(screen, R.string.mnu_title_penalty_runs, "penalty_run");
        // The etRuns value is not set again here, yet 5 reach innings 2. The batting header stays
        // at 6/0, and innings 2's row holds 5 runs before a ball of it is bowled.
        tap(view(penalty, R.id.viewTeamB));
        tap(view(penalty, R.id.btnOk));
        assertEquals("6/0", screen.tvRunStatics.getText().toString());
        assertEquals(5, score(2).getTotalRun());
        assertEquals(5, score(2).getPenaltyRun());
    }

    @Test
    public void changeOfOversSetsTheMatchLimit() {
        MatchScoreCardActivity screen = openScorer(match(1), 11, 12, 21);
        Fragment overs = quickAction(screen, R.string.title_change_match_overs, "change_max_over");
        Spinner picker = (Spinner) view(overs, R.id.spOverPicker);
        // The picker starts at the match's own 2 overs. Position 2 holds 3, which then appears as
        // the header's limit and in the stored match.
        assertEquals("2", picker.getSelectedItem());
        picker.setSelection(2);
        tap(view(overs, R.id.btnOk));
        assertEquals("(0.0/3)", screen.tvOverStatics.getText().toString());
        // The match row for id 60 is read back through Match's cursor constructor, so the change
        // must be persisted and not only shown.
        try (Cursor row = store.getReadableDatabase().query(p.a, null, p.b + " = ?", new String[]{"60"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("3", new Match(row).getOvers());
        }
    }

    @Test
    public void matchEventPausesPlayAndLeavingTheScoringUploadsFirst() throws Exception {
        MatchScoreCardActivity screen = openScorer(match(1), 11, 12, 21);
        Fragment event = quickAction(screen, R.string.title_match_event, "match_event");
        // Rain sends set_pause_inning with the match id and the event name in inning_id. The
        // settle after the request lets the answer arrive before the locally kept event is read as
        // item 0.
        LibrariesListTest.tap(view(event, R.id.rbRain));
        LibrariesListTest.tap(view(event, R.id.btnOk));
        JSONObject pause = new JSONObject(request("/set_pause_inning").getBody().readUtf8());
        assertEquals("60", pause.getString("match_id"));
        assertEquals("Rain", pause.getString("inning_id"));
        StartApp.settle();
        assertEquals("Rain", store.getMatchEventArray(60).getJSONObject(0).getString(q.k));

        // Back: why the scorer leaves (stumps); the day's close is kept and the match uploaded before the scorecard opens.
        screen.onBackPressed();
        Fragment leave = shown(screen, "leave_scoring");
        LibrariesListTest.tap(view(leave, R.id.layStump));
        LibrariesListTest.tap(view(leave, R.id.btnDone));
        assertEquals("Stumps", new JSONObject(request("/set_pause_inning").getBody().readUtf8()).getString("inning_id"));
        StartApp.settle();
        JSONObject stumps = store.getMatchEventArray(60).getJSONObject(1);
        assertEquals("End Of Day", stumps.getString(q.k));
        assertEquals(1, stumps.getInt(q.l));
        // The last work handed to the job scheduler must carry the leave_scoring flag in its
        // bundle, meaning the upload queued by leaving is the most recent one.
        assertTrue(RecordingJobScheduler.work.get(RecordingJobScheduler.work.size() - 1).getBundleExtra("bundle").getBoolean("leave_scoring"));
    }

    @Test
    public void noteOfPlayIsKeptWithTheMatch() throws Exception {
        MatchScoreCardActivity screen = openScorer(match(1), 11, 12, 21);
        // A four comes first so the note is taken mid-innings. The note is kept as event 0 with 4
        // as its type and a JSON string naming Tigers, the fielding side.
        LibrariesListTest.tap(screen.btnFour);
        Fragment notes = quickAction(screen, R.string.title_match_notes, "match_notes");
        tap(view(notes, R.id.viewNewBall));
        tap(view(notes, R.id.btnOk));
        JSONObject note = store.getMatchEventArray(60).getJSONObject(0);
        assertEquals(4, note.getInt(q.j));
        assertEquals("Tigers", new JSONObject(note.getString(q.k)).getString("fieldingTeamName"));
    }

    @Test
    public void dlsTargetFromTheServerRevisesTheChase() throws Exception {
        // The first innings is 20 runs in 12 balls (2 overs) for Lions, so the chase opens with
        // target 20 + 1 = 21.
        MatchScore first = new MatchScore();
        first.setFkMatchId(60);
        first.setFkTeamId(1);
        first.setInning(1);
        first.setTotalRun(20);
        first.setBallsPlayed(12);
        first.setOversPlayed("2");
        ContentValues values = first.getContentValues();
        values.remove(w.b);
        store.insert(w.a, values);
        MatchScoreCardActivity screen = openScorer(match(2), 21, 22, 11);
        assertEquals("Target 21", screen.tvTarget.getText().toString());

        // With DLS and 1 over lost, the request carries match_id 60 and over_lost "1". The server
        // answers 15, and OK applies it: target 15, limit 2 - 1 = 1 over, and the revised target
        // is stored on innings 2.
        Fragment dls = quickAction(screen, R.string.dl_method, "dl_method");
        ((RadioButton) view(dls, R.id.rbDLS)).setChecked(true);
        ((EditText) view(dls, R.id.edtOversLost)).setText("1");
        tap(view(dls, R.id.btnCalculateTarget));
        JSONObject asked = new JSONObject(request("/get_dls_score").getBody().readUtf8());
        assertEquals(60, asked.getInt("match_id"));
        assertEquals("1", asked.getString("over_lost"));
        tap(view(dls, R.id.btnOk));
        assertEquals("Target 15", screen.tvTarget.getText().toString());
        assertEquals("(0.0/1)", screen.tvOverStatics.getText().toString());
        assertEquals(15, score(2).getRevisedTarget());
    }

    /** The chase stops under DLS with no overs left, one run short of the server's target 15: the scores are level. */
    @Test
    public void dlsEndOneRunShortOfTheTargetIsATie() throws Exception {
        // Rows are {team, inning, runs, balls}. Lions made 20 in 12 balls; Tigers have 14 in 6
        // balls. With 1 over lost the chase has 1 over, all 6 balls bowled, and 14 is 15 - 1.
        storeInnings(new int[]{1, 1, 20, 12}, new int[]{2, 2, 14, 6});
        MatchScoreCardActivity screen = openScorer(match(2), 21, 22, 11);

        Fragment dls = quickAction(screen, R.string.dl_method, "dl_method");
        ((RadioButton) view(dls, R.id.rbDLS)).setChecked(true);
        ((EditText) view(dls, R.id.edtOversLost)).setText("1");
        tap(view(dls, R.id.btnCalculateTarget));
        // Waits for the DLS request before settling, so the server's 15 is in the dialog when OK
        // is pressed.
        request("/get_dls_score");
        StartApp.settle();
        tap(view(dls, R.id.btnOk));
        AlertDialog tie = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.match_tied), shadowOf(tie).getTitle().toString());
        // Pressing the tie dialog's negative button leaves Tie followed by the innings-end text on
        // tvAtThisTime.
        tap(tie.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("Tie" + screen.getString(R.string.match_result_end_inning_by_run), screen.tvAtThisTime.getText().toString());
    }

    @Test
    public void recentOverShowsItsBalls() {
        // Only the match id is passed; the screen gets its teams and recent over from
        // /get_mini_score.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeanBackActivity.class).putExtra("match_id", 60);
        LeanBackActivity screen = (LeanBackActivity) StartApp.open(intent);
        RecyclerView balls = screen.findViewById(R.id.rv_recent_over);
        assertEquals(5, balls.getAdapter().getItemCount());
        // Measuring and laying out makes the RecyclerView create child views, so getChildAt(2)
        // exists.
        balls.measure(0, 0);
        balls.layout(0, 0, 1000, 200);
        assertEquals("1wd", ((TextView) balls.getChildAt(2).findViewById(R.id.scoredcard_item_text_view)).getText().toString());
    }

    @Test
    public void officialsOfAFinishedMatchAreRated() throws Exception {
        // showHeroes together with the rating setting from the server is what puts the rate button
        // on the board.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 60).putExtra("showHeroes", true);
        ScoreBoardActivity board = (ScoreBoardActivity) StartApp.open(intent);
        tap(board.findViewById(R.id.btnRateHere));
        RecyclerView officials = null;
        // The rating list sits inside a child fragment of one of the board's fragments, so both
        // managers are searched. The last match found wins.
        for (Fragment fragment : board.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child.getView() != null && child.getView().findViewById(R.id.rvOfficials) != null) {
                    officials = child.getView().findViewById(R.id.rvOfficials);
                }
            }
        }
        assertNotNull(officials);
        officials.measure(0, 0);
        // A 3000-pixel height lays out all three rows as children, so each index below is a row.
        officials.layout(0, 0, 1000, 3000);
        assertEquals(3, officials.getAdapter().getItemCount());
        assertEquals("Ground", ((TextView) officials.getChildAt(0).findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals("Umpires", ((TextView) officials.getChildAt(1).findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals(View.GONE, officials.getChildAt(2).findViewById(R.id.tvHeaderTitle).getVisibility());
        ((RatingBar) officials.getChildAt(0).findViewById(R.id.ratingBar)).setRating(4);
        ((RatingBar) officials.getChildAt(2).findViewById(R.id.ratingBar)).setRating(3);
        ((EditText) officials.getChildAt(2).findViewById(R.id.edtComment)).setText("Fair");
        tap(((View) officials.getParent()).findViewById(R.id.btnSubmit));

        // The two giveRate posts may arrive in either order, so they are swapped when needed until
        // ground holds the GROUND one.
        JSONObject ground = new JSONObject(request("/giveRate").getBody().readUtf8());
        JSONObject umpire = new JSONObject(request("/giveRate").getBody().readUtf8());
        if (!ground.getString("type").equals("GROUND")) {
            JSONObject sent = ground;
            ground = umpire;
            umpire = sent;
        }
        assertEquals("GROUND", ground.getString("type"));
        assertEquals(5, ground.getInt("ecoSystemId"));
        assertEquals(4, ground.getInt("rating"));
        assertEquals(32, umpire.getInt("ecoSystemId"));
        assertEquals("Fair", umpire.getString("comment"));
        assertEquals(60, umpire.getInt("matchId"));
    }

    /** The rating sheet is open when the screen turns: it still lists the match's ground and officials. */
    @Test
    public void officialsToRateAreKeptWhenTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 60).putExtra("showHeroes", true);
        // A controller is kept instead of StartApp.open because recreate() is needed later.
        org.robolectric.android.controller.ActivityController<ScoreBoardActivity> board = org.robolectric.Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup();
        StartApp.settle();
        tap(board.get().findViewById(R.id.btnRateHere));
        // recreate destroys the activity and builds it again from saved state while the rating
        // sheet is open; its list must still hold three rows.
        board.recreate();
        StartApp.settle();
        RecyclerView officials = null;
        for (Fragment fragment : board.get().getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child.getView() != null && child.getView().findViewById(R.id.rvOfficials) != null) {
                    officials = child.getView().findViewById(R.id.rvOfficials);
                }
            }
        }
        assertNotNull(officials);
        assertEquals(3, officials.getAdapter().getItemCount());
    }

    @Test
    public void scorecardEditorListsTheInningsInTheOrderPlayed() throws Exception {
        // The innings are given out of order (1, 3, 2). The spinner lists them by inning number as
        // name (inning): Tigers (2) at 1, then Lions (3) at 2.
        ArrayList<MatchInning> innings = new ArrayList<>();
        innings.add(new MatchInning(new JSONObject("{\"team_id\": 1, \"inning\": 1}"), "Lions"));
        innings.add(new MatchInning(new JSONObject("{\"team_id\": 1, \"inning\": 3}"), "Lions"));
        innings.add(new MatchInning(new JSONObject("{\"team_id\": 2, \"inning\": 2}"), "Tigers"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreboardEditActivityKt.class)
                .putExtra("match_id", 60).putParcelableArrayListExtra("extra_match_innings", innings);
        Spinner spinner = StartApp.open(intent).findViewById(R.id.spinnerInnings);
        assertEquals("Tigers (2)", spinner.getAdapter().getItem(1));
        assertEquals("Lions (3)", spinner.getAdapter().getItem(2));
    }

    /** The reduced-overs dialog ends the chase, the side batting first winning by 9 runs: the screen shows that result. */
    @Test
    public void reducedOversEndWithAWinnerShowsTheResult() {
        // Lions made 20 and Tigers 10, each in 6 balls. With the other reduced-overs option, the
        // end view, the second team view and 9 runs entered, the screen reports Lions, the side
        // batting first, winning by 9.
        storeInnings(new int[]{1, 1, 20, 6}, new int[]{2, 2, 10, 6});
        MatchScoreCardActivity screen = openScorer(match(2), 21, 22, 11);

        Fragment dls = quickAction(screen, R.string.dl_method, "dl_method");
        ((RadioButton) view(dls, R.id.rbVJDOther)).setChecked(true);
        tap(view(dls, R.id.viewEnd));
        tap(view(dls, R.id.viewTeam2));
        ((EditText) view(dls, R.id.edtRunsWin)).setText("9");
        tap(view(dls, R.id.btnOk));
        assertEquals("Lions won by 9 runs " + screen.getString(R.string.match_result_end_inning_by_run), screen.tvAtThisTime.getText().toString());
    }

    /** Stores match 60's innings, each row {team, inning, runs, balls}, as the scorer keeps them. */
    private void storeInnings(int[]... rows) {
        for (int[] row : rows) {
            MatchScore innings = new MatchScore();
            innings.setFkMatchId(60);
            innings.setFkTeamId(row[0]);
            innings.setInning(row[1]);
            innings.setTotalRun(row[2]);
            innings.setBallsPlayed(row[3]);
            // Overs played come from balls by integer division: 12 gives "2" and 6 gives "1", and
            // a part over is dropped, so 8 balls gives "1".
            innings.setOversPlayed(String.valueOf(row[3] / 6));
            ContentValues values = innings.getContentValues();
            values.remove(w.b);
            store.insert(w.a, values);
        }
    }
}
