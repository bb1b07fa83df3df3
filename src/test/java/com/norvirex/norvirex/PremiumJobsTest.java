/*
 * Checks the premium streaming screens under Robolectric: the streaming option choice, ticker
 * theme selection and its how-to link, the ticker plan landing, NEFT payment details and power
 * promote. Before each test, pointAppAtServer starts a MockWebServer whose dispatcher keeps the
 * latest request per path. For paths a test has put into answers it replies with that body, and
 * with empty data for all others. It then stores a signed-in user whose token the power promote
 * test expects as the authorization header. Results between screens are simulated with
 * shadowOf(...).receiveResult and read back with getResultCode and getResultIntent.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.premium.HowToUseScoreTickerActivityKt;
import com.norvirex.norvirex.premium.LiveStreamLandingActivityKtV1;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.premium.PremiumFeaturePaymentDetailsActivity;
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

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
import org.robolectric.shadows.ShadowActivity;

/** The streaming options and ticker themes a scoreboard opens, and the premium screens' own requests. */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Keyed by encoded path, so a repeated call replaces the earlier entry and a lookup shows the
     * most recent request.
     */
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /**
     * Tests fill this before opening a screen; the dispatcher reads it on every request, so
     * entries added after the server starts still apply.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void pointAppAtServer() throws Exception {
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
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields get one service on the mock server's base address, so app calls made
        // by the opened screens are recorded here.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aStreamingOptionIsChosenAndItsLandingsAnswerHandedBack() {
        // as the scoreboard opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStreamingOptionSelectionActivityKt.class);
        intent.putExtra("match_id", 99);
        intent.putExtra("overs", 20);
        intent.putExtra("current_inning", 1);
        intent.putExtra("isFromSource", "SCORE_BOARD");
        LiveStreamingOptionSelectionActivityKt screen = (LiveStreamingOptionSelectionActivityKt) StartApp.open(intent);
        // The landing details are requested as soon as the screen opens, with the match id from
        // the extra as matchId.
        assertEquals("99", requests.get("/getLiveStreamPlansLandingDetail").getRequestUrl().queryParameter("matchId"));

        // nothing chosen: nothing opens
        screen.findViewById(R.id.btnNext).performClick();
        // With no option checked, Next starts nothing, so the next-started queue is empty.
        assertNull(StartApp.nextStarted());

        ((RadioButton) screen.findViewById(R.id.rbScoreTicker)).setChecked(true);
        screen.findViewById(R.id.btnNext).performClick();
        Intent ticker = StartApp.nextStarted();
        assertEquals(ScoreTickerLandingActivityKt.class.getName(), ticker.getComponent().getClassName());
        // The overs extra (20) is passed on to the ticker landing.
        assertEquals(20, ticker.getIntExtra("overs", 0));
        // the ticker landing came back without buying: the choice stays open
        shadowOf(screen).receiveResult(ticker, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());

        ((RadioButton) screen.findViewById(R.id.rbLiveStream)).setChecked(true);
        screen.findViewById(R.id.btnNext).performClick();
        Intent live = StartApp.nextStarted();
        assertEquals(LiveStreamLandingActivityKtV1.class.getName(), live.getComponent().getClassName());
        assertEquals(99, live.getIntExtra("match_id", 0));
        // a plan that needs no payment starts streaming: the scoreboard gets it
        Intent freePlan = new Intent().putExtra("extra_transaction_id", 5).putExtra("extra_is_start_streaming", true);
        shadowOf(screen).receiveResult(live, Activity.RESULT_OK, freePlan);
        // An OK result finishes the options screen and passes the transaction id (5) and start
        // flag through to its own result unchanged.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("extra_is_start_streaming", false));
        assertEquals(5, shadowOf(screen).getResultIntent().getIntExtra("extra_transaction_id", 0));
    }

    @Test
    public void theScoreboardStreamsWithTheChosenTickerTheme() {
        ScoreBoardActivity scoreboard = (ScoreBoardActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 99));
        // its live stream action
        scoreboard.openLiveStreamingOptions();
        ShadowActivity.IntentForResult options = shadowOf(scoreboard).getNextStartedActivityForResult();
        assertEquals(LiveStreamingOptionSelectionActivityKt.class.getName(), options.intent.getComponent().getClassName());

        // a ticker plan was bought: the themes are chosen next, for a result
        shadowOf(scoreboard).receiveResult(options.intent, Activity.RESULT_OK, new Intent().putExtra("extra_is_select_theme", true));
        ShadowActivity.IntentForResult themes = shadowOf(scoreboard).getNextStartedActivityForResult();
        assertEquals(ScoreTickerThemeSelectionActivityKt.class.getName(), themes.intent.getComponent().getClassName());
        assertEquals(8, themes.requestCode);
        // Built through Gson so only ticker_id and name are set; it is passed as a parcelable
        // extra.
        MobileStreamTheme neon = new com.google.gson.Gson().fromJson("{\"ticker_id\": 12, \"name\": \"Neon\"}", MobileStreamTheme.class);
        shadowOf(scoreboard).receiveResult(themes.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_is_start_streaming", true).putExtra("extra_mobile_stream_theme", neon));
        // The theme handed back (ticker id 12) ends up in the scoreboard's streamTheme field.
        assertEquals(12, (int) scoreboard.streamTheme.getTickerId());
    }

    @Test
    public void aTickerThemeIsChosenToStreamWithOrToUseByLink() {
        // Two themes: Classic (11) and Neon (12, premium), both with empty images.
        answers.put("/getScoreTickerThemes", "{\"data\": [{\"ticker_id\": 11, \"name\": \"Classic\", \"image\": \"\"},"
                + " {\"ticker_id\": 12, \"name\": \"Neon\", \"image\": \"\", \"is_premium\": 1}]}");
        answers.put("/getHowToUseScoreTickerData", "{\"data\": {\"button_text\": \"Go live\","
                + " \"embed_link_section\": {\"title\": \"Your ticker link\", \"url\": \"https://ticker.example/99\"}}}");
        // as the scoreboard opens it after a ticker plan was bought
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreTickerThemeSelectionActivityKt.class);
        intent.putExtra("match_id", 99);
        // Marks the screen as opened after a purchase.
        intent.putExtra("afterPaymentScreen", 1);
        ScoreTickerThemeSelectionActivityKt screen = (ScoreTickerThemeSelectionActivityKt) StartApp.open(intent);
        assertEquals("99", requests.get("/getScoreTickerThemes").getRequestUrl().queryParameter("matchId"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter count matches the two themes in the answer.
        assertEquals(2, list.getAdapter().getItemCount());

        // the link's how-to for the chosen theme
        LibrariesListTest.tap(list, list.getChildAt(1));
        screen.findViewById(R.id.btnHowToUse).performClick();
        Intent howTo = StartApp.nextStarted();
        assertEquals(HowToUseScoreTickerActivityKt.class.getName(), howTo.getComponent().getClassName());
        assertEquals("12", howTo.getStringExtra("tickerTheme"));
        HowToUseScoreTickerActivityKt guide = (HowToUseScoreTickerActivityKt) StartApp.open(howTo);
        RecordedRequest guideRequest = requests.get("/getHowToUseScoreTickerData");
        assertEquals("12", guideRequest.getRequestUrl().queryParameter("tickerTheme"));
        // The guide, opened from the selection screen, sends afterSelectionScreenFlag 1 along with
        // the theme.
        assertEquals("1", guideRequest.getRequestUrl().queryParameter("afterSelectionScreenFlag"));
        // The link shown is the url of the answer's embed_link_section.
        assertEquals("https://ticker.example/99", ((TextView) guide.findViewById(R.id.tvLinkValue)).getText().toString());

        // or streaming with it from the scoreboard
        screen.findViewById(R.id.btnStartStreaming).performClick();
        // Start streaming finishes the screen with the same theme tapped earlier, ticker id 12,
        // and the start flag.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("extra_is_start_streaming", false));
        assertEquals(12, (int) ((MobileStreamTheme) result.getParcelableExtra("extra_mobile_stream_theme")).getTickerId());
    }

    @Test
    public void paymentDetailsAndPowerPromoteAskTheirOwnRequests() {
        // Two neft_body rows become two bank-detail rows.
        answers.put("/getPremiumFeaturePaymentDetails", "{\"data\": {\"neft_header_title\": \"Pay by NEFT\","
                + " \"neft_body\": [{\"title\": \"Account\", \"value\": \"001122\"}, {\"title\": \"IFSC\", \"value\": \"NRX0001\"}]}}");
        PremiumFeaturePaymentDetailsActivity details = (PremiumFeaturePaymentDetailsActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), PremiumFeaturePaymentDetailsActivity.class));
        assertEquals("Pay by NEFT", ((TextView) details.findViewById(R.id.tvNeftHeaderTitle)).getText().toString());
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rvBankDetails)).getAdapter().getItemCount());

        // as the feed's premium card opens power promote
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumFeatureActivity.class);
        // POWER_PROMOTE makes the premium screen ask getPowerPromoteData.
        intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
        StartApp.open(intent);
        RecordedRequest promote = requests.get("/getPowerPromoteData");
        assertEquals("en", promote.getRequestUrl().queryParameter("lang"));
        // The header is the stored access_token exactly as saved, "token7", with no prefix.
        assertEquals("token7", promote.getHeader("authorization"));
    }

    @Test
    public void aTickerLinkTheServerRefusesIsNotReportedAsStreaming() {
        // Wraps the dispatcher set up before the test so only this one path fails with 400; every
        // other request is still recorded and answered as before.
        final Dispatcher answering = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getRequestUrl().encodedPath().equals("/updateYoutubeVideoWithMatch")) {
                    return new MockResponse().setResponseCode(400).setBody("{\"message\": \"The match is not live\"}");
                }
                return answering.dispatch(request);
            }
        });
        // as the ticker themes open it
        HowToUseScoreTickerActivityKt guide = (HowToUseScoreTickerActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), HowToUseScoreTickerActivityKt.class).putExtra("match_id", 99)
                        .putExtra("tickerTheme", "12").putExtra("afterSelectionScreenFlag", 1).putExtra("afterPaymentScreen", 1));
        guide.findViewById(R.id.btnAction).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The guide's action opens a confirmation dialog, and its own action button sends the
        // request the server refuses.
        confirm.findViewById(R.id.btnAction).performClick();
        StartApp.settle();
        // no dialog tells that streaming started, so no OK hands the themes screen a success
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // The guide is still open, so it has not finished with a result for the themes screen.
        assertFalse(guide.isFinishing());
    }

    @Test
    public void aTickerPlanIsChosenAfterAFreeOneAndALanguageSwitch() {
        // Three plans: Trial (4, free, UNLIMITED), Pack (5, MATCH_PACK, 299) and Unlimited (6,
        // UNLIMITED, 999).
        answers.put("/getScoreTickerLandingDetail", "{\"data\": {\"buy_button_text\": \"Buy now\", \"current_plan_type\": \"\","
                + " \"tell_more_section\": {\"title\": \"More\"}, \"help_section\": {\"title\": \"Help\"}, \"plan_section\": {\"title\": \"Plans\", \"plans\": ["
                + "{\"plan_id\": 4, \"plan_name\": \"Trial\", \"plan_type\": \"UNLIMITED\", \"is_free_plan\": 1},"
                + " {\"plan_id\": 5, \"plan_name\": \"Pack\", \"plan_type\": \"MATCH_PACK\", \"plan_price\": \"299\"},"
                + " {\"plan_id\": 6, \"plan_name\": \"Unlimited\", \"plan_type\": \"UNLIMITED\", \"plan_price\": \"999\"}]}}}");
        // as the streaming options open it
        ScoreTickerLandingActivityKt screen = (ScoreTickerLandingActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                ScoreTickerLandingActivityKt.class).putExtra("match_id", 99).putExtra("overs", 20).putExtra("current_inning", 1));
        RecyclerView plans = screen.findViewById(R.id.rvTickerPlans);
        android.view.View notNow = screen.findViewById(R.id.tvTickerProButton);
        LibrariesListTest.tap(plans, plans.getChildAt(0));
        // Choosing the free plan hides the "not now" button.
        assertFalse(notNow.isShown());
        // a paid plan after the free one offers "not now" again
        LibrariesListTest.tap(plans, plans.getChildAt(2));
        assertTrue(notNow.isShown());

        // in Hindi, the match pack asks for its match count once
        shadowOf(screen).clickMenuItem(R.id.action_lang);
        StartApp.settle();
        assertEquals("hn", requests.get("/getScoreTickerLandingDetail").getRequestUrl().queryParameter("languageCode"));
        // After the reload, child 1 is the match pack, which opens the match-count picker.
        LibrariesListTest.tap(plans, plans.getChildAt(1));
        StartApp.settle();
        // Counts picker fragments after settling; exactly one means the pack asked for its match
        // count once, not again after the reload.
        int pickers = 0;
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.norvirex.norvirex.scorecard.PlanPickerDialogFragment) {
                pickers++;
            }
        }
        assertEquals(1, pickers);
    }
}
