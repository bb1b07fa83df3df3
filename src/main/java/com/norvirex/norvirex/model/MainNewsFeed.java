/*
 * Turns one feed entry's JSON into a single list row, choosing a view type from the top-level
 * "type" and, for "customize" entries, from "sub_type", and storing the parsed payload in the one
 * field that view type reads. Counters, reaction flags, comment settings and related-feed data are
 * read before the type switch for every entry, and auto comment suggestions and tags are read
 * after it. The chosen value lands in itemType and is returned through getItemType to the
 * multi-item adapter; it stays 0 when no branch accepts the data. Instances also travel as
 * Parcelables, so writeToParcel and the Parcel constructor must keep the same field order.
 * getVisibilityPercents measures how much of the row's view is on screen, while setActive and
 * deactivate pass straight through to the object stored with setListItem.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.newsfeed.AutoCommentSuggestionsAdapterKt;
import com.norvirex.norvirex.newsfeed.NewsFeedTopPerformersAdapter;
import com.norvirex.norvirex.newsfeed.SuggestedPlayerAdapter;
import com.norvirex.norvirex.story.StoryAvatarAdapterKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.ym.a;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is one feed row. Only the payload field matching itemType gets filled by the JSON
 * constructor; the payload fields of every other type stay null or keep their empty-list defaults,
 * so callers should check getItemType before picking a getter.
 */
public class MainNewsFeed implements Parcelable, MultiItemEntity, a {

    /**
     * View-type ids stored in itemType. The values are neither contiguous nor listed in order (28
     * and 29 come after 31, and 52 comes before 50 and 51). itemType can also receive
     * ForYouFeedDataModel.TYPE_CRIC_PAY, so a new constant needs a value that clashes with none of
     * these. The JSON constructor leaves itemType at 0 when it recognises nothing.
     */
    public static final int TYPE_NEWS = 8;
    public static final int TYPE_SUGGESTED_PLAYER = 10;
    public static final int TYPE_GROUND = 11;
    public static final int TYPE_ACADEMY = 12;
    public static final int TYPE_CRICKET_TIP = 13;
    public static final int TYPE_ANNOUNCEMENT = 14;
    /**
     * The spelling matches the JSON type string "sponsered" that selects this id in the
     * constructor.
     */
    public static final int TYPE_SPONSERED = 15;
    public static final int TYPE_CRICKET_VIDEO = 16;
    public static final int TYPE_QUIZ = 21;
    public static final int TYPE_POLL = 22;
    public static final int TYPE_TRIVIA = 23;
    public static final int TYPE_RULE = 24;
    public static final int TYPE_FOLLOWER_PRO = 25;
    public static final int TYPE_BANNER_ONLY = 30;
    public static final int TYPE_RELATED_FEED_TITLE = 31;
    public static final int TYPE_INTERNATIONAL_STADIUM = 29;
    public static final int TYPE_UNSUNG_HEROES = 28;
    public static final int TYPE_BIRTHDAY_POST = 32;
    public static final int TYPE_MATCH_TIP = 33;
    public static final int TYPE_CUSTOM_MARKET_ADS = 35;
    public static final int TYPE_CUSTOM_FIND_FRIENDS = 36;
    public static final int TYPE_DAILY_TOP_PERFORMERS = 37;
    public static final int TYPE_STORY = 38;
    /**
     * Only the constructor that wraps a NewsfeedComment sets this id; JSON parsing never produces
     * it.
     */
    public static final int TYPE_COMMENTS = 39;
    public static final int TYPE_CUSTOM_JOBS_ADS = 40;
    public static final int TYPE_RATE_APP = 41;
    public static final int TYPE_CUSTOM_LIVE_STREAM_VIDEOS = 42;
    public static final int TYPE_FEATURED_TOURNAMENTS = 43;
    public static final int TYPE_LAST_WEEK_PERFORMANCE = 44;
    public static final int TYPE_POPULAR_ACTION = 45;
    public static final int TYPE_RR_CRICKET_STAR = 49;
    public static final int TYPE_BOOK_A_GROUND = 52;
    /**
     * The past and upcoming head-to-head ids share the headToHead field, and each id is also
     * passed into the NewsfeedCommonType constructor. itemType is therefore the only way to tell
     * the two apart.
     */
    public static final int TYPE_PAST_MATCH_HEAD_TO_HEAD = 50;
    public static final int TYPE_UPCOMING_MATCH_HEAD_TO_HEAD = 51;
    /**
     * Scratch rectangle that every getVisibilityPercents call overwrites. It is final and created
     * in every constructor, so it is never null. It is not parcelled.
     */
    private final Rect mCurrentViewRect;
    /**
     * True only when has_related_feed is exactly 1; a value of 2 or a missing key gives false. It
     * is not written to the parcel, so an unparcelled copy has false.
     */
    boolean hasRelatedFeed;
    /**
     * JSON never sets this flag; only setViewSavedCollection does. It crosses the parcel as a
     * single byte.
     */
    boolean isViewSavedCollection = false;
    /**
     * Filled only through setPlayerAdapter and never parcelled.
     */
    private SuggestedPlayerAdapter playerAdapter;
    /**
     * Stays 0 unless the JSON holds a disclaimer object; inside that object a missing is_enabled
     * also gives 0.
     */
    private int isDisclaimerEnabled = 0;
    /**
     * Defaults to 1 when is_comment_enabled is missing from the JSON, unlike the other int flags,
     * which default to 0.
     */
    private int isCommentEnable;
    private String relatedFeedType;
    private String relatedFeedTitle;
    private String id;
    private String type;
    private String subType;
    /**
     * Starts as an empty string, so getItemMediaType is non-null for the JSON-built and empty
     * instances. Only banneronly entries read media_type into it, and they read it from the outer
     * object, not from data.
     */
    private String itemMediaType = "";
    /**
     * dataSubType and redirectId come from the nested data object, and only in the final else
     * branch (any type other than "suggested" and "customize"). For other entries they stay null.
     */
    private String dataSubType;
    private String redirectId;
    /**
     * Filled from a different source per branch: the top-level "title" for customize entries,
     * data.header_title for the other typed entries, and data.title for a poll, which overwrites
     * header_title.
     */
    private String headerTitle;
    private String publishedDate;
    private int typeId;
    private int totalLikes;
    private int totalViews;
    private int isLike;
    private int isBookMark;
    private Gamification superHero;
    private NewsFeed.News news;
    /**
     * The view type returned by getItemType. It stays 0 whenever the constructor's type switch
     * does not assign it.
     */
    private int itemType;
    /**
     * For suggested entries the constructor assigns the same shuffled list to this field and to
     * suggestedPlayerListAll. Until a setter replaces one of them, a change made through either
     * getter shows in both.
     */
    private ArrayList<Player> suggestedPlayerList;
    private ArrayList<Player> suggestedPlayerListAll;
    private BookGroundModel ground;
    private BookCoachModel academy;
    private CricketTips cricketTips;
    private NewsfeedCommonType announcement;
    private NewsfeedCommonType sponsor;
    private CricketTips cricketVideo;
    private ArrayList<NewsFeed.Match> matchesList;
    private ArrayList<TournamentModel> tournamentsList;
    private ArrayList<NewsFeed.News> newsList;
    private ArrayList<Player> heroesList;
    private ArrayList<RecentMarketPlaceAdsData> marketPlaceAdsList;
    /**
     * The capitalised field name is used as is by the getter and setter below.
     */
    private ArrayList<MatchLiveStreamModel> LiveStreamVideoList;
    /**
     * Filled only from the cricpay branch, through ForYouFeedDataModel. It is not parcelled.
     */
    private ArrayList<ArrangeMatchTeamData> expenseTeamList;
    private int isPromote;
    private NewsfeedCommonType quiz;
    private NewsfeedCommonType poll;
    /**
     * JSON poll entries fill this QuizModel; the older poll field is set only through setPoll.
     */
    private QuizModel pollNew;
    private NewsfeedCommonType trivia;
    private NewsfeedCommonType rule;
    private NewsfeedCommonType followerPro;
    private NewsfeedCommonType bannerOnly;
    private NewsfeedCommonType birthdayData;
    private NewsfeedCommonType matchTips;
    private NewsfeedCommonType findFriends;
    private NewsfeedCommonType cricketStar;
    private NewsfeedCommonType bookAGround;
    private ArrayList<StoryHome> storyHomeArrayList;
    private int isLove;
    private int isRespect;
    private int isWellplay;
    private int isWow;
    private int isSad;
    private int totalComment;
    private int totalReaction;
    private int totalLove;
    private int totalRespect;
    private int totalWellplay;
    private int totalWow;
    private int totalSad;
    private int isSponsored;
    private int position;
    private Gamification currentSupperHero;
    private NewsfeedComment comment;
    private StoryAvatarAdapterKt storyAvatarAdapterKt;
    private ArrayList<MVPPLayerModel> dailyTopPerformers;
    private NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter;
    private String disclaimerTitle;
    private String disclaimerDesc;
    private String disclaimerBtnText;
    private NewsfeedCommonType rateApp;
    private LastWeekPerformance lastWeekPerformance;
    private ArrayList<PopularShortcutModel> popularShortcutModels;
    /**
     * The delegate for setActive and deactivate. It must be stored with setListItem before either
     * call, because both dereference it directly. It is not parcelled.
     */
    private a listItem;
    private NewsfeedCommonType headToHead;
    /**
     * The four hero lists start empty and the JSON constructor never fills them. The Parcel
     * constructor replaces them with whatever lists were written.
     */
    private ArrayList<Player> matchHeroes = new ArrayList<>();
    private ArrayList<Player> tournamentHeroes = new ArrayList<>();
    private ArrayList<Player> tournamentAwards = new ArrayList<>();
    private ArrayList<Gamification> superHeroesMatch = new ArrayList<>();
    /**
     * Starts as an empty list. The constructor replaces it only when auto_comment_suggestions is a
     * non-empty array.
     */
    private ArrayList<String> autoCommentSuggestions = new ArrayList<>();
    /**
     * Stays null unless at least one auto comment suggestion was parsed.
     */
    private AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt;
    /**
     * Starts as an empty list, so getTags is non-null for JSON-built instances that carry no tags.
     */
    private ArrayList<String> tags=new ArrayList<>();

