package com.norvirex.norvirex.newsfeed;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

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
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.CoachDetailActivity;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity;
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity;
import com.norvirex.norvirex.login.ReferAndEarnActivityKt;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.model.NewsfeedViewClick;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Feed screen fragment: reacts to taps on feed cards, opens the matching detail screen for each
 * card type, and reports view and click data back to the server.
 */
public class NewsFeedFragment extends PinEntryFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        u0,
        BaseQuickAdapter.RequestLoadMoreListener,
        NewsFeedAdapter.FeedActionListener,
        p, com.microsoft.clarity.ym.a {

    public RelativeLayout containerLayout;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    public NewsFeedAdapter feedAdapter;
    public CustomLayoutManager layoutManager;
    public boolean isLoading;
    public double longitude;
    public String feedType;
    public int currentPage;
    public final int pageSize;
    public com.microsoft.clarity.s8.a playerHelper;
    public int lastPosition;
    public String cachedFeedJson;
    public View chatActionView;
    public String couponCode;
    public ArrayList<StoryHome> storyList;
    @BindView(R.id.btnAction)
    Button btnAction;
    public int cityId;
    public int feedPosition;

    @Override
    public void onCardClick(View view, MainNewsFeed mainNewsFeed, int position) {
        // Item views and banner pagers are looked up through the adapter, so a tap that arrives
        // before the adapter exists is dropped, and nothing is logged or tracked for it.
        if (feedAdapter == null) {
            return;
        }

        logFeedAction("Card Click", mainNewsFeed, 0, "");
        // Cases are keyed on the card's item type. A type with no case here still gets logged
        // above and tracked by trackCardClick below; it just opens nothing.
        switch (mainNewsFeed.getItemType()) {
            case 8:
            case 28:
            case 29:
                NewsFeed.News news = mainNewsFeed.getNews();
                Intent intenNewsDetail = new Intent(getActivity(), NewsDetailActivity.class);
                intenNewsDetail.putExtra("newsId", news.getNewsId());
                startActivity(intenNewsDetail);
                v.e(getActivity(), true);
                break;

            case 30:
                // The banner pager is looked up at the tapped position. If that row is not laid
                // out, the lookup returns null and the tap only gets tracked.
                ViewPager mViewpager = (ViewPager) feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.imageViewPager);
                if (mViewpager != null) {
                    // The pager's current page picks the media item. A media item with its own
                    // redirect type goes to handleMediaRedirect; otherwise the card's data subtype
                    // decides the route.
                    if (!v.l2(mainNewsFeed.getBannerOnly().getMediaList().get(mViewpager.getCurrentItem()).getRedirectType())) {
                        handleMediaRedirect(mainNewsFeed.getBannerOnly().getMediaList().get(mViewpager.getCurrentItem()),
                                mainNewsFeed.getBannerOnly().getMediaList().get(mViewpager.getCurrentItem()).getRedirectUrl(), mainNewsFeed);
                    } else {
                        handleFeedClick(mainNewsFeed.getDataSubType(), mainNewsFeed.getBannerOnly().getMediaList().get(mViewpager.getCurrentItem()).getRedirectUrl(), mainNewsFeed);
                    }
                }
                break;
            case 21:
                // Quiz cards need a signed-in user; logged-out users get v.W2 instead of the quiz
                // screen.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                } else {
                    Intent intentQuiz = new Intent(getActivity(), QuizActivity.class);
                    intentQuiz.putExtra("extra_quiz_id", mainNewsFeed.getTypeId());
                    intentQuiz.putExtra("extra_news_feed_id", mainNewsFeed.getId());
                    startActivity(intentQuiz);
                    v.e(getActivity(), true);
                }
                break;

            case 36:
                if (!NorviRex.getInstance().isUserLoggedOut()) {
                    Intent intentPopularConnection = new Intent(getActivity(), ConnectionsActivityKt.class);
                    intentPopularConnection.putExtra("isFromSource", "Feed");
                    startActivity(intentPopularConnection);
                    v.e(getActivity(), true);
                } else {
                    v.W2(getActivity());
                }
                break;

            case 41:
                v.f3(getActivity());
                break;

            case 11:
                BookGroundModel groundData = mainNewsFeed.getGround();
                Intent groundDetailIntent = new Intent(getActivity(), BookGroundDetailActivity.class);
                groundDetailIntent.putExtra("groundId", groundData.getGroundId());
                groundDetailIntent.putExtra("title", groundData.getName());
                startActivity(groundDetailIntent);
                v.e(getActivity(), true);
                break;

            case 12:
                BookCoachModel academy = mainNewsFeed.getAcademy();
                Intent intent = new Intent(getActivity(), CoachDetailActivity.class);
                intent.putExtra("centerId", academy.getCenterId());
                intent.putExtra("title", academy.getCenterName());
                startActivity(intent);
                v.e(getActivity(), true);
                break;

            case 15:
                NewsfeedCommonType sponsor = mainNewsFeed.getSponsor();
                e.a("URL " + sponsor.getRedirectUrl());
                // Sponsor cards are routed by data subtype, compared case-insensitively, and the
                // branches are tried in order. The premium subtypes differ only in the
                // PREMIUM_FEATURE_TYPE extra, which repeats the subtype name.
                if (mainNewsFeed.getDataSubType().equalsIgnoreCase("POWER_PROMOTE")) {
                    Intent intentPremiumFeature = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intentPremiumFeature.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
                    startActivity(intentPremiumFeature);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("SUPER_SPONSOR")) {
                    Intent intentPremiumFeature = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intentPremiumFeature.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                    startActivity(intentPremiumFeature);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("WHITE_LABEL_APP")) {
                    Intent intentPremiumFeature = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intentPremiumFeature.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
                    startActivity(intentPremiumFeature);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("YOUR_NEWS")) {
                    Intent intentPremiumFeature = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intentPremiumFeature.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
                    startActivity(intentPremiumFeature);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("LIVE_STREAMING")) {
                    Intent intentPremiumFeature = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intentPremiumFeature.putExtra("PREMIUM_FEATURE_TYPE", "LIVE_STREAMING");
                    startActivity(intentPremiumFeature);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("SCORE_TICKER")) {
                    Intent intentPremiumFeature = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intentPremiumFeature.putExtra("PREMIUM_FEATURE_TYPE", "SCORE_TICKER");
                    startActivity(intentPremiumFeature);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("EMBED_CODE")) {
                    Intent intentPremiumFeature = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intentPremiumFeature.putExtra("PREMIUM_FEATURE_TYPE", "EMBED_CODE");
                    startActivity(intentPremiumFeature);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("TOURNAMENT_PLUS")) {
                    Intent intentPremiumFeature = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intentPremiumFeature.putExtra("PREMIUM_FEATURE_TYPE", "TOURNAMENT_PLUS");
                    startActivity(intentPremiumFeature);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("INVITE_WIN")) {
                    startActivity(new Intent(getActivity(), ReferAndEarnActivityKt.class));
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("PROMOTE_TOURNAMENT") && !v.l2(mainNewsFeed.getRedirectId()) && v.l2(sponsor.getRedirectUrl())) {
                    Intent tournamentMatches = new Intent(getActivity(), TournamentMatchesActivity.class);
                    // Integer.parseInt throws NumberFormatException if the redirect id is
                    // non-blank but not a whole number, e.g. "12a"; "42" opens tournament 42.
                    tournamentMatches.putExtra("tournamentId", Integer.parseInt(mainNewsFeed.getRedirectId()));
                    tournamentMatches.putExtra("extra_selected_tab_name", "aboutus");
                    startActivity(tournamentMatches);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("PROMOTE_GROUND") && !v.l2(mainNewsFeed.getRedirectId()) && v.l2(sponsor.getRedirectUrl())) {
                    Intent promotedGroundIntent = new Intent(getActivity(), BookGroundDetailActivity.class);
                    // No ground name is known at this point, so an empty title is passed.
                    promotedGroundIntent.putExtra("groundId", Integer.parseInt(mainNewsFeed.getRedirectId()));
                    promotedGroundIntent.putExtra("title", "");
                    startActivity(promotedGroundIntent);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("PROMOTE_ACADEMY") && !v.l2(mainNewsFeed.getRedirectId()) && v.l2(sponsor.getRedirectUrl())) {
                    Intent intentCoachDetail = new Intent(getActivity(), CoachDetailActivity.class);
                    intentCoachDetail.putExtra("centerId", Integer.parseInt(mainNewsFeed.getRedirectId()));
                    intentCoachDetail.putExtra("title", "");
                    startActivity(intentCoachDetail);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("LIVE_CONTESTS")) {
                    startActivity(new Intent(getActivity(), LiveContentsLandingActivity.class));
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("MONTHLY_SCORER_CONTESTS")) {
                    startActivity(new Intent(getActivity(), MonthlyScorerContestActivity.class));
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("SCORER_LEADERBOARD")) {
                    startActivity(new Intent(getActivity(), ScorerLeaderBoardActivityKt.class));
                    v.e(getActivity(), true);
                } else if (!v.l2(sponsor.getRedirectUrl())) {
                    if (sponsor.getRedirectUrl().contains("http") || sponsor.getRedirectUrl().contains("www")) {
                        // Play Store links go straight to an ACTION_VIEW intent and never show a
                        // disclaimer, even when disclaimers are enabled for the card.
                        if (sponsor.getRedirectUrl().contains("play.google")) {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(sponsor.getRedirectUrl()));
                            startActivity(marketIntent);
                        } else {
                            // A disclaimer flag of exactly 1 shows a dialog first, and the link
                            // opens only from its action button. Any other value opens the link at
                            // once.
                            if (mainNewsFeed.getIsDisclaimerEnabled() == 1) {
                                View.OnClickListener disClaimerListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int id = v.getId();
                                        if (id == R.id.btnAction) {
                                            openLink(sponsor.getRedirectUrl());
                                        }
                                    }
                                };
                                v.E3(getActivity(), mainNewsFeed.getDisclaimerTitle(), mainNewsFeed.getDisclaimerDesc(), "", Boolean.TRUE, 3, mainNewsFeed.getDisclaimerBtnText(), "", disClaimerListener, false);
                            } else {
                                openLink(sponsor.getRedirectUrl());
                            }
                        }
                    } else {
                        // A redirect without http/www is treated as a phone number to dial
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int id = v.getId();
                                if (id == R.id.btnAction) {
                                    // The user's answer to the call prompt is reported as
                                    // FEED_CALL_YES or FEED_CALL_NO. The YES report is sent before
                                    // the dial attempt, so it is recorded even if dialing fails.
                                    checkAndUpdateFeed(NewsFeedFragment.this, mainNewsFeed.getId(), "FEED_CALL_YES", mainNewsFeed);
                                    try {
                                        // ACTION_DIAL only fills the dialer with the number and
                                        // does not place the call. The redirect text is appended
                                        // after "tel:" as it stands, so "9876543210" becomes
                                        // "tel:9876543210".
                                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sponsor.getRedirectUrl()));
                                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(callIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        g.A(getActivity(), getString(R.string.error_device_not_supported));
                                    }
                                } else if (id == R.id.btnCancel) {
                                    checkAndUpdateFeed(NewsFeedFragment.this, mainNewsFeed.getId(), "FEED_CALL_NO", mainNewsFeed);
                                }
                            }
                        };
                        v.E3(getActivity(), getString(R.string.call_now), getString(R.string.title_call_person), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false);
                    }
                }
                break;

            case 14:
                NewsfeedCommonType announcement = mainNewsFeed.getAnnouncement();
                e.a("URL " + announcement.getRedirectUrl());
                handleFeedClick(mainNewsFeed.getDataSubType(), announcement.getRedirectUrl(), mainNewsFeed);
                break;

            case 23:
                NewsfeedCommonType trivia = mainNewsFeed.getTrivia();
                if (!v.l2(trivia.getRedirectUrl())) {
                    openWebView(trivia.getRedirectUrl());
                }
                break;

            case 32:
                // The coupon code is kept in a field, not passed along, so it is still available
                // once the pro screen flow starts.
                couponCode = mainNewsFeed.getBirthdayData().getCouponCode();
                openProScreenFromTag("BIRTHDAY", "", false);
                break;

            case 24:
                NewsfeedCommonType rule = mainNewsFeed.getRule();
                if (!v.l2(rule.getRedirectUrl())) {
                    openWebView(rule.getRedirectUrl());
                }
                break;

            case 33:
            case 50:
            case 51:
                int matchId = mainNewsFeed.getTypeId();
                e.a("Match id " + matchId);
                // A type id of zero or below means there is no match to open, so the tap is
                // ignored apart from tracking.
                if (matchId > 0)
                    openProForMatch(matchId, "MATCH_TIPS", "match");
                break;

            case 52:
                if (!NorviRex.getInstance().isUserLoggedOut()) {
                    Intent intent1 = new Intent(getActivity(), BookAGroundListActivityKt.class);
                    intent1.putExtra("isFromSource", "FEED");
                    startActivity(intent1);
                    v.e(getActivity(), true);
                } else {
                    v.W2(getActivity());
                }
                break;
            case 49:
                if (!NorviRex.getInstance().isUserLoggedOut()) {
                    Intent intent1 = new Intent(getActivity(), CricketStarLandingActivityKt.class);
                    intent1.putExtra("isFromSource", "SPL_CKT_BANNER");
                    startActivity(intent1);
                    v.e(getActivity(), true);
                } else {
                    v.W2(getActivity());
                }
                break;
        }
        // Runs after every card type, including types with no case and taps that opened nothing,
        // so each click is reported once.
        trackCardClick(mainNewsFeed.getId(), "NEWS_FEED_CLICK", mainNewsFeed);

    }

    public final void initViews() {
        // feedPosition is applied before the reload listener is attached.
        setFeedPosition(feedPosition);
        chatActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this view reloads the feed, using this fragment as the owner of the
                // reload.
                triggerFeedReload(NewsFeedFragment.this);
            }
        });
    }


    @Override
    public void onTopPerformersClick(int tabType, ArrayList<MVPPLayerModel> list) {
        // getActivity() is not null-checked, so this must only run while the fragment is attached.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        MiniTopPerformerProfileFragment editNameFragment = MiniTopPerformerProfileFragment.newInstance();
        editNameFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        // The player list goes to the dialog through its arguments; tabType is passed as
        // "position" to choose the starting tab.
        bundle.putParcelableArrayList("extra_new_player_data", list);
        bundle.putBoolean("extra_is_award_dtp", false);
        bundle.putInt("position", tabType);
        editNameFragment.setArguments(bundle);
        editNameFragment.setCancelable(true);
        editNameFragment.show(fm, "fragment_alert");
    }

    /**
     * Sends a batch of feed view and click events in one request. An empty list still sends a
     * request, with an empty array.
     */
    public final void postViewAndClickData(ArrayList<NewsfeedViewClick> audienceFeed) {
        JSONArray jsArray = new JSONArray();
        for (int i = 0; i < audienceFeed.size(); i++) {
            NewsfeedViewClick postObject = audienceFeed.get(i);
            jsArray.put(postObject.getJSON());
        }

        e.f(jsArray.toString());
        // The org.json array is turned back into text and parsed into a Gson JsonArray, because
        // that is the type the API client call takes.
        JsonArray jsonArray = new GsonBuilder().create().fromJson(jsArray.toString(), JsonArray.class);
        e.a("set-news-" + jsonArray.size());
        // The string tag names this request for the d7 helper.
        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", NorviRex.apiClient.setNewsFeedViewAndClick(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonArray), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response may arrive after the fragment is detached; it is ignored then,
                // since there is no screen left to update.
                if (!isAdded()) {
                    return;
                }

                // Errors are only logged. A failed batch is not retried or queued again.
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                } else {
                    try {
                        e.f(baseResponse.getJsonObject().toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
}
