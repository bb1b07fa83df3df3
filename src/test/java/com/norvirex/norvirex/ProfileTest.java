/*
 * Opens another player's profile, id 42, against a MockWebServer holding a single queued reply,
 * then checks the request's path and playerId and the header views filled from that reply. Only
 * NorviRex.apiService is pointed at the server, and no dispatcher is set, so replies are served in
 * queue order.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.login.PlayerProfileActivity;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A player's profile, opened as the search opens it: the server's profile fills the header. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * JUnit builds a fresh test object per test, so each test starts its own server and shuts it
     * down afterwards.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        // Set before the service is built on the next line, so the profile request goes to this
        // server.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void playerProfileShowsTheServersPlayer() throws Exception {
        // Queued replies go out in order regardless of path, so this body answers whatever request
        // arrives first.
        server.enqueue(new MockResponse().setBody("{\"data\": {\"name\": \"Ravi Kumar\", \"city_name\": \"Pune\","
                + " \"player_skill\": \"All-rounder\", \"batting_hand\": \"Right hand bat\", \"total_views\": 120,"
                + " \"is_pro\": 0, \"association_tag\": \"\", \"is_following\": 1}}"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class);
        intent.putExtra("playerId", 42);
        PlayerProfileActivity screen = (PlayerProfileActivity) StartApp.open(intent);

        // takeRequest waits for a request, so this reads the first one the screen sent, which must
        // be the profile call.
        HttpUrl request = server.takeRequest().getRequestUrl();
        assertEquals("/get_player_profile", request.encodedPath());
        assertEquals("42", request.queryParameter("playerId"));
        assertEquals("Ravi Kumar", screen.tvPlayerName.getText().toString());
        assertEquals("Pune", screen.tvCityName.getText().toString());
        assertEquals("All-rounder", screen.tvSkills.getText().toString());
        // total_views 120 is shown as the plain text "120".
        assertEquals("120", screen.tvViewer.getText().toString());
        // An empty association_tag leaves its view gone.
        assertEquals(View.GONE, screen.tvAssociationTag.getVisibility());
        // another player's profile: the follow button shows that the user follows them
        assertEquals(View.VISIBLE, screen.layFollow.getVisibility());
        // is_following 1 shows the follow button reading "Following".
        assertEquals("Following", screen.btnFollow.getText().toString());
    }
}
