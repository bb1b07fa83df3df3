/*
 * Robolectric tests that drive the app's insight and video-analysis screens against a local
 * MockWebServer. The server's dispatcher answers each API path with canned JSON and logs every
 * requested URL. Before each test the app's base URL and API service are pointed at that server
 * and a user with is_pro set is saved; after each test the server shuts down. Tests open screens
 * through StartApp, tap views, and pass results between activities by hand with receiveResult.
 * They then check both the views' text and which URLs were requested, using the last and count
 * helpers over the shared request log. Some tests wrap the dispatcher to change one path's answer
 * or to delay every answer.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.filter.FilterTournamentInsightsActivity;
import com.norvirex.norvirex.insights.InsightsFaqsActivity;
import com.norvirex.norvirex.insights.InsightsHelpVideosActivityKt;
import com.norvirex.norvirex.insights.InsightsHistoryActivityKt;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.MatchesInsightsOrderActivity;
import com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt;
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt;
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.SelectPlayerActivity;
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt;
import com.norvirex.norvirex.insights.WhatCricInsightsActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.videoanalysis.SelectPlayersActivity;
import com.norvirex.norvirex.videoanalysis.SelectTeamActivity;
import com.norvirex.norvirex.videoanalysis.VideoAnalysisActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Match viewing and insights: a tournament's insights and their filter, the pro landing, the video
 * analysis team and player pickers, the challenge team picker, the insights orders' error state, the insight
 * screens opened from their pages, and the match type looked up on one path.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsJobsTest {
    /**
     * Canned body served only for tournament 7. It holds three teams, one ground, two highlight
     * cards (batting by player 71 in match 301, bowling by player 72 in match 302), two
     * score-on-ground rows, and winning counts where 12 matches = 7 won batting first + 5 won
     * bowling first. The tournament test reads these figures back from the screen.
     */
    private static final String TOURNAMENT_INSIGHTS = "{\"data\": {"
            + "\"teams\": [{\"id\": \"11\", \"name\": \"Lions\"}, {\"id\": \"12\", \"name\": \"Tigers\"}, {\"id\": \"13\", \"name\": \"Eagles\"}],"
            + "\"grounds\": [{\"id\": \"5\", \"name\": \"Oval\"}],"
            + "\"highlights\": {\"graph_config\": {\"name\": \"Highlights\"}, \"data\": ["
            + " {\"type\": \"batting\", \"title\": \"Best batting\", \"data\": [{\"match_id\": 301, \"player_id\": 71, \"name\": \"Ravi\", \"runs\": 88, \"inning\": 1}]},"
            + " {\"type\": \"bowling\", \"title\": \"Best bowling\", \"data\": [{\"match_id\": 302, \"player_id\": 72, \"name\": \"Sam\", \"wickets\": 4, \"inning\": 2}]}]},"
            + "\"score_on_ground_data\": {\"graph_config\": {\"name\": \"Scores on the grounds\"}, \"graph_data\": ["
            + " {\"match_id\": 301, \"total_run\": 180, \"total_wicket\": 6, \"over_played\": \"20\", \"team_a_name\": \"Lions\", \"team_b_name\": \"Tigers\"},"
            + " {\"match_id\": 304, \"total_run\": 95, \"total_wicket\": 10, \"over_played\": \"16.2\", \"team_a_name\": \"Eagles\", \"team_b_name\": \"Tigers\"}]},"
            + "\"winning_count\": {\"graph_config\": {\"name\": \"Winning counts\"}, \"data\": {\"total_matches\": 12,"
            + " \"total_match_won_batting_first\": 7, \"total_match_won_bowling_first\": 5}}}}";

    /** A shot the scorer gave no place on the field. */
    private static final String UNPLACED = "{\"inning\": 1, \"run\": 0, \"extra_run\": 0, \"is_boundary\": 0, \"is_out\": 1, \"wagon_degrees\": null, \"wagon_percentage\": \"0\"}";

    /**
     * A new server per test, because JUnit makes a new instance for each test method; it is
     * started in pointAppAtServer and shut down in stopServer.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Written from MockWebServer's threads by the dispatcher and read on the test thread by last
     * and count. Copy-on-write lets those reads iterate without a ConcurrentModificationException.
     * Arrival order is kept, which is what makes last return the most recent request for a path.
     */
    private final List<HttpUrl> requests = new CopyOnWriteArrayList<>();
    /** The team's players come a page at a time, and a later page fails. */
    private volatile boolean playersInPages;

    /**
     * Routes every request to a canned answer, logging it first, then points the app at the server
     * and saves the signed-in user. A test that swaps the dispatcher afterwards still reaches
     * these answers by delegating to server.getDispatcher().
     */
    @Before
    public void pointAppAtServer() throws Exception {
        // Answers are chosen by encoded path alone, and query parameters matter only where a case
        // checks them. Any path not listed falls to the default 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The recorded URL keeps its query string, so tests can later read parameters such
                // as tournamentId or pageNo from the log.
                HttpUrl url = request.getRequestUrl();
                // The request is logged before it is answered, so count and last also see requests
                // that get an error response.
                requests.add(url);
                switch (url.encodedPath()) {
                    case "/get_tournament_insights":
                        // Only tournamentId=7 gets data. Any other id, such as the 8 a later test
                        // opens, gets a 404 whose message the screen is expected to show.
                        return "7".equals(url.queryParameter("tournamentId")) ? ok(TOURNAMENT_INSIGHTS) : error("No insights for this tournament yet");
                    // Timeline has is_feature_on 0, while stats, partners and offers have 1.
                    // Partners and offers each carry two cards, and the first offer's code is
                    // BAT10.
                    case "/get_pro_landing_data":
                        return ok("{\"data\": {\"name\": \"Asha\", \"plan_id\": 3, \"pro_plan_type\": \"monthly\","
                                + " \"is_user_already_given_review\": 1, \"review_text\": \"Great insights\","
                                + " \"stats_section\": {\"is_feature_on\": 1, \"title\": \"Your stats\", \"description\": \"Every ball counted\"},"
                                + " \"timeline_section\": {\"is_feature_on\": 0, \"title\": \"Timeline\"},"
                                + " \"partner_section\": {\"is_feature_on\": 1, \"title\": \"Partners\", \"cards\": [{\"name\": \"Bat Co\"}, {\"name\": \"Ball Co\"}]},"
                                + " \"limited_offer_section\": {\"is_feature_on\": 1, \"title\": \"Offers\", \"cards\": ["
                                + "  {\"title\": \"10% off bats\", \"code\": \"BAT10\"}, {\"title\": \"Free grip\", \"code\": \"GRIP\"}]}}}");
                    // Two teams, so the picker's second row is Tigers with id 12, the row the
                    // video analysis tests tap.
                    case "/getMyTeams":
                        return ok("{\"data\": [{\"team_id\": 11, \"team_name\": \"Lions\"}, {\"team_id\": 12, \"team_name\": \"Tigers\"}]}");
                    // With playersInPages set, any request that names a pageNo fails with a 404.
                    // The first request, which names none, still succeeds.
                    case "/getPlayers":
                        if (playersInPages && url.queryParameter("pageNo") != null) {
                            return error("Server busy");
                        }
                        // Paged mode returns one player with page.next 2, so the screen asks for
                        // page 2, which the check above fails. Otherwise three players come in one
                        // response with no page block.
                        return ok(playersInPages ? "{\"data\": [{\"player_id\": 71, \"player_name\": \"Ravi\"}], \"page\": {\"next\": 2, \"datetime\": 1000}}" : "{\"data\": [{\"player_id\": 71, \"player_name\": \"Ravi\"}, {\"player_id\": 72, \"player_name\": \"Sam\"},"
                                + " {\"player_id\": 73, \"player_name\": \"Ali\"}]}");
                    // Bowled 3 plus Caught 5 gives the total of 8 and the two legend rows the
                    // wickets screen is expected to show.
                    case "/getTournamentBowlingTypesOfWicketsData":
                        return ok("{\"data\": {\"all\": [{\"dismisstype_type\": \"Bowled\", \"total_wickets\": 3},"
                                + " {\"dismisstype_type\": \"Caught\", \"total_wickets\": 5}]}}");
                    // Always an error. The past-orders test expects this message in its blank
                    // state.
                    case "/get_match_insights_history":
                        return error("Your session has expired");
                    // An empty list with next 0 is a last page with no rows, which the history's
                    // player tab is expected to show as its blank state.
                    case "/getInsightHistory":
                        return ok("{\"data\": [], \"page\": {\"next\": 0}}");
                    case "/get_player_profile_insights":
                        return ok("{\"data\": {\"player_id\": 71, \"name\": \"Ravi\"}}");
                    // Four placed balls built with shot(): runs 0, 1, 4 and 6, with only the 4 and
                    // the 6 flagged as boundaries. The bowling test expects four drawn shots and
                    // "Fours : 1" after tapping the 4's legend.
                    case "/getBowlingWagonWheelData":
                        return ok("{\"data\": {\"graph_config\": {\"name\": \"Wagon wheel\", \"help_video\": \"wheelVideo\", \"is_locked\": 0},"
                                + " \"wagon_wheel_graph_data\": [" + shot(0, 0, "1", "40") + ", " + shot(1, 0, "3", "120") + ", "
                                + shot(4, 1, "5", "200") + ", " + shot(6, 1, "7", "300") + "]}}");
                    // The stats card's help_video is statsVideo, the extra the bowling test
                    // expects when the stats card is tapped.
                    case "/getBowlingOverAllStats":
                        return ok("{\"data\": {\"graph_config\": {\"name\": \"Overall stats\", \"help_video\": \"statsVideo\", \"is_locked\": 0},"
                                + " \"bowling_stats_graph_data\": [{\"title\": \"Wickets\", \"value\": \"25\"}, {\"title\": \"Economy\", \"value\": \"6.5\"}]}}");
                    // The third entry is "20", the value the bowling test expects as the inning
                    // parameter after picking spinner position 2.
                    case "/get_player_filter_insights":
                        return ok("{\"data\": {\"overs\": [\"-1\", \"10\", \"20\"]}}");
                    // One fixed answer for every matchId. The match type test checks only how many
                    // requests arrive and which ids they carry.
                    case "/get_match_type":
                        return ok("{\"data\": {\"type\": 3, \"is_highlight_available\": 0}}");
                    // Live match before its first ball: inning 1 of 20 overs, and both teams have
                    // empty innings lists.
                    case "/get_live_match_detail":
                        return ok("{\"data\": {\"match_inning\": 1, \"current_inning\": 1, \"overs\": 20, \"match_summary\": \"Lions to bat\","
                                + " \"team_a\": {\"id\": 11, \"name\": \"Lions\", \"innings\": []}, \"team_b\": {\"id\": 12, \"name\": \"Tigers\", \"innings\": []}}}");
                    // This card and the batsman analysis card are each counted by the live
                    // insights test to prove they are requested once.
                    case "/get_live_suggested_batting_order_insights":
                        return ok("{\"data\": {\"graph_config\": {\"name\": \"Batting order\"}, \"match_info\": {\"team_a_id\": 11, \"team_b_id\": 12, \"team_a_name\": \"Lions\", \"team_b_name\": \"Tigers\"}, \"graph_data\": {}}}");
                    case "/getBatsmanAnalysis":
                        return ok("{\"data\": {\"graph_config\": {\"name\": \"Top batsmen\"}, \"graph_data\": {\"team_a\": [], \"team_b\": []}}}");
                    // One unplaced ball plus two placed ones under graph_data. The match wagon
                    // wheel test expects all three in runDataList.
                    case "/getBatsmanWagonWheelData":
                        return ok("{\"data\": {\"graph_data\": [" + UNPLACED + ", " + shot(1, 0, "1", "40") + ", " + shot(4, 1, "5", "200") + "]}}");
                    // The same three balls, but under the key wagon_wheel_data, for the career
                    // wagon wheel.
                    case "/getPlayerBattingWagonWheelData":
                        return ok("{\"data\": {\"wagon_wheel_data\": [" + UNPLACED + ", " + shot(1, 0, "1", "40") + ", " + shot(4, 1, "5", "200") + "]}}");
                    // The share test expects the shared text to end with share_message.
                    case "/getInsightsWhatYouGetData":
                        return ok("{\"data\": {\"title\": \"What you get\", \"share_message\": \"Insights for every ball\", \"what_you_get_data\": []}}");
                    default:
                        return error("Nothing here");
                }
            }
        });
        // The server must be running before its URL is read for the base URL below;
        // server.url("/") gives its root with the port it bound.
        server.start();
        // Both static fields get the same newly created service, built after BASE_URL already
        // names this test's server.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"mobile\": \"9000000001\", \"access_token\": \"token7\", \"is_pro\": 1, \"is_valid_device\": 1}")
                .getAsJsonObject());
    }

    /**
     * Shuts the server down after each test, so a dispatcher swapped inside a test does not
     * outlive it.
     */
    @After
    public void stopServer() throws Exception {
        // Any delayed responses still queued are dropped with the server.
        server.shutdown();
    }

    /**
     * Follows one tournament from its matches screen into its insights, the players opened from
     * the highlights, the team filter, and a tournament without insights.
     */
    @Test
    public void tournamentScreenOpensItsInsightsWhosePlayersAndFilterOpen() {
        // Tournament 7 is the only id the dispatcher answers with data.
        TournamentMatchesActivity tournament = (TournamentMatchesActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                TournamentMatchesActivity.class).putExtra("title", "Summer Cup").putExtra("tournamentId", 7));
        // Clears screens the matches screen started by itself, so the next started intent is the
        // one the insights button fires.
        drainStarted();
        tournament.btnInsights.performClick();
        Intent opened = StartApp.nextStarted();
        assertEquals(TournamentInsightsActivityKt.class.getName(), opened.getComponent().getClassName());
        TournamentInsightsActivityKt insights = (TournamentInsightsActivityKt) StartApp.open(opened);

        // The id given as an extra is expected to reach the request unchanged.
        assertEquals("7", last("/get_tournament_insights").queryParameter("tournamentId"));
        assertEquals("Summer Cup", text(insights, R.id.tvTitle));
        // Built from winning_count: 12 total, 7 won batting first, 5 won bowling first.
        assertEquals("Matches: 12 · Won batting first: 7 · Won bowling first: 5", text(insights, R.id.tvWinningCount));
        RecyclerView highlights = insights.findViewById(R.id.rvHighlights);
        // Row 0 is the batting highlight, whose player is Ravi.
        assertEquals("Ravi", ((TextView) highlights.getChildAt(0).findViewById(R.id.tvPlayerName)).getText().toString());
        assertEquals(2, ((RecyclerView) insights.findViewById(R.id.rvScoreOnGround)).getAdapter().getItemCount());

        // a batter's wagon wheel and a bowler's types of wickets, in the tournament
        tap(highlights.getChildAt(0).findViewById(R.id.tvTopPlayerWagonWheel));
        // Every extra comes from the first highlight and the open tournament: match 301, player
        // 71, card type batting, tournament 7.
        Intent wagonWheel = StartApp.nextStarted();
        assertEquals(PlayerWagonWheelActivityKt.class.getName(), wagonWheel.getComponent().getClassName());
        assertTrue(wagonWheel.getBooleanExtra("is_tournament_match", false));
        assertEquals(7, wagonWheel.getIntExtra("tournament_id", 0));
        assertEquals(301, wagonWheel.getIntExtra("match_id", 0));
        assertEquals(71, wagonWheel.getIntExtra("playerId", 0));
        assertEquals("batting", wagonWheel.getStringExtra("cardType"));
        // Row 1 is the bowling highlight for Sam, id 72.
        tap(highlights.getChildAt(1).findViewById(R.id.tvTopPlayerTypesOfWickets));
        Intent wickets = StartApp.nextStarted();
        assertEquals(PlayerTypesOfWicketsActivityKt.class.getName(), wickets.getComponent().getClassName());
        assertEquals(72, wickets.getIntExtra("playerId", 0));
        assertEquals("bowling", wickets.getStringExtra("cardType"));
        // which lists each way the bowler took his wickets in the tournament
        PlayerTypesOfWicketsActivityKt wicketTypes = (PlayerTypesOfWicketsActivityKt) StartApp.open(wickets);
        // The wickets screen is expected to ask for the same tournament's data.
        assertEquals("7", last("/getTournamentBowlingTypesOfWicketsData").queryParameter("tournamentId"));
        // 3 bowled + 5 caught = 8, shown with a leading space; the two dismissal kinds give two
        // legend children.
        assertEquals(" 8", text(wicketTypes, R.id.totalText));
        assertEquals(2, ((ViewGroup) wicketTypes.findViewById(R.id.legendLayout)).getChildCount());

        // the filter offers the tournament's teams; a checked team reloads the insights for it
        drainStarted(insights);
        // drainStarted(insights) above empties the for-result queue, so the request taken next is
        // the filter's.
        shadowOf(insights).clickMenuItem(R.id.action_filter);
        // The request is kept so its intent can be handed back in receiveResult, since the
        // filter's result is not delivered to the insights screen on its own here.
        ShadowActivity.IntentForResult filterRequest = shadowOf(insights).getNextStartedActivityForResult();
        FilterTournamentInsightsActivity filter = (FilterTournamentInsightsActivity) StartApp.open(filterRequest.intent);
        RecyclerView teams = filter.findViewById(R.id.recycleFilter);
        // One row per team in the response.
        assertEquals(3, teams.getAdapter().getItemCount());
        // Rows sorted by name put Tigers, id 12, at position 2.
        tap(teams.getChildAt(2)); // sorted by name: Eagles, Lions, Tigers
        LibrariesListTest.tap(filter.findViewById(R.id.btnApplyFilter));
        // Hands the filter's result intent to the insights screen as if the filter had finished.
        shadowOf(insights).receiveResult(filterRequest.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Lets the reload request go out and its answer arrive before the log is read.
        StartApp.settle();
        // The checked team's id is expected as teamIds on the reload.
        assertEquals("12", last("/get_tournament_insights").queryParameter("teamIds"));

        // a tournament the server has no insights for shows its message
        TournamentInsightsActivityKt none = (TournamentInsightsActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                TournamentInsightsActivityKt.class).putExtra("tournament_id", 8).putExtra("title", "Winter Cup"));
        // Tournament 8 gets the 404, and its message body is expected in the empty view.
        assertEquals("No insights for this tournament yet", text(none, R.id.tvEmptyView));
    }

    /**
     * The landing screen is expected to fill each section from one request.
     */
    @Test
    public void proLandingShowsTheMembersPlanReviewSectionsPartnersAndOffers() {
        ProLandingScreenActivityKt landing = (ProLandingScreenActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class));

        // Exactly one request, so the screen does not fetch again while it opens.
        assertEquals(1, count("/get_pro_landing_data"));
        assertEquals("Asha", text(landing, R.id.tvProName));
        assertEquals("Great insights", text(landing, R.id.tvReviewText));
        // Built from pro_plan_type monthly.
        assertEquals("Active plan: monthly", text(landing, R.id.tvActivePlan));
        // The stats section's title and description, joined by a newline.
        assertEquals("Your stats\nEvery ball counted", text(landing, R.id.tvStatsSection));
        // Timeline's is_feature_on is 0, so its view is expected to be hidden.
        assertEquals(View.GONE, landing.findViewById(R.id.tvTimelineSection).getVisibility());
        assertEquals(2, ((RecyclerView) landing.findViewById(R.id.rvPartners)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) landing.findViewById(R.id.rvLimitedOffers)).getAdapter().getItemCount());
        assertEquals("Offers", text(landing, R.id.tvLimitedOffersTitle));
    }

    /** The screen turns while a tapped offer's sheet is open: the sheet comes back with that offer's code. */
    @Test
    public void anOpenOfferSheetKeepsItsOfferWhenTheScreenTurns() {
        // Built through a controller rather than StartApp so the test can call recreate; setup
        // runs the activity through create, start and resume.
        ActivityController<ProLandingScreenActivityKt> landing = Robolectric.buildActivity(ProLandingScreenActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class)).setup();
        StartApp.settle();
        // Taps the first offer, whose code is BAT10, which opens its sheet.
        tap(((RecyclerView) landing.get().findViewById(R.id.rvLimitedOffers)).getChildAt(0).findViewById(R.id.layLimitedOffer));
        // Destroys and rebuilds the activity as a configuration change would.
        landing.recreate();
        StartApp.settle();
        // After recreate the sheet must be found on the new instance, landing.get(), by its tag.
        DialogFragment sheet = (DialogFragment) landing.get().getSupportFragmentManager().findFragmentByTag("LimitedOfferBottomSheet");
        // The restored sheet is expected to show the first offer's code, not a blank or another
        // offer.
        assertEquals("BAT10", ((TextView) sheet.getDialog().findViewById(R.id.tvOfferCode)).getText().toString());
    }

    /**
     * Walks from team insights into video analysis, picks a team and two players, then names a
     * picked video.
     */
    @Test
    public void videoAnalysisFromTeamInsightsTakesAPickedTeamAndItsPlayers() {
        // The team id is given as a String extra here.
        TeamInsighsActivity team = (TeamInsighsActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                TeamInsighsActivity.class).putExtra("teamId", "11"));
        drainStarted();
        // The drain above makes nextStarted return the intent from this menu item.
        shadowOf(team).clickMenuItem(R.id.action_video_analysis);
        VideoAnalysisActivity videos = (VideoAnalysisActivity) StartApp.open(StartApp.nextStarted());
        // Empties both queues again so the team picker's request is the next one for a result.
        drainStarted(videos);

        videos.findViewById(R.id.btnSelectTeam).performClick();
        ShadowActivity.IntentForResult teamRequest = shadowOf(videos).getNextStartedActivityForResult();
        SelectTeamActivity teams = (SelectTeamActivity) StartApp.open(teamRequest.intent);
        drainStarted(teams);
        RecyclerView teamList = teams.findViewById(R.id.recyclerView);
        // Row 1 is Tigers, id 12.
        tap(teamList.getChildAt(1).findViewById(R.id.tvTeamName));
        teams.findViewById(R.id.btnSelectPlayer).performClick();
        ShadowActivity.IntentForResult playersRequest = shadowOf(teams).getNextStartedActivityForResult();
        SelectPlayersActivity players = (SelectPlayersActivity) StartApp.open(playersRequest.intent);
        // The players picker is expected to ask for the picked team's players.
        assertEquals("12", last("/getPlayers").queryParameter("pk_teamID"));
        RecyclerView playerList = players.findViewById(R.id.rvPlayers);
        // The first two rows, Ravi and Sam, are checked; Ali is left out.
        tap(playerList.getChildAt(0));
        tap(playerList.getChildAt(1));
        players.findViewById(R.id.btnDone).performClick();

        // Results travel inner to outer: the players go to the team picker first, and then the
        // team picker's result, now carrying them, goes to video analysis.
        shadowOf(teams).receiveResult(playersRequest.intent, Activity.RESULT_OK, shadowOf(players).getResultIntent());
        shadowOf(videos).receiveResult(teamRequest.intent, Activity.RESULT_OK, shadowOf(teams).getResultIntent());
        // The picked team followed by its picked players, in list order.
        assertEquals("Tigers: Ravi, Sam", text(videos, R.id.tvSelectedTeam));

        // a picked video, once named, is kept for the team
        videos.findViewById(R.id.btnAddVideo).performClick();
        // The add-video button is expected to start a picker for a result.
        ShadowActivity.IntentForResult videoRequest = shadowOf(videos).getNextStartedActivityForResult();
        // A content URI stands in for the video the user chose.
        shadowOf(videos).receiveResult(videoRequest.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/5")));
        StartApp.settle();
        // The naming dialog is found by its fragment tag, video_name.
        Dialog name = ((DialogFragment) videos.getSupportFragmentManager().findFragmentByTag("video_name")).getDialog();
        ((TextView) name.findViewById(R.id.etVideoTitle)).setText("Nets, day 1");
        // Confirming the name is expected to store the video for the picked team.
        LibrariesListTest.tap(name.findViewById(R.id.btnOk));
        RecyclerView stored = videos.findViewById(R.id.rvVideos);
        StartApp.settle();
        // Settled before counting, so the stored video has been added to the list.
        assertEquals(1, stored.getAdapter().getItemCount());
        assertEquals("Nets, day 1", ((TextView) stored.getChildAt(0).findViewById(R.id.tvTitleVideo)).getText().toString());
        // The video's description is the team it was picked for.
        assertEquals("Tigers", ((TextView) stored.getChildAt(0).findViewById(R.id.tvDescriptionVideo)).getText().toString());
    }

    /**
     * The team picker is recreated while its players picker is open; the players' result must
     * still reach it and be returned.
     */
    @Test
    public void videoAnalysisTeamPickerTurnedWhileItsPlayersArePickedHandsBackThePickedTeam() {
        // Opened with no extras, so no team is preset.
        VideoAnalysisActivity videos = (VideoAnalysisActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), VideoAnalysisActivity.class));
        drainStarted(videos);
        videos.findViewById(R.id.btnSelectTeam).performClick();
        ShadowActivity.IntentForResult teamRequest = shadowOf(videos).getNextStartedActivityForResult();
        // A controller is used so the team picker can be recreated below.
        ActivityController<SelectTeamActivity> teams = Robolectric.buildActivity(SelectTeamActivity.class, teamRequest.intent).setup();
        StartApp.settle();
        // Row 1 is Tigers.
        tap(((RecyclerView) teams.get().findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.tvTeamName));
        teams.get().findViewById(R.id.btnSelectPlayer).performClick();
        // The players request is kept so its result can be delivered to the rebuilt picker.
        ShadowActivity.IntentForResult playersRequest = shadowOf(teams.get()).getNextStartedActivityForResult();

        // turned while the players are picked; the teams come again only after the picked players do
        final Dispatcher others = server.getDispatcher();
        // Delays every answer's headers by three seconds, so the team list the rebuilt picker
        // requests is still pending when the players result arrives.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Delegates to the usual answers, which also log the request, and only adds the
                // delay.
                return others.dispatch(request).setHeadersDelay(3, java.util.concurrent.TimeUnit.SECONDS);
            }
        });
        // Rebuilds the team picker while its players picker is still open.
        teams.recreate();
        // An empty result intent: players were picked but none are carried back.
        shadowOf(teams.get()).receiveResult(playersRequest.intent, Activity.RESULT_OK, new Intent());

        // The rebuilt picker is expected to finish with RESULT_OK, even though its team list has
        // not come yet.
        assertEquals(Activity.RESULT_OK, shadowOf(teams.get()).getResultCode());
        shadowOf(videos).receiveResult(teamRequest.intent, Activity.RESULT_OK, shadowOf(teams.get()).getResultIntent());
        // The team alone, with no player names, because the result carried none.
        assertEquals("Tigers", text(videos, R.id.tvSelectedTeam));
    }

    /**
     * The first page of players shows even though the next page fails.
     */
    @Test
    public void aFailedLaterPageOfTheTeamsPlayersKeepsThePlayersListed() {
        // Switches the /getPlayers case to one good page followed by failing pages.
        playersInPages = true;
        // as the video analysis team picker opens it for the picked team
        SelectPlayersActivity players = (SelectPlayersActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                SelectPlayersActivity.class).putExtra("Selected Team", new Team(12, "Tigers")));
        // A pageNo of 2 proves the next page was asked for, and that request got the 404.
        assertEquals("2", last("/getPlayers").queryParameter("pageNo"));
        RecyclerView playerList = players.findViewById(R.id.rvPlayers);
        // The list stays visible and keeps the first page's player after the failure.
        assertEquals(View.VISIBLE, playerList.getVisibility());
        assertEquals("Ravi", ((TextView) playerList.getChildAt(0).findViewById(R.id.tvPlayerName)).getText().toString());
    }

    // a team without players says so, and an empty later page ends the list instead of loading on
    @Test
    public void theTeamsPlayersPickerSaysSoWhenThereAreNoneAndEndsOnAnEmptyLaterPage() {
        // Kept so every path other than /getPlayers still gets its usual answer.
        final Dispatcher others = server.getDispatcher();
        // Replaces only the players answers; other paths fall through to the saved dispatcher.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                HttpUrl url = request.getRequestUrl();
                if (!"/getPlayers".equals(url.encodedPath())) {
                    // The saved dispatcher logs these requests itself.
                    return others.dispatch(request);
                }
                // Logged here, since this path never reaches the saved dispatcher.
                requests.add(url);
                // Team 12 has no players at all.
                if ("12".equals(url.queryParameter("pk_teamID"))) {
                    return ok("{\"data\": []}");
                }
                // Other teams get one player with next page 2, then an empty page with next 0,
                // which ends the list.
                return ok(url.queryParameter("pageNo") == null
                        ? "{\"data\": [{\"player_id\": 71, \"player_name\": \"Ravi\"}], \"page\": {\"next\": 2, \"datetime\": 1000}}"
                        : "{\"data\": [], \"page\": {\"next\": 0}}");
            }
        });
        SelectPlayersActivity none = (SelectPlayersActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                SelectPlayersActivity.class).putExtra("Selected Team", new Team(12, "Tigers")));
        // The empty view is expected to show for team 12.
        assertEquals(View.VISIBLE, none.findViewById(R.id.viewEmpty).getVisibility());
        // The empty title reads No team found, even though this is the players picker.
        assertEquals("No team found", text(none, R.id.tvTitle));

        SelectPlayersActivity paged = (SelectPlayersActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                SelectPlayersActivity.class).putExtra("Selected Team", new Team(11, "Lions")));
        // Page 2 was asked for once, and its empty answer ends the list.
        assertEquals("2", last("/getPlayers").queryParameter("pageNo"));
        // Only the first page's player is listed.
        assertEquals(1, ((RecyclerView) paged.findViewById(R.id.rvPlayers)).getAdapter().getItemCount());
    }

    /**
     * In team-select mode the picker hands back the tapped team as a parcelable extra.
     */
    @Test
    public void challengePickerHandsBackTheTappedTeam() {
        // as a team's profile opens it to pick the team that challenges
        SelectPlayerActivity picker = (SelectPlayerActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                SelectPlayerActivity.class).putExtra("isSelectTeam", true).putExtra("team_name", "Eagles"));
        // The team list comes from the /getMyTeams answer, so row 0 is Lions.
        RecyclerView teams = picker.findViewById(R.id.rvTeams);
        tap(teams.getChildAt(0).findViewById(R.id.tvTeamName));
        picker.findViewById(R.id.btnDone).performClick();

        // Done is expected to finish the picker with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The returned Team's name is Lions, the tapped row.
        assertEquals("Lions", ((Team) shadowOf(picker).getResultIntent().getParcelableExtra("Selected Team")).getName());
    }

    /**
     * The past-orders screen opened from the history menu shows its blank state with the server's
     * error message.
     */
    @Test
    public void insightsOrdersFromTheHistoryShowTheirBlankStateOnAnError() {
        InsightsHistoryActivityKt history = (InsightsHistoryActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), InsightsHistoryActivityKt.class));
        // Clears screens the history opened by itself, so the next started intent is the menu's.
        drainStarted();
        shadowOf(history).clickMenuItem(R.id.action_past_orders);
        Intent opened = StartApp.nextStarted();
        assertEquals(MatchesInsightsOrderActivity.class.getName(), opened.getComponent().getClassName());
        // Its request, /get_match_insights_history, always gets the session-expired 404.
        MatchesInsightsOrderActivity orders = (MatchesInsightsOrderActivity) StartApp.open(opened);

        View blank = orders.findViewById(R.id.viewEmpty);
        assertEquals(View.VISIBLE, blank.getVisibility());
        // The blank view is expected to fill the parent's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ((RelativeLayout.LayoutParams) blank.getLayoutParams()).height);
        // The message comes from the 404 body's message field.
        assertEquals("Your session has expired", text(orders, R.id.tvDetail));
    }

    /**
     * The player tab's history is an empty last page, so it shows its blank state.
     */
    @Test
    public void aProWhoViewedNoPlayerInsightsSeesTheHistorysBlankState() {
        InsightsHistoryActivityKt history = (InsightsHistoryActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), InsightsHistoryActivityKt.class));

        // the players' history is one last page with no rows
        View page = history.playerFragment.getView();
        // playerFragment is read straight from the activity, and its view holds the blank state.
        assertEquals(View.VISIBLE, page.findViewById(R.id.blankState).getVisibility());
        assertEquals("You have not viewed any player insights yet", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    /**
     * Checks the career wagon wheel opened from player insights, and the FAQs opened from the help
     * videos.
     */
    @Test
    public void insightScreensOpenFromThePlayerInsightsAndTheInsightsHelp() {
        // Player 71's profile answer names Ravi.
        PlayerInsighsActivity player = (PlayerInsighsActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                PlayerInsighsActivity.class).putExtra("playerId", 71));
        drainStarted();
        // The drain above lets nextStarted return this button's intent.
        player.findViewById(R.id.btnCareerWagonWheel).performClick();
        Intent careerWagonWheel = StartApp.nextStarted();
        assertEquals(PlayerCareerWagonWheelActivityKt.class.getName(), careerWagonWheel.getComponent().getClassName());
        assertEquals(71, careerWagonWheel.getIntExtra("playerId", 0));
        // The name is expected to come from the profile answer.
        assertEquals("Ravi", careerWagonWheel.getStringExtra("playerName"));
        // The career wagon wheel is expected to open in batting mode.
        assertTrue(careerWagonWheel.getBooleanExtra("isBatsman", false));

        InsightsHelpVideosActivityKt help = (InsightsHelpVideosActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), InsightsHelpVideosActivityKt.class));
        drainStarted();
        // The FAQs menu item in help videos is expected to open the FAQs screen.
        shadowOf(help).clickMenuItem(R.id.action_insights_faqs);
        assertEquals(InsightsFaqsActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }

    /**
     * Both screens are expected to ask /get_match_type for their own match id.
     */
    @Test
    public void scoreboardAndVideoPlayerLookUpTheMatchTypeOnOnePath() {
        // The scoreboard is opened first, for match 42.
        StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 42));
        StartApp.open(new Intent(RuntimeEnvironment.getApplication(), VideoYouTubePlayerActivity.class).putExtra("match_id", 43));

        // One request per screen.
        assertEquals(2, count("/get_match_type"));
        // The earliest logged request carries 42 and the latest carries 43, which confirms the
        // order.
        assertEquals("42", requests.stream().filter(u -> u.encodedPath().equals("/get_match_type")).findFirst().get().queryParameter("matchId"));
        assertEquals("43", last("/get_match_type").queryParameter("matchId"));
    }

    /** The Bowling tab's wagon wheel draws its shots and legends, a legend tap filters it, and the stats card keeps its video. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bowlingWagonWheelDrawsItsShotsAndALegendTapFiltersThem() throws Exception {
        // The screen size set by @Config gives the lists room to lay out, so heights can be
        // checked.
        PlayerInsighsActivity player = (PlayerInsighsActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                PlayerInsighsActivity.class).putExtra("playerId", 71));
        // InsightsTest.scrollBowlingTab returns the bowling tab's scroll view.
        NestedScrollView scroll = InsightsTest.scrollBowlingTab(player);
        // All four placed balls from the bowling wagon wheel answer are drawn.
        assertEquals(4, ((WagonWheelImageView) scroll.findViewById(R.id.wagonWheelView)).runDataList.size());
        RecyclerView legends = scroll.findViewById(R.id.rvLegends);
        // Six legend rows are expected for four balls, and a height above zero shows the list was
        // laid out.
        assertEquals(6, legends.getAdapter().getItemCount());
        assertTrue(legends.getHeight() > 0);

        // Empties the queues so the stats tap below is the next started intent.
        drainStarted(player);
        // Finds the legend whose text is 4's, keeping the last match and null if none matches.
        View fours = null;
        for (int i = 0; i < legends.getChildCount(); i++) {
            TextView legend = legends.getChildAt(i).findViewById(R.id.tvLegend);
            fours = "4's".equals(legend.getText().toString()) ? legend : fours;
        }
        // Delivers the tap through the legends list.
        LibrariesListTest.tap(legends, fours);
        // Only one ball is a boundary four (run 4, boundary 1), so the filter count is 1.
        assertEquals("Fours : 1", ((TextView) scroll.findViewById(R.id.tvFilterCount)).getText().toString());
        // Moves the clock two seconds on before the spinner is changed.
        SystemClock.sleep(2000);
        ((Spinner) scroll.findViewById(R.id.spinnerWagonOvers)).setSelection(2);
        StartApp.settle();
        // Spinner position 2 is expected to reload the wagon wheel with inning 20.
        assertEquals("20", last("/getBowlingWagonWheelData").queryParameter("inning"));
        LibrariesListTest.tap(scroll.findViewById(R.id.bowlingInsightsO0));
        // The stats card's help_video, statsVideo, is expected as the started intent's video
        // extra.
        assertEquals("statsVideo", StartApp.nextStarted().getStringExtra("extra_video_id"));
    }

    /** Before the first ball a typed target and the target card's share (its figures not come) are taken, and each card loads once however long it stays in view. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void liveInsightsBeforeTheFirstBallTakeATargetAShareAndLoadEachCardOnce() throws Exception {
        // Match 42 is answered as a live match with no balls bowled yet.
        LiveMatchInsightsActivityKt live = (LiveMatchInsightsActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                LiveMatchInsightsActivityKt.class).putExtra("match_id", 42).putExtra("pro_from_tag", "SummaryTab"));
        ((TextView) live.findViewById(R.id.edtTargetScore)).setText("150");
        // With no balls bowled, the required run rate stays empty even after a target is typed.
        assertEquals("", text(live, R.id.tvRequiredRunRate));
        // Shares the target card before its figures have come.
        live.findViewById(R.id.ivShareTargetScore).performClick();

        NestedScrollView scroll = live.findViewById(R.id.nestedScrollView);
        // Scrolls through the content 100 pixels at a time, drawing a frame each time, so every
        // card passes through view.
        for (int y = 0; y <= scroll.getChildAt(0).getHeight(); y += 100) {
            scroll.scrollTo(0, y);
            InsightsTest.frame(live);
        }
        // Each card is requested once, not once per frame it stays visible.
        assertEquals(1, count("/get_live_suggested_batting_order_insights"));
        assertEquals(1, count("/getBatsmanAnalysis"));
    }

    /** A player's career and match wagon wheels draw their shots beside one the scorer gave no place. */
    @Test
    public void wagonWheelsDrawTheShotsBesideOneWithNoPlace() {
        // The career wheel uses the wagon_wheel_data answer with its unplaced ball.
        Activity career = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), PlayerCareerWagonWheelActivityKt.class)
                .putExtra("playerId", 71).putExtra("playerName", "Ravi").putExtra("isBatsman", true));
        // The match wheel uses the graph_data answer with the same three balls.
        Activity match = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), PlayerWagonWheelActivityKt.class)
                .putExtra("playerId", 71).putExtra("playerName", "Ravi").putExtra("isBatsman", true).putExtra("teamId", 11).putExtra("match_id", 301));
        // Neither wheel shows its no-data layout, and each holds all three balls, the unplaced one
        // included.
        for (Activity wheel : new Activity[] {career, match}) {
            assertEquals(View.GONE, wheel.findViewById(R.id.layNoData).getVisibility());
            assertEquals(3, ((WagonWheelImageView) wheel.findViewById(R.id.wagonWheelView)).runDataList.size());
        }
    }

    /** What you get with insights is shared from the toolbar. */
    @Test
    public void whatCricInsightsSharesFromItsToolbar() {
        // extra_hide_go_pro is set for this open.
        WhatCricInsightsActivityKt screen = (WhatCricInsightsActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                WhatCricInsightsActivityKt.class).putExtra("extra_hide_go_pro", true));
        // The share item is read from the toolbar's own menu.
        Menu toolbar = ((Toolbar) screen.findViewById(R.id.action_bar)).getMenu();
        assertTrue(toolbar.findItem(R.id.action_share).isVisible());
        // Fires the share item as if tapped.
        toolbar.performIdentifierAction(R.id.action_share, 0);
        StartApp.settle();
        // The share is expected to start a chooser.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent's text ends with share_message from the answer.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("Insights for every ball"));
    }

    /**
     * Builds one placed ball in inning 1: not out, no extras, with a fixed 60 percent and
     * batting_hand RHB. For example, shot(4, 1, "5", "200") is a four flagged as a boundary, in
     * part 5, at 200 degrees.
     */
    private static String shot(int run, int boundary, String part, String degrees) {
        return "{\"inning\": 1, \"run\": " + run + ", \"extra_run\": 0, \"is_boundary\": " + boundary + ", \"is_out\": 0,"
                + " \"wagon_part\": \"" + part + "\", \"wagon_degrees\": \"" + degrees + "\", \"wagon_percentage\": \"60\", \"batting_hand\": \"RHB\"}";
    }

    /**
     * A 200 answer with the given body.
     */
    private static MockResponse ok(String body) {
        return new MockResponse().setBody(body);
    }

    /**
     * A 404 whose body is a JSON object holding the message. The message goes in unescaped, so it
     * must not contain quotes.
     */
    private static MockResponse error(String message) {
        return new MockResponse().setResponseCode(404).setBody("{\"message\": \"" + message + "\"}");
    }

    /**
     * Scans the whole log and keeps the last URL with this path, or returns null if the path was
     * never requested.
     */
    private HttpUrl last(String path) {
        HttpUrl found = null;
        for (HttpUrl url : requests) {
            if (url.encodedPath().equals(path)) {
                found = url;
            }
        }
        return found;
    }

    /**
     * Counts every logged request to this path, whatever its answer was.
     */
    private long count(String path) {
        return requests.stream().filter(url -> url.encodedPath().equals(path)).count();
    }

    /**
     * Takes intents from StartApp's queue until it returns null, so the next one read is started
     * after this call.
     */
    private static void drainStarted() {
        while (StartApp.nextStarted() != null) {
            // screens the opened screen started on its own
        }
    }

    /** Drops the screens started so far, so the next one started for a result is the screen's own. */
    private static void drainStarted(Activity screen) {
        // Clears the app-wide queue first, then this screen's own for-result queue.
        drainStarted();
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // started before
        }
    }

    /**
     * Reads a view's text; the id must name a TextView on that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A tap on the view, delivered to the list holding it as a finger would. */
    private static void tap(View view) {
        // Climbs the parents to the nearest RecyclerView, so the view must sit inside one.
        View list = view;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        int[] at = new int[2];
        int[] listAt = new int[2];
        // Screen coordinates of both the view and the list, so the offset between them can be
        // taken.
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(listAt);
        // Aims at the view's centre. For example, a 200 by 40 view at 100, 500 gives a tap at 200,
        // 520.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Down and up share one timestamp, so they form a single immediate tap.
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            // Shifts the event into the list's own coordinates: with the list at 0, 300, the tap
            // above lands at 200, 220.
            event.offsetLocation(-listAt[0], -listAt[1]);
            list.dispatchTouchEvent(event);
            // Returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
        // Lets whatever the tap started run before the test reads the result.
        StartApp.settle();
    }

    /**
     * With an empty team list, the video analysis team picker shows its empty state.
     */
    @Test
    public void videoAnalysisTeamPickerSaysSoWhenTheUserHasNoTeams() {
        // Kept so all other paths get their usual answers.
        final Dispatcher teams = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only /getMyTeams is replaced, and it is not logged, since it never reaches the
                // saved dispatcher.
                return "/getMyTeams".equals(request.getRequestUrl().encodedPath()) ? ok("{\"data\": []}") : teams.dispatch(request);
            }
        });
        VideoAnalysisActivity videos = (VideoAnalysisActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), VideoAnalysisActivity.class));
        drainStarted(videos);
        videos.findViewById(R.id.btnSelectTeam).performClick();
        // Opens the picker from the request video analysis started.
        SelectTeamActivity picker = (SelectTeamActivity) StartApp.open(shadowOf(videos).getNextStartedActivityForResult().intent);

        // The empty layout is visible, with its title reading No team found.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.layoutEmpty).getVisibility());
        assertEquals("No team found", text(picker, R.id.tvEmptyTitle));
    }
}
