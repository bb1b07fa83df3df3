/*
 * Runs the GoPro plan purchase and the tournament sponsor publishing flows up to the Google Play
 * payment screen under Robolectric, against a MockWebServer. The dispatcher answers by exact
 * encoded path from the answers map and keeps the latest request per path in requests, so tests
 * read what each endpoint last received. Setup saves a non-pro user with id 7. Each test fills its
 * answers before opening the screen that asks for them, then checks the query parameters or body
 * of the requests that follow.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt;
import com.norvirex.norvirex.tournament.SponsorsFragment;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

/** A non-member's GoPro plan and an organiser's sponsor publishing reach the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Keyed by exact encoded path, so a later request to the same path replaces the earlier one,
     * and a path never called reads as null. Concurrent maps because the server's threads write
     * while the test reads.
     */
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /**
     * Paths must match exactly, case and underscores included: "/get_tournament_detail" and
     * "/getTournamentSponsorDetail" are written as the endpoints use them.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.put(path, request);
                String answer = answers.get(path);
                // Unanswered paths get an empty data array.
                return new MockResponse().setBody(answer != null ? answer : "{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both statics receive the same service built against this server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"mobile\": \"9000000001\", \"access_token\": \"token7\", \"country_id\": 1,"
                        + " \"country_code\": \"+91\", \"city_id\": 12, \"is_pro\": 0}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aNonMemberPicksAGoProPlanAndReachesPayment() {
        // Two plans, with plan 4 (Monthly) listed first.
        answers.put("/getPurchaseProScreenData", "{\"data\": {\"plans\": [{\"plan_id\": 4, \"title\": \"Monthly\", \"price\": \"99\", \"currency\": \"Rs\"},"
                + " {\"plan_id\": 5, \"title\": \"Yearly\", \"price\": \"899\", \"currency\": \"Rs\"}], \"faq_section\": {\"title\": \"FAQs\", \"data\": []}}}");
        answers.put("/getPaymentScreenPlanData", "{\"data\": {\"plan_id\": 4, \"title\": \"Monthly\", \"price\": \"99\", \"currency\": \"Rs\","
                + " \"plan_duration\": \"1 Month\", \"is_subscription_enabled_for_plan\": 1}}");
        Activity goPro = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), GoProActivityKt.class).putExtra("pro_from_tag", "Drawer"));
        RecyclerView plans = goPro.findViewById(R.id.rvPlans);
        // Counts the laid-out rows, so both plans must be on screen.
        assertEquals(2, plans.getChildCount());
        // Tapping row 0 selects plan 4, which the payment screen's planId query parameter must
        // carry.
        LibrariesListTest.tap(plans, plans.getChildAt(0));
        goPro.findViewById(R.id.btnGoPro).performClick();

        // GoPro starts payment for a result; the test takes that intent and opens it itself.
        Intent pay = shadowOf(goPro).getNextStartedActivityForResult().intent;
        assertEquals(MakePaymentGooglePlayActivityKt.class.getName(), pay.getComponent().getClassName());
        Activity payment = StartApp.open(pay);
        assertEquals("4", requests.get("/getPaymentScreenPlanData").getRequestUrl().queryParameter("planId"));
        // Currency and price are joined with no space: "Rs" and "99" give "Rs99".
        assertEquals("Rs99", ((TextView) payment.findViewById(R.id.tvPlanAmount)).getText().toString());
        // the plan's auto-renew box names how often it renews
        assertEquals("Your plan can renew automatically every 1 Month.", ((TextView) payment.findViewById(R.id.cbAutoRenew)).getText().toString());
    }

    @Test
    public void theOrganiserPublishesSponsorsAndReachesPayment() {
        // is_organiser 1 marks the signed-in user as this tournament's organiser.
        answers.put("/get_tournament_detail", "{\"data\": {\"name\": \"Summer Cup\", \"is_organiser\": 1}}");
        // One section with two sponsors: 31 unpublished and 32 already published.
        answers.put("/getTournamentSponsorDetail", "{\"data\": [{\"key\": \"Title sponsors\", \"values\": ["
                + "{\"tournament_sponsor_id\": 31, \"sponsor_name\": \"Acme\", \"is_published\": 0},"
                + " {\"tournament_sponsor_id\": 32, \"sponsor_name\": \"Bolt\", \"is_published\": 1}]}]}");
        answers.put("/getTournamentSponsorPricingData", "{\"data\": {\"plan_id\": 9, \"price\": \"500\", \"currency\": \"Rs\", \"plan_header\": \"1 sponsor\"}}");
        TournamentMatchesActivity tournament = (TournamentMatchesActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                TournamentMatchesActivity.class).putExtra("title", "Summer Cup").putExtra("tournamentId", 7));
        // Page 6 is the sponsors tab; passing false moves there at once without a smooth scroll.
        tournament.viewPager.setCurrentItem(6, false);
        StartApp.settle();
        // Taken at the same index 6 the pager was moved to.
        SponsorsFragment sponsors = (SponsorsFragment) tournament.pagerAdapter.y(6);
        View publish = sponsors.getView().findViewById(R.id.btnPublish);
        // The publish button must be visible for this organiser, whose tournament has an
        // unpublished sponsor.
        assertTrue(publish.isShown());
        // the section header names its sponsors and offers no team profile link
        RecyclerView list = sponsors.getView().findViewById(R.id.rvSponsor);
        assertEquals("Title sponsors", ((TextView) list.getChildAt(0).findViewById(R.id.txtSponsors)).getText().toString());
        assertFalse(list.getChildAt(0).findViewById(R.id.tvTeamProfile).isShown());
        // the header folds away and the page scrolls to its foot as the user scrolls it
        tournament.appBarLayout.setExpanded(false, false);
        androidx.core.widget.NestedScrollView page = (androidx.core.widget.NestedScrollView) sponsors.getView();
        // Scrolls by the full content height to reach the page's foot; NestedScrollView clamps the
        // offset to its maximum.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        StartApp.settle();
        LibrariesListTest.tap(publish);
        StartApp.settle();
        // With one unpublished sponsor the pricing call sends "1" here, while the payment request
        // later carries that sponsor's id, 31.
        assertEquals("1", requests.get("/getTournamentSponsorPricingData").getRequestUrl().queryParameter("unpublishedSponsorIds"));

        // Publishing starts the payment screen for a result from the tournament activity, and the
        // test opens that intent itself.
        Intent pay = shadowOf(tournament).getNextStartedActivityForResult().intent;
        Activity payment = StartApp.open(pay);
        // Price 500 in Rs from the pricing reply shows as "Rs500".
        assertEquals("Rs500", ((TextView) payment.findViewById(R.id.tvPlanAmount)).getText().toString());
        ((EditText) payment.findViewById(R.id.edtEmail)).setText("asha@example.com");
        ((EditText) payment.findViewById(R.id.edtMobile)).setText("9000000001");
        // Email and mobile are filled before the pay tap.
        LibrariesListTest.tap(payment.findViewById(R.id.btnPay));
        StartApp.settle();
        // Reads the latest body posted to addInAppPaymentRequest; if it was never sent,
        // requests.get returns null and this line throws.
        JsonObject sent = JsonParser.parseString(requests.get("/addInAppPaymentRequest").getBody().readUtf8()).getAsJsonObject();
        // plan_id 9 comes from the pricing reply, sponsor_ids "31" is only the unpublished
        // sponsor, and tournament_id 7 comes from the tournament intent.
        assertEquals(9, sent.get("plan_id").getAsInt());
        assertEquals("31", sent.get("sponsor_ids").getAsString());
        assertEquals(7, sent.get("tournament_id").getAsInt());
        // nothing is reported paid
        assertNull(requests.get("/updateInAppPaymentRequest"));
    }
}
