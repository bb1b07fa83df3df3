/*
 * Carries one team's summary, named by the JSON keys below, and moves it between Android
 * components as a Parcelable. writeToParcel writes fifteen values and then the list in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order;
 * adding, removing or reordering a field means changing both in step. Fields start as 0, an empty
 * string or an empty list, and a value read from a parcel, including null, replaces that default.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ArrangeMatchTeamData implements Parcelable {

    /**
     * Android finds a Parcelable's factory through this public static field named CREATOR; here it
     * holds an instance of the nested class of the same name.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Only teamId and isVerified are Integers; every count, rate, date and amount below is held as
     * a String.
     */
    @Expose
    @SerializedName("team_id")
    private Integer teamId = 0;

    @Expose
    @SerializedName("is_verified")
    private Integer isVerified = 0;

    @Expose
    @SerializedName("team_name")
    private String teamName = "";

    /**
     * Gson reads either "logo" or "team_logo" into this field and writes it out as "logo".
     */
    @Expose
    @SerializedName(alternate = "team_logo", value = "logo")
    private String logo = "";

    @Expose
    @SerializedName("created_date")
    private String createdDate = "";

    @Expose
    @SerializedName("total_players")
    private String totalPlayers = "";

    @Expose
    @SerializedName("ball_types")
    private String ballTypes = "";

    @Expose
    @SerializedName("total_individual_matches_played")
    private String totalIndividualMatchesPlayed = "";

    @Expose
    @SerializedName("last_played_match_date")
    private String lastPlayedMatchDate = "";

    @Expose
    @SerializedName("matches_played")
    private String matchesPlayed = "";

    @Expose
    @SerializedName("matches_won")
    private String matchesWon = "";

    @Expose
    @SerializedName("matches_loss")
    private String matchesLoss = "";

    @Expose
    @SerializedName("won_per")
    private String wonPer = "";

    @Expose
    @SerializedName("amount_payable")
    private String amountPayable = "";

    @Expose
    @SerializedName("amount_settled")
    private String amountSettled = "";

    /**
     * Starts as an empty ArrayList, which the Parcel constructor fills in place.
     */
    @Expose
    @SerializedName("last_match_stat")

    private List<String> lastMatchStat = new ArrayList<>();

    /**
     * Reached through CREATOR; each readValue must match the writeValue at the same position in
     * writeToParcel, or values land in the wrong fields or the casts fail.
     */
    public ArrangeMatchTeamData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // readValue returns whatever was written, so a null written for teamId comes back as null,
        // not as the 0 default.
        this.teamId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isVerified = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamName = (String) parcel.readValue(String.class.getClassLoader());
        this.logo = (String) parcel.readValue(String.class.getClassLoader());
        this.createdDate = (String) parcel.readValue(String.class.getClassLoader());
        this.totalPlayers = (String) parcel.readValue(String.class.getClassLoader());
        this.ballTypes = (String) parcel.readValue(String.class.getClassLoader());

        this.totalIndividualMatchesPlayed = (String) parcel.readValue(String.class.getClassLoader());
        this.lastPlayedMatchDate = (String) parcel.readValue(String.class.getClassLoader());
        this.matchesPlayed = (String) parcel.readValue(String.class.getClassLoader());
        this.matchesWon = (String) parcel.readValue(String.class.getClassLoader());
        this.matchesLoss = (String) parcel.readValue(String.class.getClassLoader());
        this.wonPer = (String) parcel.readValue(String.class.getClassLoader());
        this.amountPayable = (String) parcel.readValue(String.class.getClassLoader());
        this.amountSettled = (String) parcel.readValue(String.class.getClassLoader());

        // The field initializer has already run and set an empty ArrayList, so readList appends
        // the parceled strings into it.
        if (this.lastMatchStat != null) {
            parcel.readList(this.lastMatchStat, String.class.getClassLoader());
        }

    }

    /**
     * Keeps all field defaults; Gson uses a no-argument constructor like this one when it builds
     * the object from JSON.
     */
    public ArrangeMatchTeamData() {
    }


    public final String getAmountPayable() {
        return this.amountPayable;
    }

    public final String getAmountSettled() {
        return this.amountSettled;
    }

    public final String getBallTypes() {
        return this.ballTypes;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final List<String> getLastMatchStat() {
        return this.lastMatchStat;
    }

    public final String getLastPlayedMatchDate() {
        return this.lastPlayedMatchDate;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getMatchesLoss() {
        return this.matchesLoss;
    }

    public final String getMatchesPlayed() {
        return this.matchesPlayed;
    }

    public final String getMatchesWon() {
        return this.matchesWon;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getTotalIndividualMatchesPlayed() {
        return this.totalIndividualMatchesPlayed;
    }

    public final String getTotalPlayers() {
        return this.totalPlayers;
    }

    public final String getWonPer() {
        return this.wonPer;
    }

    public final Integer isVerified() {
        return this.isVerified;
    }

    public final void setAmountPayable(String amountPayable) {
        this.amountPayable = amountPayable;
    }

    public final void setAmountSettled(String amountSettled) {
        this.amountSettled = amountSettled;
    }

    public final void setBallTypes(String ballTypes) {
        this.ballTypes = ballTypes;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Replaces the list object itself; the Parcel constructor still fills its own fresh empty
     * list, not one set here.
     */
    public final void setLastMatchStat(List<String> lastMatchStat) {
        this.lastMatchStat = lastMatchStat;
    }

    public final void setLastPlayedMatchDate(String lastPlayedMatchDate) {
        this.lastPlayedMatchDate = lastPlayedMatchDate;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final void setMatchesLoss(String matchesLoss) {
        this.matchesLoss = matchesLoss;
    }

    public final void setMatchesPlayed(String matchesPlayed) {
        this.matchesPlayed = matchesPlayed;
    }

    public final void setMatchesWon(String matchesWon) {
        this.matchesWon = matchesWon;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setTotalIndividualMatchesPlayed(String totalIndividualMatchesPlayed) {
        this.totalIndividualMatchesPlayed = totalIndividualMatchesPlayed;
    }

    public final void setTotalPlayers(String totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public final void setVerified(Integer isVerified) {
        this.isVerified = isVerified;
    }

    public final void setWonPer(String wonPer) {
        this.wonPer = wonPer;
    }


    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads; writeValue tags each value with its
     * type, which lets readValue restore nulls and the Integer and String types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeValue(teamId);
        dest.writeValue(isVerified);
        dest.writeValue(teamName);
        dest.writeValue(logo);
        dest.writeValue(createdDate);
        dest.writeValue(totalPlayers);
        dest.writeValue(ballTypes);

        dest.writeValue(totalIndividualMatchesPlayed);
        dest.writeValue(lastPlayedMatchDate);
        dest.writeValue(matchesPlayed);
        dest.writeValue(matchesWon);
        dest.writeValue(matchesLoss);
        dest.writeValue(wonPer);
        dest.writeValue(amountPayable);
        dest.writeValue(amountSettled);
        // The list goes last, matching the readList that ends the Parcel constructor.
        dest.writeList(lastMatchStat);
    }

    /**
     * Builds instances from parcels, and typed arrays, for the Parcelable framework.
     */
    public static final class CREATOR implements Creator<ArrangeMatchTeamData> {
        private CREATOR() {
        }

        /**
         * Public entry used by the static CREATOR field; the marker argument is ignored and the
         * private constructor does the rest.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public ArrangeMatchTeamData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ArrangeMatchTeamData(parcel);
        }

        /**
         * Returns an array of the given size whose slots are all null, as Parcelable.Creator
         * expects.
         */
        public ArrangeMatchTeamData[] newArray(int size) {
            return new ArrangeMatchTeamData[size];
        }
    }
}
