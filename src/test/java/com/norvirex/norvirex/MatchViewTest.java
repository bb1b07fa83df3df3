/*
 * Robolectric tests drive the app's match, player insights, pro upgrade and ground-booking screens
 * against a local MockWebServer. Setup points the app's API base URL and service at that server.
 * Its dispatcher records the last request to each path and answers from the `answers` map, or with
 * an empty data object when no answer is set. Each test puts its canned JSON in `answers`, opens a
 * screen through StartApp, lets it settle, then checks views, started intents and the recorded
 * requests' queries or bodies. The answers must be in place before the screen opens, because
 * screens send their requests while they launch and settle.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiConstants;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.h;
import com.microsoft.clarity.u7.z7;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.groundbooking.BookGroundSlotSheet;
import com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.MediaFragment;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.TeamScoreCardFragment;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.user.ActivityChooseProPlan;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * A match's scorecard and media tabs and its four/six animation, a player's compare tab, a member's
 * upgrade from the pro landing, a booking for a typed team.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchViewTest {
    /**
     * A JSON fragment with no enclosing braces, spliced into several data objects after a comma.
     * Team 1 made 150/6 in 20 overs in inning 1, and team 2 made 120/10 in 18.2 overs in inning 2.
     * Each team has one scorecard entry with empty batting and bowling lists, so a scorecard can
     * build both innings without any player rows.
     */
    private static final String TEAMS = "\"team_a\": {\"id\": 1, \"name\": \"Lions\", \"innings\": [{\"team_id\": 1, \"inning\": 1, \"total_run\": 150,"
            + " \"total_wicket\": 6, \"overs_played\": \"20\","
            + " \"summary\": {\"score\": \"150/6\", \"over\": \"(20.0)\"}}], \"scorecard\": [{\"batting\": [], \"bowling\": []}]},"
            + " \"team_b\": {\"id\": 2, \"name\": \"Tigers\", \"innings\": [{\"team_id\": 2, \"inning\": 2, \"total_run\": 120,"
            + " \"total_wicket\": 10, \"overs_played\": \"18.2\","
            + " \"summary\": {\"score\": \"120/10\", \"over\": \"(18.2)\"}}], \"scorecard\": [{\"batting\": [], \"bowling\": []}]}";

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server and
     * empty maps; nothing carries over between tests except static state.
     */
    private final MockWebServer server = new MockWebServer();
    /** The last request to each path. */
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /**
     * Keyed by encoded path, the same key `requests` uses. It is a concurrent map because the test
     * thread writes answers while the server's thread reads them in `dispatch`.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void pointAppAtServer() throws Exception {
        // The default match type is 3, with no highlight. The same past-match object below answers
        // both the mini-score and summary paths, so the header and the summary tab agree.
        answers.put("/get_match_type", "{\"data\": {\"type\": 3, \"is_highlight_available\": 0}}");
        String past = "{\"data\": {\"match_id\": 60, \"type\": 3, \"match_inning\": 1, \"commentary_with_extended_summary\": [], " + TEAMS + "}}";
        answers.put("/get_mini_score", past);
        answers.put("/get_summary", past);
        // Set before `start`, so every request goes through this dispatcher from the first call.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // `encodedPath` leaves out the query string. Calls to one path with different
                // parameters therefore share a key, and only the latest is kept. Tests read that
                // request's query parameters or body afterwards.
                String path = request.getRequestUrl().encodedPath();
                requests.put(path, request);
                String answer = answers.get(path);
                // Paths with no answer get a data object with no fields rather than an error
                // status, so a screen can load without every endpoint being set up.
                return new MockResponse().setBody(answer != null ? answer : "{\"data\": {}}");
            }
        });
        // The server has to be running before its URL is read into `BASE_URL` on the next line.
        server.start();
        // Must come before the service is created on the next line, so the client built there
        // targets this server rather than the configured host.
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields are set to the one service instance, so code that reads either field
        // sends its requests to the mock server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        // Every test starts as a signed-in non-pro user. Tests that need a pro member call
        // `signIn(1)`, which saves over this user.
        signIn(0);
    }

    @After
    public void stopServer() throws Exception {
        // Shutting down after each test frees the port; the next test's instance starts a server
        // of its own.
        server.shutdown();
    }

    /**
     * Saves a user whose pro flag is `isPro` and whose access token is sent with API calls. The
     * city_id 12 and country_id 1 here are the same numbers the booking test inserts as a local
     * city row.
     */
    private static void signIn(int isPro) {
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"mobile\": \"9000000001\", \"access_token\": \"token7\", \"country_id\": 1,"
                        + " \"country_code\": \"+91\", \"city_id\": 12, \"is_pro\": " + isPro + ", \"pro_plan_type\": \"monthly\"}").getAsJsonObject());
    }

    /** A match's screen as a match list opens it, on the given tab. */
    private static ScoreBoardActivity openMatchOnTab(int matchId, int tab) {
        // The match id goes in the `match_id` extra; the upcoming-match screen uses the key
        // `matchId` instead.
        ScoreBoardActivity board = (ScoreBoardActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", matchId));
        // A negative `tab` selects the index one below what `pagerAdapter.e()` returns, and the
        // media tests treat that index as the media page. Other values are used as the page index
        // as given.
        board.viewPager.setCurrentItem(tab < 0 ? board.pagerAdapter.e() - 1 : tab);
        // Settling lets the selected page's fragment be created and its server answer arrive
        // before the caller checks anything.
        StartApp.settle();
        return board;
    }

    @Test
    public void aPastMatchsScorecardListsBothInnings() {
        // The scorecard answer carries both teams' innings from TEAMS, so each team's innings can
        // be shown.
        answers.put("/get_score_card", "{\"data\": {\"match_inning\": 1, \"current_inning\": 2, " + TEAMS + "}}");
        ScoreBoardActivity board = openMatchOnTab(60, 2);

        // Page 2 is the scorecard page in this match's pager, so the cast holds for the default
        // match type.
        TeamScoreCardFragment scorecard = (TeamScoreCardFragment) board.pagerAdapter.y(2);
        // The `matchId` query value shows that the id from the intent extra reached the scorecard
        // request.
        assertEquals("60", requests.get("/get_score_card").getRequestUrl().queryParameter("matchId"));
        ViewGroup innings = scorecard.requireView().findViewById(R.id.lay1stInn);
        // Two children, one per team innings in TEAMS: 150/6 and 120/10.
        assertEquals(2, innings.getChildCount());
        // A child fragment tagged `fragment_2` exists once the second innings has been built.
        assertNotNull(scorecard.getChildFragmentManager().findFragmentByTag("fragment_2"));
        assertEquals(View.VISIBLE, scorecard.requireView().findViewById(R.id.scrollView).getVisibility());
        // Download asks the server setting for the match's scorecard PDF
        shadowOf(board).clickMenuItem(R.id.action_download);
        // The download opens a view intent. Its URL is built on `ApiConstants.WEB_BASE_URL`, with
        // the match id 60 both in the path and in the PDF file name.
        assertEquals(ApiConstants.WEB_BASE_URL + "api/v1/pdf/match/60/scorecard?file=summary_scorecard_60.pdf", shadowOf(board).getNextStartedActivity().getDataString());
    }

    @Test
    public void theMediaTabListsItsPhotosWithoutTheEmptyMessage() {
        // Two image items with ids 1 and 2, so the list should hold exactly two rows.
        answers.put("/getMatchMedia", "{\"data\": [{\"media_id\": 1, \"media\": \"https://cdn.example/1.jpg\", \"media_type\": \"image\"},"
                + " {\"media_id\": 2, \"media\": \"https://cdn.example/2.jpg\", \"media_type\": \"image\"}]}");
        ScoreBoardActivity board = openMatchOnTab(60, -1);

        // The same index `openMatchOnTab(-1)` selected, cast to the media fragment.
        MediaFragment media = (MediaFragment) board.pagerAdapter.y(board.pagerAdapter.e() - 1);
        RecyclerView photos = media.requireView().findViewById(R.id.rvTeams);
        assertEquals(2, photos.getAdapter().getItemCount());
        // both photos are drawn: the list, not an empty placeholder, takes the tab's height
        assertEquals(2, photos.getChildCount());
        // The empty view has to be GONE, not just INVISIBLE, so that it takes no height away from
        // the list.
        assertEquals(View.GONE, media.requireView().findViewById(R.id.viewEmpty).getVisibility());
        // `isShown` also accounts for hidden parents, so the title only counts as hidden if it
        // cannot be seen from the window at all.
        assertFalse(media.requireView().findViewById(R.id.tvTitle).isShown());
    }

    /** A photo picked to share from a match's media is shared from where it was downloaded, once it is there. */
    @Test
    public void aMatchPhotoPickedToShareIsSharedOnceDownloadedFromWhereItWasSaved() throws Exception {
        // FileProvider keeps the first test's cache folder for the whole run; the photo is saved in this test's
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so access is opened first and the field is read
        // with a null instance.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // A single photo, so the first child in the list is the one tapped.
        answers.put("/getMatchMedia", "{\"data\": [{\"media_id\": 1, \"media\": \"https://cdn.example/1.jpg\", \"media_type\": \"image\"}]}");
        // The `FromShare` extra is set to true; this test expects a tapped photo to be downloaded
        // and then shared rather than opened.
        ScoreBoardActivity board = (ScoreBoardActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class)
                .putExtra("match_id", 60).putExtra("FromShare", true));
        board.viewPager.setCurrentItem(board.pagerAdapter.e() - 1);
        StartApp.settle();
        RecyclerView photos = board.pagerAdapter.y(board.pagerAdapter.e() - 1).requireView().findViewById(R.id.rvTeams);
        // Taps the first row through the list, as a user's tap would arrive.
        LibrariesListTest.tap(photos, photos.getChildAt(0));

        // nothing is shared while the photo downloads
        assertNull(shadowOf(board).getNextStartedActivity());
        // The shadow of the download service keeps every enqueued request, so the test can read
        // where the photo is being saved.
        android.app.DownloadManager downloads = (android.app.DownloadManager) board.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The destination of request 0 is the file the share must point at later.
        android.net.Uri saved = shadowOf(shadowOf(downloads).getRequest(0)).getDestination();
        // Completion is broadcast with id 0L, the same index used for `getRequest(0)` above, so
        // the screen treats its own download as finished.
        board.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        StartApp.settle();
        // The share arrives wrapped in a chooser, so the send intent is read from the chooser's
        // `EXTRA_INTENT`.
        Intent send = shadowOf(board).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected URI is built with the same provider authority from the saved file's path.
        // It matches only if the share used the downloaded file, through this test's cache roots.
        assertEquals(androidx.core.content.FileProvider.getUriForFile(board, "com.norvirex.norvirex.provider", new java.io.File(saved.getPath())),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Tabs changed within a few seconds bring one full-screen ad, not one a tab. */
    @Test
    public void quickTabChangesBringOneFullScreenAdNotOneEach() throws Exception {
        // Initialised on the application before the screen opens, ahead of the ad settings and the
        // activity that read them.
        com.lanbeto.lifecycle.LanbeToInitializer.init(RuntimeEnvironment.getApplication());
        ((NorviRex) RuntimeEnvironment.getApplication()).saveAppAdsSettings(new com.google.gson.Gson().fromJson(
                "{\"admob_interstitial_score_card\": 1, \"score_card_interstitial_ads_per_day\": 10}", com.norvirex.norvirex.model.AppAdsSettings.class));
        // Opening the screen asks for the first full-screen ad, so the counter may already have
        // moved before the baseline is read.
        ScoreBoardActivity board = openMatchOnTab(60, 0);
        // the first full-screen ad was asked for as the match opened; the user reads a while
        board.lastInterstitialTime -= 5001;
        // The counter key is the `interstitial_ads_shown_today` string formatted with
        // `SCORE_BOARD` and a value computed from the pattern `dd_MM_yyyy`. The test builds it the
        // same way the count is stored, so both reads below hit one key.
        String shownToday = board.getString(R.string.interstitial_ads_shown_today, "SCORE_BOARD", com.microsoft.clarity.z6.v.j0("dd_MM_yyyy"));
        // Read as a baseline after opening, so the final check counts only ads from the two tab
        // taps.
        int shownBefore = com.microsoft.clarity.z6.r.f(board, com.microsoft.clarity.z6.b.m).h(shownToday, 0);
        com.google.android.material.tabs.TabLayout tabs = board.findViewById(R.id.tabLayoutScoreBoard);
        // Two taps, on tabs 1 and 2, with no time passing between them.
        for (int tab = 1; tab <= 2; tab++) {
            // an ad is ready each time the user taps the next tab
            new AdPlacementsTest.InstantInterstitial(board).loadAd();
            // The tap goes through the tab's own view, as a user's tap would.
            LibrariesListTest.tap(tabs.getTabAt(tab).view);
            // Idling the main looper runs the tab change and any ad display it posts before the
            // next ad is loaded.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Only one more ad is counted. The first tap comes 5001 ms after the last ad, so it can
        // show one; the second tap comes at once after that ad, so it is turned away even with an
        // ad loaded. The per-day cap of 10 is not reached.
        assertEquals(shownBefore + 1, com.microsoft.clarity.z6.r.f(board, com.microsoft.clarity.z6.b.m).h(shownToday, 0));
    }

    /** A live match with highlights, for a pro member: there is no Highlight tab, so a highlight picked on the summary opens no other tab. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void aLiveMatchsHighlightPickedOnTheSummaryOpensNoOtherTab() {
        // The member is signed in as pro again, over the non-pro user from setup.
        signIn(1);
        // Type 1 with highlights available, in place of the default past-match type.
        answers.put("/get_match_type", "{\"data\": {\"type\": 1, \"is_highlight_available\": 1}}");
        // The summary lists one highlight ball, so the highlight list has exactly one row to tap.
        answers.put("/get_summary", "{\"data\": {\"match_id\": 61, \"type\": 1, \"match_inning\": 1, \"commentary_with_extended_summary\": [],"
                + " \"highlight_video\": [{\"team_id\": 1, \"inning\": 1, \"ball_id\": 5, \"commentary\": \"Six over long-on\", \"video_url\": \"https://cdn.example/5.mp4\"}],"
                + " \"team_a\": {\"id\": 1, \"name\": \"Lions\", \"innings\": [{\"team_id\": 1, \"inning\": 1}]},"
                + " \"team_b\": {\"id\": 2, \"name\": \"Tigers\", \"innings\": [{\"team_id\": 2, \"inning\": 1}]}}}");
        // Tab 1 is the summary page, where the highlight list is.
        ScoreBoardActivity board = openMatchOnTab(61, 1);
        // Page 1's own view holds the highlight list.
        RecyclerView picks = board.pagerAdapter.y(1).requireView().findViewById(R.id.recyclerViewHighlight);
        LibrariesListTest.tap(picks, picks.getChildAt(0));
        StartApp.settle();

        // The pager is still on index 1 after the tap settles, which shows the pick did not move
        // the pager.
        assertEquals(1, board.viewPager.getCurrentItem());
    }

    /** A past match with no player of the match: its best batter's Share tells who won what in which match. */
    @Test
    public void aHerosShareNamesThePlayerAndHisAward() throws Exception {
        // FileProvider keeps the first test's cache folder for the whole run; the share image is saved in this test's
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // As in the photo test, the field is private and static, so access is opened and it is
        // read with a null instance.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Starts with a comma so it can be spliced after `player_name` inside the hero object:
        // inning 1, 45 runs off 30 balls.
        String batting = ", \"batting\": [{\"inning\": 1, \"run_scored\": 45, \"ball_faced\": 30, \"4s\": 5, \"6s\": 1, \"SR\": \"150\"}]";
        // Only the best batsman is sent, with no player of the match, so the first hero row is
        // this batter.
        answers.put("/get_match_heroes", "{\"data\": {\"best_batsman\": {\"player_id\": 11, \"player_name\": \"Joe\"" + batting + "}}}");
        // Opens on tab 1; `heroRows` then moves to whichever page is the heroes page.
        ScoreBoardActivity board = openMatchOnTab(60, 1);
        RecyclerView rows = heroRows(board);
        LibrariesListTest.tap(rows.getChildAt(0).findViewById(R.id.layShare));
        // The share opens a chooser, whose wrapped intent carries the text.
        Intent chooser = shadowOf(board).getNextStartedActivity();
        // The text combines the player's name, the award, both team names from TEAMS and a link
        // built from match 60 and the team names.
        assertEquals("Joe is the Best batter of Lions and Tigers. See more: https://scorebook.example/scorecard/60/individual/Lions-vs-Tigers Share via app",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A player of the match with no batting or bowling figures is listed; a like for the best bowler goes to his award. */
    @Test
    public void aLikeOfTheBestBowlerBehindAHeroWithoutFiguresNamesHisAward() throws Exception {
        // Bowling figures from inning 2: 3 wickets for 20 in 4 overs.
        String bowling = ", \"bowling\": [{\"inning\": 2, \"overs\": \"4\", \"runs\": 20, \"wickets\": 3, \"maidens\": 0, \"economyRate\": \"5.0\"}]";
        // The player of the match comes without figures, and the best bowler follows with the
        // bowling fragment spliced in.
        answers.put("/get_match_heroes", "{\"data\": {\"player_of_the_match\": {\"player_id\": 10, \"player_name\": \"Sam\"},"
                + " \"best_bowler\": {\"player_id\": 12, \"player_name\": \"Ravi\"" + bowling + "}}}");
        ScoreBoardActivity board = openMatchOnTab(60, 1);
        RecyclerView rows = heroRows(board);
        // Two rows: the hero without figures is still listed first, and the bowler is second.
        assertEquals(2, rows.getChildCount());
        // Taps the endorse control on the second row, the best bowler's.
        LibrariesListTest.tap(rows.getChildAt(1).findViewById(R.id.layEndorseRaw));
        // The request body is JSON, read from the last `/endorsePlayer` request the dispatcher
        // recorded.
        JsonObject like = JsonParser.parseString(requests.get("/endorsePlayer").getBody().readUtf8()).getAsJsonObject();
        assertEquals(12, like.get("player_id").getAsInt());
        // The type goes as the string "3" for the best bowler's row, not as a number.
        assertEquals("3", like.get("type").getAsString());
    }

    /** The heroes tab of an open scoreboard, laid out and drawn as on screen: its rows. */
    private static RecyclerView heroRows(ScoreBoardActivity board) {
        // Walks the pages from 0 until one is an instance of `com.microsoft.clarity.l8.t0`. The
        // scoreboard must have such a page, or the loop does not end.
        int heroes = 0;
        while (!(board.pagerAdapter.y(heroes) instanceof com.microsoft.clarity.l8.t0)) heroes++;
        // Selecting the page and settling creates its child fragment and loads its rows.
        board.viewPager.setCurrentItem(heroes);
        StartApp.settle();
        // The rows are in the page's first child fragment.
        Fragment child = board.pagerAdapter.y(heroes).getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = child.requireView().findViewById(R.id.recyclerView);
        // The whole window is drawn into a bitmap of its own size, so the list goes through layout
        // and draw as it would on screen.
        View window = board.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // Work posted by the draw is run before the rows are handed back.
        StartApp.settle();
        return rows;
    }

    @Test
    public void aMatchWithTwoStreamsOpensAndSwitchStreamListsThem() {
        // The past match again, plus two live streams, so the stream view shows and more than one
        // stream can be picked.
        String streamed = "{\"data\": {\"match_id\": 60, \"type\": 3, \"match_inning\": 1, \"commentary_with_extended_summary\": [], " + TEAMS + ","
                + " \"streaming_details\": [{\"streaming_url\": \"abc123\", \"stream_name\": \"Main camera\", \"status\": \"Live\"},"
                + " {\"streaming_url\": \"def456\", \"stream_name\": \"Bowler's end\", \"status\": \"Live\"}]}}";
        // Both summary and mini score carry the streams, so whichever response the screen reads
        // first lists them.
        answers.put("/get_summary", streamed);
        answers.put("/get_mini_score", streamed);
        ScoreBoardActivity board = openMatchOnTab(60, 1);
        // With streams present, the live stream view is visible on the summary tab.
        assertEquals(View.VISIBLE, board.findViewById(R.id.layLiveStreamView).getVisibility());

        // the toolbar's menu offers Switch stream for two streams; it opens the streams dialog
        board.invalidateOptionsMenu();
        StartApp.settle();
        assertTrue(((androidx.appcompat.widget.Toolbar) board.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_switch_stream).isVisible());
        // Clicking the item opens the stream dialog, which is checked below.
        shadowOf(board).clickMenuItem(R.id.action_switch_stream);
        StartApp.settle();
        // The streams dialog is found by a tag equal to the `R.string.verify` text.
        androidx.fragment.app.DialogFragment streams = (androidx.fragment.app.DialogFragment) board.getSupportFragmentManager().findFragmentByTag(board.getString(R.string.verify));
        RecyclerView rows = streams.getDialog().findViewById(R.id.recycleSteams);
        // One row per stream, in the order the server sent them.
        assertEquals(2, rows.getChildCount());
        assertEquals("Main camera", ((TextView) rows.getChildAt(0).findViewById(R.id.tvStreamName)).getText().toString());
        assertEquals("Bowler's end", ((TextView) rows.getChildAt(1).findViewById(R.id.tvStreamName)).getText().toString());
    }

    /** The full-screen control of an upcoming match's live stream opens the full-screen player on that stream. */
    @Test
    public void anUpcomingMatchsStreamOpensFullScreen() {
        // The helper leaves the screen with its full-screen control just tapped.
        UpcomingMatchInfoActivityKt match = upcomingStreamTappedFullScreen();

        Intent player = shadowOf(match).getNextStartedActivity();
        // The started screen is the full-screen video player.
        assertEquals(VideoYouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        // The video id is the first stream's `streaming_url` value.
        assertEquals("abc123", player.getStringExtra("extra_video_id"));
    }

    /** An upcoming match with a live stream, as a match list opens it: its player ready, its full-screen control tapped. */
    private UpcomingMatchInfoActivityKt upcomingStreamTappedFullScreen() {
        // Upcoming match 77 with one stream, so the stream view is set up for that stream.
        answers.put("/getUpcomingMatchInfo", "{\"data\": {\"match_id\": 77, \"match_inning\": 1, \"team_a\": {\"id\": 11, \"name\": \"Lions\"},"
                + " \"team_b\": {\"id\": 12, \"name\": \"Tigers\"}, \"streaming_details\": [{\"streaming_url\": \"abc123\", \"stream_name\": \"Main camera\"}]}}");
        // This screen takes its id in the `matchId` extra.
        UpcomingMatchInfoActivityKt match = (UpcomingMatchInfoActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 77));
        View stream = match.findViewById(R.id.layLiveStreamView);
        // the network is there
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) match.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Every registered network callback is told a network is available, which lets the screen
        // set up its stream player.
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        // Settling runs what the callbacks posted, so the web view exists before the bridge is
        // looked up.
        StartApp.settle();
        // the player's page says it is ready, as the YouTube player does in its web view
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge bridge = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge)
                shadowOf((android.webkit.WebView) ScreenCloseTest.first(stream, android.webkit.WebView.class)).getJavascriptInterface("YouTubePlayerBridge");
        // The bridge is called in the order the player page would call it: API ready first, then
        // player ready.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        StartApp.settle();
        // a first visit shows the settings help over the screen: a tap closes it
        ViewGroup window = (ViewGroup) match.getWindow().getDecorView();
        // The last child of the decor view is the topmost overlay, the first-visit help, and
        // tapping it dismisses it so the control beneath can be reached.
        LibrariesListTest.tap(window.getChildAt(window.getChildCount() - 1));
        java.util.ArrayList<View> fullScreen = new java.util.ArrayList<>();
        // Collects the views in the stream layout whose text matches the given character; the
        // first one is the control that gets tapped.
        stream.findViewsWithText(fullScreen, "\u26F6", View.FIND_VIEWS_WITH_TEXT);
        LibrariesListTest.tap(fullScreen.get(0));
        return match;
    }

    /** An upcoming match of a premium tournament with two sponsors: the banner goes on to the second, and back reports both as shown. */
    @Test
    public void anUpcomingMatchsSponsorBannerGoesOnToTheNextSponsor() {
        // A premium tournament with id 5, so the screen asks for that tournament's sponsors.
        answers.put("/getUpcomingMatchInfo", "{\"data\": {\"match_id\": 77, \"match_inning\": 1, \"tournament_id\": 5, \"tournament_category\": \"PREMIUM\","
                + " \"team_a\": {\"id\": 11, \"name\": \"Lions\"}, \"team_b\": {\"id\": 12, \"name\": \"Tigers\"}}}");
        // Two sponsors, 31 and 32, each with a `time_interval` of 2, so the banner moves from the
        // first to the second.
        answers.put("/getTournamentSponsors", "{\"data\": {\"ad_sponsors\": ["
                + "{\"tournament_sponsor_id\": 31, \"ad_banner\": \"https://cdn.example/31.jpg\", \"time_interval\": 2},"
                + " {\"tournament_sponsor_id\": 32, \"ad_banner\": \"https://cdn.example/32.jpg\", \"time_interval\": 2}]}}");
        UpcomingMatchInfoActivityKt match = (UpcomingMatchInfoActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 77));
        // Going back makes the screen report the sponsors it has shown.
        match.onBackPressed();
        StartApp.settle();

        // The sponsor ids arrive as a single comma-joined string.
        String shown = JsonParser.parseString(requests.get("/setAdSponsorImpression").getBody().readUtf8()).getAsJsonObject().get("ad_sponsor_id").getAsString();
        // The ids are compared as sets, so the order of the joined ids does not matter, only that
        // both 31 and 32 are there.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("31", "32")), new java.util.HashSet<>(java.util.Arrays.asList(shown.split(","))));
    }

    /** An upcoming match with two officials, back from being added to a tournament round: each official is listed once. */
    @Test
    public void anUpcomingMatchsOfficialsAreListedOnceAfterItIsAddedToARound() {
        UpcomingMatchInfoActivityKt match = upcomingMatchWithOfficialsAddedToARound();

        // After the round is added, the adapter still holds 2 items, not the officials added a
        // second time.
        assertEquals(2, match.binding.R.getAdapter().getItemCount());
    }

    /** The same, then a tap on an official: his profile opens once. */
    @Test
    public void anOfficialTappedAfterTheMatchIsAddedToARoundOpensHisProfileOnce() {
        RecyclerView officials = upcomingMatchWithOfficialsAddedToARound().binding.R;
        // Empties the queue of intents started so far, so the next check sees only what the tap
        // starts.
        while (StartApp.nextStarted() != null) {
            // the screens opened so far
        }
        // Taps the first official, the one sent with a `service_id`.
        LibrariesListTest.tap(officials, officials.getChildAt(0));

        // The profile receives the first official's `service_id` 9 as `ecosystemId`.
        assertEquals(9, StartApp.nextStarted().getIntExtra("ecosystemId", 0));
        // Nothing else was started, so the profile opened only once.
        assertNull(StartApp.nextStarted());
    }

    /** An upcoming match with two officials as a match list opens it, then added to a round through its menu. */
    private UpcomingMatchInfoActivityKt upcomingMatchWithOfficialsAddedToARound() {
        // Two officials, and only the first has a `service_id`.
        answers.put("/getUpcomingMatchInfo", "{\"data\": {\"match_id\": 77, \"type\": 3, \"match_inning\": 1, \"tournament_id\": 5,"
                + " \"team_a\": {\"id\": 11, \"name\": \"Lions\"}, \"team_b\": {\"id\": 12, \"name\": \"Tigers\"},"
                + " \"match_official\": [{\"match_official_id\": 1, \"name\": \"Anil\", \"service_id\": 9}, {\"match_official_id\": 2, \"name\": \"Kiran\"}]}}");
        UpcomingMatchInfoActivityKt match = (UpcomingMatchInfoActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 77));
        // Checked before adding the round, as the count to compare with later.
        assertEquals(2, match.binding.R.getAdapter().getItemCount());
        shadowOf(match).clickMenuItem(R.id.action_add_rounds);
        // Hands back an OK result with an empty intent for the screen the menu started for a
        // result, as though the round was added.
        shadowOf(match).receiveResult(shadowOf(match).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // Settling lets the screen's work after that result finish before callers check the
        // officials list.
        StartApp.settle();
        return match;
    }

    /** An upcoming match of a premium tournament whose sponsors answer lists none, with none kept from before: the match shows, without the sponsor banner. */
    @Test
    public void anUpcomingPremiumMatchWithNoSponsorsShowsWithoutTheBanner() {
        answers.put("/getUpcomingMatchInfo", "{\"data\": {\"match_id\": 77, \"match_inning\": 1, \"tournament_id\": 5, \"tournament_category\": \"PREMIUM\","
                + " \"team_a\": {\"id\": 11, \"name\": \"Lions\"}, \"team_b\": {\"id\": 12, \"name\": \"Tigers\"}}}");
        // The sponsors answer carries only a server time and no `ad_sponsors` list.
        answers.put("/getTournamentSponsors", "{\"data\": {\"serverdatetime\": 1700000000}}");
        UpcomingMatchInfoActivityKt match = (UpcomingMatchInfoActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 77));

        // The request still went out, with the tournament id 5.
        assertEquals("5", requests.get("/getTournamentSponsors").getRequestUrl().queryParameter("tournamentId"));
        // The view behind `binding.p` is GONE when there are no sponsors.
        assertEquals(View.GONE, match.binding.p.getVisibility());
        // The screen stays open instead of closing on the empty sponsor list.
        assertFalse(match.isFinishing());
    }

    /** Back from the full-screen player, an upcoming match's stream goes on from where it was left there. */
    @Test
    public void anUpcomingMatchsStreamBackFromFullScreenGoesOnWhereItWasLeft() {
        UpcomingMatchInfoActivityKt match = upcomingStreamTappedFullScreen();
        // The intent that started the full-screen player, used to route the result back.
        Intent player = shadowOf(match).getNextStartedActivity();
        // the full-screen player hands back its video and the second it stopped at
        shadowOf(match).receiveResult(player, Activity.RESULT_OK, new Intent().putExtra("extra_video_id", "abc123").putExtra("video_seek_seconds", 42f));
        // Settling lets the screen pass the returned position to its web player.
        StartApp.settle();

        // The last URL the stream's web view loaded holds the command the screen sent to the
        // player.
        String played = shadowOf((android.webkit.WebView) ScreenCloseTest.first(match.findViewById(R.id.layLiveStreamView), android.webkit.WebView.class)).getLastLoadedUrl();
        // The command has to load video abc123 at 42.0 seconds, the float handed back in
        // `video_seek_seconds`.
        assertTrue(played, played.contains("loadVideo") && played.contains("abc123") && played.contains("42.0"));
    }

    @Test
    public void aLiveMatchsSixPlaysItsAnimation() {
        // Type 1 makes this a live match.
        answers.put("/get_match_type", "{\"data\": {\"type\": 1, \"is_highlight_available\": 0}}");
        // One ball of commentary: 6 runs with the boundary flag set, in over 3 at ball 3.4.
        String live = "{\"data\": {\"match_id\": 61, \"type\": 1, \"match_inning\": 1, \"current_inning\": 1, " + TEAMS + ","
                + " \"commentary_with_extended_summary\": [{\"type\": \"ball\", \"data\": {\"current_over\": 3, \"ball\": \"3.4\","
                + " \"run\": 6, \"is_boundry\": 1, \"commentary\": \"Six over long on\"}}]}}";
        answers.put("/get_mini_score", live);
        answers.put("/get_summary", live);
        // Tab 1 shows this commentary, and opening it is what triggers the animation.
        ScoreBoardActivity board = openMatchOnTab(61, 1);

        View animation = board.findViewById(R.id.animateImageView);
        // The animation view is visible, and its background drawable is running rather than just
        // set.
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertTrue(((AnimationDrawable) animation.getBackground()).isRunning());
    }

    @Test
    public void compareAndFaceOffWithAPickedPlayerShowTheirFigures() {
        // The profile for player 71, the one the screen is opened with.
        answers.put("/get_player_profile_insights", "{\"data\": {\"player_id\": 71, \"name\": \"Ravi\"}}");
        // Batting comparison with two statistics per side, two dismissal types and one badge;
        // these counts are checked against the lists later.
        answers.put("/getBattingComparisonData", "{\"data\": {"
                + "\"statistics\": {\"player_a\": [{\"title\": \"Runs\", \"value\": \"540\"}, {\"title\": \"Average\", \"value\": \"36.0\"}],"
                + " \"player_b\": [{\"title\": \"Runs\", \"value\": \"410\"}, {\"title\": \"Average\", \"value\": \"29.3\"}]},"
                + "\"out_type_graph_data\": {\"graph_config\": {\"color\": [\"#AD2112\", \"#1E88E5\"]}, \"data\": ["
                + " {\"dismiss_type\": \"Bowled\", \"player_a_total_count\": 4, \"player_b_total_count\": 2},"
                + " {\"dismiss_type\": \"Caught\", \"player_a_total_count\": 7, \"player_b_total_count\": 9}]},"
                + "\"badges_data\": {\"graph_config\": {\"color\": [\"#AD2112\", \"#1E88E5\"]}, \"data\": ["
                + " {\"name\": \"Fifty\", \"player_a_count\": \"3\", \"player_b_count\": \"1\"}]}}}");
        // One bowling statistic per side.
        answers.put("/getBowlingComparisonData", "{\"data\": {\"statistics\": {\"player_a\": [{\"title\": \"Wickets\", \"value\": \"12\"}],"
                + " \"player_b\": [{\"title\": \"Wickets\", \"value\": \"20\"}]}}}");
        // Face-off batting with two statistics, and below, bowling with one.
        answers.put("/getBattingPlayerFaceOffData", "{\"data\": {\"batting_stat\": [{\"title\": \"Runs\", \"value\": \"44\"},"
                + " {\"title\": \"Outs\", \"value\": \"2\"}]}}");
        answers.put("/getBowlingPlayerFaceOffData", "{\"data\": {\"bowling_stat\": [{\"title\": \"Wickets\", \"value\": \"3\"}]}}");
        PlayerInsighsActivity insights = (PlayerInsighsActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                PlayerInsighsActivity.class).putExtra("playerId", 71));
        // Page 2 holds the compare fragment.
        insights.viewPager.setCurrentItem(2);
        StartApp.settle();
        // The screen keeps its compare fragment in a field of type `z7`, the same type
        // `pickPlayer` takes.
        z7 compare = insights.compareFragment;
        // Empties the queue of intents started so far, so `pickPlayer` reads the search it starts.
        while (StartApp.nextStarted() != null) {
            // the screens opened so far
        }

        // Picks player 72 to compare with 71.
        pickPlayer(insights, compare, 72);

        // The comparison request carries the screen's player as `playerId` and the picked player
        // as `comparePlayerId`.
        assertEquals("71", requests.get("/getBattingComparisonData").getRequestUrl().queryParameter("playerId"));
        assertEquals("72", requests.get("/getBattingComparisonData").getRequestUrl().queryParameter("comparePlayerId"));
        assertEquals("72", requests.get("/getBowlingComparisonData").getRequestUrl().queryParameter("comparePlayerId"));
        View tab = compare.requireView();
        RecyclerView batting = tab.findViewById(R.id.rvBattingStatistics);
        // Measuring and laying out the list at 1000 by 1000 creates its rows so one can be read.
        batting.measure(0, 0);
        batting.layout(0, 0, 1000, 1000);
        assertEquals(2, batting.getAdapter().getItemCount());
        // The first batting row shows player B's Runs value of 410.
        assertEquals("410", ((TextView) batting.getChildAt(0).findViewById(R.id.tvPlayerB)).getText().toString());
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.rvOutTypes)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rvBadges)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rvBowlingStatistics)).getAdapter().getItemCount());

        // the face-off tab: its picked opponent comes back to it, with the player's batting and bowling against them
        insights.viewPager.setCurrentItem(3);
        // Settling lets the face-off page be created before its button is clicked.
        StartApp.settle();
        // The face-off fragment is picked from with the same helper, here for opponent 73.
        pickPlayer(insights, insights.faceOffFragment, 73);
        // The face-off request sends the pick as `opponentPlayerId`.
        assertEquals("73", requests.get("/getBattingPlayerFaceOffData").getRequestUrl().queryParameter("opponentPlayerId"));
        assertEquals(2, ((RecyclerView) insights.faceOffFragment.requireView().findViewById(R.id.rvBattingStatistics)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) insights.faceOffFragment.requireView().findViewById(R.id.rvBowlingStatistics)).getAdapter().getItemCount());
    }

    /** The tab's pick button opens the player search; its answer comes back through the insights screen. */
    private static void pickPlayer(PlayerInsighsActivity insights, z7 tab, int playerId) {
        // The button is clicked directly on the given tab's view.
        tab.requireView().findViewById(R.id.btnPickPlayer).performClick();
        // The search is started from the insights activity, so its result goes to the activity and
        // from there to the tab.
        ShadowActivity.IntentForResult search = shadowOf(insights).getNextStartedActivityForResult();
        // Only the player id is set on the returned player.
        Player picked = new Player();
        picked.setPkPlayerId(playerId);
        // The picked player goes back under the `Selected Player` key with an OK result.
        shadowOf(insights).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("Selected Player", picked));
        // Settling lets the comparison requests and their answers complete.
        StartApp.settle();
    }

    @Test
    public void aMemberUpgradesFromTheProLandingThroughThePlans() {
        // Signed in as pro, so the landing treats the member as upgrading.
        signIn(1);
        // The member's current plan is 3, a monthly plan.
        answers.put("/get_pro_landing_data", "{\"data\": {\"name\": \"Asha\", \"plan_id\": 3, \"pro_plan_type\": \"monthly\"}}");
        // A single plan, 5, is offered, so Continue picks it.
        answers.put("/getProDrawerPlanData", "{\"data\": {\"plans\": [{\"plan_id\": 5, \"title\": \"Yearly\", \"price\": \"999\"}]}}");
        ProLandingScreenActivityKt landing = (ProLandingScreenActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class).putExtra("pro_from_tag", "Drawer"));
        // Empties the queue of intents started while the landing opened.
        while (StartApp.nextStarted() != null) {
            // the screens opened so far
        }

        landing.findViewById(R.id.btnUpgrade).performClick();
        Intent goPro = StartApp.nextStarted();
        // The next screen is named as a string, the go-pro screen.
        assertEquals("com.norvirex.norvirex.insights.GoProActivityKt", goPro.getComponent().getClassName());
        // Opening the go-pro screen starts the plan chooser, which is read next.
        StartApp.open(goPro);
        Intent plans = StartApp.nextStarted();
        assertEquals(ActivityChooseProPlan.class.getName(), plans.getComponent().getClassName());
        // The chooser is told this is an upgrade.
        assertTrue(plans.getBooleanExtra("is_upgrade_plan", false));

        ActivityChooseProPlan choose = (ActivityChooseProPlan) StartApp.open(plans);
        // Because of the upgrade flag, the plans request goes with `upgradePlan=1`.
        assertEquals("1", requests.get("/getProDrawerPlanData").getRequestUrl().queryParameter("upgradePlan"));
        choose.findViewById(R.id.btnContinue).performClick();
        // The payment screen is started for a result, with the details as a parcelable extra.
        PaymentRequestDetails payment = shadowOf(choose).getNextStartedActivityForResult().intent.getParcelableExtra("extra_payment_details");
        assertEquals(Integer.valueOf(1), payment.isUpgradePlan());
        // The payment carries the upgrade flag 1 and the chosen plan 5.
        assertEquals(Integer.valueOf(5), payment.getPlanId());
    }

    @Test
    public void aBookingForATypedTeamSendsTheTeamsName() {
        // Ground 5 with `booking_app_ground_id` 55.
        answers.put("/get_ground_detail", "{\"data\": {\"ground_id\": 5, \"name\": \"Green Park\", \"booking_app_ground_id\": 55, \"is_booked\": 1}}");
        // The booking days are the shared answer from another test class.
        answers.put("/getRangeDetailsById", BookingJobsTest.DAYS);
        answers.put("/getBookingAppStaticData", "{\"data\": {\"terms_condition_text\": \"Cancel a day ahead\"}}");
        // The member has no teams, so the team name has to be typed.
        answers.put("/getMyTeams", "{\"data\": []}");
        ContentValues city = new ContentValues();
        // A row is put in the local table `h.a`; its 12 and 1 are the same numbers as the
        // signed-in user's city_id and country_id, and the screen reads this row.
        city.put(h.b, 12);
        city.put(h.c, 1);
        city.put(h.e, "Pune");
        NorviRex.databaseHelper.insert(h.a, city);
        // as a ground's Book button opens it
        BookAGroundListActivityKt screen = (BookAGroundListActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookAGroundListActivityKt.class).putExtra("extra_ground_id", 5));
        // Each row of this list is a day, with its own list of slots.
        RecyclerView days = screen.findViewById(R.id.recyclerView);
        RecyclerView slots = days.getChildAt(0).findViewById(R.id.rvBookingAmount);
        // Tapping the first slot of the first day opens the slot sheet.
        LibrariesListTest.tap(slots, slots.getChildAt(0).findViewById(R.id.lnrMain));
        BookGroundSlotSheet sheet = null;
        // Searches the fragments for the sheet; if none is found, `sheet` stays null.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookGroundSlotSheet) sheet = (BookGroundSlotSheet) fragment;
        }
        ((EditText) sheet.requireView().findViewById(R.id.etTeamName)).setText("Falcons");
        // Confirming the sheet starts the review screen, which is opened next.
        LibrariesListTest.tap(sheet.requireView().findViewById(R.id.btnConfirm));
        StartApp.settle();

        ReviewBookGroundDetailsActivity review = (ReviewBookGroundDetailsActivity) StartApp.open(StartApp.nextStarted());
        // The review shows the typed team name for team A.
        assertEquals("Falcons", ((TextView) review.findViewById(R.id.tvTeamNameTeamA)).getText().toString());
        review.findViewById(R.id.btnConfirmBooking).performClick();
        StartApp.settle();
        // The booking update's body holds team A as a nested object.
        JsonObject team = JsonParser.parseString(requests.get("/updateBookingAppForGroundOwner").getBody().readUtf8())
                .getAsJsonObject().getAsJsonObject("team_a_data");
        assertEquals("Falcons", team.get("team_name").getAsString());
        // A typed team goes with team id -1, since it has no id of its own.
        assertEquals(-1, team.get("team_id").getAsInt());
    }

    /** A match of a premium tournament whose sponsors answer lists none, with none kept from before: the match shows, without the sponsor banner. */
    @Test
    public void aPremiumTournamentsMatchWithNoSponsorsShowsWithoutTheBanner() {
        // Premium tournament 5 on the past match, so the scoreboard asks for sponsors.
        String premium = "{\"data\": {\"match_id\": 60, \"type\": 3, \"match_inning\": 1, \"tournament_id\": 5, \"tournament_category\": \"PREMIUM\","
                + " \"commentary_with_extended_summary\": [], " + TEAMS + "}}";
        answers.put("/get_summary", premium);
        answers.put("/get_mini_score", premium);
        // Sponsors answer with no `ad_sponsors`, as in the upcoming-match test.
        answers.put("/getTournamentSponsors", "{\"data\": {\"serverdatetime\": 1700000000}}");
        ScoreBoardActivity board = openMatchOnTab(60, 1);

        assertEquals("5", requests.get("/getTournamentSponsors").getRequestUrl().queryParameter("tournamentId"));
        // The flag stays false, and the banner layout is GONE.
        assertFalse(board.hasSponsorBanner);
        assertEquals(View.GONE, board.findViewById(R.id.layBanner).getVisibility());
    }

    @Test
    public void aScorecardWithNoDataYetHidesItsSpinner() {
        // An answer with no `data` key at all.
        answers.put("/get_score_card", "{\"status\": true}");
        ScoreBoardActivity board = openMatchOnTab(60, 2);

        // Page 2, the scorecard, after it has settled.
        View scorecard = board.pagerAdapter.y(2).requireView();
        assertEquals(View.GONE, scorecard.findViewById(R.id.progressBar).getVisibility());
        // The spinner is gone, and with nothing to show the scroll view is gone as well.
        assertEquals(View.GONE, scorecard.findViewById(R.id.scrollView).getVisibility());
    }

    /** A dismissal that has no text of its own, as an over's chips list it after a wide: its chip shows the wide. */
    @Test
    public void aWicketChipWithNoTextShowsItsExtra() {
        // A plain activity created, started and resumed by Robolectric hosts the list, so no app
        // screen is needed.
        Activity screen = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        com.norvirex.norvirex.model.BallTypeText wicket = new com.norvirex.norvirex.model.BallTypeText();
        wicket.setType("wicket");
        wicket.setExtraType("wide_ball");
        // A wicket with a wide and one extra run, and no text of its own.
        wicket.setExtraRun(1);
        RecyclerView chips = new RecyclerView(screen);
        // A horizontal list, as an over's chips are laid out.
        chips.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen, RecyclerView.HORIZONTAL, false));
        // The small chip layout is used, and the list passed in is a mutable copy.
        chips.setAdapter(new com.norvirex.norvirex.scorecard.ScoreCardGridButtonAdapter(screen, R.layout.raw_scorecard_grid_buttons_small,
                new java.util.ArrayList<>(java.util.Collections.singletonList(wicket)), true));
        // Being set as content lets the list lay out its chip.
        screen.setContentView(chips);
        StartApp.settle();

        // The chip shows the extra run followed by the wide marker: 1 and wd make "1wd".
        assertEquals("1wd", ((TextView) chips.getChildAt(0).findViewById(R.id.tvExtra)).getText().toString());
    }
}
