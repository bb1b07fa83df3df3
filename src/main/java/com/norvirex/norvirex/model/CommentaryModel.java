package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.login.StatesAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry in the match commentary list. The JSON constructor sets itemType from the entry's
 * "type", and the list adapter uses that value to pick a row layout. Unrecognised types keep
 * itemType at -1.
 */
public class CommentaryModel implements MultiItemEntity, Parcelable {
    /**
     * The constant COMMON_TEXT.
     */
    public static final int COMMON_TEXT = 27;
    /**
     * The constant NEW_PLAYER.
     */
    public static final int NEW_PLAYER = 26;
    /**
     * The constant POWER_PLAY.
     */
    public static final int POWER_PLAY = 25;
    /**
     * The constant BOWLER_WITH_SIDE.
     */
    public static final int BOWLER_WITH_SIDE = 24;
    /**
     * The constant QUICK_INSIGHTS.
     */
    public static final int QUICK_INSIGHTS = 23;
    /**
     * MATCH SUMMARY.
     */
    public static final int MATCH_SUMMARY = 22;
    /**
     * MATCH COMMENTARY.
     */
    public static final int MATCH_COMMENTARY = 11;
    /**
     * Parcelable entry point. It must stay a public static field named CREATOR, because Android
     * looks it up by that name when it unparcels this class.
     */
    public static final Creator<CommentaryModel> CREATOR = new Creator<CommentaryModel>() {
        @Override
        public CommentaryModel createFromParcel(Parcel in) {
            return new CommentaryModel(in);
        }

        @Override
        public CommentaryModel[] newArray(int size) {
            return new CommentaryModel[size];
        }
    };

    /**
     * The Video urls.
     */
    ArrayList<String> videoUrls = new ArrayList<String>();

    /**
     * Instantiates a new Commentary model.
     */
    public CommentaryModel() {

    }

