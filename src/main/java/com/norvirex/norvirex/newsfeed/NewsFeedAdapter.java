/*
 * Binds a mixed feed of MainNewsFeed items to cards in a RecyclerView, with one card layout per
 * integer view type. onCreateDefViewHolder runs once for each new holder. It inflates the layout
 * chosen from layoutByItemType, wraps it in a VideoViewHolder, and attaches inner layout managers
 * and listeners that look the item up by position when they fire. convert runs on every bind and
 * fills the card from its item, calling bindSocialInfo, bindBookmark and bindItemClick to wire
 * taps to the one listener object given to the constructor. The last-week card draws a grouped bar
 * chart, and video cards drive a YouTube player sharing isMuted.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CircleIndicator;
import com.microsoft.clarity.span.CustomTypefaceSpan;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.dashboard.LiveStreamVideoAdapter;
import com.norvirex.norvirex.dashboard.MarketAdsAdapter;
import com.norvirex.norvirex.home.adapter.LastWeekPerformanceAdapterKt;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.CricketTips;
import com.norvirex.norvirex.model.LastWeekPerformanceChartData;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.team.YourExpenseHistoryAdapterKt;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.QuickInsightsStatementModel;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import com.norvirex.norvirex.story.StoryAvatarAdapterKt;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.h7.i;
import com.microsoft.clarity.w2.j;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.microsoft.clarity.xl.e;
import com.bumptech.glide.request.transition.Transition;
import com.microsoft.clarity.z6.v;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its main adapter for news feed list across application
 */
public class NewsFeedAdapter extends BaseMultiItemQuickAdapter<MainNewsFeed, BaseViewHolder> {

    /**
     * Shared by every video card. convert picks the sound icon from it for types 13 and 16, and
     * each holder's player applies it through setMuted, both when bound and again in onReady.
     * Cards read it only in those places, so a change shows on a card when that card is next bound
     * or its player becomes ready.
     */
    public boolean isMuted = true;
    /**
     * Layout to inflate for each view type. onCreateDefViewHolder inflates from this map, so every
     * view type the data can carry needs an entry here. A missing type gives null, which fails
     * when it is unboxed to the int layout id.
     */
    public HashMap<Integer, Integer> layoutByItemType = new HashMap<>();
    /**
     * The constructor argument cast to FeedActionListener. It receives feed-level events such as
     * follow, view-more, story, shortcut and auto-comment taps.
     */
    public FeedActionListener feedListener;
    /**
     * Read once in the constructor, and only when a user is logged in; otherwise it stays 0.
     */
    public int currentUserId;
    /**
     * When set, onCreateDefViewHolder adds each YouTube player view made for types 13 and 16 to it
     * as an observer. It has to be assigned before those holders are created, because holders made
     * earlier are not registered.
     */
    public Lifecycle youTubeInitializer;
    /**
     * The list given to the constructor; the base adapter is handed the same argument.
     */
    public List<MainNewsFeed> newsFeedList;
    public String greenSeparator = "";
    public String greySeparator = "";
    public boolean isDataLoaded = false;
    public String whiteSeparator = "";
    public String redSeparator = "";
    public String blackSeparator = "";
    /**
     * Shown as the player name, and passed as the photo URL, on the birthday card when nobody is
     * logged in.
     */
    public String emptyString = "";
    /**
     * Set in onCreateDefViewHolder for type 44 just before styleChart runs, because the axis and
     * label styling methods read it. It stays null until the first type 44 holder is made, and
     * every chart uses the font loaded last.
     */
    public Typeface typeface = null;
    /**
     * These three fields are scratch values overwritten on every bind of an image card. They only
     * hold the numbers from the most recent bind and carry nothing from one card to another.
     */
    public ImageView newsImageView;
    public DisplayMetrics displayMetrics;
    public int imageHeight;
    /**
     * Receives the card taps routed to D0, child view taps routed to t1, and like-button long
     * presses routed to A1. It is the same constructor argument cast to p.
     */
    public p itemListener;

