/*
 * Checks two row pickers: the power-play overs dialog on match settings, and the Change plan sheet
 * on the payment screen. Before each test, signIn installs a dispatcher that records every request
 * in arrival order and answers the plan paths with fixed JSON. signIn then points the API at the
 * server and stores a signed-in user. Tests tap rows through LibrariesListTest.tap, find a shown
 * dialog's view with shown, and check the latest request on a path with last.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.z6.r;
import com.norvirex.norvirex.insights.ProPlanBottomSheetDialog;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.PowerPlayOversDialog;
import com.norvirex.norvirex.user.ActivityChooseProPlan;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.shadows.ShadowDialog;

/** The power-play overs picker and the payment screen's Change plan sheet draw rows that can be picked. */
@RunWith(RobolectricTestRunner.class)
public class PickerListsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds every request in arrival order; copy-on-write because the server thread adds to it
     * while the test thread iterates in last.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private NorviRex app;

    @Before
    public void signIn() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath();
                // Read for every request and null when absent; only the payment-screen plan branch
                // uses it.
                String planId = request.getRequestUrl().queryParameter("planId");
                String answer = "{\"data\": {}}";
                // The drawer answer lists three plans, Monthly (4), Yearly (5, tagged Popular) and
                // Two years (6), with is_upgrade 0.
                if (path.equals("/getProDrawerPlanData")) {
                    answer = "{\"data\": {\"is_upgrade\": 0, \"plans\": [{\"plan_id\": 4, \"title\": \"Monthly\", \"price\": \"199\", \"actual_price\": \"199\", \"currency\": \"Rs\"},"
                            + " {\"plan_id\": 5, \"title\": \"Yearly\", \"price\": \"999\", \"actual_price\": \"999\", \"currency\": \"Rs\", \"tag_text\": \"Popular\"},"
                            + " {\"plan_id\": 6, \"title\": \"Two years\", \"price\": \"1799\", \"actual_price\": \"1799\", \"currency\": \"Rs\"}]}}";
                } else if (path.equals("/getPaymentScreenPlanData")) {
                    // Only planId "4" gets Monthly; any other id, or none, gets Yearly. So the
                    // payment screen opens on Yearly and shows Monthly only after plan 4 is asked
                    // for.
                    answer = "4".equals(planId)
                            ? "{\"data\": {\"plan_id\": 4, \"title\": \"Monthly\", \"price\": \"199\", \"currency\": \"Rs\"}}"
                            : "{\"data\": {\"plan_id\": 5, \"title\": \"Yearly\", \"price\": \"999\", \"currency\": \"Rs\"}}";
                } else if (path.equals("/getPaymentScreenSetting")) {
                    answer = "{\"data\": {\"card\": {\"title\": \"Credit or debit card\", \"is_enable\": 1}, \"razorpay_settings\": {\"key_id\": \"rzp_test_key\"}}}";
                } else if (path.equals("/getProActiveOffers")) {
                    answer = "{\"data\": []}";
                }
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        app = (NorviRex) RuntimeEnvironment.getApplication();
        // Stored after the service is replaced, so any call this triggers already goes to the mock
        // server.
        app.saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"email\": \"asha@example.com\", \"mobile\": \"9000000001\", \"access_token\": \"token7\","
                        + " \"country_id\": 1, \"country_code\": \"+91\", \"city_id\": 12, \"is_pro\": 0}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void twoPickedPowerPlayOversAreSaved() throws Exception {
        // as the scorer opens the match's settings
        Activity settings = StartApp.open(new Intent(app, MatchSettingsActivityKt.class).putExtra("match_id", 60).putExtra("match_overs", 10));
        // the overs field is below the window's fold: the tap scrolls to it first
        LibrariesListTest.tap(settings.findViewById(R.id.tvWideNoBallOvers));
        RecyclerView overs = shown(settings, PowerPlayOversDialog.class).findViewById(R.id.rvPowerPlayOvers);
        // With match_overs 10 the dialog shows ten rows, and all ten are laid out as child views.
        assertEquals(10, overs.getChildCount());
        // Rows are numbered from 1, so position 5 shows "6".
        assertEquals("6", ((TextView) overs.getLayoutManager().findViewByPosition(5).findViewById(R.id.tvOver)).getText().toString());
        LibrariesListTest.tap(overs, overs.getLayoutManager().findViewByPosition(0));
        // Positions 0 and 5 select overs 1 and 6, which Done writes to the field as the
        // comma-joined "1,6".
        LibrariesListTest.tap(overs, overs.getLayoutManager().findViewByPosition(5));
        LibrariesListTest.tap(shown(settings, PowerPlayOversDialog.class).findViewById(R.id.btnDone));
        assertEquals("1,6", ((TextView) settings.findViewById(R.id.tvWideNoBallOvers)).getText().toString());

        LibrariesListTest.tap(settings.findViewById(R.id.btnSaveSettings));
        StartApp.settle();
        // Saving opens a confirmation dialog; its action button sends the settings.
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        StartApp.settle();
        // last is used because many requests are recorded; it returns the final one sent to this
        // path.
        RecordedRequest saved = last("/setMatchScoringSettings");
        assertEquals("60", saved.getRequestUrl().queryParameter("matchId"));
        // The body is read directly here, which consumes the recorded buffer; it is read only
        // once.
        assertEquals("1,6", JsonParser.parseString(saved.getBody().readUtf8()).getAsJsonObject().get("wide_no_balls_ignore_for_these_overs").getAsString());
    }

    @Test
    public void aPlanTappedInChangePlanLoads() throws Exception {
        r.f(app, com.microsoft.clarity.z6.b.m).p("key_pref_alternate_billing_enabled", 1);
        // Opened as from the drawer, whose dispatcher answer supplies the three plans; Continue
        // without a tap is expected to go on with Yearly.
        Activity plans = StartApp.open(new Intent(app, ActivityChooseProPlan.class).putExtra("pro_from_tag", "Drawer"));
        plans.findViewById(R.id.btnContinue).performClick();
        // The payment screen is started for a result, so it is taken from the activity-for-result
        // queue and opened by hand.
        Activity payment = StartApp.open(shadowOf(plans).getNextStartedActivityForResult().intent);
        assertEquals("Yearly", ((TextView) payment.findViewById(R.id.tvPlanName)).getText().toString());

        payment.findViewById(R.id.tvChangePlan).performClick();
        StartApp.settle();
        View sheet = shown(payment, ProPlanBottomSheetDialog.class);
        RecyclerView rows = sheet.findViewById(R.id.rvPlans);
        // Three rows match the three plans in the drawer answer, and all are laid out at once.
        assertEquals(3, rows.getChildCount());
        assertEquals("Monthly", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvPlanName)).getText().toString());
        // The drawer answer has is_upgrade 0, so the upgrade note stays hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.layUpgradeNote).getVisibility());
        LibrariesListTest.tap(rows, rows.getLayoutManager().findViewByPosition(0));
        sheet.findViewById(R.id.btnUpgrade).performClick();
        StartApp.settle();

        // Picking the Monthly row and pressing Upgrade reloads the plan data with planId 4, the
        // only id that yields Monthly.
        assertEquals("4", last("/getPaymentScreenPlanData").getRequestUrl().queryParameter("planId"));
        assertEquals("Monthly", ((TextView) payment.findViewById(R.id.tvPlanName)).getText().toString());
        // The amount is the currency and the price joined with no space: "Rs" + "199".
        assertEquals("Rs199", ((TextView) payment.findViewById(R.id.tvPlanAmount)).getText().toString());
    }

    /**
     * Returns the view of the first fragment of the given kind that has a view, which skips
     * fragments not yet or no longer shown. If none matches, the AssertionError fails the test
     * with the fragment class's simple name.
     */
    private static View shown(Activity activity, Class<? extends Fragment> kind) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError(kind.getSimpleName() + " is not shown");
    }

    /**
     * Scans the whole list and keeps the final match, so it returns the latest request on the
     * path, or null if the path was never asked.
     */
    private RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                found = request;
            }
        }
        return found;
    }
}
