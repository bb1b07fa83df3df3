/*
 * Carries one player's leaderboard entry: identity and team fields, batting, bowling and fielding
 * figures (nearly all kept as strings), a list of per-match details and a UI expand flag. An
 * instance is built in one of three ways: from a JSON object, which fills only identity and team
 * fields, through setters, or from a Parcel. Its Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, because each value is taken from the next slot with no key.
 * The class also acts as a Comparator that sorts entries by team name, and the comparison ignores
 * the instance it is called on.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONObject;

public class LeaderBoardModel implements Parcelable, Comparator<LeaderBoardModel> {

    /**
     * Rebuilds entries through the Parcel constructor and allocates typed arrays for the
     * framework.
     */
    public static final Creator<LeaderBoardModel> CREATOR = new Creator<LeaderBoardModel>() {
        @Override
        public LeaderBoardModel createFromParcel(Parcel in) {
            return new LeaderBoardModel(in);
        }

        @Override
        public LeaderBoardModel[] newArray(int size) {
            return new LeaderBoardModel[size];
        }
    };
    private int playerId;
    private int rank;
    private String name;
    /**
     * The explicit 0 is what the JSON constructor and the no-arg constructor leave in place; a
     * Parcel overwrites it with the written value.
     */
    private int progressRate = 0;
    private String teamName;
    private String cityName;
    private String notOut;
    private String profilePhoto;
    private String totalMatch;
    private String totalRuns;
    private String highestRun;
    private String average;
    private String strikeRate;
    private String totalWickets;
    private String most3Wicket;
    private String most5Wicket;
    private String balls;
    private String highestWicket;
    private String economy;
    private String detail;
    private String associationTag;
    private String sixes;
    private String fours;
    private String fifties;
    private String centuries;
    private String totalInnings;
    private String maiden;
    private String catches;
    private String dismissal;
    private String caughtBehind;
    private String runOuts;
    private String assistRunOuts;
    private String stumpings;
    private String caughtAndBowled;
    private String moreDetails;
    private String highestRunNotOut;
    private int teamId;
    private int isPlayerPro;
    /**
     * This is UI state only: it is neither written to nor read from the Parcel, so an unparcelled
     * copy always starts collapsed.
     */
    private boolean isExpand = false;
    /**
     * Starting with an empty list gives readList in the Parcel constructor a list to append into,
     * and leaves JSON-built entries with a non-null, empty list.
     */
    private ArrayList<LeaderBoardMatchInfo> matchInfoArrayList = new ArrayList<>();

    public LeaderBoardModel() {

    }

    /**
     * Reads are positional, so this sequence must match writeToParcel field for field; a field
     * added in one place but not the other shifts every later value into the wrong field.
     */
    public LeaderBoardModel(Parcel in) {
        playerId = in.readInt();
        rank = in.readInt();
        name = in.readString();
        teamName = in.readString();
        cityName = in.readString();
        notOut = in.readString();
        profilePhoto = in.readString();
        totalMatch = in.readString();
        totalRuns = in.readString();
        highestRun = in.readString();
        average = in.readString();
        strikeRate = in.readString();
        totalWickets = in.readString();
        most3Wicket = in.readString();
        most5Wicket = in.readString();
        balls = in.readString();
        highestWicket = in.readString();
        economy = in.readString();
        detail = in.readString();
        sixes = in.readString();
        fours = in.readString();
        fifties = in.readString();
        centuries = in.readString();
        totalInnings = in.readString();
        maiden = in.readString();
        catches = in.readString();
        dismissal = in.readString();
        caughtBehind = in.readString();
        runOuts = in.readString();
        assistRunOuts = in.readString();
        stumpings = in.readString();
        caughtAndBowled = in.readString();
        // Here the int and string reads interleave: teamId and isPlayerPro, then associationTag,
        // then progressRate. A string read where an int was written would corrupt the rest of the
        // stream.
        teamId = in.readInt();
        isPlayerPro = in.readInt();
        associationTag = in.readString();
        progressRate = in.readInt();
        moreDetails = in.readString();
        highestRunNotOut = in.readString();
        // readList appends each stored element to the already-initialised list, and uses
        // LeaderBoardMatchInfo's class loader to rebuild the elements.
        in.readList(matchInfoArrayList, LeaderBoardMatchInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This mirrors the Parcel constructor order. isExpand is left out on purpose of the
        // sequence, so it never round-trips.
        dest.writeInt(playerId);
        dest.writeInt(rank);
        dest.writeString(name);
        dest.writeString(teamName);
        dest.writeString(cityName);
        dest.writeString(notOut);
        dest.writeString(profilePhoto);
        dest.writeString(totalMatch);
        dest.writeString(totalRuns);
        dest.writeString(highestRun);
        dest.writeString(average);
        dest.writeString(strikeRate);
        dest.writeString(totalWickets);
        dest.writeString(most3Wicket);
        dest.writeString(most5Wicket);
        dest.writeString(balls);
        dest.writeString(highestWicket);
        dest.writeString(economy);
        dest.writeString(detail);
        dest.writeString(sixes);
        dest.writeString(fours);
        dest.writeString(fifties);
        dest.writeString(centuries);
        dest.writeString(totalInnings);
        dest.writeString(maiden);
        dest.writeString(catches);
        dest.writeString(dismissal);
        dest.writeString(caughtBehind);
        dest.writeString(runOuts);
        dest.writeString(assistRunOuts);
        dest.writeString(stumpings);
        dest.writeString(caughtAndBowled);
        dest.writeInt(teamId);
        dest.writeInt(isPlayerPro);
        dest.writeString(associationTag);
        dest.writeInt(progressRate);
        dest.writeString(moreDetails);
        dest.writeString(highestRunNotOut);
        // writeList stores the list length and then each element through writeValue, so every
        // element must be a type Parcel can write.
        dest.writeList(matchInfoArrayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /* Orders by team name */
    @Override
    public int compare(LeaderBoardModel o1, LeaderBoardModel o2) {
        // String.compareTo orders by UTF-16 code units and is case-sensitive, so "Zebras" sorts
        // before "apex". A null team name on either side throws NullPointerException, and rank and
        // other stats play no part.
        return o1.getTeamName().compareTo(o2.getTeamName());
    }

    /**
     * Only six keys are read. optInt and optString return defaults (0 and an empty string) for a
     * missing key instead of throwing, so every statistic string stays null, rank stays 0 and the
     * match list stays empty.
     */
    public LeaderBoardModel(JSONObject jsonObject) {
        setPlayerId(jsonObject.optInt("player_id"));
        setTeamId(jsonObject.optInt("team_id"));
        setName(jsonObject.optString("name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setTeamName(jsonObject.optString("team_name"));
        setIsPlayerPro(jsonObject.optInt("is_player_pro"));
    }

    /**
     * This field is set only through the setter or a Parcel; the JSON constructor never fills it.
     */
    public String getMoreDetails() {
        return moreDetails;
    }

    public void setMoreDetails(String moreDetails) {
        this.moreDetails = moreDetails;
    }

    public String getHighestRunNotOut() {
        return highestRunNotOut;
    }

    public void setHighestRunNotOut(String highestRunNotOut) {
        this.highestRunNotOut = highestRunNotOut;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getHighestWicket() {
        return highestWicket;
    }

    public void setHighestWicket(String highestWicket) {
        this.highestWicket = highestWicket;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getMost5Wicket() {
        return most5Wicket;
    }

    public void setMost5Wicket(String most5Wicket) {
        this.most5Wicket = most5Wicket;
    }

    public String getMost3Wicket() {
        return most3Wicket;
    }

    public void setMost3Wicket(String most3Wicket) {
        this.most3Wicket = most3Wicket;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(String totalWickets) {
        this.totalWickets = totalWickets;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getHighestRun() {
        return highestRun;
    }

    public void setHighestRun(String highestRun) {
        this.highestRun = highestRun;
    }

    public String getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(String totalRuns) {
        this.totalRuns = totalRuns;
    }

    public String getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(String totalMatch) {
        this.totalMatch = totalMatch;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getNotOut() {
        return notOut;
    }

    public void setNotOut(String notOut) {
        this.notOut = notOut;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The Parcel carries rank, but the JSON constructor does not set it, so JSON-built entries
     * report 0 until setRank is called.
     */
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    /**
     * Read by UI code to decide whether the entry is shown expanded; the value is lost across
     * parcelling as noted on the field.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getFifties() {
        return fifties;
    }

    public void setFifties(String fifties) {
        this.fifties = fifties;
    }

    public String getCenturies() {
        return centuries;
    }

    public void setCenturies(String centuries) {
        this.centuries = centuries;
    }

    public String getTotalInnings() {
        return totalInnings;
    }

    public void setTotalInnings(String totalInnings) {
        this.totalInnings = totalInnings;
    }

    public String getMaiden() {
        return maiden;
    }

    public void setMaiden(String maiden) {
        this.maiden = maiden;
    }

    public String getCatches() {
        return catches;
    }

    public void setCatches(String catches) {
        this.catches = catches;
    }

    public String getDismissal() {
        return dismissal;
    }

    public void setDismissal(String dismissal) {
        this.dismissal = dismissal;
    }

    public String getCaughtBehind() {
        return caughtBehind;
    }

    public void setCaughtBehind(String caughtBehind) {
        this.caughtBehind = caughtBehind;
    }

    public String getRunOuts() {
        return runOuts;
    }

    public void setRunOuts(String runOuts) {
        this.runOuts = runOuts;
    }

    public String getAssistRunOuts() {
        return assistRunOuts;
    }

    public void setAssistRunOuts(String assistRunOuts) {
        this.assistRunOuts = assistRunOuts;
    }

    public String getStumpings() {
        return stumpings;
    }

    public void setStumpings(String stumpings) {
        this.stumpings = stumpings;
    }

    public String getCaughtAndBowled() {
        return caughtAndBowled;
    }

    public void setCaughtAndBowled(String caughtAndBowled) {
        this.caughtAndBowled = caughtAndBowled;
    }

    /**
     * Stores the raw integer from "is_player_pro" without checking its range; any meaning beyond
     * the number is left to callers.
     */
    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    /**
     * Returns the live list rather than a copy, so a caller's additions show up in this object and
     * in the next writeToParcel.
     */
    public ArrayList<LeaderBoardMatchInfo> getMatchInfoArrayList() {
        return matchInfoArrayList;
    }

    /**
     * Stores the given reference as is; later changes the caller makes to that list change this
     * entry too.
     */
    public void setMatchInfoArrayList(ArrayList<LeaderBoardMatchInfo> matchInfoArrayList) {
        this.matchInfoArrayList = matchInfoArrayList;
    }

    public int getProgressRate() {
        return progressRate;
    }

    /**
     * Any int is accepted with no bounds check, and the value is parcelled as a plain int.
     */
    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }
}
