package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.n7.f0;
import okhttp3.MultipartBody;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class NewsFeedFragment extends PinEntryFragment
        implements SwipeRefreshLayout.OnRefreshListener, u0,
        BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {

    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public ArrayList<MainNewsFeed> feedItems;
    public boolean isLoading, hasNextPage, isFirstPage;
    public NewsFeedAdapter feedAdapter;
    public String nextPageUrl, feedType, shareMessage;
    public final int pageSize;

    public long lastFetchTime;
    public BaseResponse lastResponse;
    public com.microsoft.clarity.zm.a loadMoreHelper;
    public String currentFilter;
    public TextView headerTitleView, chatCountView;
    public com.microsoft.clarity.q8.a adManager;
    public int cityId;
    public double longitude;
    public boolean isRequestingPermission;
    public MainNewsFeed selectedFeed;
    public RelativeLayout containerLayout;
    public VideoView videoView;
    public com.microsoft.clarity.s8.a playerHelper;
    public CustomLayoutManager layoutManager;
    public ArrayList<StoryHome> storyList;
    public int lastPosition;
    public int previousPosition;
    public int childCount;
    public int feedPosition;

    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;

    @BindView(R.id.imgPlayerBorder)
    CircleImageView imgPlayerBorder;


    public void setupFeedViews() {
        adManager = com.microsoft.clarity.q8.a.b(getActivity());

        recyclerViewNewsFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                try {
                    // Skipped while the feed is empty, since the visible positions would be
                    // meaningless.
                    if (!feedItems.isEmpty()) {
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // Visible count is inclusive of both ends: first 3 and last 5 give 3
                        // items.
                        int visibleItemCount = layoutManager.findLastVisibleItemPosition() - firstVisibleItem + 1;
                        getEventBus(NewsFeedFragment.this).a(getLoadMoreHelper(NewsFeedFragment.this), firstVisibleItem,
                                visibleItemCount, getPendingPosition(NewsFeedFragment.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                try {
                    setPendingPosition(NewsFeedFragment.this, scrollState);

                    // 0 is the idle scroll state
                    if (!isLoadingData(NewsFeedFragment.this) && scrollState == 0) {
                        if (!feedItems.isEmpty()) {
                            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            getEventBus(NewsFeedFragment.this).c(getLoadMoreHelper(NewsFeedFragment.this),
                                    firstVisibleItem, lastVisibleItem);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });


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
                    v.i3(videoView);
                    previousPosition = lastPosition;
                    lastPosition = -1;
                } else if (playerState == 5) {
                    e.a("Video Completed " + lastPosition);
                    lastPosition = -1;
                    if (videoView.isFullScreen()) {
                        videoView.stopFullScreen();
                    }
                    // After a video completes, the list is scrolled by childCount pixels
                    // vertically, moving past the finished card.
                    recyclerViewNewsFeed.v1(0, childCount);
                }
            }
        });
    }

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

    public void toggleMute(SquaredImageView imgVolume, int i) {
        // isFirstPage is used here as the mute flag: true means muted. Each call flips it and the
        // icon.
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

        // Neighbouring cards are rebound too, so any player they show picks up the new mute state.
        notifyAdjacentItems(i);
    }

    @OnClick(R.id.btn_Login)
    public void btn_Login(View view) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        // The feed activity is finished so Back from login does not return to it.
        getActivity().finish();
        v.e(getActivity(), true);
    }

    public final void clearSession() {
        // Clears the pending profile photo path so a later updateProfilePicture does not upload it
        // again.
        r.f(getActivity(), com.microsoft.clarity.z6.b.k).r(com.microsoft.clarity.z6.b.n, "");

        com.microsoft.clarity.e9.b.c().d(getActivity());
    }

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
        // feedPosition stores the unread chat count; zero hides the badge.
        this.feedPosition = chatCount;

        if (chatCountView != null) {
            // The badge update is posted through a runnable, so the count may come from a
            // background thread.
            com.microsoft.clarity.fl.b.a(new Runnable() {
                @Override
                public void run() {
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

    @Override
    public void deactivate(View currentView, int position) {
        e.a("------deactivate" + position);

        releaseVideo();
    }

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

    public int scrollPosition;

    public void updateNotificationCount(int notificationCount) {
        // scrollPosition stores the unread notification count. A non-zero count also shakes the
        // container to draw attention.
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

    public final void sendFeedEvent(String id, String isViewd, MainNewsFeed model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        // Exactly one of the three flags is 1 for a known event name and all are 0 for any other;
        // the match ignores case.
        jsonObject.addProperty("is_viewed", isViewd.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
        jsonObject.addProperty("is_clicked", isViewd.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);
        jsonObject.addProperty("is_called", isViewd.equalsIgnoreCase("FEED_CALL_YES") ? 1 : 0);
        e.a("request " + jsonObject);
        postNewsFeedView(jsonObject);
    }


    public final void updateProfilePicture() {

        // pending profile photo path saved in preferences
        String filePath = r.f(getActivity(), com.microsoft.clarity.z6.b.k).k(com.microsoft.clarity.z6.b.n);
        //if we have image in prefs
        if (!filePath.equalsIgnoreCase("")) {
            e.c("filePath", "= " + filePath);
            if (!v.l2(filePath)) {
                File imgFile = new File(filePath);
                // nextPageUrl holds the last uploaded profile photo path here, not a paging URL.
                // When it is null, the saved path is uploaded and shown at once.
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
                // The saved path is recorded in every case, so the next call compares against it.
                nextPageUrl = filePath;
            }
        } else {
            User user = NorviRex.getInstance().getCurrentUser();
            v.q3(getActivity(), user.getProfilePhoto(), imgPlayer, false, false, -1, false, null, "s", "user_profile/");
        }
    }

    public void updatePlayerBorder() {
        if (getActivity() != null && isAdded() && imgPlayerBorder != null) {
            // The border is shown only while the activity is on page 2. The cast assumes the host
            // is a NewsFeedActivity.
            if (((NewsFeedActivity) getActivity()).pageNumber == 2)
                imgPlayerBorder.setVisibility(View.VISIBLE);
            else
                imgPlayerBorder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        if (v.A2(getActivity())) {
            // Only one load may run at a time; a pull while loading just hides the spinner.
            if (!isLoading) {

                // A refresh within 20 seconds of the previous fetch is ignored and the spinner is
                // stopped. With lastFetchTime at 1000 ms, a pull at 15000 ms is dropped (14 s
                // elapsed) while one at 21000 ms reloads.
                if (lastFetchTime > 0 && (System.currentTimeMillis() - lastFetchTime) >= 20 * 1000) {

                    lastFetchTime = System.currentTimeMillis();
                    // The cached response is cleared before reloading so the new load starts from
                    // scratch rather than reusing the earlier result.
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

    public final void uploadProfilePic() {

        // Reads the path stored by updateProfilePicture; that method must set nextPageUrl before
        // calling here.
        String mCurrentPhotoPath = nextPageUrl;

        MultipartBody.Part photo = ProgressRequestBody.createMultipartBodyPart(new File(mCurrentPhotoPath), null);
        final Dialog dialog = v.O3(getActivity(), true);
        com.microsoft.clarity.d7.a.b("upload_media", NorviRex.apiService.uploadMedia(v.m4(getActivity()),
                !NorviRex.getInstance().isUserLoggedOut() ? NorviRex.getInstance().getCurrentUser().getAccessToken() : null, NorviRex.getInstance().getCurrentUser().getUserId(), null, null, null, null, null, null, null, null, null, null, null, photo), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached, and getActivity() would
                // then be null.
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
                        // The pending path is cleared only on success, so a failed upload is
                        // retried the next time updateProfilePicture runs.
                        r.f(getActivity(), com.microsoft.clarity.z6.b.k).r(com.microsoft.clarity.z6.b.n, "");


                        User user = NorviRex.getInstance().getCurrentUser();
                        JSONObject jsonObject = new JSONObject(resObj.toString());
                        user.setProfilePhoto(jsonObject.optString("url"));
                        NorviRex.getInstance().getCurrentUser().setProfilePhoto(jsonObject.optString("url"));
                        NorviRex.getInstance().saveCurrentUser(user.toJson());
                        NorviRex.getInstance();
                        // The new photo URL is written to the in-memory user, the saved user JSON
                        // and the database so all three agree.
                        NorviRex.database.insertContentValues(f0.a, new ContentValues[]{user.getContentValue()});

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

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

    public final void openMatch(NewsFeed.Match match) {
        // Abandoned or walkover matches open the scorecard only if either team has innings;
        // otherwise the upcoming match info screen is shown.
        if (match.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || match.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
            if ((match.getTeamAInnings() != null && match.getTeamAInnings().size() > 0) || (match.getTeamBInnings() != null && match.getTeamBInnings().size() > 0)) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
                intent.putExtra("fromMatch", true);
                // The team that batted first is always passed as team1 / teamId_A, so the teams
                // swap when team B batted first.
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
            // Type 1 opens the scorecard in live mode without heroes; any other type shows a
            // finished match with heroes.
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


    public void shareFeed(final View view, final int position) {

        String title = v.l2(feedType) ? getString(R.string.share_feed, shareMessage) : feedType + ": " + shareMessage;
        // When this flag is set the captured card goes straight to the share call with a hint,
        // skipping the share sheet.
        if (isRequestingPermission) {
            v.c4(getActivity(), captureViewAsBitmap(view, position), "");

            // show hint
            showSelectStatusHint();
        } else {

            if (selectedFeed != null) {
                // Item types 33, 50, 51, 44, 32 and 30 get their own share text; other types keep
                // the default title built above.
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
                        // Only offer posts of type 30 change the text; other subtypes keep the
                        // default.
                        if (selectedFeed.getSubType().equals("OFFER_POST"))
                            title = getString(R.string.share_offer_feed);
                        break;
                }
            }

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

            // The sheet is added only while attached, because getChildFragmentManager() throws on
            // a detached fragment.
            if (isAdded()) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(shareBottomSheetFragment, shareBottomSheetFragment.getTag());
                ft.commitAllowingStateLoss();
            }
        }
    }


}
