/*
 * Starts a local mock HTTP server before each test, points the app's base URL and its shared API
 * service at it, and saves a logged-in user. The dispatcher answers a request whose postFeedId is
 * n1 with one comment, and any other request with an empty data array. The test opens the comments
 * screen with the extras the feed passes, then checks that exactly that comment is listed.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.newsfeed.NewsFeedCommentActivity;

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

/** A feed post's comments, opened as the feed opens them: the server's comments are listed. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the post id sent in the intent below gets a comment, so a request for any
                // other post leaves the list empty and fails the count.
                if ("n1".equals(request.getRequestUrl().queryParameter("postFeedId"))) {
                    return new MockResponse().setBody("{\"data\": [{\"_id\": \"c1\", \"comment\": \"Great knock\", "
                            + "\"user_id\": 9, \"name\": \"Raj\", \"time_ago\": \"1h\"}]}");
                }
                return new MockResponse().setBody("{\"data\": []}");
            }
        });
        server.start();
        // Set before the next line builds the service, so the service is built while the base URL
        // names this server's port.
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields get the same new service, so screens that read either one reach the
        // mock server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}")
                .getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void commentsOfAPostAreListed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsFeedCommentActivity.class)
                .putExtra("extra_post_feed_id", "n1")
                .putExtra("activity_title", "Post")
                .putExtra("cardType", "news")
                .putExtra("position", 0);
        NewsFeedCommentActivity comments = (NewsFeedCommentActivity) StartApp.open(intent);

        RecyclerView list = comments.findViewById(R.id.recycleNotification);
        // One row is expected because the dispatcher's data array holds one comment, shown as the
        // first row's text.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Great knock", ((TextView) list.getChildAt(0).findViewById(R.id.tvComment)).getText().toString());
    }
}
