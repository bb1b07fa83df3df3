/*
 * Drives the sign-in screens under Robolectric against a MockWebServer whose replies each test
 * chooses by request path. The dispatcher records every request and replies with the JSON
 * registered under the first key that ends the path's letters. Because of this, each test
 * registers its answers before any screen opens, and afterwards looks requests up with sent and
 * body. next and the StartApp helpers walk through the activities the screens start, opening each
 * in turn and settling the main looper between steps. The tests cover a new user reaching the
 * player-suggestion screen, an SMS that arrives after the code screen is gone, and a typed city
 * replacing a picked one.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.z6.r;
import com.norvirex.norvirex.login.ProfileActivity;
import com.norvirex.norvirex.login.SignUpActivity;
import com.norvirex.norvirex.login.VerificationActivity;
import com.norvirex.norvirex.login.VerifyAccountDialog;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.user.SuggestedPlayerToFollowActivityKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.robolectric.shadows.ShadowDialog;

/** A new user signing in from the landing's main button, and an SMS code that comes after its screen closed. */
@RunWith(RobolectricTestRunner.class)
public class SignInNewUserTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this list on the server's threads while the test thread reads it, so
     * it is a synchronized list.
     */
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keys are path letters such as "getcities" and values are parsed JSON. The dispatcher
     * iterates them in insertion order, so when two keys both match, the one added first wins.
     */
    private final JsonObject answers = new JsonObject();
    private NorviRex app;

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is recorded before matching, including those that get the fallback
                // reply, so sent can find any of them.
                requests.add(request);
                String name = words(request);
                for (String key : answers.keySet()) {
                    if (name.endsWith(key)) {
                        // toString re-serializes the stored JSON compactly, so the reply is the
                        // registered document without its original spacing.
                        return new MockResponse().setBody(answers.get(key).toString());
                    }
                }
                // A path with no registered key still gets a well-formed, empty data object rather
                // than an error code.
                return new MockResponse().setBody("{\"data\": {}}");
            }
        });
        server.start();
        app = (NorviRex) RuntimeEnvironment.getApplication();
        // BASE_URL must be set before createService below, so the service is built pointing at
        // this test's server rather than an earlier one.
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields get the same instance, so code using either of them reaches the mock
        // server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(app));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The request's path as lower-case letters only ("/user/verify-mobile-otp" gives "userverifymobileotp"). */
    private static String words(RecordedRequest request) {
        // Digits and punctuation are dropped as well, so "/api/v1/getCities" gives
        // "apivgetcities", which still ends with the key "getcities".
        return request.getRequestUrl().encodedPath().toLowerCase().replaceAll("[^a-z]", "");
    }

    private void answer(String pathWords, String json) {
        // Adding a key that already exists replaces its answer. Malformed JSON makes the parse
        // throw here, before any request is made.
        answers.add(pathWords, JsonParser.parseString(json));
    }

    private RecordedRequest sent(String pathWords) {
        // Iterating a synchronized list needs its lock held by hand, or a request recorded
        // mid-loop could break the iteration.
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (words(request).endsWith(pathWords)) {
                    return request;
                }
            }
        }
        // null means no recorded path ended with those letters, which is what assertNull checks in
        // the SMS test.
        return null;
    }

    private static JsonObject body(RecordedRequest request) {
        // clone leaves the recorded buffer unread, so body can be called again on the same request
        // and still see the whole payload.
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static Intent next(Class<?> screen) {
        Intent intent = StartApp.nextStarted();
        // Started intents for other activities are consumed and dropped, so a later next call
        // cannot find a screen that was skipped here.
        while (intent != null && !intent.getComponent().getClassName().equals(screen.getName())) {
            intent = StartApp.nextStarted();
        }
        assertNotNull(screen.getSimpleName() + " opens", intent);
        return intent;
    }

    @Test
    public void newUserOnTheMainButtonPicksCityAndSkillsThenSetsPinAndGetsPlayersToFollow() {
        answer("sendmobileotp", "{\"data\": {\"message\": \"sent\"}}");
        // is_new true in this reply is what the test expects to route the user to ProfileActivity
        // with new_user set.
        answer("verifymobileotp", "{\"data\": {\"user_id\": 31, \"name\": \"\", \"mobile\": \"9000000031\", \"country_id\": 1, \"is_new\": true},"
                + " \"access_token\": \"tok31\"}");
        answer("getcities", "{\"data\": [{\"pk_cityID\": 8, \"city_name\": \"Mumbai\", \"fk_stateID\": 2, \"fk_countryID\": 1, \"is_active\": 1},"
                + " {\"pk_cityID\": 7, \"city_name\": \"Pune\", \"fk_stateID\": 2, \"fk_countryID\": 1, \"is_active\": 1}]}");
        answer("updateprofile", "{\"data\": {\"name\": \"Asha Rao\", \"player_skill\": \"BAT\"}}");
        answer("setpin", "{\"data\": {\"message\": \"PIN set\"}}");
        StartApp.open(StartApp.launcherIntent());
        // The launcher's first started intent is cast to LoginActivity, so the test fails at the
        // cast if the launcher opens something else.
        LoginActivity login = (LoginActivity) StartApp.open(StartApp.nextStarted());
        login.findViewById(R.id.btnContinueMobile).performClick();
        StartApp.settle();
        ((EditText) login.findViewById(R.id.etMobile)).setText("9000000031");
        login.findViewById(R.id.btnSendOtp).performClick();
        StartApp.settle();
        ((EditText) login.findViewById(R.id.etOtp)).setText("12345");
        StartApp.settle();

        Intent toProfile = next(ProfileActivity.class);
        assertTrue(toProfile.getBooleanExtra("new_user", false));
        assertEquals("9000000031", toProfile.getStringExtra("phone_no"));
        ProfileActivity profile = (ProfileActivity) StartApp.open(toProfile);
        // "1" is the country_id of the verify reply above, carried into the cities request as
        // countryId.
        assertEquals("1", sent("getcities").getRequestUrl().queryParameter("countryId")); // the number's country
        AutoCompleteTextView city = profile.findViewById(R.id.atCityTown);
        // Passing false keeps the dropdown from filtering and opening. The listener call that
        // follows stands in for a tap on row 1, Pune, whose pk_cityID is 7.
        city.setText("Pune", false); // the second suggestion, picked as the list does
        city.getOnItemClickListener().onItemClick(null, null, 1, 7);
        profile.findViewById(R.id.imgBatting).performClick();
        ((EditText) profile.findViewById(R.id.etFullName)).setText("Asha Rao");
        profile.findViewById(R.id.btnSave).performClick();
        StartApp.settle();
        JsonObject update = body(sent("updateprofile"));
        // "7" traces back to the id passed to onItemClick, not to the text in the field.
        assertEquals("7", update.get("cityId").getAsString());
        assertEquals("BAT", update.get("playerSkill").getAsString());

        VerifyAccountDialog sheet = null;
        // If more than one VerifyAccountDialog were attached, the loop would keep the last one.
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VerifyAccountDialog) {
                sheet = (VerifyAccountDialog) fragment;
            }
        }
        assertNotNull("the Set PIN sheet shows", sheet);
        sheet.j.setText("4321");
        LibrariesListTest.tap(sheet.getView().findViewById(R.id.btnSubmit));
        StartApp.settle();
        assertNotNull(sent("setpin"));
        // The latest dialog is the one shown after the PIN request. Its action button leads on to
        // the player-suggestion screen.
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        assertTrue(next(SuggestedPlayerToFollowActivityKt.class).getBooleanExtra("new_user", false));
    }

    @Test
    public void codeFromAnSmsAfterTheCodeScreenClosedStartsNoRequest() {
        // is_new false marks an existing user, so this flow goes through SignUpActivity to the
        // code screen instead of the profile.
        answer("sendmobileotp", "{\"data\": {\"message\": \"sent\", \"is_new\": false}}");
        StartApp.open(StartApp.launcherIntent());
        LoginActivity login = (LoginActivity) StartApp.open(StartApp.nextStarted());
        login.findViewById(R.id.btnOtherSignIn).performClick();
        SignUpActivity signUp = (SignUpActivity) StartApp.open(StartApp.nextStarted());
        ((EditText) signUp.findViewById(R.id.etPhoneNumber)).setText("9000000032");
        LibrariesListTest.tap(signUp.findViewById(R.id.btnDone));
        StartApp.settle();
        assertEquals(1, r.f(app, com.microsoft.clarity.z6.b.m).g("pref_country_id"));

        // The activity is built directly rather than with StartApp.open, so the test holds the
        // controller and can drive the activity through destroy itself.
        ActivityController<VerificationActivity> verification =
                Robolectric.buildActivity(VerificationActivity.class, next(VerificationActivity.class)).setup();
        StartApp.settle();
        verification.get().onBackPressed();
        // After back is pressed, the lifecycle is run to destroyed, so the code screen is fully
        // gone before the SMS arrives.
        verification.pause().stop().destroy();

        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        // A SUCCESS status plus a message holding a five-digit code mirrors what the SMS Retriever
        // API broadcasts.
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 48291.");
        app.sendBroadcast(sms);
        StartApp.settle();
        // The lookup matches any path whose letters end in "verifyotp", such as "/verify-otp".
        assertNull(sent("verifyotp"));
    }

    @Test
    public void cityTypedOverAPickedSuggestionIsTheOneSent() {
        // The current user is saved directly, so the profile screen runs without going through the
        // sign-in steps.
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 33, \"name\": \"\", \"mobile\": \"9000000033\", \"country_id\": 1,"
                + " \"access_token\": \"tok33\"}").getAsJsonObject());
        r.f(app, com.microsoft.clarity.z6.b.m).p("pref_country_id", 1);
        answer("getcities", "{\"data\": [{\"pk_cityID\": 8, \"city_name\": \"Mumbai\", \"fk_stateID\": 2, \"fk_countryID\": 1, \"is_active\": 1},"
                + " {\"pk_cityID\": 7, \"city_name\": \"Pune\", \"fk_stateID\": 2, \"fk_countryID\": 1, \"is_active\": 1}]}");
        answer("updateprofile", "{\"data\": {\"name\": \"Asha Rao\", \"player_skill\": \"BAT\"}}");
        Intent intent = new Intent(app, ProfileActivity.class); // as the code step opens it for a new user
        intent.putExtra("phone_no", "9000000033");
        intent.putExtra("new_user", true);
        ProfileActivity profile = (ProfileActivity) StartApp.open(intent);
        AutoCompleteTextView city = profile.findViewById(R.id.atCityTown);
        city.setText("Pune", false);
        city.getOnItemClickListener().onItemClick(null, null, 1, 7);
        // This uses setText without the filter flag, as typing would, after the pick. Expecting
        // "8", Mumbai's pk_cityID, shows the typed name replaces the picked id 7.
        city.setText("Mumbai"); // then typed over the pick
        profile.findViewById(R.id.imgBatting).performClick();
        ((EditText) profile.findViewById(R.id.etFullName)).setText("Asha Rao");
        profile.findViewById(R.id.btnSave).performClick();
        StartApp.settle();
        assertEquals("8", body(sent("updateprofile")).get("cityId").getAsString());
    }
}
