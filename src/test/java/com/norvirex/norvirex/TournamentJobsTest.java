/*
 * Robolectric tests of a tournament's screens and of the screens they start. Each test runs
 * against a MockWebServer whose dispatcher records every request and answers from a map keyed by
 * path, falling back to an empty data list. Setup also signs in a user and answers the
 * tournament's teams and its detail, which most tests use as they are; some tests replace those
 * answers before opening a screen. Helpers find the latest request by path or by posted text,
 * parse bodies as JSON, and skip launched intents until a given screen class. Another helper taps
 * a tab and then draws a frame so the pager finishes moving.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiConstants;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ApiSession;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.DataStore;
import com.norvirex.norvirex.filter.TableTopperFilterActivity;
import com.norvirex.norvirex.leaderboard.BadgeLeaderboardFilterActivity;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.matches.TournamentSelectionActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.search.SearchMatchOfficialsActivity;
import com.norvirex.norvirex.tournament.AddOneOrMoreNewTeamsInTournamentActivityKt;
import com.norvirex.norvirex.tournament.AddTeamInTournamentOptionsActivityKt;
import com.norvirex.norvirex.tournament.CalculateNRRActivityKt;
import com.norvirex.norvirex.tournament.LeaderBoardFragment;
import com.norvirex.norvirex.tournament.RepresentativesActivity;
import com.norvirex.norvirex.tournament.ScheduleMatchAutoActivity;
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt;
import com.norvirex.norvirex.tournament.StandingsFragment;
import com.norvirex.norvirex.tournament.TournamentAboutUsFragment;
import com.norvirex.norvirex.tournament.TournamentActivity;
import com.norvirex.norvirex.tournament.TournamentDetailsFilterActivity;
import com.norvirex.norvirex.tournament.TournamentFragment;
import com.norvirex.norvirex.tournament.TournamentGroupsActivityKt;
import com.norvirex.norvirex.tournament.TournamentHeroesChangeActivityKt;
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.tournament.TournamentOfficialsActivityKt;
import com.norvirex.norvirex.tournament.TournamentOnboardingActivityKt;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.norvirex.norvirex.tournament.TournamentRoundsActivityKt;
import com.norvirex.norvirex.team.SimilarTeamsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tournament's screen and what it leads to, as a signed-in organiser uses them: its pages laid out,
 * the points table's NRR, rounds and groups, the leaderboards' filters, the stock logos, and the
 * screens each page starts.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentJobsTest {
    /**
     * Three teams of city 3, with ids 11, 12 and 13 in this order; spinner and list positions in
     * the tests count through this order.
     */
    private static final String TEAMS = "[{\"team_id\": 11, \"team_name\": \"Lions\", \"city_id\": 3},"
            + " {\"team_id\": 12, \"team_name\": \"Tigers\", \"city_id\": 3}, {\"team_id\": 13, \"team_name\": \"Bears\", \"city_id\": 3}]";
    /**
     * Two rounds: League (id 1, with groups) and Final (id 2, without groups).
     */
    private static final String ROUNDS = "[{\"round_id\": 1, \"round_name\": \"League\", \"has_group\": 1},"
            + " {\"round_id\": 2, \"round_name\": \"Final\", \"has_group\": 0}]";

    /**
     * Started in pointAppAtServer for each test and shut down in stopServer.
     */
    private final MockWebServer server = new MockWebServer();
    /** Answers by request path; other paths get an empty list. */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Every request in arrival order, scanned by sent, postedWith and the standings count in the
     * last test; copy-on-write so the server thread can add while a test iterates.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtServer() throws Exception {
        // Requests are recorded before the lookup; a path with no answer gets a 200 response with
        // an empty data list.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
                return answer != null ? answer : new MockResponse().setBody("{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // The base URL is set first, and then both static service fields get one service built
        // against this server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Organiser\", \"mobile\": \"9000000001\", \"city_id\": 3, \"country_id\": 1,"
                + " \"country_code\": \"+91\", \"access_token\": \"token7\"}")
                .getAsJsonObject());
        // The defaults every test starts from; a test can replace them with answer before it opens
        // its screen.
        answer("/getTournamentTeams", "{\"data\": " + TEAMS + "}");
        answer("/get_tournament_detail", "{\"data\": {\"tournament_id\": 7, \"name\": \"Summer Cup\"}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Replaces any earlier answer for the path with a 200 response; tests that need another status
     * put a MockResponse into answers directly.
     */
    private void answer(String path, String body) {
        answers.put(path, new MockResponse().setBody(body));
    }

    /** The last request sent to the path, or null. */
    private RecordedRequest sent(String path) {
        // Requests are in arrival order, so scanning to the end keeps the most recent match.
        RecordedRequest last = null;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                last = request;
            }
        }
        return last;
    }

    /** The last POST whose body holds the text, or null. */
    private RecordedRequest postedWith(String text) {
        // Only POST bodies are read, each through a clone so the recorded buffer stays readable.
        // The match is a plain substring, so a field of any name holding the text counts.
        RecordedRequest last = null;
        for (RecordedRequest request : requests) {
            if ("POST".equals(request.getMethod()) && request.getBody().clone().readUtf8().contains(text)) {
                last = request;
            }
        }
        return last;
    }

    private static JsonObject body(RecordedRequest request) {
        // Clones the body so the same request can be parsed again; the parse throws if the body is
        // not a JSON object.
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** The next started screen of the class, skipping others. */
    private static Intent started(Class<?> screen) {
        // Each nextStarted call consumes an intent, so intents skipped here are not seen by later
        // calls.
        for (Intent intent = StartApp.nextStarted(); intent != null; intent = StartApp.nextStarted()) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Opens the tournament screen with tournament id 7, the id used by setup's answers and by the
     * PDF URLs checked later.
     */
    private static TournamentMatchesActivity openTournament() {
        // as a tournament list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        intent.putExtra("title", "Summer Cup");
        intent.putExtra("tournamentId", 7);
        return (TournamentMatchesActivity) StartApp.open(intent);
    }

    private static View child(RecyclerView list, int position, int id) {
        // The holder is null for positions that are not bound, so only rows on screen can be
        // reached.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A finger on a tab, then a frame drawn: the pager's slide to its page ends. */
    private static void tapTab(com.google.android.material.tabs.TabLayout.Tab tab) {
        LibrariesListTest.tap(tab.view);
        View window = tab.view.getRootView();
        // The bitmap takes the root's current size; createBitmap rejects a zero width or height,
        // so the window must already be laid out.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // 1
    @Test
    public void tournamentPagesFillTheScreenBelowTheTabs() {
        // Checks that the page area lies below the tabs, that it is taller than a third of the
        // window, and that there are 8 tabs.
        TournamentMatchesActivity screen = openTournament();

        int[] tabs = new int[2];
        int[] pager = new int[2];
        screen.tabLayoutScoreCard.getLocationInWindow(tabs);
        screen.viewPager.getLocationInWindow(pager);
        assertTrue(screen.viewPager.getHeight() > screen.getWindow().getDecorView().getHeight() / 3);
        // The pager's top, in window coordinates, must be at or below the tabs' bottom edge, so no
        // page content sits under the tabs.
        assertTrue(pager[1] >= tabs[1] + screen.tabLayoutScoreCard.getHeight());
        assertEquals(8, screen.tabLayoutScoreCard.getTabCount());
    }

    // 2
    @Test
    public void pointsTableNrrCalculatesWithTheTournamentsTeams() {
        TournamentMatchesActivity screen = openTournament();
        // Switches to the points page with no animation, so it is current at once.
        screen.viewPager.setCurrentItem(1, false);
        StartApp.settle();
        StandingsFragment points = (StandingsFragment) screen.pagerAdapter.y(1);
        screen.appBarLayout.setExpanded(false, false); // the header folds away as the page is scrolled
        StartApp.settle();
        // The calculate button is tapped on the points page after the header has folded.
        LibrariesListTest.tap(points.getView().findViewById(R.id.btnNRRCalculate));

        // The calculator is one of possibly several screens started; started skips the others.
        Intent nrr = started(CalculateNRRActivityKt.class);
        assertNotNull(nrr);
        // The teams reach the calculator as a string extra that contains the team names.
        assertTrue(nrr.getStringExtra("teams").contains("Tigers"));

        // These bodies are registered after the intent is caught and before the calculator opens,
        // so the calculator's own loads receive them.
        answer("/get_standing", "{\"data\": [{\"team_id\": 11, \"team_name\": \"Lions\"}, {\"team_id\": 12, \"team_name\": \"Tigers\"},"
                + " {\"team_id\": 13, \"team_name\": \"Bears\"}]}");
        answer("/generate_nrr", "{\"data\": {\"statement\": \"Lions must win by 20 runs\", \"is_share\": 1}}");
        Activity calculator = StartApp.open(nrr);
        AutoCompleteTextView team = calculator.findViewById(R.id.etTeam);
        // The team field's item listener is called directly for position 0, with no parent or
        // view. Position 0 is Lions, id 11, which is the team_id checked below.
        team.getOnItemClickListener().onItemClick(null, null, 0, 0);
        StartApp.settle();
        ((Spinner) calculator.findViewById(R.id.spinnerTeams)).setSelection(2);
        ((EditText) calculator.findViewById(R.id.etRuns)).setText("150");
        ((EditText) calculator.findViewById(R.id.etOvers)).setText("20");
        // The opponent is spinner position 2, with 150 runs in 20 overs typed in.
        calculator.findViewById(R.id.btnSubmit).performClick();
        StartApp.settle();

        // team_id 11 comes from the pick at position 0 in the team field.
        assertEquals(11, body(sent("/generate_nrr")).get("team_id").getAsInt());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) result.findViewById(R.id.tvMsg)).getText().toString().contains("win by 20 runs"));
        // Share saves a picture of the dialog's statement for the share chooser
        LibrariesListTest.tap(result.findViewById(R.id.btnPositive));
        StartApp.settle();
        // Only cache files named with the share_ prefix count; listFiles can return null, which
        // the assertion also covers.
        File[] shared = calculator.getCacheDir().listFiles((dir, name) -> name.startsWith("share_"));
        assertTrue("no picture was made to share", shared != null && shared.length == 1 && shared[0].length() > 0);
    }

    // an organiser's two-innings tournament with bonus points: the bonus card and its switch, a quotient table and its More info
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pointsTableTakesTheTournamentsSettings() {
        // An organiser's tournament with two innings and bonus points on; the bonus card, its
        // switch and the quotient column are checked against these flags.
        answer("/get_tournament_detail", "{\"data\": {\"tournament_id\": 7, \"name\": \"Summer Cup\", \"is_organiser\": 1, \"type\": 1,"
                + " \"tournament_inning\": 2, \"is_bonus_point\": 1}}");
        // One group holding Lions; quotient 1.45 comes with its division parts, and the info
        // dialog's result line must read just the quotient.
        answer("/getStandings", "{\"data\": [{\"group\": \"Group A\", \"standing\": [{\"team_id\": 11, \"team_name\": \"Lions\", \"matches\": \"2\","
                + " \"net_rr\": \"+1.20\", \"quotient\": \"1.45\", \"more_quotient\": {\"batting_devision\": \"290\", \"batting_devidor\": \"8\","
                + " \"bowling_devision\": \"200\", \"bowling_devidor\": \"8\", \"quotient\": \"1.45\"}}]}]}");
        com.microsoft.clarity.z6.r.f(RuntimeEnvironment.getApplication(), com.microsoft.clarity.z6.b.m).n("key_standing_card_detail", true); // guide seen
        TournamentMatchesActivity screen = openTournament();
        tapTab(screen.tabLayoutScoreCard.getTabAt(1));
        View page = screen.pagerAdapter.y(1).getView();
        LibrariesListTest.tap(page.findViewById(R.id.tvShowMore));
        android.widget.CompoundButton bonus = page.findViewById(R.id.switchBonusPoint);
        assertTrue(bonus.isShown());
        // Checked, matching is_bonus_point 1.
        assertTrue(bonus.isChecked());
        RecyclerView table = page.findViewById(R.id.rvStandings);
        // Row 0 is the header, titled Quotient in its rate column; row 1 is the first team.
        assertEquals("Quotient", ((TextView) child(table, 0, R.id.tvStandingsRateTitle)).getText().toString());
        LibrariesListTest.tap(child(table, 1, R.id.tvNetRR));
        // The info opens as a fragment tagged fragment_alert in the screen's fragment manager.
        View info = screen.getSupportFragmentManager().findFragmentByTag("fragment_alert").getView();
        assertEquals("Quotient: 1.45", ((TextView) info.findViewById(R.id.tvResult)).getText().toString());
        LibrariesListTest.tap(info.findViewById(R.id.btnOk));

        answer("/enableBonusPointOption", "{\"data\": {}}");
        LibrariesListTest.tap(bonus);
        // Turning the checked switch off sends checked as "0" in the query.
        assertEquals("0", sent("/enableBonusPointOption").getRequestUrl().queryParameter("checked"));
    }

    // each leaderboard tab's team filter lists the tournament's teams; a team picked by a finger reloads the tab and its PDF
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void leaderboardTeamFilterListsTheTeamsAndFiltersByThePick() {
        // An empty filter answer; the leaderboard pages still get their team spinners from the
        // tournament's teams.
        answer("/getLeaderboardFilter", "{\"data\": {}}");
        com.microsoft.clarity.z6.r.f(RuntimeEnvironment.getApplication(), com.microsoft.clarity.z6.b.m).n("pref_key_leaderboad_card_help", true); // guides seen
        com.microsoft.clarity.z6.r.f(RuntimeEnvironment.getApplication(), com.microsoft.clarity.z6.b.m).n("pref_key_leaderboard_mini_profile_help", true);
        // Each path is built from the list's name, for example /getTournamentBowlingLeaderboard,
        // and each answer has one Lions player.
        for (String list : new String[]{"Batting", "Bowling", "Fielding"}) {
            answer("/getTournament" + list + "Leaderboard", "{\"data\": [{\"player_id\": 41, \"name\": \"Asha Rao\", \"team_name\": \"Lions\"}]}");
        }
        TournamentMatchesActivity screen = openTournament();
        tapTab(screen.tabLayoutScoreCard.getTabAt(2));
        LeaderBoardFragment leaderboard = (LeaderBoardFragment) screen.pagerAdapter.y(2);
        com.google.android.material.tabs.TabLayout tabs = leaderboard.getView().findViewById(R.id.tabLayout);
        // Tabs are visited from index 2 back to 0, so the batting tab is the one shown when its
        // spinner is tapped.
        for (int tab = 2; tab >= 0; tab--) {
            tapTab(tabs.getTabAt(tab));
            Spinner teams = leaderboard.pagerAdapter.y(tab).getView().findViewById(R.id.spinnerFilterTeam);
            assertTrue(teams.isShown());
            // Four entries: All Teams, then the three teams in TEAMS order.
            assertEquals(4, teams.getCount());
            assertEquals("All Teams Lions Tigers Bears", teams.getItemAtPosition(0) + " " + teams.getItemAtPosition(1) + " "
                    + teams.getItemAtPosition(2) + " " + teams.getItemAtPosition(3));
        }
        Spinner batting = leaderboard.pagerAdapter.y(0).getView().findViewById(R.id.spinnerFilterTeam);
        LibrariesListTest.tap(batting);
        // The open spinner's list lives in a popup window, found through the latest popup that the
        // application's shadow reports.
        android.widget.ListView shown = (android.widget.ListView) ScreenCloseTest.first(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        LibrariesListTest.tap(shown, shown.getChildAt(2)); // Tigers

        // Picking Tigers reloads the batting list with teamId 12.
        assertEquals("12", sent("/getTournamentBattingLeaderboard").getRequestUrl().queryParameter("teamId"));
        // refreshCurrentTab starts a view intent for the tab's PDF, and its URL now has team_id=12
        // between other parameters.
        leaderboard.refreshCurrentTab();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("&team_id=12&"));
    }

    // 2: the points table's one-time guide lights the first team row; a tap there closes it, the next opens the row
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsTableGuideClosesWhenItsRowIsTapped() {
        // Lions first with 4 points, then Tigers; table row 1 is Lions because row 0 is the
        // header.
        answer("/getStandings", "{\"data\": [{\"group\": \"Group A\", \"standing\": ["
                + "{\"team_id\": 11, \"team_name\": \"Lions\", \"matches\": \"2\", \"won\": \"2\", \"points\": \"4\"},"
                + " {\"team_id\": 12, \"team_name\": \"Tigers\", \"matches\": \"2\", \"lost\": \"2\", \"points\": \"0\"}]}]}");
        TournamentMatchesActivity screen = openTournament();
        LibrariesListTest.tap(screen.tabLayoutScoreCard.getTabAt(1).view); // the guide shows 1.5 s after the table loads
        StandingsFragment points = (StandingsFragment) screen.pagerAdapter.y(1);
        ViewGroup window = (ViewGroup) screen.getWindow().getDecorView();
        // a frame is drawn: the pager's slide to the page, which started before the guide, ends
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        // Counted after the draw: the guide is the decor view's last child, added over the page.
        int layers = window.getChildCount();
        assertNotNull(points.showcaseView);
        View guide = window.getChildAt(layers - 1);
        assertTrue(guide.getClass().getName().startsWith(com.microsoft.clarity.v6.b.class.getName()));

        RecyclerView table = points.getView().findViewById(R.id.rvStandings);
        View lions = table.findViewHolderForAdapterPosition(1).itemView;
        // The first tap on the lit row goes to the guide: the guide detaches, one layer fewer
        // remains, and no match info is requested.
        LibrariesListTest.tap(lions);

        assertNull(guide.getParent());
        assertEquals(layers - 1, window.getChildCount());
        assertNull("the guide's tap also opened the row", sent("/getLeaderboardMatchInfo"));
        // The second tap reaches the row, which opens its detail and loads Lions' match info with
        // teamId 11.
        LibrariesListTest.tap(lions);
        assertEquals(View.VISIBLE, lions.findViewById(R.id.layDetail).getVisibility());
        assertEquals("11", sent("/getLeaderboardMatchInfo").getRequestUrl().queryParameter("teamId"));
    }

    // the table's one-time guide, made while the Leaderboard is shown, leaves the screen to the user; back on the table it lights the first row
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsTableGuideMadeOffScreenLeavesTheTabsFree() {
        // One standings row, plus an empty leaderboard filter answer for the leaderboard page that
        // opens in this test.
        answer("/getStandings", "{\"data\": [{\"group\": \"Group A\", \"standing\": [{\"team_id\": 11, \"team_name\": \"Lions\", \"points\": \"4\"}]}]}");
        answer("/getLeaderboardFilter", "{\"data\": {}}");
        TournamentMatchesActivity screen = openTournament();
        for (int tab = 1; tab <= 2; tab++) { // a finger on Points Table, then at once on Leaderboard; the table comes after
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                // Raw DOWN and UP events at (10, 10) with zero times go straight to each tab view,
                // with no settling between the two tabs.
                screen.tabLayoutScoreCard.getTabAt(tab).view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10, 10, 0));
            }
        }
        StartApp.settle();
        // The table's guide was still made, though the leaderboard is the current page.
        assertNotNull(((StandingsFragment) screen.pagerAdapter.y(1)).showcaseView);
        // A tap on tab 3 must move the pager to that page, so a guide made off screen does not
        // block the tabs.
        LibrariesListTest.tap(screen.tabLayoutScoreCard.getTabAt(3).view);
        assertEquals("the guide took the tap on Heroes", 3, screen.viewPager.getCurrentItem());

        tapTab(screen.tabLayoutScoreCard.getTabAt(1)); // the table loads again
        RecyclerView table = screen.findViewById(R.id.rvStandings);
        // The first tap on the row goes to the guide that now lights the table, so no match info
        // is requested yet.
        LibrariesListTest.tap(table.findViewHolderForAdapterPosition(1).itemView);
        assertNull("the guide did not take the tap on its row", sent("/getLeaderboardMatchInfo"));
    }

    /** Taps the toolbar's More options, then its menu's row (0 Share, 1 Download); what the screen started last. */
    private static Intent pressMore(TournamentMatchesActivity screen, int row) {
        // The overflow button is the action menu's last child; the menu then opens in a popup, and
        // its list rows are tapped by index.
        ViewGroup actions = (ViewGroup) ScreenCloseTest.first(screen.toolbar, ActionMenuView.class);
        LibrariesListTest.tap(actions.getChildAt(actions.getChildCount() - 1));
        ListView menu = (ListView) ScreenCloseTest.first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        LibrariesListTest.tap(menu.getChildAt(row));
        Intent last = null;
        // Drains every started intent and returns the last one, or null if none was started.
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    // 2: the toolbar's Share sends a picture of the points table, its Download opens the table's PDF
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsTableIsSharedAsAPictureAndDownloadedAsPdf() {
        answer("/getStandings", "{\"data\": [{\"group\": \"Group A\", \"standing\": [{\"team_id\": 11, \"team_name\": \"Lions\", \"points\": \"4\"}]}]}");
        TournamentMatchesActivity screen = openTournament();
        LibrariesListTest.tap(screen.tabLayoutScoreCard.getTabAt(1).view);
        View window = screen.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        // Drawing a frame lets the pager finish moving to the table page before the table is
        // looked up.
        RecyclerView table = screen.findViewById(R.id.rvStandings);
        LibrariesListTest.tap(table.findViewHolderForAdapterPosition(1).itemView); // closes the table's one-time guide

        pressMore(screen, 0);
        // Share writes one image file, prefixed share_, into the cache.
        File[] shared = screen.getCacheDir().listFiles((dir, name) -> name.startsWith("share_"));
        assertTrue("no picture was shared", shared.length == 1 && shared[0].length() > 0);
        // The Download row opens a PDF URL built from the web base URL, tournament id 7 and
        // points-table.
        assertEquals(ApiConstants.WEB_BASE_URL + "api/v1/pdf/tournament/7/points-table", pressMore(screen, 1).getDataString());
    }

    // 2: a page with no picture shares the tournament's link; the leaderboard downloads its shown tab's PDF
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void matchesShareTheLinkAndLeaderboardDownloadsItsTab() {
        answer("/getLeaderboardFilter", "{\"data\": {}}");
        TournamentMatchesActivity screen = openTournament();
        // On the matches page the download action is hidden, so the last action-menu child is
        // Share itself.
        assertFalse("the matches page has no PDF", screen.toolbar.getMenu().findItem(R.id.action_download).isVisible());
        ViewGroup actions = (ViewGroup) ScreenCloseTest.first(screen.toolbar, ActionMenuView.class);
        LibrariesListTest.tap(actions.getChildAt(actions.getChildCount() - 1)); // Share, in the toolbar itself here
        // The shared text is the tournament link: id 7, then the name with its space turned into a
        // hyphen, so Summer Cup becomes Summer-Cup.
        assertEquals("http://sports.example/tournament/7/Summer-Cup", shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        LibrariesListTest.tap(screen.tabLayoutScoreCard.getTabAt(2).view);
        // The leaderboard's PDF uses -1 for each filter not set, most_runs as the batting filter
        // while none is picked, and a file name holding the tournament id.
        assertEquals(ApiConstants.WEB_BASE_URL + "api/v1/pdf/tournament/7/batting-leaderboard?association_id=-1&team_id=-1&extra_filter_id=-1"
                + "&filter_code=most_runs&file=batting_leaderboard_7.pdf", pressMore(screen, 1).getDataString());
    }

    // 3
    @Test
    public void myTournamentsWithoutTournamentsShowTheServersMessage() {
        // Put directly because answer gives only 200 responses; this 404 carries the message that
        // the empty page must show.
        answers.put("/getMyTournaments", new MockResponse().setResponseCode(404).setBody("{\"message\": \"You have no tournaments yet\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentActivity.class);
        intent.putExtra("position", 0);
        TournamentActivity screen = (TournamentActivity) StartApp.open(intent);

        // The first page of the tournaments pager is checked for its empty view and the server's
        // message as its title.
        View page = ((TournamentFragment) screen.pagerAdapter.v(0)).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals("You have no tournaments yet", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }

    // the tournaments' contact bar asks to register a tournament in words, not in resource numbers
    @Test
    public void theContactBarAsksToRegisterATournamentInWords() {
        TournamentActivity screen = (TournamentActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), TournamentActivity.class));
        LibrariesListTest.tap(screen.findViewById(R.id.btn_contact));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.title_tournament_registration), ((TextView) ask.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(screen.getString(R.string.tournament_registration_detail), ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void aFailedLaterPageOfMyTournamentsKeepsThemShown() {
        // A first page with two tournaments and next page 2, so reaching the end of the list asks
        // for more.
        answer("/getMyTournaments", "{\"data\": [{\"tournament_id\": 7, \"name\": \"Summer Cup\"}, {\"tournament_id\": 8, \"name\": \"Winter Cup\"}],"
                + " \"page\": {\"next\": 2, \"datetime\": 1000}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentActivity.class);
        intent.putExtra("position", 0);
        TournamentActivity screen = (TournamentActivity) StartApp.open(intent);
        TournamentFragment mine = (TournamentFragment) screen.pagerAdapter.v(0);

        // the next page fails when the list, scrolled to its end, asks for it
        answers.put("/getMyTournaments", new MockResponse().setResponseCode(500).setBody("{\"message\": \"Server busy\"}"));
        // Called directly, in place of scrolling the list to its end.
        mine.onLoadMoreRequested();
        StartApp.settle();
        // The two tournaments already loaded remain, and the empty view stays gone.
        assertTrue(mine.tournamentList.size() >= 2);
        assertEquals(View.GONE, mine.getView().findViewById(R.id.viewEmpty).getVisibility());
    }

    // 4
    @Test
    public void roundsAreAddedAndSaved() {
        answer("/getTournamentRounds", "{\"data\": " + ROUNDS + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentRoundsActivityKt.class).putExtra("tournament_id", 7);
        Activity screen = StartApp.open(intent);
        RecyclerView rounds = screen.findViewById(R.id.rvRounds);
        // Both rounds from ROUNDS are listed.
        assertEquals(2, rounds.getAdapter().getItemCount());

        // a round needs a name
        screen.findViewById(R.id.btnAddRound).performClick();
        // Adding with an empty name sets an error on the field; the saved list below shows no
        // extra round came of it.
        assertNotNull(((EditText) screen.findViewById(R.id.edtRoundName)).getError());
        ((EditText) screen.findViewById(R.id.edtRoundName)).setText("Semi final");
        screen.findViewById(R.id.btnAddRound).performClick();
        StartApp.settle();
        // The tick on row 1, Final, removes that round, so only League and the new round are
        // saved.
        LibrariesListTest.tap(rounds, child(rounds, 1, R.id.ivTick)); // Final removed
        screen.findViewById(R.id.btnSaveRounds).performClick();
        StartApp.settle();

        JsonObject saved = body(sent("/addRoundsToTournament"));
        assertEquals("7", saved.get("tournament_id").getAsString());
        JsonArray sentRounds = saved.getAsJsonArray("rounds");
        assertEquals(2, sentRounds.size());
        assertEquals("League", sentRounds.get(0).getAsJsonObject().get("round_name").getAsString());
        assertEquals("Semi final", sentRounds.get(1).getAsJsonObject().get("round_name").getAsString());
        // The new round is sent with round_id 0, after League.
        assertEquals(0, sentRounds.get(1).getAsJsonObject().get("round_id").getAsInt());
    }

    // 4
    @Test
    public void groupsAreAddedAndEditedWithTheirRoundAndTeams() {
        answer("/getTournamentRounds", "{\"data\": " + ROUNDS + "}");
        // Group A has id "5" as a string, sits in round 1, and holds Lions and Tigers.
        answer("/getTournamentGroups", "{\"data\": [{\"group_id\": \"5\", \"group_name\": \"Group A\", \"round_id\": 1, \"round_name\": \"League\","
                + " \"teams\": [{\"team_id\": 11, \"team_name\": \"Lions\"}, {\"team_id\": 12, \"team_name\": \"Tigers\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentGroupsActivityKt.class).putExtra("tournament_id", 7);
        Activity screen = StartApp.open(intent);
        RecyclerView groups = screen.findViewById(R.id.rvGroups);
        assertEquals(1, groups.getAdapter().getItemCount());

        // a new group: nothing goes without a name, then Bears in the league round
        screen.findViewById(R.id.btnAddGroup).performClick();
        StartApp.settle();
        // Saving without a name sends no request.
        screen.findViewById(R.id.btnSaveGroup).performClick();
        assertNull(sent("/addGroupToTournament"));
        ((EditText) screen.findViewById(R.id.edtGroupName)).setText("Group B");
        RecyclerView teams = screen.findViewById(R.id.rvGroupTeams);
        // Row 2 of the team list is Bears, id 13, in TEAMS order.
        LibrariesListTest.tap(teams, teams.findViewHolderForAdapterPosition(2).itemView);
        screen.findViewById(R.id.btnSaveGroup).performClick();
        StartApp.settle();
        JsonObject added = body(sent("/addGroupToTournament"));
        assertEquals("Group B", added.get("group_name").getAsString());
        // No round was picked in this test, and round_id 1, League, is sent.
        assertEquals(1, added.get("round_id").getAsInt());
        // A new group is sent with an empty group_id.
        assertEquals("", added.get("group_id").getAsString());
        assertEquals(13, added.getAsJsonArray("teams").get(0).getAsJsonObject().get("team_id").getAsInt());

        // Group A edited keeps its id and teams
        LibrariesListTest.tap(groups, child(groups, 0, R.id.ivEdit));
        // Saving the edited Group A unchanged sends its id "5" and both of its teams.
        screen.findViewById(R.id.btnSaveGroup).performClick();
        StartApp.settle();
        JsonObject edited = body(sent("/addGroupToTournament"));
        assertEquals("5", edited.get("group_id").getAsString());
        assertEquals(2, edited.getAsJsonArray("teams").size());
    }

    // 5
    @Test
    public void tableToppersLoadAndTakeTheFiltersPicks() {
        answer("/getDTPSponsorBannerData", "{\"data\": []}");
        // One team with every count filled, so both forms of the more-info text can be checked.
        answer("/getTableToppers", "{\"data\": [{\"team_id\": 11, \"team_name\": \"Lions\", \"rank\": 1, \"matches\": 14, \"won\": 9,"
                + " \"lost\": 3, \"tie\": 1, \"drawn\": 0, \"nr\": 1, \"percentage\": \"64.29\"}]}");
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), TableToppersActivityKt.class));
        TableToppersActivityKt toppers = (TableToppersActivityKt) screen;
        // pages is the screen's array of page fragments; the list is taken from the first one.
        RecyclerView list = toppers.pages[0].getView().findViewById(R.id.rvToppers);
        assertNotNull(list.getAdapter());
        // most matches: the row's more info, opened by a tap, gives the other counts
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(0).itemView);
        // For the default most-matches type the info leaves out played and starts with won and the
        // win percentage.
        assertEquals("Won 9, win percentage 64.29, lost 3, tied 1, drawn 0, no result 1",
                ((TextView) child(list, 0, R.id.tvMoreInfo)).getText().toString());

        shadowOf(screen).clickMenuItem(R.id.action_filter);
        Intent filter = started(TableTopperFilterActivity.class);
        ArrayList<FilterModel> types = filter.getParcelableArrayListExtra("extra_type_filter");
        // The first type offered is MMP, which is also the type that the untouched filter returns.
        assertEquals("MMP", types.get(0).getId());

        // the filter screen answers with its picks
        Activity filterScreen = StartApp.open(filter);
        LibrariesListTest.tap(filterScreen.findViewById(R.id.btnApplyFilter));
        // Applying without changes returns the default type.
        Intent picks = shadowOf(filterScreen).getResultIntent();
        assertEquals("MMP", ((FilterModel) picks.getParcelableExtra("extra_selected_type")).getId());
        // The returned intent is then changed to hold a year, the second time filter, a city and
        // the type at index 2, and is delivered after that.
        picks.putExtra("yearSelected", new FilterModel("2025", "2025", true));
        picks.putExtra("extra_selected_time", toppers.timeFilters.get(1));
        picks.putExtra("city_id", new FilterModel("9", "Pune", true));
        picks.putExtra("extra_selected_type", types.get(2)); // highest win percentage
        // Delivered as the result for the filter intent that the toppers screen started.
        shadowOf(screen).receiveResult(filter, Activity.RESULT_OK, picks);
        StartApp.settle();
        TextView title = toppers.pages[0].getView().findViewById(R.id.tvPrimaryFilter);
        // The filter title starts with the city and then the year inside parentheses.
        assertTrue(title.getText().toString().startsWith("Pune (2025"));
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(0).itemView);
        // With the win-percentage type the row's value is 64.29, and the info starts with played
        // 14 instead.
        assertEquals("64.29", ((TextView) child(list, 0, R.id.tvPlayerValue)).getText().toString());
        assertEquals("Played 14, won 9, lost 3, tied 1, drawn 0, no result 1",
                ((TextView) child(list, 0, R.id.tvMoreInfo)).getText().toString());
    }

    // back on Yearly after Monthly, the filter returns the year its row shows
    @Test
    public void tableToppersFilterReturnsTheShownYearAfterMonthly() {
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), TableToppersActivityKt.class));
        shadowOf(screen).clickMenuItem(R.id.action_filter);
        Activity filterScreen = StartApp.open(started(TableTopperFilterActivity.class));
        Spinner time = filterScreen.findViewById(R.id.spTime);
        time.setSelection(1, false); // yearly
        StartApp.settle();
        time.setSelection(2, false); // monthly
        StartApp.settle();
        // Back on yearly after monthly; the result must carry the year that the year spinner then
        // shows.
        time.setSelection(1, false);
        StartApp.settle();
        Spinner year = filterScreen.findViewById(R.id.spYear);
        LibrariesListTest.tap(filterScreen.findViewById(R.id.btnApplyFilter));
        FilterModel picked = shadowOf(filterScreen).getResultIntent().getParcelableExtra("yearSelected");
        assertNotNull(picked);
        // Ids are compared, so the returned year must be the year the spinner's row shows.
        assertEquals(((FilterModel) year.getSelectedItem()).getId(), picked.getId());
    }

    // 5
    @Test
    public void globalLeaderboardFilterPicksReloadTheTab() {
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), GlobalLeaderBoardActivityKt.class));
        shadowOf(screen).clickMenuItem(R.id.action_filter);
        Intent filter = started(TableTopperFilterActivity.class);
        ArrayList<FilterModel> types = filter.getParcelableArrayListExtra("extra_type_filter");
        // Type index 1 is MF.
        assertEquals("MF", types.get(1).getId());

        // The over slot's id "2" must arrive as the overs parameter, and the type's id as
        // playerRecordFilter.
        Intent picks = new Intent().putExtra("extra_selected_type", types.get(1))
                .putExtra("overSlotSelected", new FilterModel("2", "11 to 20", true));
        shadowOf(screen).receiveResult(filter, Activity.RESULT_OK, picks);
        StartApp.settle();
        // Batting is the tab reloaded, and its request carries both picks.
        RecordedRequest batting = sent("/getBattingLeaderboard");
        assertEquals("MF", batting.getRequestUrl().queryParameter("playerRecordFilter"));
        assertEquals("2", batting.getRequestUrl().queryParameter("overs"));
    }

    // the toolbar's Share shares the shown tab's image and message
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void leaderboardsShareTheShownTab() throws Exception {
        // share_message sits beside data and becomes the shared text.
        answer("/getTableToppers", "{\"share_message\": \"Lions top the table\", \"data\": [{\"team_id\": 11, \"team_name\": \"Lions\", \"rank\": 1, \"matches\": 14}]}");
        assertSharesImageAndText(StartApp.open(new Intent(RuntimeEnvironment.getApplication(), TableToppersActivityKt.class)), "Lions top the table");

        answer("/getBattingLeaderboard", "{\"share_message\": \"Top batters\", \"data\": [{\"player_id\": 5, \"name\": \"Ravi\"}]}");
        answer("/getBowlingLeaderboard", "{\"share_message\": \"Top bowlers\", \"data\": [{\"player_id\": 6, \"name\": \"Amit\"}]}");
        // The global leaderboard is answered for batting and bowling; tab 1 is bowling, tapped
        // twice.
        Activity global = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), GlobalLeaderBoardActivityKt.class));
        View bowling = ((com.google.android.material.tabs.TabLayout) global.findViewById(R.id.tabLayoutLeaderboard)).getTabAt(1).view;
        LibrariesListTest.tap(bowling); // the first touch closes the filter's one-time guide
        LibrariesListTest.tap(bowling);
        assertSharesImageAndText(global, "Top bowlers");
    }

    /** A tap on the toolbar's Share: its sheet opens the chooser with the image and the text. */
    private static void assertSharesImageAndText(Activity screen, String text) throws Exception {
        // FileProvider's private static cache is reached by reflection so it can be cleared before
        // each share.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear(); // FileProvider keeps the first test's cache folder for the run
        LibrariesListTest.tap(screen.findViewById(R.id.action_share));
        // The started intent is a chooser, and the send intent sits in its EXTRA_INTENT.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, shared.getStringExtra(Intent.EXTRA_TEXT));
        // The image is read back through its content URI and decoded; decodeStream gives null for
        // bytes it cannot decode, which makes the next line fail.
        Bitmap image = android.graphics.BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
    }

    // 5: the tournament leaderboard's PDF is asked of the server setting, its parameters named after what they carry
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tournamentLeaderboardPdfIsAskedOfTheServerWithItsFilters() {
        answer("/getLeaderboardFilter", "{\"data\": {}}");
        TournamentMatchesActivity screen = openTournament();
        screen.viewPager.setCurrentItem(2, false);
        StartApp.settle();
        LeaderBoardFragment leaderboard = (LeaderBoardFragment) screen.pagerAdapter.y(2);
        ((Spinner) leaderboard.pagerAdapter.y(0).getView().findViewById(R.id.spinnerFilter)).setSelection(1); // Batting's "Highest score"
        StartApp.settle();
        // After the batting spinner moves to position 1, refreshCurrentTab starts the PDF view
        // with filter_code highest_score.
        leaderboard.refreshCurrentTab();

        assertEquals(ApiConstants.WEB_BASE_URL + "api/v1/pdf/tournament/7/batting-leaderboard?association_id=-1&team_id=-1"
                + "&extra_filter_id=-1&filter_code=highest_score&file=batting_leaderboard_7.pdf", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    // 5
    @Test
    public void badgeLeaderboardFilterPicksThePlace() {
        // Rows with ids 1, 21, 9 and 10 are inserted into the app's database before the screen
        // opens, so the state and city spinners have entries.
        DataStore store = NorviRex.getApp().getDatabase();
        ContentValues country = new ContentValues();
        country.put(com.microsoft.clarity.n7.i.b, 1);
        country.put(com.microsoft.clarity.n7.i.d, "India");
        store.insert(com.microsoft.clarity.n7.i.a, country);
        ContentValues state = new ContentValues();
        state.put(com.microsoft.clarity.n7.b0.b, 21);
        state.put(com.microsoft.clarity.n7.b0.c, 1);
        state.put(com.microsoft.clarity.n7.b0.d, "Maharashtra");
        store.insert(com.microsoft.clarity.n7.b0.a, state);
        for (Object[] row : new Object[][]{{9, "Pune"}, {10, "Nagpur"}}) {
            ContentValues city = new ContentValues();
            city.put(com.microsoft.clarity.n7.h.b, (Integer) row[0]);
            city.put(com.microsoft.clarity.n7.h.c, 1);
            city.put(com.microsoft.clarity.n7.h.d, 21);
            city.put(com.microsoft.clarity.n7.h.e, (String) row[1]);
            store.insert(com.microsoft.clarity.n7.h.a, city);
        }
        // as the badges leaderboard opens it, with the user's country chosen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeLeaderboardFilterActivity.class);
        // The country comes in as a FilterModel extra, already picked.
        intent.putExtra("extra_country_id", new FilterModel("1", "India", true));
        Activity screen = StartApp.open(intent);

        ((Spinner) screen.findViewById(R.id.spinnerState)).setSelection(1);
        StartApp.settle();
        ((Spinner) screen.findViewById(R.id.spinnerCity)).setSelection(1); // All, Nagpur, Pune
        // Apply returns the picked state id 21 and the city named Nagpur as FilterModel extras.
        screen.findViewById(R.id.btnApplyBadgeFilter).performClick();

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("21", ((FilterModel) result.getParcelableExtra("extra_state_id")).getId());
        assertEquals("Nagpur", ((FilterModel) result.getParcelableExtra("city_id")).getName());
    }

    // 8
    @Test
    public void stockLogoIsPickedFromTheGallery() throws Exception {
        // Both gallery items point at this server; only logo2's path is given a body.
        answer("/getGalleryImages", "{\"data\": [{\"media\": \"" + server.url("/media/logo1.png") + "\"}, {\"media\": \""
                + server.url("/media/logo2.png") + "\"}]}");
        // The body "PNGDATA" lets the saved file's bytes be compared with what was served.
        answer("/media/logo2.png", "PNGDATA");
        // as a new team's logo dialog opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTournamentGalleryKt.class);
        intent.putExtra("galleryType", "logo");
        intent.putExtra("galleryFor", "team");
        Activity screen = StartApp.open(intent);
        // The gallery type extra becomes the galleryType query parameter.
        assertEquals("logo", sent("/getGalleryImages").getRequestUrl().queryParameter("galleryType"));
        RecyclerView gallery = screen.findViewById(R.id.rvGallery);
        assertEquals(2, gallery.getAdapter().getItemCount());

        // Row 1 is logo2.
        LibrariesListTest.tap(gallery, gallery.findViewHolderForAdapterPosition(1).itemView);
        // Polls up to 20 times at 100 ms, about 2 s, settling each time, so the download and the
        // finish have time to complete.
        for (int i = 0; i < 20 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            StartApp.settle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result extra holds a file path, and that file's content must equal the served body.
        File logo = new File(shadowOf(screen).getResultIntent().getStringExtra(com.microsoft.clarity.z6.b.n));
        assertEquals("PNGDATA", new String(java.nio.file.Files.readAllBytes(logo.toPath())));
    }

    // 9
    @Test
    public void tournamentDrawerAndFilterOpenItsPages() {
        TournamentMatchesActivity screen = openTournament();
        // The menu items and the expected screens are paired by index, and each screen must get
        // tournament id 7.
        int[] pages = {R.id.nav_tournament_rounds, R.id.nav_tournament_groups, R.id.nav_tournament_officials};
        Class<?>[] screens = {TournamentRoundsActivityKt.class, TournamentGroupsActivityKt.class, TournamentOfficialsActivityKt.class};
        for (int i = 0; i < pages.length; i++) {
            screen.navigationView.getMenu().performIdentifierAction(pages[i], 0);
            Intent page = started(screens[i]);
            assertEquals(7, page.getIntExtra("tournament_id", 0));
        }

        // adding teams: the teams picked go to the tournament
        screen.navigationView.getMenu().performIdentifierAction(R.id.nav_tournament_add_teams, 0);
        Intent addTeams = started(AddTeamInTournamentOptionsActivityKt.class);
        ArrayList<Team> picked = new ArrayList<>();
        // Team 14, returned as the picked list, must be posted to addTeamsToTournament.
        picked.add(new Team(14, "Eagles"));
        shadowOf(screen).receiveResult(addTeams, Activity.RESULT_OK, new Intent().putExtra("Selected Team", picked));
        StartApp.settle();
        JsonObject added = body(sent("/addTeamsToTournament"));
        assertEquals(14, added.getAsJsonArray("teams").get(0).getAsJsonObject().get("team_id").getAsInt());

        // the matches filter: its teams and the picked team's matches
        shadowOf(screen).clickMenuItem(R.id.action_filter);
        Intent filter = started(TournamentDetailsFilterActivity.class);
        ArrayList<FilterModel> teams = filter.getParcelableArrayListExtra("teams");
        // The filter gets the three teams from setup.
        assertEquals(3, teams.size());
        // Index 1 is Tigers, id 12, which is sent as filterValue.
        teams.get(1).setCheck(true);
        shadowOf(screen).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("teams", teams).putExtra("extra_status", new ArrayList<FilterModel>()));
        StartApp.settle();
        assertEquals("12", sent("/get_tournament_matches").getRequestUrl().queryParameter("filterValue"));
    }

    // 9: an umpire picked in the officials search and confirmed after the screen turns is returned
    @Test
    public void officialConfirmedAfterTheSearchTurnsIsReturned() throws Exception {
        answer("/searchOfficials", "{\"data\": [{\"service_id\": 21, \"name\": \"Ravi Umpire\", \"country_code\": \"+91\", \"primary_mobile\": \"9000000021\"}]}");
        // as a tournament's officials page opens the search for an umpire
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMatchOfficialsActivity.class)
                .putExtra("official_type", 1).putExtra("tournament_id", 7);
        // Built with a controller so the screen can be recreated partway through.
        ActivityController<SearchMatchOfficialsActivity> controller = Robolectric.buildActivity(SearchMatchOfficialsActivity.class, intent).setup();
        ((EditText) controller.get().findViewById(R.id.edtToolSearch)).setText("Ravi");
        Thread.sleep(1600); // the search waits for the typing to stop
        StartApp.settle();
        RecyclerView found = controller.get().findViewById(R.id.list_search);
        LibrariesListTest.tap(found, found.getChildAt(0));
        // Recreated after the pick and before the confirmation is answered.
        controller.recreate();
        StartApp.settle();

        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation shown after recreation has the official's name on one line and the
        // country code with the mobile number on the next.
        assertEquals("Ravi Umpire\n+91 9000000021", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        MatchOfficials official = shadowOf(controller.get()).getResultIntent().getParcelableExtra("selected_official");
        assertEquals("Ravi Umpire", official.getName());
    }

    // 9
    @Test
    public void aboutPagesOrganizerOpensTheRepresentatives() throws Exception {
        // Organizer id 31 is what the tap must store in ApiSession.
        answer("/get_tournament_detail", "{\"data\": {\"tournament_id\": 7, \"name\": \"Summer Cup\","
                + " \"organizer_profile\": {\"tournament_organizer_id\": 31, \"name\": \"Pune Sports\"}}}");
        TournamentMatchesActivity screen = openTournament();
        // Page 7 is the About page.
        screen.viewPager.setCurrentItem(7, false);
        StartApp.settle();
        TournamentAboutUsFragment about = (TournamentAboutUsFragment) screen.pagerAdapter.y(7);
        // The header is folded before the organizer block is tapped.
        screen.appBarLayout.setExpanded(false, false);
        StartApp.settle();
        LibrariesListTest.tap(about.getView().findViewById(R.id.layOrganizerDetail));

        assertNotNull(started(RepresentativesActivity.class));
        assertEquals(31, ApiSession.getOrganizerId());
    }

    // 9
    @Test
    public void roundAutoSchedulesItsMatches() {
        answer("/getTournamentRounds", "{\"data\": " + ROUNDS + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentRoundsActivityKt.class);
        intent.putExtra("tournament_id", 7);
        // teams 3 must be passed on to the auto-schedule screen.
        intent.putExtra("teams", 3);
        Activity screen = StartApp.open(intent);
        RecyclerView rounds = screen.findViewById(R.id.rvRounds);
        // Row 1 is Final, round id 2; the last item of its options dialog opens auto scheduling.
        LibrariesListTest.tap(rounds, rounds.findViewHolderForAdapterPosition(1).itemView);
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, options.getCount() - 1, 0);

        Intent schedule = started(ScheduleMatchAutoActivity.class);
        assertEquals(2, schedule.getIntExtra("tournament_round_id", 0));
        assertEquals(3, schedule.getIntExtra("teams", 0));
        assertNotNull(schedule.getParcelableExtra("extra_tournament_data"));
        // The form data is answered before the screen opens, and the screen must not finish at
        // once.
        answer("/getCreateMatchFormData", "{\"data\": {\"match_types\": [{\"title\": \"Limited Overs\", \"type\": \"Limited Overs\"}]}}");
        assertFalse(StartApp.open(schedule).isFinishing());
    }

    // 9
    @Test
    public void newTournamentTeamOffersSimilarTeamsFirst() {
        // The form opens with a Pune row present in the database.
        Activity screen = openNewTeamInPune();
        ((EditText) screen.findViewById(R.id.atCityTown)).setText("Pune");
        ((EditText) screen.findViewById(R.id.etCaptainName)).setText("Sam Patel");
        ((EditText) screen.findViewById(R.id.etCaptainNumber)).setText("9123456780");
        // Done starts the similar teams check before anything is posted.
        screen.findViewById(R.id.btnDone).performClick();

        Intent similar = started(SimilarTeamsActivity.class);
        assertEquals("Deccan Rovers", similar.getStringExtra("team_name"));
        assertEquals(3, similar.getIntExtra("city_id", 0));
        assertTrue(similar.getBooleanExtra("is_tournament_match", false));
        // No POST carries the team name yet.
        assertNull(postedWith("Deccan Rovers"));

        // no similar team picked: the new team is made for the tournament
        answer("/addTeam", "{\"data\": {\"team_id\": 31, \"team_name\": \"Deccan Rovers\"}}");
        // Cancelling the similar teams screen picks no existing team, and the form then posts the
        // new team.
        shadowOf(screen).receiveResult(similar, Activity.RESULT_CANCELED, null);
        StartApp.settle();
        JsonObject created = body(postedWith("Deccan Rovers"));
        // tournament_id 7 and city_id 3 come from the form's extras.
        assertEquals(7, created.get("tournament_id").getAsInt());
        assertEquals(3, created.get("city_id").getAsInt());

        // the captain is offered an invite to add the players, sent on WhatsApp with the team's link
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("Deccan Rovers has been added. Invite its captain, Sam Patel, to add the players?",
                ((TextView) invite.findViewById(R.id.tvMessage)).getText().toString());
        LibrariesListTest.tap(invite.findViewById(R.id.btnPositive));
        // The invite starts a view intent, taken from the application's shadow, whose text query
        // parameter is the message.
        String message = android.net.Uri.parse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString())
                .getQueryParameter("text");
        assertTrue(message, message.startsWith("Hi Sam Patel, please open this link to add your team's players on NorviRex: https://"));
    }

    // 9
    @Test
    public void registeringATournamentOpensMyTournaments() {
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), TournamentOnboardingActivityKt.class));
        screen.findViewById(R.id.btnRegister).performClick();
        Intent register = started(TournamentRegistrationActivity.class);
        // A RESULT_OK from registration opens the tournaments list at position 0 and finishes the
        // onboarding screen.
        shadowOf(screen).receiveResult(register, Activity.RESULT_OK, new Intent());

        Intent list = started(TournamentActivity.class);
        assertEquals(0, list.getIntExtra("position", -1));
        assertTrue(screen.isFinishing());
    }

    // 5: picking a tournament for a new team: its Next, labelled, returns the tournament tapped
    @Test
    public void tournamentPickedForANewTeamIsReturnedByNext() throws Exception {
        ArrayList<TournamentModel> tournaments = new ArrayList<>();
        tournaments.add(new TournamentModel(new JSONObject("{\"tournament_id\": 7, \"name\": \"Summer Cup\"}")));
        tournaments.add(new TournamentModel(new JSONObject("{\"tournament_id\": 8, \"name\": \"Winter Cup\"}")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentSelectionActivity.class);
        intent.putParcelableArrayListExtra("tournaments", tournaments); // as My teams opens it
        Activity screen = StartApp.open(intent);
        RecyclerView list = screen.findViewById(R.id.recycle_tournament);
        // Row 1 is the tournament with id 8.
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(1).itemView);
        TextView next = screen.findViewById(R.id.btn_next);
        assertEquals("Next", next.getText().toString());
        LibrariesListTest.tap(next);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(8, shadowOf(screen).getResultIntent().getIntExtra("tournament_id", 0));
    }

    // 5: the tournament hero picker's Done shows, labelled, once a player is tapped and returns that player
    @Test
    public void tournamentHeroPickIsReturnedByDone() {
        answer("/getTournamentMvpPlayerData", "{\"data\": [{\"player_id\": 41, \"rank\": 1, \"is_player_pro\": 0, \"name\": \"Asha Rao\", \"team_name\": \"Lions\", \"total\": \"32\"},"
                + " {\"player_id\": 42, \"rank\": 2, \"is_player_pro\": 0, \"name\": \"Ravi Kumar\", \"team_name\": \"Tigers\", \"total\": \"21\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentHeroesSelectionActivity.class);
        intent.putExtra("tournamentId", 7); // as the heroes screen's Edit hero opens it
        intent.putExtra("position", 0);
        Activity screen = StartApp.open(intent);
        TextView done = screen.findViewById(R.id.btnDone);
        // Done is hidden until a player is tapped.
        assertFalse(done.isShown());
        RecyclerView players = screen.findViewById(R.id.rvLeaderBoard);
        // Row 1 is player 42.
        LibrariesListTest.tap(players, players.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Done", done.getText().toString());
        LibrariesListTest.tap(done);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(42, ((com.norvirex.norvirex.model.LeaderBoardModel) shadowOf(screen).getResultIntent()
                .getParcelableExtra("extra_tournament_hero")).getPlayerId());
    }

    // a new team with a picked logo whose upload fails is still added to the tournament
    @Test
    public void newTournamentTeamIsAddedWhenItsLogoUploadFails() throws Exception {
        Activity screen = openNewTeamInPune();
        // The logo block opens a dialog whose gallery choice starts the stock gallery, and that
        // result gives the logo's file path.
        LibrariesListTest.tap(screen.findViewById(R.id.layTeamLogo));
        ShadowDialog.getLatestDialog().findViewById(R.id.rel_gallery).performClick();
        File logo = new File(screen.getCacheDir(), "logo.png");
        // Three bytes are written as the logo's content; the upload is answered with a failure in
        // any case.
        java.nio.file.Files.write(logo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(started(SelectTournamentGalleryKt.class), Activity.RESULT_OK,
                new Intent().putExtra(com.microsoft.clarity.z6.b.n, logo.getPath()));
        ((EditText) screen.findViewById(R.id.atCityTown)).setText("Pune");
        ((EditText) screen.findViewById(R.id.etCaptainName)).setText("Sam Patel");
        ((EditText) screen.findViewById(R.id.etCaptainNumber)).setText("9123456780");
        screen.findViewById(R.id.btnDone).performClick();
        // Both answers are set after Done and before the similar teams result, which is when those
        // requests are sent.
        answer("/addTeam", "{\"data\": {\"team_id\": 31, \"team_name\": \"Deccan Rovers\"}}");
        answers.put("/upload_media", new MockResponse().setResponseCode(500).setBody("{\"message\": \"Upload failed\"}"));
        shadowOf(screen).receiveResult(started(SimilarTeamsActivity.class), Activity.RESULT_CANCELED, null);
        StartApp.settle();

        assertNotNull(sent("/upload_media"));
        // The invite is declined, and the screen's result still lists the team with id 31.
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative));
        ArrayList<Team> added = (ArrayList<Team>) shadowOf(screen).getResultIntent().getSerializableExtra("Selected Team");
        assertEquals(31, added.get(0).getPk_teamID());
    }

    // Declare heroes names the picks in its question, and a hero removed before it is not declared again
    @Test
    public void removedTournamentHeroIsNotDeclaredAgain() throws Exception {
        // A hero template that String.format fills with a player id and a name, each hero marked
        // as set.
        String hero = "{\"player_id\": %d, \"name\": \"%s\", \"team_name\": \"Lions\", \"is_set\": 1}";
        answer("/get_tournament_heroes", "{\"data\": {\"player_of_tournament\": " + String.format(hero, 41, "Asha Rao")
                + ", \"player_of_tournament_batsman\": " + String.format(hero, 42, "Ravi Kumar")
                + ", \"player_of_tournament_bowler\": " + String.format(hero, 43, "Dev Shah") + "}}");
        answer("/set_tournament_heroes", "{\"data\": {}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentHeroesChangeActivityKt.class);
        intent.putExtra("tournament_id", 7); // as the heroes page's Set tournament heroes opens it
        Activity screen = StartApp.open(intent);

        // findViewById returns the first delete icon in the layout; confirming it sends isRemove
        // 1.
        LibrariesListTest.tap(screen.findViewById(R.id.ivDeleteHero));
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        StartApp.settle();
        assertEquals(1, body(sent("/set_tournament_heroes")).get("isRemove").getAsInt());

        // Editing the batsman starts the hero picker, which is answered with player 44 under
        // extra_best_batsman.
        LibrariesListTest.tap(screen.findViewById(R.id.tvEditBatsman));
        com.norvirex.norvirex.model.LeaderBoardModel batsman = new com.norvirex.norvirex.model.LeaderBoardModel(new JSONObject(String.format(hero, 44, "Kiran Das")));
        shadowOf(screen).receiveResult(started(TournamentHeroesSelectionActivity.class), Activity.RESULT_OK, new Intent().putExtra("extra_best_batsman", batsman));
        StartApp.settle();
        LibrariesListTest.tap(screen.findViewById(R.id.btnDeclareHeroes));
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) question.findViewById(R.id.tvMessage)).getText().toString().contains("Kiran Das as Best Batsman"));
        LibrariesListTest.tap(question.findViewById(R.id.btnAction));
        StartApp.settle();
        assertEquals("the removed hero was declared again", 1, body(sent("/set_tournament_heroes")).get("isRemove").getAsInt());
    }

    // an organiser's points table that failed to load (its rounds then checked) loads again
    // once the rounds were managed
    @Test
    public void pointsTableLoadsAgainAfterTheRoundsAreManaged() {
        answer("/get_tournament_detail", "{\"data\": {\"tournament_id\": 7, \"name\": \"Summer Cup\", \"is_organiser\": 1, \"type\": 1}}");
        // The standings load fails with 500, and the organiser's points page then requests the
        // rounds.
        answers.put("/getStandings", new MockResponse().setResponseCode(500).setBody("{\"error\": {\"code\": 500, \"message\": \"Try again\"}}"));
        TournamentMatchesActivity screen = openTournament();
        screen.viewPager.setCurrentItem(1, false);
        StartApp.settle();
        assertNotNull(sent("/getTournamentRounds"));
        // Standings requests so far, counted by path.
        int loads = requests.stream().filter(r -> r.getRequestUrl().encodedPath().equals("/getStandings")).toArray().length;

        screen.navigationView.getMenu().performIdentifierAction(R.id.nav_tournament_rounds, 0);
        // A RESULT_OK from the rounds screen must cause exactly one more standings load.
        shadowOf(screen).receiveResult(started(TournamentRoundsActivityKt.class), Activity.RESULT_OK, new Intent());
        StartApp.settle();
        assertEquals(loads + 1, requests.stream().filter(r -> r.getRequestUrl().encodedPath().equals("/getStandings")).toArray().length);
    }

    /** The new-team form as the tournament's add-team search opens it, for a team of Pune. */
    private Activity openNewTeamInPune() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOneOrMoreNewTeamsInTournamentActivityKt.class);
        intent.putExtra("tournament_id", 7);
        intent.putExtra("from_search", "Deccan Rovers");
        intent.putExtra("city_id", 3);
        // The inserted row's id 3 is the same value as the city_id extra and the signed-in user's
        // city.
        ContentValues city = new ContentValues();
        city.put(com.microsoft.clarity.n7.h.b, 3);
        city.put(com.microsoft.clarity.n7.h.c, 1);
        city.put(com.microsoft.clarity.n7.h.e, "Pune");
        NorviRex.getApp().getDatabase().insert(com.microsoft.clarity.n7.h.a, city);
        Activity screen = StartApp.open(intent);
        return screen;
    }
}
