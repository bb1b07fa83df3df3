/*
 * Shows a feed of cards built from server pages, caching the first page's raw JSON as a fallback
 * for failed requests. A full load runs loadStories, fetchNewsFeed, then insertStoryAndRefresh,
 * which puts a stories row at index 0 and calls loadSponsors to splice sponsor cards in at
 * server-given positions. feedItems is the one list shared with the adapter and eventBus, so it is
 * cleared and refilled, never reassigned. Taps are routed to screens by item type and subtype
 * strings, view and click events are posted in batches, and one video player moves into whichever
 * card setActive gets.
 */
package com.norvirex.norvirex.newsfeed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.model.ForYouFeedDataModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedViewClick;
import com.norvirex.norvirex.model.StoryHome;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.e8.u0;
import kotlin.jvm.functions.Function1;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.xm.c;
import com.microsoft.clarity.xm.d;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import java.util.ArrayList;
import java.util.List;
import xyz.doikki.videoplayer.player.VideoView;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsDetailActivity;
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
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import org.json.JSONArray;
import org.json.JSONException;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NewsListingActivity;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.booking.AddCommentatorActivityKt;
import com.norvirex.norvirex.booking.AddScorerActivityKt;
import com.norvirex.norvirex.booking.AddUmpireActivityKt;
import com.norvirex.norvirex.booking.RegisterAcademyActivityKt;
import com.norvirex.norvirex.booking.RegisterGroundActivityKt;
import com.norvirex.norvirex.booking.RegisterShopActivityKt;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.insights.InsightsHelpVideosActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.DressingRoomConfig;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.LimitedOfferListActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.gson.Gson;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.z6.b;
import org.json.JSONObject;
import com.norvirex.norvirex.RateNorvirexFragment;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.microsoft.clarity.b7.q;
import java.util.Collections;
import java.util.Comparator;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.OtherServiceProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt;
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt;
import com.norvirex.norvirex.marketplace.MarketBrandDetailsActivityKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import android.app.Dialog;
import android.content.ContentValues;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import butterknife.OnClick;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.microsoft.clarity.n7.f0;
import okhttp3.MultipartBody;
import java.io.File;
import xyz.doikki.videoplayer.player.BaseVideoView;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import butterknife.ButterKnife;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.PopularShortcutModel;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;
import androidx.appcompat.widget.AppCompatImageView;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import androidx.appcompat.app.AppCompatActivity;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.microsoft.clarity.a7.h;

/**
 * The fragment itself is the listener handed to the adapter and to every parsed MainNewsFeed
 * through setListItem(this), so card callbacks such as onCardClick, onItemChildClick2, setActive
 * and deactivate all arrive here. Many handlers cast getActivity() to NewsFeedActivity; only the
 * SERVICES branch and btnViewAll check the type first, and onCreate checks it before asking for
 * the options menu.
 */
public class NewsFeedFragment extends PinEntryFragment implements SwipeRefreshLayout.OnRefreshListener, u0, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {
    /**
     * Request code passed to requestPermissions by checkCameraPermission;
     * onRequestPermissionsResult matches it as the literal case 3.
     */
    private static final int CAMERA_REQUEST_CODE = 3;

