/*
 * Drives several feed and marketplace screens, starting from an intent or a tap and following
 * through to the request, intent or view each should produce. A dispatcher serves the body stored
 * in answers for a request's path, or an empty data list if none is stored, and records every
 * request so tests can later look one up by path. Setup also saves a signed-in user, whose name
 * the chat test expects in its message. The helpers find a started screen by class and bring a
 * list row into view by adapter position. Taps go through LibrariesListTest's helpers, so touches
 * pass through the app's own handling.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.insights.MakePaymentActivityKt;
import com.norvirex.norvirex.marketplace.ActivityChooseCategoryKt;
import com.norvirex.norvirex.marketplace.ActivityChooseMarketPlacePlan;
import com.norvirex.norvirex.marketplace.ActivityMarketSearchKt;
import com.norvirex.norvirex.marketplace.ActivityPostListKt;
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt;
import com.norvirex.norvirex.marketplace.MarketBrandDetailsActivityKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.StoryMarketMediaActivityKt;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;

/** Feed rows bound to their own posts, the marketplace's search, an ad's photos, a plan's payment and the feed's CricPay card, reached as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MarketFeedTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Each test fills this before opening a screen; any path without an entry gets {"data": []}.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Synchronized because the dispatcher appends from the server's thread.
     */
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // The answer is chosen by encoded path, so query values do not pick it.
                return new MockResponse().setBody(answers.getOrDefault(request.getRequestUrl().encodedPath(), "{\"data\": []}"));
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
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
     * Returns the first recorded request with that path, or null if no such request was made.
     */
    private RecordedRequest request(String path) {
        // Iterating a synchronized list requires holding its lock, because the dispatcher may
        // append while this loop runs.
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getRequestUrl().encodedPath().equals(path)) {
                    return request;
                }
            }
        }
        return null;
    }

    /** The next started screen of that class, passing over the others. */
    private static Intent started(Class<?> screen) {
        // Intents for other screens are consumed while searching, so a later call will not see
        // them.
        Intent next = StartApp.nextStarted();
        while (next != null && !next.getComponent().getClassName().equals(screen.getName())) {
            next = StartApp.nextStarted();
        }
        // Fails with the class name if the queue runs out without a match.
        assertNotNull(screen.getSimpleName() + " was not started", next);
        return next;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first and then asking by adapter position finds the right row even after
        // earlier rows were recycled, whereas getChildAt counts visible children instead.
        list.scrollToPosition(position);
        StartApp.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null here means the row was not laid out after settling.
        assertNotNull(holder);
        return holder.itemView;
    }

    @Test
    public void eachFeedCardShowsAndOpensItsOwnPost() {
        // Two news cards; the second card's news_id, 12, is what the detail screen should receive.
        answers.put("/get_news_feed", "{\"data\": ["
                + "{\"_id\": \"n11\", \"type\": \"news\", \"data\": {\"news_id\": 11, \"news_title\": \"Rain stops play\"}},"
                + "{\"_id\": \"n12\", \"type\": \"news\", \"data\": {\"news_id\": 12, \"news_title\": \"Final on Sunday\"}}]}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        RecyclerView cards = home.findViewById(R.id.rvDashboard);

        View second = row(cards, 1);
        assertEquals("Final on Sunday", ((TextView) second.findViewById(R.id.tvTitle)).getText().toString());
        LibrariesListTest.tap(cards, second);
        // The extra comes from the tapped card's own data, not from the first card's 11.
        assertEquals(12, started(NewsDetailActivity.class).getIntExtra("newsId", 0));
    }

    @Test
    public void marketplaceSearchIsOpenedFromTheLandingAndListsEachResult() {
        // Two results, so row 1 should show the second title.
        answers.put("/getMarketPlaceSearchFeed", "{\"data\": ["
                + "{\"_id\": \"m41\", \"marketplace_id\": 41, \"data\": {\"title\": \"Grade 1 English willow bat\"}},"
                + "{\"_id\": \"m42\", \"marketplace_id\": 42, \"data\": {\"title\": \"Kit bag\"}}]}");
        // The plan and form paths get object-shaped data instead of the default empty list.
        answers.put("/getMarketPlacePlanData", "{\"data\": {\"plan_card_data\": [], \"post_ad_cards\": []}}");
        answers.put("/getMarketPlaceFormData", "{\"data\": {}}");
        ActivityWhatsInMarketKt landing = (ActivityWhatsInMarketKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ActivityWhatsInMarketKt.class));
        // The search screen is reached through the landing screen's toolbar menu.
        shadowOf(landing).clickMenuItem(R.id.action_search);
        ActivityMarketSearchKt search = (ActivityMarketSearchKt) StartApp.open(started(ActivityMarketSearchKt.class));
        ((EditText) search.findViewById(R.id.edtToolSearch)).setText("bat");
        // The typed text is submitted by tapping the cross icon.
        search.findViewById(R.id.imgToolCross).performClick();
        StartApp.settle();

        // The typed text reaches the server as the searchStr query value.
        assertEquals("bat", request("/getMarketPlaceSearchFeed").getRequestUrl().queryParameter("searchStr"));
        RecyclerView results = search.findViewById(R.id.recyclerResults);
        assertEquals("Kit bag", ((TextView) row(results, 1).findViewById(R.id.tvCardTitle)).getText().toString());
    }

    @Test
    public void adPhotosArePickedAndUploadedWithTheAd() throws Exception {
        // One category with one sub-category, so the first chip in the first category row is
        // English willow.
        answers.put("/getMarketPlaceFormData", "{\"data\": {\"category_title\": \"What do you sell?\", \"category_data\": [{\"category_master_id\": 2,"
                + " \"category_name\": \"Bats\", \"sub_category_data\": [{\"sub_category_master_id\": 21, \"sub_category_name\": \"English willow\","
                + " \"category_master_id\": 2}]}], \"seller_info\": {\"seller_id\": 9, \"name\": \"Raj\"}}}");
        answers.put("/addMarketPlacePost", "{\"data\": {\"market_place_id\": 77, \"seller_id\": 9, \"is_payment_flag\": false}}");
        answers.put("/upload_media", "{\"data\": {}}");
        // No payment is due and the post is not active.
        answers.put("/checkSellerPayment", "{\"data\": {\"is_payment_flag\": false, \"is_active_flag\": false}}");
        // as the plan screen opens it with the plan picked
        ActivityChooseCategoryKt form = (ActivityChooseCategoryKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ActivityChooseCategoryKt.class)
                .putExtra("extra_plan_id", 3).putExtra("market_place_id", -1).putExtra("seller_id", 9).putExtra("is_tournament_edit", false));
        RecyclerView categories = form.findViewById(R.id.recyclerCategories);
        ((ViewGroup) categories.getChildAt(0).findViewById(R.id.chipCloud)).getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.etTitle)).setText("Grade 1 English willow bat");
        // Starts a picker for a result, and that result is delivered by hand below.
        form.findViewById(R.id.btnChoosePhoto).performClick();
        // A real 40 by 20 PNG is written, so the screen has an image file to read from the
        // returned URI.
        File picture = File.createTempFile("bat", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker intent is taken from the started-for-result queue and answered with the
        // file's URI as the result data.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // One picked image adds one child to the photo strip.
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.layPhotos)).getChildCount());
        form.findViewById(R.id.btnPreview).performClick();

        Intent previewIntent = started(MarketPlacePostDetailActivity.class);
        // The preview receives the picked photos as a Serializable list extra.
        ArrayList<Media> photos = (ArrayList<Media>) previewIntent.getSerializableExtra("image_list");
        assertEquals(1, photos.size());
        MarketPlacePostDetailActivity preview = (MarketPlacePostDetailActivity) StartApp.open(previewIntent);
        // Contact on the preview opens a dialog, and tapping its action button is what is followed
        // by the upload request.
        preview.findViewById(R.id.btnContact).performClick();
        StartApp.settle();
        // The one-view tap scrolls the button into view and dispatches the touch through the
        // dialog window's root.
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        StartApp.settle();

        RecordedRequest upload = request("/upload_media");
        assertNotNull(upload);
        // A multipart body names each part in its Content-Disposition header, and the image is
        // expected under the part name file.
        assertTrue(upload.getBody().readUtf8().contains("name=\"file\""));
    }

    @Test
    public void aPlanTapStartsItsMarketplacePaymentAndAnUnpaidAdStaysOpen() {
        // Two plans: Gold with id 3 and Platinum with id 5.
        answers.put("/getMarketPlacePlanData", "{\"data\": {\"plan_card_title\": \"Pick a plan\", \"plan_card_data\": ["
                + "{\"plan_id\": 3, \"plan_name\": \"Gold\", \"plan_price\": \"499\"}, {\"plan_id\": 5, \"plan_name\": \"Platinum\", \"plan_price\": \"999\"}]}}");
        // as the post's preview opens it when payment is due after publishing
        ActivityChooseMarketPlacePlan plans = (ActivityChooseMarketPlacePlan) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                ActivityChooseMarketPlacePlan.class).putExtra("market_place_id", 77).putExtra("extra_plan_id", 3).putExtra("seller_id", 9));
        RecyclerView list = plans.findViewById(R.id.recyclerPlans);
        View platinum = row(list, 1);
        // The price text is the rupees string followed by plan_price, so for Platinum it is rupees
        // plus "999".
        assertEquals(plans.getString(R.string.rupees) + "999", ((TextView) platinum.findViewById(R.id.tvPrice)).getText().toString());
        LibrariesListTest.tap(list, platinum);

        Intent payment = shadowOf(plans).getNextStartedActivityForResult().intent;
        assertEquals(MakePaymentActivityKt.class.getName(), payment.getComponent().getClassName());
        // Plan 5 comes from the tapped row, not from the plan id 3 passed in the extras; the post
        // id 77 and seller id 9 come from the extras.
        PaymentRequestDetails details = payment.getParcelableExtra("extra_payment_details");
        assertEquals("market_place", details.getPaymentFor());
        assertEquals(Integer.valueOf(5), details.getPlanId());
        assertEquals(Integer.valueOf(77), details.getMarketPlaceOrJobOrTournamentId());
        assertEquals(Integer.valueOf(9), details.getSellerOrJobUserId());
        // the payment screen asks for that price; the stand-in refuses the payment, so nothing comes back paid
        StartApp.open(payment);
        // The plan screen receives RESULT_CANCELED with no data and is expected to stay open.
        shadowOf(plans).receiveResult(payment, Activity.RESULT_CANCELED, null);
        assertFalse(plans.isFinishing());
    }

    @Test
    public void feedCricPayCardLeadsToATeamsExpenses() {
        // A customize card with sub_type cricpay, whose data lists one team with an amount
        // payable.
        answers.put("/get_news_feed", "{\"data\": [{\"_id\": \"c1\", \"type\": \"customize\", \"sub_type\": \"cricpay\", \"title\": \"Team expenses\","
                + " \"data\": [{\"team_id\": 5, \"team_name\": \"Lions\", \"amount_payable\": \"250\"}]}]}");
        // The teams screen lists both followed teams, so its row 1 is team 6.
        answers.put("/getFollowingTeams", "{\"data\": [{\"team_id\": 5, \"team_name\": \"Lions\"}, {\"team_id\": 6, \"team_name\": \"Tigers\"}]}");
        NewsFeedActivity home = (NewsFeedActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        View card = row(home.findViewById(R.id.rvDashboard), 0);
        assertEquals("Team expenses", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView teams = card.findViewById(R.id.dataViewer);
        // The card's inner list shows the team from the card's own data.
        assertEquals("Lions", ((TextView) teams.getChildAt(0).findViewById(R.id.tvTeamName)).getText().toString());
        // btnMore sits inside the card, so the one-view tap scrolls it into view first.
        LibrariesListTest.tap(card.findViewById(R.id.btnMore));

        Intent host = started(CommonFragmentContainerActivityKt.class);
        // The container screen learns which content to host from the "Content Type" extra.
        assertEquals(CommonFragmentContainerActivityKt.ContentType.MY_TEAMS_CRIC_PAY, host.getSerializableExtra("Content Type"));
        Activity cricPay = StartApp.open(host);
        RecyclerView myTeams = cricPay.findViewById(R.id.rvTeams);
        // Row 1 of the followed teams is the second team.
        LibrariesListTest.tap(myTeams, row(myTeams, 1));
        Intent expenses = started(CricPayExpensesActivityKt.class);
        // 6 is the team_id of that row.
        assertEquals(6, expenses.getIntExtra("teamId", 0));
    }

    @Test
    public void aBrandPostsBuyerAgreesToTheNoteAndThenCallsTheSeller() {
        answers.put("/getMarketPlaceBrandDetails", "{\"data\": {\"marketplace_brand_id\": 3, \"marketplace_brand_name\": \"Kit Co\", \"marketplace_brand_description\": \"Bats\"}}");
        answers.put("/getMarketPlaceProfileDetails", "{\"data\": {\"name\": \"Raj Kumar\"}}");
        // Two posts: the first is CALL_ME with a country code and a mobile number, the second is
        // CHAT; both have an action button name, so the call-to-action shows.
        answers.put("/getMarketPlaceFeed", "{\"data\": ["
                + "{\"_id\": \"m1\", \"data\": {\"title\": \"Bat\", \"seller_name\": \"Raj\", \"action_button_name\": \"call me\", \"contact_type\": \"CALL_ME\", \"country_code\": \"91\", \"mobile\": \"9800000000\", \"media\": [{\"media\": \"a.jpg\"}]}},"
                + "{\"_id\": \"m2\", \"data\": {\"title\": \"Pads\", \"seller_name\": \"Om\", \"action_button_name\": \"chat\", \"contact_type\": \"CHAT\", \"media\": [{\"media\": \"b.jpg\"}]}}]}");
        Activity brand = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MarketBrandDetailsActivityKt.class).putExtra("market_place_brand_id", 3));
        RecyclerView posts = brand.findViewById(R.id.recyclerFeed);
        // Tapping a post starts the story screen for that post.
        LibrariesListTest.tap(posts, row(posts, 0));
        Activity story = StartApp.open(started(StoryMarketMediaActivityKt.class));

        LibrariesListTest.tap(story.findViewById(R.id.btnCta));
        // The call-to-action first shows a note dialog carrying the market_note text.
        androidx.appcompat.app.AlertDialog note = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(story.getString(R.string.market_note), ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        LibrariesListTest.tap(note.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        StartApp.settle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other screens may have started as well, so intents are skipped until the dial one
        // appears.
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The number is the country code followed by the mobile with no plus: 91 and 9800000000
        // give tel:919800000000.
        assertEquals(Uri.parse("tel:919800000000"), dial.getData());

        // Om takes chats: agreeing opens the chat with a message to him, signed with the buyer's name.
        LibrariesListTest.tap(posts, row(posts, 1));
        Activity chatStory = StartApp.open(started(StoryMarketMediaActivityKt.class));
        LibrariesListTest.tap(chatStory.findViewById(R.id.btnCta));
        LibrariesListTest.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        StartApp.settle();
        assertEquals("Hi Om, I saw your post on the NorviRex market. Regards, Test Player",
                started(com.norvirex.norvirex.chat.ChatActivity.class).getStringExtra("extra_message"));
    }

    @Test
    public void aBrandWithoutADescriptionShowsItsName() {
        answers.put("/getMarketPlaceBrandDetails", "{\"data\": {\"marketplace_brand_id\": 3, \"marketplace_brand_name\": \"Kit Co\"}}");
        Activity brand = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MarketBrandDetailsActivityKt.class).putExtra("market_place_brand_id", 3));
        // Without a description, tvBrandName still shows the brand's name.
        assertEquals("Kit Co", ((TextView) brand.findViewById(R.id.tvBrandName)).getText().toString());
    }

    @Test
    public void aSellerWithNoPostsAndNoNextPageSeesTheEmptyState() {
        // An empty list with next 0: nothing to show and nothing more to load.
        answers.put("/getSellerPosts", "{\"data\": [], \"page\": {\"next\": 0}}");
        Activity posts = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), ActivityPostListKt.class)
                .putExtra("extra_list_type", "SELLER").putExtra("seller_id", 9));
        // This blank state uses the no_data string, not the relevant-posts message.
        assertEquals(posts.getString(R.string.no_data), ((TextView) posts.findViewById(R.id.tvBlankStateMessage)).getText().toString());
    }

    @Test
    public void theFreePlanShowsItsFreePostsLeft() {
        // A plan with id 0 and a post_count of 2.
        answers.put("/getMarketPlacePlanData", "{\"data\": {\"plan_card_data\": [{\"plan_id\": 0, \"plan_name\": \"Free\", \"post_count\": 2}]}}");
        ActivityChooseMarketPlacePlan plans = (ActivityChooseMarketPlacePlan) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                ActivityChooseMarketPlacePlan.class).putExtra("market_place_id", 77).putExtra("seller_id", 9));
        TextView postsLeft = row(plans.findViewById(R.id.recyclerPlans), 0).findViewById(R.id.tvPostLeft);
        assertEquals(View.VISIBLE, postsLeft.getVisibility());
        // The count is passed to free_post_left as the string "2".
        assertEquals(plans.getString(R.string.free_post_left, "2"), postsLeft.getText().toString());
    }

    @Test
    public void aPostWithoutAnActionNameShowsNoContactButton() {
        answers.put("/getMarketPlaceBrandDetails", "{\"data\": {\"marketplace_brand_id\": 3, \"marketplace_brand_name\": \"Kit Co\"}}");
        answers.put("/getMarketPlaceProfileDetails", "{\"data\": {\"name\": \"Om\"}}");
        // The post has neither an action_button_name nor a contact_type.
        answers.put("/getMarketPlaceFeed", "{\"data\": [{\"_id\": \"m1\", \"data\": {\"title\": \"Bat\", \"seller_id\": 4, \"media\": [{\"media\": \"a.jpg\"}]}}]}");
        Activity brand = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MarketBrandDetailsActivityKt.class).putExtra("market_place_brand_id", 3));
        RecyclerView posts = brand.findViewById(R.id.recyclerFeed);
        LibrariesListTest.tap(posts, row(posts, 0));
        Activity story = StartApp.open(started(StoryMarketMediaActivityKt.class));
        // Without an action name, the call-to-action button is GONE.
        assertEquals(View.GONE, story.findViewById(R.id.btnCta).getVisibility());
    }

    @Test
    public void aBrandsFeedIsFilteredByTheLocationPickedInTheFilter() {
        answers.put("/getMarketPlaceBrandDetails", "{\"data\": {\"marketplace_brand_id\": 3, \"marketplace_brand_name\": \"Kit Co\"}}");
        MarketBrandDetailsActivityKt brand = (MarketBrandDetailsActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), MarketBrandDetailsActivityKt.class).putExtra("market_place_brand_id", 3));
        // Called directly rather than through a menu tap; it starts the filter screen for a
        // result.
        brand.openFilterScreen();
        ArrayList<FilterModel> cities = new ArrayList<>();
        // City id "5", marked as selected.
        cities.add(new FilterModel("5", "Pune", true));
        // Cleared so that the feed request found below is the one made after the filter, not the
        // screen's first load.
        requests.clear();
        // Empty service and product lists leave the location as the only filter chosen.
        shadowOf(brand).receiveResult(shadowOf(brand).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("extra_location", cities).putExtra("cricket_service", new ArrayList<FilterModel>())
                .putExtra("cricket_product", new ArrayList<FilterModel>()));
        StartApp.settle();
        // The selected city's id becomes the cityId query value.
        assertEquals("5", request("/getMarketPlaceFeed").getRequestUrl().queryParameter("cityId"));
    }
}
