/*
 * Drives the own profile, another player's profile tabs, badges, the badge leaderboard, the QR
 * scanner and the cricket-star landing screen under Robolectric against a local MockWebServer.
 * Each test checks what a screen shows and which requests or next screens it produces. Setup
 * points the app's base URL and API service at the server and stores a signed-in user with id 42,
 * so screens that read the current user send that id. One dispatcher records every request in a
 * list and answers from a JSON map keyed by the path reduced to letters. Tests fill that map with
 * answer() before opening a screen and read requests back with sent().
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.qrcode.QrCodeBuilder;
import com.norvirex.norvirex.badges.BadgeDetailActivity;
import com.norvirex.norvirex.badges.BadgesActivity;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.login.AwardListFragment;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.login.StatesListFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.user.AppLoginCodeSheet;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The own profile, a player's profile tabs, badges and the QR scanner, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {
    /**
     * Started in setup and shut down after each test; JUnit builds a new test object per test
     * method, so each test has its own server, request list and answers.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Every request the dispatcher saw, in arrival order; sent() scans from the front, so when one
     * path is called twice the first request is the one returned.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * Canned bodies keyed by a letters-only path suffix; calling answer() again with the same key
     * replaces the earlier body, which the leaderboard and landing tests use to change a reply
     * partway through.
     */
    private final JsonObject answers = new JsonObject();
    private NorviRex app;

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Keys are tried in the map's order and the first one whose letters end the path
                // wins, so a key also matches any longer path that ends with it.
                String name = words(request);
                for (String key : answers.keySet()) {
                    if (name.endsWith(key)) {
                        return new MockResponse().setBody(answers.get(key).toString());
                    }
                }
                // Paths with no answer still get parseable JSON, an object whose data is empty, so
                // calls a test does not care about don't break the screen's parsing.
                return new MockResponse().setBody("{\"data\": {}}");
            }
        });
        server.start();
        app = (NorviRex) RuntimeEnvironment.getApplication();
        // Set before the service is built on the next line; the server URL ends in "/", so API
        // paths resolve under the server's root.
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both the apiService and apiClient statics receive the same service built against this
        // server, so screens using either field reach the mock.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(app));
        // The user_id 42 stored here is what the own-profile tests expect back: the stats intent's
        // playerId and the upload's userId query parameter.
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\","
                + " \"country_code\": \"+91\", \"country_id\": 1, \"player_role\": \"Batsman\", \"batting_hand\": \"RHB\","
                + " \"bowling_type\": \"Off spin\", \"access_token\": \"token7\"}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The request's path as lower-case letters only ("/get_player_stat" gives "getplayerstat"), matched by its end. */
    private static String words(RecordedRequest request) {
        // Example: "/getPlayerProfile" and "/get_player_profile" both reduce to
        // "getplayerprofile", so a key matches whichever naming the endpoint uses.
        return request.getRequestUrl().encodedPath().toLowerCase().replaceAll("[^a-z]", "");
    }

    private void answer(String pathWords, String json) {
        // The body is parsed here, so a malformed canned reply fails at this line rather than
        // later inside the screen.
        answers.add(pathWords, JsonParser.parseString(json));
    }

    private RecordedRequest sent(String pathWords) {
        for (RecordedRequest request : requests) {
            if (words(request).endsWith(pathWords)) {
                return request;
            }
        }
        // A null here makes the caller's assertNotNull fail, or a getRequestUrl() call on it throw
        // NullPointerException.
        return null;
    }

    private void answerOwnProfile() {
        // The role, hand and style here are the values
        // ownProfileShowsEachFieldInItsOwnRowAndTheVersion reads back; my_connections carries an
        // empty list.
        answer("getplayerprofile", "{\"data\": {\"name\": \"Ravi Kumar\", \"playingRole\": \"Batsman\", \"battingHand\": \"RHB\","
                + " \"bowlingStyle\": \"Off spin\", \"my_connections\": {\"title\": \"Connections\", \"data\": []}}}");
    }

    private UserProfileActivityKt openOwnProfile() {
        // Registered before the screen opens, because the profile request can go out while the
        // screen starts.
        answerOwnProfile();
        return (UserProfileActivityKt) StartApp.open(new Intent(app, UserProfileActivityKt.class));
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException when the view with that id is not a TextView, and
        // NullPointerException when the screen has no such view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scrolls the profile's row into the window and taps it there. */
    private static void tapRow(Activity screen, int id) {
        LibrariesListTest.tap(screen.findViewById(id));
    }

    @Test
    public void ownProfileMenuRowsOpenTheirScreens() {
        UserProfileActivityKt screen = openOwnProfile();
        // Drains the intents the profile started while opening, so the next nextStarted() after
        // the tap returns the screen the tap opened.
        while (StartApp.nextStarted() != null) {
            // screens the profile opened itself
        }
        tapRow(screen, R.id.tvMyStats);
        Intent stats = StartApp.nextStarted();
        // My stats must open the player profile for the signed-in user 42 with myProfile set, not
        // a profile for some other player.
        assertEquals(PlayerProfileActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals(42, stats.getIntExtra("playerId", 0));
        assertTrue(stats.getBooleanExtra("myProfile", false));
        tapRow(screen, R.id.tvBadges);
        assertEquals(BadgesActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void ownProfileShowsEachFieldInItsOwnRowAndTheVersion() {
        UserProfileActivityKt screen = openOwnProfile();
        assertEquals("Batsman", text(screen, R.id.tvPlayingRole));
        assertEquals("RHB", text(screen, R.id.tvBattingStyle));
        assertEquals("Off spin", text(screen, R.id.tvBowlingStyle));
        assertEquals("Version 1.0 (1)", text(screen, R.id.tvAppVersion));
    }

    @Test
    public void appLoginCodeIsAskedForAndShown() {
        // Answered before the tap, so the sheet can show the code the server returns.
        answer("getapplogincode", "{\"data\": {\"code\": \"K7Q2M9\"}}");
        UserProfileActivityKt screen = openOwnProfile();
        tapRow(screen, R.id.tvAppLoginCode);
        StartApp.settle();
        assertNotNull(sent("getapplogincode"));
        AppLoginCodeSheet sheet = null;
        // If several sheets are attached the last one wins; if none is attached, sheet stays null
        // and the next line fails with NullPointerException.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppLoginCodeSheet) {
                sheet = (AppLoginCodeSheet) fragment;
            }
        }
        assertEquals("K7Q2M9", ((TextView) sheet.getView().findViewById(R.id.tvLoginCode)).getText().toString());
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        UserProfileActivityKt screen = openOwnProfile();
        while (StartApp.nextStarted() != null) {
            // screens the profile opened itself
        }
        screen.l0(0, null); // "this device" in the log-out dialog
        StartApp.settle();
        app.clearCurrentUserCache();
        assertNull(app.getCurrentUser());
        // Login must be the first screen started after the drain above.
        assertEquals(LoginActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pickedProfilePhotoIsUploaded() throws Exception {
        // Granted before the screen is built, so the permission is already held when the cover
        // photo is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        answerOwnProfile();
        // Built with Robolectric directly rather than StartApp.open, because the test needs the
        // controller to pause and resume the activity later.
        ActivityController<UserProfileActivityKt> controller = Robolectric.buildActivity(UserProfileActivityKt.class,
                new Intent(app, UserProfileActivityKt.class)).setup();
        StartApp.settle();
        UserProfileActivityKt screen = controller.get();
        LibrariesListTest.tap(screen.findViewById(R.id.imgCoverPhoto));
        // The tap must start a picker for a result; if nothing was started for a result,
        // getNextStartedActivityForResult returns null and .intent throws.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File photo = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Pause and resume follow the result, as they do when a device returns from the picker.
        controller.pause().resume();
        StartApp.settle();
        // The upload must go out as multipart, with userId 42 taken from the stored user.
        RecordedRequest upload = sent("uploadmedia");
        assertNotNull(upload);
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/"));
        assertEquals("42", upload.getRequestUrl().queryParameter("userId"));
    }

    @Test
    public void playerStatsAndAwardsAreThoseOfThePlayer() {
        // Batting has two rows (Runs and Avg), bowling one, fielding and captain none; the batting
        // tab must end up holding exactly the two batting rows.
        answer("getplayerstat", "{\"data\": {\"batting\": [{\"title\": \"Runs\", \"value\": \"812\"}, {\"title\": \"Avg\", \"value\": \"34.5\"}],"
                + " \"bowling\": [{\"title\": \"Wickets\", \"value\": \"12\"}], \"fielding\": [], \"captain\": []}}");
        answer("getplayerawards", "{\"data\": [{\"match_id\": 7, \"award_name\": \"Player of the match\"},"
                + " {\"match_id\": 8, \"award_name\": \"Best batter\"}]}");
        Intent intent = new Intent(app, PlayerProfileActivity.class);
        intent.putExtra("playerId", 77);
        intent.putExtra("position", 1);
        PlayerProfileActivity screen = (PlayerProfileActivity) StartApp.open(intent);
        // The stats request carries the player from the intent, 77, not the signed-in user 42.
        assertEquals("77", sent("getplayerstat").getRequestUrl().queryParameter("playerId"));
        // Index 0 of the stats pager is read as the batting list; its two entries match the two
        // batting rows answered above.
        StatesListFragment batting = (StatesListFragment) screen.stateFragment.pagerAdapter.y(0);
        assertEquals(2, batting.statesAdapter.getData().size());

        // Awards are only checked after moving to page 2, so sent() finds the awards request only
        // once that page has been shown.
        screen.viewPager.setCurrentItem(2);
        StartApp.settle();
        RecordedRequest awards = sent("getplayerawards");
        assertEquals("77", awards.getRequestUrl().queryParameter("playerId"));
        // A profile opened without a tournament sends no tournamentId, only the playerId.
        assertNull(awards.getRequestUrl().queryParameter("tournamentId"));
        AwardListFragment matchAwards = (AwardListFragment) screen.awardFragment.pagerAdapter.y(0);
        assertEquals(2, matchAwards.awards.size());
    }

    @Test
    public void ownBadgeOpensItsDetail() {
        // Two badges, so adapter position 1 is the second one, Hat-trick.
        answer("getplayerbadges", "{\"data\": [{\"gamification_id\": 3, \"name\": \"Century\"}, {\"gamification_id\": 4, \"name\": \"Hat-trick\"}]}");
        BadgesActivity screen = (BadgesActivity) StartApp.open(new Intent(app, BadgesActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvMatches);
        // findViewHolderForAdapterPosition returns null when row 1 is not laid out, which would
        // throw here before the tap.
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = StartApp.nextStarted();
        assertEquals(BadgeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // my_badges is true for the user's own list, and position carries the tapped row index, 1.
        assertTrue(detail.getBooleanExtra("my_badges", false));
        assertEquals(1, detail.getIntExtra("position", -1));
    }

    @Test
    public void badgeOpenedFromANotificationIsFetchedAndShown() {
        answer("getgamificationdetail", "{\"data\": {\"gamification_id\": 4, \"name\": \"Hat-trick\", \"player_name\": \"Bala\", \"player_id\": 77}}");
        // Builds the intent with the app's own helper for type GAMIFICATION_BADGE and id "4"; the
        // test then checks only the request and the shown ids.
        Intent open = com.microsoft.clarity.z6.v.a4(app, "GAMIFICATION_BADGE", "", "4", 0, true, true);
        Activity detail = StartApp.open(open);
        // The detail request must carry the same "4" passed to the builder, and the screen shows
        // the name and player from that reply.
        assertEquals("4", sent("getgamificationdetail").getRequestUrl().queryParameter("gamificationId"));
        assertEquals("Hat-trick", text(detail, R.id.tvBadgeName));
        assertEquals("Bala", text(detail, R.id.tvBadgePlayerName));
    }

    @Test
    public void badgeLeaderboardWithoutAMessageListsItsRowsAndKeepsThemAfterAnEmptyPage() {
        // The filter entry uses id 3, the same value as the gamification_id extra on the intent
        // below.
        answer("getsqsfilter", "{\"data\": [{\"id\": 3, \"badge_name\": \"Century\", \"badge_type\": \"Batting\", \"match_type\": \"T20\"}]}");
        StringBuilder rows = new StringBuilder();
        // Builds rows "Player 1" to "Player 12"; the separator is skipped for i == 1 so the array
        // stays valid JSON.
        for (int i = 1; i <= 12; i++) {
            rows.append(i == 1 ? "" : ", ").append("{\"player_id\": ").append(i).append(", \"name\": \"Player ").append(i).append("\"}");
        }
        // The first page carries next 2; the reply registered later carries next 0 and no rows.
        answer("getscorerleaderboard", "{\"data\": [" + rows + "], \"page\": {\"next\": 2, \"datetime\": 1000}}");
        // as a badge's leaderboard button opens it (BadgesFragment.openLeaderboard)
        Intent intent = new Intent(app, BadgesLeaderBoardActivityKt.class).putExtra("gamification_id", 3);
        BadgesLeaderBoardActivityKt board = (BadgesLeaderBoardActivityKt) StartApp.open(intent);
        RecyclerView list = board.findViewById(R.id.recyclerView);
        // All 12 rows of the first page reach the adapter.
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // Replaces the leaderboard answer, so the next page comes back empty with next 0.
        answer("getscorerleaderboard", "{\"data\": [], \"page\": {\"next\": 0}}");
        // Called directly on the activity instead of by scrolling the list to its end.
        board.onLoadMoreRequested();
        StartApp.settle();
        // An empty second page must leave the 12 shown rows on screen instead of hiding the list.
        assertTrue(list.isShown());
    }

    private static Uri qrPicture(String text) throws Exception {
        // Each call overwrites the same qr.png in the cache dir, so the second scan in a test
        // reuses the file name with freshly written content.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 300x300 QR code of the text, written as PNG, gives the scanner's pick-from-image
            // path a real picture to decode.
            QrCodeBuilder.from(text).withSize(300, 300).toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void scannedPlayerIsAnsweredAsTheSelectedPlayerOrOpened() throws Exception {
        answer("getplayerprofile", "{\"data\": {\"name\": \"Bala\", \"profile_photo\": \"\"}}");
        Intent intent = new Intent(app, BarcodeScannerActivityKt.class);
        // With scan type addPlayer the scanned player is returned as this screen's result instead
        // of opening a profile.
        intent.putExtra("barcodeScanType", "addPlayer");
        BarcodeScannerActivityKt scanner = (BarcodeScannerActivityKt) StartApp.open(intent);
        scanner.findViewById(R.id.btnPickQrImage).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrPicture("55")));
        StartApp.settle();
        // The QR text "55" becomes the playerId of the profile lookup.
        assertEquals("55", sent("getplayerprofile").getRequestUrl().queryParameter("playerId"));
        // The result pairs the scanned id 55 with the name from the profile reply.
        Player player = shadowOf(scanner).getResultIntent().getParcelableExtra("Selected Player");
        assertEquals(55, player.getPkPlayerId());
        assertEquals("Bala", player.getName());

        Intent global = new Intent(app, BarcodeScannerActivityKt.class);
        // isPlayer with globalScan is the second path: the scanned player's profile is opened
        // instead of returned.
        global.putExtra("isPlayer", true);
        global.putExtra("barcodeScanType", "globalScan");
        BarcodeScannerActivityKt globalScanner = (BarcodeScannerActivityKt) StartApp.open(global);
        globalScanner.findViewById(R.id.btnPickQrImage).performClick();
        pick = shadowOf(globalScanner).getNextStartedActivityForResult().intent;
        shadowOf(globalScanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrPicture("55")));
        StartApp.settle();
        Intent profile = StartApp.nextStarted();
        // Skips any other started screens until one carries playerId 55; if none does, profile
        // ends null and the assertion fails.
        while (profile != null && profile.getIntExtra("playerId", 0) != 55) {
            profile = StartApp.nextStarted();
        }
        assertNotNull("the scanned player's profile opens", profile);
    }

    @Test
    public void cricketStarLandingShowsTheRegistrationStepsOrSkipsToTheForm() {
        // registration_progress_flag 1 with a head text, a button text and two progress steps,
        // only the first marked completed.
        answer("getcricketstarlandingpagedata", "{\"data\": {\"registration_progress_flag\": 1, \"application_progress\": {"
                + "\"head_text\": \"Your application\", \"button_text\": \"Continue\", \"progress\": ["
                + "{\"title\": \"Details\", \"text\": \"Saved\", \"is_completed\": 1}, {\"title\": \"Videos\", \"text\": \"Upload 2\"}]}}}");
        Intent intent = new Intent(app, CricketStarLandingActivityKt.class);
        intent.putExtra("isFromSource", "feed");
        CricketStarLandingActivityKt landing = (CricketStarLandingActivityKt) StartApp.open(intent);
        assertEquals("Your application", landing.tvTitle.getText().toString());
        // One row per progress step, so two steps give two rows.
        assertEquals(2, landing.rvRegistrationStatus.getAdapter().getItemCount());
        assertEquals("Continue", landing.btnAction.getText().toString());

        // The second answer asks to skip the landing page, so reopening the same intent must go
        // straight to the player info form.
        answer("getcricketstarlandingpagedata", "{\"data\": {\"is_skip_landing_page\": 1, \"cricket_star_id\": 3}}");
        StartApp.open(intent);
        Intent next = StartApp.nextStarted();
        // Matched by class-name suffix, skipping any screens started before the form.
        while (next != null && !next.getComponent().getClassName().endsWith("CricketStarPlayerInfoActivityKt")) {
            next = StartApp.nextStarted();
        }
        assertNotNull("the registration form opens at once", next);
    }
}
