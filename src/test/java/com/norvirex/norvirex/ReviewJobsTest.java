/*
 * Exercises the match-official review flow against a local MockWebServer under Robolectric. Setup
 * starts the server, points ServerConfig.BASE_URL at it, rebuilds the API service and saves a
 * signed-in user. The test opens the upcoming match screen and waits for the officials list to
 * load. It then shows the review dialog with the same arguments the Rate action passes, fills in
 * stars and a comment, and taps Submit. Finally it parses the body that the dispatcher captured
 * from /giveRate and checks each field sent.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.scorecard.WriteReviewFromScorecardFragment;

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

/** Rating a match official from the match screen: the review dialog's Submit and what it sends. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {
    /**
     * The same JSON feeds both the match info reply and the MatchOfficials given to the dialog.
     * Its service_id 31 and type Umpire are what the test later expects as ecoSystemId and type in
     * the sent body.
     */
    private static final String OFFICIAL = "{\"service_id\": 31, \"match_service_type_name\": \"Umpire\", \"name\": \"P. Iyer\"}";
    private final MockWebServer server = new MockWebServer();
    /**
     * It is written on the server's dispatch thread and read on the test thread; volatile makes
     * the written value visible to the reader.
     */
    private volatile String rateBody;

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The match info reply lists two officials, so the officials list adapter is
                // expected to hold 2 items.
                if (path.equals("/getUpcomingMatchInfo")) {
                    return new MockResponse().setBody("{\"data\": {\"match_id\": 77, \"type\": 2, \"overs\": 20, \"ball_type\": \"TENNIS\","
                            + " \"team_a\": {\"id\": 11, \"name\": \"Lions\"}, \"team_b\": {\"id\": 12, \"name\": \"Tigers\"},"
                            + " \"match_official\": [" + OFFICIAL + ", {\"service_id\": 32, \"match_service_type_name\": \"Scorer\", \"name\": \"K. Rao\"}]}}");
                }
                if (path.equals("/check_media_button")) {
                    return new MockResponse().setBody("{\"data\": {}}");
                }
                if (path.equals("/giveRate")) {
                    // readUtf8 consumes the request body, so it is read exactly once here. A later
                    // /giveRate call would overwrite the stored body.
                    rateBody = request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"data\": {\"rating_id\": 5}}");
                }
                // Every other path gets an empty data array, so calls made incidentally while the
                // screen starts still receive JSON.
                return new MockResponse().setBody("{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 42, \"name\": \"Ravi Kumar\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}").getAsJsonObject());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void submittingAReviewSendsTheStarsAndCommentForTheOfficial() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class);
        intent.putExtra("matchId", 77);
        UpcomingMatchInfoActivityKt screen = (UpcomingMatchInfoActivityKt) StartApp.open(intent);
        // settle lets the match info response reach the screen before the adapter count is
        // asserted.
        StartApp.settle();
        assertEquals(2, screen.binding.R.getAdapter().getItemCount());

        // the dialog as the officials list's Rate opens it
        WriteReviewFromScorecardFragment fragment = WriteReviewFromScorecardFragment.newInstance("");
        Bundle bundle = new Bundle();
        // The official is rebuilt from the same JSON string, so the dialog shows that official's
        // name and submits that official's id.
        bundle.putParcelable("extra_popup_data", new MatchOfficials(new JSONObject(OFFICIAL)));
        bundle.putString("dialog_title", screen.getString(R.string.rate_and_review));
        bundle.putBoolean("is_tournament_edit", false);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        fragment.show(screen.getSupportFragmentManager(), "fragment_alert");
        StartApp.settle();

        // The dialog shown last is the review dialog, since it was shown and settled just before
        // this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("P. Iyer", ((TextView) dialog.findViewById(R.id.tvOfficialName)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgOfficial).getVisibility());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.edtReviewMessage)).setText("Fair calls all day ");
        TextView submit = dialog.findViewById(R.id.btnOk);
        assertEquals("Submit", submit.getText().toString());
        assertEquals("Cancel", ((TextView) dialog.findViewById(R.id.btnCancel)).getText().toString());
        // After the tap, settle gives the /giveRate call time to reach the server and set
        // rateBody.
        LibrariesListTest.tap(submit);
        StartApp.settle();

        // If Submit never sent /giveRate, rateBody is still null and parsing it fails the test.
        JsonObject sent = JsonParser.parseString(rateBody).getAsJsonObject();
        assertEquals(4f, sent.get("rating").getAsFloat(), 0f);
        // The official's service_id of 31 is expected to arrive under the ecoSystemId key.
        assertEquals(31, sent.get("ecoSystemId").getAsInt());
        assertEquals("Umpire", sent.get("type").getAsString());
        assertEquals("Fair calls all day", sent.get("comment").getAsString());
    }
}
