/*
 * Runs two tournament and scoreboard screens under Robolectric against a local MockWebServer whose
 * base URL replaces ServerConfig.BASE_URL. The rounds test queues two responses in order, then
 * uses takeRequest to check that the first call fetched rounds and the second fetched the current
 * round's groups. It then checks the two lists and the visible groups section. The highlight test
 * instead installs a dispatcher that answers by path. It picks a ball on the summary, switches
 * balls on the Highlight tab, and leaves and returns to that tab to check that the earlier pick
 * does not play again.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.l8.z;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt;

import okhttp3.HttpUrl;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * Putting a match in a round and group of its tournament: the rounds come from the server, the match's round is picked and its groups are shown.
 * A ball picked on the summary plays once on the Highlight tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        // No dispatcher is set in setup, so the first test gets the queued responses in FIFO
        // order. The second test replaces the queue with its own dispatcher.
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void roundsAndTheMatchRoundsGroupsAreShown() throws Exception {
        // A queued response answers the next request whatever its path, so the path assertions
        // after opening the screen confirm the call order.
        server.enqueue(new MockResponse().setBody("{\"data\": ["
                + "{\"round_id\": 11, \"round_name\": \"League\", \"has_group\": 1},"
                + "{\"round_id\": 12, \"round_name\": \"Final\", \"has_group\": 0}]}"));
        // This second reply holds two groups of round 11, which the groups list is expected to
        // show.
        server.enqueue(new MockResponse().setBody("{\"data\": ["
                + "{\"round_id\": 11, \"group_id\": \"5\", \"group_name\": \"Group A\"},"
                + "{\"round_id\": 11, \"group_id\": \"6\", \"group_name\": \"Group B\"}]}"));

        // opened as the scoreboard opens it for a tournament match already in round 11
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapRoundsGroupsActivityKt.class);
        intent.putExtra("tournament_id", 7);
        intent.putExtra("matchId", 99);
        // Round 11 is "League" with has_group 1, so picking it as the match's round should show
        // the groups section.
        intent.putExtra("tournament_round_id", 11);
        MapRoundsGroupsActivityKt screen = (MapRoundsGroupsActivityKt) StartApp.open(intent);

        // takeRequest blocks until a request arrives and returns requests in arrival order, so
        // rounds must be the first call.
        HttpUrl rounds = server.takeRequest().getRequestUrl();
        assertEquals("/getAllRounds", rounds.encodedPath());
        assertEquals("7", rounds.queryParameter("tournamentId"));
        HttpUrl groups = server.takeRequest().getRequestUrl();
        assertEquals("/getTournamentGroups", groups.encodedPath());
        // The groups call is expected to send the match's current round (11) and its match id
        // (99).
        assertEquals("11", groups.queryParameter("roundId"));
        assertEquals("99", groups.queryParameter("matchId"));
        // Runs the pending main-thread work so the responses are bound to the lists before the
        // views are read.
        ShadowLooper.idleMainLooper();

        RecyclerView roundList = screen.findViewById(R.id.rvRounds);
        assertEquals(2, roundList.getAdapter().getItemCount());
        // getChildAt(1) reads the second laid-out row, here the "Final" round.
        assertEquals("Final", ((TextView) roundList.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layGroups).getVisibility());
        RecyclerView groupList = screen.findViewById(R.id.rvGroups);
        assertEquals(2, groupList.getAdapter().getItemCount());
        assertEquals("Group B", ((TextView) groupList.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
    }

    // a ball picked on the summary plays on the Highlight tab, and a later visit to the tab does not jump back to it
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aHighlightPickedOnTheSummaryPlaysOnce() {
        // The ball with id 5 is the only entry in highlight_video, so it is the single pick
        // offered on the summary.
        String six = "{\"team_id\": 1, \"inning\": 1, \"ball_id\": 5, \"commentary\": \"Six over long-on\", \"video_url\": \"https://cdn.example/5.mp4\"}";
        // replace("5", "6") turns ball_id 5 into 6 and changes the video file name from 5 to 6.
        // team_id 1 and inning 1 contain no 5 and stay the same. The commentary text is then
        // swapped, giving a distinct second ball.
        String four = six.replace("5", "6").replace("Six over long-on", "Four through cover");
        String summary = "{\"data\": {\"match_id\": 60, \"type\": 3, \"match_inning\": 1, \"commentary_with_extended_summary\": [], \"highlight_video\": [" + six + "],"
                + " \"team_a\": {\"id\": 1, \"name\": \"Lions\", \"innings\": [{\"team_id\": 1, \"inning\": 1}]},"
                + " \"team_b\": {\"id\": 2, \"name\": \"Tigers\", \"innings\": [{\"team_id\": 2, \"inning\": 1}]}}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getRequestUrl().encodedPath()) {
                    case "/get_match_type":
                        return new MockResponse().setBody("{\"data\": {\"type\": 3, \"is_highlight_available\": 1}}");
                    case "/get_summary":
                    // Three score paths share one summary body, so whichever one the board calls
                    // first gets the same match data.
                    case "/get_mini_score":
                    case "/get_score_card":
                        return new MockResponse().setBody(summary);
                    case "/getMatchCommentary":
                        // The commentary lists the six and then the four, so the Highlight tab's
                        // ball list has the six at row 0 and the four at row 1.
                        return new MockResponse().setBody("{\"data\": [{\"type\": \"ball\", \"data\": " + six + "}, {\"type\": \"ball\", \"data\": " + four + "}]}");
                    default:
                        return new MockResponse().setBody("{\"data\": {}}");
                }
            }
        });
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString("{\"user_id\": 7, \"name\": \"Asha\","
                + " \"mobile\": \"9000000001\", \"access_token\": \"token7\", \"is_pro\": 1}").getAsJsonObject());
        ScoreBoardActivity board = (ScoreBoardActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 60));
        RecyclerView picks = board.pagerAdapter.y(1).requireView().findViewById(R.id.recyclerViewHighlight);
        // Tapping the only pick should make the Highlight tab start playing the six.
        LibrariesListTest.tap(picks, picks.getChildAt(0));
        StartApp.settle();
        View highlight = ((z) board.pagerAdapter.y(3)).requireView();
        TextView playing = highlight.findViewById(R.id.tvHighlightTitle);
        assertEquals("Six over long-on", playing.getText().toString());
        RecyclerView balls = highlight.findViewById(R.id.recyclerView);
        // Selecting row 1 switches playback to the four, replacing the pick from the summary.
        LibrariesListTest.tap(balls, balls.getChildAt(1));
        assertEquals("Four through cover", playing.getText().toString());
        TabLayout tabs = board.findViewById(R.id.tabLayoutScoreBoard);
        // Leaving for tab 2 and returning to tab 3 tests that the summary pick is used only once.
        // If the pick were applied again on return, the title would revert to the six.
        LibrariesListTest.tap(tabs.getTabAt(2).view);
        StartApp.settle();
        LibrariesListTest.tap(tabs.getTabAt(3).view);
        StartApp.settle();
        assertEquals(3, board.viewPager.getCurrentItem());
        // The title still shows the four, the ball chosen last on the tab.
        assertEquals("Four through cover", playing.getText().toString());
    }
}
