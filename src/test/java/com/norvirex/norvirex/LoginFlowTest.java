/*
 * Walks the mobile-number login against a MockWebServer that answers in the order responses were
 * queued. openLogin goes from the launcher screen to the login screen and fills in the country
 * code and number. One test then sends the number, types a full code, and checks both request
 * bodies, the user that is kept and the next screen started. The other test has the server refuse
 * the number and checks that the screen stays on the mobile step. Setup points the shared API
 * service at the server before each test, and teardown shuts the server down.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.i8.LoginOTPVerificationFragment;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in: the mobile number and the code go to the server, and the user it answers with is kept. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Kept so that both tests can read the current user the app holds.
     */
    private NorviRex app;

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        app = (NorviRex) RuntimeEnvironment.getApplication();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(app));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Reaches the mobile step and types the country code and number but sends nothing, so each
     * test queues its server answers before calling it.
     */
    private LoginActivity openLogin() {
        StartApp.open(StartApp.launcherIntent());
        // The login screen is taken from the intent the launcher screen started rather than being
        // built directly.
        LoginActivity login = (LoginActivity) StartApp.open(StartApp.nextStarted());
        login.findViewById(R.id.btnContinueMobile).performClick();
        StartApp.settle();
        ((EditText) login.findViewById(R.id.etCountryCode)).setText("+91");
        ((EditText) login.findViewById(R.id.etMobile)).setText("9000000001");
        return login;
    }

    @Test
    public void codeVerifiedStoresUserAndOpensNewsFeed() throws Exception {
        // Queued in the order the screen calls: the send answer first, then the verify answer,
        // which carries the user in data and the token at the top level.
        server.enqueue(new MockResponse().setBody("{\"message\": \"sent\"}"));
        server.enqueue(new MockResponse().setBody(
                "{\"data\": {\"user_id\": 5, \"name\": \"Asha\", \"mobile\": \"9000000001\"}, \"access_token\": \"tok5\"}"));
        LoginActivity login = openLogin();

        login.findViewById(R.id.btnSendOtp).performClick();
        StartApp.settle();
        RecordedRequest send = server.takeRequest();
        assertEquals("/user/send-mobile-otp", send.getPath());
        JsonObject sent = JsonParser.parseString(send.getBody().readUtf8()).getAsJsonObject();
        // The body carries the number without the +91, which was typed into a separate country
        // code field.
        assertEquals("9000000001", sent.get("mobile").getAsString());
        assertTrue(login.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof LoginOTPVerificationFragment && fragment.isVisible()));

        ((EditText) login.findViewById(R.id.etOtp)).setText("12345"); // a complete code verifies itself
        StartApp.settle();
        RecordedRequest verify = server.takeRequest();
        assertEquals("/user/verify-mobile-otp", verify.getPath());
        assertEquals("12345", JsonParser.parseString(verify.getBody().readUtf8()).getAsJsonObject().get("otp").getAsString());

        // Dropping the cached user forces the next read to go back to storage, so the token check
        // shows the user was saved and not just held in memory.
        app.clearCurrentUserCache();
        assertEquals("tok5", app.getCurrentUser().getAccessToken()); // read back from preferences
        assertEquals(NewsFeedActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusedNumberStaysOnMobileStep() {
        // The server refuses the number with status 422 and a message.
        server.enqueue(new MockResponse().setResponseCode(422).setBody("{\"message\": \"Invalid mobile number\"}"));
        LoginActivity login = openLogin();

        login.findViewById(R.id.btnSendOtp).performClick();
        StartApp.settle();
        // After the failure, the send button is enabled again, no code step has been added and no
        // user has been saved.
        assertTrue(login.findViewById(R.id.btnSendOtp).isEnabled());
        assertTrue(login.getSupportFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof LoginOTPVerificationFragment));
        assertNull(app.getCurrentUser());
    }
}
