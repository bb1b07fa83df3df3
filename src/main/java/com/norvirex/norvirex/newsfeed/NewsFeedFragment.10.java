package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.microsoft.clarity.a7.h;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.xm.c;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import xyz.doikki.videoplayer.player.VideoView;

public class NewsFeedFragment extends PinEntryFragment implements SwipeRefreshLayout.OnRefreshListener, u0,
        BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {
    public Long feedDatetime;
    public String cachedFeedJson;
    public boolean isLoading;
    public long lastFetchTime;
    public com.microsoft.clarity.zm.a visibilityCalculator;
    public com.microsoft.clarity.q8.a adManager;
    public long activeStartTime;
    public View contentView;
    public RelativeLayout containerLayout;
    @BindView(R.id.btnLoginGuest)
    android.widget.Button btnLoginGuest;
    public TextView tvTitle;
    public TextView tvSubtitle;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.llGuestLogin)
    LinearLayout llGuestLogin;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public double longitude;
    public CustomLayoutManager layoutManager;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    public int retryCount;
    public int scrollOffset;
    public NewsFeedAdapter feedAdapter;
    public boolean isLoadingMore;
    public final int pageSize;
    public String filterType;
    public boolean isRefreshing;
    public ArrayList<StoryHome> storyList;
    public boolean isFirstLoad;
    public String feedSource;
    public VideoView videoView;
    public com.microsoft.clarity.s8.a feedTracker;
    public int firstVisibleItem;
    public int visibleItemCount;
    public int totalItemCount;
    public int selectedPosition;
    public final c videoPlayerManager;

    public void autoRefreshFeed() {
        // The remote flag decides whether loadStories refreshes; the second argument is the label
        // passed to it.
        boolean isAutoRefreshEnabled = v.l1().j("is_feed_auto_refresh");
        loadStories(isAutoRefreshEnabled, "checkAndUpdateNewsFeedData");

    }

    public final void showSelectStatusHint() {
        // Posted 2 s later on a Handler made on the calling thread, so that thread needs a Looper.
        // getActivity() is read when the delay runs.
        new Handler().postDelayed(() -> v.U3(getActivity(), getString(R.string.select_status_on_top)), 2000L);
    }

    /**
     * Sends the chosen reaction and, on success, patches the item at position in place rather than
     * reloading the feed. Position is captured at call time, so the list must not be reordered
     * while the request is in flight.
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
                                // The request can finish after the fragment is detached;
                                // getActivity() and getString() would then have no host, so the
                                // callback returns before touching views or the adapter.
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
                                            v.w(getActivity(), view.findViewById(R.id.tvLike));
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setTotalReaction(reaction.equalsIgnoreCase("unlike") ? feed.getTotalReaction() - 1 : v.r2(feed) ? feed.getTotalReaction() : feed.getTotalReaction() + 1);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsLike(reaction.equalsIgnoreCase("like") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsLove(reaction.equalsIgnoreCase("love") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsRespect(reaction.equalsIgnoreCase("respect") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsWellplay(reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsWow(reaction.equalsIgnoreCase("wow") ? 1 : 0);
                                            ((MainNewsFeed) feedAdapter.getData().get(position)).setIsSad(reaction.equalsIgnoreCase("sad") ? 1 : 0);
                                            // The item animator is null (see setupViews), so this
                                            // redraws the single card without a crossfade.
                                            feedAdapter.notifyItemChanged(position);
                                            postReactionRefresh(reaction, feed, 0, "");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Analytics runs in its own try so a logging failure cannot
                                    // undo the reaction already shown.
                                    try {
                                        com.microsoft.clarity.b7.q.a(getActivity()).b("newsfeed_card_react", "reaction", reaction, "cardtitle", feed.getHeaderTitle());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            }
                        });
    }

    /**
     * The request action is picked from the current flag: a bookmarked item (1) sends
     * "unbookmark", any other value sends "bookmark".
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
                                // Same guard as in reactToNewsFeed: a reply after detach is
                                // dropped.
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

    public final void setupViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Scheme colors for animation
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue
        );
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // No item animator, so in-place updates from reactions and bookmarks do not flicker or
        // animate card heights.
        recyclerViewNewsFeed.setItemAnimator(null);

        layoutManager = new CustomLayoutManager(getActivity());
        recyclerViewNewsFeed.setLayoutManager(layoutManager);


        int spaceInPixels = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // Adds only a bottom gap of dp_10 plus the trailing spacing argument; the other sides stay
        // 0.
        recyclerViewNewsFeed.addItemDecoration(new h(0, 0, 0, spaceInPixels, spaceInPixels));

        imgPlayer.setOnClickListener(view -> {

            // Logged-out users are routed to v.W2 instead of opening a profile, since there is no
            // current user id to pass.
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
            // NEW_TASK with CLEAR_TASK starts login in a fresh task and drops the guest back
            // stack, so Back cannot return to the guest feed.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(notificationIntent);
        });

        // View.setOnScrollChangeListener exists only from API 23 (M). On older devices the login
        // bar simply stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For guests, show the login bar on scroll down and hide it on scroll up
            recyclerViewNewsFeed.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        // Movements of 5 px or less are ignored so small jitters do not toggle the
                        // bar back and forth.
                        int tempDiff = Math.abs(scrollY - oldScrollY);
                        if (scrollY > oldScrollY && tempDiff > 5) {
                            //scroll down
                            e.a("SCROLL DOWN:-" + tempDiff);
                            // v.J is called only while the bar is GONE, so repeated scroll events
                            // do not show it again.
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
            llGuestLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAllPlayers(ArrayList<Player> playerList) {
        // Counter stored under the z6.b.H key, raised on each "view all" tap but capped at 3.
        // Example: 2 becomes 3, then stays at 3.
        if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).g(com.microsoft.clarity.z6.b.H) < 3) {
            r.f(getActivity(), com.microsoft.clarity.z6.b.m).p(com.microsoft.clarity.z6.b.H, r.f(getActivity(), com.microsoft.clarity.z6.b.m).g(com.microsoft.clarity.z6.b.H) + 1);
        }

        Intent iSuggestedPlayer = new Intent(getActivity(), SuggestedPlayerActivity.class);
        iSuggestedPlayer.putExtra("is_suggested", true);
        iSuggestedPlayer.putParcelableArrayListExtra("Selected Player", playerList);
        startActivity(iSuggestedPlayer);
        v.e(getActivity(), true);

    }

    public final void showOkDialog(String title, String message) {
        v.E3(getActivity(), title, message, "", Boolean.FALSE, 4, getString(R.string.btn_ok), "", null, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public final void handleItemClick(View view, int position) {
        onItemClick(view, position);
    }

    @Override
    public void onFeedViewed(String feedType, String feedId, MainNewsFeed feed) {
        trackCardClick(feedType, feedId, feed);
    }

    @Override
    public void onPlayerClick(Player player) {
        v.a3((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
    }

    @Override
    public void onPlayerCrossClick(int position, Player player, int profile, int follow) {
        // The arguments are passed to followPlayer2 as (follow, profile), the reverse of the
        // listener's parameter order.
        followPlayer2(position, player, follow, profile);
    }

    @Override
    public void onMatchSelected(int position, NewsFeed.Match match, MultipleMatchItem item) {
        showMatchDetails(match);
    }

    @Override
    public void onFollowClick(int position, Player player, int profile, int follow) {
        // Same swap as above: follow goes before profile.
        followPlayer(position, player, follow, profile);
    }

    /**
     * Always reports 0 percent visible for any view.
     */
    @Override
    public int getVisibilityPercents(View v) {
        return 0;
    }

}
