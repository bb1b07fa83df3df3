/*
 * Exercises filter screens and a few related match screens under Robolectric against a local mock
 * server. Before each test the dispatcher routes by URL path to canned JSON, each wrapped by
 * answer() in a data object. It records every requested URL in asked, so tests can check which
 * calls and query parameters were made, and it captures the body posted to /set_match_end. The
 * app's base URL and shared API service are then pointed at that server and a user is saved. Tests
 * open screens by intent, tap rows and buttons, then read back the result intent or the recorded
 * URLs; some change associationDetail or wrap the dispatcher before opening a screen.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.AssociationFilterActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.filter.FilterPlayerProfileActivity;
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.ChangeScorerDialog;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentDetailsFilterActivity;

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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The shared filter screen (activity_matches) as its callers use it, the matches filter's ticks, a walkover won by team A, the change-scorer dialog's team tab. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because the dispatcher adds to it on the server's thread while tests read and
     * clear it on the test thread; full URLs with query strings are kept so tests can match
     * parameters such as loctionId=7 or nextPage=2.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the dispatcher thread writes it and the test reads it after settling; it
     * stays null until a /set_match_end request arrives.
     */
    private volatile String matchEndBody;
    /**
     * Read by the dispatcher on every /get_association_detail request, so a test that changes it
     * before opening the screen changes what the screen gets, e.g. adding has_tours 1 or dropping
     * cities for a zone.
     */
    private volatile String associationDetail = "{\"name\": \"Pune District\", \"association_year_id\": \"\", \"association_year\": \"\", \"cities\": []}";

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Routing looks at the encoded path only, so query parameters never choose the
                // case; only the /get_tournament case reads them.
                String path = request.getRequestUrl().encodedPath();
                // Recorded before routing, so requests answered by the default case are in the
                // list too.
                asked.add(request.getRequestUrl().toString());
                switch (path) {
                    case "/getWhitelabelAppSetting":
                        return answer("{\"settings\": {}}");
                    case "/get_association_detail":
                        return answer(associationDetail);
                    case "/getAssociationFilter":
                        // Two entries in each of years, tournaments and associations: the guide
                        // test checks every list the filter screen receives has size 2, and the
                        // first year row is id 7.
                        return answer("{\"years\": [{\"association_year_id\": \"7\", \"year\": \"2024\"}, {\"association_year_id\": \"8\", \"year\": \"2023\"}],"
                                + " \"tournaments\": [{\"tournament_id\": \"1\", \"tournament_name\": \"Pune Cup\"}, {\"tournament_id\": \"2\", \"tournament_name\": \"Summer League\"}],"
                                + " \"associations\": [{\"association_id\": \"4\", \"name\": \"Haveli\"}, {\"association_id\": \"5\", \"name\": \"Mulshi\"}]}");
                    case "/getUpcomingMatchInfo":
                        return answer("{\"match_id\": 77, \"match_inning\": 1, \"overs\": 20, \"match_type\": \"Limited Overs\", \"ball_type\": \"TENNIS\","
                                + " \"ground_name\": \"Oval\", \"city_name\": \"Pune\", \"start_datetime\": \"2024-03-05T14:30:00\","
                                + " \"team_a\": {\"id\": 11, \"name\": \"Lions\"}, \"team_b\": {\"id\": 12, \"name\": \"Tigers\"}}");
                    // Tournament ids here are numbers; row 1 is Summer League, id 2, which the
                    // matches filter tests expect back as "2".
                    case "/getMatchFilterData":
                        return answer("{\"tournaments\": [{\"tournament_id\": 1, \"tournament_name\": \"Pune Cup\"},"
                                + " {\"tournament_id\": 2, \"tournament_name\": \"Summer League\"}],"
                                + " \"match_status\": [{\"match_status_id\": 1, \"match_status_name\": \"Live\"}, {\"match_status_id\": 2, \"match_status_name\": \"Past\"}]}");
                    case "/getTeamFilterData":
                        // Two overs values, so row 1 of the team filter's overs list is "10".
                        return answer("{\"overs\": [\"20\", \"10\"]}");
                    case "/get_tournament":
                        // The first page (no nextPage parameter) returns two tournaments and next
                        // 2; any later page gets a 500, so the tours test can check that a failed
                        // later page keeps the two shown.
                        return request.getRequestUrl().queryParameter("nextPage") == null
                                ? new MockResponse().setBody("{\"data\": [{\"tournament_id\": 1, \"name\": \"Pune Cup\"}, {\"tournament_id\": 2, \"name\": \"Summer League\"}],"
                                        + " \"page\": {\"next\": 2, \"datetime\": 1000}}")
                                : new MockResponse().setResponseCode(500).setBody("{\"message\": \"Server busy\"}");
                    case "/set_match_end":
                        // The body is read once here on the dispatcher thread; the walkover test
                        // parses it for match_id and type.
                        matchEndBody = request.getBody().readUtf8();
                        return answer("{}");
                    default:
                        // Any other path gets {"data": []} with the default 200 status instead of
                        // an error, so screens calling other endpoints still get a usable reply.
                        return answer("[]");
                }
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
    }

    /**
     * Wraps a JSON fragment as the value of a top-level data key: answer("[]") gives {"data": []}.
     */
    private static MockResponse answer(String data) {
        return new MockResponse().setBody("{\"data\": " + data + "}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void associationFilterShowsItsTabsListAndButtonsAndThePickedYearReloadsTheAssociation() {
        // as the associations list opens an association, and its filter action opens the filter
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class);
        intent.putExtra("association_id", "3");
        AssociationDetailActivity association = (AssociationDetailActivity) StartApp.open(intent);
        association.openFilter();
        StartApp.settle();

        // The filter is opened from the intent the association screen started, so it receives
        // exactly the lists that screen put into it.
        Intent filterIntent = StartApp.nextStarted();
        assertEquals(AssociationFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        AssociationFilterActivity filter = (AssociationFilterActivity) StartApp.open(filterIntent);
        // Heights above zero check the views were laid out with room, not only present in the
        // hierarchy.
        assertTrue("the tabs have no height", filter.findViewById(R.id.tabLayoutMatches).getHeight() > 0);
        View apply = filter.findViewById(R.id.btnApplyFilter);
        assertTrue("Apply is not on screen", apply.isShown() && apply.getHeight() > 0);
        assertTrue("Reset is not on screen", filter.findViewById(R.id.btnResetFilter).getHeight() > 0);
        RecyclerView years = filter.findViewById(R.id.recycleFilter);
        // The first year row is 2024, id 7, as sent by /getAssociationFilter.
        LibrariesListTest.tap(years, years.getChildAt(0));
        LibrariesListTest.tap(apply);

        Intent picked = Shadows.shadowOf(filter).getResultIntent();
        ArrayList<FilterModel> pickedYears = picked.getParcelableArrayListExtra("associations_years");
        assertEquals("7", pickedYears.get(0).getId());
        assertTrue(pickedYears.get(0).isCheck());
        // Cleared so the check below sees only requests made after the result is delivered.
        asked.clear();
        // Delivers the filter's result with RESULT_OK against the same intent the association
        // started, so it matches that request.
        Shadows.shadowOf(association).receiveResult(filterIntent, Activity.RESULT_OK, picked);
        StartApp.settle();
        // The reload must pass the picked year id 7 as loctionId.
        assertTrue("the tournaments were not reloaded for the year: " + asked,
                asked.stream().anyMatch(url -> url.contains("/get_association?") && url.contains("loctionId=7")));
    }

    // a later page of an association's tours that fails leaves the tours shown
    @Test
    public void aFailedLaterPageOfTheToursKeepsTheToursShown() {
        // Changed before opening because the dispatcher reads this field on each detail request.
        associationDetail = associationDetail.replace("\"cities\": []", "\"cities\": [], \"has_tours\": 1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class);
        intent.putExtra("association_id", "3");
        AssociationDetailActivity association = (AssociationDetailActivity) StartApp.open(intent);
        LibrariesListTest.tap(((TabLayout) association.findViewById(R.id.tabLayoutPlayer)).getTabAt(1).view);
        StartApp.settle();
        // the list scrolled to its end asks for the next page
        association.toursFragment.onLoadMoreRequested();
        StartApp.settle();
        // The first page answered next 2, so the later request carries nextPage=2, which the
        // dispatcher fails with 500.
        assertTrue("no later page was asked: " + asked, asked.stream().anyMatch(url -> url.contains("/get_tournament?") && url.contains("nextPage=2")));
        View page = association.toursFragment.getView();
        // The list must still hold the first page's two tournaments and the empty view stay
        // hidden; the failure must not clear the list or show the empty state.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycle_tournament)).getAdapter()).getData().size());
        assertEquals(View.GONE, page.findViewById(R.id.viewEmpty).getVisibility());
    }

    // an association whose detail has no "cities" opens and shows its zone
    @Test
    public void anAssociationWithoutCitiesShowsItsZone() {
        // Replaced whole, so the cities key is absent rather than an empty array as in the default
        // detail.
        associationDetail = "{\"name\": \"Pune District\", \"association_year_id\": \"\", \"association_year\": \"\", \"zone\": \"West\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class);
        intent.putExtra("association_id", "3");
        AssociationDetailActivity association = (AssociationDetailActivity) StartApp.open(intent);
        assertTrue(((TextView) association.findViewById(R.id.txt_date)).getText().toString().contains("West"));
    }

    // a saved tournament pick "12" ticks neither tournament 1 nor 2 in the association filter
    @Test
    public void aSavedTournamentPickTicksOnlyThatTournament() {
        com.microsoft.clarity.z6.r.f(RuntimeEnvironment.getApplication(), com.microsoft.clarity.z6.b.m).r("tournaments3", "12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class);
        intent.putExtra("association_id", "3");
        AssociationDetailActivity association = (AssociationDetailActivity) StartApp.open(intent);
        association.openFilter();
        StartApp.settle();
        ArrayList<FilterModel> tournaments = StartApp.nextStarted().getParcelableArrayListExtra("tournaments");
        // Both tournaments, ids 1 and 2, must stay unticked: the saved "12" has to match a whole
        // id, not the digits 1 and 2 inside it.
        assertEquals(2, tournaments.size());
        assertFalse(tournaments.get(0).isCheck());
        assertFalse(tournaments.get(1).isCheck());
    }

    // a tab of the player filter is marked while it has picks, also for those it opens with
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void playerFilterMarksTheTabsThatHavePicks() {
        // Overs opens with no pick and ball type with Tennis ticked, so only tab 1 starts marked.
        FilterPlayerProfileActivity filter = (FilterPlayerProfileActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                FilterPlayerProfileActivity.class).putParcelableArrayListExtra("filter_data", new ArrayList<FilterModel>())
                .putParcelableArrayListExtra("overs", new ArrayList<>(Arrays.asList(
                        new FilterModel("20", "20 overs", false), new FilterModel("10", "10 overs", false))))
                .putParcelableArrayListExtra("ball_type", new ArrayList<>(Arrays.asList(new FilterModel("1", "Tennis", true)))));
        TabLayout tabs = filter.findViewById(R.id.tabLayoutMatches);
        assertTrue("Ball type opened with a pick", marked(tabs, 1));
        assertFalse(marked(tabs, 0));
        // The first fragment is the overs tab; the first tap on row 1 ticks 10 overs, the second
        // unticks it, so the mark must follow the current picks both ways.
        RecyclerView overs = filter.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvFilterItems);
        LibrariesListTest.tap(overs, overs.getChildAt(1));
        assertTrue("Overs has a pick", marked(tabs, 0));
        LibrariesListTest.tap(overs, overs.getChildAt(1));
        assertFalse("Overs has no pick", marked(tabs, 0));
    }

    // the matches and auto schedule filters, opened again with their picks, mark the tabs at once
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void filtersOpenedWithTheirPicksMarkTheTabsAtOnce() {
        com.norvirex.norvirex.model.FilterValue kept = new com.norvirex.norvirex.model.FilterValue();
        // Tournament id 1 on the passed value is a pick the screen must mark on tab 0 before any
        // tap.
        kept.setTournamentIds("1");
        Activity matches = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.filter.FilterCommonActivity.class)
                .putExtra("extra_filter_value", kept).putExtra("filterType", "ALL_MATCHES").putExtra("activity_title", "Filter matches"));
        TabLayout tabs = matches.findViewById(R.id.tabLayoutFilter);
        assertTrue("Tournament opened with a pick", marked(tabs, 0));
        // A tab without picks still carries a mark, grey 0xFFBDBDBD rather than the picked
        // 0xFF1E6B52; markColour tells grey apart from no mark (0), which marked() alone cannot.
        assertEquals("Status has a grey mark", 0xFFBDBDBD, markColour(tabs, 1));

        ArrayList<FilterModel> none = new ArrayList<>();
        // Every list but grounds is empty; grounds has one ticked ground, so tab 1 is marked and
        // the teams tab 0 is grey.
        Activity schedule = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.filter.FilterAutoScheduleActivity.class)
                .putParcelableArrayListExtra("teams", none).putParcelableArrayListExtra("extra_location", none)
                .putParcelableArrayListExtra("extra_groups", none).putParcelableArrayListExtra("extra_date_times", none)
                .putParcelableArrayListExtra("extraGroundList", new ArrayList<>(Arrays.asList(new FilterModel("5", "Oval", true)))));
        tabs = schedule.findViewById(R.id.tabLayoutFilter);
        assertTrue("Grounds opened with a pick", marked(tabs, 1));
        assertEquals("Teams has a grey mark", 0xFFBDBDBD, markColour(tabs, 0));
    }

    private static boolean marked(TabLayout tabs, int position) {
        // Only the picked colour counts; a grey mark and no mark (0) both give false.
        return markColour(tabs, position) == 0xFF1E6B52;
    }

    /** The colour of the mark under the tab's title, 0 when there is none (a mark with no size is not drawn). */
    private static int markColour(TabLayout tabs, int position) {
        // Reaches the title through the TabLayout's first child, the strip of tab views, then the
        // tab view's second child; this relies on that child order.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(position)).getChildAt(1);
        // Index 3 of getCompoundDrawables is the bottom drawable, the mark under the title.
        Drawable marker = title.getCompoundDrawables()[3];
        // Empty bounds mean the drawable takes no space and is not drawn, so it counts as no mark.
        return marker instanceof GradientDrawable && !marker.getBounds().isEmpty() ? ((GradientDrawable) marker).getColor().getDefaultColor() : 0;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void oneTapOnTheLitFilterOfItsGuideOpensOneFilterScreen() {
        // as the associations list opens an association: its one-time Share guide shows, a tap on Share leads to the Filter guide
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class);
        intent.putExtra("association_id", "3");
        AssociationDetailActivity association = (AssociationDetailActivity) StartApp.open(intent);
        ViewGroup window = (ViewGroup) association.getWindow().getDecorView();
        // The guide is the last child added to the decor view; the name prefix match also accepts
        // classes nested in the guide class.
        View shareGuide = window.getChildAt(window.getChildCount() - 1);
        assertTrue(shareGuide.getClass().getName().startsWith(com.microsoft.clarity.v6.b.class.getName()));
        LibrariesListTest.tap(association.findViewById(R.id.action_share));
        // Tapping Share must dismiss its guide without opening the share chooser, after which the
        // Filter guide is the last child.
        assertNull(shareGuide.getParent());
        assertNull("the share chooser opened", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View filterGuide = window.getChildAt(window.getChildCount() - 1);
        assertTrue(filterGuide.getClass().getName().startsWith(com.microsoft.clarity.v6.b.class.getName()));

        LibrariesListTest.tap(association.filterActionView);

        assertNull(filterGuide.getParent());
        // Exactly one filter-data request shows the single tap was handled once, not by both the
        // guide and the action view.
        assertEquals(1, asked.stream().filter(url -> url.contains("/getAssociationFilter")).count());
        Intent filter = StartApp.nextStarted();
        assertEquals(AssociationFilterActivity.class.getName(), filter.getComponent().getClassName());
        // A second started intent would mean two filter screens stacked from one tap.
        assertNull("a second filter screen opened", StartApp.nextStarted());
        // Each of the three lists must hold the two entries the dispatcher sends for it.
        for (String list : new String[] {"associations_years", "tournaments", "associations"}) {
            assertEquals(list, 2, filter.getParcelableArrayListExtra(list).size());
        }
    }

    @Test
    public void theMatchesFilterTicksThePickedTournamentAndReturnsIt() {
        // as the live matches' filter action opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.filter.FilterCommonActivity.class);
        intent.putExtra("extra_filter_value", new com.norvirex.norvirex.model.FilterValue());
        intent.putExtra("filterType", "ALL_MATCHES");
        intent.putExtra("activity_title", "Filter matches");
        Activity filter = StartApp.open(intent);
        RecyclerView tournaments = filter.findViewById(R.id.rvFilterItems);
        // Row 1 is Summer League, tournament id 2, from /getMatchFilterData.
        android.widget.CheckBox summerLeague = tournaments.getChildAt(1).findViewById(R.id.txt_filter_check);
        assertTrue("the option's check box is not shown", summerLeague.isShown());
        LibrariesListTest.tap(tournaments, tournaments.getChildAt(1));
        assertTrue(((android.widget.CheckBox) tournaments.getChildAt(1).findViewById(R.id.txt_filter_check)).isChecked());
        LibrariesListTest.tap(filter.findViewById(R.id.btnApplyFilter));

        Intent picked = Shadows.shadowOf(filter).getResultIntent();
        com.norvirex.norvirex.model.FilterValue value = picked.getParcelableExtra("extra_filter_value");
        assertEquals("2", value.getTournamentIds());
        // One tournament picked gives ids "2" and a count of 1; 0 is only the fallback if the
        // extra is missing.
        assertEquals(1, picked.getIntExtra("extra_filter_count", 0));
    }

    // the matches filter turned on its side lists its tournaments again, and the one ticked then is returned
    @Test
    public void theTurnedMatchesFilterTicksThePickedTournamentAndReturnsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterCommonActivity.class);
        intent.putExtra("extra_filter_value", new com.norvirex.norvirex.model.FilterValue());
        intent.putExtra("filterType", "ALL_MATCHES");
        intent.putExtra("activity_title", "Filter matches");
        ActivityController<FilterCommonActivity> controller = Robolectric.buildActivity(FilterCommonActivity.class, intent).setup();
        StartApp.settle();
        // recreate() destroys and rebuilds the activity as a rotation does, so the lists and the
        // pager's fragments must come back; settling before it lets the filter data arrive first.
        controller.recreate();
        StartApp.settle();
        FilterCommonActivity filter = controller.get();
        RecyclerView tournaments = filter.getPagerAdapter().y(0).requireView().findViewById(R.id.rvFilterItems);
        LibrariesListTest.tap(tournaments, tournaments.getChildAt(1));
        LibrariesListTest.tap(filter.findViewById(R.id.btnApplyFilter));

        com.norvirex.norvirex.model.FilterValue value = Shadows.shadowOf(filter).getResultIntent().getParcelableExtra("extra_filter_value");
        // Row 1 ticked after recreation must still return tournament id 2.
        assertEquals("2", value.getTournamentIds());
    }

    // the team filter turned on its side lists its overs again, and the one ticked then is returned
    @Test
    public void theTurnedTeamFilterTicksThePickedOversAndReturnsThem() {
        // as the team profile's filter action opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterPlayerTeamActivity.class);
        intent.putExtra("playerId", 0);
        intent.putExtra("teamId", 9);
        intent.putExtra("extra_filter_value", new com.norvirex.norvirex.model.FilterValue());
        ActivityController<FilterPlayerTeamActivity> controller = Robolectric.buildActivity(FilterPlayerTeamActivity.class, intent).setup();
        StartApp.settle();
        controller.recreate();
        StartApp.settle();
        FilterPlayerTeamActivity filter = controller.get();
        // Row 1 is "10", the second overs value from /getTeamFilterData, so "10" must be returned.
        RecyclerView overs = filter.getPagerAdapter().y(0).requireView().findViewById(R.id.recyclerView);
        LibrariesListTest.tap(overs, overs.getChildAt(1));
        LibrariesListTest.tap(filter.findViewById(R.id.btnApplyFilter));

        com.norvirex.norvirex.model.FilterValue value = Shadows.shadowOf(filter).getResultIntent().getParcelableExtra("extra_filter_value");
        assertEquals("10", value.getOvers());
    }

    @Test
    public void tournamentDetailsFilterListsTheTeamsToPick() {
        // as the tournament screen's matches filter opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailsFilterActivity.class);
        ArrayList<FilterModel> teams = new ArrayList<>();
        teams.add(new FilterModel("11", "Lions", false));
        teams.add(new FilterModel("12", "Tigers", false));
        intent.putExtra("teams", teams);
        intent.putExtra("extra_status", new ArrayList<FilterModel>());
        TournamentDetailsFilterActivity filter = (TournamentDetailsFilterActivity) StartApp.open(intent);

        RecyclerView list = filter.findViewById(R.id.recycleFilter);
        // Both passed teams are laid out as rows.
        assertEquals(2, list.getChildCount());
        LibrariesListTest.tap(list, list.getChildAt(1));
        LibrariesListTest.tap(filter.findViewById(R.id.btnApplyFilter));
        // The result carries the whole team list, with the tapped Tigers, id 12, ticked at index
        // 1.
        ArrayList<FilterModel> picked = Shadows.shadowOf(filter).getResultIntent().getParcelableArrayListExtra("teams");
        assertTrue(picked.get(1).isCheck());
        assertEquals("12", picked.get(1).getId());
    }

    @Test
    public void walkoverWonByTeamASendsTeamAsId() {
        // as a match list opens an upcoming match
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class);
        intent.putExtra("matchId", 77);
        UpcomingMatchInfoActivityKt screen = (UpcomingMatchInfoActivityKt) StartApp.open(intent);

        // The walkover item is handed straight to onOptionsItemSelected rather than tapped in an
        // inflated menu.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_walkover));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // viewBatsman1 is tapped for the team A choice the test name gives.
        dialog.findViewById(R.id.viewBatsman1).performClick();
        dialog.findViewById(R.id.btnPositive).performClick();
        StartApp.settle();

        JsonObject sent = JsonParser.parseString(matchEndBody).getAsJsonObject();
        assertEquals("77", sent.get("match_id").getAsString());
        // type carries the winning team's id: 11, Lions as team_a in /getUpcomingMatchInfo;
        // match_id is 77 from the intent.
        assertEquals("11", sent.get("type").getAsString());
    }

    @Test
    public void changeScorerTeamTabListsBothSquads() {
        String[] names = {"Asha", "Ben", "Cara", "Dev"};
        for (int i = 0; i < names.length; i++) {
            Player player = new Player();
            player.setPkPlayerId(i + 1);
            player.setName(names[i]);
            // The first two players go with team 10 and the last two with team 20, the two teams
            // set on match 901 below, so listing all four needs both squads.
            NorviRex.getInstance().getDatabaseHelper().u3(901, i < 2 ? 10 : 20, player);
        }
        Match match = new Match();
        match.setPkMatchId(901);
        match.setFkATeamID(10);
        match.setFkBTeamID(20);
        match.setTeamAName("Lions");
        match.setTeamBName("Tigers");
        match.setFkBatFirstTeamID(10);
        match.setFkFieldFirstTeamID(20);
        match.setCurrentInning(1);
        // as the toss screen opens the start of the innings
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartInningsActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("match_id", 901);
        StartInningsActivity innings = (StartInningsActivity) StartApp.open(intent);

        // Tapping the scorer name opens the change-scorer dialog, found afterwards by its fragment
        // tag.
        innings.findViewById(R.id.tvScorerName).performClick();
        StartApp.settle();
        ChangeScorerDialog dialog = (ChangeScorerDialog) innings.getSupportFragmentManager().findFragmentByTag("change_scorer");
        dialog.getView().findViewById(R.id.rbTeams).performClick();
        StartApp.settle();

        List<String> listed = new ArrayList<>();
        for (Player player : dialog.getPlayerAdapter().getData()) {
            listed.add(player.getName());
        }
        // Team A's squad must come first, then team B's, in that order.
        assertEquals(List.of("Asha", "Ben", "Cara", "Dev"), listed);
    }

    // the association's leaderboard, whose filter data has no bowling filters, loads its Bowling tab with the built-in ones
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void associationLeaderboardBowlingTabUsesTheBuiltInFiltersWhenTheServerSendsNone() {
        // Wraps the default dispatcher: only /getLeaderboardFilter is answered here, with batting
        // filters only; every other path falls through, and asked is filled here for this path
        // because the default one is skipped.
        final Dispatcher others = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getRequestUrl().encodedPath().equals("/getLeaderboardFilter")) {
                    asked.add(request.getRequestUrl().toString());
                    return answer("{\"batting_filter\": [{\"title\": \"Most runs\", \"value\": \"most_runs\"}]}");
                }
                return others.dispatch(request);
            }
        });
        // Both help flags are set before opening, so no guide covers the leaderboard while its tab
        // is selected.
        com.microsoft.clarity.z6.r.f(RuntimeEnvironment.getApplication(), com.microsoft.clarity.z6.b.m).n("pref_key_leaderboad_card_help", true); // guides seen
        com.microsoft.clarity.z6.r.f(RuntimeEnvironment.getApplication(), com.microsoft.clarity.z6.b.m).n("pref_key_leaderboard_mini_profile_help", true);
        // as the associations list opens an association on its Leaderboard tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class);
        intent.putExtra("association_id", "3");
        intent.putExtra("position", 4);
        AssociationDetailActivity association = (AssociationDetailActivity) StartApp.open(intent);
        StartApp.settle();
        TabLayout tabs = association.leaderBoardFragment.getView().findViewById(R.id.tabLayout);
        // Tab 1 is Bowling; since the server sent no bowling filters, the request must use the
        // first built-in one, most_wickets.
        tabs.getTabAt(1).select();
        StartApp.settle();

        assertTrue("Bowling was not loaded with the first built-in filter: " + asked,
                asked.stream().anyMatch(url -> url.contains("/getTournamentBowlingLeaderboard?") && url.contains("filterCode=most_wickets")));
    }
}
