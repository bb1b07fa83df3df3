/*
 * Builds one row of a personalized feed from a JSON object, and moves that row between Android
 * components as a Parcelable. The JSON constructor first reads the counters and flags that every
 * row has. It then branches on the case-insensitive "type" value and, for some types, on
 * "sub_type". Each branch fills only the payload field it needs and sets itemType to one of the
 * TYPE_ constants, or leaves it at 0 when nothing matches. getItemType exposes that value through
 * MultiItemEntity, so a list with several layouts can pick the right row layout. The Parcel
 * constructor and writeToParcel must read and write fields in the same order; the other methods
 * are plain accessors.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.NewsFeed.Match;
import com.norvirex.norvirex.model.NewsFeed.News;
import com.norvirex.norvirex.newsfeed.SuggestedPlayerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is one feed row. The fields cover many kinds of row, but the JSON constructor
 * fills only those its branch selects, so most fields stay null or 0 for any given row.
 */
public class ForYouFeedDataModel implements Parcelable, MultiItemEntity {

    /**
     * Row kinds returned by getItemType, chosen by type and sub_type in the JSON constructor. The
     * followee/matches branch writes the literal 17, which equals TYPE_CUSTOM_MATCH, so changing
     * this constant alone would not change what that branch produces.
     */
    public static final int TYPE_SUGGESTED_PLAYER = 10;
    public static final int TYPE_CUSTOM_MATCH = 17;
    public static final int TYPE_QUIZ = 21;
    public static final int TYPE_POLL = 22;
    public static final int TYPE_BANNER_ONLY = 30;
    public static final int TYPE_UPCOMING_TOURNAMENTS = 43;
    public static final int TYPE_LAST_FAVE_MATCHES = 44;
    public static final int TYPE_CHALLENGE_TEAM = 45;
    public static final int TYPE_PRO_TIPS = 46;
    public static final int TYPE_CRIC_PAY = 47;


    /**
     * Per-reaction counters read from the total_* keys; optInt leaves any missing key at 0.
     */
    private int totalSad;
    private int totalWow;
    private int totalWellplay;
    private int totalRespect;
    private int totalLove;
    private int totalReaction;
    private String id;
    /**
     * Raw type string that decides which constructor branch runs. optString returns a non-null
     * string even when the key is missing, so the equalsIgnoreCase calls on getType() in the
     * constructor cannot fail on null.
     */
    private String type;
    private String subType;
    /**
     * sub_type taken from inside the nested data object, set only in the fallback branch; it is
     * separate from subType, which comes from the top level.
     */
    private String dataSubType;
    private String redirectId;
    private String headerTitle;
    /**
     * Holds whatever AppUtils.formatDate returns, not the raw published_date text.
     */
    private String publishedDate;
    /**
     * Read from type_id but never consulted when the constructor chooses itemType.
     */
    private int typeId;
    private int totalLikes;
    private int totalComment;
    private int totalViews;
    private int isLike;
    private int isBookMark;
    private int isPromote;
    private Player matchHero;
    private Gamification superHero;
    private Player tournamentHero;
    private List<Media> mediaList;
    private News news;
    private TournamentModel tournament;
    /**
     * Row kind returned through getItemType; it stays 0 until a branch stores one of the TYPE_
     * values.
     */
    private int itemType;
    /**
     * The suggested branch sets this field and suggestedPlayerListAll to the same shuffled list
     * instance. A change made through one is therefore seen through the other until a setter
     * replaces one of them.
     */
    private ArrayList<Player> suggestedPlayerList;
    private ArrayList<Player> suggestedPlayerListAll;
    /**
     * Adapter attached to the row at runtime; writeToParcel does not write it, so a copy rebuilt
     * from a parcel has it null.
     */
    private SuggestedPlayerAdapter playerAdapter;
    private BookGroundModel ground;
    private BookCoachModel academy;
    private CricketTips cricketTips;
    private CricketTips cricketVideo;
    private ArrayList<Match> matchesList;
    private ArrayList<TournamentModel> tournamentsList;
    private ArrayList<News> newsList;
    private ArrayList<Player> heroesList;
    private ArrayList<RecentMarketPlaceAdsData> marketPlaceAdsList;
    private ArrayList<MatchLiveStreamModel> LiveStreamVideoList;
    private NewsfeedCommonType quiz;
    private NewsfeedCommonType poll;
    /**
     * The poll branch stores its QuizModel here; the NewsfeedCommonType poll field is not set by
     * the JSON constructor.
     */
    private QuizModel pollNew;
    private NewsfeedCommonType trivia;
    private NewsfeedCommonType rule;
    private NewsfeedCommonType followerPro;
    private NewsfeedCommonType bannerOnly;
    private NewsfeedCommonType announcement;
    private NewsfeedCommonType sponsor;
    private TournamentWinner winningTeam;
    private TournamentWinner runnerUpTeam;
    private NewsfeedCommonType birthdayData;
    private NewsfeedCommonType matchTips;
    private NewsfeedCommonType findFriends;
    private NewsfeedCommonType rateApp;
    /**
     * Package-private and false by default; it travels through the parcel as a single byte.
     */
    boolean isViewSavedCollection = false;
    private LastWeekPerformance lastWeekPerformance;
    private ForYouLastFiveMatches lastFiveMatches;
    private ArrayList<StoryHome> storyHomeArrayList;
    private ArrayList<ProTipsModel> proTipsList;
    private ArrayList<ArrangeMatchTeamData> challengeList;
    private ArrayList<ArrangeMatchTeamData> expenseTeamList;

