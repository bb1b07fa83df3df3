/*
 * Checks, under Robolectric, an association's clubs list, the teams tab of a club profile, and a
 * vertically scrolling title. A dispatcher on a MockWebServer answers by path, wrapping canned
 * JSON in a data field and returning an empty array for any other path. It also records every full
 * URL it is asked for, so a test can check query parameters. Setup points the base URL and both
 * service fields at the server and saves a current user before any screen opens. The list tests
 * find the first RecyclerView depth first and read text from its rows, and the title test advances
 * the main looper clock by hand.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.y7.w1;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.club.ClubProfileActivity;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An association's clubs and a club's teams, listed through the first commit's ClubRecycleAdapter and TeamRecycleAdapter; a scrolling title. */
@RunWith(RobolectricTestRunner.class)
public class ViewsExtrasTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this list on the server's thread while the test reads it on its own
     * thread, hence a copy-on-write list.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The URL is recorded before the switch, so requests to unmatched paths are
                // recorded too.
                asked.add(request.getRequestUrl().toString());
                // encodedPath leaves out the query string, so a request with associationId and
                // clubId parameters still matches its case.
                switch (request.getRequestUrl().encodedPath()) {
                    case "/getAssociationClubs":
                        // The second club has an empty city and a created date; the test uses it
                        // to check the row's fallback text.
                        return answer("[{\"club_id\": 31, \"club_name\": \"Shivaji Park Gymkhana\", \"city_name\": \"Mumbai\", \"logo\": \"\"},"
                                + " {\"club_id\": 32, \"club_name\": \"Deccan Gymkhana\", \"city_name\": \"\", \"created_date\": \"2020-03-05T10:00:00\", \"logo\": \"\"}]");
                    case "/getClubProfile":
                        return answer("{\"club_id\": 31, \"club_name\": \"Shivaji Park Gymkhana\", \"city_name\": \"Mumbai\", \"created_date\": \"2019-01-02T10:00:00\", \"logo\": \"\"}");
                    case "/getAssociationTeams":
                        // Team ids are strings and is_verified is 1 for one team and 0 for the
                        // other, so the tag is checked both shown and hidden.
                        return answer("[{\"team_id\": \"5\", \"team_name\": \"Park Lions\", \"city_name\": \"Mumbai\", \"is_verified\": 1, \"logo\": \"\"},"
                                + " {\"team_id\": \"6\", \"team_name\": \"Park Colts\", \"city_name\": \"\", \"created_date\": \"2021-07-09T10:00:00\", \"is_verified\": 0, \"logo\": \"\"}]");
                    default:
                        return answer("[]");
                }
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // The same service instance is assigned to both static fields.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
    }

    /**
     * Wraps a payload in a data field, so answer("[]") gives the body {"data": []}.
     */
    private static MockResponse answer(String data) {
        return new MockResponse().setBody("{\"data\": " + data + "}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Searches depth first in child order and returns the first RecyclerView found, or null when
     * there is none; a null view fails both instanceof checks and also yields null.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * A missing id or a view that is not a TextView fails the test with an exception rather than
     * returning empty text.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void associationClubsShowCityOrSinceWhenAndATapOpensTheClubProfile() {
        // as the feed's CLUBS action opens the clubs of an association
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubsActivityKt.class);
        intent.putExtra("association_id", "3");
        FragmentActivity clubs = (FragmentActivity) StartApp.open(intent);

        RecyclerView list = firstList(clubs.getWindow().getDecorView());
        // Two rows, one for each club in the canned reply.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Shivaji Park Gymkhana", text(first, R.id.tvTeamName));
        assertEquals("Mumbai", text(first, R.id.tvTeamCityName));
        // The second club's city is empty, so its row shows "Since" with the created date
        // formatted as day, short month and year.
        assertEquals("Since 05 Mar, 2020", text(second, R.id.tvTeamCityName));
        assertEquals(View.GONE, first.findViewById(R.id.lnrTeamStats).getVisibility());

        LibrariesListTest.tap(list, first);
        Intent profile = StartApp.nextStarted();
        assertEquals(ClubProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The club id arrives as an int taken from club_id, and the association id is passed
        // through unchanged as "3".
        assertEquals(31, profile.getIntExtra("extra_club_id", 0));
        assertEquals("3", profile.getStringExtra("association_id"));
    }

    @Test
    public void clubProfileTeamsTabShowsItsTeamsWithTheVerifiedTag() {
        // as the clubs list opens a club
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubProfileActivity.class);
        intent.putExtra("extra_club_id", 31);
        intent.putExtra("association_id", "3");
        FragmentActivity club = (FragmentActivity) StartApp.open(intent);

        View teamsTab = null;
        for (Fragment fragment : club.getSupportFragmentManager().getFragments()) {
            // The loop keeps the view of the last w1 fragment; with none, teamsTab stays null,
            // firstList returns null and the next assertion throws.
            if (fragment instanceof w1) {
                teamsTab = fragment.getView();
            }
        }
        RecyclerView list = firstList(teamsTab);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Park Lions", text(first, R.id.tvTeamName));
        assertEquals("Mumbai", text(first, R.id.tvTeamCityName));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivVerifiedTag).getVisibility());
        assertEquals("Since 09 Jul, 2021", text(second, R.id.tvTeamCityName));
        assertEquals(View.GONE, second.findViewById(R.id.ivVerifiedTag).getVisibility());
        // Passing the recorded URLs as the message shows every request when the check fails; the
        // contains check depends on the order of the query parameters.
        assertTrue(asked.toString(), asked.toString().contains("getAssociationTeams?associationId=3&clubId=31"));
    }

    /** A title taller than its view, taken off the screen in the pause between two scrolls: it scrolls no more. */
    @Test
    public void aScrollingTitleTakenOffTheScreenScrollsNoMore() {
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.widget.FrameLayout root = new android.widget.FrameLayout(screen);
        VerticalMarqueeTextView title = new VerticalMarqueeTextView(screen);
        // The title is held to 40 pixels high inside the frame, so several lines of text overflow
        // it.
        root.addView(title, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        screen.setContentView(root);
        title.setText("Mumbai Premier League\nSeason 2024\nFinal\nWankhede Stadium\nDay and night\nLive on the app\nTickets at the gate\nGates open at five");
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // Idling 100 ms lets layout run, so both heights below are known.
        looper.idleFor(java.time.Duration.ofMillis(100));
        float overflow = title.tvView.getHeight() - title.getHeight();
        // The scroll time in milliseconds is the overflow divided by 30 per second; for example,
        // an overflow of 60 gives 2000 ms.
        long scroll = (long) (overflow / 30 * 1000);
        // the first scroll has ended: the title waits before the next
        looper.idleFor(java.time.Duration.ofMillis(1500 + scroll + 700));
        // At this point the text sits fully scrolled, moved up by the whole overflow, with a
        // tolerance of half a pixel.
        assertEquals(-overflow, title.tvView.getTranslationY(), 0.5f);

        root.removeView(title);
        // the next scroll would be halfway by now
        looper.idleFor(java.time.Duration.ofMillis(800 + 1500 + scroll / 2));
        // A zero tolerance requires the translation to be exactly 0, so no movement happened after
        // the title was removed.
        assertEquals(0f, title.tvView.getTranslationY(), 0f);
    }
}
