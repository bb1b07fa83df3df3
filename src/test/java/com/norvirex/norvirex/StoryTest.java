package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.groundbooking.PreviewStoryBookGroundSlotActivityKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The story preview of a ground's free slots: the server's stories become the preview's pages. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void slotStoriesBecomePreviewPages() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\": ["
                + "{\"title\": \"Green Park slots on 12 May\", \"description\": \"6 AM - 8 AM free\"},"
                + "{\"title\": \"Green Park slots on 13 May\", \"description\": \"7 PM - 9 PM free\"}]}"));

        // opened as the ground's share sheet opens it, with the slots it would publish
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewStoryBookGroundSlotActivityKt.class);
        intent.putExtra("json_data", "{\"ground_id\": 7, \"dates\": [\"2024-05-12\", \"2024-05-13\"]}");
        PreviewStoryBookGroundSlotActivityKt screen = (PreviewStoryBookGroundSlotActivityKt) StartApp.open(intent);

        RecordedRequest request = server.takeRequest();
        assertEquals("/getStories", request.getRequestUrl().encodedPath());
        assertEquals("{\"ground_id\":7,\"dates\":[\"2024-05-12\",\"2024-05-13\"]}", request.getBody().readUtf8());
        assertEquals(2, screen.getPagerAdapter().e());
        Fragment first = screen.getPagerAdapter().y(0);
        View page = first.getView();
        assertEquals("Green Park slots on 12 May", ((TextView) page.findViewById(R.id.tvStoryTitle)).getText().toString());
        assertEquals("6 AM - 8 AM free", ((TextView) page.findViewById(R.id.tvStoryText)).getText().toString());
        // not published yet: the page says it is a preview
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvPreviewLabel).getVisibility());
    }
}
