/*
 * Exercises insights, payment, pro landing, booking, video and list screens under Robolectric
 * against a MockWebServer. The dispatcher answers each API path with fixed JSON and records every
 * request. The request and count helpers let tests assert on paths, query parameters, headers and
 * bodies. A volatile CountDownLatch, when a test sets it, holds the team-profile and
 * provider-details replies on the server thread, so the test can act while those loads are still
 * pending. Setup stores a pro user and a known ANDROID_ID before each test. The last, laidOut and
 * picture helpers drain result intents, lay out lists off-screen and make a real PNG file.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.android.view.CarouselLayoutManager;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.OtherServiceProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.ServicesImagesActivityKt;
import com.norvirex.norvirex.booking.ServicesProfileActivity;
import com.norvirex.norvirex.insights.ChangeGroundDialogFragmentKt;
import com.norvirex.norvirex.insights.MakePaymentActivityKt;
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.WhatCricInsightsActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.videoanalysis.VideoAnalysisActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * First-commit parts of insights, payment, video analysis and booking joined where they belong: the team insights'
 * sections, the payment screen's offers and user updates, the pro landing's photo, the stored videos, the academy
 * photos, a video picked from the gallery, the service profile offline, what Cric insights gives from the pro landing,
 * the ticker theme picked from an upcoming match, the ground picker's rows and the carousel's options.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsExtrasTest {
    /**
     * A new server per test instance, started in setup and shut down after each test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because dispatcher threads append while the test thread iterates in request
     * and count; iteration walks a snapshot and never throws ConcurrentModificationException.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** When set, the team profile and a stream provider's details are answered only once it counts down. */
    private volatile CountDownLatch profileHeld;

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Replies are chosen by encoded path alone, so query parameters and method do not
                // change the answer.
                switch (request.getRequestUrl().encodedPath()) {
                    case "/get_team_profile_insights":
                        try {
                            // Blocks this server thread until the test counts the latch down; with
                            // no latch set the reply is sent at once. On interrupt the flag is
                            // restored and the reply still goes out.
                            if (profileHeld != null) profileHeld.await();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        return ok("{\"data\": {\"team_name\": \"Lions\"}}");
                    case "/get_team_insights":
                        // One statistic, two overall insights, two top batsmen, two boundary rows
                        // and three players; the team test expects these as its 2, 2, 2 and 3 list
                        // counts.
                        return ok("{\"data\": {\"statistics\": [{\"title\": \"Matches\", \"value\": \"14\"}],"
                                + " \"overall_insights\": [{\"title\": \"Won\", \"value\": \"9\"}, {\"title\": \"Lost\", \"value\": \"5\"}],"
                                + " \"top_batsmans\": [{\"player_id\": 71, \"player_name\": \"Ravi\", \"SR\": \"142.5\", \"batting_hand\": \"RHB)\", \"is_player_pro\": 1},"
                                + "  {\"player_id\": 72, \"player_name\": \"Sam\", \"SR\": \"120.0\", \"is_player_pro\": 0}],"
                                + " \"total_boundaries\": [{\"title\": \"Fours\", \"value\": \"61%\"}, {\"title\": \"Sixes\", \"value\": \"39%\"}],"
                                + " \"players\": [{\"player_id\": 71, \"name\": \"Ravi\", \"player_skill\": \"BAT\"},"
                                + "  {\"player_id\": 72, \"name\": \"Sam\", \"player_skill\": \"BOWL\"}, {\"player_id\": 73, \"name\": \"Ali\", \"player_skill\": \"WK\"}]}}");
                    // Only the card method is served, with its enable flag set and a Razorpay test
                    // key id.
                    case "/getPaymentScreenSetting":
                        return ok("{\"data\": {\"card\": {\"title\": \"Card\", \"is_enable\": 1}, \"razorpay_settings\": {\"key_id\": \"rzp_test_1\"}}}");
                    case "/getProActiveOffers":
                        // Three offers: plan 3 appears in the valid_plans of PRO10 and YEAR20 but
                        // not MONTH5, so a screen paying for plan 3 should list two.
                        return ok("{\"data\": [{\"coupon_code\": \"PRO10\", \"valid_plans\": [\"3\"]},"
                                + " {\"coupon_code\": \"YEAR20\", \"valid_plans\": [\"3\", \"5\"]}, {\"coupon_code\": \"MONTH5\", \"valid_plans\": [\"5\"]}]}");
                    case "/getProDrawerPlanData":
                        return ok("{\"data\": {\"button_text\": \"Continue\"}}");
                    // These three update paths share one success reply.
                    case "/updateUserMobileNumber":
                    case "/updateUserProfile":
                    case "/getsubscription_id":
                        return ok("{\"data\": {\"message\": \"Saved\"}}");
                    case "/getUpcomingMatchInfo":
                        return ok("{\"data\": {\"match_id\": 99, \"team_a\": {\"id\": 1, \"name\": \"Lions\"},"
                                + " \"team_b\": {\"id\": 2, \"name\": \"Tigers\"}}}");
                    case "/getServicesDetails":
                        return ok("{\"data\": {\"service_id\": 41, \"name\": \"Umpire Ravi\", \"type\": \"Umpire\", \"city_name\": \"Pune\"}}");
                    case "/getInsightsWhatYouGetData":
                        // Three feature rows with ids 71, 11 and 5, plus two testimonials. The row
                        // at index 1 has id 11, which the pro-landing test expects as the sample's
                        // teamId "11".
                        return ok("{\"data\": {\"title\": \"What you get\", \"what_you_get_data\": ["
                                + "{\"id\": 71, \"title\": \"Player insights\"}, {\"id\": 11, \"title\": \"Team insights\"},"
                                + " {\"id\": 5, \"title\": \"Tournament insights\"}], \"testimonials\": [{\"name\": \"Ravi\", \"ratting\": 5,"
                                + " \"body_content\": \"Great\"}, {\"name\": \"Sam\", \"ratting\": 4, \"body_content\": \"Useful\"}]}}");
                    case "/upload_media":
                        // The returned url is what the pro-landing test expects to become the
                        // user's profile photo.
                        return ok("{\"data\": {\"url\": \"photo_71.jpg\"}}");
                    case "/getLiveStreamProviderDetails":
                        try {
                            if (profileHeld != null) profileHeld.await();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        // Held by the same latch as the team profile, so a test can switch tabs
                        // before the provider's details arrive.
                        return ok("{\"data\": {\"live_stream_provider_id\": 61, \"company_name\": \"Cam Crew\", \"created_by\": 9, \"user_id\": 9}}");
                    case "/getOtherServiceProviderDetails":
                        try {
                            if (profileHeld != null) profileHeld.await();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        return ok("{\"data\": {\"service_provider_id\": 62, \"name\": \"Net Bowlers\", \"created_by\": 9, \"user_id\": 9}}");
                    case "/getCoachDetail":
                        // Two media entries for the academy's existing photos.
                        return ok("{\"data\": {\"media\": [{\"media\": \"a.jpg\"}, {\"media\": \"b.jpg\"}]}}");
                    default:
                        // Any other path gets an empty data object, not an array as in the home
                        // screen's fallback.
                        return new MockResponse().setBody("{\"data\": {}}");
                }
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // A fixed ANDROID_ID, which the payment test expects back in the device-id header of its
        // requests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // Both static service fields get the same newly built service bound to the mock server's
        // BASE_URL.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"mobile\": \"9000000001\", \"country_code\": \"+91\", \"access_token\": \"token7\","
                        + " \"is_pro\": 1, \"is_valid_device\": 1}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Opens team 11 and checks its section lists, then taps the first top batsman's wagon wheel.
     */
    @Test
    public void teamInsightsShowOverallInsightsTopBatsmenBoundariesAndPlayers() {
        TeamInsighsActivity team = (TeamInsighsActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                TeamInsighsActivity.class).putExtra("teamId", "11"));
        StartApp.settle();
        // Two overall insights in the reply give two rows.
        assertEquals(2, ((RecyclerView) team.findViewById(R.id.rvOverallInsights)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) team.findViewById(R.id.rvTotalBoundaries)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) team.findViewById(R.id.rvPlayers)).getAdapter().getItemCount());
        RecyclerView batsmen = team.findViewById(R.id.rvTopBatsmen);
        assertEquals(2, batsmen.getAdapter().getItemCount());
        // The reply's SR string 142.5 is expected with an "SR: " prefix on the first batsman's
        // row.
        assertEquals("SR: 142.5", ((TextView) batsmen.getChildAt(0).findViewById(R.id.tvScore)).getText().toString());

        // a top batsman's wagon wheel, for the team
        while (StartApp.nextStarted() != null) {
            // the screens the insights started on their own
        }
        LibrariesListTest.tap(batsmen, batsmen.getChildAt(0).findViewById(R.id.tvTopPlayerWagonWheel));
        // The loop above drained the screens started while loading, so the next started intent is
        // the one this tap made.
        Intent wheel = StartApp.nextStarted();
        assertEquals(PlayerWagonWheelActivityKt.class.getName(), wheel.getComponent().getClassName());
        // Player 71 is the first top batsman in the reply.
        assertEquals(71, wheel.getIntExtra("playerId", 0));
        // The team id arrives as the string extra "11" but is expected to be passed on as the int
        // 11.
        assertEquals(11, wheel.getIntExtra("teamId", 0));
    }

    /** The team's profile still shows when the user left the screen while it loaded and came back. */
    @Test
    public void teamInsightsLeftWhileTheProfileLoadsShowItOnReturn() {
        // Holds the profile reply so the screen can be stopped while it is still pending.
        profileHeld = new CountDownLatch(1);
        ActivityController<TeamInsighsActivity> controller = Robolectric.buildActivity(TeamInsighsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamInsighsActivity.class).putExtra("teamId", "11")).setup();
        // The screen is paused and stopped before any profile reply exists.
        controller.pause().stop();
        // Releasing the latch lets the reply arrive while the screen is stopped.
        profileHeld.countDown();
        StartApp.settle();
        // After coming back, the name from the reply must be shown, and the latest dialog must no
        // longer be showing.
        controller.restart().resume();
        StartApp.settle();
        assertEquals("Lions", ((TextView) controller.get().findViewById(R.id.tvTeamInsightsName)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A pitch type picked in a player's filter is still picked there after another player is searched. */
    @Test
    public void aPickedPitchTypeStaysInTheFilterForTheNextPlayer() {
        PlayerInsighsActivity screen = (PlayerInsighsActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                PlayerInsighsActivity.class).putExtra("playerId", 71));
        FilterValue picked = new FilterValue();
        // Pitch type "1" is the picked value; a filter count of 1 goes with it in the result.
        picked.setPitchTypeIds("1");
        screen.openFilter();
        // last(screen) drains the queue and answers the most recent for-result intent, which
        // openFilter started.
        shadowOf(screen).receiveResult(last(screen).intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_filter_value", picked).putExtra("extra_filter_count", 1));
        // The search menu starts a player picker for a result; it is answered with player 72.
        shadowOf(screen).clickMenuItem(R.id.action_search);
        Player other = new Player();
        other.setPkPlayerId(72);
        shadowOf(screen).receiveResult(last(screen).intent, Activity.RESULT_OK, new Intent().putExtra("Selected Player", other));
        StartApp.settle();
        screen.openFilter();
        // After another player is picked, the filter is opened again and must still carry pitch
        // type "1".
        assertEquals("1", ((FilterValue) last(screen).intent.getParcelableExtra("extra_filter_value")).getPitchTypeIds());
    }

    @Test
    public void goProPaymentListsThePlansOffersAndSendsUpdatesWithTheDeviceId() throws Exception {
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor("go_pro");
        // Plan 3 is the id the served offers are matched against.
        details.setPlanId(3);
        details.setPrice("499");
        details.setTitle("Pro yearly");
        MakePaymentActivityKt payment = (MakePaymentActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                MakePaymentActivityKt.class).putExtra("extra_payment_details", details));
        // Of the three offers served, only PRO10 and YEAR20 list plan 3, hence two rows are
        // expected after settling.
        StartApp.settle();

        // the offers valid for the plan
        assertEquals(2, payment.binding.D.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, payment.binding.L.getVisibility());

        // the plans of the drawer
        payment.fetchProDrawerPlanData();
        StartApp.settle();
        // The drawer reply's button_text is expected on the pricing plan.
        assertEquals("Continue", payment.getPricingPlanPayment().getButtonText());

        // a mobile number the payment asked for is kept on the user
        payment.binding.j.setText("9000000002");
        // The number typed above is sent; after the "Saved" reply it must be stored on the current
        // user.
        payment.updateUserMobile();
        StartApp.settle();
        assertEquals("9000000002", NorviRex.getInstance().getCurrentUser().getMobile());

        // the subscription is asked for with the device id, as the other requests send it
        payment.requestSubscription(1, 3);
        StartApp.settle();
        // Both requests must carry the ANDROID_ID set in setup as their device-id header.
        assertEquals("device-7", request("/getProActiveOffers").getHeader("device-id"));
        assertEquals("device-7", request("/getsubscription_id").getHeader("device-id"));
    }

    @Test
    public void proLandingPhotoIsPickedAndUploadedAsTheProfilePhoto() throws Exception {
        ProLandingScreenActivityKt landing = (ProLandingScreenActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class));
        // Tapping the photo starts a picker for a result; it is answered with a real temp PNG
        // file's URI.
        landing.findViewById(R.id.ivProPhoto).performClick();
        shadowOf(landing).receiveResult(shadowOf(landing).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture())));
        StartApp.settle();

        // The upload names user 7, the id of the user saved in setup.
        assertEquals("7", request("/upload_media").getRequestUrl().queryParameter("userId"));
        assertEquals("photo_71.jpg", NorviRex.getInstance().getCurrentUser().getProfilePhoto());
    }

    @Test
    public void proLandingExploresCricInsightsWithItsSamplesAndGoesProFromThem() {
        ProLandingScreenActivityKt landing = (ProLandingScreenActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class).putExtra("pro_from_tag", "Drawer"));
        landing.findViewById(R.id.btnExploreInsights).performClick();
        ShadowActivity.IntentForResult explore = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(WhatCricInsightsActivityKt.class.getName(), explore.intent.getComponent().getClassName());
        // the member has pro: no go-pro button there
        assertTrue(explore.intent.getBooleanExtra("extra_hide_go_pro", false));

        // The captured intent is launched as its own activity so its content can be inspected.
        Activity whatYouGet = StartApp.open(explore.intent);
        StartApp.settle();
        RecyclerView features = whatYouGet.findViewById(R.id.recyclerView);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) features.getAdapter()).getData().size());
        // The testimonials pager sits in the feature adapter's footer, with one page for each of
        // the two served testimonials.
        ViewPager testimonials = ((BaseQuickAdapter<?, ?>) features.getAdapter()).getFooterLayout().findViewById(R.id.pagerTestimonial);
        assertEquals(2, testimonials.getAdapter().getCount());
        // The row at index 1 is the feature with id 11, so its sample must open team insights for
        // team "11", marked as a sample.
        LibrariesListTest.tap(features, features.getChildAt(1).findViewById(R.id.btnSample));
        Intent sample = shadowOf(whatYouGet).getNextStartedActivity();
        assertEquals(TeamInsighsActivity.class.getName(), sample.getComponent().getClassName());
        assertEquals("11", sample.getStringExtra("teamId"));
        assertTrue(sample.getBooleanExtra("isSample", false));

        // without pro, going pro there opens the pro plans
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Asha\", \"access_token\": \"token7\", \"is_pro\": 0}").getAsJsonObject());
        // An OK result with no data intent stands for the user choosing to go pro there.
        shadowOf(landing).receiveResult(explore.intent, Activity.RESULT_OK, null);
        Intent plans = shadowOf(landing).getNextStartedActivity();
        // The plans screen is named by string here, and the landing's "Drawer" tag must be
        // forwarded to it.
        assertEquals("com.norvirex.norvirex.insights.GoProActivityKt", plans.getComponent().getClassName());
        assertEquals("Drawer", plans.getStringExtra("pro_from_tag"));
    }

    @Test
    public void serviceProfileOfflineShowsTheRetryBlockAndLoadsOnRetry() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline to code that checks it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // as the booking home opens a registered umpire's profile
        Activity profile = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ServicesProfileActivity.class)
                .putExtra("ecosystemId", 41));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layoutNoInternet).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.container).getVisibility());
        // While offline, no details request may reach the server.
        assertEquals(0, count("/getServicesDetails"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, the retry button must load the details for ecosystem 41 and show
        // the container.
        profile.findViewById(R.id.btnRetry).performClick();
        StartApp.settle();
        assertEquals("41", request("/getServicesDetails").getRequestUrl().queryParameter("ecosystemId"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.container).getVisibility());
        assertEquals("Umpire Ravi", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void streamProviderOfflineShowsTheRetryBlock() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity provider = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), LiveStreamProviderDetailsActivityKt.class)
                .putExtra("ecosystemId", 61));
        assertEquals(View.VISIBLE, provider.findViewById(R.id.layoutNoInternet).getVisibility());
        assertEquals(0, count("/getLiveStreamProviderDetails"));
    }

    @Test
    public void streamProviderReviewsPickedBeforeItsDetailsLoadOnceTheyArrive() {
        // The latch holds the provider's details, so the reviews tab is picked before they arrive.
        profileHeld = new CountDownLatch(1);
        Activity provider = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), LiveStreamProviderDetailsActivityKt.class)
                .putExtra("ecosystemId", 61));
        ((TabLayout) provider.findViewById(R.id.tabLayout)).getTabAt(1).select();
        StartApp.settle();

        profileHeld.countDown();
        StartApp.settle();
        // The rating list must be asked for with the provider's id 61 once the details are
        // released.
        assertEquals("61", request("/getEcosystemRatingList").getRequestUrl().queryParameter("ecosystemId"));
    }

    @Test
    public void serviceProviderReviewsPickedBeforeItsDetailsLoadOnceTheyArrive() {
        // The same as the stream provider case, for a service provider with id 62.
        profileHeld = new CountDownLatch(1);
        Activity provider = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), OtherServiceProviderDetailsActivityKt.class)
                .putExtra("ecosystemId", 62));
        ((TabLayout) provider.findViewById(R.id.tabLayoutProvider)).getTabAt(1).select();
        StartApp.settle();

        profileHeld.countDown();
        StartApp.settle();
        assertEquals("62", request("/getEcosystemRatingList").getRequestUrl().queryParameter("ecosystemId"));
    }

    @Test
    public void academyPhotosAreAddedToTheAcademy() throws Exception {
        // as the register-academy form opens its photos step
        ServicesImagesActivityKt photos = (ServicesImagesActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                ServicesImagesActivityKt.class).putExtra("extra_academy_id", 31).putExtra("extra_type_ID", 1));
        // Opening the photos step fetches the academy's photos once.
        assertEquals(1, count("/getCoachDetail"));
        photos.findViewById(R.id.btnAdd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        // The add button must start a content picker for a result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        StartApp.settle();

        RecordedRequest upload = request("/upload_media");
        assertEquals("31", upload.getRequestUrl().queryParameter("ecosystemId"));
        // The upload body is multipart and must include a filename part.
        assertTrue(upload.getBody().readUtf8().contains("filename="));
        // the photos load again with the new one
        assertEquals(2, count("/getCoachDetail"));
    }

    @Test
    public void aVideoPickedFromTheGalleryWithVideosAllowedComesAsItsFile() throws Exception {
        // A bare activity hosts the picker, so only its own behaviour is under test.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // the gallery answers with a video's type and its bytes
        Uri video = Uri.parse("content://" + screen.getPackageName() + ".provider/cache/nets.mp4");
        // The content resolver will return these bytes for the URI, standing in for the gallery's
        // video.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(video, () -> new ByteArrayInputStream("nets, day 1".getBytes()));
        // A one-element array lets the anonymous callback hand its path, or "error", back to the
        // test.
        final String[] picked = new String[1];
        com.microsoft.clarity.a9.h picker = new com.microsoft.clarity.a9.h(screen);
        picker.n(new com.microsoft.clarity.a9.h.d() {
            @Override
            public void onSuccess(String path) {
                picked[0] = path;
            }

            @Override
            public void onError() {
                picked[0] = "error";
            }
        });
        picker.l(screen, true);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The captured intent's request code is fed back with an OK result carrying the video's
        // URI.
        picker.g(pick.requestCode, Activity.RESULT_OK, new Intent().setData(video));

        // The path doubles as the failure message; the file must end in .mp4 and hold exactly the
        // registered bytes.
        assertTrue(picked[0], picked[0].endsWith(".mp4"));
        assertEquals("nets, day 1", new String(java.nio.file.Files.readAllBytes(new File(picked[0]).toPath())));
    }

    @Test
    public void storedVideosShowTheirUploadState() {
        VideoAnalysisActivity videos = (VideoAnalysisActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                VideoAnalysisActivity.class));
        com.norvirex.norvirex.model.Team team = new com.norvirex.norvirex.model.Team();
        team.setName("Tigers");
        videos.selectedTeam = team;
        videos.pickedVideo = Uri.parse("content://media/external/video/media/5");
        // Each name entered stores a video for the picked URI, so two names give two stored
        // videos.
        videos.onVideoNameEntered("Nets, day 1");
        videos.pickedVideo = Uri.parse("content://media/external/video/media/6");
        videos.onVideoNameEntered("Nets, day 2");
        StartApp.settle();
        RecyclerView list = videos.findViewById(R.id.rvVideos);
        assertEquals(2, list.getAdapter().getItemCount());
        // not uploaded yet: the upload's progress shows
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.progressUpload).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ivDownload).getVisibility());
        // The row at index 0 shows the second video entered, so the newest is listed first.
        assertEquals("Nets, day 2", ((TextView) first.findViewById(R.id.tvTitleVideo)).getText().toString());
    }

    @Test
    public void tickerThemePickedFromAnUpcomingMatchComesBackToIt() {
        UpcomingMatchInfoActivityKt match = (UpcomingMatchInfoActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                UpcomingMatchInfoActivityKt.class).putExtra("match_id", 99));
        ((TextView) match.findViewById(R.id.tvOvers)).setText("20");
        // Starting live streaming opens the streaming options for a result; last(match) takes that
        // request.
        match.startLiveStreaming();
        ShadowActivity.IntentForResult options = last(match);
        // a ticker plan was bought from its streaming options: the themes are chosen next, for a result
        shadowOf(match).receiveResult(options.intent, Activity.RESULT_OK, new Intent().putExtra("extra_is_select_theme", true));
        // The theme screen must be started for a result with the same request code as the options
        // screen.
        ShadowActivity.IntentForResult themes = last(match);
        assertEquals(ScoreTickerThemeSelectionActivityKt.class.getName(), themes.intent.getComponent().getClassName());
        assertEquals(options.requestCode, themes.requestCode);
        // The theme screen must receive match 99, the id this screen was opened with.
        assertEquals(99, themes.intent.getIntExtra("match_id", 0));
    }

    /** The ground picker's rows show each ground's name. */
    @Test
    public void groundPickerRowsShowEachGroundsName() throws Exception {
        // The adapter's no-arg constructor is not accessible from here, so reflection makes it
        // accessible before creating the adapter.
        Constructor<ChangeGroundDialogFragmentKt.GroundAdapterKt> make = ChangeGroundDialogFragmentKt.GroundAdapterKt.class.getDeclaredConstructor();
        make.setAccessible(true);
        ChangeGroundDialogFragmentKt.GroundAdapterKt grounds = make.newInstance();
        // Two grounds are given, so the row at index 1 must show "Eden".
        grounds.setNewData(new ArrayList<>(Arrays.asList(new BookGroundModel(5, "Green Park", "", "", "Pune"),
                new BookGroundModel(6, "Eden", "", "", "Pune"))));
        RecyclerView list = laidOut(new LinearLayoutManager(RuntimeEnvironment.getApplication()), grounds);
        assertEquals("Eden", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
    }

    /** A carousel set to go round can still be pulled back past its first item once its adapter is given. */
    @Test
    public void aCircularCarouselStaysCircularOnceItsAdapterIsSet() {
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        // Circular is set before the adapter is attached, and the test expects the setting to
        // survive that.
        carousel.setCircular(true);
        RecyclerView list = laidOut(carousel, new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Items are 200 by 100, so three of them fill the 600-pixel width laidOut gives.
                item.setLayoutParams(new RecyclerView.LayoutParams(200, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Scrolling 50 pixels back from the start is expected to leave the offset at -50 rather
        // than stopping at the first item.
        list.scrollBy(-50, 0);
        assertEquals(-50, carousel.getScrollOffset());
    }

    /**
     * The host activity supplies a context. Measuring at exactly 600 by 400 and laying out makes
     * the children exist, so getChildAt works without a window.
     */
    private static RecyclerView laidOut(RecyclerView.LayoutManager layout, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 400);
        return list;
    }

    /**
     * Drains every pending for-result intent and returns the most recent, or null when none was
     * started. Later calls only see intents started after this one.
     */
    private static ShadowActivity.IntentForResult last(Activity screen) {
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult(); next != null;
                next = shadowOf(screen).getNextStartedActivityForResult()) {
            found = next;
        }
        return found;
    }

    /**
     * A 40 by 20 ARGB bitmap compressed to PNG, so pickers and uploads get real image bytes.
     */
    private static File picture() throws Exception {
        File picture = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    private static MockResponse ok(String body) {
        return new MockResponse().setBody(body);
    }

    /**
     * Returns the latest recorded request for the path, or null if it was never requested.
     */
    private RecordedRequest request(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /**
     * Counts recorded requests whose encoded path matches exactly; query strings are not part of
     * the match.
     */
    private long count(String path) {
        return requests.stream().filter(request -> request.getRequestUrl().encodedPath().equals(path)).count();
    }
}
