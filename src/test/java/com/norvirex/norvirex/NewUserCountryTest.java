/*
 * Walks a first-time user through sign-up under Robolectric against a MockWebServer, and checks
 * which country's city list the profile screen asks for and which city id the profile save sends.
 * Each test calls signUp. signUp installs a dispatcher that records requests by path, answers OTP
 * verification with a new-user record whose country field the test chooses, serves one city only
 * for the expected countryId, and answers anything else with empty data. It then drives launcher,
 * login, mobile and OTP entry, opens the profile screen, picks the city, fills a name and saves.
 * The result is read back from the recorded update-profile body.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.login.ProfileActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;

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

/** A new user on a fresh install (no countries stored): a number of another country than India, or no country in the answer. */
@RunWith(RobolectricTestRunner.class)
public class NewUserCountryTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Keyed by encoded path, so a later request to the same path replaces the earlier one and each
     * lookup returns the latest request.
     */
    private final Map<String, RecordedRequest> sent = new ConcurrentHashMap<>();

    @After
    public void stopServer() throws Exception {
        // Runs after each test; signUp is the one that starts the server, so each test gets a
        // fresh start and stop.
        server.shutdown();
    }

    @Test
    public void ukNumberGetsUkCitiesAndSendsLondon() throws Exception {
        // UK case: the OTP answer carries country_id 2, so the profile must ask getCities with
        // countryId 2, and its only city (id 51) must come back as "51" in the update body.
        assertEquals("51", signUp("+44", "7700900041", ", \"country_id\": 2", "2", 51, "London"));
    }

    @Test
    public void verifiedUserWithoutCountryGetsTheDefaultCountrysCities() throws Exception {
        // countryField is empty, so the OTP answer has no country_id at all; the test still
        // expects getCities with countryId 1 and then city 8 in the save.
        assertEquals("8", signUp("+91", "9000000041", "", "1", 8, "Mumbai"));
    }

    /** Signs up the number as a new user, picks the one city of countryId's list; the update-profile's cityId. */
    private String signUp(String code, String mobile, String countryField, String countryId, int cityId, String cityName)
            throws Exception {
        // Built inside signUp because it captures this call's mobile, code, countryField and city
        // values.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                sent.put(path, request);
                if (path.endsWith("verify-mobile-otp")) {
                    // countryField is spliced in right after country_code, so it must be empty or
                    // begin with a comma, as both tests pass it.
                    return new MockResponse().setBody("{\"data\": {\"user_id\": 41, \"name\": \"\", \"mobile\": \"" + mobile + "\","
                            + " \"country_code\": \"" + code + "\"" + countryField + ", \"is_new\": true}, \"access_token\": \"tok41\"}");
                }
                // A getCities request for any other countryId falls to the empty answer below, so
                // only the expected country yields a city.
                if (path.endsWith("getCities") && countryId.equals(request.getRequestUrl().queryParameter("countryId"))) {
                    return new MockResponse().setBody("{\"data\": [{\"pk_cityID\": " + cityId + ", \"city_name\": \"" + cityName + "\","
                            + " \"fk_stateID\": 9, \"fk_countryID\": " + countryId + ", \"is_active\": 1}]}");
                }
                return new MockResponse().setBody("{\"data\": {}}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields get the same service built on the new base address, so every app call
        // in the flow reaches the mock server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class,
                new ApiClientConfig(RuntimeEnvironment.getApplication()));

        StartApp.open(StartApp.launcherIntent());
        // The launcher's first started activity is expected to be the login screen; the cast fails
        // the test otherwise.
        LoginActivity login = (LoginActivity) StartApp.open(StartApp.nextStarted());
        login.findViewById(R.id.btnContinueMobile).performClick();
        // Lets the work posted by the click run before the fields are filled.
        StartApp.settle();
        ((EditText) login.findViewById(R.id.etCountryCode)).setText(code);
        ((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
        login.findViewById(R.id.btnSendOtp).performClick();
        StartApp.settle();
        ((EditText) login.findViewById(R.id.etOtp)).setText("12345");
        // No submit click follows the code entry; the test relies on the entered code alone to
        // reach verify-mobile-otp during this settle.
        StartApp.settle();

        Intent toProfile = StartApp.nextStarted();
        // Other screens may be started after verification; they are skipped until the profile
        // intent appears.
        while (!toProfile.getComponent().getClassName().equals(ProfileActivity.class.getName())) {
            toProfile = StartApp.nextStarted();
        }
        ProfileActivity profile = (ProfileActivity) StartApp.open(toProfile);
        // Checked right after the profile opens, from the city request it made on start, before
        // any city is picked.
        assertEquals(countryId, sent.get("/getCities").getRequestUrl().queryParameter("countryId"));
        AutoCompleteTextView city = profile.findViewById(R.id.atCityTown);
        city.setText(cityName, false); // the one suggestion, picked as the list does
        // Invokes the listener as the dropdown would for its single row: position 0 and the row id
        // equal to cityId, with no views.
        city.getOnItemClickListener().onItemClick(null, null, 0, cityId);
        profile.findViewById(R.id.imgBatting).performClick();
        ((EditText) profile.findViewById(R.id.etFullName)).setText("Tom Hale");
        profile.findViewById(R.id.btnSave).performClick();
        StartApp.settle();
        // The body buffer is cloned so reading it leaves the recorded request's body unconsumed.
        return JsonParser.parseString(sent.get("/user/update-profile").getBody().clone().readUtf8())
                .getAsJsonObject().get("cityId").getAsString();
    }
}
