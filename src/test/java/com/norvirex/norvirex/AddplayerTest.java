/*
 * Checks that the representatives screen asks the server for one organizer's representatives and
 * turns the answer's officials_data into one tab per group, each page listing that group's people.
 * pointAppAtServer starts a MockWebServer and rebuilds NorviRex.apiService against its address, so
 * the screen's request is served from the body queued in the test. The organizer id set on
 * ApiSession before the screen opens is the one the request must carry, and the test then reads
 * tab titles, row texts and the link between pager and tabs.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ApiSession;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.tournament.RepresentativesActivity;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An organizer's representatives: one tab a group of the server's answer, each listing its people. */
@RunWith(RobolectricTestRunner.class)
public class AddplayerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        // BASE_URL is set before createService so the rebuilt service is bound to the mock
        // server's address rather than the real one.
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void representativesGroupsBecomeTabsWithTheirPeople() throws Exception {
        // Two groups, two people in the first and one in the second: the test expects two tabs and
        // a first page with two rows.
        server.enqueue(new MockResponse().setBody("{\"data\": {\"officials_data\": ["
                + "{\"key\": \"Umpires\", \"values\": [{\"name\": \"Ravi Kumar\", \"city_name\": \"Pune\", \"designation\": \"Head umpire\", \"service_id\": 3},"
                + " {\"name\": \"Amit Shah\", \"city_name\": \"Nagpur\", \"designation\": \"Umpire\", \"service_id\": 3}]},"
                + "{\"key\": \"Scorers\", \"values\": [{\"name\": \"Neha Rao\", \"city_name\": \"Mumbai\", \"designation\": \"Scorer\", \"service_id\": 0}]}]}}"));
        // Set before the screen opens, because the request checked below must carry 42 as
        // organizerId.
        ApiSession.setOrganizerId(42);

        RepresentativesActivity screen = (RepresentativesActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), RepresentativesActivity.class));

        // takeRequest returns the first request the server received, the one the screen sent while
        // opening.
        HttpUrl request = server.takeRequest().getRequestUrl();
        assertEquals("/getAllRepresentatives", request.encodedPath());
        assertEquals("42", request.queryParameter("organizerId"));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // Tab titles are read from each tab's custom view and follow the order of the groups in
        // the answer.
        assertEquals("Umpires", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTabText)).getText().toString());
        assertEquals("Scorers", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTabText)).getText().toString());

        ViewPager pager = screen.findViewById(R.id.viewPager);
        RecyclerView umpires = pager.getChildAt(0).findViewById(R.id.rvRepresentatives);
        assertEquals(2, umpires.getAdapter().getItemCount());
        // Child 1 of the first page's list is the second person of the first group; its row shows
        // name, city and designation from that entry.
        View second = umpires.getChildAt(1);
        assertEquals("Amit Shah", ((TextView) second.findViewById(R.id.tvTitleRepresentative)).getText().toString());
        assertEquals("Nagpur", ((TextView) second.findViewById(R.id.tvCityRepresentative)).getText().toString());
        assertEquals("Umpire", ((TextView) second.findViewById(R.id.tvDesignationRepresentative)).getText().toString());

        // Moving the pager to its second page must also select the second tab, so pager and tabs
        // are checked to stay linked.
        pager.setCurrentItem(1);
        StartApp.settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(true, tabs.getTabAt(1).isSelected());
    }
}
