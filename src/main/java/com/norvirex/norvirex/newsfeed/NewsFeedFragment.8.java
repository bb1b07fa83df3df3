package com.norvirex.norvirex.newsfeed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import java.util.ArrayList;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Home feed screen: paged news feed list, stories, shortcut actions, suggested-player follows and
 * a single shared VideoView that plays on whichever card is currently active.
 */
public class NewsFeedFragment extends PinEntryFragment implements SwipeRefreshLayout.OnRefreshListener, u0, BaseQuickAdapter.RequestLoadMoreListener,
        NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {
    public View bannerView;
    public TextView headerTitleView;
    public TextView chatCountView;
    public View chatActionView;
    public RelativeLayout containerLayout;
    public final int pageSize;
    @BindView(R.id.viewHeader)
    View headerView;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    public CustomLayoutManager layoutManager;
    public ArrayList<MainNewsFeed> feedItems;
    public ArrayList<StoryHome> storyList;
    public NewsFeedAdapter feedAdapter;
    public BaseResponse lastResponse;
    public VideoView videoView;
    public com.microsoft.clarity.s8.a playerHelper;
    public int lastPosition;
    public int activePosition;
    public long activeStartTime;
    public boolean isLoading, hasNextPage;
    public int feedType2;
    public View centerCardView;
    public int cityId;
    public long lastFetchTime;
    public double longitude;
    public MainNewsFeed selectedFeed;
    public int childCount;
    public boolean cameraPermissionGranted;
    public com.microsoft.clarity.q8.a adManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        e.c("MatchesActivityonActivityResult frag " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // Request 1 returns a tournament id, and team selection then opens for that
            // tournament.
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
                    if (feedAdapter.getData() != null) {
                        // Stories are reloaded only when the first feed item already holds the
                        // story row and its adapter.
                        if (feedAdapter.getData().get(0).getStoryHomeArrayList() != null && feedAdapter.getData().get(0).getStoryAvatarAdapterKt() != null) {
                            e.a("is refresh");
                            loadStories(false, "onActivityResult");
                        }
                    }
                } catch (Exception e) {

                }
            } else if (requestCode == 6) {
                if (intent != null && intent.getExtras() != null) {
                    // The comment result carries the adapter position it came from; the item there
                    // gets the new comment and its count goes up by one.
                    int position = intent.getExtras().getInt("position");
                    NewsfeedComment comment = intent.getExtras().getParcelable("extra_feed_comment");
                    if (comment != null) {
                        // Tagged-user markup in the comment and each reply is converted through
                        // v.g0 before display.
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
                        mainNewsFeed.setTotalComment(mainNewsFeed.getTotalComment() + 1);
                        feedAdapter.getData().set(position, mainNewsFeed);
                        feedAdapter.notifyItemChanged(position);
                    }
                }
            } else if (requestCode == 60) {
                // Request 60 reloads the feed from the first page.
                fetchNewsFeed(null, null, true);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The options menu is set up only when the fragment is hosted by NewsFeedActivity, since
        // the menu handlers cast to that activity.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_feed, null);
        q.a(getActivity());
        ButterKnife.bind(this, rootView);
        // A city id passed in the intent wins; 0 means none was given.
        cityId = getActivity().getIntent().getIntExtra("cityId", 0);
        // When no city id was passed and a user is logged in, the profile city is used. In every
        // other case, including a passed id, the saved preference city is used.
        if (cityId == 0 && !NorviRex.getInstance().isUserLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else {
            cityId = r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("pref_city_id");
        }
        headerView.setVisibility(View.GONE);
        setupViews();
        updateUi();
        // setupViews and updateUi run first so that initData has the views it fills.
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) videoView.release();
        if (adManager != null) {
            adManager.e();
        }
    }

    /**
     * lastPosition -1 means no card owns the player, so the next setActive attaches it again.
     */
    public final void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        lastPosition = -1;
    }

    @Override
    public void onLoadMoreRequested() {
        // Any of these conditions means there is no next page to request; the delayed callback
        // then ends the load-more footer.
        if (isLoading || !hasNextPage || lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFeedLoading(NewsFeedFragment.this)) {
                        // loadMoreEnd(true) hides the "no more data" footer instead of showing it.
                        getFeedAdapter(NewsFeedFragment.this).loadMoreEnd(true);
                    }

                }
            }, 1500);
            return;
        }
        // The server's paging datetime is sent together with the next page so paging stays
        // anchored to the snapshot of the first request.
        fetchNewsFeed(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
    }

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

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // The notification and chat items use custom action views; their count badges are looked
        // up in those layouts.
        bannerView = menu.findItem(R.id.action_notification).getActionView();
        chatActionView = menu.findItem(R.id.action_chat_msg).getActionView();
        headerTitleView = (TextView) bannerView.findViewById(R.id.txtCount);
        chatCountView = (TextView) chatActionView.findViewById(R.id.tvChatCount);
        containerLayout = (RelativeLayout) bannerView.findViewById(R.id.layBall);
        setupHeaderAction();
        initViews();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 3:
                // Camera permission (request 3) counts as granted only if CAMERA appears in the
                // results with PERMISSION_GRANTED. The flag is never cleared here, so one earlier
                // grant keeps it true.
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
                    openCamera();
                }
                return;
            case 102:
                // Storage permission (request 102) is checked again, not read from grantResults,
                // before the pending card share that was saved in centerCardView and feedType2 is
                // retried.
                if (com.microsoft.clarity.h0.b.a(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareCardView(centerCardView, feedType2);
                } else {
                    g.A(getActivity(), getString(R.string.permission_not_granted));
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        q.a(getActivity());

        if (!NorviRex.getInstance().isUserLoggedOut()) {
            if (imgPlayer != null) {
                loadPlayerImage();
            }
        }
        updateUi();

        // The eventBus call is posted so it runs after layout; the first and last visible
        // positions are only valid once the list has been laid out.
        if (!feedItems.isEmpty()) {
            recyclerViewNewsFeed.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        getEventBus(NewsFeedFragment.this).c(getLoadMoreHelper(NewsFeedFragment.this), layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Video resumes only when the host activity is on its HOME tab. The cast assumes
        // NewsFeedActivity.
        if (videoView != null && ((NewsFeedActivity) getActivity()).position.equalsIgnoreCase("HOME")) {
            videoView.resume();
            // Mute follows the debugLoggingEnabled flag here, in setActive, and for the mute icon
            // alike.
            videoView.setMute(NorviRex.getInstance().debugLoggingEnabled);
        }
    }

    @Override
    public void onStop() {
        // Requests still in flight under these tags are dropped by tag when the screen stops, so
        // their callbacks do not run against a hidden fragment.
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

        super.onStop();
    }

    @Override
    public void onShortcutClick(PopularShortcutModel model) {
        // The shortcut action string picks the handler. Unknown actions do nothing, but they are
        // still sent to analytics below.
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
            // Every shortcut tap is logged, including ones no case handles.
            q.a(getActivity()).b("feed_shortcut", "SHORTCUT", model.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void followPlayer2(int cardType, Player player, int innerPosition, int position) {
        // The player id is sent as a string.
        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        com.microsoft.clarity.d7.a.b("follow-player", NorviRex.apiService.followPlayer(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), playerIdRequest),
                new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The callback can arrive after the fragment is detached; touching the
                        // adapter or activity then would fail.
                        if (!isAdded()) {
                            return;
                        }
                        if (errorResponse == null) {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            if (jsonObject != null) {
                                e.a("pricingPlanPaymentKt " + jsonObject.toString());
                                // Only card type 10, the suggested-player list, removes the
                                // followed player from the feed.
                                if (cardType == 10) {
                                    if (getFeedAdapter(NewsFeedFragment.this).getData() != null &&
                                            getFeedAdapter(NewsFeedFragment.this).getData().get(position).getSuggestedPlayerList() != null
                                            && getFeedAdapter(NewsFeedFragment.this).getData().get(position).getSuggestedPlayerList().size() > innerPosition) {
                                        getFeedAdapter(NewsFeedFragment.this).getData().get(position).getSuggestedPlayerList().remove(innerPosition);
                                        if (getFeedAdapter(NewsFeedFragment.this).getData().get(position).getPlayerAdapter() != null)
                                            getFeedAdapter(NewsFeedFragment.this).getData().get(position).getPlayerAdapter().notifyItemRemoved(innerPosition);
                                        // A suggestion card that has no players left is dropped
                                        // from the feed.
                                        if (getFeedAdapter(NewsFeedFragment.this).getData().get(position).getSuggestedPlayerList().size() == 0) {
                                            getFeedAdapter(NewsFeedFragment.this).getData().remove(position);
                                            getFeedAdapter(NewsFeedFragment.this).notifyItemRemoved(position);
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

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // Time is logged for the card that is losing focus, so this needs a previous start time
        // and a valid position; on the first call both are unset and nothing is logged.
        if (activeStartTime > 0 && activePosition > -1) {
            try {
                long difference = System.currentTimeMillis() - activeStartTime;
                // Whole seconds only: 2900 ms gives 2, and anything under 1000 ms gives 0 and is
                // skipped.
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
        // The timer restarts on every call, even when the same position is reported again, so
        // repeated calls for one card split its time into separate events.
        activeStartTime = System.currentTimeMillis();

        activePosition = newActiveViewPosition;
        // The same card is already playing; returning here keeps playback from restarting on each
        // scroll callback.
        if (lastPosition == newActiveViewPosition) {
            return;
        }

        // The single VideoView can sit in only one card's container, so it is released before it
        // is attached to the new card.
        if (lastPosition != -1) {
            releaseVideo();
        }
        e.a(" ChildCount startPlay" + childCount);

        // Guards against positions past the end of the list, such as load-more rows or a list that
        // was just shrunk.
        if (feedItems != null && feedItems.size() > newActiveViewPosition) {
            NewsfeedCommonType commonType = feedItems.get(newActiveViewPosition).getBannerOnly();
            if (commonType != null && commonType.getMediaList() != null && commonType.getMediaList().size() > 0) {
                // Only video cards get the shared player attached
                if (videoView != null && feedItems.get(newActiveViewPosition).getItemMediaType().equalsIgnoreCase("VIDEOS")) {
                    // The media URL goes through adManager before it is played, so playback uses
                    // the URL it returns rather than the raw one.
                    String url = adManager.c(commonType.getMediaList().get(0).getMediaUrl());
                    e.a("startPlay video url" + url);
                    videoView.setUrl(url);
                    // The holder is read from the view tag and cast to VideoViewHolder; this
                    // relies on video cards always tagging their view this way.
                    NewsFeedAdapter.VideoViewHolder holder = (NewsFeedAdapter.VideoViewHolder) newActiveView.getTag();
                    playerHelper.addControlComponent((IControlComponent) holder.getView(R.id.prepare_view), true);
                    holder.setImageResource(R.id.imgMuteUnMute, NorviRex.getInstance().debugLoggingEnabled ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                    // Called before addView, which suggests it prepares the view for a new parent;
                    // adding a view that still has a parent throws IllegalStateException.
                    v.i3(videoView);
                    FrameLayout playerContainer = holder.getView(R.id.playerContainer);
                    // Index 0 puts the video under the card's other children, such as the prepare
                    // view and the mute button.
                    playerContainer.addView(videoView, 0);
                    VideoViewManager.instance().add(videoView, "list");
                    videoView.setMute(NorviRex.getInstance().debugLoggingEnabled);
                    videoView.start();

                    // Set only after a video starts, so cards without video leave lastPosition
                    // unchanged.
                    lastPosition = newActiveViewPosition;
                }
            }
        }

    }

}