    private int isLove;
    private int isRespect;
    private int isWellplay;
    private int isWow;
    private int isSad;
    private int isSponsored;
    private int isCommentEnable;
    /**
     * Ordering value read from position; it is the last value in the parcel layout.
     */
    private int position;
    boolean hasRelatedFeed;
    private NewsfeedComment comment;

    /**
     * Reads the fields every row shares, then runs exactly one branch on type to fill the payload.
     * Parsing is lenient: the opt* getters return defaults instead of throwing, and the
     * JSONException from getJSONObject or new JSONObject is caught locally. A malformed entry
     * therefore gives a row with itemType 0 or a shorter list, not a JSONException.
     */
    public ForYouFeedDataModel(Context context, JSONObject jsonObject){
        id = jsonObject.optString("_id");
        type = jsonObject.optString("type");
        subType = jsonObject.optString("sub_type");
        typeId = jsonObject.optInt("type_id");
        // Passes the raw value together with an input pattern and a display pattern; the field
        // keeps whatever formatDate returns.
        publishedDate = AppUtils.formatDate(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a");
        totalLikes = jsonObject.optInt("total_like");
        totalComment = jsonObject.optInt("total_comment");
        totalViews = jsonObject.optInt("total_view");
        totalReaction = jsonObject.optInt("total_reaction");
        totalLove = jsonObject.optInt("total_love");
        totalRespect = jsonObject.optInt("total_respect");
        totalWellplay = jsonObject.optInt("total_wellplay");
        totalWow = jsonObject.optInt("total_wow");
        totalSad = jsonObject.optInt("total_sad");
        isLike = jsonObject.optInt("is_liked");
        isBookMark = jsonObject.optInt("is_bookmarked");
        isSponsored = jsonObject.optInt("is_sponsored");
        // Unlike the other counters this goes through the setter, which only assigns.
        setPosition(jsonObject.optInt("position"));

        // comment is optional; when the key is missing or not an object, the field stays null.
        JSONObject objComment = jsonObject.optJSONObject("comment");
        if (objComment != null) {
            setComment(new NewsfeedComment(objComment, false, ""));
        }

        //suggested player views
        if(getType().equalsIgnoreCase("suggested")) {
            JSONArray dataJsonArray = jsonObject.optJSONArray("data");

            // The type is set before data is checked, so a suggested row with missing or empty
            // data still reports TYPE_SUGGESTED_PLAYER, with both player lists null.
            setItemType(TYPE_SUGGESTED_PLAYER);
            if (dataJsonArray != null && dataJsonArray.length() > 0) {
                ArrayList<Player> list = new ArrayList<>();
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    Player playerModel = new Player(dataJsonArray.optJSONObject(i));
                    list.add(playerModel);
                }
                // The shuffle happens once per parse, so players A, B, C may come back as C, A, B,
                // and each parse can give a different order. Both setters below then receive this
                // one list instance.
                Collections.shuffle(list);
                setSuggestedPlayerListAll(list);
                setSuggestedPlayerList(list);
            }
        } else if(getType().equalsIgnoreCase("followee")) {
            JSONArray dataJsonArray = jsonObject.optJSONArray("data");
            // For followee rows the header comes from the top-level title key, not from data.
            setHeaderTitle(jsonObject.optString("title"));

            // Only the matches sub-type is handled; a followee row with any other sub-type keeps
            // itemType 0 and only its header title.
            if (getSubType().equalsIgnoreCase("matches")) {
                // Reset to 0 first so that a missing or empty data array leaves the row without a
                // layout kind. It is raised to 17 only when the array has at least one element.
                setItemType(0);
                if (dataJsonArray != null && dataJsonArray.length() > 0) {
                    setItemType(17);
                    ArrayList<Match> list = new ArrayList<>();
                    // The try wraps the whole loop, so the first element that is not a JSON object
                    // stops parsing. For data [m1, 5, m2] the list keeps only m1, and that shorter
                    // list is still stored below.
                    try {
                        for (int i = 0; i < dataJsonArray.length(); i++) {
                            Match playerModel = new Match(dataJsonArray.getJSONObject(i));
                            list.add(playerModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setMatchesList(list);
                }
            }
        } else if(getType().equalsIgnoreCase("report")) {
            JSONObject dataJsonObject = jsonObject.optJSONObject("data");
            setHeaderTitle(jsonObject.optString("title"));

            // Here data is an object, not an array; length() counts its keys, so a keyless object
            // leaves itemType at 0.
            if (getSubType().equalsIgnoreCase("player_last_five_matches")) {
                setItemType(0);
                if (dataJsonObject != null && dataJsonObject.length() > 0) {
                    setItemType(TYPE_LAST_FAVE_MATCHES);
                    Gson gson = new Gson();
                    // Gson maps the JSON text onto ForYouLastFiveMatches by reflection. The
                    // org.json object is turned into a string first because the two libraries
                    // share no common tree type.
                    ForYouLastFiveMatches data = gson.fromJson(dataJsonObject.toString(), ForYouLastFiveMatches.class);
                    setLastFiveMatches(data);
                }
            }
        } else if(getType().equalsIgnoreCase("tips")) {
            setHeaderTitle(jsonObject.optString("title"));

            // Only pro_tips is handled; any other tips sub-type keeps itemType 0 with just the
            // header title set.
            if (getSubType().equalsIgnoreCase("pro_tips")) {
                JSONArray proArray = jsonObject.optJSONArray("data");
                setItemType(0);
                if (proArray != null && proArray.length() > 0) {
                    setItemType(TYPE_PRO_TIPS);
                    Gson gson = new Gson();
                    // This local named type hides the field only inside this block; getType()
                    // still reads the field. For a List type Gson builds an ArrayList, which is
                    // why the result can be assigned to an ArrayList variable.
                    Type type = new TypeToken<List<ProTipsModel>>() {
                    }.getType();
                    ArrayList<ProTipsModel> proList = gson.fromJson(proArray.toString(), type);
                    setProTipsList(proList);
                }
            }
        }
        else if(getType().equalsIgnoreCase("customize")){

            // Unlike the branches above, the customize sub-types set itemType before looking at
            // data. A row without a data array still gets its layout kind, and its list stays
            // null.
            setHeaderTitle(jsonObject.optString("title"));
            if (getSubType().equalsIgnoreCase("upcoming_tournaments")) {
                setItemType(TYPE_UPCOMING_TOURNAMENTS);
                JSONArray dataJsonArray = jsonObject.optJSONArray("data");

                // An empty array still gives an empty, non-null list, so the caller can tell "no
                // tournaments" from "no data key".
                if (dataJsonArray != null) {
                    ArrayList<TournamentModel> list = new ArrayList<>();
                    for (int i = 0; i < dataJsonArray.length(); i++) {
                        // The try sits inside the loop, so a bad element is skipped and the rest
                        // are still parsed: for data [t1, 5, t2] the list holds t1 and t2. Each
                        // element is parsed again from its string form, so an element that is not
                        // a JSON object throws here and is dropped.
                        try {
                            JSONObject jsonData = new JSONObject(dataJsonArray.get(i).toString());
                            TournamentModel tournamentModel = new TournamentModel(jsonData);
                            list.add(tournamentModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setTournamentsList(list);
                }
            } else if (getSubType().equalsIgnoreCase("challenge_team")) {
                setItemType(TYPE_CHALLENGE_TEAM);
                JSONArray dataJsonArray = jsonObject.optJSONArray("data");

                if (dataJsonArray != null) {
                    Gson gson = new Gson();
                    // challenge_team and cricpay parse the same element type but store it in
                    // different fields, challengeList and expenseTeamList; only the row kind tells
                    // the two apart.
                    Type type = new TypeToken<ArrayList<ArrangeMatchTeamData>>() {
                    }.getType();
                    ArrayList<ArrangeMatchTeamData> teamList = gson.fromJson(dataJsonArray.toString(), type);
                    setChallengeList(teamList);
                }
            } else if (getSubType().equalsIgnoreCase("cricpay")) {
                setItemType(TYPE_CRIC_PAY);
                JSONArray dataJsonArray = jsonObject.optJSONArray("data");

                if (dataJsonArray != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<ArrangeMatchTeamData>>() {
                    }.getType();
                    ArrayList<ArrangeMatchTeamData> teamList = gson.fromJson(dataJsonArray.toString(), type);
                    setExpenseTeamList(teamList);
                }
            }
        } else {

            // Fallback for every other type. These rows keep their payload inside a data object,
            // and a missing data object leaves itemType at 0 with none of the nested fields set.
            JSONObject dataJsonObject = jsonObject.optJSONObject("data");
            if (dataJsonObject != null) {
                // These three are set before the type check. A data object whose type is not quiz,
                // poll or banneronly still records them, while itemType stays 0.
                setDataSubType(dataJsonObject.optString("sub_type"));
                setRedirectId(dataJsonObject.optString("redirect_id"));
                setHeaderTitle(dataJsonObject.optString("header_title"));
                if (getType().equalsIgnoreCase("quiz")) {
                    setItemType(TYPE_QUIZ);
                    NewsfeedCommonType jobj = new NewsfeedCommonType(dataJsonObject);
                    setQuiz(jobj);
                } else if (getType().equalsIgnoreCase("poll")) {

                    // This first QuizModel only tests whether any questions were parsed. A poll
                    // with no questions keeps itemType 0 and leaves pollNew null.
                    QuizModel pollModel = new QuizModel(dataJsonObject, true, context);

                    if (pollModel.getListQuestions() != null && pollModel.getListQuestions().size() > 0) {
                        setItemType(TYPE_POLL);
                        // For poll rows this replaces the header_title set above with the title
                        // key from data.
                        setHeaderTitle(dataJsonObject.optString("title"));
                        // A second QuizModel is built from the same data and stored, so the parse
                        // runs twice for each accepted poll.
                        QuizModel jobj = new QuizModel(dataJsonObject, true, context);
                        setPollNew(jobj);
                    }
                } else if (getType().equalsIgnoreCase("banneronly")) {
                    // Uses the NewsfeedCommonType constructor that also takes the context.
                    NewsfeedCommonType jobj = new NewsfeedCommonType(context, dataJsonObject);
                    setBannerOnly(jobj);
                    // isPromote is read only for banneronly rows, and from inside data rather than
                    // from the top level.
                    isPromote = dataJsonObject.optInt("is_promote");
                    setItemType(TYPE_BANNER_ONLY);
                }
            }
        }
    }



    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no keys, so
     * adding, removing or reordering a field on one side only shifts every later read.
     */
    public ForYouFeedDataModel(Parcel in) {
        id = in.readString();
        type = in.readString();
        subType = in.readString();
        dataSubType = in.readString();
        redirectId = in.readString();
        headerTitle = in.readString();
        publishedDate = in.readString();
        typeId = in.readInt();
        totalLikes = in.readInt();
        totalViews = in.readInt();
        isLike = in.readInt();
        isBookMark = in.readInt();
        matchHero = in.readParcelable(Player.class.getClassLoader());
        superHero = in.readParcelable(Player.class.getClassLoader());
        tournamentHero = in.readParcelable(Player.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so a list that was
        // absent comes back null, not empty.
        mediaList = in.createTypedArrayList(Media.CREATOR);
        news = in.readParcelable(News.class.getClassLoader());
        tournament = in.readParcelable(TournamentModel.class.getClassLoader());
        itemType = in.readInt();
        suggestedPlayerList = in.createTypedArrayList(Player.CREATOR);
        suggestedPlayerListAll = in.createTypedArrayList(Player.CREATOR);
        proTipsList = in.createTypedArrayList(ProTipsModel.CREATOR);
        ground = in.readParcelable(BookGroundModel.class.getClassLoader());
        academy = in.readParcelable(BookCoachModel.class.getClassLoader());
        cricketTips = in.readParcelable(CricketTips.class.getClassLoader());
        announcement = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        sponsor = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        cricketVideo = in.readParcelable(CricketTips.class.getClassLoader());
        matchesList = in.createTypedArrayList(Match.CREATOR);
        tournamentsList = in.createTypedArrayList(TournamentModel.CREATOR);
        newsList = in.createTypedArrayList(News.CREATOR);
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
        winningTeam = in.readParcelable(TournamentWinner.class.getClassLoader());
        runnerUpTeam = in.readParcelable(TournamentWinner.class.getClassLoader());
        birthdayData = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        matchTips = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        findFriends = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        // Any nonzero byte reads back as true.
        isViewSavedCollection = in.readByte() != 0;
        lastWeekPerformance = in.readParcelable(LastWeekPerformance.class.getClassLoader());
        lastFiveMatches = in.readParcelable(ForYouLastFiveMatches.class.getClassLoader());
        storyHomeArrayList = in.createTypedArrayList(StoryHome.CREATOR);
        // Reaction flags and counters come here, in an order different from their declaration. The
        // order that matters is the one in writeToParcel.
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
        // Last value read. Adding a new field after this read, and after the matching write,
        // leaves every existing position unchanged.
        position = in.readInt();
    }

    /**
     * Lets a Parcel or Bundle rebuild instances through the Parcel constructor; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<ForYouFeedDataModel> CREATOR = new Creator<ForYouFeedDataModel>() {
        @Override
        public ForYouFeedDataModel createFromParcel(Parcel in) {
            return new ForYouFeedDataModel(in);
        }

        @Override
        public ForYouFeedDataModel[] newArray(int size) {
            return new ForYouFeedDataModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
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

    public List<Media> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public TournamentModel getTournament() {
        return tournament;
    }

    public void setTournament(TournamentModel tournament) {
        this.tournament = tournament;
    }

    /**
     * Required by MultiItemEntity. Returns the kind chosen by the JSON constructor, the kind
     * restored from a parcel, or the value setItemType last stored.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    /**
     * Returns the stored list itself, so changes made by a caller also show in
     * suggestedPlayerListAll while both fields still share the instance.
     */
    public ArrayList<Player> getSuggestedPlayerList() {
        return suggestedPlayerList;
    }

    public void setSuggestedPlayerList(ArrayList<Player> suggestedPlayerList) {
        this.suggestedPlayerList = suggestedPlayerList;
    }

    public ArrayList<Player> getSuggestedPlayerListAll() {
        return suggestedPlayerListAll;
    }

    /**
     * Assigns only suggestedPlayerListAll; suggestedPlayerList keeps its own reference.
     */
    public void setSuggestedPlayerListAll(ArrayList<Player> suggestedPlayerList) {
        this.suggestedPlayerListAll = suggestedPlayerList;
    }

    public SuggestedPlayerAdapter getPlayerAdapter() {
        return playerAdapter;
    }

    /**
     * Not part of the parcel layout, so setting it has no effect on writeToParcel.
     */
    public void setPlayerAdapter(SuggestedPlayerAdapter adapter) {
        this.playerAdapter = adapter;
    }

    public BookGroundModel getGround() {
        return ground;
    }

    public void setGround(BookGroundModel ground) {
        this.ground = ground;
    }

    public BookCoachModel getAcademy() {
        return academy;
    }

    public void setAcademy(BookCoachModel academy) {
        this.academy = academy;
    }

    public ArrayList<Match> getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(ArrayList<Match> matchesList) {
        this.matchesList = matchesList;
    }

    public ArrayList<TournamentModel> getTournamentsList() {
        return tournamentsList;
    }

    public void setTournamentsList(ArrayList<TournamentModel> tournamentsList) {
        this.tournamentsList = tournamentsList;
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

    /**
     * Holds the QuizModel from the poll branch; it is null for every other row kind and for polls
     * with no questions.
     */
    public QuizModel getPollNew() {
        return pollNew;
    }

    public void setPollNew(QuizModel poll) {
        this.pollNew = poll;
    }

    public NewsfeedCommonType getTrivia() {
        return trivia;
    }

    public void setTrivia(NewsfeedCommonType trivia) {
        this.trivia = trivia;
    }

    public NewsfeedCommonType getRule() {
        return rule;
    }

    public void setRule(NewsfeedCommonType rule) {
        this.rule = rule;
    }


    public NewsfeedCommonType getBannerOnly() {
        return bannerOnly;
    }

    public void setBannerOnly(NewsfeedCommonType bannerOnly) {
        this.bannerOnly = bannerOnly;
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

    public NewsfeedCommonType getMatchTips() {
        return matchTips;
    }

    public void setMatchTips(NewsfeedCommonType commonType) {
        this.matchTips = commonType;
    }

    public int getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
    }

    /**
     * Named without a get prefix because the field itself already starts with "is".
     */
    public boolean isViewSavedCollection() {
        return isViewSavedCollection;
    }

    public void setViewSavedCollection(boolean viewSavedCollection) {
        isViewSavedCollection = viewSavedCollection;
    }

    public NewsfeedCommonType getRateApp() {
        return rateApp;
    }

    public void setRateApp(NewsfeedCommonType rateApp) {
        this.rateApp = rateApp;
    }

    public LastWeekPerformance getLastWeekPerformance() {
        return lastWeekPerformance;
    }

    public void setLastWeekPerformance(LastWeekPerformance lastWeekPerformance) {
        this.lastWeekPerformance = lastWeekPerformance;
    }

    public ForYouLastFiveMatches getLastFiveMatches() {
        return lastFiveMatches;
    }

    public void setLastFiveMatches(ForYouLastFiveMatches lastFiveMatches) {
        this.lastFiveMatches = lastFiveMatches;
    }

    public ArrayList<ProTipsModel> getProTipsList() {
        return proTipsList;
    }

    public void setProTipsList(ArrayList<ProTipsModel> proTipsList) {
        this.proTipsList = proTipsList;
    }

    public ArrayList<ArrangeMatchTeamData> getChallengeList() {
        return challengeList;
    }

    public void setChallengeList(ArrayList<ArrangeMatchTeamData> challengeList) {
        this.challengeList = challengeList;
    }

    public ArrayList<ArrangeMatchTeamData> getExpenseTeamList() {
        return expenseTeamList;
    }

    public void setExpenseTeamList(ArrayList<ArrangeMatchTeamData> expenseTeamList) {
        this.expenseTeamList = expenseTeamList;
    }

    public NewsfeedComment getComment() {
        return comment;
    }

    public void setComment(NewsfeedComment comment) {
        this.comment = comment;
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

    public int getTotalSad() {
        return totalSad;
    }

    public void setTotalSad(int totalSad) {
        this.totalSad = totalSad;
    }

    public int getIsSponsored() {
        return isSponsored;
    }

    public void setIsSponsored(int isSponsored) {
        this.isSponsored = isSponsored;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(type);
        parcel.writeString(subType);
        parcel.writeString(dataSubType);
        parcel.writeString(redirectId);
        parcel.writeString(headerTitle);
        parcel.writeString(publishedDate);
        parcel.writeInt(typeId);
        parcel.writeInt(totalLikes);
        parcel.writeInt(totalViews);
        parcel.writeInt(isLike);
        parcel.writeInt(isBookMark);
        // writeParcelable writes the class name before the object, or a null marker, so a null
        // field comes back as null.
        parcel.writeParcelable(matchHero, i);
        parcel.writeParcelable(superHero, i);
        parcel.writeParcelable(tournamentHero, i);
        // writeTypedList writes a length, with a negative marker for null, and then each element
        // without its class name. The reader must know the element CREATOR, as the Parcel
        // constructor does.
        parcel.writeTypedList(mediaList);
        parcel.writeParcelable(news, i);
        parcel.writeParcelable(tournament, i);
        parcel.writeInt(itemType);
        parcel.writeTypedList(suggestedPlayerList);
        parcel.writeTypedList(suggestedPlayerListAll);
        parcel.writeTypedList(proTipsList);
        parcel.writeParcelable(ground, i);
        parcel.writeParcelable(academy, i);
        parcel.writeParcelable(cricketTips, i);
        parcel.writeParcelable(announcement, i);
        parcel.writeParcelable(sponsor, i);
        parcel.writeParcelable(cricketVideo, i);
        parcel.writeTypedList(matchesList);
        parcel.writeTypedList(tournamentsList);
        parcel.writeTypedList(newsList);
        parcel.writeTypedList(heroesList);
        parcel.writeTypedList(marketPlaceAdsList);
        parcel.writeTypedList(LiveStreamVideoList);
        // isPromote sits between the list block and the NewsfeedCommonType block on both sides;
        // moving it on one side only would misread every later field.
        parcel.writeInt(isPromote);
        parcel.writeParcelable(quiz, i);
        parcel.writeParcelable(poll, i);
        parcel.writeParcelable(pollNew, i);
        parcel.writeParcelable(trivia, i);
        parcel.writeParcelable(rule, i);
        parcel.writeParcelable(followerPro, i);
        parcel.writeParcelable(bannerOnly, i);
        parcel.writeParcelable(winningTeam, i);
        parcel.writeParcelable(runnerUpTeam, i);
        parcel.writeParcelable(birthdayData, i);
        parcel.writeParcelable(matchTips, i);
        parcel.writeParcelable(findFriends, i);
        // written in the same form the Parcel constructor reads them back
        parcel.writeByte((byte) (isViewSavedCollection ? 1 : 0));
        parcel.writeParcelable(lastWeekPerformance, i);
        parcel.writeParcelable(lastFiveMatches, i);
        parcel.writeTypedList(storyHomeArrayList);
        // Reaction flags come after storyHomeArrayList here and must stay in step with the reads
        // in the Parcel constructor.
        parcel.writeInt(isLove);
        parcel.writeInt(isRespect);
        parcel.writeInt(isWellplay);
        parcel.writeInt(isWow);
        parcel.writeInt(isSad);
        parcel.writeInt(totalComment);
        parcel.writeInt(totalReaction);
        parcel.writeInt(totalLove);
        parcel.writeInt(totalRespect);
        parcel.writeInt(totalWellplay);
        parcel.writeInt(totalWow);
        parcel.writeInt(totalSad);
        parcel.writeInt(isSponsored);
        parcel.writeInt(isCommentEnable);
        // Last value written, matching the final read of position in the Parcel constructor.
        parcel.writeInt(position);
    }
}
