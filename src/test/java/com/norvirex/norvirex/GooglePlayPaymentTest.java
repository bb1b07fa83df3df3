/*
 * Drives a signed-in pro member from the pro landing screen, through the plan pick, to the payment
 * screen, and checks what that screen shows and what it sends. A mock web server answers every API
 * call from the `answers` map and records each call in `requests`. The test points the app's API
 * service at that server and saves a current user before any screen opens. Each screen is then
 * opened from the intent the previous one started. At the end, the recorded payment request body
 * is parsed and checked field by field.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member's upgrade from the pro landing reaches the Google Play payment screen and its payment request. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayPaymentTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Recorded requests are keyed by encoded path, so a second call to the same path replaces the
     * first and each lookup sees the latest call. Both maps are concurrent because the dispatcher
     * runs on the server's thread while the test reads them.
     */
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /**
     * Canned response bodies keyed by encoded path; a path with no entry is answered with {"data":
     * {}}.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aMembersUpgradeShowsThePlanAndSendsItsPaymentRequest() throws Exception {
        // The landing answer names plan 3, but the drawer and payment answers name plan 5. The
        // drawer price is 999 and the payment-screen price is 899. These differences let the later
        // assertions show which answer each value came from.
        answers.put("/get_pro_landing_data", "{\"data\": {\"name\": \"Asha\", \"plan_id\": 3, \"pro_plan_type\": \"monthly\"}}");
        answers.put("/getProDrawerPlanData", "{\"data\": {\"plans\": [{\"plan_id\": 5, \"title\": \"Yearly\", \"price\": \"999\", \"currency\": \"Rs\"}]}}");
        answers.put("/getPaymentScreenPlanData", "{\"data\": {\"plan_id\": 5, \"title\": \"Yearly\", \"price\": \"899\", \"currency\": \"Rs\","
                + " \"plan_note\": \"Billed once\", \"is_promocode_applicable\": 0, \"is_subscription_enabled_for_plan\": 0}}");
        answers.put("/getProActiveOffers", "{\"data\": []}");
        answers.put("/addInAppPaymentRequest", "{\"data\": {\"product_id\": \"pro_yearly\", \"order_id\": \"o1\"}}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.put(path, request);
                String answer = answers.get(path);
                return new MockResponse().setBody(answer != null ? answer : "{\"data\": {}}");
            }
        });
        server.start();
        // The base URL is set before the service is rebuilt on the next line, so the rebuilt
        // service is created while it points at the mock server.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"mobile\": \"9000000001\", \"access_token\": \"token7\", \"country_id\": 1,"
                        + " \"country_code\": \"+91\", \"city_id\": 12, \"is_pro\": 1, \"pro_plan_type\": \"monthly\"}").getAsJsonObject());

        ProLandingScreenActivityKt landing = (ProLandingScreenActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class).putExtra("pro_from_tag", "Drawer"));
        // Reading started intents until none is left empties the queue, so each read after the
        // upgrade tap sees only what that tap and later steps started.
        while (StartApp.nextStarted() != null) {
            // the screens opened so far
        }
        landing.findViewById(R.id.btnUpgrade).performClick();
        // The upgrade tap starts one screen, which in turn starts the screen holding btnContinue;
        // they are opened in that order, and only the second is kept.
        StartApp.open(StartApp.nextStarted());
        Activity plans = StartApp.open(StartApp.nextStarted());
        plans.findViewById(R.id.btnContinue).performClick();
        // The payment screen is started for a result, so it is read from the plans screen's
        // for-result queue rather than through StartApp.
        Intent pay = shadowOf(plans).getNextStartedActivityForResult().intent;
        assertEquals(MakePaymentGooglePlayActivityKt.class.getName(), pay.getComponent().getClassName());
        Activity payment = StartApp.open(pay);

        // The plan id asked for is 5, from the drawer's plan list, not 3 from the landing answer.
        assertEquals("5", requests.get("/getPaymentScreenPlanData").getRequestUrl().queryParameter("planId"));
        TextView price = payment.findViewById(R.id.tvPlanAmount);
        assertTrue(price.isShown());
        // "Rs899" joins the payment answer's currency "Rs" with its price "899". The drawer's 999
        // must not appear here.
        assertEquals("Rs899", price.getText().toString());
        assertTrue(payment.findViewById(R.id.tvPlanTitle).isShown());
        EditText email = payment.findViewById(R.id.edtEmail);
        EditText mobile = payment.findViewById(R.id.edtMobile);
        assertTrue(email.isShown());
        assertTrue(mobile.isShown());
        email.setText("asha@example.com");
        mobile.setText("9000000001");
        LibrariesListTest.tap(payment.findViewById(R.id.btnPay));
        StartApp.settle();

        // readUtf8 consumes the recorded body buffer, so the body is parsed once and kept in
        // `sent`.
        JsonObject sent = JsonParser.parseString(requests.get("/addInAppPaymentRequest").getBody().readUtf8()).getAsJsonObject();
        assertEquals(5, sent.get("plan_id").getAsInt());
        assertEquals("899", sent.get("amount").getAsString());
        // The saved user has is_pro 1, and the request is expected to mark the purchase as an
        // upgrade.
        assertEquals(1, sent.get("is_upgrade").getAsInt());
        // The plan answer has is_subscription_enabled_for_plan 0, so the request carries
        // is_subscription 0.
        assertEquals(0, sent.get("is_subscription").getAsInt());
        // Google Play billing can't complete here: nothing is reported paid
        assertNull(requests.get("/updateInAppPaymentRequest"));
        // The result layout stays hidden because no payment update was ever sent.
        assertFalse(payment.findViewById(R.id.layPaymentResult).isShown());
    }
}
