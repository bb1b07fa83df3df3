/*
 * Opens feed comment, story, quiz and poll, and marketplace posting screens under Robolectric
 * against a local MockWebServer, checking both what they show and the requests they send. Each
 * test loads JSON replies into answers by path before opening a screen; the dispatcher installed
 * in setup serves them, answers any other path with an empty data array, and records every request
 * in requests. The request helper returns the first recorded call to a path, while some tests scan
 * requests themselves for the last call or a count. Setup also aims the shared API service at the
 * server and saves user 7, whose id decides which comments are the user's own.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.marketplace.ActivityChooseCategoryKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.PostBrandAdBannerActivityKt;
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.newsfeed.NewsFeedCommentActivity;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.story.StoryCommonActivityKt;
import com.norvirex.norvirex.story.StoryDetailActivityKt;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the feed's stories, the quizzes and polls list and the marketplace lead to, reached as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    /**
     * A new server for each test, since JUnit builds a fresh instance per test method.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Reply bodies keyed by encoded path without the query string; a test may swap an entry before
     * the request it should affect.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Synchronized because MockWebServer's threads add to it while the test thread reads it.
     */
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before the reply is built, so a request counts even when its reply
                // makes the screen fail.
                requests.add(request);
                // Unlisted paths get {"data": []} with the default 200 status.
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
     * Scans in arrival order and returns the earliest request to path, or null when the app never
     * called it.
     */
    private RecordedRequest request(String path) {
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void aCommentsMenuReportsThatComment() {
        // Comment c1 is by user 9, not the saved user 7, and carries one reply.
        answers.put("/get_news_feed_comments", "{\"data\": [{\"_id\": \"c1\", \"comment\": \"Well bowled\", \"user_id\": 9, \"name\": \"Amit Rao\", \"time_ago\": \"2h\","
                + " \"total_reply\": 1, \"reply\": {\"data\": [{\"_id\": \"r1\", \"comment\": \"Thanks\", \"user_id\": 7, \"name\": \"Test Player\", \"time_ago\": \"1h\"}]}}]}");
        // as a feed card's Comment opens it
        NewsFeedCommentActivity screen = (NewsFeedCommentActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                NewsFeedCommentActivity.class).putExtra("extra_post_feed_id", "p1").putExtra("position", 0));
        RecyclerView list = screen.findViewById(R.id.recycleNotification);
        // The first row's menu icon opens a popup list.
        LibrariesListTest.tap(list, list.getChildAt(0).findViewById(R.id.imgMenu));
        // another's comment: its menu offers Report alone
        ListView menu = (ListView) ScreenCloseTest.first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // A single entry, Report, because the comment is not the user's own.
        assertEquals(1, menu.getAdapter().getCount());
        LibrariesListTest.tap(menu.getChildAt(0));
        // The report call carries the comment's id as the query parameter id.
        assertEquals("c1", request("/report_comment").getRequestUrl().queryParameter("id"));
    }

    /**
     * Builds one comment object with a fixed name and time; replies is spliced in just before the
     * closing brace, so it must be empty or begin with a comma. For example comment("r1", 9,
     * "Thanks", "") gives a comment with no reply fields.
     */
    private static String comment(String id, int userId, String text, String replies) {
        return "{\"_id\": \"" + id + "\", \"comment\": \"" + text + "\", \"user_id\": " + userId + ", \"name\": \"Amit Rao\", \"time_ago\": \"2h\"" + replies + "}";
    }

    private NewsFeedCommentActivity openComments() {
        // as a feed card's Comment opens it
        return (NewsFeedCommentActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(),
                NewsFeedCommentActivity.class).putExtra("extra_post_feed_id", "p1").putExtra("position", 0));
    }

    @Test
    public void aSecondMessageInARepliesThreadIsAReplyToo() {
        // The replies thread for c1 returns c1 with one reply.
        answers.put("/get_comment_replies", "{\"data\": [" + comment("c1", 9, "Well bowled", ", \"total_reply\": 1, \"reply\": {\"data\": ["
                + comment("r1", 9, "Thanks", "") + "]}") + "]}");
        // Every send is answered with the same new reply r2 by user 7.
        answers.put("/add_comment", "{\"data\": " + comment("r2", 7, "Great spell", "") + "}");
        // as a comment's replies open it
        NewsFeedCommentActivity screen = (NewsFeedCommentActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedCommentActivity.class)
                .putExtra("extra_post_feed_id", "p1").putExtra("extra_comment_id", "c1").putExtra("extra_reply_id", ""));
        // Two messages are sent in turn through the same field and send button.
        for (String message : new String[] {"Great spell", "And a fine catch"}) {
            ((EditText) screen.findViewById(R.id.edtChat)).setText(message);
            LibrariesListTest.tap(screen.findViewById(R.id.ivSend));
        }
        int replies = 0;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals("/add_comment")) {
                // readUtf8 drains the body buffer, so each body is read exactly once here.
                String sent = request.getBody().readUtf8();
                // The body is passed as the failure message so a mismatch shows what was sent.
                assertTrue(sent, sent.contains("\"comment_id\":\"c1\""));
                replies++;
            }
        }
        // Both sends went out as replies to c1, not only the first.
        assertEquals(2, replies);
    }

    @Test
    public void previousRepliesOfASecondCommentGoOnFromItsOwnPlace() {
        // c1 pages on from next 2 at time 100, c2 from next 5 at time 200; each row must keep its
        // own paging.
        answers.put("/get_news_feed_comments", "{\"data\": ["
                + comment("c1", 9, "Well bowled", ", \"total_reply\": 3, \"reply\": {\"data\": [" + comment("r3", 9, "Thanks", "") + "], \"page\": {\"next\": 2, \"serverdatetime\": 100}}") + ","
                + comment("c2", 9, "Great catch", ", \"total_reply\": 6, \"reply\": {\"data\": [" + comment("r9", 9, "Agreed", "") + "], \"page\": {\"next\": 5, \"serverdatetime\": 200}}") + "]}");
        // The replies fetch answers with next 3 at time 100, which may only update the paging of
        // the comment that asked.
        answers.put("/get_comment_replies", "{\"data\": [" + comment("r2", 9, "Earlier", "") + "], \"page\": {\"next\": 3, \"serverdatetime\": 100}}");
        NewsFeedCommentActivity screen = openComments();
        RecyclerView list = screen.findViewById(R.id.recycleNotification);
        // Loading c1's earlier replies moves c1's paging to page 3.
        LibrariesListTest.tap(list, list.getChildAt(0).findViewById(R.id.tvPreviousReply));
        list.scrollToPosition(1);
        StartApp.settle();
        // c2's button is tapped only after its row is scrolled into view and bound.
        LibrariesListTest.tap(list, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPreviousReply));

        // The loop keeps the last replies request, the one from c2's tap.
        okhttp3.HttpUrl second = null;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals("/get_comment_replies")) {
                second = request.getRequestUrl();
            }
        }
        // c2 with page 5 and time 200 is c2's own paging; a shared value would have sent 3 and 100
        // from c1's load.
        assertEquals("c2", second.queryParameter("commentId"));
        assertEquals("5", second.queryParameter("page"));
        assertEquals("200", second.queryParameter("dateTime"));
    }

    @Test
    public void deletingTheOwnCommentLeavesTheOthersShown() {
        // Three comments, the middle one, c2, by the saved user 7.
        answers.put("/get_news_feed_comments", "{\"data\": [" + comment("c1", 9, "Well bowled", "") + "," + comment("c2", 7, "Mine", "") + ","
                + comment("c3", 9, "Great catch", "") + "]}");
        answers.put("/delete_comment", "{\"data\": {\"id\": \"c2\"}}");
        NewsFeedCommentActivity screen = openComments();
        RecyclerView list = screen.findViewById(R.id.recycleNotification);
        // A one-slot array so the anonymous observer can add to the count.
        final int[] removed = {0};
        // Totals every removal the adapter reports.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        // Opens the menu of the second row, the user's own comment.
        LibrariesListTest.tap(list, list.getChildAt(1).findViewById(R.id.imgMenu));
        ListView menu = (ListView) ScreenCloseTest.first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // The first menu entry, then the confirm dialog's action button.
        LibrariesListTest.tap(menu.getChildAt(0));
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));

        // The delete call names c2 in its id query parameter.
        assertEquals("c2", request("/delete_comment").getRequestUrl().queryParameter("id"));
        // the list is told of one row gone, not of the row under it too
        assertEquals(1, removed[0]);
        // Two rows remain, c1 and c3, in their original order.
        assertEquals(2, list.getChildCount());
        assertEquals("Well bowled", ((TextView) list.getChildAt(0).findViewById(R.id.tvComment)).getText().toString());
        assertEquals("Great catch", ((TextView) list.getChildAt(1).findViewById(R.id.tvComment)).getText().toString());
    }

    @Test
    public void feedStoryShowsItsContent() {
        // One story page with a title and no top performers.
        answers.put("/get_story_detail", "{\"data\": [{\"_id\": \"s1\", \"title\": \"Centuries this week\", \"top_performers\": []}]}");
        ArrayList<StoryHome> stories = new ArrayList<>();
        // StoryHome(55, 1): the first argument is expected back as typeId in the detail request.
        stories.add(new StoryHome(55, 1));
        // as the feed's stories row opens it
        StartApp.open(new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class).putExtra("extra_story", stories));

        // The viewer starts the content screen as its next activity.
        Intent content = StartApp.nextStarted();
        assertEquals(StoryCommonActivityKt.class.getName(), content.getComponent().getClassName());
        StoryCommonActivityKt story = (StoryCommonActivityKt) StartApp.open(content);
        assertEquals("55", request("/get_story_detail").getRequestUrl().queryParameter("typeId"));
        // The first pager page's view is read from the adapter.
        View page = story.getPagerAdapter().y(0).getView();
        assertEquals("Centuries this week", ((TextView) page.findViewById(R.id.tvStoryTitle)).getText().toString());
    }

    @Test
    public void badgeLeaderboardStoryMarksEachPageSavedAsItsOwnItem() {
        // Two pages, the first saved and the second not.
        answers.put("/get_story_detail", "{\"data\": [{\"_id\": \"s1\", \"title\": \"Top badges\", \"is_story_save\": 1, \"top_performers\": []},"
                + " {\"_id\": \"s2\", \"title\": \"Rising badges\", \"is_story_save\": 0, \"top_performers\": []}]}");
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(new StoryHome(55, 6));
        StartApp.open(new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class).putExtra("extra_story", stories));
        StoryCommonActivityKt story = (StoryCommonActivityKt) StartApp.open(StartApp.nextStarted());
        // the first page, shown first, is the saved story
        android.widget.ImageView saved = story.getPagerAdapter().y(0).getView().findViewById(R.id.ivSaveStory);
        // getCreatedFromResId ties the shown drawable to the filled bookmark resource, so only the
        // saved first page passes.
        assertEquals(R.drawable.ic_bookmark_fill, shadowOf(saved.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void quizStartsAndPollVoteIsSent() {
        // One quiz whose engagement id 14 becomes the quiz id extra.
        answers.put("/get-quiz-poll-list", "{\"data\": [{\"user_enagagement_id\": 14, \"title\": \"Spin quiz\", \"newsfeed_id\": \"f9\"}]}");
        AllQuizPollActivityKt quizzes = (AllQuizPollActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", true));
        RecyclerView list = quizzes.findViewById(R.id.recyclerView);
        // a drag on the list scrolls the tabs' app bar away, bringing the row's button into the window
        ((AppBarLayout) quizzes.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        StartApp.settle();
        LibrariesListTest.tap(list.getChildAt(0).findViewById(R.id.btnStartQuiz));
        Intent quiz = StartApp.nextStarted();
        assertEquals("com.norvirex.norvirex.quiz.QuizActivity", quiz.getComponent().getClassName());
        // The quiz id is 14, taken from user_enagagement_id.
        assertEquals(14, quiz.getIntExtra("extra_quiz_id", 0));

        // One question with two answers for the quiz screen to load.
        answers.put("/get-quiz_data", "{\"data\": {\"user_enagagement_id\": 14, \"title\": \"Spin quiz\", \"questions\": [{\"question_id\": 1, \"question\": \"Most Test wickets?\","
                + " \"answers\": [{\"answer_id\": 11, \"answer\": \"Muralitharan\"}, {\"answer_id\": 12, \"answer\": \"Warne\"}]}]}}");
        Activity quizScreen = StartApp.open(quiz);
        RecyclerView quizAnswers = quizScreen.findViewById(R.id.recycleAnswers);
        // each answer is a finger-high row across the list, its letter set apart from its text
        View row = quizAnswers.getChildAt(1);
        TextView letter = row.findViewById(R.id.tvLater), text = row.findViewById(R.id.tvAnswer);
        // density turns dp into pixels for the size checks below.
        float dp = quizScreen.getResources().getDisplayMetrics().density;
        // The second answer gets the letter "B".
        assertEquals("B Warne", letter.getText() + " " + text.getText());
        // The row is at least 48 dp tall and wider than 90 percent of the list.
        assertTrue(row.getHeight() >= 48 * dp && row.getWidth() > quizAnswers.getWidth() * 0.9);
        // At least 8 dp lies between the right edge of the letter's container and the left edge of
        // the answer text.
        assertTrue(text.getLeft() - ((View) letter.getParent()).getRight() >= 8 * dp);
        LibrariesListTest.tap(quizAnswers, row);
        StartApp.settle();
        // After the tap the same row shows its selected marker.
        assertEquals(View.VISIBLE, quizAnswers.getChildAt(1).findViewById(R.id.imgSelected).getVisibility());

        // The same list path now returns a poll; the entry is replaced before the polls screen
        // opens.
        answers.put("/get-quiz-poll-list", "{\"data\": [{\"user_enagagement_id\": 15, \"title\": \"Best opener?\", \"questions\": [{\"question_id\": 3,"
                + " \"question\": \"Who opens?\", \"answers\": [{\"answer_id\": 31, \"answer\": \"Raj\"}, {\"answer_id\": 32, \"answer\": \"Amit\"}]}]}]}");
        AllQuizPollActivityKt polls = (AllQuizPollActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", false));
        // The vote reply marks the poll as already answered and gives each answer its percentage,
        // 40 and 60.
        answers.put("/submitQuizData", "{\"data\": {\"user_enagagement_id\": 15, \"title\": \"Best opener?\", \"already_applied\": 1, \"total_votes\": 9, \"questions\": [{\"question_id\": 3,"
                + " \"question\": \"Who opens?\", \"answers\": [{\"answer_id\": 31, \"answer\": \"Raj\", \"percentage\": \"40\"}, {\"answer_id\": 32, \"answer\": \"Amit\", \"percentage\": \"60\"}]}]}}");
        list = polls.findViewById(R.id.recyclerView);
        RecyclerView choices = list.getChildAt(0).findViewById(R.id.recycleAnswersResult);
        // The second choice has answer_id 32.
        LibrariesListTest.tap(choices, choices.getChildAt(1));
        ((AppBarLayout) polls.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        StartApp.settle();
        View voteButton = list.getChildAt(0).findViewById(R.id.btnVoteShare);
        LibrariesListTest.tap(voteButton);

        // The vote body carries answer 32 and the poll's engagement id 15 as user_survey_id.
        String vote = request("/submitQuizData").getBody().readUtf8();
        assertTrue(vote, vote.contains("\"answer_id\":32") && vote.contains("\"user_survey_id\":15"));
        // the poll now shows its result, to share
        assertEquals("Share", ((TextView) list.getChildAt(0).findViewById(R.id.btnVoteShare)).getText().toString());
    }

    @Test
    public void pollVoteAfterAFailedSendCarriesTheNewPick() {
        answers.put("/get-quiz-poll-list", "{\"data\": [{\"user_enagagement_id\": 15, \"title\": \"Best opener?\", \"questions\": [{\"question_id\": 3,"
                + " \"question\": \"Who opens?\", \"answers\": [{\"answer_id\": 31, \"answer\": \"Raj\"}, {\"answer_id\": 32, \"answer\": \"Amit\"}]}]}]}");
        AllQuizPollActivityKt polls = (AllQuizPollActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", false));
        RecyclerView list = polls.findViewById(R.id.recyclerView);
        ((AppBarLayout) polls.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        StartApp.settle();
        RecyclerView choices = list.getChildAt(0).findViewById(R.id.recycleAnswersResult);
        // Amit is voted for, but the server's answer is no poll
        answers.put("/submitQuizData", "Service unavailable");
        // The second choice, answer 32, is picked and voted.
        LibrariesListTest.tap(choices, choices.getChildAt(1));
        LibrariesListTest.tap(list.getChildAt(0).findViewById(R.id.btnVoteShare));
        // the user picks Raj instead and votes again
        LibrariesListTest.tap(choices, choices.getChildAt(0));
        LibrariesListTest.tap(list.getChildAt(0).findViewById(R.id.btnVoteShare));

        // The loop keeps the body of the last vote sent.
        String vote = null;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals("/submitQuizData")) {
                vote = request.getBody().readUtf8();
            }
        }
        // 31 means the retry carries the new pick, not the 32 of the failed send.
        assertEquals(vote, 31, JsonParser.parseString(vote).getAsJsonObject().get("answer_id").getAsInt());
    }

    @Test
    public void marketplaceAdIsPostedWithItsPlanAndCategory() {
        // Form data with one category, one sub-category and seller 9.
        answers.put("/getMarketPlaceFormData", "{\"data\": {\"category_title\": \"What do you sell?\", \"category_data\": [{\"category_master_id\": 2,"
                + " \"category_name\": \"Bats\", \"sub_category_data\": [{\"sub_category_master_id\": 21, \"sub_category_name\": \"English willow\","
                + " \"category_master_id\": 2}]}], \"seller_info\": {\"seller_id\": 9, \"name\": \"Raj\"}}}");
        // Posting returns ad 77 with no payment needed.
        answers.put("/addMarketPlacePost", "{\"data\": {\"market_place_id\": 77, \"seller_id\": 9, \"is_payment_flag\": false}}");
        // The payment check reports no payment due and an active seller.
        answers.put("/checkSellerPayment", "{\"data\": {\"is_payment_flag\": false, \"is_active_flag\": true}}");
        // as the plan screen opens it with the plan picked
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChooseCategoryKt.class)
                .putExtra("extra_plan_id", 3).putExtra("market_place_id", -1).putExtra("seller_id", 9).putExtra("is_tournament_edit", false);
        ActivityChooseCategoryKt form = (ActivityChooseCategoryKt) StartApp.open(intent);
        RecyclerView categories = form.findViewById(R.id.recyclerCategories);
        ((ViewGroup) categories.getChildAt(0).findViewById(R.id.chipCloud)).getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.etTitle)).setText("Grade 1 English willow bat");
        ((EditText) form.findViewById(R.id.etPrice)).setText("4500");
        // Preview starts the next screen with the built request.
        form.findViewById(R.id.btnPreview).performClick();

        Intent preview = StartApp.nextStarted();
        AddMarketPlaceDateRequestKt ad = preview.getParcelableExtra("add_post_request");
        // Plan 3 comes from the intent extra, category 2 from the first chip.
        assertEquals(Integer.valueOf(3), ad.getPlanId());
        assertEquals(Integer.valueOf(2), ad.getCategoryId());
        MarketPlacePostDetailActivity screen = (MarketPlacePostDetailActivity) StartApp.open(preview);
        // Contact on the preview and the dialog's action button make the screen send the post.
        screen.findViewById(R.id.btnContact).performClick();
        StartApp.settle();
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        StartApp.settle();

        String posted = request("/addMarketPlacePost").getBody().readUtf8();
        // planId and categoryId are numbers while subCategoryId is the string "21"; isPublish is
        // 1.
        assertTrue(posted, posted.contains("\"planId\":3") && posted.contains("\"categoryId\":2") && posted.contains("\"subCategoryId\":\"21\"")
                && posted.contains("\"title\":\"Grade 1 English willow bat\"") && posted.contains("\"isPublish\":1"));
    }

    @Test
    public void brandAdBannerIsPosted() throws Exception {
        // Two banner positions, 1 and 2, and one category with one sub-category.
        answers.put("/getMarketPlaceFormData", "{\"data\": {\"banner_add_title\": \"Your banner\", \"positions\": [1, 2], \"category_data\": [{\"category_master_id\": 2,"
                + " \"category_name\": \"Bats\", \"sub_category_data\": [{\"sub_category_master_id\": 21, \"sub_category_name\": \"English willow\", \"category_master_id\": 2}]}]}}");
        // Brand 4, the id the intent passes in.
        answers.put("/getMarketPlaceBrandDetails", "{\"data\": {\"marketplace_brand_id\": 4, \"marketplace_brand_name\": \"Willow Works\"}}");
        // as the seller's profile opens it to add a banner of its brand
        PostBrandAdBannerActivityKt screen = (PostBrandAdBannerActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), PostBrandAdBannerActivityKt.class).putExtra("market_place_brand_id", 4));
        RecyclerView categories = screen.findViewById(R.id.recyclerCategories);
        ((ViewGroup) categories.getChildAt(0).findViewById(R.id.chipCloud)).getChildAt(0).performClick();
        ((ViewGroup) screen.findViewById(R.id.chipPositions)).getChildAt(1).performClick();
        // Starts the photo picker for a result.
        screen.findViewById(R.id.btnChoosePhoto).performClick();
        // A real 40 by 20 PNG is written to a temp file so the Uri returned below points at a
        // readable image.
        File picture = File.createTempFile("banner", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file Uri is handed back as the picker's result.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        screen.findViewById(R.id.btnSave).performClick();
        StartApp.settle();

        // The banner goes out as a multipart body with parts named brand_id, sub_category_id and
        // file, and the sub-category value 21.
        String sent = request("/addUpdateMarketPlaceBrandAd").getBody().readUtf8();
        assertTrue(sent, sent.contains("name=\"brand_id\"") && sent.contains("name=\"sub_category_id\"") && sent.contains("21")
                && sent.contains("name=\"file\""));
        // The screen ends with RESULT_OK for the profile that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void sellerProfileShowsWithoutTheOfflineBlock() {
        // A bare profile with only seller id and name.
        answers.put("/getMarketPlaceProfileDetails", "{\"data\": {\"seller_id\": 9, \"name\": \"Raj\"}}");
        SellerProfileActivityKt profile = (SellerProfileActivityKt) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), SellerProfileActivityKt.class));
        assertEquals(View.GONE, profile.findViewById(R.id.layoutNoInternet).getVisibility());
    }

    @Test
    public void aQuizWithAPhotoLessQuestionIsSubmittedAndItsResultLinkHandedOn() {
        // Two questions: the first has a photo and a source, the second has neither.
        answers.put("/get-quiz_data", "{\"data\": {\"user_enagagement_id\": 14, \"title\": \"Spin quiz\", \"questions\": ["
                + "{\"question_id\": 1, \"question\": \"Whose action is this?\", \"photo\": \"https://img.example/q1.jpg\", \"source\": \"Wisden\","
                + " \"answers\": [{\"answer_id\": 11, \"answer\": \"Muralitharan\", \"isCorrect\": 1}, {\"answer_id\": 12, \"answer\": \"Warne\"}]},"
                + " {\"question_id\": 2, \"question\": \"Most Test wickets?\","
                + " \"answers\": [{\"answer_id\": 21, \"answer\": \"Muralitharan\", \"isCorrect\": 1}, {\"answer_id\": 22, \"answer\": \"Warne\"}]}]}}");
        // the first send fails, the second is taken with the result's link
        final MockResponse[] submit = {new MockResponse().setResponseCode(503).setBody("{\"message\": \"Quiz is closed\"}")};
        // Keeps the setup dispatcher to pass every other path on to.
        final Dispatcher answering = server.getDispatcher();
        // Only the submit path is handled here; other paths go to the kept dispatcher, which
        // records them itself, so this branch records submits alone to avoid counting any request
        // twice.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!request.getRequestUrl().encodedPath().equals("/submitQuizData")) {
                    return answering.dispatch(request);
                }
                requests.add(request);
                // Returns whatever the slot holds at that moment, so changing submit[0] changes
                // the next reply.
                return submit[0];
            }
        });
        // as the feed's quiz card opens it
        Activity quiz = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.quiz.QuizActivity.class)
                .putExtra("extra_quiz_id", 14).putExtra("extra_news_feed_id", "f9"));
        RecyclerView choices = quiz.findViewById(R.id.recycleAnswers);
        // Answers the first question, then moves on.
        LibrariesListTest.tap(choices, choices.getChildAt(0));
        StartApp.settle();
        quiz.findViewById(R.id.btnNextQue).performClick();
        StartApp.settle();
        // the question without a photo shows neither the last one's source nor its photo's tall frame
        assertEquals("", ((TextView) quiz.findViewById(R.id.tvSource)).getText().toString());
        // The photo view is shorter than 60 percent of the screen width, so the first question's
        // tall frame is gone.
        assertTrue(quiz.findViewById(R.id.ivQuestion).getHeight() < quiz.getResources().getDisplayMetrics().widthPixels * 60 / 100);

        choices = quiz.findViewById(R.id.recycleAnswers);
        // Answers the second question and submits; this send gets the 503.
        LibrariesListTest.tap(choices, choices.getChildAt(1));
        StartApp.settle();
        quiz.findViewById(R.id.btnNextQue).performClick();
        boolean told = false;
        // Up to 50 rounds, each idling the main looper 100 ms of virtual time, checking for the
        // message and sleeping 20 ms of real time so the server thread can answer; about one
        // second of real waiting at most.
        for (int i = 0; i < 50 && !told; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            told = shows(quiz.getWindow().getDecorView(), "Quiz is closed");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("the failed send is told", told);
        StartApp.settle();

        // The next submit gets a success reply with a share URL.
        submit[0] = new MockResponse().setBody("{\"data\": {\"newsfeed_id\": \"f9\", \"share_url\": \"https://quiz.example/r/14\"}}");
        quiz.findViewById(R.id.btnNextQue).performClick();
        StartApp.settle();
        // The result screen is the next one started.
        Intent result = StartApp.nextStarted();
        assertEquals(com.norvirex.norvirex.quiz.QuizResultActivity.class.getName(), result.getComponent().getClassName());
        // share_link carries the reply's share_url.
        assertEquals("https://quiz.example/r/14", result.getStringExtra("share_link"));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text; isShown also
     * requires every ancestor to be visible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void storyViewerMarksTheStoryItShowsAsViewed() {
        // Three stories; the middle one gets no page, so the pager's pages are the first and
        // third.
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(new StoryHome(55, 1));
        // a yearly innings story gets no page in the viewer
        stories.add(new StoryHome(2024, 21));
        stories.add(new StoryHome(56, 2));
        StoryDetailActivityKt screen = (StoryDetailActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class).putExtra("extra_story", stories));
        // Page 1 is the third story.
        screen.binding.viewPager.setCurrentItem(1);
        StartApp.settle();
        // Back sends the story list back as the result.
        screen.onBackPressed();

        ArrayList<StoryHome> seen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("extra_story");
        // The middle story, which had no page, stays unviewed at 0.
        assertEquals(0, seen.get(1).isViewed());
        // The third story, the one shown on page 1, is marked 1.
        assertEquals(1, seen.get(2).isViewed());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aScreenshotsShareSheetStillSharesItAfterTheScreenTurns() throws Exception {
        // FileProvider keeps the first test's cache folder for the whole run; the screenshot is in this test's
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // Cleared before any share Uri is built in this test.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        answers.put("/get_story_detail", "{\"data\": [{\"_id\": \"s1\", \"title\": \"Centuries this week\", \"top_performers\": []}]}");
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(new StoryHome(55, 1));
        StartApp.open(new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class).putExtra("extra_story", stories));
        // Built through a controller so the screen can be recreated below.
        ActivityController<StoryCommonActivityKt> story = Robolectric.buildActivity(StoryCommonActivityKt.class, StartApp.nextStarted()).setup();
        StartApp.settle();
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Screenshot_story.png");
        // An empty file is enough; only its name is checked at the end.
        new FileOutputStream(shot).close();
        // the screenshot detector reports it, then the phone is turned while the sheet is open
        story.get().J0(shot.getPath());
        StartApp.settle();
        // Recreated with the share sheet open.
        story.recreate();
        StartApp.settle();

        // Finds the restored share fragment among the new screen's fragments and taps cardMore on
        // it.
        for (Fragment fragment : story.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScreenCaptureShareFragment) {
                LibrariesListTest.tap(fragment.requireView().findViewById(R.id.cardMore));
            }
        }
        // The started intent is a chooser; its EXTRA_INTENT holds the send intent.
        Intent send = shadowOf(story.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream's last path segment matches the screenshot's file name, so the sheet
        // kept its file through the recreate.
        assertEquals(shot.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}
