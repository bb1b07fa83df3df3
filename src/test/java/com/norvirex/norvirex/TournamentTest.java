/*
 * Drives the tournament registration screen under Robolectric against a local MockWebServer.
 * Before each test the server starts, and the app's base URL and API service are rebuilt to point
 * at it; after each test the server shuts down. The test first checks that an empty form sends
 * nothing, then fills the fields and reads the one recorded request's path and JSON body. Last, it
 * lets the screen settle and checks that it finished with RESULT_OK.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering a tournament from an association: the form goes to the server, and the screen closes with OK. */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        // The address is read from the started server, so start must come before it; the service
        // is created only after the base URL is set.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void registrationSendsTheFormAndClosesWithOk() throws Exception {
        // Only one reply is queued, matching the single request that the filled form sends.
        server.enqueue(new MockResponse().setBody("{\"status\": true, \"data\": {\"tournament_id\": 77}}"));

        // opened as the association screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentRegistrationActivity.class);
        intent.putExtra("association_id", "12");
        TournamentRegistrationActivity screen = (TournamentRegistrationActivity) StartApp.open(intent);

        // without a name nothing is sent
        screen.btnRegister.performClick();
        assertFalse(screen.isFinishing());
        // Every field is still empty here, so a count of zero shows the click stopped before any
        // call was made.
        assertEquals(0, server.getRequestCount());

        ((EditText) screen.findViewById(R.id.edtTournamentName)).setText("Monsoon Cup");
        ((EditText) screen.findViewById(R.id.edtCity)).setText("Pune");
        ((EditText) screen.findViewById(R.id.edtStartDate)).setText("01-07-2026");
        ((EditText) screen.findViewById(R.id.edtOrganizerMobile)).setText("9800000000");
        screen.btnRegister.performClick();

        // takeRequest blocks until a request arrives, so this line waits for the screen's send.
        RecordedRequest request = server.takeRequest();
        assertEquals("/registerTournament", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("Monsoon Cup", body.get("name").getAsString());
        assertEquals("Pune", body.get("city_name").getAsString());
        // The association id from the intent extra is sent as the string "12", not as a number.
        assertEquals("12", body.get("association_id").getAsString());

        // Finishing and the result code are checked only after settle, because the reply is
        // handled after the request is recorded.
        StartApp.settle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