    /**
     * Builds the row from one feed entry. type and subType are stored first because the switch
     * below reads them back through getType and getSubType. optString returns an empty string for
     * a missing key, so those equalsIgnoreCase calls never run on null. Most reads use opt*
     * methods with defaults, so a missing key yields 0 or an empty string instead of an exception.
     */
    public MainNewsFeed(Context context, JSONObject jsonObject) throws JSONException {
        mCurrentViewRect = new Rect();
        setId(jsonObject.optString("_id"));
        setType(jsonObject.optString("type"));
        setSubType(jsonObject.optString("sub_type"));
        setTypeId(jsonObject.optInt("type_id"));
        // The raw published_date goes to v.n together with two pattern strings, and whatever v.n
        // returns is stored; getPublishedDate returns that result, not the raw JSON text.
        setPublishedDate(v.n(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"));
        setTotalLikes(jsonObject.optInt("total_like"));
        setTotalComment(jsonObject.optInt("total_comment"));
        setTotalViews(jsonObject.optInt("total_view"));

        // total_reaction is stored as sent. Nothing here adds up the per-reaction totals below, so
        // it can differ from their sum.
        setTotalReaction(jsonObject.optInt("total_reaction"));
        setTotalLove(jsonObject.optInt("total_love"));
        setTotalRespect(jsonObject.optInt("total_respect"));
        setTotalWellplay(jsonObject.optInt("total_wellplay"));
        setTotalWow(jsonObject.optInt("total_wow"));
        setTotalSad(jsonObject.optInt("total_sad"));

        // Each per-user reaction flag is the int the JSON carries, or 0 when the key is missing.
        setIsLike(jsonObject.optInt("is_liked"));
        setIsLove(jsonObject.optInt("is_loved"));
        setIsRespect(jsonObject.optInt("is_respected"));
        setIsWellplay(jsonObject.optInt("is_wellplayed"));
        setIsWow(jsonObject.optInt("is_wow"));
        setIsSad(jsonObject.optInt("is_sad"));

        setIsBookMark(jsonObject.optInt("is_bookmarked"));
        setRelatedFeedTitle(jsonObject.optString("related_feed_title"));
        setRelatedFeedType(jsonObject.optString("related_feed_type"));
        setHasRelatedFeed(jsonObject.optInt("has_related_feed") == 1);
        setIsSponsored(jsonObject.optInt("is_sponsored"));
        // The second argument makes comments enabled by default when the server omits the key.
        setIsCommentEnable(jsonObject.optInt("is_comment_enabled", 1));

        setPosition(jsonObject.optInt("position"));
        // The comment is parsed only when "comment" is an object; otherwise the comment field
        // stays null.
        JSONObject jsonObjectComment = jsonObject.optJSONObject("comment");
        if (jsonObjectComment != null) {
            setComment(new NewsfeedComment(jsonObjectComment, false, ""));
        }
        // The four disclaimer fields are written only when "disclaimer" is an object. Without it,
        // isDisclaimerEnabled stays 0 and the three texts stay null.
        JSONObject jsonObjectDisclaimer = jsonObject.optJSONObject("disclaimer");
        if (jsonObjectDisclaimer != null) {
            this.setIsDisclaimerEnabled(jsonObjectDisclaimer.optInt("is_enabled", 0));
            this.setDisclaimerTitle(jsonObjectDisclaimer.optString("title"));
            this.setDisclaimerDesc(jsonObjectDisclaimer.optString("description"));
            this.setDisclaimerBtnText(jsonObjectDisclaimer.optString("button_text"));
        }

        // itemType is set before the data check. An empty or missing data array still gives
        // TYPE_SUGGESTED_PLAYER, with both player lists left null.
        if (getType().equalsIgnoreCase("suggested")) {
            JSONArray playersArray = jsonObject.optJSONArray("data");
            setItemType(MainNewsFeed.TYPE_SUGGESTED_PLAYER);
            if (playersArray != null && playersArray.length() > 0) {
                ArrayList<Player> players = new ArrayList<>();
                for (int i = 0; i < playersArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is passed to the Player constructor as is.
                    Player player = new Player(playersArray.optJSONObject(i));
                    players.add(player);
                }
                // The shuffle runs on every parse, so two parses of the same JSON can list the
                // players in different orders. One list instance then backs both player fields.
                Collections.shuffle(players);
                setSuggestedPlayerListAll(players);
                setSuggestedPlayerList(players);
            }
        } else if (getType().equalsIgnoreCase("customize")) {
            // The data array is read once for the array-based sub types. The object-based sub
            // types read "data" again with optJSONObject, because optJSONArray gives null when
            // data is an object.
            JSONArray jsonArrayData = jsonObject.optJSONArray("data");
            setHeaderTitle(jsonObject.optString("title"));
            // Sub types are matched case-insensitively. An unknown sub_type leaves itemType at 0,
            // but headerTitle has already been set from the title.
            if (getSubType().equalsIgnoreCase("daily-top-performers")) {
                setItemType(MainNewsFeed.TYPE_DAILY_TOP_PERFORMERS);
                // TYPE_DAILY_TOP_PERFORMERS is kept even when data is missing; dailyTopPerformers
                // then stays null.
                if (jsonArrayData != null) {
                    ArrayList<MVPPLayerModel> dailyTopPerformersModel = new ArrayList<>();
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArrayData.length(); i++) {
                        // getJSONObject throws for an element that is not an object. The catch
                        // skips that element and keeps going, so for data [obj, 5, obj] the list
                        // holds two models.
                        try {
                            MVPPLayerModel mvpLayerModel = gson.fromJson(jsonArrayData.getJSONObject(i).toString(),
                                    MVPPLayerModel.class);
                            dailyTopPerformersModel.add(mvpLayerModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setDailyTopPerformers(dailyTopPerformersModel);
                }
            } else if (getSubType().equalsIgnoreCase("popular-action")) {
                // The type starts at 0 and becomes TYPE_POPULAR_ACTION only when Gson produces at
                // least one shortcut. An empty array or a missing data key therefore leaves the
                // row at type 0.
                setItemType(0);
                if (jsonArrayData != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<PopularShortcutModel>>() {
                    }.getType();
                    // For a List type token Gson builds an ArrayList, which is why its result can
                    // be assigned to an ArrayList variable. Gson can return null here, which the
                    // size check below allows for.
                    ArrayList<PopularShortcutModel> listShortcut = gson.fromJson(jsonArrayData.toString(), type);
                    setPopularShortcutModels(listShortcut);

                    if (listShortcut != null && listShortcut.size() > 0) {
                        setItemType(MainNewsFeed.TYPE_POPULAR_ACTION);
                    }
                }
            } else if (getSubType().equalsIgnoreCase("marketplace-ads")) {
                setItemType(MainNewsFeed.TYPE_CUSTOM_MARKET_ADS);
                if (jsonArrayData != null) {
                    ArrayList<RecentMarketPlaceAdsData> list = new ArrayList<>();
                    for (int i = 0; i < jsonArrayData.length(); i++) {
                        RecentMarketPlaceAdsData newsFeedCustomAds =
                                new RecentMarketPlaceAdsData(jsonArrayData.optJSONObject(i));
                        // Ads whose own getItemType is 0 are dropped. With three ads where one
                        // reports 0, the list holds two. The row keeps TYPE_CUSTOM_MARKET_ADS even
                        // if every ad is dropped and the list ends up empty.
                        if (newsFeedCustomAds.getItemType() != 0) {
                            list.add(newsFeedCustomAds);
                        }
                    }
                    setMarketPlaceAdsList(list);
                }
            } else if (getSubType().equalsIgnoreCase("find-friends")) {
                setItemType(MainNewsFeed.TYPE_CUSTOM_FIND_FRIENDS);
                // For this sub type data is read as an object, and optJSONObject's result goes to
                // NewsfeedCommonType even when data is missing or not an object.
                JSONObject mediaObject = jsonObject.optJSONObject("data");
                setFindFriends(new NewsfeedCommonType(mediaObject));
            } else if (getSubType().equalsIgnoreCase("rr-cricket-star")) {
                setItemType(TYPE_RR_CRICKET_STAR);

                JSONObject mediaObject = jsonObject.optJSONObject("data");
                setCricketStar(new NewsfeedCommonType(mediaObject));
            } else if (getSubType().equalsIgnoreCase("book-a-ground")) {
                setItemType(TYPE_BOOK_A_GROUND);

                JSONObject mediaObject = jsonObject.optJSONObject("data");
                setBookAGround(new NewsfeedCommonType(mediaObject));
            } else if (getSubType().equalsIgnoreCase("live-stream-videos")) {
                // Every element goes into the list unfiltered, unlike the marketplace ads above.
                setItemType(MainNewsFeed.TYPE_CUSTOM_LIVE_STREAM_VIDEOS);
                if (jsonArrayData != null) {
                    ArrayList<MatchLiveStreamModel> list = new ArrayList<>();
                    for (int i = 0; i < jsonArrayData.length(); i++) {
                        MatchLiveStreamModel newsFeedCustomAds =
                                new MatchLiveStreamModel(jsonArrayData.optJSONObject(i));
                        list.add(newsFeedCustomAds);
                    }
                    setLiveStreamVideoList(list);
                }
            } else if (getSubType().equalsIgnoreCase("rate-app")) {
                // Rate-app is the one customize sub type whose itemType depends on a condition.
                // The row is shown when data is an object and either is_force_display is 1, or
                // is_force_display is 0 and r.f(context, b.m).d("rate_app", false) returns false.
                // Any other is_force_display value, such as 2, leaves itemType at 0 and rateApp
                // null.
                JSONObject mediaObject = jsonObject.optJSONObject("data");
                if (mediaObject != null && ((mediaObject.optInt("is_force_display") == 0 && !r.f(context,
                        b.m).d("rate_app", false)) || mediaObject.optInt("is_force_display") == 1)) {
                    setItemType(MainNewsFeed.TYPE_RATE_APP);
                    setRateApp(new NewsfeedCommonType(mediaObject));
                    e.a("Data of Rate App:-" + mediaObject.toString());
                }
            } else if (getSubType().equalsIgnoreCase("featured-tournament")) {
                setItemType(MainNewsFeed.TYPE_FEATURED_TOURNAMENTS);
                // Reads the same key as jsonArrayData above, so the two arrays hold the same
                // content.
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                if (jsonArray != null) {
                    ArrayList<TournamentModel> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            // Each element is turned into text and parsed again as a fresh object.
                            // An element whose text is not a JSON object throws and is skipped, so
                            // the list can be shorter than the array.
                            JSONObject json = new JSONObject(jsonArray.get(i).toString());
                            TournamentModel tournamentModel = new TournamentModel(json);
                            list.add(tournamentModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setTournamentsList(list);
                }
            } else if (getSubType().equalsIgnoreCase("cricpay")) {
                // The CricPay card and its teams, as the For You feed's model reads them.
                ForYouFeedDataModel cricPay = new ForYouFeedDataModel(context, jsonObject);
                // The id here comes from ForYouFeedDataModel, not from this class's constants.
                // Only the expense team list is kept from the helper model.
                setItemType(ForYouFeedDataModel.TYPE_CRIC_PAY);
                setExpenseTeamList(cricPay.getExpenseTeamList());
            }
        } else {
            // If data is missing or not an object, nothing in this branch runs. itemType stays 0
            // and dataSubType, redirectId and headerTitle stay null.
            JSONObject mediaObject = jsonObject.optJSONObject("data");
            if (mediaObject != null) {
                setDataSubType(mediaObject.optString("sub_type"));
                setRedirectId(mediaObject.optString("redirect_id"));
                setHeaderTitle(mediaObject.optString("header_title"));

                // The news, unsungheroes and internationalstadium types all parse a NewsFeed.News
                // into the same news field; only itemType tells them apart.
                if (getType().equalsIgnoreCase("news")) {
                    setItemType(MainNewsFeed.TYPE_NEWS);
                    setNews(new NewsFeed.News(mediaObject));
                } else if (getType().equalsIgnoreCase("unsungheroes")) {
                    setItemType(MainNewsFeed.TYPE_UNSUNG_HEROES);
                    setNews(new NewsFeed.News(mediaObject));
                } else if (getType().equalsIgnoreCase("internationalstadium")) {
                    setItemType(MainNewsFeed.TYPE_INTERNATIONAL_STADIUM);
                    setNews(new NewsFeed.News(mediaObject));
                } else if (getType().equalsIgnoreCase("ground")) {
                    setItemType(MainNewsFeed.TYPE_GROUND);
                    // is_promote is read only for ground, academy, crickettip, sponsered,
                    // cricketvideo and banneronly entries; every other type keeps 0.
                    setIsPromote(mediaObject.optInt("is_promote"));
                    setGround(new BookGroundModel(mediaObject));
                } else if (getType().equalsIgnoreCase("academy")) {
                    setItemType(MainNewsFeed.TYPE_ACADEMY);
                    setIsPromote(mediaObject.optInt("is_promote"));
                    setAcademy(new BookCoachModel(mediaObject));
                } else if (getType().equalsIgnoreCase("crickettip")) {
                    setItemType(MainNewsFeed.TYPE_CRICKET_TIP);
                    setIsPromote(mediaObject.optInt("is_promote"));
                    setCricketTips(new CricketTips(mediaObject));
                } else if (getType().equalsIgnoreCase("announcement")) {
                    setItemType(MainNewsFeed.TYPE_ANNOUNCEMENT);
                    setAnnouncement(new NewsfeedCommonType(mediaObject));
                } else if (getType().equalsIgnoreCase("sponsered")) {
                    setItemType(MainNewsFeed.TYPE_SPONSERED);
                    setIsPromote(mediaObject.optInt("is_promote"));
                    setSponsor(new NewsfeedCommonType(mediaObject));
                } else if (getType().equalsIgnoreCase("cricketvideo")) {
                    setItemType(MainNewsFeed.TYPE_CRICKET_VIDEO);
                    setIsPromote(mediaObject.optInt("is_promote"));
                    setCricketVideo(new CricketTips(mediaObject));
                } else if (getType().equalsIgnoreCase("quiz")) {
                    setItemType(MainNewsFeed.TYPE_QUIZ);
                    setQuiz(new NewsfeedCommonType(mediaObject));
                } else if (getType().equalsIgnoreCase("poll")) {
                    // A first QuizModel is built only to check its question list. The row becomes
                    // a poll only when that list is non-null and non-empty, and then a second
                    // model is built from the same data and stored. A poll with no questions keeps
                    // type 0 and a null pollNew.
                    QuizModel tempQuizModel = new QuizModel(mediaObject, true, context);
                    if (tempQuizModel.getListQuestions() != null && tempQuizModel.getListQuestions().size() > 0) {
                        setItemType(MainNewsFeed.TYPE_POLL);
                        setHeaderTitle(mediaObject.optString("title"));
                        setPollNew(new QuizModel(mediaObject, true, context));
                    }
                } else if (getType().equalsIgnoreCase("crickettrivia")) {
                    setItemType(MainNewsFeed.TYPE_TRIVIA);
                    setTrivia(new NewsfeedCommonType(mediaObject));
                } else if (getType().equalsIgnoreCase("cricketrules")) {
                    setItemType(MainNewsFeed.TYPE_RULE);
                    setRule(new NewsfeedCommonType(mediaObject));
                } else if (getType().equalsIgnoreCase("followerpro")) {
                    setItemType(MainNewsFeed.TYPE_FOLLOWER_PRO);
                    setFollowerPro(new NewsfeedCommonType(mediaObject));
                } else if (getType().equalsIgnoreCase("banneronly")) {
                    // The banner payload is stored before the media check, so getBannerOnly is
                    // non-null even when the row ends up at type 0.
                    setBannerOnly(new NewsfeedCommonType(context, mediaObject));
                    setItemMediaType(jsonObject.optString("media_type"));
                    setIsPromote(mediaObject.optInt("is_promote"));
                    // "VIDEOS" matches in any case. Example: media_type "videos" with an empty
                    // media list leaves itemType 0, while media_type "IMAGES" gives
                    // TYPE_BANNER_ONLY no matter how many items the list holds.
                    if (getItemMediaType().equalsIgnoreCase("VIDEOS")) {
                        if (getBannerOnly().getMediaList().size() > 0) {
                            setItemType(MainNewsFeed.TYPE_BANNER_ONLY);
                        }
                    } else {
                        setItemType(MainNewsFeed.TYPE_BANNER_ONLY);
                    }
                } else if (getType().equalsIgnoreCase("birthday")) {
                    // Birthday and matchtips rows, like banneronly, use the NewsfeedCommonType
                    // constructor that takes the context.
                    setBirthdayData(new NewsfeedCommonType(context, mediaObject));
                    setItemType(MainNewsFeed.TYPE_BIRTHDAY_POST);
                } else if (getType().equalsIgnoreCase("matchtips")) {
                    setMatchTips(new NewsfeedCommonType(context, mediaObject));
                    setItemType(MainNewsFeed.TYPE_MATCH_TIP);
                }else if(getType().equalsIgnoreCase("pastmatchheadtohead")){
                    // Both head-to-head variants write to headToHead; the id passed to
                    // NewsfeedCommonType and the itemType set next are what distinguish them.
                    setHeadToHead(new NewsfeedCommonType(mediaObject, TYPE_PAST_MATCH_HEAD_TO_HEAD));
                    setItemType(TYPE_PAST_MATCH_HEAD_TO_HEAD);
                }
                else if(getType().equalsIgnoreCase("upcomingmatchheadtohead")){
                    setHeadToHead(new NewsfeedCommonType(mediaObject, TYPE_UPCOMING_MATCH_HEAD_TO_HEAD));
                    setItemType(TYPE_UPCOMING_MATCH_HEAD_TO_HEAD);
                }
            }
        }

        // Runs for every entry after the type switch, whatever itemType ended up as, so even a
        // type-0 row can carry suggestions.
        JSONArray autoCommentsArray = jsonObject.optJSONArray("auto_comment_suggestions");
        if (autoCommentsArray != null && autoCommentsArray.length() > 0) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // Gson replaces the empty default list with a new list holding the array's strings.
            autoCommentSuggestions = gson.fromJson(autoCommentsArray.toString(), type);

            if (autoCommentSuggestions.size() > 0) {
                // The adapter is built only when the list is non-empty, so
                // getAutoCommentSuggestionsAdapterKt stays null for an entry without suggestions.
                autoCommentSuggestionsAdapterKt =
                        new AutoCommentSuggestionsAdapterKt(context, R.layout.raw_auto_comment_suggestions, autoCommentSuggestions);
            }
        }

        // A missing or empty tags array keeps the empty default list instead of setting null.
        JSONArray tagsArray = jsonObject.optJSONArray("tags");
        if (tagsArray != null && tagsArray.length() > 0) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            tags = gson.fromJson(tagsArray.toString(), type);
        }
    }



    /**
     * Maps a match hero type to its icon, ignoring case. Any other string, including an empty one,
     * falls back to the player-of-the-match icon; getHeroType returns "" for the same input.
     */
    private int getHeroMatchHeroIcon(String type) {
        if (type.equalsIgnoreCase("match-norvirex-POM")) {
            return R.drawable.newsfeed_man_of_the_match;
        } else if (type.equalsIgnoreCase("match-norvirex-BBa")) {
            return R.drawable.batsman_newsfeed_icon;
        } else if (type.equalsIgnoreCase("match-norvirex-BBo")) {
            return R.drawable.bowler_newsfeed_icon;
        }
        return R.drawable.newsfeed_man_of_the_match;
    }

    /**
     * Maps the same three match hero types to display labels, ignoring case; anything else returns
     * an empty string.
     */
    private String getHeroType(String type) {
        if (type.equalsIgnoreCase("match-norvirex-POM")) {
            return "Player Of The Match";
        } else if (type.equalsIgnoreCase("match-norvirex-BBa")) {
            return "Best Batsman";
        } else if (type.equalsIgnoreCase("match-norvirex-BBo")) {
            return "Best Bowler";
        }
        return "";
    }

    /**
     * Maps tournament hero types to icons. "tournament-norvirex-award" and any unknown type share
     * the player-of-the-tournament fallback, since only POT, BBa and BBo have their own icons.
     */
    private int getTournamentHeroIcon(String type) {
        if (type.equalsIgnoreCase("tournament-norvirex-POT")) {
            return R.drawable.newsfeed_award_player_of_the_tournament;
        } else if (type.equalsIgnoreCase("tournament-norvirex-BBa")) {
            return R.drawable.newsfeed_tournament_batsam;
        } else if (type.equalsIgnoreCase("tournament-norvirex-BBo")) {
            return R.drawable.newsfeed_tournament_bowler;
        }
        return R.drawable.newsfeed_award_player_of_the_tournament;
    }

    /**
     * customText is used only for "tournament-norvirex-award". Other unknown types give "".
     */
    private String getTournamentHeroType(String customText, String type) {
        if (type.equalsIgnoreCase("tournament-norvirex-POT")) {
            return "Player Of The Tournament";
        } else if (type.equalsIgnoreCase("tournament-norvirex-BBa")) {
            return "Best Batsman Of The Tournament";
        } else if (type.equalsIgnoreCase("tournament-norvirex-BBo")) {
            return "Best Bowler Of The Tournament";
        } else if (type.equalsIgnoreCase("tournament-norvirex-award")) {
            return customText;
        }
        return "";
    }

    /**
     * Turns a hero type string into a small code. Match and tournament batting types share 2, and
     * match and tournament bowling types share 3. An unknown string returns 1, the same code as
     * the match POM type. This one-argument overload is unrelated to the no-argument getType
     * getter below.
     */
    private int getType(String type) {
        if (type.equalsIgnoreCase("match-norvirex-POM")) {
            return 1;
        } else if (type.equalsIgnoreCase("match-norvirex-BBa") || type.equalsIgnoreCase("tournament-norvirex-BBa")) {
            return 2;
        } else if (type.equalsIgnoreCase("match-norvirex-BBo") || type.equalsIgnoreCase("tournament-norvirex-BBo")) {
            return 3;
        } else if (type.equalsIgnoreCase("tournament-norvirex-POT")) {
            return 4;
        } else if (type.equalsIgnoreCase("tournament-norvirex-award")) {
            return 5;
        }
        return 1;
    }

    /**
     * Returns the raw type string as stored. It is null only on instances built by the empty or
     * comment constructors, since JSON parsing stores at least an empty string.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Read by the multi-item adapter through MultiItemEntity; returns 0 when the JSON constructor
     * recognised no type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int type) {
        itemType = type;
    }

    public NewsFeed.News getNews() {
        return news;
    }

    public void setNews(NewsFeed.News news) {
        this.news = news;
    }

    /**
     * Rebuilds an instance from a parcel. Every read must match writeToParcel in type and
     * position: one read moved or missing shifts every value after it. Fields that writeToParcel
     * skips keep their declared defaults or null here.
     */
    public MainNewsFeed(Parcel in) {
        mCurrentViewRect = new Rect();
        id = in.readString();
        type = in.readString();
        subType = in.readString();
        itemMediaType = in.readString();
        dataSubType = in.readString();
        redirectId = in.readString();
        headerTitle = in.readString();
        publishedDate = in.readString();
        typeId = in.readInt();
        totalLikes = in.readInt();
        totalViews = in.readInt();
        isLike = in.readInt();
        isBookMark = in.readInt();
        superHero = in.readParcelable(Player.class.getClassLoader());
        news = in.readParcelable(NewsFeed.News.class.getClassLoader());
        itemType = in.readInt();
        suggestedPlayerList = in.createTypedArrayList(Player.CREATOR);
        suggestedPlayerListAll = in.createTypedArrayList(Player.CREATOR);
        ground = in.readParcelable(BookGroundModel.class.getClassLoader());
        academy = in.readParcelable(BookCoachModel.class.getClassLoader());
        cricketTips = in.readParcelable(CricketTips.class.getClassLoader());
        announcement = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        sponsor = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        cricketVideo = in.readParcelable(CricketTips.class.getClassLoader());
        matchesList = in.createTypedArrayList(NewsFeed.Match.CREATOR);
        tournamentsList = in.createTypedArrayList(TournamentModel.CREATOR);
        newsList = in.createTypedArrayList(NewsFeed.News.CREATOR);
        heroesList = in.createTypedArrayList(Player.CREATOR);
        marketPlaceAdsList = in.createTypedArrayList(RecentMarketPlaceAdsData.CREATOR);
        LiveStreamVideoList = in.createTypedArrayList(MatchLiveStreamModel.CREATOR);
        isPromote = in.readInt();
        quiz = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        poll = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        pollNew = in.readParcelable(QuizModel.class.getClassLoader());
        trivia = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        rule = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        followerPro = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        bannerOnly = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        birthdayData = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        matchTips = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        findFriends = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        cricketStar = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        bookAGround = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        // The boolean was written as one byte, so any nonzero byte reads back as true.
        isViewSavedCollection = in.readByte() != 0;
        storyHomeArrayList = in.createTypedArrayList(StoryHome.CREATOR);
        isLove = in.readInt();
        isRespect = in.readInt();
        isWellplay = in.readInt();
        isWow = in.readInt();
        isSad = in.readInt();

        totalComment = in.readInt();
        totalReaction = in.readInt();

        totalLove = in.readInt();
        totalRespect = in.readInt();
        totalWellplay = in.readInt();
        totalWow = in.readInt();
        totalSad = in.readInt();
        isSponsored = in.readInt();
        isCommentEnable = in.readInt();
        position = in.readInt();

        // These reads replace the empty-list defaults with the lists that were written.
        matchHeroes = in.createTypedArrayList(Player.CREATOR);
        tournamentHeroes = in.createTypedArrayList(Player.CREATOR);
        tournamentAwards = in.createTypedArrayList(Player.CREATOR);
        superHeroesMatch = in.createTypedArrayList(Gamification.CREATOR);
        currentSupperHero = in.readParcelable(Gamification.class.getClassLoader());
        // createStringArrayList pairs with writeStringList for the two string lists at the end of
        // the parcel.
        autoCommentSuggestions=in.createStringArrayList();
        tags=in.createStringArrayList();
    }

    /**
     * Leaves every field at its declared default, so itemType is 0 and type is null.
     */
    public MainNewsFeed() {
        mCurrentViewRect = new Rect();
    }

    /**
     * Wraps an existing comment as its own row of type TYPE_COMMENTS. Every other field keeps its
     * default.
     */
    public MainNewsFeed(NewsfeedComment comment) {
        mCurrentViewRect = new Rect();
        setItemType(TYPE_COMMENTS);
        setComment(comment);
    }

    /**
     * Returns how much of the view's height is visible, from 0 to 100. It fills the scratch
     * rectangle with the view's visible part in the view's own coordinates and assumes full
     * visibility unless one edge is cut off. Example: height 200 with the visible rect starting at
     * top 50 gives (200 - 50) * 100 / 200 = 75.
     */
    @Override
    public int getVisibilityPercents(View currentView) {
        int percents = 100;
        currentView.getLocalVisibleRect(mCurrentViewRect);
        int height = currentView.getHeight();
        // The top check runs first. When the top edge is cut off, the bottom case is not evaluated
        // at all.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            // Example: height 200 and visible bottom 120 give 120 * 100 / 200 = 60.
            percents = mCurrentViewRect.bottom * 100 / height;
        }
        return percents;
    }

    /**
     * The bottom is cut off when the visible part ends above the view's full height but still
     * below its own top.
     */
    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    /**
     * A positive visible top means rows above 0 are clipped, so the top of the view is off screen.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    /**
     * Forwards the call unchanged to listItem, so setListItem must have been called first.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        listItem.setActive(newActiveView, newActiveViewPosition);
    }

    /**
     * Forwards the call unchanged to listItem, like setActive, with the same precondition.
     */
    @Override
    public void deactivate(View currentView, int position) {
        listItem.deactivate(currentView, position);
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them back. Some fields are not
     * written: hasRelatedFeed, relatedFeedType, relatedFeedTitle, the disclaimer fields, comment,
     * dailyTopPerformers, rateApp, popularShortcutModels, headToHead, expenseTeamList,
     * lastWeekPerformance, listItem and the adapters. Those come back at their declared defaults,
     * so a new field must be added both here and at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(subType);
        dest.writeString(itemMediaType);
        dest.writeString(dataSubType);
        dest.writeString(redirectId);
        dest.writeString(headerTitle);
        dest.writeString(publishedDate);
        dest.writeInt(typeId);
        dest.writeInt(totalLikes);
        dest.writeInt(totalViews);
        dest.writeInt(isLike);
        dest.writeInt(isBookMark);
        dest.writeParcelable(superHero, flags);
        dest.writeParcelable(news, flags);
        dest.writeInt(itemType);
        dest.writeTypedList(suggestedPlayerList);
        dest.writeTypedList(suggestedPlayerListAll);
        dest.writeParcelable(ground, flags);
        dest.writeParcelable(academy, flags);
        dest.writeParcelable(cricketTips, flags);
        dest.writeParcelable(announcement, flags);
        dest.writeParcelable(sponsor, flags);
        dest.writeParcelable(cricketVideo, flags);
        dest.writeTypedList(matchesList);
        dest.writeTypedList(tournamentsList);
        dest.writeTypedList(newsList);
        dest.writeTypedList(heroesList);
        dest.writeTypedList(marketPlaceAdsList);
        dest.writeTypedList(LiveStreamVideoList);
        dest.writeInt(isPromote);
        dest.writeParcelable(quiz, flags);
        dest.writeParcelable(poll, flags);
        dest.writeParcelable(pollNew, flags);
        dest.writeParcelable(trivia, flags);
        dest.writeParcelable(rule, flags);
        dest.writeParcelable(followerPro, flags);
        dest.writeParcelable(bannerOnly, flags);
        dest.writeParcelable(birthdayData, flags);
        dest.writeParcelable(matchTips, flags);
        dest.writeParcelable(findFriends, flags);
        dest.writeParcelable(cricketStar, flags);
        dest.writeParcelable(bookAGround, flags);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isViewSavedCollection ? 1 : 0));
        dest.writeTypedList(storyHomeArrayList);
        dest.writeInt(isLove);
        dest.writeInt(isRespect);
        dest.writeInt(isWellplay);
        dest.writeInt(isWow);
        dest.writeInt(isSad);

        dest.writeInt(totalComment);
        dest.writeInt(totalReaction);

        dest.writeInt(totalLove);
        dest.writeInt(totalRespect);
        dest.writeInt(totalWellplay);
        dest.writeInt(totalWow);
        dest.writeInt(totalSad);
        dest.writeInt(isSponsored);
        dest.writeInt(isCommentEnable);
        dest.writeInt(position);

        dest.writeTypedList(matchHeroes);
        dest.writeTypedList(tournamentHeroes);
        dest.writeTypedList(tournamentAwards);
        dest.writeTypedList(superHeroesMatch);
        dest.writeParcelable(currentSupperHero, flags);
        // The string lists are the last two entries, matching the last two reads in the Parcel
        // constructor.
        dest.writeStringList(autoCommentSuggestions);
        dest.writeStringList(tags);
    }