    /**
     * Constructor
     */
    public NewsFeedAdapter(Object feedActionListeners, List<MainNewsFeed> data) {
        super(data);


        // Both tables below list the view types. This map decides which layout
        // onCreateDefViewHolder inflates, while addItemType registers each type with the base
        // multi-item adapter.
        layoutByItemType.put(10, R.layout.raw_suggested_list_item);
        layoutByItemType.put(8, R.layout.raw_news_feed_news_new);
        layoutByItemType.put(11, R.layout.raw_news_feed_ground);
        layoutByItemType.put(12, R.layout.raw_news_feed_ground);
        layoutByItemType.put(13, R.layout.raw_news_video_item);
        layoutByItemType.put(14, R.layout.raw_news_feed_news);
        layoutByItemType.put(15, R.layout.raw_news_feed_news);
        layoutByItemType.put(16, R.layout.raw_news_video_item);
        layoutByItemType.put(21, R.layout.raw_news_feed_quiz);
        layoutByItemType.put(22, R.layout.raw_news_feed_poll_new);
        layoutByItemType.put(23, R.layout.raw_news_feed_trivia_rule);
        layoutByItemType.put(24, R.layout.raw_news_feed_trivia_rule);
        layoutByItemType.put(25, R.layout.raw_news_feed_follower_pro);
        layoutByItemType.put(28, R.layout.raw_news_feed_news);
        layoutByItemType.put(29, R.layout.raw_news_feed_news);
        layoutByItemType.put(30, R.layout.raw_news_feed_media);
        layoutByItemType.put(31, R.layout.raw_related_news_feed_divider);
        layoutByItemType.put(32, R.layout.raw_news_feed_birthday);
        layoutByItemType.put(33, R.layout.raw_news_feed_quick_tips);
        layoutByItemType.put(35, R.layout.raw_suggested_list_item);
        layoutByItemType.put(36, R.layout.raw_news_feed_find_friends);
        layoutByItemType.put(37, R.layout.raw_suggested_list_item);
        layoutByItemType.put(38, R.layout.raw_story_list_item);
        layoutByItemType.put(39, R.layout.raw_news_feed_comment);
        layoutByItemType.put(40, R.layout.raw_suggested_list_item);
        layoutByItemType.put(41, R.layout.raw_rate_app);
        layoutByItemType.put(42, R.layout.raw_suggested_list_item);
        layoutByItemType.put(43, R.layout.raw_suggested_list_item);
        layoutByItemType.put(44, R.layout.raw_last_week_performance);
        layoutByItemType.put(45, R.layout.raw_suggested_list_item);
        layoutByItemType.put(47, R.layout.raw_suggested_list_item);
        layoutByItemType.put(49, R.layout.raw_news_feed_cricket_star);
        layoutByItemType.put(52, R.layout.raw_news_feed_cricket_star);
        layoutByItemType.put(50, R.layout.raw_news_feed_team_head_to_head);
        layoutByItemType.put(51, R.layout.raw_news_feed_team_head_to_head);

        // Registers each view type and its layout with the base multi-item adapter.
        addItemType(10, R.layout.raw_suggested_list_item);
        addItemType(8, R.layout.raw_news_feed_news_new);
        addItemType(11, R.layout.raw_news_feed_ground);
        addItemType(12, R.layout.raw_news_feed_ground);
        addItemType(13, R.layout.raw_news_video_item);
        addItemType(14, R.layout.raw_news_feed_news);
        addItemType(15, R.layout.raw_news_feed_news);
        addItemType(16, R.layout.raw_news_video_item);
        addItemType(21, R.layout.raw_news_feed_quiz);
        addItemType(22, R.layout.raw_news_feed_poll_new);
        addItemType(23, R.layout.raw_news_feed_trivia_rule);
        addItemType(24, R.layout.raw_news_feed_trivia_rule);
        addItemType(25, R.layout.raw_news_feed_follower_pro);
        addItemType(28, R.layout.raw_news_feed_news);
        addItemType(29, R.layout.raw_news_feed_news);
        addItemType(30, R.layout.raw_news_feed_media);
        addItemType(31, R.layout.raw_related_news_feed_divider);
        addItemType(32, R.layout.raw_news_feed_birthday);
        addItemType(33, R.layout.raw_news_feed_quick_tips);
        addItemType(35, R.layout.raw_suggested_list_item);
        addItemType(36, R.layout.raw_news_feed_find_friends);
        addItemType(37, R.layout.raw_suggested_list_item);
        addItemType(38, R.layout.raw_suggested_list_item);
        addItemType(39, R.layout.raw_news_feed_comment);
        addItemType(40, R.layout.raw_suggested_list_item);
        addItemType(41, R.layout.raw_rate_app);
        addItemType(42, R.layout.raw_suggested_list_item);
        addItemType(43, R.layout.raw_suggested_list_item);
        addItemType(44, R.layout.raw_last_week_performance);
        addItemType(45, R.layout.raw_suggested_list_item);
        addItemType(47, R.layout.raw_suggested_list_item);
        addItemType(49, R.layout.raw_news_feed_cricket_star);
        addItemType(52, R.layout.raw_news_feed_cricket_star);
        addItemType(50, R.layout.raw_news_feed_team_head_to_head);
        addItemType(51, R.layout.raw_news_feed_team_head_to_head);


        // The single argument is cast to both FeedActionListener and p. An object that implements
        // only one of them makes the constructor throw ClassCastException.
        this.feedListener = (FeedActionListener) feedActionListeners;
        this.itemListener = (p) feedActionListeners;
        // The bookmark and the saved collection banner (bindBookmark) report their taps as the
        // adapter's child clicks; they go to the same listener as the card's other views.
        setOnItemChildClickListener((adapter, view, position) -> itemListener.t1(view, getData().get(position), position));
        this.newsFeedList = data;
        // Each separator is an HTML font fragment meant for Html.fromHtml: a coloured bar padded
        // with non-breaking spaces on both sides. The red one holds only the padding.
        greenSeparator = "<font color='#14987D'>&#160&#160 | &#160&#160</font>";
        greySeparator = "<font color='#444444'>&#160&#160 | &#160&#160</font>";
        whiteSeparator = "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>";
        redSeparator = "<font color='#BA4234'>&#160&#160&#160&#160</font>";
        blackSeparator = "<font color='#000000'>&#160&#160 | &#160&#160</font>";
        // getCurrentUser is called only when someone is logged in; otherwise currentUserId keeps
        // its default of 0.
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            currentUserId = NorviRex.getInstance().getCurrentUser().getUserId();
        }
    }

    /**
     * Used to bind data
     */
    @Override
    public void convert(BaseViewHolder holder, final MainNewsFeed item) {
        List<Object> payloads = new ArrayList();
        // Every fifteenth adapter position after the first row (15, 30, 45 and so on) sends a
        // news_feed_scroll event through q, with the position as the item_count text; position 30
        // sends "30". The > 0 test excludes position 0 and the -1 of an unbound holder. Any
        // exception from the call is printed and ignored, so binding carries on.
        try {
            if (holder.getAdapterPosition() > 0 && holder.getAdapterPosition() % 15 == 0) {
                q.a(mContext).b("news_feed_scroll", "item_count", String.valueOf(holder.getAdapterPosition()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reports NEWS_FEED_VIEW on every bind except types 10 and 42, and only when the adapter's
        // context is a NewsFeedActivity. A card that scrolls back into view and is bound again
        // reports again.
        if (holder.getItemViewType() != 10 && holder.getItemViewType() != 42 && mContext instanceof NewsFeedActivity) {
            feedListener.onFeedEvent(item.getId(), "NEWS_FEED_VIEW", item);
        }

        // Each case fills one card type. RecyclerView reuses holders between rows of the same view
        // type, so a case must set each view it changes or the previous item's state remains. In
        // this BaseViewHolder, setGone(id, true) makes the view VISIBLE and setGone(id, false)
        // makes it GONE, while setVisible(id, false) makes it INVISIBLE and keeps its space.
        switch (holder.getItemViewType()) {

            // Divider with an optional related-feed title. When v.l2 returns true for the title,
            // the title view is set GONE; otherwise it is shown and filled.
            case 31:

                bindItemClick(holder.itemView, item, holder);
                if (v.l2(item.getRelatedFeedTitle())) {
                    holder.setGone(R.id.tvRelatedFeedTitle, false);
                } else {
                    holder.setGone(R.id.tvRelatedFeedTitle, true);
                    holder.setText(R.id.tvRelatedFeedTitle, item.getRelatedFeedTitle());
                }

                break;
            // News card. The tag view is always shown: it reads International when the sub type
            // equals the news_international string ignoring case, and Local for any other value.
            case 8:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, true);
                holder.setText(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext.getString(R.string.news_international) : mContext.getString(R.string.news_local));
                ((TextView) holder.getView(R.id.tvNewsDesc)).setMaxLines(1);
                NewsFeed.News news = item.getNews();

                // The header falls back to the cricket news title string when v.l2 returns true
                // for the item's header title.
                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_news_title) : item.getHeaderTitle());
                // Title and description are run through Html.fromHtml, so markup and entities in
                // them are rendered as styled text.
                holder.setText(R.id.tvTitle, Html.fromHtml(news.getTitle()));
                if (!v.l2(news.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(news.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }
                // The image fills the screen width and is 66% of it high, using integer division:
                // a 1080 px wide screen gives 1080 * 66 / 100 = 712 px, with the .8 dropped.
                displayMetrics = mContext.getResources().getDisplayMetrics();
                newsImageView = (ImageView) holder.getView(R.id.ivNewsImage);
                imageHeight = (displayMetrics.widthPixels * 66) / 100;
                newsImageView.getLayoutParams().height = imageHeight;
                newsImageView.getLayoutParams().width = displayMetrics.widthPixels;
                newsImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // With no media URL the placeholder drawable is shown and the j.a call is skipped.
                if (v.l2(news.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    // The last argument to v.q3 is "newsfeed_content/" when the URL already
                    // contains that segment, and "news_media/" otherwise; every other argument is
                    // the same in both calls.
                    if (news.getMediaUrl().contains("newsfeed_content/")) {
                        v.q3(mContext, news.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, true, -1, false, null, "l", "newsfeed_content/");
                    } else {
                        v.q3(mContext, news.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, true, -1, false, null, "l", "news_media/");
                    }
                    // Passes the image view to j.a, built from the context cast to Activity.
                    // mContext must be an Activity for this and every other card that makes this
                    // call, or the cast throws ClassCastException.
                    new j.a((Activity) mContext)
                            .d(holder.getView(R.id.ivNewsImage))
                            .b();
                }

                break;

            // Suggested players row. Each bind builds a new SuggestedPlayerAdapter from the item's
            // list, gives it the full list through setSuggestedPlayers, and stores it back on the
            // item at the holder's layout position. The layout manager and the row's listeners
            // come from onCreateDefViewHolder.
            case 10:
                bindItemClick(holder.itemView, item, holder);
                holder.setText(R.id.tvTitle, mContext.getString(R.string.suggested_player_to_follow));
                // btnBottomViewMore is hidden and btnMore shown. The click on btnMore, set once in
                // onCreateDefViewHolder, hands on whatever getSuggestedPlayers returns from the
                // adapter set here.
                holder.setGone(R.id.btnBottomViewMore, false);
                holder.setGone(R.id.btnMore, true);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.dataViewer);
                // getView gives null when the layout has no dataViewer, and the card is then left
                // without an inner adapter.
                if (recyclerView != null) {
                    SuggestedPlayerAdapter suggestedPlayerAdapter = new SuggestedPlayerAdapter(R.layout.raw_news_feed_suggested_player, mContext, item.getSuggestedPlayerList(), true);
                    recyclerView.setAdapter(suggestedPlayerAdapter);
                    suggestedPlayerAdapter.setSuggestedPlayers(item.getSuggestedPlayerListAll());
                    getData().get(holder.getLayoutPosition()).setPlayerAdapter(suggestedPlayerAdapter);
                }
                break;
            // Ground card. The promoted tag shows only when getIsPromote() is 1, and the title is
            // built by v.A1 from the ground title and ground strings.
            case 11:

                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, item.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));
                BookGroundModel groundModel = item.getGround();
                holder.setText(R.id.tvTitle, v.A1(mContext, mContext.getString(R.string.newsfeed_ground_title), mContext.getString(R.string.ground)));
                holder.setText(R.id.tvName, groundModel.getName());
                holder.setText(R.id.tvLocation, groundModel.getCityName());
                holder.setText(R.id.tvGround, groundModel.getGroundType());
                holder.setText(R.id.btnViewAll, mContext.getString(R.string.view_other_grounds));
                // tvGround is shown on this card; the academy card, which uses the same layout,
                // hides it.
                holder.setGone(R.id.tvGround, true);
                // When v.l2 returns true for the price, tvCost reads N/A and tvUnit is not
                // written.
                if (v.l2(groundModel.getPrice())) {
                    holder.setText(R.id.tvCost, "N/A");
                } else {
                    // The price is split at "/". For example, "500/hour" gives cost "500" and unit
                    // "Per hour". With no "/", tvUnit is cleared.
                    String[] priceUnit = groundModel.getPrice().split("/");
                    holder.setText(R.id.tvCost, priceUnit[0]);
                    if (priceUnit.length > 1) {
                        holder.setText(R.id.tvUnit, "Per " + priceUnit[1]);
                    } else {
                        holder.setText(R.id.tvUnit, "");
                    }
                }
                // Placeholder when there is no media; otherwise the folder argument is
                // "newsfeed_content/" for URLs that contain it and "ground_media/" for the rest.
                if (v.l2(groundModel.getMedia())) {
                    holder.setImageResource(R.id.ivGround, R.drawable.ic_placeholder_player);
                } else {

                    if (groundModel.getMedia().contains("newsfeed_content/"))
                        v.q3(mContext, groundModel.getMedia(), (ImageView) holder.getView(R.id.ivGround), true, true, -1, false, null, "l", "newsfeed_content/");
                    else
                        v.q3(mContext, groundModel.getMedia(), (ImageView) holder.getView(R.id.ivGround), true, true, -1, false, null, "l", "ground_media/");

                    // This targets ivGround, which holds the ground photo.
                    new j.a((Activity) mContext)
                            .d(holder.getView(R.id.ivGround))
                            .b();
                }
                // Here only btnViewAll routes taps. It is a child view, so bindItemClick sends its
                // taps to t1.
                bindItemClick(holder.getView(R.id.btnViewAll), item, holder);
                break;
            // Academy card on the same layout as the ground card, with a styled two-part name and
            // no tvGround.
            case 12:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, item.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));
                BookCoachModel academy = item.getAcademy();
                holder.setText(R.id.tvTitle, v.A1(mContext, mContext.getString(R.string.newsfeed_coach_title), mContext.getString(R.string.academy)));
                // The centre name and the age group are joined with no separator, so any spacing
                // has to come from the values themselves. The name's spans cover 0 up to its
                // length; a 13-character name gives [0, 13). The name's typeface span is
                // EXCLUSIVE_INCLUSIVE, so text inserted at its end would take that typeface.
                String academyTitle = academy.getCenterName() + academy.getAgrGroup();
                // The slab typeface is loaded from assets again on every bind of this card.
                Typeface slabTypeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_roboto_slab_regular));
                SpannableString academyText = new SpannableString(academyTitle);
                academyText.setSpan(new CustomTypefaceSpan("", slabTypeface), 0, academy.getCenterName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                academyText.setSpan(new ForegroundColorSpan(Color.parseColor("#2A373F")), 0, academy.getCenterName().length(), 0);
                // the age group part is drawn lighter and smaller than the academy name
                if (!v.l2(academy.getAgrGroup())) {
                    // The age group's range starts at the first indexOf of the age group within
                    // the joined title. With name "Alpha Academy" and age group " U-14" that is
                    // 13, giving [13, 18). The one-argument AbsoluteSizeSpan takes pixels, so this
                    // text is 38 px.
                    academyText.setSpan(new CustomTypefaceSpan("", slabTypeface), academyTitle.indexOf(academy.getAgrGroup()), academyTitle.indexOf(academy.getAgrGroup()) + academy.getAgrGroup().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    academyText.setSpan(new ForegroundColorSpan(Color.parseColor("#72797F")), academyTitle.indexOf(academy.getAgrGroup()), academyTitle.indexOf(academy.getAgrGroup()) + academy.getAgrGroup().length(), 0);
                    academyText.setSpan(new AbsoluteSizeSpan(38), academyTitle.indexOf(academy.getAgrGroup()), academyTitle.indexOf(academy.getAgrGroup()) + academy.getAgrGroup().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.setText(R.id.tvName, academyText);
                holder.setText(R.id.tvLocation, academy.getAddress());
                // tvGround is hidden on the academy card.
                holder.setGone(R.id.tvGround, false);
                if (v.l2(academy.getPrice())) {
                    holder.setText(R.id.tvCost, "N/A");
                } else {
                    // Same split as on the ground card: "1000/month" gives "1000" and "Per month".
                    // String.split drops trailing empty strings, so "1000/" yields one part and
                    // tvUnit is cleared, while "/month" gives an empty cost and "Per month".
                    String[] academyPriceUnit = academy.getPrice().split("/");
                    holder.setText(R.id.tvCost, academyPriceUnit[0]);
                    if (academyPriceUnit.length > 1) {
                        holder.setText(R.id.tvUnit, "Per " + academyPriceUnit[1]);
                    } else {
                        holder.setText(R.id.tvUnit, "");
                    }
                }
                if (v.l2(academy.getMedia())) {
                    holder.setImageResource(R.id.ivGround, R.drawable.ic_placeholder_player);
                } else {

                    // The folder argument is "coaching_center/" unless the URL contains
                    // "newsfeed_content/".
                    if (academy.getMedia().contains("newsfeed_content/"))
                        v.q3(mContext, academy.getMedia(), (ImageView) holder.getView(R.id.ivGround), true, true, -1, false, null, "l", "newsfeed_content/");
                    else
                        v.q3(mContext, academy.getMedia(), (ImageView) holder.getView(R.id.ivGround), true, true, -1, false, null, "l", "coaching_center/");

                    new j.a((Activity) mContext)
                            .d(holder.getView(R.id.ivGround))
                            .b();
                }
                holder.setText(R.id.btnViewAll, mContext.getString(R.string.view_other_academies));
                bindItemClick(holder.getView(R.id.btnViewAll), item, holder);
                break;
            // Comment card. Taps on the avatar, the user name and the menu all go to t1 through
            // bindItemClick.
            case 39:
                NewsfeedComment newsfeedComment = item.getComment();
                holder.setText(R.id.tvUserName, newsfeedComment.getName());
                TextView tvComment = (TextView) holder.getView(R.id.tvComment);
                tvComment.setText(newsfeedComment.getComment());
                // LinkMovementMethod lets clickable spans inside the comment receive taps. The tag
                // keeps the tagged-user list with the view for any code that reads it from the
                // view.
                tvComment.setMovementMethod(LinkMovementMethod.getInstance());
                tvComment.setTag(newsfeedComment.getTaggedUsers());
                holder.setText(R.id.tvAgo, newsfeedComment.getTimeAgo());


                bindItemClick(holder.getView(R.id.ivProfile), item, holder);
                bindItemClick(holder.getView(R.id.tvUserName), item, holder);
                bindItemClick(holder.getView(R.id.imgMenu), item, holder);

                // The avatar loads at size "s" from "user_profile/".
                v.q3(mContext, newsfeedComment.getProfilePhoto(), (ImageView) holder.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");
                break;
            // Announcement-style news card. It has the same structure as case 8, except that the
            // tag view is set GONE, the fallback header is the announcement title, and no line
            // limit is set on the description.
            case 28:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, false);
                holder.setText(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext.getString(R.string.news_international) : mContext.getString(R.string.news_local));

                NewsFeed.News newsItem = item.getNews();

                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, Html.fromHtml(newsItem.getTitle()));
                holder.setText(R.id.tvNewsDesc, Html.fromHtml(newsItem.getDescription()));
                // The same 66% height as case 8. The loads below pass false as the fifth argument
                // and an empty size argument, where case 8 passes true and "l".
                displayMetrics = mContext.getResources().getDisplayMetrics();
                newsImageView = (ImageView) holder.getView(R.id.ivNewsImage);
                imageHeight = (displayMetrics.widthPixels * 66) / 100;
                newsImageView.getLayoutParams().height = imageHeight;
                newsImageView.getLayoutParams().width = displayMetrics.widthPixels;

                if (v.l2(newsItem.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    if (newsItem.getMediaUrl().contains("newsfeed_content/"))
                        v.q3(mContext, newsItem.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "newsfeed_content/");
                    else
                        v.q3(mContext, newsItem.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "news_media/");
                    new j.a((Activity) mContext)
                            .d(holder.getView(R.id.ivNewsImage))
                            .b();
                }
                break;
            // Media card with two modes. When the item's media type equals VIDEOS ignoring case
            // and the media list is not empty, the player view is shown and the pager hidden;
            // otherwise the image pager is used. The sponsored tag shows only when the sub type
            // equals "sponsered" ignoring case.
            case 30:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                NewsfeedCommonType mediaOnly = item.getBannerOnly();
                holder.setGone(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase("sponsered"));
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.feed_sponsered_title));
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());
                holder.setTypeface(R.id.tvTitle, Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_sourcesans_pro_semibold)));

                if (item.getItemMediaType() != null && item.getItemMediaType().equalsIgnoreCase("VIDEOS") && mediaOnly.getMediaList().size() > 0) {
                    holder.setGone(R.id.playerMainView, true);
                    holder.setGone(R.id.imageViewPager, false);
                    holder.setGone(R.id.tvPager, false);

                    PrepareView prepareView = (PrepareView) holder.getView(R.id.prepare_view);
                    // Taps on the player container and on the mute icon both go to t1.
                    bindItemClick(holder.getView(R.id.playerContainer), item, holder);
                    bindItemClick(holder.getView(R.id.imgMuteUnMute), item, holder);
                    holder.setImageResource(R.id.imgMuteUnMute, NorviRex.getInstance().debugLoggingEnabled ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();

                    // The first media URL is handed to q8.a together with the holder's layout
                    // position. onViewDetachedFromWindow makes the matching f call with the same
                    // URL when the card leaves the window.
                    com.microsoft.clarity.q8.a.b(mContext).a(((Media) mediaOnly.getMediaList().get(0)).getMediaUrl(), holder.getLayoutPosition());
                    // The thumbnail inside prepare_view loads the first media URL, centre-cropped
                    // through the default request options.
                    com.bumptech.glide.Glide.with(mContext)
                            .setDefaultRequestOptions(options)
                            .load(((Media) mediaOnly.getMediaList().get(0)).getMediaUrl())
                            .into(((ImageView) holder.getView(R.id.prepare_view).findViewById(R.id.thumb)));

                    // The action button shows only when the card has action text. Colours are
                    // applied in order, card level first and then the first media's, so a media
                    // colour overrides the card colour when both are given.
                    if (!v.l2(mediaOnly.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, mediaOnly.getActionText());
                        if (!v.l2(mediaOnly.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(mediaOnly.getActionButtonColor()));
                        }

                        if (!v.l2(mediaOnly.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(mediaOnly.getActionButtonTextColor()));
                        }

                        if (!v.l2(((Media) mediaOnly.getMediaList().get(0)).getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(((Media) mediaOnly.getMediaList().get(0)).getActionButtonColor()));
                        }

                        if (!v.l2(((Media) mediaOnly.getMediaList().get(0)).getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(((Media) mediaOnly.getMediaList().get(0)).getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }

                } else {

                    // Image mode. If the model has no media list or no pager adapter, the pager
                    // stays visible but gets no new adapter, and the action button is hidden.
                    holder.setGone(R.id.playerMainView, false);
                    holder.setGone(R.id.imageViewPager, true);
                    holder.setGone(R.id.tvPager, true);
                    if (mediaOnly.getMediaList() != null && mediaOnly.getNewsFeedPagerAdapter() != null) {
                        ViewPager viewPager = (ViewPager) holder.getView(R.id.imageViewPager);

                        displayMetrics = mContext.getResources().getDisplayMetrics();
                        // The pager is made square: its height is set to the screen width in
                        // pixels.
                        viewPager.getLayoutParams().height = displayMetrics.widthPixels;

                        // The counter text starts as "1/" followed by the pager adapter's e()
                        // value. After a swipe, the page listener below rewrites it from
                        // getCount().
                        holder.setText(R.id.tvPager, "1/" + mediaOnly.getNewsFeedPagerAdapter().e());
                        CircleIndicator indicator = (CircleIndicator) holder.getView(R.id.indicator);
                        viewPager.setAdapter(mediaOnly.getNewsFeedPagerAdapter());
                        indicator.setViewPager(viewPager);
                        // The dot indicator and the counter show only when there is more than one
                        // media item.
                        if (mediaOnly.getMediaList().size() == 1) {
                            indicator.setVisibility(View.GONE);
                        } else {
                            indicator.setVisibility(View.VISIBLE);
                        }
                        holder.setGone(R.id.tvPager, mediaOnly.getMediaList().size() > 1);

                        // On every bind the pager adapter is given the item listener, the item and
                        // the card's layout position.
                        mediaOnly.getNewsFeedPagerAdapter().bindItem(itemListener, item, holder.getLayoutPosition());

                        if (!v.l2(mediaOnly.getActionText())) {
                            holder.setGone(R.id.btnAction, true);
                            holder.setText(R.id.btnAction, mediaOnly.getActionText());
                            // The button colour comes from the media on the pager's current page.
                            // If that media has none and the first media has a URL, the first
                            // image is loaded as a bitmap, and the int that z6.c.a returns for it
                            // becomes the background once loading finishes.
                            if (!v.l2(((Media) mediaOnly.getMediaList().get(viewPager.getCurrentItem())).getActionButtonColor())) {
                                holder.setBackgroundColor(R.id.btnAction, Color.parseColor(((Media) mediaOnly.getMediaList().get(viewPager.getCurrentItem())).getActionButtonColor()));
                            } else if (!v.l2(((Media) mediaOnly.getMediaList().get(0)).getMediaUrl())) {
                                com.bumptech.glide.Glide.with(mContext)
                                        .asBitmap()
                                        .load(((Media) mediaOnly.getMediaList().get(0)).getMediaUrl())
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // The callback can arrive after the holder has been
                                                // rebound to another item. The colour is then
                                                // dropped.
                                                int boundPosition = holder.getLayoutPosition();
                                                if (resource != null && boundPosition >= 0 && boundPosition < getData().size() && getData().get(boundPosition) == item)
                                                    holder.setBackgroundColor(R.id.btnAction, com.microsoft.clarity.z6.c.a(resource));
                                            }
                                        });
                            }
                            // The text colour comes only from the current page's media; there is
                            // no bitmap fallback for it.
                            if (!v.l2(((Media) mediaOnly.getMediaList().get(viewPager.getCurrentItem())).getActionButtonTextColor())) {
                                holder.setTextColor(R.id.btnAction, Color.parseColor(((Media) mediaOnly.getMediaList().get(viewPager.getCurrentItem())).getActionButtonTextColor()));
                            }
                        } else {
                            holder.setGone(R.id.btnAction, false);
                        }
                        TextView tvPager = (TextView) holder.getView(R.id.tvPager);
                        // The page listener from this holder's previous bind is replaced.
                        Object previousPageListener = viewPager.getTag(R.id.imageViewPager);
                        if (previousPageListener instanceof ViewPager.OnPageChangeListener) {
                            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) previousPageListener);
                        }
                        // ViewPager keeps every listener added to it. Without the removal above, a
                        // recycled holder would gather one listener per bind, each holding an
                        // older item's media list and writing its colours onto the button. The new
                        // listener is stored in the tag under R.id.imageViewPager so the next bind
                        // can find and remove it.
                        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                // The counter is one-based against the pager's count: selecting
                                // index 2 of 5 gives "3/5".
                                tvPager.setText((i + 1) + "/" + viewPager.getAdapter().getCount());

                                // The i < size checks stop a pager with more pages than media
                                // items from indexing past the list; on such pages the button
                                // keeps its current colours.
                                if (i < mediaOnly.getMediaList().size() && !v.l2(((Media) mediaOnly.getMediaList().get(i)).getActionButtonColor())) {
                                    holder.setBackgroundColor(R.id.btnAction, Color.parseColor(((Media) mediaOnly.getMediaList().get(i)).getActionButtonColor()));
                                }

                                if (i < mediaOnly.getMediaList().size() && !v.l2(((Media) mediaOnly.getMediaList().get(i)).getActionButtonTextColor())) {
                                    holder.setTextColor(R.id.btnAction, Color.parseColor(((Media) mediaOnly.getMediaList().get(i)).getActionButtonTextColor()));
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        // The tag is written before the listener is added, so it always names the
                        // listener that is currently attached.
                        viewPager.setTag(R.id.imageViewPager, pageChangeListener);
                        viewPager.addOnPageChangeListener(pageChangeListener);
                    } else {
                        holder.setGone(R.id.btnAction, false);

                    }
                }
                break;
            // Quick tips card. The whole card, btnAction and lnrUnlockPro all route taps. Each
            // bind gives the statements list a new NewsFeedMatchTipsAdapter; its vertical layout
            // manager is set in onCreateDefViewHolder.
            case 33:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                bindItemClick(holder.itemView, item, holder);
                bindItemClick(holder.getView(R.id.btnAction), item, holder);
                bindItemClick(holder.getView(R.id.lnrUnlockPro), item, holder);
                NewsfeedCommonType quickTips = item.getMatchTips();

                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.quick_tips) : item.getHeaderTitle());
                holder.setText(R.id.tvTipsTitle, v.l2(quickTips.getTitle()) ? mContext.getString(R.string.quick_tips) : quickTips.getTitle());
                // The user is fetched before the logged-out test, but || short-circuits, so
                // getIsPro is read only when someone is logged in. Logged-out users and anyone
                // whose getIsPro() is not 1 get the unlock panel and a go-pro button in win_team.
                // Pro users get the card's own action button.
                User user = NorviRex.getInstance().getCurrentUser();
                if (NorviRex.getInstance().isUserLoggedOut() || user.getIsPro() != 1) {
                    holder.setGone(R.id.lnrUnlockPro, true);
                    holder.setText(R.id.tvUnlockQuickInsightsText, v.B1(mContext, mContext.getString(R.string.unlock_quick_tips_msg), mContext.getString(R.string.unlock_quick_tips_title), androidx.core.content.ContextCompat.getColor(mContext, R.color.yellow_text), 1));
                    holder.setGone(R.id.btnAction, true);
                    holder.setText(R.id.btnAction, mContext.getString(R.string.go_pro_today));
                    holder.setBackgroundRes(R.id.btnAction, R.color.win_team);
                } else {
                    holder.setGone(R.id.lnrUnlockPro, false);
                    // With action text, the button takes the card's colour, or colorPrimary when
                    // none is given; the text colour is set only when supplied.
                    if (!v.l2(quickTips.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, quickTips.getActionText());
                        if (!v.l2(quickTips.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(quickTips.getActionButtonColor()));
                        } else {
                            holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                        }

                        if (!v.l2(quickTips.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(quickTips.getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                }
                RecyclerView rvStatements = (RecyclerView) holder.getView(R.id.dataViewer);
                if (rvStatements != null) {
                    NewsFeedMatchTipsAdapter matchTipsAdapter = new NewsFeedMatchTipsAdapter(quickTips.getStatements());
                    rvStatements.setAdapter(matchTipsAdapter);
                }
                break;
            // Market ads row. The title falls back to latest_market_ads, and each bind sets a new
            // MarketAdsAdapter. The btnMore and row-tap listeners are attached once in
            // onCreateDefViewHolder.
            case 35:
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.latest_market_ads) : item.getHeaderTitle());
                RecyclerView marketRecyclerView = (RecyclerView) holder.getView(R.id.dataViewer);
                if (marketRecyclerView != null) {
                    MarketAdsAdapter marketAdsAdapter = new MarketAdsAdapter(mContext, item.getMarketPlaceAdsList());
                    marketRecyclerView.setAdapter(marketAdsAdapter);
                }
                break;
            // Daily top performers. With a non-empty list, the grid and view-all button are shown,
            // the empty view is hidden, and the new adapter is stored back on the item. With a
            // null or empty list, the grid is GONE, the empty view is shown with its text, image
            // and button label, and btnViewAll becomes INVISIBLE, so it keeps its space.
            case 37:
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.title_daily_top_performers) : item.getHeaderTitle());
                RecyclerView topPerformersRecyclerView = (RecyclerView) holder.getView(R.id.dataViewer);
                if (topPerformersRecyclerView != null) {
                    if (item.getDailyTopPerformers() != null && item.getDailyTopPerformers().size() > 0) {
                        topPerformersRecyclerView.setVisibility(View.VISIBLE);
                        holder.setGone(R.id.viewEmpty, false);
                        holder.setVisible(R.id.btnViewAll, true);
                        NewsFeedTopPerformersAdapter topPerformersAdapter = new NewsFeedTopPerformersAdapter(R.layout.raw_news_feed_daily_top_performers, mContext, item.getDailyTopPerformers());
                        topPerformersRecyclerView.setAdapter(topPerformersAdapter);
                        getData().get(holder.getLayoutPosition()).setNewsFeedTopPerformersAdapter(topPerformersAdapter);
                    } else {
                        topPerformersRecyclerView.setVisibility(View.GONE);
                        holder.setVisible(R.id.viewEmpty, true);
                        holder.setVisible(R.id.btnViewAll, false);
                        holder.setText(R.id.tvDetail, mContext.getString(R.string.feed_daily_top_performers_empty_stat));
                        holder.setImageResource(R.id.ivImage, R.drawable.ic_daily_top_performers_blank_state);
                        holder.setText(R.id.btnAction, mContext.getString(R.string.view_leaderboard));
                    }
                }
                break;
            // Sponsor card. The promoted tag shows only when getIsPromote() is 1, and the
            // description is shown only when v.l2 returns false for it.
            case 15:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, item.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));
                NewsfeedCommonType sponsors = item.getSponsor();
                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_sponsered_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, sponsors.getTitle());
                if (!v.l2(sponsors.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(sponsors.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }
                if (v.l2(sponsors.getPhoto())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                    // With no photo, the break here skips the image sizing and the action button
                    // setup. The action button is hidden.
                    holder.setGone(R.id.btnAction, false);
                    break;
                }
                // The folder argument here is always "newsfeed_content/", whatever the URL holds.
                newsImageView = (ImageView) holder.getView(R.id.ivNewsImage);
                v.q3(mContext, sponsors.getPhoto(), newsImageView, true, false, -1, false, null, "", "newsfeed_content/");
                new j.a((Activity) mContext)
                        .d(newsImageView)
                        .b();
                displayMetrics = mContext.getResources().getDisplayMetrics();

                // Sponsor images are 52% of the screen width high: a 1080 px wide screen gives
                // 1080 * 52 / 100 = 561 px.
                imageHeight = (displayMetrics.widthPixels * 52) / 100;
                newsImageView.getLayoutParams().height = imageHeight;
                newsImageView.getLayoutParams().width = displayMetrics.widthPixels;
                // The button takes the sponsor's colour when given. Otherwise the photo is loaded
                // again as a bitmap, and the int that z6.c.a returns for it becomes the background
                // once it arrives.
                if (!v.l2(sponsors.getActionText())) {
                    holder.setGone(R.id.btnAction, true);

                    holder.setText(R.id.btnAction, sponsors.getActionText());
                    if (!v.l2(sponsors.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(sponsors.getActionButtonColor()));
                    } else {
                        com.bumptech.glide.Glide.with(newsImageView.getContext())
                                .asBitmap()
                                .load(sponsors.getPhoto())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // A null bitmap leaves the button's background as it is.
                                        if (resource != null)
                                            holder.setBackgroundColor(R.id.btnAction, com.microsoft.clarity.z6.c.a(resource));
                                    }
                                });

                    }

                    if (!v.l2(sponsors.getActionButtonTextColor())) {
                        holder.setTextColor(R.id.btnAction, Color.parseColor(sponsors.getActionButtonTextColor()));
                    }
                } else {
                    holder.setGone(R.id.btnAction, false);
                }
                break;
            // Announcement card, shaped like the sponsor card but without the promoted tag, and
            // sized before the load. A missing photo shows the placeholder and ends the bind, so
            // neither the image size nor the action button is set.
            case 14:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                NewsfeedCommonType announcement = item.getAnnouncement();
                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, announcement.getTitle());
                if (!v.l2(announcement.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(announcement.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }
                if (v.l2(announcement.getPhoto())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                    break;
                }
                newsImageView = (ImageView) holder.getView(R.id.ivNewsImage);
                displayMetrics = mContext.getResources().getDisplayMetrics();
                // 52% height: a 720 px wide screen gives 720 * 52 / 100 = 374 px.
                imageHeight = (displayMetrics.widthPixels * 52) / 100;
                newsImageView.getLayoutParams().height = imageHeight;
                newsImageView.getLayoutParams().width = displayMetrics.widthPixels;
                v.q3(mContext, announcement.getPhoto(), newsImageView, true, false, -1, false, null, "", "newsfeed_content/");
                new j.a((Activity) mContext)
                        .d(newsImageView)
                        .b();

                if (!v.l2(announcement.getActionText())) {
                    holder.setGone(R.id.btnAction, true);

                    holder.setText(R.id.btnAction, announcement.getActionText());
                    if (!v.l2(announcement.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(announcement.getActionButtonColor()));
                    } else {
                        com.bumptech.glide.Glide.with(newsImageView.getContext())
                                .asBitmap()
                                .load(announcement.getPhoto())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (resource != null)
                                            holder.setBackgroundColor(R.id.btnAction, com.microsoft.clarity.z6.c.a(resource));
                                    }
                                });

                    }

                    if (!v.l2(announcement.getActionButtonTextColor())) {
                        holder.setTextColor(R.id.btnAction, Color.parseColor(announcement.getActionButtonTextColor()));
                    }
                } else {
                    holder.setGone(R.id.btnAction, false);
                }
                break;
            // Cricket tips video card. The sound and full-screen icons route to t1, and the sound
            // icon follows the adapter-wide isMuted.
            case 13:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                CricketTips cricketTips = item.getCricketTips();
                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_tips_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, cricketTips.getTitle());
                if (!v.l2(cricketTips.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(cricketTips.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }
                // btnAction is wired for taps only when action text exists, and its colours are
                // applied only when the tips supply them.
                if (!v.l2(cricketTips.getActionText())) {
                    holder.setGone(R.id.btnAction, true);

                    bindItemClick(holder.getView(R.id.btnAction), item, holder);
                    holder.setText(R.id.btnAction, cricketTips.getActionText());
                    if (!v.l2(cricketTips.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(cricketTips.getActionButtonColor()));
                    }

                    if (!v.l2(cricketTips.getActionButtonTextColor())) {
                        holder.setTextColor(R.id.btnAction, Color.parseColor(cricketTips.getActionButtonTextColor()));
                    }
                } else {
                    holder.setGone(R.id.btnAction, false);
                }
                bindItemClick(holder.getView(R.id.ivSoundController), item, holder);
                bindItemClick(holder.getView(R.id.ivFullScreen), item, holder);
                holder.setImageResource(R.id.ivSoundController, isMuted ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                // Holders built by onCreateDefViewHolder are VideoViewHolders, so the check passes
                // for this adapter's rows. loadVideo records the id even before the player is
                // ready, and onReady cues it later.
                if (holder instanceof VideoViewHolder) {
                    VideoViewHolder tipsViewHolder = (VideoViewHolder) holder;
                    tipsViewHolder.loadVideo(cricketTips.getVideoId(), cricketTips.getSeekToTime());
                    tipsViewHolder.setMuted(isMuted);
                }
                break;
            // Cricket video card. It works like case 13 but reads getCricketVideo(), shows the
            // sponsored tag when the sub type equals "sponsered" ignoring case, and limits the
            // description to three lines.
            case 16:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                CricketTips videoModel = item.getCricketVideo();
                holder.setGone(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase("sponsered"));
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.feed_sponsered_title));

                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_video_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, videoModel.getTitle());
                TextView tvDescrip = (TextView) holder.getView(R.id.tvNewsDesc);
                tvDescrip.setMaxLines(3);
                if (!v.l2(videoModel.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(videoModel.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                if (!v.l2(videoModel.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    bindItemClick(holder.getView(R.id.btnAction), item, holder);
                    holder.setText(R.id.btnAction, videoModel.getActionText());
                    if (!v.l2(videoModel.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(videoModel.getActionButtonColor()));
                    }

                    if (!v.l2(videoModel.getActionButtonTextColor())) {
                        holder.setTextColor(R.id.btnAction, Color.parseColor(videoModel.getActionButtonTextColor()));
                    }
                } else {
                    holder.setGone(R.id.btnAction, false);
                }
                bindItemClick(holder.getView(R.id.ivFullScreen), item, holder);
                bindItemClick(holder.getView(R.id.ivSoundController), item, holder);
                holder.setImageResource(R.id.ivSoundController, isMuted ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                if (holder instanceof VideoViewHolder) {
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    videoViewHolder.loadVideo(videoModel.getVideoId(), videoModel.getSeekToTime());
                    videoViewHolder.setMuted(isMuted);
                }
                break;
            // Quiz card; btnStartQuiz routes to t1. With a photo, the image loads from
            // "survey_media/" and is sized to 60% of the screen width: 1080 px gives 648 px.
            case 21:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                bindItemClick(holder.getView(R.id.btnStartQuiz), item, holder);
                NewsfeedCommonType quixLatest = item.getQuiz();
                holder.setText(R.id.tvTitle, quixLatest.getTitle());
                holder.setText(R.id.tvDesc, quixLatest.getDescription().trim());
                ImageView imageView = (ImageView) holder.getView(R.id.ivImage);
                if (v.l2(quixLatest.getPhoto())) {
                    holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player);
                } else {
                    v.q3(mContext, quixLatest.getPhoto(), imageView, true, true, -1, false, null, "", "survey_media/");
                    new j.a((Activity) mContext)
                            .d(imageView)
                            .b();
                    DisplayMetrics quizMetrics = mContext.getResources().getDisplayMetrics();
                    int quizImageHeight = (quizMetrics.widthPixels * 60) / 100;
                    imageView.getLayoutParams().height = quizImageHeight;
                    imageView.getLayoutParams().width = quizMetrics.widthPixels;

                }
                break;
            // Poll card. The vote count and time left are formatted into string resources, and the
            // dot shows only when v.l2 returns false for the remaining time. The answer adapters
            // are taken from the poll model rather than built here.
            case 22:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                bindItemClick(holder.getView(R.id.btnVoteShare), item, holder);
                QuizModel pollLatest = item.getPollNew();
                holder.setText(R.id.tvTitle, item.getHeaderTitle());
                holder.setText(R.id.tvVotes, mContext.getString(R.string.votes, String.valueOf(pollLatest.getTotalVotes())));
                if (!v.l2(pollLatest.getRemainingTime())) {
                    holder.setGone(R.id.ivDot, true);
                    holder.setText(R.id.tvLeftTIme, mContext.getString(R.string.time_left,
                            String.valueOf(pollLatest.getRemainingTime())));
                } else {
                    holder.setGone(R.id.ivDot, false);
                }

                RecyclerView regulerView = (RecyclerView) holder.getView(R.id.recycleAnswersResult);
                ImageView qImage = (ImageView) holder.getView(R.id.ivQuestion);
                if (pollLatest.getIsApplied() == 1) { // loading result adapter
                    qImage.setVisibility(View.GONE);
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.view_all_polLs));
                    // An answered poll (getIsApplied() == 1) hides the question image and shows
                    // the results adapter with a view-all-polls button. In both modes, the first
                    // question's text and its adapter are set only when the question list is
                    // non-empty.
                    if (pollLatest.getListQuestions() != null && pollLatest.getListQuestions().size() > 0) {
                        holder.setText(R.id.tvQuestion, ((QuizQuestion) pollLatest.getListQuestions().get(0)).getQuestion());
                        regulerView.setAdapter(pollLatest.getPollAnswersResultAdapter());
                    }

                } else {
                    qImage.setVisibility(View.VISIBLE);
                    // The photo is tested against null directly, so an empty string still goes to
                    // v.q3. The image is 38% of the screen width high: 1080 px gives 410 px.
                    if (pollLatest.getPhoto() == null) {
                        qImage.setImageResource(R.drawable.ic_placeholder_player);
                    } else {
                        v.q3(mContext, pollLatest.getPhoto(), qImage, false, false, -1, false, null, "", "question/");
                        displayMetrics = mContext.getResources().getDisplayMetrics();
                        imageHeight = (displayMetrics.widthPixels * 38) / 100;
                        qImage.getLayoutParams().height = imageHeight;
                        qImage.getLayoutParams().width = displayMetrics.widthPixels;
                    }

                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.vote));
                    //set question and answer here.
                    if (pollLatest.getListQuestions() != null && pollLatest.getListQuestions().size() > 0) {
                        holder.setText(R.id.tvQuestion, ((QuizQuestion) pollLatest.getListQuestions().get(0)).getQuestion());
                        regulerView.setAdapter(pollLatest.getAnswersAdapter());
                    }

                }
                break;

            // Trivia and rule cards share one layout and differ in label, detail text colour and
            // background. The trivia card does not call bindBookmark.
            case 23:
                bindSocialInfo(holder, item);
                NewsfeedCommonType triviaLatest = item.getTrivia();
                holder.setText(R.id.tvLabel, mContext.getString(R.string.trivia));

                holder.setText(R.id.tvTitle, triviaLatest.getTitle());

                holder.setText(R.id.tvDetail, Html.fromHtml(triviaLatest.getDescription().trim()));
                holder.setTextColor(R.id.tvDetail, androidx.core.content.ContextCompat.getColor(mContext, R.color.dark_bold_text));
                holder.setBackgroundRes(R.id.layCenterCard, R.color.trivia_bg);
                break;

            case 24:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                NewsfeedCommonType ruleLatest = item.getRule();
                holder.setText(R.id.tvLabel, mContext.getString(R.string.rule));
                holder.setText(R.id.tvTitle, ruleLatest.getTitle());
                holder.setText(R.id.tvDetail, Html.fromHtml(ruleLatest.getDescription().trim()));
                holder.setTextColor(R.id.tvDetail, androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundRes(R.id.layCenterCard, R.color.rule_bg);
                break;
            // Follower pro card. The player photo falls back to the placeholder when v.l2 returns
            // true for it, and otherwise loads at size "m" from "user_profile/"; btnGoPro routes
            // to t1.
            case 25:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                NewsfeedCommonType followerPro = item.getFollowerPro();

                holder.setText(R.id.tvTitle, followerPro.getTitle());
                holder.setText(R.id.tvPlayerName, followerPro.getPlayerName());
                holder.setText(R.id.tvDesc, Html.fromHtml(followerPro.getDescription().trim()));

                bindItemClick(holder.getView(R.id.btnGoPro), item, holder);
                if (v.l2(followerPro.getPhoto()))
                    holder.setImageResource(R.id.ivPlayerPhoto, R.drawable.ic_placeholder_player);
                else {
                    v.q3(mContext, followerPro.getPhoto(), (ImageView) holder.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/");
                }

                break;


            // Sponsored news variant of the news layout. tvTitle is hidden, while the stadium
            // background, title, city and block are shown. The news title fills both tvTitle and
            // tvStadiumTitle.
            case 29:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, false);
                holder.setGone(R.id.ivStadiumBg, true);
                holder.setGone(R.id.tvStadiumTitle, true);
                holder.setGone(R.id.tvStadiumCity, true);
                holder.setGone(R.id.lnrStadium, true);
                holder.setGone(R.id.tvTitle, false);
                holder.setText(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext.getString(R.string.news_international) : mContext.getString(R.string.news_local));

                NewsFeed.News sponserNews = item.getNews();

                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, Html.fromHtml(sponserNews.getTitle()));
                holder.setText(R.id.tvStadiumTitle, Html.fromHtml(sponserNews.getTitle()));
                // tvStadiumCity is written only when v.l2 returns false for the city name.
                if (!v.l2(sponserNews.getCityName()))
                    holder.setText(R.id.tvStadiumCity, Html.fromHtml(sponserNews.getCityName()));
                holder.setText(R.id.tvNewsDesc, Html.fromHtml(sponserNews.getDescription()));
                displayMetrics = mContext.getResources().getDisplayMetrics();

                newsImageView = (ImageView) holder.getView(R.id.ivNewsImage);
                imageHeight = (displayMetrics.widthPixels * 66) / 100;
                newsImageView.getLayoutParams().height = imageHeight;
                newsImageView.getLayoutParams().width = displayMetrics.widthPixels;

                if (v.l2(sponserNews.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    if (sponserNews.getMediaUrl().contains("newsfeed_content/"))
                        v.q3(mContext, sponserNews.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "newsfeed_content/");
                    else
                        v.q3(mContext, sponserNews.getMediaUrl(), (ImageView) holder.getView(R.id.ivNewsImage), true, false, -1, false, null, "", "news_media/");
                    new j.a((Activity) mContext)
                            .d(holder.getView(R.id.ivNewsImage))
                            .b();
                }
                break;
            // Story avatars row. Each bind makes a new StoryAvatarAdapterKt and stores it back on
            // the item at the holder's layout position. Story taps are handled by the listener
            // attached in onCreateDefViewHolder.
            case 38:
                bindItemClick(holder.itemView, item, holder);
                RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);
                if (recyclerView1 != null) {
                    StoryAvatarAdapterKt storyAvatarAdapterKt = new StoryAvatarAdapterKt(item.getStoryHomeArrayList());
                    recyclerView1.setAdapter(storyAvatarAdapterKt);
                    getData().get(holder.getLayoutPosition()).setStoryAvatarAdapterKt(storyAvatarAdapterKt);

                }
                break;

            // Live stream videos row. Each bind sets a new LiveStreamVideoAdapter, and this type
            // is one of the two that send no NEWS_FEED_VIEW event.
            case 42:
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.latest_job_ads) : item.getHeaderTitle());

                RecyclerView marketJobsRecyclerView = (RecyclerView) holder.getView(R.id.dataViewer);

                if (marketJobsRecyclerView != null) {
                    LiveStreamVideoAdapter liveStreamAdapter = new LiveStreamVideoAdapter(R.layout.raw_news_feed_match_video, mContext, item.getLiveStreamVideoList(), true);
                    marketJobsRecyclerView.setAdapter(liveStreamAdapter);
                }
                break;
            // Tournaments row. The whole card routes taps to D0, each bind sets a new
            // FeaturedTournamentAdapterKt, and tournament taps are handled in
            // onCreateDefViewHolder.
            case 43:
                bindItemClick(holder.itemView, item, holder);
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.tournaments_around_you) : item.getHeaderTitle());
                RecyclerView tournamentRecyclerView = (RecyclerView) holder.getView(R.id.dataViewer);
                if (tournamentRecyclerView != null) {
                    FeaturedTournamentAdapterKt tournamentAdapter = new FeaturedTournamentAdapterKt(R.layout.raw_featured_tournaments, mContext, item.getTournamentsList());
                    tournamentRecyclerView.setAdapter(tournamentAdapter);
                }
                break;

            // Last-week performance card. The stats list gets a new adapter per bind, then the
            // chart is refilled. Styling was applied once in onCreateDefViewHolder, and
            // bindLastWeekChart clears the old data before adding new. ivArrowRight is the view
            // that setChartData shows when there are more than seven days.
            case 44:
                bindItemClick(holder.getView(R.id.btnViewMyPerformance), item, holder);
                bindItemClick(holder.getView(R.id.tvShareMyPerformance), item, holder);
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.last_weel_performance) : item.getHeaderTitle());
                RecyclerView performanceStatsRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
                if (performanceStatsRecyclerView != null) {
                    LastWeekPerformanceAdapterKt performanceStatAdapter = new LastWeekPerformanceAdapterKt(R.layout.raw_last_week_performance_stat, item.getLastWeekPerformance().getStatData());
                    performanceStatsRecyclerView.setAdapter(performanceStatAdapter);
                }
                BarChart barChart = (BarChart) holder.getView(R.id.chartLastWeekPerformance);
                ArrayList<LastWeekPerformanceChartData> mLastWeekPerformanceData = item.getLastWeekPerformance().getChartDatumForYous();
                bindLastWeekChart(barChart, (SquaredImageView) holder.getView(R.id.ivArrowRight), mLastWeekPerformanceData);
                break;

            // Shortcuts row. btnMore reads the change string upper-cased in the default locale,
            // and each bind sets a new FeedPopularActionAdapterKt.
            case 45:
                bindItemClick(holder.itemView, item, holder);
                holder.setText(R.id.btnMore, mContext.getString(R.string.change).toUpperCase());
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.shortcuts_title) : item.getHeaderTitle());
                RecyclerView popularActionsRV = (RecyclerView) holder.getView(R.id.dataViewer);
                if (popularActionsRV != null) {
                    FeedPopularActionAdapterKt feedPopularActionAdapter = new FeedPopularActionAdapterKt(R.layout.raw_feed_popular_action, mContext, item.getPopularShortcutModels());
                    popularActionsRV.setAdapter(feedPopularActionAdapter);
                }
                break;

            // Birthday card. The background image is made square at the screen width, for example
            // 1080 x 1080 px. The background and frame load from fixed URLs, and the player photo
            // is the logged-in user's profile photo, or emptyString when nobody is logged in.
            case 32:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                NewsfeedCommonType birthdayReminder = item.getBirthdayData();

                holder.setText(R.id.tvCardTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.feed_birthday_title) : item.getHeaderTitle());
                holder.setText(R.id.tvBirthdayTitle, v.l2(birthdayReminder.getTitle()) ? mContext.getString(R.string.feed_birthday_title) : birthdayReminder.getTitle());

                holder.setText(R.id.tvPlayerName, NorviRex.getInstance().isUserLoggedOut() ? emptyString : NorviRex.getInstance().getCurrentUser().getName());
                holder.setText(R.id.tvOfferDesc, Html.fromHtml(birthdayReminder.getDescription()));

                // The action button takes the given colour or colorPrimary; its text colour is set
                // only when supplied.
                if (!v.l2(birthdayReminder.getActionText())) {
                    holder.setGone(R.id.btnAction, true);

                    holder.setText(R.id.btnAction, birthdayReminder.getActionText());
                    if (!v.l2(birthdayReminder.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(birthdayReminder.getActionButtonColor()));
                    } else {
                        holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                    }

                    if (!v.l2(birthdayReminder.getActionButtonTextColor())) {
                        holder.setTextColor(R.id.btnAction, Color.parseColor(birthdayReminder.getActionButtonTextColor()));
                    }
                } else {
                    holder.setGone(R.id.btnAction, false);
                }
                ImageView ivBgImage = (ImageView) holder.getView(R.id.ivNewsImage);
                displayMetrics = mContext.getResources().getDisplayMetrics();
                imageHeight = displayMetrics.widthPixels;
                ivBgImage.getLayoutParams().height = imageHeight;
                ivBgImage.getLayoutParams().width = displayMetrics.widthPixels;
                v.q3(mContext, "https://media.assets.example/android_resources/bg_img.png", ivBgImage, false, false, -1, false, null, "", "");

                //load frame
                v.q3(mContext, "https://media.assets.example/android_resources/photo_frame.png", ((ImageView) holder.getView(R.id.ivFrame)), false, false, -1, false, null, "", "");
                //load player image here
                v.q3(mContext, NorviRex.getInstance().isUserLoggedOut() ? emptyString : NorviRex.getInstance().getCurrentUser().getProfilePhoto(), (ImageView) holder.getView(R.id.ivPlayerPhoto), false, false, -1, false, null, "", "");

                break;

            // Find friends card. The title is HTML, and btnAction is shown and routed only when
            // there is action text.
            case 36:
                bindItemClick(holder.itemView, item, holder);
                NewsfeedCommonType findFriends = item.getFindFriends();
                holder.setText(R.id.tvTitle, Html.fromHtml(findFriends.getTitle()));

                if (!v.l2(findFriends.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    bindItemClick(holder.getView(R.id.btnAction), item, holder);
                    holder.setText(R.id.btnAction, findFriends.getActionText());

                } else {
                    holder.setGone(R.id.btnAction, false);
                }
                break;
            // Rate-app card. Each bind first calls n("rate_app", false) on the object from z6.r.f,
            // then fills the title, uses the action text as the description, and passes the
            // animation view to v.s3 with a JSON asset URL.
            case 41:
                com.microsoft.clarity.z6.r.f(mContext, com.microsoft.clarity.z6.b.m).n("rate_app", false);
                bindItemClick(holder.itemView, item, holder);
                NewsfeedCommonType rateApp = item.getRateApp();
                holder.setText(R.id.tvTitle, rateApp.getTitle());
                holder.setText(R.id.tvDesc, rateApp.getActionText());
                LottieAnimationView lottieAnimationView = (LottieAnimationView) holder.getView(R.id.animationView);
                v.s3(mContext, lottieAnimationView, "https://media.assets.example/android_resources/five_star.json");
                break;

            case 47:
                // CricPay: the user's teams with what each owes; the card opens CricPay's teams.
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.cric_pay) : item.getHeaderTitle());
                RecyclerView expenseTeamsRV = (RecyclerView) holder.getView(R.id.dataViewer);
                if (expenseTeamsRV != null && item.getExpenseTeamList() != null) {
                    expenseTeamsRV.setAdapter(new YourExpenseHistoryAdapterKt(R.layout.raw_your_expense_team, item.getExpenseTeamList(), true));
                }
                break;

            // Banner cards 49 and 52 route taps on the whole card to D0. Each banner loads only
            // when v.l2 returns false for its URL.
            case 49:
                bindItemClick(holder.itemView, item, holder);
                NewsfeedCommonType cricketStar = item.getCricketStar();
                if (!v.l2(cricketStar.getBannerUrl())) {
                    v.q3(mContext, cricketStar.getBannerUrl(), (ImageView) holder.getView(R.id.imgBanner), true, true, -1, false, null, "", "");
                }
                break;

            case 52:
                bindItemClick(holder.itemView, item, holder);
                NewsfeedCommonType bookAGround = item.getBookAGround();
                if (!v.l2(bookAGround.getBannerUrl())) {
                    v.q3(mContext, bookAGround.getBannerUrl(), (ImageView) holder.getView(R.id.imgBanner), true, true, -1, false, null, "", "");
                }
                break;

            // The two head-to-head types share one branch. The total matches text is set only when
            // the count is not null, and shown only when it is above 0: 12 gives "12 Matches".
            case 50:
            case 51:
                bindSocialInfo(holder, item);
                bindBookmark(holder, item);
                bindItemClick(holder.itemView, item, holder);
                bindItemClick(holder.getView(R.id.btnAction), item, holder);
                bindItemClick(holder.getView(R.id.lnrUnlockPro), item, holder);
                NewsfeedCommonType headToHead = item.getHeadToHead();
                QuickInsightsStatementModel teamHeadToHeadModel = headToHead.getTeamHeadToHead();
                holder.setText(R.id.tvTitle, v.l2(item.getHeaderTitle()) ? mContext.getString(R.string.quick_tips) : item.getHeaderTitle());
                holder.setText(R.id.tvTipsTitle, v.l2(headToHead.getTitle()) ? mContext.getString(R.string.quick_tips) : headToHead.getTitle());

                if (teamHeadToHeadModel.getMatchInfo().getTotalMatches() != null) {
                    holder.setText(R.id.tvTotalMatches, teamHeadToHeadModel.getMatchInfo().getTotalMatches() + " Matches");
                    holder.setGone(R.id.tvTotalMatches, teamHeadToHeadModel.getMatchInfo().getTotalMatches() > 0);
                }

                // The pro gate applies only when premium settings exist and their head-to-head
                // paywall flag is 1. Logged-out and non-pro users then get the unlock panel and
                // go-pro button, as on the quick tips card. Without the gate everyone gets the
                // card's own action button, and both non-gated branches do the same thing.
                if (NorviRex.getInstance().getPremiumFeaturesSettings() != null && NorviRex.getInstance().getPremiumFeaturesSettings().isTeamHeadToHeadInsightsBehindPaywall().intValue() == 1) {
                    if (NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                        holder.setGone(R.id.lnrUnlockPro, true);
                        holder.setText(R.id.tvUnlockQuickInsightsText, v.B1(mContext, mContext.getString(R.string.unlock_quick_tips_msg), mContext.getString(R.string.unlock_quick_tips_title), androidx.core.content.ContextCompat.getColor(mContext, R.color.yellow_text), 1));
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, mContext.getString(R.string.go_pro_today));
                        holder.setBackgroundRes(R.id.btnAction, R.color.win_team);
                    } else {
                        holder.setGone(R.id.lnrUnlockPro, false);
                        if (!v.l2(headToHead.getActionText())) {
                            holder.setGone(R.id.btnAction, true);
                            holder.setText(R.id.btnAction, headToHead.getActionText());
                            if (!v.l2(headToHead.getActionButtonColor())) {
                                holder.setBackgroundColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonColor()));
                            } else {
                                holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                            }

                            if (!v.l2(headToHead.getActionButtonTextColor())) {
                                holder.setTextColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonTextColor()));
                            }
                        } else {
                            holder.setGone(R.id.btnAction, false);
                        }
                    }
                } else {
                    holder.setGone(R.id.lnrUnlockPro, false);
                    if (!v.l2(headToHead.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, headToHead.getActionText());
                        if (!v.l2(headToHead.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonColor()));
                        } else {
                            holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                        }

                        if (!v.l2(headToHead.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                }

                //set team details

                holder.setText(R.id.tvHeadToHeadTeamAName, teamHeadToHeadModel.getMatchInfo().getTeamAName());
                holder.setText(R.id.tvHeadToHeadTeamBName, teamHeadToHeadModel.getMatchInfo().getTeamBName());

                // Each team logo loads at size "s" from "team_logo/" only when v.l2 returns false
                // for its URL.
                if (!v.l2(teamHeadToHeadModel.getMatchInfo().getTeamALogo())) {
                    v.q3(mContext, teamHeadToHeadModel.getMatchInfo().getTeamALogo(), (ImageView) holder.getView(R.id.imgHeadToHeadTeamALogo), true, true, -1, false, null, "s", "team_logo/");
                }

                if (!v.l2(teamHeadToHeadModel.getMatchInfo().getTeamBLogo())) {
                    v.q3(mContext, teamHeadToHeadModel.getMatchInfo().getTeamBLogo(), (ImageView) holder.getView(R.id.imgHeadToHeadTeamBLogo), true, true, -1, false, null, "s", "team_logo/");
                }

                // Each bind gives the stats list a new TeamHeadToHeadAdapterKt.
                RecyclerView performanceHeadToHeadStatsRecyclerView = (RecyclerView) holder.getView(R.id.dataViewer);
                if (performanceHeadToHeadStatsRecyclerView != null) {
                    TeamHeadToHeadAdapterKt headToHeadAdapter = new TeamHeadToHeadAdapterKt(teamHeadToHeadModel.getTeamHeadToHeadStats());
                    performanceHeadToHeadStatsRecyclerView.setAdapter(headToHeadAdapter);
                }
                break;

            // Any other view type binds nothing here.
            default:
                break;
        }
    }

    /**
     * Used to set data in item views
     */
    public final void bindSocialInfo(BaseViewHolder holder, MainNewsFeed item) {

        // layLikeCount shows only when there is at least one reaction. viewComment shows only when
        // comments are enabled (getIsCommentEnable() == 1) and the item has a comment for which
        // v.l2 returns false.
        holder.setGone(R.id.layLikeCount, item.getTotalReaction() > 0);
        holder.setGone(R.id.viewComment, item.getIsCommentEnable() == 1 && item.getComment() != null && !v.l2(item.getComment().getComment().toString()));

        // With a top comment, the menu and reply views are hidden, and the author, comment text,
        // age and avatar are filled as on the comment card.
        if (item.getComment() != null && !v.l2(item.getComment().getComment().toString())) {
            holder.setGone(R.id.imgMenu, false);
            holder.setGone(R.id.layReplay, false);
            NewsfeedComment newsfeedComment = item.getComment();
            holder.setText(R.id.tvUserName, newsfeedComment.getName());
            TextView tvComment = (TextView) holder.getView(R.id.tvComment);
            e.a("card comment " + newsfeedComment.getComment());

            tvComment.setText(newsfeedComment.getComment());
            tvComment.setMovementMethod(LinkMovementMethod.getInstance());
            tvComment.setTag(newsfeedComment.getTaggedUsers());
            holder.setText(R.id.tvAgo, newsfeedComment.getTimeAgo());

            v.q3(mContext, newsfeedComment.getProfilePhoto(), (ImageView) holder.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");

            holder.setGone(R.id.recyclerReply, newsfeedComment.getComments().size() > 0);
            e.a("set replay adapter " + newsfeedComment.getComments().size());
            // The reply list holds only the last entry of getComments(); with three replies, index
            // 2 goes into a one-item NewsFeedCommentAdapter with its actions turned off.
            if (newsfeedComment.getComments().size() > 0) {
                e.a("set replay adapter 2" + "   -  " + newsfeedComment.getComments().size());
                // only the latest reply is shown on the card
                ArrayList<NewsfeedComment> list = new ArrayList<>();
                list.add((NewsfeedComment) newsfeedComment.getComments().get(newsfeedComment.getComments().size() - 1));
                e.a("set replay adapter user tag size " + list.get(0).getTaggedUsers().size());
                NewsFeedCommentAdapter newsFeedCommentAdapter = new NewsFeedCommentAdapter(mContext, R.layout.raw_news_feed_comment_reply, list, true);
                newsFeedCommentAdapter.showActions = false;
                ((RecyclerView) holder.getView(R.id.recyclerReply)).setAdapter(newsFeedCommentAdapter);


                // Taps on the reply list go to t1 through bindItemClick.
                bindItemClick(holder.getView(R.id.recyclerReply), item, holder);
            }
        }

        // The array from v.X0 is used as drawable resource ids, with 0 meaning that slot is
        // skipped. With more than two reactions, three slots are asked for: {a, 0, c} shows a and
        // c with the third view hidden, and {0, 0, c} shows only c. The last entry is placed
        // without a zero test.
        if (item.getTotalReaction() > 0) {

            if (item.getTotalReaction() > 2) {
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, true);
                holder.setGone(R.id.ivLikes3, true);
                int[] images = v.X0(item, 3);

                if (images[0] != 0) {
                    if (images[1] != 0) {
                        holder.setImageResource(R.id.ivLikes1, images[0]);
                        holder.setImageResource(R.id.ivLikes2, images[1]);
                        holder.setImageResource(R.id.ivLikes3, images[2]);
                    } else {
                        holder.setGone(R.id.ivLikes3, false);
                        holder.setImageResource(R.id.ivLikes1, images[0]);
                        holder.setImageResource(R.id.ivLikes2, images[2]);
                    }
                } else if (images[1] != 0) {
                    holder.setGone(R.id.ivLikes3, false);
                    holder.setImageResource(R.id.ivLikes1, images[1]);
                    holder.setImageResource(R.id.ivLikes2, images[2]);
                } else {
                    holder.setGone(R.id.ivLikes3, false);
                    holder.setGone(R.id.ivLikes2, false);
                    holder.setImageResource(R.id.ivLikes1, images[2]);
                }
            } else if (item.getTotalReaction() > 1) {
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, true);
                holder.setGone(R.id.ivLikes3, false);
                int[] images = v.X0(item, 2);
                if (images[0] != 0) {
                    if (images[1] != 0) {
                        holder.setImageResource(R.id.ivLikes1, images[0]);
                        holder.setImageResource(R.id.ivLikes2, images[1]);
                    } else {
                        holder.setGone(R.id.ivLikes2, false);
                        holder.setImageResource(R.id.ivLikes1, images[0]);
                    }
                } else {
                    holder.setGone(R.id.ivLikes2, false);
                    holder.setImageResource(R.id.ivLikes1, images[1]);
                }
            } else {
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, false);
                holder.setGone(R.id.ivLikes3, false);
                int[] images = v.X0(item, 1);
                holder.setImageResource(R.id.ivLikes1, images[0]);
            }
            // The reaction total is formatted into the reactions string; with no reactions, the
            // text is cleared and all three icons are set GONE.
            holder.setText(R.id.tvLikes, mContext.getString(R.string.reactions, String.valueOf(item.getTotalReaction())));
        } else {
            holder.setText(R.id.tvLikes, "");
            holder.setGone(R.id.ivLikes1, false);
            holder.setGone(R.id.ivLikes2, false);
            holder.setGone(R.id.ivLikes3, false);
        }

        if (item.getTotalComment() > 0) {
            holder.setText(R.id.tvComments, mContext.getString(R.string.comments, String.valueOf(item.getTotalComment())));
        } else {
            holder.setText(R.id.tvComments, "");
        }

        holder.setText(R.id.tvDateTime, item.getPublishedDate());

        TextView tvLike = (TextView) holder.getView(R.id.tvLike);
        // The like label is handed to v.h1 together with the item.
        v.h1(mContext, item, tvLike);

        // tvComments and layLikes are always shown; layComment is shown only when comments are
        // enabled.
        holder.setGone(R.id.tvComments, true);
        holder.setGone(R.id.layLikes, true);
        holder.setGone(R.id.layComment, item.getIsCommentEnable() == 1);

        // A long press on the like button goes to A1 with the holder's current position. Returning
        // true consumes the press, so no click follows it.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                itemListener.A1(holder.getView(R.id.layLike), item, holder.getLayoutPosition());
                return true;
            }
        };


        // These listeners are set on every bind. setOnClickListener replaces the previous
        // listener, so rebinding does not stack handlers.
        bindItemClick(holder.getView(R.id.layLike), item, holder);
        bindItemClick(holder.itemView, item, holder);
        bindItemClick(holder.getView(R.id.layComment), item, holder);
        bindItemClick(holder.getView(R.id.tvComments), item, holder);
        bindItemClick(holder.getView(R.id.layShare), item, holder);
        bindItemClick(holder.getView(R.id.layLikes), item, holder);
        bindItemClick(holder.getView(R.id.viewComment), item, holder);
        holder.getView(R.id.layLike).setOnLongClickListener(longClickListener);

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerViewAutoComment);

        // The auto-comment list is shown when the item has suggestions and uses the adapter kept
        // on the item. Taps on it are handled by the touch listener added in
        // onCreateDefViewHolder.
        if (recyclerView != null) {
            holder.setGone(R.id.recyclerViewAutoComment, item.getAutoCommentSuggestions().size() > 0);
            recyclerView.setAdapter(item.getAutoCommentSuggestionsAdapterKt());
        }


    }

    /**
     * Used to show bookmark option in card
     */
    public final void bindBookmark(BaseViewHolder holder, final MainNewsFeed item) {
        // The bookmark icon is set GONE here. Its click registration and drawable still follow the
        // item: getIsBookMark() of 0 gives the empty icon, and any other value gives the filled
        // one.
        holder.setGone(R.id.imgBookMark, false);
        // Clicks on these two ids go through the base adapter's child-click mechanism, which the
        // constructor hands on to itemListener.
        holder.addOnClickListener(R.id.imgBookMark);
        holder.addOnClickListener(R.id.rtlSavedCollection);
        if (item.getIsBookMark() == 0)
            holder.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_empty);
        else
            holder.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_fill);


        // When the item asks for it, the saved-collection banner gets a white arrow and is passed
        // to v.J, then to v.x 3000 ms later. The flag is cleared at that point, so binds after
        // that skip this block. The Handler posts on the looper of the thread running the bind.
        if (item.isViewSavedCollection()) {
            final RelativeLayout rltSaved = (RelativeLayout) holder.getView(R.id.rtlSavedCollection);
            final TextView tvView = (TextView) holder.getView(R.id.tvViewSavedCollection);
            tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, v.w3(R.drawable.ic_right_arrow_white, mContext), null);
            v.J(rltSaved);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.x(rltSaved);
                    item.setViewSavedCollection(false);
                }
            }, 3000L);
        }

    }

    /**
     * Routes a click on a card view to the item listener: the card itself goes to D0, any child view to t1.
     */
    public final void bindItemClick(View view, MainNewsFeed mainNewsFeed, BaseViewHolder holder) {
        // The position is read from the holder when the tap happens, so it stays right after rows
        // above are inserted or removed. Card and child are told apart by view id, so a child
        // whose id equals the root view's id is routed as a card tap.
        view.setOnClickListener(view1 -> {
            if (view1.getId() == holder.itemView.getId()) {
                e.a("Click if " + mainNewsFeed.getItemType());
                itemListener.D0(view1, mainNewsFeed, holder.getLayoutPosition());
            } else {
                e.a("Click else " + mainNewsFeed.getItemType());
                itemListener.t1(view1, mainNewsFeed, holder.getLayoutPosition());
            }
        });


    }

    @Override
    public VideoViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Runs once for each new holder. It inflates the layout from layoutByItemType and wraps it
        // in a VideoViewHolder, which also sets up a player for types 13 and 16. Item-independent
        // setup, such as layout managers and inner list listeners, is done here so it is not
        // repeated on every bind; the listeners look up the item by position when they fire.
        View rowView = getItemView(layoutByItemType.get(viewType), parent);
        VideoViewHolder videoViewHolder = new VideoViewHolder(rowView, viewType);
        // The root view's tag holds its own holder.
        rowView.setTag(videoViewHolder);


        try {
            // Any layout with a reply list gets a vertical linear layout manager with nested
            // scrolling off, so the reply list moves with the card rather than scrolling on its
            // own.
            RecyclerView recyclerView = videoViewHolder.getView(R.id.recyclerReply);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.suppressLayout(false);
            }

            try {
                RecyclerView recyclerViewAutoComment = (RecyclerView) videoViewHolder.getView(R.id.recyclerViewAutoComment);
                if (recyclerViewAutoComment != null) {
                    // Tapping a suggestion passes the card's current position, its item and the
                    // tapped string from the item's suggestion adapter to onAutoCommentClick.
                    // Exceptions from this setup are printed and ignored.
                    recyclerViewAutoComment.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MainNewsFeed mainNewsFeed = getData().get(videoViewHolder.getLayoutPosition());
                            feedListener.onAutoCommentClick(videoViewHolder.getLayoutPosition(), mainNewsFeed, (String) mainNewsFeed.getAutoCommentSuggestionsAdapterKt().getData().get(position));
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Per-type setup of each card's inner lists and header buttons.
        switch (viewType) {

            case 10:
                RecyclerView playerRecyclerView = (RecyclerView) videoViewHolder.getView(R.id.dataViewer);

                // The list is horizontal. setOnFlingListener(null) clears any fling listener
                // already set before the com.microsoft.clarity.a7.d object is attached to the list
                // through b.
                playerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                playerRecyclerView.setOnFlingListener(null);
                new com.microsoft.clarity.a7.d(8388611, false).b(playerRecyclerView);

                // The tap does something only after convert has set an adapter on the list; before
                // that it does nothing.
                videoViewHolder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (playerRecyclerView.getAdapter() != null) {
                            SuggestedPlayerAdapter adapter = (SuggestedPlayerAdapter) playerRecyclerView.getAdapter();
                            feedListener.onViewAllSuggestedPlayers((ArrayList<Player>) adapter.getSuggestedPlayers());
                        }

                    }
                });
                ImageView ivInfo = (ImageView) videoViewHolder.getView(R.id.ivInfo);
                ivInfo.setVisibility(View.VISIBLE);

                ivInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        e.a("click 1");
                        if (feedListener != null) {
                            e.a("click 1-1");
                            feedListener.onViewMoreClick(viewType);
                        }
                    }
                });
                // Row child taps from a logged-out user are passed to v.W2 instead. Otherwise
                // btnFollow calls onFollowPlayer only for players not yet followed (getIsFollow()
                // == 0), and ivCross calls onRemoveSuggestedPlayer. Both receive the card's view
                // type, the card's current position and the row index.
                playerRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            v.W2(mContext);
                        } else {
                            SuggestedPlayerAdapter suggestedAdapter = (SuggestedPlayerAdapter) adapter;
                            Player player = (Player) suggestedAdapter.getItem(position);
                            if (view.getId() == R.id.btnFollow && player.getIsFollow() == 0) {
                                feedListener.onFollowPlayer(viewType, player, videoViewHolder.getLayoutPosition(), position);
                            } else if (view.getId() == R.id.ivCross) {
                                feedListener.onRemoveSuggestedPlayer(viewType, player, videoViewHolder.getLayoutPosition(), position);
                            }
                        }
                    }

                    // A tap on the row itself passes that player to onPlayerClick.
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SuggestedPlayerAdapter suggestedAdapter = (SuggestedPlayerAdapter) adapter;
                        Player player = (Player) adapter.getData().get(position);
                        feedListener.onPlayerClick(player);
                    }
                });
                break;

            // Market ads row: horizontal list, btnMore reports onViewMoreClick(35), and each ad
            // tap passes that ad to onMarketAdClick.
            case 35:
                RecyclerView marketRecyclerView = (RecyclerView) videoViewHolder.getView(R.id.dataViewer);
                marketRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                marketRecyclerView.setOnFlingListener(null);
                new com.microsoft.clarity.a7.d(8388611, false).b(marketRecyclerView);
                videoViewHolder.setGone(R.id.btnMore, true);
                videoViewHolder.getView(R.id.btnMore).setVisibility(View.VISIBLE);
                videoViewHolder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (feedListener != null) {
                            feedListener.onViewMoreClick(viewType);
                        }
                    }
                });
                marketRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        feedListener.onMarketAdClick((RecentMarketPlaceAdsData) adapter.getData().get(position));
                    }
                });
                break;

            case 33:
                RecyclerView matchTipsRecyclerView = (RecyclerView) videoViewHolder.getView(R.id.dataViewer);
                matchTipsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                matchTipsRecyclerView.setNestedScrollingEnabled(false);
                break;

            // Tournaments row: btnMore is hidden, and the horizontal list has no a7.d object
            // attached, unlike the other horizontal rows.
            case 43:
                RecyclerView tournamentRecyclerView = (RecyclerView) videoViewHolder.getView(R.id.dataViewer);
                videoViewHolder.getView(R.id.btnMore).setVisibility(View.GONE);
                tournamentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                tournamentRecyclerView.setOnFlingListener(null);
                tournamentRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        feedListener.onTournamentClick((TournamentModel) adapter.getData().get(position));
                    }
                });
                break;

            // Live stream row: btnMore reports onViewMoreClick(42), and each video tap passes its
            // model to onLiveStreamClick.
            case 42:
                RecyclerView liveStreamRecyclerView = (RecyclerView) videoViewHolder.getView(R.id.dataViewer);
                liveStreamRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                liveStreamRecyclerView.setOnFlingListener(null);
                new com.microsoft.clarity.a7.d(8388611, false).b(liveStreamRecyclerView);
                videoViewHolder.setGone(R.id.btnMore, true);
                videoViewHolder.getView(R.id.btnMore).setVisibility(View.VISIBLE);
                videoViewHolder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (feedListener != null) {
                            feedListener.onViewMoreClick(42);
                        }
                    }
                });
                liveStreamRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        feedListener.onLiveStreamClick((MatchLiveStreamModel) adapter.getData().get(position));
                    }
                });
                break;

            // typeface has to be set before styleChart, because styleXAxis, styleYAxis and
            // setChartLabelStyle all read that field.
            case 44:
                BarChart barChart = videoViewHolder.getView(R.id.chartLastWeekPerformance);
                typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_sourcesans_pro_regular));
                styleChart(barChart);
                break;

            // One listener serves the card root, btnMore and every row tap, so all three call
            // onViewMoreClick(47).
            case 47:
                RecyclerView expenseTeamsRV = videoViewHolder.getView(R.id.dataViewer);
                expenseTeamsRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                expenseTeamsRV.setNestedScrollingEnabled(false);
                videoViewHolder.setText(R.id.btnMore, mContext.getString(R.string.view_all));
                View.OnClickListener openCricPay = view -> {
                    if (feedListener != null) {
                        feedListener.onViewMoreClick(viewType);
                    }
                };
                videoViewHolder.itemView.setOnClickListener(openCricPay);
                videoViewHolder.getView(R.id.btnMore).setOnClickListener(openCricPay);
                expenseTeamsRV.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        openCricPay.onClick(view);
                    }
                });
                break;

            // Shortcuts row: btnMore reports onViewMoreClick(45), and each shortcut tap passes its
            // model to onShortcutClick.
            case 45:
                RecyclerView popularActionRV = videoViewHolder.getView(R.id.dataViewer);
                videoViewHolder.getView(R.id.btnMore).setVisibility(View.VISIBLE);
                videoViewHolder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (feedListener != null) {
                            feedListener.onViewMoreClick(viewType);
                        }
                    }
                });
                popularActionRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                popularActionRV.setOnFlingListener(null);

                popularActionRV.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        feedListener.onShortcutClick((PopularShortcutModel) adapter.getData().get(position));
                    }
                });
                break;

            // Row taps in this list are accepted but do nothing; only btnMore reports, through
            // onViewMoreClick(40).
            case 40:
                RecyclerView adsRecyclerView = (RecyclerView) videoViewHolder.getView(R.id.dataViewer);

                adsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                adsRecyclerView.setOnFlingListener(null);
                new com.microsoft.clarity.a7.d(8388611, false).b(adsRecyclerView);
                videoViewHolder.setGone(R.id.btnMore, true);
                videoViewHolder.getView(R.id.btnMore).setVisibility(View.VISIBLE);
                videoViewHolder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (feedListener != null) {
                            feedListener.onViewMoreClick(viewType);
                        }
                    }
                });

                adsRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                break;

            // Three-column grid. ivInfo reports onInfoClick(37), while btnAction and btnViewAll
            // both report onViewMoreClick(37).
            case 37:
                RecyclerView topPerformersRecyclerView = (RecyclerView) videoViewHolder.getView(R.id.dataViewer);
                topPerformersRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                topPerformersRecyclerView.setOnFlingListener(null);
                topPerformersRecyclerView.setNestedScrollingEnabled(false);
                videoViewHolder.getView(R.id.btnMore).setVisibility(View.GONE);
                View btnViewAll = (Button) videoViewHolder.getView(R.id.btnViewAll);
                View btnAction = (Button) videoViewHolder.getView(R.id.btnAction);
                btnViewAll.setVisibility(View.VISIBLE);
                ImageView ivPerformersInfo = (ImageView) videoViewHolder.getView(R.id.ivInfo);
                ivPerformersInfo.setVisibility(View.VISIBLE);
                ivPerformersInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (feedListener != null) {
                            feedListener.onInfoClick(37);
                        }
                    }
                });
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (feedListener != null) {
                            feedListener.onViewMoreClick(37);
                        }
                    }
                });
                btnViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (feedListener != null) {
                            feedListener.onViewMoreClick(37);
                        }
                    }
                });
                // Child taps handle only following, with the same logged-out rule as the suggested
                // players row. A row tap passes its index and the whole list to
                // onTopPerformersClick.
                topPerformersRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            v.W2(mContext);
                        } else {
                            Player player = (Player) adapter.getItem(position);
                            if (view.getId() == R.id.btnFollow && player.getIsFollow() == 0) {
                                feedListener.onFollowPlayer(37, player, videoViewHolder.getLayoutPosition(), position);
                            }
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        feedListener.onTopPerformersClick(position, (ArrayList) adapter.getData());
                    }
                });
                break;

            // A story tap passes the story, its index and that row's view from the layout manager,
            // which is null if the row is not laid out.
            case 38:
                RecyclerView storyRecyclerView = (RecyclerView) videoViewHolder.getView(R.id.dataViewer);

                storyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                storyRecyclerView.setOnFlingListener(null);
                new com.microsoft.clarity.a7.d(8388611, false).b(storyRecyclerView);

                storyRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        feedListener.onStoryClick((StoryHome) adapter.getData().get(position), position, storyRecyclerView.getLayoutManager().findViewByPosition(position));
                    }
                });
                break;

            // Both video types register their player view with youTubeInitializer when it is set,
            // so the player follows that lifecycle.
            case 16:
            case 13:
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) videoViewHolder.getView(R.id.youtubePlayerView);
                if (youTubeInitializer != null) {
                    youTubeInitializer.addObserver(youTubePlayerView);
                }
                break;

            // Vertical answers list with nested scrolling off. Answer taps are handled by a
            // PollAnswerClickListener given this adapter and the holder.
            case 22:


                RecyclerView recyclerViewResult = videoViewHolder.getView(R.id.recycleAnswersResult);
                recyclerViewResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerViewResult.setNestedScrollingEnabled(false);
                recyclerViewResult.addOnItemTouchListener(new PollAnswerClickListener(this, videoViewHolder));
                break;

            case 30:
                ViewPager viewPager = (ViewPager) videoViewHolder.getView(R.id.imageViewPager);
                break;

            default:
                break;
        }

        return videoViewHolder;
    }

    public final void bindLastWeekChart(BarChart chart, SquaredImageView ivNoResultAnnounced, ArrayList<LastWeekPerformanceChartData> mLastWeekPerformanceData) {
        // The MarkerView subclass i is bound to the chart and set as its marker. Then each day
        // gets one runs entry and one wickets entry, with x starting at 1: three days give x = 1,
        // 2, 3, each labelled like "Runs : 45".
        MarkerView mv = new i(mContext);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv);
        ArrayList<BarEntry> runsEntries = new ArrayList<>();
        ArrayList<BarEntry> wicketsEntries = new ArrayList<>();
        for (int i = 0; i < mLastWeekPerformanceData.size(); i++) {
            runsEntries.add(new BarEntry(i + 1, mLastWeekPerformanceData.get(i).getTotalRuns(), "Runs : " + mLastWeekPerformanceData.get(i).getTotalRuns()));
            wicketsEntries.add(new BarEntry(i + 1, mLastWeekPerformanceData.get(i).getTotalWickets(), "Wickets : " + mLastWeekPerformanceData.get(i).getTotalWickets()));
        }

        // The x-axis labels come from the h7.d formatter built on the same list, and setChartData
        // groups the bars from x = 1.
        chart.getXAxis().setValueFormatter(new com.microsoft.clarity.h7.d(mLastWeekPerformanceData));


        setChartData(chart, ivNoResultAnnounced, runsEntries, wicketsEntries, (Float) 1F);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // When a type 30 video card leaves the window, the first media URL is passed to f on the
        // q8.a object, pairing with the a call made in convert. A holder with no position (-1)
        // makes getData().get throw; that and any other exception are printed and ignored.
        try {
            if (holder instanceof VideoViewHolder) {
                int position = holder.getLayoutPosition();
                MainNewsFeed mainNewsFeed = getData().get(position);
                if (holder.getItemViewType() == 30 && mainNewsFeed.getItemMediaType() != null && mainNewsFeed.getItemMediaType().equalsIgnoreCase("VIDEOS"))
                    com.microsoft.clarity.q8.a.b(mContext).f(((Media) mainNewsFeed.getBannerOnly().getMediaList().get(0)).getMediaUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void styleChart(BarChart mChart) {
        // background color
        mChart.setDrawGridBackground(false);

        // disable description text
        mChart.getDescription().setEnabled(false);

        mChart.setDrawBorders(false);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        // Every form of zoom is off. Taps highlight entries and markers are drawn, so tapping a
        // bar shows the marker set in bindLastWeekChart.
        mChart.setScaleEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setHighlightFullBarEnabled(true);
        mChart.setDrawMarkers(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setTouchEnabled(true);
        // The left axis is styled and then disabled inside styleYAxis, and the right axis is
        // disabled here, so no value axis is drawn.
        styleXAxis(mChart.getXAxis());
        styleYAxis(mChart.getAxisLeft());
        YAxis yAxis = mChart.getAxisRight();
        yAxis.setEnabled(false);

        mChart.getLegend().setEnabled(true);

        mChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // The legend is centred, with 5 dp of extra room below the chart.
        mChart.setExtraBottomOffset(5);
        mChart.setTag(1);
        setChartLabelStyle(mChart);
    }

    public final void setChartData(BarChart chart, SquaredImageView ivNoResult, ArrayList<BarEntry> values1, ArrayList<BarEntry> values2, Float barStart) {
        // The chart is cleared first, so a rebind never draws over the previous item's data. With
        // both lists empty nothing is set, the chart stays cleared and ivNoResult keeps its
        // visibility.
        chart.clear();
        chart.getXAxis().setCenterAxisLabels(true);
        if (values1.size() > 0 || values2.size() > 0) {
            BarDataSet set1;

            set1 = new BarDataSet(values1, (mContext.getString(R.string.runs)).toUpperCase());
            BarDataSet set2 = new BarDataSet(values2, (mContext.getString(R.string.wickets)).toUpperCase());

            set1.setDrawIcons(true);
            set2.setDrawIcons(true);
            set1.setDrawValues(false);
            set2.setDrawValues(false);
            BarData data = new BarData();
            data.setBarWidth(0.4f);
            set1.setColor(Color.parseColor("#F9E4C2"));
            set2.setColor(Color.parseColor("#8EDBCB"));
            data.addDataSet(set1);
            data.addDataSet(set2);
            chart.setData(data);


            // Bars are grouped per day. The group width is 2 * (0.4 + 0.03) + 0.14 = 1.0, so each
            // day takes one x unit. For 7 days the axis runs from 1 to 1 + 1.0 * 7 = 8, and
            // groupBars lays the groups out from x = 1. The bar width must stay 0.4 for this
            // arithmetic to hold.
            chart.getBarData().setBarWidth(0.4f);
            chart.getXAxis().setAxisMinimum(barStart);
            if (data.getDataSets().size() > 1) {
                chart.getXAxis().setAxisMaximum(barStart + chart.getBarData().getGroupWidth(0.14f, 0.03f) * ((values1.size() > values2.size()) ? values1.size() : values2.size()));
                chart.groupBars(barStart, 0.14f, 0.03f);
            }


            // The visible range is fixed at 7 units, one week of groups, and longer data scrolls.
            // ivNoResult shows only when either list has more than 7 entries: 10 days show it and
            // 7 days hide it.
            chart.setVisibleXRangeMaximum(7f);
            chart.setVisibleXRangeMinimum(7f);


            chart.invalidate();
            // Bars animate in on both axes over 1500 ms.
            chart.animateXY(1500, 1500);
            ivNoResult.setVisibility(values1.size() <= 7 && values2.size() <= 7 ? View.GONE : View.VISIBLE);
        }

    }

    public final void setChartLabelStyle(final Chart chart) {
        // PAINT_INFO is the chart's paint for the text it shows when it has no data. That text is
        // set to 16 dp (48 px at density 3.0), in grey and in the shared typeface.
        final Paint p = chart.getPaint(Chart.PAINT_INFO);
        p.setTextSize(dpToPx((float) 16));
        p.setColor(mContext.getResources().getColor(R.color.color_72797f));
        p.setTypeface(typeface);
    }

    public final void styleXAxis(XAxis xAxis) {
        // Granularity 1 keeps x labels on whole days. Labels sit below the bars, with no axis line
        // or grid lines.
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.color_72797f));
        xAxis.setAxisLineColor(mContext.getResources().getColor(R.color.dark_gray));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
    }

    public final void styleYAxis(YAxis mAxisLeft) {

        // The left axis is styled but disabled, with its minimum fixed at 0, eight labels not
        // forced, and 15% space kept above the top value.
        mAxisLeft.setTypeface(typeface);
        mAxisLeft.setEnabled(false);
        mAxisLeft.setLabelCount(8, false);
        mAxisLeft.setTextSize(12f);
        mAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mAxisLeft.setSpaceTop(15f);
        mAxisLeft.setGridColor(mContext.getResources().getColor(R.color.dark_gray));
        mAxisLeft.setDrawGridLines(false);
        mAxisLeft.setTextColor(mContext.getResources().getColor(R.color.color_72797f));
        mAxisLeft.setAxisMinimum(0f);
        mAxisLeft.setGranularity(1f);
        mAxisLeft.setAxisLineColor(mContext.getResources().getColor(R.color.dark_gray));
        mAxisLeft.setDrawAxisLine(false);
    }

    public Float dpToPx(Float dp) {
        // Converts dp to pixels with the screen density: 16 dp at density 2.75 gives 44 px. The
        // float result is boxed into the Float return value.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        Float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    /**
     * Used to implement callback methods from adapter
     */
    public interface FeedActionListener {
        /**
         * pos carries the card's view type (10 or 37 from this adapter), parentPosition the card's
         * layout position, and subPosition the row in the inner list.
         */
        void onFollowPlayer(int pos, Player item, int parentPosition, int subPosition);

        /**
         * Takes the same arguments as onFollowPlayer; here it is called only from ivCross in the
         * suggested players row.
         */
        void onRemoveSuggestedPlayer(int pos, Player item, int parentPosition, int subPosition);

        void onPlayerClick(Player item);

        /**
         * Called from convert with the item id and the name "NEWS_FEED_VIEW".
         */
        void onFeedEvent(String newsFeedId, String name, MainNewsFeed mainNewsFeed);

        /**
         * Receives the tapped row index and the whole list of the top-performers grid.
         */
        void onTopPerformersClick(int position, ArrayList<MVPPLayerModel> mvpPerformerList);

        /**
         * pos is a view type, not a position: this adapter passes 10, 35, 37, 40, 42, 45 or 47.
         */
        void onViewMoreClick(int pos);

        /**
         * Called with 37 from the top-performers info icon.
         */
        void onInfoClick(int pos);

        void onMarketAdClick(RecentMarketPlaceAdsData recentMarketPlaceAdsData);

        /**
         * view is null when the tapped story's row has no laid-out view.
         */
        void onStoryClick(StoryHome storyHome, int positionData, View view);

        /**
         * pos is the card's layout position, and commentText is the tapped suggestion.
         */
        void onAutoCommentClick(int pos, MainNewsFeed mainNewsFeed, String commentText);

        void onTournamentClick(TournamentModel playerTournamentModel);

        /**
         * Receives the suggested-players adapter's full list when btnMore is tapped.
         */
        void onViewAllSuggestedPlayers(ArrayList<Player> playerList);

        void onShortcutClick(PopularShortcutModel popularShortcutModel);

        void onLiveStreamClick(MatchLiveStreamModel matchLiveStreamModel);


    }

    /**
     * Holder for every row of this adapter; for types 13 and 16 it also owns a YouTube player. The
     * player and its state arrive later through the listener, so loadVideo and setMuted return
     * early until onReady has stored the player.
     */
    public class VideoViewHolder extends BaseViewHolder {

        public YouTubePlayerView playerView;
        public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer;
        public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState playerState;
        /**
         * The last id given to loadVideo. onReady cues this value, so a bind that comes before the
         * player is ready still takes effect.
         */
        public String videoId;

        public VideoViewHolder(View view, int viewType) {
            super(view);

            // Only the two video types get a player view and listener; for other types playerView
            // stays null.
            if (viewType == 13 || viewType == 16) {

                playerView = (YouTubePlayerView) view.findViewById(R.id.youtubePlayerView);
                playerView.addYouTubePlayerListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player) {
                        // Stores the player, cues the latest videoId at 0 s without playing it,
                        // and applies the adapter's current mute state.
                        youTubePlayer = player;
                        youTubePlayer.cueVideo(videoId, 0f);
                        setMuted(isMuted);
                    }

                    @Override
                    public void onCurrentSecond(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, float second) {
                        super.onCurrentSecond(youTubePlayer, second);
                        // remember the playback position on the feed item
                        try {
                            // Each reported second is saved on the bound item's CricketTips (type
                            // 13) or CricketVideo (type 16); 42.5 s is saved as 42.5. The range
                            // checks skip an unbound holder (-1) or a position past the list, and
                            // other exceptions are printed and ignored.
                            if (viewType == 13) {
                                if (getAdapterPosition() < getData().size() && getAdapterPosition() > -1) {
                                    getData().get(getAdapterPosition()).getCricketTips().setCurrentTime(second);
                                }

                            } else if (viewType == 16) {
                                if (getAdapterPosition() < getData().size() && getAdapterPosition() > -1) {
                                    getData().get(getAdapterPosition()).getCricketVideo().setCurrentTime(second);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onStateChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState playerState) {
                        super.onStateChange(youTubePlayer, playerState);
                        e.a("jsonObject stateeee " + playerState);
                        // The latest state is kept for the check in loadVideo.
                        VideoViewHolder.this.playerState = playerState;

                    }
                });

            }

        }

        public void loadVideo(String videoId, String seekToTime) {
            // The id is always recorded first, and the method returns if the player is not ready
            // yet; onReady will cue the recorded id.
            this.videoId = videoId;
            if (youTubePlayer == null)
                return;

            e.a("jsonObject stateeee while playing" + playerState + " ID " + videoId);
            // Playback is loaded only when the last reported state is UNSTARTED, UNKNOWN,
            // VIDEO_CUED or PAUSED. While playing, buffering or ended, or before any state has
            // been reported (null), the call only records the id. The start is 0 when v.l2 returns
            // true for seekToTime, and otherwise Float.parseFloat of it: "12.5" starts at 12.5 s,
            // and a non-numeric string throws NumberFormatException.
            if ((playerState != null && playerState == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.UNSTARTED) || (playerState != null && playerState == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.UNKNOWN) || (playerState != null && playerState == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.VIDEO_CUED) || (playerState != null && playerState == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PAUSED)) {
                youTubePlayer.loadVideo(videoId, v.l2(seekToTime) ? 0f : Float.parseFloat(seekToTime));
            }
        }

        public void setMuted(boolean mute) {
            // Returns quietly until the player exists. Muting sets the volume to 0 and unmuting
            // sets it to 70 on the player's 0 to 100 scale; exceptions from the player are printed
            // and ignored.
            try {
                if (youTubePlayer == null)
                    return;


                youTubePlayer.setVolume(mute ? 0 : 70);
                e.a("jsonObject muteUnmuteVolume" + playerState);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

}