    public View rootView;
    public Long feedTimestamp;
    /**
     * Last card whose child view was tapped, set at the start of onItemChildClick2; shareFeed
     * reads it to pick the share title and content name.
     */
    public MainNewsFeed selectedFeed;
    public String feedFilter;
    public boolean isRefreshing;
    /**
     * Holds a file path, not a page link: updateProfilePicture compares the pending profile photo
     * path against it and uploads only when they differ, and uploadProfilePic reads the file to
     * send from it. The UPDATE_PROFILE branch of handleFeedClick sets it back to null.
     */
    public String nextPageUrl;
    public long lastRefreshTime;
    public com.microsoft.clarity.zm.a feedViewTracker;
    public com.microsoft.clarity.q8.a feedHelper;
    public long sessionStartTime;
    public View storyHeaderView;
    public View footerView;
    public RelativeLayout storyLayout;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btn_Login)
    TextView btnLogin;
    @BindView(R.id.btnLoginGuest)
    android.widget.Button btnLoginGuest;
    @BindView(R.id.btnMaybeLate)
    Button btnMaybeLate;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    public TextView tvStoryTitle;
    @BindView(R.id.cvNewFeed)
    CardView cvNewFeed;
    public TextView tvStoryAction;
    @BindView(R.id.viewHeader)
    View headerView;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.imgPlayerBorder)
    CircleImageView imgPlayerBorder;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    public int pageNumber;
    @BindView(R.id.layMain)
    RelativeLayout layMain;
    @BindView(R.id.layPin)
    LinearLayout layPin;
    @BindView(R.id.layPostOptions)
    LinearLayout layPostOptions;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.llGuestLogin)
    LinearLayout llGuestLogin;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    public double latitude;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public double longitude;
    public Location currentLocation;
    public CustomLayoutManager layoutManager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvNewFeed)
    TextView tvNewFeed;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvShowPin)
    TextView tvShowPin;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewLookingFor)
    LinearLayout viewLookingFor;
    /**
     * Counts like taps and reactions chosen from the popup, while shareClickCount counts share
     * taps. Once both reach 2, each further like, reaction or share sets the b.q flag through r.f
     * and calls checkRateUsPrompt; for example, after two shares the second like is the first to
     * do so.
     */
    public int currentPage;
    public int shareClickCount;
    /**
     * Null until loadCachedFeed or the first successful fetchNewsFeed creates it; onCardClick and
     * onItemChildClick2 return at once while it is null, and fetchNewsFeed shows the progress bar
     * only then.
     */
    public NewsFeedAdapter feedAdapter;
    public boolean isLoadMoreEnabled;
    /**
     * Set to 9 in the constructor; the feed request itself passes a literal page size of 20.
     */
    public final int pageSize;
    /**
     * Null means the next successful fetchNewsFeed takes the first-page path: it clears feedItems,
     * rewrites the cache and builds a new adapter. onRefresh and scrollToTopAndRefresh null it;
     * otherwise it keeps the latest response, whose page data drives onLoadMoreRequested.
     */
    public BaseResponse lastResponse;
    /**
     * Built into eventBus in the constructor and passed to every NewsFeedAdapter and to
     * setNewData; rows are then edited through either feedItems or feedAdapter.getData(), for
     * example insertStoryItem checks the adapter's data but inserts into feedItems.
     */
    public ArrayList<MainNewsFeed> feedItems;
    /**
     * Sponsor cards from the last loadSponsors response, rebuilt on each successful response
     * before being spliced into feedItems.
     */
    public ArrayList<MainNewsFeed> pendingFeedItems;
    public boolean cameraPermissionGranted;
    /**
     * Set true once a feed response arrives, whether it succeeded or failed.
     */
    public boolean isFeedLoaded;
    public String feedCategory;
    public int newFeedCount;
    /**
     * True while a feed request is out; onRefresh, scrollToTopAndRefresh, onLoadMoreRequested and
     * the idle-scroll handler check it. Every fetchNewsFeed callback path clears it, and onStop
     * clears it as well.
     */
    public boolean isLoading;
    public ArrayList<NewsfeedViewClick> viewClicks;
    public boolean hasLoadedOnce;
    public String selectedFilter;
    public String selectedTag;
    public boolean isFirstTime;
    public VideoView currentVideoView;
    public com.microsoft.clarity.s8.a feedTracker;
    public int playingPosition;
    public int lastPlayedPosition;
    public int scrollDistance;
    public int visibleItemCount;
    /**
     * Built over feedItems; the scroll listener and onResume pass it loadMoreHelper with the
     * visible range, through a on every scroll and through c when scrolling stops.
     */
    public final c eventBus;
    public int selectedPosition;
    public int firstVisiblePosition;
    public int lastVisiblePosition;

    /**
     * Sets every starting value, including pendingViewClicks and storyList, which are declared
     * further down the class. playingPosition, lastPlayedPosition and selectedPosition start at
     * -1, and isFirstTime at true.
     */
    public NewsFeedFragment() {
        pageSize = 9;
        lastResponse = null;
        feedItems = new ArrayList<>();
        pendingFeedItems = new ArrayList<>();
        cameraPermissionGranted = false;
        isFeedLoaded = false;
        feedCategory = "";
        newFeedCount = 0;
        isLoading = false;
        pendingViewClicks = new ArrayList<>();
        storyList = new ArrayList<>();
        hasLoadedOnce = false;
        selectedFilter = "";
        selectedTag = "";
        isFirstTime = true;
        currentVideoView = null;
        feedTracker = null;
        playingPosition = -1;
        lastPlayedPosition = -1;
        scrollDistance = 0;
        visibleItemCount = 0;
        // eventBus captures feedItems, so feedItems is created before this and must never be
        // reassigned afterwards.
        eventBus = new d(new com.microsoft.clarity.xm.b(), feedItems);
        selectedPosition = -1;
        firstVisiblePosition = 0;
        lastVisiblePosition = 0;
    }

    /**
     * Handles only the layLike view: it opens the popup from v.g1, sends the reaction chosen there
     * through reactToNewsFeed, and while the popup is open keeps the list's layout frozen, routes
     * the view's touches to the popup and hides the view's parent; the dismiss listener reverses
     * all three.
     */
    @Override
    public void onReactionClick(View view, MainNewsFeed mainNewsFeed, int position) {
        if (view.getId() == R.id.layLike) {
            com.microsoft.clarity.u6.a reactionPopupWindow = v.g1(getActivity());
            reactionPopupWindow.d(new Function1<Integer, Boolean>() {
                @Override
                public Boolean invoke(Integer integer) {
                    e.a("value " + integer);
                    // The index picks a string from R.array.reaction_value, so it must stay within
                    // that array; a negative value sends nothing and leaves the counters alone.
                    if (integer >= 0) {
                        String reaction = getResources().getStringArray(R.array.reaction_value)[integer];
                        reactToNewsFeed(mainNewsFeed, position, view, reaction);
                        // Pre-increment counts this reaction before the check, matching the
                        // layLike path in onItemChildClick2; with shareClickCount at 2, the second
                        // reaction overall is the first to set b.q and run checkRateUsPrompt.
                        if (++currentPage >= 2 && shareClickCount >= 2) {
                            r.f(getActivity(), com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.q, true);
                            checkRateUsPrompt();
                        }
                    }
                    return null;
                }
            });
            // Freeze the list while the reaction popup is showing
            recyclerViewNewsFeed.suppressLayout(true);
            // Touch events on the like view go to the popup while it is shown, which is why the
            // dismiss listener sets the listener back to null.
            view.setOnTouchListener(reactionPopupWindow);

            // The parent is hidden rather than the like view alone and is made visible again on
            // dismiss; ll is kept in a local so the dismiss listener can reach it.
            ViewGroup ll = (ViewGroup) view.getParent();
            ll.setVisibility(View.GONE);
            reactionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    recyclerViewNewsFeed.suppressLayout(false);
                    view.setOnTouchListener(null);
                    ll.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Returns true when the camera permission is already held or the platform is older than M; on
     * M and later a held permission also sets cameraPermissionGranted. Otherwise it asks for the
     * permission with CAMERA_REQUEST_CODE and returns false, and the answer arrives in
     * onRequestPermissionsResult, which then calls clearSession itself; refreshIfNeeded relies on
     * this split.
     */
    public final boolean checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            } else {
                cameraPermissionGranted = true;
            }
            if (!listPermissionsNeeded.isEmpty()) {
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        CAMERA_REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * Shaken by updateNotificationCount; looked up from the notification action view in
     * onPrepareOptionsMenu.
     */
    public RelativeLayout containerLayout;
    /**
     * Share link text built by onItemChildClick2 for the share flows; shareFeed uses it as the
     * title prefix, or the default share string when v.l2 returns true for it.
     */
    public String feedType;
    public com.microsoft.clarity.s8.a playerHelper;
    public int lastPosition;
    public String cachedFeedJson;
    public View chatActionView;
    /**
     * Coupon carried into the pro screens; onCardClick case 32 and the OFFER_POST media redirect
     * set it just before openProScreenFromTag, and openProForMatch forwards whatever value is left
     * from earlier.
     */
    public String couponCode;
    /**
     * Stories for the row at index 0; loadStories clears and refills it in place, insertStoryItem
     * and insertStoryAndRefresh only build a row when it is non-empty, and loadSponsors shifts
     * sponsor positions by one when it is non-empty.
     */
    public ArrayList<StoryHome> storyList;
    /**
     * City sent with each feed request and passed to the news listing screens; onCreateView
     * resolves it once.
     */
    public int cityId;
    /**
     * Holds the last chat count given to updateChatCount, so initViews can show it again when the
     * menu is rebuilt.
     */
    public int feedPosition;

    /**
     * Routes a tap on a card body by item type after recording a Card Click action; types with no
     * case open nothing. Whatever the branch, trackCardClick then records NEWS_FEED_CLICK for the
     * card, which it skips for the story row's id -1.
     */
    @Override
    public void onCardClick(View view, MainNewsFeed mainNewsFeed, int position) {
        if (feedAdapter == null) {
            return;
        }

        trackNewsFeedAction("Card Click", mainNewsFeed, 0, "");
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
                // Case 30 acts on the banner page currently shown: the ViewPager is looked up from
                // the on-screen row, so when the row has no bound view it is null and the tap
                // opens nothing, though the click is still tracked.
                ViewPager mViewpager = (ViewPager) feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.imageViewPager);
                if (mViewpager != null) {
                    // When v.l2 returns false for the media's redirect type, handleMediaRedirect
                    // chooses a screen from it; otherwise the card's data subtype goes to
                    // handleFeedClick, with the media redirect URL as the fallback link.
                    if (!v.l2(mainNewsFeed.getBannerOnly().getMediaList().get(mViewpager.getCurrentItem()).getRedirectType())) {
                        handleMediaRedirect(mainNewsFeed.getBannerOnly().getMediaList().get(mViewpager.getCurrentItem()),
                                mainNewsFeed.getBannerOnly().getMediaList().get(mViewpager.getCurrentItem()).getRedirectUrl(), mainNewsFeed);
                    } else {
                        handleFeedClick(mainNewsFeed.getDataSubType(), mainNewsFeed.getBannerOnly().getMediaList().get(mViewpager.getCurrentItem()).getRedirectUrl(), mainNewsFeed);
                    }
                }
                break;
            case 21:
                // Quiz cards need a logged-in user; logged-out taps go to v.W2 instead, as in the
                // other login-gated cases below.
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

            // Ground and academy cards open their detail screens with the id and the name as
            // title.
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

            // Sponsor cards try the data subtype first, case-insensitively: the eight premium
            // subtypes each open PremiumFeatureActivity with that subtype as PREMIUM_FEATURE_TYPE,
            // and the PROMOTE_ cases apply only when v.l2 is false for the redirect id and true
            // for the redirect URL. Anything unmatched falls to the redirect URL handling at the
            // end.
            case 15:
                NewsfeedCommonType sponsor = mainNewsFeed.getSponsor();
                e.a("URL " + sponsor.getRedirectUrl());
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
                    tournamentMatches.putExtra("tournamentId", Integer.parseInt(mainNewsFeed.getRedirectId()));
                    tournamentMatches.putExtra("extra_selected_tab_name", "aboutus");
                    startActivity(tournamentMatches);
                    v.e(getActivity(), true);
                } else if (mainNewsFeed.getDataSubType().equalsIgnoreCase("PROMOTE_GROUND") && !v.l2(mainNewsFeed.getRedirectId()) && v.l2(sponsor.getRedirectUrl())) {
                    Intent promotedGroundIntent = new Intent(getActivity(), BookGroundDetailActivity.class);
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
                        // Links containing play.google go straight to an ACTION_VIEW intent with
                        // no disclaimer; other links show the card's disclaimer dialog first when
                        // getIsDisclaimerEnabled is 1.
                        if (sponsor.getRedirectUrl().contains("play.google")) {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(sponsor.getRedirectUrl()));
                            startActivity(marketIntent);
                        } else {
                            if (mainNewsFeed.getIsDisclaimerEnabled() == 1) {
                                View.OnClickListener disClaimerListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int id = v.getId();
                                        // Only the dialog's btnAction opens the link; other
                                        // buttons do nothing.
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
                                    // Sponsor cards record both answers; the dial is wrapped
                                    // because startActivity throws when no app handles
                                    // ACTION_DIAL, in which case g.A receives
                                    // error_device_not_supported.
                                    trackCardClick(mainNewsFeed.getId(), "FEED_CALL_YES", mainNewsFeed);
                                    try {
                                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sponsor.getRedirectUrl()));
                                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(callIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        g.A(getActivity(), getString(R.string.error_device_not_supported));
                                    }
                                } else if (id == R.id.btnCancel) {
                                    trackCardClick(mainNewsFeed.getId(), "FEED_CALL_NO", mainNewsFeed);
                                }
                            }
                        };
                        v.E3(getActivity(), getString(R.string.call_now), getString(R.string.title_call_person), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false);
                    }
                }
                break;

            // Announcement cards hand their subtype and redirect URL to handleFeedClick, which
            // also covers plain links through handleFeedLink.
            case 14:
                NewsfeedCommonType announcement = mainNewsFeed.getAnnouncement();
                e.a("URL " + announcement.getRedirectUrl());
                handleFeedClick(mainNewsFeed.getDataSubType(), announcement.getRedirectUrl(), mainNewsFeed);
                break;

            // Trivia and rule cards open their redirect URL only when v.l2 returns false for it.
            case 23:
                NewsfeedCommonType trivia = mainNewsFeed.getTrivia();
                if (!v.l2(trivia.getRedirectUrl())) {
                    openWebView(trivia.getRedirectUrl());
                }
                break;

            case 32:
                // The coupon is stored before openProScreenFromTag because that method reads
                // couponCode into the promo extra.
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
                // Match tip cards need a positive type id, which is taken as the match id; 0 or
                // less opens nothing.
                int matchId = mainNewsFeed.getTypeId();
                e.a("Match id " + matchId);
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
            // Cases 52 and 49 both require login and tag the opened screen with a different source
            // string.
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
        // Runs after every branch, including unmatched types and login redirects.
        trackCardClick(mainNewsFeed.getId(), "NEWS_FEED_CLICK", mainNewsFeed);

    }

    /**
     * Must run after onPrepareOptionsMenu has found chatActionView, which is where it is called
     * from.
     */
    public final void initViews() {
        // The stored chat count is shown before the chat button's listener is attached.
        updateChatCount(feedPosition);
        chatActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chat action opens the chat list.
                openChat();
            }
        });
    }


    /**
     * Shows the top performer dialog over the host activity's fragment manager, passing the tapped
     * tab as position and the award flag as false; the dialog can be cancelled.
     */
    @Override
    public void onTopPerformersClick(int tabType, ArrayList<MVPPLayerModel> list) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        MiniTopPerformerProfileFragment editNameFragment = MiniTopPerformerProfileFragment.newInstance();
        editNameFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_new_player_data", list);
        bundle.putBoolean("extra_is_award_dtp", false);
        bundle.putInt("position", tabType);
        editNameFragment.setArguments(bundle);
        editNameFragment.setCancelable(true);
        editNameFragment.show(fm, "fragment_alert");
    }

    /**
     * Sends a batch of buffered view and click events in one request. Each NewsfeedViewClick
     * supplies its own JSON, the array is serialized and read back as a Gson JsonArray because the
     * request method takes that type, and the callback changes no state, only reporting the error
     * or response text.
     */
    public final void postViewAndClickData(ArrayList<NewsfeedViewClick> audienceFeed) {
        JSONArray jsArray = new JSONArray();
        for (int i = 0; i < audienceFeed.size(); i++) {
            NewsfeedViewClick postObject = audienceFeed.get(i);
            jsArray.put(postObject.getJSON());
        }

        e.f(jsArray.toString());
        JsonArray jsonArray = new GsonBuilder().create().fromJson(jsArray.toString(), JsonArray.class);
        e.a("set-news-" + jsonArray.size());
        // The tag set-news-feed-view-and-click is shared with postNewsFeedView and appears in
        // onStop's list; the batch uses getAccessToken2 while postNewsFeedView uses
        // getApp().getAccessToken().
        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", NorviRex.apiClient.setNewsFeedViewAndClick(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonArray), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }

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

  /**
   * Maps an action string to a screen, testing branches top to bottom with equalsIgnoreCase, so
   * the first match wins. The YOUR_NEWS, LIVE_STREAMING, SCORE_TICKER, EMBED_CODE,
   * TOURNAMENT_PLUS, LIVE_CONTESTS, MONTHLY_SCORER_CONTESTS and SCORER_LEADERBOARD branches test
   * item.getDataSubType() instead of action, so for them the item decides. Unmatched actions fall
   * to handleFeedLink with link, and sponsored item types 13 and 16 are tracked afterwards.
   */
  public final void handleFeedClick(String action, String link, MainNewsFeed item) {
    if (action.equalsIgnoreCase("POWER_PROMOTE")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("SUPER_SPONSOR")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("WHITE_LABEL_APP")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
      startActivity(intent);
      v.e(getActivity(), true);

    } else if (item.getDataSubType().equalsIgnoreCase("YOUR_NEWS")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("LIVE_STREAMING")) {

      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "LIVE_STREAMING");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("SCORE_TICKER")) {

      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "SCORE_TICKER");
      startActivity(intent);

      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("EMBED_CODE")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "EMBED_CODE");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("TOURNAMENT_PLUS")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "TOURNAMENT_PLUS");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("INVITE_WIN")) {
      startActivity(new Intent(getActivity(), ReferAndEarnActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("RATE_APP")) {
      showRateNorvirexDialog();
    } else if (action.equalsIgnoreCase("GROUND")) {
      // Ecosystem actions reopen NewsFeedActivity with a fixed link as intent data; only ACADEMY
      // adds a pos extra of 0.
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/grounds"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("ACADEMY")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/academies"));
      intent.putExtra("pos", 0);
      startActivity(intent);
    } else if (action.equalsIgnoreCase("SERVICES")) {
      // SERVICES checks the host type before casting, while MARKETPLACE, LOOKING_FOR,
      // MATCH_INSIGHTS and the MY_ and START_ actions below cast without a check and so require
      // NewsFeedActivity as host.
      if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
        ((NewsFeedActivity) getActivity()).startEcosystemListing();
      }
    } else if (action.equalsIgnoreCase("SHOP")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/shops"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("SCORER")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/scorers"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("UMPIRE")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/umpires"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("ORGANIZER")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/organisers"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("COMMENTATOR")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/commentators"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("LIVE_STREAM_PROVIDER")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/live-stream-provider"));
      startActivity(intent);
    } else if (action.contains("OTHER_SERVICE_PROVIDER")) {
      // The provider slug follows the '#' in the action
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      // The part after the first '#' becomes the last path segment, so
      // OTHER_SERVICE_PROVIDER#coaching appends coaching. This branch uses a case-sensitive
      // contains, and an action without '#' throws ArrayIndexOutOfBoundsException at index 1.
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/other-service-provider/" + action.split("#")[1]));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("CONTACT_US")) {
      Intent intent = new Intent(getActivity(), ContactUsActivity.class);
      intent.putExtra("extra_contact_type", "ANNOUNCEMENT(HOME)");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("CHALLENGE_MATCH")) {
      startActivity(new Intent(getActivity(), ArrangeMatchActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("MARKETPLACE")) {
      ((NewsFeedActivity) getActivity()).openMarketExplore();
    } else if (action.equalsIgnoreCase("LOOKING_FOR")) {
      ((NewsFeedActivity) getActivity()).openLookingExplore();

    } else if (item.getDataSubType().equalsIgnoreCase("LIVE_CONTESTS")) {
      startActivity(new Intent(getActivity(), LiveContentsLandingActivity.class));
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("MONTHLY_SCORER_CONTESTS")) {
      startActivity(new Intent(getActivity(), MonthlyScorerContestActivity.class));
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("SCORER_LEADERBOARD")) {
      startActivity(new Intent(getActivity(), ScorerLeaderBoardActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("UPDATE_PROFILE")) {
      // Only for logged-in users: nextPageUrl is reset so the next updateProfilePicture treats any
      // pending photo as new, then refreshIfNeeded checks the camera permission.
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        nextPageUrl = null;
        refreshIfNeeded();
      }
    } else if (action.equalsIgnoreCase("CRICINSIGHT_ANNOUNCEMENT")) {
      // This and WAGON_WHEEL_ANNOUNCEMENT open the same store listing link through ACTION_VIEW.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")));

    } else if (action.equalsIgnoreCase("UPGRADE_PRO")) {
      openProScreenFromTag("UPGRADE_PRO", "", true);
    } else if (action.equalsIgnoreCase("MATCH_INSIGHTS")) {
      ((NewsFeedActivity) getActivity()).openMyCricketHomeTab();
    } else if (action.equalsIgnoreCase("WAGON_WHEEL_ANNOUNCEMENT")) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")));
    } else if (action.equalsIgnoreCase("REGISTER_GROUND")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), RegisterGroundActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_ACADEMY")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), RegisterAcademyActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_SHOP")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_UMPIRE")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), AddUmpireActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_SCORER")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), AddScorerActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_COMMENTATOR")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("FIND_FRIENDS")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), ConnectionsActivityKt.class);
        intent.putExtra("isFromSource", "Feed");
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_PROFILE")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), UserProfileActivityKt.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("edit", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_STATS")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        intent.putExtra("position", 1);
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_AWARDS")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        intent.putExtra("extra_selected_tab_name", v.v0.AWARDS);
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_BADGES")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        intent.putExtra("extra_selected_tab_name", v.v0.BADGES);
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_CRICKET_PROFILE")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("POLLS")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        v.W2(getActivity());
      } else {
        Intent intent = new Intent(getActivity(), AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", false);
        startActivity(intent);
        v.e(getActivity(), true);
      }
    } else if (action.equalsIgnoreCase("QUIZZES")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        v.W2(getActivity());
      } else {
        Intent intent = new Intent(getActivity(), AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", true);
        startActivity(intent);
        v.e(getActivity(), true);
      }
    } else if (action.equalsIgnoreCase("MY_PERFORMANCE")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        v.W2(getActivity());
      } else {
        Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
        intent.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        startActivity(intent);
        v.e(getActivity(), true);
      }
    } else if (action.equalsIgnoreCase("LOCAL_NEWS")) {
      Intent intent = new Intent(getActivity(), NewsListingActivity.class);
      intent.putExtra("cityId", cityId);
      intent.putExtra("position", 0);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("INTERNATIONAL_NEWS")) {
      Intent intent = new Intent(getActivity(), NewsListingActivity.class);
      intent.putExtra("cityId", cityId);
      intent.putExtra("position", 1);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("FAQS")) {
      openWebViewDirect(com.microsoft.clarity.d7.q.j, R.string.help_faq);
    } else if (action.equalsIgnoreCase("MY_MATCHES")) {
      ((NewsFeedActivity) getActivity()).openMyCricketHomeTab();
    } else if (action.equalsIgnoreCase("MY_TOURNAMENTS")) {
      ((NewsFeedActivity) getActivity()).openMyCricketTournamentsTab();
    } else if (action.equalsIgnoreCase("MY_TEAMS")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        v.W2(getActivity());
      } else {
        ((NewsFeedActivity) getActivity()).openMyCricketTeamsTab();
      }
    } else if (action.equalsIgnoreCase("PREMIUM_FEATURE_LISTING")) {
      startActivity(new Intent(getActivity(), PremiumFeatureLandingActivity.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("STATE_ASSOCIATION")) {
      Intent intent = new Intent(getActivity(), AssociationActivity.class);
      intent.putExtra("position", 0);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("DISTRICT_ASSOCIATION")) {
      Intent intent = new Intent(getActivity(), AssociationActivity.class);
      intent.putExtra("position", 1);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("ICC_ASSOCIATION")) {
      Intent intent = new Intent(getActivity(), AssociationActivity.class);
      intent.putExtra("position", 2);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("OTHER_ASSOCIATION")) {
      Intent intent = new Intent(getActivity(), AssociationActivity.class);
      intent.putExtra("position", 3);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("CLUBS")) {
      Intent intent = new Intent(getActivity(), ClubsActivityKt.class);
      intent.putExtra("position", 2);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("DAILY_TOP_PERFORMER")) {
      Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
      intent.putExtra("extra_time_filter", getString(R.string.daily));
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("WEEKLY_TOP_PERFORMER")) {
      Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
      intent.putExtra("extra_time_filter", getString(R.string.weekly));
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("MONTHLY_TOP_PERFORMER")) {
      Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
      intent.putExtra("extra_time_filter", getString(R.string.monthly));
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("CRICINSIGHT_VIDEO")) {
      startActivity(new Intent(getActivity(), InsightsHelpVideosActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("LIMITED_OFFERS")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        g.H(getActivity(), getString(R.string.please_login_msg));
      } else {
        // Pro users (getIsPro 1) go to the pro landing screen marked as a limited offer; every
        // other logged-in user gets the offer list.
        if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {

          Intent intent = new Intent(getActivity(), ProLandingScreenActivityKt.class);
          intent.putExtra("pro_from_tag", "LIMITED_OFFER_CLICK");
          intent.putExtra("is_limited_offer", true);
          intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
          startActivity(intent);
          v.e(getActivity(), true);
        } else {
          Intent intent = new Intent(getActivity(), LimitedOfferListActivityKt.class);
          intent.putExtra("isFromSource", "feed redirection");
          startActivity(intent);
          v.e(getActivity(), true);
        }
      }
    } else if (action.equalsIgnoreCase("DRESSING_ROOM")) {

      if (NorviRex.getInstance().isUserLoggedOut()) {
        g.H(getActivity(), getString(R.string.please_login_msg));
      } else {
        // Reads the stored dressing room config JSON, parses it with Gson and calls v.Y2 with the
        // side menu's redirection URL only when isEnable is 1 and v.l2 returns false for that URL;
        // an empty stored value does nothing.
        String json = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("key_pref_dressing_room_config_data");
        if (!v.l2(json)) {
          DressingRoomConfig dressingRoomConfig = new Gson().fromJson(json, DressingRoomConfig.class);
          if (dressingRoomConfig != null && dressingRoomConfig.getSideMenu().isEnable() == 1) {
            if (!v.l2(dressingRoomConfig.getSideMenu().getRedirectionUrl()))
              v.Y2(getActivity(), v.v0(dressingRoomConfig.getSideMenu().getRedirectionUrl()));
          }
        }
      }
    } else if (action.equalsIgnoreCase("CRICKET_TIPS")) {
      openWebViewDirect(com.microsoft.clarity.d7.q.m, R.string.cricket_tips);
    } else if (action.equalsIgnoreCase("RATE_APP")) {
      v.f3(getActivity());
    } else if (action.equalsIgnoreCase("CH_LEADER_BOARD")) {
      Intent intent = new Intent(getActivity(), GlobalLeaderBoardActivityKt.class);
      intent.putExtra("isFromSource", "FEED_CARD");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("TABLE_TOPPER")) {
      startActivity(new Intent(getActivity(), TableToppersActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("NORVIREX_DM")) {
      startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("BOOK_A_GROUND")) {

      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), BookAGroundListActivityKt.class);
        intent.putExtra("isFromSource", "FEED");
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("START_MATCH")) {
      ((NewsFeedActivity) getActivity()).onCreateClick();
    } else if (action.equalsIgnoreCase("REGISTER_TOURNAMENT")) {
      ((NewsFeedActivity) getActivity()).startTournamentOnboarding();
    } else if (action.equalsIgnoreCase("CREATE_TEAM")) {
      ((NewsFeedActivity) getActivity()).refreshFeedIfLoggedIn();
    } else {
      // Anything unmatched is handed to handleFeedLink, which works on the link argument rather
      // than on action.
      handleFeedLink(link, item);
    }

    // Sponsored cards of item types 13 and 16 report the click
    if ((item.getItemType() == 13 || item.getItemType() == 16) && item.getSubType().equalsIgnoreCase("sponsered")) {
      trackCardClick(item.getId(), "NEWS_FEED_CLICK", item);
    }
  }
    /**
     * Created in setupFeedViews; setActive passes each video URL through its c method, and
     * onDestroy calls its e method.
     */
    public com.microsoft.clarity.q8.a adManager;
    public View bannerView;
    /**
     * Notification count badge found in onPrepareOptionsMenu; null until then, which
     * updateNotificationCount checks.
     */
    public TextView headerTitleView;
    public TextView chatCountView;
    public int pendingPageCount;
    public int childCount;
    /**
     * False after a full reload started by fetchNewsFeed with showLoading, true after
     * scrollToTopAndRefresh; trackCardClick records events only while it is false.
     */
    public boolean canLoadMore;
    /**
     * Holds the last notification count given to updateNotificationCount, replayed by
     * setupHeaderAction when the menu is rebuilt.
     */
    public int scrollPosition;
    public com.microsoft.clarity.zm.a loadMoreHelper;
    /**
     * Server date-time from the last page response, also read from storage before each request; a
     * value of 0 is sent as null.
     */
    public Long feedId;
    /**
     * Set true at the start of every fetchNewsFeed and checked by onLoadMoreRequested.
     */
    public boolean hasNextPage;
    /**
     * Limits the follow confirmation and the notification nudge in followPlayer to the first
     * successful follow for this fragment instance.
     */
    public boolean followMessageShown;
    /**
     * Last scroll state from onScrollStateChanged, passed to eventBus.a on each scroll.
     */
    public int currentScrollState;

    /**
     * Replays the stored notification count onto the newly found badge, then makes the
     * notification action call openNotifications.
     */
    public final void setupHeaderAction() {
        updateNotificationCount(scrollPosition);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNotifications();
            }
        });
    }

    /**
     * Does nothing before views are bound, while viewEmpty is null. Showing the empty view hides
     * its image and detail text, sets the title to message, labels btnAction with go_to_my_match
     * and makes it call the host's openExploreMatches; hiding only toggles viewEmpty and leaves
     * that listener set.
     */
    public final void showEmptyState(boolean showEmpty, String message) {
        if (viewEmpty != null) {
            if (!showEmpty) {
                viewEmpty.setVisibility(View.GONE);
            } else {

                viewEmpty.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                tvTitle.setText(message);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.go_to_my_match));
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click can arrive after the fragment is detached, when getActivity()
                        // returns null.
                        if (getActivity() != null) {
                            ((NewsFeedActivity) getActivity()).openExploreMatches();
                        }
                    }
                });
            }

        }
    }

    /**
     * Fills an empty list from the cached first page; with rows already present it only refreshes
     * the story row when firstTime is set. With no cache, fetchData true shows the empty state and
     * false starts a network fetch; fetchNewsFeed's error path passes true, so a failed request
     * with no cache ends in the empty state rather than another request.
     */
    public final void loadCachedFeed(boolean fetchData, boolean firstTime) {
        if (feedItems.size() > 0) {
            if (firstTime)
                insertStoryItem();
            return;
        }
        cachedFeedJson = r.f(getActivity(), b.m).k("pref_news_feed_data");
        // v.l2 returning true for the cached text means there is nothing to parse.
        if (v.l2(cachedFeedJson)) {
            if (fetchData) {
                recyclerViewNewsFeed.setVisibility(View.GONE);
                showEmptyState(true, getString(R.string.feed_blak_stat_msg));

            } else {
                fetchNewsFeed(null, null, firstTime);
            }
            return;
        }
        recyclerViewNewsFeed.setVisibility(View.VISIBLE);
        showEmptyState(false, "");

        try {
            JSONArray jsonArray1 = new JSONArray(cachedFeedJson);
            e.a("old data " + jsonArray1.toString());
            for (int i = 0; i < jsonArray1.length(); i++) {

                JSONObject data = jsonArray1.getJSONObject(i);

                MainNewsFeed inning = new MainNewsFeed(getActivity(), data);

                inning.setListItem(this);
                // Same filter as fetchNewsFeed: type-0 and sponsored rows are dropped, since
                // sponsor cards only enter through loadSponsors.
                if (inning.getItemType() != 0 && inning.getIsSponsored() == 0)
                    feedItems.add(inning);
            }
            // This adapter gets no load-more listener or lifecycle, unlike the one built in
            // fetchNewsFeed, so paging starts only after a successful fetch replaces it.
            feedAdapter = new NewsFeedAdapter(this, feedItems);

            recyclerViewNewsFeed.setAdapter(feedAdapter);
            // cvNewFeed offers tvNewFeed, which reloads from the server.
            cvNewFeed.setVisibility(View.VISIBLE);

            // firstTime adds the story row and then requests sponsors.
            if (firstTime)

                insertStoryAndRefresh(true);
        } catch (JSONException e) {
            // A bad element stops parsing: rows parsed before it stay in feedItems, but no adapter
            // is set by this call.
            e.printStackTrace();
        }
    }

    /**
     * Follows a player and, on a non-null response object, updates local state: the first success
     * for this fragment calls g.G with the follow message and, when v.B2 returns true,
     * showFollowPlayerNudge. For viewType 10 the player at playerIndex in the card at position is
     * marked followed and its inner adapter refreshed; other types change nothing locally.
     */
    public final void followPlayer(final int viewType, Player playerData, final int playerIndex, final int position) {
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(playerData.getPkPlayerId()));

        com.microsoft.clarity.d7.a.b("follow-player", NorviRex.apiClient.followPlayer(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), request), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse == null) {

                    // The response data is cast to JsonObject; a null object skips every update
                    // below.
                    JsonElement jsonArrayRankingMatch = (JsonObject) baseResponse.getData();
                    if (jsonArrayRankingMatch != null) {
                        e.a("pricingPlanPaymentKt " + jsonArrayRankingMatch.toString());
                        if (!followMessageShown) {
                            followMessageShown = true;
                            g.G(getActivity(), "", getActivity().getString(R.string.follow_player_msg));

                            if (v.B2(getActivity())) {
                                showFollowPlayerNudge(playerData.getName());
                            }
                        }

                        if (viewType == 10) {
                            if (feedAdapter.getData() != null) {
                                ArrayList<Player> list = feedAdapter.getData().get(position).getSuggestedPlayerList();
                                // The list is only read after this null check; playerIndex must
                                // lie inside it.
                                if (feedAdapter.getData().get(position).getSuggestedPlayerList() != null) {
                                    list.get(playerIndex).setIsFollow(1);
                                    if (feedAdapter.getData().get(position).getPlayerAdapter() != null) {
                                        feedAdapter.getData().get(position).getPlayerAdapter().notifyItemChanged(playerIndex);
                                    }
                                }
                            }
                        }
                        try {
                            com.microsoft.clarity.b7.q.a(getActivity()).b("global_follow_click", "destination", "player", "destinationId", playerData.getPkPlayerId() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } else {

                    e.a("err " + errorResponse);
                }

            }
        });
    }

    /**
     * Sends one view or click record built by sendFeedEvent; the callback only reports the outcome
     * and changes no state.
     */
    public final void postNewsFeedView(JsonObject data) {

        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", NorviRex.apiClient.setNewsFeedViewAndClick(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), data), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse == null) {
                    try {
                        e.f(baseResponse.getJsonObject().toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    e.a("err " + errorResponse);
                }

            }
        });
    }

    /**
     * Keeps at most one story row, at index 0: an existing type-38 first row is replaced,
     * otherwise the row is inserted before everything. It does nothing when storyList is empty or
     * before an adapter exists, and unlike insertStoryAndRefresh it notifies the adapter itself
     * and requests no sponsors.
     */
    public final void insertStoryItem() {

        if (storyList.size() > 0) {
            MainNewsFeed storyItem = new MainNewsFeed();
            storyItem.setListItem(this);
            // Id -1 marks the synthetic row; trackCardClick returns at once for it.
            storyItem.setId("-1");
            storyItem.setItemType(38);
            storyItem.setStoryHomeArrayList(storyList);
            if (feedAdapter != null) {
                if (feedAdapter.getData().size() > 0 && feedAdapter.getData().get(0).getItemType() == 38) {
                    feedItems.set(0, storyItem);
                } else {
                    feedItems.add(0, storyItem);
                }
                e.a("Addddd ----  story");

                if (feedAdapter != null) {
                    feedAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    /**
     * Builds the share image: the card view drawn into a bitmap, a white header with the logo
     * centred 10 px from the top, and a footer with the website_link text; type 8 also gets a
     * title band. Returns null when anything throws, for example a view with zero width or height,
     * which createBitmap rejects. Despite its name, the second parameter receives the item type
     * from shareFeed.
     */
    public final Bitmap captureViewAsBitmap(View view, int feedType) {
        Bitmap result = null;

        try {
            Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenshot);
            e.a("Type is" + feedType);
            Bitmap clap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap side = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);

            v.j3(side);
            view.draw(canvas);
            Bitmap bmLeft = BitmapFactory.decodeResource(getResources(), R.drawable.match_result_graphic);
            // Header strip as wide as the card and logo height plus 20 tall, so the logo drawn at
            // y 10 has 10 px above and below.
            Bitmap bitmap = Bitmap.createBitmap(screenshot.getWidth(), clap.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap);
            canvas2.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            // Centres the logo with integer pixels: x = card width / 2 - logo width / 2, so widths
            // 1080 and 300 give 390.
            canvas2.drawBitmap(clap, (screenshot.getWidth() / 2 - clap.getWidth() / 2), 10, null);
            Bitmap bitmapChild = Bitmap.createBitmap(canvas.getWidth(), v.y(getActivity(), 35), Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(bitmapChild);
            Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint textPaint = new Paint();
            textPaint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.color_72797f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(regular);

            textPaint.setTextSize(v.y(getActivity(), 14));
            canvas3.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color_old));

            // The text is drawn at half the footer width because the paint is aligned to CENTER.
            canvas3.drawText(getString(R.string.website_link), bitmapChild.getWidth() / 2, v.y(getActivity(), 18), textPaint);
            if (feedType == 8) {
                Bitmap titleBmp = v.Z1(getActivity(), canvas.getWidth(), v.y(getActivity(), 65), R.color.red_link, R.color.gray_light,
                        v.y(getActivity(), 45), getString(R.string.feed_cricket_news_title), v.y(getActivity(), 32), "");
                // Type 8 height = card + title + logo + footer + 30. With card 800, logo 100,
                // title T and footer F, the header spans 0 to 120, the title starts at 120, the
                // card at 120 + T and the footer at 930 + T, ending exactly at the total of 930 +
                // T + F.
                result = Bitmap.createBitmap(screenshot.getWidth(), screenshot.getHeight() + titleBmp.getHeight() + clap.getHeight() + bitmapChild.getHeight() + 30, Bitmap.Config.ARGB_8888);
                Canvas comboImage = new Canvas(result);
                comboImage.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gray_light));
                comboImage.drawBitmap(bitmap, 0, 0, null);
                comboImage.drawBitmap(titleBmp, 0, clap.getHeight() + 20, null);
                comboImage.drawBitmap(screenshot, 0, clap.getHeight() + +titleBmp.getHeight() + 20, null);

                comboImage.drawBitmap(bitmapChild, 0, clap.getHeight() + +titleBmp.getHeight() + screenshot.getHeight() + 30, null);
            } else {
                // Other types: height = card + logo + footer + 20. With card 800 and logo 100 the
                // logo sits at 10, the card at 120 and the footer at 920, so a footer of height F
                // ends at 920 + F, the full height.
                result = Bitmap.createBitmap(screenshot.getWidth(), screenshot.getHeight() + clap.getHeight() + bitmapChild.getHeight() + 20, Bitmap.Config.ARGB_8888);
                Canvas comboImage = new Canvas(result);
                comboImage.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
                comboImage.drawBitmap(clap, (screenshot.getWidth() / 2 - clap.getWidth() / 2), 10, null);
                comboImage.drawBitmap(screenshot, 0, clap.getHeight() + 20, null);
                comboImage.drawBitmap(bitmapChild, 0, clap.getHeight() + +screenshot.getHeight() + 20, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return result;
    }

    /**
     * Places the story row like insertStoryItem but without notifying, then calls loadSponsors,
     * whose callback notifies on every path. With stories but no adapter yet nothing happens and
     * no sponsors are requested; with no stories, sponsors are still requested.
     */
    public final void insertStoryAndRefresh(boolean fetch) {

        if (storyList.size() > 0) {
            MainNewsFeed storyItem = new MainNewsFeed();
            storyItem.setListItem(this);
            storyItem.setId("-1");
            storyItem.setItemType(38);
            storyItem.setStoryHomeArrayList(storyList);
            if (feedAdapter != null) {
                if (feedAdapter.getData().size() > 0 && feedAdapter.getData().get(0).getItemType() == 38) {
                    feedItems.set(0, storyItem);
                } else {
                    feedItems.add(0, storyItem);
                }
                e.a("Addddd ----  story");

                loadSponsors();
            }
        } else {
            loadSponsors();
        }

    }

    /**
     * Requests one page of the feed. fromID and toID both null means the first page; showLoading
     * marks a full reload, which hides cvNewFeed, sets canLoadMore false and, on success, replaces
     * the rows and re-adds stories and sponsors, while without it the page is appended for
     * load-more. The callback takes the first-page path when lastResponse is null and the
     * replace-or-append path otherwise.
     */
    public void fetchNewsFeed(Long fromID, Long toID, final boolean showLoading) {
        if (!isAdded()) {
            return;
        }

        // The spinner shows only for the very first load, when no adapter exists yet.
        if (progressBar != null) {
            if (feedAdapter == null) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        isLoading = true;
        if (fromID == null && toID == null && showLoading) {
            canLoadMore = false;

        }
        hasNextPage = true;
        if (currentLocation != null) {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
        }
        if (showLoading)
            cvNewFeed.setVisibility(View.GONE);

        // The stored server date-time is read before each request and sent unless it is 0, in
        // which case null goes out.
        feedId = r.f(getActivity(), b.m).i("key_server_date_time", 0);
        showEmptyState(false, "");

        e.a("cityId " + cityId);
        // The request asks for 20 items, passes whether v.l2 is true for the cached JSON, and is
        // registered under get_news_feed, a tag that onStop lists.
        com.microsoft.clarity.d7.a.b("get_news_feed", NorviRex.apiClient.getNewsFeed(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), null, null, cityId, v.S(getActivity()),
                fromID, toID, 20, v.l2(cachedFeedJson), feedId == 0 ? null : feedId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                recyclerViewNewsFeed.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                // Failure: load-more is re-enabled, error code 1998 skips g.A, and the cache is
                // consulted only when no rows are present.
                if (errorResponse != null) {
                    isFeedLoaded = true;
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (feedAdapter != null) {
                        feedAdapter.setEnableLoadMore(true);
                    }
                    if (errorResponse.getCode() != 1998) {
                        g.A(getActivity(), errorResponse.getMessage());
                    }
                    headerView.setVisibility(View.GONE);
                    if (feedItems.size() == 0) {
                        loadCachedFeed(true, showLoading);
                    }
                } else {

                    ArrayList<MainNewsFeed> feeds = new ArrayList<MainNewsFeed>();

                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        e.a(jsonArray.toString());
                        // The page's server date-time is kept in feedId and stored for the next
                        // request.
                        if (baseResponse.getPage() != null) {
                            feedId = baseResponse.getPage().getServerdatetime();
                            r.f(getActivity(), b.m).q("key_server_date_time", feedId);

                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            MainNewsFeed inning = new MainNewsFeed(getActivity(), data);
                            inning.setListItem(NewsFeedFragment.this);
                            // Type-0 rows and sponsored rows are dropped.
                            if (inning.getItemType() != 0 && inning.getIsSponsored() == 0)
                                feeds.add(inning);
                        }

                        // First-page path: rows are replaced, this page's raw array, before
                        // filtering, is written to the cache key, and a fresh adapter gets the
                        // load-more listener and the fragment's lifecycle.
                        if (lastResponse == null) {
                            feedItems.clear();
                            r.f(getActivity(), b.m).r("pref_news_feed_data", jsonArray.toString());

                            lastResponse = baseResponse;
                            feedItems.addAll(feeds);

                            feedAdapter = new NewsFeedAdapter(NewsFeedFragment.this, feedItems);
                            feedAdapter.setEnableLoadMore(true);
                            feedAdapter.youTubeInitializer = getLifecycle();
                            recyclerViewNewsFeed.setAdapter(feedAdapter);
                            feedAdapter.setOnLoadMoreListener(NewsFeedFragment.this, recyclerViewNewsFeed);

                            // A response without page data means there is nothing more to load.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                feedAdapter.loadMoreEnd(true);
                            }

                            if (showLoading) {
                                insertStoryAndRefresh(false);
                            }
                        } else {
                            // Later responses: with showLoading the rows are replaced and the
                            // cache is not rewritten on this path; otherwise the page is appended
                            // and the load-more footer completed.
                            lastResponse = baseResponse;
                            if (showLoading) {
                                feedAdapter.getData().clear();
                                feedItems.clear();
                                feedItems.addAll(feeds);
                                feedAdapter.setNewData(feedItems);
                                feedAdapter.setEnableLoadMore(true);
                                insertStoryAndRefresh(false);
                            } else {
                                feedAdapter.addData(feeds);
                                feedAdapter.loadMoreComplete();
                            }

                            // A next page of 0 ends loading more.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                feedAdapter.loadMoreEnd(true);
                            }
                        }
                        isFeedLoaded = true;
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);

                        mSwipeRefreshLayout.setRefreshing(false);
                        g.A(getActivity(), getString(R.string.something_wrong));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);

                        mSwipeRefreshLayout.setRefreshing(false);
                        g.A(getActivity(), getString(R.string.something_wrong));
                    }

                    // Runs after success and after either caught exception, so the refresh spinner
                    // always stops once a response arrives while attached.
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }


        });
    }
    /**
     * Buffered view and click records from trackCardClick, posted by postViewAndClickData once 20
     * have gathered and then cleared.
     */
    public ArrayList<NewsfeedViewClick> pendingViewClicks;
    /**
     * The single player instance; setActive moves it into the active video card and releaseVideo
     * frees it.
     */
    public VideoView videoView;
    public int pendingPage;

    /**
     * Requests sponsor cards and splices them into feedItems. Each card goes to its own
     * getPosition index, plus one when a story row is shown, in response order, so earlier inserts
     * shift the rows later ones land among, and an index past the end appends. The adapter is
     * notified on success and on every failure, which also shows the story row added just before.
     */
    public final void loadSponsors() {
        n mCallback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    e.a("Sponsor response err sponsor " + err);
                    if (feedAdapter != null) {
                        feedAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                try {
                    JSONArray data = baseResponse.getJsonArray();
                    e.a("Sponsor response " + data);
                    Gson gson = new Gson();
                    // Cleared on each successful response so only the latest sponsors are kept
                    // here.
                    pendingFeedItems.clear();
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            MainNewsFeed newsFeed = new MainNewsFeed(getActivity(), data.getJSONObject(i));
                            newsFeed.setListItem(NewsFeedFragment.this);
                            // Unlike the feed, sponsor rows are not filtered by getIsSponsored;
                            // only type 0 is dropped.
                            if (newsFeed.getItemType() != 0) {
                                pendingFeedItems.add(newsFeed);
                            }
                        }
                    }
                    if (pendingFeedItems.size() > 0) {
                        for (int i = 0; i < pendingFeedItems.size(); i++) {
                            // sponsor cards go to their own position, shifted by one when the stories row is shown
                            int index = (pendingFeedItems.get(i).getPosition() + ((storyList != null && storyList.size() > 0) ? 1 : 0));
                            if (feedItems.size() < index) {
                                feedItems.add(pendingFeedItems.get(i));
                            } else {
                                feedItems.add(index, pendingFeedItems.get(i));
                            }
                            e.a("Addddd ----  sponsor " + index);
                        }
                    }
                    if (feedAdapter != null) {
                        feedAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (feedAdapter != null) {
                        feedAdapter.notifyDataSetChanged();
                    }
                }
            }
        };

        // Registered under the tag get_, which is not in onStop's list; the isAdded check above
        // covers responses after detach.
        com.microsoft.clarity.d7.a.b("get_", NorviRex.apiService.getSponsors(v.m4(getActivity()), NorviRex.getApp().getApiToken()), mCallback);
    }

    /**
     * Shows the daily top performers info dialog with a single OK button.
     */
    @Override
    public void onInfoClick(int position) {
        v.E3(getActivity(), getString(R.string.title_daily_top_performers), getString(R.string.info_msg_daily_top_performers), getString(R.string.top_performers_popup_info), false, 4, getString(R.string.btn_ok),"",null,false);
    }

    /**
     * Shows the follow-notification nudge with the player's name; the positive button calls v.Z3
     * and the negative one stores the current time under key_last_notification_dialog_nudge_time.
     */
    public final void showFollowPlayerNudge(String name) {
        View.OnClickListener clickListner = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.btnPositive:
                        v.Z3(getActivity());
                        break;
                    case R.id.btnNegative:
                        r.f(getActivity(), com.microsoft.clarity.z6.b.m).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    default:
                }
            }
        };

        v.b(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_player, name), getString(R.string.sure), getString(R.string.not_now), clickListner);
    }

    /**
     * Reloads stories, then continues: isFeedCall true goes on to a full fetchNewsFeed, false only
     * re-inserts the story row, and the shared video is released first because rows are about to
     * change. On failure storyList is emptied and the path continues without stories; with
     * isFeedCall false it calls loadCachedFeed, which on a non-empty list reaches insertStoryItem
     * and so leaves an existing story row as it was.
     */
    public final void loadStories(boolean isFeedCall, String type) {
        e.a("getStories " + type + "  isFeedCall " + isFeedCall);
        if (videoView != null) {
            releaseVideo();
        }
        n mCallback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    e.a("err " + err);
                    storyList.clear();
                    if (isFeedCall) {
                        fetchNewsFeed(null, null, true);
                    } else {
                        loadCachedFeed(true, true);
                    }

                    return;
                }
                e.a("stories response " + baseResponse);
                try {
                    JSONArray data = baseResponse.getJsonArray();
                    Gson gson = new Gson();
                    storyList.clear();

                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            // Each story is read with Gson, then its raw data field, object or
                            // array, is kept as JSON text; when data is neither, the Gson value
                            // stays.
                            StoryHome storyHome = gson.fromJson(data.optJSONObject(i).toString(), StoryHome.class);
                            JSONObject jsonObject = data.optJSONObject(i).optJSONObject("data");
                            if (jsonObject != null) {
                                storyHome.setData(jsonObject.toString());
                            } else {
                                JSONArray jsonArray = data.optJSONObject(i).optJSONArray("data");
                                if (jsonArray != null) {
                                    storyHome.setData(jsonArray.toString());
                                }
                            }

                            // Keeps type codes 1 to 30 except 5 and 7; for example 21 stays, while
                            // 7 and 31 are dropped.
                            if (storyHome.getTypeCode() > 0 && storyHome.getTypeCode() != 7
                                    && storyHome.getTypeCode() != 5 && storyHome.getTypeCode() <= 30) {
                                storyList.add(storyHome);
                            }
                        }
                        // Orders by isViewed ascending, so with 0 and 1 values unviewed stories
                        // come first; Collections.sort is stable, keeping server order within each
                        // group.
                        Collections.sort(storyList, new Comparator<StoryHome>() {
                            @Override
                            public int compare(StoryHome o1, StoryHome o2) {
                                return o1.isViewed() - o2.isViewed();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSONException, with whatever stories were parsed before it.
                if (isFeedCall) {
                    fetchNewsFeed(null, null, true);
                } else {
                    insertStoryItem();
                }
            }
        };


        // Registered under get_stories, which onStop lists.
        com.microsoft.clarity.d7.a.b("get_stories", NorviRex.apiService.getStories(v.m4(getActivity()), NorviRex.getApp().getApiToken()), mCallback);
    }

    /**
     * Asks the server for the match's type and opens a screen from it. isLive true selects the
     * insight screens, one each for types 1, 2 and 3, while false selects the scoreboard or match
     * info screen; other type values and any error open nothing.
     */
    public final void openMatchScreen(final int matchId, final boolean isLive) {
        n mCallback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    e.a("err " + err);
                    return;
                }
                JsonObject result = (JsonObject) baseResponse.getData();
                e.a("JSON match Type" + result);

                try {
                    JSONObject json = new JSONObject(result.toString());
                    int type = json.getInt("type");
                    NorviRex.getApp().getCurrentUser();
                    if (type == 1) {
                        //live match
                        if (isLive) {
                            Intent intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("pro_from_tag", "Feed");
                            startActivity(intent);
                            v.e(getActivity(), true);
                        } else {
                            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                            intent.putExtra("showHeroes", false);
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("fromMatch", true);
                            intent.putExtra("extra_from_notification", true);
                            startActivity(intent);
                            v.e(getActivity(), true);
                        }
                    } else if (type == 2) {
                        if (isLive) {
                            Intent intent = new Intent(getActivity(), UpcomingMatchInsightsActivityKt.class);
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("pro_from_tag", "Feed");
                            startActivity(intent);
                            v.e(getActivity(), true);
                        } else {
                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                            intent.putExtra("matchId", matchId);
                            intent.putExtra("from_notification", true);
                            startActivity(intent);
                            v.e(getActivity(), true);
                        }
                    } else if (type == 3) {
                        if (isLive) {
                            Intent intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("pro_from_tag", "Feed");
                            startActivity(intent);
                            v.e(getActivity(), true);
                        } else {
                            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                            intent.putExtra("showHeroes", true);
                            intent.putExtra("fromMatch", true);
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("extra_from_notification", true);
                            startActivity(intent);
                            v.e(getActivity(), true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        com.microsoft.clarity.d7.a.b("get_match_type", NorviRex.apiService.getMatchType(v.m4(getActivity()), NorviRex.getApp().getApiToken(), matchId), mCallback);
    }


    /**
     * Rate-us prompt whose two buttons keep the bookkeeping checkRateUsPrompt reads: both store
     * the current time under b.s and clear b.q, and the positive button also sets b.p, which stops
     * any later prompt, before calling v.f3.
     */
    public final void showRateUsDialog() {
        View.OnClickListener clickListner = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.btnPositive:
                        r.f(getActivity(), com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.p, true);
                        r.f(getActivity(), com.microsoft.clarity.z6.b.m).q(com.microsoft.clarity.z6.b.s, System.currentTimeMillis());
                        r.f(getActivity(), com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.q, false);
                        v.f3(getActivity());
                        break;
                    case R.id.btnNegative:
                        r.f(getActivity(), com.microsoft.clarity.z6.b.m).q(com.microsoft.clarity.z6.b.s, System.currentTimeMillis());
                        r.f(getActivity(), com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.q, false);
                        break;
                    default:
                }
            }


        };

        v.c(getActivity(), R.drawable.rate_us_graphic, getString(R.string.rateus_title),
                getString(R.string.rate_us_msg), getString(R.string.rate_now), getString(R.string.btn_later), true,clickListner);
    }

    /**
     * Skipped while the activity is finishing; needs NewsFeedActivity as host, whose feedPage goes
     * in as the match argument, and the dialog cannot be cancelled.
     */
    public final void showRateNorvirexDialog() {
        if (!getActivity().isFinishing()) {
            FragmentManager fm = getChildFragmentManager();
            RateNorvirexFragment editNameDialog = RateNorvirexFragment.newInstance("");
            Bundle b = new Bundle();
            b.putInt("match", ((NewsFeedActivity) getActivity()).feedPage);
            editNameDialog.setArguments(b);
            editNameDialog.setCancelable(false);
            editNameDialog.show(fm, "fragment_alert");
        }
    }

    /**
     * Guests go to v.W2. A pro user whose stored pref_is_trial_pro is 1 gets GoProActivityKt with
     * the coupon, tag and type; any other pro user gets the pro landing screen, where the tag
     * extra is the fixed text pro_from_tag and isPlayerLocked becomes is_upgrade_plan. Non-pro
     * users get GoProActivityKt typed as player with their user id.
     */
    public void openProScreenFromTag(String proFromTag, String proFromType, boolean isPlayerLocked) {
        if (NorviRex.getApp().isGuestUser()) {
            v.W2(getActivity());
        } else {
            if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {

                if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("pref_is_trial_pro") == 1) {
                    Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                    intent.putExtra("insights_promo_code", couponCode);
                    intent.putExtra("pro_from_tag", proFromTag);
                    intent.putExtra("isProFromType", proFromType);
                    startActivity(intent);
                    v.e(getActivity(), true);
                } else {
                    Intent intent = new Intent(getActivity(), ProLandingScreenActivityKt.class);
                    intent.putExtra("pro_from_tag", "pro_from_tag");
                    intent.putExtra("is_upgrade_plan", isPlayerLocked);
                    startActivity(intent);
                    v.e(getActivity(), true);
                }
            } else {
                Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                intent.putExtra("insights_promo_code", couponCode);
                intent.putExtra("pro_from_tag", proFromTag);
                intent.putExtra("isProFromType", "player");
                intent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(intent);
                v.e(getActivity(), true);
            }
        }
    }

    /**
     * Decides whether to call showRateUsDialog: never once b.p is set, and only while b.q is set.
     * If a time was stored under b.s, it waits seven days from it; if none was, it needs the
     * key_app_launch count above 5.
     */
    public final void checkRateUsPrompt() {
        // checking app rate us
        Long rateLaterTime = r.f(getActivity(), com.microsoft.clarity.z6.b.m).i(
                com.microsoft.clarity.z6.b.s, 0);
        if (!r.f(getActivity(), com.microsoft.clarity.z6.b.m).d(com.microsoft.clarity.z6.b.p,
                false)) {
            if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).d(
                    com.microsoft.clarity.z6.b.q, false)) {
                if (rateLaterTime > 0) {
                    // 24 * 60 * 60 * 1000 * 7 = 604,800,000 ms, which fits in an int; a time
                    // stored at T allows the prompt again from T + 604,800,000.
                    if (System.currentTimeMillis() >= (rateLaterTime + (24 * 60 * 60 * 1000 * 7))) {
                        showRateUsDialog();
                    }
                } else {
                    if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("key_app_launch") > 5) {
                        showRateUsDialog();
                    }
                }
            }
        }
    }

    /**
     * Same gate as openProScreenFromTag, but every GoPro path carries the match as
     * isProFromTypeId, and a pro user without a trial goes to openMatchScreen with isLive true,
     * that is, to the insight screens.
     */
    public void openProForMatch(int matchId, String proFromTag, String proFromType) {
        if (NorviRex.getApp().isGuestUser()) {
            v.W2(getActivity());
        } else {
            if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("pref_is_trial_pro") == 1) {
                    Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                    intent.putExtra("insights_promo_code", couponCode);
                    intent.putExtra("pro_from_tag", proFromTag);
                    intent.putExtra("isProFromType", proFromType);
                    intent.putExtra("isProFromTypeId", matchId);
                    startActivity(intent);
                    v.e(getActivity(), true);
                } else {
                    openMatchScreen(matchId, true);
                }
            } else {
                Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                intent.putExtra("insights_promo_code", couponCode);
                intent.putExtra("pro_from_tag", proFromTag);
                intent.putExtra("isProFromType", proFromType);
                intent.putExtra("isProFromTypeId", matchId);
                startActivity(intent);
                v.e(getActivity(), true);

            }
        }
    }

    /**
     * Records a view or click for a card. The story row (id -1) is skipped, and nothing is
     * recorded while canLoadMore is true. Cards of type 15 or 30 or with subtype sponsered are
     * also sent at once through sendFeedEvent; every record is buffered, and an analytics event
     * runs on a new thread.
     */
    public void trackCardClick(String cardId, final String name, final MainNewsFeed newsFeed) {
        if(cardId.equalsIgnoreCase("-1")){
            return;
        }
        if (!canLoadMore) {
            //viewed clicked
            if (newsFeed.getItemType() == 15
                    || newsFeed.getItemType() == 30
                    || newsFeed.getSubType().equalsIgnoreCase("sponsered")) {
                sendFeedEvent(cardId, name, newsFeed);
            }
            pendingViewClicks.add(new NewsfeedViewClick(cardId, name));

            // The batch is built synchronously inside postViewAndClickData, so clearing right
            // after does not empty the request; the 20th record flushes all 20.
            if (pendingViewClicks.size() >= 20) {
                postViewAndClickData(pendingViewClicks);
                pendingViewClicks.clear();
            }
            Runnable runnable = new Runnable() {
                public void run() {
                    try {
                        q.a(getActivity()).b("news_feed_card_load",
                                "cardType", newsFeed.getType(),
                                "cardId", newsFeed.getId(),
                                "postTags", String.join(",", newsFeed.getTags())
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // One thread per record; by the time it runs getActivity may be null, which the catch
            // absorbs.
            Thread mythread = new Thread(runnable);
            mythread.start();
        }
    }
    public int activePosition;


    /**
     * Picks a screen from the media's redirect type, case-insensitively. Id-based types apply only
     * when the redirect id is non-zero; a zero id falls through the later checks and, unless a
     * later type matches, reaches handleFeedClick with the card's data subtype and bannerId, which
     * onCardClick passes as the redirect URL. OFFER_POST, GROUND, marketplace_brand and
     * RR_CRICKET_STAR need no id.
     */
    public final void handleMediaRedirect(Media media, String bannerId, MainNewsFeed newsFeed) {
        // Player
        if (media.getRedirectType().equalsIgnoreCase("player") && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
            // myProfile is true only for a logged-in user whose id equals the redirect id; the
            // same rule repeats for the stats, awards and badges types, which add position 1, 2
            // and 3.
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
            // The team id goes out as a String, while the tournament id below goes out as an int.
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
            // Match media opens the scoreboard or info screen, isLive being false, once the server
            // has reported the match type.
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
            // The coupon is stored before openProScreenFromTag reads it.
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

    /**
     * Logged-in users open the comment screen with the chosen suggestion prefilled; the result,
     * code 6, is handled in onActivityResult, which puts the returned comment on the card at
     * position. b.B is false here, unlike the tvComments path.
     */
    @Override
    public void onAutoCommentClick(int position, MainNewsFeed newsFeed, String autoComment) {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.W2(getActivity());
            return;
        }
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
        startActivityForResult(i, 6);
        v.d(getActivity(), true);
    }

    /**
     * Opens the screen behind a section's view-more link by card type. v.e runs after the switch
     * for every type, including type 10's dialog, logged-out type 45 and unmatched types, so types
     * 37 and 42 call it twice. Type 45 uses request code 60, which starts a full reload on return.
     */
    @Override
    public void onViewMoreClick(int type) {
        switch (type) {
            case 10:
                showOkDialog(getString(R.string.suggested_player_to_follow),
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
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(getActivity(), getString(R.string.please_login_msg));
                } else {
                    startActivityForResult(new Intent(getActivity(), PopularShortcutsActivityKt.class), 60);
                    v.e(getActivity(), true);
                }
                break;
            // Usable as a case label only because TYPE_CRIC_PAY is a compile-time constant.
            case ForYouFeedDataModel.TYPE_CRIC_PAY:
                // CricPay's teams: a team tap opens its expenses.
                Intent cricPay = new Intent(getActivity(), CommonFragmentContainerActivityKt.class);
                cricPay.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.MY_TEAMS_CRIC_PAY);
                cricPay.putExtra("CRICPAY", true);
                startActivity(cricPay);
                break;
        }
        v.e(getActivity(), true);
    }

    /**
     * Submits the chosen poll answer. The payload repeats the first question with all its answers
     * and flags; answer_id is the last answer marked isAnswered 1, so answers 11, 12, 13 with 12
     * marked send 12, and none marked sends 0. A JSONException leaves a partly filled payload,
     * which is still sent. On success the card's poll is replaced from the response and its row
     * refreshed.
     */
    public final void submitPollAnswer(QuizModel pollNew, final int feedPosition, final MainNewsFeed newsFeed) {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            // Needs at least one question; get(0) on an empty list throws
            // IndexOutOfBoundsException, which the JSONException catch does not handle.
            QuizQuestion quizQuestion = pollNew.getListQuestions().get(0);
            int answerId = 0;

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("question_id", quizQuestion.getQuestionId());
            jsonObj.put("question", quizQuestion.getQuestion());
            jsonObj.put("photo", quizQuestion.getPhoto());
            JSONArray arrAnswer = new JSONArray();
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

        JsonObject json1 = new GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject.class);
        com.microsoft.clarity.d7.a.b("submit-quiz_data", NorviRex.apiService.submitQuizDataAlt(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), json1), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse resp) {

                if (!isAdded()) {
                    return;
                }
                // The spinner shown at the start is hidden on every response received while
                // attached, error or not.
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    e.a("err " + err);
                } else {
                    try {
                        JSONObject jsonObject = resp.getJsonObject();
                        e.a("jsonObject " + jsonObject.toString());
                        QuizModel quizModel = new QuizModel(jsonObject, true, getActivity());
                        newsFeed.setPollNew(quizModel);
                        // Assumes the card is still at feedPosition when the response arrives.
                        feedAdapter.getData().set(feedPosition, newsFeed);
                        feedAdapter.notifyItemChanged(feedPosition);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens a post for market-post items and the market overview for learn-more items; other item
     * types do nothing.
     */
    @Override
    public void onMarketAdClick(RecentMarketPlaceAdsData feedData) {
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
     * Treats subType as a link or a number. When v.l2 is true for it nothing happens; text
     * containing http or www is a link, with play.google links opened directly and others shown
     * through the disclaimer dialog when enabled. Anything else, such as 12345, is offered for
     * dialing as tel:12345. Unlike onCardClick's sponsor path, only item type 30 records the yes
     * or no answer.
     */
    public final void handleFeedLink(String subType, MainNewsFeed feed) {
        if (!v.l2(subType)) {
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
                                        // trackCardClick before dialing or closing.
                                        if (feed.getItemType() == 30) {
                                            trackCardClick(feed.getId(), "FEED_CALL_YES", feed);
                                        }
                                        try {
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
                                            trackCardClick(feed.getId(), "FEED_CALL_NO", feed);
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

    /**
     * Opens stories for logged-in users only. The list passed on starts with the tapped story and
     * adds only unviewed ones after it: with A viewed, B unviewed, C viewed, D unviewed, tapping B
     * sends B and D, tapping A sends A, B and D. Codes 1-4, 6, 8-20 and 22-30 open the story
     * screen, 21 the yearly innings screen; other codes open nothing.
     */
    @Override
    public void onStoryClick(StoryHome storyHome, int position, View view) {

        //Opens new story screen
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.W2(getActivity());
            return;
        }

        ArrayList<StoryHome> listTempStory = new ArrayList<>();
        for (int i = position; i < storyList.size(); i++) {
            if (i == position)
                listTempStory.add(storyList.get(i));
            else {
                if (storyList.get(i).isViewed() == 0)
                    listTempStory.add(storyList.get(i));
            }
        }
        Intent intent = null;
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
            intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
            // For code 21 the story's type text is sent as the year.
            intent.putExtra("year", storyHome.getType());
        }

        if (intent != null) {
            try {
                q.a(getActivity()).b("view_story", "categories", storyHome.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Request 9 reloads stories on return; the tapped avatar in row 0 is marked viewed
            // right away, which assumes row 0 is the story row.
            startActivityForResult(intent, 9);
            if (feedAdapter.getData()!=null && feedAdapter.getData().get(0).getStoryHomeArrayList() != null)
                feedAdapter.getData().get(0).getStoryHomeArrayList().get(position).setViewed(1);
        }

    }
    /**
     * Mute state shared with the adapter: toggleMute flips it and copies it to
     * feedAdapter.isMuted, true meaning the mute icon is shown.
     */
    public boolean isFirstPage;
    public String shareMessage;

    /**
     * Time of the last refresh started by onRefresh or scrollToTopAndRefresh; 0 means none yet.
     * Both allow another only 20 seconds later.
     */
    public long lastFetchTime;
    /**
     * Title text of the card being shared, read from its tvTitle.
     */
    public String currentFilter;
    /**
     * True for the status share from layAction, false for layShare; shareFeed uses it to choose
     * between v.c4 with a hint and the share sheet.
     */
    public boolean isRequestingPermission;
    /**
     * lastPosition as it was when the player last went to state 0.
     */
    public int previousPosition;


    /**
     * Prepares scrolling and the shared video player; onCreateView calls it after setupViews,
     * which creates layoutManager. The scroll listener reports the visible range to eventBus,
     * through a on every scroll and through c when scrolling stops with no load running. The
     * player loops, uses a texture render view and gets its controller from playerHelper with a
     * title component added.
     */
    public void setupFeedViews() {
        adManager = com.microsoft.clarity.q8.a.b(getActivity());

        recyclerViewNewsFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                try {
                    if (!feedItems.isEmpty()) {
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // Count of visible rows from first to last inclusive, so first 3 and last
                        // 5 give 3.
                        int visibleItemCount = layoutManager.findLastVisibleItemPosition() - firstVisibleItem + 1;
                        eventBus.a(loadMoreHelper, firstVisibleItem,
                                visibleItemCount, currentScrollState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                try {
                    currentScrollState = scrollState;

                    // Only idle, non-loading states report, so flings and in-flight loads are
                    // skipped.
                    if (!isLoading && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!feedItems.isEmpty()) {
                            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            eventBus.c(loadMoreHelper,
                                    firstVisibleItem, lastVisibleItem);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });


        // Built on the same layout manager and list that the scroll callbacks use.
        loadMoreHelper = new com.microsoft.clarity.zm.b(layoutManager, recyclerViewNewsFeed);

        videoView = new VideoView(getActivity());
        videoView.setLooping(true);
        videoView.setRenderViewFactory(xyz.doikki.videoplayer.render.TextureRenderViewFactory.create());
        videoView.setScreenScaleType(5);
        playerHelper = new com.microsoft.clarity.s8.a(getActivity());
        com.microsoft.clarity.r8.a titleView = new com.microsoft.clarity.r8.a(getActivity());
        playerHelper.addControlComponent(titleView);
        playerHelper.setEnableOrientation(false);
        videoView.setVideoController(playerHelper);
        videoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                // 0: idle, 5: playback completed
                if (playerState == 0) {
                    // State 0 keeps the old active position in previousPosition and sets
                    // lastPosition to -1, so the next setActive for the same card attaches the
                    // player again.
                    v.i3(videoView);
                    previousPosition = lastPosition;
                    lastPosition = -1;
                } else if (playerState == 5) {
                    // On completion the player leaves full screen and the list scrolls by
                    // childCount pixels.
                    e.a("Video Completed " + lastPosition);
                    lastPosition = -1;
                    if (videoView.isFullScreen()) {
                        videoView.stopFullScreen();
                    }
                    recyclerViewNewsFeed.smoothScrollBy(0, childCount);
                }
            }
        });
    }

    /**
     * Opens the tournament with its name, id, logo and cover photo.
     */
    @Override
    public void onTournamentClick(TournamentModel model) {
        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
        intent.putExtra("title", model.getName());
        intent.putExtra("tournamentId", model.getTournamentId());
        intent.putExtra("tournament_logo", model.getLogo());
        intent.putExtra("tournament_cover", model.getCoverPhoto());
        startActivity(intent);
        v.e(getActivity(), true);
    }

    /**
     * Flips isFirstPage: true becomes false with the unmute icon, false becomes true with the mute
     * icon. The new value goes to feedAdapter.isMuted, and the tapped row and its neighbours are
     * redrawn.
     */
    public void toggleMute(SquaredImageView imgVolume, int i) {
        if (isFirstPage) {
            imgVolume.setImageResource(R.drawable.ic_unmute_icon);
            isFirstPage = false;
        } else {
            imgVolume.setImageResource(R.drawable.ic_mute_icon);
            isFirstPage = true;
        }

        if (feedAdapter != null) {
            feedAdapter.isMuted = isFirstPage;
            feedAdapter.notifyItemChanged(i);
        }

        notifyAdjacentItems(i);
    }

    /**
     * Opens the login screen and finishes the host activity.
     */
    @OnClick(R.id.btn_Login)
    public void btn_Login(View view) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
        v.e(getActivity(), true);
    }

    /**
     * Writes an empty string under b.n in the b.k store, the key updateProfilePicture reads as the
     * pending photo path, then calls e9.b.c().d with the activity.
     */
    public final void clearSession() {
        r.f(getActivity(), com.microsoft.clarity.z6.b.k).r(com.microsoft.clarity.z6.b.n, "");

        com.microsoft.clarity.e9.b.c().d(getActivity());
    }

    /**
     * Opens the stream screen with the match's video ids, Facebook URL, status, match and
     * tournament, flagged live and with a score link.
     */
    @Override
    public void onLiveStreamClick(MatchLiveStreamModel model) {
        Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
        intent.putExtra("extra_video_id", model.getVideoId());
        intent.putExtra("extra_facebook_video_url", model.getFacebookUrl());
        intent.putExtra("extra_video_status", model.getStatus());
        intent.putExtra("extra_video_ids", model.getYoutubeId());
        intent.putExtra("match_id", model.getMatchId());
        intent.putExtra("tournament_id", model.getTournamentId());

        intent.putExtra("extra_is_live", true);
        intent.putExtra("extra_show_score_link", true);
        startActivity(intent);
    }

    /**
     * Update chat icon hint
     *
     * @param chatCount unread chat count
     */
    public void updateChatCount(int chatCount) {
        // Stored so initViews can show the count again after the menu is rebuilt; the view is
        // updated only once the menu has been prepared.
        this.feedPosition = chatCount;

        if (chatCountView != null) {
            com.microsoft.clarity.fl.b.a(new Runnable() {
                @Override
                public void run() {
                    // 0 hides the badge; any other value is shown as text.
                    if (chatCount == 0) {
                        chatCountView.setVisibility(View.GONE);
                    } else {
                        chatCountView.setVisibility(View.VISIBLE);
                        chatCountView.setText(String.valueOf(chatCount));
                    }
                }
            });
        }
    }

    /**
     * Releases the shared player whatever the position; setActive attaches it again to the next
     * video card.
     */
    @Override
    public void deactivate(View currentView, int position) {
        e.a("------deactivate" + position);

        releaseVideo();
    }

    /**
     * Sends a card action event. isSponsored is True when getIsPromote is 1; tags are joined with
     * commas, and a null tag list throws inside the try and is swallowed, so no event is sent.
     */
    public final void trackNewsFeedAction(String actionType, MainNewsFeed model, int autoComment, String comment) {
        try {
            com.microsoft.clarity.b7.q.a(getActivity()).b("news_feed_card_action",
                    "actionType", actionType,
                    "cardTitle", model.getHeaderTitle(),
                    "cardId", model.getId(),
                    "cardMainType", model.getType(),
                    "cardType", model.getSubType(),
                    "isSponsored", model.getIsPromote() == 1 ? "True" : "False",
                    "postTags", String.join(",", model.getTags()),
                    "isAutoCommentUsed", String.valueOf(autoComment),
                    "comment", comment
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the count in scrollPosition for setupHeaderAction; 0 hides the badge, other values
     * show it and shake containerLayout. Nothing is drawn before onPrepareOptionsMenu sets
     * headerTitleView.
     */
    public void updateNotificationCount(int notificationCount) {
        scrollPosition = notificationCount;
        if (headerTitleView != null) {
            com.microsoft.clarity.fl.b.a(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (notificationCount == 0) {
                            headerTitleView.setVisibility(View.GONE);
                        } else {
                            headerTitleView.setVisibility(View.VISIBLE);
                            headerTitleView.setText(Integer.toString(notificationCount));
                            // load the animation
                            Animation animation = AnimationUtils.loadAnimation(getActivity(),
                                    R.anim.shake_view);

                            // start the animation
                            containerLayout.startAnimation(animation);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Turns a record name into three flags: NEWS_FEED_VIEW sets is_viewed, NEWS_FEED_CLICK
     * is_clicked and FEED_CALL_YES is_called, while FEED_CALL_NO gives all three 0.
     */
    public final void sendFeedEvent(String id, String isViewd, MainNewsFeed model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("is_viewed", isViewd.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        jsonObject.addProperty("is_clicked", isViewd.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        jsonObject.addProperty("is_called", isViewd.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);
        e.a("request " + jsonObject);
        postNewsFeedView(jsonObject);
    }


    /**
     * Shows and uploads a pending profile photo stored under b.n. When set and different from
     * nextPageUrl, or when nextPageUrl is null, the file is uploaded and shown; the same path
     * again does nothing. After a successful upload the path is cleared, so the next call shows
     * the current user's stored photo instead.
     */
    public final void updateProfilePicture() {

        // pending profile photo path saved in preferences
        String filePath = r.f(getActivity(), com.microsoft.clarity.z6.b.k).k(com.microsoft.clarity.z6.b.n);
        //if we have image in prefs
        if (!filePath.equalsIgnoreCase("")) {
            e.c("filePath", "= " + filePath);
            if (!v.l2(filePath)) {
                File imgFile = new File(filePath);
                // nextPageUrl is set before uploadProfilePic because the upload reads the path
                // from it.
                if (nextPageUrl == null) {
                    e.c("userImagePath null", "= " + filePath);
                    nextPageUrl = filePath;

                    uploadProfilePic();
                    v.q3(getActivity(), "", imgPlayer, false, false, -1, true, imgFile, "s", "default/");
                } else if (!v.l2(nextPageUrl) && !nextPageUrl.equalsIgnoreCase(filePath)) {
                    nextPageUrl = filePath;
                    uploadProfilePic();
                    v.q3(getActivity(), "", imgPlayer, false, false, -1, true, imgFile, "", "");
                }
                nextPageUrl = filePath;
            }
        } else {
            // No pending path: show the user's stored profile photo.
            User user = NorviRex.getInstance().getCurrentUser();
            v.q3(getActivity(), user.getProfilePhoto(), imgPlayer, false, false, -1, false, null, "s", "user_profile/");
        }
    }

    /**
     * Shows the border only while the host's pageNumber is 2; needs NewsFeedActivity as host.
     */
    public void updatePlayerBorder() {
        if (getActivity() != null && isAdded() && imgPlayerBorder != null) {
            if (((NewsFeedActivity) getActivity()).pageNumber == 2)
                imgPlayerBorder.setVisibility(View.VISIBLE);
            else
                imgPlayerBorder.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh. With v.A2 false the spinner stops and g.A gets alert_no_internet_found.
     * Otherwise, if no load is running, the first refresh always runs and later ones only 20,000
     * ms or more after the last: after one at 0 s, a pull at 12 s is refused and one at 25 s runs.
     * A run nulls lastResponse so the fetch replaces rows, via loadStories(true).
     */
    @Override
    public void onRefresh() {
        if (v.A2(getActivity())) {
            if (!isLoading) {

                if (lastFetchTime > 0 && (System.currentTimeMillis() - lastFetchTime) >= 20 * 1000) {

                    lastFetchTime = System.currentTimeMillis();
                    lastResponse = null;

                    loadStories(true, "onRefresh 1 ");
                } else if (lastFetchTime == 0) {
                    lastFetchTime = System.currentTimeMillis();
                    lastResponse = null;

                    loadStories(true, "onRefresh 2 ");
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            g.A(getActivity(), getString(R.string.alert_no_internet_found));
        }
    }

    /**
     * Redraws the rows on each side when they exist: position 0 touches only row 1, and the last
     * row touches only the one before it.
     */
    public final void notifyAdjacentItems(int position) {

        try {
            if (feedAdapter != null) {
                // Notify previous item
                if (position - 1 >= 0) {
                    e.a("VIEW TYPE previos");
                    feedAdapter.notifyItemChanged(position - 1);
                }

                // Notify next item
                if (position + 1 < feedAdapter.getData().size()) {
                    e.a("VIEW TYPE next");
                    feedAdapter.notifyItemChanged(position + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the file at nextPageUrl with a dialog from v.O3, passed to v.b2 on any response
     * while attached. Success clears the pending path, writes the returned url into the current
     * user, saves the user JSON and inserts the user's content values into the database; failure
     * passes the server message to g.A.
     */
    public final void uploadProfilePic() {

        String mCurrentPhotoPath = nextPageUrl;

        MultipartBody.Part photo = ProgressRequestBody.createMultipartBodyPart(new File(mCurrentPhotoPath), null);
        final Dialog dialog = v.O3(getActivity(), true);
        // When logged out the token is null, but getCurrentUser().getUserId() is still read.
        com.microsoft.clarity.d7.a.b("upload_media", NorviRex.apiService.uploadMedia(v.m4(getActivity()),
                !NorviRex.getInstance().isUserLoggedOut() ? NorviRex.getInstance().getCurrentUser().getAccessToken() : null, NorviRex.getInstance().getCurrentUser().getUserId(), null, null, null, null, null, null, null, null, null, null, null, photo), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                v.b2(dialog);
                if (error != null) {
                    e.a("err " + error);
                    g.A(getActivity(), error.getMessage());
                } else {
                    JsonObject resObj = (JsonObject) baseResponse.getData();
                    e.a("uploadPlayerProfilePic " + resObj);

                    try {
                        // Clearing the pending path first keeps updateProfilePicture from
                        // uploading the same file again on the next resume.
                        r.f(getActivity(), com.microsoft.clarity.z6.b.k).r(com.microsoft.clarity.z6.b.n, "");


                        User user = NorviRex.getInstance().getCurrentUser();
                        JSONObject jsonObject = new JSONObject(resObj.toString());
                        user.setProfilePhoto(jsonObject.optString("url"));
                        NorviRex.getInstance().getCurrentUser().setProfilePhoto(jsonObject.optString("url"));
                        NorviRex.getInstance().saveCurrentUser(user.toJson());
                        NorviRex.getInstance();
                        NorviRex.database.insertContentValues(f0.a, new ContentValues[]{user.getContentValue()});

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Logged-in users open notifications and the badge resets to 0 locally; others get g.H with
     * please_login_msg.
     */
    public final void openNotifications() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(getActivity(), NotificationActivity.class);
            startActivity(intent);
            v.d(getActivity(), true);
            updateNotificationCount(0);
        }
    }

    /**
     * Logged-in users open chat with the count reset to 0; the click event is sent first and its
     * failure swallowed.
     */
    public final void openChat() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            try {
                com.microsoft.clarity.b7.q.a(getActivity()).b("chat_button_click",
                        "userid", String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateChatCount(0);
            Intent intent = new Intent(getActivity(), ChatUserModulesActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens a match from a card. Abandoned or walkover results, compared with the localized
     * strings, open the scoreboard with heroes when either side has innings, else the upcoming
     * match info. Other matches open the scoreboard, live when getType is 1. The batting-first
     * team always goes first: with teamAId 5, teamBId 9 and batFirst 9, team1 is B and teamId_A is
     * 9.
     */
    public final void openMatch(NewsFeed.Match match) {
        if (match.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || match.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
            if ((match.getTeamAInnings() != null && match.getTeamAInnings().size() > 0) || (match.getTeamBInnings() != null && match.getTeamBInnings().size() > 0)) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
                intent.putExtra("fromMatch", true);
                if (match.getBatFirstTeamId() == match.getTeamAId()) {
                    intent.putExtra("team1", match.getTeamA());
                    intent.putExtra("team2", match.getTeamB());
                    intent.putExtra("teamId_A", match.getTeamAId());
                    intent.putExtra("teamId_B", match.getTeamBId());
                    intent.putExtra("team_A_logo", match.getTeamALogo());
                    intent.putExtra("team_B_logo", match.getTeamBLogo());
                } else {
                    intent.putExtra("team1", match.getTeamB());
                    intent.putExtra("team2", match.getTeamA());
                    intent.putExtra("teamId_A", match.getTeamBId());
                    intent.putExtra("teamId_B", match.getTeamAId());
                    intent.putExtra("team_A_logo", match.getTeamBLogo());
                    intent.putExtra("team_B_logo", match.getTeamALogo());
                }
                intent.putExtra("groundName", match.getGroundName());
                intent.putExtra("match_id", match.getMatchId());
                startActivity(intent);
            } else {
                Intent dIntent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                dIntent.putExtra("matchId", match.getMatchId());
                dIntent.putExtra("team1", match.getTeamA());
                dIntent.putExtra("team2", match.getTeamB());
                dIntent.putExtra("team_A", match.getTeamAId());
                dIntent.putExtra("team_B", match.getTeamBId());
                dIntent.putExtra("tournament_id", match.getTournamentId());
                startActivity(dIntent);
            }
        } else {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            if (match.getType() == 1) {
                intent.putExtra("isLiveMatch", true);
                intent.putExtra("showHeroes", false);
            } else {
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
            }
            intent.putExtra("fromMatch", true);

            if (match.getBatFirstTeamId() == match.getTeamAId()) {
                intent.putExtra("team1", match.getTeamA());
                intent.putExtra("team2", match.getTeamB());
                intent.putExtra("teamId_A", match.getTeamAId());
                intent.putExtra("teamId_B", match.getTeamBId());
                intent.putExtra("team_A_logo", match.getTeamALogo());
                intent.putExtra("team_B_logo", match.getTeamBLogo());
            } else {
                intent.putExtra("team1", match.getTeamB());
                intent.putExtra("team2", match.getTeamA());
                intent.putExtra("teamId_A", match.getTeamBId());
                intent.putExtra("teamId_B", match.getTeamAId());
                intent.putExtra("team_A_logo", match.getTeamBLogo());
                intent.putExtra("team_B_logo", match.getTeamALogo());
            }
            intent.putExtra("groundName", match.getGroundName());
            intent.putExtra("match_id", match.getMatchId());
            startActivity(intent);
        }
        v.e(getActivity(), true);
    }


    /**
     * Shares a card. The title is the share_feed text with shareMessage when v.l2 is true for
     * feedType, otherwise feedType, a colon and shareMessage. The status share hands the card
     * image to v.c4 and shows a hint; the normal share may replace the title by item type and
     * opens the share sheet. The second argument is the item type passed on from handleItemClick.
     */
    public void shareFeed(final View view, final int position) {

        String title = v.l2(feedType) ? getString(R.string.share_feed, shareMessage) : feedType + ": " + shareMessage;
        if (isRequestingPermission) {
            v.c4(getActivity(), captureViewAsBitmap(view, position), "");

            // show hint
            showSelectStatusHint();
        } else {

            if (selectedFeed != null) {
                // These types replace the whole title, dropping the link; type 30 does so only for
                // subtype OFFER_POST.
                switch (selectedFeed.getItemType()) {
                    case 33:
                    case 50:
                    case 51:
                        title = selectedFeed.getHeaderTitle() + "\n" + getString(R.string.share_feed, shareMessage);
                        break;
                    case 44:
                        title = getString(R.string.share_last_week_performance, shareMessage);
                        break;
                    case 32:
                        title = getString(R.string.share_birthday_feed);
                        break;
                    case 30:
                        if (selectedFeed.getSubType().equals("OFFER_POST"))
                            title = getString(R.string.share_offer_feed);
                        break;
                }
            }

            // Content name is type-subType of the selected card, or the newsfeed string when none
            // is selected.
            String contentName = selectedFeed != null ? selectedFeed.getType() + "-" + selectedFeed.getSubType() :
                    getString(R.string.newsfeed);


            Fragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(captureViewAsBitmap(view, position));
            Bundle b = new Bundle();
            b.putString("extra_share_type", "image/*");
            b.putString("dialog_title", "Share via");
            b.putString("extra_share_text", title);
            b.putBoolean("extra_is_share", true);
            b.putString("extra_share_content_type", "NewsFeed share");
            b.putString("extra_share_content_name", contentName);

            shareBottomSheetFragment.setArguments(b);

            // Skipped when detached; commitAllowingStateLoss lets it commit even after state has
            // been saved.
            if (isAdded()) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(shareBottomSheetFragment, shareBottomSheetFragment.getTag());
                ft.commitAllowingStateLoss();
            }
        }
    }
    /**
     * Start time of the card currently counted for time spent; 0 means nothing is being counted.
     */
    public long activeStartTime;
    /**
     * Item type recorded by the type-8 share; tvShareMyPerformance and the storage permission
     * result reuse whatever value it holds.
     */
    public int feedType2;
    /**
     * Card root captured for sharing, kept for the retry after the storage permission result.
     */
    public View centerCardView;

    /**
     * Acts only on RESULT_OK. Code 1 opens team selection for the returned tournament, 9 reloads
     * stories without a feed fetch if row 0 holds stories and an avatar adapter, 6 puts the
     * returned comment on its card, and 60 starts a full reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        e.c("MatchesActivityonActivityResult frag " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                int tournamentId = intent.getIntExtra("tournament_id", 0);
                Intent intentTeamSelection = new Intent(getActivity(), MyMatchTeamSelection.class);
                intentTeamSelection.putExtra("MainActivity", true);
                intentTeamSelection.putExtra("tournament_id", tournamentId);
                intentTeamSelection.putExtra("activity_title", getString(R.string.title_teams));
                startActivity(intentTeamSelection);
                v.e(getActivity(), true);
            } else if (requestCode == 2) {

            } else if (requestCode == 9) {
                e.a(" STORY RESULT RQUEST_STORY ");
                try {
                    // Any exception here, such as one from an empty list, is swallowed.
                    if (feedAdapter.getData() != null) {
                        if (feedAdapter.getData().get(0).getStoryHomeArrayList() != null && feedAdapter.getData().get(0).getStoryAvatarAdapterKt() != null) {
                            e.a("is refresh");
                            loadStories(false, "onActivityResult");
                        }
                    }
                } catch (Exception e) {

                }
            } else if (requestCode == 6) {
                if (intent != null && intent.getExtras() != null) {
                    int position = intent.getExtras().getInt("position");
                    NewsfeedComment comment = intent.getExtras().getParcelable("extra_feed_comment");
                    if (comment != null) {
                        // Tag formatting through v.g0 reaches replies only when the top comment
                        // itself has tagged users.
                        if (comment.getTaggedUsers().size() > 0) {
                            comment.setComment(v.g0(comment.getComment().toString(), comment.getTaggedUsers()));
                            if (comment.getComments().size() > 0) {
                                for (int i = 0; i < comment.getComments().size(); i++) {
                                    NewsfeedComment subComment = comment.getComments().get(i);
                                    if (subComment.getTaggedUsers().size() > 0) {
                                        subComment.setComment(v.g0(subComment.getComment().toString(), subComment.getTaggedUsers()));
                                    }
                                    comment.getComments().set(i, subComment);
                                }

                            }
                        }
                        e.a("Result comment " + comment.getComment());

                        MainNewsFeed mainNewsFeed = feedAdapter.getData().get(position);
                        mainNewsFeed.setComment(comment);
                        // Each returned comment adds one to the card's total.
                        mainNewsFeed.setTotalComment(mainNewsFeed.getTotalComment() + 1);
                        feedAdapter.getData().set(position, mainNewsFeed);
                        feedAdapter.notifyItemChanged(position);
                    }
                }
            } else if (requestCode == 60) {
                fetchNewsFeed(null, null, true);
            }
        }

    }

    /**
     * The options menu is requested only under NewsFeedActivity, before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_news_feed, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Binds views, resolves cityId, then sets up views, the border and the feed views in that
     * order; no feed request starts here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_feed, null);
        q.a(getActivity());
        ButterKnife.bind(this, rootView);
        // An absent extra reads as 0, which triggers the fallbacks below.
        cityId = getActivity().getIntent().getIntExtra("cityId", 0);
        // When no city id was passed and a user is logged in, the profile city is used; with none
        // passed otherwise, the saved preference city.
        if (cityId == 0 && !NorviRex.getInstance().isUserLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else if (cityId == 0) {
            cityId = r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("pref_city_id");
        }
        headerView.setVisibility(View.GONE);
        setupViews();
        updatePlayerBorder();
        // setupViews and updatePlayerBorder run first so that setupFeedViews has the views it fills.
        setupFeedViews();
        return rootView;
    }

    /**
     * Releases the player and calls adManager.e, each only when it exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) videoView.release();
        if (adManager != null) {
            adManager.e();
        }
    }

    /**
     * Requires videoView, created in setupFeedViews. lastPosition -1 makes setActive treat every
     * card as new.
     */
    public final void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        lastPosition = -1;
    }

    /**
     * Load-more. When a load is running or there is no next page, the footer is ended after 1.5 s,
     * but only if isLoadingMore still holds true; a call while a load runs sets it false, so that
     * footer is left. Otherwise the next page is fetched with the page's number and date-time and
     * appended, showLoading being false.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isLoading || !hasNextPage || lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage()) {
            isLoadingMore = !isLoading;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoadingMore) {
                        feedAdapter.loadMoreEnd(true);
                    }

                }
            }, 1500);
            return;
        }
        fetchNewsFeed(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
    }

    /**
     * Search opens global search and sends a visit event; the chat and notification items reuse
     * openChat and openNotifications.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_search:
                Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
                intent.putExtra("extra_search_type", "global");
                startActivity(intent);
                v.d(getActivity(), true);
                try {
                    q.a(getActivity()).b("global_search_visit", "type", "Feed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            case R.id.action_chat_msg:
                openChat();
                return true;
            case R.id.action_notification:
                openNotifications();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the shared player when it exists; onResume resumes it only when the host's position
     * is HOME.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    /**
     * Runs on each menu preparation: it looks up the action views and badges again, then replays
     * the stored counts and listeners through setupHeaderAction and initViews.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        bannerView = menu.findItem(R.id.action_notification).getActionView();
        chatActionView = menu.findItem(R.id.action_chat_msg).getActionView();
        headerTitleView = (TextView) bannerView.findViewById(R.id.txtCount);
        chatCountView = (TextView) chatActionView.findViewById(R.id.tvChatCount);
        containerLayout = (RelativeLayout) bannerView.findViewById(R.id.layBall);
        setupHeaderAction();
        initViews();

    }

    /**
     * Code 3 sets cameraPermissionGranted when the camera is granted and calls clearSession if the
     * flag is true, returning before super; a flag set earlier also counts. Code 102 retries
     * shareFeed with the kept card view and feedType2 when storage is granted, or gives g.A
     * permission_not_granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                e.c("msg", "CAMERA granted");
                                cameraPermissionGranted = true;
                            }
                        }
                    }


                }
                if (cameraPermissionGranted) {
                    clearSession();
                }
                return;
            case 102:
                if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareFeed(centerCardView, feedType2);
                } else {
                    g.A(getActivity(), getString(R.string.permission_not_granted));
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Refreshes the profile picture for logged-in users, updates the border, reports the visible
     * range to eventBus.c after the next layout pass, and resumes the player only when the host's
     * position is HOME, muted per debugLoggingEnabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        q.a(getActivity());

        if (!NorviRex.getInstance().isUserLoggedOut()) {
            if (imgPlayer != null) {
                updateProfilePicture();
            }
        }
        updatePlayerBorder();

        if (!feedItems.isEmpty()) {
            recyclerViewNewsFeed.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eventBus.c(loadMoreHelper, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (videoView != null && ((NewsFeedActivity) getActivity()).position.equalsIgnoreCase("HOME")) {
            videoView.resume();
            videoView.setMute(NorviRex.getInstance().debugLoggingEnabled);
        }
    }

    /**
     * Passes each listed request tag to a.a and clears isLoading before super.onStop. Tags not
     * listed, such as follow-player, setNewsFeedBookmark and upload_media, rely on their
     * callbacks' isAdded checks.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_news_feed");
        com.microsoft.clarity.d7.a.a("get-gamification-detail");
        com.microsoft.clarity.d7.a.a("like-unlike-post");
        com.microsoft.clarity.d7.a.a("get-tournaments-by-scorer");
        com.microsoft.clarity.d7.a.a("get-new-feed-count");
        com.microsoft.clarity.d7.a.a("get-new-news-feed");
        com.microsoft.clarity.d7.a.a("set-news-feed-view-and-click");
        com.microsoft.clarity.d7.a.a("get_newly_badges");
        com.microsoft.clarity.d7.a.a("set_newly_badges_view");
        com.microsoft.clarity.d7.a.a("sign_out");
        com.microsoft.clarity.d7.a.a("update_push_token");
        com.microsoft.clarity.d7.a.a("get-notifications-count");
        com.microsoft.clarity.d7.a.a("set_pin");
        com.microsoft.clarity.d7.a.a("get_side_menu_data");
        com.microsoft.clarity.d7.a.a("update-app-version");
        com.microsoft.clarity.d7.a.a("get_stories");
        isLoading = false;

        super.onStop();
    }

    /**
     * Maps shortcut action strings to host methods, all casting to NewsFeedActivity except
     * challenge_a_team and search; unknown actions open nothing, yet the feed_shortcut event is
     * sent for every action.
     */
    @Override
    public void onShortcutClick(PopularShortcutModel model) {
        switch (model.getAction()) {
            case "quizzes":
                ((NewsFeedActivity) getActivity()).openQuizzes();
                break;
            case "start_a_match":
                ((NewsFeedActivity) getActivity()).startMatch();
                try {
                    q.a(getActivity()).b("start_a_match", "source", "SHORTCUT");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "create_a_team":
                ((NewsFeedActivity) getActivity()).createTeam();
                try {
                    q.a(getActivity()).b("create_a_team", "tabName", "shortcut");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "my_matches":
                ((NewsFeedActivity) getActivity()).openMyMatches();
                break;
            case "my_stats":
                ((NewsFeedActivity) getActivity()).openMyStats();
                break;
            case "my_teams":
                ((NewsFeedActivity) getActivity()).openMyTeams();
                break;
            case "all_tournaments":
                ((NewsFeedActivity) getActivity()).openAllTournaments();
                break;
            case "cricket_associations":
                ((NewsFeedActivity) getActivity()).openCricketAssociations();
                break;
            case "my_performance":
                ((NewsFeedActivity) getActivity()).openMyPerformance();
                break;
            case "my_tournaments":
                ((NewsFeedActivity) getActivity()).openMyTournaments();
                break;
            case "polls":
                ((NewsFeedActivity) getActivity()).openPolls();
                break;
            case "pro_profile":
                ((NewsFeedActivity) getActivity()).bottomBar.callOnClick();
                break;
            case "add_a_tournament":
                ((NewsFeedActivity) getActivity()).addTournament();
                break;
            case "market":
                ((NewsFeedActivity) getActivity()).openMarket();
                break;
            case "all_matches":
                ((NewsFeedActivity) getActivity()).openAllMatches();
                break;
            case "ecosystem":
                ((NewsFeedActivity) getActivity()).openEcosystem();
                break;
            case "challenge_a_team":
                startActivity(new Intent(getActivity(), ArrangeMatchActivityKt.class));
                v.e(getActivity(), true);
                break;
            case "looking":
                ((NewsFeedActivity) getActivity()).openLooking();
                break;
            case "search":
                Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
                intent.putExtra("extra_search_type", "global");
                startActivity(intent);
                v.d(getActivity(), true);
                try {
                    q.a(getActivity()).b("global_search_visit", "type", "Shotcuts");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        try {
            q.a(getActivity()).b("feed_shortcut", "SHORTCUT", model.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows a suggested player and drops them from the card. For cardType 10 the player at
     * innerPosition is removed when the index is in range, and a card left empty is removed too,
     * shifting later rows up; removing the last player of the card at 4 removes row 4.
     * onRemoveSuggestedPlayer passes its arguments in a different order.
     */
    public final void followPlayer2(int cardType, Player player, int innerPosition, int position) {
        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        com.microsoft.clarity.d7.a.b("follow-player", NorviRex.apiService.followPlayer(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), playerIdRequest),
                new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        if (errorResponse == null) {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            if (jsonObject != null) {
                                e.a("pricingPlanPaymentKt " + jsonObject.toString());
                                if (cardType == 10) {
                                    if (feedAdapter.getData() != null &&
                                            feedAdapter.getData().get(position).getSuggestedPlayerList() != null
                                            && feedAdapter.getData().get(position).getSuggestedPlayerList().size() > innerPosition) {
                                        feedAdapter.getData().get(position).getSuggestedPlayerList().remove(innerPosition);
                                        if (feedAdapter.getData().get(position).getPlayerAdapter() != null)
                                            feedAdapter.getData().get(position).getPlayerAdapter().notifyItemRemoved(innerPosition);
                                        if (feedAdapter.getData().get(position).getSuggestedPlayerList().size() == 0) {
                                            feedAdapter.getData().remove(position);
                                            feedAdapter.notifyItemRemoved(position);
                                        }
                                    }
                                }

                            }
                        } else {
                            e.a("err " + errorResponse);
                        }
                    }
                });
    }

    /**
     * Called when a card becomes active. It first reports time spent on the previous card in whole
     * seconds, so 2,900 ms sends 2 and under 1,000 ms sends nothing, then starts counting the new
     * one. When lastPosition already equals the new position the player is left alone; otherwise
     * it is released and, for a card with banner media and media type VIDEOS, attached to that
     * card and started.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        if (activeStartTime > 0 && activePosition > -1) {
            try {
                long difference = System.currentTimeMillis() - activeStartTime;
                int timeSec = (int) (difference / 1000);
                e.a("------setActive " + newActiveViewPosition + "   -------   timeSec " + timeSec);
                if (timeSec > 0) {
                    MainNewsFeed mainNewsFeed = feedAdapter.getData().get(activePosition);
                    q.a(getActivity()).b("news_feed_card_time_spent", "cardType", mainNewsFeed.getType(), "cardId", mainNewsFeed.getId(), "postTags", String.join(",", mainNewsFeed.getTags()), "timeSpent", String.valueOf(timeSec));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activeStartTime = System.currentTimeMillis();

        activePosition = newActiveViewPosition;
        // Returns after time tracking has moved on, so time is still counted for the same card.
        if (lastPosition == newActiveViewPosition) {
            return;
        }

        if (lastPosition != -1) {
            releaseVideo();
        }
        e.a(" ChildCount startPlay" + childCount);

        // Bounds check against feedItems before reading the card.
        if (feedItems != null && feedItems.size() > newActiveViewPosition) {
            NewsfeedCommonType commonType = feedItems.get(newActiveViewPosition).getBannerOnly();
            if (commonType != null && commonType.getMediaList() != null && commonType.getMediaList().size() > 0) {
                // Only video cards get the shared player attached
                if (videoView != null && feedItems.get(newActiveViewPosition).getItemMediaType().equalsIgnoreCase("VIDEOS")) {
                    // The first media item's URL is passed through adManager.c before playing.
                    String url = adManager.c(commonType.getMediaList().get(0).getMediaUrl());
                    e.a("startPlay video url" + url);
                    videoView.setUrl(url);
                    // For video cards the view's tag must be a VideoViewHolder.
                    NewsFeedAdapter.VideoViewHolder holder = (NewsFeedAdapter.VideoViewHolder) newActiveView.getTag();
                    playerHelper.addControlComponent((IControlComponent) holder.getView(R.id.prepare_view), true);
                    holder.setImageResource(R.id.imgMuteUnMute, NorviRex.getInstance().debugLoggingEnabled ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                    v.i3(videoView);
                    FrameLayout playerContainer = holder.getView(R.id.playerContainer);
                    // Index 0 places the player beneath the container's other children.
                    playerContainer.addView(videoView, 0);
                    VideoViewManager.instance().add(videoView, "list");
                    // debugLoggingEnabled serves as the shared mute flag here, in onResume and in
                    // the imgMuteUnMute handler.
                    videoView.setMute(NorviRex.getInstance().debugLoggingEnabled);
                    videoView.start();

                    // Recorded only when a video actually starts, so after a non-video card
                    // lastPosition stays -1.
                    lastPosition = newActiveViewPosition;
                }
            }
        }

    }
    /**
     * Set by onLoadMoreRequested; the delayed task ends the load-more footer only while it is
     * true.
     */
    public boolean isLoadingMore;

    /**
     * Routes taps on a card's child views by view id, after storing the card in selectedFeed for
     * shareFeed; returns at once while no adapter exists.
     */
    @Override
    public void onItemChildClick2(View view, MainNewsFeed newsFeed, int position) {
        if (feedAdapter == null) {
            return;
        }
        selectedFeed = newsFeed;
        int id = view.getId();
        switch (id) {
            // CTA buttons: tips and video cards go through handleFeedClick with their redirect
            // URL, match tip cards through openProForMatch with a positive type id, and connection
            // cards to connections when logged in.
            case R.id.btnAction:
                trackNewsFeedAction("CTA", newsFeed, 0, "");
                e.a("Action click");
                switch (newsFeed.getItemType()) {
                    case 13:
                        handleFeedClick(newsFeed.getDataSubType(), newsFeed.getCricketTips().getRedirectUrl(), newsFeed);
                        break;
                    case 16:
                        handleFeedClick(newsFeed.getDataSubType(), newsFeed.getCricketVideo().getRedirectUrl(), newsFeed);
                        break;

                    case 33:
                    case 50:
                        if (newsFeed.getTypeId() > 0) {
                            int matchId = newsFeed.getTypeId();
                            openProForMatch(matchId, "MATCH_TIPS", "match");
                        }
                        break;

                    case 51:
                        if (newsFeed.getTypeId() > 0) {
                            int matchId = newsFeed.getTypeId();
                            openProForMatch(matchId, "MATCH_TIPS", "match");
                        }
                        break;

                    case 36:
                        if (!NorviRex.getInstance().isUserLoggedOut()) {
                            Intent intent = new Intent(getActivity(), ConnectionsActivityKt.class);
                            intent.putExtra("isFromSource", "Feed");
                            startActivity(intent);
                            v.e(getActivity(), true);
                        } else {
                            v.W2(getActivity());
                        }
                        break;
                }
                break;
            case R.id.layComment:
                // No break: after v.w runs on the label, layComment continues into the comment
                // screen path.
                v.w(getActivity(), view.findViewById(R.id.tvCommentLabel));
            case R.id.viewComment:
            case R.id.tvComments:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                    return;
                }
                Intent intent = new Intent(getActivity(), NewsFeedCommentActivity.class);
                intent.putExtra("extra_auto_comment_data", newsFeed.getAutoCommentSuggestions());
                intent.putExtra("extra_post_feed_id", newsFeed.getId());
                intent.putExtra("activity_title", newsFeed.getHeaderTitle());
                intent.putExtra("cardType", newsFeed.getType());
                intent.putExtra("extra_card_sub_type", newsFeed.getSubType());
                intent.putExtra("extra_is_card_promoted", newsFeed.getIsPromote());
                intent.putExtra("extra_card_tags", newsFeed.getTags());
                intent.putExtra("position", position);
                // b.B is true only when tvComments was tapped.
                intent.putExtra(b.B, view.getId() == R.id.tvComments);
                startActivityForResult(intent, 6);
                v.d(getActivity(), true);
                break;

            case R.id.layLikes:
                e.a("newsFeed.getTotalReaction() " + newsFeed.getTotalReaction());
                // The reactions list opens only when there is at least one reaction.
                if (newsFeed.getTotalReaction() > 0) {
                    intent = new Intent(getActivity(), ViewAllPlayerActivity.class);
                    intent.putExtra("is_suggested", false);
                    intent.putExtra("extra_news_feed_id", newsFeed.getId());
                    intent.putExtra("extra_total_reaction", newsFeed.getTotalReaction());
                    intent.putExtra("extra_total_like", newsFeed.getTotalLikes());
                    intent.putExtra("extra_total_love", newsFeed.getTotalLove());
                    intent.putExtra("extra_total_respect", newsFeed.getTotalRespect());
                    intent.putExtra("extra_total_wellplay", newsFeed.getTotalWellplay());
                    intent.putExtra("extra_total_wow", newsFeed.getTotalWow());
                    intent.putExtra("extra_total_sad", newsFeed.getTotalSad());
                    intent.putExtra("extra_is_news_feed", true);
                    startActivity(intent);
                }
                break;

            case R.id.layLike:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                } else {
                    // When v.r2 returns true for the card the request is unlike, otherwise like;
                    // currentPage counts the tap before any response.
                    reactToNewsFeed(newsFeed, position, view, v.r2(newsFeed) ? "unlike" : "like");
                    currentPage++;
                    if (currentPage >= 2 && shareClickCount >= 2) {
                        r.f(getActivity(), b.m)
                                .n(b.q, true);
                        checkRateUsPrompt();
                    }
                }
                break;

            case R.id.layShare:
                // Normal share: the link stored in feedType depends on item type, and unmatched
                // types share with an empty feedType, so shareFeed falls back to the share_feed
                // text.
                isRequestingPermission = false;
                trackNewsFeedAction("Share", newsFeed, 0, "");
                feedType = "";
                centerCardView = feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                TextView tvTitle = (TextView) feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.tvTitle);
                if (tvTitle != null) {
                    currentFilter = tvTitle.getText().toString();
                }
                if (centerCardView != null) {
                    v.w(getActivity(), view.findViewById(R.id.tvShare));
                    String cityName;
                    switch (newsFeed.getItemType()) {
                        case 8:
                            cityName = newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeed.getNews().getCityName();
                            // Uri.encode with space allowed leaves spaces in the title, and the
                            // replace below turns every space in the link into a hyphen, so a
                            // title Big Win ends as Big-Win; other reserved characters are
                            // percent-encoded. Only this type sets feedType2.
                            feedType = "https://app.example/cricket-news/" + newsFeed.getTypeId() + "/" + cityName + "/" + Uri.encode(newsFeed.getNews().getTitle(), " ");
                            feedType2 = 8;
                            break;

                        case 28:
                        case 29:
                            if (newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international))) {
                                cityName = getString(R.string.news_international);
                            } else {
                                cityName = newsFeed.getNews().getCityName();
                            }
                            // An empty city falls back to the card's type.
                            if (v.l2(cityName))
                                cityName = newsFeed.getType();
                            feedType = "https://app.example/cricket-news/" + newsFeed.getTypeId() + "/" + cityName + "/" + Uri.encode(newsFeed.getNews().getTitle(), " ");
                            break;

                        case 11:
                            feedType = "https://app.example/cricket-ground-detail/" + newsFeed.getTypeId() + "/" + newsFeed.getGround().getCityName() + "/" + newsFeed.getGround().getName();
                            break;

                        case 12:
                            feedType = "https://app.example/cricket-academy/" + newsFeed.getTypeId() + "/" + newsFeed.getAcademy().getCityName() + "/" + newsFeed.getAcademy().getCenterName();
                            break;

                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 30:
                        case 50:
                        case 51:
                            feedType = "https://app.example/cricketfeed/" + newsFeed.getId();
                            break;
                        case 33:
                            feedType = "https://app.example/cricketfeed/" + newsFeed.getId();
                            break;
                        default:
                            break;
                    }
                    e.a("Feed Type Is:" + feedType2);
                    feedType = feedType.replace(" ", "-");
                    // The item type is passed on as shareFeed's second argument.
                    handleItemClick(centerCardView, newsFeed.getItemType());
                    // Counted only when the card view was found; see currentPage for the rate-us
                    // rule.
                    shareClickCount++;
                    if (currentPage >= 2 && shareClickCount >= 2) {
                        r.f(getActivity(), b.m)
                                .n(b.q, true);
                        checkRateUsPrompt();
                    }
                }
                break;

            case R.id.imgBookMark:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(getActivity(), getString(R.string.please_login_msg));
                } else {
                    bookmarkNewsFeed(newsFeed, position, view);
                }
                break;

            case R.id.layAction:
                // Status share: feedType stays empty, and isRequestingPermission is set even for
                // logged-out taps.
                isRequestingPermission = true;
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                } else {
                    trackNewsFeedAction("Share Whatsapp Status", newsFeed, 0, "");
                    centerCardView = feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                    feedType = "";
                    tvTitle = (TextView) feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.tvTitle);
                    if (tvTitle != null) {
                        currentFilter = tvTitle.getText().toString();
                    }
                    if (centerCardView != null) {
                        v.w(getActivity(), view.findViewById(R.id.tvShare));
                        feedType = feedType.replace(" ", "-");
                        handleItemClick(centerCardView, newsFeed.getItemType());
                    }
                }
                break;

            case R.id.ivSoundController:
                if (view instanceof SquaredImageView) {
                    toggleMute((SquaredImageView) view, position);
                }
                break;

            case R.id.imgMuteUnMute:
                // Flips the shared mute flag; the icon and the player follow it, true meaning
                // muted.
                NorviRex.getInstance().debugLoggingEnabled = !NorviRex.getInstance().debugLoggingEnabled;
                ((AppCompatImageView) view).setImageResource(NorviRex.getInstance().debugLoggingEnabled ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                videoView.setMute(NorviRex.getInstance().debugLoggingEnabled);
                break;

            case R.id.ivFullScreen:
                intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                switch (newsFeed.getItemType()) {
                    case 13:
                        intent.putExtra("extra_video_id", newsFeed.getCricketTips().getVideoId());
                        // A positive current time wins over the stored seek text, so 37 is sent as
                        // the string 37.
                        String seek = newsFeed.getCricketTips().getCurrentTime() > 0 ?
                                String.valueOf(newsFeed.getCricketTips().getCurrentTime()) :
                                newsFeed.getCricketTips().getSeekToTime();
                        intent.putExtra("video_seek_seconds", seek);
                        break;
                    case 16:
                        intent.putExtra("extra_video_id", newsFeed.getCricketVideo().getVideoId());

                        String seekTime = newsFeed.getCricketVideo().getCurrentTime() > 0 ?
                                String.valueOf(newsFeed.getCricketVideo().getCurrentTime()) :
                                newsFeed.getCricketVideo().getSeekToTime();
                        intent.putExtra("video_seek_seconds", seekTime);
                        break;
                }
                intent.putExtra("extra_news_feed_data", newsFeed);
                startActivity(intent);
                v.e(getActivity(), true);
                break;

            case R.id.btnGoPro:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                } else {
                    openProScreenFromTag("FOLLOWER_PRO_CARD", "", false);
                }
                break;
            case R.id.btnViewAll:
                if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
                    NewsFeedActivity activity = (NewsFeedActivity) getActivity();
                    activity.startEcosystemListing();
                }
                break;
            case R.id.btnStartQuiz:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                } else {
                    Intent quizIntent = new Intent(getActivity(), QuizActivity.class);
                    quizIntent.putExtra("extra_quiz_id", newsFeed.getTypeId());
                    quizIntent.putExtra("extra_news_feed_id", newsFeed.getId());
                    startActivity(quizIntent);
                    v.e(getActivity(), true);
                }
                break;
            case R.id.btnViewMyPerformance:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(getActivity(), getString(R.string.please_login_msg));
                } else {
                    intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                    intent.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
                    intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                    startActivity(intent);
                    v.e(getActivity(), true);

                    try {
                        q.a(getActivity()).b("my_performance_visit",
                                "source", "news_feed",
                                "is_pro", "" + (NorviRex.getInstance().getCurrentUser().getIsPro() == 1));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.tvShareMyPerformance:
                // Uses a fixed explore link and feedType2 from any earlier share.
                feedType = "https://home.example/explore/for-you";
                centerCardView = feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                currentFilter = newsFeed.getHeaderTitle();
                if (centerCardView != null) {
                    feedType = feedType.replace(" ", "-");
                    handleItemClick(centerCardView, feedType2);
                }
                break;
            case R.id.rtlSavedCollection:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(getActivity(), getString(R.string.please_login_msg));
                } else {
                    intent = new Intent(getActivity(), UserProfileActivityKt.class);
                    intent.putExtra("myProfile", true);
                    intent.putExtra("edit", true);
                    intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                    startActivity(intent);
                    v.e(getActivity(), true);
                }
                break;
            case R.id.playerContainer:
                // A tap on the player area makes that row active through setActive.
                setActive(layoutManager.findViewByPosition(position), position);
                break;
            case R.id.btnVoteShare:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                } else {
                    QuizModel model = newsFeed.getPollNew();
                    // Polls already answered lead to the polls list instead.
                    if (model.getIsApplied() == 1) {
                        startActivity(new Intent(getActivity(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", false));
                        v.e(getActivity(), true);
                        return;
                    }
                    // The answer list is read from the on-screen row, so the row must be bound.
                    RecyclerView answerList = (RecyclerView) feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.recycleAnswersResult);
                    PollAnswersAdapter adapter = (PollAnswersAdapter) answerList.getAdapter();
                    // selectedPosition -1 means no answer was chosen; g.A gets
                    // error_select_answer_poll.
                    if (adapter != null && adapter.selectedPosition == -1) {
                        g.A(getActivity(), getString(R.string.error_select_answer_poll));
                    } else if (adapter != null) {
                        // Exactly the selected answer gets isAnswered 1, so three answers with
                        // selection 1 give 0, 1, 0.
                        for (int i = 0; i < ((QuizQuestion) model.getListQuestions().get(0)).getListAnswers().size(); i++) {
                            ((QuizAnswer) ((QuizQuestion) model.getListQuestions().get(0)).getListAnswers().get(i)).setIsAnswered(i == adapter.selectedPosition ? 1 : 0);
                        }
                        submitPollAnswer(model, position, newsFeed);
                    }
                }
                break;
            case R.id.lnrUnlockPro:
                e.a("Action click");
                // Match tip cards route like the CTA button above.
                switch (newsFeed.getItemType()) {
                    case 33:
                        if (newsFeed.getTypeId() > 0) {
                            int matchId = newsFeed.getTypeId();
                            openProForMatch(matchId, "MATCH_TIPS", "match");
                        }
                        break;
                    case 50:
                        if (newsFeed.getTypeId() > 0) {
                            int matchId = newsFeed.getTypeId();
                            openProForMatch(matchId, "MATCH_TIPS", "match");
                        }
                        break;
                    case 51:
                        if (newsFeed.getTypeId() > 0) {
                            int matchId = newsFeed.getTypeId();
                            openProForMatch(matchId, "MATCH_TIPS", "match");
                        }
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.tvNewFeed})
    public void tvNewFeed(View view) {
        // The list scrolls smoothly to the top before the header is shown and the
        // stories reload.
        recyclerViewNewsFeed.smoothScrollToPosition(0);

        headerView.setVisibility(View.VISIBLE);
        cvNewFeed.setVisibility(View.GONE);

        // lastResponse is kept, so fetchNewsFeed takes its replace path with showLoading and does
        // not rewrite the cache.
        loadStories(true, " tvNewFeed");
    }

    /**
     * Calls clearSession now when the camera permission is held; otherwise the request goes out
     * and onRequestPermissionsResult calls clearSession once granted.
     */
    public final void refreshIfNeeded() {
        if (checkCameraPermission()) {
            clearSession();
        }
    }


    /**
     * Jumps to the top without animation and, once the layout has run, starts a full reload under
     * the same 20-second rule as onRefresh, showing the spinner itself. It also sets canLoadMore
     * true, which pauses trackCardClick until a full reload sets it false again; a refused refresh
     * leaves the spinner untouched.
     */
    public void scrollToTopAndRefresh() {
        if (recyclerViewNewsFeed == null || !isAdded()) return;

        canLoadMore = true;
        // This moves to the top without the animation that tvNewFeed uses.
        recyclerViewNewsFeed.scrollToPosition(0);
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!isLoading) {
                    // Refresh only if the last fetch was at least 20 seconds ago, or never happened
                    if (lastFetchTime > 0 && System.currentTimeMillis() - lastFetchTime >= 1 * 20 * 1000) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        lastFetchTime = System.currentTimeMillis();
                        lastResponse = null;
                        loadStories(true, "scrollToTop");
                    } else if (lastFetchTime == 0) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        lastFetchTime = System.currentTimeMillis();
                        lastResponse = null;
                        loadStories(true, "scrollToTop");
                    }
                }
            }
        });
    }

    /**
     * Reports time spent on the active card like setActive, then sets activeStartTime to 0 so
     * setActive does not report the same span again; 45,600 ms is sent as 45.
     */
    public void reportTimeSpent() {
        if (activeStartTime > 0 && activePosition > -1) {
            try {
                long timeSpent = System.currentTimeMillis() - activeStartTime;

                int seconds = (int) (timeSpent / 1000);
                if (seconds > 0) {
                    MainNewsFeed feed = (MainNewsFeed) feedAdapter.getData().get(activePosition);
                    q.a(getActivity()).b("news_feed_card_time_spent",
                            "cardType", feed.getType(),
                            "cardId", feed.getId(),
                            "postTags", String.join(",", feed.getTags()),
                            "timeSpent", String.valueOf(seconds));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        activeStartTime = 0;
    }
    public Long feedDatetime;
    public com.microsoft.clarity.zm.a visibilityCalculator;
    public View contentView;
    public TextView tvSubtitle;
    public int retryCount;
    public int scrollOffset;
    public String filterType;
    public boolean isFirstLoad;
    public String feedSource;
    public int firstVisibleItem;
    public int totalItemCount;
    public c videoPlayerManager;

    /**
     * The value of v.l1().j for is_feed_auto_refresh decides whether the stories reload is
     * followed by a full feed fetch or only replaces the story row.
     */
    public void autoRefreshFeed() {
        boolean isAutoRefreshEnabled = v.l1().j("is_feed_auto_refresh");
        loadStories(isAutoRefreshEnabled, "checkAndUpdateNewsFeedData");

    }

    /**
     * Waits 2,000 ms, then calls v.U3 with select_status_on_top.
     */
    public final void showSelectStatusHint() {
        new Handler().postDelayed(() -> v.U3(getActivity(), getString(R.string.select_status_on_top)), 2000L);
    }

    /**
     * Sends a reaction and, on success, updates the row at position. The total drops by one for
     * unlike, stays when v.r2 is already true for the card, and otherwise rises by one, so 10
     * becomes 9, 10 or 11. Only the flag named by the reaction is set to 1 and the others to 0, so
     * unlike clears them all.
     */
    public final void reactToNewsFeed(final MainNewsFeed feed, final int position, final View view, String reaction) {
        e.a("is like " + feed.getIsLike());
        com.microsoft.clarity.d7.a
                .b("like-unlike-post",
                        NorviRex.apiService.reactToPost(v.m4(getActivity()),
                                NorviRex.getInstance().getAccessToken2(),
                                feed.getId(), reaction),
                        new n() {
                            @Override
                            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                                if (!isAdded()) {
                                    // Fragment is not attached, avoid crash
                                    return;
                                }
                                if (errorResponse != null) {
                                    e.a("err " + errorResponse);
                                } else {
                                    try {
                                        JSONObject jsonObject = baseResponse.getJsonObject();
                                        if (jsonObject != null) {
                                            e.a("pricingPlanPaymentKt " + jsonObject.toString());
                                            e.a("POSITION  " + position);
                                            // v.w runs on the row's like label before the counts
                                            // change.
                                            v.w(getActivity(), view.findViewById(R.id.tvLike));
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setTotalReaction(reaction.equalsIgnoreCase("unlike") ? feed.getTotalReaction() - 1 : v.r2(feed) ? feed.getTotalReaction() : feed.getTotalReaction() + 1);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsLike(reaction.equalsIgnoreCase("like") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsLove(reaction.equalsIgnoreCase("love") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsRespect(reaction.equalsIgnoreCase("respect") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsWellplay(reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsWow(reaction.equalsIgnoreCase("wow") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsSad(reaction.equalsIgnoreCase("sad") ? 1 : 0);
                                            feedAdapter.notifyItemChanged(position);
                                            trackNewsFeedAction(reaction, feed, 0, "");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        // A second event with reaction and card title follows the
                                        // action event.
                                        com.microsoft.clarity.b7.q.a(getActivity()).b("newsfeed_card_react", "reaction", reaction, "cardtitle", feed.getHeaderTitle());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            }
                        });
    }

    /**
     * Sends bookmark or unbookmark from the card's current flag and, on success, flips the flag on
     * the row. If feed is the row object, the second setter reads the already flipped flag, so a
     * new bookmark also calls setViewSavedCollection(true).
     */
    public final void bookmarkNewsFeed(final MainNewsFeed feed, final int position, final View view) {
        e.a("is like " + feed.getIsLike());
        com.microsoft.clarity.d7.a
                .b("setNewsFeedBookmark",
                        NorviRex.apiService.updateBookmark(v.m4(getActivity()),
                                NorviRex.getInstance().getAccessToken2(),
                                feed.getId(), feed.getIsBookMark() == 1 ? "unbookmark" : "bookmark"),
                        new n() {
                            @Override
                            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                                if (!isAdded()) {
                                    // Fragment is not attached, avoid crash
                                    return;
                                }
                                if (errorResponse != null) {
                                    e.a("err " + errorResponse);
                                } else {
                                    try {
                                        JSONObject jsonObject = baseResponse.getJsonObject();
                                        if (jsonObject != null) {
                                            e.a("setNewsFeedBookmark " + jsonObject.toString());
                                            e.a("POSITION  " + position);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsBookMark(feed.getIsBookMark() == 1 ? 0 : 1);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setViewSavedCollection(feed.getIsBookMark() == 1);
                                            feedAdapter.notifyItemChanged(position);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }


                            }
                        });
    }

    /**
     * Wires the list: refresh listener and colours, no item animator so notifyItemChanged redraws
     * rows without change animations, the layout manager that setupFeedViews needs later, row
     * spacing of dp_10, profile and guest login taps, and the guest bar behaviour on scroll.
     */
    public final void setupViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Scheme colors for animation
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue
        );
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerViewNewsFeed.setItemAnimator(null);

        layoutManager = new CustomLayoutManager(getActivity());
        recyclerViewNewsFeed.setLayoutManager(layoutManager);


        int spaceInPixels = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        recyclerViewNewsFeed.addItemDecoration(new h(0, 0, 0, spaceInPixels, spaceInPixels));

        imgPlayer.setOnClickListener(view -> {

            if (NorviRex.getInstance().isUserLoggedOut()) {
                v.W2(getActivity());
            } else {
                Intent iEdit = new Intent(getActivity(), UserProfileActivityKt.class);
                iEdit.putExtra("myProfile", true);
                iEdit.putExtra("edit", true);
                iEdit.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                startActivity(iEdit);
                v.e(getActivity(), true);
            }

        });

        btnLoginGuest.setOnClickListener(view -> {
            Intent notificationIntent = new Intent(getActivity(), LoginActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(notificationIntent);
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For guests, show the login bar on scroll down and hide it on scroll up
            recyclerViewNewsFeed.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        // Moves of 5 px or less are ignored, such as from 100 to 103.
                        int tempDiff = Math.abs(scrollY - oldScrollY);
                        if (scrollY > oldScrollY && tempDiff > 5) {
                            //scroll down
                            e.a("SCROLL DOWN:-" + tempDiff);
                            if (llGuestLogin.getVisibility() == View.GONE) {
                                v.J(llGuestLogin);
                            }
                        } else if (scrollY < oldScrollY && tempDiff > 5) {
                            e.a("SCROLL UP:-" + tempDiff);
                            v.x(llGuestLogin);
                        }
                    }
                }
            });
        } else {
            // Before M there is no scroll change listener, so the guest bar is always shown.
            llGuestLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts visits under b.H up to 3: 0, 1 or 2 are incremented and 3 stays; then opens the
     * suggested players list.
     */
    @Override
    public void onViewAllSuggestedPlayers(ArrayList<Player> playerList) {
        if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).g(com.microsoft.clarity.z6.b.H) < 3) {
            r.f(getActivity(), com.microsoft.clarity.z6.b.m).p(com.microsoft.clarity.z6.b.H, r.f(getActivity(), com.microsoft.clarity.z6.b.m).g(com.microsoft.clarity.z6.b.H) + 1);
        }

        Intent iSuggestedPlayer = new Intent(getActivity(), SuggestedPlayerActivity.class);
        iSuggestedPlayer.putExtra("is_suggested", true);
        iSuggestedPlayer.putParcelableArrayListExtra("Selected Player", playerList);
        startActivity(iSuggestedPlayer);
        v.e(getActivity(), true);

    }

    /**
     * One-button dialog with btn_ok and no listener.
     */
    public final void showOkDialog(String title, String message) {
        v.E3(getActivity(), title, message, "", Boolean.FALSE, 4, getString(R.string.btn_ok), "", null, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Passes the item type through as shareFeed's second argument.
     */
    public final void handleItemClick(View view, int position) {
        shareFeed(view, position);
    }

    /**
     * The first two arguments become trackCardClick's cardId and name, in that order.
     */
    @Override
    public void onFeedEvent(String feedType, String feedId, MainNewsFeed feed) {
        trackCardClick(feedType, feedId, feed);
    }

    @Override
    public void onPlayerClick(Player player) {
        v.a3((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
    }

    @Override
    public void onRemoveSuggestedPlayer(int position, Player player, int profile, int follow) {
        // Argument order changes: cardType gets position, innerPosition gets follow and position
        // gets profile.
        followPlayer2(position, player, follow, profile);
    }

    @Override
    public void b2(int position, NewsFeed.Match match, MultipleMatchItem item) {
        // Only the match is used.
        openMatch(match);
    }

    @Override
    public void onFollowPlayer(int position, Player player, int profile, int follow) {
        // followPlayer receives position as viewType, follow as playerIndex and profile as
        // position.
        followPlayer(position, player, follow, profile);
    }

    @Override
    public int getVisibilityPercents(View v) {
        // Reports 0 for every view.
        return 0;
    }
}