    /**
     * Fills ball fields from a flat highlight object, not one nested under "data". Unlike the
     * "ball" branch of the JSON constructor, this also sets playerId. Missing keys become 0 or "",
     * as optInt and optString do.
     */
    public void setVideoHighLight(JSONObject jsonObject) {
        setOver(jsonObject.optInt("current_over"));
        setBall(jsonObject.optString("ball"));
        setBalls(jsonObject.optString("balls"));
        setRun(jsonObject.optInt("run"));
        setIsBoundry(jsonObject.optInt("is_boundry"));
        setExtraTypeCode(jsonObject.optString("extra_type_code"));
        setDismissTypeCode(jsonObject.optString("dismiss_type_code"));
        setExtraRun(jsonObject.optInt("extra_run"));
        setIsOut(jsonObject.optInt("is_out"));
        setHowOut(jsonObject.optString("out_how"));
        setCommentry(jsonObject.optString("commentary"));
        setVideoUrl(jsonObject.optString("video_url"));
        setDismissPlayerId(jsonObject.optInt("dismiss_player_id"));
        setPlayerId(jsonObject.optInt("player_id"));
        setBallId(jsonObject.optInt("ball_id"));
        setThumbUrl(jsonObject.optString("thumbnail_url"));
        setInning(jsonObject.optInt("inning"));
        setTeamId(jsonObject.optInt("team_id"));
        // Entries are appended, never cleared first. Calling this twice on one instance leaves
        // both sets of URLs in videoUrls.
        JSONArray jsonArray = jsonObject.optJSONArray("videos_url");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                videoUrls.add(jsonArray.optString(i));
            }
        }
    }

    /**
     * The write order here is the wire format. It must match the read order in the Parcel
     * constructor exactly, one for one. A field added, removed or reordered on only one side
     * shifts every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(videoUrls);
        dest.writeInt(over);
        dest.writeInt(isOut);
        dest.writeInt(run);
        dest.writeInt(isBoundry);
        dest.writeInt(extraRun);
        dest.writeInt(dismissPlayerId);
        dest.writeString(ball);
        dest.writeString(balls);
        dest.writeString(extraTypeCode);
        dest.writeString(howOut);
        dest.writeString(commentry);
        dest.writeString(overSummary);
        dest.writeString(dismissTypeCode);
        dest.writeString(videoUrl);
        // A boolean is written as a byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte((byte) (isOverChange ? 1 : 0));
        dest.writeInt(itemType);
        dest.writeString(insightStatement);
        dest.writeString(type);
        dest.writeString(commonText);
        dest.writeInt(powerPlayNumber);
        dest.writeString(powerPlayStart);
        dest.writeString(powerPlayEnd);
        dest.writeString(bowlingType);
        dest.writeInt(bowlingSide);
        dest.writeString(bowlingSideStatement);
        // statesAdapter is never written, so it is null after a parcel round trip. The over
        // summary goes as its JSON, "null" for entries without one.
        dest.writeParcelable(playerStatsData, flags);
        dest.writeString(new Gson().toJson(commentaryMatchOverSummaryModel));
        dest.writeInt(ballId);
        dest.writeString(thumbUrl);
        dest.writeInt(inning);
        dest.writeInt(teamId);
        dest.writeInt(playerId);
    }

    /**
     * Builds one entry from a {"type": ..., "data": {...}} object, and only the branch that
     * matches "type" fills fields. The match ignores case. A missing "type" gives "", so no branch
     * matches and itemType stays -1.
     */
    public CommentaryModel(JSONObject jsonObject) {
        setType(jsonObject.optString("type"));
        JSONObject dataObj = jsonObject.optJSONObject("data");
        // A "ball" entry reads the same keys as setVideoHighLight, but from the nested data
        // object, and it does not set playerId.
        if (getType().equalsIgnoreCase("ball")) {
            setItemType(MATCH_COMMENTARY);
            setOver(dataObj.optInt("current_over"));
            setBall(dataObj.optString("ball"));
            setBalls(dataObj.optString("balls"));
            setRun(dataObj.optInt("run"));
            setIsBoundry(dataObj.optInt("is_boundry"));
            setExtraTypeCode(dataObj.optString("extra_type_code"));
            setDismissTypeCode(dataObj.optString("dismiss_type_code"));
            setExtraRun(dataObj.optInt("extra_run"));
            setIsOut(dataObj.optInt("is_out"));
            setHowOut(dataObj.optString("out_how"));
            setCommentry(dataObj.optString("commentary"));
            setVideoUrl(dataObj.optString("video_url"));
            setDismissPlayerId(dataObj.optInt("dismiss_player_id"));
            setBallId(dataObj.optInt("ball_id"));
            setInning(dataObj.optInt("inning"));
            setTeamId(dataObj.optInt("team_id"));
            setThumbUrl(dataObj.optString("thumbnail_url"));
            JSONArray jsonArray = dataObj.optJSONArray("videos_url");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    videoUrls.add(jsonArray.optString(i));
                }
            }
        } else if (getType().equalsIgnoreCase("over")) {
            // An over summary is parsed as a whole into its own model. None of the flat ball
            // fields are set for this type.
            CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel = new CommentaryMatchOverSummaryModel(dataObj);
            setCommentaryMatchOverSummaryModel(commentaryMatchOverSummaryModel);
            setItemType(MATCH_SUMMARY);
        } else if (getType().equalsIgnoreCase("common_text")) {
            setCommonText(dataObj.optString("commentary"));
            setItemType(COMMON_TEXT);
        } else if (getType().equalsIgnoreCase("new_player")) {
            // Gson maps the whole data object onto PlayerStatsData. The joined stats text is then
            // stored in commentry, not in commonText.
            PlayerStatsData playerStatsData = new Gson().fromJson(dataObj.toString(), PlayerStatsData.class);
            StringBuilder playerStats = new StringBuilder();
            // The first pair has no separator before it. For example, stats Runs=10 and Balls=8
            // give "Runs: 10  |  Balls: 8", and an empty stat list gives "".
            for (int i = 0; i < playerStatsData.getPlayerStat().size(); i++) {
                if (i == 0) {
                    playerStats.append(playerStatsData.getPlayerStat().get(i).getTitle()).append(": ").append(playerStatsData.getPlayerStat().get(i).getValue());
                } else {
                    playerStats.append("  |  ").append(playerStatsData.getPlayerStat().get(i).getTitle()).append(": ").append(playerStatsData.getPlayerStat().get(i).getValue());
                }
            }

            setPlayerStatsData(playerStatsData);
            setCommentry(playerStats.toString());
            setItemType(NEW_PLAYER);
        } else if (getType().equalsIgnoreCase("quick_insights")) {
            // An insight is kept only when the app config exists, insights are enabled (value 1),
            // the user is logged in and the user is pro (value 1). Otherwise nothing is set and
            // itemType stays -1, so the entry has no recognised row type.
            if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingInsights() == 1 && !NorviRex.getInstance().isUserLoggedOut()
                    && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                setInsightStatement(dataObj.optString("commentary"));
                setItemType(QUICK_INSIGHTS);
            }
        } else if (getType().equalsIgnoreCase("bowling_side")) {
            setBowlingSideStatement(dataObj.optString("commentary"));
            setBowlingSide(dataObj.optInt("bowling_side"));
            setBowlingType(dataObj.optString("bowling_type"));
            setItemType(BOWLER_WITH_SIDE);
        } else if (getType().equalsIgnoreCase("power_play")) {
            setPowerPlayNumber(dataObj.optInt("power_play_no"));
            setPowerPlayStart(dataObj.optString("start_over"));
            setPowerPlayEnd(dataObj.optString("end_over"));
            setItemType(POWER_PLAY);
        } else if (getType().equalsIgnoreCase("start_inning")) {
            setCommonText(dataObj.optString("commentary"));
            setItemType(COMMON_TEXT);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. See the note on
     * writeToParcel before changing either side.
     */
    public CommentaryModel(Parcel in) {
        videoUrls = in.createStringArrayList();
        over = in.readInt();
        isOut = in.readInt();
        run = in.readInt();
        isBoundry = in.readInt();
        extraRun = in.readInt();
        dismissPlayerId = in.readInt();
        ball = in.readString();
        balls = in.readString();
        extraTypeCode = in.readString();
        howOut = in.readString();
        commentry = in.readString();
        overSummary = in.readString();
        dismissTypeCode = in.readString();
        videoUrl = in.readString();
        isOverChange = in.readByte() != 0;
        itemType = in.readInt();
        insightStatement = in.readString();
        type = in.readString();
        commonText = in.readString();
        powerPlayNumber = in.readInt();
        powerPlayStart = in.readString();
        powerPlayEnd = in.readString();
        bowlingType = in.readString();
        bowlingSide = in.readInt();
        bowlingSideStatement = in.readString();
        // The class loader is passed so the nested PlayerStatsData can be rebuilt. A null written
        // for it reads back as null.
        playerStatsData = in.readParcelable(PlayerStatsData.class.getClassLoader());
        commentaryMatchOverSummaryModel = new Gson().fromJson(in.readString(), CommentaryMatchOverSummaryModel.class);
        ballId = in.readInt();
        thumbUrl = in.readString();
        inning = in.readInt();
        teamId = in.readInt();
        playerId = in.readInt();

    }

    /**
     * No file descriptors are written, so there are no special contents flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets ball.
     *
     * @return the ball
     */
    public String getBall() {
        return ball;
    }

    /**
     * Gets ball id.
     *
     * @return the ball id
     */
    public int getBallId() {
        return ballId;
    }

    /**
     * Gets balls.
     *
     * @return the balls
     */
    public String getBalls() {
        return balls;
    }

    /**
     * Gets bowling side.
     *
     * @return the bowling side
     */
    public int getBowlingSide() {
        return bowlingSide;
    }

    /**
     * Gets bowling side statement.
     *
     * @return the bowling side statement
     */
    public String getBowlingSideStatement() {
        return bowlingSideStatement;
    }

    /**
     * Gets bowling type.
     *
     * @return the bowling type
     */
    public String getBowlingType() {
        return bowlingType;
    }

    /**
     * Gets commentary match over summary model.
     *
     * @return the commentary match over summary model
     */
    public CommentaryMatchOverSummaryModel getCommentaryMatchOverSummaryModel() {
        return commentaryMatchOverSummaryModel;
    }

    /**
     * Gets commentry.
     *
     * @return the commentry
     */
    public String getCommentry() {
        return commentry;
    }

    /**
     * Gets common text.
     *
     * @return the common text
     */
    public String getCommonText() {
        return commonText;
    }

    /**
     * Gets dismiss player id.
     *
     * @return the dismiss player id
     */
    public int getDismissPlayerId() {
        return dismissPlayerId;
    }

    /**
     * Gets dismiss type code.
     *
     * @return the dismiss type code
     */
    public String getDismissTypeCode() {
        return dismissTypeCode;
    }

    /**
     * Gets extra run.
     *
     * @return the extra run
     */
    public int getExtraRun() {
        return extraRun;
    }

    /**
     * Gets extra type code.
     *
     * @return the extra type code
     */
    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    /**
     * Gets how out.
     *
     * @return the how out
     */
    public String getHowOut() {
        return howOut;
    }

    /**
     * Gets inning.
     *
     * @return the inning
     */
    public int getInning() {
        return inning;
    }

    /**
     * Gets insight statement.
     *
     * @return the insight statement
     */
    public String getInsightStatement() {
        return insightStatement;
    }

    /**
     * Gets is boundry.
     *
     * @return the is boundry
     */
    public int getIsBoundry() {
        return isBoundry;
    }

    /**
     * Gets is out.
     *
     * @return the is out
     */
    public int getIsOut() {
        return isOut;
    }

    /**
     * Gets item type.
     *
     * @return the item type
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Gets over.
     *
     * @return the over
     */
    public int getOver() {
        return over;
    }

    /**
     * Gets over summary.
     *
     * @return the over summary
     */
    public String getOverSummary() {
        return overSummary;
    }

    /**
     * Gets player id.
     *
     * @return the player id
     */
    public int getPlayerId() {
        return playerId;
    }

    /**
     * Gets player stats data.
     *
     * @return the player stats data
     */
    public PlayerStatsData getPlayerStatsData() {
        return playerStatsData;
    }

    /**
     * Gets power play end.
     *
     * @return the power play end
     */
    public String getPowerPlayEnd() {
        return powerPlayEnd;
    }

    /**
     * Gets power play number.
     *
     * @return the power play number
     */
    public int getPowerPlayNumber() {
        return powerPlayNumber;
    }

    /**
     * Gets power play start.
     *
     * @return the power play start
     */
    public String getPowerPlayStart() {
        return powerPlayStart;
    }

    /**
     * Gets run.
     *
     * @return the run
     */
    public int getRun() {
        return run;
    }

    /**
     * Gets states adapter.
     *
     * @return the states adapter
     */
    public StatesAdapter getStatesAdapter() {
        return statesAdapter;
    }

    /**
     * Gets team id.
     *
     * @return the team id
     */
    public int getTeamId() {
        return teamId;
    }

    /**
     * Gets thumb url.
     *
     * @return the thumb url
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Gets video url.
     *
     * @return the video url
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Gets video urls.
     *
     * @return the video urls
     */
    public ArrayList<String> getVideoUrls() {
        return videoUrls;
    }

    /**
     * Is over change boolean.
     *
     * @return the boolean
     */
    public boolean isOverChange() {
        return isOverChange;
    }

    /**
     * Sets ball.
     *
     * @param ball the ball
     */
    public void setBall(String ball) {
        this.ball = ball;
    }

    /**
     * Sets ball id.
     *
     * @param ballId the ball id
     */
    public void setBallId(int ballId) {
        this.ballId = ballId;
    }

    /**
     * Sets balls.
     *
     * @param balls the balls
     */
    public void setBalls(String balls) {
        this.balls = balls;
    }

    /**
     * Sets bowling side.
     *
     * @param bowlingSide the bowling side
     */
    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    /**
     * Sets bowling side statement.
     *
     * @param bowlingSideStatement the bowling side statement
     */
    public void setBowlingSideStatement(String bowlingSideStatement) {
        this.bowlingSideStatement = bowlingSideStatement;
    }

    /**
     * Sets bowling type.
     *
     * @param bowlingType the bowling type
     */
    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    /**
     * Sets commentary match over summary model.
     *
     * @param commentaryMatchOverSummaryModel the commentary match over summary model
     */
    public void setCommentaryMatchOverSummaryModel(CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel) {
        this.commentaryMatchOverSummaryModel = commentaryMatchOverSummaryModel;
    }

    /**
     * Sets commentry.
     *
     * @param commentry the commentry
     */
    public void setCommentry(String commentry) {
        this.commentry = commentry;
    }

    /**
     * Sets common text.
     *
     * @param commonText the common text
     */
    public void setCommonText(String commonText) {
        this.commonText = commonText;
    }

    /**
     * Sets dismiss player id.
     *
     * @param dismissPlayerId the dismiss player id
     */
    public void setDismissPlayerId(int dismissPlayerId) {
        this.dismissPlayerId = dismissPlayerId;
    }

    /**
     * Sets dismiss type code.
     *
     * @param dismissTypeCode the dismiss type code
     */
    public void setDismissTypeCode(String dismissTypeCode) {
        this.dismissTypeCode = dismissTypeCode;
    }

    /**
     * Sets extra run.
     *
     * @param extraRun the extra run
     */
    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    /**
     * Sets extra type code.
     *
     * @param extraTypeCode the extra type code
     */
    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    /**
     * Sets how out.
     *
     * @param howOut the how out
     */
    public void setHowOut(String howOut) {
        this.howOut = howOut;
    }

    /**
     * Sets inning.
     *
     * @param inning the inning
     */
    public void setInning(int inning) {
        this.inning = inning;
    }

    /**
     * Sets insight statement.
     *
     * @param insightStatement the insight statement
     */
    public void setInsightStatement(String insightStatement) {
        this.insightStatement = insightStatement;
    }

    /**
     * Sets is boundry.
     *
     * @param isBoundry the is boundry
     */
    public void setIsBoundry(int isBoundry) {
        this.isBoundry = isBoundry;
    }

    /**
     * Sets is out.
     *
     * @param isOut the is out
     */
    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    /**
     * Sets item type.
     *
     * @param itemType the item type
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Sets over.
     *
     * @param over the over
     */
    public void setOver(int over) {
        this.over = over;
    }

    /**
     * Sets over change.
     *
     * @param overChange the over change
     */
    public void setOverChange(boolean overChange) {
        this.isOverChange = overChange;
    }

    /**
     * Sets over summary.
     *
     * @param overSummary the over summary
     */
    public void setOverSummary(String overSummary) {
        this.overSummary = overSummary;
    }

    /**
     * Sets player id.
     *
     * @param playerId the player id
     */
    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    /**
     * Sets player stats data.
     *
     * @param playerStatsData the player stats data
     */
    public void setPlayerStatsData(PlayerStatsData playerStatsData) {
        this.playerStatsData = playerStatsData;
    }

    /**
     * Sets power play end.
     *
     * @param powerPlayEnd the power play end
     */
    public void setPowerPlayEnd(String powerPlayEnd) {
        this.powerPlayEnd = powerPlayEnd;
    }

    /**
     * Sets power play number.
     *
     * @param powerPlayNumber the power play number
     */
    public void setPowerPlayNumber(int powerPlayNumber) {
        this.powerPlayNumber = powerPlayNumber;
    }

    /**
     * Sets power play start.
     *
     * @param powerPlayStart the power play start
     */
    public void setPowerPlayStart(String powerPlayStart) {
        this.powerPlayStart = powerPlayStart;
    }

    /**
     * Sets run.
     *
     * @param run the run
     */
    public void setRun(int run) {
        this.run = run;
    }

    /**
     * Sets states adapter.
     *
     * @param statesAdapter the states adapter
     */
    public void setStatesAdapter(StatesAdapter statesAdapter) {
        this.statesAdapter = statesAdapter;
    }

    /**
     * Sets team id.
     *
     * @param teamId the team id
     */
    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    /**
     * Sets thumb url.
     *
     * @param thumbUrl the thumb url
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets video url.
     *
     * @param videoUrl the video url
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Sets video urls.
     *
     * @param videoUrls the video urls
     */
    public void setVideoUrls(ArrayList<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    private String overSummary;
    private int over;
    private String ball;
    private String balls;
    private int run;
    private int isBoundry;
    private String extraTypeCode;
    private String dismissTypeCode;
    private int extraRun;
    private String commentry;
    private String videoUrl;
    private int isOut;
    private String howOut;
    private int dismissPlayerId;
    private boolean isOverChange;
    /**
     * -1 means "no recognised type yet". It is overwritten only by a matching branch in the JSON
     * constructor, by setItemType, or when unparcelling.
     */
    private int itemType = -1;

    //For Quick statement
    private String insightStatement;

    //common for over summary, common text etc
    private String type;
    private String commonText;

    //for power play
    private int powerPlayNumber;
    private String powerPlayStart;
    private String powerPlayEnd;

    //bowler with side
    private String bowlingType;
    private int bowlingSide;
    private String bowlingSideStatement;

    //New Player statement
    private PlayerStatsData playerStatsData;
    private int ballId;
    private String thumbUrl;
    private int inning;
    private int teamId;
    private int playerId;
    private CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel;
    StatesAdapter statesAdapter;


}
