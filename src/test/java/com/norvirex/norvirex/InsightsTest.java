/*
 * Robolectric tests that open the insights screens for an upcoming, a live and a past match and
 * for a player, with the app's API service aimed at a local MockWebServer whose dispatcher answers
 * each endpoint path with canned JSON. Before each test the dispatcher is installed, the server
 * started and both static service fields rebuilt on its URL; after each test the server is shut
 * down. Cards that load lazily are driven by frame, which draws the window and fires the
 * scroll-changed listeners, and by scrollBowlingTab, which walks the player's bowling tab to its
 * end a step at a time. The dispatcher reads matchInning each time it builds the live match
 * detail, so a test that needs a two-innings match sets it before opening its screen.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.FilterDialogFragment;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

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
import org.robolectric.annotation.Config;

/**
 * An upcoming match's insights: the match detail, the quick insights and the insight cards, each locked or not as the server says;
 * a live match's insights in the chase: the over comparison; a past match's insights and a player's bowling insights:
 * cards that load as they scroll into view, and their toggles and filters.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsTest {
    /**
     * One server per test instance; JUnit 4 builds a fresh instance for every test method, so each
     * test also starts with matchInning back at 1.
     */
    private final MockWebServer server = new MockWebServer();
    /** Innings per team in the match: 1 (limited overs) or 2 (a two innings match). */
    private int matchInning = 1;

    @Before
    public void pointAppAtServer() throws Exception {
        // Called on the server's own threads, once per request the app makes. Paths that do not
        // depend on a match are checked first, and everything past the matchId check answers match
        // 42 only.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query string, so a request for
                // "/get_upcoming_match_detail?matchId=42" matches its case by the bare path.
                String path = request.getRequestUrl().encodedPath();
                // These player endpoints are answered before the matchId check, so they never fall
                // through to the 404 further down.
                if ("/get_player_profile_insights".equals(path)) {
                    return new MockResponse().setBody("{\"data\": {\"player_id\": 71, \"name\": \"Ravi\", \"batting_hand\": \"RHB\"}}");
                }
                if ("/get_player_filter_insights".equals(path)) {
                    return new MockResponse().setBody("{\"data\": {\"overs\": [\"-1\", \"20\"], \"match_type\": [{\"id\": \"1\", \"text\": \"Limited overs\"}],"
                            + " \"pitch_type\": [{\"id\": \"1\", \"text\": \"Turf\"}], \"ball_type\": [\"LEATHER\", \"TENNIS\"]}}");
                }
                if ("/getPlayerStatsYearByYearBowling".equals(path)) {
                    // Three rows, two years and a Total, which is why the year-by-year test
                    // expects three children with the middle year at index 1.
                    return new MockResponse().setBody("{\"data\": {\"graph_config\": {\"name\": \"Year by year\", \"is_locked\": 0}, \"graph_data\": ["
                            + year("2023", 14) + ", " + year("2024", 11) + ", " + year("Total", 25) + "]}}");
                }
                if ("/getBowlingShotsInsightsData".equals(path)) {
                    // Two shots with runs and one with outs: the shot analysis test expects 2 rows
                    // at first, then 1 row, "Sweep", once the Outs radio is tapped.
                    return new MockResponse().setBody("{\"data\": {\"graph_config\": {\"name\": \"Shot analysis\", \"is_locked\": 0},"
                            + " \"shot_runs_graph_data\": [{\"shot_name\": \"Cover drive\", \"runs\": 40}, {\"shot_name\": \"Pull\", \"runs\": 25}],"
                            + " \"shot_outs_graph_data\": [{\"shot_name\": \"Sweep\", \"outs\": 3}]}}");
                }
                if ("/getBowlingWagonWheelData".equals(path)) {
                    // One left-handed and two right-handed shots: the wheel is expected to hold 3,
                    // then 1 once the batting hand spinner moves to index 1.
                    return new MockResponse().setBody("{\"data\": {\"graph_config\": {\"name\": \"Wagon wheel\", \"is_locked\": 0}, \"wagon_wheel_graph_data\": ["
                            + shot("LHB", "40") + ", " + shot("RHB", "120") + ", " + shot("RHB", "200") + "]}}");
                }
                // Match 43 gets a bowling order with a single key and an empty team_b. It has to
                // be answered here, ahead of the match-42 check, which would otherwise turn it
                // into a 404.
                if ("/get_suggested_bowling_order_insights".equals(path) && "43".equals(request.getRequestUrl().queryParameter("matchId"))) {
                    return new MockResponse().setBody("{\"data\": {\"graph_config\": {\"name\": \"Bowling order\", \"is_locked\": 0,"
                            + " \"keys\": [\"Powerplay\"]}, \"graph_data\": {\"team_a\": {}}}}");
                }
                // Any other matchId, or none at all, gets 404 for every remaining path.
                if (!"42".equals(request.getRequestUrl().queryParameter("matchId"))) {
                    return new MockResponse().setResponseCode(404);
                }
                switch (path) {
                    case "/get_upcoming_match_detail":
                        // The upcoming test expects these fields joined as tournament, "Lions vs
                        // Tigers", start time and summary, one per line.
                        return new MockResponse().setBody("{\"data\": {\"tournament_name\": \"Summer Cup\", \"start_datetime\": \"Sat 10:00\","
                                + " \"match_summary\": \"Toss at 9:30\", \"team_a\": {\"name\": \"Lions\"}, \"team_b\": {\"name\": \"Tigers\"}}}");
                    case "/getUpcomingMatchQuickInsights":
                        return new MockResponse().setBody("{\"data\": {\"title\": \"Quick insights\", \"description\": \"Lions won 3 of their last 5\"}}");
                    case "/get_outcome_of_all_insights":
                        // The test expects "Matches: 10 · Won batting first: 6 · Won bowling
                        // first: 4" from these three numbers, with the card unlocked because
                        // is_locked is 0.
                        return new MockResponse().setBody("{\"data\": {\"match_info\": {\"match_id\": 42},"
                                + " \"graph_config\": {\"name\": \"Outcome of all matches\", \"is_locked\": 0},"
                                + " \"graph_data\": {\"total_matches\": 10, \"bat_first_won\": 6, \"bowl_first_won\": 4}}}");
                    case "/get_upcoming_match_toss_insights":
                        // is_locked is 1 and lock_text is set, so the test expects the toss data
                        // row hidden and this text shown in the card's lock view.
                        return new MockResponse().setBody("{\"data\": {\"match_info\": {\"team_a_name\": \"Lions\", \"team_b_name\": \"Tigers\"},"
                                + " \"graph_config\": {\"name\": \"Toss\", \"is_locked\": 1, \"lock_text\": \"Pro members see the toss trends\"},"
                                + " \"graph_data\": {\"team_a\": {\"toss_won_bat_first\": \"4\"}, \"team_b\": {}}}}");
                    case "/get_suggested_bowling_order_insights":
                        // Two keys, with one bowler under Powerplay for team_a and nothing for
                        // team_b. The test expects each list to hold 4 rows, one header and one
                        // row per key, so row 1 is the bowler for team A and the placeholder for
                        // team B.
                        return new MockResponse().setBody("{\"data\": {\"graph_config\": {\"name\": \"Bowling order\", \"is_locked\": 0,"
                                + " \"keys\": [\"Powerplay\", \"Death overs\"]}, \"graph_data\": {\"team_a\": {\"Powerplay\":"
                                + " [{\"player_id\": 7, \"player_name\": \"Ravi\", \"avg\": \"21.0\", \"sr\": \"18.0\", \"eco\": \"7.1\", \"wk\": []}]},"
                                + " \"team_b\": {}}}}");
                    case "/get_live_match_detail":
                        // match_inning comes from the field, so the detail describes a two-innings
                        // match once a test sets it to 2. current_inning 2 puts the match in the
                        // chase.
                        return new MockResponse().setBody("{\"data\": {\"match_inning\": " + matchInning + ", \"current_inning\": 2, \"overs\": 20, \"rrr\": \"6.20\", \"match_summary\": \"Lions won by 30 runs\","
                                + " \"team_a\": {\"id\": 1, \"name\": \"Lions\", \"summary\": \"150/6\", \"overs_played\": \"20.0\", \"innings\": [{\"inning\": 1, \"total_run\": 150, \"overs_played\": \"20\", \"revised_target\": 0, \"summary\": {\"rr\": \"7.50\"}}]},"
                                + " \"team_b\": {\"id\": 2, \"name\": \"Tigers\", \"summary\": \"120/10\", \"overs_played\": \"18.2\", \"innings\": [{\"inning\": 2, \"total_run\": 120, \"overs_played\": \"15\", \"revised_target\": 0, \"summary\": {\"rr\": \"8.00\"}}]}}}");
                    case "/get_over_wise_run_comparision":
                        // The two statements are counted by the live test as the two children of
                        // rvStatements.
                        return new MockResponse().setBody("{\"data\": {\"match_info\": {\"team_a_id\": 1, \"team_b_id\": 2, \"team_a_name\": \"Lions\", \"team_b_name\": \"Tigers\"},"
                                + " \"graph_config\": {\"name\": \"Over comparison\", \"is_locked\": 0, \"color\": [\"#AD2112\", \"#1E88E5\"]}, \"graph_data\": [{\"team_id\": 1, \"inning\": 1, \"over\": 1, \"runs\": 8},"
                                + " {\"team_id\": 2, \"inning\": 2, \"over\": 1, \"runs\": 5}], \"statement\": [\"Tigers are 10 runs behind\", \"Lions scored 8 in the first over\"]}}");
                    case "/get_target_score":
                        return new MockResponse().setBody("{\"data\": {\"graph_config\": {\"name\": \"Target score\"}}}");
                    // The four fielding endpoints share one body whose title is the path minus its
                    // first four characters: "/getBrilliantCatch" gives "BrilliantCatch". Each
                    // body lists two players, so each fielding list is expected to show 2 rows.
                    case "/getDroppedCatch":
                    case "/getBrilliantCatch":
                    case "/getMissedRuns":
                    case "/getSavedRuns":
                        return new MockResponse().setBody("{\"data\": {\"title\": \"" + path.substring(4) + "\", \"is_locked\": 0, \"inning\": [{\"title\": \"1st innings\","
                                + " \"insights_data\": [{\"player_name\": \"Ravi\", \"region\": \"Mid on\"}, {\"player_name\": \"Joe\", \"region\": \"Cover\"}]}]}}");
                    case "/getMatchGameChangingOversData":
                        // Team A has overs 5 and 17 and team B only over 12. The test expects
                        // "Over 5" first for team A, then a single row, "Over 12", once team B is
                        // picked.
                        return new MockResponse().setBody("{\"data\": {\"graph_config\": {\"name\": \"Game changing overs\", \"is_locked\": 0}, \"graph_data\": {"
                                + "\"team_a_data\": {\"team_name\": \"Lions\", \"overs\": [{\"current_over\": 5, \"total_run\": 18, \"over_data\": []}, {\"current_over\": 17, \"total_run\": 20, \"over_data\": []}]},"
                                + "\"team_b_data\": {\"team_name\": \"Tigers\", \"overs\": [{\"current_over\": 12, \"total_run\": 16, \"over_data\": []}]}}}}");
                    default:
                        // A 404 with a message answers every other match-42 path. None of the
                        // cases above serves a batting order, and the upcoming test expects that
                        // card to stay hidden.
                        return new MockResponse().setResponseCode(404).setBody("{\"message\": \"No suggestion for this match\"}");
                }
            }
        });
        // The server is started before its URL is read, so url("/") carries the host and port it
        // listens on.
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static API fields get the one service, built after BASE_URL has been replaced.
        NorviRex.apiClient = NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        // Runs after every test, so no server outlives the test that started it.
        server.shutdown();
    }

    @Test
    public void upcomingMatchShowsDetailAndCardsLockedAsTheServerSays() throws Exception {
        // opened as the match screens open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInsightsActivityKt.class);
        // 42 is the only matchId the dispatcher answers for the match endpoints.
        intent.putExtra("match_id", 42);
        UpcomingMatchInsightsActivityKt screen = (UpcomingMatchInsightsActivityKt) StartApp.open(intent);
        // Lets the queued responses and their callbacks run before anything is asserted.
        StartApp.settle();

        assertEquals("Summer Cup\nLions vs Tigers\nSat 10:00\nToss at 9:30", text(screen, R.id.tvMatchDetail));
        assertEquals("Lions won 3 of their last 5", text(screen, R.id.tvDetail));

        assertEquals("Outcome of all matches", text(screen, R.id.tvOutcomeOfAllMatchesTitle));
        assertEquals("Matches: 10 · Won batting first: 6 · Won bowling first: 4", text(screen, R.id.tvOutcomeOfAllMatches));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnrOutComOfALLData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.viewOutComOfALLLock).getVisibility());

        // a user who is not pro sees the toss card's lock message in place of its data
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tossInsightsContent).getVisibility());
        // A locked card keeps its container visible and swaps its data row for the lock text.
        assertEquals(View.GONE, screen.findViewById(R.id.lnrTossInsightsData).getVisibility());
        assertEquals("Pro members see the toss trends", text(screen, R.id.viewTossInsightsLock));

        // each position of the bowling order heads its suggested bowlers, or a row saying there is none
        assertEquals("Bowling order", text(screen, R.id.tvBowlingOrderTitle));
        RecyclerView teamA = screen.findViewById(R.id.rvBowlingOrderTeamA);
        RecyclerView teamB = screen.findViewById(R.id.rvBowlingOrderTeamB);
        // Each team gets 4 rows, two keys times a header plus one row, whether or not it has
        // bowlers.
        assertEquals(4, teamA.getAdapter().getItemCount());
        assertEquals(4, teamB.getAdapter().getItemCount());
        // Child 1 is the row right after the first key's header, Powerplay. It exists only once
        // the RecyclerView has laid out its children.
        assertEquals("Ravi", ((TextView) teamA.getChildAt(1).findViewById(R.id.tvPlayerName)).getText().toString());
        assertEquals("No suggested player for position", ((TextView) teamB.getChildAt(1).findViewById(R.id.tvPlayerName)).getText().toString());

        // the order the server could not give stays hidden
        assertEquals(View.GONE, screen.findViewById(R.id.battingOrderContent).getVisibility());
    }

    @Test
    public void aBowlingOrderWithNoSuggestionsForTeamBShowsItsPlaceholderRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInsightsActivityKt.class);
        // Match 43 is served only for the bowling order path; its other requests get 404.
        intent.putExtra("match_id", 43);
        UpcomingMatchInsightsActivityKt screen = (UpcomingMatchInsightsActivityKt) StartApp.open(intent);
        StartApp.settle();

        RecyclerView teamB = screen.findViewById(R.id.rvBowlingOrderTeamB);
        // With a single key, the list holds its header and one placeholder row.
        assertEquals(2, teamB.getAdapter().getItemCount());
        assertEquals("No suggested player for position", ((TextView) teamB.getChildAt(1).findViewById(R.id.tvPlayerName)).getText().toString());
    }

    @Test
    public void liveMatchInTheChaseShowsTheOverComparison() {
        // opened as the match's summary opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatchInsightsActivityKt.class);
        intent.putExtra("match_id", 42);
        // The extras the summary passes, including an empty list of quick insights.
        intent.putExtra("pro_from_tag", "SummaryTab");
        intent.putExtra("extra_quick_insights", new ArrayList<String>());
        LiveMatchInsightsActivityKt screen = (LiveMatchInsightsActivityKt) StartApp.open(intent);

        assertEquals("Match insights (Live)", screen.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardOverComparision).getVisibility());
        assertEquals("Over comparison", ((TextView) screen.findViewById(R.id.tvOverComparision)).getText().toString());
        RecyclerView statements = screen.findViewById(R.id.rvStatements);
        // One child per statement in the over comparison body.
        assertEquals(2, statements.getChildCount());
    }

    /** A past match's fielding tab, opened as the feed opens it: each card loads as it scrolls into view and lists its players. */
    @Test
    public void aPastMatchsFieldingCardsLoadAsTheyScrollIntoView() throws Exception {
        // Tab 2 is the fielding tab.
        PastMatchInsightActivityKT screen = openPastMatch(2);
        NestedScrollView scroll = screen.findViewById(R.id.fieldingInsightsLUpper);
        // Ten steps, from y = 0 to 2700, each followed by a frame, so every card that enters the
        // viewport gets its scroll callback and asks for its data.
        for (int y = 0; y < 3000; y += 300) {
            scroll.scrollTo(0, y);
            frame(screen);
        }
        for (int list : new int[] {R.id.fieldingInsightsPUpper, R.id.fieldingInsightsOUpper, R.id.fieldingInsightsRUpper, R.id.fieldingInsightsSUpper}) {
            // Each of the four fielding lists shows the two players from the shared body.
            assertEquals(2, ((RecyclerView) screen.findViewById(list)).getChildCount());
        }
        // The title text comes from path.substring(4) of "/getBrilliantCatch".
        assertEquals("BrilliantCatch", text(screen, R.id.fieldingInsightsUUpper));
    }

    /** The bowling tab's game changing overs list the team a finger picks, and in a two innings match the card's innings filter icon opens the filter. */
    @Test
    public void aPastMatchsGameChangingOversShowThePickedTeamAndOpenTheirFilter() throws Exception {
        // Set before the screen opens, because the dispatcher reads it when the live detail is
        // requested. With 2, the game changing overs card is expected to show its innings filter
        // icon.
        matchInning = 2;
        PastMatchInsightActivityKT screen = openPastMatch(1);
        NestedScrollView scroll = screen.findViewById(R.id.matchInsightsM0Upper);
        // Scrolling down and back to the top, with a frame each time, loads the card and leaves
        // team A's list laid out at the top.
        for (int y : new int[] {300, 0}) {
            scroll.scrollTo(0, y);
            frame(screen);
        }
        RecyclerView overs = screen.findViewById(R.id.matchInsightsL1);
        // Team A's first game changing over, from the body's first entry.
        assertEquals("Over 5", ((TextView) overs.getChildAt(0).findViewById(R.id.tvOverNumber)).getText().toString());
        assertEquals("Match insights (Past)", screen.getSupportActionBar().getTitle().toString());

        View teamB = screen.findViewById(R.id.matchInsightsR0Upper);
        View filter = screen.findViewById(R.id.ivFilterGameChangingOvers);
        Rect place = new Rect();
        // Starting from an empty Rect, this turns into the filter icon's offset inside the scroll
        // view's content, so place.top is how far to scroll to bring the icon to the top.
        scroll.offsetDescendantRectToMyCoords(filter, place);
        scroll.scrollTo(0, place.top);
        frame(screen);
        // The team B view is a RadioButton; tapping it should check it and switch the list to team
        // B's overs.
        LibrariesListTest.tap(teamB);
        assertTrue(((RadioButton) teamB).isChecked());
        // Team B has a single game changing over, over 12.
        assertEquals(1, overs.getAdapter().getItemCount());
        assertEquals("Over 12", ((TextView) overs.getChildAt(0).findViewById(R.id.tvOverNumber)).getText().toString());

        LibrariesListTest.tap(filter);
        // The filter dialog is expected to be shown under the tag "fragment_alert".
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("fragment_alert") instanceof FilterDialogFragment);
    }

    /** A limited overs match's bowling tab heads with its score: each team's name, overs and runs, and the result. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPastMatchsBowlingTabShowsTheMatchScore() throws Exception {
        // Tab 1 is the bowling tab.
        PastMatchInsightActivityKT screen = openPastMatch(1);
        // Each team's name, overs and score sit in three views; joined, they read e.g. "Lions" +
        // "(20.0)" + "150/6".
        assertEquals("Lions(20.0)150/6", text(screen, R.id.matchInsightsN1Upper) + text(screen, R.id.matchInsightsO1Upper) + text(screen, R.id.matchInsightsP1Upper));
        assertEquals("Tigers(18.2)120/10", text(screen, R.id.matchInsightsV1Upper) + text(screen, R.id.matchInsightsW1Upper) + text(screen, R.id.matchInsightsX1Upper));
        assertEquals("Lions won by 30 runs", text(screen, R.id.matchInsightsD1Upper));
    }

    /** A player's bowling tab: its last card, the year by year table, loads once a finger has scrolled down to it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlayersBowlingYearByYearLoadsWhenScrolledIntoView() throws Exception {
        PlayerInsighsActivity screen = openProPlayer();
        scrollBowlingTab(screen);
        RecyclerView years = screen.findViewById(R.id.bowlingInsightsY1);
        // One row each for the two years and the Total.
        assertEquals(3, years.getChildCount());
        assertEquals("2024", ((TextView) years.getChildAt(1).findViewById(R.id.tvColumnOne)).getText().toString());
    }

    /** A player's bowling shot analysis shows each shot's runs, and the outs once that radio is picked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlayersBowlingShotAnalysisShowsRunsThenOuts() throws Exception {
        PlayerInsighsActivity screen = openProPlayer();
        scrollBowlingTab(screen);
        RecyclerView shots = screen.findViewById(R.id.bowlingInsightsV1);
        assertEquals(2, shots.getChildCount());
        // The runs view shows while the runs radio is the one picked.
        assertEquals(View.VISIBLE, shots.getChildAt(0).findViewById(R.id.tvRuns).getVisibility());

        // After the tap, a frame lets the list rebind to the outs data.
        LibrariesListTest.tap(screen.findViewById(R.id.radioShotAnalysisOuts));
        frame(screen);
        // Only one shot has outs.
        assertEquals(1, shots.getChildCount());
        assertEquals("Sweep", ((TextView) shots.getChildAt(0).findViewById(R.id.tvShotName)).getText().toString());
    }

    /** A player's bowling wagon wheel draws every shot, and only the left-handers' once that batting hand is picked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlayersBowlingWagonWheelShowsThePickedBattingHand() throws Exception {
        PlayerInsighsActivity screen = openProPlayer();
        NestedScrollView scroll = scrollBowlingTab(screen);
        WagonWheelImageView wheel = scroll.findViewById(R.id.wagonWheelView);
        // All three shots from the body, with no batting hand filter applied yet.
        assertEquals(3, wheel.runDataList.size());

        ((Spinner) scroll.findViewById(R.id.spinnerWagonBattingHand)).setSelection(1);
        // Lets the spinner's selection listener run before the list is checked.
        StartApp.settle();
        // Only one shot in the body is left-handed.
        assertEquals(1, wheel.runDataList.size());
    }

    /**
     * Builds one wagon wheel entry as JSON. Only the batting hand and the angle vary; every shot
     * is a single in inning 1 with no boundary and no out.
     */
    private static String shot(String hand, String degrees) {
        return "{\"inning\": 1, \"run\": 1, \"extra_run\": 0, \"is_boundary\": 0, \"is_out\": 0, \"wagon_part\": \"1\","
                + " \"wagon_degrees\": \"" + degrees + "\", \"wagon_percentage\": \"60\", \"batting_hand\": \"" + hand + "\"}";
    }

    /**
     * Builds one year-by-year row as JSON. Only the year label and the wickets vary, and all other
     * figures are fixed.
     */
    private static String year(String year, int wickets) {
        return "{\"year\": \"" + year + "\", \"wickets\": \"" + wickets + "\", \"runs\": \"200\", \"5_wickets\": \"1\", \"3_wickets\": \"2\","
                + " \"economy\": \"6.5\", \"4s\": \"20\", \"6s\": \"4\", \"average\": \"18.5\"}";
    }

    /**
     * Saves a pro user and then opens past match 42 as the feed does, so the screen finds that
     * user when it starts. It then taps the tab at the given index and draws a frame.
     */
    private static PastMatchInsightActivityKT openPastMatch(int tab) throws Exception {
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"access_token\": \"token7\", \"is_pro\": 1}").getAsJsonObject());
        PastMatchInsightActivityKT screen = (PastMatchInsightActivityKT) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                PastMatchInsightActivityKT.class).putExtra("match_id", 42).putExtra("pro_from_tag", "Feed"));
        // A TabLayout's first child is the strip that holds its tab views, so the tab-th child of
        // that strip is the tab to tap.
        LibrariesListTest.tap(((ViewGroup) ((TabLayout) screen.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(tab));
        frame(screen);
        return screen;
    }

    /** Player 71's insights, opened by a pro member. */
    private static PlayerInsighsActivity openProPlayer() {
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"access_token\": \"token7\", \"is_pro\": 1}").getAsJsonObject());
        // 71 is the player id the profile body carries.
        return (PlayerInsighsActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                PlayerInsighsActivity.class).putExtra("playerId", 71));
    }

    /** Taps the player's Bowling tab and scrolls it down to its end by finger-sized steps, a frame each. */
    static NestedScrollView scrollBowlingTab(PlayerInsighsActivity screen) throws Exception {
        // The help showcase is dismissed and a frame drawn before the Bowling tab, index 1, is
        // tapped.
        screen.dismissHelpShowcase();
        frame(screen);
        LibrariesListTest.tap(((ViewGroup) ((TabLayout) screen.findViewById(R.id.tabLayoutPlayer)).getChildAt(0)).getChildAt(1));
        frame(screen);
        // Collapses the app bar without animation, so the scroll view gets its full height at
        // once.
        screen.appBarLayout.setExpanded(false, false);
        NestedScrollView scroll = screen.findViewById(R.id.bowlingInsightsScroll);
        // The bound is read on every pass, so content that grows as cards load extends the walk.
        // With 1000 px of content, the steps are 0, 300, 600 and 900.
        for (int y = 0; y <= scroll.getChildAt(0).getHeight(); y += 300) {
            scroll.scrollTo(0, y);
            frame(screen);
        }
        return scroll;
    }

    /** What a device's next frames do: draw the window (the pager reaches its page) and tell the scroll listeners. */
    static void frame(Activity screen) throws Exception {
        View window = screen.getWindow().getDecorView();
        // Drawing the decor view into a bitmap of its size runs the draw pass a device frame
        // would. createBitmap throws if the window has not been laid out to a nonzero size.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        StartApp.settle();
        // dispatchOnScrollChanged is hidden from the public API, so it is found and opened by
        // reflection. Invoking it notifies each OnScrollChangedListener on the window's observer,
        // which is how the cards learn they have come into view.
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(window.getViewTreeObserver());
        // Settles again so the work those listeners post runs before returning.
        StartApp.settle();
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found on the screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
