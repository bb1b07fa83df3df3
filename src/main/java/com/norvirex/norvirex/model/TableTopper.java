/*
 * Holds one row of a team ranking table (win, loss, draw and tie counts, rank, a percentage
 * string, name and logo), which Gson fills from JSON through the @SerializedName keys and Android
 * passes between components as a Parcelable. The no-arg constructor gives every field 0 or "", and
 * Gson then overwrites the fields whose keys appear in the JSON. writeToParcel and the Parcel
 * constructor copy all thirteen fields in one fixed order. Integer fields go through
 * writeValue/readValue so that a null survives the trip, while String fields use
 * writeString/readString.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TableTopper implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR through reflection; here it holds an
     * instance of the nested CREATOR class rather than an anonymous creator.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @SerializedName("drawn")
    private Integer drawn ;
    @SerializedName("is_verified")
    private Integer isVerified ;
    @SerializedName("lost")
    private Integer lost ;
    @SerializedName("team_name")
    private String name ;
    @SerializedName("nr")
    private Integer nr ;
    @SerializedName("rank")
    private Integer rank ;
    @SerializedName("since_date")
    private String sinceDate;
    @SerializedName("team_id")
    private Integer teamId ;
    @SerializedName("team_logo")
    private String teamLogo;
    @SerializedName("tie")
    private Integer tie ;
    @SerializedName("percentage")
    private String winPercentage;
    @SerializedName("won")
    private Integer won ;
    @SerializedName("matches")
    private Integer matches ;

    /**
     * empty constructor which set initialize variables*/
    public TableTopper() {
        // With these defaults, an object built by Gson whose JSON lacks some keys reports 0 or ""
        // for those fields instead of null.
        drawn = 0;
        isVerified = 0;
        lost = 0;
        name = "";
        nr = 0;
        rank = 0;
        sinceDate = "";
        teamId = 0;
        teamLogo = "";
        tie = 0;
        winPercentage = "";
        won = 0;
        matches = 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        // Fields are written in this exact sequence and TableTopper(Parcel) reads them back in the
        // same sequence; adding or reordering a field on only one side shifts every later value
        // and misreads it.
        parcel.writeValue(this.drawn);
        parcel.writeValue(this.isVerified);
        parcel.writeValue(this.lost);
        // Strings use writeString to pair with readString in the reader; writeValue would add a
        // type tag that the reader does not consume.
        parcel.writeString(this.name);
        parcel.writeValue(this.nr);
        parcel.writeValue(this.rank);
        parcel.writeString(this.sinceDate);
        parcel.writeValue(this.teamId);
        parcel.writeString(this.teamLogo);
        parcel.writeValue(this.tie);
        parcel.writeString(this.winPercentage);
        parcel.writeValue(this.won);
        parcel.writeValue(this.matches);
    }

    public final Integer getDrawn() {
        return this.drawn;
    }

    public final Integer getLost() {
        return this.lost;
    }

    public final Integer getMatches() {
        return this.matches;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getNr() {
        return this.nr;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final String getSinceDate() {
        return this.sinceDate;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    public final String getTeamLogo() {
        return this.teamLogo;
    }

    public final Integer getTie() {
        return this.tie;
    }

    public final String getWinPercentage() {
        return this.winPercentage;
    }

    public final Integer getWon() {
        return this.won;
    }

    /**
     * Returns the raw Integer flag from "is_verified", not a boolean, and it can be null after
     * unparcelling.
     */
    public final Integer isVerified() {
        return this.isVerified;
    }

    public final void setDrawn(Integer drawn) {
        this.drawn = drawn;
    }

    public final void setLost(Integer lost) {
        this.lost = lost;
    }

    public final void setMatches(Integer matches) {
        this.matches = matches;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNr(Integer nr) {
        this.nr = nr;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public final void setSinceDate(String sinceDate) {
        this.sinceDate = sinceDate;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public final void setTie(Integer tie) {
        this.tie = tie;
    }

    public final void setVerified(Integer isVerified) {
        this.isVerified = isVerified;
    }

    public final void setWinPercentage(String winPercentage) {
        this.winPercentage = winPercentage;
    }

    public final void setWon(Integer won) {
        this.won = won;
    }

    /**
     * The private constructor makes the public CREATOR field the only instance; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final class CREATOR implements Parcelable.Creator<TableTopper> {
        private CREATOR() {
        }

        @Override
        public TableTopper createFromParcel(Parcel parcel) {
            return new TableTopper(parcel);
        }

        @Override
        public TableTopper[] newArray(int i) {
            return new TableTopper[i];
        }
    }

    /**
     * this() runs first and sets the defaults, but every field is then reassigned from the parcel,
     * so a null written by writeValue reads back as null and not as 0 or "".
     */
    public TableTopper(Parcel parcel) {
        this();
        // Integer.TYPE is the primitive int class, whose class loader is null; boxed Integers are
        // restored from their type tag, so no loader is needed.
        Object drawnValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // The instanceof check turns a stored null, or a value of any other type, into null
        // instead of throwing ClassCastException.
        this.drawn = drawnValue instanceof Integer ? (Integer) drawnValue : null;
        Object isVerifiedValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isVerified = isVerifiedValue instanceof Integer ? (Integer) isVerifiedValue : null;
        Object lostValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.lost = lostValue instanceof Integer ? (Integer) lostValue : null;
        this.name = parcel.readString();
        Object nrValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.nr = nrValue instanceof Integer ? (Integer) nrValue : null;
        Object rankValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.rank = rankValue instanceof Integer ? (Integer) rankValue : null;
        this.sinceDate = parcel.readString();
        Object teamIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamId = teamIdValue instanceof Integer ? (Integer) teamIdValue : null;
        this.teamLogo = parcel.readString();
        Object tieValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.tie = tieValue instanceof Integer ? (Integer) tieValue : null;
        this.winPercentage = parcel.readString();
        Object wonValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.won = wonValue instanceof Integer ? (Integer) wonValue : null;
        Object matchesValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.matches = matchesValue instanceof Integer ? (Integer) matchesValue : null;
    }
}
