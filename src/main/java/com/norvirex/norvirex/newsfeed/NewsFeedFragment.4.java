package com.norvirex.norvirex.newsfeed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.StoryHome;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.xm.c;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedFragment extends PinEntryFragment implements SwipeRefreshLayout.OnRefreshListener, u0, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {

    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.cvNewFeed)
    CardView cvNewFeed;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewHeader)
    View headerView;
    public CustomLayoutManager layoutManager;
    public NewsFeedAdapter feedAdapter;
    public Location currentLocation;
    public boolean isLoading;
    public ArrayList<StoryHome> storyList;
    public com.microsoft.clarity.q8.a adManager;
    public ArrayList<MainNewsFeed> feedItems;
    public int cityId;
    public double longitude;
    public double latitude;
    public View bannerView;
    public RelativeLayout containerLayout;
    public TextView headerTitleView;
    public TextView chatCountView;
    public int pendingPageCount;
    public int childCount;
    public int lastPosition;
    public String cachedFeedJson;
    public BaseResponse lastResponse;
    public boolean canLoadMore;
    public int scrollPosition;
    public com.microsoft.clarity.zm.a loadMoreHelper;
    public Long feedId;
    public final int pageSize;
    public boolean hasNextPage;
    public final c eventBus;

    /**
     * Shows the current scrollPosition count before the banner click listener is attached.
     */
    public final void setupHeaderAction() {
        updateChatCount(scrollPosition);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsFeedFragment.handleBannerClick(NewsFeedFragment.this);
            }
        });
    }

    /**
     * viewEmpty is null-checked because the bound views may not exist yet or any longer. When
     * showing, the image and detail are hidden and the button opens the explore-matches screen in
     * NewsFeedActivity.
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
                        // The click can happen after detach, so getActivity() is checked first.
                        // The cast assumes the host is a NewsFeedActivity.
                        if (getActivity() != null) {
                            ((NewsFeedActivity) getActivity()).openExploreMatches();
                        }
                    }
                });
            }

        }
    }

    /**
     * Fills the feed from the cached JSON when the list is empty. If items are already present,
     * only the story row step runs, and only when firstTime is set.
     */
    public final void loadCachedFeed(boolean fetchData, boolean firstTime) {
        if (feedItems.size() > 0) {
            if (firstTime)
                insertStoryAndRefresh(true);
            return;
        }
        cachedFeedJson = r.f(getActivity(), b.m).k("pref_news_feed_data");
        // There is no cached feed here. With fetchData set the empty state is shown and no request
        // is made; otherwise the network fetch is started.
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
                if (inning.getItemType() != 0 && inning.getIsSponsored() == 0)
                    feedItems.add(inning);
            }
            feedAdapter = new NewsFeedAdapter(this, feedItems);

            recyclerViewNewsFeed.setAdapter(feedAdapter);
            cvNewFeed.setVisibility(View.VISIBLE);

            if (firstTime)

                insertStoryAndRefresh(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * playerIndex is an index into the suggested-player list of the row at position. Both must
     * still be valid when the response arrives, or the get() calls throw.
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

                    JsonElement jsonArrayRankingMatch = (JsonObject) baseResponse.getData();
                    if (jsonArrayRankingMatch != null) {
                        e.a("pricingPlanPaymentKt " + jsonArrayRankingMatch.toString());
                        // The follow confirmation is only shown the first time per fragment. The
                        // flag is set before showing it, so later follows skip it.
                        if (!isFollowMessageShown(NewsFeedFragment.this)) {
                            setFollowMessageShown(NewsFeedFragment.this, true);
                            g.G(getActivity(), "", getActivity().getString(R.string.follow_player_msg));

                            if (v.B2(getActivity())) {
                                showStatusMessage(NewsFeedFragment.this, playerData.getName());
                            }
                        }

                        // View type 10 rows hold a nested player adapter. Only that one player
                        // cell is refreshed, which avoids rebinding the whole feed row.
                        if (viewType == 10) {
                            if (getFeedAdapter(NewsFeedFragment.this).getData() != null) {
                                ArrayList<Player> list = getFeedAdapter(NewsFeedFragment.this).getData().get(position).getSuggestedPlayerList();
                                if (getFeedAdapter(NewsFeedFragment.this).getData().get(position).getSuggestedPlayerList() != null) {
                                    list.get(playerIndex).setIsFollow(1);
                                    if (getFeedAdapter(NewsFeedFragment.this).getData().get(position).getPlayerAdapter() != null) {
                                        getFeedAdapter(NewsFeedFragment.this).getData().get(position).getPlayerAdapter().notifyItemChanged(playerIndex);
                                    }
                                }
                            }
                        }
                        // Event logging failures are caught so they cannot undo a follow that
                        // already succeeded.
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
     * Sends view and click data. A success response is only logged, and failures are logged
     * without any message to the user.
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
     * Same index-0 story row handling as insertStoryAndRefresh, but it notifies the adapter
     * directly instead of loading sponsors. Nothing happens when storyList is empty or the adapter
     * is not yet created.
     */
    public final void insertStoryItem() {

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

                if (feedAdapter != null) {
                    feedAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    /**
     * Builds a shareable image. The logo goes on top, starting 10px down. For feedType 8 a 65dp
     * title band follows. Then comes the captured view, and last a 35dp strip with the website
     * text. For example, with a 100px logo and a 1000px view in the other branch, the view is
     * drawn at y=120. Any exception returns null, so callers must handle a missing bitmap.
     */
    public final Bitmap captureViewAsBitmap(View view, int feedType) {
        Bitmap result = null;

        try {
            // The view must already be laid out. A zero width or height makes createBitmap throw,
            // and the method then returns null.
            Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenshot);
            e.a("Type is" + feedType);
            Bitmap clap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap side = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);

            v.j3(side);
            view.draw(canvas);
            Bitmap bmLeft = BitmapFactory.decodeResource(getResources(), R.drawable.match_result_graphic);
            Bitmap bitmap = Bitmap.createBitmap(screenshot.getWidth(), clap.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap);
            canvas2.drawColor(com.microsoft.clarity.h0.b.c(getActivity(), R.color.white));
            // Centers the logo horizontally. With a 1080px-wide capture and a 300px logo, x = 540
            // - 150 = 390.
            canvas2.drawBitmap(clap, (screenshot.getWidth() / 2 - clap.getWidth() / 2), 10, null);
            Bitmap bitmapChild = Bitmap.createBitmap(canvas.getWidth(), v.y(getActivity(), 35), Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(bitmapChild);
            Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint textPaint = new Paint();
            textPaint.setColor(com.microsoft.clarity.h0.b.c(getActivity(), R.color.color_72797f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(regular);

            textPaint.setTextSize(v.y(getActivity(), 14));
            canvas3.drawColor(com.microsoft.clarity.h0.b.c(getActivity(), R.color.background_color_old));

            canvas3.drawText(getString(R.string.website_link), bitmapChild.getWidth() / 2, v.y(getActivity(), 18), textPaint);
            if (feedType == 8) {
                Bitmap titleBmp = v.Z1(getActivity(), canvas.getWidth(), v.y(getActivity(), 65), R.color.red_link, R.color.gray_light,
                        v.y(getActivity(), 45), getString(R.string.feed_cricket_news_title), v.y(getActivity(), 32), "");
                result = Bitmap.createBitmap(screenshot.getWidth(), screenshot.getHeight() + titleBmp.getHeight() + clap.getHeight() + bitmapChild.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas comboImage = new Canvas(result);
                comboImage.drawColor(com.microsoft.clarity.h0.b.c(getActivity(), R.color.gray_light));
                comboImage.drawBitmap(bitmap, 0, 0, null);
                comboImage.drawBitmap(titleBmp, 0, clap.getHeight() + 20, null);
                comboImage.drawBitmap(screenshot, 0, clap.getHeight() + +titleBmp.getHeight() + 20, null);

                comboImage.drawBitmap(bitmapChild, 0, clap.getHeight() + +titleBmp.getHeight() + screenshot.getHeight() + 30, null);
            } else {
                result = Bitmap.createBitmap(screenshot.getWidth(), screenshot.getHeight() + clap.getHeight() + bitmapChild.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas comboImage = new Canvas(result);
                comboImage.drawColor(com.microsoft.clarity.h0.b.c(getActivity(), R.color.white));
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
     * Puts the story row at index 0 when stories exist, then loads sponsors. When stories exist
     * but no adapter is set, neither the row is inserted nor loadSponsors called.
     */
    public final void insertStoryAndRefresh(boolean fetch) {

        if (storyList.size() > 0) {
            MainNewsFeed storyItem = new MainNewsFeed();
            storyItem.setListItem(this);
            storyItem.setId("-1");
            storyItem.setItemType(38);
            storyItem.setStoryHomeArrayList(storyList);
            if (feedAdapter != null) {
                // The story row always has type 38 and id "-1". If index 0 already holds one, it
                // is replaced rather than added again, so repeated calls never stack duplicate
                // story rows.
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

    public void fetchNewsFeed(Long fromID, Long toID, final boolean showLoading) {
        if (!isAdded()) {
            return;
        }

        if (progressBar != null) {
            // The progress bar only shows before the first adapter exists. Once the feed is on
            // screen, refreshes rely on the swipe indicator.
            if (feedAdapter == null) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        isLoading = false;
        // Only a full refresh, with no id bounds and showLoading set, turns canLoadMore off. Page
        // requests leave it unchanged.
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

        feedId = r.f(getActivity(), b.m).i("key_server_date_time", 0);
        showEmptyState(false, "");

        e.a("cityId " + cityId);
        com.microsoft.clarity.d7.a.b("get_news_feed", NorviRex.apiClient.getNewsFeed(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), null, null, cityId, v.S(getActivity()),
                fromID, toID, 20, v.l2(cachedFeedJson), feedId == 0 ? null : feedId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is detached. Touching views or
                // getActivity() then would fail, so it returns early.
                if (!isAdded()) {
                    return;
                }
                recyclerViewNewsFeed.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                if (errorResponse != null) {
                    setFeedLoaded(NewsFeedFragment.this, true);
                    setFetchData(NewsFeedFragment.this, false);
                    progressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (getFeedAdapter(NewsFeedFragment.this) != null) {
                        getFeedAdapter(NewsFeedFragment.this).setEnableLoadMore(true);
                    }
                    // Errors with code 1998 are handled without a toast. All other error messages
                    // are shown to the user.
                    if (errorResponse.getCode() != 1998) {
                        g.A(getActivity(), errorResponse.getMessage());
                    }
                    headerView.setVisibility(View.GONE);
                    // The error view state is only applied when nothing is listed. An error on a
                    // later page leaves the feed already shown in place.
                    if (feedItems.size() == 0) {
                        updateViewState(NewsFeedFragment.this, true, showLoading);
                    }
                } else {

                    ArrayList<MainNewsFeed> feeds = new ArrayList<MainNewsFeed>();

                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        e.a(jsonArray.toString());
                        // The server time from the page is stored under "key_server_date_time".
                        // The next call reads it back as feedId, so each request sends the time
                        // returned by the previous one.
                        if (baseResponse.getPage() != null) {
                            setFeedId(NewsFeedFragment.this, baseResponse.getPage().getServerdatetime());
                            r.f(getActivity(), b.m).q("key_server_date_time", getFeedId(NewsFeedFragment.this));

                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            MainNewsFeed inning = new MainNewsFeed(getActivity(), data);
                            inning.setListItem(NewsFeedFragment.this);
                            // This filter matches the one in loadCachedFeed: items of type 0 and
                            // sponsored items are dropped. Keep the two in step, or cached and
                            // live feeds will differ.
                            if (inning.getItemType() != 0 && inning.getIsSponsored() == 0)
                                feeds.add(inning);
                        }

                        // A null lastResponse marks the first successful load. The list is then
                        // rebuilt from scratch, the raw array is cached under
                        // "pref_news_feed_data" for loadCachedFeed, and a new adapter is attached.
                        // Later responses reuse the existing adapter.
                        if (lastResponse == null) {
                            feedItems.clear();
                            r.f(getActivity(), b.m).r("pref_news_feed_data", jsonArray.toString());

                            lastResponse = baseResponse;
                            feedItems.addAll(feeds);

                            setFeedAdapter(NewsFeedFragment.this, new NewsFeedAdapter(NewsFeedFragment.this, feedItems));
                            getFeedAdapter(NewsFeedFragment.this).setHasStableIds(true);
                            getFeedAdapter(NewsFeedFragment.this).setEnableLoadMore(true);
                            getFeedAdapter(NewsFeedFragment.this).youTubeInitializer = getLifecycle();
                            recyclerViewNewsFeed.setAdapter(getFeedAdapter(NewsFeedFragment.this));
                            getFeedAdapter(NewsFeedFragment.this).setOnLoadMoreListener(NewsFeedFragment.this, recyclerViewNewsFeed);

                            // lastResponse was assigned just above, so only the hasPage() test
                            // decides here.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                getFeedAdapter(NewsFeedFragment.this).loadMoreEnd(true);
                            }

                            if (showLoading) {
                                updateFeedRefreshState(NewsFeedFragment.this, false);
                            }
                        } else {
                            lastResponse = baseResponse;
                            // With showLoading set this is a full refresh, so the adapter data and
                            // feedItems are both cleared and refilled. Otherwise the page is
                            // appended and the load-more spinner is completed.
                            if (showLoading) {
                                getFeedAdapter(NewsFeedFragment.this).getData().clear();
                                feedItems.clear();
                                feedItems.addAll(feeds);
                                getFeedAdapter(NewsFeedFragment.this).setNewData(feeds);
                                getFeedAdapter(NewsFeedFragment.this).setEnableLoadMore(true);
                                updateFeedRefreshState(NewsFeedFragment.this, false);
                            } else {
                                getFeedAdapter(NewsFeedFragment.this).addData(feeds);
                                getFeedAdapter(NewsFeedFragment.this).loadMoreComplete();
                            }

                            // A nextPage of 0 ends paging. On the first load, paging ends instead
                            // when the response carries no page at all.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                getFeedAdapter(NewsFeedFragment.this).loadMoreEnd(true);
                            }
                        }
                        setFeedLoaded(NewsFeedFragment.this, true);
                        setFetchData(NewsFeedFragment.this, false);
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

                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }


        });
    }
}
