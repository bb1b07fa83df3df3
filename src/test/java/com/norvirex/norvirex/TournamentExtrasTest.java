/*
 * Robolectric tests that drive team and tournament screens with taps and check both what they show
 * and what they send. Before each test the MockWebServer gets a dispatcher that appends every
 * request to a list and answers from a map keyed by path, with 404 for paths it has no answer for.
 * The app's API service is rebuilt against that server and a user is saved. Tests register bodies
 * with answer, open screens through StartApp, find launched screens with started, and read the
 * latest request to a path with sent, cloning its body so it stays readable.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.model.AutoScheduleData;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;
import com.norvirex.norvirex.team.SettleExpenseUserSelectionActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.ScheduleMatchAutoActivity;
import com.norvirex.norvirex.tournament.ScheduleMatchAutoPreviewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.annotation.GraphicsMode;

/**
 * First-commit pieces of the team screens joined to their hosts: the members of an expense to settle
 * (ExpenseUsersAdapterKt) and the tournaments of a team profile's awards tab (TeamAwardsData); a round's
 * auto-schedule with its match days.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentExtrasTest {
    /**
     * Started in pointAppAtServer and shut down in stopServer, so each test gets a fresh server.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Maps a path to a response; the MockResponse stored here is returned as is for every request
     * to that path until answer replaces it.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Every request in arrival order; copy-on-write, so the server's thread can add to it while a
     * test iterates over it.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtServer() throws Exception {
        // The request is recorded before the lookup, so a path with no answer still shows up in
        // requests while its caller receives 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static service fields are assigned one service, built after the base URL has been
        // switched to this server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Captain\", \"mobile\": \"9000000001\", \"city_id\": 3, \"access_token\": \"token7\"}")
                .getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Replaces any earlier answer for the path; the response keeps MockResponse's default 200
     * status.
     */
    private void answer(String path, String body) {
        answers.put(path, new MockResponse().setBody(body));
    }

    /**
     * Scans every recorded request and keeps overwriting, so the last match wins, or null if the
     * path was never requested; with two /settleExpense requests the second is returned.
     */
    private RecordedRequest sent(String path) {
        RecordedRequest last = null;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                last = request;
            }
        }
        return last;
    }

    /**
     * Each nextStarted call consumes one intent, so screens skipped on the way to a match are gone
     * for later calls; returns null once none are left.
     */
    private static Intent started(Class<?> screen) {
        for (Intent intent = StartApp.nextStarted(); intent != null; intent = StartApp.nextStarted()) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** A tap on the view, delivered to the list holding it as a finger would. */
    private static void tap(View view) {
        // Climbs the parents to the nearest RecyclerView; the view must sit inside one, or the
        // climb reaches a null parent and throws.
        View list = view;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // The screen positions of the view and of the list: the touch lands on the view's centre,
        // shifted into the list's own coordinates. A 100 by 50 view at (40, 300) inside a list at
        // (0, 200) is touched at (90, 325) on screen, which is sent as (90, 125).
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(listAt);
        long time = SystemClock.uptimeMillis();
        // DOWN and then UP at the same moment and the same point, so the list sees a press and
        // release with no movement between them.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            event.offsetLocation(-listAt[0], -listAt[1]);
            list.dispatchTouchEvent(event);
            // Each obtained event is recycled once the list has handled it.
            event.recycle();
        }
        StartApp.settle();
    }

    /** The texts of the shown text views under the view. */
    private static void texts(View view, List<String> into) {
        // isShown also needs every ancestor to be visible, so texts in hidden sections are
        // skipped; buttons are TextViews too, so their labels are collected. Children are visited
        // depth first, in child order.
        if (view instanceof android.widget.TextView && view.isShown()) {
            into.add(((android.widget.TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Returns null when the row at that position is not laid out, so callers use only positions
     * that are on screen.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Settling an expense sends nothing while no member is picked. A tapped member is then sent
     * alone, and a member's own Settle button sends just that member and sets RESULT_OK.
     */
    @Test
    public void payerSettlesThePickedMembersOfAnExpense() {
        answer("/checkForCreateExpenseEnableOrNot", "{\"data\": {}}");
        // One expense, id 55, split between the members with ids 8 and 9; the row at position 0 is
        // this expense.
        answer("/getExpenseList", "{\"data\": [{\"expense_id\": 55, \"expense_title\": \"Ground fee\", \"total_expense\": 300,"
                + " \"is_user_paid_by\": 1, \"is_settle_up\": 0, \"split_users\": ["
                + "{\"split_user_id\": 8, \"split_user_name\": \"Ravi Kumar\", \"split_user_amount\": 100},"
                + "{\"split_user_id\": 9, \"split_user_name\": \"Sunil Rao\", \"split_user_amount\": 100}]}]}");
        answer("/settleExpense", "{\"data\": {}}");
        // the team's CricPay list opens the settle screen from an expense's Settle
        Activity expenses = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), CricPayExpensesActivityKt.class)
                .putExtra("teamId", 31).putExtra("team_name", "Deccan Rovers"));
        tap(row(expenses.findViewById(R.id.recyclerView), 0).findViewById(R.id.btnSettle));
        Intent settleIntent = started(SettleExpenseUserSelectionActivityKt.class);
        assertNotNull(settleIntent);
        // The same intent is kept so that it can be opened again later as a fresh screen.
        Activity settle = StartApp.open(settleIntent);
        RecyclerView members = settle.findViewById(R.id.recyclerView);
        assertEquals("Ravi Kumar", ((android.widget.TextView) row(members, 0).findViewById(R.id.tvUserName)).getText().toString());

        // nobody picked: nothing is sent
        settle.findViewById(R.id.btnDone).performClick();
        StartApp.settle();
        assertNull(sent("/settleExpense"));

        // Position 1 is the member with id 9; the tap picks that row, which shows as its tick
        // becoming visible.
        tap(row(members, 1).findViewById(R.id.tvUserName));
        assertEquals(View.VISIBLE, row(members, 1).findViewById(R.id.imgSelected).getVisibility());
        settle.findViewById(R.id.btnDone).performClick();
        StartApp.settle();
        // The body is cloned, so reading it here leaves the recorded buffer whole for any later
        // read.
        JsonObject body = JsonParser.parseString(sent("/settleExpense").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals(55, body.get("expense_id").getAsInt());
        // Only the picked member, id 9, and not both of the split members.
        assertEquals("[9]", body.getAsJsonArray("user_ids").toString());

        // a member's own Settle settles that member alone
        Activity again = StartApp.open(settleIntent);
        // A new screen from the same intent starts with nothing picked; the Settle button on row 0
        // acts at once, with no Done tap and no settle step before the check.
        tap(row(again.findViewById(R.id.recyclerView), 0).findViewById(R.id.btnSettle));
        // sent now returns this second settle request, which names only the member at position 0,
        // id 8.
        body = JsonParser.parseString(sent("/settleExpense").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("[8]", body.getAsJsonArray("user_ids").toString());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(again).getResultCode());
    }

    /**
     * Opens the team profile and selects tab 4, the awards tab, then checks the request's team id
     * and the two list items.
     */
    @Test
    public void teamProfileAwardsTabListsTheTournamentsTheTeamWon() {
        answer("/getTeamProfile", "{\"data\": {\"team_id\": 31, \"team_name\": \"Deccan Rovers\"}}");
        answer("/getTeamAwards", "{\"data\": [{\"tournament_name\": \"City Cup\", \"is_winner\": 1, \"is_runner_up\": 0,"
                + " \"match_info\": \"Final, beat Royals by 5 wickets\"},"
                + " {\"tournament_name\": \"Monsoon League\", \"is_winner\": 0, \"is_runner_up\": 1, \"match_info\": \"Final, lost by 8 runs\"}]}");
        // as a feed item names a team
        Activity profile = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), TeamDetailProfileActivity.class)
                .putExtra("teamId", "31"));
        ((TabLayout) profile.findViewById(R.id.tabLayoutPlayer)).getTabAt(4).select();
        StartApp.settle();

        // The team id extra is the string "31", and it reaches the awards request as the teamId
        // query parameter.
        assertEquals("31", sent("/getTeamAwards").getRequestUrl().queryParameter("teamId"));
        ListView awards = profile.findViewById(R.id.lvAwards);
        assertEquals(2, awards.getAdapter().getCount());
        // Each item's text is Winner or Runner-up, taken from the flags, then the tournament name,
        // a newline and the match info.
        assertEquals("Winner - City Cup\nFinal, beat Royals by 5 wickets", awards.getAdapter().getItem(0).toString());
        assertEquals("Runner-up - Monsoon League\nFinal, lost by 8 runs", awards.getAdapter().getItem(1).toString());
    }

    // a round's auto-schedule takes several match days, and a day tapped again is dropped
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoScheduleSendsEveryPickedMatchDay() throws Exception {
        // This test runs on a fixed 360 by 640 dp screen with native graphics; the form data gives
        // two match types and the ground metadata gives two grounds.
        answer("/getCreateMatchFormData", "{\"data\": {\"match_types\": [{\"title\": \"Limited Overs\", \"type\": \"Limited Overs\"},"
                + " {\"title\": \"Box Cricket\", \"type\": \"Box Cricket\"}]}}");
        answer("/get_ground_metadata", "{\"data\": [{\"pk_groundID\": 21, \"fk_cityID\": 3, \"ground_name\": \"Oval\"},"
                + " {\"pk_groundID\": 22, \"fk_cityID\": 3, \"ground_name\": \"Nehru Stadium\"}], \"page\": {\"serverdatetime\": 1700000000}}");
        // The preview gets two matches at the same start time on grounds 21 and 22; the later
        // clash check depends on the first match holding ground 21 at that time.
        answer("/add_tournament_ground_and_city", "{\"data\": [{\"match_start_time\": \"2026-09-05T09:30:00\", \"ground_id\": 21,"
                + " \"ground_name\": \"Oval\", \"team_a_id\": 11, \"team_a_name\": \"Lions\", \"team_b_id\": 12, \"team_b_name\": \"Tigers\"},"
                + " {\"match_start_time\": \"2026-09-05T09:30:00\", \"ground_id\": 22, \"ground_name\": \"Nehru Stadium\", \"city_name\": \"Pune\","
                + " \"team_a_id\": 13, \"team_a_name\": \"Bears\", \"team_b_id\": 14, \"team_b_name\": \"Wolves\"}]}");
        // The rounds are passed as a parcelable list of Round objects built from JSON.
        ArrayList<Round> rounds = new ArrayList<>();
        rounds.add(new Round(new JSONObject("{\"round_id\": 1, \"round_name\": \"League\"}")));
        rounds.add(new Round(new JSONObject("{\"round_id\": 2, \"round_name\": \"Final\"}")));
        // as the rounds screen's openAutoSchedule opens it
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoActivity.class)
                .putExtra("tournament_id", 7).putExtra("extra_tournament_round_name", "League").putExtra("tournament_round_id", 1)
                .putExtra("teams", 4).putParcelableArrayListExtra("extra_tournament_rounds", rounds)
                .putExtra("extra_tournament_data", new TournamentModel(new JSONObject("{\"tournament_id\": 7, \"name\": \"Summer Cup\","
                        + " \"city_id\": \"3\", \"city_name\": \"Pune\", \"grounds\": [{\"ground_name\": \"Oval\"}, {\"ground_name\": \"Nehru Stadium\"}]}"))));
        ((EditText) screen.findViewById(R.id.etOvers)).setText("20");
        ((EditText) screen.findViewById(R.id.etStartDate)).setText("01-07-2026");
        ((EditText) screen.findViewById(R.id.etStartTime)).setText("10:00");
        ((EditText) screen.findViewById(R.id.etMatchDuration)).setText("120");
        ((EditText) screen.findViewById(R.id.etBreakTime)).setText("15");
        ViewGroup days = screen.findViewById(R.id.chipWeekDays);
        // The numbers are chip positions in the group. Index 2 is tapped twice, so its second tap
        // unselects it, and days 1 and 5 remain.
        for (int day : new int[]{1, 2, 5, 2}) { // Tuesday, Wednesday, Saturday, Wednesday again
            LibrariesListTest.tap(days.getChildAt(day));
        }
        assertFalse(days.getChildAt(2).isSelected());
        // The default zone is saved and then restored in finally, so a failing tap cannot leave
        // UTC in place for the tests that follow.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // the preview's days are shifted to the UTC start's day
        try {
            LibrariesListTest.tap(screen.findViewById(R.id.btnNext));
        } finally {
            TimeZone.setDefault(zone);
        }

        Intent preview = started(ScheduleMatchAutoPreviewActivity.class);
        // The week days keep the order of the picks that remain: 1, then 5.
        assertEquals(Arrays.asList(1, 5), ((AutoScheduleData) preview.getParcelableExtra("extra_auto_schedule_data")).getWeekDays());
        androidx.fragment.app.FragmentActivity previewScreen = (androidx.fragment.app.FragmentActivity) StartApp.open(preview);
        // Opening the preview sends the schedule request, and its week_day array must match the
        // picks.
        JsonObject body = JsonParser.parseString(sent("/add_tournament_ground_and_city").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("[1,5]", body.getAsJsonArray("week_day").toString());

        // the second match kept at its time on a ground no match uses is taken
        List<String> shown = moveToGround(previewScreen, new com.norvirex.norvirex.model.Ground(23, "Eden", 3));
        // Ground 23 is used by no match, so moving the second match there raises no clash, and the
        // row shows the ground's name with the match's city.
        assertFalse(shown.toString(), shown.toString().contains("already scheduled"));
        assertTrue(shown.toString(), shown.contains("Eden, Pune"));
        // moved onto the first one's ground at the same time it is refused, naming the first
        shown = moveToGround(previewScreen, new com.norvirex.norvirex.model.Ground(21, "Oval", 3));
        // The second match keeps its start time, which equals the first match's, so putting it on
        // ground 21 collides with the first match, and the message names that match.
        assertTrue(shown.toString(), shown.contains("Lions vs Tigers is already scheduled for Sat 05, Sep (09:30 AM) on Oval."
                + " A team or a ground can't have two matches at the same time."));
    }

    /**
     * Edits the second preview row onto the given ground and returns the texts then shown. The
     * edit dialog is found by its fragment tag, and its ground field starts the city ground
     * search. That started intent is answered with RESULT_OK and the ground before Submit is
     * tapped.
     */
    private static List<String> moveToGround(androidx.fragment.app.FragmentActivity previewScreen, com.norvirex.norvirex.model.Ground ground) {
        tap(row(previewScreen.findViewById(R.id.rvPreview), 1).findViewById(R.id.ivEdit));
        // The dialog's views live in the dialog's own window and not under the activity's content,
        // so they are looked up from the dialog's decor view.
        View edit = ((androidx.fragment.app.DialogFragment) previewScreen.getSupportFragmentManager().findFragmentByTag("Dialog Fragment"))
                .getDialog().getWindow().getDecorView();
        LibrariesListTest.tap(edit.findViewById(R.id.tvGround));
        // started consumes the search intent here; the result must be delivered for that same
        // intent so the preview screen matches it to its request.
        org.robolectric.Shadows.shadowOf(previewScreen).receiveResult(started(com.norvirex.norvirex.search.CityGroundSearchActivityKt.class),
                Activity.RESULT_OK, new Intent().putExtra("extra_ground_id", ground));
        StartApp.settle();
        LibrariesListTest.tap(edit.findViewById(R.id.btnSubmit));
        StartApp.settle();
        List<String> shown = new ArrayList<>();
        // Only the activity's content view is searched, after Submit, not the dialog's window.
        texts(previewScreen.findViewById(android.R.id.content), shown);
        return shown;
    }

    // the organiser's Take photo uploads the picked photo for the tournament and the media page shows it
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void organiserAddsAPhotoToTheTournamentsMedia() throws Exception {
        // Runs the media page twice: as a non-organiser the Take photo button must stay hidden,
        // and as organiser the whole upload flow is checked.
        answer("/getTournamentTeams", "{\"data\": []}");
        // The media URLs point back at this server, so any image load also reaches it.
        answer("/get_tournament_media", "{\"data\": [{\"media_id\": 90, \"url\": \"" + server.url("/tournament_media/90.jpg") + "\"}]}");
        answer("/upload_media", "{\"data\": {\"media_id\": 91, \"url\": \"" + server.url("/tournament_media/91.jpg") + "\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.tournament.TournamentMatchesActivity.class)
                .putExtra("title", "Summer Cup").putExtra("tournamentId", 7); // as a tournament list opens it
        for (int organiser = 0; organiser < 2; organiser++) {
            // The detail answer is replaced before each open, so pass 0 sees is_organiser 0 and
            // pass 1 sees 1.
            answer("/get_tournament_detail", "{\"data\": {\"tournament_id\": 7, \"name\": \"Summer Cup\", \"is_organiser\": " + organiser + "}}");
            com.norvirex.norvirex.tournament.TournamentMatchesActivity screen = (com.norvirex.norvirex.tournament.TournamentMatchesActivity) StartApp.open(intent);
            LibrariesListTest.tap(screen.tabLayoutScoreCard.getTabAt(5).view);
            View window = screen.getWindow().getDecorView(); // a frame is drawn: the pager's slide to the page ends
            // A frame is drawn into a bitmap of fixed size, which only gives the window a canvas
            // to draw on.
            window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 640, android.graphics.Bitmap.Config.ARGB_8888)));
            View takePhoto = screen.findViewById(R.id.btnTakePhoto);
            assertEquals(organiser == 1, takePhoto.isShown());
            if (organiser == 0) {
                continue;
            }
            long time = SystemClock.uptimeMillis(); // a finger drags the page up: the header folds away
            // 22 events 16 ms apart at x 180: DOWN at y 560, then 20 MOVEs, then UP at y 140 when
            // i is 21, an upward drag of 420 pixels.
            for (int i = 0; i <= 21; i++) {
                window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, i == 0 ? MotionEvent.ACTION_DOWN
                        : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 180, 560 - i * 20, 0));
            }
            StartApp.settle();
            LibrariesListTest.tap(takePhoto);
            // A 1600 by 1200 PNG is written to the cache and returned as the picked photo.
            java.io.File photo = new java.io.File(screen.getCacheDir(), "picked.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(1600, 1200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            // The picker that the Take photo tap started for a result is answered with the file's
            // URI.
            org.robolectric.Shadows.shadowOf(screen).receiveResult(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
            StartApp.settle();

            RecordedRequest upload = sent("/upload_media");
            // The upload is tied to the tournament: tournamentId 7 and no matchId. The multipart
            // part named file has a generated filename that starts with IMG_.
            assertEquals("7", upload.getRequestUrl().queryParameter("tournamentId"));
            assertNull(upload.getRequestUrl().queryParameter("matchId"));
            assertTrue(upload.getBody().clone().readUtf8().contains("Content-Disposition: form-data; name=\"file\"; filename=\"IMG_"));
            RecyclerView media = screen.findViewById(R.id.rvTournamentMedia);
            // Index 0 is the listed media item 90 and index 1 is the uploaded item 91.
            assertEquals(91, ((com.norvirex.norvirex.model.Media) ((com.norvirex.norvirex.scorecard.MediaAdapter) media.getAdapter()).getData().get(1)).getMediaId());
            assertTrue(row(media, 1).isShown());
        }
    }

    // a team that plays only as the second side can be filtered for, and deleting a filtered
    // row drops that match, not the one at the same place in the full list
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void autoSchedulePreviewDeletesTheFilteredMatch() throws Exception {
        // Two matches on ground 21: Lions (11) against Tigers (12), then Bears (13) against Wolves
        // (14), so Wolves appears only as team B.
        answer("/add_tournament_ground_and_city", "{\"data\": [{\"match_start_time\": \"2026-09-05T09:30:00\", \"ground_id\": 21,"
                + " \"ground_name\": \"Oval\", \"team_a_id\": 11, \"team_a_name\": \"Lions\", \"team_b_id\": 12, \"team_b_name\": \"Tigers\"},"
                + " {\"match_start_time\": \"2026-09-06T09:30:00\", \"ground_id\": 21, \"ground_name\": \"Oval\","
                + " \"team_a_id\": 13, \"team_a_name\": \"Bears\", \"team_b_id\": 14, \"team_b_name\": \"Wolves\"}]}");
        answer("/create_match", "{\"data\": {}}");
        // The schedule data is built directly rather than through the form, with the tournament,
        // round name and week days set.
        AutoScheduleData data = new AutoScheduleData();
        data.setTournamentId(7);
        data.setTournamentRoundName("League");
        data.setWeekDays(new ArrayList<>(Arrays.asList(5, 6)));
        // as the auto-schedule form's Next opens it
        Activity preview = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoPreviewActivity.class)
                .putExtra("extra_auto_schedule_data", data));
        // The filter icon starts the team filter, and its intent carries the teams as
        // FilterModels.
        LibrariesListTest.tap(preview.findViewById(R.id.ivIcon));
        Intent filter = started(com.norvirex.norvirex.filter.FilterAutoScheduleActivity.class);
        ArrayList<com.norvirex.norvirex.model.FilterModel> teams = filter.getParcelableArrayListExtra("teams");
        for (com.norvirex.norvirex.model.FilterModel team : teams) {
            // After this loop only Wolves is checked.
            team.setCheck("Wolves".equals(team.getName()));
        }
        // The result copies the filter's own intent and replaces its teams extra with the checked
        // list.
        org.robolectric.Shadows.shadowOf(preview).receiveResult(filter, Activity.RESULT_OK, new Intent(filter).putExtra("teams", teams));
        StartApp.settle();
        RecyclerView list = preview.findViewById(R.id.rvPreview);
        // Only the Bears against Wolves match passes the filter.
        assertEquals(1, list.getAdapter().getItemCount());
        // Filtered position 0 is position 1 in the full list, and deleting it must drop that
        // match.
        tap(row(list, 0).findViewById(R.id.ivDelete));
        // btnAction in the latest dialog confirms the delete.
        LibrariesListTest.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        StartApp.settle();
        // Generate creates the remaining matches, and their create_match requests are collected
        // below.
        LibrariesListTest.tap(preview.findViewById(R.id.btnGenerate));
        StartApp.settle();

        // The teamAId of each create_match body, in arrival order; only the Lions match, with team
        // A 11, may remain.
        List<String> created = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals("/create_match")) {
                created.add(JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject().get("teamAId").getAsString());
            }
        }
        assertEquals(Arrays.asList("11"), created);
    }

    // a member found by the search is the one removed
    @Test
    public void teamAdminRemovesTheMemberFoundBySearch() {
        // The profile is answered with the team-admin flag set. Searching "Sunil" leaves one row,
        // so filtered position 0 is player 9 while position 0 of the full list is player 8, and
        // the removal must name 9.
        answer("/getTeamProfile", "{\"data\": {\"team_id\": 31, \"team_name\": \"Deccan Rovers\", \"is_club_team_admin\": 1}}");
        answer("/getTeamMembers", "{\"data\": {\"members\": [{\"player_id\": 8, \"name\": \"Ravi Kumar\", \"player_skill\": \"BAT\"},"
                + " {\"player_id\": 9, \"name\": \"Sunil Rao\", \"player_skill\": \"BOWL\"}]}}");
        answer("/remove_player", "{\"data\": {\"message\": \"Player removed\"}}");
        TeamDetailProfileActivity profile = (TeamDetailProfileActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                TeamDetailProfileActivity.class).putExtra("teamId", "31"));
        StartApp.settle();
        // memberFragment is a field of the profile screen, read directly to reach the members
        // page.
        View members = profile.memberFragment.getView();
        ((EditText) members.findViewById(R.id.edtToolSearch)).setText("Sunil");
        StartApp.settle();
        // The remove button of the single filtered row opens a confirmation, whose positive button
        // is then pressed.
        tap(row(members.findViewById(R.id.rvMatches), 0).findViewById(R.id.btnRemove));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();

        JsonObject removed = JsonParser.parseString(sent("/remove_player").getBody().clone().readUtf8()).getAsJsonObject();
        // player_ids is sent as the string "9".
        assertEquals("9", removed.get("player_ids").getAsString());
    }

    // the team's batting leaderboard shows each player's innings as they are
    @Test
    public void teamLeaderboardShowsThePlayersInnings() {
        // Tab 3 of the profile is the leaderboard; its batting page is reached through fields of
        // the profile and of its leaderboard fragment.
        answer("/getTeamProfile", "{\"data\": {\"team_id\": 31, \"team_name\": \"Deccan Rovers\"}}");
        // innings "12" must show as "Inn: 12" among the first row's texts.
        answer("/getTeamBattingLeaderboard", "{\"data\": [{\"player_id\": 8, \"name\": \"Ravi Kumar\", \"innings\": \"12\","
                + " \"total_runs\": \"410\", \"average\": \"41.0\", \"strike_rate\": \"128.1\"}]}");
        TeamDetailProfileActivity profile = (TeamDetailProfileActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                TeamDetailProfileActivity.class).putExtra("teamId", "31"));
        ((TabLayout) profile.findViewById(R.id.tabLayoutPlayer)).getTabAt(3).select();
        StartApp.settle();

        List<String> shown = new ArrayList<>();
        // All shown texts under the first batting row are collected, so the label and the value
        // can sit in one view or in two.
        texts(row(profile.leaderBoardFragment.battingFragment.getView().findViewById(R.id.rvLeaderBoard), 0), shown);
        assertTrue(shown.toString(), shown.toString().contains("Inn: 12"));
    }
}