    public ArrayList<Player> getSuggestedPlayerList() {
        return suggestedPlayerList;
    }

    /**
     * Replaces only this list. After JSON parsing it starts as the same instance as
     * suggestedPlayerListAll, so setting a new list here stops that sharing.
     */
    public void setSuggestedPlayerList(ArrayList<Player> suggestedPlayerList) {
        this.suggestedPlayerList = suggestedPlayerList;
    }

    public SuggestedPlayerAdapter getPlayerAdapter() {
        return playerAdapter;
    }

    public void setPlayerAdapter(SuggestedPlayerAdapter playerAdapter) {
        this.playerAdapter = playerAdapter;
    }

    public NewsfeedCommonType getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(NewsfeedCommonType announcement) {
        this.announcement = announcement;
    }

    public NewsfeedCommonType getSponsor() {
        return sponsor;
    }

    public void setSponsor(NewsfeedCommonType sponsor) {
        this.sponsor = sponsor;
    }

    public CricketTips getCricketVideo() {
        return cricketVideo;
    }

    public void setCricketVideo(CricketTips cricketVideo) {
        this.cricketVideo = cricketVideo;
    }

    public ArrayList<NewsFeed.Match> getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(ArrayList<NewsFeed.Match> matchesList) {
        this.matchesList = matchesList;
    }

