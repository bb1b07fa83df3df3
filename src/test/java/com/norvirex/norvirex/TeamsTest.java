/*
 * Opens the team selection screen as the home screen's create-team does, then checks that a search
 * text returned to its team fragment fills the new team's name field. Before each test a
 * MockWebServer that answers every path with an empty data list is started, the app's base URL and
 * API service are pointed at it, and a user with an access token is saved; after each test the
 * server shuts down.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.matches.AddOrSearchTeamFragment;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;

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

/** Creating a team from My Cricket: the team search's "add new" brings its text into the new team's form. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets an empty list, so the screen opens with no teams loaded.
                return new MockResponse().setBody("{\"data\": []}");
            }
        });
        server.start();
        // Set before the service is built on the next line, so that the service targets this
        // server.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}")
                .getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchedNameFillsTheNewTeamForm() {
        // as the home screen's create-team opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMatchTeamSelection.class);
        intent.putExtra("MainActivity", true);
        intent.putExtra("activity_title", "Teams");
        MyMatchTeamSelection screen = (MyMatchTeamSelection) StartApp.open(intent);

        // The fragment is looked up in its container after the screen has opened.
        AddOrSearchTeamFragment teams = (AddOrSearchTeamFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // the team search (request 4) comes back with the text the user asked to add as a new team
        teams.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("search", "Deccan Rovers"));

        // The returned text should appear in the activity's etSearchName field.
        assertEquals("Deccan Rovers", ((TextView) screen.findViewById(R.id.etSearchName)).getText().toString());
    }
}
