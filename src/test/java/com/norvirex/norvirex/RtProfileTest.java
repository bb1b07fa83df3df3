/*
 * Opens the player profile under Robolectric with the extras that the own profile's Followers
 * button sends. The test checks that the Connections tab is selected and that its followers page
 * holds the follower list. Setup starts a MockWebServer, points ServerConfig.BASE_URL at it,
 * rebuilds the API service and saves a signed-in user. The dispatcher answers the connections and
 * profile paths with fixed data and every other path with an empty array.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.login.FollowsListFragment;
import com.norvirex.norvirex.login.PlayerProfileActivity;

import java.util.concurrent.TimeUnit;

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
import org.robolectric.Shadows;

/** The player profile opened as the own profile's Followers button opens it: the followers tab of connections. */
@RunWith(RobolectricTestRunner.class)
public class RtProfileTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The reply has one following entry and two followers. The expected count of 2 can
                // therefore only come from the follower array.
                if (path.equals("/get_player_connection")) {
                    return new MockResponse().setBody("{\"data\": {\"following\": [{\"player_id\": 5, \"player_name\": \"Amit\"}],"
                            + " \"follower\": [{\"player_id\": 6, \"player_name\": \"Bala\"}, {\"player_id\": 8, \"player_name\": \"Chand\"}]}}");
                }
                // The profile reply carries only a name. All other paths get an empty data array,
                // so their calls still parse.
                return new MockResponse().setBody(path.equals("/get_player_profile") ? "{\"data\": {\"name\": \"Ravi Kumar\"}}" : "{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void followersButtonOpensTheFollowersTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class);
        // myProfile marks this as the signed-in user's own profile (playerId 42 matches the saved
        // user). position 6 is expected to select the Connections tab, and connection_position 1
        // the followers page within it.
        intent.putExtra("myProfile", true);
        intent.putExtra("position", 6);
        intent.putExtra("connection_position", 1);
        intent.putExtra("playerId", 42);
        PlayerProfileActivity screen = (PlayerProfileActivity) StartApp.open(intent);
        // OkHttp answers on background threads, so each round sleeps in real time and then
        // advances the main looper by 100 ms to run the posted callbacks. This gives a fixed wait
        // of about 2 seconds in total, with no early exit.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }

        // A tab text of "Connections" shows that the position extra picked the intended tab.
        assertEquals("Connections", screen.tabLayoutScoreCard.getTabAt(screen.viewPager.getCurrentItem()).getText().toString());
        FollowsListFragment followers = (FollowsListFragment) screen.connectionsFragment.pagerAdapter.y(1);
        // Two rows means the page was filled from the follower array rather than the single
        // following entry.
        assertEquals(2, followers.adapter.getData().size());
    }
}