    public ArrayList<TournamentModel> getTournamentsList() {
        return tournamentsList;
    }

    public void setTournamentsList(ArrayList<TournamentModel> tournamentsList) {
        this.tournamentsList = tournamentsList;
    }

    public ArrayList<NewsFeed.News> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsFeed.News> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<Player> getHeroesList() {
        return heroesList;
    }

    public void setHeroesList(ArrayList<Player> heroesList) {
        this.heroesList = heroesList;
    }

    public BookCoachModel getAcademy() {
        return academy;
    }

    public CricketTips getCricketTips() {
        return cricketTips;
    }

    public void setAcademy(BookCoachModel academy) {
        this.academy = academy;
    }

    public void setCricketTips(CricketTips cricketTips) {
        this.cricketTips = cricketTips;
    }

    public BookGroundModel getGround() {
        return ground;
    }

    public void setGround(BookGroundModel ground) {
        this.ground = ground;
    }

    public ArrayList<Player> getSuggestedPlayerListAll() {
        return suggestedPlayerListAll;
    }

    public void setSuggestedPlayerListAll(ArrayList<Player> suggestedPlayerListAll) {
        this.suggestedPlayerListAll = suggestedPlayerListAll;
    }

    public ArrayList<RecentMarketPlaceAdsData> getMarketPlaceAdsList() {
        return marketPlaceAdsList;
    }

