/*
 * Drives the home screen under Robolectric against a local MockWebServer. Setup points the app's
 * API client at the server and stores a logged-in user. Each test opens NewsFeedActivity through
 * StartApp, lets replies settle, then checks the views and the request paths the dispatcher
 * recorded. The dispatcher answers /get_news_feed with two news posts and every other path with an
 * empty data array, so only the feed has content to show.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.robolectric.shadows.ShadowLooper;

/** The home screen of a logged-in user: the feed from the server, or the My Cricket tab another screen asks for. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Synchronized because the server's dispatcher threads add to it while the test thread reads
     * it in the assertions.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path is recorded before it is answered, so a test can assert that a
                // request was made whatever its reply.
                paths.add(request.getRequestUrl().encodedPath());
                if (request.getRequestUrl().encodedPath().equals("/get_news_feed")) {
                    return new MockResponse().setBody("{\"data\": ["
                            + "{\"_id\": \"n1\", \"type\": \"news\", \"data\": {\"news_id\": 1, \"news_title\": \"Rain stops play\"}},"
                            + "{\"_id\": \"n2\", \"type\": \"news\", \"data\": {\"news_id\": 2, \"news_title\": \"Final on Sunday\"}}]}");
                }
                // Any other path, /getMyTournaments included, gets an empty list in data rather
                // than no body.
                return new MockResponse().setBody("{\"data\": []}");
            }
        });
        server.start();
        // url("/") gives the server's root with a trailing slash; it is set before the service is
        // rebuilt on the next line.
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields get the same newly built service, so callers that use either one
        // reach the mock server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}")
                .getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        // Each test instance owns its own server, so shutting it down here frees the port for the
        // next test.
        server.shutdown();
    }

    /**
     * Ten rounds of a 100 ms sleep followed by idling the main looper, about one second in all.
     * This lets replies arrive on background threads and their main-thread callbacks run. A reply
     * slower than that would not be seen by the assertions.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void feedShowsTheServersPosts() throws Exception {
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        settle();

        assertTrue(paths.contains("/get_news_feed"));
        RecyclerView feed = home.findViewById(R.id.rvDashboard);
        assertEquals(2, feed.getAdapter().getItemCount());
        // Child 0 must show the first post's title, so the feed keeps the server's order.
        assertEquals("Rain stops play", ((TextView) feed.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void myCricketOpensOnTheTabAsked() throws Exception {
        // as the video screen sends the user back to My Cricket's tournaments
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class);
        // Parent position 2 with child position 1; the assertion below expects child position 1 to
        // become the tournaments pager's current page.
        intent.putExtra("extra_parent_position", 2);
        intent.putExtra("child_position", 1);
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(intent);
        settle();

        // The fragment is found by its "MY_CRICKET" tag, so the activity must have added it under
        // that tag.
        MyCricketFragmentHome myCricket = (MyCricketFragmentHome) home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET");
        assertEquals(1, myCricket.pagerTournament.getCurrentItem());
        // Opening on that tab must also have fetched the user's tournaments from the server.
        assertTrue(paths.contains("/getMyTournaments"));
    }
}
