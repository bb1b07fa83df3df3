/*
 * Drives the sign-up, PIN and change-number screens against a MockWebServer, and checks both the
 * requests they send and the screens they open next. Before each test, the base URL and both API
 * service fields are pointed at the local server. Its dispatcher records every request and answers
 * from a table of canned replies keyed by the end of the path's letters, with {"data": {}} for
 * anything else. Tests fill the table with answer, act on the screens, call StartApp.settle, then
 * find the recorded request with sent and read its JSON body.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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
import com.norvirex.norvirex.login.MobileVerificationActivity;
import com.norvirex.norvirex.login.ProfileActivity;
import com.norvirex.norvirex.login.ResetPinActivity;
import com.norvirex.norvirex.login.SignUpActivity;
import com.norvirex.norvirex.login.VerificationActivity;
import com.norvirex.norvirex.login.VerifyAccountDialog;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.user.ChangeNumberActivity;
import com.norvirex.norvirex.user.SuggestedPlayerToFollowActivityKt;

import java.util.ArrayList;
import java.util.List;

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

/** Signing up and the PIN and number around it, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Started before each test and shut down after it. One test shuts it down early to act
     * offline.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Every request in arrival order, appended by the dispatcher and searched by sent.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * Canned replies: each key is the end of the path's letters and each value is the JSON body
     * sent back.
     */
    private final JsonObject answers = new JsonObject();
    private NorviRex app;

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String name = words(request);
                // The first key, in insertion order, whose ending matches the path gives the
                // reply. With no match, the empty data object is sent.
                for (String key : answers.keySet()) {
                    if (name.endsWith(key)) {
                        return new MockResponse().setBody(answers.get(key).toString());
                    }
                }
                return new MockResponse().setBody("{\"data\": {}}");
            }
        });
        server.start();
        app = (NorviRex) RuntimeEnvironment.getApplication();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields get the same service, so screens using either of them reach the mock
        // server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(app));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The request's path as lower-case letters only ("/user/send-mobile-otp" gives "usersendmobileotp"), matched by its end. */
    private static String words(RecordedRequest request) {
        return request.getRequestUrl().encodedPath().toLowerCase().replaceAll("[^a-z]", "");
    }

    private void answer(String pathWords, String json) {
        // Adding the same key again replaces the earlier reply.
        answers.add(pathWords, JsonParser.parseString(json));
    }

    private RecordedRequest sent(String pathWords) {
        // The first recorded request whose path letters end this way is returned, or null if none
        // was sent. The null lets a test assert that a call was not made.
        for (RecordedRequest request : requests) {
            if (words(request).endsWith(pathWords)) {
                return request;
            }
        }
        return null;
    }

    private static JsonObject body(RecordedRequest request) {
        // The body buffer is cloned before reading so the read does not consume it, and the same
        // request can be read more than once.
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    private static void smsArrives(String message) {
        // Builds the SMS Retriever broadcast with a success status and the message text, then
        // sends it to the app.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        StartApp.settle();
    }

    @Test
    public void newUserSignsUpWithTheCodeFromTheSmsAndGetsTheProfileStepThenPlayersToFollow() {
        answer("sendmobileotp", "{\"data\": {\"message\": \"sent\", \"is_new\": true}}");
        answer("verifyotp", "{\"data\": {\"user_id\": 21, \"name\": \"\", \"mobile\": \"9000000002\"}, \"access_token\": \"tok21\"}");
        // The app opens from its launcher intent, and the screen it starts next is expected to be
        // the login screen.
        StartApp.open(StartApp.launcherIntent());
        LoginActivity login = (LoginActivity) StartApp.open(StartApp.nextStarted());
        login.findViewById(R.id.btnOtherSignIn).performClick();

        SignUpActivity signUp = (SignUpActivity) StartApp.open(StartApp.nextStarted());
        ((EditText) signUp.findViewById(R.id.etPhoneNumber)).setText("9000000002");
        LibrariesListTest.tap(signUp.findViewById(R.id.btnDone));
        StartApp.settle();
        JsonObject send = body(sent("sendmobileotp"));
        assertEquals("+91", send.get("country_code").getAsString()); // a fresh install has no countries stored
        Intent toVerify = StartApp.nextStarted();
        assertEquals(VerificationActivity.class.getName(), toVerify.getComponent().getClassName());
        // The sign-up reply says is_new true, so the verification screen is expected to get
        // new_user true.
        assertTrue(toVerify.getBooleanExtra("new_user", false));

        VerificationActivity verification = (VerificationActivity) StartApp.open(toVerify);
        // The five-digit code comes only from the message. The test then expects it in the field
        // and already sent, with no tap.
        smsArrives("Your code is 48291. Do not share it.");
        assertEquals("48291", ((EditText) verification.findViewById(R.id.etCode)).getText().toString());
        JsonObject verify = body(sent("verifyotp"));
        assertEquals("48291", verify.get("otp").getAsString());
        assertEquals(1, verify.get("country_id").getAsInt());
        assertEquals(21, app.getCurrentUser().getUserId());

        Intent toProfile = StartApp.nextStarted();
        assertEquals(ProfileActivity.class.getName(), toProfile.getComponent().getClassName());
        ProfileActivity profile = (ProfileActivity) StartApp.open(toProfile);
        profile.openAssociationActivity(); // as the PIN sheet does once the new user's PIN is set
        Intent next = StartApp.nextStarted();
        assertEquals(SuggestedPlayerToFollowActivityKt.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("new_user", false));
    }

    @Test
    public void profileStepOfflineOffersTryAgainInsteadOfAskingForTheCitiesOverAndOver() throws Exception {
        // The user saved here is the one the profile step would find after a new user's code is
        // verified.
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 21, \"name\": \"\", \"mobile\": \"9000000002\","
                + " \"country_code\": \"+91\", \"country_id\": 1, \"access_token\": \"tok21\"}").getAsJsonObject());
        server.shutdown(); // the device goes offline before the profile step asks for the cities
        Intent intent = new Intent(app, ProfileActivity.class); // as the verified code opens it for a new user
        intent.putExtra("phone_no", "9000000002");
        intent.putExtra("country_code", "+91");
        intent.putExtra("new_user", true);
        ProfileActivity profile = (ProfileActivity) StartApp.open(intent);
        // The no-connection layout is shown and the profile form is hidden.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layoutNoInternet).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.layoutProfile).getVisibility());
    }

    @Test
    public void returningUserWithoutPinChoosesOneAfterTheCodeAndItGoesInTheBody() throws Exception {
        // is_pin 0 marks a returning user who has no PIN yet, which is expected to lead to the PIN
        // screen.
        answer("sendmobileotp", "{\"data\": {\"message\": \"sent\", \"is_new\": false, \"is_pin\": 0}}");
        answer("verifyotp", "{\"data\": {\"user_id\": 22, \"name\": \"Ravi\", \"mobile\": \"9000000003\"}, \"access_token\": \"tok22\"}");
        answer("setpin", "{\"data\": {\"message\": \"PIN set\"}}");
        SignUpActivity signUp = (SignUpActivity) StartApp.open(new Intent(app, SignUpActivity.class));
        ((EditText) signUp.findViewById(R.id.etPhoneNumber)).setText("9000000003");
        LibrariesListTest.tap(signUp.findViewById(R.id.btnDone));
        StartApp.settle();
        VerificationActivity verification = (VerificationActivity) StartApp.open(StartApp.nextStarted());
        ((EditText) verification.findViewById(R.id.etCode)).setText("12345");
        StartApp.settle();

        Intent toPin = StartApp.nextStarted();
        // Other started screens are skipped until the PIN screen. A null means the queue ran out
        // without it.
        while (toPin != null && !toPin.getComponent().getClassName().equals(ResetPinActivity.class.getName())) {
            toPin = StartApp.nextStarted();
        }
        assertNotNull("the PIN screen opens after the code", toPin);
        ResetPinActivity pin = (ResetPinActivity) StartApp.open(toPin);
        pin.hiddenPinEdit.setText("4321");
        pin.findViewById(R.id.btnDone).performClick();
        StartApp.settle();
        RecordedRequest setPin = sent("setpin");
        // No query string means the PIN does not travel in the URL.
        assertNull(setPin.getRequestUrl().query());
        // The field name and the value are both passed through a.d before comparing, the same as
        // the body is expected to hold them.
        assertEquals(com.microsoft.clarity.z6.a.d("4321"), body(setPin).get(com.microsoft.clarity.z6.a.d("pin")).getAsString());
    }

    @Test
    public void forgottenPinIsResetWithThePinInTheBody() throws Exception {
        answer("verifyresetpinotp", "{\"data\": {\"message\": \"Verified\", \"user_id\": 9}}");
        answer("setpin", "{\"data\": {\"message\": \"PIN set\"}}");
        Intent intent = new Intent(app, VerificationActivity.class);
        intent.putExtra("extra_is_reset_flow", true);
        intent.putExtra("phone_no", "9000000004");
        intent.putExtra("country_code", "+91");
        VerificationActivity verification = (VerificationActivity) StartApp.open(intent);
        ((EditText) verification.findViewById(R.id.etCode)).setText("12345");
        StartApp.settle();

        // The activity's fragments are searched for the PIN sheet. If there were several, the last
        // one found would be used.
        VerifyAccountDialog sheet = null;
        for (Fragment fragment : verification.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VerifyAccountDialog) {
                sheet = (VerifyAccountDialog) fragment;
            }
        }
        assertNotNull(sheet);
        // Field j is given 4321, which the check below expects as the pin.
        sheet.j.setText("4321");
        sheet.getView().findViewById(R.id.btnSubmit).performClick();
        StartApp.settle();
        RecordedRequest setPin = sent("setpin");
        assertNull(setPin.getRequestUrl().query());
        JsonObject sentPin = body(setPin);
        // Here the field names are compared as written and only the values go through a.d. User id
        // 9 comes from the verify reply.
        assertEquals(com.microsoft.clarity.z6.a.d("4321"), sentPin.get("pin").getAsString());
        assertEquals(com.microsoft.clarity.z6.a.d("9"), sentPin.get("user_id").getAsString());
    }

    @Test
    public void newNumberIsKeptOnlyAfterItsCode() throws Exception {
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 42, \"name\": \"Ravi\", \"mobile\": \"9000000001\","
                + " \"country_code\": \"+91\", \"country_id\": 1, \"access_token\": \"token7\"}").getAsJsonObject());
        // The reply's message holds the code that the verification screen is expected to fill in
        // by itself.
        answer("updateusermobilenumber", "{\"data\": {\"message\": \"Your code is 55123\"}}");
        answer("verifychangenumberotp", "{\"data\": {\"message\": \"done\"}}");
        ChangeNumberActivity change = (ChangeNumberActivity) StartApp.open(new Intent(app, ChangeNumberActivity.class));
        ((EditText) change.findViewById(R.id.edtNewMobile)).setText("9111111111");
        change.findViewById(R.id.btnUpdateMobile).performClick();
        StartApp.settle();
        assertEquals("9111111111", body(sent("updateusermobilenumber")).get("mobile").getAsString());
        // The stored mobile stays the old one, and no verify call has been made until the code is
        // confirmed.
        assertEquals("9000000001", app.getCurrentUser().getMobile());
        assertNull(sent("verifychangenumberotp"));

        Intent toVerify = StartApp.nextStarted();
        assertEquals(VerificationActivity.class.getName(), toVerify.getComponent().getClassName());
        assertTrue(toVerify.getBooleanExtra("extra_is_change_number_flow", false));
        VerificationActivity verification = (VerificationActivity) StartApp.open(toVerify);
        assertEquals("55123", ((EditText) verification.findViewById(R.id.etCode)).getText().toString()); // from the server's message
        LibrariesListTest.tap(verification.findViewById(R.id.btnVerifyOtp));
        StartApp.settle();
        // Only the tap on the verify button sends the code, together with the new number.
        JsonObject verify = body(sent("verifychangenumberotp"));
        assertEquals(com.microsoft.clarity.z6.a.d("55123"), verify.get(com.microsoft.clarity.z6.a.d("otp")).getAsString());
        assertEquals(com.microsoft.clarity.z6.a.d("9111111111"), verify.get(com.microsoft.clarity.z6.a.d("mobile")).getAsString());
        // The new number is stored only after the verify reply.
        assertEquals("9111111111", app.getCurrentUser().getMobile());
    }

    @Test
    public void metadataOfOnePageWithoutPageInfoStillOpensTheProfileStep() {
        Intent intent = new Intent(app, VerificationActivity.class);
        intent.putExtra("phone_no", "9000000005");
        intent.putExtra("country_code", "+91");
        intent.putExtra("new_user", true);
        VerificationActivity verification = (VerificationActivity) StartApp.open(intent);
        verification.fetchMetadata("device", null, null, null, "91", 1); // as a new user's sign-in does; answered {"data": {}}
        StartApp.settle();
        assertNotNull(sent("getmetadata"));
        // Even with an empty data reply, the next screen started is the profile step.
        assertEquals(ProfileActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void numberTypedWithSpacesGoesOutWithoutThem() throws Exception {
        answer("sendmobileotp", "{\"data\": {\"message\": \"sent\", \"is_new\": true}}");
        Intent intent = new Intent(app, MobileVerificationActivity.class); // as an email sign-up's code step opens it
        intent.putExtra("extra_email_address", "asha@example.com");
        intent.putExtra("country_code", "+91");
        intent.putExtra("new_user", true);
        intent.putExtra("extra_country_id", 1);
        MobileVerificationActivity screen = (MobileVerificationActivity) StartApp.open(intent);
        ((EditText) screen.findViewById(R.id.etPhoneNumber)).setText(" 9000000006 ");
        screen.findViewById(R.id.btnSendOtp).performClick();
        StartApp.settle();
        JsonObject send = body(sent("sendmobileotp"));
        // The body's mobile field is expected to hold exactly the ten digits, both passed through
        // a.d.
        assertEquals(com.microsoft.clarity.z6.a.d("9000000006"), send.get(com.microsoft.clarity.z6.a.d("mobile")).getAsString());
    }
}
