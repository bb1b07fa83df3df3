/*
 * Checks that changing a match's overs limit from the scoring screen posts the new limit to a
 * local MockWebServer, with the signed-in user's token. setUp runs in a set order: it resets
 * JobIntentService's cached enqueuers, starts the server with one canned success reply, and points
 * the API client at it. It then saves a signed-in user and stores the squads for match 60. The
 * test opens the scorer with those players, picks the change-overs item from the quick-action
 * list, and chooses a spinner position in the overs dialog. It then reads back the one request it
 * expects.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.DataStore;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Matches' jobs joined to first-commit classes nothing used: the scorer's change of overs sends the
 * match's new limit to the server (UpdateMatchOversRequest, answered through LogResponseCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchExtrasTest {

    private final MockWebServer server = new MockWebServer();
    private DataStore store;

    @Before
    public void setUp() throws Exception {
        // JobIntentService holds its work enqueuers in a static map that survives between tests,
        // so it is cleared to keep this test from reusing one cached by an earlier test.
        java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        // Every request, whatever its path, gets the same status-true body, so any call the screen
        // makes while opening is answered as a success.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"status\": true, \"message\": \"Done\", \"data\": {}}");
            }
        });
        server.start();
        // Set before the service is created on the next line, so that the new client addresses the
        // mock server rather than a real host.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
        store = NorviRex.getApp().getDatabase();
        // Each row is {team id, player id}: players 11 and 12 go to team 1 and player 21 to team
        // 2, all under match 60, which are the ids the test passes as striker, non-striker and
        // bowler.
        for (int[] row : new int[][]{{1, 11}, {1, 12}, {2, 21}}) {
            Player player = new Player();
            player.setPkPlayerId(row[1]);
            player.setName("P" + row[1]);
            player.setFkBowlingTypeId(1);
            store.u3(60, row[0], player);
        }
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Takes recorded requests in arrival order and discards those on other paths until one
     * matches; each wait lasts up to 10 seconds, and a timeout returns null, which fails the
     * assertion with the path as its message.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(path, request);
        } while (!request.getRequestUrl().encodedPath().equals(path));
        return request;
    }

    @Test
    public void changeOfOversSendsTheNewLimit() throws Exception {
        Match match = new Match();
        match.setPkMatchId(60);
        match.setFkATeamID(1);
        match.setFkBTeamID(2);
        match.setTeamAName("Lions");
        match.setTeamBName("Tigers");
        match.setFkBatFirstTeamID(1);
        match.setFkFieldFirstTeamID(2);
        match.setOvers("2");
        match.setInning(1);
        match.setCurrentInning(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("striker", store.D1(11));
        intent.putExtra("non_striker", store.D1(12));
        intent.putExtra("bowler", store.D1(21));
        MatchScoreCardActivity screen = (MatchScoreCardActivity) StartApp.open(intent);

        screen.btnQuickAction.performClick();
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Matches by the item's text rather than its position, so the test still works if the
        // sheet's items are reordered.
        for (int i = 0; i < sheet.getListView().getCount(); i++) {
            if (screen.getString(R.string.title_change_match_overs).equals(sheet.getListView().getItemAtPosition(i))) {
                shadowOf(sheet).clickOnItem(i);
            }
        }
        // Settling lets the dialog fragment commit before it is looked up by its tag; without it
        // findFragmentByTag could return null.
        StartApp.settle();
        Fragment overs = screen.getSupportFragmentManager().findFragmentByTag("change_max_over");
        Dialog dialog = ((DialogFragment) overs).getDialog();
        ((Spinner) dialog.findViewById(R.id.spOverPicker)).setSelection(3);
        View ok = dialog.findViewById(R.id.btnOk);
        ok.performClick();
        StartApp.settle();

        RecordedRequest sent = request("/update_match_overs");
        // token7 is the access token saved for the current user in setUp, so the header shows the
        // request was sent as that user.
        assertEquals("token7", sent.getHeader("authorization"));
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals("60", body.getString("matchId"));
        assertEquals("4", body.getString("overs"));
    }
}
