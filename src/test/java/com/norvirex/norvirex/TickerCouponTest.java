/*
 * Runs the score ticker purchase from start to finish against a local MockWebServer. Canned JSON
 * bodies are kept by request path, each request is recorded under its path, and the app's API
 * service is rebuilt to point at that server before a user is saved as signed in. The test opens
 * the landing screen, picks its plan, and opens the payment screen that the landing starts for a
 * result. It then applies a promo code and taps a wallet, and last it reads the payment request
 * body and the update request body that the server recorded.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKt;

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

/** A coupon applied to the score ticker's payment goes with its payment request. */
@RunWith(RobolectricTestRunner.class)
public class TickerCouponTest {
    /**
     * One server per test instance, started inside the test and shut down by stopServer after it.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Keyed by encoded path; put replaces, so only the latest request to each path is kept, and
     * that is the one the assertions read.
     */
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /**
     * Paths with no entry here are answered by the dispatcher with a data object that is empty.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aTickerPaymentWithSave100SendsTheCouponsAmountAndId() throws Exception {
        // The plan's currency and price are shown joined with no space, so "Rs" and "299" give the
        // struck-through "Rs299" checked after the coupon is applied.
        answers.put("/getScoreTickerLandingDetail", "{\"data\": {\"current_plan_type\": \"\", \"tell_more_section\": {}, \"help_section\": {},"
                + " \"plan_section\": {\"plans\": [{\"plan_id\": 5, \"plan_type\": \"UNLIMITED\", \"plan_price\": \"299\", \"currency\": \"Rs\"}]}}}");
        answers.put("/getPaymentScreenSetting", "{\"data\": {\"razorpay_settings\": {\"key_id\": \"rzp_test_1\"},"
                + " \"wallets\": {\"title\": \"Wallets\", \"is_enable\": 1, \"wallets\": [{\"code\": \"paytm\", \"title\": \"Paytm\"}]}}}");
        // discount_amount 199 becomes both the shown "Rs199" and the sent amount "199";
        // coupon_master_id 12 is what the payment request must carry.
        answers.put("/applyStreamingPromoCode", "{\"data\": {\"message\": \"Applied\", \"discount_amount\": \"199\","
                + " \"coupon_master_id\": 12, \"user_coupon_mapping_id\": 30}}");
        answers.put("/addScoreTickerPaymentRequest", "{\"data\": {\"order_id\": \"order_5\", \"amount\": \"19900\", \"currency\": \"INR\", \"checksum\": \"c5\"}}");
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
        // The base URL is set before the service is created, and both static service fields are
        // then given that one new instance.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString("{\"user_id\": 7, \"name\": \"Asha\","
                + " \"email\": \"asha@example.com\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());

        // as the streaming options open the landing, and its Buy the payment
        Activity landing = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ScoreTickerLandingActivityKt.class)
                .putExtra("match_id", 99).putExtra("overs", 20).putExtra("current_inning", 1).putExtra("isFromSource", "SCORE_BOARD"));
        RecyclerView plans = landing.findViewById(R.id.rvTickerPlans);
        LibrariesListTest.tap(plans, plans.getChildAt(0));
        LibrariesListTest.tap(landing.findViewById(R.id.btnTickerPurchase));
        // The landing's purchase button starts the payment screen for a result; its intent is
        // taken from the landing's shadow and opened as an activity of its own.
        Activity payment = StartApp.open(shadowOf(landing).getNextStartedActivityForResult().intent);
        ((TextView) payment.findViewById(R.id.etPromoCode)).setText("SAVE100");
        LibrariesListTest.tap(payment.findViewById(R.id.tvApplyPromoCode));
        // Lets the promo request finish and the payment screen update its amounts before they are
        // read.
        StartApp.settle();
        assertEquals("Rs199", ((TextView) payment.findViewById(R.id.tvPlanAmount)).getText().toString());
        assertEquals("Rs299", ((TextView) payment.findViewById(R.id.tvStrikePlanAmount)).getText().toString());

        RecyclerView wallets = payment.findViewById(R.id.rvWallets);
        LibrariesListTest.tap(wallets, wallets.getLayoutManager().findViewByPosition(0));
        StartApp.settle();
        // readUtf8 drains the recorded body's buffer, so each body here is read only once.
        JsonObject sent = JsonParser.parseString(requests.get("/addScoreTickerPaymentRequest").getBody().readUtf8()).getAsJsonObject();
        assertEquals("199", sent.get("amount").getAsString());
        assertEquals(12, sent.get("coupon_master_id").getAsInt());
        // the checkout stand-in refuses: the update reports a failure, nobody is paid
        assertEquals("TXN_FAILURE", JsonParser.parseString(requests.get("/updateLiveStreamPaymentRequest").getBody().readUtf8())
                .getAsJsonObject().get("status").getAsString());
    }
}
