/*
 * Holds one gamification entry for a player and match. It can be built from an org.json JSONObject
 * by the constructor that takes one, or filled by Gson through the annotated fields, and passed
 * between components through a Parcel. The JSON constructor reads stats from the key "status" and
 * never sets playerACount, playerBCount or isAllMatches. isLocked decides lock state from stats
 * alone. The Parcel constructor and writeToParcel handle seventeen values in one fixed order with
 * untagged readInt/readString calls, so a change in either method needs the same change in the
 * other.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class Gamification implements Parcelable {

    @Expose
    @SerializedName("gamification_id")
    private Integer gamificationId;
    @Expose
    @SerializedName("player_gamification_id")
    private Integer playerGamificationId;
    @Expose
    @SerializedName("player_a_count")
    private String playerACount;
    @Expose
    @SerializedName("player_b_count")
    private String playerBCount;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("icon")
    private String icon;
    private String stats;
    private int totalValue;
    private int matchId;
    private String matchType;
    private String playerName;
    private String playerPhoto;
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    /**
     * Defaults to 0 and is set only from "is_player_pro" by the JSON constructor, its setter or a
     * Parcel.
     */
    private int isPlayerPro = 0;
    @Expose
    @SerializedName("share_message")
    private String shareMessage;
    @Expose
    @SerializedName("is_all_matches_flag")
    private Integer isAllMatches = 0;

    /**
     * optInt gives 0 and optString gives "" for a missing key, so every field this constructor
     * sets ends up non-null. For example, JSON without "match_id" leaves matchId at 0.
     */
    public Gamification(JSONObject jsonObject) {
        setGamificationId(jsonObject.optInt("gamification_id"));
        setName(jsonObject.optString("name"));
        setDescription(jsonObject.optString("description"));
        setStats(jsonObject.optString("status"));
        setIcon(jsonObject.optString("icon"));
        setTotalValue(jsonObject.optInt("total_value"));
        setMatchId(jsonObject.optInt("match_id"));
        setMatchType(jsonObject.optString("match_type"));
        setPlayerName(jsonObject.optString("player_name"));
        setPlayerPhoto(jsonObject.optString("profile_photo"));
        setPlayerId(jsonObject.optInt("player_id"));
        setPlayerGamificationId(jsonObject.optInt("player_gamification_id"));
        setIsPlayerPro(jsonObject.optInt("is_player_pro"));
        setShareMessage(jsonObject.optString("share_message"));
    }

    public String getDescription() {
        return description;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException when Gson left gamificationId
     * null; getPlayerId and getPlayerGamificationId behave the same way.
     */
    public int getGamificationId() {
        return gamificationId;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public Integer getIsAllMatches() {
        return isAllMatches;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getName() {
        return name;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public String getPlayerACount() {
        return playerACount;
    }

    public String getPlayerBCount() {
        return playerBCount;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getStats() {
        return stats;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getPlayerGamificationId() {
        return playerGamificationId;
    }

    /**
     * Matching ignores case, so "locked" also counts; a null stats, which can happen after Gson
     * parsing since stats carries no annotation, counts as not locked.
     */
    public boolean isLocked() {
        return "LOCKED".equalsIgnoreCase(getStats());
    }

    /**
     * The int overload is picked for primitive arguments such as those from the JSON constructor;
     * the Integer overloads below accept null.
     */
    public void setGamificationId(int gamificationId) {
        this.gamificationId = gamificationId;
    }

    public void setPlayerGamificationId(int playerGamificationId) {
        this.playerGamificationId = playerGamificationId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public void setIsAllMatches(Integer isAllMatches) {
        this.isAllMatches = isAllMatches;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerPhoto(String playerPhoto) {
        this.playerPhoto = playerPhoto;
    }

    public void setPlayerACount(String playerACount) {
        this.playerACount = playerACount;
    }

    public void setPlayerBCount(String playerBCount) {
        this.playerBCount = playerBCount;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public void setGamificationId(Integer gamificationId) {
        this.gamificationId = gamificationId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setPlayerGamificationId(Integer playerGamificationId) {
        this.playerGamificationId = playerGamificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads seventeen values in the order writeToParcel writes them. readInt and readString carry
     * no type tag, so if the order drifts the values are silently put into the wrong fields
     * instead of failing; strings written as null come back null.
     */
    public Gamification(Parcel in) {
        gamificationId = in.readInt();
        name = in.readString();
        description = in.readString();
        stats = in.readString();
        icon = in.readString();
        totalValue = in.readInt();
        matchId = in.readInt();
        matchType = in.readString();
        playerName = in.readString();
        playerPhoto = in.readString();
        playerId = in.readInt();
        playerGamificationId = in.readInt();
        isPlayerPro = in.readInt();
        playerACount = in.readString();
        playerBCount = in.readString();
        shareMessage = in.readString();
        // A null isAllMatches is written as 0.
        isAllMatches = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes the Integer fields gamificationId, playerId and playerGamificationId,
        // so a null in any of them throws here; a null isAllMatches is written as 0.
        dest.writeInt(gamificationId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(stats);
        dest.writeString(icon);
        dest.writeInt(totalValue);
        dest.writeInt(matchId);
        dest.writeString(matchType);
        dest.writeString(playerName);
        dest.writeString(playerPhoto);
        dest.writeInt(playerId);
        dest.writeInt(playerGamificationId);
        dest.writeInt(isPlayerPro);
        dest.writeString(playerACount);
        dest.writeString(playerBCount);
        dest.writeString(shareMessage);
        dest.writeInt(isAllMatches == null ? 0 : isAllMatches);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * for Android to fill.
     */
    public static final Parcelable.Creator<Gamification> CREATOR
            = new Parcelable.Creator<Gamification>() {
        @Override
        public Gamification createFromParcel(Parcel in) {
            return new Gamification(in);
        }

        @Override
        public Gamification[] newArray(int size) {
            return new Gamification[size];
        }
    };
}
