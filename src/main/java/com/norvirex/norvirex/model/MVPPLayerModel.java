/*
 * Holds one player's entry in a ranked player list: identity and rank, per-discipline point
 * strings, that player's match scorecard figures, and a set of location and period values. Gson
 * fills the annotated fields from JSON keys, and the object moves between Android components as a
 * Parcelable. writeToParcel writes thirty-two values with writeValue, and the Parcel constructor
 * reads them back in exactly the same order, so the two lists must always be edited together.
 * Scorecard figures such as runs, balls, overs and strike rate are kept as strings as received,
 * while wickets, maidens, fours and sixes are plain ints.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MVPPLayerModel implements Parcelable {

    /**
     * The id, rank and pro flag are boxed Integers, so a key missing from the JSON leaves them
     * null, and the parcel round trip carries that null through unchanged.
     */
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("rank")
    private Integer rank;
    @Expose
    @SerializedName("is_player_pro")
    private Integer isPlayerPro;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Gson builds instances through the public no-argument constructor, so this empty string
     * survives when the JSON has no team_name key; an explicit JSON null, or a null read back from
     * a parcel, still replaces it.
     */
    @Expose
    @SerializedName("team_name")
    private String teamName = "";
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("batting")
    private String batting;
    @Expose
    @SerializedName("bowling")
    private String bowling;
    @Expose
    @SerializedName("fielding")
    private String fielding;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("association_tag")
    private String associationTag;
    @Expose
    @SerializedName("player_role")
    private String playerRole;
    @Expose
    @SerializedName("bowling_type")
    private String bowlingType;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;

    /**
     * Defaults to 0 for the same reason as teamName, so a payload without match_id gives 0 rather
     * than null.
     */
    @Expose
    @SerializedName("match_id")
    private Integer matchId = 0;
    @Expose
    @SerializedName("ordinal")
    private String ordinal;
    @Expose
    @SerializedName("runs")
    private String runs;
    @Expose
    @SerializedName("balls")
    private String balls;
    @Expose
    @SerializedName("overs")
    private String overs;
    /**
     * The JSON key is "SR", not the field name, so the field can be renamed freely but changing
     * the annotation value breaks parsing.
     */
    @Expose
    @SerializedName("SR")
    private String strikeRate;
    @Expose
    @SerializedName("economy_rate")
    private String economyRate;
    /**
     * These four counts are primitive ints, so a missing key gives 0 and they can never be null,
     * unlike the Integer fields above.
     */
    @Expose
    @SerializedName("wickets")
    private int wickets;
    @Expose
    @SerializedName("maiden")
    private int maiden;
    /**
     * The keys "4s" and "6s" start with digits and cannot be Java identifiers, so only the
     * annotation maps them onto fours and sixes.
     */
    @Expose
    @SerializedName("4s")
    private int fours;
    @Expose
    @SerializedName("6s")
    private int sixes;

    public int countryId;
    public int stateId;
    public int cityId;
    public int year;
    public int weekMonth;
    public String ballType;
    public String overSlot;

    public MVPPLayerModel() {}

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getBatting() {
        return batting;
    }

    public void setBatting(String batting) {
        this.batting = batting;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getBowling() {
        return bowling;
    }

    public void setBowling(String bowling) {
        this.bowling = bowling;
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    public String getEconomyRate() {
        return economyRate;
    }

    public void setEconomyRate(String economyRate) {
        this.economyRate = economyRate;
    }

    public String getFielding() {
        return fielding;
    }

    public void setFielding(String fielding) {
        this.fielding = fielding;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public Integer getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(Integer isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public int getMaiden() {
        return maiden;
    }

    public void setMaiden(int maiden) {
        this.maiden = maiden;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public int getSixes() {
        return sixes;
    }

    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Each value goes through writeValue, which writes a type tag before the value, so null
     * Strings and Integers survive and ints are autoboxed. The order here is the only contract
     * with the Parcel constructor: swapping overSlot and ballType on one side alone would put each
     * value into the other's field.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(playerId);
        out.writeValue(rank);
        out.writeValue(isPlayerPro);
        out.writeValue(name);
        out.writeValue(teamName);
        out.writeValue(profilePhoto);
        out.writeValue(batting);
        out.writeValue(bowling);
        out.writeValue(fielding);
        out.writeValue(total);
        out.writeValue(associationTag);
        out.writeValue(playerRole);
        out.writeValue(bowlingType);
        out.writeValue(battingHand);
        out.writeValue(matchId);
        out.writeValue(ordinal);
        out.writeValue(runs);
        out.writeValue(balls);
        out.writeValue(overs);
        out.writeValue(strikeRate);
        out.writeValue(economyRate);
        out.writeValue(wickets);
        out.writeValue(maiden);
        out.writeValue(fours);
        out.writeValue(sixes);
        out.writeValue(countryId);
        out.writeValue(stateId);
        out.writeValue(cityId);
        out.writeValue(year);
        out.writeValue(weekMonth);
        out.writeValue(overSlot);
        out.writeValue(ballType);


    }

    /**
     * Parcel uses this creator to rebuild objects through the Parcel constructor, and newArray to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<MVPPLayerModel> CREATOR = new Parcelable.Creator<MVPPLayerModel>() {

        @Override
        public MVPPLayerModel createFromParcel(Parcel in) {
            return new MVPPLayerModel(in);
        }

        @Override
        public MVPPLayerModel[] newArray(int size) {
            return new MVPPLayerModel[size];
        }
    };

    /**
     * Reads in the write order, casting each value back. For example, a parcel written with rank
     * null and wickets 3 gives rank null and wickets 3.
     */
    public MVPPLayerModel(Parcel parcel) {
        playerId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        rank = (Integer) parcel.readValue(Integer.class.getClassLoader());
        isPlayerPro = (Integer) parcel.readValue(Integer.class.getClassLoader());
        name = (String) parcel.readValue(String.class.getClassLoader());
        teamName = (String) parcel.readValue(String.class.getClassLoader());
        profilePhoto = (String) parcel.readValue(String.class.getClassLoader());
        batting = (String) parcel.readValue(String.class.getClassLoader());
        bowling = (String) parcel.readValue(String.class.getClassLoader());
        fielding = (String) parcel.readValue(String.class.getClassLoader());
        total = (String) parcel.readValue(String.class.getClassLoader());
        associationTag = (String) parcel.readValue(String.class.getClassLoader());
        playerRole = (String) parcel.readValue(String.class.getClassLoader());
        bowlingType = (String) parcel.readValue(String.class.getClassLoader());
        battingHand = (String) parcel.readValue(String.class.getClassLoader());
        matchId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        ordinal = (String) parcel.readValue(String.class.getClassLoader());
        runs = (String) parcel.readValue(String.class.getClassLoader());
        balls = (String) parcel.readValue(String.class.getClassLoader());
        overs = (String) parcel.readValue(String.class.getClassLoader());
        strikeRate = (String) parcel.readValue(String.class.getClassLoader());
        economyRate = (String) parcel.readValue(String.class.getClassLoader());
        // These int fields were written from primitives, so the Integer read here is never null
        // and unboxing cannot fail for parcels written by this class.
        wickets = (Integer) parcel.readValue(Integer.class.getClassLoader());
        maiden = (Integer) parcel.readValue(Integer.class.getClassLoader());
        fours = (Integer) parcel.readValue(Integer.class.getClassLoader());
        sixes = (Integer) parcel.readValue(Integer.class.getClassLoader());
        countryId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        stateId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        cityId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        year = (Integer) parcel.readValue(Integer.class.getClassLoader());
        weekMonth = (Integer) parcel.readValue(Integer.class.getClassLoader());
        overSlot = (String) parcel.readValue(String.class.getClassLoader());
        ballType = (String) parcel.readValue(String.class.getClassLoader());
    }


}
