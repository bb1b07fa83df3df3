package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Putting a match in a round and group of its tournament: the rounds come from the server, the match's round is picked and its groups are shown. */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {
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
    public void roundsAndTheMatchRoundsGroupsAreShown() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\": ["
                + "{\"round_id\": 11, \"round_name\": \"League\", \"has_group\": 1},"
                + "{\"round_id\": 12, \"round_name\": \"Final\", \"has_group\": 0}]}"));
        server.enqueue(new MockResponse().setBody("{\"data\": ["
                + "{\"round_id\": 11, \"group_id\": \"5\", \"group_name\": \"Group A\"},"
                + "{\"round_id\": 11, \"group_id\": \"6\", \"group_name\": \"Group B\"}]}"));

        // opened as the scoreboard opens it for a tournament match already in round 11
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapRoundsGroupsActivityKt.class);
        intent.putExtra("tournament_id", 7);
        intent.putExtra("matchId", 99);
        intent.putExtra("tournament_round_id", 11);
        MapRoundsGroupsActivityKt screen = (MapRoundsGroupsActivityKt) StartApp.open(intent);

        HttpUrl rounds = server.takeRequest().getRequestUrl();
        assertEquals("/getAllRounds", rounds.encodedPath());
        assertEquals("7", rounds.queryParameter("tournamentId"));
        HttpUrl groups = server.takeRequest().getRequestUrl();
        assertEquals("/getTournamentGroups", groups.encodedPath());
        assertEquals("11", groups.queryParameter("roundId"));
        assertEquals("99", groups.queryParameter("matchId"));
        ShadowLooper.idleMainLooper();

        RecyclerView roundList = screen.findViewById(R.id.rvRounds);
        assertEquals(2, roundList.getAdapter().getItemCount());
        assertEquals("Final", ((TextView) roundList.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layGroups).getVisibility());
        RecyclerView groupList = screen.findViewById(R.id.rvGroups);
        assertEquals(2, groupList.getAdapter().getItemCount());
        assertEquals("Group B", ((TextView) groupList.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
    }
}
