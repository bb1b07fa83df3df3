/*
 * Runs profile-editing screens under Robolectric against a local MockWebServer, then checks what
 * each screen shows and the JSON or multipart body it sends. Setup starts the server, points the
 * app's base URL and API service at it, and stores a logged-in user, so the screens a test opens
 * talk to the dispatcher. The dispatcher records each request in the shared list and replies from
 * the answers map by matching the letters of the request path against keys that a test registers
 * with answer before the screen asks. sent then finds the latest recorded request for a key.
 * StartApp.settle is called after each step whose replies or posted work must land before the next
 * check.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.cricketstar.CricketStarChooseVideoActivityKt;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.cricketstar.CricketStarPlayerInfoActivityKt;
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity;
import com.norvirex.norvirex.login.EditPlayerProfileViaNationalIdActivity;
import com.norvirex.norvirex.login.EditTeamProfileActivity;
import com.norvirex.norvirex.matches.PlayerDetailsDialog;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.model.YourAppConfig;
import com.norvirex.norvirex.user.ClaimTShirtActivityKt;
import com.norvirex.norvirex.user.EditUserProfileActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Editing one's own profile, editing a team's player, the profile photo change, the T-shirt claim, cricket star's videos and the monthly scorer contest, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditJobsTest {
    /**
     * JUnit 4 builds a new instance of this class for each test, so the server, the recorded
     * requests and the answers start empty for every test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Every request the dispatcher sees, in arrival order; sent scans it for the last one matching
     * a path key.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * Maps a path-letter key to the JSON returned for it. JsonObject.add replaces the value of an
     * existing key, so a test can answer the same path again (as the team-player test does) and
     * later requests get the new reply.
     */
    private final JsonObject answers = new JsonObject();
    private NorviRex app;

    @Before
    public void pointAppAtServer() throws Exception {
        // The dispatcher runs on the server's own thread. Keys are tried in insertion order and
        // the first one that the path's letters end with wins. For example
        // "/api/v1/edit_player_registration" reduces to "apiveditplayerregistration", which ends
        // with "editplayerregistration".
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before any matching, so requests that get the fallback reply can still
                // be found by sent.
                requests.add(request);
                String name = words(request);
                for (String key : answers.keySet()) {
                    if (name.endsWith(key)) {
                        return new MockResponse().setBody(answers.get(key).toString());
                    }
                }
                // Any path with no registered answer gets an empty data object rather than an
                // error status, so screens that make extra calls during a test still get a
                // parseable reply.
                return new MockResponse().setBody("{\"data\": {}}");
            }
        });
        // The server is started before its URL is read on the next lines, so the address written
        // into the app carries the port it is bound to.
        server.start();
        app = (NorviRex) RuntimeEnvironment.getApplication();
        // url("/") yields the server root with a trailing slash, and it is written into the static
        // base URL before the service below is built.
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static service fields are given the same instance, so code reading either one goes
        // to the mock server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(app));
        // The stored user has id 42 and an access token. The photo test later expects 42 as the
        // upload's userId. Tests that need a city, role or date of birth save a fuller user over
        // this one.
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\","
                + " \"country_code\": \"+91\", \"country_id\": 1, \"access_token\": \"token7\"}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        // Runs after each test; the next test instance creates and starts its own server.
        server.shutdown();
    }

    /** The request's path as lower-case letters only ("/edit_player_registration" gives "editplayerregistration"). */
    private static String words(RecordedRequest request) {
        // Every non-letter, digits included, is dropped. "/v2/upload_media" gives "vuploadmedia",
        // and the keys given to answer and sent are matched against the end of this string.
        return request.getRequestUrl().encodedPath().toLowerCase().replaceAll("[^a-z]", "");
    }

    /**
     * Must be called before the screen makes the request, since the dispatcher reads the answers
     * map at the moment each request arrives.
     */
    private void answer(String pathWords, String json) {
        answers.add(pathWords, JsonParser.parseString(json));
    }

    /**
     * Keeps overwriting last, so it returns the most recent matching request, or null when none
     * matched. Its body is an okio Buffer, and readUtf8 consumes it, so each request's body can be
     * read only once.
     */
    private RecordedRequest sent(String pathWords) {
        RecordedRequest last = null;
        for (RecordedRequest request : requests) {
            if (words(request).endsWith(pathWords)) {
                last = request;
            }
        }
        return last;
    }

    /**
     * Works for EditText fields too, since EditText extends TextView. Any other view type throws
     * ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Builds three players: the current user (42) as admin at list position 0, player 77 at
     * position 1 with the registration and national-ID fields the editor prefills, and unverified
     * player 78. Tests tap position 1, so the player being edited is the one named by secondName.
     */
    private static String teamPlayers(String secondName) {
        return "{\"data\": [{\"player_id\": 42, \"name\": \"Ravi Kumar\", \"is_admin\": 1, \"is_verified\": 1, \"player_skill\": \"BAT\"},"
                + " {\"player_id\": 77, \"name\": \"" + secondName + "\", \"is_verified\": 1, \"player_skill\": \"BOWL\","
                + " \"registration_id\": \"NID-5521\", \"user_registration_id\": \"9001\", \"national_id\": 1},"
                + " {\"player_id\": 78, \"name\": \"Chetan\", \"is_verified\": 0, \"player_skill\": \"ALL\"}]}";
    }

    @Test
    public void ownProfileEditSendsTheChangedNameDateOfBirthAndRole() {
        // Saves a fuller current user whose city 501, role, bowling type, birth date and gender
        // are what the editor prefills and, where left untouched, sends back unchanged.
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\","
                + " \"country_code\": \"+91\", \"country_id\": 1, \"city_id\": 501, \"player_role\": \"Batsman\", \"batting_hand\": \"RHB\","
                + " \"bowling_type\": \"Off spin\", \"dob\": \"1995-03-14\", \"gender\": 0, \"access_token\": \"token7\"}").getAsJsonObject());
        // The profile screen loads this first; without my_connections its layout has no
        // connections section to fill.
        answer("getplayerprofile", "{\"data\": {\"name\": \"Ravi Kumar\", \"playingRole\": \"Batsman\", \"battingHand\": \"RHB\","
                + " \"bowlingStyle\": \"Off spin\", \"my_connections\": {\"title\": \"Connections\", \"data\": []}}}");
        // Two cities, three playing roles and two bowling types. The roles spinner count of 3 and
        // the ids sent later (Bowler is 2, Off spin is 2) come from this reply.
        answer("getmetadata", "{\"data\": {\"cities\": [{\"pk_cityID\": 501, \"fk_countryID\": 1, \"fk_stateID\": 11, \"city_name\": \"Mysuru\", \"is_active\": 1},"
                + " {\"pk_cityID\": 502, \"fk_countryID\": 1, \"fk_stateID\": 11, \"city_name\": \"Hubballi\", \"is_active\": 1}],"
                + " \"playing_roles\": [{\"pk_playingRoleID\": 1, \"role\": \"Batsman\", \"is_active\": 1},"
                + " {\"pk_playingRoleID\": 2, \"role\": \"Bowler\", \"is_active\": 1}, {\"pk_playingRoleID\": 3, \"role\": \"All-rounder\", \"is_active\": 1}],"
                + " \"bowling_types\": [{\"pk_bowlingTypeID\": 1, \"type_code\": \"RAF\", \"type\": \"Right-arm fast\", \"is_active\": 1},"
                + " {\"pk_bowlingTypeID\": 2, \"type_code\": \"OS\", \"type\": \"Off spin\", \"is_active\": 1}]},"
                + " \"page\": {\"serverdatetime\": 1700000000}}");
        answer("updateuserprofile", "{\"data\": {\"player_role\": \"Bowler\", \"bowling_type\": \"Off spin\", \"gender\": 0}}");
        // Tapping the edit link starts the editor for a result. The captured intent is then opened
        // as a real activity, so the extras it carries reach the editor.
        UserProfileActivityKt profile = (UserProfileActivityKt) StartApp.open(new Intent(app, UserProfileActivityKt.class));
        LibrariesListTest.tap(profile.findViewById(R.id.tvEditProfile));
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(EditUserProfileActivityKt.class.getName(), edit.intent.getComponent().getClassName());

        EditUserProfileActivityKt editor = (EditUserProfileActivityKt) StartApp.open(edit.intent);
        // a fresh install has no lists stored: the screen syncs them, and its city, role and bowling lists fill when they arrive
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(MetaDataIntentService.class.getName(), sync.getComponent().getClassName());
        // Robolectric records started services but does not run them. The test builds the service
        // and calls onHandleIntent on this thread, then settles so the editor's lists fill from
        // the stored metadata.
        Robolectric.buildIntentService(MetaDataIntentService.class, sync).create().get().onHandleIntent(sync);
        StartApp.settle();
        Spinner roles = editor.findViewById(R.id.spinnerPlayingRole);
        assertEquals(3, roles.getAdapter().getCount());
        // The selections come from the saved user's player_role and bowling_type, and the city
        // text from its city_id 501 looked up in the synced cities.
        assertEquals("Batsman", roles.getSelectedItem());
        assertEquals("Off spin", ((Spinner) editor.findViewById(R.id.spinnerBowlingType)).getSelectedItem());
        assertEquals("Mysuru", text(editor, R.id.edtCity));

        type(editor, R.id.edtName, "Ravi Shankar");
        // Clearing first shows that the later date comes from the picker and not from the stored
        // 1995-03-14.
        LibrariesListTest.tap(editor.findViewById(R.id.btnClearDob));
        assertEquals("", text(editor, R.id.tvDob));
        LibrariesListTest.tap(editor.findViewById(R.id.tvDob));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 5 is June and the field shows 1996-06-20.
        picker.updateDate(1996, 5, 20);
        LibrariesListTest.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1996-06-20", text(editor, R.id.tvDob));
        // Index 1 of the three roles is Bowler, whose metadata id 2 is sent as playing_role_id.
        // Settling lets the selection listener run before saving.
        roles.setSelection(1);
        StartApp.settle();
        LibrariesListTest.tap(editor.findViewById(R.id.btnSave));
        StartApp.settle();
        JsonObject body = JsonParser.parseString(sent("updateuserprofile").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Ravi Shankar", body.get("name").getAsString());
        assertEquals("1996-06-20", body.get("dob").getAsString());
        // The ids are sent as strings. bowling_type_id is 2 because Off spin was kept from the
        // saved user, while batting hand, city 501 and gender 0 pass through unchanged.
        assertEquals("2", body.get("playing_role_id").getAsString());
        assertEquals("2", body.get("bowling_type_id").getAsString());
        assertEquals("RHB", body.get("batting_hand").getAsString());
        assertEquals(501, body.get("city_id").getAsInt());
        assertEquals(0, body.get("gender").getAsInt());
        // A successful save finishes with RESULT_OK and also rewrites the stored user, so the new
        // name is read back from the app.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("Ravi Shankar", app.getCurrentUser().getName());
    }

    /** The screen turns while the email check asks for its code: the code step still shows, for the address typed. */
    @Test
    public void emailCodeStepKeepsItsAddressWhenTheScreenTurns() {
        answer("senduseremailotp", "{\"data\": {}, \"message\": \"A code is sent to your email\"}");
        // With the email not yet verified the screen offers the verify link that opens the email
        // dialog.
        ActivityController<EditUserProfileActivityKt> editor = Robolectric.buildActivity(EditUserProfileActivityKt.class,
                new Intent(app, EditUserProfileActivityKt.class).putExtra("extra_is_email_verified", false)).setup();
        StartApp.settle();
        LibrariesListTest.tap(editor.get().findViewById(R.id.tvVerifyEmail));
        // The email dialog is a DialogFragment held under the tag fragment_alert; its dialog holds
        // the address box and send button.
        Dialog ask = ((DialogFragment) editor.get().getSupportFragmentManager().findFragmentByTag("fragment_alert")).getDialog();
        ((EditText) ask.findViewById(R.id.edtVerifyEmail)).setText("ravi@example.com");
        LibrariesListTest.tap(ask.findViewById(R.id.btnVerifyEmailSend));
        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog
        // fragment, so it is looked up again on the new activity instead of reusing the old
        // dialog.
        editor.recreate();
        StartApp.settle();
        Dialog code = ((DialogFragment) editor.get().getSupportFragmentManager().findFragmentByTag("fragment_alert")).getDialog();
        assertEquals(View.VISIBLE, code.findViewById(R.id.layVerifyEmailCodeStep).getVisibility());
        assertEquals("ravi@example.com", ((TextView) code.findViewById(R.id.tvVerifyEmailAddress)).getText().toString());
    }

    @Test
    public void teamPlayerIsEditedThroughItsEditorAndTheListShowsTheEdit() {
        answer("getteamplayers", teamPlayers("Bala"));
        Intent open = new Intent(app, TeamProfileActivity.class);
        // The body later carries team_id 9, which is the first constructor argument here.
        open.putExtra("team_name", new Team(9, 1, 42, 42, "Royal Strikers", ""));
        TeamProfileActivity team = (TeamProfileActivity) StartApp.open(open);
        RecyclerView list = team.findViewById(R.id.rvSelectedPlayer);
        // Position 1 is player 77 (Bala), who holds the registration id NID-5521 that the editor
        // prefills.
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(1).itemView);
        DialogFragment details = null;
        // Keeps the last PlayerDetailsDialog among the fragments. If none is showing, details
        // stays null and the click below throws.
        for (Fragment fragment : team.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlayerDetailsDialog) {
                details = (DialogFragment) fragment;
            }
        }
        details.getDialog().findViewById(R.id.btnEdit).performClick();
        StartApp.settle();
        ShadowActivity.IntentForResult edit = shadowOf(team).getNextStartedActivityForResult();
        assertEquals(EditPlayerProfileViaNationalIdActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The team screen asks for the edit with request code 22, and the edited player comes back
        // through that result.
        assertEquals(22, edit.requestCode);

        // the app's settings from the server name the kinds of ID that players are kept by
        app.saveYourAppConfig(new Gson().fromJson("{\"is_national_id\": 1, \"national_id_title_text\": \"National ID\"}", YourAppConfig.class));
        // Opened only after the config is saved, so the info text and ID label use the configured
        // "National ID" title.
        EditPlayerProfileViaNationalIdActivity editor = (EditPlayerProfileViaNationalIdActivity) StartApp.open(edit.intent);
        assertEquals("The player is saved on NorviRex with the National ID you enter here.", text(editor, R.id.tvInfo));
        assertEquals("Bala", text(editor, R.id.etPlayerName));
        assertEquals("NID-5521", text(editor, R.id.etNationalId));
        ((EditText) editor.findViewById(R.id.etPlayerName)).setText("Bala Murugan");
        // Registered before the tap, since the reply is chosen when the request arrives.
        answer("editplayerregistration", "{\"data\": {\"player_id\": 77, \"name\": \"Bala Murugan\"}}");
        editor.findViewById(R.id.btnAdd).performClick();
        StartApp.settle();
        JsonObject body = JsonParser.parseString(sent("editplayerregistration").getBody().readUtf8()).getAsJsonObject();
        // Fields are sent by their own keys. user_id is the edited player's 77, not the signed-in
        // user's 42, and team_id 9 comes from the team in the intent.
        assertEquals("Bala Murugan", body.get("player_name").getAsString());
        assertEquals("NID-5521", body.get("registration_id").getAsString());
        assertEquals(9, body.get("team_id").getAsInt());
        assertEquals(77, body.get("user_id").getAsInt());
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();
        assertNotNull(result.getParcelableExtra("Selected Player"));

        // Replaces the earlier team-player answer, so the refetch after the result shows the new
        // name at the same position.
        answer("getteamplayers", teamPlayers("Bala Murugan"));
        // Delivers the editor's result to the team screen as if the editor had returned, which
        // triggers the list refresh checked below.
        shadowOf(team).receiveResult(edit.intent, Activity.RESULT_OK, result);
        StartApp.settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Bala Murugan", ((TextView) row.itemView.findViewById(R.id.tvPlayerName)).getText().toString());
    }

    @Test
    public void teamPlayerDetailsOpenWhenTheScreenTurnsStillEditThatPlayer() {
        answer("getteamplayers", teamPlayers("Bala"));
        Intent open = new Intent(app, TeamProfileActivity.class);
        open.putExtra("team_name", new Team(9, 1, 42, 42, "Royal Strikers", ""));
        ActivityController<TeamProfileActivity> team = Robolectric.buildActivity(TeamProfileActivity.class, open).setup();
        StartApp.settle();
        RecyclerView list = team.get().findViewById(R.id.rvSelectedPlayer);
        // The details dialog is opened for player 77 before the rotation. Afterwards the edit
        // button must still carry that same player.
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(1).itemView);
        team.recreate();
        StartApp.settle();
        DialogFragment details = null;
        for (Fragment fragment : team.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlayerDetailsDialog) {
                details = (DialogFragment) fragment;
            }
        }
        details.getDialog().findViewById(R.id.btnEdit).performClick();
        Intent edit = shadowOf(team.get()).getNextStartedActivityForResult().intent;
        // The player travels as a Parcelable extra under "Selected Player", read back here after
        // the activity and its dialog were rebuilt.
        assertEquals("Bala", ((TeamPlayers) edit.getParcelableExtra("Selected Player")).getName());
    }

    @Test
    public void aUserWithAPhotoChangesItAndTheNewOneIsUploaded() throws Exception {
        // Granting CAMERA up front lets the tap go straight to the photo screen without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // profilePhoto points at the mock server, so the user already has a photo; fetching it
        // gets the empty fallback reply.
        answer("getplayerprofile", "{\"data\": {\"name\": \"Ravi Kumar\", \"profilePhoto\": \"" + server.url("/photos/ravi.jpg")
                + "\", \"my_connections\": {\"title\": \"Connections\", \"data\": []}}}");
        ActivityController<UserProfileActivityKt> controller = Robolectric.buildActivity(UserProfileActivityKt.class,
                new Intent(app, UserProfileActivityKt.class)).setup();
        StartApp.settle();
        UserProfileActivityKt profile = controller.get();
        LibrariesListTest.tap(profile.findViewById(R.id.imgCoverPhoto));
        Intent process = shadowOf(profile).getNextStartedActivity();
        assertEquals(PhotoProcessActivity.class.getName(), process.getComponent().getClassName());

        PhotoProcessActivity photoScreen = (PhotoProcessActivity) StartApp.open(process);
        // The photo screen's buttons are reached by position under its content root. Child 0
        // starts the picker and child 1 confirms the picked image.
        ViewGroup root = (ViewGroup) ((ViewGroup) photoScreen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        Intent pick = shadowOf(photoScreen).getNextStartedActivityForResult().intent;
        File picked = new File(app.getCacheDir(), "new_photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 40×40 PNG into the cache, so the picked Uri can be decoded as an
            // image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file Uri as the picker's result, as a gallery app would return it.
        shadowOf(photoScreen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        root.getChildAt(1).performClick();
        assertTrue(photoScreen.isFinishing());

        // The upload is checked after the profile pauses and resumes, the way it does on coming
        // back from the photo screen.
        controller.pause().resume();
        StartApp.settle();
        RecordedRequest upload = sent("uploadmedia");
        assertNotNull("the changed photo is uploaded", upload);
        // The photo goes up as multipart, and the query's userId is 42 from the user saved in
        // setup.
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/"));
        assertEquals("42", upload.getRequestUrl().queryParameter("userId"));
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void tShirtClaimSendsEachAddressFieldFromItsOwnBox() {
        // This user has city 501 but no state. The claim form finds Karnataka through that city's
        // fk_stateID 11 in the synced metadata.
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\","
                + " \"country_code\": \"+91\", \"country_id\": 1, \"city_id\": 501, \"access_token\": \"token7\"}").getAsJsonObject());
        answer("getmetadata", "{\"data\": {\"states\": [{\"pk_stateID\": 11, \"fk_countryID\": 1, \"state_name\": \"Karnataka\", \"is_active\": 1},"
                + " {\"pk_stateID\": 12, \"fk_countryID\": 1, \"state_name\": \"Kerala\", \"is_active\": 1}],"
                + " \"cities\": [{\"pk_cityID\": 501, \"fk_countryID\": 1, \"fk_stateID\": 11, \"city_name\": \"Mysuru\", \"is_active\": 1},"
                + " {\"pk_cityID\": 502, \"fk_countryID\": 1, \"fk_stateID\": 11, \"city_name\": \"Hubballi\", \"is_active\": 1}]},"
                + " \"page\": {\"serverdatetime\": 1700000000}}");
        // Three sizes; position 1 is L with size_id 2, which the claim body must carry. The
        // settings limit the printed name to 15 and the number to 3.
        answer("getclaimtshirtsdata", "{\"data\": {\"claim_tshirt_screen_sizes\": [{\"size_id\": 1, \"size\": \"M\", \"chest_size_text\": \"38 in\"},"
                + " {\"size_id\": 2, \"size\": \"L\", \"chest_size_text\": \"40 in\"}, {\"size_id\": 3, \"size\": \"XL\", \"chest_size_text\": \"42 in\"}],"
                + " \"claim_tshirt_screen_setting\": {\"TSHIRT_NAME_LIMIT\": 15, \"TSHIRT_NUMBER_LIMIT\": 3}}}");
        ClaimTShirtActivityKt claim = (ClaimTShirtActivityKt) StartApp.open(new Intent(app, ClaimTShirtActivityKt.class));
        // As in the profile test, the metadata service is started but not run, so the test runs it
        // to fill states and cities.
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(MetaDataIntentService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildIntentService(MetaDataIntentService.class, sync).create().get().onHandleIntent(sync);
        StartApp.settle();
        assertEquals("Karnataka", text(claim, R.id.autoCompleteState));
        assertEquals("Mysuru", text(claim, R.id.autoCompleteCity));

        RecyclerView sizes = claim.findViewById(R.id.rvTShirtSizes);
        // Tapping the size card at position 1 selects size L.
        LibrariesListTest.tap(sizes, sizes.findViewHolderForAdapterPosition(1).itemView);
        type(claim, R.id.edtTShirtName, "RAVI");
        type(claim, R.id.edtTShirtNumber, "18");
        type(claim, R.id.edtFirstName, "Ravi");
        type(claim, R.id.edtLastName, "Kumar");
        type(claim, R.id.edtStreetApartment, "12 Lake View Apartments");
        type(claim, R.id.edtStreetArea, "Gokulam");
        type(claim, R.id.edtLandmark, "Near the temple");
        type(claim, R.id.edtClaimPincode, "570002");
        type(claim, R.id.edtClaimMobile, "9000000002");
        LibrariesListTest.tap(claim.findViewById(R.id.btnPreview)); // a user checks the preview, where Claim is
        LibrariesListTest.tap(claim.findViewById(R.id.btnClaim));
        StartApp.settle();
        JsonObject body = JsonParser.parseString(sent("addclaimtshirtdata").getBody().readUtf8()).getAsJsonObject();
        // Each address part is checked against the box it was typed in. state_id 11 and city_id
        // 501 come from the prefilled selections, not from typed text.
        assertEquals(2, body.get("size_id").getAsInt());
        assertEquals("RAVI", body.get("tshirt_name").getAsString());
        assertEquals("18", body.get("tshirt_number").getAsString());
        assertEquals("Ravi", body.get("first_name").getAsString());
        assertEquals("Kumar", body.get("last_name").getAsString());
        assertEquals("12 Lake View Apartments", body.get("street_apartment").getAsString());
        assertEquals("Gokulam", body.get("street_area").getAsString());
        assertEquals("Near the temple", body.get("landmark").getAsString());
        assertEquals("570002", body.get("pincode").getAsString());
        assertEquals("9000000002", body.get("alternate_mobile").getAsString());
        assertEquals(11, body.get("state_id").getAsInt());
        assertEquals(501, body.get("city_id").getAsInt());
    }

    /**
     * Drains StartApp's started intents until one whose class name ends with the given name.
     * Intents before it are skipped and discarded. Returns null when none matches.
     */
    private static Intent started(String className) {
        Intent next = StartApp.nextStarted();
        while (next != null && !next.getComponent().getClassName().endsWith(className)) {
            next = StartApp.nextStarted();
        }
        return next;
    }

    /** Picks a video for the sample card and uploads it. */
    private void chooseAndUpload(CricketStarChooseVideoActivityKt screen, RecyclerView cards, int position, String name) throws Exception {
        // The picker is started from the card's own select link, and upload is tapped later on the
        // same card position.
        LibrariesListTest.tap(cards, cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvSelectVideo));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File video = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Writes eight bytes to the cache file that the picker result will point at.
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The picked file's Uri comes back as the picker's result, and settling lets the card show
        // the choice before upload is tapped.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        StartApp.settle();
        LibrariesListTest.tap(cards, cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvUploadVideo));
    }

    @Test
    public void cricketStarEntryGoesThroughTheFormAndItsSampleAndPreviewVideos() throws Exception {
        // upload_video_count 2 is how many videos the video step needs. BATTER has two samples
        // (role_video_id 1 and 2) and BOWLER has one. No ALL_ROUNDER role is offered, so that
        // radio is hidden.
        answer("getcricketstarlandingpagedata", "{\"data\": {\"button_text\": \"Register\", \"upload_video_count\": 2,"
                + " \"upload_screen_title\": \"Your trial videos\", \"playing_role\": ["
                + "{\"role\": \"BATTER\", \"sample_data\": [{\"role_video_id\": 1, \"angle\": \"Front\", \"time_text\": \"30 sec\","
                + " \"size_text\": \"50 MB\", \"format_type\": \"MP4\", \"video_url\": \"" + server.url("/s/front.mp4") + "\"},"
                + " {\"role_video_id\": 2, \"angle\": \"Side\", \"time_text\": \"30 sec\", \"size_text\": \"50 MB\", \"format_type\": \"MP4\"}]},"
                + " {\"role\": \"BOWLER\", \"sample_data\": [{\"role_video_id\": 3, \"angle\": \"Run-up\"}]}]}}");
        answer("getstates", "{\"data\": [{\"pk_stateID\": 11, \"fk_countryID\": 1, \"state_name\": \"Karnataka\", \"is_active\": 1},"
                + " {\"pk_stateID\": 12, \"fk_countryID\": 1, \"state_name\": \"Kerala\", \"is_active\": 1}]}");
        answer("getcities", "{\"data\": [{\"pk_cityID\": 501, \"fk_stateID\": 11, \"city_name\": \"Mysuru\"},"
                + " {\"pk_cityID\": 502, \"fk_stateID\": 11, \"city_name\": \"Hubballi\"}]}");
        // cricket_star_id 31 in this reply is what later uploads carry as cricketStarId.
        answer("updateuser", "{\"data\": {\"cricket_star_id\": 31, \"playing_role\": \"BATTER\", \"videos\": []}}");
        answer("uploadmedia", "{\"data\": {\"url\": \"https://media.example/cric_star/31.mp4\"}}");
        Intent landingIntent = new Intent(app, CricketStarLandingActivityKt.class);
        landingIntent.putExtra("isFromSource", "feed");
        CricketStarLandingActivityKt landing = (CricketStarLandingActivityKt) StartApp.open(landingIntent);
        // The landing's button starts the form, which started() picks out from whatever else the
        // landing opened.
        landing.btnAction.performClick();

        CricketStarPlayerInfoActivityKt form = (CricketStarPlayerInfoActivityKt) StartApp.open(started("CricketStarPlayerInfoActivityKt"));
        assertEquals("Batter", form.binding.radioBatsman.getText().toString());
        assertEquals("the contest offers no all-rounders", View.GONE, form.binding.radioAllRounder.getVisibility());
        form.binding.txtEmail.setText("ravi@example.com");
        form.binding.txtDOB.setText("1998-04-02");
        form.binding.radioBatsman.setChecked(true);
        // Settling after each spinner choice lets the selection listener and any replies it waits
        // on run before the next choice. The city choice ends up sent as 501.
        form.binding.spinnerState.setSelection(1);
        StartApp.settle();
        form.binding.spinnerCity.setSelection(1);
        StartApp.settle();
        form.binding.chkAgree.setChecked(true);
        form.binding.btnSubmit.performClick();
        StartApp.settle();
        JsonObject details = JsonParser.parseString(sent("updateuser").getBody().readUtf8()).getAsJsonObject();
        assertEquals("501", details.get("city_id").getAsString());
        assertEquals("BATTER", details.get("playing_role").getAsString());
        // A successful submit starts the video step for a result, and its title comes from
        // upload_screen_title.
        ShadowActivity.IntentForResult videoStep = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CricketStarChooseVideoActivityKt.class.getName(), videoStep.intent.getComponent().getClassName());

        CricketStarChooseVideoActivityKt videos = (CricketStarChooseVideoActivityKt) StartApp.open(videoStep.intent);
        assertEquals("Your trial videos", videos.getTitle().toString());
        RecyclerView samples = videos.findViewById(R.id.rvCricketStarSampleVideos);
        RecyclerView chosen = videos.findViewById(R.id.rvCricketStarPreviewVideos);
        assertEquals("the batter's samples", 2, samples.getAdapter().getItemCount());
        chooseAndUpload(videos, samples, 0, "front.mp4");
        RecordedRequest upload = sent("uploadmedia");
        // mediaId is the tapped sample's role_video_id: card 0 has 1 and card 1 has 2.
        assertEquals("31", upload.getRequestUrl().queryParameter("cricketStarId"));
        assertEquals("1", upload.getRequestUrl().queryParameter("mediaId"));
        assertEquals(1, chosen.getAdapter().getItemCount());
        // With one of the two required videos uploaded, the upload button leaves the screen open.
        videos.findViewById(R.id.btnUploadCricketStarVideo).performClick();
        assertTrue("one of two videos is not enough", !videos.isFinishing());

        chooseAndUpload(videos, samples, 1, "side.mp4");
        assertEquals("2", sent("uploadmedia").getRequestUrl().queryParameter("mediaId"));
        assertEquals(2, chosen.getAdapter().getItemCount());
        // The second upload reaches upload_video_count 2, so the button now finishes with
        // RESULT_OK.
        videos.findViewById(R.id.btnUploadCricketStarVideo).performClick();
        assertTrue(videos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(videos).getResultCode());
        // The form finishes when the video step's result comes back OK, even with no data intent.
        shadowOf(form).receiveResult(videoStep.intent, Activity.RESULT_OK, null);
        assertTrue("the form closes with the video step", form.isFinishing());
    }

    // the checked role is the one sent, not bowler for every role but batter
    @Test
    public void cricketStarFormSendsTheCheckedAllRounderRole() {
        // Offers BATTER and ALL_ROUNDER only, so the all-rounder radio is visible and can be
        // checked.
        answer("getcricketstarlandingpagedata", "{\"data\": {\"button_text\": \"Register\", \"playing_role\": ["
                + "{\"role\": \"BATTER\"}, {\"role\": \"ALL_ROUNDER\"}]}}");
        answer("getstates", "{\"data\": [{\"pk_stateID\": 11, \"fk_countryID\": 1, \"state_name\": \"Karnataka\", \"is_active\": 1}]}");
        answer("getcities", "{\"data\": [{\"pk_cityID\": 501, \"fk_stateID\": 11, \"city_name\": \"Mysuru\"}]}");
        CricketStarLandingActivityKt landing = (CricketStarLandingActivityKt) StartApp.open(new Intent(app, CricketStarLandingActivityKt.class));
        landing.btnAction.performClick();
        CricketStarPlayerInfoActivityKt form = (CricketStarPlayerInfoActivityKt) StartApp.open(started("CricketStarPlayerInfoActivityKt"));
        form.binding.txtEmail.setText("ravi@example.com");
        form.binding.txtDOB.setText("1998-04-02");
        form.binding.radioAllRounder.setChecked(true);
        form.binding.spinnerState.setSelection(1);
        StartApp.settle();
        form.binding.spinnerCity.setSelection(1);
        StartApp.settle();
        form.binding.chkAgree.setChecked(true);
        form.binding.btnSubmit.performClick();
        StartApp.settle();
        JsonObject details = JsonParser.parseString(sent("updateuser").getBody().readUtf8()).getAsJsonObject();
        assertEquals("ALL_ROUNDER", details.get("playing_role").getAsString());
    }

    @Test
    public void monthlyScorerContestShowsItsPrizeImages() {
        // price_media lists three image URLs on the mock server, and each becomes one card in the
        // prize list.
        answer("getsqsstaticcontent", "{\"data\": {\"html\": \"<p>Score this month</p>\", \"title\": \"March scorer contest\","
                + " \"price_media\": [\"" + server.url("/p1.png") + "\", \"" + server.url("/p2.png") + "\", \"" + server.url("/p3.png") + "\"]}}");
        Activity contest = StartApp.open(new Intent(app, MonthlyScorerContestActivity.class));
        assertEquals("March scorer contest", text(contest, R.id.tvContestTitle));
        RecyclerView prizes = contest.findViewById(R.id.rvPrizeImages);
        assertEquals(3, prizes.getAdapter().getItemCount());
        // A non-zero child count shows the list was laid out and bound, not just given an adapter.
        assertTrue("the prize cards are laid out", prizes.getChildCount() > 0);
    }

    @Test
    public void teamCityTypedOverTheTeamsCityIsTheOneSent() throws Exception {
        // Stores cities 7 (Pune) and 8 (Mumbai) in the app database from City content values, so
        // names can be resolved to ids without the server.
        NorviRex.database.bulkInsert(com.microsoft.clarity.n7.h.a, new ContentValues[]{
                new City(new JSONObject("{\"pk_cityID\": 7, \"city_name\": \"Pune\"}")).getContentValue(),
                new City(new JSONObject("{\"pk_cityID\": 8, \"city_name\": \"Mumbai\"}")).getContentValue()});
        Intent open = new Intent(app, EditTeamProfileActivity.class); // as the team's profile opens it
        // The team's second argument 7 is shown as Pune, the city stored with id 7.
        open.putExtra("team_name", new Team(9, 7, 42, 42, "Royal Strikers", ""));
        EditTeamProfileActivity edit = (EditTeamProfileActivity) StartApp.open(open);
        assertEquals("Pune", text(edit, R.id.atCityTown));
        ((EditText) edit.findViewById(R.id.atCityTown)).setText("Mumbai"); // typed, no suggestion picked
        edit.findViewById(R.id.btnAdd).performClick();
        StartApp.settle();
        JsonObject body = JsonParser.parseString(sent("uploadteam").getBody().readUtf8()).getAsJsonObject();
        // The typed name is resolved to stored city 8 and sent as a string, instead of the team's
        // original 7.
        assertEquals("8", body.get("city_id").getAsString());
    }
}
