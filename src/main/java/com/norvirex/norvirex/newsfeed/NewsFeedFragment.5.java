package com.norvirex.norvirex.newsfeed;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RateNorvirexFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedViewClick;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import xyz.doikki.videoplayer.player.VideoView;

public class NewsFeedFragment extends PinEntryFragment implements
        SwipeRefreshLayout.OnRefreshListener, u0,
        BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {
    public RelativeLayout containerLayout;
    public int cityId;
    public double longitude;
    public double latitude;
    public CustomLayoutManager layoutManager;
    public final int pageSize;
    public ArrayList<MainNewsFeed> feedItems;
    public ArrayList<MainNewsFeed> pendingFeedItems;
    public boolean cameraPermissionGranted;
    public String selectedFilter;
    public ArrayList<NewsfeedViewClick> pendingViewClicks;
    public boolean canLoadMore;
    public String couponCode;
    public VideoView videoView;
    public int lastPosition;
    public int pendingPage;

    /**
     * Fetches sponsor cards and inserts them into feedItems at the positions the server gives.
     * Call it after the feed and stories are loaded, because the insert index depends on both.
     */
    public final void loadSponsors() {
        n mCallback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // Network callbacks can arrive after the fragment is detached, when getActivity()
                // would return null, so every callback stops here first.
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    e.a("Sponsor response err sponsor " + err);
                    // On error the adapter is still refreshed so that feed items added earlier are
                    // drawn.
                    if (NewsFeedFragment.getFeedAdapter(NewsFeedFragment.this) != null) {
                        NewsFeedFragment.getFeedAdapter(NewsFeedFragment.this).notifyDataSetChanged();
                    }
                    return;
                }
                try {
                    JSONArray data = baseResponse.getJsonArray();
                    e.a("Sponsor response " + data);
                    Gson gson = new Gson();
                    // Cleared on every response, so each call only inserts the sponsors from that
                    // response.
                    pendingFeedItems.clear();
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            MainNewsFeed newsFeed = new MainNewsFeed(getActivity(), data.getJSONObject(i));
                            newsFeed.setListItem(NewsFeedFragment.this);
                            // Items with item type 0 are dropped and never inserted.
                            if (newsFeed.getItemType() != 0) {
                                pendingFeedItems.add(newsFeed);
                            }
                        }
                    }
                    if (pendingFeedItems.size() > 0) {
                        for (int i = 0; i < pendingFeedItems.size(); i++) {
                            // sponsor cards go to their own position, shifted by one when the stories row is shown
                            int index = (pendingFeedItems.get(i).getPosition() + ((NewsFeedFragment.getStoryList(NewsFeedFragment.this) != null && NewsFeedFragment.getStoryList(NewsFeedFragment.this).size() > 0) ? 1 : 0));
                            // ArrayList.add(index, item) throws when index is greater than size,
                            // so a position past the end appends instead. For example, position 3
                            // with stories shown gives index 4; a feed of 2 items gets the card at
                            // the end.
                            if (feedItems.size() < index) {
                                feedItems.add(pendingFeedItems.get(i));
                            } else {
                                // Each insert shifts later items down one place. Cards are
                                // processed in response order, so an earlier insert can move the
                                // slot a later card lands in.
                                feedItems.add(index, pendingFeedItems.get(i));
                            }
                            e.a("Addddd ----  sponsor " + index);
                        }
                    }
                    if (NewsFeedFragment.getFeedAdapter(NewsFeedFragment.this) != null) {
                        NewsFeedFragment.getFeedAdapter(NewsFeedFragment.this).notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (NewsFeedFragment.getFeedAdapter(NewsFeedFragment.this) != null) {
                        NewsFeedFragment.getFeedAdapter(NewsFeedFragment.this).notifyDataSetChanged();
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("get_", NorviRex.apiService.getSponsors(v.m4(getActivity()), NorviRex.getApp().getApiToken()), mCallback);
    }

    @Override
    public void onInfoClick(int position) {
        v.E3(getActivity(), getString(R.string.title_daily_top_performers), getString(R.string.info_msg_daily_top_performers), getString(R.string.top_performers_popup_info), false, 4, getString(R.string.btn_ok),"",null,false);
    }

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
     * Reloads the stories row. When isFeedCall is true, the news feed is fetched afterwards on
     * success and on error, so the feed load waits for the stories. Otherwise only the view or
     * scroll state is reset.
     */
    public final void loadStories(boolean isFeedCall, String type) {
        e.a("getStories " + type + "  isFeedCall " + isFeedCall);
        // The playing video is released before the list that hosts it is rebuilt.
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
                    // Cleared on error so stale stories are not shown. Without any stories,
                    // sponsor indices get no extra shift.
                    NewsFeedFragment.getStoryList(NewsFeedFragment.this).clear();
                    if (isFeedCall) {
                        fetchNewsFeed(null, null, true);
                    } else {
                        NewsFeedFragment.updateViewState(NewsFeedFragment.this, true, true);
                    }

                    return;
                }
                e.a("stories response " + baseResponse);
                try {
                    JSONArray data = baseResponse.getJsonArray();
                    Gson gson = new Gson();
                    NewsFeedFragment.getStoryList(NewsFeedFragment.this).clear();

                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            // The "data" field may be an object or an array. Either form is kept
                            // as its JSON string. When it is neither, no data is set.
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

                            // Only type codes 1 to 30 are kept, excluding 5 and 7. Codes outside
                            // that set are dropped here rather than reaching the adapter.
                            if (storyHome.getTypeCode() > 0 && storyHome.getTypeCode() != 7
                                    && storyHome.getTypeCode() != 5 && storyHome.getTypeCode() <= 30) {
                                NewsFeedFragment.getStoryList(NewsFeedFragment.this).add(storyHome);
                            }
                        }
                        // Ascending by isViewed, so stories with the lower value come first.
                        // Collections.sort is stable, so within each group the server order is
                        // kept.
                        Collections.sort(NewsFeedFragment.getStoryList(NewsFeedFragment.this), new Comparator<StoryHome>() {
                            @Override
                            public int compare(StoryHome o1, StoryHome o2) {
                                return o1.isViewed() - o2.isViewed();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isFeedCall) {
                    fetchNewsFeed(null, null, true);
                } else {
                    NewsFeedFragment.resetScrollState(NewsFeedFragment.this);
                }
            }
        };


        com.microsoft.clarity.d7.a.b("get_stories", NorviRex.apiService.getStories(v.m4(getActivity()), NorviRex.getApp().getApiToken()), mCallback);
    }

    /**
     * Asks the server for the match type and then opens a screen. Type 1 is live, 2 is upcoming
     * and 3 is past; any other type opens nothing. The isLive flag chooses the insights screen
     * when true and the scorecard or info screen when false.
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
                    // getInt throws when "type" is missing. The catch below then leaves the user
                    // on the feed with no screen opened.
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
                            // This screen reads "matchId", unlike the others, which read
                            // "match_id".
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
     * Both buttons record the current time under key s and set key q to false. Only the positive
     * button sets key p to true, which stops checkRateUsPrompt from ever showing the dialog again.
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
     * Assumes the host activity is NewsFeedActivity; any other host throws ClassCastException on
     * the cast below.
     */
    public final void showRateNorvirexDialog() {
        if (!getActivity().isFinishing()) {
            FragmentManager fm = getChildFragmentManager();
            RateNorvirexFragment editNameDialog = RateNorvirexFragment.newInstance("");
            Bundle b = new Bundle();
            b.putInt("match", ((NewsFeedActivity) getActivity()).feedPage);
            editNameDialog.setArguments(b);
            // Not cancelable, so the dialog closes only through its own buttons.
            editNameDialog.setCancelable(false);
            editNameDialog.show(fm, "fragment_alert");
        }
    }

    /**
     * Guests are sent to the sign-in flow. Pro users on a trial still go to GoPro. Full pro users
     * go to the landing screen. Non-pro users go to GoPro with their own user id.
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
                    // The tag passed here is the literal "pro_from_tag", not the proFromTag
                    // argument.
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
     * Shows the rate-us dialog only while key p is false and key q is true. If a "later" time is
     * stored, the dialog waits 7 days after it. Otherwise it waits until the launch count exceeds
     * 5.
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
                    // 24 * 60 * 60 * 1000 * 7 = 604,800,000 ms, which is 7 days. This still fits
                    // in an int before it is added to the long.
                    if (System.currentTimeMillis() >= (rateLaterTime + (24 * 60 * 60 * 1000 * 7))) {
                        showRateUsDialog();
                    }
                } else {
                    // Strictly greater than 5, so the sixth launch is the first one that can show
                    // the prompt.
                    if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("key_app_launch") > 5) {
                        showRateUsDialog();
                    }
                }
            }
        }
    }

    /**
     * Same routing as openProScreenFromTag, but full pro users go straight to the match screen in
     * insights mode (isLive true) instead of the landing screen.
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
     * Records a card view. The id "-1" is never tracked, and nothing is recorded while canLoadMore
     * is true.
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
                logFeedCardClick(cardId, name, newsFeed);
            }
            pendingViewClicks.add(new NewsfeedViewClick(cardId, name));

            // Views are batched and sent 20 at a time. Fewer than 20 stay in pendingViewClicks
            // until a later call fills the batch.
            if (pendingViewClicks.size() >= 20) {
                postViewAndClickData(pendingViewClicks);
                pendingViewClicks.clear();
            }
            // The analytics event is sent on a new thread so the feed is not blocked. Failures are
            // only printed.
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

            Thread mythread = new Thread(runnable);
            mythread.start();
        }
    }
}
