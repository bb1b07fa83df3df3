/*
 * Exercises the home screen and the screens it leads to, each started as a user would start it.
 * Covered are the My Cricket match lists and their empty states, the Live tab's refresh and filter
 * reset, and team search. The tests also cover the toolbar and bottom-bar actions, feed card
 * sharing, reactions, the notification list, pushes, Explore's metadata sync and the global
 * leaderboard across recreation. Before each test, a mock web server is started and the app's API
 * service is pointed at it, and a current user with city 5 is saved. Every request path is logged
 * in `paths` and answered from `answers`. Tests add answers before opening a screen and then
 * assert on views, started intents and the logged or recorded requests.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.search.TeamVerificationFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * The home screen's pages and actions, and what the feed, its reactions, notifications, pushes and
 * Explore lead to, each reached as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Besides the dispatcher's log in `paths`, the server keeps its own queue of recorded
     * requests, which lastMatchesStatus drains.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Response bodies keyed either by full path with query or by encoded path alone; see the
     * dispatcher for the order of lookup.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Every request's encoded path in arrival order, duplicates kept, so tests can count calls
     * with Collections.frequency. It is synchronized because the dispatcher adds from the server
     * thread.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void pointAppAtServer() throws Exception {
        // One news card with id n1 is the default feed, so the home screen always has a first card
        // to share or react to.
        answers.put("/get_news_feed", "{\"data\": [{\"_id\": \"n1\", \"type\": \"news\", \"data\": {\"news_id\": 1, \"news_title\": \"Rain stops play\"}}]}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                paths.add(path);
                // Lookup tries the full path with its query first, then the encoded path, then
                // {"data": []}. For example,
                // /getMyMatches?otherIds=2&screenLocation=my_matches_tab finds its own exact
                // entry. /getMyMatches with any other query falls back to the "/getMyMatches"
                // entry, or to the empty list if there is none.
                return new MockResponse().setBody(answers.getOrDefault(request.getPath(), answers.getOrDefault(path, "{\"data\": []}")));
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        // Rebuilt after BASE_URL is changed, so the service in use is created while it points at
        // this test's server.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\", \"city_id\": 5}")
                .getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Intent for the home screen; tests add a data URI to it when a deep link is needed.
     */
    private static Intent home() {
        return new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class);
    }

    /**
     * Class name of the next screen started, or null when nothing more has been started.
     */
    private static String nextScreen() {
        Intent next = StartApp.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void myCricketsMyMatchesListsTheUsersMatches() {
        // Two matches are given so that the second row can be reached only by scrolling.
        answers.put("/getMyMatches", "{\"data\": [{\"match_id\": 81, \"type\": 2, \"team_a\": \"Lions\", \"team_b\": \"Tigers\", \"match_start_time\": \"2026-12-20T10:00:00\"},"
                + " {\"match_id\": 82, \"type\": 2, \"team_a\": \"Hawks\", \"team_b\": \"Eagles\", \"match_start_time\": \"2026-12-21T10:00:00\"}]}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());
        LibrariesListTest.tap(home.findViewById(R.id.tabMyCricket));
        StartApp.settle();

        // My Cricket opens on its matches page, whose first tab is My matches
        MyCricketFragmentHome myCricket = (MyCricketFragmentHome) home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET");
        com.microsoft.clarity.r7.MatchesContainerFragment matches = (com.microsoft.clarity.r7.MatchesContainerFragment) myCricket.pagerAdapter.y(0);
        View myMatches = matches.pagerAdapter.y(0).requireView();
        RecyclerView list = myMatches.findViewById(R.id.rvMatches);
        assertTrue(list.isShown());
        // A height above zero shows the list was laid out with room, not just made visible.
        assertTrue(list.getHeight() > 0);
        assertEquals("Lions", ((TextView) list.getChildAt(0).findViewById(R.id.tvTeamAName)).getText().toString());
        // Only laid-out rows have children, so the list is scrolled and settled before the second
        // row's view holder is read at adapter position 1.
        list.scrollToPosition(1);
        StartApp.settle();
        assertEquals("Hawks", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTeamAName)).getText().toString());
        assertFalse(myMatches.findViewById(R.id.viewEmpty).isShown());
    }

    @Test
    public void myCricketsFollowingTabListsTheFollowedPlayersMatches() {
        // Keyed with the full query, so only the Following tab's request (otherIds=2) gets these
        // two matches. The My matches request falls through to an empty list.
        answers.put("/getMyMatches?otherIds=2&screenLocation=my_matches_tab", "{\"data\": [{\"match_id\": 91, \"type\": 2, \"team_a\": \"Panthers\", \"team_b\": \"Wolves\"},"
                + " {\"match_id\": 92, \"type\": 2, \"team_a\": \"Sharks\", \"team_b\": \"Rhinos\"}]}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());
        LibrariesListTest.tap(home.findViewById(R.id.tabMyCricket));
        MyCricketFragmentHome myCricket = (MyCricketFragmentHome) home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET");
        com.microsoft.clarity.r7.MatchesContainerFragment matches = (com.microsoft.clarity.r7.MatchesContainerFragment) myCricket.pagerAdapter.y(0);
        // The third tab, index 2, is Following; tabs 0 and 1 are My matches and Live.
        assertEquals("FOLLOWING", matches.tabLayout.getTabAt(2).getText().toString());
        LibrariesListTest.tap(matches.tabLayout.getTabAt(2).view);

        // the Following page asks for the matches of the players the user follows (type 2)
        RecyclerView list = matches.pagerAdapter.y(2).requireView().findViewById(R.id.rvMatches);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Panthers", ((TextView) list.getChildAt(0).findViewById(R.id.tvTeamAName)).getText().toString());
        // and its Filter is the following matches' filter
        LibrariesListTest.tap(home.toolbar.getMenu().findItem(R.id.action_filter).getActionView());
        // The filter intent's filterType tells the filter screen which list it filters.
        assertEquals("MY_FOLLOWING_MATCHES", StartApp.nextStarted().getStringExtra("filterType"));
    }

    @Test
    public void myMatchesEmptyStateOffersItsActions() {
        // No /getMyMatches answer is set, so the list request gets {"data": []} and the empty
        // state shows.
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());
        LibrariesListTest.tap(home.findViewById(R.id.tabMyCricket));
        StartApp.settle();
        MyCricketFragmentHome myCricket = (MyCricketFragmentHome) home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET");
        View myMatches = ((com.microsoft.clarity.r7.MatchesContainerFragment) myCricket.pagerAdapter.y(0)).pagerAdapter.y(0).requireView();
        assertTrue(myMatches.findViewById(R.id.viewEmpty).isShown());

        // with no matches, the empty state offers a match to play and help as well as starting one
        TextView find = myMatches.findViewById(R.id.btnActionSecondary);
        TextView help = myMatches.findViewById(R.id.tvLinkButton);
        assertEquals("Find a match to play", find.getText().toString());
        assertEquals("Need help?", help.getText().toString());
        assertTrue(find.isShown() && find.getHeight() > 0 && help.isShown() && help.getHeight() > 0);
        LibrariesListTest.tap(find);
        // The class is named by string because it is not imported here.
        assertEquals("com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt", nextScreen());
        LibrariesListTest.tap(help);
        Intent video = StartApp.nextStarted();
        assertEquals(VideoYouTubePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(com.microsoft.clarity.utils.Constants.HELP_VIDEO_ID, video.getStringExtra("extra_video_id"));
    }

    // an answer without "data" shows the empty state instead of crashing the page
    @Test
    public void myMatchesAnswerWithoutDataShowsTheEmptyState() {
        // A body of {} has no data field at all, unlike the default empty list.
        answers.put("/getMyMatches", "{}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());
        LibrariesListTest.tap(home.findViewById(R.id.tabMyCricket));
        StartApp.settle();
        MyCricketFragmentHome myCricket = (MyCricketFragmentHome) home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET");
        View myMatches = ((com.microsoft.clarity.r7.MatchesContainerFragment) myCricket.pagerAdapter.y(0)).pagerAdapter.y(0).requireView();
        assertTrue(myMatches.findViewById(R.id.viewEmpty).isShown());
    }

    // a failed pull-to-refresh of the Live tab keeps the matches already listed
    @Test
    public void liveMatchesStayListedWhenARefreshFails() {
        answers.put("/getMatches", "{\"data\": [{\"match_id\": 81, \"type\": 2, \"team_a\": \"Lions\", \"team_b\": \"Tigers\", \"match_start_time\": \"2026-12-20T10:00:00\"},"
                + " {\"match_id\": 82, \"type\": 2, \"team_a\": \"Hawks\", \"team_b\": \"Eagles\", \"match_start_time\": \"2026-12-21T10:00:00\"}]}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());
        MatchesLiveFragment live = openLiveTab(home);
        RecyclerView list = live.requireView().findViewById(R.id.rvMatches);
        assertEquals(2, list.getAdapter().getItemCount());

        // Replaces the answer with a body that is not JSON, so the refresh's parse fails. The two
        // rows already loaded must survive that failure.
        answers.put("/getMatches", "not json");
        // onRefresh is called directly, as a pull-to-refresh gesture would call it.
        live.onRefresh();
        StartApp.settle();
        assertTrue(list.isShown());
        assertEquals("Lions", ((TextView) list.getChildAt(0).findViewById(R.id.tvTeamAName)).getText().toString());
        assertFalse(live.requireView().findViewById(R.id.viewEmpty).isShown());
    }

    // a filter reset on the Live tab after a status was picked asks for, and offers, the default status again
    @Test
    public void liveMatchesFilterResetGoesBackToTheDefaultStatus() throws Exception {
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());
        MatchesLiveFragment live = openLiveTab(home);
        // The filter screen's result is faked: status 3 with a filter count of 2 is handed back to
        // the home screen as if picked there.
        FilterValue picked = new FilterValue();
        picked.setStatusIds("3");
        shadowOf(home).receiveResult(openLiveFilter(home), Activity.RESULT_OK,
                new Intent().putExtra("extra_filter_count", 2).putExtra("extra_filter_value", picked));
        StartApp.settle();
        // No /getMatches answer is set, so status 3 gets an empty list and the empty state with
        // its reset action appears.
        assertEquals("3", lastMatchesStatus());

        // no match has that status, and the empty state offers the reset
        live.requireView().findViewById(R.id.btnAction).performClick();
        StartApp.settle();
        // After the reset, the request asks for status 1, and the next filter intent offers status
        // 1 too.
        assertEquals("1", lastMatchesStatus());
        FilterValue offered = openLiveFilter(home).getParcelableExtra("extra_filter_value");
        assertEquals("1", offered.getStatusIds());
    }

    /** Taps My Cricket, then its matches' Live tab. */
    private static MatchesLiveFragment openLiveTab(NewsFeedActivity home) {
        LibrariesListTest.tap(home.findViewById(R.id.tabMyCricket));
        MyCricketFragmentHome myCricket = (MyCricketFragmentHome) home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET");
        com.microsoft.clarity.r7.MatchesContainerFragment matches = (com.microsoft.clarity.r7.MatchesContainerFragment) myCricket.pagerAdapter.y(0);
        LibrariesListTest.tap(matches.tabLayout.getTabAt(1).view);
        StartApp.settle();
        // Index 1 of the matches pager is the Live tab tapped above.
        return (MatchesLiveFragment) matches.pagerAdapter.y(1);
    }

    /** Taps the toolbar's filter and gives the filter screen's request. */
    private static Intent openLiveFilter(NewsFeedActivity home) {
        LibrariesListTest.tap(home.toolbar.getMenu().findItem(R.id.action_filter).getActionView());
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // Other screens may have been started for a result before the filter, so entries are
        // skipped until the one for FilterCommonActivity is found.
        while (!request.intent.getComponent().getClassName().equals(FilterCommonActivity.class.getName())) {
            request = shadowOf(home).getNextStartedActivityForResult();
        }
        return request.intent;
    }

    /** The status the last match list request asked for. */
    private String lastMatchesStatus() throws InterruptedException {
        String status = null;
        // takeRequest with a zero timeout returns null once the queue is empty, so the loop drains
        // every request recorded since the last drain. It keeps the statusIds of the last
        // /getMatches among them, or null if none came. Because of the drain, a second call sees
        // only newer requests.
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            if ("/getMatches".equals(request.getRequestUrl().encodedPath())) {
                status = request.getRequestUrl().queryParameter("statusIds");
            }
        }
        return status;
    }

    // the members link of a team the user plays for lists the whole team
    @Test
    public void teamSearchMembersListsEveryPlayerOfTheUsersTeam() {
        // One team, Lions, is found, and its member list holds three players, one of them the
        // saved user, id 7.
        answers.put("/search_team", "{\"data\": [{\"team_id\": 11, \"team_name\": \"Lions\"}]}");
        answers.put("/getTeamPlayers", "{\"data\": [{\"player_id\": 41, \"name\": \"Raj Shah\"},"
                + " {\"player_id\": 7, \"name\": \"Test Player\"}, {\"player_id\": 42, \"name\": \"K. Rao\"}]}");
        // as the match setup's team search opens it
        SearchActivity search = (SearchActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("extra_search_type", "team"));
        ((TextView) search.findViewById(R.id.edtToolSearch)).setText("Lions");
        StartApp.settle(); // the search waits for typing to pause
        // A second settle lets the search answer arrive and the list fill after the delayed search
        // is sent.
        StartApp.settle();
        RecyclerView teams = search.findViewById(R.id.list_search);
        // The tap lands on the row's members link, not on the row itself.
        LibrariesListTest.tap(teams, teams.getChildAt(0).findViewById(R.id.tvMembers));

        // The members dialog is found by the tag equal to the app's "verify" string.
        TeamVerificationFragment members = (TeamVerificationFragment) search.getSupportFragmentManager().findFragmentByTag(search.getString(R.string.verify));
        // All three players are listed, the user included.
        assertEquals(3, ((RecyclerView) members.getDialog().findViewById(R.id.recyclePlayers)).getAdapter().getItemCount());
    }

    @Test
    public void homeReachesItsPagesAndActions() {
        // An unread count of 3 must appear in the notification icon's badge; the tournament list
        // holds one tournament.
        answers.put("/get-notifications-count", "{\"data\": {\"total_unread\": 3}}");
        answers.put("/get-tournaments-by-scorer", "{\"data\": [{\"tournament_id\": 5, \"tournament_name\": \"Summer Cup\"}]}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());

        // the toolbar is the action bar, with the feed's actions and the unread count
        assertEquals(home.toolbar, home.findViewById(R.id.toolbar));
        assertNotNull(home.getSupportActionBar());
        View notifications = home.toolbar.getMenu().findItem(R.id.action_notification).getActionView();
        assertEquals("3", ((TextView) notifications.findViewById(R.id.txtCount)).getText().toString());
        notifications.performClick();
        assertEquals(NotificationActivity.class.getName(), nextScreen());

        // the bottom bar's pages
        LibrariesListTest.tap(home.findViewById(R.id.tabMyCricket));
        // Each bottom-bar tab is checked by the fragment tag it leaves behind or by the screen it
        // starts.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET") instanceof MyCricketFragmentHome);
        LibrariesListTest.tap(home.findViewById(R.id.tabServices));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("SERVICES") instanceof BookingFragmentHome);
        // Opening Services must fetch its detail, seen as that path in the log.
        assertTrue(paths.contains("/get_eco_system_detail"));
        LibrariesListTest.tap(home.findViewById(R.id.tabExplore));
        assertEquals(ExploreHomeActivityKt.class.getName(), nextScreen());
        LibrariesListTest.tap(home.findViewById(R.id.tabMarket));
        assertEquals("com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt", nextScreen());
        // The bottom bar itself, tapped outside any tab, leads to the user's profile.
        LibrariesListTest.tap(home.bottomBar);
        assertEquals("com.norvirex.norvirex.user.UserProfileActivityKt", nextScreen());

        // the home screen's menu: a match starts on the pick of the user's tournaments
        shadowOf(home).clickMenuItem(R.id.action_home_start_match);
        StartApp.settle();
        Intent start = StartApp.nextStarted();
        assertEquals("com.norvirex.norvirex.matches.StartMatchSelectionActivity", start.getComponent().getClassName());
        // The scorer's tournament list from the answer, with one entry, is passed on to the match
        // start screen.
        assertEquals(1, start.getParcelableArrayListExtra("tournaments").size());
        shadowOf(home).clickMenuItem(R.id.action_home_looking);
        Intent looking = StartApp.nextStarted();
        // City id 5 comes from the saved user and is passed on as the string "5".
        assertEquals("5", looking.getStringExtra("city_id"));

        // a feed card's link names a page: the services on its kind
        NewsFeedActivity linked = (NewsFeedActivity) StartApp.open(home().setData(Uri.parse("https://feedlinks.example/ecosystem/grounds")));
        assertEquals("GROUND", ((BookingFragmentHome) linked.getSupportFragmentManager().findFragmentByTag("SERVICES")).pendingType);
    }

    @Test
    public void feedCardIsSharedAsAPicture() {
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());
        RecyclerView cards = home.findViewById(R.id.rvDashboard);

        View share = cards.getChildAt(0).findViewById(R.id.layShare);
        LibrariesListTest.tap(share);

        // the share sheet hands the card's picture to the system chooser
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped send intent carries an image type and a stream, so the card goes out as a
        // picture and not as text.
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void reactorOpensThatPlayersProfile() {
        // Two reactors; tapping the second row must open player 42, not 41.
        answers.put("/get_news_feed_reactions", "{\"data\": [{\"player_id\": 41, \"name\": \"Raj Shah\"}, {\"player_id\": 42, \"name\": \"K. Rao\"}]}");
        // as the feed's likes row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllPlayerActivity.class)
                .putExtra("extra_news_feed_id", "n1").putExtra("extra_total_reaction", 2).putExtra("extra_is_news_feed", true);
        ViewAllPlayerActivity reactions = (ViewAllPlayerActivity) StartApp.open(intent);
        // `n` is read as the reactions list and cast to RecyclerView.
        RecyclerView rows = reactions.binding.n;

        LibrariesListTest.tap(rows, rows.getChildAt(1));

        Intent profile = StartApp.nextStarted();
        assertEquals(42, profile.getIntExtra("playerId", 0));
    }

    @Test
    public void notificationOpensItsScreenAndLoadsOnce() {
        answers.put("/get-notifications", "{\"data\": ["
                + "{\"notification_id\": 1, \"notification\": \"Final on Sunday\", \"status\": \"UNREAD\", \"key_data\": {\"type\": \"NEWS_UPDATE\", \"id\": \"12\"}},"
                + "{\"notification_id\": 2, \"notification\": \"Quiz time\", \"status\": \"READ\", \"key_data\": {\"type\": \"QUIZ\", \"id\": \"8\"}}]}");
        NotificationActivity screen = (NotificationActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
        RecyclerView rows = screen.findViewById(R.id.rvNotifications);

        // Exactly one /get-notifications request after the screen opens shows the list is loaded
        // once.
        assertEquals(1, Collections.frequency(paths, "/get-notifications"));
        // The first row is the NEWS_UPDATE notification. Its key_data id "12" must reach the news
        // screen as the int 12.
        LibrariesListTest.tap(rows, rows.getChildAt(0));
        Intent news = StartApp.nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(12, news.getIntExtra("newsId", 0));
    }

    @Test
    public void anUnreadNotificationWithoutKeyDataIsListedWithTheOthers() {
        // The first notification has no key_data. It must still be listed, in the order given,
        // ahead of the one that has key_data.
        answers.put("/get-notifications", "{\"data\": ["
                + "{\"notification_id\": 3, \"notification\": \"Welcome to the app\", \"status\": \"UNREAD\"},"
                + "{\"notification_id\": 1, \"notification\": \"Final on Sunday\", \"status\": \"UNREAD\", \"key_data\": {\"type\": \"NEWS_UPDATE\", \"id\": \"12\"}}]}");
        NotificationActivity screen = (NotificationActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
        RecyclerView rows = screen.findViewById(R.id.rvNotifications);

        assertEquals(2, rows.getChildCount());
        assertEquals("Welcome to the app", ((TextView) rows.getChildAt(0).findViewById(R.id.tvMag)).getText().toString());
        assertEquals("Final on Sunday", ((TextView) rows.getChildAt(1).findViewById(R.id.tvMag)).getText().toString());
    }

    @Test
    public void pushOfEachKindOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest must declare a service in this package that handles messaging events, or no
        // real push would reach the app.
        assertFalse(app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).isEmpty());
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(home());
        // The unread count requests made so far are the baseline; each push below is expected to
        // add one.
        int counts = Collections.frequency(paths, "/get-notifications-count");
        CricHeroFirebaseMessagingService service = Robolectric.buildService(CricHeroFirebaseMessagingService.class).create().get();
        // Each row gives a push type, the class it opens (relative to the app package), and the
        // extra that carries the id.
        String[][] kinds = {{"NEWS_UPDATE", "NewsDetailActivity", "newsId"}, {"QUIZ", "quiz.QuizActivity", "extra_quiz_id"},
                {"GROUND_SLOT_CONFIRM", "groundbooking.ReviewBookGroundDetailsActivity", "extra_slot_booking_id"},
                {"MATCH", "scorecard.ScoreBoardActivity", "match_id"}};
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String[] kind : kinds) {
            Map<String, String> data = new HashMap<>();
            data.put("type", kind[0]);
            data.put("id", "31");
            data.put("title", "NorviRex");
            data.put("body", "Something new");
            // The notifications are cleared before each push, so index 0 below is always the
            // notification this push posted.
            manager.cancelAll();
            service.onMessageReceived(new RemoteMessage.Builder("home").setData(data).build());

            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            // The saved intent of the notification's pending intent is the screen a tap would
            // open.
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals("com.norvirex.norvirex." + kind[1], opens.getComponent().getClassName());
            // The push id "31" travels as a string in the data map and must arrive as the int 31.
            assertEquals(31, opens.getIntExtra(kind[2], 0));
        }
        // the home screen shown hears each push and brings its unread count up to date
        StartApp.settle();
        // Four pushes give four more unread count requests than the baseline.
        assertEquals(counts + kinds.length, Collections.frequency(paths, "/get-notifications-count"));
    }

    @Test
    public void aPushWithoutDataStillShowsItsNotification() {
        CricHeroFirebaseMessagingService service = Robolectric.buildService(CricHeroFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A message built with no data map must still post a notification, which falls back to the
        // association screen.
        service.onMessageReceived(new RemoteMessage.Builder("home").build());

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("com.norvirex.norvirex.tournament.AssociationMainActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void exploreFillsTheCityTableFirst() throws Exception {
        // The metadata answer holds one active city, id 5, named Pune, matching the saved user's
        // city_id.
        answers.put("/get_metadata", "{\"data\": {\"cities\": [{\"pk_cityID\": 5, \"city_name\": \"Pune\", \"fk_stateID\": 1, \"fk_countryID\": 1, \"is_active\": 1}]},"
                + " \"page\": {\"serverdatetime\": 1700000000}}");
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"access_token\": \"token7\", \"city_id\": 5, \"country_code\": \"+91\", \"country_id\": 1}")
                .getAsJsonObject());
        // as the home screen's explore tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
        ExploreHomeActivityKt explore = (ExploreHomeActivityKt) StartApp.open(intent);

        // Explore is expected to start the metadata service before anything else.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MetaDataIntentService.class.getName(), sync.getComponent().getClassName());
        // Started services are only recorded in the test environment and do not run by themselves,
        // so the service is built from the recorded intent and its onHandleIntent is called by
        // hand.
        Robolectric.buildService(MetaDataIntentService.class, sync).create().get().onHandleIntent(sync);
        StartApp.settle();

        // The database helper is read with city id 5 from the metadata answer, and the result must
        // be Pune.
        assertEquals("Pune", NorviRex.getInstance().getDatabaseHelper().h0(5));
        assertTrue(explore.getSupportFragmentManager().findFragmentByTag("ExploreHomeFragment") != null);
    }

    // the global leaderboard, turned after a filter pick, opens its filter again with the record type and year picked
    @Test
    public void turnedLeaderboardOpensItsFilterWithThePicks() {
        // setup() runs the leaderboard through create, start and resume; the intent marks it as
        // opened from a feed card.
        ActivityController<GlobalLeaderBoardActivityKt> controller = Robolectric.buildActivity(GlobalLeaderBoardActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), GlobalLeaderBoardActivityKt.class).putExtra("isFromSource", "FEED_CARD")).setup();
        StartApp.settle();
        controller.get().openFilterScreen();
        // The filter's result is delivered to the first instance: type MF and year 2024.
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_selected_type", new FilterModel("MF", "Most fifties", true)).putExtra("yearSelected", new FilterModel("2024", "2024", true)));
        StartApp.settle();
        // recreate() builds a new activity instance, as turning the device would, so the code
        // below must read it through controller.get() again.
        controller.recreate();
        StartApp.settle();

        controller.get().openFilterScreen();
        // The filter opened by the new instance must carry both picks made before recreation.
        Intent filter = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals("MF", ((FilterModel) filter.getParcelableExtra("extra_selected_type")).getId());
        assertEquals("2024", ((FilterModel) filter.getParcelableExtra("yearSelected")).getId());
    }

    // the global leaderboard turned on its side shows its list again
    @Test
    public void turnedLeaderboardShowsItsListAgain() {
        answers.put("/getBattingLeaderboard", "{\"data\": [{\"player_id\": 5, \"name\": \"Amit\", \"rank\": 1}]}");
        ActivityController<GlobalLeaderBoardActivityKt> controller = Robolectric.buildActivity(GlobalLeaderBoardActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), GlobalLeaderBoardActivityKt.class).putExtra("isFromSource", "FEED_CARD")).setup();
        StartApp.settle();
        controller.recreate();
        StartApp.settle();
        // The new instance must load and show the one-row leaderboard again, not come back empty.
        assertEquals(1, controller.get().leaderBoardFragment.getCurrentItemCount());
    }

    @Test
    public void leaderboardFilterPickedWhileTheListLoadsIsApplied() {
        ActivityController<GlobalLeaderBoardActivityKt> controller = Robolectric.buildActivity(GlobalLeaderBoardActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), GlobalLeaderBoardActivityKt.class).putExtra("isFromSource", "FEED_CARD")).setup();
        // The main looper is run 600 ms ahead so the first page request goes out before the filter
        // opens. No leaderboard answer is set yet, so that request gets an empty list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the first page is asked for
        GlobalLeaderBoardActivityKt board = controller.get();
        board.openFilterScreen();
        // Pausing and stopping stands in for the filter screen covering the board while its list
        // is still loading.
        controller.pause().stop();
        // The one-row answer is set only after the first request, so a count of one proves a later
        // request was made for the picked filter.
        answers.put("/getBattingLeaderboard", "{\"data\": [{\"player_id\": 5, \"name\": \"Amit\", \"rank\": 1}]}");
        controller.restart();
        // The result arrives after restart and before resume, the point at which a returning
        // screen gets its result.
        shadowOf(board).receiveResult(shadowOf(board).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_selected_type", new FilterModel("MF", "Most fifties", true)));
        controller.resume();
        StartApp.settle();
        // `board` is still the same instance because the activity was paused and stopped but never
        // recreated.
        assertEquals(1, board.leaderBoardFragment.getCurrentItemCount());
    }
}
