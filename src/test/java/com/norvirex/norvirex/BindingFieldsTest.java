/*
 * Opens plan and payment screens against a MockWebServer and checks that their view bindings reach
 * working views: taps on plan rows, terms, purchase buttons and promo code controls must lead to
 * the expected next screen or visibility change. The dispatcher answers every path containing
 * "LandingDetail" with landingAnswer and everything else with an empty data object, and a test may
 * replace landingAnswer before it opens its screen. Purchases are checked through the
 * PaymentRequestDetails parcel the screen puts on the payment intent, by its paymentFor and
 * planId.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.l8.p0;
import com.norvirex.norvirex.insights.MakePaymentActivityKt;
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKt;
import com.norvirex.norvirex.scorecard.LiveStreamPlansActivityKt;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Screens whose view bindings were written since: each field reaches the view its first-commit uses imply. */
@RunWith(RobolectricTestRunner.class)
public class BindingFieldsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Default landing answer: an empty current_plan_type and a single UNLIMITED plan with id 3,
     * the plan the stream purchase test expects in its payment details.
     */
    private String landingAnswer = "{\"data\": {\"title\": \"Go live\", \"current_plan_type\": \"\","
            + " \"examples_section\": {\"description\": \"Watch\"}, \"need_section\": {\"description\": \"Need\"},"
            + " \"plan_section\": {\"title\": \"Plans\", \"plans\": [{\"plan_id\": 3, \"plan_name\": \"Unlimited\","
            + " \"plan_type\": \"UNLIMITED\", \"plan_price\": \"499\", \"currency\": \"Rs\"}]}}}";

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matching by substring lets the one answer serve each landing endpoint whose path
                // contains LandingDetail.
                boolean landing = request.getPath().contains("LandingDetail");
                return new MockResponse().setBody(landing ? landingAnswer : "{\"data\": {}}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static service fields point at the mock server before any screen is opened.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aUserWithoutAStreamPlanBuysOne() {
        // as the match screen's streaming helper opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStreamPlansActivityKt.class)
                .putExtra("match_id", 99).putExtra("overs", 20).putExtra("current_inning", 1).putExtra("isFromSource", "MATCHES");
        Activity screen = StartApp.open(intent);
        RecyclerView plans = screen.findViewById(R.id.rvStreamPlans);
        // The first row is plan 3, the only plan in the default answer, and tapping it selects it.
        LibrariesListTest.tap(plans, plans.getChildAt(0));
        StartApp.settle();
        // The terms checkbox is ticked before the purchase button is read and clicked.
        screen.findViewById(R.id.chkStreamTerms).performClick();
        TextView buy = screen.findViewById(R.id.btnStreamPurchase);
        // no current plan: its card is hidden, the purchase card stays
        assertTrue(buy.isShown());
        buy.performClick();
        StartApp.settle();
        // The purchase opens a dialog whose action button goes on to payment; the payment screen
        // is then started for a result.
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        ShadowActivity.IntentForResult pay = shadowOf(screen).getNextStartedActivityForResult();
        // The stream purchase goes to the Google Play payment screen, while the ticker purchase
        // below goes to MakePaymentActivityKt.
        assertEquals(MakePaymentGooglePlayActivityKt.class.getName(), pay.intent.getComponent().getClassName());
        PaymentRequestDetails details = pay.intent.getParcelableExtra("extra_payment_details");
        assertEquals("LIVE_STREAM", details.getPaymentFor());
        assertEquals(Integer.valueOf(3), details.getPlanId());
    }

    @Test
    public void theStreamTermsSheetOpensFromItsLinkedWords() {
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), LiveStreamPlansActivityKt.class).putExtra("match_id", 99));
        TextView terms = screen.findViewById(R.id.tvStreamTerms);
        Spanned text = (Spanned) terms.getText();
        // The terms text carries clickable spans, and the first of them must cover exactly the
        // terms_conditions string.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(screen.getString(R.string.terms_conditions), text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // onClick is called directly with the text view, as a tap on the linked words would call
        // it.
        links[0].onClick(terms);
        StartApp.settle();
        // The sheet is expected as the first fragment of the screen's support fragment manager.
        Fragment sheet = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof p0 && sheet.isVisible());
    }

    @Test
    public void aMatchPackHolderSeesItsMatchesLeftAndBuysATicker() {
        // Replaced before the screen opens: a MATCH_PACK current plan with its remaining matches
        // text, so the current plan detail shows, and one plan with id 5.
        landingAnswer = "{\"data\": {\"current_plan_type\": \"MATCH_PACK\", \"current_plan_data\": {\"remaining_matches_text\": \"2 left\"},"
                + " \"tell_more_section\": {}, \"help_section\": {}, \"plan_section\": {\"plans\": [{\"plan_id\": 5, \"plan_type\": \"UNLIMITED\", \"plan_price\": \"299\"}]}}}";
        // as the streaming options open it
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ScoreTickerLandingActivityKt.class)
                .putExtra("match_id", 99).putExtra("overs", 20).putExtra("current_inning", 1).putExtra("isFromSource", "SCORE_BOARD"));
        assertTrue(screen.findViewById(R.id.tvCurrentPlanDetail).isShown());
        RecyclerView plans = screen.findViewById(R.id.rvTickerPlans);
        LibrariesListTest.tap(plans, plans.getChildAt(0));
        TextView buy = screen.findViewById(R.id.btnTickerPurchase);
        assertTrue(buy.isShown());
        buy.performClick();
        // The ticker purchase starts its payment screen for a result without a confirmation dialog
        // in between.
        ShadowActivity.IntentForResult pay = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MakePaymentActivityKt.class.getName(), pay.intent.getComponent().getClassName());
        PaymentRequestDetails details = pay.intent.getParcelableExtra("extra_payment_details");
        assertEquals("SCORE_TICKER", details.getPaymentFor());
        assertEquals(Integer.valueOf(5), details.getPlanId());
    }

    @Test
    public void aCouponAppliedToATickerPaymentIsRemoved() {
        // as the ticker landing opens it
        PaymentRequestDetails details = new PaymentRequestDetails();
        // The details are filled as the ticker landing fills them: SCORE_TICKER, plan 5, price
        // 299.
        details.setPaymentFor("SCORE_TICKER");
        details.setPlanId(5);
        details.setPrice("299");
        Activity payment = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MakePaymentActivityKt.class)
                .putExtra("extra_payment_details", details).putExtra("match_id", 99));
        ((TextView) payment.findViewById(R.id.etPromoCode)).setText("SAVE100");
        // The server answers the apply with an empty data object, and the remove control is still
        // expected to appear.
        payment.findViewById(R.id.tvApplyPromoCode).performClick();
        StartApp.settle();
        TextView remove = payment.findViewById(R.id.tvRemovePromoCode);
        assertTrue(remove.isShown());
        // Removing the coupon brings back the code field and hides the remove control.
        remove.performClick();
        assertTrue(payment.findViewById(R.id.etPromoCode).isShown());
        assertFalse(remove.isShown());
    }
}
