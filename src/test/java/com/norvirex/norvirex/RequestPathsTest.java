/*
 * Runs two app screens under Robolectric against a local MockWebServer and checks which URL paths
 * they call. The @Before step starts the server, points ServerConfig.BASE_URL at it, rebuilds the
 * shared API service and stores a signed-in user. The dispatcher records every request URL in
 * requests and answers according to the path. Each test opens a screen through StartApp, then uses
 * request(path) to find the first recorded URL with that path; request(path) fails the test if the
 * screen made no such call.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.insights.InsightsHistoryActivityKt;
import com.norvirex.norvirex.insights.MakePaymentActivityKt;
import com.norvirex.norvirex.model.PaymentRequestDetails;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

/** The insights history's trial pages and the score ticker's payment update go to their own paths. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and its own
     * request list.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this list on the server's threads while the test thread reads it.
     * CopyOnWriteArrayList lets request() iterate the list without a
     * ConcurrentModificationException.
     */
    private final List<HttpUrl> requests = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtServer() throws Exception {
        // Because a dispatcher answers by path instead of from a queue, the number and order of
        // the calls a screen makes while starting does not matter.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The URL is recorded before the switch, so calls that fall through to the default
                // reply are recorded too.
                requests.add(request.getRequestUrl());
                switch (request.getRequestUrl().encodedPath()) {
                    case "/getInsightHistory":
                        return ok("{\"data\": [{\"player_id\": 71, \"name\": \"Ravi\"}, {\"player_id\": 72, \"name\": \"Sam\"}]}");
                    case "/getPaymentScreenSetting":
                        // The wallets array has exactly one entry, so the payment screen's wallet
                        // list has a single row at position 0, which the second test taps.
                        return ok("{\"data\": {\"card\": {\"title\": \"Card\", \"is_enable\": 1}, \"razorpay_settings\": {\"key_id\": \"rzp_test_1\"},"
                                + " \"wallets\": {\"title\": \"Wallets\", \"is_enable\": 1, \"wallets\": [{\"code\": \"paytm\", \"title\": \"Paytm\"}]}}}");
                    case "/addScoreTickerPaymentRequest":
                        return ok("{\"data\": {\"order_id\": \"order_5\", \"amount\": \"49900\", \"currency\": \"INR\", \"checksum\": \"c5\"}}");
                    default:
                        // Any other path gets an empty data object, so unrelated calls made while
                        // a screen starts still receive a JSON body.
                        return ok("{\"data\": {}}");
                }
            }
        });
        server.start();
        // The base URL is set before the service is rebuilt on the next line, so the rebuild can
        // use the mock server's address.
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields are assigned the same newly built service instance.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"email\": \"asha@example.com\", \"mobile\": \"9000000001\","
                        + " \"access_token\": \"token7\", \"is_pro\": 1, \"is_valid_device\": 1}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void exploringInsightsAsksThePlayersHistoryOnGetInsightHistory() {
        // The trial flag is the only extra; the test then expects the history call to carry
        // insightType=player.
        StartApp.open(new Intent(RuntimeEnvironment.getApplication(), InsightsHistoryActivityKt.class)
                .putExtra("extra_is_trial", true));
        // request() returns the first match, or throws an AssertionError if the screen never
        // called this path.
        HttpUrl history = request("/getInsightHistory");
        assertEquals("player", history.queryParameter("insightType"));
    }

    @Test
    public void aRefusedScoreTickerPaymentIsReportedOnUpdateLiveStreamPaymentRequest() {
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor("SCORE_TICKER");
        details.setPlanId(4);
        details.setPrice("499");
        MakePaymentActivityKt payment = (MakePaymentActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                MakePaymentActivityKt.class).putExtra("extra_payment_details", details));

        RecyclerView wallets = payment.binding.G;
        // Tapping the only wallet row starts the payment flow, which sends the order request for
        // the SCORE_TICKER details built above.
        LibrariesListTest.tap(wallets, wallets.getLayoutManager().findViewByPosition(0));
        // This confirms the order request was made before the last-request check below. Without
        // it, the check could pass on some other sequence of calls.
        request("/addScoreTickerPaymentRequest");
        // the stand-in refuses the payment, and the refusal is what the update reports
        assertEquals("/updateLiveStreamPaymentRequest", requests.get(requests.size() - 1).encodedPath());
    }

    private HttpUrl request(String path) {
        for (HttpUrl url : requests) {
            if (url.encodedPath().equals(path)) {
                return url;
            }
        }
        // The message lists every recorded URL, so a failure shows which paths were requested
        // instead.
        throw new AssertionError("No request to " + path + " in " + requests);
    }

    /**
     * MockResponse defaults to status 200, so setting only the body produces a successful reply.
     */
    private static MockResponse ok(String body) {
        return new MockResponse().setBody(body);
    }
}
