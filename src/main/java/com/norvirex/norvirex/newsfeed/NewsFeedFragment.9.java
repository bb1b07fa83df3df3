package com.norvirex.norvirex.newsfeed;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import xyz.doikki.videoplayer.player.VideoView;

public class NewsFeedFragment extends PinEntryFragment implements SwipeRefreshLayout.j, u0, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {
    public NewsFeedAdapter feedAdapter;

    @BindView(R.id.viewHeader)
    View headerView;

    @BindView(R.id.tvNewFeed)
    TextView tvNewFeed;

    @BindView(R.id.cvNewFeed)
    CardView cvNewFeed;
    public CustomLayoutManager layoutManager;

    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public BaseResponse lastResponse;
    public boolean canLoadMore;
    public String currentFilter;
    public int shareClickCount;
    public int feedType2;
    public String feedType;

    public int currentPage;

    // Video player
    public RelativeLayout containerLayout;
    public VideoView videoView;
    public boolean isLoadingMore;

    public View centerCardView;
    public MainNewsFeed selectedFeed;
    public boolean isRequestingPermission;

    public final int pageSize;

    // Active player tracking
    public int activePosition;

    // Track time viewed
    public long activeStartTime;

    @Override
    public void onItemChildClick2(View view, MainNewsFeed newsFeed, int position) {
        if (feedAdapter == null) {
            return;
        }
        selectedFeed = newsFeed;
        int id = view.getId();
        switch (id) {
            case R.id.btnAction:
                trackCardAction("CTA", newsFeed, 0, "");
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
                v.w(getActivity(), view.findViewById(R.id.tvCommentLabel));
            // Deliberate fall-through: a tap on layComment first runs v.w on the comment label,
            // then opens the comment screen exactly as a tap on viewComment or tvComments does.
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
                // The b.B flag is true only when the tap came from tvComments, so the comment
                // screen can tell a comments-count tap from a tap on the comment area.
                intent.putExtra(b.B, view.getId() == R.id.tvComments);
                // Request code 6 is the value a result handler must match to pick up changes made
                // on the comment screen for the card at "position".
                startActivityForResult(intent, 6);
                v.d(getActivity(), true);
                break;

            case R.id.layLikes:
                e.a("newsFeed.getTotalReaction() " + newsFeed.getTotalReaction());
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
                    reactToNewsFeed(newsFeed, position, view, v.r2(newsFeed) ? "unlike" : "like");
                    // currentPage is also increased on every like, so the rate-us check below is
                    // reached by likes and shares together, and not only by paging.
                    currentPage++;
                    // The rate-us prompt needs both counters at 2 or more, for example two likes
                    // and two shares. Once they pass 2 the flag under b.q is written again on
                    // every further like or share.
                    if (currentPage >= 2 && shareClickCount >= 2) {
                        r.f(getActivity(), b.m)
                                .n(b.q, true);
                        checkRateUsPrompt();
                    }
                }
                break;

            case R.id.layShare:
                isRequestingPermission = false;
                trackCardAction("Share", newsFeed, 0, "");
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
                            // A card whose sub type matches the "international" string uses that
                            // string as the city segment. Any other card reads the city from
                            // getNews(), which must then be non-null.
                            cityName = newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeed.getNews().getCityName();
                            // Example: typeId 42, city "Pune" and title "Big Win" give
                            // ".../cricket-news/42/Pune/Big Win". The spaces are turned into
                            // hyphens further down before sharing.
                            feedType = "https://app.example/cricket-news/" + newsFeed.getTypeId() + "/" + cityName + "/" + newsFeed.getNews().getTitle();
                            // feedType2 is set only for item type 8 and is not reset here, so
                            // other card types keep whatever value an earlier share left in it.
                            feedType2 = 8;
                            break;

                        case 28:
                        case 29:
                            if (newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international))) {
                                cityName = getString(R.string.news_international);
                            } else {
                                cityName = newsFeed.getNews().getCityName();
                            }
                            // An empty city name would leave an empty path segment, so the card's
                            // type string takes its place.
                            if (v.l2(cityName))
                                cityName = newsFeed.getType();
                            feedType = "https://app.example/cricket-news/" + newsFeed.getTypeId() + "/" + cityName + "/" + newsFeed.getNews().getTitle();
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
                            // These card types are shared through the generic feed link built from
                            // the feed id, not from their content.
                            feedType = "https://app.example/cricketfeed/" + newsFeed.getId();
                            break;
                        case 33:
                            feedType = "https://app.example/cricketfeed/" + newsFeed.getId();
                            break;
                        // Unlisted item types leave feedType as the empty string set above, so the
                        // card is still handed to handleItemClick but without a link.
                        default:
                            break;
                    }
                    e.a("Feed Type Is:" + feedType2);
                    // Spaces are replaced only after the switch, so every link built above gets
                    // the same hyphen form.
                    feedType = feedType.replace(" ", "-");
                    handleItemClick(centerCardView, newsFeed.getItemType());
                    // shareClickCount is increased only when the centre card view was found, so a
                    // share on a card that is not laid out does not count.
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
                // isRequestingPermission is set before the login check, so it stays true even when
                // a logged-out user is sent to the login flow.
                isRequestingPermission = true;
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                } else {
                    trackCardAction("Share Whatsapp Status", newsFeed, 0, "");
                    centerCardView = feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                    feedType = "";
                    tvTitle = (TextView) feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.tvTitle);
                    if (tvTitle != null) {
                        currentFilter = tvTitle.getText().toString();
                    }
                    if (centerCardView != null) {
                        v.w(getActivity(), view.findViewById(R.id.tvShare));
                        // feedType was just set to the empty string, so the status share runs
                        // without a link.
                        feedType = feedType.replace(" ", "-");
                        handleItemClick(centerCardView, newsFeed.getItemType());
                    }
                }
                break;

            case R.id.ivSoundController:
                if (view instanceof SquaredImageView) {
                    toggleVideoSound((SquaredImageView) view, position);
                }
                break;

            case R.id.imgMuteUnMute:
                // The mute state is kept in the app-wide debugLoggingEnabled flag, so one toggle
                // affects every card, and the icon and the player follow the new value.
                NorviRex.getInstance().debugLoggingEnabled = !NorviRex.getInstance().debugLoggingEnabled;
                ((AppCompatImageView) view).setImageResource(NorviRex.getInstance().debugLoggingEnabled ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                videoView.setMute(NorviRex.getInstance().debugLoggingEnabled);
                break;

            case R.id.ivFullScreen:
                intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                switch (newsFeed.getItemType()) {
                    case 13:
                        intent.putExtra("extra_video_id", newsFeed.getCricketTips().getVideoId());
                        // A playback position above zero wins over the preset seek time, so full
                        // screen resumes where the inline player stopped. Both values are passed
                        // on as strings.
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
                        // This analytics call is wrapped so that a failure here cannot undo the
                        // screen change already started above.
                        q.a(getActivity()).b("my_performance_visit",
                                "source", "news_feed",
                                "is_pro", "" + (NorviRex.getInstance().getCurrentUser().getIsPro() == 1));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.tvShareMyPerformance:
                // This share always uses the fixed explore link and the feedType2 left over from
                // an earlier share, not the tapped card's item type.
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
                setActive(layoutManager.findViewByPosition(position), position);
                break;
            case R.id.btnVoteShare:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    v.W2(getActivity());
                } else {
                    QuizModel model = newsFeed.getPollNew();
                    // A poll the user has already answered opens the full poll list instead of
                    // submitting again.
                    if (model.getIsApplied() == 1) {
                        startActivity(new Intent(getActivity(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", false));
                        v.e(getActivity(), true);
                        return;
                    }
                    // answerList is cast and used without a null check, so this code expects the
                    // results list to be laid out at this position.
                    RecyclerView answerList = (RecyclerView) feedAdapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.recycleAnswersResult);
                    PollAnswersAdapter adapter = (PollAnswersAdapter) answerList.getAdapter();
                    // selectedPosition -1 means no option is picked yet, so the user gets an error
                    // and nothing is sent.
                    if (adapter != null && adapter.selectedPosition == -1) {
                        g.A(getActivity(), getString(R.string.error_select_answer_poll));
                    } else if (adapter != null) {
                        ((QuizAnswer) ((QuizQuestion) model.getListQuestions().get(0)).getListAnswers().get(adapter.selectedPosition)).setIsAnswered(1);
                        submitPollAnswer(model, position, newsFeed);
                    }
                }
                break;
            case R.id.lnrUnlockPro:
                e.a("Action click");
                // Item types 33, 50 and 51 all open the match-tips Pro screen, and only when the
                // match id is positive. Any other type does nothing.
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
        // The list is snapped to the top without animation before the header is shown and the
        // stories reload.
        recyclerViewNewsFeed.smoothScrollToPosition(0);

        headerView.setVisibility(View.VISIBLE);
        cvNewFeed.setVisibility(View.GONE);

        loadStories(true, " tvNewFeed");
    }

    public final void refreshIfNeeded() {
        if (checkCameraPermission()) {
            openCameraScreen();
        }
    }


    public void scrollToTopAndRefresh() {
        if (recyclerViewNewsFeed == null || !isAdded()) return;

        canLoadMore = true;
        // r1 moves to the top without the animation that z1 uses in tvNewFeed.
        recyclerViewNewsFeed.scrollToPosition(0);
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // A load already running is left alone, so one tap cannot start a second
                // overlapping request.
                if (!isLoadingData(NewsFeedFragment.this)) {
                    // Refresh only if the last fetch was at least 20 seconds ago, or never happened
                    if (getLastFetchTime(NewsFeedFragment.this) > 0 && System.currentTimeMillis() - getLastFetchTime(NewsFeedFragment.this) >= 1 * 20 * 1000) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        setLastFetchTime(NewsFeedFragment.this, System.currentTimeMillis());
                        // Clearing lastResponse before the reload means paging starts again from
                        // the first response.
                        lastResponse = null;
                        loadFeedData(NewsFeedFragment.this, true, "scrollToTop");
                    } else if (getLastFetchTime(NewsFeedFragment.this) == 0) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        setLastFetchTime(NewsFeedFragment.this, System.currentTimeMillis());
                        lastResponse = null;
                        loadFeedData(NewsFeedFragment.this, true, "scrollToTop");
                    }
                }
            }
        });
    }

    public void reportTimeSpent() {
        // The time is reported only when a card is active (position 0 or more) and a start time
        // was recorded.
        if (activeStartTime > 0 && activePosition > -1) {
            try {
                long timeSpent = System.currentTimeMillis() - activeStartTime;

                // Integer division drops the remainder. For example, 1999 ms gives 1 second and
                // 999 ms gives 0, so views under a second are not sent.
                int seconds = (int) (timeSpent / 1000);
                if (seconds > 0) {
                    // activePosition can be out of range if the data changed, and the catch below
                    // absorbs that together with any analytics failure.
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
        // The start time is cleared whatever happens above, so the same viewing period is never
        // reported twice.
        activeStartTime = 0;
    }
}
