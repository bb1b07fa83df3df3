package com.norvirex.norvirex.newsfeed;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.OtherServiceProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt;
import com.norvirex.norvirex.marketplace.MarketBrandDetailsActivityKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedFragment extends PinEntryFragment implements SwipeRefreshLayout.OnRefreshListener, u0, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {

    public final int pageSize;
    public CustomLayoutManager layoutManager;
    public NewsFeedAdapter feedAdapter;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public boolean isLoading;
    public int selectedPosition, cityId;
    public RelativeLayout containerLayout;
    public String cachedFeedJson;
    public String couponCode;
    public com.microsoft.clarity.s8.a playerHelper;
    public int activePosition;
    public ArrayList<StoryHome> storyList;
    public int lastPosition;
    public View chatActionView;
    public double longitude;


    /**
     * Routes a tapped media item by its redirect type, compared case-insensitively. Most types
     * also need a non-zero redirect id. If the type is unknown, or its id is 0, control falls to
     * handleFeedClick with the feed's data sub type, so a zero id never opens a screen with an
     * empty id.
     */
    public final void handleMediaRedirect(Media media, String bannerId, MainNewsFeed newsFeed) {
        // Player
        if (media.getRedirectType().equalsIgnoreCase("player") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
            // The logged-out check must come first: getCurrentUser() is only read once a login is
            // known, and a logged-out viewer always gets myProfile false.
            if (NorviRex.getInstance().isUserLoggedOut()) {
                intent.putExtra("myProfile", false);
            } else if (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId()) {
                intent.putExtra("myProfile", true);
            } else {
                intent.putExtra("myProfile", false);
            }

            intent.putExtra("playerId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //Player stats
        } else if (media.getRedirectType().equalsIgnoreCase("player_state") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
            if (NorviRex.getInstance().isUserLoggedOut()) {
                intent.putExtra("myProfile", false);
            } else if (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId()) {
                intent.putExtra("myProfile", true);
            } else {
                intent.putExtra("myProfile", false);
            }

            intent.putExtra("position", 1);
            intent.putExtra("playerId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //Player awards
        } else if (media.getRedirectType().equalsIgnoreCase("player_awards") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
            if (NorviRex.getInstance().isUserLoggedOut()) {
                intent.putExtra("myProfile", false);
            } else if (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId()) {
                intent.putExtra("myProfile", true);
            } else {
                intent.putExtra("myProfile", false);
            }
            intent.putExtra("position", 2);
            intent.putExtra("playerId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);


            //Player badges
        } else if (media.getRedirectType().equalsIgnoreCase("player_badges") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
            if (NorviRex.getInstance().isUserLoggedOut()) {
                intent.putExtra("myProfile", false);
            } else if (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId()) {
                intent.putExtra("myProfile", true);
            } else {
                intent.putExtra("myProfile", false);
            }
            intent.putExtra("position", 3);
            intent.putExtra("playerId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //Team
        } else if (media.getRedirectType().equalsIgnoreCase("team") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
            // The team screen takes its id as a String, unlike the player and tournament screens,
            // which take the raw id.
            intent.putExtra("teamId", String.valueOf(media.getRedirectId()));
            startActivity(intent);
            v.e(getActivity(), true);

            //Team Challenge
        } else if (media.getRedirectType().equalsIgnoreCase("team_challenge_match") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
            intent.putExtra("teamId", String.valueOf(media.getRedirectId()));
            intent.putExtra("isArrangeMatch", true);
            startActivity(intent);
            v.e(getActivity(), true);

            //Tournament
        } else if (media.getRedirectType().equalsIgnoreCase("tournament") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
            intent.putExtra("tournamentId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //Match
        } else if (media.getRedirectType().equalsIgnoreCase("match") && media.getRedirectId() != 0) {
            // Matches go through openMatchScreen instead of a direct Intent here.
            openMatchScreen(media.getRedirectId(), false);

            //Marketplace post
        } else if (media.getRedirectType().equalsIgnoreCase("marketpost") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), MarketPlacePostDetailActivity.class);
            intent.putExtra("market_place_id", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //association
        } else if ((media.getRedirectType().equalsIgnoreCase("association") || media.getRedirectType().equalsIgnoreCase("club")) && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
            intent.putExtra("association_id", String.valueOf(media.getRedirectId()));
            startActivity(intent);
            v.e(getActivity(), true);

            //service_provider
        } else if (media.getRedirectType().equalsIgnoreCase("tournament_organiser") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
            intent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //service_provider
        } else if (media.getRedirectType().equalsIgnoreCase("LIVE_STREAM_PROVIDER") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), LiveStreamProviderDetailsActivityKt.class);
            intent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //service_provider
        } else if (media.getRedirectType().equalsIgnoreCase("OTHER_SERVICE_PROVIDER") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), OtherServiceProviderDetailsActivityKt.class);
            intent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //News
        } else if (media.getRedirectType().equalsIgnoreCase("NEWS") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("newsId", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //OFFER
        } else if (media.getRedirectType().equalsIgnoreCase("OFFER_POST")) {
            // The coupon is kept in the field before the pro screen is opened, so whatever
            // openProScreenFromTag starts can read it.
            couponCode = media.getCouponCode();
            openProScreenFromTag("OFFER_POST", "", false);

            //GROUND
        } else if (media.getRedirectType().equalsIgnoreCase("GROUND")) {
            Intent intent = new Intent(getActivity(), BookGroundDetailActivity.class);
            intent.putExtra("groundId", media.getRedirectId());
            intent.putExtra("title", "");
            startActivity(intent);
            v.e(getActivity(), true);

            //Brand
        } else if (media.getRedirectType().equalsIgnoreCase("marketplace_brand")) {
            Intent intent = new Intent(getActivity(), MarketBrandDetailsActivityKt.class);
            intent.putExtra("market_place_brand_id", media.getRedirectId());
            startActivity(intent);
            v.e(getActivity(), true);

            //RR_CRICKET_STAR
        } else if (media.getRedirectType().equalsIgnoreCase("RR_CRICKET_STAR")) {
            // Logged-out users get the login prompt from v.W2 instead of the landing screen.
            if (NorviRex.getInstance().isUserLoggedOut()) {
                v.W2(getActivity());
            } else {
                Intent intent = new Intent(getActivity(), CricketStarLandingActivityKt.class);
                intent.putExtra("isFromSource", "FEED_BANNER");
                startActivity(intent);
                v.e(getActivity(), true);
            }

            // None of the above
        } else {
            handleFeedClick(newsFeed.getDataSubType(), bannerId, newsFeed);
        }
    }

    @Override
    public void onAutoCommentClick(int position, MainNewsFeed newsFeed, String autoComment) {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.W2(getActivity());
            return;
        }
        // The analytics call is wrapped so a failure there can never stop the comment screen from
        // opening.
        try {
            q.a(getActivity()).b("auto_comment", "cardtype", newsFeed.getType(), "cardtitle", newsFeed.getHeaderTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent i = new Intent(getActivity(), NewsFeedCommentActivity.class);
        i.putExtra("extra_auto_comment_data", newsFeed.getAutoCommentSuggestions());
        i.putExtra("extra_auto_comment", autoComment);
        i.putExtra("extra_post_feed_id", newsFeed.getId());
        i.putExtra("activity_title", newsFeed.getHeaderTitle());
        i.putExtra("cardType", newsFeed.getType());
        i.putExtra("extra_card_sub_type", newsFeed.getSubType());
        i.putExtra("extra_is_card_promoted", newsFeed.getIsPromote());
        i.putExtra("extra_card_tags", newsFeed.getTags());
        i.putExtra("position", position);
        i.putExtra(com.microsoft.clarity.z6.b.B, false);
        // Request code 6 lets onActivityResult match the result to this comment screen; position
        // is passed along so the right card can be found again.
        startActivityForResult(i, 6);
        v.d(getActivity(), true);
    }

    @Override
    public void onViewAllClick(int type) {
        // The type is a numeric card type from the adapter. Types not listed here do nothing in
        // the switch.
        switch (type) {
            case 10:
                showInfoDialog(getString(R.string.suggested_player_to_follow),
                        getString(R.string.info_msg_suggested_player));
                break;
            case 37:
                startActivity(new Intent(getActivity(), DailyTopPerformersActivityKt.class));
                v.e(getActivity(), true);
                break;
            case 42:
                startActivity(new Intent(getActivity(), com.microsoft.clarity.g8.g.class));
                v.e(getActivity(), true);
                try {
                    q.a(getActivity()).b("livestream_view_feed_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 35:
                ((NewsFeedActivity) getActivity()).openMarketExplore();
                try {
                    q.a(getActivity()).b("ad_view_feed_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 45:
                // Logged-out users only see a message; the shortcuts screen is never opened for
                // them.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(getActivity(), getString(R.string.please_login_msg));
                } else {
                    // Request code 60 identifies the shortcuts screen's result.
                    startActivityForResult(new Intent(getActivity(), PopularShortcutsActivityKt.class), 60);
                    v.e(getActivity(), true);
                }
                break;
        }
        // This runs after the switch for every type, including types that matched no case and the
        // logged-out branch of 45.
        v.e(getActivity(), true);
    }

    /**
     * Sends the user's poll choice, then swaps the returned poll into the card at feedPosition.
     * Only the first question of the poll is sent.
     */
    public final void submitPollAnswer(QuizModel pollNew, final int feedPosition, final MainNewsFeed newsFeed) {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            QuizQuestion quizQuestion = pollNew.getListQuestions().get(0);
            // Stays 0 if no answer is flagged as answered. If several are flagged, the last one in
            // list order wins.
            int answerId = 0;

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("question_id", quizQuestion.getQuestionId());
            jsonObj.put("question", quizQuestion.getQuestion());
            jsonObj.put("photo", quizQuestion.getPhoto());
            JSONArray arrAnswer = new JSONArray();
            // Every answer option is echoed back with its flags, not only the chosen one.
            for (int j = 0; j < quizQuestion.getListAnswers().size(); j++) {
                QuizAnswer quizAnswer = quizQuestion.getListAnswers().get(j);
                JSONObject answerData = new JSONObject();
                answerData.put("question_id", quizQuestion.getQuestionId());
                answerData.put("question", quizQuestion.getQuestion());
                answerData.put("photo", quizQuestion.getPhoto());
                answerData.put("answer", quizAnswer.getAnswer());
                answerData.put("answer_id", quizAnswer.getAnswerId());
                answerData.put("isCorrect", quizAnswer.getIsCorrect());
                answerData.put("isAnswered", quizAnswer.getIsAnswered());
                if (quizAnswer.getIsAnswered() == 1) {
                    answerId = quizAnswer.getAnswerId();
                }
                arrAnswer.put(answerData);
            }
            jsonObj.put("answers", arrAnswer);
            jsonArray.put(jsonObj);


            jsonObject.put("user_survey_id", pollNew.getUserEngagementId());
            jsonObject.put("type", "POLL");
            jsonObject.put("answer_id", answerId);
            jsonObject.put("question_id", quizQuestion.getQuestionId());
            jsonObject.put("answers", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        e.f(jsonObject.toString());

        // The org.json payload is converted to a Gson JsonObject because the API call takes that
        // type.
        JsonObject json1 = new GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject.class);
        com.microsoft.clarity.d7.a.b("submit-quiz_data", NorviRex.apiService.U9(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), json1), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse resp) {

                // The response can arrive after the fragment is detached. Returning here avoids
                // touching progressBar or getActivity() once it is gone.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    e.a("err " + err);
                } else {
                    try {
                        JSONObject jsonObject = resp.getJsonObject();
                        e.a("jsonObject " + jsonObject.toString());
                        QuizModel quizModel = new QuizModel(jsonObject, true, getActivity());
                        newsFeed.setPollNew(quizModel);
                        // The item is replaced and only that row is redrawn, so scroll position
                        // and the other cards stay as they are.
                        getFeedAdapter(NewsFeedFragment.this).getData().set(feedPosition, newsFeed);
                        getFeedAdapter(NewsFeedFragment.this).notifyItemChanged(feedPosition);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onMarketAdClick(RecentMarketPlaceAdsData feedData) {
        // The item type picks the target: a single market post opens its detail, and the
        // learn-more tile opens the market overview. Other types are ignored.
        if (feedData.getItemType() == RecentMarketPlaceAdsData.CREATOR.getTYPE_MARKET_POST()) {
            Intent intent = new Intent(getActivity(), MarketPlacePostDetailActivity.class);
            intent.putExtra("market_place_id", feedData.getMarketPlaceAds().getMarketPlaceId());
            startActivity(intent);
            v.e(getActivity(), true);
        } else if (feedData.getItemType() == RecentMarketPlaceAdsData.CREATOR.getTYPE_LEARN_MORE()) {
            try {
                q.a(getActivity()).b("learn_more_market_feed");
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(new Intent(getActivity(), ActivityWhatsInMarketKt.class));
            v.e(getActivity(), true);
        }
    }

    /**
     * subType holds either a link or, failing that, a phone number. Values that v.l2 rejects do
     * nothing.
     */
    public final void handleFeedLink(String subType, MainNewsFeed feed) {
        if (!v.l2(subType)) {
            // Links are detected by substring, so any value containing "http" or "www" anywhere is
            // treated as a link.
            if (subType.contains("http") || subType.contains("www")) {
                // deep link
                if (subType.contains("play.google")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(subType)));

                } else {
                    // normal link
                    if (feed.getIsDisclaimerEnabled() == 1) {
                        View.OnClickListener callListener =
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.btnAction:
                                                openLink(subType);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                };

                        v.E3(getActivity(), feed.getDisclaimerTitle(), feed.getDisclaimerDesc(), "", true,
                                3, feed.getDisclaimerBtnText(), "", callListener, false);

                    } else {
                        openLink(subType);
                    }
                }

            } else {
                // call or other actions
                View.OnClickListener callListener =
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btnAction:
                                        // For item type 30 the yes/no choice is reported through
                                        // checkAndUpdateFeed before dialing or closing.
                                        if (feed.getItemType() == 30) {
                                            checkAndUpdateFeed(NewsFeedFragment.this, feed.getId(), "FEED_CALL_YES", feed);
                                        }
                                        try {
                                            // ACTION_DIAL only fills in the dialer and places no
                                            // call. Devices with no dialer fall into the catch and
                                            // show a message.
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + subType));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            g.A(getActivity(), getString(R.string.error_device_not_supported));
                                        }
                                        break;
                                    case R.id.btnCancel:
                                        if (feed.getItemType() == 30) {
                                            checkAndUpdateFeed(NewsFeedFragment.this, feed.getId(), "FEED_CALL_NO", feed);
                                        }

                                        break;
                                    default:
                                        break;
                                }
                            }
                        };

                v.E3(getActivity(), getString(R.string.call_now), getString(R.string.title_call_person), "", true, 3,
                        getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), callListener, false);
            }
        }
    }

    @Override
    public void onStoryClick(StoryHome storyHome, int position, View view) {

        //Opens new story screen
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.W2(getActivity());
            return;
        }

        ArrayList<StoryHome> listTempStory = new ArrayList<>();
        // Example: with six stories, tapping index 2 when index 4 is already viewed gives stories
        // 2, 3 and 5. The tapped story is kept even if it was viewed.
        for (int i = position; i < storyList.size(); i++) {
            if (i == position)
                listTempStory.add(storyList.get(i));
            else {
                if (storyList.get(i).isViewed() == 0)
                    listTempStory.add(storyList.get(i));
            }
        }
        Intent intent = null;
        // Type codes listed here, and 8 to 20 below, open the story viewer. Code 21 opens the
        // yearly innings screen. Any other code leaves intent null, and nothing opens.
        switch (storyHome.getTypeCode()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                intent = new Intent(getActivity(), StoryDetailActivityKt.class);
                intent.putExtra("extra_story", listTempStory);
                break;

        }


        if (storyHome.getTypeCode() >= 8 && storyHome.getTypeCode() <= 20) {
            intent = new Intent(getActivity(), StoryDetailActivityKt.class);
            intent.putExtra("extra_story", listTempStory);
        } else if (storyHome.getTypeCode() == 21) {
            intent = new Intent(getActivity(), PlayerYearlyInningsActivityKt.class);
            // This uses the signed-in user's id, which is reachable only because logged-out users
            // returned above. The story's type is used as the year.
            intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
            intent.putExtra("year", storyHome.getType());
        }

        // Analytics and the viewed flag are only applied when a screen actually opens.
        if (intent != null) {
            try {
                q.a(getActivity()).b("view_story", "categories", storyHome.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Request code 9 identifies the story screen's result.
            startActivityForResult(intent, 9);
            // The viewed flag is set on the story list of the first feed item, at the same
            // position that was tapped.
            if (feedAdapter.getData()!=null && feedAdapter.getData().get(0).getStoryHomeArrayList() != null)
                feedAdapter.getData().get(0).getStoryHomeArrayList().get(position).setViewed(1);
        }

    }

}
