/*
 * Shows news feed cards fetched for the current user's city, optionally narrowed to the single
 * post named by the intent, and opens a tapped card's comment screen. onCreate builds the adapter
 * over feedItems, then either calls loadFeed or, when v.A2 returns false, sets up a retry that
 * calls it. loadFeed's callback rebuilds feedItems from the response and falls back to the empty
 * view. Returning from the comment screen, pulling to refresh, and restarting after a load that
 * had not finished all run loadFeed again.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The news feed of the user's city on a screen of its own, one row a card (its title and kind);
 * given a post ("extra_post_feed_id", as a notification or push about that post hands it), only that
 * post. A row opens the post with its comments. Pulling the list down fetches it again; with no
 * network the retry view is shown first.
 */
public class NewsFeedDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    View viewEmpty;
    TextView tvTitle;
    TextView tvDetail;
    ImageView ivImage;
    LinearLayout layoutNoInternet;
    RecyclerView recycleFeed;
    SwipeRefreshLayout swipeLayout;
    ProgressBar progressBar;
    LinearLayout lnrAdHolder;
    BannerView bannerView;
    LinearLayout lnrAdView;
    TextView tvRemoveAds;

    /**
     * Backing list shared with feedAdapter. Only the load callback changes it, and that callback
     * always calls notifyDataSetChanged afterwards.
     */
    public final ArrayList<MainNewsFeed> feedItems = new ArrayList<>();
    public BaseQuickAdapter<MainNewsFeed, BaseViewHolder> feedAdapter;
    /**
     * Post id taken from the intent. When it names a post, the load keeps only the card with that
     * id.
     */
    public String postFeedId;
    /**
     * Set in onStop while a load still shows its progress bar, and consumed once in onRestart.
     */
    private boolean feedPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed_detail);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        layoutNoInternet.setVisibility(View.GONE);
        // No ads are shown on this screen.
        lnrAdHolder.setVisibility(View.GONE);
        postFeedId = getIntent().getStringExtra("extra_post_feed_id");

        recycleFeed.setLayoutManager(new LinearLayoutManager(this));
        feedAdapter = new BaseQuickAdapter<MainNewsFeed, BaseViewHolder>(R.layout.raw_feed_list_row, feedItems) {
            @Override
            protected void convert(BaseViewHolder holder, MainNewsFeed item) {
                holder.setText(R.id.tvTitle, item.getHeaderTitle());
                holder.setText(R.id.tvDescription, item.getType());
            }
        };
        recycleFeed.setAdapter(feedAdapter);
        recycleFeed.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position >= 0 && position < feedItems.size()) {
                    openPost(feedItems.get(position), position);
                }
            }
        });
        swipeLayout.setOnRefreshListener(this);

        // When v.A2 returns false, no load starts: the progress bar is hidden, and the retry
        // button's click is what first calls loadFeed.
        if (!v.A2(this)) {
            progressBar.setVisibility(View.GONE);
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadFeed();
                }
            });
            return;
        }
        loadFeed();
    }

    public final void showEmptyState(boolean show, String message) {
        viewEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            ivImage.setImageResource(R.drawable.blankstate_quiz_poll);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

    public final void loadFeed() {
        progressBar.setVisibility(View.VISIBLE);
        showEmptyState(false, "");
        // Guests, and sessions without a current user, ask for city 0.
        int cityId = NorviRex.getApp().isGuestUser() || NorviRex.getApp().getCurrentUser() == null
                ? 0 : NorviRex.getApp().getCurrentUser().getCityId();
        // Asks for 20 items and registers the request under the tag get_news_feed_detail, the same
        // tag that onStop passes on.
        com.microsoft.clarity.d7.a.b("get_news_feed_detail", NorviRex.apiService.getNewsFeed(v.m4(this),
                NorviRex.getApp().getAccessToken(), null, null, cityId, v.S(this), null, null, 20, true, null), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A response arriving after the activity began finishing touches no views.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                // The list is emptied before the result is read. An error response therefore
                // leaves it empty and leads to the empty view carrying the server's message
                // instead of no_data.
                feedItems.clear();
                if (errorResponse == null) {
                    // If an element fails to parse, the loop stops there, and the cards added
                    // before it stay in the list.
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            MainNewsFeed feed = new MainNewsFeed(NewsFeedDetailActivity.this, jsonArray.getJSONObject(i));
                            // Cards of item type 0 are dropped. The rest pass when v.l2 accepts
                            // postFeedId or when their id equals it; for example, postFeedId "42"
                            // keeps just the card whose getId is "42".
                            if (feed.getItemType() != 0 && (v.l2(postFeedId) || postFeedId.equals(feed.getId()))) {
                                feedItems.add(feed);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                feedAdapter.notifyDataSetChanged();
                if (feedItems.isEmpty()) {
                    showEmptyState(true, errorResponse != null ? errorResponse.getMessage() : getString(R.string.no_data));
                }
            }
        });
    }

    /**
     * The post with its comments, as the feed's Comment opens it.
     */
    public final void openPost(MainNewsFeed feed, int position) {
        // Passes the card's id, title, type, sub type, promotion flag, tags and list position to
        // the comment screen under request code 6.
        Intent intent = new Intent(this, NewsFeedCommentActivity.class);
        intent.putExtra("extra_post_feed_id", feed.getId());
        intent.putExtra("activity_title", feed.getHeaderTitle());
        intent.putExtra("cardType", feed.getType());
        intent.putExtra("extra_card_sub_type", feed.getSubType());
        intent.putExtra("extra_is_card_promoted", feed.getIsPromote());
        intent.putExtra("extra_card_tags", feed.getTags());
        intent.putExtra("position", position);
        startActivityForResult(intent, 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request code 6 reloads the list, whatever the result code.
        if (requestCode == 6) {
            loadFeed();
        }
    }

    @Override
    public void onRefresh() {
        loadFeed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Example: when the screen is stopped mid-load, onStop sets feedPending to true. On
        // restart the flag is cleared first, then loadFeed runs once.
        if (feedPending) {
            feedPending = false;
            loadFeed();
        }
    }

    @Override
    public void onStop() {
        // A visible progress bar means loadFeed's callback has not run yet, and that is what marks
        // the load as pending.
        feedPending = progressBar.getVisibility() == View.VISIBLE;
        com.microsoft.clarity.d7.a.a("get_news_feed_detail");
        super.onStop();
    }
}
