/*
 * Checks two story screens against a MockWebServer that answers from a queue. Each test enqueues a
 * single reply, opens the screen with the extras the app would pass, and then reads back the one
 * request the screen made. It then inspects the fragments built from the reply. The slot preview
 * sends its json_data extra as the request body and shows one page per story. The match-result
 * screen sends its story's codes as query parameters and builds pages for the summary, best
 * performances and officials.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.groundbooking.PreviewStoryBookGroundSlotActivityKt;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.story.StoryMatchResultActivityKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The story preview of a ground's free slots: the server's stories become the preview's pages; a
 * match's result story: the answer's sections become its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    /**
     * There is no dispatcher, so replies come from enqueue in order. Only one reply is queued per
     * test, so a second request would find nothing waiting.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        // The base URL is set before the service is built, so the app's ApiService points at this
        // server.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void slotStoriesBecomePreviewPages() throws Exception {
        // Two stories are in this reply, and the page count asserted below is compared against
        // that number.
        server.enqueue(new MockResponse().setBody("{\"data\": ["
                + "{\"title\": \"Green Park slots on 12 May\", \"description\": \"6 AM - 8 AM free\"},"
                + "{\"title\": \"Green Park slots on 13 May\", \"description\": \"7 PM - 9 PM free\"}]}"));

        // opened as the ground's share sheet opens it, with the slots it would publish
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewStoryBookGroundSlotActivityKt.class);
        // The extra holds a JSON string, not an object, and the screen is expected to post it as
        // the request body.
        intent.putExtra("json_data", "{\"ground_id\": 7, \"dates\": [\"2024-05-12\", \"2024-05-13\"]}");
        PreviewStoryBookGroundSlotActivityKt screen = (PreviewStoryBookGroundSlotActivityKt) StartApp.open(intent);

        // takeRequest without a timeout waits until the screen's request reaches the server.
        RecordedRequest request = server.takeRequest();
        assertEquals("/getSlotStories", request.getRequestUrl().encodedPath());
        // The expected body is the extra's JSON without spaces, so the screen re-serializes it
        // rather than sending the string as given.
        assertEquals("{\"ground_id\":7,\"dates\":[\"2024-05-12\",\"2024-05-13\"]}", request.getBody().readUtf8());
        // The expected 2 equals the number of stories in the queued reply.
        assertEquals(2, screen.getPagerAdapter().e());
        Fragment first = screen.getPagerAdapter().y(0);
        View page = first.getView();
        assertEquals("Green Park slots on 12 May", ((TextView) page.findViewById(R.id.tvStoryTitle)).getText().toString());
        assertEquals("6 AM - 8 AM free", ((TextView) page.findViewById(R.id.tvStoryText)).getText().toString());
        // not published yet: the page says it is a preview
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvPreviewLabel).getVisibility());
    }

    @Test
    public void matchResultSectionsBecomeStoryPages() throws Exception {
        // type_id 55 in the reply matches the value the intent carries, and the three top-level
        // sections after _id and type_id are what the page count below expects.
        server.enqueue(new MockResponse().setBody("{\"data\": {\"_id\": \"s1\", \"type_id\": 55,"
                + " \"summary\": {\"title\": \"Lions won by 12 runs\", \"description\": \"Lions 160/6, Tigers 148/9\"},"
                + " \"best_performances\": {\"batting\": [{\"name\": \"R. Shah\", \"team_name\": \"Lions\", \"runs\": \"72\", \"balls\": \"45\"}],"
                + " \"bowling\": [{\"name\": \"K. Rao\", \"team_name\": \"Tigers\", \"overs\": \"4\", \"maiden\": \"1\", \"runs\": \"23\", \"wickets\": \"3\"}]},"
                + " \"match_official\": {\"title\": \"Match officials\", \"data\": [{\"name\": \"P. Iyer\", \"match_service_type\": \"Umpire\"}]}}}"));

        // opened for a story of the feed: its type code and the match it is about
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryMatchResultActivityKt.class);
        // The two constructor arguments are expected to come out as typeId 55 and typeCode 5 in
        // the query below.
        intent.putExtra("extra_story", new StoryHome(55, 5));
        StoryMatchResultActivityKt screen = (StoryMatchResultActivityKt) StartApp.open(intent);

        RecordedRequest request = server.takeRequest();
        assertEquals("5", request.getRequestUrl().queryParameter("typeCode"));
        assertEquals("55", request.getRequestUrl().queryParameter("typeId"));
        // summary, best performances and officials, in that order
        assertEquals(3, screen.getAdapter().e());
        View summary = screen.getAdapter().y(0).getView();
        assertEquals("Lions won by 12 runs", ((TextView) summary.findViewById(R.id.tvStoryTitle)).getText().toString());
        View best = screen.getAdapter().y(1).getView();
        RecyclerView bowling = best.findViewById(R.id.rvBowling);
        // "4-1-23-3" is the bowling entry's overs, maiden, runs and wickets joined by hyphens: 4,
        // 1, 23 and 3.
        assertEquals("4-1-23-3", ((TextView) bowling.getChildAt(0).findViewById(R.id.tvBowlingStats)).getText().toString());
        View officials = screen.getAdapter().y(2).getView();
        RecyclerView rows = officials.findViewById(R.id.rvStoryItems);
        // Reading the row directly needs the list to have been laid out, which StartApp.open's
        // settle gives it time to do.
        assertEquals("P. Iyer", ((TextView) rows.getChildAt(0).findViewById(R.id.tvOfficialName)).getText().toString());
    }
}
