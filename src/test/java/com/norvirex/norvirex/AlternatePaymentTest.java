/*
 * Drives a pro plan purchase from the plan chooser through the alternate payment screen against a
 * MockWebServer. The dispatcher answers each path from answers and keeps the last request per path
 * in requests, so the bodies the screens sent can be read after the clicks. The saved user and the
 * alternate billing preference, both set before the chooser opens, decide which payment screen the
 * chooser starts. The test applies a coupon, checks the discounted and struck-through prices, pays
 * by card and then checks the payment request's fields, the failure sent back to the server and
 * shown on screen, and that the user is still not pro.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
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
import com.microsoft.clarity.z6.r;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.tenbis.library.views.CompactCreditCardInput;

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

/** With alternate billing on, a plan picked on the chooser is paid for by card on the alternate screen with its coupon. */
@RunWith(RobolectricTestRunner.class)
public class AlternatePaymentTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Keyed by encoded path; a later request to the same path replaces the earlier one, so each
     * check sees the last call.
     */
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /**
     * Bodies to answer with, keyed by path; a path with no entry gets an empty data object.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aCouponAppliedGoesOutWithTheCardPaymentWhichFails() throws Exception {
        answers.put("/getProDrawerPlanData", "{\"data\": {\"plans\": [{\"plan_id\": 4, \"title\": \"Monthly\", \"price\": \"199\", \"currency\": \"Rs\"},"
                + " {\"plan_id\": 5, \"title\": \"Yearly\", \"price\": \"999\", \"currency\": \"Rs\", \"tag_text\": \"Popular\"}]}}");
        answers.put("/getPaymentScreenSetting", "{\"data\": {\"card\": {\"title\": \"Credit or debit card\", \"is_enable\": 1},"
                + " \"razorpay_settings\": {\"key_id\": \"rzp_test_key\"}}}");
        // Plan 5 at 999 with promo codes allowed: the struck price Rs999 and the plan_id sent in
        // the payment request both come from this answer.
        answers.put("/getPaymentScreenPlanData", "{\"data\": {\"plan_id\": 5, \"title\": \"Yearly\", \"price\": \"999\", \"currency\": \"Rs\","
                + " \"is_promocode_applicable\": 1, \"is_subscription_enabled_for_plan\": 0}}");
        answers.put("/getProActiveOffers", "{\"data\": []}");
        // discount_amount 899 is what the screen then shows as Rs899 and sends as amount;
        // coupon_master_id 11 and user_coupon_mapping_id 12 are expected back in the payment
        // request.
        answers.put("/applyPromoCode", "{\"data\": {\"message\": \"Coupon applied\", \"discount_amount\": \"899\","
                + " \"coupon_master_id\": 11, \"user_coupon_mapping_id\": 12}}");
        // amount 89900 is the coupon price 899 times 100.
        answers.put("/addPlanPaymentRequest", "{\"data\": {\"order_id\": \"order_1\", \"amount\": \"89900\", \"currency\": \"INR\", \"customer_id\": \"c7\"}}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.put(path, request);
                String answer = answers.get(path);
                // An unlisted path still gets a valid JSON body with an empty data object rather
                // than an error code.
                return new MockResponse().setBody(answer != null ? answer : "{\"data\": {}}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // The same service object goes into both static fields, so calls through either one reach
        // the mock server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        // The saved user has is_pro 0, which the last assertion expects to be unchanged after the
        // failed payment.
        NorviRex app = (NorviRex) RuntimeEnvironment.getApplication();
        app.saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"email\": \"asha@example.com\", \"mobile\": \"9000000001\", \"access_token\": \"token7\","
                        + " \"country_id\": 1, \"country_code\": \"+91\", \"city_id\": 12, \"is_pro\": 0}").getAsJsonObject());
        // the server's setting, stored as its answer stores it
        r.f(app, com.microsoft.clarity.z6.b.m).p("key_pref_alternate_billing_enabled", 1);

        // pro_from_tag "Drawer" opens the chooser as the drawer's entry does.
        Activity plans = StartApp.open(new Intent(app, ActivityChooseProPlan.class).putExtra("pro_from_tag", "Drawer"));
        plans.findViewById(R.id.btnContinue).performClick();
        // The chooser starts the payment screen for a result; the recorded intent is then opened
        // by hand so the test can drive that screen.
        Intent pay = shadowOf(plans).getNextStartedActivityForResult().intent;
        // With the alternate billing preference stored as 1, the chooser is expected to pick the
        // alternate payment screen.
        assertEquals(MakePaymentAlternatePaymentActivityKt.class.getName(), pay.getComponent().getClassName());
        Activity payment = StartApp.open(pay);

        EditText code = payment.findViewById(R.id.etPromoCode);
        code.setText("SAVE100");
        LibrariesListTest.tap(payment.findViewById(R.id.tvApplyPromoCode));
        StartApp.settle();
        // The code typed into the field is what the apply request carries as coupon_code.
        assertEquals("SAVE100", JsonParser.parseString(requests.get("/applyPromoCode").getBody().readUtf8()).getAsJsonObject().get("coupon_code").getAsString());
        assertTrue(payment.findViewById(R.id.tvRemovePromoCode).isShown());
        assertEquals("SAVE100", ((TextView) payment.findViewById(R.id.tvAppliedPromoCode)).getText().toString());
        // After the coupon the plan amount is the currency followed by discount_amount, and the
        // old price moves to the struck-through view.
        assertEquals("Rs899", ((TextView) payment.findViewById(R.id.tvPlanAmount)).getText().toString());
        assertEquals("Rs999", ((TextView) payment.findViewById(R.id.tvStrikePlanAmount)).getText().toString());

        // the card is one of the options under More options
        LibrariesListTest.tap(payment.findViewById(R.id.tvMoreOptions));
        // The card option only becomes reachable after More options has been tapped.
        LibrariesListTest.tap(payment.findViewById(R.id.tvCardTitle));
        CompactCreditCardInput card = payment.findViewById(R.id.cardInputView);
        card.getCardNumberInput().setText("4111111111111111");
        card.getCardExpirationDateInput().setText("12/39");
        card.getCardCvvNumberInput().setText("123");
        ((EditText) payment.findViewById(R.id.edtCardName)).setText("Asha");
        // Paying sends addPlanPaymentRequest first; the checks below read its body and then the
        // status update.
        LibrariesListTest.tap(payment.findViewById(R.id.btnCardPay));
        StartApp.settle();

        JsonObject sent = JsonParser.parseString(requests.get("/addPlanPaymentRequest").getBody().readUtf8()).getAsJsonObject();
        assertEquals(5, sent.get("plan_id").getAsInt());
        // The amount sent is the discounted 899, not the plan's 999, and it goes as a string.
        assertEquals("899", sent.get("amount").getAsString());
        assertEquals(11, sent.get("coupon_master_id").getAsInt());
        assertEquals(12, sent.get("user_coupon_mapping_id").getAsInt());
        // the Razorpay stand-in refuses: the failure is reported and shown, nobody is paid
        JsonObject update = JsonParser.parseString(requests.get("/updatePaymentRequest").getBody().readUtf8()).getAsJsonObject();
        // The card payment fails and is reported back to the server with status TXN_FAILURE before
        // the result is shown.
        assertEquals("TXN_FAILURE", update.get("status").getAsString());
        assertTrue(payment.findViewById(R.id.layPaymentResult).isShown());
        assertEquals(payment.getString(R.string.payment_fail), ((TextView) payment.findViewById(R.id.layPaymentResult).findViewById(R.id.tvTitle)).getText().toString());
        // The failed payment leaves the stored user's is_pro at 0.
        assertEquals(0, app.getCurrentUser().getIsPro());
    }
}
