/*
 * Checks under Robolectric what the screens rely on from the shared helper calls: date and over
 * arithmetic, stored settings, text checks and masks, dialogs and their buttons, match and feed
 * rules, a promote request sent to a mock server, and the match options sheet handing off to a
 * separate streaming app. Most tests build their own inputs and call the helpers directly. Several
 * of them write to the same named settings store or the app's current user. The promote test
 * replaces the global base URL and API service before the request that its dialog sends.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.microsoft.clarity.c8.r2;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.e8.MatchStreamingHelper;
import com.microsoft.clarity.e8.v0;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.UserMention;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The shared helpers' rules that screens rest on: formats, stored settings, input checks, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void datesAndOversFormat() {
        // The first pattern parses the text and the second formats it, so 2020-05-01 comes back
        // day first as 01-05-2020.
        assertEquals("01-05-2020", v.n("2020-05-01T10:00:00", "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
        assertEquals("02:30 PM", v.n("2024-03-05T14:30:00", "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"));
        // Text that does not fit the input pattern, and null, are both expected to give an empty
        // string rather than throw.
        assertEquals("", v.n("5 March", "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
        assertEquals("", v.n(null, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
        // An empty date with this call is expected to give null, not an empty string.
        assertNull(v.p0("", "yyyy-MM-dd"));

        // The default zone is saved so the finally block can restore it, because any later test
        // that formats times would otherwise run in the Kolkata zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Kolkata is UTC+05:30, so 10:00 local time on 05-03-2024 is expected back as 04:30
            // the same day.
            assertEquals("2024-03-05T04:30:00", v.U1("05-03-2024 10:00", "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss"));
        } finally {
            TimeZone.setDefault(zone);
        }

        // 30 runs in 7 overs and 3 balls is 4 an over; no ball bowled gives 0.
        assertEquals(4.0f, v.w0(30, "7.3"), 0.001f);
        // "7.3" counts as 7 overs plus 3 of 6 balls, which is 7.5 overs, so 30 / 7.5 = 4. With "0"
        // no ball was bowled, and the rate is expected to be 0 rather than infinity or NaN.
        assertEquals(0f, v.w0(12, "0"), 0.001f);
        // 20 minus 5 is expected back as "15" with no trailing ".0", while 7.3 keeps its decimal.
        assertEquals("15", v.V(v.a1("20") - v.a1("5")));
        assertEquals("7.3", v.V(v.a1("7.3")));
        // Text that is not a number reads as 0.
        assertEquals(0f, v.a1("n/a"), 0f);
        // The trailing asterisk is expected to be ignored, so 45 + 30 = 75.
        assertEquals(75, v.d3("45*") + v.d3("30"));
        // The month index is zero based, so 2 gives March.
        assertEquals("March", v.R0(2));
    }

    @Test
    public void preferencesRoundTripAndDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Each handle opened with the same name must see the same values, and the reopen at the
        // round trip below depends on that.
        r preferences = r.f(context, b.m);
        // Defaults on a fresh store: int 0 when no default is given, the passed default of 60, an
        // empty string, and false.
        assertEquals(0, preferences.g("pref_city_id"));
        assertEquals(60, preferences.h("key_otp_timer_india", 60));
        assertEquals("", preferences.k("key_pseudo_id"));
        assertFalse(preferences.d(b.p, false));

        preferences.p("pref_city_id", 12);
        preferences.r("key_pseudo_id", "abc");
        preferences.n(b.p, true);
        // A millisecond timestamp this large is past the int range, so it goes through the long
        // setter and getter.
        preferences.q(b.s, 1700000000000L);
        preferences.o("key_eco_latitude", 23.0225);

        // A second handle from the same call shows that the int, string, boolean, long and double
        // writes can be read back.
        r again = r.f(context, b.m);
        assertEquals(12, again.g("pref_city_id"));
        assertEquals("abc", again.k("key_pseudo_id"));
        assertTrue(again.d(b.p, false));
        assertEquals(1700000000000L, again.i(b.s, 0));
        assertEquals(23.0225, again.e("key_eco_latitude"), 0.0);

        // After one key is removed, the getter that takes a default returns that default, "none".
        again.s("key_pseudo_id");
        assertEquals("none", again.l("key_pseudo_id", "none"));
        // Clearing drops every key, so even a newly opened handle reads the int default of 0 for
        // the city id.
        again.a();
        assertEquals(0, r.f(context, b.m).g("pref_city_id"));
    }

    @Test
    public void emptyChecksAndInputRules() {
        assertTrue(v.l2(null));
        // Null or whitespace only is blank. Whitespace around a letter is not.
        assertTrue(v.l2("   "));
        assertFalse(v.l2(" a "));

        // A name with letters, a dot and spaces passes, and so do digits alone. A lone space
        // fails, so content made only of spaces is rejected.
        assertTrue(v.z2("Rahul K. Sharma"));
        assertTrue(v.z2("18"));
        assertFalse(v.z2("R2D2 :)"));
        assertFalse(v.z2(" "));
        // Ten digits pass. A hyphen inside the number fails.
        assertTrue(v.K2("9876543210"));
        assertFalse(v.K2("98765-43210"));
        assertTrue(v.j2("player@example.com"));
        assertFalse(v.j2("player@"));
        // Spaces around a hex colour are tolerated. A colour word is not accepted.
        assertTrue(v.J2(" #FF0000 "));
        assertFalse(v.J2("reddish"));
        // A link with no scheme still passes.
        assertTrue(v.L2("www.example.com/page"));
        assertFalse(v.L2("not a link"));

        // The first match of the pattern in the message is returned, or null when there is none.
        assertEquals("12345", v.N("Your code is 12345. Do not share it.", "\\d{5}"));
        assertNull(v.N("No code here", "\\d{5}"));
        // Both a +91 prefix with spaces and a leading 0 with a hyphen reduce to the same ten
        // digits.
        assertEquals("9876543210", v.Q0("+91 98765 43210"));
        assertEquals("9876543210", v.Q0("098765-43210"));
        // All digits but the last three become stars, so 10 digits give 7 stars.
        assertEquals("*******210", v.A("9876543210"));
        // The local part keeps its first two characters, "player" becomes "pl" plus 4 stars, and
        // the domain is kept.
        assertEquals("pl****@mail.com", v.z("player@mail.com"));
    }

    @Test
    public void dialogsHandTheirButtonToTheCallerAndClose() {
        // A bare activity, run through its setup lifecycle and given the app theme, hosts the
        // dialogs in this test.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);

        final List<Integer> clicked = new ArrayList<>();
        // The caller's listener receives the action button's view. After the tap the dialog is
        // expected to be closed as well.
        v.E3(activity, "Clear data", "Remove the stored matches?", "", true, 3, "Yes, I am sure", "Cancel",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clicked.add(view.getId());
                    }
                }, false);
        // Robolectric keeps the most recently shown dialog, which is how the test reaches the one
        // just built.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StartApp.settle();
        LibrariesListTest.tap(dialog.findViewById(R.id.btnAction));
        assertEquals(R.id.btnAction, (int) clicked.get(0));
        assertFalse(dialog.isShowing());

        // A dismiss of nothing, or of a dialog already closed, is no error.
        v.b2(null);
        v.b2(dialog);
        Dialog progress = v.O3(activity, false);
        assertTrue(progress.isShowing());
        v.b2(progress);
        assertFalse(progress.isShowing());

        // A gone item's error is shown in the error dialog, whose button closes the screen; others
        // are left to the screen.
        assertFalse(g.o(activity, new ErrorResponse(500, "Server error")));
        assertFalse(g.o(activity, null));
        ErrorResponse gone = new ErrorResponse(404, "This match was removed");
        assertTrue(g.o(activity, gone));
        // With this 404 error and true as the last argument, tapping the dialog's action is
        // expected to finish the activity.
        v.G3(activity, gone, true);
        Dialog error = ShadowDialog.getLatestDialog();
        StartApp.settle();
        LibrariesListTest.tap(error.findViewById(R.id.btnAction));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void matchResultAndFeedRules() throws Exception {
        Match match = new Match();
        // Team B's id is 22, and the same id is set on the score, so the expected result text is
        // team B's name.
        match.setFkATeamID(11);
        match.setTeamAName("Lions");
        match.setFkBTeamID(22);
        match.setTeamBName("Tigers");
        match.setMatchType("The Hundred");
        MatchScore score = new MatchScore();
        score.setFkTeamId(22);
        // The result names the team whose score it is; The Hundred counts balls, Pair Cricket
        // keeps batting after a wicket.
        assertEquals("Tigers won", v.P1(match, score) + " won");
        // An id that matches neither team gives an empty string.
        assertEquals("", v.O1(match, 33));
        assertTrue(v.e2(match));
        assertFalse(v.C2(match));
        match.setMatchType("Pair Cricket");
        assertTrue(v.C2(match));
        assertFalse(v.e2(match));

        // Wides are extra types 1 and 9, no balls 2, 6, 7, 10, 11 and 12.
        assertTrue(v.q2(9) && v.p2(12) && v.p2(6));
        // Extra type 2 is not a wide, 1 is not a no ball, and 0 is neither.
        assertFalse(v.q2(2) || v.p2(1) || v.p2(0));
        assertEquals("2nd Innings", v.B0(2));
        // 11 takes "th", not "st".
        assertEquals("11th Innings", v.B0(11));
        // The ampersand between two innings scores is expected to start a new line.
        assertEquals("250/10\n& 120/3", v.S2("250/10 & 120/3"));

        // Leader board bars are a share of the top row; non-numbers give 0.
        assertEquals(50, v.B("500", "250"));
        assertEquals(0, v.B(null, "250"));
        assertEquals(0, v.B("0", "10"));

        // A comment's "@id" shows the tagged user's name; a chat between two players has one id.
        ArrayList<UserMention> tagged = new ArrayList<>();
        // The tagged user is built from JSON with player id 12, which is the id the comment text
        // mentions.
        tagged.add(new UserMention(new org.json.JSONObject("{\"player_id\":12,\"name\":\"Ravi K\"}")));
        // Only "@12" has a tagged user. "@123" is left as typed, so the replacement must match the
        // whole id, not a prefix of it.
        assertEquals("well played Ravi K, and @123", v.g0("well played @12, and @123", tagged).toString());
        // The order of the two ids does not change the chat id, and a different pair gives a
        // different one.
        assertEquals(v.h0(5, 9), v.h0(9, 5));
        assertFalse(v.h0(5, 9) == v.h0(5, 10));
        assertTrue(v.h4(java.util.Arrays.asList("call", "9876543210")));
        assertEquals("a@b.com", v.I1(java.util.Arrays.asList("mail", "a@b.com", "now")));
    }

    @Test
    public void promoteDialogSendsTheTeamARequestToPromoteTheListing() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            NorviRex app = (NorviRex) RuntimeEnvironment.getApplication();
            // The base URL is replaced before the service is created, so the dialog's request goes
            // to the mock server.
            ServerConfig.BASE_URL = server.url("/").toString();
            NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(app));
            // A signed-in user with a mobile and token is stored, because the request body is
            // expected to carry that mobile.
            app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 5, \"name\": \"Asha\", \"mobile\": \"9000000001\","
                    + " \"country_code\": \"+91\", \"access_token\": \"tok5\"}").getAsJsonObject());
            // One queued reply answers the one request that the confirm sends.
            server.enqueue(new MockResponse().setBody("{\"data\": {}, \"message\": \"Request sent\"}"));
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.setTheme(R.style.AppTheme);
            // Slot 0 receives the success callback's value and slot 1 the error's. The test
            // expects only slot 0 to be filled.
            final Object[] heard = new Object[2];

            // The owner of a ground confirms: the app's team gets a support request to promote it.
            g.v(activity, 12, "GROUND", new r2() {
                @Override
                public void a(Object result) {
                    heard[0] = result;
                }

                @Override
                public void b(Object error) {
                    heard[1] = error;
                }
            });
            StartApp.settle();
            // Tapping the dialog's positive button is what sends the request.
            LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
            StartApp.settle();

            // takeRequest blocks until a request arrives, so it waits for the call made after the
            // tap.
            RecordedRequest request = server.takeRequest();
            assertEquals("/contact_us", request.getPath());
            String body = request.getBody().readUtf8();
            // The listing kind "GROUND" is expected to go out as request_type PROMOTE_GROUND.
            assertTrue(body.contains("\"request_type\":\"PROMOTE_GROUND\""));
            assertTrue(body.contains("\"mobile\":\"9000000001\""));
            assertTrue(heard[0] != null && heard[1] == null);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void inningsLabelsReactionsAndSetAsideOvers() throws Exception {
        // A pro player's innings line is labelled from the "inning" text.
        assertEquals("2nd Innings", v.A0("2"));
        // An empty inning text falls back to the first innings.
        assertEquals("1st Innings", v.A0(""));

        // The most used reaction kinds fill the icon slots from the last; an unused slot is 0.
        NewsfeedComment comment = new NewsfeedComment(new org.json.JSONObject(
                "{\"_id\":\"c1\",\"total_reaction\":7,\"total_like\":5,\"total_wow\":2,\"is_wow\":1}"), false, "");
        // With 3 slots and two kinds used, like 5 and wow 2, the most used kind takes the last
        // slot and the next one the slot before it, so the first slot stays 0.
        int[] icons = v.Y0(comment, 3);
        assertEquals(0, icons[0]);
        assertEquals(R.drawable.wow_reaction_small, icons[1]);
        assertEquals(R.drawable.like_reaction_small, icons[2]);
        // The comment carrying reaction fields is expected true. One with only an id is expected
        // false.
        assertTrue(v.s2(comment));
        assertFalse(v.s2(new NewsfeedComment(new org.json.JSONObject("{\"_id\":\"c2\"}"), false, "")));

        // In the overs the match settings set aside, a no ball gives 1 run when its runs rule is
        // set aside (the wide's is not here).
        Context context = RuntimeEnvironment.getApplication();
        // Both settings keys end in the match id 7, so they apply only to that match. Overs 1, 2
        // and 6 are set aside.
        r.f(context, b.m).r("key_wide_no_ball_ingnor_these_overs-7", "1,2,6");
        r.f(context, b.m).r("key_wide_no_balls_ignore_rules-7", "no_balls_runs");
        Match match = new Match();
        match.setPkMatchId(7);
        MatchScore score = new MatchScore();
        score.setOversPlayed("5.3");
        // "5.3" is in the sixth over, which is listed, so true. "2" means two full overs, so the
        // next over is the third, which is not listed, so false.
        assertTrue(v.x2(match, score));
        score.setOversPlayed("2");
        assertFalse(v.x2(match, score));
        // For match 7 the no-ball runs rule is set aside and the wide rule is not. Match 8 has no
        // settings, so false.
        assertTrue(v.u2(7));
        assertFalse(v.v2(7));
        assertFalse(v.u2(8));
    }

    @Test
    public void matchOptionsViewTheMatchOrStreamThePlanChosen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 5, \"name\": \"Asha\", \"access_token\": \"tok5\"}").getAsJsonObject());
        final List<Integer> opened = new ArrayList<>();
        // The callback records the card position it receives.
        v0 helper = new v0(activity, activity.getLayoutInflater(), (position, match, item) -> opened.add(position));
        MultipleMatchItem item = new MultipleMatchItem();
        item.setTeamA("Lions");
        item.setTeamB("Tigers");
        item.setGroundName("Oval");
        // Streaming is enabled on the item, so the streaming path can be taken.
        item.setIsEnableMatchStreaming(1);

        // Viewing the match goes back to the list screen, with the card's position.
        helper.p(3, 42, null, item);
        helper.optionsSheet.findViewById(R.id.tvMatchOptionView).performClick();
        assertEquals(java.util.Collections.singletonList(3), opened);
        assertFalse(helper.optionsSheet.isShowing());

        // A plan answered without the start flag is only kept.
        ShadowActivity screen = Shadows.shadowOf(activity);
        // A plans result with the start flag false starts nothing. Only transaction id 77 is kept.
        helper.y(MatchStreamingHelper.REQUEST_LIVE_STREAM_PLANS, Activity.RESULT_OK,
                new Intent().putExtra("extra_is_start_streaming", false).putExtra("extra_transaction_id", 77));
        assertNull(screen.getNextStartedActivity());
        assertEquals(77, helper.transactionId);

        // Starting without the streaming app opens its store page.
        helper.x_3 = true;
        helper.y = 77;
        helper.z = 2;
        helper.B();
        // The streaming package is not installed, so a view intent for its market details page is
        // expected instead.
        Intent store = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.norvirex.streaming", store.getDataString());

        // With it, the match, the user and the plan go to the streaming app.
        PackageInfo streamingApp = new PackageInfo();
        streamingApp.packageName = MatchStreamingHelper.STREAMING_APP_PACKAGE;
        // Registering a package with that name in the shadow package manager makes the second call
        // take the send path.
        Shadows.shadowOf(activity.getPackageManager()).installPackage(streamingApp);
        helper.B();
        Intent send = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.norvirex.streaming", send.getPackage());
        assertEquals(42, send.getIntExtra("matchId", 0));
        assertEquals(5, send.getIntExtra("userId", 0));
        // The match name is team A "vs" team B, then a comma, the ground, and a trailing space.
        assertEquals("Lions vs Tigers, Oval ", send.getStringExtra("matchName"));
        assertEquals(77, send.getIntExtra("extra_transaction_id", 0));
        assertEquals(2, send.getIntExtra("extra_streaming_purchased_plan_inning", 0));
        assertEquals(1, send.getIntExtra("extra_is_official", 0));
    }
}
