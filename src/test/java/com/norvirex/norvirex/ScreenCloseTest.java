/*
 * Robolectric tests check that screens finish with a result, pass data on to the screen they open,
 * and reload after a result comes back. A MockWebServer answers from the answers map by path, with
 * {"data": []} for any path not set, and records every request so sent can count calls per path.
 * started walks StartApp's started intents to the one for a given class, and first searches a view
 * tree depth-first. Results between screens are handed over with shadowOf(...).receiveResult,
 * since Robolectric does not deliver them itself.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.booking.AddCoachActivityKt;
import com.norvirex.norvirex.booking.CoachesActivityKt;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.booking.RegisterAcademyActivityKt;
import com.norvirex.norvirex.lookingfor.LookingForPostActivity;
import com.norvirex.norvirex.lookingfor.MyLookingForPostListActivityKt;
import com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.team.AddPlayerOptionsActivityKt;
import com.norvirex.norvirex.team.AddPlayerViaPhoneNumberActivityKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
import org.robolectric.annotation.Config;

/**
 * Screens that close, hand back and reopen as their callers expect: back on a screen whose back is v.P,
 * a player added by phone on the team profile, an academy's edit, a coach's edit and the looking-for posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenCloseTest {
    /**
     * The academy has two coaches, ids 81 and 82, in that order. Tapping list row 1 must therefore
     * open coach 82.
     */
    private static final String ACADEMY = "{\"data\": {\"center_name\": \"Green Park Academy\", \"address\": \"MG Road\","
            + " \"price\": \"1500\", \"contact_number\": \"9000000002\", \"city_id\": 12, \"city_name\": \"Pune\","
            + " \"facilities\": [], \"price_data\": [], \"media\": [], \"coaches\": ["
            + "{\"service_id\": 81, \"contact_person_name\": \"Arun Rao\", \"mobile\": \"9000000081\", \"coach_profile\": \"Spin bowling\"},"
            + "{\"service_id\": 82, \"contact_person_name\": \"Vijay Das\", \"mobile\": \"9000000082\", \"coach_profile\": \"Batting\"}]}}";

    private final MockWebServer server = new MockWebServer();
    /**
     * A concurrent map, because the dispatcher reads it on the server's thread while tests write
     * to it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write so sent can iterate while the server thread is still adding requests.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Paths with no answer get an empty data array.
                String answer = answers.get(request.getRequestUrl().encodedPath());
                return new MockResponse().setBody(answer != null ? answer : "{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // The service is rebuilt after the base URL points at this test's server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Captain\", \"mobile\": \"9000000001\", \"city_id\": 12, \"access_token\": \"token7\"}")
                .getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Filters in arrival order into a new list, so a count taken from it stays fixed as later
     * requests arrive.
     */
    private List<RecordedRequest> sent(String path) {
        List<RecordedRequest> found = new CopyOnWriteArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /**
     * Skips intents started for other classes and returns null when none is for the screen asked.
     */
    private static Intent started(Class<?> screen) {
        for (Intent intent = StartApp.nextStarted(); intent != null; intent = StartApp.nextStarted()) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Preorder depth-first search that returns the view itself if it matches. Non-ViewGroup views
     * end the loop at once, and null means no match in the tree.
     */
    static View first(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    // 1
    @Test
    public void backClosesTheServicesListWithItsResult() {
        // as the home screen's services entry opens it
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class));
        // Back must finish the screen with RESULT_OK for the caller that opened it.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    // 2
    @Test
    public void playerAddedByPhoneReloadsTheTeamProfile() {
        // The server answers the add with player 40.
        answers.put("/addPlayerToTeam", "{\"data\": {\"message\": \"Player added\", \"added_players\": [{\"player_id\": 40, \"name\": \"Ravi Kumar\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamProfileActivity.class);
        intent.putExtra("team_name", new Team(31, "Deccan Rovers"));
        TeamProfileActivity profile = (TeamProfileActivity) StartApp.open(intent);
        // Each screen of the chain (profile, options, add by phone) is opened from the intent its
        // caller started, as the app would.
        profile.openAddPlayer();
        Intent optionsIntent = started(AddPlayerOptionsActivityKt.class);
        AddPlayerOptionsActivityKt options = (AddPlayerOptionsActivityKt) StartApp.open(optionsIntent);
        options.findViewById(R.id.layAddViaPhone).performClick();
        Intent phoneIntent = started(AddPlayerViaPhoneNumberActivityKt.class);
        Activity phone = StartApp.open(phoneIntent);
        ((EditText) phone.findViewById(R.id.edtName)).setText("Ravi Kumar");
        ((EditText) phone.findViewById(R.id.edtMobile)).setText("9000000040");
        phone.findViewById(R.id.btnAdd).performClick();
        StartApp.settle();
        assertTrue(phone.isFinishing());

        // The phone screen's result goes to options, then options' result to the profile. The
        // getTeamPlayers count is taken in between so the assertion counts only the reload caused
        // by the result.
        shadowOf(options).receiveResult(phoneIntent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        int loads = sent("/getTeamPlayers").size();
        shadowOf(profile).receiveResult(optionsIntent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        StartApp.settle();
        // added once, on the server; the profile reloads its players
        assertEquals(1, sent("/addPlayerToTeam").size());
        assertEquals(loads + 1, sent("/getTeamPlayers").size());
    }

    // 3
    @Test
    public void academyEditFillsItsFormFromTheServer() {
        answers.put("/getCoachDetail", ACADEMY);
        // as the user's listings open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAcademyActivityKt.class);
        // The academy id travels to the server as the academyId query parameter. The name field
        // and the action bar title both come from the center_name in the answer.
        intent.putExtra("extra_academy_id", 5);
        intent.putExtra("extra_is_active", 1);
        Activity screen = StartApp.open(intent);
        assertEquals("5", sent("/getCoachDetail").get(0).getRequestUrl().queryParameter("academyId"));
        assertEquals("Green Park Academy", ((EditText) screen.findViewById(R.id.etName)).getText().toString());
        assertEquals("Green Park Academy", ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
    }

    // 4
    @Test
    public void coachRowOpensItsFormAndSavesTheCoach() {
        answers.put("/getCoachDetail", ACADEMY);
        answers.put("/updateAcademyCoach", "{\"data\": {\"message\": \"Coach updated\"}}");
        // as the academy's form opens its coaches
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachesActivityKt.class);
        intent.putExtra("extra_academy_id", 5);
        intent.putExtra("city_id", 12);
        Activity screen = StartApp.open(intent);
        // The coaches list is the first RecyclerView in the window.
        RecyclerView coaches = (RecyclerView) first(screen.getWindow().getDecorView(), RecyclerView.class);
        LibrariesListTest.tap(coaches, coaches.getChildAt(1));

        Intent edit = started(AddCoachActivityKt.class);
        // The coach goes to the form as a TeamPlayers parcelable with the row's service id.
        assertEquals(82, ((TeamPlayers) edit.getParcelableExtra("extra_coaches")).getPlayerId());
        Activity form = StartApp.open(edit);
        assertEquals("Vijay Das", ((EditText) form.findViewById(R.id.etName)).getText().toString());
        ((EditText) form.findViewById(R.id.etSkills)).setText("Batting and fielding");
        form.findViewById(R.id.btnSave).performClick();
        StartApp.settle();
        // The update body takes service_id from the coach, academy_id from the list's extra, and
        // description from the skills field.
        JsonObject body = JsonParser.parseString(sent("/updateAcademyCoach").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(82, body.get("service_id").getAsInt());
        assertEquals(5, body.get("academy_id").getAsInt());
        assertEquals("Batting and fielding", body.get("description").getAsString());
        assertTrue(form.isFinishing());

        // the list loads again on the form's answer
        shadowOf(screen).receiveResult(edit, shadowOf(form).getResultCode(), null);
        StartApp.settle();
        assertEquals(2, sent("/getCoachDetail").size());
    }

    // 5
    @Test
    public void relevantPostsOpenPostingAndOwnPosts() {
        answers.put("/getMyLookingForFeed", "{\"data\": [{\"_id\": \"p1\", \"user_id\": 7, \"type\": \"PLAYER\","
                + " \"text\": \"Need a left arm bowler\", \"time_ago\": \"2h\"}]}");
        // as the home screen's looking-for entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelevantLookingForPostListActivityKt.class);
        intent.putExtra("city_id", "12");
        Activity screen = StartApp.open(intent);
        // Loads are counted before posting, so only the reload caused by the result is checked.
        int loads = sent("/getReleventLookingForFeed").size();

        Menu options = shadowOf(screen).getOptionsMenu();
        // Calls the menu action directly. A RESULT_OK from the posting screen must reload the feed
        // exactly once.
        options.performIdentifierAction(R.id.action_post, 0);
        Intent post = started(LookingForPostActivity.class);
        shadowOf(screen).receiveResult(post, Activity.RESULT_OK, new Intent());
        StartApp.settle();
        assertEquals(loads + 1, sent("/getReleventLookingForFeed").size());

        // one's own posts: a post's menu offers what that screen handles
        options.performIdentifierAction(R.id.action_my_posts, 0);
        Activity mine = StartApp.open(started(MyLookingForPostListActivityKt.class));
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        LibrariesListTest.tap(list, list.getChildAt(0).findViewById(R.id.imgMenu));
        // The post's menu shows as a popup window; its list items are compared by id and in order.
        ListView shown = (ListView) first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < shown.getAdapter().getCount(); i++) {
            items.add(((MenuItem) shown.getAdapter().getItem(i)).getItemId());
        }
        assertEquals(Arrays.asList(R.id.action_share, R.id.action_edit, R.id.action_delete, R.id.action_close), items);
    }

    // on a looking-for card a finger on the poster's strip opens the profile, on the share strip or icon shares,
    // and elsewhere contacts the poster
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void lookingForCardStripsTakeTheirOwnTaps() {
        // The preference is set to true before the list opens.
        com.microsoft.clarity.z6.r.f(RuntimeEnvironment.getApplication(), com.microsoft.clarity.z6.b.m).n("pref_kay_looking_post_card_help", true); // guide seen
        // Only the first post carries contact and share details; the second lets the adapter bind
        // a post without them.
        answers.put("/getReleventLookingForFeed", "{\"data\": [{\"_id\": \"p1\", \"user_id\": 8, \"type\": \"PLAYER\", \"text\": \"Need a bowler\","
                + " \"how_to_contact\": \"call\", \"country_code\": \"+91\", \"mobile\": \"9000000008\", \"share_text\": \"Ravi needs a bowler\"},"
                + " {\"_id\": \"p2\", \"user_id\": 9, \"type\": \"TEAM\", \"text\": \"Team wanted\", \"how_to_contact\": \"call\"}]}");
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), RelevantLookingForPostListActivityKt.class).putExtra("city_id", "12"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        // Both the share strip and the share icon start a chooser whose wrapped intent carries the
        // share text. No second activity must follow, so a share tap does not also call.
        for (int strip : new int[]{R.id.layShare, R.id.ivShare}) {
            LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(0).itemView.findViewById(strip));
            Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Ravi needs a bowler: https://app.example/looking-for", shared.getStringExtra(Intent.EXTRA_TEXT));
            assertNull(shadowOf(screen).getNextStartedActivity()); // and no call
        }
        // tvAgo lies on the poster's strip and opens that poster's profile with playerId 8.
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAgo));
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.norvirex.norvirex.user.UserProfileActivityKt", profile.getComponent().getClassName());
        assertEquals(8, profile.getIntExtra("playerId", 0));
        // Tapping elsewhere on the card calls the poster: the tel: URI joins the country code and
        // the mobile number.
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMsg));
        assertEquals("tel:+919000000008", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
