/*
 * Opens the PIN sign-in screen with a phone number and country code in its extras, types four
 * digits, and checks the single request the server receives, the progress message, the user the
 * app keeps and the screen started next. A dispatcher answers the PIN path with a user and every
 * other path with an empty data list, and it records each PIN body for the test thread to read.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.login.SignInWithPinActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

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

/** Signing in with a PIN, as the sign-up screen opens it: the four digits go to the server and its user is kept. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Synchronized because the dispatcher adds bodies from the server's thread while the test
     * reads them from its own.
     */
    private final List<String> pinBodies = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched on the encoded path alone, so query strings do not affect the routing.
                if (request.getRequestUrl().encodedPath().equals("/sign_in_with_pin")) {
                    pinBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"data\": {\"user_id\": 11, \"name\": \"Pin Player\", \"mobile\": \"9000000001\"}, \"access_token\": \"token11\"}");
                }
                // Any other call gets an empty data list.
                return new MockResponse().setBody("{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both shared service fields are given this one service, so neither keeps a service aimed
        // at an earlier test's server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void fourDigitsSignInAndKeepTheServersUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInWithPinActivity.class);
        intent.putExtra("phone_no", "9000000001");
        intent.putExtra("country_code", "+91");
        SignInWithPinActivity screen = (SignInWithPinActivity) StartApp.open(intent);

        // No button is pressed: entering the fourth digit alone is expected to send the PIN.
        screen.hiddenPinEdit.setText("4321");
        StartApp.settle();

        // Exactly one request: a second sign-in call for the same digits would make this 2.
        assertEquals(1, pinBodies.size());
        // The message joins the country code and the number with a space, so "+91" and
        // "9000000001" give "+91 9000000001".
        assertEquals("Checking the PIN for +91 9000000001…", org.robolectric.Shadows.shadowOf(
                (android.app.ProgressDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getMessage().toString());
        assertTrue(pinBodies.get(0), pinBodies.get(0).contains("\"pin\":\"4321\""));
        assertEquals("1", screen.fourthPinEdit.getText().toString());
        // 11 is the user_id in the dispatcher's answer.
        assertEquals(11, NorviRex.getInstance().getCurrentUser().getUserId());
        assertEquals(AssociationMainActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }
}
