/*
 * Holds one tournament award entry that links an award to a player and a team. Gson fills it from
 * JSON through the serialized names, and it moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor are a matched pair that must write and read the same
 * eleven values in the same order. CREATOR rebuilds instances through that constructor. Id fields
 * are boxed Integers that start at 0, and text fields start as null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GetTournamentAwardListModel implements Parcelable {
    /**
     * Android finds this instance through the static field name CREATOR when unparcelling, and the
     * private constructor of CREATOR keeps it the only creator.
     */
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Each id field starts at 0, so a key missing from the JSON reads back as 0 rather than null,
     * though a setter can still store null.
     */
    @Expose
    @SerializedName("tournament_award_mapping_id")
    private Integer tournamentAwardMappingId = 0;

    @Expose
    @SerializedName("tournament_id")
    private Integer tournamentId = 0;

    @Expose
    @SerializedName("tournament_award_id")
    private Integer tournamentAwardId = 0;

    /**
     * The String fields have no initializer, so they stay null until Gson or a setter fills them.
     */
    @Expose
    @SerializedName("award_type")
    private String awardType;

    @Expose
    @SerializedName("award_text")
    private String awardText;

    @Expose
    @SerializedName("player_id")
    private Integer playerId = 0;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    @Expose
    @SerializedName("player_mobile")
    private String playerMobile;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    @Expose
    @SerializedName("team_id")
    private Integer teamId = 0;

    @Expose
    @SerializedName("team_name")
    private String teamName;

    public GetTournamentAwardListModel() {
    }

    /**
     * Ids go out with writeInt and text with writeString, in this order: mapping id, tournament
     * id, award id, award type, award text, player id, name, mobile, photo, team id, team name. A
     * new field has to be inserted at the same position in the Parcel constructor. For example,
     * with playerId null, 0 is written, and the rebuilt copy's getPlayerId returns 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel constructor always reads an int, so a null id is written as 0
        Integer mappingId = tournamentAwardMappingId;
        if (mappingId != null) {
            parcel.writeInt(mappingId.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer tournament = tournamentId;
        if (tournament != null) {
            parcel.writeInt(tournament.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer awardId = tournamentAwardId;
        if (awardId != null) {
            parcel.writeInt(awardId.intValue());
        } else {
            parcel.writeInt(0);
        }
        // writeString records null itself, so null text survives the round trip, unlike the ids.
        parcel.writeString(awardType);
        parcel.writeString(awardText);
        Integer player = playerId;
        if (player != null) {
            parcel.writeInt(player.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(playerName);
        parcel.writeString(playerMobile);
        parcel.writeString(profilePhoto);
        Integer team = teamId;
        if (team != null) {
            parcel.writeInt(team.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(teamName);
    }

    /**
     * Nothing here writes file descriptors, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAwardText() {
        return awardText;
    }

    public final String getAwardType() {
        return awardType;
    }

    public final Integer getPlayerId() {
        return playerId;
    }

    public final String getPlayerMobile() {
        return playerMobile;
    }

    public final String getPlayerName() {
        return playerName;
    }

    public final String getProfilePhoto() {
        return profilePhoto;
    }

    public final Integer getTeamId() {
        return teamId;
    }

    public final String getTeamName() {
        return teamName;
    }

    public final Integer getTournamentAwardId() {
        return tournamentAwardId;
    }

    public final Integer getTournamentAwardMappingId() {
        return tournamentAwardMappingId;
    }

    public final Integer getTournamentId() {
        return tournamentId;
    }

    public final void setAwardText(String awardText) {
        this.awardText = awardText;
    }

    public final void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public final void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public final void setPlayerMobile(String playerMobile) {
        this.playerMobile = playerMobile;
    }

    public final void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public final void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setTournamentAwardId(Integer tournamentAwardId) {
        this.tournamentAwardId = tournamentAwardId;
    }

    public final void setTournamentAwardMappingId(Integer tournamentAwardMappingId) {
        this.tournamentAwardMappingId = tournamentAwardMappingId;
    }

    public final void setTournamentId(Integer tournamentId) {
        this.tournamentId = tournamentId;
    }

    /**
     * Each readInt result is boxed back into an Integer, so no id is null after unparcelling.
     */
    public GetTournamentAwardListModel(Parcel parcel) {
        this();
        this.tournamentAwardMappingId = Integer.valueOf(parcel.readInt());
        this.tournamentId = Integer.valueOf(parcel.readInt());
        this.tournamentAwardId = Integer.valueOf(parcel.readInt());
        this.awardType = parcel.readString();
        this.awardText = parcel.readString();
        this.playerId = Integer.valueOf(parcel.readInt());
        this.playerName = parcel.readString();
        this.playerMobile = parcel.readString();
        this.profilePhoto = parcel.readString();
        this.teamId = Integer.valueOf(parcel.readInt());
        this.teamName = parcel.readString();
    }

    public static final class CREATOR implements Parcelable.Creator<GetTournamentAwardListModel> {
        private CREATOR() {
        }

        @Override
        public GetTournamentAwardListModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel's
            // order.
            return new GetTournamentAwardListModel(parcel);
        }

        @Override
        public GetTournamentAwardListModel[] newArray(int i) {
            return new GetTournamentAwardListModel[i];
        }
    }
}
