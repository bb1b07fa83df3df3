/*
 * Covers three looking-for screens against a MockWebServer. The first test serves two post kinds,
 * picks the first through the shared tap helper, checks that only the fields that kind defines are
 * shown, fills them in, and checks the request body and the screen's result. The second serves an
 * empty last page to the relevant-posts list and expects its blank-state message. The third holds
 * the first answer back while the screen is paused and stopped, then expects the progress bar to
 * be hidden once the screen has resumed.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.lookingfor.LookingForPostActivity;
import com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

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

/** Posting what one is looking for: the server's post kinds become the grid, a kind's form is filled and sent. */
@RunWith(RobolectricTestRunner.class)
public class LookingForTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiClient = NorviRex.apiService = ApiClient.createService(ApiService.class,
                new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void chosenKindShowsItsFormAndPostSendsItsValues() throws Exception {
        // PLAYER defines a what prompt with two options plus a comment prompt; GROUND defines only
        // a when prompt.
        server.enqueue(new MockResponse().setBody("{\"data\": {\"list\": ["
                + "{\"name\": \"Player\", \"type\": \"PLAYER\", \"type_id\": 1, \"type_icon\": \"\", \"type_color\": \"#AA0000\","
                + " \"what\": \"Which role?\", \"what_options\": [\"Batsman\", \"Bowler\"], \"comment\": \"Anything else?\"},"
                + "{\"name\": \"Ground\", \"type\": \"GROUND\", \"type_id\": 3, \"type_icon\": \"\", \"type_color\": \"#00AA00\","
                + " \"when\": \"Which day?\"}]}}"));
        // Answer to the post request, which is sent after the kinds have been loaded.
        server.enqueue(new MockResponse().setBody("{\"data\": {\"type\": \"PLAYER\", \"message\": \"Your post is live\"}}"));

        // opened as the user's own posts list opens it
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), LookingForPostActivity.class));
        assertEquals("/get_looking_for_data", server.takeRequest().getRequestUrl().encodedPath());

        RecyclerView kinds = screen.findViewById(R.id.rvPostTypes);
        assertEquals(2, kinds.getAdapter().getItemCount());
        View player = kinds.getChildAt(0);
        // The grid cell shows the type, PLAYER, while the form heading checked below uses the
        // name, Player.
        assertEquals("PLAYER", ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());

        LibrariesListTest.tap(kinds, player);
        // Choosing a kind hides the grid and shows that kind's form.
        assertEquals(View.GONE, kinds.getVisibility());
        assertEquals("Looking for Player", ((TextView) screen.findViewById(R.id.tvLookingForTitle)).getText().toString());
        // The fields follow the kind's prompts: PLAYER has what and comment, so the when field and
        // the where block stay hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ilWhat).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ilWhen).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layWhere).getVisibility());
        EditText comment = screen.findViewById(R.id.etComment);
        assertEquals(View.VISIBLE, comment.getVisibility());
        assertEquals("Anything else?", comment.getHint().toString());

        AutoCompleteTextView what = screen.findViewById(R.id.atWhat);
        what.setText("bowler");
        // The listener is called directly with position 1, which is Bowler in what_options; the
        // typed text was lower case, and the body below carries the option's own casing.
        what.getOnItemClickListener().onItemClick(null, what, 1, 1);
        comment.setText("Left arm");
        // "Left arm" is 8 characters against a 280 limit.
        assertEquals("8/280", ((TextView) screen.findViewById(R.id.tvCommentCount)).getText().toString());

        screen.findViewById(R.id.btnPost).performClick();
        StartApp.settle();
        RecordedRequest post = server.takeRequest();
        assertEquals("/add_looking_for_post", post.getRequestUrl().encodedPath());
        JsonObject body = JsonParser.parseString(post.getBody().readUtf8()).getAsJsonObject();
        assertEquals("PLAYER", body.get("type").getAsString());
        assertEquals(1, body.get("type_id").getAsInt());
        assertEquals("Bowler", body.get("what_value").getAsString());
        assertEquals("Left arm", body.get("comment_value").getAsString());
        // Fields the chosen kind does not define are left out of the body rather than sent empty.
        assertTrue(!body.has("when_value") && !body.has("city_id") && !body.has("how_value"));

        assertTrue(screen.isFinishing());
        // The screen finishes and hands RESULT_OK to whichever screen opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void relevantPostsWithNoneAndNoNextPageShowTheBlankState() {
        // An empty list with next 0 means there are no rows and no further page.
        server.enqueue(new MockResponse().setBody("{\"data\": [], \"page\": {\"next\": 0}}"));
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), RelevantLookingForPostListActivityKt.class));
        assertEquals(screen.getString(R.string.relevant_blank_stat_msg),
                ((TextView) screen.findViewById(R.id.tvBlankStateMessage)).getText().toString());
    }

    @Test
    public void relevantPostsLeftWhileLoadingLoadAgainOnReturn() {
        // While this is true, every answer is held back for 3 seconds.
        AtomicBoolean away = new AtomicBoolean(true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"data\": [], \"page\": {\"next\": 0}}").setBodyDelay(away.get() ? 3 : 0, TimeUnit.SECONDS);
            }
        });
        // setup takes the screen through create, start and resume, so its first load is sent and
        // then held back.
        ActivityController<RelevantLookingForPostListActivityKt> screen = Robolectric.buildActivity(RelevantLookingForPostListActivityKt.class).setup();
        // Leaves the screen while that first load is still waiting.
        screen.pause().stop();
        // Calls made from here on are answered at once.
        away.set(false);
        screen.restart().start().resume();
        StartApp.settle();
        // The expectation is that coming back starts a new load, and its immediate answer hides
        // the progress bar.
        assertEquals(View.GONE, screen.get().findViewById(R.id.progressBar).getVisibility());
    }
}
