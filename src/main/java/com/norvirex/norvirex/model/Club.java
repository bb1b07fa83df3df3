/*
 * A club profile that Gson fills from snake_case keys and that moves between Android components as
 * a Parcel. String fields start as "" rather than null, so a key absent from the JSON leaves "".
 * The Parcel path carries seven fields in a fixed order: logo, cover, name, city, date, club id,
 * association id. The three match counts are not in the Parcel, so a rebuilt Club holds "" for
 * them from the field initializers.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Club implements Parcelable {

    @SerializedName("logo")
    private String logo = "";
    @SerializedName("cover")
    private String cover = "";
    @SerializedName("club_name")
    private String clubName = "";

    /**
     * The public CREATOR constructor that takes a DefaultConstructorMarker only forwards to the
     * private one, so this field is the instance other code uses.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @SerializedName("city_name")
    private String city = "";
    @SerializedName("created_date")
    private String date = "";
    @SerializedName("club_id")
    private int clubId;
    @SerializedName("matches_played")
    private String matchesPlayed = "";
    @SerializedName("association_id")
    private int associationId;
    @SerializedName("matches_won")
    private String matchesWon = "";
    @SerializedName("matches_loss")
    private String matchesLoss = "";

    public final String getCity() {
        return city;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final int getClubId() {
        return clubId;
    }

    public final void setClubId(int i) {
        this.clubId = i;
    }

    public final String getClubName() {
        return clubName;
    }

    public final void setClubName(String str) {
        this.clubName = str;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final String getCover() {
        return cover;
    }

    public final void setCover(String str) {
        this.cover = str;
    }

    public final String getLogo() {
        return logo;
    }

    public final void setLogo(String str) {
        this.logo = str;
    }

    public final String getMatchesLoss() {
        return matchesLoss;
    }

    public final String getMatchesPlayed() {
        return matchesPlayed;
    }

    public final String getMatchesWon() {
        return matchesWon;
    }

    public final void setAssociationId(int i) {
        this.associationId = i;
    }

    public final void setMatchesLoss(String str) {
        this.matchesLoss = str;
    }

    public final void setMatchesPlayed(String str) {
        this.matchesPlayed = str;
    }

    public final void setMatchesWon(String str) {
        this.matchesWon = str;
    }

    public final int getAssociationId() {
        return associationId;
    }

    public Club() {
    }

    public Club(Parcel parcel) {
        // this() runs first so the field initializers apply, then the reads follow writeToParcel's
        // order: five strings, then clubId and associationId.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.logo = parcel.readString();
        this.cover = parcel.readString();
        this.clubName = parcel.readString();
        this.city = parcel.readString();
        this.date = parcel.readString();
        this.clubId = parcel.readInt();
        this.associationId = parcel.readInt();

    }

    /**
     * Android finds the static CREATOR field by name to rebuild Club objects. createFromParcel
     * rejects a null parcel through Intrinsics before delegating to the Parcel constructor.
     */
    public final static class CREATOR implements Parcelable.Creator<Club> {

        @Override
        public Club createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Club(parcel);
        }

        @Override
        public Club[] newArray(int i) {
            return new Club[i];
        }

        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Strings are written before ints. Any field added here must be read at the same position
        // in the Parcel constructor.
        parcel.writeString(this.logo);
        parcel.writeString(this.cover);
        parcel.writeString(this.clubName);
        parcel.writeString(this.city);
        parcel.writeString(this.date);
        parcel.writeInt(this.clubId);
        parcel.writeInt(this.associationId);
    }
}
