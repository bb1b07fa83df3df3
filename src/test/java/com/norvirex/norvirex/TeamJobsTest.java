/*
 * Drives the team screens under Robolectric against a local MockWebServer and checks both what
 * each screen shows and what it sent. Before each test the dispatcher is installed and the server
 * started. The app's base URL and API service are then pointed at the server, and a captain with
 * an access token is saved as the current user; after each test the server shuts down. Each test
 * seeds replies with answer or the answers map, opens screens through StartApp, taps or fills
 * views and settles pending work. It then reads the recorded requests back through sent and body,
 * and the launched screens through started.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.i;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.team.AddPlayerInTeamBulkActivityKt;
import com.norvirex.norvirex.team.AddPlayerOptionsActivityKt;
import com.norvirex.norvirex.team.AddTeamExpenseActivityKt;
import com.norvirex.norvirex.team.BecomeVerifiedTeamActivityKt;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;
import com.norvirex.norvirex.team.ExpenseDetailsActivityKt;
import com.norvirex.norvirex.team.SimilarTeamsActivity;
import com.norvirex.norvirex.team.SplitExpensesActivityKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * A team's jobs as its signed-in captain does them: similar teams, adding players in bulk, splitting an
 * expense among the team, asking for the team's verification, and the team profile's add-player options.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    /**
     * Default reply for any path without a seeded answer: two teams in city 3, which is why the
     * similar-teams list and the verification spinner each expect a count of 2.
     */
    private static final String TEAMS = "[{\"team_id\": 31, \"team_name\": \"Deccan Rovers\", \"city_id\": 3},"
            + " {\"team_id\": 32, \"team_name\": \"Deccan Royals\", \"city_id\": 3}]";

    /**
     * JUnit makes a fresh instance for each test, so each test gets its own server, and seeded
     * answers and recorded requests never carry over from one test to the next.
     */
    private final MockWebServer server = new MockWebServer();
    /** Answers by request path (a later page's by path and "?nextPage=N"); other paths get the teams. */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Every request the dispatcher sees, in arrival order; the list is thread-safe because the
     * dispatcher runs on the server's threads while the test reads the list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtServer() throws Exception {
        // The dispatcher has to be set before start, so that the very first request already goes
        // through it.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // The first lookup key joins the path with the nextPage query value. When the
                // request has no nextPage, queryParameter gives null and the key ends in
                // "?nextPage=null", which no test seeds, so a first page falls through to the
                // plain path. A request to /getExpenseList?nextPage=2 matches the key
                // "/getExpenseList?nextPage=2".
                MockResponse answer = answers.get(request.getRequestUrl().encodedPath() + "?nextPage=" + request.getRequestUrl().queryParameter("nextPage"));
                answer = answer != null ? answer : answers.get(request.getRequestUrl().encodedPath());
                // Unseeded paths get the two teams wrapped in a data object, so screens that make
                // extra calls still get a parseable reply.
                return answer != null ? answer : new MockResponse().setBody("{\"data\": " + TEAMS + "}");
            }
        });
        server.start();
        // The base URL has to be set before the service is built on the next line, so that the
        // service targets this server.
        ServerConfig.BASE_URL = server.url("/").toString();
        // The chained assignment puts one and the same service instance into both static fields.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Captain\", \"mobile\": \"9000000001\", \"city_id\": 3, \"access_token\": \"token7\"}")
                .getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        // Shutting down frees the server's port; the next test starts its own server.
        server.shutdown();
    }

    /**
     * Seeding the same key again replaces the earlier reply; each call builds a plain reply with
     * the default 200 status.
     */
    private void answer(String path, String body) {
        answers.put(path, new MockResponse().setBody(body));
    }

    /**
     * Returns the last request to the exact path, ignoring the query, or null when none came;
     * tests use the null to assert that a refused form sent nothing.
     */
    private RecordedRequest sent(String path) {
        RecordedRequest last = null;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                last = request;
            }
        }
        return last;
    }

    /**
     * Reads a copy of the recorded body buffer, so the same request can be parsed more than once;
     * parsing fails if the body is not a JSON object.
     */
    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    /**
     * Pulls started intents from StartApp in order until one targets the given class. Intents
     * passed over are dropped, and null means none was left, so a second call never sees what an
     * earlier call consumed.
     */
    private static Intent started(Class<?> screen) {
        for (Intent intent = StartApp.nextStarted(); intent != null; intent = StartApp.nextStarted()) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    // 2
    @Test
    public void similarTeamsListTheTeamsUnderTheirNote() {
        // as a new tournament team's form opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimilarTeamsActivity.class);
        intent.putExtra("team_name", "Deccan");
        intent.putExtra("city_id", 3);
        intent.putExtra("is_tournament_match", true);
        intent.putExtra("tournament_id", 7);
        // Opens with the search text Deccan and city 3; the list's two rows come from the default
        // reply.
        Activity screen = StartApp.open(intent);

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(screen.getString(R.string.similar_team_note), ((TextView) screen.findViewById(R.id.tvNote)).getText().toString());
    }

    // 6
    @Test
    public void playersAddedInBulkGoInTheRequestsBody() {
        // The reply only has to parse; the test checks what was sent, not what came back.
        answer("/addPlayerToTeam", "{\"data\": {\"message\": \"Players added\", \"newly_created_player_count\": 2, \"added_players\": []}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPlayerInTeamBulkActivityKt.class);
        intent.putExtra("team_name", new Team(31, "Deccan Rovers"));
        Activity screen = StartApp.open(intent);
        RecyclerView rows = screen.findViewById(R.id.rvItems);
        List<?> players = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();

        // a number without a name is refused
        ((Player) players.get(0)).setMobile("9000000011");
        // The first row has a mobile but no name, so Done must not reach the server.
        screen.findViewById(R.id.btnDone).performClick();
        StartApp.settle();
        assertNull(sent("/addPlayerToTeam"));

        ((Player) players.get(0)).setName("Ravi Kumar");
        ((Player) players.get(1)).setName("Sunil Rao");
        ((Player) players.get(1)).setMobile("9000000012");
        // Both rows now have a name and a mobile, so the body should carry both in row order, with
        // Sunil Rao second.
        screen.findViewById(R.id.btnDone).performClick();
        StartApp.settle();

        RecordedRequest request = sent("/addPlayerToTeam");
        assertEquals("POST", request.getMethod());
        JsonObject sentBody = body(request);
        // team_id comes from the Team passed in the intent, 31.
        assertEquals(31, sentBody.get("team_id").getAsInt());
        assertEquals(2, sentBody.getAsJsonArray("players").size());
        assertEquals("Sunil Rao", sentBody.getAsJsonArray("players").get(1).getAsJsonObject().get("name").getAsString());
    }

    // a captain from a country of eight-digit numbers adds a player by such a number
    @Test
    public void aPlayerWithANumberOfTheCaptainsCountryIsAddedInBulk() {
        // An empty JSON object followed by setters builds the country row with an eight-digit
        // length rule, and the row is inserted before the screen opens.
        Country country = new Country(new JSONObject());
        country.setPk_CountryId(2);
        country.setCountryName("Singapore");
        country.setCountryCode("+65");
        country.setMobileMinLength(8);
        country.setMobileMaxLength(8);
        NorviRex.databaseHelper.bulkInsert(i.a, new ContentValues[]{country.getContentValue()});
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Captain\", \"mobile\": \"81234567\", \"country_id\": 2, \"country_code\": \"+65\","
                        + " \"access_token\": \"token7\"}").getAsJsonObject());
        // The user saved just above replaces the setUp captain with one from country 2 and code
        // +65.
        answer("/addPlayerToTeam", "{\"data\": {\"message\": \"Players added\", \"added_players\": []}}");
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), AddPlayerInTeamBulkActivityKt.class)
                .putExtra("team_name", new Team(31, "Deccan Rovers")));
        List<?> players = ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rvItems)).getAdapter()).getData();
        ((Player) players.get(0)).setName("Ravi Kumar");
        ((Player) players.get(0)).setMobile("91234567");
        // 91234567 has eight digits, which fits the 8..8 rule; the pass is simply that a request
        // reaches the server.
        screen.findViewById(R.id.btnDone).performClick();
        StartApp.settle();
        assertNotNull(sent("/addPlayerToTeam"));
    }

    // 7
    @Test
    public void expenseIsSplitAmongTheTeamsMembers() {
        // Three members, including the captain's own id 7, so all three can share the split.
        answer("/getTeamPlayers", "{\"data\": [{\"player_id\": 7, \"name\": \"Test Captain\"}, {\"player_id\": 8, \"name\": \"Ravi Kumar\"},"
                + " {\"player_id\": 9, \"name\": \"Sunil Rao\"}]}");
        answer("/createExpense", "{\"data\": {\"expense_id\": 55}}");
        answer("/getExpenseList", "{\"data\": []}");
        // as the team's CricPay expenses open it, here from the empty list's button
        Activity expenses = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), CricPayExpensesActivityKt.class).putExtra("teamId", 31));
        // Tapping the empty list's button has to start the add-expense screen, which is then taken
        // from StartApp's queue and opened.
        LibrariesListTest.tap(expenses.findViewById(R.id.actionButton));
        Intent intent = started(AddTeamExpenseActivityKt.class);
        Activity screen = StartApp.open(intent);
        // The team id travels from the list's teamId extra through to the pk_teamID query of the
        // players call.
        assertEquals("31", sent("/getTeamPlayers").getRequestUrl().queryParameter("pk_teamID"));
        ((EditText) screen.findViewById(R.id.edtExpenseTitle)).setText("Ground fee");
        ((EditText) screen.findViewById(R.id.edtExpenseAmount)).setText("300");

        // a UPI id is needed for the members to pay
        ((EditText) screen.findViewById(R.id.edtPayerUpiId)).setText("captain");
        // The UPI id "captain" is refused, shown by no split screen being started; started
        // consumes the queue, so the later check sees only the second click.
        screen.findViewById(R.id.btnNext).performClick();
        assertNull(started(SplitExpensesActivityKt.class));
        ((EditText) screen.findViewById(R.id.edtPayerUpiId)).setText("captain@bank");
        screen.findViewById(R.id.btnNext).performClick();

        // The split screen receives all three members, the UPI id, and a start date in yyyy-MM-dd
        // form.
        Intent split = started(SplitExpensesActivityKt.class);
        ArrayList<TeamPlayers> members = split.getParcelableArrayListExtra("extra_player");
        assertEquals(3, members.size());
        assertEquals("captain@bank", split.getStringExtra("extraVPA"));
        assertTrue(split.getStringExtra("extra_init_date").matches("\\d{4}-\\d{2}-\\d{2}"));

        Activity splitScreen = StartApp.open(split);
        // The title joins the amount 300, parsed as 300.0, with the payer's name.
        assertEquals("Split 300.0 paid by Test Captain",
                ((androidx.appcompat.app.AppCompatActivity) splitScreen).getSupportActionBar().getTitle().toString());
        // Select all, then submit; the posted expense should carry three split users and the team
        // id as mapping_id.
        splitScreen.findViewById(R.id.cbSelectAll).performClick();
        StartApp.settle();
        splitScreen.findViewById(R.id.btnSubmit).performClick();
        StartApp.settle();
        JsonObject expense = body(sent("/createExpense"));
        assertEquals("captain@bank", expense.get("payer_upi_id").getAsString());
        assertEquals(3, expense.getAsJsonArray("split_users").size());
        assertEquals(31, expense.get("mapping_id").getAsInt());

        // the new expense goes back to the list, which offers to tell the players who share it
        shadowOf(screen).receiveResult(split, Activity.RESULT_OK, shadowOf(splitScreen).getResultIntent());
        // Results are passed back in order, each against the intent that started its screen: first
        // the split screen's result into the add-expense screen, then that screen's result into
        // the list.
        shadowOf(expenses).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        StartApp.settle();
        assertEquals("The expense paid by Test Captain is added. Let the players who share it know?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void expensesLeftBeforeTheirListCameShowItOnReturn() {
        // The enable check answers only after a one-second headers delay, so the screen is stopped
        // while that call is still pending.
        answers.put("/checkForCreateExpenseEnableOrNot", new MockResponse().setBody("{\"data\": {}}").setHeadersDelay(1, java.util.concurrent.TimeUnit.SECONDS));
        answer("/getExpenseList", "{\"data\": [{\"expense_id\": 55, \"expense_title\": \"Ground fee\", \"total_expense\": 300}]}");
        org.robolectric.android.controller.ActivityController<CricPayExpensesActivityKt> expenses = org.robolectric.Robolectric.buildActivity(
                CricPayExpensesActivityKt.class, new Intent(RuntimeEnvironment.getApplication(), CricPayExpensesActivityKt.class).putExtra("teamId", 31)).setup();
        // the user goes home while the screen still asks, and comes back
        expenses.pause().stop();
        StartApp.settle();
        // After the restart the list has to appear anyway: an adapter must be set and must hold
        // the one expense.
        expenses.restart().start().resume();
        StartApp.settle();
        RecyclerView list = expenses.get().findViewById(R.id.recyclerView);
        assertNotNull("the list never came", list.getAdapter());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void aLaterPageOfExpensesThatFailsLeavesTheListShown() {
        // The first page names page 2 as the next page, and page 2 fails with a 500.
        answer("/getExpenseList", "{\"data\": [{\"expense_id\": 55, \"expense_title\": \"Ground fee\", \"total_expense\": 300}], \"page\": {\"next\": 2}}");
        answers.put("/getExpenseList?nextPage=2", new MockResponse().setResponseCode(500).setBody("{\"message\": \"Try again\"}"));
        Activity expenses = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), CricPayExpensesActivityKt.class).putExtra("teamId", 31));
        // sent gives the last /getExpenseList request, so nextPage=2 shows that the second page
        // was asked for.
        assertEquals("2", sent("/getExpenseList").getRequestUrl().queryParameter("nextPage"));
        RecyclerView list = expenses.findViewById(R.id.recyclerView);
        // The first page's row stays on screen despite the later page's failure.
        assertTrue(list.isShown());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void anOlderExpenseOnALaterPageOpensWithItsDetails() {
        // Expense 12 is on the second page only, so the details screen has to follow next to page
        // 2 to find its title.
        answer("/getExpenseList", "{\"data\": [{\"expense_id\": 55, \"expense_title\": \"Ground fee\"}], \"page\": {\"next\": 2}}");
        answer("/getExpenseList?nextPage=2", "{\"data\": [{\"expense_id\": 12, \"expense_title\": \"New balls\"}]}");
        // as a row of the team's expenses opens it
        Activity details = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailsActivityKt.class)
                .putExtra("expenseId", 12).putExtra("teamId", 31).putExtra("team_name", "Deccan Rovers"));
        assertEquals("New balls", ((TextView) details.findViewById(R.id.tvExpenseTitle)).getText().toString());
    }

    // 8
    @Test
    public void teamVerificationIsRequestedForTheProfilesTeam() {
        answer("/contact_us", "{\"data\": {\"message\": \"Thanks\"}}");
        // as the team profile's tag opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BecomeVerifiedTeamActivityKt.class);
        // Here teamId is a String, whereas the expense screens take it as an int.
        intent.putExtra("teamId", "31");
        intent.putExtra("team_name", "Deccan Rovers");
        Activity screen = StartApp.open(intent);
        screen.findViewById(R.id.btnRequestVerification).performClick();
        StartApp.settle();

        // request_type marks the contact message as a team verification, and its description names
        // the team.
        JsonObject request = body(sent("/contact_us"));
        assertEquals("TEAM_VERIFICATION", request.get("request_type").getAsString());
        assertTrue(request.get("description").getAsString().contains("Deccan Rovers"));
        assertTrue(screen.isFinishing());

        // without a team of the profile, the user's teams are offered
        Activity mine = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), BecomeVerifiedTeamActivityKt.class));
        // With no extras, the spinner lists the two teams from the default reply.
        assertEquals(2, ((Spinner) mine.findViewById(R.id.spinnerTeams)).getAdapter().getCount());
    }

    // 9
    @Test
    public void teamProfileAddsPlayersThroughTheAddOptions() {
        // Empty player lists give the empty team's add-player button that the tap below relies on.
        answer("/getTeamPlayers", "{\"data\": []}");
        answer("/getAssociationTeamPlayers", "{\"data\": []}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamProfileActivity.class);
        intent.putExtra("team_name", new Team(31, "Deccan Rovers"));
        TeamProfileActivity screen = (TeamProfileActivity) StartApp.open(intent);
        LibrariesListTest.tap(screen.findViewById(R.id.btnAction)); // the empty team's Add player

        Intent options = started(AddPlayerOptionsActivityKt.class);
        assertNotNull(options);
        // The options screen receives the same Team parcelable, with id 31.
        assertEquals(31, ((Team) options.getParcelableExtra("team_name")).getPk_teamID());
        Activity optionsScreen = StartApp.open(options);
        assertFalse(optionsScreen.isFinishing());

        // Share sends the team's invite link with the team's name
        LibrariesListTest.tap(optionsScreen.findViewById(R.id.btnShare));
        // Share starts a chooser; the message intent sits in the chooser's EXTRA_INTENT, and its
        // text must end with the link shown on screen.
        Intent share = shadowOf(optionsScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("You are invited to join the team Deccan Rovers on NorviRex. Open this link to join: "
                + ((TextView) optionsScreen.findViewById(R.id.tvLink)).getText(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMemberLeavesTheTeam() {
        answer("/getTeamPlayers", "{\"data\": [{\"player_id\": 7, \"name\": \"Test Captain\", \"player_skill\": \"BAT\"},"
                + " {\"player_id\": 8, \"name\": \"Ravi Kumar\", \"is_admin\": 1, \"player_skill\": \"BOWL\"}]}");
        answer("/leaveTeam", "{\"data\": {\"message\": \"You left the team\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamProfileActivity.class);
        intent.putExtra("team_name", new Team(31, "Deccan Rovers"));
        TeamProfileActivity screen = (TeamProfileActivity) StartApp.open(intent);
        // Leave opens a confirmation dialog, and that dialog's btnAction confirms.
        LibrariesListTest.tap(screen.findViewById(R.id.btnLeaveTeam));
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction)); // "Yes, I am sure"

        RecordedRequest leave = sent("/leaveTeam");
        assertEquals("POST", leave.getMethod());
        // The leave call is a POST with the team id in its teamId query parameter.
        assertEquals("31", leave.getRequestUrl().queryParameter("teamId"));
        // The profile sets a result with leftTeam true for whatever screen opened it.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("leftTeam", false));
    }

    // a similar team's members are all offered for the check, the user among them too
    @Test
    public void similarTeamsMembersShowTheWholeTeam() {
        // Three members, the user's own id 7 among them, and all three have to show in the check.
        answer("/getTeamPlayers", "{\"data\": [{\"player_id\": 7, \"name\": \"Test Captain\"}, {\"player_id\": 8, \"name\": \"Ravi Kumar\"},"
                + " {\"player_id\": 9, \"name\": \"Sunil Rao\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimilarTeamsActivity.class);
        intent.putExtra("team_name", "Deccan");
        intent.putExtra("city_id", 3);
        Activity screen = StartApp.open(intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Taps the members label in the row at layout position 1.
        LibrariesListTest.tap(list, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvMembers)); // under the note

        // The check dialog is a DialogFragment found by the text of the verify string used as its
        // tag.
        androidx.fragment.app.DialogFragment check = (androidx.fragment.app.DialogFragment) ((androidx.appcompat.app.AppCompatActivity) screen)
                .getSupportFragmentManager().findFragmentByTag(screen.getString(R.string.verify));
        RecyclerView players = check.getDialog().findViewById(R.id.recyclePlayers);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) players.getAdapter()).getData().size());
    }
}
