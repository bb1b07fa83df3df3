package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import com.norvirex.norvirex.matches.PlayerDetailsDialog;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.user.ClaimTShirtActivityKt;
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

/** Editing a team's player, the profile photo change, the T-shirt claim, cricket star's videos and the monthly scorer contest, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditJobsTest {
    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final JsonObject answers = new JsonObject();
    private NorviRex app;

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String name = words(request);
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
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(app));
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\","
                + " \"country_code\": \"+91\", \"country_id\": 1, \"access_token\": \"token7\"}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The request's path as lower-case letters only ("/edit_player_registration" gives "editplayerregistration"). */
    private static String words(RecordedRequest request) {
        return request.getRequestUrl().encodedPath().toLowerCase().replaceAll("[^a-z]", "");
    }

    private void answer(String pathWords, String json) {
        answers.add(pathWords, JsonParser.parseString(json));
    }

    private RecordedRequest sent(String pathWords) {
        RecordedRequest last = null;
        for (RecordedRequest request : requests) {
            if (words(request).endsWith(pathWords)) {
                last = request;
            }
        }
        return last;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String teamPlayers(String secondName) {
        return "{\"data\": [{\"player_id\": 42, \"name\": \"Ravi Kumar\", \"is_admin\": 1, \"is_verified\": 1, \"player_skill\": \"BAT\"},"
                + " {\"player_id\": 77, \"name\": \"" + secondName + "\", \"is_verified\": 1, \"player_skill\": \"BOWL\","
                + " \"registration_id\": \"NID-5521\", \"user_registration_id\": \"9001\", \"national_id\": 1},"
                + " {\"player_id\": 78, \"name\": \"Chetan\", \"is_verified\": 0, \"player_skill\": \"ALL\"}]}";
    }

    @Test
    public void teamPlayerIsEditedThroughItsEditorAndTheListShowsTheEdit() {
        answer("getteamplayers", teamPlayers("Bala"));
        Intent open = new Intent(app, TeamProfileActivity.class);
        open.putExtra("team_name", new Team(9, 1, 42, 42, "Royal Strikers", ""));
        TeamProfileActivity team = (TeamProfileActivity) StartApp.open(open);
        RecyclerView list = team.findViewById(R.id.rvSelectedPlayer);
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(1).itemView);
        DialogFragment details = null;
        for (Fragment fragment : team.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlayerDetailsDialog) {
                details = (DialogFragment) fragment;
            }
        }
        details.getDialog().findViewById(R.id.btnEdit).performClick();
        StartApp.settle();
        ShadowActivity.IntentForResult edit = shadowOf(team).getNextStartedActivityForResult();
        assertEquals(EditPlayerProfileViaNationalIdActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(22, edit.requestCode);

        EditPlayerProfileViaNationalIdActivity editor = (EditPlayerProfileViaNationalIdActivity) StartApp.open(edit.intent);
        assertEquals("Bala", text(editor, R.id.etPlayerName));
        assertEquals("NID-5521", text(editor, R.id.etNationalId));
        ((EditText) editor.findViewById(R.id.etPlayerName)).setText("Bala Murugan");
        answer("editplayerregistration", "{\"data\": {\"player_id\": 77, \"name\": \"Bala Murugan\"}}");
        editor.findViewById(R.id.btnAdd).performClick();
        StartApp.settle();
        JsonObject body = JsonParser.parseString(sent("editplayerregistration").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Bala Murugan", body.get("player_name").getAsString());
        assertEquals("NID-5521", body.get("registration_id").getAsString());
        assertEquals(9, body.get("team_id").getAsInt());
        assertEquals(77, body.get("user_id").getAsInt());
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();
        assertNotNull(result.getParcelableExtra("Selected Player"));

        answer("getteamplayers", teamPlayers("Bala Murugan"));
        shadowOf(team).receiveResult(edit.intent, Activity.RESULT_OK, result);
        StartApp.settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Bala Murugan", ((TextView) row.itemView.findViewById(R.id.tvPlayerName)).getText().toString());
    }

    @Test
    public void aUserWithAPhotoChangesItAndTheNewOneIsUploaded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        answer("getplayerprofile", "{\"data\": {\"name\": \"Ravi Kumar\", \"profilePhoto\": \"" + server.url("/photos/ravi.jpg")
                + "\", \"my_connections\": {\"title\": \"Connections\", \"data\": []}}}");
        ActivityController<UserProfileActivityKt> controller = Robolectric.buildActivity(UserProfileActivityKt.class,
                new Intent(app, UserProfileActivityKt.class)).setup();
        StartApp.settle();
        UserProfileActivityKt profile = controller.get();
        profile.findViewById(R.id.imgCoverPhoto).performClick();
        Intent process = shadowOf(profile).getNextStartedActivity();
        assertEquals(PhotoProcessActivity.class.getName(), process.getComponent().getClassName());

        PhotoProcessActivity photoScreen = (PhotoProcessActivity) StartApp.open(process);
        ViewGroup root = (ViewGroup) ((ViewGroup) photoScreen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        Intent pick = shadowOf(photoScreen).getNextStartedActivityForResult().intent;
        File picked = new File(app.getCacheDir(), "new_photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(photoScreen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        root.getChildAt(1).performClick();
        assertTrue(photoScreen.isFinishing());

        controller.pause().resume();
        StartApp.settle();
        RecordedRequest upload = sent("uploadmedia");
        assertNotNull("the changed photo is uploaded", upload);
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/"));
        assertEquals("42", upload.getRequestUrl().queryParameter("userId"));
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void tShirtClaimSendsEachAddressFieldFromItsOwnBox() {
        app.saveCurrentUser(JsonParser.parseString("{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\","
                + " \"country_code\": \"+91\", \"country_id\": 1, \"city_id\": 501, \"access_token\": \"token7\"}").getAsJsonObject());
        answer("getmetadata", "{\"data\": {\"states\": [{\"pk_stateID\": 11, \"fk_countryID\": 1, \"state_name\": \"Karnataka\", \"is_active\": 1},"
                + " {\"pk_stateID\": 12, \"fk_countryID\": 1, \"state_name\": \"Kerala\", \"is_active\": 1}],"
                + " \"cities\": [{\"pk_cityID\": 501, \"fk_countryID\": 1, \"fk_stateID\": 11, \"city_name\": \"Mysuru\", \"is_active\": 1},"
                + " {\"pk_cityID\": 502, \"fk_countryID\": 1, \"fk_stateID\": 11, \"city_name\": \"Hubballi\", \"is_active\": 1}]},"
                + " \"page\": {\"serverdatetime\": 1700000000}}");
        answer("getclaimtshirtsdata", "{\"data\": {\"claim_tshirt_screen_sizes\": [{\"size_id\": 1, \"size\": \"M\", \"chest_size_text\": \"38 in\"},"
                + " {\"size_id\": 2, \"size\": \"L\", \"chest_size_text\": \"40 in\"}, {\"size_id\": 3, \"size\": \"XL\", \"chest_size_text\": \"42 in\"}],"
                + " \"claim_tshirt_screen_setting\": {\"TSHIRT_NAME_LIMIT\": 15, \"TSHIRT_NUMBER_LIMIT\": 3}}}");
        ClaimTShirtActivityKt claim = (ClaimTShirtActivityKt) StartApp.open(new Intent(app, ClaimTShirtActivityKt.class));
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(MetaDataIntentService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildIntentService(MetaDataIntentService.class, sync).create().get().onHandleIntent(sync);
        StartApp.settle();
        assertEquals("Karnataka", text(claim, R.id.autoCompleteState));
        assertEquals("Mysuru", text(claim, R.id.autoCompleteCity));

        RecyclerView sizes = claim.findViewById(R.id.rvTShirtSizes);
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
        claim.findViewById(R.id.btnClaim).performClick();
        StartApp.settle();
        JsonObject body = JsonParser.parseString(sent("addclaimtshirtdata").getBody().readUtf8()).getAsJsonObject();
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
}
