/*
 * Carries one shot video entry with its match, teams, city, ground, media links and like and view
 * text, filled by Gson through the serialized names or passed between Android components as a
 * Parcel. Both constructors start every field at 0 or an empty string. Gson uses the no-argument
 * constructor, so keys absent from the JSON keep those defaults. Integer fields are parcelled with
 * writeValue and readValue so that null survives the trip, while strings use writeString and
 * readString.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public final class ShotsVideoModel implements android.os.Parcelable {
    /**
     * Static CREATOR field through which Android rebuilds instances from parcels.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @SerializedName("description")
    private String description;
    @SerializedName("_id")
    private String id;
    @SerializedName("is_liked")
    private Integer isLike;
    @SerializedName("match_id")
    private Integer matchId;
    @SerializedName("match_overs")
    private Integer matchOvers;
    @SerializedName("match_type_id")
    private Integer matchTypeId;
    @SerializedName("share_text")
    private String shareText;
    @SerializedName("shot_url")
    private String shotUrl;
    @SerializedName("team_a_id")
    private Integer teamAId;
    @SerializedName("team_a_name")
    private String teamAName;
    @SerializedName("team_b_id")
    private Integer teamBId;
    @SerializedName("team_b_name")
    private String teamBName;
    @SerializedName("title")
    private String title;
    /**
     * Like and view totals are kept as text as received, not as numbers.
     */
    @SerializedName("total_like")
    private String totalLike;
    @SerializedName("total_view")
    private String totalView;
    @SerializedName("city_id")
    private Integer cityId;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("ground_id")
    private Integer groundId;
    @SerializedName("ground_name")
    private String groundName;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public ShotsVideoModel(Parcel in) {
        // Every one of these defaults is overwritten by the reads below, so a parcelled null stays
        // null rather than falling back to 0 or "".
        cityId = 0;
        cityName = "";
        groundId = 0;
        groundName = "";
        id = "";
        matchId = 0;
        matchOvers = 0;
        matchTypeId = 0;
        teamAId = 0;
        teamAName = "";
        teamBId = 0;
        teamBName = "";
        shotUrl = "";
        thumbnailUrl = "";
        totalView = "";
        totalLike = "";
        shareText = "";
        isLike = 0;
        title = "";
        description = "";
        // Values that are not Integer are read as null
        Object cityIdValue = in.readValue(int.class.getClassLoader());
        // writeValue(Integer) tags the value so that readValue hands back an Integer, and a
        // written null comes back as null. For example, teamAId written as 7 reads back as 7.
        cityId = cityIdValue instanceof Integer ? (Integer) cityIdValue : null;
        // readString also returns null when null was written. The sequence from here to
        // description must mirror writeToParcel field for field.
        cityName = in.readString();
        Object groundIdValue = in.readValue(int.class.getClassLoader());
        groundId = groundIdValue instanceof Integer ? (Integer) groundIdValue : null;
        groundName = in.readString();
        id = in.readString();
        Object matchIdValue = in.readValue(int.class.getClassLoader());
        matchId = matchIdValue instanceof Integer ? (Integer) matchIdValue : null;
        Object matchOversValue = in.readValue(int.class.getClassLoader());
        matchOvers = matchOversValue instanceof Integer ? (Integer) matchOversValue : null;
        Object matchTypeIdValue = in.readValue(int.class.getClassLoader());
        matchTypeId = matchTypeIdValue instanceof Integer ? (Integer) matchTypeIdValue : null;
        Object teamAIdValue = in.readValue(int.class.getClassLoader());
        teamAId = teamAIdValue instanceof Integer ? (Integer) teamAIdValue : null;
        teamAName = in.readString();
        Object teamBIdValue = in.readValue(int.class.getClassLoader());
        teamBId = teamBIdValue instanceof Integer ? (Integer) teamBIdValue : null;
        teamBName = in.readString();
        shotUrl = in.readString();
        thumbnailUrl = in.readString();
        totalView = in.readString();
        totalLike = in.readString();
        shareText = in.readString();
        Object isLikeValue = in.readValue(int.class.getClassLoader());
        isLike = isLikeValue instanceof Integer ? (Integer) isLikeValue : null;
        title = in.readString();
        description = in.readString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is cityId, cityName, groundId, groundName, id, the three match values,
        // team A id and name, team B id and name, shotUrl, thumbnailUrl, totalView, totalLike,
        // shareText, isLike, title, description. The Parcel constructor reads in exactly this
        // order.
        parcel.writeValue(cityId);
        parcel.writeString(cityName);
        parcel.writeValue(groundId);
        parcel.writeString(groundName);
        parcel.writeString(id);
        parcel.writeValue(matchId);
        parcel.writeValue(matchOvers);
        parcel.writeValue(matchTypeId);
        parcel.writeValue(teamAId);
        parcel.writeString(teamAName);
        parcel.writeValue(teamBId);
        parcel.writeString(teamBName);
        parcel.writeString(shotUrl);
        parcel.writeString(thumbnailUrl);
        parcel.writeString(totalView);
        parcel.writeString(totalLike);
        parcel.writeString(shareText);
        parcel.writeValue(isLike);
        parcel.writeString(title);
        parcel.writeString(description);
    }

    /**
     * Gives an object with no null fields. Gson also relies on this constructor, so a response
     * without ground_name leaves groundName as "" instead of null.
     */
    public ShotsVideoModel() {
        cityId = 0;
        cityName = "";
        groundId = 0;
        groundName = "";
        id = "";
        matchId = 0;
        matchOvers = 0;
        matchTypeId = 0;
        teamAId = 0;
        teamAName = "";
        teamBId = 0;
        teamBName = "";
        shotUrl = "";
        thumbnailUrl = "";
        totalView = "";
        totalLike = "";
        shareText = "";
        isLike = 0;
        title = "";
        description = "";
    }

    public int describeContents() {
        return 0;
    }

    public final Integer getCityId() {
        return cityId;
    }

    public final String getCityName() {
        return cityName;
    }

    public final String getDescription() {
        return description;
    }

    public final Integer getGroundId() {
        return groundId;
    }

    public final String getGroundName() {
        return groundName;
    }

    public final String getId() {
        return id;
    }

    public final Integer getMatchId() {
        return matchId;
    }

    public final Integer getMatchOvers() {
        return matchOvers;
    }

    public final Integer getMatchTypeId() {
        return matchTypeId;
    }

    public final String getShareText() {
        return shareText;
    }

    public final String getShotUrl() {
        return shotUrl;
    }

    public final Integer getTeamAId() {
        return teamAId;
    }

    public final String getTeamAName() {
        return teamAName;
    }

    public final Integer getTeamBId() {
        return teamBId;
    }

    public final String getTeamBName() {
        return teamBName;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTotalLike() {
        return totalLike;
    }

    public final String getTotalView() {
        return totalView;
    }

    /**
     * Returns the raw Integer, which can be null, for example after a null was parcelled.
     */
    public final Integer isLike() {
        return isLike;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public final void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLike(Integer isLike) {
        this.isLike = isLike;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public final void setMatchOvers(Integer matchOvers) {
        this.matchOvers = matchOvers;
    }

    public final void setMatchTypeId(Integer matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    public final void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public final void setShotUrl(String shotUrl) {
        this.shotUrl = shotUrl;
    }

    public final void setTeamAId(Integer teamAId) {
        this.teamAId = teamAId;
    }

    public final void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public final void setTeamBId(Integer teamBId) {
        this.teamBId = teamBId;
    }

    public final void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    public final void setTotalView(String totalView) {
        this.totalView = totalView;
    }

    /**
     * The private constructor leaves the static CREATOR field as the only instance.
     */
    public static final class CREATOR implements Creator<ShotsVideoModel> {
        private CREATOR() {}

        public ShotsVideoModel createFromParcel(Parcel parcel) {
            return new ShotsVideoModel(parcel);
        }

        public ShotsVideoModel[] newArray(int size) {
            // Allocates an array of nulls of the requested size, as Parcelable arrays require.
            return new ShotsVideoModel[size];
        }
    }
}