    public void setMarketPlaceAdsList(ArrayList<RecentMarketPlaceAdsData> marketPlaceAdsList) {
        this.marketPlaceAdsList = marketPlaceAdsList;
    }

    public NewsfeedCommonType getRule() {
        return rule;
    }

    public void setRule(NewsfeedCommonType rule) {
        this.rule = rule;
    }

    public NewsfeedCommonType getTrivia() {
        return trivia;
    }

    public void setTrivia(NewsfeedCommonType trivia) {
        this.trivia = trivia;
    }

    public NewsfeedCommonType getQuiz() {
        return quiz;
    }

    public void setQuiz(NewsfeedCommonType quiz) {
        this.quiz = quiz;
    }

    public NewsfeedCommonType getPoll() {
        return poll;
    }

    public void setPoll(NewsfeedCommonType poll) {
        this.poll = poll;
    }

    public NewsfeedCommonType getFollowerPro() {
        return followerPro;
    }

    public void setFollowerPro(NewsfeedCommonType followerPro) {
        this.followerPro = followerPro;
    }

    public NewsfeedCommonType getFindFriends() {
        return findFriends;
    }

    public void setFindFriends(NewsfeedCommonType findFriends) {
        this.findFriends = findFriends;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getDataSubType() {
        return dataSubType;
    }

    public void setDataSubType(String dataSubType) {
        this.dataSubType = dataSubType;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(int totalViews) {
        this.totalViews = totalViews;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsBookMark() {
        return isBookMark;
    }

    public void setIsBookMark(int isBookMark) {
        this.isBookMark = isBookMark;
    }

    public Gamification getSuperHero() {
        return superHero;
    }

    public void setSuperHero(Gamification superHero) {
        this.superHero = superHero;
    }

    public int getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
    }

    /**
     * For banneronly rows this is set even when itemType stayed 0 because a video banner had no
     * media.
     */
    public NewsfeedCommonType getBannerOnly() {
        return bannerOnly;
    }

    public void setBannerOnly(NewsfeedCommonType bannerOnly) {
        this.bannerOnly = bannerOnly;
    }

    public String getRelatedFeedTitle() {
        return relatedFeedTitle;
    }

    public void setRelatedFeedTitle(String relatedFeedTitle) {
        this.relatedFeedTitle = relatedFeedTitle;
    }

    public NewsfeedCommonType getBirthdayData() {
        return birthdayData;
    }

    public void setBirthdayData(NewsfeedCommonType birthdayData) {
        this.birthdayData = birthdayData;
    }

    public String getItemMediaType() {
        return itemMediaType;
    }

    public void setItemMediaType(String itemMediaType) {
        this.itemMediaType = itemMediaType;
    }

    public NewsfeedCommonType getMatchTips() {
        return matchTips;
    }

    public void setMatchTips(NewsfeedCommonType matchTips) {
        this.matchTips = matchTips;
    }

    public String getRelatedFeedType() {
        return relatedFeedType;
    }

    public void setRelatedFeedType(String relatedFeedType) {
        this.relatedFeedType = relatedFeedType;
    }

    /**
     * Reflects only has_related_feed == 1 at parse time, or a later setter call.
     */
    public boolean isHasRelatedFeed() {
        return hasRelatedFeed;
    }

    public void setHasRelatedFeed(boolean hasRelatedFeed) {
        this.hasRelatedFeed = hasRelatedFeed;
    }

    public NewsfeedCommonType getCricketStar() {
        return cricketStar;
    }

    public void setCricketStar(NewsfeedCommonType cricketStar) {
        this.cricketStar = cricketStar;
    }

    public ArrayList<StoryHome> getStoryHomeArrayList() {
        return storyHomeArrayList;
    }

    public void setStoryHomeArrayList(ArrayList<StoryHome> storyHomeArrayList) {
        this.storyHomeArrayList = storyHomeArrayList;
    }

    public boolean isViewSavedCollection() {
        return isViewSavedCollection;
    }

    public void setViewSavedCollection(boolean viewSavedCollection) {
        isViewSavedCollection = viewSavedCollection;
    }

    public int getIsLove() {
        return isLove;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public int getIsRespect() {
        return isRespect;
    }

    public void setIsRespect(int isRespect) {
        this.isRespect = isRespect;
    }

    public int getIsWellplay() {
        return isWellplay;
    }

    public void setIsWellplay(int isWellplay) {
        this.isWellplay = isWellplay;
    }

    public int getIsWow() {
        return isWow;
    }

    public void setIsWow(int isWow) {
        this.isWow = isWow;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public int getTotalReaction() {
        return totalReaction;
    }

    public void setTotalReaction(int totalReaction) {
        this.totalReaction = totalReaction;
    }

    public int getTotalLove() {
        return totalLove;
    }

    public void setTotalLove(int totalLove) {
        this.totalLove = totalLove;
    }

    public int getTotalRespect() {
        return totalRespect;
    }

    public void setTotalRespect(int totalRespect) {
        this.totalRespect = totalRespect;
    }

    public int getTotalWellplay() {
        return totalWellplay;
    }

    public void setTotalWellplay(int totalWellplay) {
        this.totalWellplay = totalWellplay;
    }

    public int getTotalWow() {
        return totalWow;
    }

    public void setTotalWow(int totalWow) {
        this.totalWow = totalWow;
    }

    public int getIsSponsored() {
        return isSponsored;
    }

    public void setIsSponsored(int isSponsored) {
        this.isSponsored = isSponsored;
    }

    /**
     * 1 when the JSON omitted is_comment_enabled.
     */
    public int getIsCommentEnable() {
        return isCommentEnable;
    }

    public void setIsCommentEnable(int isCommentEnable) {
        this.isCommentEnable = isCommentEnable;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotalSad() {
        return totalSad;
    }

    public void setTotalSad(int totalSad) {
        this.totalSad = totalSad;
    }

    public int getIsSad() {
        return isSad;
    }

    public void setIsSad(int isSad) {
        this.isSad = isSad;
    }

    public ArrayList<Player> getMatchHeroes() {
        return matchHeroes;
    }

    public void setMatchHeroes(ArrayList<Player> matchHeroes) {
        this.matchHeroes = matchHeroes;
    }

    public ArrayList<Player> getTournamentHeroes() {
        return tournamentHeroes;
    }

    public void setTournamentHeroes(ArrayList<Player> tournamentHeroes) {
        this.tournamentHeroes = tournamentHeroes;
    }

    public ArrayList<Player> getTournamentAwards() {
        return tournamentAwards;
    }

    public void setTournamentAwards(ArrayList<Player> tournamentAwards) {
        this.tournamentAwards = tournamentAwards;
    }

    public ArrayList<Gamification> getSuperHeroesMatch() {
        return superHeroesMatch;
    }

    public void setSuperHeroesMatch(ArrayList<Gamification> superHeroesMatch) {
        this.superHeroesMatch = superHeroesMatch;
    }

    public Gamification getCurrentSupperHero() {
        return currentSupperHero;
    }

    public void setCurrentSupperHero(Gamification currentSupperHero) {
        this.currentSupperHero = currentSupperHero;
    }

    public NewsfeedComment getComment() {
        return comment;
    }

    public void setComment(NewsfeedComment comment) {
        this.comment = comment;
    }

    public ArrayList<MVPPLayerModel> getDailyTopPerformers() {
        return dailyTopPerformers;
    }

    public void setDailyTopPerformers(ArrayList<MVPPLayerModel> dailyTopPerformers) {
        this.dailyTopPerformers = dailyTopPerformers;
    }

    public NewsFeedTopPerformersAdapter getNewsFeedTopPerformersAdapter() {
        return newsFeedTopPerformersAdapter;
    }

    public void setNewsFeedTopPerformersAdapter(NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter) {
        this.newsFeedTopPerformersAdapter = newsFeedTopPerformersAdapter;
    }

    public String getDisclaimerTitle() {
        return disclaimerTitle;
    }

    public void setDisclaimerTitle(String disclaimerTitle) {
        this.disclaimerTitle = disclaimerTitle;
    }

    public String getDisclaimerDesc() {
        return disclaimerDesc;
    }

    public void setDisclaimerDesc(String disclaimerDesc) {
        this.disclaimerDesc = disclaimerDesc;
    }

    public String getDisclaimerBtnText() {
        return disclaimerBtnText;
    }

    public void setDisclaimerBtnText(String disclaimerBtnText) {
        this.disclaimerBtnText = disclaimerBtnText;
    }

    public int getIsDisclaimerEnabled() {
        return isDisclaimerEnabled;
    }

    public void setIsDisclaimerEnabled(int isDisclaimerEnabled) {
        this.isDisclaimerEnabled = isDisclaimerEnabled;
    }

    /**
     * Non-null only when the rate-app display condition in the constructor held.
     */
    public NewsfeedCommonType getRateApp() {
        return rateApp;
    }

    public void setRateApp(NewsfeedCommonType rateApp) {
        this.rateApp = rateApp;
    }

    public StoryAvatarAdapterKt getStoryAvatarAdapterKt() {
        return storyAvatarAdapterKt;
    }

    public void setStoryAvatarAdapterKt(StoryAvatarAdapterKt storyAvatarAdapterKt) {
        this.storyAvatarAdapterKt = storyAvatarAdapterKt;
    }

    public LastWeekPerformance getLastWeekPerformance() {
        return lastWeekPerformance;
    }

    public void setLastWeekPerformance(LastWeekPerformance lastWeekPerformance) {
        this.lastWeekPerformance = lastWeekPerformance;
    }

    public ArrayList<MatchLiveStreamModel> getLiveStreamVideoList() {
        return LiveStreamVideoList;
    }

    /**
     * Writes the capitalised field that the parcel code also uses.
     */
    public void setLiveStreamVideoList(ArrayList<MatchLiveStreamModel> liveStreamVideoList) {
        LiveStreamVideoList = liveStreamVideoList;
    }

    public ArrayList<ArrangeMatchTeamData> getExpenseTeamList() {
        return expenseTeamList;
    }

    public void setExpenseTeamList(ArrayList<ArrangeMatchTeamData> expenseTeamList) {
        this.expenseTeamList = expenseTeamList;
    }

    public NewsfeedCommonType getBookAGround() {
        return bookAGround;
    }

    public void setBookAGround(NewsfeedCommonType bookAGround) {
        this.bookAGround = bookAGround;
    }

    /**
     * Can be non-null yet empty, in which case itemType stayed 0 for a popular-action entry.
     */
    public ArrayList<PopularShortcutModel> getPopularShortcutModels() {
        return popularShortcutModels;
    }

    public void setPopularShortcutModels(ArrayList<PopularShortcutModel> popularShortcutModels) {
        this.popularShortcutModels = popularShortcutModels;
    }

    /**
     * Non-null only for poll entries whose parsed model had at least one question.
     */
    public QuizModel getPollNew() {
        return pollNew;
    }

    public void setPollNew(QuizModel pollNew) {
        this.pollNew = pollNew;
    }

    public a getListItem() {
        return listItem;
    }

    /**
     * Must be called before setActive or deactivate, which both dereference this object.
     */
    public void setListItem(a listItem) {
        this.listItem = listItem;
    }

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    /**
     * Shared by both head-to-head row types; use getItemType to tell past from upcoming.
     */
    public NewsfeedCommonType getHeadToHead() {
        return headToHead;
    }

    public void setHeadToHead(NewsfeedCommonType headToHead) {
        this.headToHead = headToHead;
    }

    public ArrayList<String> getAutoCommentSuggestions() {
        return autoCommentSuggestions;
    }

    public void setAutoCommentSuggestions(ArrayList<String> autoCommentSuggestions) {
        this.autoCommentSuggestions = autoCommentSuggestions;
    }

    /**
     * Null unless the JSON carried at least one auto comment suggestion.
     */
    public AutoCommentSuggestionsAdapterKt getAutoCommentSuggestionsAdapterKt() {
        return autoCommentSuggestionsAdapterKt;
    }

    public void setAutoCommentSuggestionsAdapterKt(
            AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt) {
        this.autoCommentSuggestionsAdapterKt = autoCommentSuggestionsAdapterKt;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Parcelable entry point that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<MainNewsFeed> CREATOR = new Creator<MainNewsFeed>() {

        @Override
        public MainNewsFeed createFromParcel(Parcel in) {
            return new MainNewsFeed(in);
        }

        @Override
        public MainNewsFeed[] newArray(int size) {
            return new MainNewsFeed[size];
        }
    };
}
