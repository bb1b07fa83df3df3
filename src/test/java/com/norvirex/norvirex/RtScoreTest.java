/*
 * Opens the tournament screen under Robolectric against a local MockWebServer, the way the
 * tournament list and the news feed open it. Setup starts the server, points ServerConfig.BASE_URL
 * at it and rebuilds the API service; no user is saved. The dispatcher captures the URL of the
 * matches request and answers the matches and detail paths with one tournament's data. The first
 * test checks the matches query and the past-match count. The second passes only the id and a tab
 * name, then checks that the name and about data come from the detail reply.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.tournament.TournamentAboutUsFragment;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesMainFragment;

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

/** A tournament's screen, opened from a tournament list: its matches page loads and lists the tournament's matches. */
@RunWith(RobolectricTestRunner.class)
public class RtScoreTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * It is set on the server's dispatch thread and read by the test thread; volatile makes the
     * written URL visible to the reader.
     */
    private volatile HttpUrl matchesRequest;

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().equals("/get_tournament_matches")) {
                    matchesRequest = request.getRequestUrl();
                    // The reply holds one match with status "past", which the first test expects
                    // to appear as the single item of the past matches list.
                    return new MockResponse().setBody("{\"data\": [{\"match_id\": 1001, \"type\": 3, \"status\": \"past\","
                            + " \"overs\": 20, \"team_a\": \"Lions\", \"team_b\": \"Tigers\", \"team_a_id\": 11, \"team_b_id\": 12,"
                            + " \"match_result\": \"Lions won\", \"win_by\": \"5 runs\", \"tournament_id\": 7,"
                            + " \"match_summary\": {\"summary\": \"Lions won by 5 runs\"}, \"team_a_innings\": [], \"team_b_innings\": []}]}");
                }
                if (request.getRequestUrl().encodedPath().equals("/get_tournament_detail")) {
                    // The detail reply supplies the name and city that the about test checks,
                    // since that test's intent carries no title.
                    return new MockResponse().setBody("{\"data\": {\"tournament_id\": 7, \"name\": \"Summer Cup\", \"about_us\": \"Open to all\","
                            + " \"city_name\": \"Pune\", \"ball_type\": \"TENNIS\"}}");
                }
                // Any other path gets an empty data array, so incidental calls made while the
                // screen starts still parse.
                return new MockResponse().setBody("{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Only apiService is replaced here; no user is saved before these screens open.
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void tournamentScreenListsItsMatches() {
        // as TournamentFragment opens a tournament of its list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        // These four extras match how the tournament list opens a tournament, with empty logo and
        // cover values.
        intent.putExtra("title", "Summer Cup");
        intent.putExtra("tournamentId", 7);
        intent.putExtra("tournament_logo", "");
        intent.putExtra("tournament_cover", "");
        TournamentMatchesActivity screen = (TournamentMatchesActivity) StartApp.open(intent);

        // If the matches call was never made, matchesRequest is still null and this line fails
        // with a NullPointerException.
        assertEquals("7", matchesRequest.queryParameter("tournamentId"));
        TournamentMatchesMainFragment matches = (TournamentMatchesMainFragment) screen.pagerAdapter.y(0);
        // A count of 1 comes from the single "past" match in the reply.
        assertEquals(1, matches.pastMatchesFragment.matchesAdapter.getItemCount());
    }

    @Test
    public void tournamentScreenShowsItsAbout() throws Exception {
        // as the news feed opens a tournament's about page: the id only
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        intent.putExtra("tournamentId", 7);
        // The tab name "aboutus" is expected to make the about page the pager's current item.
        intent.putExtra("extra_selected_tab_name", "aboutus");
        TournamentMatchesActivity screen = (TournamentMatchesActivity) StartApp.open(intent);
        // The loop polls up to 20 times, 100 ms apart, stopping early once tournamentData is set.
        // Each round idles the main looper so the detail response's callback can run.
        for (int i = 0; i < 20 && screen.tournamentData == null; i++) {
            Thread.sleep(100);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        // The intent carried no title, so "Summer Cup" can only have come from the detail reply.
        assertEquals("Summer Cup", screen.tournamentName);
        TournamentAboutUsFragment about = (TournamentAboutUsFragment) screen.pagerAdapter.y(screen.viewPager.getCurrentItem());
        // The about page is expected to hold the same detail data, here checked through its
        // city_name.
        assertEquals("Pune", about.tournamentData.optString("city_name"));
    }
}
