/*
 * Opens the app's feed, notification, explore, profile, marketplace and match-summary screens
 * under Robolectric against a local MockWebServer, then checks what each screen shows or which
 * screen it starts and with which extras. Each test first puts JSON bodies into answers under the
 * request path they answer, then opens a screen. The dispatcher installed before each test serves
 * those bodies and gives any other path an empty data array. Setup also points the app's shared
 * API service at the server and saves a signed-in user with id 7, a mobile number and city 5,
 * values that several assertions read back. The card helper scrolls a row into view before any
 * test reads it.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.home.ExploreHomeFragment;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.marketplace.ActivityChooseCategoryKt;
import com.norvirex.norvirex.marketplace.ActivityChooseMarketPlacePlan;
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.newsfeed.NewsFeedCommentActivity;
import com.norvirex.norvirex.newsfeed.NewsFeedDetailActivity;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;

import java.util.HashMap;
import java.util.Map;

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

/** The feed's cards of each kind, a feed post named by a notification, a year of the own profile's stories, an ad's contact way, and Explore for a user whose city the city table lacks, reached as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FeedExtrasTest {
    /**
     * A new server for each test, since JUnit builds a fresh instance of the class for every test
     * method; it is started in setup and shut down after the test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Reply bodies keyed by the encoded URL path without its query string, such as
     * "/get_news_feed". A test can replace an entry mid-test and later requests get the new body,
     * because the dispatcher reads the map on every call.
     */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void pointAppAtServer() throws Exception {
        // Installed before start, so the very first request the app makes already goes through the
        // map.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Unlisted paths get {"data": []} with MockResponse's default 200 status, so
                // screens calling endpoints a test ignores see an empty list rather than a failed
                // call.
                return new MockResponse().setBody(answers.getOrDefault(request.getRequestUrl().encodedPath(), "{\"data\": []}"));
            }
        });
        server.start();
        // The URL ends in "/" because it is built from the root path; it is assigned before the
        // service below is created.
        ServerConfig.BASE_URL = server.url("/").toString();
        // Both static fields get the same service object, so a screen reaches this server through
        // either one.
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\", \"city_id\": 5}")
                .getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void feedShowsQuizPollGroundAndVideoCards() {
        // Shared reaction and comment counts, with comments enabled, spliced into each of the four
        // items so every card gets the same social bar data.
        String social = "\"total_reaction\": 2, \"total_like\": 2, \"total_comment\": 1, \"is_comment_enable\": 1";
        // Four items in the order quiz, poll, ground, video banner; the assertions below rely on
        // them landing at adapter positions 0 to 3.
        answers.put("/get_news_feed", "{\"data\": ["
                + "{\"_id\": \"q1\", \"type\": \"quiz\", " + social + ", \"data\": {\"user_enagagement_id\": 14, \"title\": \"Spin quiz\", \"description\": \"Ten questions\"}},"
                + "{\"_id\": \"p1\", \"type\": \"poll\", " + social + ", \"data\": {\"user_enagagement_id\": 15, \"title\": \"Best opener?\", \"questions\": [{\"question_id\": 3,"
                + " \"question\": \"Who opens?\", \"answers\": [{\"answer_id\": 31, \"answer\": \"Raj\"}, {\"answer_id\": 32, \"answer\": \"Amit\"}]}]}},"
                + "{\"_id\": \"g1\", \"type\": \"ground\", " + social + ", \"data\": {\"ground_id\": 3, \"name\": \"Oval Ground\", \"header_title\": \"Book a ground\"}},"
                + "{\"_id\": \"v1\", \"type\": \"banneronly\", \"media_type\": \"VIDEOS\", " + social + ", \"data\": {\"header_title\": \"Highlights\","
                + " \"media\": [{\"media_id\": 1, \"media\": \"http://127.0.0.1:1/clip.mp4\", \"media_type\": \"VIDEO\"}]}}]}");
        // The view-and-click endpoint gets an empty object here rather than the default empty
        // array.
        answers.put("/setNewsFeedViewAndClick", "{\"data\": {}}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        RecyclerView cards = home.findViewById(R.id.rvDashboard);
        // Lets the feed request finish and the list lay out before any row is read.
        StartApp.settle();

        // the quiz and poll cards carry the feed's likes, comment and share bar
        View quiz = cards.getChildAt(0);
        // Reading child 0 without scrolling works because a freshly loaded list sits at its top,
        // so its first child is position 0.
        assertEquals("Spin quiz", ((TextView) quiz.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.layLikeCount).getVisibility());
        // Four items served and four in the adapter, so no card is added or dropped on the way.
        assertEquals(4, cards.getAdapter().getItemCount());
        // The poll card's question text comes from the first entry of data.questions.
        View poll = card(cards, 1);
        assertEquals("Who opens?", ((TextView) poll.findViewById(R.id.tvQuestion)).getText().toString());
        // a tap on Comment of a card opens its comments
        View comment = poll.findViewById(R.id.layComment);
        LibrariesListTest.tap(comment);
        Intent comments = StartApp.nextStarted();
        assertEquals(NewsFeedCommentActivity.class.getName(), comments.getComponent().getClassName());
        // "p1" is the poll item's _id, so the comment screen opens for the card that was tapped,
        // not for the first card.
        assertEquals("p1", comments.getStringExtra("extra_post_feed_id"));

        // The ground card takes its name from the item's data.name.
        assertEquals("Oval Ground", ((TextView) card(cards, 2).findViewById(R.id.tvName)).getText().toString());

        // the video card's player goes into its container under the cover
        card(cards, 3);
        // card() above has already scrolled position 3 into view, so this view holder is bound and
        // not null.
        RecyclerView.ViewHolder video = cards.findViewHolderForAdapterPosition(3);
        com.norvirex.norvirex.newsfeed.NewsFeedFragment feed = (com.norvirex.norvirex.newsfeed.NewsFeedFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.homePageContainer);
        // Called directly with the row's view and its position 3, as the feed would call it when
        // this card becomes the active one.
        feed.setActive(video.itemView, 3);
        android.view.ViewGroup container = video.itemView.findViewById(R.id.playerContainer);
        // A child count above one means a view was added next to what the container already held,
        // here the player.
        assertTrue(container.getChildCount() > 1);
    }

    @Test
    public void newPostsPillOverTheSavedFeedScrollsToTheTopAndLoadsTheNewPosts() {
        // Builds six saved ground items, ids s1 to s6 with matching numbered names, as one JSON
        // array string.
        StringBuilder saved = new StringBuilder("[");
        for (int i = 1; i <= 6; i++) {
            saved.append(i > 1 ? "," : "").append("{\"_id\": \"s").append(i).append("\", \"type\": \"ground\", \"data\": {\"ground_id\": ")
                    .append(i).append(", \"name\": \"Saved Ground ").append(i).append("\", \"header_title\": \"Book a ground\"}}");
        }
        // The array is stored under the key pref_news_feed_data before the screen opens, so the
        // screen starts on six saved cards while the server holds two others.
        com.microsoft.clarity.z6.r.f(RuntimeEnvironment.getApplication(), com.microsoft.clarity.z6.b.m).r("pref_news_feed_data", saved.append("]").toString());
        // Two fresh posts whose ids, n1 and n2, differ from every saved id.
        answers.put("/get_news_feed", "{\"data\": [{\"_id\": \"n1\", \"type\": \"ground\", \"data\": {\"ground_id\": 8, \"name\": \"Fresh Ground\", \"header_title\": \"Book a ground\"}},"
                + "{\"_id\": \"n2\", \"type\": \"ground\", \"data\": {\"ground_id\": 9, \"name\": \"Second Fresh Ground\", \"header_title\": \"Book a ground\"}}]}");
        // the app opens on the feed saved last time, with the pill that offers the new posts
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        StartApp.settle();
        RecyclerView cards = home.findViewById(R.id.rvDashboard);
        TextView pill = home.findViewById(R.id.tvNewFeed);
        // The pill's card and its text are separate views: cvNewFeed is checked for visibility,
        // tvNewFeed for the "New posts" label.
        assertEquals(View.VISIBLE, home.findViewById(R.id.cvNewFeed).getVisibility());
        assertEquals("New posts", pill.getText().toString());
        // Scrolls to the sixth saved card so the list is away from its top before the pill is
        // tapped; otherwise the scroll-to-top check below would hold without the tap doing
        // anything.
        card(cards, 5);

        LibrariesListTest.tap(pill);
        StartApp.settle();

        // The tap hides the pill again.
        assertEquals(View.GONE, home.findViewById(R.id.cvNewFeed).getVisibility());
        // First visible position 0 and two items: the six saved cards were replaced by the two
        // fresh ones rather than joined to them, which would have given 8.
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) cards.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Fresh Ground", ((TextView) card(cards, 0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aLikeOnAPhotoPostCountsUpAndTheFeedStays() {
        // One photo post with total_like 2 and two media entries, so the like should take the
        // count to 3.
        answers.put("/get_news_feed", "{\"data\": [{\"_id\": \"b1\", \"type\": \"banneronly\", \"total_reaction\": 2, \"total_like\": 2,"
                + " \"data\": {\"header_title\": \"Match day\", \"media\": [{\"media_id\": 1, \"media\": \"http://127.0.0.1:1/a.jpg\"},"
                + " {\"media_id\": 2, \"media\": \"http://127.0.0.1:1/b.jpg\"}]}}]}");
        // The reaction endpoint echoes the post id b1.
        answers.put("/reactToPost", "{\"data\": {\"id\": \"b1\"}}");
        answers.put("/setNewsFeedViewAndClick", "{\"data\": {}}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        RecyclerView cards = home.findViewById(R.id.rvDashboard);
        StartApp.settle();

        // the photo card's pager shows its two photos; a like rebinds the card, pager and indicator again
        LibrariesListTest.tap(card(cards, 0).findViewById(R.id.layLike));
        StartApp.settle();
        View card = card(cards, 0);
        // After the rebind the pager's adapter still reports both photos.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) card.findViewById(R.id.imageViewPager)).getAdapter().getCount());
        // Two likes plus the user's own give "3", formatted through the reactions string resource.
        assertEquals(home.getString(R.string.reactions, "3"), ((TextView) card.findViewById(R.id.tvLikes)).getText().toString());
        // The screen stays open through the like and the rebind.
        assertTrue(!home.isFinishing());
    }

    @Test
    public void exploreShowsForAUserWhoseCityIsNotInTheCityTable() {
        // City 9 is inserted while the saved user's city_id is 5, so the city table has rows but
        // none for the user's own city.
        City other = new City();
        other.setPkCityId(9);
        other.setCityName("Nagpur");
        NorviRex.getInstance().getDatabaseHelper().bulkInsert(com.microsoft.clarity.n7.h.a, new android.content.ContentValues[]{other.getContentValue()});
        // as the home screen's explore tab opens it
        ExploreHomeActivityKt explore = (ExploreHomeActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES));
        StartApp.settle();

        // The page is looked up by the tag "ExploreHomeFragment"; assertNotNull shows it was added
        // at all.
        ExploreHomeFragment page = (ExploreHomeFragment) explore.getSupportFragmentManager().findFragmentByTag("ExploreHomeFragment");
        assertNotNull(page);
        // Only the label's prefix is checked, since no city name can be looked up for city 5.
        assertTrue(page.getMatchLocationLabel().startsWith(explore.getString(R.string.location_in_square)));
    }

    @Test
    public void aNotificationAboutAFeedPostOpensThatPost() {
        // One unread notification whose key_data gives type ADMIN_NEWSFEED and feed id g2.
        answers.put("/get-notifications", "{\"data\": [{\"notification_id\": 1, \"notification\": \"Raj tagged you\", \"status\": \"UNREAD\","
                + " \"key_data\": {\"type\": \"ADMIN_NEWSFEED\", \"id\": \"g2\"}}]}");
        // g1 comes first and g2 second, so a detail screen showing only g2 proves it picks the
        // post by id rather than taking the first one.
        answers.put("/get_news_feed", "{\"data\": ["
                + "{\"_id\": \"g1\", \"type\": \"ground\", \"data\": {\"ground_id\": 3, \"name\": \"Oval Ground\", \"header_title\": \"Book a ground\"}},"
                + "{\"_id\": \"g2\", \"type\": \"ground\", \"data\": {\"ground_id\": 4, \"name\": \"Park Ground\", \"header_title\": \"New ground near you\"}}]}");
        NotificationActivity list = (NotificationActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
        RecyclerView rows = list.findViewById(R.id.rvNotifications);
        LibrariesListTest.tap(rows, rows.getChildAt(0));
        Intent post = StartApp.nextStarted();
        assertEquals(NewsFeedDetailActivity.class.getName(), post.getComponent().getClassName());

        // The started intent is opened as the next screen, carrying whatever extras the
        // notification row put on it.
        NewsFeedDetailActivity detail = (NewsFeedDetailActivity) StartApp.open(post);
        StartApp.settle();
        RecyclerView feed = detail.findViewById(R.id.recycleNotification);
        // One item, and tvTitle holds g2's header_title, not g1's.
        assertEquals(1, feed.getAdapter().getItemCount());
        assertEquals("New ground near you", ((TextView) feed.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // the post opens with its comments
        LibrariesListTest.tap(feed, feed.getChildAt(0));
        Intent comments = StartApp.nextStarted();
        assertEquals(NewsFeedCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comment screen gets g2, the id the notification named.
        assertEquals("g2", comments.getStringExtra("extra_post_feed_id"));
    }

    @Test
    public void theFeedReloadedOnReturnFromTheShortcutsKeepsItsSponsorCard() {
        // Two feed posts; the sponsor reply below adds a third card at position 1, between them.
        answers.put("/get_news_feed", "{\"data\": [{\"_id\": \"g1\", \"type\": \"ground\", \"data\": {\"ground_id\": 3, \"name\": \"Oval Ground\", \"header_title\": \"Book a ground\"}},"
                + "{\"_id\": \"g2\", \"type\": \"ground\", \"data\": {\"ground_id\": 4, \"name\": \"Park Ground\", \"header_title\": \"Book a ground\"}}]}");
        answers.put("/get_sponsors", "{\"data\": [{\"_id\": \"sp1\", \"type\": \"ground\", \"position\": 1, \"data\": {\"ground_id\": 9, \"name\": \"Sponsor Ground\", \"header_title\": \"Sponsored\"}}]}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        StartApp.settle();
        RecyclerView cards = home.findViewById(R.id.rvDashboard);
        // Two posts plus one sponsor card make 3.
        assertEquals(3, cards.getAdapter().getItemCount());

        // the shortcuts screen's OK reloads the feed from its first page
        com.norvirex.norvirex.newsfeed.NewsFeedFragment feed = (com.norvirex.norvirex.newsfeed.NewsFeedFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.homePageContainer);
        // Request code 60 with RESULT_OK and no data, delivered straight to the fragment as the
        // shortcuts screen's return would be.
        feed.onActivityResult(60, android.app.Activity.RESULT_OK, null);
        StartApp.settle();

        // After the reload the sponsor is again at position 1, so reloading from the first page
        // merges the sponsor back in.
        assertEquals("Sponsor Ground", ((TextView) card(cards, 1).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aYearOfTheOwnProfilesStoriesOpensThatYearsInnings() {
        // One year entry in my_year_story, one story type and no connections; the progress
        // endpoint gets an empty object.
        answers.put("/get_player_profile", "{\"data\": {\"name\": \"Test Player\", \"my_connections\": {\"title\": \"Connections\", \"data\": []},"
                + " \"my_year_story\": [{\"title\": \"2024\", \"value\": 0}], \"story\": [{\"type\": \"Century\", \"type_code\": 2}]}}");
        answers.put("/get_player_progress", "{\"data\": {}}");
        UserProfileActivityKt profile = (UserProfileActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), UserProfileActivityKt.class));
        StartApp.settle();
        RecyclerView stories = profile.findViewById(R.id.rvStories);
        // Position 0 of the stories list is the year entry; its row is found by adapter position.
        LibrariesListTest.tap(stories, stories.findViewHolderForAdapterPosition(0).itemView);

        Intent year = StartApp.nextStarted();
        assertEquals(PlayerYearlyInningsActivityKt.class.getName(), year.getComponent().getClassName());
        // The year travels as the string extra year, taken from the entry's title.
        assertEquals("2024", year.getStringExtra("year"));
        // playerId is an int extra equal to the saved user's id 7.
        assertEquals(7, year.getExtras().getInt("playerId"));
    }

    @Test
    public void anAdIsPostedWithTheWayBuyersContactTheSeller() {
        // Two buyer contact types, CHAT first and CALL_ME second, plus one category with one
        // sub-category.
        answers.put("/getMarketPlaceFormData", "{\"data\": {\"category_data\": [{\"category_master_id\": 2, \"category_name\": \"Bats\","
                + " \"sub_category_data\": [{\"sub_category_master_id\": 21, \"sub_category_name\": \"English willow\", \"category_master_id\": 2}]}],"
                + " \"setting_data\": {\"BUYER_CONTACT_TYPE_DATA\": [{\"key\": \"CHAT\", \"title\": \"Chat\"}, {\"key\": \"CALL_ME\", \"title\": \"Call me\"}]}}}");
        // as the plan screen opens the form with the plan picked
        ActivityChooseCategoryKt form = (ActivityChooseCategoryKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ActivityChooseCategoryKt.class)
                .putExtra("extra_plan_id", 3).putExtra("market_place_id", -1));
        RecyclerView categories = form.findViewById(R.id.recyclerCategories);
        ((android.view.ViewGroup) categories.getChildAt(0).findViewById(R.id.chipCloud)).getChildAt(0).performClick();
        ((android.widget.EditText) form.findViewById(R.id.etTitle)).setText("Grade 1 English willow bat");
        RecyclerView contacts = form.findViewById(R.id.recyclerContactTypes);
        // Before any tap the second row, CALL_ME, keeps its phone field hidden.
        assertEquals(View.GONE, contacts.getChildAt(1).findViewById(R.id.layoutPhoneNumber).getVisibility());
        LibrariesListTest.tap(contacts, contacts.getChildAt(1).findViewById(R.id.tvContactType));
        // Tapping that row's label selects it and shows its phone field.
        assertEquals(View.VISIBLE, contacts.getChildAt(1).findViewById(R.id.layoutPhoneNumber).getVisibility());
        form.findViewById(R.id.btnPreview).performClick();

        // The preview screen's intent carries the built ad request as the parcel add_post_request.
        AddMarketPlaceDateRequestKt ad = StartApp.nextStarted().getParcelableExtra("add_post_request");
        assertEquals("CALL_ME", ad.getContactType());
        // The mobile is the one saved for user 7 in setup; the test never types a number.
        assertEquals("9000000001", ad.getMobile());
    }

    /**
     * Seller 9 with the weekly report flag and the ad banner section set, not a paid seller, plus
     * a button text. Tests below edit this string with replace, which only matches the exact
     * spacing written here.
     */
    private static final String SELLER = "{\"data\": {\"seller_id\": 9, \"name\": \"Raj Sports\", \"is_display_weekly_report\": 1,"
            + " \"seller_setting\": {\"is_display_ad_banner_section\": 1}, \"payment_details\": {\"is_paid_seller\": 0, \"button_text\": \"Buy a plan\"}}}";

    @Test
    public void sellerProfileShowsItsPlanCardAndKeepsTheSellerId() {
        answers.put("/getMarketPlaceProfileDetails", SELLER);
        // as the market's landing opens the user's own seller profile
        SellerProfileActivityKt profile = (SellerProfileActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), SellerProfileActivityKt.class));

        // The button text comes from payment_details.button_text.
        assertEquals("Buy a plan", profile.binding.d.getText().toString());
        assertEquals(View.VISIBLE, profile.binding.E0.getVisibility());
        // The seller id 9 from the reply is written onto the current user.
        assertEquals(9, NorviRex.getInstance().getCurrentUser().getSellerId());
    }

    @Test
    public void sellerProfileWithoutTheWeeklyReportFlagStillShowsItsPlanCard() {
        // The flag key is removed entirely rather than set to 0, so the profile is read with the
        // field absent.
        answers.put("/getMarketPlaceProfileDetails", SELLER.replace(" \"is_display_weekly_report\": 1,", ""));
        SellerProfileActivityKt profile = (SellerProfileActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), SellerProfileActivityKt.class));

        assertEquals("Buy a plan", profile.binding.d.getText().toString());
        // Without the flag binding.E0 is hidden, while the button text still shows.
        assertEquals(View.GONE, profile.binding.E0.getVisibility());
    }

    @Test
    public void postingAnAdAsksForAPlanWhenTheSellerMustPay() {
        answers.put("/getMarketPlaceProfileDetails", SELLER);
        // A payment flag of true means the seller must pay before posting.
        answers.put("/checkSellerPayment", "{\"data\": {\"is_payment_flag\": true}}");
        SellerProfileActivityKt profile = (SellerProfileActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), SellerProfileActivityKt.class));

        // a user's drag folds the profile header away, bringing the page's actions up
        ((com.google.android.material.appbar.AppBarLayout) profile.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        StartApp.settle();
        LibrariesListTest.tap(profile.binding.i);
        StartApp.settle();

        Intent plan = StartApp.nextStarted();
        assertEquals(ActivityChooseMarketPlacePlan.class.getName(), plan.getComponent().getClassName());
        // The plan screen opens in select mode.
        assertTrue(plan.getBooleanExtra("is_plan_select_mode", false));
        // The seller id passed on is 9, the one from the profile reply.
        assertEquals(9, plan.getIntExtra("seller_id", 0));
    }

    @Test
    public void aSellersPostsShowAgainWhenOneIsAddedAfterTheLastWasClosed() {
        // A reply prefix that ends inside my_post, so the same prefix can be closed with or
        // without the post.
        String seller = "{\"data\": {\"seller_id\": 9, \"is_display_weekly_report\": 0, \"payment_details\": {\"is_paid_seller\": 0}, \"my_post\": [";
        // One active, available post with id 5.
        String post = "{\"market_place_id\": 5, \"title\": \"Bat\", \"is_active\": 1, \"is_available\": 1}";
        answers.put("/getMarketPlaceProfileDetails", seller + post + "]}}");
        answers.put("/checkSellerPayment", "{\"data\": {\"is_payment_flag\": true}}");
        SellerProfileActivityKt profile = (SellerProfileActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), SellerProfileActivityKt.class));
        // The shadow lets the test hand results back to the profile by hand.
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(profile);
        // the seller opens the post and closes it there: the profile comes back without posts
        LibrariesListTest.tap(profile.binding.R, profile.binding.R.getChildAt(0));
        // The reply switches to an empty post list before the result arrives, so the reload it
        // triggers finds the post gone.
        answers.put("/getMarketPlaceProfileDetails", seller + "]}}");
        // RESULT_OK with no data, delivered for the exact intent the post tap started.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        StartApp.settle();
        // With no posts the test expects binding.D shown.
        assertEquals(View.VISIBLE, profile.binding.D.getVisibility());

        // then posts a new ad through the plan screen
        answers.put("/getMarketPlaceProfileDetails", seller + post + "]}}");
        ((com.google.android.material.appbar.AppBarLayout) profile.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        StartApp.settle();
        LibrariesListTest.tap(profile.binding.i);
        StartApp.settle();
        // The result goes back for the screen the second tap started, after the reply once again
        // holds the post.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        StartApp.settle();
        // After that reload the post list shows again and binding.D is hidden.
        assertEquals(View.VISIBLE, profile.binding.R.getVisibility());
        assertEquals(View.GONE, profile.binding.D.getVisibility());
    }

    /**
     * Past match 31 won by team 1; each side has a score, overs and a ball count of "(100 b)", and
     * the player batted 45 off 30 not out with an empty bowling list.
     */
    private static final String SUMMARY = "{\"match_id\": 31, \"team_a_id\": 1, \"team_b_id\": 2, \"winning_team_id\": 1, \"team_a_name\": \"Oval Lions\","
            + " \"team_b_name\": \"Park Tigers\", \"match_inning\": 1, \"match_type\": \"The Hundred\", \"status\": \"past\","
            + " \"match_summary\": {\"summary\": \"Oval Lions won by 12 runs\"},"
            + " \"team_a_innings\": [{\"team_id\": 1, \"summary\": {\"score\": \"150/6\", \"over\": \"(16.4 Ov)\", \"ball\": \"(100 b)\"}}],"
            + " \"team_b_innings\": [{\"team_id\": 2, \"summary\": {\"score\": \"138/9\", \"over\": \"(16.4 Ov)\", \"ball\": \"(100 b)\"}}],"
            + " \"my_performance\": {\"batting\": [{\"runs\": 45, \"balls\": 30, \"is_not_out\": 1}], \"bowling\": []}}";

    /** The feed's match summary sheet over the comments screen, as a match card would show it. */
    private static org.robolectric.android.controller.ActivityController<NewsFeedCommentActivity> showSummary(String summary) throws Exception {
        // setup() runs the host through create, start and resume so the sheet can be shown on a
        // live fragment manager.
        org.robolectric.android.controller.ActivityController<NewsFeedCommentActivity> host = org.robolectric.Robolectric.buildActivity(NewsFeedCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsFeedCommentActivity.class).putExtra("extra_post_feed_id", "p1").putExtra("position", 0)).setup();
        // The sheet is built from the parsed JSON and added under the tag "summary", the tag
        // summaryShown uses to find it.
        com.norvirex.norvirex.newsfeed.MatchSummaryBottomSheet.Companion.newInstance(new org.json.JSONObject(summary))
                .show(host.get().getSupportFragmentManager(), "summary");
        StartApp.settle();
        return host;
    }

    /**
     * Looks the sheet up on each call, so after a recreate it returns the restored sheet's
     * binding, not the destroyed one's.
     */
    private static com.microsoft.clarity.o7.p8 summaryShown(NewsFeedCommentActivity host) {
        return ((com.norvirex.norvirex.newsfeed.MatchSummaryBottomSheet) host.getSupportFragmentManager().findFragmentByTag("summary")).getBinding();
    }

    @Test
    public void aHundredBallMatchsSummaryShowsEachSidesBalls() throws Exception {
        com.microsoft.clarity.o7.p8 sheet = summaryShown(showSummary(SUMMARY).get());
        // Both innings lines show their ball counts.
        assertEquals("(100 b)", sheet.g.getText().toString());
        assertEquals("(100 b)", sheet.i.getText().toString());
    }

    /** A match the player batted in but did not bowl in: the bowling figures read " -". */
    @Test
    public void aSummaryOfAMatchThePlayerDidNotBowlInShowsNoBowlingFigures() throws Exception {
        // Removing the bowling key leaves my_performance with only batting.
        com.microsoft.clarity.o7.p8 sheet = summaryShown(showSummary(SUMMARY.replace(", \"bowling\": []", "")).get());
        // 45 runs, an asterisk because is_not_out is 1, then 30 balls in brackets: "45*(30)".
        assertEquals("45*(30)", sheet.k.getText().toString());
        assertEquals(" -", sheet.n.getText().toString());
    }

    @Test
    public void theMatchSummaryStillShowsItsMatchAfterTheScreenTurns() throws Exception {
        org.robolectric.android.controller.ActivityController<NewsFeedCommentActivity> host = showSummary(SUMMARY);
        // recreate destroys and rebuilds the host as a rotation would; the fragment manager then
        // restores the sheet.
        host.recreate();
        StartApp.settle();

        com.microsoft.clarity.o7.p8 sheet = summaryShown(host.get());
        // Team A's name still shows after the rebuild, so the match data came through with the
        // sheet.
        assertEquals("Oval Lions", sheet.q.getText().toString());
        LibrariesListTest.tap(sheet.b);
        // The tap starts a screen carrying match_id 31 from the summary.
        assertEquals(31, StartApp.nextStarted().getIntExtra("match_id", 0));
    }

    private static View card(RecyclerView cards, int position) {
        // Scrolling and then settling binds the row at position; findViewHolderForAdapterPosition
        // returns null for an unbound position, which assertNotNull reports.
        cards.scrollToPosition(position);
        StartApp.settle();
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }
}
